/*
 * Parses a tuple into a new animation state, adds it to the screen and keeps it in the static
 * m_parsing until the next state is parsed. Speed defaults to 1 and duration to -1 when the tuple
 * omits them.
 */
package uk.seltedor.nsfc;

class c_AnimationState_Factory extends c_SceneFactory
{
	static c_GelAnimationState m_parsing;
	public final c_AnimationState_Factory m_AnimationState_Factory_new()
	{
		super.m_SceneFactory_new();
		return this;
	}
	public final int p_Parse(String t_word)
	{
		c_Phrase t_phrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		m_parsing = c_GelAnimationState.m__Inst_Allocate();
		m_parsing.m_speed = t_phrase.p_PopFloat(1.0f);
		m_parsing.m_duration = t_phrase.p_PopFloat(-1.0f);
		c_SceneFactory.m_AppendToScreen(m_parsing);
		t_phrase.p_Shelve();
		return 0;
	}
	public c_AnimationState_Factory()
	{
	}
}
