/*
 * Holds uniforms indexed by slot and uploads them to the current shader. p_Apply3 sends each
 * non-null slot n to location m_activeuniforms[n] of c_RenderState_Out.m_current_shader. p_Modify3
 * sets a slot, growing the array as needed, and p_Clone7 copies another set's slots.
 */
package uk.seltedor.nsfc;

class c_UniformSet{
	public c_UniformSet m_UniformSet_new(){
		return this;
	}
	c_Uniform[] m_uniforms=new c_Uniform[10];
	static c_UniformSet m_pool;
	public int p_Apply3(){
		// The current shader's m_activeuniforms must have an entry for every non-null slot index.
		int t_count=bb_std_lang.length(m_uniforms);
		int[] t_activeuniforms=c_RenderState_Out.m_current_shader.m_activeuniforms;
		for(int t_n=0;t_n<t_count;t_n=t_n+1){
			if(m_uniforms[t_n]!=null){
				int t_loc=t_activeuniforms[t_n];
				m_uniforms[t_n].p_Apply5(t_loc);
			}
		}
		return 0;
	}
	public int p_Clear(){
		int t_count=bb_std_lang.length(m_uniforms);
		for(int t_n=0;t_n<t_count;t_n=t_n+1){
			m_uniforms[t_n]=null;
		}
		return 0;
	}
	/**
	 * Copies references, not uniform objects. The array grows only when the source is longer, and
	 * surplus slots are nulled; copying 4 slots into 10 leaves slots 4 to 9 null.
	 */
	public int p_Clone7(c_UniformSet t_from){
		int t_size=bb_std_lang.length(t_from.m_uniforms);
		if(t_size>bb_std_lang.length(m_uniforms)){
			m_uniforms=new c_Uniform[t_size];
		}
		for(int t_n=0;t_n<t_size;t_n=t_n+1){
			m_uniforms[t_n]=t_from.m_uniforms[t_n];
		}
		int t_rest=bb_std_lang.length(m_uniforms);
		for(;t_size<t_rest;t_size=t_size+1){
			m_uniforms[t_size]=null;
		}
		return 0;
	}
	/**
	 * Negative slots are ignored, and slot 12 on a 10-slot array resizes it to 13.
	 */
	public int p_Modify3(int t_loc,c_Uniform t_u){
		if(t_loc<0){
			return 0;
		}
		if(t_loc>=bb_std_lang.length(m_uniforms)){
			m_uniforms=bb_std_lang.resize(m_uniforms,t_loc+1,c_Uniform.class);
		}
		m_uniforms[t_loc]=t_u;
		return 0;
	}
	c_UniformSet m__poolnxt;
}
