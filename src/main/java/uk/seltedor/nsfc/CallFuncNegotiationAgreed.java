/*
 * Completes an agreed contract negotiation using the amount and match count held statically in
 * c_NegotiationController. It charges the fee, stamps the signing date, and then either signs a
 * player, signs a staff member without a contract, or renews an existing contract. It then
 * refreshes the screen the negotiation came from, resets the controller and queues a quick save.
 * staticOnAccept can be called without an instance; onAccept forwards the fields stored by init.
 */
package uk.seltedor.nsfc;

class CallFuncNegotiationAgreed extends CallFuncBase
{
    c_Person person = null;
    String from = bb_empty.g_emptyString;
    int stage = 0;
	
    public static void staticOnAccept(c_Person argPerson, String argFrom, int argStage)
    {
		bb_generated.g_tNegotiate_InProgress.m_value = 0.0f;
		
		bb_gamestate.g_player.p_UpdateBank(-c_NegotiationController.m_demands, "negotiatedContract", true, true);
		
		argPerson.m_contractattemptcount = 0;
		argPerson.m_contractsigneddate = bb_gamestate.g_player.m_date.m_sdate;
		// Only stage 5 counts toward the full-conclusion achievement.
		if(argStage == 5)
		{
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("FullyConcludeNegotiation", 1.0f, false);
		}
		
		c_Person_Player playerCheck = bb_std_lang.as(c_Person_Player.class, argPerson);
		// The player branch runs for prospects or for anyone at another club; a non-prospect
		// already at the manager's club falls through to the contract renewal below.
		if(playerCheck != null && (playerCheck.m_prospect != 0 || argPerson.m_clubid != bb_gamestate.g_player.m_myclub.m_id))
		{
			if(argPerson.m_clubid != bb_gamestate.g_player.m_myclub.m_id)
			{
				if(bb_gamestate.g_player.p_IsShortlisted(argPerson.m_id))
				{
					bb_gamestate.g_player.p_RemoveFromShortlist(String.valueOf(argPerson.m_id));
				}
			}
			
			bb_gamestate.g_player.p_SignPlayer(playerCheck, c_NegotiationController.m_matches, c_NegotiationController.m_demands, false);
			
			bb_gamestate.g_player.m_stats_TransfersInTotal[0] += c_NegotiationController.m_demands;		
			bb_gamestate.g_player.m_stats_TransfersInTotal[1] += c_NegotiationController.m_demands;		
	
			// Both indices are checked the same way; for example, a 5000000 fee replaces an entry
			// priced 3000000 in each slot, while an equal price keeps the old entry.
			for(int i = 0; i <= 1; i++)
			{
				if(bb_gamestate.g_player.m_stats_BiggestSign[i].m_price < c_NegotiationController.m_demands)
				{
					bb_gamestate.g_player.m_stats_BiggestSign[i] = new c_SaleInfoData().m_SaleInfoData_new(String.valueOf(playerCheck.m_id), c_NegotiationController.m_demands);
				}
			}
			
			// The running total is divided by 1000000 before it is reported, so 250000000 spent
			// reports 250.
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Spend100MillionOnTransferFees", bb_gamestate.g_player.m_stats_TransfersInTotal[1]/1000000, false);
	
			c_GShell.m_ClearShell("OverlayLayer3");
		}
		else
		{
			// A staff member whose m_contract is 0 is signed; staff with a contract, and any other
			// person, only get p_UpdateContract.
			if(bb_std_lang.as(c_Person_Staff.class, argPerson) != null && !(bb_std_lang.as(c_Person_Staff.class, argPerson).m_contract != 0))
			{
				bb_gamestate.g_player.p_SignStaff(bb_std_lang.as(c_Person_Staff.class, argPerson), c_NegotiationController.m_matches);
			}
			else
			{
				argPerson.p_UpdateContract(c_NegotiationController.m_matches);
			}
		}
		
		// An origin that matches none of these leaves the screens untouched, but the reset and
		// save below still run.
		if(argFrom.compareTo("profileplayer") == 0)
		{
			ProfilePlayerScreen.returnFromNegotiation(bb_std_lang.as(c_Person_Player.class, argPerson), true);
		}
		else if(argFrom.compareTo("profilestaff") == 0)
		{
			c_TScreen_ProfileStaff.m_ReturnFromNegotiation(bb_std_lang.as(c_Person_Staff.class, argPerson), true);
		}
		else if(argFrom.compareTo("squad") == 0)
		{
			c_TScreen_Squad.m_SetupList(false);
		}
		else if(argFrom.compareTo("search") == 0)
		{
			//If we just signed a player, remove him from the list
			if(playerCheck != null)
			{
				TScreenSearch.removeFromLists(playerCheck);
			}
		}
		else if(argFrom.compareTo(c_TScreen_ClubProfile.m_ID) == 0)
		{
			c_TScreen_ClubProfile.m_SetUpPlayers(true);
		}
		
		//Reset my state
		c_NegotiationController.m_Reset();
		
		bb_gamestate.g_player.p_QueueQuickSave(true);
    }

	public final CallFuncNegotiationAgreed init(c_Person argPerson, String argFrom, int argStage)
	{
		super.init();
		
		person = argPerson;
		from = argFrom;
		stage = argStage;
		
		return this;
	}
	
	public final CallFuncNegotiationAgreed init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final void onAccept()
    {
		staticOnAccept(person, from, stage);
    }
}
