package uk.seltedor.nsfc;

class PopParentHelper extends SceneFactory{
	public final PopParentHelper initPopParentHelper(){
		super.initSceneFactory();
		return this;
	}

	@Override
	public final int parse(String sym){
		// Each pop must match an earlier push. The top index moves down before the read, and the
		// freed slot is nulled.
		PushParentHelper.pushedParentTop -= 1;
		SceneFactory.m_gelForDoodads = PushParentHelper.pushedParent[PushParentHelper.pushedParentTop];
		PushParentHelper.pushedParent[PushParentHelper.pushedParentTop] = null;
		c_ParseBuffer.m_NextLine();
		return 0;
	}

}
