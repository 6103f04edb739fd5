/*
 * Base class for text commands. A command keeps a list of names and runs p_Execute when the input
 * matches one of them.
 */
package uk.seltedor.nsfc;

class Command{
	c_StringArrayList m_commandNames;
	
	public final Command m_Command_new(){
		this.m_commandNames=(new c_StringArrayList().m_StringArrayList_new());
		return this;
	}
	
	public final void p_AddCommandName(String name){
		// Names are stored in lower case so that p_ParseCommand can match input without regard to
		// case.
		this.m_commandNames.p_Add((new StringObject().init(name.toLowerCase())));
		
	}
	
	public final void p_AddCommandNames(String[] args){
		for(int i=0;i<bb_std_lang.length(args);i++){
			this.p_AddCommandName(args[i]);
		}
	}
	
	public String p_CompleteCommand2(String commandName, String[] args, int index){
		// returns the autocomplete for commands
		return bb_empty.g_emptyString;
	}
	
	public boolean p_Execute(String[] args){
		return false;
	}
	
	/**
	 * The lowercased input must equal a stored name exactly. The first match returns whatever
	 * p_Execute returns, and no match returns false.
	 */
	public boolean p_ParseCommand(String str, String[] parts){
		String lowercased=str.toLowerCase();
		c_IDepEnumerator loop=this.m_commandNames.p_Enumerator();
		while(loop.p_HasNext()){
			if(loop.p_NextObject().p_ToString2().compareTo(lowercased)==0){
				
				return this.p_Execute(parts);
			}
		}
		return false;
	}
	
}
