/*
 * When run on the home screen outside the first-time flow, it queues a single assistant message.
 * End-of-season state 2 gets the new-season friendlies message. Otherwise, unopened packs get a
 * prompt after a delay of 1, or else an overview advice message is queued with its upsell type. In
 * every case it clears the home screen's from-save flag.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_LoadCareer_InAction extends c_Transition_Delayed_Action
{
	public final c_Transition_Delayed_LoadCareer_InAction m_Transition_Delayed_LoadCareer_InAction_new(){
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		if(c_GShell.m_GetCurrent("GameScreen").name.compareTo("home")==0 && !c_FTUE.m_Get().p_IsEnabled()){
			if(bb_gamestate.g_player.m_endSeasonState==2){
				bb_gamestate.g_player.p_TryCreateNewSeasonFriendliesMessage();
			}
			else{
				if(bb_gamestate.g_player.p_GetValidUnopenedPacksCount()>0){
					int t_delay=1;
					c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_UNOPENEDPACKS",null,bb_empty.g_emptyString,1,(new CallFuncUnopenedPacks()).init(),t_delay);
				}
				else{
					OverviewController t_overviewController=new OverviewController().newOverviewController();
					t_overviewController.populateTweaks();
					int t_advice=t_overviewController.getAdviceType();
					c_Messages.m_InstantMessage(null,bb_empty.g_emptyString,null,bb_empty.g_emptyString,5,(new c_CallFunc_Overview()).m_CallFunc_Overview_new(t_advice,t_overviewController.getUpsellType(t_advice)),5);
				}
			}
		}
		c_TScreen_Home.m_fromSave=false;
	}
}
