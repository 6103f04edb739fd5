package uk.seltedor.nsfc;

class bb_gui_consts{
	static c_Mat4[] g_emptyMat4Array;
	static int g_VALIGN_AUTO;

}
