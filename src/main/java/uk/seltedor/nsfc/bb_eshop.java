/*
 * g_HasFullLicense always returns true, and g_OpenEShop has an empty body.
 */
package uk.seltedor.nsfc;

//eshop data

class bb_eshop{
	
	public static boolean g_HasFullLicense(){
		return true;
	}
	
	public static void g_OpenEShop(){
	}
}
