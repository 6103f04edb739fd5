/*
 * Initialises the doodad and expression extension frameworks in turn, passing each the same export
 * flag.
 */
package uk.seltedor.nsfc;

class bb_guiscriptextensions{
	static public int g_Init_GuiExtensions_Frameworks( boolean forExport ){
		bb_doodad_framework3.g_Init_DoodadExtensions_Framework( forExport );
		bb_expression_framework3.g_Init_ExpressionExtensions_Framework( forExport );
		return 0;
	}
}
