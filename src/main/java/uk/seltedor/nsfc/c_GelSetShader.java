/*
 * Draws its subtree under a named shader: p_Draw looks the name up, pushes the shader onto the
 * render state, records itself as the reference gel, draws through the base class and then pops
 * the shader. It is pooled like the other gels, with p_ImprintInstance copying the shader name to
 * the instance.
 */
package uk.seltedor.nsfc;

class c_GelSetShader extends c_Gel {
    static c_GelSetShader m__inst_pool;
    String m_shader = bb_empty.g_emptyString;

    public static c_GelSetShader m__Inst_Allocate() {
        // Reuse a shelved instance from the pool, or create a new one when the pool is empty.
        c_GelSetShader pool = c_GelSetShader.m__inst_pool;
        c_Instantiatable instance;
        if (pool.p_Alone()) {
            instance = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            instance = pool.m_nxt.p_Remove3();
        }
        return (c_GelSetShader) instance;
    }

    public static c_GelSetShader m__Inst_CreatePool() {
        return new c_GelSetShader().m_GelSetShader_new();
    }

    public final c_GelSetShader m_GelSetShader_new() {
        super.m_Gel_new();
        return this;
    }

    @Override
    public final int p_Draw() {
        c_Shader shader = c_Shader.m_mapGet(m_shader);
        // If no shader is registered under m_shader, nothing below this gel is drawn at all.
        if (shader != null) {
            c_RenderState.m_Push6(shader);
            c_RenderState.m_refgel = this;
            super.p_Draw();
            // Pairs with m_Push6 above so that the shader stack stays balanced.
            c_RenderState.m_Pop_Shader();
        }
        return 0;
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        bb_std_lang.as(c_GelSetShader.class, m_instance).m_shader = m_shader;
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_GelSetShader().m_GelSetShader_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return c_GelSetShader.m__inst_pool;
    }
}
