/*
 * Pooled screen with no state or setters of its own: activation does nothing and shelving only
 * runs the base behaviour. Both m__Inst_CreatePool and p__Inst_Fact build a fresh object through
 * m_UIScreen_ProgressLoad_new.
 */
package uk.seltedor.nsfc;

class c_UIScreen_ProgressLoad extends c_GScreen {
   static c_UIScreen_ProgressLoad m__inst_pool;

   public final c_UIScreen_ProgressLoad m_UIScreen_ProgressLoad_new() {
      super.m_GScreen_new();
      return this;
   }

   public static c_UIScreen_ProgressLoad m__Inst_CreatePool() {
      return new c_UIScreen_ProgressLoad().m_UIScreen_ProgressLoad_new();
   }

   @Override
   public final c_Instantiatable p__Inst_Pool() {
      return m__inst_pool;
   }

   @Override
   public final c_Instantiatable p__Inst_Fact() {
      return new c_UIScreen_ProgressLoad().m_UIScreen_ProgressLoad_new();
   }

   @Override
   public final int p_Shelve() {
      super.p_Shelve();
      return 0;
   }

   @Override
   public final int p_OnActive() {
      return 0;
   }
}
