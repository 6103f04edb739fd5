/*
 * A pooled doodad that shows a string tweak's text on screen. Parse takes an instance from the
 * pool, looks the tweak up from two popped phrase strings and appends the instance to the doodad
 * gel. Update writes the tweak's output into a text node, and shelving drops the tweak before the
 * base shelving.
 */
package uk.seltedor.nsfc;

class StringReadout extends c_Doodad{
    public final StringReadout init(){
        super.m_Doodad_new();
        return this;
    }
    static StringReadout pool;
	c_TweakValueString source=null;
    
    public static StringReadout createPool(){
       return new StringReadout().init();
    }

    @Override public final c_Instantiatable p__Inst_Pool()     { return pool; }
    @Override public final c_Instantiatable p__Inst_Fact()     { return new StringReadout().init(); }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        // The imprinted instance shares this readout's tweak, so both show the same text.
        bb_std_lang.as(StringReadout.class, m_instance).source=this.source;
		return 0;
    }
    
    public static StringReadout allocate() {
		StringReadout   i=StringReadout.pool;
			
	    // When the pool sentinel is alone, a new readout is built; otherwise the next pooled one
	    // has its flags cleared and is removed.
	    if(i.p_Alone()) return((StringReadout)(i.p__Inst_Fact()));
		 i.m_nxt.m__flags=0;
		return((StringReadout)( i.m_nxt.p_Remove3()));
	}

        
        
                               
    @Override
    public final int p_Parse(final String prefix) {   
        StringReadout
                 wo=allocate();
                 wo.p_SetAllFlags(c_Language.m_Flags);
        c_Phrase p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
                 wo.source=(c_TweakValueString.m_Get(p.p_PopString(bb_empty.g_emptyString), p.p_PopString(bb_empty.g_emptyString)));
         wo.p_ParseCaveats();
                 m_gelForDoodads().p_AppendDoodad(wo);
                 p. p_Shelve() ;
            return 0;
    }

    @Override
    public final int p_Update4(final c_Gel screenNode) {
        // The node must be a text node, and source must have been set by parse.
        final c_GelText st  =  bb_std_lang.as(c_GelText.class, screenNode); 
        st.p_SetText(source.p_OutputString());
        return 0;
    }

    @Override
    public final int p_Shelve() {
        source=null;
        super.p_Shelve();
        return 0;
    }
}
