/*
 * Parses a dissolve element from the scene buffer into a pooled dissolve gel. The gel is placed
 * under the current root and queued on the loading screen's content.
 */
package uk.seltedor.nsfc;

class c_Dissolve_Factory extends c_SceneFactory{
	public c_Dissolve_Factory m_Dissolve_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	public int p_Parse(String t_word){
		// The tuple is read in order as x, y, width, height, angle and then colour, and each value
		// falls back to a default when absent.
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_SceneFactory.m_workTrans.p_SetIdentity();
		c_SceneFactory.m_workTrans.m_x=t_p.p_PopFloat(0.0f);
		c_SceneFactory.m_workTrans.m_y=t_p.p_PopFloat(0.0f);
		float t_w=t_p.p_PopFloat(0.0f);
		float t_h=t_p.p_PopFloat(0.0f);
		float t_angle=t_p.p_PopFloat(0.0f);
		c_SceneFactory.m_workTrans.p_SetAngle(t_angle);
		c_GelDissolve t_ge=c_GelDissolve.m__Inst_Allocate();
		t_ge.m_w=t_w;
		t_ge.m_h=t_h;
		t_ge.m_colour=t_p.p_PopColour(null);
		// Makes the transform relative to the top of the origin stack before it is copied into the
		// gel.
		c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		t_ge.m_trans.p_Clone3(c_SceneFactory.m_workTrans);
		// A negative root stack top means there is no parent, so the gel is left without one.
		if(c_SceneFactory.m_rootStackTop>=0){
			t_ge.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
		}
		t_ge.p_ParseCaveats();
		t_p.p_Shelve();
		c_GScreen.m_loading.content.p_AddLast6(t_ge);
		c_SceneFactory.m_SetGelForDoodads(t_ge);
		return 0;
	}
}
