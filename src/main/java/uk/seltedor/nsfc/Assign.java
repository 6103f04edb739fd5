/*
 * A doodad with two expression slots; each update copies the second slot's expression into the
 * first through p_Set8. Instances come from a static pool. Allocation takes the entry after the
 * pool head when the head is not alone, and otherwise builds a fresh instance. The setters replace
 * slot 1 and shelve any previous expression first.
 */
package uk.seltedor.nsfc;

class Assign extends c_Doodad_2 {
    static Assign instPool;

    public final Assign init() {
        super.m_Doodad_2_new();
        return this;
    }

    public static Assign createPool() {
        return new Assign().init();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return instPool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new Assign().init();
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        Assign inst=bb_std_lang.as(Assign.class, m_instance);
        return 0;
    }

    // Reuses a pooled instance if one is available, otherwise creates a new one
    public static Assign m__Inst_Allocate() {
        Assign inst=instPool;
        if(inst.p_Alone()){
            return (Assign) inst.p__Inst_Fact();
        }
        // Flags are cleared before p_Remove3 detaches the entry, so a reused instance starts with
        // none set.
        inst.m_nxt.m__flags=0;
        return (Assign) inst.m_nxt.p_Remove3();
    }

    @Override
    public final int p_Parse(String doodadString) {
        c_Phrase.m_ParseFromBuffer(null);
        m__Inst_Allocate().p_CaptureExps(2);
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel anchor) {
        m_exps0.p_Set8(m_exps1);
        return 0;
    }

    /**
     * A slot of 0 is ignored, and any other slot number writes slot 1.
     */
    public final void setExpression(int expSlot,float val_) {
        if(expSlot==0){
            return ;
        }
        if(m_exps1!=null){
            m_exps1.p_Shelve();
        }
        m_exps1=new c_EX_Float().m_EX_Float_new2(val_);
    }

    public final void setExpression2(int expSlot,String val_) {
        if(expSlot==0){
            return ;
        }
        if(m_exps1!=null){
            m_exps1.p_Shelve();
        }
        m_exps1=new c_EX_String().m_EX_String_new(val_);
    }
}
