/*
 * Builds a skills polygon gel from a parsed tuple holding position, minimum and maximum radius,
 * slot id and colour, in that order. The position is converted through the current origin. The gel
 * is parented to the top of the root stack when that stack is not empty. It is then added to the
 * loading screen's content and becomes the target for the doodads that follow.
 */
package uk.seltedor.nsfc;

class SkillsPoly_Factory extends c_SceneFactory {
	
	public SkillsPoly_Factory init(){
		m_SceneFactory_new();
		return this;
	}

	@Override
	public final int p_Parse(String t)
	{
	    c_Phrase.m_ParseFromBuffer(null);
	    c_GelSkillsPoly poly = c_GelSkillsPoly.m__Inst_Allocate();
	    
	    c_Phrase p2 = c_Phrase.m_parsed.p_PopTupleContents();
	    
	    c_SceneFactory.m_workTrans.p_SetIdentity();
	    c_SceneFactory.m_workTrans.m_x=p2.p_PopFloat(0);
	    c_SceneFactory.m_workTrans.m_y=p2.p_PopFloat(0);
	    c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
	    poly.m_source = AtlasManager.missingImage;
	    poly.m_trans.m_x=c_SceneFactory.m_workTrans.m_x;
	    poly.m_trans.m_y=c_SceneFactory.m_workTrans.m_y;
	    
	    // The parent is cleared first so that, when the root stack is empty, the allocated gel
	    // carries no parent from earlier use.
	    poly.m_parent=null;
	    poly.m_min_radius = p2.p_PopFloat(0.0f);
	    poly.m_max_radius = p2.p_PopFloat(0.0f);
	    poly.m_slotid = p2.p_PopString(bb_empty.g_emptyString);
	    poly.m_colour = p2.p_PopColour(null);
	    
	    if (c_SceneFactory.m_rootStackTop >= 0) {
	        poly.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
	    }
	    poly.p_ParseCaveats();
	    c_GScreen.m_loading.content.p_AddLast6(poly);
	    c_SceneFactory.m_SetGelForDoodads(poly);
	    p2.p_Shelve();
	    return 0;
	}

}
