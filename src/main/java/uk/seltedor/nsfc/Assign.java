package uk.seltedor.nsfc;

class Assign extends c_Doodad_2 {
    static Assign instPool;

    public final Assign init() {
        super.init();
        return this;
    }

    public static Assign createPool() {
        return new Assign().init();
    }

    @Override
    public final c_Instantiatable getPool() {
        return instPool;
    }

    @Override
    public final c_Instantiatable newInstance() {
        return new Assign().init();
    }

    @Override
    public final int imprintInstance() {
        super.imprintInstance();
        Assign inst=bb_std_lang.as(Assign.class, m_instance);
        return 0;
    }

    // Reuses a pooled instance if one is available, otherwise creates a new one
    public static Assign Allocate() {
        Assign inst=instPool;
        // An empty pool falls back to a fresh instance.
        if(inst.isAlone()){
            return (Assign) inst.newInstance();
        }
        // The reused instance has its flags cleared before it is taken out of the pool.
        inst.next.flags=0;
        return (Assign) inst.next.remove();
    }

    @Override
    public final int Parse(String doodadString) {
        c_Phrase.m_ParseFromBuffer(null);
        Allocate().p_CaptureExps(2);
        return 0;
    }

    @Override
    public final int Update(c_Gel anchor) {
        // Update copies slot 1 into slot 0.
        exps0.set(exps1);
        return 0;
    }

    public final void setExpression(int expSlot,float val_) {
        // Slot 0 is never set here; only slot 1 is written.
        if(expSlot==0){
            return ;
        }
        // The previous expression is shelved before it is replaced.
        if(exps1!=null){
            exps1.shelve();
        }
        exps1=new c_EX_Float().init2(val_);
    }

    public final void setExpression2(int expSlot,String val_) {
        if(expSlot==0){
            return ;
        }
        if(exps1!=null){
            exps1.shelve();
        }
        exps1=new c_EX_String().m_EX_String_new(val_);
    }
}
