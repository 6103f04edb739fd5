/*
 * Declares four static String fields and no methods.
 */
package uk.seltedor.nsfc;

class bb_class_matchformation {
	static String g_COL_ATTACKER;
	static String g_COL_DEFENDER;
	static String g_COL_KEEPER;
	static String g_COL_MIDFIELDER;
}
