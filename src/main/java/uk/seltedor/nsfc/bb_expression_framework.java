/*
 * Registers the two instances each of c_EX_JoyX, c_EX_JoyY and c_EX_JoyZ in c_Phrase.m_words, each
 * under its own p_token(), then returns 0.
 */
package uk.seltedor.nsfc;

class bb_expression_framework {
  public static int g_Init_ExpressionController_Framework(boolean forExport) {
    // Copies forExport into bb_parsable_framework.g_LangPair.m_ignore before any word is
    // registered.
    bb_parsable_framework.g_LangPair.m_ignore = forExport;
    c_Phrase.m_words.p_Set5(c_EX_JoyX.m_inst0.p_token(), c_EX_JoyX.m_inst0);
    c_Phrase.m_words.p_Set5(c_EX_JoyX.m_inst1.p_token(), c_EX_JoyX.m_inst1);
    c_Phrase.m_words.p_Set5(c_EX_JoyY.m_inst0.p_token(), c_EX_JoyY.m_inst0);
    c_Phrase.m_words.p_Set5(c_EX_JoyY.m_inst1.p_token(), c_EX_JoyY.m_inst1);
    c_Phrase.m_words.p_Set5(c_EX_JoyZ.m_inst0.p_token(), c_EX_JoyZ.m_inst0);
    c_Phrase.m_words.p_Set5(c_EX_JoyZ.m_inst1.p_token(), c_EX_JoyZ.m_inst1);
    return 0;
  }
}
