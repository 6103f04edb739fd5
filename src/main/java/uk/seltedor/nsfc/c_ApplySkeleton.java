/*
 * A doodad that uploads a controller's uniformDataOUT floats as an array of 4x4 matrix uniforms.
 * p_Parse captures two expressions: the second names a controller on the loading screen and the
 * first names the shader uniform. Each update finds the uniform's location in the current shader,
 * makes the gel the current render target if it is not already, and writes the matrices into the
 * current uniform set.
 */
package uk.seltedor.nsfc;

class c_ApplySkeleton extends c_Doodad_2
{
	c_GelAnimationController m_controller;
	static c_ApplySkeleton m__inst_pool;
	public static c_ApplySkeleton m__Inst_Allocate()
	{
		c_Instantiatable t_inst;
		if(m__inst_pool.p_Alone())
		{
			t_inst = m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags = 0;
			t_inst = m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_ApplySkeleton)t_inst;
	}
	public static c_ApplySkeleton m__Inst_CreatePool()
	{
		return new c_ApplySkeleton().m_ApplySkeleton_new();
	}
	public c_ApplySkeleton()
	{
		m_controller = null;
	}
	public final c_ApplySkeleton m_ApplySkeleton_new()
	{
		super.m_Doodad_2_new();
		return this;
	}
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_ApplySkeleton t_o = (c_ApplySkeleton)(m_instance);
		t_o.m_controller = this.m_controller;
		return 0;
	}
	public final int p_ResolveLinks()
	{
		super.p_ResolveLinks();
		// Replaces a template controller with its live instance, so each instantiated doodad reads
		// the data of its own controller.
		m_controller = c_GelAnimationController.m__Inst_Of(m_controller);
		return 0;
	}
	public final int p_Shelve()
	{
		m_controller = null;
		super.p_Shelve();
		return 0;
	}
	public final int p_Update4(c_Gel t_ge)
	{
		// A controller that could not be found at parse time leaves this doodad doing nothing.
		if(m_controller == null)
		{
			return 0;
		}
		// Location is -1 when the current shader has no uniform with that name.
		int t_ulocation = c_RenderState.m_current_shader.m_uniforms.p_Get8(this.m_exps0.p_AsString(),-1);
		c_Uniform_Mat4v t_ans = c_ScratchPool12.m_Allocate();
		// Sixteen floats per matrix, so 64 floats give a count of 4. The array is handed over as
		// it is rather than copied here.
		t_ans.m_count = bb_std_lang.length(m_controller.m_uniformDataOUT) / 16;
		t_ans.m_vals = m_controller.m_uniformDataOUT;
		// The render state is pushed only when a different gel is current, which avoids a
		// redundant push for the same gel.
		if(c_RenderState.m_refgel != t_ge)
		{
			c_RenderState.m_Push7(t_ge);
		}
		c_RenderState.m_current_uniformset.p_Modify3(t_ulocation,t_ans);
		return 0;
	}
	public final int p_Parse(String t_word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_ApplySkeleton t_gd = m__Inst_Allocate();
		t_gd.p_CaptureExps(2);
		t_gd.m_controller = bb_std_lang.as(c_GelAnimationController.class,c_GScreen.m_loading.getGraphicalElement(t_gd.m_exps1.p_AsString()));
		if(t_gd.m_controller == null)
		{
			bb_std_lang.print("Unable to find matching controller for skeleton: " + t_gd.m_exps1.p_AsString());
		}
		return 0;
	}
	public c_Instantiatable p__Inst_Fact()
	{
		return new c_ApplySkeleton().m_ApplySkeleton_new();
	}
	public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
}
