/*
 * Applies the outcome of a meeting with a person. Each of the four options calls onSelected, which
 * resets one meeting field. For type 1 persons, which are cast to c_Person_Player, it also counts
 * a board target, records complaint values and unlocks details; for type 2 it refreshes the staff
 * profile. It then marks the card slot changed, sends a follow-up instant message with a
 * post-meeting callback and queues a quick save. The person must be set through init before any
 * option runs, because onSelected uses person without a null check.
 */
package uk.seltedor.nsfc;

class CallFuncMeetingPerson extends CallFuncBase
{
    c_Person person = null;
	String personSlotId = bb_empty.g_emptyString;
	
	public final CallFuncMeetingPerson init(c_Person argPerson, String argPersonSlotId)
	{
		super.init();
		
		person = argPerson;
		personSlotId = argPersonSlotId;
		
		return this;
	}
	
	public final CallFuncMeetingPerson init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final void onAccept()
    {
    }
	
	@Override
	public final void onOption1()
    {
		this.onSelected(1);
    }
	
	@Override
	public final void onOption2()
	{
		this.onSelected(2);
	}
	
	@Override
	public final void onOption3()
	{
		this.onSelected(3);
	}
	
	@Override
	public final void onOption4()
	{
		this.onSelected(4);
	}
	
	/**
	 * A choice outside 1 to 4 skips the field reset but still runs everything after it.
	 */
	public final void onSelected(int argChoice)
	{
		//1 = Happiness
		//2 = Training
		//3 = Contract
		//4 = Form
		if(argChoice == 1)
		{
			person.m_affect_happiness = 0.0f;
		}
		else if(argChoice == 2)
		{
			person.m_missedtraining = 0.0f;
		}
		else if(argChoice == 3)
		{
			person.m_meetingeffect_contract = 100;
		}
		else if(argChoice == 4)
		{
			person.m_meetingeffect_form = 100;
		}
		
		int personType = person.p_GetPersonType();
		if(personType == 1)
		{
			c_BoardTarget.m_IncrementCompleted(9, 0, 0, false);
			
			c_Person_Player player = (c_Person_Player)person;
			
			if(argChoice == 1)
			{
				player.m_missedmatches = 0.0f;
				// The concern percentage is truncated to an int, so 37.8 is stored as 37.
				player.m_lastcomplaint_selection = (int)player.p_GetPercentageConcern_Management(true);
			}
			else if(argChoice == 2)
			{
				player.m_lastcomplaint_training = (int)player.p_GetPercentageConcern_Development();
			}
			player.m_lastcomplaint_date = bb_gamestate.g_player.m_date.m_sdate;
			
			if(!person.m_unlockedDetails)
			{
				person.m_unlockedDetails = true;
			}
			
			c_GScreen currentScreen = c_GShell.m_GetCurrent(ProfilePlayerScreen.shell);
			if(currentScreen != null && currentScreen.name.compareTo("profileplayer") == 0)
			{
				ProfilePlayerScreen.updateProfile(null);
			}
		}
		else if(personType == 2)
		{
			c_GScreen currentScreen = c_GShell.m_GetCurrent(c_TScreen_ProfileStaff.m_SHELL);
			if(currentScreen != null && currentScreen.name.compareTo("profilestaff") == 0)
			{
				c_TScreen_ProfileStaff.m_UpdateProfile(null);
			}
		}
		
		// Slot marking is skipped when personSlotId still equals bb_empty.g_emptyString, as it
		// does after the no-argument init.
		if(personSlotId.compareTo(bb_empty.g_emptyString) != 0)
		{
			c_CardEngine.m_Get().p_GetSlot(personSlotId).p_MarkChanged();	
		}
		
		c_Messages.m_InstantMessage(person, person.p_MessageRand("MSGINSTANT_PERSON_MEETINGGOOD"), person, bb_empty.g_emptyString, 6, new c_CallFunc_PostMeetingPerson().m_CallFunc_PostMeetingPerson_new(true), 1);
		
		// This check is separate from the shell check above, so the player profile can be
		// refreshed twice when both match.
		String dynamicOverlay = bb_generated.g_tDynamicOverlay_CurrentTopScreen.m_value;
		if(dynamicOverlay.compareTo("profileplayer") == 0)
		{
			ProfilePlayerScreen.updateProfile(null);
		}
		
		//Save
		bb_gamestate.g_player.p_QueueQuickSave(true);
	}
}
