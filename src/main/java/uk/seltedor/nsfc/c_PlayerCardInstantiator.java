/*
 * Builds the on-screen gadgets for player cards. p_Instantiate chooses a disposable gadget from
 * the current screen using the player's position, card colour and HD flag. It then fills that
 * gadget through setPersonFace, p_SetPlayerDetails, p_SetPersonDetails and p_SetSpecialStates, in
 * that order. p_InstantiateStoreInfo builds a separate store summary from the PlayerCardStoreInfo
 * template. Details are written either as variables on a DetailsParent sub-gadget or as
 * sub-gadgets that are shown or hidden, each named by a fixed string.
 */
package uk.seltedor.nsfc;

class c_PlayerCardInstantiator extends c_PersonCardInstantiator{
	public c_PlayerCardInstantiator() {}
	public final c_PlayerCardInstantiator m_PlayerCardInstantiator_new(){
		super.m_PersonCardInstantiator_new();
		return this;
	}
	static String m_TYPE_GOALIE;
	static String m_TYPE_DEFENDER;
	static String m_TYPE_MIDFIELDER;
	static String m_TYPE_ATTACKER;
	static String m_REF_PLAYERCARD;
	static String m_STATE_BANNED;
	static String m_STATE_INJURED;
	static String m_STATE_YELLOWRED;
	static String m_STATE_YELLOW;
	static String m_STATE_RED;
	public c_GGadget p_Instantiate(c_CardSlotData t_slotData,boolean t_hd){
		c_PlayerCard t_cardData=bb_std_lang.as(c_PlayerCard.class,t_slotData.p_GetCard());
		c_Person_Player t_player=t_cardData.p_GetPlayer();
		String t_position=bb_empty.g_emptyString;
		String t_colour=t_player.p_GetCardColourRef();
		String t_size=bb_empty.g_emptyString;
		// Positions 0 to 3 map to the goalie, defender, midfielder and attacker type strings. Any
		// other value leaves the position part empty in both references.
		if(t_player.m_position==0){
			t_position=m_TYPE_GOALIE;
		}else{
			if(t_player.m_position==1){
				t_position=m_TYPE_DEFENDER;
			}else{
				if(t_player.m_position==2){
					t_position=m_TYPE_MIDFIELDER;
				}else{
					if(t_player.m_position==3){
						t_position=m_TYPE_ATTACKER;
					}
				}
			}
		}
		if(t_hd){
			t_size=c_CardInstantiator.m_HD_CARD;
		}else{
			t_size=c_CardInstantiator.m_SD_CARD;
		}
		c_GScreen t_shellClass=c_GShell.m_GetCurrent(t_slotData.p_GetShell());
		// The template reference includes the slot id, but the shell reference joins only the type
		// strings. Cards with the same position, colour and size therefore share a shell
		// reference.
		String t_ref="M_PlayerCardTemplate:("+t_slotData.p_GetId()+","+t_position+","+t_colour+","+t_size+")";
		String t_shellRef=m_REF_PLAYERCARD+t_position+t_colour+t_size;
		c_GGadget t_g=c_GGadget.m_ManufactureDisposable(t_shellClass,t_ref,t_shellRef);
		this.setPersonFace(t_g,(c_Person)(t_player),t_cardData.p_GetShirtColour());
		p_SetPlayerDetails(t_g,t_player);
		p_SetPersonDetails(t_g,(c_Person)(t_player));
		p_SetSpecialStates(t_g,t_player);
		return t_g;
	}
	public final c_GGadget p_InstantiateBack(c_CardSlotData t_slotData){
		// Reports an error and returns null every time.
		bb_std_lang.error("Instantiate Back not set up for Player Cards");
		return null;
	}
	public final c_GGadget p_InstantiateStoreInfo(c_CardSlotData t_slotData,boolean t_guaranteed){
		c_PlayerCard t_cardData=bb_std_lang.as(c_PlayerCard.class,t_slotData.p_GetCard());
		c_Person_Player t_player=t_cardData.p_GetPlayer();
		String t_shellClass=t_slotData.p_GetShell();
		c_GTemplate t_t=c_GTemplate.createDisposable2(t_shellClass,"PlayerCardStoreInfo",0,0);
		c_GGadget t_g=t_t.p_CloneDisposable();
		c_GGadget t_gSub=t_g.p_CreateDisposableSubGadget("StarRatingImage",0,0);
		t_gSub.p_SetElementImage(0,"Card_Star"+String.valueOf(t_player.p_GetCardColourId()));
		t_gSub=t_g.p_CreateDisposableSubGadget("StarRating",0,0);
		// Shows the minimum skill for the rating followed by a plus, so 70 becomes "70+".
		t_gSub.p_SetText(c_TextLTR.m_LTR(String.valueOf(t_player.p_GetMinimumSkillForRating())+"+"));
		// A player with position -1 gets no role container.
		if(t_player.m_position!=-1){
			c_GGadget t_gSubRole=t_g.p_CreateDisposableSubGadget("RoleContainer",0,0);
			t_gSub=t_gSubRole.p_CreateDisposableSubGadget("Role",0,0);
			t_gSub.p_SetText(t_player.p_GetStringPositionCombined(bb_empty.g_emptyString,bb_empty.g_emptyString));
			t_gSub=t_gSubRole.p_CreateDisposableSubGadget("RoleStrip",0,0);
			t_gSub.p_SetElementColour(0,t_player.p_GetColourPosition());
			t_gSubRole.p_Show();
		}
		return t_g;
	}
	public final void p_SetPersonDetails(c_GGadget t_g,c_Person t_person){
		// The base class fills its details first. The rest applies only when the person is a
		// player.
		super.p_SetPersonDetails(t_g,t_person);
		c_Person_Player t_player=bb_std_lang.as(c_Person_Player.class,t_person);
		if(t_player==null){
			return;
		}
		c_GGadget t_gDetails=t_g.p_CreateDisposableSubGadget("DetailsParent",0,0);
		t_gDetails.p_Var("injured").p_Set18(t_player.m_injured);
		// Prospect 1 sets youth and prospect 2 sets scouted. Any other value clears both.
		t_gDetails.p_Var("youth").p_Set18(t_player.m_prospect==1?1:0);
		t_gDetails.p_Var("scouted").p_Set18(t_player.m_prospect==2?1:0);
		t_gDetails.p_Var("raw").p_Set18(t_player.p_IsRaw()?1:0);
		t_gDetails.p_Var("rookie").p_Set18(t_player.p_IsRookie()?1:0);
		t_gDetails.p_Var("retiring").p_Set18(t_player.p_Retiring()?1:0);
		t_gDetails.p_Var("transferOffer").p_Set18(t_player.m_transferbid!=null?1:0);
		t_gDetails.p_Var("selectionnumber").p_Set18(t_player.m_selno);
		t_gDetails.p_Var("banned").p_Set18(t_player.m_ban);
		// During a match, a player on a single yellow is not shown as banned
		if(t_player.m_ban>0 && bb_generated.g_tMatch_InProgress.p_Output()!=0.0f){
			c_TMatchTeam t_thisTeam=c_TMatchTeam.m_GetTeam(true);
			if(t_thisTeam!=null){
				c_TMatchPlayer t_tplayer=t_thisTeam.p_GetPlayerById2(t_player.m_id);
				if(t_tplayer!=null && t_tplayer.m_yellowcard==1){
					t_gDetails.p_Var("banned").p_Set18(0);
				}
			}
		}
		if(bb_gamestate.g_player.p_CanShowTraitForPlayer(t_player)){
			t_gDetails.p_Var("trait").p_Set18(t_player.p_GetTraitType(true));
		}else{
			t_gDetails.p_Var("trait").p_Set18(0);
		}
		// A player who is neither injured nor banned gets a rating from p_CardRating2(true, false)
		// and an out-of-position flag. An injured or banned player gets p_CardRating2(false,
		// false) and never shows the flag.
		if(t_player.m_injured==0 && t_player.m_ban==0){
			t_g.p_CreateDisposableSubGadget("StarRating",0,0).p_SetText(c_TextLTR.m_LTR2(t_player.p_CardRating2(true,false)));
			t_gDetails.p_Var("outOfPosition").p_Set18(t_player.p_GetPositionWarning2()==0?0:1);
		}else{
			t_g.p_CreateDisposableSubGadget("StarRating",0,0).p_SetText(c_TextLTR.m_LTR2(t_player.p_CardRating2(false,false)));
			t_gDetails.p_Var("outOfPosition").p_Set18(0);
		}
		// lowEnergy is always cleared here.
		t_gDetails.p_Var("lowEnergy").p_Set18(0);
		// The tackling boost shows when either a midfield general or a commander is found in the
		// team.
		if(t_player.p_MidfieldGeneralInTeam()==null && t_player.p_CommanderInTeam()==null){
			t_g.p_CreateDisposableSubGadget("TacklingBoost",0,0).p_Hide();
		}else{
			t_g.p_CreateDisposableSubGadget("TacklingBoost",0,0).p_Show();
		}
	}
	public final void p_SetPlayerDetails(c_GGadget t_g,c_Person_Player t_person){
		c_GGadget t_gPlayer=t_g.p_CreateDisposableSubGadget("Role",0,0);
		t_gPlayer.p_SetText(t_person.p_GetStringPositionCombined(bb_empty.g_emptyString,bb_empty.g_emptyString));
		t_gPlayer=t_g.p_CreateDisposableSubGadget("Role",0,0);
		t_gPlayer.p_SetElementColour(0,t_person.p_GetColourPosition());
		t_gPlayer=t_g.p_CreateDisposableSubGadget("RoleStrip",0,0);
		t_gPlayer.p_SetElementColour(0,t_person.p_GetColourPosition());
		// The Trait gadget is only ever shown here, never hidden.
		if((bb_gamestate.g_player.p_CanShowTraitForPlayer(t_person)) && t_person.p_GetTrait(true)>0){
			t_gPlayer=t_g.p_CreateDisposableSubGadget("Trait",0,0);
			t_gPlayer.p_Show();
		}
		t_gPlayer=t_g.p_CreateDisposableSubGadget("Stamina",0,0);
		t_gPlayer.p_Var("stamina").p_Set9(t_person.p_GetStamina());
	}
	/**
	 * Injury is marked first, so an injured player can also show a card state. During a match, one
	 * yellow shows YELLOW and skips the ban check. A banned player otherwise shows YELLOWRED after
	 * two yellows and RED in all other cases. Outside a match, any ban shows BANNED.
	 */
	public final int p_SetSpecialStates(c_GGadget t_gc,c_Person_Player t_player){
		String t_state=bb_empty.g_emptyString;
		if(t_player.m_injured>0){
			p_ShowState(t_gc,m_STATE_INJURED);
		}
		if(bb_generated.g_tMatch_InProgress.p_Output()!=0.0f){
			boolean t_processed=false;
			c_TMatchTeam t_thisTeam=c_TMatchTeam.m_GetTeam(true);
			// A missing team or match record ends the method early, after any injured state has
			// already been shown.
			if(t_thisTeam==null){
				return 0;
			}
			c_TMatchPlayer t_tplayer=t_thisTeam.p_GetPlayerById2(t_player.m_id);
			if(t_tplayer==null){
				return 0;
			}
			if(t_tplayer.m_yellowcard==1){
				p_ShowState(t_gc,m_STATE_YELLOW);
				t_processed=true;
			}
			if(t_player.m_ban>0){
				if(!t_processed){
					if(t_tplayer.m_yellowcard==2){
						t_state=m_STATE_YELLOWRED;
						t_processed=true;
					}else{
						t_state=m_STATE_RED;
						t_processed=true;
					}
					p_ShowState(t_gc,t_state);
				}
			}
		}else{
			if(t_player.m_ban>0){
				t_state=m_STATE_BANNED;
				p_ShowState(t_gc,t_state);
			}
		}
		return 0;
	}
	public final int p_ShowState(c_GGadget t_gc,String t_state){
		// The sub-gadget name is m_REF_PLAYERCARD followed by the state string.
		c_GGadget t_gSub=t_gc.p_CreateDisposableSubGadget(m_REF_PLAYERCARD+t_state,0,0);
		t_gSub.p_Show();
		return 0;
	}
}
