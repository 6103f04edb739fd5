/*
 * Routes the income screen's buttons by m_version. Version 1 calls the sponsor-income handlers,
 * version 2 sends end-of-season messages through the GUI interface, and any other value ignores
 * add-to-bank. m_CreateScreen makes the screen once and ignores later calls.
 */
package uk.seltedor.nsfc;

class c_TScreen_Income {
    static c_TScreen m_screen=null;
    static int m_version;
    static String m_s_btn_Continue;
    static String m_s_addToBank;
    public static void m_CreateScreen(){
        if(m_screen!=null){
            return;
        }
        m_screen=c_TScreen.m_CreateScreen("income",bb_empty.g_emptyString);
    }
    public static void m_OnButtonContinue(){
        // The bux counter is re-enabled for every version, including ones that route nowhere.
        CommonUIScreen.enableBuxCounter();
        if(m_version==1){
            c_TScreen_SponsorIncome.m_OnButtonContinue();
        }else{
            if(m_version==2){
                c_GUIInterface.get().sendMessage("endseason.btn_Continue",bb_empty.g_emptyString);
            }
        }
    }
    public static void m_OnAddToBank(){
        if(m_version==1){
            c_TScreen_SponsorIncome.m_OnAddToBank();
        }else{
            if(m_version==2){
                c_GUIInterface.get().sendMessage("endseasonfinances.addToBank",bb_empty.g_emptyString);
            }
        }
    }
    public static void m_HitGadget(String t_name,String t_action){
        if(t_name.compareTo(m_s_btn_Continue)==0){
            m_OnButtonContinue();
            return;
        }
        if(t_name.compareTo(m_s_addToBank)==0){
            m_OnAddToBank();
            return;
        }
    }
}
