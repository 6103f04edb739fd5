package uk.seltedor.nsfc;

/**
 * The loader through which spine skeletons read their files.
 */
class bb_spinemojo {
	static c_SpineFileLoader g_spineMojoFileLoader;
}
