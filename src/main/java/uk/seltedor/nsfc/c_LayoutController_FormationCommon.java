/*
 * Lays out a squad on formation card slots and turns drag moves back into the shared player's
 * selection numbers and taker ids. p_SetUp2 must run first, since every other call goes through
 * the callback it stores; it then fills starter (selection 0–10), substitute (11–17) and reserve
 * (18 upward) slots. Each slot is given a SELNO attribute, and each starter slot a TACTIC_POS
 * attribute, which the move handlers later parse back with Integer.parseInt. After each move,
 * p_OnSquadChanged sets the callback's changed flag.
 */
package uk.seltedor.nsfc;

class c_LayoutController_FormationCommon implements c_TLayout
{
	static String m_s_btn_AutoPick;
	IFormationCallback m_formationCallback = null;
	String m_shirtcol = bb_empty.g_emptyString;
	int m_squadSize = 0;
	public final c_LayoutController_FormationCommon m_LayoutController_FormationCommon_new(){
		return this;
	}
	/**
	 * Marks the eleven starter slots, ids 0 to 10, as changed.
	 */
	public final void p_DirtyStarters(){
		int t_i = 0;
		while(t_i<=10){
			c_CardEngine.m_Get().p_GetSlot(FormationGlobal.SLOTKEY_STARTER+String.valueOf(t_i)).p_MarkChanged();
			t_i += 1;
		}
	}
	/**
	 * Maps a selection number to a slot id: 0–10 keep their number as starters, 11–17 become
	 * substitutes 1–7, and 18 upward become reserves 1 upward; for example, 12 gives substitute 2
	 * and 18 gives reserve 1.
	 */
	public final String p_GetSlotIdFromSelNo(int t_selno){
		String t_="";
		if(t_selno<11){
			t_=FormationGlobal.SLOTKEY_STARTER;
		}else{
			if(t_selno<18){
				t_=FormationGlobal.SLOTKEY_SUBSTITUTE;
				t_selno-=10;
			}else{
				t_=FormationGlobal.SLOTKEY_RESERVE;
				t_selno-=17;
			}
		}
		t_=t_+String.valueOf(t_selno);
		return t_;
	}
	/**
	 * Returns 0 whether or not the name matched the auto-pick button.
	 */
	public final int p_HitGadget(String t_name,String t_param){
		if(t_name.compareTo(m_s_btn_AutoPick)==0){
			p_OnButtonAutoPick();
		}
		return 0;
	}
	/**
	 * Reads both tactic cells from the slots' TACTIC_POS attributes, so both slots must have been
	 * set up by p_SetUpStarters.
	 */
	public final int p_MovePlayerInFormation(c_PlayerCard t_pc,c_CardSlotData t_fromslot,c_CardSlotData t_toslot){
		c_TFormation t_form=m_formationCallback.getFormation();
		int t_tacpos_to=Integer.parseInt(t_toslot.p_GetAttribute(FormationGlobal.SLOTATT_TACTIC_POS).trim());
		int t_tacpos_from=Integer.parseInt(t_fromslot.p_GetAttribute(FormationGlobal.SLOTATT_TACTIC_POS).trim());
		bb_std_lang.print(" - Moving TACPOS "+String.valueOf(t_tacpos_from)+"->"+String.valueOf(t_tacpos_to));
		// The old selection number is read before the source cell is cleared and the new one after
		// the target cell is set, so each reflects the layout it belongs to.
		int t_selnoOld=t_form.p_GetSelectionNoFromCel(t_tacpos_from);
		t_form.m_m_TacPos[t_tacpos_from]=0;
		t_form.m_m_TacPos[t_tacpos_to]=1;
		int t_selnoNew=t_form.p_GetSelectionNoFromCel(t_tacpos_to);
		bb_std_lang.print(" - Moving SELNO "+String.valueOf(t_selnoOld)+"->"+String.valueOf(t_selnoNew));
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AdjustFormation",1.0f,false);
		// A quick save is queued only when the match state is 0.
		if(c_TMatch.m_matchstate==0){
			bb_gamestate.g_player.p_QueueQuickSave(true);
		}
		// Renumbers the squad so the mover takes the new number and the players between shift one
		// step to close the gap; moving 3 to 6 turns 4, 5 and 6 into 3, 4 and 5.
		if(t_selnoOld!=t_selnoNew){
			c_IDepEnumerator6 t_=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Person_Player t_p=t_.p_NextObject();
				if(t_p.m_selno==t_selnoOld){
					bb_std_lang.print(" - SELNOCARD-"+String.valueOf(t_selnoOld)+"->"+String.valueOf(t_selnoNew));
					t_p.m_selno=t_selnoNew;
				}else{
					if(t_selnoOld<t_selnoNew && t_p.m_selno>t_selnoOld && t_p.m_selno<=t_selnoNew){
						bb_std_lang.print(" - SELNO-"+String.valueOf(t_p.m_selno)+"->"+String.valueOf(t_p.m_selno-1));
						t_p.m_selno-=1;
					}else{
						if(t_selnoOld>t_selnoNew && t_p.m_selno>=t_selnoNew && t_p.m_selno<t_selnoOld){
							bb_std_lang.print(" - SELNO-"+String.valueOf(t_p.m_selno)+"->"+String.valueOf(t_p.m_selno+1));
							t_p.m_selno+=1;
						}
					}
				}
			}
		}
		p_OnSquadChanged();
		return 0;
	}
	/**
	 * The new selection number comes from the SELNO attribute that p_SetUpReserves wrote on the
	 * target slot.
	 */
	public final int p_MovePlayerToReserves(c_PlayerCard t_pc,c_CardSlotData t_toslot){
		t_pc.p_GetPlayer().m_selno=Integer.parseInt(t_toslot.p_GetAttribute(FormationGlobal.SLOTATT_SELNO).trim());
		p_OnSquadChanged();
		return 0;
	}
	public final int p_MovePlayerToSpeciality(c_PlayerCard t_pc,c_CardSlotData t_toslot){
		String t_nm=t_toslot.p_GetId();
		// Only the taker id matching the slot is replaced; any other slot id still receives the
		// card below.
		if(t_nm.compareTo(FormationGlobal.SLOTKEY_SPECIALITY_PENALTY)==0){
			bb_gamestate.g_player.m_takerid_pen=t_pc.m_pplayer.m_id;
		}else{
			if(t_nm.compareTo(FormationGlobal.SLOTKEY_SPECIALITY_CORNER)==0){
				bb_gamestate.g_player.m_takerid_crn=t_pc.m_pplayer.m_id;
			}else{
				if(t_nm.compareTo(FormationGlobal.SLOTKEY_SPECIALITY_FREEKICK)==0){
					bb_gamestate.g_player.m_takerid_fk=t_pc.m_pplayer.m_id;
				}else{
					if(t_nm.compareTo(FormationGlobal.SLOTKEY_SPECIALITY_CAPTAIN)==0){
						bb_gamestate.g_player.m_captain=t_pc.m_pplayer.m_id;
					}
				}
			}
		}
		t_toslot.p_SetCard2(t_pc,true);
		p_OnSquadChanged();
		return 0;
	}
	public final int p_MovePlayerToSubstitutes(c_PlayerCard t_pc,c_CardSlotData t_toslot){
		t_pc.p_GetPlayer().m_selno=Integer.parseInt(t_toslot.p_GetAttribute(FormationGlobal.SLOTATT_SELNO).trim());
		p_OnSquadChanged();
		return 0;
	}
	/**
	 * Lets the assistant pick the team, then rebuilds every slot from the new selection.
	 */
	public final int p_OnButtonAutoPick(){
		bb_gamestate.g_player.p_AssistantPickTeam();
		bb_gamestate.g_player.p_QueueQuickSave(true);
		m_formationCallback.setChanged(true);
		p_SetUpPlayers();
		return 0;
	}
	/**
	 * Sets the changed flag when any of the first m_squadSize players has a selno different from
	 * selno_backup, so moving a player back to its original place clears the flag again.
	 */
	public final int p_OnSquadChanged(){
		boolean t_changed=false;
		int t_i=0;
		while(t_i<m_squadSize){
			c_PlayerCard t_pc=m_formationCallback.getTeamPlayerCard(t_i);
			if(t_pc!=null){
				c_Person_Player t_p=t_pc.p_GetPlayer();
				if(t_p!=null){
					if(t_p.m_selno!=t_p.m_selno_backup){
						t_changed=true;
						break;
					}
				}
			}
			t_i+=1;
		}
		m_formationCallback.setChanged(t_changed);
		return 0;
	}
	public final void p_SetUp2(IFormationCallback t_formCall,String t_shirtColor,int t_squadLimit){
		m_formationCallback=t_formCall;
		this.m_shirtcol=t_shirtColor;
		this.m_squadSize=t_squadLimit;
		p_SetUpPlayers();
	}
	/**
	 * Order is starters, substitutes, reserves, then team tweaks are recomputed from the new
	 * selection.
	 */
	public final int p_SetUpPlayers(){
		p_SetUpStarters();
		p_SetUpSubstitutes();
		p_SetUpReserves();
		bb_gamestate.g_player.m_tweaks.p_UpdateTeamTweaks2(false);
		return 0;
	}
	public final int p_SetUpReserves(){
		int t_squadSize=this.m_squadSize;
		m_formationCallback.uiClearReserves();
		// Reserves start at selection 18, just after the last substitute.
		int t_shirtNo=18;
		int t_j=t_shirtNo;
		while(t_j<t_squadSize){
			c_PlayerCard t_pc=m_formationCallback.getTeamPlayerCard(t_j);
			if(t_pc!=null){
				String t_slotId=p_GetSlotIdFromSelNo(t_j);
				c_CardSlotData t_slot=c_CardEngine.m_Get().p_GetSlot(t_slotId);
				t_slot.p_SetCard2(null,true);
				if(t_pc.p_GetPlayer()!=null){
					String t_colour=m_shirtcol;
					if(t_pc.p_GetPlayer().p_IsAGoalKeeper()){
						t_colour=bb_gamestate.g_player.m_myclub.p_GetKeeperShirtColour12();
					}
					t_pc.p_SetShirtColour(t_colour);
					t_slot.p_SetCard2(t_pc,true);
					t_slot.p_SetShell("GameScreen");
				}
				t_slot.p_SetAttribute(FormationGlobal.SLOTATT_SELNO,String.valueOf(t_j));
				m_formationCallback.uiAddReserveCard(t_slotId);
			}
			t_j=t_j+1;
		}
		// Index squadSize-19 is the last reserve when every card was present; with 25 players,
		// reserves 18 to 24 give seven cards and index 6. That card blocks further movement to the
		// right.
		c_Gel t_gel=m_formationCallback.uiGetReserveCard(t_squadSize-(t_shirtNo+1));
		if((t_gel)!=null){
			c_ControllerButtonBlock t_cbb=bb_std_lang.as(c_ControllerButtonBlock.class,t_gel.p_GetDoodad("CTRLBlock"));
			if((t_cbb)!=null){
				t_cbb.p_AddBlocks(new String[]{"RIGHT"});
			}
		}
		m_formationCallback.uiAddReserveEndBuffer();
		m_formationCallback.uiOffsetReserves();
		return 0;
	}
	/**
	 * Walks the 35 tactic cells from index 34 down to 0, five rows of seven, handing out selection
	 * numbers from 10 downward to occupied cells.
	 */
	public final int p_SetUpStarters(){
		c_TFormation t_form=m_formationCallback.getFormation();
		int t_tacpos=35;
		int t_selno=10;
		String t_distPos="";
		int t_j=4;
		while(t_j>=0){
			int t_i=6;
			while(t_i>=0){
				// An empty cell writes -1 and no card into the slot of the current, not yet used,
				// selection number; the next occupied cell overwrites that slot with real values.
				int t_slotKey=t_selno;
				String t_nm=p_GetSlotIdFromSelNo(t_slotKey);
				c_CardSlotData t_slot=c_CardEngine.m_Get().p_GetSlot(t_nm);
				int t_selno2=-1;
				c_PlayerCard t_pc=null;
				if(t_form.m_m_TacPos[t_tacpos-1]!=0){
					t_distPos+="["+String.valueOf(t_tacpos-1)+"]";
					t_selno2=t_slotKey;
					t_pc=m_formationCallback.getTeamPlayerCard(t_slotKey);
					if((t_pc)!=null){
						t_slot.p_SetAttribute(FormationGlobal.SLOTATT_SELNO,String.valueOf(t_selno2));
						// The number is used up even when no card exists for it, so later cells
						// keep their place.
						t_selno-=1;
						String t_colour=m_shirtcol;
						if(t_pc.p_GetPlayer().p_IsAGoalKeeper()){
							t_colour=bb_gamestate.g_player.m_myclub.p_GetKeeperShirtColour12();
						}
						t_pc.p_SetShirtColour(t_colour);
					}else{
						t_slot.p_SetAttribute(FormationGlobal.SLOTATT_SELNO,"-1");
						t_selno-=1;
					}
				}else{
					t_slot.p_SetAttribute(FormationGlobal.SLOTATT_SELNO,"-1");
				}
				t_slot.p_SetAttribute(FormationGlobal.SLOTATT_TACTIC_POS,String.valueOf(t_tacpos-1));
				t_slot.p_SetCard2(t_pc,true);
				t_slot.p_SetShell("GameScreen");
				t_tacpos-=1;
				t_i-=1;
			}
			t_j-=1;
		}
		// Stores the occupied cell indexes, such as "[3][9]", as a tweak string.
		c_TweakValueString.m_Set("Formation","Positions",t_distPos);
		c_PlayerCard t_pc2=m_formationCallback.getTeamPlayerCard(0);
		// Starter slot 0 is set last and overwrites any empty-cell values that fell on it once the
		// selection count reached 0; a present card gets TACTIC_POS 99 in place of a grid cell.
		c_CardSlotData t_slot2=c_CardEngine.m_Get().p_GetSlot(FormationGlobal.SLOTKEY_STARTER+"0");
		if(t_pc2==null){
			t_slot2.p_SetAttribute(FormationGlobal.SLOTATT_SELNO,"-1");
			t_slot2.p_SetCard2(null,true);
		}else{
			String t_col=m_shirtcol;
			if(t_pc2.p_GetPlayer().p_IsAGoalKeeper()){
				t_col=bb_gamestate.g_player.m_myclub.p_GetKeeperShirtColour12();
			}
			t_pc2.p_SetShirtColour(t_col);
			t_slot2.p_SetAttribute(FormationGlobal.SLOTATT_SELNO,"0");
			t_slot2.p_SetAttribute(FormationGlobal.SLOTATT_TACTIC_POS,String.valueOf(99));
			t_slot2.p_SetCard2(t_pc2,true);
		}
		t_slot2.p_SetShell("GameScreen");
		return 0;
	}
	public final int p_SetUpSubstitutes(){
		int t_j=11;
		while(t_j<18){
			c_PlayerCard t_pc=m_formationCallback.getTeamPlayerCard(t_j);
			String t_nm=p_GetSlotIdFromSelNo(t_j);
			c_CardSlotData t_cd=c_CardEngine.m_Get().p_GetSlot(t_nm);
			// Each substitute slot is emptied first and gets its SELNO even when no player fills
			// it, so it can still take a drop.
			t_cd.p_SetCard2(null,true);
			if((t_pc)!=null){
				if(t_pc.p_GetPlayer()!=null){
					String t_colour=m_shirtcol;
					if(t_pc.p_GetPlayer().p_IsAGoalKeeper()){
						t_colour=bb_gamestate.g_player.m_myclub.p_GetKeeperShirtColour12();
					}
					t_pc.p_SetShirtColour(t_colour);
					t_cd.p_SetCard2(t_pc,true);
					t_cd.p_SetShell("GameScreen");
				}
			}
			t_cd.p_SetAttribute(FormationGlobal.SLOTATT_SELNO,String.valueOf(t_j));
			t_j=t_j+1;
		}
		return 0;
	}
	/**
	 * Refreshes the changed flag, then marks every starter slot as changed when either player has
	 * trait 14 or 20.
	 */
	public final int p_SwapPlayers(c_PlayerCard t_pc1,c_PlayerCard t_pc2){
		p_OnSquadChanged();
		c_Person_Player t_p1=null;
		if((t_pc1)!=null){
			t_p1=t_pc1.p_GetPlayer();
		}
		c_Person_Player t_p2=null;
		if((t_pc2)!=null){
			t_p2=t_pc2.p_GetPlayer();
		}
		if((t_p1)!=null && (t_p1.m_trait==14 || t_p1.m_trait==20) || (t_p2)!=null && (t_p2.m_trait==14 || t_p2.m_trait==20)){
			p_DirtyStarters();
		}
		return 0;
	}
}
