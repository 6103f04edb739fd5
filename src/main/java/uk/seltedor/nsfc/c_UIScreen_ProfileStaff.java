/*
 * Pushes a staff member's details into the "ProfileStaff" tweak category, and a few flags into
 * generated tweak globals, for the staff profile screen to display. p_OnActive looks up that
 * category. Until the first activation, m_twkCatStaffProfile is null, so m_SetPotentialHire,
 * m_FillStaffData and m_SetChartData would throw a NullPointerException. The dialog root gadget
 * exists only between activation and shelving, and m_SetDialogState ignores calls outside that
 * window. Booleans are written as the floats 1 or 0.
 */
package uk.seltedor.nsfc;

class c_UIScreen_ProfileStaff extends c_GScreen {
   static c_UIScreen_ProfileStaff m__inst_pool;
   static c_GGadget m_dialogRoot;

   static c_TweakCategory m_twkCatStaffProfile;

   public final c_UIScreen_ProfileStaff m_UIScreen_ProfileStaff_new() {
      super.m_GScreen_new();
      return this;
   }

   public static c_UIScreen_ProfileStaff m__Inst_CreatePool() {
      return new c_UIScreen_ProfileStaff().m_UIScreen_ProfileStaff_new();
   }

   @Override
   public final c_Instantiatable p__Inst_Pool() {
      return m__inst_pool;
   }

   @Override
   public final c_Instantiatable p__Inst_Fact() {
      return new c_UIScreen_ProfileStaff().m_UIScreen_ProfileStaff_new();
   }

   @Override
   public final int p_OnActive() {
      // Fetched again on every activation. It stays set after shelving, since p_Shelve clears only
      // the dialog root.
      m_twkCatStaffProfile = c_Tweaks.getCategory("ProfileStaff");
      // Durable "DialogRoot" gadget that m_SetDialogState writes its "state" variable to.
      m_dialogRoot = c_GGadget.m_CreateDurable(this, "DialogRoot", 0, 0);
      return 0;
   }

   @Override
   public final int p_Shelve() {
      super.p_Shelve();
      // Nulling after the base shelve turns later m_SetDialogState calls into no-ops while the
      // screen is inactive.
      m_dialogRoot = null;
      return 0;
   }

   public static void m_SetPotentialHire(boolean isHire) {
      m_twkCatStaffProfile.p_Set4("IsPotentialHire", (float)(isHire ? 1 : 0));
   }

