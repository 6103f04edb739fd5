package uk.seltedor.nsfc;

class CallFuncMeetingPerson extends CallFuncBase
{
    Person person = null;
	String personSlotId = Empty.emptyString;
	
	public final CallFuncMeetingPerson init(Person argPerson, String argPersonSlotId)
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
	 * Choices 1 to 4 each clear one concern; any other value skips that step but runs the rest.
	 */
	public final void onSelected(int argChoice)
	{
		//1 = Happiness
		//2 = Training
		//3 = Contract
		//4 = Form
		if(argChoice == 1)
		{
			person.affectHappiness = 0.0f;
		}
		else if(argChoice == 2)
		{
			person.missedtraining = 0.0f;
		}
		else if(argChoice == 3)
		{
			person.meetingeffectContract = 100;
		}
		else if(argChoice == 4)
		{
			person.meetingeffectForm = 100;
		}
		
		// The cast below relies on type 1 always being a PersonPlayer.
		int personType = person.getPersonType();
		if(personType == 1)
		{
			BoardTarget.incrementCompleted(9, 0, 0, false);
			
			PersonPlayer player = (PersonPlayer)person;
			
			if(argChoice == 1)
			{
				player.missedmatches = 0.0f;
				// The current concern percentage is recorded at meeting time, truncated to an int.
				player.lastcomplaintSelection = (int)player.getPercentageConcernManagement(true);
			}
			else if(argChoice == 2)
			{
				player.lastcomplaintTraining = (int)player.getPercentageConcernDevelopment();
			}
			player.lastcomplaintDate = GameState.player.date.sdate;
			
			if(!person.unlockedDetails)
			{
				person.unlockedDetails = true;
			}
			
			GScreen currentScreen = GShell.getCurrent(TScreenProfilePlayer.SHELL);
			// Refresh only when the player profile is the screen currently shown.
			if(currentScreen != null && currentScreen.name.compareTo("profileplayer") == 0)
			{
				TScreenProfilePlayer.updateProfile(null);
			}
		}
		else if(personType == 2)
		{
			GScreen currentScreen = GShell.getCurrent(TScreenProfileStaff.SHELL);
			if(currentScreen != null && currentScreen.name.compareTo("profilestaff") == 0)
			{
				TScreenProfileStaff.updateProfile(null);
			}
		}
		
		// An empty slot id means there is no card slot to mark as changed.
		if(personSlotId.compareTo(Empty.emptyString) != 0)
		{
			CardEngine.get().getSlot(personSlotId).markChanged();	
		}
		
		Messages.instantMessage(person, person.messageRand("MSGINSTANT_PERSON_MEETINGGOOD"), person, Empty.emptyString, 6, new CallFuncPostMeetingPerson().init(true), 1);
		
		// The profile may also be open as an overlay, so it can be refreshed a second time here.
		String dynamicOverlay = Generated.tDynamicOverlayCurrentTopScreen.value;
		if(dynamicOverlay.compareTo("profileplayer") == 0)
		{
			TScreenProfilePlayer.updateProfile(null);
		}
		
		//Save
		GameState.player.queueQuickSave(true);
	}
}
