/*
 * A card engine listener under which cards can only be tapped: every swap, combine, switch check,
 * combine check and drag returns false, drop end does nothing, and a tap returns true.
 */
package uk.seltedor.nsfc;

class c_FixtureInfoFaceListener implements c_CardEngineListener
{
	public final c_FixtureInfoFaceListener m_FixtureInfoFaceListener_new(){
		return this;
	}
	@Override public final boolean p_OnSwap( c_CardSlotData t_primary,c_CardSlotData t_other ){
		return false;
	}
	@Override public final boolean p_OnCombine( c_CardSlotData t_primary,c_CardSlotData t_other ){
		return false;
	}
	@Override public final boolean p_CheckSwitchable( c_CardSlotData t_primary,c_CardSlotData t_other ){
		return false;
	}
	@Override public final boolean p_CheckCombinable( c_CardSlotData t_primary,c_CardSlotData t_other ){
		return false;
	}
	@Override public final void p_OnDropEnded( c_CardSlotData t_dropped ){
	}
	@Override public final boolean p_OnDrag( c_CardSlotData t_dragged ){
		return false;
	}
	@Override public final boolean p_OnTap( c_CardSlotData t_tapped ){
		return true;
	}
}
