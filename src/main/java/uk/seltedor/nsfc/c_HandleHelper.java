/*
 * Sets the doodad gel's handle from a parsed x, y pair, treating a magnitude up to 1 as a fraction
 * of the gel's size; for example, 0.5 on a gel 200 wide gives 100, while 3 stays 3.
 */
package uk.seltedor.nsfc;

class c_HandleHelper extends c_SceneFactory{
	public final c_HandleHelper m_HandleHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_p=c_Phrase.m_parsed.p_PopTupleContents();
		float t_x=t_p.p_PopFloat(.0f);
		float t_y=t_p.p_PopFloat(.0f);
		float t__x=bb_math2.g_Abs2(t_x) <=1.0f ? t_x*c_SceneFactory.m_gelForDoodads.p_Width() : t_x;
		float t__y=bb_math2.g_Abs2(t_y) <=1.0f ? t_y*c_SceneFactory.m_gelForDoodads.p_Height() : t_y;
		c_SceneFactory.m_gelForDoodads.p_SetHandle(t__x,t__y);
		t_p.p_Shelve();
		return 0;
	}
}
