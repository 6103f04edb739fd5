/*
 * Doodad that copies one tweak category into another on each update. Parsing takes an instance
 * from the class pool and captures two expressions that name the categories.
 */
package uk.seltedor.nsfc;

class c_CloneCategory extends c_Doodad_2{
	public final c_CloneCategory m_CloneCategory_new(){
		super.m_Doodad_2_new();
		return this;
	}
	public final int p_Update4(c_Gel t_g){
		// The category named by m_exps1 is the target and the one named by m_exps0 the source;
		// swapping them reverses the copy.
		c_Tweaks.getCategory(m_exps1.p_AsString()).p_CloneFrom(c_Tweaks.getCategory(m_exps0.p_AsString()));
		return 0;
	}
	static c_CloneCategory m__inst_pool;
	public static c_CloneCategory m__Inst_CreatePool(){
		return (new c_CloneCategory().m_CloneCategory_new());
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_CloneCategory().m_CloneCategory_new());
	}
	public static c_CloneCategory m__Inst_Allocate(){
		c_CloneCategory t_pool=m__inst_pool;
		// Reuse a pooled instance when one is available
		if(t_pool.p_Alone()){
			return (c_CloneCategory)t_pool.p__Inst_Fact();
		}
		// Clear the pooled node's leftover flags before it is reused.
		t_pool.m_nxt.m__flags=0;
		return (c_CloneCategory)t_pool.m_nxt.p_Remove3();
	}
	public final int p_Parse(String t_pat){
		c_CloneCategory t_cmd;
		
		c_Phrase.m_ParseFromBuffer(null);
		t_cmd=c_CloneCategory.m__Inst_Allocate();
		t_cmd.p_CaptureExps(2);
		return 0;
	}
}
