/*
 * Represents one serialisable integer value, built from pooled instances and filled in by parsing
 * the current phrase buffer. p_Parse allocates an instance, reads its reference name and value,
 * hands it to the shared data policy under the static parse parent, and then publicises what the
 * policy returns. The value can be read back as a boolean, float, int or string, compared against
 * another expression, copied from other expressions, or turned into a new float expression.
 */
package uk.seltedor.nsfc;

class c_Serial_Int extends c_Serialisable{
    static c_Serial_Int m__inst_pool;
    int m_value=0;
    // Reuses a free pooled instance when there is one, otherwise creates a new one.
    public static c_Serial_Int m__Inst_Allocate(){
        c_Serial_Int t_pool=c_Serial_Int.m__inst_pool;
        c_Instantiatable t_inst;
        if(t_pool.p_Alone()){
            t_inst=t_pool.p__Inst_Fact();
        }else{
            // The node after the pool head has its flags cleared to 0 before it is unlinked and
            // handed out.
            t_pool.m_nxt.m__flags=0;
            t_inst=t_pool.m_nxt.p_Remove3();
        }
        return (c_Serial_Int)t_inst;
    }
    public static c_Serial_Int m__Inst_CreatePool(){
        return new c_Serial_Int().m_Serial_Int_new();
    }
    public final c_Serial_Int m_Serial_Int_new(){
        super.m_Serialisable_new();
        return this;
    }
    @Override
    public final boolean p_AsBool(){
        return this.m_value!=0;
    }
    @Override
    public final float p_AsFloat(){
        return this.m_value;
    }
    @Override
    public final int p_AsInt(){
        return this.m_value;
    }
    @Override
    public final String p_AsString(){
        return bb_math3.g_StringIntOrFloat(this.m_value);
    }
    @Override
    public final float p_Compare6(c_Expression other){
        // Compares by int difference widened to float, so a value of 7 against 3 gives 4.0 and a
        // positive result means this value is larger.
        return this.m_value-other.p_AsInt();
    }
    @Override
    public final c_Expression p_Evaluate2(){
        return new c_EX_Float().m_EX_Float_new2(this.m_value);
    }
    @Override
    public final int p_Parse(String str){
        c_Serial_Int t_ser=c_Serial_Int.m__Inst_Allocate();
        c_Serialisable.m_parsing=t_ser;
        t_ser.p_SetPriority(c_Serialisable.m_datapolicy.p_DefaultPriority());
        c_Phrase t_phr=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        // The phrase is popped in order: the reference name first, then the value, which defaults
        // to 0 when absent.
        t_ser.m_ref=t_phr.p_PopString(bb_empty.g_emptyString);
        t_ser.m_value=t_phr.p_PopInt(0);
        t_ser.p_ParseTags();
        // The data policy's return value, not t_ser itself, becomes m_parselast and is the object
        // that gets publicised.
        c_Serialisable.m_parselast=c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent,t_ser);
        c_SerialPublicist.m_Publicise(c_Serialisable.m_parselast);
        t_phr.p_Shelve();
        return 0;
    }
    @Override
    public final int p_Set11(String at){
        this.m_value=bb_numberparser.g_TryStrToInt(at);
        return 0;
    }
    @Override
    public final int p_Set18(int at){
        this.m_value=at;
        return 0;
    }
    @Override
    public final int p_Set8(c_Expression at){
        c_Serial_Int src=bb_std_lang.as(c_Serial_Int.class, at);
        if((src)!=null){
            this.m_value=src.m_value;
        }else{
            this.m_value=at.p_AsInt();
        }
        return 0;
    }
    @Override
    public final int p_Set9(float at){
        // The narrowing cast truncates toward zero: 2.9 becomes 2 and -2.9 becomes -2.
        this.m_value=(int)at;
        return 0;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return new c_Serial_Int().m_Serial_Int_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return c_Serial_Int.m__inst_pool;
    }
}
