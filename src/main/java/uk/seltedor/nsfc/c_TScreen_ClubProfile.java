/*
 * Shows a club profile: a badge, club info, fixtures, and the squad as cards placed in starter,
 * substitute and reserve slots of the card engine. It opens either for a club or for a match team,
 * and a non-null m_matchteam switches formation, shirt colour and player lookup to the match data.
 * Both entry points go through m_Init, which refreshes only if the DOL controller initialises.
 * m_Refresh regenerates the squad, copies the formation preset into the "Team1Formation" tweak
 * category and then fills the card slots.
 */
package uk.seltedor.nsfc;

class c_TScreen_ClubProfile {
	public static int m_OnActive(){
		c_TScreen_ClubProfile.m_badge=new c_BadgeController().m_BadgeController_new(c_TScreen_ClubProfile.m_SHELL,"BigBadge",null);
		c_TScreen_ClubProfile.m_badge.p_GenerateBadge2(c_TScreen_ClubProfile.m_team);
		return 0;
	}
	
	public static int m_OnButtonClose(boolean doclose){
		c_TScreen_ClubProfile.m_DOLController.p_Close(doclose);
		return 0;
	}
	
	/**
	 * A match team's formation takes precedence over the club's own.
	 */
	public static c_TFormation m_GetFormation(){
		if(c_TScreen_ClubProfile.m_matchteam!=null){
			return c_TScreen_ClubProfile.m_matchteam.m_formation;
		}
		return c_TScreen_ClubProfile.m_team.p_GetFormation();
	}
	
	/**
	 * With a match team the card is null when no player has that selection number; for a club a
	 * card is always built.
	 */
	public static c_PlayerCard m_GetTeamPlayerCard(int shirtnum){
		c_PlayerCard card=null;
		if(c_TScreen_ClubProfile.m_matchteam!=null){
			c_TMatchPlayer mp=c_TScreen_ClubProfile.m_matchteam.p_GetPlayerBySelNo(shirtnum);
			if(mp!=null){
				card=new c_MatchPlayerCard().m_MatchPlayerCard_new(mp);
			}
		}
		else{
			card=new c_PlayerCard().m_PlayerCard_new(c_TScreen_ClubProfile.m_team.p_GetPersonPlayerBySelNo(shirtnum));
		}
		return card;
	}
	
	public static int m_SetUpStarters(){
		c_TFormation formation=c_TScreen_ClubProfile.m_GetFormation();
		// walk the 5x7 tactical grid backwards, handing out outfield shirts 10 down to 1
		int coordindex=34;
		int shirtnum=10;
		for(int y=4;y>=0;y+=-1){
			for(int x=6;x>=0;x+=-1){
				c_PlayerCard card=null;
				c_CardSlotData cardslot=c_CardEngine.m_Get().p_GetSlot(c_TScreen_ClubProfile.m_SLOTKEY_STARTER+String.valueOf(shirtnum));
				if(formation.m_m_TacPos[coordindex]!=0){
					card=c_TScreen_ClubProfile.m_GetTeamPlayerCard(shirtnum);
					card.p_SetShirtColour(c_TScreen_ClubProfile.m_shirtcol);
					shirtnum-=1;
				}
				cardslot.p_SetCard2(card,true);
				cardslot.p_SetShell(c_TScreen_ClubProfile.m_SHELL);
				coordindex-=1;
			}
		}
		// The keeper is placed after the loop, which overwrites the nulls the loop wrote into slot
		// 0 once shirt 1 had been given out.
		c_PlayerCard card=c_TScreen_ClubProfile.m_GetTeamPlayerCard(0);
		card.p_SetShirtColour(c_TScreen_ClubProfile.m_team.p_GetKeeperShirtColour12());
		c_CardSlotData cardslot=c_CardEngine.m_Get().p_GetSlot(c_TScreen_ClubProfile.m_SLOTKEY_STARTER+"0");
		cardslot.p_SetCard2(card,true);
		cardslot.p_SetShell(c_TScreen_ClubProfile.m_SHELL);
		return 0;
	}
	
