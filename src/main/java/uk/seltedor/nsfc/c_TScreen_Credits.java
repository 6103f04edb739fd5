/*
 * Credits screen whose only button leaves it, sliding in from the left.
 */
package uk.seltedor.nsfc;

class c_TScreen_Credits
{
	static String m_s_btn_Back;

	public static int m_HitGadget(String gadgetName,String data)
	{
		if(gadgetName.compareTo(m_s_btn_Back)==0){
			m_OnButtonBack();
		}
		return 0;
	}
	public static void m_OnButtonBack()
	{
		c_TScreen.m_SetActive(bb_empty.g_emptyString,bb_empty.g_emptyString,false,1,new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new());
	}
}
