/*
 * League combo controller whose hit handler reacts only to its own static toggle-button name,
 * calling the inherited combo handler; any other gadget name is ignored.
 */
package uk.seltedor.nsfc;

class c_LayoutController_EndSeasonTableCombo extends c_LayoutController_LeagueCombo{
	public c_LayoutController_EndSeasonTableCombo(){
	}
	static String m_s_btn_ToggleCombo;
	public final c_LayoutController_EndSeasonTableCombo m_LayoutController_EndSeasonTableCombo_new(){
		super.m_LayoutController_LeagueCombo_new();
		return this;
	}
	@Override public final void p_HitGadget(String name,String param){
		if(name.compareTo(m_s_btn_ToggleCombo)==0){
			onButtonCombo();
		}
	}
}
