/*
 * Provides an instantiation-framework init hook that does nothing and returns 0.
 */
package uk.seltedor.nsfc;

class bb_instantiation_framework{
	
	
	static public int g_Init_Instantiation_Framework( boolean forExport, boolean forPreload )
	{
		return 0;
	}

}
