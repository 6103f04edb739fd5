/*
 * Handles the negotiation screen's buttons around a shared c_NegotiationController. Start tells
 * the controller to begin; Back stops it, may drop a prospect player after repeated failed
 * contract attempts, returns from the screen and marks the previous face card slot as changed.
 * Every gadget hit is also passed on to the controller, even after Start or Back has run.
 */
package uk.seltedor.nsfc;

class c_TScreen_Negotiate
{
	static c_Person m_person;
	static String m_prevFaceSlotId;
	static c_NegotiationController m_negotiation;
	
	static String m_s_btn_Start;
	static String m_s_btn_Back;
	
	public static int m_OnButtonStart(){
		m_negotiation.p_Start();
		return 0;
	}
	public static int m_OnButtonBack(){
		m_negotiation.p_Stop();
		// Removal happens only for a player whose prospect value is 2 or 3 and whose contract
		// attempt count is exactly 3. That player is taken out of the squad, a quick save is
		// queued, and the assistant sends a breakdown message.
		if(bb_std_lang.as(c_Person_Player.class,m_person)!=null){
			if(bb_std_lang.as(c_Person_Player.class,m_person).m_prospect==2 || bb_std_lang.as(c_Person_Player.class,m_person).m_prospect==3){
				if(m_person.m_contractattemptcount==3){
					bb_gamestate.g_player.m_list_squad.p_Remove6(bb_std_lang.as(c_Person_Player.class,m_person));
					bb_gamestate.g_player.p_QueueQuickSave(true);
					String t_msgstr=c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_NEGOTIATIONBREAKDOWN",new String[]{"$playername",m_person.m_lname});
					c_Messages.m_InstantMessage(bb_gamestate.g_assistant,t_msgstr,null,bb_empty.g_emptyString,1,null,0);
				}
			}
		}
		c_TScreen.m_SetActive(bb_empty.g_emptyString,bb_empty.g_emptyString,false,1,null);
		// The slot refresh is skipped when no previous face slot id was stored (empty string).
		if(m_prevFaceSlotId.compareTo(bb_empty.g_emptyString)!=0){
			c_CardEngine.m_Get().p_GetSlot(m_prevFaceSlotId).p_MarkChanged();
		}
		return 0;
	}
	public static int m_HitGadget(String t_name,String t_param){
		if(t_name.compareTo(m_s_btn_Start)==0){
			m_OnButtonStart();
		}else if(t_name.compareTo(m_s_btn_Back)==0){
			m_OnButtonBack();
		}
		// Called for every hit, including Start and Back, with the screen id "negotiate" as
		// context.
		if(m_negotiation!=null){
			m_negotiation.p_HitGadget2(t_name,t_param,"negotiate");
		}
		return 0;
	}
}
