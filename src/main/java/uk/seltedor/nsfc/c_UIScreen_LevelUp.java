/*
 * Level-up screen that keeps a static handle to its PackBottom gadget while active, so callers can
 * swap that gadget's image; p_Shelve drops the handle.
 */
package uk.seltedor.nsfc;

class c_UIScreen_LevelUp extends c_GScreen {
   static c_UIScreen_LevelUp m__inst_pool;
   static c_GGadget m_packBottomGadg;

   public final c_UIScreen_LevelUp m_UIScreen_LevelUp_new() {
      super.m_GScreen_new();
      return this;
   }

   public static c_UIScreen_LevelUp m__Inst_CreatePool() {
      return new c_UIScreen_LevelUp().m_UIScreen_LevelUp_new();
   }

   @Override
   public final c_Instantiatable p__Inst_Pool() {
      return m__inst_pool;
   }

   @Override
   public final c_Instantiatable p__Inst_Fact() {
      return new c_UIScreen_LevelUp().m_UIScreen_LevelUp_new();
   }

   @Override
   public final int p_OnActive() {
      super.p_OnActive();
      m_packBottomGadg = c_GGadget.m_CreateDurable(this, "PackBottom", 0, 0);
      return 0;
   }

   @Override
   public final int p_Shelve() {
      super.p_Shelve();
      m_packBottomGadg = null;
      return 0;
   }

   public static void m_SetPackBottom(String img) {
      // Sets the image of element 0; p_OnActive must have run first, as the handle is null
      // otherwise.
      m_packBottomGadg.p_SetElementImage(0, img);
   }
}
