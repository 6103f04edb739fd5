/*
 * Shows one or more cards in the "NewCard" shell overlay and records what should happen when it
 * closes. m_ShowCards fills the card slots, shows the shell, disables drag-and-drop and stores a
 * return target, an exit message and a feel-good reason in static fields. m_OnButtonClose reads
 * these fields: it either queues the message, or makes the feel-good request and routes to the
 * board targets or staff screen.
 */
package uk.seltedor.nsfc;

class c_TScreen_NewCard
{
	static c_Messages m_instantMsgOnExit=null;
	static String m_returnTo;
	static int m_instantFeelGoodReasonOnExit=0;
	
	static String m_s_btn_CloseStart;
	static String m_s_btn_Close;
	
	public static boolean m_IsActive(){
		// True only when the shell's visible flag is 1 and its stack holds at least one entry.
		return (c_GShell.m_Get("NewCard").settings.m_Visible==1 && c_GShell.m_Get("NewCard").stack.p_Length2()>0);
	}
	public static void m_ShowCards(c_Card[] t_cards,String t_title,String t_returnto,c_Messages t_msgOnExit,int t_feelGoodReasonOnExit){
		int t_count=bb_std_lang.length(t_cards);
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			// Slot names are one-based: three cards fill NewCard1, NewCard2 and NewCard3.
			c_GameCards.get().setCard3("NewCard"+String.valueOf(t_i+1),t_cards[t_i],"NewCard",false);
		}
		c_UIScreen_NewCard.m_SetCardCount(t_count);
		c_GShell.m_SetActive("NewCard","newcard",false,true);
		c_GShell.m_SetVisible("NewCard",true);
		c_CardEngine.m_Get().p_DisableDragAndDrop("newcard");
		// An empty return target falls back to the name of the shell that is current in
		// "GameScreen" at show time.
		if(t_returnto.compareTo(bb_empty.g_emptyString)==0){
			t_returnto=c_GShell.m_GetCurrent("GameScreen").name;
		}
		m_returnTo=t_returnto;
		m_instantMsgOnExit=t_msgOnExit;
		m_instantFeelGoodReasonOnExit=t_feelGoodReasonOnExit;
		c_UIScreen_NewCard.m_SetTitle(t_title);
	}
	public static void m_ShowCard(c_Card t_c,String t_title,String t_returnto,c_Messages t_msgOnExit){
		m_ShowCards(new c_Card[]{t_c},t_title,t_returnto,t_msgOnExit,0);
	}
	public static void m_OnButtonClose(boolean t_force){
		c_GShell.m_ClearShell("NewCard");
		c_GShell.m_SetVisible("NewCard",false);
		// With a pending message and no force, routing is handed to the message callback along
		// with m_returnTo, and the feel-good request is skipped in this branch.
		if(!t_force && (m_instantMsgOnExit)!=null){
			c_TScreen_Message.m_QueueMessage2(m_instantMsgOnExit,1,new CallFuncExitNewCard().init(m_returnTo),1);
			m_instantMsgOnExit=null;
		}else{
			if(m_instantFeelGoodReasonOnExit!=0){
				c_FeelGood.m_RequestRateDirect(m_instantFeelGoodReasonOnExit);
				m_instantFeelGoodReasonOnExit=0;
			}
			// Only the board targets id and "staff" lead to a continue action; any other target
			// just closes the overlay.
			if(m_returnTo.compareTo(TScreen_BoardTargets.ID)==0){
				TScreen_BoardTargets.onButtonContinue();
			}else if(m_returnTo.compareTo("staff")==0){
				c_TScreen_Staff.m_OnButtonContinue();
			}
		}
	}
	public static void m_OnButtonCloseStart(){
	}
	public static int m_HitGadget(String t_name,String t_param){
		if(t_name.compareTo(m_s_btn_CloseStart)==0){
			m_OnButtonCloseStart();
		}else if(t_name.compareTo(m_s_btn_Close)==0){
			m_OnButtonClose(false);
		}
		return 0;
	}
}
