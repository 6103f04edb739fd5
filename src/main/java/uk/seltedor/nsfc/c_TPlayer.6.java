package uk.seltedor.nsfc;

//==================

class c_TPlayer
{
	int[] m_facilities = new int[12]; // all facilities owned by the player
	
	c_Person_Staff[] m_coach = new c_Person_Staff[5]; // all current staff
	
	c_TClub m_myclub = null;

	c_ArrayList10 m_list_squad = null;
	
	c_CoachingCooldown[] m_coachingCooldowns = new c_CoachingCooldown[6];
	
	c_ArrayList30 m_list_coachingcards = null;
	c_ArrayList31 m_list_managercards = null;

	//
	public final c_Card[] p_GenerateCoachingCard(int slotIdx, String returnTo)
	{
		// The random seed is reset from the clock on every call. Every later MyRand roll in this
		// method depends on the time it runs.
		bb_random.g_Seed = bb_app.g_Millisecs();

		c_Card [] cards = new c_Card[0];

		String staffSlotStr = c_FacilitySlot.m_AllStaffSlots[slotIdx];
		int facilityId = c_FacilitySlot.m_GetFacilityId(staffSlotStr);

		// The rest slot skips the construction check. Every other slot must have a nonzero count
		// at m_facilities[facilityId], so facilityId must index that array.
		if (staffSlotStr.compareTo(c_FacilitySlot.m_REST) != 0 && m_facilities[facilityId] == 0)
		{
			c_Messages.m_InstantMessage(GameState.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_FACILITYNOTCONSTRUCTED",null,bb_empty.g_emptyString,1,null,0);	

			return cards;
		}
		
		///////////////////////////////////////////////////////////////////////////////////

		int cooldownHappiness = p_GetCoachingHappinessCooldown(slotIdx);
		int cooldownFacility = p_GetCoachingFacilityCooldown(slotIdx);
		
		// The cooldown values were read before this check because they also gate the second-card
		// rolls further down. When on cooldown, the connection checks come first. Then the message
		// priority is happiness, then facility, then generic. An empty array is returned.
		if (m_coachingCooldowns[slotIdx].p_IsOnCooldown())
		{
			if (m_coachingCooldowns[slotIdx].p_RequiresInternet())
			{
				if (!GameState.g_CheckIsOnline(false))
				{
					c_Messages.m_InstantMessage(GameState.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_NOCONNECTION",null,bb_empty.g_emptyString,1,null,0);	

					return cards;
				}
				
				// Being online without a server time means the connection is still being set up.
				// That gets its own message.
				if (GameState.g_serverDateTime == null)
				{
					c_Messages.m_InstantMessage(GameState.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_CONNECTING",null,bb_empty.g_emptyString,1,null,0);	

					return cards;
				}
			}
			
			if (cooldownHappiness > 0)
			{
				c_Messages.m_InstantMessage(GameState.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_ONCOOLDOWN_HAPPINESS",null,bb_empty.g_emptyString,1,null,0);	
			}
			else if (cooldownFacility > 0)
			{
				c_Messages.m_InstantMessage(GameState.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_COACHINGERROR_ONCOOLDOWN_FACILITY",
					new String[]{"$facility",bb_various.g_GetStringFacility(facilityId,true)}),null,bb_empty.g_emptyString,1,null,0);	
			}
			else
			{		
				c_Messages.m_InstantMessage(GameState.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_ONCOOLDOWN",null,bb_empty.g_emptyString,1,null,0);	
			}
			
			return cards;
			
		}

		///////////////////////////////////////////////////////////////////////////////////
		// Get all procedural values for staff cards
		
		c_Person_Staff staff = null;
		int myQuality = 0;
		int energyTotal = 0;
		String strCardType = "";
		int facilityBoostLimit = 0;
		int staffBoostLimit = 0;

		// For the rest slot, staff stays null and quality, energy and both boost limits stay 0.
		if (staffSlotStr.compareTo(c_FacilitySlot.m_REST) != 0)
		{
			staff = m_coach[slotIdx];
		
			if (staff==null)
			{
				c_Messages.m_InstantMessage(GameState.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_NOTHIREDSTAFF",null,bb_empty.g_emptyString,1,null,0);	

				return cards;
			}

			myQuality = staff.p_GetCardColourId();
			
			energyTotal = staff.p_GetCardEnergyCost();
			
			strCardType = staff.p_GetStringCardType(true,bb_class_locale.g_LLCODE_LOWER);
			staff.p_GetStringCardType(false,bb_class_locale.g_LLCODE_NONE).toLowerCase();
			
			facilityBoostLimit = p_GetMaximumTreatmentCardBoostByFacility();
			staffBoostLimit = staff.p_GetMaximumTreatmentCardBoost(); // Physio's own card boost here.
		}
		
		///////////////////////////////////////////////////////////////////////////////////
		// Tell the player when the facility or the staff member limits the card quality

		if (facilityId == 9)
		{
			// Medical unit: physio cards are limited by both the facility and the physio
			
			if (staffBoostLimit > facilityBoostLimit)
			{
				// When the physio's boost limit is higher, the facility is what limits it. When
				// the facility limit is higher, the physio limits it. Equal limits send no
				// message.
				c_Messages.m_CreatePersonMessage(staff,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_PHYSIO_CARDQUALITYLIMITED",
					new String[]{"$facility",p_GetStringFacilityName(facilityId,true)}),staff,3,1);
			}
			else if (facilityBoostLimit > staffBoostLimit)
			{
				c_Messages.m_CreatePersonMessage(staff,"MSGSOCIALMEDIUM_PHYSIO_CARDQUALITYLIMITEDBYSELF",staff,3,1);
			}
		}
		else if (facilityId >= 0 && p_GetCardQualityLimitByFacility(facilityId) < staff.p_GetCardColourId())
		{
			// Among the other slots, only the scout office and youth academy get the
			// player-quality message.
			if (staffSlotStr.compareTo(c_FacilitySlot.m_TRAINNG_GROUND) != 0 && staffSlotStr.compareTo(c_FacilitySlot.m_FITNESS_CENTRE) != 0)
			{
				if (staffSlotStr.compareTo(c_FacilitySlot.m_SCOUT_OFFICE) == 0 || staffSlotStr.compareTo(c_FacilitySlot.m_YOUTH_ACADEMY) == 0)
				{
					c_Messages.m_CreatePersonMessage(staff,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_STAFF_PLAYERQUALITYLIMITED",
						new String[]{
							"$quality",bb_various.g_GetStringCardQuality(staff.p_GetCardColourId(),true),
							"$facility",p_GetStringFacilityName(facilityId,true)}),staff,3,1);
				}
			}
			else
			{
				c_Messages.m_CreatePersonMessage(staff,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_STAFF_CARDQUALITYLIMITED",
					new String[]{
						"$quality",bb_various.g_GetStringCardQuality(staff.p_GetCardColourId(),true),
						"$cardtype",strCardType,
						"$facility",p_GetStringFacilityName(facilityId,true)}),staff,3,1);
			}
		}
		else if (facilityId >= 0 && p_GetCardQualityLimitByFacility(facilityId) > staff.p_GetCardColourId())
		{
			if (staffSlotStr.compareTo(c_FacilitySlot.m_TRAINNG_GROUND) != 0 && staffSlotStr.compareTo(c_FacilitySlot.m_FITNESS_CENTRE) != 0)
			{
				if (staffSlotStr.compareTo(c_FacilitySlot.m_SCOUT_OFFICE) == 0 || staffSlotStr.compareTo(c_FacilitySlot.m_YOUTH_ACADEMY) == 0)
				{
					c_Messages.m_CreatePersonMessage(staff,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_STAFF_PLAYERQUALITYLIMITEDBYSELF",
						new String[]{
							"$quality",bb_various.g_GetStringCardQuality(p_GetCardQualityLimitByFacility(facilityId),true)}),staff,3,1);
				}
			}
			else
			{
				c_Messages.m_CreatePersonMessage(staff,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_STAFF_CARDQUALITYLIMITEDBYSELF",
					new String[]{
						"$quality",bb_various.g_GetStringCardQuality(p_GetCardQualityLimitByFacility(facilityId),true),
						"$cardtype",strCardType}),staff,3,1);
			}
		}
		
		///////////////////////////////////////////////////////////////////////////////////
		// Generate the cards

		c_Messages youthMessageDestroy = null;
		int bubbleType = 0;

		if (staffSlotStr.compareTo(c_FacilitySlot.m_TRAINNG_GROUND) != 0 && staffSlotStr.compareTo(c_FacilitySlot.m_FITNESS_CENTRE) != 0)
		{
			if (staffSlotStr.compareTo(c_FacilitySlot.m_YOUTH_ACADEMY) == 0)
			{
				/////////////////////////////////////////////////////////////////////////////////
				// Youth academy

				int maxPlayerRating = staff.p_GetMaxPlayerRatingByMyRating();

				// When spaceInSquad is 0 or less, the youth is still generated but never signed.
				// It is sold further down for 20% of its value.
				int spaceInSquad = p_GetRegularSquadLimit() - p_GetSquadSize();

				boolean fillRequired = false;

				if (spaceInSquad <= 0)
				{
					fillRequired = true;
				}

				// One roll in eleven forces position 0.
				int position = bb_various.g_MyRand(3);

				if (bb_various.g_MyRand(11)==1)
				{
					position = 0;
				}

				c_Person_Player newPlayer = c_Person_Player.m_GenerateYouthOrScoutedPlayer(GameState.g_player.m_myclub,true,myQuality,position,maxPlayerRating,false);

				if (!fillRequired)
				{
					p_SignPlayer(newPlayer,newPlayer.m_contract,0,false);

					m_list_squad.p_Add21(newPlayer);
				}

				c_Person_Player newPlayer2 = null;

				// A second youth needs no cooldown of either kind and room for two players. The
				// staff age must also be below two separate random draws, so younger staff pass
				// more often.
				if (cooldownHappiness == 0 && cooldownFacility == 0 && spaceInSquad>1
					&& staff.p_GetAge() < c_TweakValueFloatRange.m_Get("EconomyBalance","DoubleYouthCoachingAgeRange1",null).p_RandIntInRange()
					&& staff.p_GetAge() < c_TweakValueFloatRange.m_Get("EconomyBalance","DoubleYouthCoachingAgeRange2",null).p_RandIntInRange())
				{
					newPlayer2 = c_Person_Player.m_GenerateYouthOrScoutedPlayer(GameState.g_player.m_myclub,true,myQuality,bb_various.g_MyRand(3),maxPlayerRating,false);

					if (newPlayer2 != null && !fillRequired)
					{
						p_SignPlayer(newPlayer2,newPlayer2.m_contract,0,false);

						m_list_squad.p_Add21(newPlayer2);
					}
				}

				int numCards = 1;

				if (newPlayer2 != null)
				{
					numCards = 2;

					cards = new c_Card[]{new c_PlayerCard().m_PlayerCard_new(newPlayer),new c_PlayerCard().m_PlayerCard_new(newPlayer2)};
				}
				else
				{
					cards = new c_Card[]{new c_PlayerCard().m_PlayerCard_new(newPlayer)};
				}

				c_FeelGood.m_Notify_GeneratedYouth(numCards);

				if (fillRequired)
				{
					// Squad is full: the youth player is sold instead
					
					int sellValue = (int)(newPlayer.p_GetValue()*0.2F);

					// The sale price truncates. A value of 100000 gives 20000. The message is
					// built before the bank is credited.
					youthMessageDestroy = c_Messages.m_CreateSimpleMessage(bb_empty.g_emptyString,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_REACHEDREGULARSQUADLIMIT_YOUTH",
						new String[]{"$cap",c_TextLTR.m_LTR2(p_GetRegularSquadLimit()),"$num",bb_various.g_GetStringCash(sellValue,true,0)}),GameState.g_assistant,null);

					p_UpdateBank(sellValue,"SoldYouthSquadCap",false,false);
				}

				bubbleType = 3;
			}
			else if (staffSlotStr.compareTo(c_FacilitySlot.m_SCOUT_OFFICE) == 0)
			{
				/////////////////////////////////////////////////////////////////////////////////
				// Scout

				// check max quality here (i.e. scout rating)
				int maxPlayerRating = staff.p_GetMaxPlayerRatingByMyRating();

				c_Person_Player newPlayer = c_Person_Player.m_GenerateYouthOrScoutedPlayer(GameState.g_player.m_myclub,false,myQuality,-1,maxPlayerRating,false);

				m_list_squad.p_AddLast19(newPlayer);

				int limitByAge = (int)c_TweakValueFloat.m_Get("EconomyBalance","FacilitySlot2ndCardScout").m_value;

				// Number of scouted players
				int cardVar;

				if (cooldownHappiness <= 0 && cooldownFacility <= 0)
				{
					// Both random draws must exceed the scout's age, so younger scouts win the
					// three-player result more often.
					if (staff.p_GetAge() < bb_various.g_MyRand2(20,65) && staff.p_GetAge() < bb_various.g_MyRand2(20,limitByAge))
					{
						cardVar = 3;
					}
					else if (p_TransferWindowIsOpen(false))
					{
						cardVar = 4;
					}
					else
					{
						cardVar = 2;
					}
				}
				else
				{
					cardVar = 1;
				}

				// Add scout card if staff's rating is well above the squad rating:

				if (staff.p_StarRating() > GameState.g_player.p_GetSquadRating(false,false,false,false)+25.0F)
				{
					// A scout rated more than 25 above the squad earns an extra card. Max rating
					// then drops to the squad rating plus 5 to 25, and it never rises above the
					// scout's own limit.
					cardVar ++;
					maxPlayerRating = (int)bb_math2.g_Min2(GameState.g_player.p_GetSquadRating(false,false,false,false)+bb_various.g_MyRand2(5,25),maxPlayerRating);
				}

				// This caps the total at three players, so the transfer-window value of 4 also
				// ends as 3.
				if (cardVar>3)
				{
					cardVar = 3;
				}

				c_Person_Player newPlayer2 = null;
				c_Person_Player newPlayer3 = null;

				// While the FTUE is enabled, only the first scouted player is ever made, whatever
				// cardVar is.
				if (!c_FTUE.m_Get().p_IsEnabled())
				{
					if (cardVar>1)
					{
						newPlayer2 = c_Person_Player.m_GenerateYouthOrScoutedPlayer(GameState.g_player.m_myclub,false,myQuality,-1,maxPlayerRating,false);

						m_list_squad.p_AddLast19(newPlayer2);
					}

					if (cardVar>2)
					{
						newPlayer3 = c_Person_Player.m_GenerateYouthOrScoutedPlayer(GameState.g_player.m_myclub,false,myQuality,-1,maxPlayerRating,false);

						m_list_squad.p_AddLast19(newPlayer3);
					}
				}

				if (newPlayer3!=null)
				{
					String playerNames = newPlayer.p_GetName3(true,false) + ", " + newPlayer2.p_GetName3(true,false);
					playerNames = playerNames + ", " + newPlayer3.p_GetName3(true,false);

					cards = new c_Card[]{new c_PlayerCard().m_PlayerCard_new(newPlayer),
						new c_PlayerCard().m_PlayerCard_new(newPlayer2),
						new c_PlayerCard().m_PlayerCard_new(newPlayer3)};

					c_Messages.m_CreatePersonMessage(GameState.g_player.p_GetScout(),c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_SCOUT_FIND_MULTIPLE",
						new String[]{"$players",playerNames}),null,3,1);
				}
				else if (newPlayer2!=null)
				{
					String playerNames = newPlayer.p_GetName3(true,false) + ", " + newPlayer2.p_GetName3(true,false);

					cards = new c_Card[]{new c_PlayerCard().m_PlayerCard_new(newPlayer),
						new c_PlayerCard().m_PlayerCard_new(newPlayer2)};

					c_Messages.m_CreatePersonMessage(GameState.g_player.p_GetScout(),c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_SCOUT_FIND_MULTIPLE",
						new String[]{"$players",playerNames}),null,3,1);
				}
				else if (newPlayer!=null)
				{
					newPlayer.p_GetName3(true,false);

					cards = new c_Card[]{new c_PlayerCard().m_PlayerCard_new(newPlayer)};

					int prospect = newPlayer.m_prospect;

					// Only prospect values 3 and 2 produce a scout message. Any other value gets
					// cards but no message.
					if (prospect == 3)
					{
						c_Messages.m_CreatePersonMessage(GameState.g_player.p_GetScout(),c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_SCOUT_FIND_FREEAGENT",
							new String[]{"$playername",newPlayer.p_GetName3(true,false),"$position",newPlayer.p_GetMyStringPosition(false,true,bb_class_locale.g_LLCODE_NONE)}),newPlayer,3,1);
					}
					else if (prospect == 2)
					{
						c_Messages.m_CreatePersonMessage(GameState.g_player.p_GetScout(),c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_SCOUT_FIND_TARGET",
							new String[]{"$playername",newPlayer.p_GetName3(true,false),"$position",newPlayer.p_GetMyStringPosition(false,true,bb_class_locale.g_LLCODE_NONE)}),newPlayer,3,1);
					}
				}

				// This flag is set after every scout run, whatever the number of players found.
				bb_generated.g_tPlayerSaved_NewScoutedPlayerFound.m_value = 1.0F;
			}
			else if (staffSlotStr.compareTo(c_FacilitySlot.m_MEDICAL_UNIT) == 0)
			{
				/////////////////////////////////////////////////////////////////////////////////
				// Physio

				c_ManagerCard card = new c_ManagerCard().m_ManagerCard_new(100,staff.p_GetTreatmentCardEnergy(),staff.p_GetTreatmentCardBoost());
				
				// The first card is stored before the second-card roll, so it is kept either way.
				m_list_managercards.p_Add45(card);

				// The second card needs FTUE off, no cooldowns, and an age below a random draw
				// bounded by the tweak value.
				if (!c_FTUE.m_Get().p_IsEnabled() && cooldownHappiness == 0 && cooldownFacility == 0 && staff.p_GetAge() < bb_various.g_MyRand((int)c_TweakValueFloat.m_Get("EconomyBalance","FacilitySlot2ndCardMedical").m_value))
				{
					// 2nd card
				
					cards = new c_Card[2];
					cards[0] = card;

					c_ManagerCard card2 = new c_ManagerCard().m_ManagerCard_new(100,staff.p_GetTreatmentCardEnergy(),staff.p_GetTreatmentCardBoost());

					m_list_managercards.p_Add45(card2);

					cards[1] = card2;
				}
				else
				{
					cards = new c_Card[]{card};
				}
			}
			else if (staffSlotStr.compareTo(c_FacilitySlot.m_REST) == 0)
			{
				/////////////////////////////////////////////////////////////////////////////////
				// Rest: energy cards

				int numCards = (int)bb_generated.g_tCoachingTimers_NRGCoachingCardCount.p_Output();

				// The count comes from the timer output. Zero leaves an empty array and an empty
				// bubble key.
				cards = new c_Card[numCards];

				for (int ii=0;ii<numCards;ii++)
				{
					// The boost is the random draw times 25, so a draw of 3 gives 75.
					c_ManagerCard card = new c_ManagerCard().m_ManagerCard_new(105,bb_generated.g_tcCoachingTimers.p_GetRandIntInRange("NRGCoachingCardBoost")*25,0);

					m_list_managercards.p_Add45(card);

					cards[ii] = card;
				}
			}
		}
		else
		{
			/////////////////////////////////////////////////////////////////////////////////
			// Training ground and fitness centre

			int skill;
			int skill2;
			int cardSubType;

			if (staffSlotStr.compareTo(c_FacilitySlot.m_TRAINNG_GROUND) == 0)
			{
				skill = bb_various.g_MyRand2(0,2);
				skill2 = bb_various.g_MyRand2(0,2);

				// One time in eight, skill2 becomes 10 and the subtype is rolled. Otherwise the
				// subtype is 1.
				if (bb_various.g_MyRand(8)==1)
				{
					skill2 = 10;
					cardSubType = bb_various.g_MyRand2(0,2);
				}
				else
				{
					cardSubType = 1;
				}

				// The FTUE fixes quality 2, skill 2 and energy 25, replacing the staff values. It
				// also blocks the second card below.
				if (c_FTUE.m_Get().p_IsEnabled())
				{
					myQuality = 2;
					skill = 2;
					energyTotal = 25;
				}
			}
			else
			{
				skill = bb_various.g_MyRand2(3,4);
				skill2 = bb_various.g_MyRand2(3,4);
				cardSubType = 1;
			}

			c_CoachingCard card = new c_CoachingCard().m_CoachingCard_new(skill,energyTotal,cardSubType,3,myQuality,p_ShouldGenerateGoalieCard(skill));

			// The first card is stored before the second-card roll.
			m_list_coachingcards.p_Add44(card);

			if (!c_FTUE.m_Get().p_IsEnabled() && cooldownHappiness == 0 && cooldownFacility == 0
				&& staff.p_GetAge() < bb_various.g_MyRand2(1,(int)c_TweakValueFloat.m_Get("EconomyBalance","FacilitySlot2ndCardTrainFitn").m_value))
			{
				// 2nd card:

				cards = new c_Card[2];
				cards[0] = card;

				c_CoachingCard card2 = new c_CoachingCard().m_CoachingCard_new(skill2,energyTotal,cardSubType,3,myQuality,p_ShouldGenerateGoalieCard(skill2));

				m_list_coachingcards.p_Add44(card2);

				cards[1] = card2;
			}
			else
			{
				cards = new c_Card[]{card};
			}
		}

		// The cooldown starts only here, so every early return above leaves the slot free to try
		// again. A rest slot that yields zero cards still starts it.
		m_coachingCooldowns[slotIdx].p_StartCooldown3();
		
		// Two or more cards use the plural key, one uses the singular, and none passes an empty
		// key.
		String bubbleString = bb_class_locale.g_LText((bb_std_lang.length(cards)>0?(bb_std_lang.length(cards)>1?"coachingCards":"coachingCard"):""),false,bb_class_locale.g_LLCODE_NONE);
		
		c_TScreen_NewCard.m_ShowCards(cards,bubbleString,returnTo,youthMessageDestroy,bubbleType);
		
		return cards;

	}

	//------------------

	public final void p_GeneratePlayerSquadShortage(int position)
	{
		// The cooldown in slot 2 starts only when that slot has hired staff.
		if (m_coach[2] != null)
		{
			m_coachingCooldowns[2].p_StartCooldown3();
		}
		
		c_Person_Player newPlayer = c_Person_Player.m_GenerateYouthOrScoutedPlayer(m_myclub,true,0,position,-1,true);

		newPlayer.m_prospect = 0;

		int ii;
		for (ii=0;ii<=4;ii++)
		{
			// Each of skills 0 to 4 drops by 1 to 3 and is clamped to 1..20. A skill of 2 minus 3
			// becomes 1.
			newPlayer.m_skill[ii] = bb_various.g_ValidateMinMax((int)(newPlayer.m_skill[ii]-bb_various.g_MyRand2(1,3)),1,20);
		}

		newPlayer.m_shortagePlayer = true;

		p_SignPlayer(newPlayer,20,0,false);

		// This is set after p_SignPlayer, so it holds whatever signing did to it.
		newPlayer.m_careerapps = 0; // no career appearances yet
	}
}

// END CLASS
//==================
