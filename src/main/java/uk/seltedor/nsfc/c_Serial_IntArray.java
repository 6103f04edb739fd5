/*
 * Stores a serialisable array of ints and implements the element access, search, parsing and
 * assignment hooks that its base array class calls. Reads convert a slot to float, int or string,
 * and searches return the first matching index or -1. Arrays are parsed from a phrase as a count
 * followed by that many values. Single slots can be filled from a character range of a larger
 * string.
 */
package uk.seltedor.nsfc;

class c_Serial_IntArray extends c_Serial_Array2{
    static String m_TOKEN;
    static c_Serial_IntArray m__inst_pool;
    // Reuses a free pooled instance when there is one, otherwise creates a new one.
    public static c_Serial_IntArray m__Inst_Allocate(){
        c_Serial_IntArray t_pool=c_Serial_IntArray.m__inst_pool;
        c_Instantiatable t_inst;
        if(t_pool.p_Alone()){
            t_inst=t_pool.p__Inst_Fact();
        }else{
            t_pool.m_nxt.m__flags=0;
            t_inst=t_pool.m_nxt.p_Remove3();
        }
        return (c_Serial_IntArray)t_inst;
    }
    public static c_Serial_IntArray m__Inst_CreatePool(){
        return new c_Serial_IntArray().m_Serial_IntArray_new();
    }
    public final c_Serial_IntArray m_Serial_IntArray_new(){
        super.m_Serial_Array_new();
        return this;
    }
    @Override
    public final float p_AsFloat2(int index){
        return this.m_values[index];
    }
    @Override
    public final int p_AsInt2(int index){
        return this.m_values[index];
    }
    @Override
    public final String p_AsString2(int index){
        int val=this.m_values[index];
        return bb_math3.g_StringIntOrFloat(val);
    }
    @Override
    public final int p_Find10(c_Expression toFind){
        int t_cnt=bb_std_lang.length(this.m_values);
        // The expression is converted once, before the scan, rather than once per element.
        int t_cx=toFind.p_AsInt();
        for(int t_i=0;t_i<t_cnt;t_i=t_i+1){
            if(this.m_values[t_i]==t_cx){
                return t_i;
            }
        }
        return -1;
    }
    @Override
    public final int p_Find11(int toFind){
        int t_cnt=bb_std_lang.length(this.m_values);
        for(int t_i=0;t_i<t_cnt;t_i=t_i+1){
            if(this.m_values[t_i]==toFind){
                return t_i;
            }
        }
        return -1;
    }
    @Override
    public final int p_FindSorted(c_Expression toFind){
        return this.p_FindSorted2(toFind.p_AsInt());
    }
    // Binary search; expects the values sorted in ascending order.
    @Override
    public final int p_FindSorted2(int toFind){
        int t_hi=bb_std_lang.length(this.m_values)-1;
        if(t_hi<0){
            return -1;
        }
        int t_lo=0;
        // For example, with values 1,3,5,7,9 and toFind 7, hi is 4 and the first probe is index 2;
        // since 5 < 7, lo becomes 3, and the next probe (3+4)>>1 = 3 matches.
        int t_it=t_hi/2;
        while(true){
            int t_cx=this.m_values[t_it];
            if(t_cx==toFind){
                return t_it;
            }
            if(t_cx<toFind){
                // Once the probe has reached the bound it would have to move past, the value is
                // absent; searching for 6 in the same array, index 3 holds 7 and equals lo, so -1
                // is returned.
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
            // Addition binds tighter than the shift, so this computes the midpoint (lo+hi)>>1.
            t_it=t_lo+t_hi>>1;
        }
    }
    @Override
    public final int[] p_ParseArray2(c_Phrase phr){
        // The count defaults to 1 and each value defaults to 0 when the phrase runs out.
        int t_cnt=phr.p_PopInt(1);
        int[] t_a=new int[t_cnt];
        for(int t_i=0;t_i<t_cnt;t_i=t_i+1){
            t_a[t_i]=phr.p_PopInt(0);
        }
        return t_a;
    }
    // Parses the decimal integer in from[start..end) into the given slot.
    @Override
    public final int p_Set16(String from,int index,int start,int end){
        boolean neg=from.charAt(start)=='-';
        if(neg){
            start+=1;
        }
        int t_v=0;
        for(int t_i=start;t_i<end;t_i=t_i+1){
            // Each digit is its character code minus 48, the code of '0'; from "x-42" with start 1
            // and end 4, the sign is skipped, digits 4 and 2 give 42, and -42 is stored.
            t_v=10*t_v+from.charAt(t_i)-48;
        }
        if(neg){
            t_v=-t_v;
        }
        this.m_values[index]=t_v;
        return 0;
    }
    @Override
    public final int p_Set8(c_Expression at){
        this.p_SetInt(at.p_AsInt());
        return 0;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return new c_Serial_IntArray().m_Serial_IntArray_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return c_Serial_IntArray.m__inst_pool;
    }
    @Override
    public final String p_token(){
        return c_Serial_IntArray.m_TOKEN;
    }
}
