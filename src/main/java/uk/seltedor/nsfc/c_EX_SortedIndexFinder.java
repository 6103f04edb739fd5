/*
 * Builds an index lookup node that takes two operands after the token. The first must be a
 * c_SerialisableWithSearch, and the second is passed to its FindSorted. The returned int is the
 * node's value, widened to float where needed. The node is not constant because it searches again
 * on each read.
 */
package uk.seltedor.nsfc;

class c_EX_SortedIndexFinder extends c_Expression_2
{
	static c_EX_SortedIndexFinder m_inst;
	static int m_tokenLength;
	static String m_TOKEN;
	static c_EX_SortedIndexFinder m__inst_pool;
	public c_EX_SortedIndexFinder m_EX_SortedIndexFinder_new()
	{
		super.m_Expression_2_new();
		return this;
	}
	public static c_EX_SortedIndexFinder m__Inst_CreatePool()
	{
		return new c_EX_SortedIndexFinder().m_EX_SortedIndexFinder_new();
	}
	public String p_token()
	{
		return m_TOKEN;
	}
	public static c_EX_SortedIndexFinder m__Inst_Allocate()
	{
		// Reuse a pooled instance if one is free, otherwise create a new one
		c_EX_SortedIndexFinder t_pool=c_EX_SortedIndexFinder.m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_EX_SortedIndexFinder)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_EX_SortedIndexFinder)t_pool.m_nxt.p_Remove3();
	}
	public c_Expression p_Make()
	{
		c_Phrase.m_toke=c_Phrase.m_toke+c_EX_SortedIndexFinder.m_tokenLength;
		return c_EX_SortedIndexFinder.m__Inst_Allocate();
	}
	public int p_AsInt()
	{
		c_SerialisableWithSearch t_o;
		// Child 0 is cast rather than evaluated, and the whole child 1 expression is handed over
		// for the search.
		t_o=bb_std_lang.as(c_SerialisableWithSearch.class, m_children0);
		return t_o.p_FindSorted(m_children1);
	}
	public float p_AsFloat()
	{
		return (float)p_AsInt();
	}
	public boolean p_AsBool()
	{
		// Only positive results are true, so an index of 0 reads as false.
		return p_AsInt()>0;
	}
	public c_Instantiatable p__Inst_Fact()
	{
		return new c_EX_SortedIndexFinder().m_EX_SortedIndexFinder_new();
	}
	public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	public boolean p_IsConst()
	{
		return false;
	}
	public int p_Bake2(c_PooledNode2 t_e)
	{
		return 0;
	}
	public int p_ParamsAfter()
	{
		return 2;
	}
}
