package uk.seltedor.nsfc;

class ShowShell extends Doodad{
	String shell;
	int val;
	
	{
		shell=Empty.emptyString;val=0;
	}
	
	public final ShowShell init()
	{
		super.init();
		return this;
	}
	public static ShowShell createPool(){
		return new ShowShell().init();
	}
	@Override
	public Instantiatable getPool(){
		return instancePool;
	}
	@Override 
	public Instantiatable createInstance(){ 
		return new ShowShell().init(); 
	}
	@Override
	public int imprintInstance(){
		super.imprintInstance();
		ShowShell csi=bb_std_lang.as(ShowShell.class,instance);
		csi.shell=this.shell;
		csi.val=this.val;
		return 0;
	}
	@Override
	public int shelve(){
		// Resets to the same values the initializer gives, so reused instances start clean.
		this.shell="";
		this.val=0;
		super.shelve();
		return 0;
	}

	
		/**
		 * Creates a new one when the pool holds nothing else. Otherwise it reuses the next pooled
		 * one with flags cleared.
		 */
		public static ShowShell allocate(){
			if(instancePool.isAlone()){
				return (ShowShell)instancePool.createInstance();
			}
			instancePool.next.flags=0;
			return (ShowShell)instancePool.next.remove();
		}
		
		@Override
		public final int parse(String arg){
			ShowShell csi;
			csi=allocate();
			csi.setAllFlags(Language.flags);
			Phrase contents=Phrase.parseFromBuffer(null).popTupleContents();
			csi.shell=contents.popString(Empty.emptyString);
			// Read as a float and truncated toward zero, so 1.9 gives 1.
			csi.val=(int)contents.popFloat(0.0f);
			csi.parseCaveats();
			Doodad.gelForDoodads().appendDoodad(csi);
			contents.shelve();
			return 0;
		}
		
		@Override
		public int update(Gel gel){
			// Reapplied on every update call. An unknown shell name is skipped without error.
			Shell s=GShell.shellMapGet(shell);
			if(s!=null){
				s.settings.visible=val;
			}
			return 0;
		}
		
		
		
		static ShowShell instancePool;
	
}
