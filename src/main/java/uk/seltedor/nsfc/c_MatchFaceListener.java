/*
 * Card engine listener for match faces that turns away user interaction. Tap, drag, swap and
 * combine handlers all return false and do nothing else, and drop end is empty. Only the
 * switchable and combinable checks return true.
 */
package uk.seltedor.nsfc;

class c_MatchFaceListener extends Object implements c_CardEngineListener{
	public c_MatchFaceListener() {
	}
	public final c_MatchFaceListener m_MatchFaceListener_new(){
		return this;
	}
	@Override
	public final boolean p_OnTap(c_CardSlotData t_tapped){
		return false;
	}
	@Override
	public final boolean p_OnDrag(c_CardSlotData t_dragged){
		return false;
	}
	@Override
	public final boolean p_CheckSwitchable(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		return true;
	}
	@Override
	public final boolean p_CheckCombinable(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		return true;
	}
	@Override
	public final boolean p_OnSwap(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		return false;
	}
	@Override
	public final boolean p_OnCombine(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		return false;
	}
	@Override
	public final void p_OnDropEnded(c_CardSlotData t_dropped){
	}
}
