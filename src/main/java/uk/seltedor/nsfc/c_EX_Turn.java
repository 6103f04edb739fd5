/*
 * Maps the turn-rate attribute onto the first animation layer of
 * c_GelAnimationController.m_current. p_AsFloat reads the rate and p_Set8 writes it.
 */
package uk.seltedor.nsfc;

// Gelsheet Specific.
// Gets and sets a gel's turn rate.
class c_EX_Turn extends c_EX_Gel_Float_Attr {
    static String m_TOKEN;
    static c_EX_Turn m__inst_pool;
    static c_EX_Turn m_inst;

    public static c_EX_Turn m__Inst_CreatePool() {
        return new c_EX_Turn().m_EX_Turn_new();
    }

    public final c_EX_Turn m_EX_Turn_new() {
        super.m_EX_Gel_Float_Attr_new();
        return this;
    }

    @Override
    public final float p_AsFloat() {
        // Only layer 0 is used. The current controller is dereferenced here, so it has to be set
        // before evaluation.
        return c_GelAnimationController.m_current.m_layers[0].m_turnRate;
    }

    @Override
    public final int p_Set8(c_Expression t_from) {
        c_AnimationLayer[] layers = c_GelAnimationController.m_current.m_layers;
        layers[0].m_turnRate = t_from.p_AsFloat();
        // Setting a rate also turns on m_turnToFace. Reading the rate leaves that flag unchanged,
        // and nothing here clears it.
        layers[0].m_turnToFace = true;
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_Turn().m_EX_Turn_new();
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
