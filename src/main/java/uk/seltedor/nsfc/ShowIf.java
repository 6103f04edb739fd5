/*
 * Parses a conditional doodad whose tuple names a tweak value. A float tweak yields a ShowIfFloat
 * with a min/max range, and any other tweak yields a ShowIfString with a string to match. The new
 * doodad copies andPrevious, orPrevious and value from the instance doing the parsing, takes the
 * language flags and caveats, and joins the doodad gel. Only the subclasses are meant to be
 * updated.
 */
package uk.seltedor.nsfc;

class ShowIf extends c_Doodad{
	//Abstract base class for a variety of dynamic tests of tweak parameters
	//There are derived types that are strongly typed to the type of test to avoid
	//constant casts when it is working
	
	static ShowIf instancePool;
	/**
	 * andPrevious and orPrevious pick how a subclass merges its result into bit 0x01 of the gel's
	 * flags; value false inverts that result.
	 */
	boolean andPrevious=false;
	boolean orPrevious=false;
	boolean value=false;
		
	public ShowIf init(boolean and,boolean or,boolean val){
		super.m_Doodad_new();
		this.andPrevious=and;
		this.orPrevious=or;
		this.value=val;
		return this;
	}
	
	public static ShowIf createPool(){
		return new ShowIf().init(false,false,true);
	}
	
	@Override
	public c_Instantiatable p__Inst_Pool(){
		return instancePool;
	}
	@Override 
	public c_Instantiatable p__Inst_Fact(){ 
		return new ShowIf().init(false,false,true); 
	}

	@Override
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		ShowIf csi=bb_std_lang.as(ShowIf.class,m_instance);
		csi.andPrevious=this.andPrevious;
		csi.orPrevious=this.orPrevious;
		csi.value=this.value;
		return 0;
	}
	@Override
	public int p_Shelve(){
		this.andPrevious=false;
		this.orPrevious=false;
		this.value=true;
		super.p_Shelve();
		return 0;
	}
	
	@Override
	public final int p_Parse(String keyword){
		ShowIf csi;
		c_Phrase contents=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		//lookup tweak
		c_TweakValue tv=bb_stringutils.g_GetTweakUsingParameters(contents);
		//float or string?
		c_TweakValueFloat ctvf=bb_std_lang.as(c_TweakValueFloat.class,tv);
		if(ctvf!=null){
			ShowIfFloat csif=ShowIfFloat.allocate();
			csi=csif;
			csif.min=contents.p_PopFloat(0);
			// max defaults to min, so a single number such as 3 gives the range 3..3.
			csif.max=contents.p_PopFloat(csif.min);
			csif.tweak=ctvf;
		}else{
			c_TweakValueString ctvs=bb_std_lang.as(c_TweakValueString.class,tv);
			if(ctvs==null){
				//no such tweak value!
				bb_disclog.g_DiscLog("Couldn't find tweak value for ShowIf!");
				// An unknown tweak is logged and replaced with a fresh string tweak, so the doodad
				// is still built.
				ctvs=new c_TweakValueString().m_TweakValueString_new2();
			}
			ShowIfString csis=ShowIfString.allocate();
			csis.str=contents.p_PopString(bb_empty.g_emptyString);
			csis.tweak=ctvs;
			csi=csis;
		}
		csi.p_SetAllFlags(c_Language.m_Flags);
		csi.andPrevious=this.andPrevious;
		csi.orPrevious=this.orPrevious;
		csi.value=this.value;
		csi.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(csi);
		
		contents.p_Shelve();
		return 0;
	}
	
	@Override
	public int p_Update4(c_Gel gel){
		bb_std_lang.error("Should never try to update a base class ShowIf!");
		
		return 0;
	}
}
