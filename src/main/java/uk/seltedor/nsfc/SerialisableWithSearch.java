package uk.seltedor.nsfc;

class SerialisableWithSearch extends c_Serialisable

{
	static SerialisableWithSearch instPool;
	
	public static SerialisableWithSearch createPool() { return new SerialisableWithSearch().initSerialisableWithSearch(); }
	final public SerialisableWithSearch initSerialisableWithSearch()
	{
		super.initSerialisable();
		return this;
	}

	/**
	 * The base versions always answer -1, meaning not found.
	 */
	public int find(String v) { return -1; }

	public int find10(c_Expression v) { return -1; }
	public int find11(int v) { return -1; }
	public int find12(float v) { return -1; }

	/**
	 * The sorted searches fall back to the plain ones unless a subclass overrides them.
	 */
	public int findSorted(c_Expression v) { return find10(v); }
	public int findSorted2(int v) { return find11(v); }
	public int findSorted3(float v) { return find12(v); }
	public int findSorted4(String v) { return find(v); }

	//common to all serialisable..
	@Override
	public c_Instantiatable instFact() { return new SerialisableWithSearch().initSerialisableWithSearch(); }
	@Override
	public c_Instantiatable instPool() { return instPool; }
}
