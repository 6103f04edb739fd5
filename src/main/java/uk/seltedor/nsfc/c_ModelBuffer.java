/*
 * Keeps one shared buffer per reference string in a static map and creates it on first request.
 * Each buffer holds an input and an output animation config. m_SwapBuffers exchanges those two
 * configs for every buffer in the map by recursing through the map's node tree.
 */
package uk.seltedor.nsfc;

class c_ModelBuffer{
	static c_StringMap5 m_map;
	public final c_ModelBuffer m_ModelBuffer_new(){
		return this;
	}
	public static c_ModelBuffer m_mapGet(String t_r){
		return (c_ModelBuffer)c_ModelBuffer.m_map.p_Get(t_r);
	}
	/**
	 * Repeated calls with the same ref return the same object. m_map has no initializer here, so
	 * it must be set before the first call.
	 */
	public static c_ModelBuffer m_Get(String t_ref){
		c_ModelBuffer t_buff=c_ModelBuffer.m_mapGet(t_ref);
		if(t_buff==null){
			t_buff=new c_ModelBuffer().m_ModelBuffer_new();
			c_ModelBuffer.m_map.p_Set5(t_ref,t_buff);
		}
		return t_buff;
	}
	AnimModelConfig m_cfgIn=new AnimModelConfig().init();
	AnimModelConfig m_cfgOut=new AnimModelConfig().init();
	// walks the map's tree and swaps each buffer's in/out configs
	public static int m_Node_SwapBuffers(c_Node8 t_n){
		// A null child ends the recursion. A node with a null value is skipped, but its left and
		// right subtrees are still visited.
		if(t_n==null){
			return 0;
			}
		if(t_n.m_value!=null){
			c_ModelBuffer t_b=(c_ModelBuffer)t_n.m_value;
			AnimModelConfig t_tmp=t_b.m_cfgIn;
			t_b.m_cfgIn=t_b.m_cfgOut;
			t_b.m_cfgOut=t_tmp;
		}
		c_ModelBuffer.m_Node_SwapBuffers(t_n.m_left);
		c_ModelBuffer.m_Node_SwapBuffers(t_n.m_right);
		return 0;
	}
	public static int m_SwapBuffers(){
		c_ModelBuffer.m_Node_SwapBuffers(c_ModelBuffer.m_map.m_root);
		return 0;
	}
}
