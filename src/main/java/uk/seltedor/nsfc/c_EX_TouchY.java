/*
 * Supplies the Y coordinate of the current touch, read from element 1 of c_GelSheet.m_touch at
 * each evaluation. Parsing steps past the token and reuses this one instance.
 */
package uk.seltedor.nsfc;

// Expression giving the current touch Y position.
class c_EX_TouchY extends c_EX_NonInstantiated {
    static String m_TOKEN;
    static c_EX_TouchY m__inst_pool;
    static c_EX_TouchY m_inst;
    static int m_tokenLength;

    public static c_EX_TouchY m__Inst_CreatePool() {
        return new c_EX_TouchY().m_EX_TouchY_new();
    }

    public final c_EX_TouchY m_EX_TouchY_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final float p_AsFloat() {
        // Index 1 holds Y here. The value is read on every call, so it follows the touch as it
        // changes.
        return c_GelSheet.m_touch[1];
    }

    @Override
    public final String p_AsString() {
        // Formats through String.valueOf, so a touch at 120 gives "120.0".
        return String.valueOf(p_AsFloat());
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
        // No pooled copy is allocated. The cursor moves past the token text and the same object is
        // returned, since it holds no state of its own for each use.
        c_Phrase.m_toke += m_tokenLength;
        return this;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_TouchY().m_EX_TouchY_new();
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
