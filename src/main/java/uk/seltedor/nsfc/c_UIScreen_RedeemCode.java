/*
 * Pooled screen whose only state is the focused item index. That index lives in a generated float
 * tweak, so the set and get calls round-trip through it. Activation and shelving add nothing to
 * the base screen.
 */
package uk.seltedor.nsfc;

class c_UIScreen_RedeemCode extends c_GScreen {
   static c_UIScreen_RedeemCode m__inst_pool;

   public final c_UIScreen_RedeemCode m_UIScreen_RedeemCode_new() {
      super.m_GScreen_new();
      return this;
   }

   public static c_UIScreen_RedeemCode m__Inst_CreatePool() {
      return new c_UIScreen_RedeemCode().m_UIScreen_RedeemCode_new();
   }

   @Override
   public final c_Instantiatable p__Inst_Pool() {
      return m__inst_pool;
   }

   @Override
   public final c_Instantiatable p__Inst_Fact() {
      return new c_UIScreen_RedeemCode().m_UIScreen_RedeemCode_new();
   }

   @Override
   public final int p_Shelve() {
      super.p_Shelve();
      return 0;
   }

   public static void m_SetFocusedItem(int id) {
      bb_generated.g_tRedeemCodeScreen_FocusedItem.m_value = id;
   }

   /**
    * Reads m_value directly and truncates the float to int, so 3 set through m_SetFocusedItem
    * comes back as 3.
    */
   public static int m_GetFocusedItem() {
      return (int)bb_generated.g_tRedeemCodeScreen_FocusedItem.m_value;
   }

   @Override
   public final int p_OnActive() {
      return 0;
   }
}
