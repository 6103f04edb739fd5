/*
 * Handles gadget hits where only an exact back button path acts, returning to the league screen
 * with a slide-from-left transition.
 */
package uk.seltedor.nsfc;

class c_TScreen_ClubFixtures {
	public static int m_HitGadget(String path,String action){
		if(path.compareTo(c_TScreen_ClubFixtures.m_s_btn_Back)==0){
			c_TScreen_League.m_SetUpScreen(0,false,new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new());
		}
		return 0;
	}
	
	public static String m_s_btn_Back;
	public static String m_ID;
}
