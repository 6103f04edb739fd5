/*
 * Declares nine static float fill-rate parameters for ad networks, six for standard ads and three
 * for rewarded ads. All of them start at 0.
 */
package uk.seltedor.nsfc;

class bb_interstitial{
	static float g_fuseparam_ad_fill_rate_admob;
	static float g_fuseparam_ad_fill_rate_leadbolt;
	static float g_fuseparam_ad_fill_rate_adrally;
	static float g_fuseparam_ad_fill_rate_mobfox;
	static float g_fuseparam_ad_fill_rate_ogury;
	static float g_fuseparam_ad_fill_rate_amazonads;
	static float g_fuseparam_rewarded_ad_fill_rate_admob;
	static float g_fuseparam_rewarded_ad_fill_rate_leadbolt;
	static float g_fuseparam_rewarded_ad_fill_rate_adrally;
}
