/*
 * Prints a message with the prefix "Cat - " unless g_suppressCataloguePrint is true.
 */
package uk.seltedor.nsfc;

class bb_catalogue {
	static boolean g_suppressCataloguePrint;
	public static void g_CataloguePrint(String t_msg){
		if( !g_suppressCataloguePrint){
			bb_std_lang.print("Cat - "+t_msg);
		}
	}
}
