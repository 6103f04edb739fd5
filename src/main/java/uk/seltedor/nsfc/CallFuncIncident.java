/*
 * Handles an incident dialog about one player with three choices: option 1 records a complaint
 * date and lowers happiness by 50, option 2 lowers energy by 49, and option 3 raises happiness by
 * 10 and penalises players who dislike him. Each option ends in onSelected2, which copies the
 * player's happiness and energy into two message tweak values and queues a manual close of the
 * message after a delay of 2000.
 */
package uk.seltedor.nsfc;

class CallFuncIncident extends CallFuncBase
{
    c_Person_Player pp = null;
	
	public final CallFuncIncident init(c_Person_Player argPP)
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
	
	/**
	 * Returning false keeps the dialog from closing by itself, so the close comes from the delayed
	 * action that onSelected2 queues.
	 */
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
		if( pp != null )
		{
			pp.m_lastcomplaint_date = bb_gamestate.g_player.m_date.m_sdate;
        	pp.p_AffectHappiness(-50.0f);
		}
		this.onSelected2();
    }
	
	@Override
	public final void onOption2()
    {
		if( pp != null )
        {        
			pp.p_UpdateEnergy(-49.0f);
        }
		this.onSelected2();
    }
	
	@Override
	public final void onOption3()
    {
		if( pp != null )
		{
			pp.m_lastcomplaint_date = bb_gamestate.g_player.m_date.m_sdate;
			pp.p_AffectHappiness(10.0f);
        
			//Only the first disliking player tweets; all of them lose happiness
			boolean unhappyFavouritismSearched = false;
			c_IDepEnumerator6 playerEnum = pp.p_GetListDislikePeople(5).p_ObjectEnumerator();
			while(playerEnum.p_HasNext())
			{
				c_Person_Player player = playerEnum.p_NextObject();
				if(!unhappyFavouritismSearched)
				{
					player.p_Tweet_UnhappyFavouritism(pp);
					unhappyFavouritismSearched = true;
				}
				player.p_AffectHappiness(-15.0f);
			}
		}
		this.onSelected2();
    }

	public final void onSelected2()
    {
		// With pp null the two tweak values are left unchanged, but the delayed close is still
		// queued.
		if( pp != null )
		{
			bb_generated.g_tMessage_ExtraVar1.m_value = pp.p_GetHappiness();
			bb_generated.g_tMessage_ExtraVar2.m_value = pp.m_energy;
		}
		bb_delayutils.g_Delayed.p_Add42(new c_MessageManualCloseDelayedAction().m_MessageManualCloseDelayedAction_new(), 2000.0f);
    }
}