	public static int m_SetUpSubstitutes(){
		// Selection numbers 11 to 17 go to substitute slots 1 to 7. Each slot is cleared first, so
		// an empty selection leaves it blank.
		for(int i=11;i<=17;i=i+1){
			c_PlayerCard card=c_TScreen_ClubProfile.m_GetTeamPlayerCard(i);
			c_CardSlotData cardslot=c_CardEngine.m_Get().p_GetSlot(c_TScreen_ClubProfile.m_SLOTKEY_SUBSTITUTE+String.valueOf(i-10));
			cardslot.p_SetCard2(null,true);
			if(card!=null && card.p_GetPlayer()!=null){
				if(card.p_GetPlayer().p_IsAGoalKeeper()){
					card.p_SetShirtColour(c_TScreen_ClubProfile.m_team.p_GetKeeperShirtColour12());
				}
				else{
					card.p_SetShirtColour(c_TScreen_ClubProfile.m_shirtcol);
				}
				cardslot.p_SetCard2(card,true);
			}
			cardslot.p_SetShell(c_TScreen_ClubProfile.m_SHELL);
		}
		return 0;
	}
	
	public static int m_SetUpReserves(){
		int slotnum=1;
		ClubProfileScreen.clearReserves();
		// Selection numbers from 18 up to the squad size go to reserve slots 1 onward; a squad of
		// 20 fills slots 1 to 3.
		for(int i=18;i<=c_TScreen_ClubProfile.m_team.m_list_squad.p_Size();i=i+1){
			c_PlayerCard card=c_TScreen_ClubProfile.m_GetTeamPlayerCard(i);
			c_CardSlotData cardslot=c_CardEngine.m_Get().p_GetSlot(c_TScreen_ClubProfile.m_SLOTKEY_RESERVE+String.valueOf(slotnum));
			cardslot.p_SetCard2(null,true);
			if(card!=null && card.p_GetPlayer()!=null){
				if(card.p_GetPlayer().p_IsAGoalKeeper()){
					card.p_SetShirtColour(c_TScreen_ClubProfile.m_team.p_GetKeeperShirtColour12());
				}
				else{
					card.p_SetShirtColour(c_TScreen_ClubProfile.m_shirtcol);
				}
				cardslot.p_SetCard2(card,true);
			}
			cardslot.p_SetShell(c_TScreen_ClubProfile.m_SHELL);
			ClubProfileScreen.addReserveCard(c_TScreen_ClubProfile.m_SLOTKEY_RESERVE+String.valueOf(slotnum));
			slotnum+=1;
		}
		// The index is squad size minus 19, one less than the count of reserves added (2 for a
		// squad of 20). If no gel is found there, no RIGHT block is added.
		c_Gel reservecard_gel=ClubProfileScreen.getReserveCard(c_TScreen_ClubProfile.m_team.m_list_squad.p_Size()-19);
		if(reservecard_gel!=null){
			c_ControllerButtonBlock ctrlblock=bb_std_lang.as(c_ControllerButtonBlock.class,reservecard_gel.p_GetDoodad("CTRLBlock"));
			if(ctrlblock!=null){
				ctrlblock.p_AddBlocks(new String[]{"RIGHT"});
			}
		}
		ClubProfileScreen.offsetReserves();
		return 0;
	}
	
	/**
	 * When restrict is set, the squad is regenerated before the three slot groups are filled.
	 */
	public static void m_SetUpPlayers(boolean restrict){
		if(restrict){
			c_TScreen_ClubProfile.m_team.p_GenerateSquad(true,true);
		}
		c_TScreen_ClubProfile.m_SetUpStarters();
		c_TScreen_ClubProfile.m_SetUpSubstitutes();
		c_TScreen_ClubProfile.m_SetUpReserves();
	}
	
	public static int m_CreateScreen(){
		c_TScreen_ClubProfile.m_screen=c_TScreen.m_CreateScreen(c_TScreen_ClubProfile.m_ID,bb_empty.g_emptyString);
		c_CardEngine.m_Get().p_AddListener2(c_TScreen_ClubProfile.m_ID,new c_ClubProfileCardListener().m_ClubProfileCardListener_new());
		return 0;
	}
	
	public static String m_GetShirtCol(){
		String str;
		if(c_TScreen_ClubProfile.m_matchteam!=null){
			str=c_TScreen_ClubProfile.m_matchteam.m_shirtcol1;
		}
		else{
			str=c_TScreen_ClubProfile.m_team.m_colshirthome1;
		}
		return str;
	}
	
