package uk.seltedor.nsfc;

class CallFuncIncident extends CallFuncBase
{
    PersonPlayer pp = null;
	
	public final CallFuncIncident init(PersonPlayer argPP)
	{
		super.init();
		
		pp = argPP;
		
		return this;
	}
	
	public final CallFuncIncident init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final boolean autoClose()
    {
        return false;
    }
	
	@Override
	public final void onAccept()
    {
    }
	
	@Override
	public final void onOption1()
    {
		// Every option still reaches onSelected2 when pp is null, so the close is always
		// scheduled.
		if( pp != null )
		{
			pp.lastcomplaintDate = GameState.player.date.sdate;
        	pp.affectHappiness(-50.0f);
		}
		this.onSelected2();
    }
	
	@Override
	public final void onOption2()
    {
		if( pp != null )
        {        
			pp.updateEnergy(-49.0f);
        }
		this.onSelected2();
    }
	
	@Override
	public final void onOption3()
    {
		if( pp != null )
		{
			pp.lastcomplaintDate = GameState.player.date.sdate;
			pp.affectHappiness(10.0f);
        
			//Only the first disliking player tweets; all of them lose happiness
			boolean unhappyFavouritsmSearched = false;
			DepEnumerator playerEnum = pp.getListDislikePeople(5).objectEnumerator();
			while(playerEnum.hasNext())
			{
				PersonPlayer player = playerEnum.nextObject();
				if(!unhappyFavouritsmSearched)
				{
					player.tweetUnhappyFavouritsm(pp);
					unhappyFavouritsmSearched = true;
				}
				player.affectHappiness(-15.0f);
			}
		}
		this.onSelected2();
    }

	public final void onSelected2()
    {
		if( pp != null )
		{
			// Published after the option's effect, so these hold the updated happiness and energy.
			Generated.tMessageExtraVar1.value = pp.getHappiness();
			Generated.tMessageExtraVar2.value = pp.energy;
		}
		DelayUtils.delayed.add42(new MessageManualCloseDelayedAction().init(), 2000.0f);
    }
}
