/*
 * Registers c_EX_CurrentBakedTrans as a top-level word in c_Phrase.m_words and fills
 * c_EX_BakedTrans.m_propertyMap with six handlers, each keyed by its own p_token(), then returns
 * 0.
 */
package uk.seltedor.nsfc;

class bb_expression_framework3 {
  public static int g_Init_ExpressionExtensions_Framework(boolean forExport) {
    c_Phrase.m_words.p_Set5(c_EX_CurrentBakedTrans.m_inst.p_token(), c_EX_CurrentBakedTrans.m_inst);
    // These entries go into c_EX_BakedTrans's own map, not into the shared word table.
    c_EX_BakedTrans.m_propertyMap.p_Set5(c_EX_BakedTrans_X.m_inst.p_token(), c_EX_BakedTrans_X.m_inst);
    c_EX_BakedTrans.m_propertyMap.p_Set5(c_EX_BakedTrans_Y.m_inst.p_token(), c_EX_BakedTrans_Y.m_inst);
    c_EX_BakedTrans.m_propertyMap.p_Set5(c_EX_BakedTrans_IX.m_inst.p_token(), c_EX_BakedTrans_IX.m_inst);
    c_EX_BakedTrans.m_propertyMap.p_Set5(c_EX_BakedTrans_IY.m_inst.p_token(), c_EX_BakedTrans_IY.m_inst);
    c_EX_BakedTrans.m_propertyMap.p_Set5(c_EX_BakedTrans_JX.m_inst.p_token(), c_EX_BakedTrans_JX.m_inst);
    c_EX_BakedTrans.m_propertyMap.p_Set5(c_EX_BakedTrans_JY.m_inst.p_token(), c_EX_BakedTrans_JY.m_inst);
    return 0;
  }
}
