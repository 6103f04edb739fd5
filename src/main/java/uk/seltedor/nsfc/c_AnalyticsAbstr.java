/*
 * Contract for recording a purchase by name, price and currency strings.
 */
package uk.seltedor.nsfc;

interface c_AnalyticsAbstr{
	public void p_RegisterPurchase(String t_name,String t_price,String t_currency);
}
