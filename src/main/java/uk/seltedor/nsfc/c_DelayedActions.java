/*
 * Runs each queued action once its millisecond delay has run out, using wall-clock time between
 * successive Update2 calls.
 */
package uk.seltedor.nsfc;

class c_DelayedActions
{
	
	// Instance Attributes
	c_List27 m_actions;
	float m_lastmillis;
	// Instance Methods
	public final c_DelayedActions m_DelayedActions_new()
	{
		this.m_actions = (new c_List27()).m_List_new();
		return this;
	}
	public final int p_Add42(c_Action t_a,float t_delay)
	{
		t_a.m_delay = t_delay;
		this.m_actions.p_AddLast44(t_a);
		return 0;
	}
	public final int p_Update2()
	{
		float t_mil = bb_app.g_Millisecs();
		float t_milDelta = t_mil-this.m_lastmillis;
		c_Node56 t_a = this.m_actions.p_FirstNode();
		while(t_a != null)
		{
			// Advance first so the current node can be removed safely
			c_Node56 t_n = t_a;
			t_a = t_a.p_NextNode();
			c_Action t_act;
			t_act = t_n.p_Value();
			t_act.m_delay -= t_milDelta;
			// The test is strictly below zero, so a delay of 0 runs only after some time has
			// passed.
			if(t_act.m_delay < 0.0f)
			{
				t_act.p_Run();
				t_n.p_Remove3();
			}
		}
		this.m_lastmillis = t_mil;
		return 0;
	}
	public c_DelayedActions()
	{
		m_actions = null;
		// Taken at construction, so the first update counts the time since the object was built.
		m_lastmillis = bb_app.g_Millisecs();
	}
}
