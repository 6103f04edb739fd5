/*
 * Static setters that feed a question dialog. Progress, timing, success rating and start values go
 * straight into generated tweak globals. The question text, the answers, the answer count and the
 * correct and incorrect marks are written by name into the "Question" category. Nothing is held on
 * the instance, so these calls do not depend on the screen being active. Activation and shelving
 * add nothing to the base screen.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Question extends c_GScreen {
   static c_UIScreen_Question m__inst_pool;

   public final c_UIScreen_Question m_UIScreen_Question_new() {
      super.m_GScreen_new();
      return this;
   }

   public static c_UIScreen_Question m__Inst_CreatePool() {
      return new c_UIScreen_Question().m_UIScreen_Question_new();
   }

   @Override
   public final c_Instantiatable p__Inst_Pool() {
      return m__inst_pool;
   }

   @Override
   public final c_Instantiatable p__Inst_Fact() {
      return new c_UIScreen_Question().m_UIScreen_Question_new();
   }

   @Override
   public final int p_Shelve() {
      super.p_Shelve();
      return 0;
   }

   public static void m_SetInProgress(boolean inProgress) {
      bb_generated.g_tQuestion_InProgress.m_value = (float)(inProgress ? 1 : 0);
   }

   /**
    * The normalised time and the raw time from m_UpdateTimeRemaining are kept in separate globals,
    * and both are stored unchanged.
    */
   public static void m_UpdateNormTimeRemaining(float normtime) {
      bb_generated.g_tQuestion_NormTimeRemaining.m_value = normtime;
   }

   public static void m_UpdateTimeRemaining(float time) {
      bb_generated.g_tQuestion_TimeRemaining.m_value = time;
   }

   public static void m_SetSuccessRating(int rating) {
      bb_generated.g_tQuestion_SuccessRating.m_value = rating;
   }

   /**
    * The answer index is stored as a float under "CorrectAnswer". m_ShowIncorrectAnswer uses its
    * own key, so both marks can be set at once.
    */
   public static void m_ShowCorrectAnswer(int answer) {
      c_TweakValueFloat.m_Set("Question", "CorrectAnswer", answer);
   }

   public static void m_ShowIncorrectAnswer(int answer) {
      c_TweakValueFloat.m_Set("Question", "IncorrectAnswer", answer);
   }

   public static void m_SetQuestion(String qst) {
      c_TweakValueString.m_Set("Question", "Question", qst);
   }

   /**
    * The key is "Answer" plus the index, so index 2 writes "Answer2". The count of answers is
    * stored separately by m_SetNumberOfAnswers.
    */
   public static void m_SetAnswer(int index, String answ) {
      c_TweakValueString.m_Set("Question", "Answer" + String.valueOf(index), answ);
   }

   public static void m_SetNumberOfAnswers(int number) {
      c_TweakValueFloat.m_Set("Question", "NumAnswers", number);
   }

   public static void m_SetStartTimer(int start) {
      bb_generated.g_tQuestion_StartTimer.m_value = start;
   }

   public static void m_SetTimedQuestion(boolean timed) {
      bb_generated.g_tQuestion_TimedQuestion.m_value = (float)(timed ? 1 : 0);
   }

   @Override
   public final int p_OnActive() {
      return 0;
   }
}
