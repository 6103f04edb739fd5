package uk.seltedor.nsfc;

class c_TPlayer{

	c_ConstructionCooldown[] m_constructionCooldowns=new c_ConstructionCooldown[12];
	c_List20 m_list_finances=null;
	c_CoachingCooldown[] m_coachingCooldowns=new c_CoachingCooldown[6];
	c_ArrayList31 m_list_managercards=null;

	/**
	 * Parses the competition slot string into team pools and fixtures. The player's club must
	 * already be set, because it is read after parsing.
	 */
	public final int p_LoadCompetitionData( String compData){

		int c=0;
		int index=0;
		int i=0;
		bb_various.g_Applog("LoadCompetitionData");
		// Competitions are separated by "@", their fields by ",", team pools by "*" and entries by "?"
		c_SplitString tableSplit=(new c_SplitString()).m_SplitString_new(compData,"@");
		c_SplitString compSplit=(new c_SplitString()).m_SplitString_new2(",");
		c_SplitString poolSplit=(new c_SplitString()).m_SplitString_new2("*");
		c_SplitString dataSplit=(new c_SplitString()).m_SplitString_new2("?");
		while(tableSplit.p_Advance()){
			if(tableSplit.p_Empty()){
				continue;
			}
			compSplit.p_Split3(tableSplit);
			compSplit.p_Advance();
			// The first field is the competition id. The second field holds the team pools, and
			// the third holds the fixtures.
			c_TCompetition comp=c_TCompetition.m_SelectById(compSplit.p_GetInt());
			compSplit.p_Advance();
			// Every call replaces each pool with a fresh one, so earlier pool contents are
			// dropped. There is one pool per group, or a single pool when there are no groups.
			if(comp.m_groups>0){
				comp.m_teampool=(c_TTeamPool[])bb_std_lang.resize(comp.m_teampool,comp.m_groups,c_TTeamPool.class);
				c=comp.m_groups-1;
				i=0;
				while(i<=c){
					comp.m_teampool[i]=(new c_TTeamPool()).m_TTeamPool_new();
					i+=1;
				}
			}else{
				comp.m_teampool=(c_TTeamPool[])bb_std_lang.resize(comp.m_teampool,1,c_TTeamPool.class);
				comp.m_teampool[0]=(new c_TTeamPool()).m_TTeamPool_new();
			}
			poolSplit.p_Split3(compSplit);
			// The index advances only for non-empty pool sections. The data must not hold more of
			// them than the pools sized above.
			index=0;
			while(poolSplit.p_Advance()){
				if(poolSplit.p_Empty()){
					continue;
				}
				dataSplit.p_Split3(poolSplit);
				while(dataSplit.p_Advance()){
					if(dataSplit.p_Empty()){
						continue;
					}
					comp.m_teampool[index].p_AddTableDataItem(c_TTableData.m_LoadTableData(dataSplit));
				}
				index+=1;
			}
			// This moves on to the third field, the fixture list of this competition.
			compSplit.p_Advance();
			dataSplit.p_Split3(compSplit);
			while(dataSplit.p_Advance()){
				if(dataSplit.p_Empty()){
					continue;
				}
				comp.m_lfixturelist.p_AddLast22(c_TFixture.m_CreateFromSplitString(dataSplit));
			}
		}
		// Once all competitions are loaded, every club's league form is refreshed. Squads are
		// regenerated only for clubs in the player's own nation.
		int tempcountryid=bb_.g_player.m_myclub.m_nationid;
		c_IDepEnumerator16 it=c_TClub.m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_TClub tempteam=it.p_NextObject();
			tempteam.p_UpdateClubLeagueForm();
			if(tempteam.m_nationid==tempcountryid){
				tempteam.p_GenerateSquad(true,false);
			}
		}
		return 0;
	}

	public final int p_LoadCompetitionData2(){

		int id=4;
		p_LoadCompetitionData(c_GameSave.m_GetCareerSlotData(id));
		return 0;
	}

	public final void p_LoadCooldowns(){

		// The second argument always equals the array slot. Slots 0 to 5 are the stadium parts.
		m_constructionCooldowns[0]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Stadium",0);
		m_constructionCooldowns[1]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Stadium",1);
		m_constructionCooldowns[2]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Stadium",2);
		m_constructionCooldowns[3]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Stadium",3);
		m_constructionCooldowns[4]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Stadium",4);
		m_constructionCooldowns[5]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Stadium",5);
		m_constructionCooldowns[6]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Training",6);
		m_constructionCooldowns[7]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Fitness",7);
		m_constructionCooldowns[8]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Youth",8);
		m_constructionCooldowns[9]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Medical",9);
		m_constructionCooldowns[10]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Store",10);
		m_constructionCooldowns[11]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Scout",11);
		m_coachingCooldowns[0]=(new c_CoachingCooldown()).m_CoachingCooldown_new("Training",0);
		m_coachingCooldowns[1]=(new c_CoachingCooldown()).m_CoachingCooldown_new("Fitness",1);
		m_coachingCooldowns[2]=(new c_CoachingCooldown()).m_CoachingCooldown_new("Youth",2);
		// Slot 4 is filled before slot 3. Each slot is set by its own index, so the order has no
		// effect.
		m_coachingCooldowns[4]=(new c_CoachingCooldown()).m_CoachingCooldown_new("Medical",4);
		m_coachingCooldowns[3]=(new c_CoachingCooldown()).m_CoachingCooldown_new("Scout",3);
		m_coachingCooldowns[5]=(new c_CoachingCooldown()).m_CoachingCooldown_new("NRG",5);
	}

	public final int p_LoadFinanceData(){

		// Each call replaces the previous finance list. Records come from slot 5, split by "?" and
		// then by "/".
		m_list_finances=(new c_List20()).m_List_new();
		String data=c_GameSave.m_GetCareerSlotData(5);
		c_SplitString tableSplit=(new c_SplitString()).m_SplitString_new(data,"?");
		c_SplitString dataSplit=(new c_SplitString()).m_SplitString_new2("/");
		while(tableSplit.p_Advance()){
			if(dataSplit.p_Split3(tableSplit)){
				c_FinanceRecord record=(new c_FinanceRecord()).m_FinanceRecord_new();
				// Fields are popped in this fixed order, so it must match the order in which
				// records were written.
				record.m_date=dataSplit.p_PopInt(0);
				record.m_fixtureDate=dataSplit.p_PopInt(0);
				record.m_fixtureCompId=dataSplit.p_PopInt(0);
				record.m_homematch=dataSplit.p_PopInt(0);
				record.m_result=dataSplit.p_PopInt(0);
				record.m_leagueposition=dataSplit.p_PopInt(0);
				record.m_priceband_ticket=dataSplit.p_PopInt(0);
				record.m_attendance=dataSplit.p_PopInt(0);
				record.m_gatereceipts=dataSplit.p_PopInt(0);
				record.m_priceband_shop=dataSplit.p_PopInt(0);
				record.m_shopsales=dataSplit.p_PopInt(0);
				record.m_relation_board=dataSplit.p_PopInt(0);
				record.m_relation_fans=dataSplit.p_PopInt(0);
				record.m_relation_press=dataSplit.p_PopInt(0);
				record.m_relation_sponsor=dataSplit.p_PopInt(0);
				record.m_squadskills=dataSplit.p_PopInt(0);
				record.m_squadfitness=dataSplit.p_PopInt(0);
				record.m_squadhappiness=dataSplit.p_PopInt(0);
				record.m_winbonus=dataSplit.p_PopInt(0);
				record.m_goalbonus=dataSplit.p_PopInt(0);
				record.m_squadvalue=dataSplit.p_PopInt(0);
				record.m_tvbonus=dataSplit.p_PopInt(0);
				m_list_finances.p_AddLast30(record);
			}
		}
		return 0;
	}

	public final int p_LoadManagerCardData(){

		bb_various.g_Applog("Load Manager Card Data");
		// Each call replaces the previous card list. Each card is four "/" fields from slot 7:
		// type, energy, boost and quality.
		m_list_managercards=(new c_ArrayList31()).m_ArrayList_new();
		String data=c_GameSave.m_GetCareerSlotData(7);
		c_SplitString tableSplit=(new c_SplitString()).m_SplitString_new(data,"?");
		c_SplitString dataSplit=(new c_SplitString()).m_SplitString_new2("/");
		while(tableSplit.p_Advance()){
			if(dataSplit.p_Split3(tableSplit)){
				c_ManagerCard card=(new c_ManagerCard()).m_ManagerCard_new2();
				card.m_cardtype=dataSplit.p_PopInt(0);
				card.m_energy=dataSplit.p_PopInt(0);
				card.m_boost=dataSplit.p_PopInt(0);
				card.m_quality=dataSplit.p_PopInt(0);
				m_list_managercards.p_AddLast51(card);
			}
		}
		return 0;
	}

	public final int p_LoadMessageDataPlayer(){

		bb_various.g_Applog("LoadMessageDataPlayer");
		// Clearing first keeps a reload from adding the messages twice.
		c_Messages.m_ClearAll();
		String data=c_GameSave.m_GetCareerSlotData(10);
		c_SplitString msgSplit=(new c_SplitString()).m_SplitString_new(data,"*");
		c_SplitString dataSplit=(new c_SplitString()).m_SplitString_new2("/");
		while(msgSplit.p_Advance()){
			dataSplit.p_Split3(msgSplit);
			if(dataSplit.p_More()){
				// Java evaluates arguments left to right, so the pops map onto the parameters in
				// order.
				c_Messages.m_LoadMessage(dataSplit.p_PopString(bb_empty.g_emptyString),dataSplit.p_PopString(bb_empty.g_emptyString),dataSplit.p_PopInt(0),dataSplit.p_PopInt(0),dataSplit.p_PopInt(0),dataSplit.p_PopInt(0),dataSplit.p_PopFloat(0.0f),dataSplit.p_PopInt(0),dataSplit.p_PopString(bb_empty.g_emptyString),dataSplit.p_PopInt(0));
			}
		}
		// This runs once, after every message is loaded.
		c_Messages.m_SortAndPurge();
		return 0;
	}

}
