/*
 * Represents a serialisable pointer whose single child slot holds the expression it points at,
 * paired with a dereferencer object that shares the same children array. Parsing registers both
 * objects with the data policy under the current parse parent, and the dereferencer is named after
 * the pointer's reference with ">>" appended. Whether dereferencing follows the target or yields
 * the pointer itself depends on the length of the global temporary serial parameter array.
 */
package uk.seltedor.nsfc;

class c_Serial_Pointer extends c_Serial_Expression{
    static c_Serial_Pointer m__inst_pool;
    c_Serial_Expression m_dereferencer=null;
    // Reuses a free pooled instance when there is one, otherwise creates a new one.
    public static c_Serial_Pointer m__Inst_Allocate(){
        c_Serial_Pointer t_pool=c_Serial_Pointer.m__inst_pool;
        c_Instantiatable t_inst;
        if(t_pool.p_Alone()){
            t_inst=t_pool.p__Inst_Fact();
        }else{
            t_pool.m_nxt.m__flags=0;
            t_inst=t_pool.m_nxt.p_Remove3();
        }
        return (c_Serial_Pointer)t_inst;
    }
    public static c_Serial_Pointer m__Inst_CreatePool(){
        return new c_Serial_Pointer().m_Serial_Pointer_new();
    }
    public final c_Serial_Pointer m_Serial_Pointer_new(){
        super.m_Serial_Expression_new();
        this.m_dereferencer=c_Serial_Dereferencer.m__Inst_Allocate();
        // The dereferencer shares this pointer's children array.
        this.m_dereferencer.m_children=this.m_children;
        return this;
    }
    @Override
    public final c_Expression p_Dereference(){
        // The target is followed only when the temporary parameter array is longer than the base
        // index, and a non-serialisable target then yields the shared null expression; otherwise
        // the pointer returns itself.
        if(bb_std_lang.length(bb_serialisable.g_tempSerParams)>bb_serialisable.g_baseSerParam){
            c_Serialisable t_srs_b=bb_std_lang.as(c_Serialisable.class, this.m_children[0]);
            if((t_srs_b)!=null){
                return t_srs_b.p_Dereference();
            }
            return c_EX_Null.m_inst;
        }
        return this;
    }
    @Override
    public final int p_Parse(String str){
        c_Serial_Pointer t_ser=c_Serial_Pointer.m__Inst_Allocate();
        c_Serialisable.m_parsing=t_ser;
        t_ser.p_SetPriority(c_Serialisable.m_datapolicy.p_DefaultPriority());
        c_Phrase t_phr=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        t_ser.m_ref=t_phr.p_PopString(bb_empty.g_emptyString);
        // The target defaults to the shared null expression when the phrase has no parameter.
        t_ser.m_children[0]=t_phr.p_PopParameter(c_EX_Null.m_inst);
        t_ser.p_ParseTags();
        c_Serial_Pointer t_final=bb_std_lang.as(c_Serial_Pointer.class, c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent,t_ser));
        c_Serialisable.m_parselast=t_final;
        // The dereferencer is named from the object the data policy kept, so a pointer with
        // reference "hp" gets a dereferencer named "hp>>".
        t_final.m_dereferencer.m_ref=t_final.m_ref+">>";
        c_SerialPublicist.m_Publicise(t_final);
        c_SerialPublicist.m_Publicise(t_final.m_dereferencer);
        c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent,t_final.m_dereferencer);
        t_phr.p_Shelve();
        return 0;
    }
    public final c_Expression p_PointingAt(){
        return this.m_children[0];
    }
    @Override
    public final int p_Set8(c_Expression at){
        // Stores the dereferenced form of the assigned expression, not the expression itself.
        this.m_children[0]=at.p_Dereference();
        return 0;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return new c_Serial_Pointer().m_Serial_Pointer_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return c_Serial_Pointer.m__inst_pool;
    }
}
