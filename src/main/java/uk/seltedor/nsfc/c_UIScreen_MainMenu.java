/*
 * Main menu screen whose static setters publish load progress and which load options are enabled,
 * as float tweaks under MainMenu; it holds no gadget handles.
 */
package uk.seltedor.nsfc;

class c_UIScreen_MainMenu extends c_GScreen {
   static c_UIScreen_MainMenu m__inst_pool;

   public final c_UIScreen_MainMenu m_UIScreen_MainMenu_new() {
      super.m_GScreen_new();
      return this;
   }

   public static c_UIScreen_MainMenu m__Inst_CreatePool() {
      return new c_UIScreen_MainMenu().m_UIScreen_MainMenu_new();
   }

   @Override
   public final c_Instantiatable p__Inst_Pool() {
      return m__inst_pool;
   }

   @Override
   public final c_Instantiatable p__Inst_Fact() {
      return new c_UIScreen_MainMenu().m_UIScreen_MainMenu_new();
   }

   @Override
   public final int p_Shelve() {
      super.p_Shelve();
      return 0;
   }

   public static int m_SetLoadProgress(int progress) {
      // Progress is stored unchanged as a float.
      c_TweakValueFloat.m_Set("MainMenu", "LoadProgress", progress);
      return 0;
   }

   public static int m_SetLoadCareerEnabled(boolean enabled) {
      // Booleans are stored as 1.0 for true and 0.0 for false; m_SetLoadFileEnabled does the same.
      c_TweakValueFloat.m_Set("MainMenu", "LoadCareerEnabled", (float)(enabled ? 1 : 0));
      return 0;
   }

   public static int m_SetLoadFileEnabled(boolean enabled) {
      c_TweakValueFloat.m_Set("MainMenu", "LoadFileEnabled", (float)(enabled ? 1 : 0));
      return 0;
   }

   @Override
   public final int p_OnActive() {
      return 0;
   }

   public static int m_SetSplashEnabled(boolean enabled) {
      // Ignores its argument and returns 0.
      return 0;
   }
}
