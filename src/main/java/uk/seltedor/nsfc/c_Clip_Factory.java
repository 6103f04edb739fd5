/*
 * Reads x, y, width, height and a colour from the buffered phrase and appends a clip gel to the
 * screen. In format 1 the third and fourth values are the far corner, so (10, 20, 110, 70) gives a
 * 100 by 50 clip. The shared work transform is reset, given the position and made relative to the
 * current origin before the clip copies it.
 */
package uk.seltedor.nsfc;

class c_Clip_Factory extends c_SceneFactory{
	int m_fmt=0;
	public final c_Clip_Factory m_Clip_Factory_new(int t_f){
		super.m_SceneFactory_new();
		m_fmt=t_f;
		return this;
	}
	public final c_Clip_Factory m_Clip_Factory_new2(){
		super.m_SceneFactory_new();
		return this;
	}
	public final int p_Parse(String t_pat){
		c_Phrase t_p;
		float t_w=0.0f;
		float t_h=0.0f;
		c_GelClip t_clip;
		
		t_p=c_Phrase.m_ParseFromBuffer(null);
		t_p=t_p.p_PopTupleContents();
		c_SceneFactory.m_workTrans.p_SetIdentity();
		c_SceneFactory.m_workTrans.m_x=t_p.p_PopFloat(0.0f);
		c_SceneFactory.m_workTrans.m_y=t_p.p_PopFloat(0.0f);
		t_w=t_p.p_PopFloat(0.0f);
		t_h=t_p.p_PopFloat(0.0f);
		if(m_fmt==1){
			t_w=t_w-c_SceneFactory.m_workTrans.m_x;
			t_h=t_h-c_SceneFactory.m_workTrans.m_y;
		}
		c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		t_clip=c_GelClip.m__Inst_Allocate();
		t_clip.m_trans.p_Clone3(c_SceneFactory.m_workTrans);
		t_clip.m_w=t_w;
		t_clip.m_h=t_h;
		t_clip.m_colour=t_p.p_PopColour(null);
		c_SceneFactory.m_AppendToScreen(t_clip);
		t_p.p_Shelve();
		return 0;
	}
}
