/*
 * Registers atlas parser handlers under text prefixes in the shared
 * bb_parsable_framework.g_LangPair table, then runs c_AtlasListener.m_Setup and c_RLEData.m_Init.
 * Each p_Set7 call passes three things: a prefix such as "Img:", a freshly built handler object,
 * and a third string. That third string is "//", "IMGC:" or the shared empty string, depending on
 * the entry. Some handler classes are registered more than once, with different boolean
 * constructor arguments. The two boolean parameters are not read in this method.
 */
package uk.seltedor.nsfc;

class bb_atlas_framework {



	//DYNAMIC FRAMEWORK INITIALISATION
	//register the different parsable and collectand types
	public static int g_Init_Atlas_Framework(boolean t_forexport,boolean t_forpreload){
		// CAT:, PUSHCAT: and POPCAT: each get a separate c_ParseCategory instance rather than
		// sharing one object.
		bb_parsable_framework.g_LangPair.p_Set7("CAT:",new c_ParseCategory().m_ParseCategory_new(),"//");
		bb_parsable_framework.g_LangPair.p_Set7("PUSHCAT:",new c_ParseCategory().m_ParseCategory_new(),"//");
		bb_parsable_framework.g_LangPair.p_Set7("POPCAT:",new c_ParseCategory().m_ParseCategory_new(),"//");
		bb_parsable_framework.g_LangPair.p_Set7("Texture:",new c_ParseTexture().m_ParseTexture_new(true),"//");
		// Frame: and Img: both use c_ParseImage and differ only in the boolean passed to its
		// constructor (false for Frame:, true for Img:).
		bb_parsable_framework.g_LangPair.p_Set7("Frame:",new c_ParseImage().m_ParseImage_new(false),"//");
		bb_parsable_framework.g_LangPair.p_Set7("Img:",new c_ParseImage().m_ParseImage_new(true),"//");
		// ImgClone: is the only entry whose third argument is "IMGC:" instead of "//" or the empty
		// string.
		bb_parsable_framework.g_LangPair.p_Set7("ImgClone:",new c_CloneImage().m_CloneImage_new(),"IMGC:");
		bb_parsable_framework.g_LangPair.p_Set7("ImgSeq:",new c_ParseMultipleImages().m_ParseMultipleImages_new(),"//");
		// CelSeq: and CelSeqOverlap: share c_ParseCelSequence and differ only in the boolean
		// passed to its constructor (false and true).
		bb_parsable_framework.g_LangPair.p_Set7("CelSeq:",new c_ParseCelSequence().m_ParseCelSequence_new(false),"//");
		bb_parsable_framework.g_LangPair.p_Set7("CelSeqOverlap:",new c_ParseCelSequence().m_ParseCelSequence_new(true),"//");
		bb_parsable_framework.g_LangPair.p_Set7("Surf:",new c_ParseSurface().m_ParseSurface_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("SubSurfaceArray:",new c_ParseSubSurfaceArray().m_ParseSubSurfaceArray_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ExtendSSA:",new c_ParseExtendSSA().m_ParseExtendSSA_new(),bb_empty.g_emptyString);
		// FOREXPORT: and FOREXPORTEND: form a pair on the same class, built with true and false
		// respectively.
		bb_parsable_framework.g_LangPair.p_Set7("FOREXPORT:",new c_ForExportOnly().m_ForExportOnly_new(true),"//");
		bb_parsable_framework.g_LangPair.p_Set7("FOREXPORTEND:",new c_ForExportOnly().m_ForExportOnly_new(false),"//");
		bb_parsable_framework.g_LangPair.p_Set7("AnimModel:",new AnimModelFactory().m_AnimModel_Factory_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CurvePack:",new CurvePackFactory().m_CurvePack_Factory_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("StaticModel:",new c_StaticModel_Factory().m_StaticModel_Factory_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("BoneAnimPack:",new c_BoneAnimPack_Factory().m_BoneAnimPack_Factory_new(),bb_empty.g_emptyString);		
		bb_parsable_framework.g_LangPair.p_Set7("Pixellate:",new c_PixellateImage().m_PixellateImage_new(),bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextureGroup:",new c_ParseTextureGroup().m_ParseTextureGroup_new(),bb_empty.g_emptyString);
	
		// Runs only after every prefix above has been registered in g_LangPair.
		c_AtlasListener.m_Setup();
		
		//other Init
		c_RLEData.m_Init();
		// Always returns 0, whatever the arguments.
		return 0;
	}
}
