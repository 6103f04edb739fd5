package uk.seltedor.nsfc;

class bb_tag4 {
	/**
	 * The int a four-character tag reads as from a little-endian data file: the first character
	 * in the low byte, so "TAGS" gives 0x53474154.
	 */
	public static int g_Tag4(String t_tag) {
		return (t_tag.charAt(0) & 255) | ((t_tag.charAt(1) & 255) << 8) | ((t_tag.charAt(2) & 255) << 16) | ((t_tag.charAt(3) & 255) << 24);
	}
}
