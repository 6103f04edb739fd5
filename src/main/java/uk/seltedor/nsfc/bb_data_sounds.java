/*
 * Passes a sound name to Post.send, with the shared empty string as second argument.
 */
package uk.seltedor.nsfc;

class bb_data_sounds{
	public static void g_PostSound( String soundname){
		Post.send( soundname, bb_empty.g_emptyString );
	}
}
