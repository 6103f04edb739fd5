/*
 * Runs the GUI frameworks' setup in a fixed order and saves and restores two render-time globals
 * on stacks. The identity matrix and catalogue are set up first, then each framework gets the same
 * export and preload flags, then audio and the renderer start, and the global UI definitions are
 * applied last. PushRenderTimeVolatiles and PopRenderTimeVolatiles work as a pair.
 */
package uk.seltedor.nsfc;

class bb_gui_frameworks{
	static c_Stack33 g_QGR_Current_ref;
	static c_Stack34 g_GelSpine_currentSpine;
	
	static public int g_Init_Gui_Frameworks( boolean forExport, boolean forPreload, String globalDefs ){
		c_Gel.m_identityMatrix.p_SetIdentity();
		c_CatalogueManager.m_Get().p_Setup();
		bb_parsable_framework.g_Init_Parsing_Framework( forExport, forPreload );
		bb_shader.g_Init_Shader_Framework( forExport, forPreload );
		bb_scene_framework.g_Init_Scene_Framework( forExport, forPreload );
		bb_atlas_framework.g_Init_Atlas_Framework( forExport, forPreload );
		bb_gel_framework2.g_Init_Gel_Framework( forExport, forPreload );
		bb_tweak_framework.g_Init_Tweak_Framework( forExport, forPreload );
		bb_screen_framework.g_Init_Screen_Framework( forExport, forPreload );
		bb_doodad_framework2.g_Init_Doodad_Framework( forExport, forPreload );
		bb_expression_framework2.g_Init_Expression_Framework( forExport, forPreload );
		bb_instantiation_framework.g_Init_Instantiation_Framework( forExport, forPreload );
		bb_render_framework.g_Init_Render_Framework( forExport, forPreload );
		bb_strata_framework.g_Init_Strata_Framework( forExport, forPreload );
		bb_physics_framework.g_Init_Physics_Framework( forExport, forPreload );
		bb_skinanim_framework.g_Init_SkinAnim_Framework( forExport, forPreload );
	
	
		c_AudioListener.m_Setup();
	
	
	
		bb_ogles2rend.g_Rend_Init();
		
		// The global UI definitions are applied only after every framework and the renderer have
		// been initialised.
		bb_scene_framework.g_SetGlobalUISDefinitions( globalDefs );
		return 0;
	}
	
	static public int g_PushRenderTimeVolatiles(){
		// Each push stores the current QgrCurrent.ref and GelSpine.currentSpine together, so one
		// pop restores both values of the same save.
		g_QGR_Current_ref.p_Push99( QgrCurrent.ref );
		g_GelSpine_currentSpine.p_Push102( c_GelSpine.m_currentSpine );
		return 0;
	}
	
	static public int g_PopRenderTimeVolatiles(){
		// Pop order does not matter because the two values sit on separate stacks pushed once per
		// save.
		QgrCurrent.ref=g_QGR_Current_ref.p_Pop();
		c_GelSpine.m_currentSpine=g_GelSpine_currentSpine.p_Pop();
		return 0;
	}
}
