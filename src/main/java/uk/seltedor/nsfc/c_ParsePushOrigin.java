/*
 * Handles a line that pushes a new drawing origin from a tuple of x, y, size, rotation and an
 * absolute flag. Either coordinate may be an edge name, resolved against the virtual display's
 * screen-space edges, instead of a number. A named edge or a true absolute flag pushes the origin
 * absolutely; otherwise it is pushed relative to the current one.
 */
package uk.seltedor.nsfc;

class c_ParsePushOrigin extends c_SceneFactory{
	/**
	 * When 1, the third and fourth values give a far corner rather than a size.
	 */
	int m_fmt;
	public final c_ParsePushOrigin m_ParsePushOrigin_new(int t_f){
		super.m_SceneFactory_new();
		this.m_fmt=0;
		this.m_fmt=t_f;
		return this;
	}
	public final c_ParsePushOrigin m_ParsePushOrigin_new2(){
		super.m_SceneFactory_new();
		this.m_fmt=0;
		return this;
	}
	@Override public final int p_Parse(String t_word){
		boolean t_absolute=false;
		c_Phrase t_phrase=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_EX_TempExp t_tmp=bb_std_lang.as(c_EX_TempExp.class,t_phrase.p_GetParameter());
		boolean t_discrete=false;
		float t_x=.0f;
		if(t_tmp!=null && !t_tmp.m_likelyFloat){
			if(t_tmp.p_CompareString("Left")==0){
				t_discrete=true;
				t_x=c_VirtualDisplay.m_Display.m_device_ss_LeftEdge;
			}else if(t_tmp.p_CompareString("Right")==0){
				t_discrete=true;
				t_x=c_VirtualDisplay.m_Display.m_device_ss_LeftEdge+c_VirtualDisplay.m_Display.m_device_ss_Width;
			}else if(t_tmp.p_CompareString("Centre")==0){
				t_discrete=true;
				t_x=c_VirtualDisplay.m_Display.m_device_ss_LeftEdge+c_VirtualDisplay.m_Display.m_device_ss_Width*0.5f;
			}
		}else{
			t_x=t_phrase.p_PopFloat(0.0f);
		}
		c_EX_TempExp t_tmp2=bb_std_lang.as(c_EX_TempExp.class,t_phrase.p_GetParameter());
		float t_y=.0f;
		if(t_tmp2!=null && !t_tmp2.m_likelyFloat){
			if(t_tmp2.p_CompareString("Top")==0){
				t_discrete=true;
				t_y=c_VirtualDisplay.m_Display.m_device_ss_TopEdge;
			}else if(t_tmp2.p_CompareString("Bottom")==0){
				t_discrete=true;
				t_y=c_VirtualDisplay.m_Display.m_device_ss_TopEdge+c_VirtualDisplay.m_Display.m_device_ss_Height;
			}else if(t_tmp2.p_CompareString("Centre")==0){
				t_discrete=true;
				t_y=c_VirtualDisplay.m_Display.m_device_ss_TopEdge+c_VirtualDisplay.m_Display.m_device_ss_Height*0.5f;
			}
		}else{
			t_y=t_phrase.p_PopFloat(0.0f);
		}
		float t_width=c_MathUtils.m_SimpleVars[87];
		float t_height=c_MathUtils.m_SimpleVars[72];
		if(this.m_fmt==1){
			// The corner is turned back into a size, so x 10 with corner 110 gives width 100; an
			// omitted corner keeps the default size.
			t_width=t_phrase.p_PopFloat(t_x+t_width)-t_x;
			t_height=t_phrase.p_PopFloat(t_y+t_height)-t_y;
		}else{
			t_width=t_phrase.p_PopFloat(t_width);
			t_height=t_phrase.p_PopFloat(t_height);
		}
		float t_r=t_phrase.p_PopFloat(0.0f);
		// Because of short-circuiting, the absolute flag is not read from the tuple when a named
		// edge was used.
		if(t_discrete || t_phrase.p_PopBool(false)){
			t_absolute=true;
		}
		if(t_absolute){
			c_SceneFactory.m_PushOriginAbsolute(t_x,t_y,0.0f,0.0f,t_width,t_height,t_r);
		}else{
			c_SceneFactory.m_PushOrigin(t_x,t_y,0.0f,0.0f,t_width,t_height,t_r);
		}
		t_phrase.p_Shelve();
		return 0;
	}
}
