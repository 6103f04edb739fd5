/*
 * Handles brace lines that open and close nested scene blocks, pairing a parent push with a later
 * pop through static stacks shared in the scene factory. A doubled brace also pushes or pops a
 * drawing origin, so doubled opening and closing braces must match in count as well as in nesting.
 * Every call clears any pending branch and consumes the rest of the line.
 */
package uk.seltedor.nsfc;

class c_ParseNest extends c_SceneFactory{
	static String m_s_Template;
	public final c_ParseNest m_ParseNest_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override public final int p_Parse(String t_word){
		c_ParseBranch.m_PendingBranch=null;
		if((t_word).charAt(0)=='{'){
			int t_gelNumberIndex=0;
			int t_n=c_ParseBuffer.m_NextCharOnSourceLine();
			if(t_n==123){
				t_n=c_ParseBuffer.m_NextCharOnSourceLine();
				t_gelNumberIndex=1;
			}
			// Turns the digit character into a slot index, so '{3' gives 3; a missing or
			// out-of-range digit leaves the previously selected gel in place.
			t_n=t_n-48;
			if(t_n>=0 && t_n<bb_std_lang.length(c_SceneFactory.m_taggedGels)){
				c_SceneFactory.m_gelForDoodads=c_SceneFactory.m_taggedGels[t_n];
			}
			c_SceneFactory.m_PushParent(c_SceneFactory.m_gelForDoodads);
			if(t_gelNumberIndex==1){
				c_GMatrix t_m=c_SceneFactory.m_gelForDoodads.p_Bake();
				c_SceneFactory.m_workTrans.p_GetLocal(c_SceneFactory.m_origin[c_SceneFactory.m_originstack],t_m);
				// The origin's bounds run from the negated handle offset to the remaining width
				// and height, each scaled; width 100, handle 50 and scale 2 give -100 to 100.
				c_SceneFactory.m_PushOrigin(c_SceneFactory.m_workTrans.m_x,c_SceneFactory.m_workTrans.m_y,-c_SceneFactory.m_gelForDoodads.m_hx*c_SceneFactory.m_workTrans.si,-c_SceneFactory.m_gelForDoodads.m_hy*c_SceneFactory.m_workTrans.sj,(c_SceneFactory.m_gelForDoodads.p_Width()-c_SceneFactory.m_gelForDoodads.m_hx)*c_SceneFactory.m_workTrans.si,(c_SceneFactory.m_gelForDoodads.p_Height()-c_SceneFactory.m_gelForDoodads.m_hy)*c_SceneFactory.m_workTrans.sj,c_SceneFactory.m_workTrans.angle);
			}
		}else if((t_word).charAt(0)=='}'){
			int t_n2=c_ParseBuffer.m_NextCharOnSourceLine();
			if(t_n2==125){
				c_SceneFactory.m_PopOrigin();
				t_n2=c_ParseBuffer.m_NextCharOnSourceLine();
			}
			c_ParseBuffer.m_Trim();
			if(c_ParseBuffer.m_CompareAt(c_ParseNest.m_s_Template)==0){
				c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop].p_SetParent(null);
			}
			c_SceneFactory.m_PopParent();
			t_n2=t_n2-48;
			if(t_n2>=0 && t_n2<bb_std_lang.length(c_SceneFactory.m_taggedGels)){
				c_SceneFactory.m_taggedGels[t_n2]=(c_SceneFactory.m_gelForDoodads);
			}
		}
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
