/*
 * After a relocation, posts a news item about the new country for the player's club. It then sends
 * an instant prestige message from the player's character of type 3.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_Relocate_InAction extends c_Transition_Delayed_Action
{
	public final c_Transition_Delayed_Relocate_InAction m_Transition_Delayed_Relocate_InAction_new()
	{
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		String sText = bb_class_message.g_ParseNews( "MSGINSTANT_REPORTER_NEWS_NEWCOUNTRY",bb_gamestate.g_player.m_myclub,null,0,0,null );
		c_Messages.m_CreateNews( sText,null,0,0,0 );
		// Reuses sText; the first parsed text has already been handed to m_CreateNews.
		sText = bb_class_message.g_ParseNews( "MSGINSTANT_REPORTER_PRESTIGE",bb_gamestate.g_player.m_myclub,null,0,0,null );
		c_Messages.m_InstantMessage( bb_gamestate.g_player.p_GetCharacterByType( 3 ),sText,null,bb_empty.g_emptyString,3,null,0 );
	}
}
