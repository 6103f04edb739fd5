/*
 * Parses a tuple that creates an animation controller with one layer and adds it to the screen.
 * The tuple holds a model name, a state link and nine floats, the last three defaulting to 1. The
 * controller is made the static current one before parsing, so layers applied later can resolve
 * their state link through it.
 */
package uk.seltedor.nsfc;

class c_AnimationController_Factory extends c_SceneFactory
{
	
	public c_AnimationController_Factory() { }
	
	public final c_AnimationController_Factory m_AnimationController_Factory_new() {
		super.m_SceneFactory_new();
		return this;
	}

	
	@Override
	public final int p_Parse(String t_word) {
		c_GelAnimationController t_controller = c_GelAnimationController.m__Inst_Allocate();
		c_AnimationLayer t_layer = c_AnimationLayer.m__Inst_Allocate();
		c_GelAnimationController.m_current = t_controller;
		c_Phrase t_parts = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents() ;
		t_controller.m_model = c_StaticModel.m_mapGet(t_parts.p_PopString(bb_empty.g_emptyString));
		String t_stateLink = t_parts.p_PopString(bb_empty.g_emptyString);
		// The state is looked up from the link when the layer is first applied
		t_layer.m_stateLink = t_stateLink;
		t_layer.m_time = 0.0f;
		t_layer.m_lastTime = 0.0f;
		t_layer.m_outgoingLastTime = 0.0f;
		t_layer.m_activeTransition = null;
		t_layer.m_state = null;
		t_controller.p_AddLayer(t_layer);
		t_controller.p_SetTRS(t_parts.p_PopFloat(0.0f), t_parts.p_PopFloat(0.0f), t_parts.p_PopFloat(0.0f), t_parts.p_PopFloat(0.0f), t_parts.p_PopFloat(0.0f), t_parts.p_PopFloat(0.0f), t_parts.p_PopFloat(1.0f), t_parts.p_PopFloat(1.0f), t_parts.p_PopFloat(1.0f));
		c_SceneFactory.m_AppendToScreen(t_controller);
		t_parts.p_Shelve();
		return 0;
	}
}
