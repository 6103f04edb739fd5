/*
 * Pushes the current doodad target onto a shared stack of parents and advances its top index, then
 * moves the parse buffer on to the next line.
 */
package uk.seltedor.nsfc;

class PushParentHelper extends c_SceneFactory{
	static c_Gel[] pushedParent;
	static int pushedParentTop;
	//method
	public final PushParentHelper m_PushParentHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	//method
	@Override
	public final int p_Parse(String t_word){
		pushedParent[pushedParentTop]=c_SceneFactory.m_gelForDoodads;
		pushedParentTop+=1;
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
