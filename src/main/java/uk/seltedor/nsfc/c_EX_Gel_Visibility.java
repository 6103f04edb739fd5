/*
 * Presents a gel's shown or hidden state as a boolean expression attribute. Every read goes
 * through p_AsBool, which the float, string and evaluated forms all derive from, and assigning the
 * attribute calls p_Show or p_Hide on the subject.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Visibility extends c_EX_Gel_Attr{
    static String m_TOKEN;
    static c_EX_Gel_Visibility m__inst_pool;
    static c_EX_Gel_Visibility m_inst;
    static c_EX_Gel_Visibility m_parinst;
    public static c_EX_Gel_Visibility m__Inst_CreatePool(){
        return (new c_EX_Gel_Visibility().m_EX_Gel_Visibility_new2());
    }
    public final c_EX_Gel_Visibility m_EX_Gel_Visibility_new(c_QuickGelRef t_qgr){
        super.m_EX_Gel_Attr_new();
        this.m_qgr=t_qgr;
        return(this);
    }
    public final c_EX_Gel_Visibility m_EX_Gel_Visibility_new2(){
        super.m_EX_Gel_Attr_new();
        return(this);
    }
    public final boolean p_AsBool(){
        // True only when p_IsHidden() returns 0; any nonzero result counts as hidden.
        return this.m_qgr.p_subject().p_IsHidden()==0;
    }
    public final float p_AsFloat(){
        // Maps visible to 1.0 and hidden to 0.0.
        if(this.p_AsBool()){
            return 1.0f;
        }
        return 0.0f;
    }
    public final String p_AsString(){
        if(this.p_AsBool()){
            return "true";
        }
        return "false";
    }
    public final boolean p_Complete(){
        return true;
    }
    public final c_Expression p_Evaluate2(){
        if(this.p_AsBool()){
            // Returns the shared c_EX_True or c_EX_False instance rather than a new object.
            return c_EX_True.m_inst;
        }
        return c_EX_False.m_inst;
    }
    public final c_EX_Gel_Attr p_GetParInst(){
        return ((m_parinst));
    }
    public final int p_Set8(c_Expression t_from){
        // Any value whose p_AsBool is true shows the subject; every other value hides it.
        if(t_from.p_AsBool()){
            this.m_qgr.p_subject().p_Show();
        }else{
            this.m_qgr.p_subject().p_Hide();
        }
        return 0;
    }
    public final c_Instantiatable p__Inst_Fact(){
        return (new c_EX_Gel_Visibility().m_EX_Gel_Visibility_new2());
    }
    public final c_Instantiatable p__Inst_Pool(){
        return ((m__inst_pool));
    }
    public final String p_token(){
        return ((m_TOKEN));
    }
}
