package uk.seltedor.nsfc;

/**
 * The language that serialised data is read in.
 */
class bb_serial_lang {
	static c_Language g_serlang;
}
