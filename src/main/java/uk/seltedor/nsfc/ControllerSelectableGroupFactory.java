/*
 * Builds a selectable-group gel from a script tuple. The tuple gives x, y, width, height and
 * angle, then the highlight anim ref, highlight rectangle, check-list flag, link id and group
 * highlight anim ref. The gel's transform is made relative to the current origin, the gel is
 * parented to the top of the root stack when one exists, and it is added to the loading screen's
 * content and set as the target for following doodads.
 */
package uk.seltedor.nsfc;

class ControllerSelectableGroupFactory extends c_SceneFactory {

	public final ControllerSelectableGroupFactory m_ControllerSelectableGroup_Factory_new() {
		super.m_SceneFactory_new();
		return this;
	}

	@Override
	public final int p_Parse(String scriptRef) {
		c_Phrase buffer = c_Phrase.m_ParseFromBuffer(null);
		c_Phrase baseStack = buffer.p_PopTupleContents();
		// m_workTrans is a shared static, so it is reset first so that nothing from the previous
		// gel's transform carries over.
		c_SceneFactory.m_workTrans.p_SetIdentity();
		c_SceneFactory.m_workTrans.m_x = baseStack.p_PopFloat(0.0f);
		c_SceneFactory.m_workTrans.m_y = baseStack.p_PopFloat(0.0f);
		float w = baseStack.p_PopFloat(0.0f), h = baseStack.p_PopFloat(0.0f);
		c_SceneFactory.m_workTrans.p_SetAngle(baseStack.p_PopFloat(0.0f));
		c_GelControllerSelectableGroup gel = c_GelControllerSelectableGroup.m__Inst_Allocate();
		gel.m_w = w;
		gel.m_h = h;
		// Concatenating with the inverse of the current origin makes the transform relative to it;
		// Clone3 then copies the result into the gel.
		c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		gel.m_trans.p_Clone3(c_SceneFactory.m_workTrans);
		// A top index below zero means the root stack is empty, and the gel is left without a
		// parent.
		if (c_SceneFactory.m_rootStackTop >= 0) {
			gel.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
		}
		gel.m_highlightAnimRef = baseStack.p_PopString(bb_empty.g_emptyString);
		gel.m_highlightX = baseStack.p_PopFloat(0.0f);
		gel.m_highlightY = baseStack.p_PopFloat(0.0f);
		gel.m_highlightW = baseStack.p_PopFloat(0.0f);
		gel.m_highlightH = baseStack.p_PopFloat(0.0f);
		gel.m_highlightCheckList = baseStack.p_PopBool(true);
		gel.m_linkId = baseStack.p_PopInt(0);
		gel.m_groupHighlightAnimRef = baseStack.p_PopString(bb_empty.g_emptyString);
		gel.p_ParseCaveats();
		baseStack.p_Shelve();
		c_GScreen.m_loading.content.p_AddLast6(gel);
		c_SceneFactory.m_SetGelForDoodads(gel);
		return 0;
	}

}
