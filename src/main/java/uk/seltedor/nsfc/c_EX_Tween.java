/*
 * Exposes Tweener.m_tween as a non-constant expression, read fresh on each evaluation. Parsing
 * skips the token and reuses this single instance.
 */
package uk.seltedor.nsfc;

// Expression giving the current tween value.
class c_EX_Tween extends c_EX_NonInstantiated {
    static String m_TOKEN;
    static c_EX_Tween m__inst_pool;
    static c_EX_Tween m_inst;
    static int m_tokenLength;

    public static c_EX_Tween m__Inst_CreatePool() {
        return new c_EX_Tween().m_EX_Tween_new();
    }

    public final c_EX_Tween m_EX_Tween_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final float p_AsFloat() {
        // This is a shared static value, so every use sees whatever was last stored there.
        return Tweener.m_tween;
    }

    @Override
    public final boolean p_Complete() {
        return true;
    }

    @Override
    public final boolean p_IsConst() {
        return false;
    }

    @Override
    public final c_Expression p_Make() {
        // There is no state for each use, so the cursor is advanced and this object is returned
        // without pooling.
        c_Phrase.m_toke += m_tokenLength;
        return this;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_Tween().m_EX_Tween_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    @Override
    public final String p_token() {
        return m_TOKEN;
    }
}
