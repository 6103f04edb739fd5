/*
 * Parses a tuple of model name, clip name and frame numbers into a pooled c_GelUnpackAnimFrame and
 * appends it to the screen. Exactly two remaining numbers form an inclusive range; any other count
 * lists frames one by one. m_loop, set by the first constructor, is copied onto the gel.
 */
package uk.seltedor.nsfc;

class c_UnpackAnimFrame_Factory extends c_SceneFactory{
	public c_UnpackAnimFrame_Factory m_UnpackAnimFrame_Factory_new(boolean t_loop){
		super.m_SceneFactory_new();
		this.m_loop=t_loop;
		return this;
	}
	public c_UnpackAnimFrame_Factory m_UnpackAnimFrame_Factory_new2(){
		super.m_SceneFactory_new();
		return this;
	}
	boolean m_loop;
	public int p_Parse(String word){
		c_Phrase t_tuple=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_GelUnpackAnimFrame t_ua=c_GelUnpackAnimFrame.m__Inst_Allocate();
		t_ua.m_repeats=1.0f;
		t_ua.m_model=AnimModel.mapGet(t_tuple.p_PopString(bb_empty.g_emptyString));
		t_ua.m_clipName=t_tuple.p_PopString(bb_empty.g_emptyString);
		// A missing clip is only logged, and parsing continues with that clip name.
		if(t_ua.m_model.clipsGet(t_ua.m_clipName)==null){
			bb_disclog.g_DiscLog("UNABLE TO FIND CLIP: "+t_ua.m_clipName);
		}
		t_ua.m_first=(float)(0);
		// Spans the current animation length from c_Animation_Factory; a length of 30 gives 0 to
		// 29.
		t_ua.m_last=c_Animation_Factory.m_currentAnimLength-1;
		t_ua.m_trans.p_SetIdentity();
		int t_frameCount=t_tuple.p_Count();
		// Two numbers form a range, so 3 and 6 yield frames 3, 4, 5, 6. One or three numbers are
		// taken as a list, so 3, 6, 9 yields exactly those frames.
		if(t_frameCount==2){
			int t_first=t_tuple.p_PopInt(0);
			int t_last=t_tuple.p_PopInt(0);
			int t_len=t_last+1-t_first;
			t_ua.m_frames=new int[t_len];
			t_ua.m_frameCount=t_len;
			for(int t_i=t_first;t_i<=t_last;t_i=t_i+1){
				t_ua.m_frames[t_i-t_first]=t_i;
			}
		}else{
			t_ua.m_frames=new int[t_frameCount];
			t_ua.m_frameCount=t_frameCount;
			for(int t_i2=0;t_i2<t_frameCount;t_i2=t_i2+1){
				t_ua.m_frames[t_i2]=t_tuple.p_PopInt(0);
			}
		}
		t_ua.m_loop=m_loop;
		c_SceneFactory.m_AppendToScreen(t_ua);
		t_tuple.p_Shelve();
		return 0;
	}
}
