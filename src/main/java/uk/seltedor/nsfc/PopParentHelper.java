/*
 * Parse step that closes a parent scope. It moves the PushParentHelper stack top down one,
 * restores that entry as m_gelForDoodads, clears the slot and advances the buffer; it needs a
 * matching earlier push.
 */
package uk.seltedor.nsfc;

class PopParentHelper extends c_SceneFactory{
	public final PopParentHelper initPopParentHelper(){
		super.m_SceneFactory_new();
		return this;
	}

	@Override
	public final int p_Parse(String sym){
		PushParentHelper.pushedParentTop -= 1;
		c_SceneFactory.m_gelForDoodads = PushParentHelper.pushedParent[PushParentHelper.pushedParentTop];
		PushParentHelper.pushedParent[PushParentHelper.pushedParentTop] = null;
		c_ParseBuffer.m_NextLine();
		return 0;
	}

}
