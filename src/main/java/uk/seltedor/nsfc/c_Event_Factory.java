/*
 * Builds a c_GelEvent from the tuple in the phrase that c_Phrase.m_ParseFromBuffer returns,
 * reading the trigger frame and then the message in that order, appends the event to the screen,
 * and then shelves the phrase.
 */
package uk.seltedor.nsfc;

class c_Event_Factory extends c_SceneFactory
{
	public final c_Event_Factory m_Event_Factory_new()
	{
		super.m_SceneFactory_new();
		return this;
	}

	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_GelEvent t_v=c_GelEvent.m__Inst_Allocate();
		t_v.m_triggerFrame=t_p.p_PopFloat(0.0f);
		t_v.m_message=t_p.p_PopString(bb_empty.g_emptyString);
		c_SceneFactory.m_AppendToScreen(t_v);
		t_p.p_Shelve();
		return 0;
	}
}
