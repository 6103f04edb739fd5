package uk.seltedor.nsfc;

class c_ComboController implements c_TLayout{
	/**
	 * Empty until setUp, so call setUp before the other methods.
	 */
	String hookshell=bb_empty.g_emptyString;
	c_GGadget m_comboGadg;
	
	public final c_ComboController initComboController(){
		
		return this;
	}
	
	public final void hideCombo(){
		Shell.setVisible(this.hookshell,false);
	}
	
	public final void onButtonCombo(){
		// A nonzero visible flag counts as shown.
		if(Shell.shellMapGet(this.hookshell).settings.visible!=0){
			this.hideCombo();
		}else{
			this.showCombo();
		}
	}
	
	public void populateCombo(String manualFile, String shellName){
		c_GGadget hook=c_GGadget.m_CreateDisposable2(this.hookshell,"ComboHook",0,0);
		// Clearing old children first keeps repeated calls from stacking combos.
		hook.m_root.shelveChildren();
		// create the gadget and add...
		this.m_comboGadg=Template.createDisposable(manualFile,shellName,0,0).cloneDisposable();
		hook.p_AddLocalChild2(this.m_comboGadg);
	}
	
	public void setUp(String shellPath){
		this.hookshell = shellPath;
		Shell.setActive(this.hookshell,ID,false,true);
		// The combo starts hidden after setup.
		this.hideCombo();
	}
	
	public final void showCombo(){
		Shell.setVisible(this.hookshell,true);
	}
		
	
	
	static String ID;
	static String m_SHELL;
}
