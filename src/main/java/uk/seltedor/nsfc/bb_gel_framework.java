/*
 * Sets the language pair's ignore flag for export mode, then registers a factory for controller
 * selectable groups under the "CTRLSelectGroup:" key.
 */
package uk.seltedor.nsfc;

class bb_gel_framework {
    public static int g_Init_GelController_Framework(boolean forExport) {
        bb_parsable_framework.g_LangPair.m_ignore = forExport;
        bb_parsable_framework.g_LangPair.p_Set7("CTRLSelectGroup:", new ControllerSelectableGroupFactory().m_ControllerSelectableGroup_Factory_new(), bb_empty.g_emptyString);
        return 0;
    }
}
