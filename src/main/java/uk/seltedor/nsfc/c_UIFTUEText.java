/*
 * Builds first-time-user texts: each method loads one locale key and replaces a single placeholder
 * with a fixed club name, the assistant's name or the player's bank balance as a cash string, so
 * game state must be ready for the latter two.
 */
package uk.seltedor.nsfc;

class c_UIFTUEText{
    static c_UIFTUEText m_inst;
    public final c_UIFTUEText m_UIFTUEText_new(){
        return this;
    }
    
    public static String m_WelcomeAlt_(){
        String t_txt=bb_class_locale.g_LText("CFTUE_WELCOME_ALT",false,bb_class_locale.g_LLCODE_NONE);
        // The club name is a fixed string wrapped for left-to-right display, not read from game
        // state.
        String t_name=c_TextLTR.m_LTR("NEW STAR");
        t_txt=bb_std_lang.replace(t_txt,"$clubname",t_name);
        return t_txt;
    }
    
    public static String m_Welcome_(){
        String t_txt=bb_class_locale.g_LText("CFTUE_WELCOME",false,bb_class_locale.g_LLCODE_NONE);
        String t_name=c_TextLTR.m_LTR("NEW STAR");
        t_txt=bb_std_lang.replace(t_txt,"$clubname",t_name);
        return t_txt;
    }
    
    public static String m_TrialExplained_(){
        String t_txt=bb_class_locale.g_LText("CFTUE_TRIALEXPLAINED",false,bb_class_locale.g_LLCODE_NONE);
        // The assistant's name fills $name, read from bb_gamestate at call time.
        String t_name=bb_gamestate.g_assistant.p_GetName3(false,false);
        t_txt=bb_std_lang.replace(t_txt,"$name",t_name);
        return t_txt;
    }
    
    public static String m_TrialExplainedAlt_(){
        String t_txt=bb_class_locale.g_LText("CFTUE_TRIALEXPLAINED_ALT",false,bb_class_locale.g_LLCODE_NONE);
        String t_name=bb_gamestate.g_assistant.p_GetName3(false,false);
        t_txt=bb_std_lang.replace(t_txt,"$name",t_name);
        return t_txt;
    }
    
    public static String m_AssIntroduction_(){
        String t_txt=bb_class_locale.g_LText("CFTUE_ASSINTRODUCTION",false,bb_class_locale.g_LLCODE_NONE);
        // The player's bank balance, formatted as cash, fills $num.
        String t_amount=bb_various.g_GetStringCash(bb_gamestate.g_player.m_bank,true,0);
        t_txt=bb_std_lang.replace(t_txt,"$num",t_amount);
        return t_txt;
    }
}
