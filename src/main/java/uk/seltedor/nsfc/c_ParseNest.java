package uk.seltedor.nsfc;

class c_ParseNest extends SceneFactory{
	static String m_s_Template;
	public final c_ParseNest m_ParseNest_new(){
		super.m_SceneFactory_new();
		return this;
	}
	/**
	 * '{' opens a nested parent and '}' closes it. Either may be followed by a second brace and
	 * one digit that names a tagged gel.
	 */
	@Override public final int p_Parse(String t_word){
		c_ParseBranch.m_PendingBranch=null;
		if((t_word).charAt(0)=='{'){
			int t_gelNumberIndex=0;
			int t_n=c_ParseBuffer.m_NextCharOnSourceLine();
			// A second '{' also pushes an origin, built from the gel's baked transform and its
			// handle-relative bounds.
			if(t_n==123){
				t_n=c_ParseBuffer.m_NextCharOnSourceLine();
				t_gelNumberIndex=1;
			}
			// A digit picks a tagged gel: '2' gives 50-48=2. Any other character keeps the current
			// m_gelForDoodads.
			t_n=t_n-48;
			if(t_n>=0 && t_n<bb_std_lang.length(SceneFactory.m_taggedGels)){
				SceneFactory.m_gelForDoodads=SceneFactory.m_taggedGels[t_n];
			}
			SceneFactory.m_PushParent(SceneFactory.m_gelForDoodads);
			if(t_gelNumberIndex==1){
				c_GMatrix t_m=SceneFactory.m_gelForDoodads.p_Bake();
				SceneFactory.m_workTrans.p_GetLocal(SceneFactory.m_origin[SceneFactory.m_originstack],t_m);
				SceneFactory.m_PushOrigin(SceneFactory.m_workTrans.m_x,SceneFactory.m_workTrans.m_y,-SceneFactory.m_gelForDoodads.m_hx*SceneFactory.m_workTrans.m_si,-SceneFactory.m_gelForDoodads.m_hy*SceneFactory.m_workTrans.m_sj,(SceneFactory.m_gelForDoodads.p_Width()-SceneFactory.m_gelForDoodads.m_hx)*SceneFactory.m_workTrans.m_si,(SceneFactory.m_gelForDoodads.p_Height()-SceneFactory.m_gelForDoodads.m_hy)*SceneFactory.m_workTrans.m_sj,SceneFactory.m_workTrans.m_angle);
			}
		}else if((t_word).charAt(0)=='}'){
			int t_n2=c_ParseBuffer.m_NextCharOnSourceLine();
			// '}}' pops the origin that '{{' pushed, before the parent is popped.
			if(t_n2==125){
				SceneFactory.m_PopOrigin();
				t_n2=c_ParseBuffer.m_NextCharOnSourceLine();
			}
			c_ParseBuffer.m_Trim();
			// If the rest of the line matches m_s_Template, the current root is detached before
			// the pop.
			if(c_ParseBuffer.m_CompareAt(c_ParseNest.m_s_Template)==0){
				SceneFactory.m_rootStack[SceneFactory.m_rootStackTop].p_SetParent(null);
			}
			SceneFactory.m_PopParent();
			// A trailing digit stores m_gelForDoodads in that tagged slot.
			t_n2=t_n2-48;
			if(t_n2>=0 && t_n2<bb_std_lang.length(SceneFactory.m_taggedGels)){
				SceneFactory.m_taggedGels[t_n2]=(SceneFactory.m_gelForDoodads);
			}
		}
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
