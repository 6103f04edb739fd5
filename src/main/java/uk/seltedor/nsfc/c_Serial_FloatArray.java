/*
 * Float array type built on the inherited m_values. It parses a count followed by that many
 * floats, and gives indexed float, int and string reads. It searches for a value either linearly
 * (p_Find12) or by binary search (p_FindSorted3), and the binary search expects ascending order.
 * p_Set16 writes a float parsed from a slice of a string into one slot.
 */
package uk.seltedor.nsfc;

class c_Serial_FloatArray extends c_Serial_Array{
	//Global.
	static c_Serial_FloatArray m__inst_pool;
	public static c_Serial_FloatArray m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return (c_Serial_FloatArray)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags=0;
		return (c_Serial_FloatArray)m__inst_pool.m_nxt.p_Remove3();
	}
	//Public.
	public static c_Serial_FloatArray m__Inst_CreatePool(){
		c_Serial_FloatArray t_inst=null;
		t_inst=(new c_Serial_FloatArray()).m_Serial_FloatArray_new();
		return t_inst;
	}
	//Global.
	static String m_TOKEN=null;
	//Public.
	public final c_Serial_FloatArray m_Serial_FloatArray_new(){
		super.m_Serial_Array_new();
		return this;
	}
	@Override
	public final String p_AsString2(int t_i){
		return bb_math3.g_StringIntOrFloat(m_values[t_i]);
	}
	@Override
	public final int p_AsInt2(int t_i){
		return (int)(m_values[t_i]);
	}
	@Override
	public final float p_AsFloat2(int t_i){
		return m_values[t_i];
	}
	@Override
	public final float[] p_ParseArray2(c_Phrase t_p){
		// The count defaults to 1. Example: tuple contents 3, 1.5, 2, 4 give [1.5, 2, 4].
		int t_n=t_p.p_PopInt(1);
		float[] t_arr=new float[t_n];
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			t_arr[t_i]=t_p.p_PopFloat(.0f);
		}
		return t_arr;
	}
	@Override
	public final int p_Find10(c_Expression t_from){
		return p_Find12(t_from.p_AsFloat());
	}
	@Override
	public final int p_FindSorted(c_Expression t_from){
		return p_FindSorted3(t_from.p_AsFloat());
	}
	@Override
	public final int p_FindSorted3(float t_f){
		int t_s=0;
		int t_e=bb_std_lang.length(m_values)-1;
		// An empty array has end index -1 and reports not found.
		if(t_e<0){
			return-1;
		}
		// Example: [1,3,5,7] searching 5 starts at i=1; 3<5 sets s=2, the next probe is
		// (2+3)>>1=2, and it matches.
		for(int t_i=t_e/2;;){
			if((m_values[t_i])==t_f){
				return t_i;
			}else{
				if((m_values[t_i])<t_f){
					// The probe is already at the upper bound, so no larger element remains to
					// try.
					if(t_i==t_e){
						break;
					}
					t_s=t_i+1;
				}else{
					// The probe is already at the lower bound, so no smaller element remains.
					if(t_i==t_s){
						break;
					}
					t_e=t_i-1;
				}
			}
			// Shift binds looser than addition, so this is (s+e)>>1.
			t_i=t_s+t_e>>1;
		}
		return-1;
	}
	@Override
	public final int p_Find12(float t_f){
		int t_l=bb_std_lang.length(m_values);
		for(int t_i=0;t_i<t_l;t_i=t_i+1){
			// Exact float equality; the first matching index wins.
			if(m_values[t_i]==t_f){
				return t_i;
			}
		}
		return-1;
	}
	@Override
	public final String p_token(){
		return m_TOKEN;
	}
	@Override
	public final int p_Set8(c_Expression t_exp){
		p_SetFloat(t_exp.p_AsFloat());
		return 0;
	}
	@Override
	public final int p_Set16(String t_s,int t_i,int t_start,int t_end){
		int t_neg=1;
		// 45 is the character '-'. The sign is handled here, and g_FloatInString reads the digits
		// after it.
		if(t_s.charAt(t_start)==45){
			t_neg=-1;
			t_start=t_start+1;
		}
		m_values[t_i]=t_neg*bb_math3.g_FloatInString(t_s,t_start);
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		c_Serial_FloatArray t_inst=null;
		t_inst=(new c_Serial_FloatArray()).m_Serial_FloatArray_new();
		return t_inst;
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
}
