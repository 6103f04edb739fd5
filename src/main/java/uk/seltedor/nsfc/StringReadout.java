package uk.seltedor.nsfc;

class StringReadout extends Doodad{
    public final StringReadout init(){
        super.init();
        return this;
    }
    static StringReadout pool;
	TweakValueString source=null;
    
    public static StringReadout createPool(){
       return new StringReadout().init();
    }

    @Override public final Instantiatable instPool()     { return pool; }
    @Override public final Instantiatable instFact()     { return new StringReadout().init(); }

    /**
     * The copy shares the same source object; it does not clone it.
     */
    @Override
    public final int imprintInstance() {
        super.imprintInstance();
        bb_std_lang.as(StringReadout.class, instance).source=this.source;
		return 0;
    }
    
    /**
     * Reuses the next pooled entry with its flags reset. Only when the pool has no other entry is
     * a new one built.
     */
    public static StringReadout allocate() {
		StringReadout   i=StringReadout.pool;
			
	    if(i.alone()) return((StringReadout)(i.instFact()));
		 i.nxt.flags=0;
		return((StringReadout)( i.nxt.remove()));
	}

        
        
                               
    @Override
    public final int parse(final String prefix) {   
        StringReadout
                 wo=allocate();
                 // Flags must be set before parseCaveats runs.
                 wo.setAllFlags(Language.flags);
        Phrase p=Phrase.parseFromBuffer(null).popTupleContents();
                 // Reads two strings from the tuple; a missing one becomes the empty string.
                 wo.source=(TweakValueString.get(p.popString(bb_empty.g_emptyString), p.popString(bb_empty.g_emptyString)));
         wo.parseCaveats();
                 gelForDoodads().appendDoodad(wo);
                 p. shelve() ;
            return 0;
    }

    @Override
    public final int update(final Gel screenNode) {
        final GelText st  =  bb_std_lang.as(GelText.class, screenNode); 
        st.setText(source.outputString());
        return 0;
    }

    @Override
    public final int shelve() {
        source=null;
        super.shelve();
        return 0;
    }
}
