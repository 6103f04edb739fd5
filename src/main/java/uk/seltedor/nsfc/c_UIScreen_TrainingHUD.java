/*
 * Publishes training progress as named "TrainingHUD" tweak values: attempt limit, per-attempt
 * state, time limit, and passes made and required. It also shows or hides the "TimeLimit" gadget
 * it captures while active.
 */
package uk.seltedor.nsfc;

class c_UIScreen_TrainingHUD extends c_GScreen
{
   static c_GGadget m_timeLimitHUD=null;
   public final c_UIScreen_TrainingHUD m_UIScreen_TrainingHUD_new(){
      super.m_GScreen_new();
      return this;
   }
   static c_UIScreen_TrainingHUD m__inst_pool;
   public static c_UIScreen_TrainingHUD m__Inst_CreatePool(){
      return(new c_UIScreen_TrainingHUD().m_UIScreen_TrainingHUD_new());
   }
   public final c_Instantiatable p__Inst_Pool(){
      return(m__inst_pool);
   }
   public final c_Instantiatable p__Inst_Fact(){
      return(new c_UIScreen_TrainingHUD().m_UIScreen_TrainingHUD_new());
   }
   public final int p_OnActive(){
      m_timeLimitHUD=c_GGadget.m_CreateDurable(this,"TimeLimit",0,0);
      return 0;
   }
   public final int p_Shelve(){
      m_timeLimitHUD=null;
      super.p_Shelve();
      return 0;
   }
   public static int m_SetMaxAttempts(int t_n){
      c_TweakValueFloat.m_Set("TrainingHUD","MaxAttempts",(float)(t_n));
      return 0;
   }
   public static int m_SetAttemptState(int t_index,int t_state){
      // Each attempt has its own key built from the index, so index 0 writes "Attempt0State" and
      // index 3 writes "Attempt3State". The integer state is stored as a float.
      c_TweakValueFloat.m_Set("TrainingHUD","Attempt"+String.valueOf(t_index)+"State",(float)(t_state));
      return 0;
   }
   public static int m_SetTimeLimit(int t_t){
      c_TweakValueFloat.m_Set("TrainingHUD","TimeLimit",(float)(t_t));
      return 0;
   }
   public static int m_SetPasses(int t_made,int t_required){
      c_TweakValueFloat.m_Set("TrainingHUD","PassesMade",(float)(t_made));
      c_TweakValueFloat.m_Set("TrainingHUD","PassesRequired",(float)(t_required));
      return 0;
   }
   /**
    * Needs the screen to be active, because the gadget field is set in p_OnActive and cleared in
    * p_Shelve.
    */
   public static void m_ShowTimeLimit(boolean t_show){
      if(t_show){
         m_timeLimitHUD.p_Show();
      }else{
         m_timeLimitHUD.p_Hide();
      }
   }
}
