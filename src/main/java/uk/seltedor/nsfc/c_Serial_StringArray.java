/*
 * Stores a serialisable array of strings and implements the element access, search, parsing and
 * assignment hooks its base array class relies on. Slots are read as colours, numbers or raw
 * strings. Searches use exact string comparison, either scanning linearly or doing a binary search
 * over sorted values. Arrays are parsed from a phrase as a count followed by that many strings,
 * and single slots can be filled with a colour's text or a slice of a larger string.
 */
package uk.seltedor.nsfc;

class c_Serial_StringArray extends c_Serial_Array3{
    static String m_TOKEN;
    static c_Serial_StringArray m__inst_pool;
    // Reuses a free pooled instance when there is one, otherwise creates a new one.
    public static c_Serial_StringArray m__Inst_Allocate(){
        c_Serial_StringArray t_pool=c_Serial_StringArray.m__inst_pool;
        c_Instantiatable t_inst;
        if(t_pool.p_Alone()){
            t_inst=t_pool.p__Inst_Fact();
        }else{
            t_pool.m_nxt.m__flags=0;
            t_inst=t_pool.m_nxt.p_Remove3();
        }
        return (c_Serial_StringArray)t_inst;
    }
    public static c_Serial_StringArray m__Inst_CreatePool(){
        return new c_Serial_StringArray().m_Serial_StringArray_new();
    }
    public final c_Serial_StringArray m_Serial_StringArray_new(){
        super.m_Serial_Array_new();
        return this;
    }
    @Override
    public final c_GColour p_AsColour2(int index){
        String val=this.m_values[index];
        // A new colour object is built from the slot's text on every call.
        return new c_GColour().m_GColour_new(val);
    }
    @Override
    public final float p_AsFloat2(int index){
        String val=this.m_values[index];
        return bb_numberparser.g_TryStrToFloat(val);
    }
    @Override
    public final int p_AsInt2(int index){
        String val=this.m_values[index];
        return bb_numberparser.g_TryStrToInt(val);
    }
    @Override
    public final String p_AsString2(int index){
        return this.m_values[index];
    }
    @Override
    public final int p_Find(String toFind){
        int t_cnt=bb_std_lang.length(this.m_values);
        for(int t_i=0;t_i<t_cnt;t_i=t_i+1){
            // compareTo returning 0 means an exact, case-sensitive match, and the first matching
            // index wins.
            if(this.m_values[t_i].compareTo(toFind)==0){
                return t_i;
            }
        }
        return -1;
    }
    @Override
    public final int p_Find10(c_Expression toFind){
        int t_cnt=bb_std_lang.length(this.m_values);
        String t_cx=toFind.p_AsString();
        for(int t_i=0;t_i<t_cnt;t_i=t_i+1){
            if(this.m_values[t_i].compareTo(t_cx)==0){
                return t_i;
            }
        }
        return -1;
    }
    @Override
    public final int p_FindSorted(c_Expression toFind){
        return this.p_FindSorted4(toFind.p_AsString());
    }
    // Binary search; expects the values sorted in ascending order.
    @Override
    public final int p_FindSorted4(String toFind){
        int t_hi=bb_std_lang.length(this.m_values)-1;
        if(t_hi<0){
            return -1;
        }
        int t_lo=0;
        // For example, with values ant, bee, cat and toFind cat, hi is 2 and the first probe is
        // index 1; bee sorts before cat, so lo becomes 2, and the next probe (2+2)>>1 = 2 matches.
        int t_it=t_hi/2;
        while(true){
            String t_cx=this.m_values[t_it];
            if(t_cx.compareTo(toFind)==0){
                return t_it;
            }
            if(t_cx.compareTo(toFind)<0){
                // Reaching the bound on the side the search must move past means the string is
                // absent, so -1 is returned.
                if(t_it==t_hi){
                    return -1;
                }
                t_lo=t_it+1;
            }else{
                if(t_it==t_lo){
                    return -1;
                }
                t_hi=t_it-1;
            }
            t_it=t_lo+t_hi>>1;
        }
    }
    @Override
    public final String[] p_ParseArray2(c_Phrase phr){
        // The count defaults to 1 and each string defaults to empty when the phrase runs out.
        int t_cnt=phr.p_PopInt(1);
        String[] t_a=bb_std_lang.stringArray(t_cnt);
        for(int t_i=0;t_i<t_cnt;t_i=t_i+1){
            t_a[t_i]=phr.p_PopString(bb_empty.g_emptyString);
        }
        return t_a;
    }
    @Override
    public final int p_Set14(c_GColour at,int index){
        // The slot holds the colour's text, from which p_AsColour2 builds a new colour object.
        this.m_values[index]=at.p_ToString2();
        return 0;
    }
    @Override
    public final int p_Set16(String from,int index,int start,int end){
        // The characters between start and end are stored as they are, without the numeric parsing
        // the int array applies.
        String val=bb_std_lang.slice(from,start,end);
        this.m_values[index]=val;
        return 0;
    }
    @Override
    public final int p_Set8(c_Expression at){
        this.p_SetString2(at.p_AsString());
        return 0;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return new c_Serial_StringArray().m_Serial_StringArray_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return c_Serial_StringArray.m__inst_pool;
    }
    @Override
    public final String p_token(){
        return c_Serial_StringArray.m_TOKEN;
    }
}