   /**
    * p must be non-null and the screen must have been activated. Each field goes to a named key as
    * a string or a float, and then the star image on the shell gadget is updated.
    */
   public static void m_FillStaffData(c_Person_Staff p) {
      m_twkCatStaffProfile.p_SetString("Name", p.p_GetFullName(false));
      m_twkCatStaffProfile.p_SetString("SName", p.p_GetShortName(false));
      m_twkCatStaffProfile.p_SetString("FirstName", p.m_fname);
      m_twkCatStaffProfile.p_SetString("LastName", p.p_GetLastName(true));
      m_twkCatStaffProfile.p_SetString("Sku", p.m_sku);
      if (p.p_IsIAP()) {
         m_twkCatStaffProfile.p_Set4("IsIAP", 1.0F);
      } else {
         m_twkCatStaffProfile.p_Set4("IsIAP", 0.0F);
      }

      m_twkCatStaffProfile.p_Set4("Rating", p.p_GetStarRating());
      // Non-store staff show their value, store staff show the store price
      if (p.m_sku.compareTo(bb_empty.g_emptyString) == 0) {
         m_twkCatStaffProfile.p_SetString(
            "Value", bb_various.g_GetStringNumberWithCommas(p.p_GetValue())
         );
      } else {
         // For store staff, the price text comes from the social hub instance, looked up by the
         // sku.
         m_twkCatStaffProfile.p_SetString(
            "Value", c_SocialHub.m_Instance2().p_GetPrice(p.m_sku)
         );
      }

      m_twkCatStaffProfile.p_Set4("Happiness", p.p_GetHappiness());
      m_twkCatStaffProfile.p_SetString("HappinessString", p.p_GetStringHappiness());
      // The cast to int drops any fraction of m_skill for "Skill", while "StatSkill" below
      // receives the value without the cast.
      m_twkCatStaffProfile.p_Set4("Skill", (int)p.m_skill);
      m_twkCatStaffProfile.p_Set4("Age", p.p_GetAge());
      // The localized age label and the age are wrapped in left-to-right parenthesis symbols, so
      // age 34 yields "(" + label + " 34)".
      m_twkCatStaffProfile.p_SetString(
         "AgeString",
         c_TextLTR.m_LTR_Symbols("(")
            + bb_class_locale.g_LText("generic_AGE_LC", false, bb_class_locale.g_LLCODE_NONE)
            + " "
            + c_TextLTR.m_LTR2(p.p_GetAge())
            + c_TextLTR.m_LTR_Symbols(")")
      );
      m_twkCatStaffProfile.p_Set4("Energy", p.m_energy);
      m_twkCatStaffProfile.p_Set4("StatSkill", p.m_skill);
      m_twkCatStaffProfile.p_Set4("StatFitness", p.m_fitness);
      m_twkCatStaffProfile.p_Set4("StatYouth", p.m_youth);
      m_twkCatStaffProfile.p_Set4("StatScouting", p.m_scouting);
      m_twkCatStaffProfile.p_Set4("StatPhysio", p.m_physio);
      m_twkCatStaffProfile.p_Set4("ContractExpires", p.m_contract);
      m_twkCatStaffProfile.p_Set4(
         "IsRetiring", (float)(p.p_Retiring() ? 1 : 0)
      );
      // "RemainingMatches" is filled from the same m_contract field as "ContractExpires".
      m_twkCatStaffProfile.p_Set4("RemainingMatches", p.m_contract);
      m_twkCatStaffProfile.p_Set4("Ego", p.m_ego);
      m_twkCatStaffProfile.p_Set4("Flamboyance", p.m_flamboyance);
      m_twkCatStaffProfile.p_Set4("Intelligence", p.m_intelligence);
      m_twkCatStaffProfile.p_SetString(
         "DevelopmentConcerns", p.p_GetStringConcern_Development()
      );
      m_twkCatStaffProfile.p_SetString(
         "ContractConcerns", p.p_GetStringConcern_Contract()
      );
      m_twkCatStaffProfile.p_SetString(
         "FormConcerns", p.p_GetStringConcern_Form()
      );
      m_twkCatStaffProfile.p_SetString(
         "ManagementConcerns", p.p_GetStringConcern_Management()
      );
      m_twkCatStaffProfile.p_Set4(
         "DevelopmentConcernsVal", p.p_GetPercentageConcern_Development()
      );
      m_twkCatStaffProfile.p_Set4(
         "ContractConcernsVal", p.p_GetPercentageConcern_Contract()
      );
      m_twkCatStaffProfile.p_Set4(
         "FormConcernsVal", p.p_GetPercentageConcern_Form()
      );
      // The management percentage is the only concern getter here that takes an argument, passed
      // as true.
      m_twkCatStaffProfile.p_Set4(
         "ManagementConcernsVal", p.p_GetPercentageConcern_Management(true)
      );
      m_twkCatStaffProfile.p_Set4("Type", p.m_stafftype);
      m_twkCatStaffProfile.p_SetString(
         "TypeString", p.p_GetMyStringStaffType(false, bb_class_locale.g_LLCODE_NONE)
      );
      m_twkCatStaffProfile.p_SetString("StatusInfo", p.p_GetStringStatusInfo());
      // The star gadget is created under the c_TScreen_ProfileStaff shell, not this screen. Its
      // element 0 gets "Profile_Star" plus the card colour id, so id 3 gives "Profile_Star3".
      c_GGadget starImage = c_GGadget.m_CreateDisposable2(
         c_TScreen_ProfileStaff.m_SHELL, "StarRatingImage_Staff", 0, 0
      );
      starImage.p_SetElementImage(
         0, "Profile_Star" + String.valueOf(p.p_GetCardColourId())
      );
   }

   /**
    * Writes any key into the same category, so twk must match the chart field name the layout
    * reads.
    */
   public static void m_SetChartData(String twk, String data) {
      m_twkCatStaffProfile.p_SetString(twk, data);
   }

   public static void m_SetPagingEnabled(boolean leftEnabled, boolean rightEnabled) {
      // The paging flags go to generated globals rather than the category, as 1 or 0.
      bb_generated.g_tProfileStaff_LeftPagingEnabled.m_value = (float)(leftEnabled ? 1 : 0);
      bb_generated.g_tProfileStaff_RightPagingEnabled.m_value = (float)(
         rightEnabled ? 1 : 0
      );
   }

   /**
    * Sets the dialog root's "state" variable as a string. It returns silently before activation or
    * after shelving.
    */
   public static void m_SetDialogState(String state) {
      if (m_dialogRoot == null) {
         return;
      }
      m_dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(state));
   }

   /**
    * Stored as given, with no conversion to 1 or 0.
    */
   public static void m_SetActionsTabEnabled(int enabled) {
      bb_generated.g_tProfileStaff_ActionsTabEnabled.m_value = enabled;
   }
}
