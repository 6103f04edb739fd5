/*
 * Drives a team-talk screen mostly through shared generated values and named tweak values: state,
 * remaining time, energy boost, built text, answered count and button count. Buttons are built
 * from a manufacture string and attached under the "ButtonHook" gadget captured on activation, so
 * m_SpawnButton needs the screen to be active. m_UpdateButton and m_UpdateButtons later push each
 * button's state and, when one is set, a new position.
 */
package uk.seltedor.nsfc;

class c_UIScreen_TeamTalk extends c_GScreen
{
   static c_GGadget m_spawnHook=null;
   public final c_UIScreen_TeamTalk m_UIScreen_TeamTalk_new(){
      super.m_GScreen_new();
      return this;
   }
   static c_UIScreen_TeamTalk m__inst_pool;
   public static c_UIScreen_TeamTalk m__Inst_CreatePool(){
      return(new c_UIScreen_TeamTalk().m_UIScreen_TeamTalk_new());
   }
   public final c_Instantiatable p__Inst_Pool(){
      return(m__inst_pool);
   }
   public final c_Instantiatable p__Inst_Fact(){
      return(new c_UIScreen_TeamTalk().m_UIScreen_TeamTalk_new());
   }
   public final int p_OnActive(){
      super.p_OnActive();
      m_spawnHook=c_GGadget.m_CreateDurable(this,"ButtonHook",0,0);
      return 0;
   }
   public final int p_Shelve(){
      super.p_Shelve();
      m_spawnHook=null;
      return 0;
   }
   public static void m_SetState(int t_state){
      bb_generated.g_tTeamTalk_State.m_value=t_state;
   }
   public static int m_UpdateButton(c_TeamTalkButton t_btn){
      t_btn.m_gadget.p_Var("state").p_Set18(t_btn.m_state);
      // A null m_newpos leaves the MoveTo target unchanged; otherwise its x and y are copied into
      // the c_ConvergePos doodad on element 0.
      if(t_btn.m_newpos!=null){
         c_ConvergePos t_pd=bb_std_lang.as(c_ConvergePos.class,t_btn.m_gadget.p_GetElementDoodadByRef(0,"MoveTo"));
         t_pd.m_x=t_btn.m_newpos.x;
         t_pd.m_y=t_btn.m_newpos.y;
      }
      return 0;
   }
   public static int m_UpdateButtons(c_TeamTalkButton[] t_btns){
      int t_count=bb_std_lang.length(t_btns);
      for(int t_i=0;t_i<t_count;t_i=t_i+1){
         m_UpdateButton(t_btns[t_i]);
      }
      return 0;
   }
   public static int m_EnableButtons(boolean t_enable){
      c_TweakValueFloat.m_Set("TeamTalk","ButtonsEnabled",(float)((t_enable)?1:0));
      return 0;
   }
   /**
    * Example: start 10, now 12 and duration 8 give a normalised remainder of 1-(2/8)=0.75 and
    * 10+8-12=6 left. Only the normalised value is clamped to 0..1, so the raw remainder goes
    * negative once time has run out.
    */
   public static int m_SetRemainingTime(float t_ct,float t_st,float t_duration){
      bb_generated.g_tTeamTalk_NormTimeRemaining.m_value=bb_math2.g_Clamp2(1.0f-(t_ct-t_st)/t_duration,0.0f,1.0f);
      bb_generated.g_tTeamTalk_TimeRemaining.m_value=t_st+t_duration-t_ct;
      return 0;
   }
   public static int m_SetEnergyBoost(float t_boost){
      String t_text=bb_class_locale.g_LText("teamtalk_EnergyBoost",false,bb_class_locale.g_LLCODE_NONE)+" ";
      // Zero and positive boosts get an explicit plus sign, while negatives keep the formatter's
      // minus. Every ".0" is then removed, so a formatted "2.0" shows as "+2" and "1.5" stays
      // "+1.5".
      if(t_boost>=0.0f){
         t_text=t_text+"+";
      }
      c_TweakValueString.m_Set("TeamTalk","EnergyBoostText",t_text+bb_std_lang.replace(bb_various.g_GetFloatAsString(t_boost,1),".0",bb_empty.g_emptyString));
      c_TweakValueFloat.m_Set("TeamTalk","EnergyBoost",t_boost);
      return 0;
   }
   public static int m_EnableContinue(boolean t_enable){
      c_TweakValueFloat.m_Set("TeamTalk","ContinueEnabled",(float)((t_enable)?1:0));
      return 0;
   }
   public static String m_GetBuiltText(){
      return bb_generated.g_tTeamTalk_BuiltText.p_OutputString();
   }
   public static void m_AddToBuiltText(String t_txt){
      bb_generated.g_tTeamTalk_BuiltText.m_value=bb_generated.g_tTeamTalk_BuiltText.m_value+t_txt;
   }
   public static c_GGadget m_SpawnButton(c_TeamTalkButton t_btn,int t_index,int t_row,int t_column,int t_numColumns){
      // Example: text "Go", index 2, row 0, column 2 of 3 gives M_TalkButton:(("Go"),2,0,2,3)
      // named Button2. The state is copied in before the gadget is added under the hook.
      c_GGadget t_g=c_GGadget.m_ManufactureDurable2("M_TalkButton:((\""+t_btn.m_btntxt+"\"),"+String.valueOf(t_index)+","+String.valueOf(t_row)+","+String.valueOf(t_column)+","+String.valueOf(t_numColumns)+")","Button"+String.valueOf(t_index));
      t_g.p_Var("state").p_Set18(t_btn.m_state);
      m_spawnHook.p_AddLocalChild2(t_g);
      return t_g;
   }
   public static void m_SetMaxBoostAmount(float t_amt){
      bb_generated.g_tTeamTalk_MaxBoostAmount.m_value=t_amt;
   }
   public static void m_ResetAnsweredCount(){
      bb_generated.g_tTeamTalk_Answered.m_value=0.0f;
   }
   public static void m_ResetBuiltText(){
      bb_generated.g_tTeamTalk_BuiltText.m_value=bb_empty.g_emptyString;
   }
   public static void m_SetActiveButtonsCount(int t_count){
      bb_generated.g_tTeamTalk_ActiveButtonsCount.m_value=t_count;
   }
}
