/*
 * Queues a clear packet each time it is rendered. The colour clear is on only when a colour
 * expression exists, and that expression is evaluated at render time. The depth clear follows
 * m_clearDepth. Each instance gets its own instantiated copy of the expression. Shelving shelves
 * that expression and turns depth clearing back on.
 */
package uk.seltedor.nsfc;

/**
 * Clears the target where it is drawn: to the colour of m_colexp when one is given, and the
 * depth buffer when m_clearDepth is set.
 */
class c_GelCls extends c_Gel
{
	c_Expression m_colexp=null;
	boolean m_clearDepth=true;
	static c_GelCls m__inst_pool;
	public final c_GelCls m_GelCls_new(){
		super.m_Gel_new();
		return this;
	}
	public static c_GelCls m__Inst_CreatePool(){
		return (new c_GelCls().m_GelCls_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelCls().m_GelCls_new());
	}
	public static c_GelCls m__Inst_Allocate(){
		c_GelCls t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelCls)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelCls)t_pool.m_nxt.p_Remove3();
	}
	public int p_Render(){
		c_ClsPacket t_rp=c_RenderPool17.m_AllocateAndQueueRender();
		// A null expression leaves the colour untouched and only the depth flag matters.
		t_rp.m_clearscreen=m_colexp!=null;
		if(m_colexp!=null){
			t_rp.m_col.p_Clone4(m_colexp.p_AsColour());
		}
		t_rp.m_cleardepth=m_clearDepth;
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelCls t_g=(c_GelCls)m_instance;
		if(m_colexp!=null){
			// The template's expression is instantiated so that the instance holds its own copy,
			// not the template's.
			m_colexp.p_InstantiateOnce();
			t_g.m_colexp=bb_std_lang.as(c_Expression.class,m_colexp.m_instance);
		}
		t_g.m_clearDepth=m_clearDepth;
		return 0;
	}
	public int p_Shelve(){
		if(m_colexp!=null){
			// The owned expression is shelved together with its gel before the reference is
			// dropped.
			m_colexp.p_Shelve();
			m_colexp=null;
		}
		m_clearDepth=true;
		super.p_Shelve();
		return 0;
	}
}
