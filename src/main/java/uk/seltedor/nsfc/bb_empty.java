/*
 * Static fields for an empty string and empty arrays of four element types, shared across the
 * package.
 */
package uk.seltedor.nsfc;

class bb_empty{
	static String g_emptyString;
	static String[] g_emptyStringArray;
	static float[] g_emptyFloatArray;
	static int[] g_emptyIntArray;
	static boolean[] g_emptyBoolArray;
}
