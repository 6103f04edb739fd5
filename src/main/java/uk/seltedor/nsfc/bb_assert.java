/*
 * Throws AssertException with the given message, either directly or when a checked value is null.
 */
package uk.seltedor.nsfc;

class bb_assert {
	public static void g_AssertError(String t_msg){
		throw (new AssertException()).init(t_msg,null);
	}
	public static void g_AssertNotNull(Object t_val,String t_msg){
		if(t_val==null){
			bb_assert.g_AssertError(t_msg);
		}
	}
}
