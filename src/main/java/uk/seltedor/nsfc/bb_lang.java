/*
 * Prints a message after a fixed debug prefix and returns 0.
 */
package uk.seltedor.nsfc;

class bb_lang{
	static public int g_DebugPrint( String msg ){
		bb_std_lang.print( "DebugPrint - "+msg);
		return 0;
	}
}
