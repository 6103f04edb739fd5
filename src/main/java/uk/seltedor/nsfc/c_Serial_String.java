/*
 * Represents one serialisable string value, drawn from a pool and populated by parsing the current
 * phrase buffer. p_Parse reads the reference name and the text, passes the instance to the shared
 * data policy under the static parse parent, and publicises what the policy returns. The value
 * converts to a boolean, a number or a string, compares lexicographically, and accepts assignments
 * from strings, ints, floats or other expressions.
 */
package uk.seltedor.nsfc;

class c_Serial_String extends c_Serialisable{
    static c_Serial_String m__inst_pool;
    String m_value=bb_empty.g_emptyString;
    // Reuses a free pooled instance when there is one, otherwise creates a new one.
    public static c_Serial_String m__Inst_Allocate(){
        c_Serial_String t_pool=c_Serial_String.m__inst_pool;
        c_Instantiatable t_inst;
        if(t_pool.p_Alone()){
            t_inst=t_pool.p__Inst_Fact();
        }else{
            t_pool.m_nxt.m__flags=0;
            t_inst=t_pool.m_nxt.p_Remove3();
        }
        return (c_Serial_String)t_inst;
    }
    public static c_Serial_String m__Inst_CreatePool(){
        return new c_Serial_String().m_Serial_String_new();
    }
    public final c_Serial_String m_Serial_String_new(){
        super.m_Serialisable_new();
        return this;
    }
    @Override
    public final boolean p_AsBool(){
        // Any non-empty string counts as true, including "0".
        return this.m_value.length()>0;
    }
    @Override
    public final float p_AsFloat(){
        return bb_numberparser.g_TryStrToFloat(this.m_value);
    }
    @Override
    public final int p_AsInt(){
        return bb_numberparser.g_TryStrToInt(this.m_value);
    }
    @Override
    public final String p_AsString(){
        return this.m_value;
    }
    @Override
    public final float p_Compare6(c_Expression other){
        // Returns the lexicographic compareTo result as a float, so "apple" against "banana" is
        // negative and equal strings give 0.
        return this.m_value.compareTo(other.p_AsString());
    }
    @Override
    public final c_Expression p_Evaluate2(){
        return new c_EX_String().m_EX_String_new(this.m_value);
    }
    @Override
    public final int p_Parse(String str){
        c_Serial_String t_ser=c_Serial_String.m__Inst_Allocate();
        c_Serialisable.m_parsing=t_ser;
        t_ser.p_SetPriority(c_Serialisable.m_datapolicy.p_DefaultPriority());
        c_Phrase t_phr=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        t_ser.m_ref=t_phr.p_PopString(bb_empty.g_emptyString);
        // The reference name is popped before the text, and both default to the empty string.
        t_ser.m_value=t_phr.p_PopString(bb_empty.g_emptyString);
        t_ser.p_ParseTags();
        c_Serialisable.m_parselast=c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent,t_ser);
        c_SerialPublicist.m_Publicise(c_Serialisable.m_parselast);
        t_phr.p_Shelve();
        return 0;
    }
    @Override
    public final int p_Set11(String at){
        this.m_value=at;
        return 0;
    }
    @Override
    public final int p_Set18(int at){
        this.m_value=String.valueOf(at);
        return 0;
    }
    @Override
    public final int p_Set8(c_Expression at){
        c_Serial_String src=bb_std_lang.as(c_Serial_String.class, at);
        if((src)!=null){
            // Another serial string is copied directly, and any other expression is converted with
            // p_AsString.
            this.m_value=src.m_value;
        }else{
            this.m_value=at.p_AsString();
        }
        return 0;
    }
    @Override
    public final int p_Set9(float at){
        // String.valueOf keeps the float form, so 2 as a float becomes "2.0", while p_Set18 would
        // give "2".
        this.m_value=String.valueOf(at);
        return 0;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return new c_Serial_String().m_Serial_String_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return c_Serial_String.m__inst_pool;
    }
}
