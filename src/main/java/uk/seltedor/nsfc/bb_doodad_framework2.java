package uk.seltedor.nsfc;

class bb_doodad_framework2 {
	public static int g_Init_Doodad_Framework(boolean t_forExport, boolean t_forPreload) {
		return 0;
	}
}