	public static void m_Refresh(){
		c_TScreen_ClubProfile.m_team.p_GenerateSquad(true,true);
		// m_shirtcol must be set before the cards are placed, because the setup methods colour the
		// cards from it.
		c_TScreen_ClubProfile.m_shirtcol=c_TScreen_ClubProfile.m_GetShirtCol();
		c_Tweaks.getCategory("Team1Formation").p_CloneFrom(c_Tweaks.getCategory("Preset"+String.valueOf(c_TScreen_ClubProfile.m_GetFormation().m_t_formationpreset)));
		c_TScreen_ClubProfile.m_SetUpPlayers(false);
		ClubProfileScreen.setClubInfo(c_TScreen_ClubProfile.m_team);
		c_TScreen_ClubProfile.m_Fixtures.p_SetUp17(c_TScreen_ClubProfile.m_team,c_TScreen_ClubProfile.m_SHELL);
	}
	
	/**
	 * Copies the squad into a new list and sorts it. The key goes through the static
	 * c_Person_Player.m_sortby, so this changes shared sort state.
	 */
	public static c_ArrayList10 m_GetSortedTeam(int sort,boolean reverse){
		c_ArrayList10 outlist=new c_ArrayList10().m_ArrayList_new();
		int count=c_TScreen_ClubProfile.m_team.m_list_squad.p_Size();
		for(int i=0;i<count;i=i+1){
			outlist.p_Add21(c_TScreen_ClubProfile.m_team.m_list_squad.p_Get6(i));
		}
		c_Person_Player.m_sortby=sort;
		outlist.p_Sort2(reverse,null);
		return outlist;
	}
	
	public static int m_Init(){
		if(!c_TScreen_ClubProfile.m_DOLController.p_InitializeDOLScreen()){
			return 0;
		}
		c_TScreen_ClubProfile.m_Refresh();
		return 0;
	}
	
	/**
	 * Clears any match team so that club data is shown; an empty returnscreen is replaced by the
	 * current shell's name.
	 */
	public static int m_SetUpScreen(c_TClub newteam,String returnscreen){
		c_TMatchTeam mt=null;
		c_TScreen_ClubProfile.m_matchteam=mt;
		c_TScreen_ClubProfile.m_team=newteam;
		String str=returnscreen;
		if(str.compareTo(bb_empty.g_emptyString)==0){
			str=c_GShell.m_GetCurrent2().name;
		}
		c_TScreen_ClubProfile.m_returntoscreen=str;
		c_TScreen_ClubProfile.m_Init();
		return 0;
	}
	
	/**
	 * Leaves m_returntoscreen at whatever value it already had.
	 */
	public static int m_SetUpScreen2(c_TMatchTeam newteam){
		c_TScreen_ClubProfile.m_matchteam=newteam;
		c_TScreen_ClubProfile.m_team=newteam.m_team;
		c_TScreen_ClubProfile.m_Init();
		return 0;
	}
	
	/**
	 * The close button is handled first, then every hit, close included, is also offered to the
	 * fixtures layout and the DOL controller.
	 */
	public static int m_HitGadget(String path,String action){
		if(path.compareTo(c_TScreen_ClubProfile.m_s_btn_Close)==0){
			c_TScreen_ClubProfile.m_OnButtonClose(true);
		}
		if(c_TScreen_ClubProfile.m_Fixtures!=null){
			c_TScreen_ClubProfile.m_Fixtures.p_HitGadget2(c_TScreen_ClubProfile.m_ID,path,action);
		}
		if(c_TScreen_ClubProfile.m_DOLController!=null){
			c_TScreen_ClubProfile.m_DOLController.p_ProcessMessage(path,action);
		}
		return 0;
	}
	
	public static c_TMatchTeam m_matchteam;
	public static c_TBase_Team m_team;
	public static String m_returntoscreen;
	public static String m_SLOTKEY_RESERVE;
	public static String m_SLOTKEY_SUBSTITUTE;
	public static String m_SLOTKEY_STARTER;
	public static String m_SHELL;
	public static c_LayoutController_ClubFixtures m_Fixtures;
	public static DOLControllerClubProfile m_DOLController;
	public static String m_shirtcol;
	public static c_BadgeController m_badge;
	public static String m_ID;
	public static c_TScreen m_screen;
	public static String m_s_btn_Close;
}
