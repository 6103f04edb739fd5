package uk.seltedor.nsfc;

/**
 * parse() on this object builds a ShowIfFloat or ShowIfString. This object's andPrevious,
 * orPrevious and value are copied onto the result.
 */
class ShowIf extends Doodad{
	//Abstract base class for a variety of dynamic tests of tweak parameters
	//There are derived types that are strongly typed to the type of test to avoid
	//constant casts when it is working
	
	static ShowIf instancePool;
	boolean andPrevious=false;
	boolean orPrevious=false;
	boolean value=false;
		
	public ShowIf init(boolean and,boolean or,boolean val){
		super.init();
		this.andPrevious=and;
		this.orPrevious=or;
		this.value=val;
		return this;
	}
	
	public static ShowIf createPool(){
		return new ShowIf().init(false,false,true);
	}
	
	@Override
	public Instantiatable getPool(){
		return instancePool;
	}
	@Override 
	public Instantiatable createInstance(){ 
		return new ShowIf().init(false,false,true); 
	}

	@Override
	public int imprintInstance(){
		super.imprintInstance();
		ShowIf csi=bb_std_lang.as(ShowIf.class,instance);
		csi.andPrevious=this.andPrevious;
		csi.orPrevious=this.orPrevious;
		csi.value=this.value;
		return 0;
	}
	@Override
	public int shelve(){
		this.andPrevious=false;
		this.orPrevious=false;
		// Matches the createPool defaults, so reused instances start the same as new ones.
		this.value=true;
		super.shelve();
		return 0;
	}
	
	@Override
	public final int parse(String keyword){
		ShowIf csi;
		Phrase contents=Phrase.parseFromBuffer(null).popTupleContents();
		//lookup tweak
		TweakValue tv=StringUtils.getTweakUsingParameters(contents);
		//float or string?
		TweakValueFloat ctvf=(TweakValueFloat)bb_std_lang.as(TweakValueFloat.class,tv);
		// The tweak lookup has already consumed its parameters. For a float tweak, an omitted max
		// equals min, which makes it an exact match.
		if(ctvf!=null){
			ShowIfFloat csif=ShowIfFloat.allocate();
			csi=csif;
			csif.min=contents.popFloat(0);
			csif.max=contents.popFloat(csif.min);
			csif.tweak=ctvf;
		}else{
			TweakValueString ctvs=(TweakValueString)bb_std_lang.as(TweakValueString.class,tv);
			// A missing tweak is logged and replaced by a blank string tweak, so parsing still
			// appends a doodad.
			if(ctvs==null){
				//no such tweak value!
				DiscLog.discLog("Couldn't find tweak value for ShowIf!");
				ctvs=new TweakValueString().init2();
			}
			ShowIfString csis=ShowIfString.allocate();
			csis.str=contents.popString(Empty.emptyString);
			csis.tweak=ctvs;
			csi=csis;
		}
		csi.setAllFlags(Language.flags);
		csi.andPrevious=this.andPrevious;
		csi.orPrevious=this.orPrevious;
		csi.value=this.value;
		csi.parseCaveats();
		Doodad.gelForDoodads().appendDoodad(csi);
		
		contents.shelve();
		return 0;
	}
	
	@Override
	public int update(Gel gel){
		// Only the derived types may be updated.
		bb_std_lang.error("Should never try to update a base class ShowIf!");
		
		return 0;
	}
}
