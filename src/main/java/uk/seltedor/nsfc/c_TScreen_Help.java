/*
 * Opens and closes the help overlay. m_SetUpScreen creates the screen on first use and returns
 * early if the Help shell is already current or a new-card screen is active. Otherwise it records
 * the screen underneath, pushes Help onto the overlay chain and pauses any running match. Closing
 * takes two steps: a non-forced close only marks the dialog as closing and starts clearing the
 * shell. The forced close, reached from the close gadget, finishes the clear, pops the shell and
 * resumes the match only if setup paused it.
 */
package uk.seltedor.nsfc;

class c_TScreen_Help {
    static c_TScreen m_screen=null;
    static String m_s_btn_CloseStart;
    static String m_s_btn_Close;
    static boolean m_inMatch=false;
    public static void m_OnButtonCloseStart(){
        c_DynamicOverlayLayers.m_StartClearUsedShell();
    }
    /**
     * With t_force false, nothing is popped: the dialog state is set to "closing" and the clear is
     * started, leaving the forced call to tear the shell down.
     */
    public static int m_OnButtonClose(boolean t_force){
        if(!t_force){
            c_UIScreen_Help.m_SetDialogState("closing");
            m_OnButtonCloseStart();
            return 0;
        }
        c_DynamicOverlayLayers.m_FinishClearUsedShell("help");
        c_GShell.m_Pop("Help");
        // m_inMatch is set only by m_SetUpScreen, so this resumes only a match that the help
        // screen itself paused.
        if(m_inMatch){
            c_TScreen_Match.m_ResumeFromScreen("help");
        }
        return 0;
    }
    public static int m_CreateScreen(){
        m_screen=c_TScreen.m_CreateScreen("help",bb_empty.g_emptyString);
        c_CardEngine.m_Get().p_DisableDragAndDrop("help");
        return 0;
    }
    public static int m_SetUpScreen(){
        String tpreviousScreen;
        if(m_screen==null){
            m_CreateScreen();
        }
        if(c_GShell.m_GetCurrent("Help")!=null){
            return 0;
        }
        if(c_TScreen_NewCard.m_IsActive()){
            return 0;
        }
        tpreviousScreen=c_DynamicOverlayLayers.m_GetCurrentTopScreen(false,false);
        // If no overlay is on top, the name of the current GameScreen shell is used as the screen
        // to return to.
        if(tpreviousScreen.compareTo(bb_empty.g_emptyString)==0){
            tpreviousScreen=c_GShell.m_GetCurrent("GameScreen").name;
        }
        c_DynamicOverlayLayers.m_AddNonDynamicShellToChain("Help",true,false);
        c_GShell.m_SetActive("Help","help",false,true);
        c_UIScreen_Help.m_SetTopScreen(tpreviousScreen);
        m_inMatch=false;
        // Any match state other than 2 counts as an ongoing match.
        if(c_TMatch.m_matchstate!=2){
            m_inMatch=true;
            c_TScreen_Match.m_PauseFromScreen("help");
        }
        return 0;
    }
    public static int m_HitGadget(String t_name,String t_param){
        if(t_name.compareTo(m_s_btn_CloseStart)==0){
            m_OnButtonCloseStart();
            return 0;
        }
        if(t_name.compareTo(m_s_btn_Close)==0){
            m_OnButtonClose(true);
            return 0;
        }
        return 0;
    }
}
