/*
 * Reacts to a rewarded-ad offer. Option 1 only reports the offer closed with false. Option 2
 * displays an ad for the stored reason when the social hub reports one available, then reports
 * closed with true. Accept does nothing, and with init2 the reason stays at its default of -1.
 */
package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncRewardedAd extends CallFuncBase
{
	int reason = -1;

	//---------------------------------------------------------------------------------------
	public final CallFuncRewardedAd init(int iReason)
	{
		super.init();
		this.reason = iReason;
		return this;
	}
	//---------------------------------------------------------------------------------------
	public final CallFuncRewardedAd init2()
	{
		super.init();
		return this;
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onAccept()
	{
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onOption1()
	{
		AnalyticsHelper.getInstance().sendRewardedOfferClosed(false);
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onOption2()
	{
		// Availability is checked first; without an ad only a log line is printed and nothing is
		// displayed.
		if(c_SocialHub.m_Instance2().p_IsRewardedAdAvailable())
		{
			bb_std_lang.print("Rewarded ad available! Showing ad! reason: " + String.valueOf(this.reason));
			c_SocialHub.m_Instance2().p_DisplayRewardedAd(this.reason, "");
		}
		else
		{
			bb_std_lang.print("NO Rewarded ad available! Something went wrong");
		}

		// Analytics receives true even when no ad was available, because this call follows the
		// if/else unconditionally.
		AnalyticsHelper.getInstance().sendRewardedOfferClosed(true);
	}
};
