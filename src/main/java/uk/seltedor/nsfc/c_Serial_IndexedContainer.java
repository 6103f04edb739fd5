/*
 * Container whose contents can be fetched by integer slot from m_entries or by alias through
 * contentsGet. Parsing reads a ref and an expected length. If the tags name a registered generated
 * container type, it substitutes a fresh instance of that type with the same ref and priority. The
 * data policy then stores the result under the parse parent, and an indexed result has its entries
 * grown to the declared length. p_Set17 grows the array on demand.
 */
package uk.seltedor.nsfc;

class c_Serial_IndexedContainer extends c_Serial_Container{
	//Global.
	static c_Serial_IndexedContainer m__inst_pool;
	//Field.
	c_Serialisable[] m_entries=new c_Serialisable[0];
	//Public.
	public static c_Serial_IndexedContainer m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return (c_Serial_IndexedContainer)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags=0;
		return (c_Serial_IndexedContainer)m__inst_pool.m_nxt.p_Remove3();
	}
	//Public.
	public static c_Serial_IndexedContainer m__Inst_CreatePool(){
		c_Serial_IndexedContainer t_inst=null;
		t_inst=(new c_Serial_IndexedContainer()).m_Serial_IndexedContainer_new();
		return t_inst;
	}
	//Public.
	public final c_Serial_IndexedContainer m_Serial_IndexedContainer_new(){
		super.m_Serial_Container_new();
		return this;
	}
	@Override
	public final int p_Set17(c_Expression t_v,int t_index){
		// The array grows to index+1, so writing slot 5 into a 2-entry array makes it 6 long.
		if(bb_std_lang.length(m_entries)<=t_index){
			m_entries=bb_std_lang.resize(m_entries,t_index+1,c_Serialisable.class);
		}
		m_entries[t_index]=bb_std_lang.as(c_Serialisable.class,t_v);
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Serialisable.m_parsing=m__Inst_Allocate();
		c_Serialisable.m_parsing.p_SetPriority(c_Serialisable.m_datapolicy.p_DefaultPriority());
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_Serialisable.m_parsing.m_ref=t_p.p_PopString(bb_empty.g_emptyString);
		// The expected entry count defaults to 1.
		int t_len=t_p.p_PopInt(1);
		c_EX_TempExp t_e=c_Serialisable.m_parsing.p_ParseTags();
		// Tag text is present only when its end lies past its start.
		if(t_e.m_e>t_e.m_s){
			c_Serial_Container t_sub=bb_std_lang.as(c_Serial_Container.class,bb_serial_container.g_generatedSerialContainerRegistry.p_Get(t_e.p_AsString()));
			if(((t_sub)!=null)){
				// The registry entry acts as a prototype: its factory makes a new instance, and
				// the registered object itself is never stored.
				t_sub=bb_std_lang.as(c_Serial_Container.class,t_sub.p__Inst_Fact());
				t_sub.p_SetPriority(c_Serialisable.m_parsing.p_Priority());
				t_sub.m_ref=c_Serialisable.m_parsing.m_ref;
				c_Serialisable.m_parsing=t_sub;
			}
		}
		c_Serialisable.m_parselast=c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent,c_Serialisable.m_parsing);
		// The policy may return a different object from the one parsed, so the result is
		// type-checked before resizing.
		c_Serial_IndexedContainer t_ic=bb_std_lang.as(c_Serial_IndexedContainer.class,c_Serialisable.m_parselast);
		// Entries only grow here and are never truncated to the declared length.
		if(((t_ic)!=null) && t_len>bb_std_lang.length(t_ic.m_entries)){
			t_ic.m_entries=bb_std_lang.resize(t_ic.m_entries,t_len,c_Serialisable.class);
		}
		c_SerialPublicist.m_Publicise(c_Serialisable.m_parselast);
		t_p.p_Shelve();
		return 0;
	}
	@Override
	public final c_Serialisable p_GetContent(int t_index){
		// The index must be below the current entries length.
		return m_entries[t_index];
	}
	@Override
	public final c_Serialisable p_GetContent2(String t_alias){
		c_Serialisable t_r=contentsGet(t_alias);
		if(((t_r)!=null)){
			return t_r;
		}else{
			// A missing alias is reported with the container ref, and the method returns null;
			// c_Serial_Dummy.p_Parse treats null as not found and builds a placeholder.
			bb_std_lang.print("Unable to find serialised contents: "+m_ref+"."+t_alias);
			return null;
		}
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		c_Serial_IndexedContainer t_inst=null;
		t_inst=(new c_Serial_IndexedContainer()).m_Serial_IndexedContainer_new();
		return t_inst;
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
}
