/*
 * Configuration component that answers game-configuration lookups from a static string table
 * filled with a few fixed keys. Its lifecycle and consent callbacks do nothing.
 */
package uk.seltedor.nsfc;

class c_FakeConfigComponent extends c_APIComponent implements c_ConfigAbstr
{
	public final c_FakeConfigComponent m_FakeConfigComponent_new()
	{
		super.m_APIComponent_new();
		// m_table is static, so every instance shares it, and each construction writes the same
		// entries again.
		c_FakeConfigComponent.m_table.p_Set19("ShowAd_PostMatch", "ALL_DEVICES");
		c_FakeConfigComponent.m_table.p_Set19("BuoyantPromo_ExternalUrl", "String:(BuoyantPromo_ExternalUrl,URL to trigger,https://play.google.com/store/apps/details?id=com.example.promoone)");
		c_FakeConfigComponent.m_table.p_Set19("URLCardPacks.CricketPromo2_ExternalUrl", "String:(CricketPromo2_ExternalUrl,URL to trigger,https://play.google.com/store/apps/details?id=com.example.promotwo)");
		return this;
	}

	@Override
	public final void p_OnStart()
	{
	}

	@Override
	public final void p_OnResume()
	{
	}

	@Override
	public final void p_OnPause()
	{
	}

	@Override
	public final void p_OnEnd()
	{
	}

	@Override
	public final void p_OnConsentGiven(String stage)
	{
	}

	@Override
	public final void p_OnConsentDenied(String stage)
	{
	}

	@Override
	public final String p_GetGameConfigurationValue2(String key)
	{
		// Keys that are not in the table return an empty string, never null.
		if (c_FakeConfigComponent.m_table.p_Contains(key))
		{
			return c_FakeConfigComponent.m_table.p_Get(key);
		}

		return "";
	}

	@Override
	public final void p_Update2()
	{
	}

	@Override
	public final String p_GetName2()
	{
		return "FakeConfig";
	}

	// Fields
	static c_StringMap6 m_table;
}
