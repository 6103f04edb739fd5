/*
 * A pooled doodad parsed from a tuple holding a shell name and a number. Each update looks the
 * shell up by name and stores the number in its visibility setting, doing nothing when no shell
 * has that name. c_Shell.generatePackets only renders while that setting is non-zero.
 */
package uk.seltedor.nsfc;

class ShowShell extends c_Doodad{
	String shell;
	int val;
	
	{
		shell=bb_empty.g_emptyString;val=0;
	}
	
	public final ShowShell init()
	{
		super.m_Doodad_new();
		return this;
	}
	public static ShowShell createPool(){
		return new ShowShell().init();
	}
	@Override
	public c_Instantiatable p__Inst_Pool(){
		return instancePool;
	}
	@Override 
	public c_Instantiatable p__Inst_Fact(){ 
		return new ShowShell().init(); 
	}
	@Override
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		ShowShell csi=bb_std_lang.as(ShowShell.class,m_instance);
		csi.shell=this.shell;
		csi.val=this.val;
		return 0;
	}
	@Override
	public int p_Shelve(){
		// Shelving restores the defaults, so a reused instance starts with an empty name and 0.
		this.shell="";
		this.val=0;
		super.p_Shelve();
		return 0;
	}

	
		public static ShowShell allocate(){
			if(instancePool.p_Alone()){
				return (ShowShell)instancePool.p__Inst_Fact();
			}
			instancePool.m_nxt.m__flags=0;
			return (ShowShell)instancePool.m_nxt.p_Remove3();
		}
		
		@Override
		public final int p_Parse(String arg){
			ShowShell csi;
			csi=allocate();
			csi.p_SetAllFlags(c_Language.m_Flags);
			c_Phrase contents=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
			csi.shell=contents.p_PopString(bb_empty.g_emptyString);
			// The int cast truncates toward zero, so 1.9 becomes 1 and -0.5 becomes 0.
			csi.val=(int)contents.p_PopFloat(0.0f);
			csi.p_ParseCaveats();
			c_Doodad.m_gelForDoodads().p_AppendDoodad(csi);
			contents.p_Shelve();
			return 0;
		}
		
		@Override
		public int p_Update4(c_Gel gel){
			c_Shell s=c_GShell.m_shellMapGet(shell);
			if(s!=null){
				s.settings.m_Visible=val;
			}
			return 0;
		}
		
		
		
		static ShowShell instancePool;
	
}
