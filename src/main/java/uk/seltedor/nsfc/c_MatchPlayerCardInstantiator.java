/*
 * Card instantiator that builds the normal player card gadget and then adds match-specific states
 * from the card's match player.
 */
package uk.seltedor.nsfc;

class c_MatchPlayerCardInstantiator extends c_PlayerCardInstantiator{
	public c_MatchPlayerCardInstantiator() {
	}
	@Override
	public final c_GGadget p_Instantiate(c_CardSlotData t_slotData,boolean t_hd){
		c_GGadget t_gc=super.p_Instantiate(t_slotData,t_hd);
		c_MatchPlayerCard t_mplayerCard=bb_std_lang.as(c_MatchPlayerCard.class,t_slotData.p_GetCard());
		c_TMatchPlayer t_mplayer=t_mplayerCard.p_GetMatchPlayer();
		this.p_SetSpecialMatchStates(t_gc,t_mplayer);
		return t_gc;
	}
	public final int p_SetSpecialMatchStates(c_GGadget t_gc,c_TMatchPlayer t_p){
		// The sub-on state is shown only for a player who came on and has not since been subbed
		// off.
		if(t_p.m_subbedoff==0 && t_p.m_subbedon!=0){
			p_ShowState(t_gc,m_STATE_SUBON);
		}
		c_GGadget t_detailsParent=t_gc.p_CreateDisposableSubGadget("DetailsParent",0,0);
		// Any positive subbedoff_backup value marks the details panel as disabled.
		if(t_p.m_subbedoff_backup>0){
			t_detailsParent.p_Var("disabled").p_Set18(1);
		}
		return 0;
	}
	public final c_MatchPlayerCardInstantiator m_MatchPlayerCardInstantiator_new(){
		super.m_PlayerCardInstantiator_new();
		return this;
	}
	static String m_STATE_SUBON;
}
