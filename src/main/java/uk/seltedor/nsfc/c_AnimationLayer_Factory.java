/*
 * Builds a new animation layer from the next parsed tuple. The tuple's first string becomes the
 * layer's state link, and the layer starts with zeroed times and no state or active transition.
 */
package uk.seltedor.nsfc;

class c_AnimationLayer_Factory extends c_BufferParsable
{
	public final c_AnimationLayer_Factory m_AnimationLayer_Factory_new()
	{
		super.m_BufferParsable_new();
		return this;
	}
	public final int p_Parse(String t_word)
	{
		c_AnimationLayer t_layer = c_AnimationLayer.m__Inst_Allocate();
		c_Phrase t_phrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		t_layer.m_stateLink = t_phrase.p_PopString(bb_empty.g_emptyString);
		t_layer.m_time = 0.0f;
		t_layer.m_lastTime = 0.0f;
		t_layer.m_outgoingLastTime = 0.0f;
		t_layer.m_activeTransition = null;
		t_layer.m_state = null;
		// The layer is added to the current controller before it becomes the current layer.
		// Transitions with a negative layer index act on c_AnimationLayer.m_current, so they
		// target this layer.
		c_GelAnimationController.m_current.p_AddLayer(t_layer);
		c_AnimationLayer.m_current = t_layer;
		t_phrase.p_Shelve();
		return 0;
	}
	public c_AnimationLayer_Factory()
	{
	}
}
