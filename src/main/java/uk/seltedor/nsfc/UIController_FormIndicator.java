/*
 * Fills a form gadget with one labelled, coloured sub-gadget per recent result of a club and
 * stores how many were filled.
 */
package uk.seltedor.nsfc;

class UIController_FormIndicator{
    public static void m_SetUp(c_TClub t_team,c_GGadget t_gadg){
        if(t_gadg==null){
            return;
        }
        // Codes 3, 1 and 0 map to won, drawn and lost; any other code is skipped and takes no
        // slot, so sub-gadgets Form1, Form2 and so on stay contiguous. For form [3, 2, 0], Form1
        // shows won, Form2 shows lost and "matches" is set to 2.
        int[] t_form=t_team.p_GetClubFormForComp(-1);
        int t_numMatches=1;
        int t_length=bb_std_lang.length(t_form);
        int t_index=0;
        while(t_index<t_length){
            int t_i=t_form[t_index];
            t_index=t_index+1;
            String t_text=bb_empty.g_emptyString;
            c_GColour t_colour=null;
            if(t_i==3){
                t_text=bb_class_locale.g_LText("sla_Won",false,bb_class_locale.g_LLCODE_NONE);
                t_colour=bb_generated.g_tFormColours_Win.m_col;
            }else if(t_i==1){
                t_text=bb_class_locale.g_LText("sla_Drawn",false,bb_class_locale.g_LLCODE_NONE);
                t_colour=bb_generated.g_tFormColours_Draw.m_col;
            }else if(t_i==0){
                t_text=bb_class_locale.g_LText("sla_Lost",false,bb_class_locale.g_LLCODE_NONE);
                t_colour=bb_generated.g_tFormColours_Loss.m_col;
            }
            if(t_text.compareTo(bb_empty.g_emptyString)!=0 && t_colour!=null){
                c_GGadget t_match=t_gadg.p_CreateDisposableSubGadget("Form"+String.valueOf(t_numMatches),0,0);
                t_match.p_SetElementColour2(1,t_colour);
                t_match.p_SetElementText(2,t_text);
                t_numMatches+=1;
            }
        }
        // t_numMatches starts at 1, so one less is the count filled.
        t_gadg.p_Var("matches").p_Set18(t_numMatches-1);
    }
}
