/*
 * Builds a Spine gel from one scene tuple whose fields are popped in order: file name, x, y,
 * angle, and optionally an animation name, a loop word and a phase. The transform is made relative
 * to the current origin, and the gel is parented to the current root and appended to the screen.
 */
package uk.seltedor.nsfc;

class c_Spine_Factory extends c_SceneFactory
{
	
	public final c_Spine_Factory m_Spine_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override
	public final int p_Parse(String line){
		// The tuple comes from the parse buffer; the line argument is not read.
		c_Phrase p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_GelSpine g=c_GelSpine.m__Inst_Allocate();
		g.p_Init7(p.p_PopString(bb_empty.g_emptyString),bb_spinemojo.g_spineMojoFileLoader);
		g.m_trans.m_x=p.p_PopFloat(0.0f);
		g.m_trans.m_y=p.p_PopFloat(0.0f);
		g.m_trans.p_SetAngle(p.p_PopFloat(0.0f));
		g.m_trans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		g.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
		String animName=p.p_PopString(bb_empty.g_emptyString);
		if(animName.length()>0){
			g.setAnimation(animName);
			// Only the exact word "Loop" turns looping on.
			boolean looping=p.p_PopString(bb_empty.g_emptyString).compareTo("Loop")==0;
			int phase=p.p_PopInt(0);
			g.p_SetLooping2(looping,phase);
		}
		c_SceneFactory.m_AppendToScreen(g);
		p.p_Shelve();
		return 0;
	}
}
