/*
 * Connects the rename dialog to generated tweak globals. Focus, the changed flags and the edited
 * flag are stored as plain values. The saved team and stadium names live in string tweaks: the
 * setters write m_value and the getters read back the tweak output. Activation creates durable
 * "DialogRoot" and "BuyButton" gadgets, and shelving clears both. As a result, m_SetDialogState is
 * a no-op while inactive, but m_SetBuyButtonText has no null check and needs an active screen.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Rename extends c_GScreen {
   static c_UIScreen_Rename m__inst_pool;
   static c_GGadget m_buyButton;
   static c_GGadget m_dialogRoot;

   public final c_UIScreen_Rename m_UIScreen_Rename_new() {
      super.m_GScreen_new();
      return this;
   }

   public static c_UIScreen_Rename m__Inst_CreatePool() {
      return new c_UIScreen_Rename().m_UIScreen_Rename_new();
   }

   @Override
   public final c_Instantiatable p__Inst_Pool() {
      return m__inst_pool;
   }

   @Override
   public final c_Instantiatable p__Inst_Fact() {
      return new c_UIScreen_Rename().m_UIScreen_Rename_new();
   }

   @Override
   public final int p_OnActive() {
      m_dialogRoot = c_GGadget.m_CreateDurable(this, "DialogRoot", 0, 0);
      m_buyButton = c_GGadget.m_CreateDurable(this, "BuyButton", 0, 0);
      return 0;
   }

   @Override
   public final int p_Shelve() {
      super.p_Shelve();
      m_dialogRoot = null;
      m_buyButton = null;
      return 0;
   }

   public static void m_SetDialogState(String state) {
      if (m_dialogRoot == null) {
         return;
      }

      m_dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(state));
   }

   /**
    * Writes the same text to two places: the displayed text of the "BuyButtonText" sub-gadget and
    * that sub-gadget's "buttonText" variable. The bb_std_lang.as cast expects the variable to be a
    * c_EX_VarString.
    */
   public static void m_SetBuyButtonText(String text) {
      m_buyButton.p_CreateDisposableSubGadget("BuyButtonText", 0, 0).p_SetText(text);
      bb_std_lang.as(
            c_EX_VarString.class,
            m_buyButton.p_CreateDisposableSubGadget("BuyButtonText", 0, 0).p_Var("buttonText")
         )
         .m_value = text;
   }

   public static void m_SetTeamNameChanged(int changed) {
      bb_generated.g_tRename_TeamNameChanged.m_value = changed;
   }

   public static void m_SetStadiumNameChanged(int changed) {
      bb_generated.g_tRename_StadiumNameChanged.m_value = changed;
   }

   public static String m_GetSaveTeamName() {
      // Reads through p_OutputString rather than m_value, so the result is the tweak's output, not
      // the raw field.
      return bb_generated.g_tRenameSaved_TeamName.p_OutputString();
   }

   public static String m_GetSaveStadiumName() {
      return bb_generated.g_tRenameSaved_StadiumName.p_OutputString();
   }

   public static void m_SetEditedName(float edited) {
      bb_generated.g_tRenameSaved_Edited.m_value = edited;
   }

   public static float m_GetEditedName() {
      return bb_generated.g_tRenameSaved_Edited.p_Output();
   }

   public static void m_SetFocusedItem(int item) {
      bb_generated.g_tRename_FocusedItem.m_value = item;
   }

   public static int m_GetFocusedItem() {
      // Reads through p_Output, not m_value, and truncates the float to int.
      return (int)bb_generated.g_tRename_FocusedItem.p_Output();
   }

   public static void m_SetSaveTeamName(String teamName) {
      bb_generated.g_tRenameSaved_TeamName.m_value = teamName;
   }

   public static void m_SetSaveStadiumName(String stadiumName) {
      bb_generated.g_tRenameSaved_StadiumName.m_value = stadiumName;
   }
}
