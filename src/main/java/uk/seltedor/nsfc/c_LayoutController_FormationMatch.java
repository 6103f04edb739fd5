/*
 * Handles card-engine callbacks for the in-match formation screen: each drag, swap, tap or combine
 * is checked against the match state, a per-slot card controller and substitution rules before the
 * match team and the shared layout are changed. p_SetUp3 stores the shared layout helper that
 * swaps and taps use, so it must run before them. For a swap between two player cards,
 * p_CanSwapMatchPlayers applies the substitution rules. The match team and layout are then
 * swapped, a pending sub is pushed onto or removed from FormationMatchScreen's working stack, and
 * the subs-left count is refreshed.
 */
package uk.seltedor.nsfc;

class c_LayoutController_FormationMatch implements c_TLayout,c_CardEngineListener{
	IFormationCallback m_formationCallback=null;
	c_LayoutController_FormationCommon m_layoutCommon=null;
	/**
	 * Built eagerly and reset in p_SetUp3; it decides by slot id whether a slot may be dragged
	 * from, dropped on, tapped or combined.
	 */
	FormationCardController m_cardController=(new FormationCardController()).init();
	public final c_LayoutController_FormationMatch m_LayoutController_FormationMatch_new(){
		return this;
	}
	/**
	 * Forwards the gadget hit to the card controller and always returns 0.
	 */
	public final int p_HitGadget(String gadget,String offset){
		m_cardController.hitGadget(gadget,offset);
		return 0;
	}
	/**
	 * Returns false when there is no next fixture, otherwise whether the home team id equals the
	 * player's club id.
	 */
	public final boolean p_IsNextFixtureHome(){
		c_TFixture f=bb_gamestate.g_player.p_GetNextFixture();
		if(!((f)!=null)){
			return false;
		}
		return (f.p_GetHomeTeamId(null)==bb_gamestate.g_player.m_myclub.m_id);
	}
	/**
	 * Returns 1 when the swap is allowed, 0 otherwise. Each rule splits players by selno, 10 or
	 * below versus above 10, and several refusals are lifted only when the swap would reverse a
	 * pending sub.
	 */
	public final int p_CanSwapMatchPlayers(c_TMatchTeam t,c_Person_Player p1,c_Person_Player p2){
		c_TMatchPlayer mp1=t.p_GetPlayerById2(p1.m_id);
		c_TMatchPlayer mp2=t.p_GetPlayerById2(p2.m_id);
		// Set only when one player is subbed off and the working stack holds a sub pairing the
		// two, checked with the subbed-off player's id first.
		boolean subEitherWay=false;
		if(mp1.m_subbedoff>0){
			subEitherWay=FormationMatchScreen.workingSubbedStack.p_SubExists(mp1.m_pp.m_id,mp2.m_pp.m_id);
		}else{
			if(mp2.m_subbedoff>0){
				subEitherWay=FormationMatchScreen.workingSubbedStack.p_SubExists(mp2.m_pp.m_id,mp1.m_pp.m_id);
			}
		}
		// With no subs left, any swap touching a selno above 10 fires the over-subs trigger and is
		// refused, unless it reverses a pending sub.
		if(FormationMatchScreen.getSubsLeft()==0){
			if(mp1.m_pp.m_selno>10 || mp2.m_pp.m_selno>10){
				if(!subEitherWay){
					c_UIScreen_FormationMatch.m_TriggerOverSubsAttempt();
					return 0;
				}
			}
		}
		// A prospect may only trade places with a selno of 18 or more; for example, a prospect
		// against selno 12 shows the assistant message and is refused.
		if(mp1.m_pp.m_prospect==1 && mp2.m_pp.m_selno<18){
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_YOUTHPLAYERSELECTED",new String[]{"$name",mp1.m_pp.p_GetName3(true,false)}),null,bb_empty.g_emptyString,1,null,0);
			return 0;
		}
		if(mp2.m_pp.m_prospect==1 && mp1.m_pp.m_selno<18){
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_YOUTHPLAYERSELECTED",new String[]{"$name",mp2.m_pp.p_GetName3(true,false)}),null,bb_empty.g_emptyString,1,null,0);
			return 0;
		}
		// A subbed-off player can move only by reversing the pending sub.
		if(mp1.m_subbedoff>0 || mp2.m_subbedoff>0){
			if(!subEitherWay){
				return 0;
			}
		}
		// A player subbed on whose backup value is not positive cannot go to a selno above 10
		// unless the swap reverses a pending sub.
		if(mp1.m_subbedon>0 && mp1.m_subbedon_backup<=0){
			if(mp2.m_pp.m_selno>10){
				if(!subEitherWay){
					return 0;
				}
			}
		}
		if(mp2.m_subbedon>0 && mp2.m_subbedon_backup<=0){
			if(mp1.m_pp.m_selno>10){
				if(!subEitherWay){
					return 0;
				}
			}
		}
		// If either player has more than one yellow card, no swap involving a selno above 10 is
		// allowed.
		if((mp1.m_yellowcard>1 || mp2.m_yellowcard>1) && (p1.m_selno>10 || p2.m_selno>10)){
			return 0;
		}
		// Banned or injured players above 10 cannot be brought into selno 10 or below.
		if(mp1.m_pp.m_ban>0 && (mp1.m_pp.m_selno>10 && mp2.m_pp.m_selno<11)){
			return 0;
		}
		if(mp2.m_pp.m_ban>0 && (mp2.m_pp.m_selno>10 && mp1.m_pp.m_selno<11)){
			return 0;
		}
		if(mp1.m_pp.m_injured>0 && (mp1.m_pp.m_selno>10 && mp2.m_pp.m_selno<11)){
			return 0;
		}
		if(mp2.m_pp.m_injured>0 && (mp2.m_pp.m_selno>10 && mp1.m_pp.m_selno<11)){
			return 0;
		}
		// Two players both above 10 cannot be swapped here.
		if(mp1.m_pp.m_selno>10 && mp2.m_pp.m_selno>10){
			return 0;
		}
		return 1;
	}
	/**
	 * Generates the opponent's squad, then sends the venue and opponent info to the match UI.
	 */
	public final int p_SetUpNextMatch(){
		c_TClub opposition=bb_gamestate.g_player.p_GetNextOppositionClub();
		opposition.p_GenerateSquad(true,true);
		c_UIScreen_FormationMatch.m_SetNextMatchLocation(p_IsNextFixtureHome());
		c_UIScreen_FormationMatch.m_SetNextOpponentInfo(opposition);
		return 0;
	}
	/**
	 * Stores the callback and shared layout, clears the controller's per-slot state and prepares
	 * the next match.
	 */
	public final void p_SetUp3(IFormationCallback cb,c_LayoutController_FormationCommon pclc){
		m_formationCallback=cb;
		m_layoutCommon=pclc;
		m_cardController.reset();
		p_SetUpNextMatch();
	}
	@Override
	public final boolean p_OnDrag(c_CardSlotData slot){
		// Speciality slots never start a drag.
		if(slot.p_GetId().startsWith("Speciality")){
			return false;
		}
		// While c_TMatch.m_matchstate is nonzero, reserve slots are locked.
		if(c_TMatch.m_matchstate!=0){
			if(slot.p_GetFilter().indexOf(c_CardFilters.m_RESERVE)!=-1){
				bb_std_lang.print("Can't drag Reserve players before the match");
				return false;
			}
		}
		if(!m_cardController.allowDragFrom(slot.p_GetId())){
			return false;
		}
		// Team-talk and NRG cards can be dragged only when their area's enabled value is nonzero.
		// Starting a team-talk drag sets a dragging flag, which p_OnDropEnded clears.
		if(slot.p_GetFilter().indexOf("MATCHCARD")!=-1){
			if(slot.p_GetFilter().indexOf("TEAMTALKCARD")!=-1){
				if(c_UIScreen_Match.m_GetTeamTalkAreaEnabled()==0.0f){
					return false;
				}
				c_UIScreen_Match.m_SetDraggingTeamTalkCard(true);
			}else{
				if(slot.p_GetFilter().indexOf("NRGCARD")!=-1){
					if(c_UIScreen_Match.m_GetNRGCardsAreaEnabled()==0.0f){
						return false;
					}
				}
			}
		}
		return true;
	}
	@Override
	public final void p_OnDropEnded(c_CardSlotData dragged){
		c_UIScreen_Match.m_SetDraggingTeamTalkCard(false);
	}
	@Override
	public final boolean p_OnSwap(c_CardSlotData slot1,c_CardSlotData slot2){
		c_PlayerCard playerA=bb_std_lang.as(c_PlayerCard.class,slot1.p_GetCard());
		c_PlayerCard playerB=bb_std_lang.as(c_PlayerCard.class,slot2.p_GetCard());
		// In view state 1, only two player cards whose selno values are both 10 or below can swap.
		if(bb_generated.g_tFormation_ViewState.m_value==1.0f){
			if(!((playerA)!=null) || !((playerB)!=null)){
				return false;
			}
			if(playerA.p_GetPlayer().m_selno>10 || playerB.p_GetPlayer().m_selno>10){
				return false;
			}
		}
		if(c_TMatch.m_matchstate!=0){
			if(slot1.p_GetFilter().indexOf(c_CardFilters.m_RESERVE)!=-1 || slot2.p_GetFilter().indexOf(c_CardFilters.m_RESERVE)!=-1){
				bb_std_lang.print(">>> Invalid swap: Reserve players can not be used during a match");
				return false;
			}
		}
		// The controller is asked about the target slot1 only.
		if(!m_cardController.allowDragTo(slot1.p_GetId())){
			return false;
		}
		// Both slots are marked as changed before the remaining checks, so a swap refused later
		// still marks them.
		slot1.p_MarkChanged();
		slot2.p_MarkChanged();
		if((playerA)!=null && (playerB)!=null){
			int canSwap=p_CanSwapMatchPlayers(FormationMatchScreen.matchTeam,playerA.p_GetPlayer(),playerB.p_GetPlayer());
			if(!((canSwap)!=0)){
				return false;
			}
			// Dropping onto a speciality slot assigns playerB there instead of swapping and
			// reports false.
			if(slot1.p_GetFilter().indexOf(c_CardFilters.m_SPECIALITY)!=-1){
				m_layoutCommon.p_MovePlayerToSpeciality(playerB,slot1);
				return false;
			}
			int p1Id=playerA.p_GetPlayer().m_id;
			int p2Id=playerB.p_GetPlayer().m_id;
			c_TMatchTeam team=c_TMatchTeam.m_GetTeam(true);
			c_TMatchPlayer mp1=team.p_GetPlayerById2(p1Id);
			c_TMatchPlayer mp2=team.p_GetPlayerById2(p2Id);
			team.p_SwapPlayers2(mp1,mp2,false);
			m_layoutCommon.p_SwapPlayers(playerA,playerB);
			Post.send("formationmatch.playersSwapped",bb_empty.g_emptyString);
			bb_data_sounds.g_PostSound(c_AudioData_Cards.m_SWAP);
			// This reads selno after the swap. The player at 10 or below supplies the A values and
			// backupId; the other supplies the B values and onSubId.
			if(mp1.m_pp.m_selno>10 || mp2.m_pp.m_selno>10){
				int selnoA=0;
				String namesA="";
				int selnoB=0;
				String namesB="";
				int backupId=0;
				int onSubId=0;
				if(mp1.m_pp.m_selno<11){
					selnoA=mp1.m_pp.m_selno;
					namesA=mp1.m_pp.p_GetLastName(true);
					selnoB=mp2.m_pp.m_selno;
					namesB=mp2.m_pp.p_GetLastName(true);
					backupId=p1Id;
					onSubId=p2Id;
				}else{
					selnoA=mp2.m_pp.m_selno;
					namesA=mp2.m_pp.p_GetLastName(true);
					selnoB=mp1.m_pp.m_selno;
					namesB=mp1.m_pp.p_GetLastName(true);
					backupId=p2Id;
					onSubId=p1Id;
				}
				// A swap that matches an existing pending sub undoes it; otherwise a new sub is recorded
				boolean madeSub=!FormationMatchScreen.workingSubbedStack.p_SubExists(backupId,onSubId);
				boolean removedSub=!madeSub;
				if(madeSub){
					// The new pending sub stores both ids, both last names and selnoB. Its marker
					// is shown only while matchstate is nonzero.
					FormationMatchSubbedData subData=(new FormationMatchSubbedData()).init(onSubId,backupId,namesB,namesA,selnoB);
					FormationMatchScreen.workingSubbedStack.push(subData);
					if(c_TMatch.m_matchstate!=0){
						c_UIScreen_FormationMatch.m_ShowSubbedMadeMarker(subData);
					}
				}else{
					if(removedSub){
						// Undoing a sub restores flags from their backups. The player now at 10 or
						// below gets its subbedoff back, and its subbedon only if its backup selno
						// was 10 or below. The other player gets its subbedon back, and its
						// subbedoff only if its backup selno was above 10.
						if(mp1.m_pp.m_selno<11){
							mp1.m_subbedoff=mp1.m_subbedoff_backup;
							if(mp1.m_pp.m_selno_backup<11){
								mp1.m_subbedon=mp1.m_subbedon_backup;
							}
							mp2.m_subbedon=mp2.m_subbedon_backup;
							if(mp2.m_pp.m_selno_backup>10){
								mp2.m_subbedoff=mp2.m_subbedoff_backup;
							}
						}else{
							mp2.m_subbedoff=mp2.m_subbedoff_backup;
							if(mp2.m_pp.m_selno_backup<11){
								mp2.m_subbedon=mp2.m_subbedon_backup;
							}
							mp1.m_subbedon=mp1.m_subbedon_backup;
							if(mp1.m_pp.m_selno_backup>10){
								mp1.m_subbedoff=mp1.m_subbedoff_backup;
							}
						}
						FormationMatchScreen.workingSubbedStack.p_RemoveSub(onSubId,backupId);
						if(c_TMatch.m_matchstate!=0){
							// The marker index is selnoB minus 10, so selno 12 gives 2.
							c_UIScreen_FormationMatch.m_ShowSubbedNotMadeMarker(selnoB-10);
						}
					}
				}
			}
			// Runs after every accepted player-to-player swap, whether or not a sub changed.
			FormationMatchScreen.updateSubsLeft();
			return true;
		}else{
			// Only slot2 holds a player card, so playerB moves into slot1 instead of swapping.
			if((playerB)!=null){
				if(slot2.p_GetFilter().indexOf(c_CardFilters.m_STARTER)!=-1 && slot1.p_GetFilter().indexOf(c_CardFilters.m_STARTER)!=-1){
					// Integer.parseInt throws if the attribute is not numeric. A selno of 0 is
					// refused because moving that player out would leave the keeper slot empty.
					int keeperSelNo=Integer.parseInt(slot2.p_GetAttribute(FormationGlobal.SLOTATT_SELNO).trim());
					if(keeperSelNo==0){
						bb_std_lang.print(">>> Invalid swap: Keeper slot can't be empty");
						return false;
					}
					m_layoutCommon.p_MovePlayerInFormation(playerB,slot2,slot1);
					return true;
				}else{
					// Moves between substitute and reserve slots work in either direction.
					if(slot2.p_GetFilter().indexOf(c_CardFilters.m_SUBSTITUTE)!=-1 && slot1.p_GetFilter().indexOf(c_CardFilters.m_RESERVE)!=-1){
						m_layoutCommon.p_MovePlayerToReserves(playerB,slot1);
						return true;
					}else{
						if(slot2.p_GetFilter().indexOf(c_CardFilters.m_RESERVE)!=-1 && slot1.p_GetFilter().indexOf(c_CardFilters.m_SUBSTITUTE)!=-1){
							m_layoutCommon.p_MovePlayerToSubstitutes(playerB,slot1);
							return true;
						}else{
							if(slot1.p_GetFilter().indexOf(c_CardFilters.m_SPECIALITY)!=-1){
								m_layoutCommon.p_MovePlayerToSpeciality(playerB,slot1);
								return false;
							}
						}
					}
				}
			}
		}
		// Reached by any slot combination not handled above.
		bb_std_lang.print(">>> Invalid swap: Not valid slots");
		return false;
	}
	@Override
	public final boolean p_OnTap(c_CardSlotData slot){
		// Taps on empty slots or on slots holding non-player cards are ignored.
		c_PlayerCard card=bb_std_lang.as(c_PlayerCard.class,slot.p_GetCard());
		if(!((card)!=null)){
			return false;
		}
		c_Person_Player person=card.p_GetPlayer();
		// In any nonzero view state, only players with selno 10 or below open a profile.
		if(bb_generated.g_tFormation_ViewState.m_value!=0.0f){
			if(person.m_selno>10){
				return false;
			}
		}
		if(!m_cardController.allowTap(slot.p_GetId())){
			return false;
		}
		ProfilePlayerScreen.setUpScreen(person,FormationMatchScreen.squad,FormationMatchScreen.id,null,m_layoutCommon.m_shirtcol,true);
		return true;
	}
	@Override
	public final boolean p_OnCombine(c_CardSlotData slot1,c_CardSlotData slot2){
		// The controller is asked before either card is read.
		if(!m_cardController.allowCombine(slot1.p_GetId())){
			return false;
		}
		c_PlayerCard playerCard=bb_std_lang.as(c_PlayerCard.class,slot1.p_GetCard());
		c_ManagerCard managerCard=bb_std_lang.as(c_ManagerCard.class,slot2.p_GetCard());
		if(((playerCard)!=null) && playerCard.m_pplayer!=null){
			// Only manager card type 105 is applied. On success the NRG area and tweaks are
			// refreshed and an emitter is spawned at the dragged gel's position. The method always
			// reports false.
			if(managerCard.m_cardtype==105){
				if(bb_gamestate.g_player.p_ApplyCardToPlayer(playerCard.m_pplayer,managerCard,slot1.p_GetId())){
					c_TScreen_Match.m_UpdateNRGCardsArea();
					bb_gamestate.g_player.m_tweaks.p_UpdateCardTweaks();
					bb_gamestate.g_player.m_tweaks.p_UpdateTeamTweaks2(false);
					c_Gel dropped=c_CardEngine.m_Get().p_GetDraggable();
					if((dropped)!=null){
						c_TScreen_CommonUI.m_SpawnCardUsedEmitter(dropped.m_trans.m_x,dropped.m_trans.m_y);
					}
				}
			}
		}
		return false;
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
