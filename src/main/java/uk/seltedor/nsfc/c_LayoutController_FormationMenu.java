/*
 * Handles card-engine callbacks for the pre-match formation menu. It has no substitution
 * bookkeeping, and every drag and tap is blocked while the auto-pick state outputs nonzero. A swap
 * of two player cards is checked against the prospect rule, applied to the player's squad and the
 * shared layout, and then the subs-left count is refreshed. A combine applies any card to a player
 * through p_ApplyCard. p_SetUp3 must run first, because it stores the layout helper these
 * callbacks use.
 */
package uk.seltedor.nsfc;

class c_LayoutController_FormationMenu implements c_TLayout,c_CardEngineListener{
	IFormationCallback m_formationCallback=null;
	c_LayoutController_FormationCommon m_layoutCommon=null;
	FormationCardController m_cardController=(new FormationCardController()).init();
	public final c_LayoutController_FormationMenu m_LayoutController_FormationMenu_new(){
		return this;
	}
	public final int p_HitGadget(String gadget,String offset){
		m_cardController.hitGadget(gadget,offset);
		return 0;
	}
	public final boolean p_IsNextFixtureHome(){
		c_TFixture f=bb_gamestate.g_player.p_GetNextFixture();
		if(!((f)!=null)){
			return false;
		}
		return (f.p_GetHomeTeamId(null)==bb_gamestate.g_player.m_myclub.m_id);
	}
	@Override
	public final boolean p_OnTap(c_CardSlotData slot){
		if(bb_generated.g_tFormation_AutoPickState.p_Output()!=0.0f){
			return false;
		}
		c_PlayerCard playerCard=bb_std_lang.as(c_PlayerCard.class,slot.p_GetCard());
		// In any nonzero view state, only player cards with selno 10 or below can be tapped; empty
		// or non-player slots are refused.
		if(bb_generated.g_tFormation_ViewState.m_value!=0.0f){
			if((playerCard)!=null){
				if(playerCard.p_GetPlayer().m_selno>10){
					return false;
				}
			}else{
				return false;
			}
		}
		if(!m_cardController.allowTap(slot.p_GetId())){
			return false;
		}
		// An empty shirt string is passed to the profile screen here.
		String curshirt=bb_empty.g_emptyString;
		// In view state 0, a tap on a slot without a player card that passes allowTap returns true
		// without opening anything.
		if((playerCard)!=null){
			ProfilePlayerScreen.setUpScreen(playerCard.p_GetPlayer(),c_TScreen_FormationMenu.m_squad,c_TScreen_FormationMenu.m_ID,null,curshirt,true);
		}
		return true;
	}
	public final void p_SetUp3(IFormationCallback cb,c_LayoutController_FormationCommon pclc){
		m_formationCallback=cb;
		m_layoutCommon=pclc;
		m_cardController.reset();
		p_SetUpNextMatch();
	}
	public final int p_SetUpNextMatch(){
		// The opponent may be null here: the venue is set only when one exists, but the opponent
		// info is sent either way.
		c_TClub opposition=c_TScreen_FormationMenu.m_GetNextOpponent();
		if((opposition)!=null){
			opposition.p_GenerateSquad(true,true);
			c_UIScreen_FormationMenu.m_SetNextMatchLocation(p_IsNextFixtureHome());
		}
		c_UIScreen_FormationMenu.m_SetNextOpponentInfo(opposition);
		return 0;
	}
	@Override
	public final boolean p_OnDrag(c_CardSlotData slot){
		if(bb_generated.g_tFormation_AutoPickState.p_Output()!=0.0f){
			return false;
		}
		if(!m_cardController.allowDragFrom(slot.p_GetId())){
			return false;
		}
		// The controller is checked before the speciality test, so it sees speciality slot ids
		// too.
		if(slot.p_GetId().startsWith("Speciality")){
			return false;
		}
		return true;
	}
	@Override
	public final void p_OnDropEnded(c_CardSlotData dragged){
	}
	@Override
	public final boolean p_OnSwap(c_CardSlotData slot1,c_CardSlotData slot2){
		c_PlayerCard playerA=bb_std_lang.as(c_PlayerCard.class,slot1.p_GetCard());
		c_PlayerCard playerB=bb_std_lang.as(c_PlayerCard.class,slot2.p_GetCard());
		// Any nonzero view state restricts swaps, not just the value 1.
		if(bb_generated.g_tFormation_ViewState.m_value!=0.0f){
			if(!((playerA)!=null) || !((playerB)!=null)){
				return false;
			}
			if(playerA.p_GetPlayer().m_selno>10 || playerB.p_GetPlayer().m_selno>10){
				return false;
			}
		}
		// Both slots are marked as changed even if the swap is then refused.
		slot1.p_MarkChanged();
		slot2.p_MarkChanged();
		if((playerA)!=null && (playerB)!=null){
			// Checked only when both slots hold player cards; moves with a single card fall
			// through to the invalid-swap print.
			if(!m_cardController.allowDragTo(slot1.p_GetId())){
				return false;
			}
			if(slot1.p_GetFilter().indexOf(c_CardFilters.m_SPECIALITY)!=-1){
				m_layoutCommon.p_MovePlayerToSpeciality(playerB,slot1);
				return false;
			}
			// The same youth rule applies: a prospect may only trade places with a selno of 18 or
			// more.
			if(playerA.p_GetPlayer().m_prospect==1 && playerB.p_GetPlayer().m_selno<18){
				c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_YOUTHPLAYERSELECTED",new String[]{"$name",playerA.p_GetPlayer().p_GetName3(true,false)}),null,bb_empty.g_emptyString,1,null,0);
				return false;
			}
			if(playerB.p_GetPlayer().m_prospect==1 && playerA.p_GetPlayer().m_selno<18){
				c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_YOUTHPLAYERSELECTED",new String[]{"$name",playerB.p_GetPlayer().p_GetName3(true,false)}),null,bb_empty.g_emptyString,1,null,0);
				return false;
			}
			// The event is posted before the squad and layout swap are applied.
			Post.send("formationmenu.playersSwapped",bb_empty.g_emptyString);
			bb_gamestate.g_player.p_SwapPlayers(playerA,playerB);
			m_layoutCommon.p_SwapPlayers(playerA,playerB);
			c_TScreen_FormationMenu.m_UpdateSubsLeft();
			return true;
		}else{
			bb_std_lang.print(">>> Invalid swap: Not valid slots");
		}
		return false;
	}
	@Override
	public final boolean p_OnCombine(c_CardSlotData slot1,c_CardSlotData slot2){
		boolean result=false;
		c_PlayerCard playerCard=bb_std_lang.as(c_PlayerCard.class,slot1.p_GetCard());
		if((playerCard)!=null){
			if(!m_cardController.allowCombine(slot1.p_GetId())){
				return false;
			}
			// slot1 is marked as changed whether or not the card applies. On success the team
			// tweaks and upsell type are updated and an event is posted.
			result=bb_gamestate.g_player.p_ApplyCard(playerCard,slot2.p_GetCard(),slot1.p_GetId());
			slot1.p_MarkChanged();
			if(result){
				bb_gamestate.g_player.m_tweaks.p_UpdateTeamTweaks2(false);
				c_TScreen_FormationMenu.m_UpdateUpsellType();
				Post.send("formationmenu.cardApplied",bb_empty.g_emptyString);
			}
		}
		return result;
	}
	@Override
	public final boolean p_CheckSwitchable(c_CardSlotData a,c_CardSlotData b){
		return true;
	}
	@Override
	public final boolean p_CheckCombinable(c_CardSlotData a,c_CardSlotData b){
		return true;
	}
}
