/*
 * Backs an on-screen keyboard that stores the last key pressed in m_lastChar as a character code.
 * The keyboard counts as active exactly when c_UIScreen_Keyboard.m_dialogRoot is non-null.
 */
package uk.seltedor.nsfc;

class c_TScreen_Keyboard {
    static c_TScreen m_screen=null;
    static String m_s_btn_Char;
    static int m_lastChar=0;
    static String m_SHELL;
    static DOLControllerKeyboard m_DOLController=null;
    public static boolean m_Active(){
        return c_UIScreen_Keyboard.m_dialogRoot!=null;
    }
    /**
     * m_DOLController must be set whenever the dialog root exists, or this call fails.
     */
    public static void m_Disable(){
        if(m_Active()){
            m_DOLController.p_Close(true);
        }
    }
    public static void m_CreateScreen(){
        m_screen=c_TScreen.m_CreateScreen("PhysicalKeyboard",bb_empty.g_emptyString);
    }
    /**
     * BackSpace maps to 8, Ok to 13 and Space to 32; any other name uses its first character, so
     * "a" gives 97. An empty name throws StringIndexOutOfBoundsException.
     */
    public static void m_OnButtonChar(String t_char){
        if(t_char.compareTo("BackSpace")==0){
            m_lastChar=8;
        }else{
            if(t_char.compareTo("Ok")==0){
                m_lastChar=13;
            }else{
                if(t_char.compareTo("Space")==0){
                    m_lastChar=32;
                }else{
                    m_lastChar=t_char.charAt(0);
                }
            }
        }
    }
    public static int m_HitGadget(String t_name,String t_param){
        if(t_name.compareTo(m_s_btn_Char)==0){
            m_OnButtonChar(t_param);
            return 0;
        }
        return 0;
    }
}
