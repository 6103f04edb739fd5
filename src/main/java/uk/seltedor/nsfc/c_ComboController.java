/*
 * Controls a combo panel shown in a shell named by hookshell. p_SetUp4 must run first: it stores
 * the shell path, activates the shell under ID and hides it. The other methods show, hide or
 * toggle that shell, or fill its "ComboHook" gadget from a template.
 */
package uk.seltedor.nsfc;

class c_ComboController implements c_TLayout{
	String hookshell=bb_empty.g_emptyString;
	c_GGadget m_comboGadg;
	
	public final c_ComboController initComboController(){
		
		return this;
	}
	
	public final void hideCombo(){
		c_GShell.m_SetVisible(this.hookshell,false);
	}
	
	public final void onButtonCombo(){
		// Chooses the toggle direction from the shell's current Visible setting, where non-zero
		// means it is visible.
		if(c_GShell.m_shellMapGet(this.hookshell).settings.m_Visible!=0){
			this.hideCombo();
		}else{
			this.showCombo();
		}
	}
	
	public void p_PopulateCombo(String manualFile, String shellName){
		c_GGadget hook=c_GGadget.m_CreateDisposable2(this.hookshell,"ComboHook",0,0);
		// The hook's existing children are cleared first, so repeated calls replace the panel
		// instead of stacking copies.
		hook.m_root.p_ShelveChildren();
		// create the gadget and add...
		this.m_comboGadg=c_GTemplate.createDisposable2(manualFile,shellName,0,0).p_CloneDisposable();
		hook.p_AddLocalChild2(this.m_comboGadg);
	}
	
	public void p_SetUp4(String shellPath){
		this.hookshell = shellPath;
		c_GShell.m_SetActive(this.hookshell,ID,false,true);
		this.hideCombo();
	}
	
	public final void showCombo(){
		c_GShell.m_SetVisible(this.hookshell,true);
	}
		
	
	
	static String ID;
	static String m_SHELL;
}
