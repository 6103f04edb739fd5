/*
 * Base for serialisable values that can be searched; every lookup here reports -1.
 */
package uk.seltedor.nsfc;

class c_SerialisableWithSearch extends c_Serialisable

{
	static c_SerialisableWithSearch instPool;
	
	public static c_SerialisableWithSearch createPool() { return new c_SerialisableWithSearch().m_SerialisableWithSearch_new(); }
	final public c_SerialisableWithSearch m_SerialisableWithSearch_new()
	{
		super.m_Serialisable_new();
		return this;
	}

	/**
	 * Each Find overload returns -1 whatever the argument, so a plain instance never finds a
	 * match.
	 */
	public int p_Find(String v) { return -1; }

	public int p_Find10(c_Expression v) { return -1; }
	public int p_Find11(int v) { return -1; }
	public int p_Find12(float v) { return -1; }

	/**
	 * Sorted searches fall back to the plain Find for the same argument type, so overriding only
	 * Find also changes these results.
	 */
	public int p_FindSorted(c_Expression v) { return p_Find10(v); }
	public int p_FindSorted2(int v) { return p_Find11(v); }
	public int p_FindSorted3(float v) { return p_Find12(v); }
	public int p_FindSorted4(String v) { return p_Find(v); }

	//common to all serialisable..
	@Override
	public c_Instantiatable p__Inst_Fact() { return new c_SerialisableWithSearch().m_SerialisableWithSearch_new(); }
	@Override
	public c_Instantiatable p__Inst_Pool() { return instPool; }
}
