/*
 * Registers parse handlers on a language object. Each keyword or prefix string is bound to a fresh
 * handler instance through p_Set5, and "Const:" and "Define:" each get their own instance of the
 * same const parser.
 */
package uk.seltedor.nsfc;

class bb_languagehelpers {
    public static int g_Init_LanguageHelpers(c_Language language) {
        language.p_Set5("Const:", new c_ParseConst().m_ParseConst_new());
        language.p_Set5("Define:", new c_ParseConst().m_ParseConst_new());
        language.p_Set5("Resolve:", new c_ParseResolve().m_ParseResolve_new());
        language.p_Set5("If:", new c_ParseIf().m_ParseIf_new());
        language.p_Set5("For:", new c_ParseForNext().m_ParseForNext_new());
        // The c_ParseStop built here with m_ParseStop_new2 is not kept; only the numbered
        // instances below are registered.
        new c_ParseStop().m_ParseStop_new2();
        // Stop, Else, EndIf and Next share one handler class, told apart by the integers 0, 1, 2
        // and 4 passed in.
        language.p_Set5("Stop", new c_ParseStop().m_ParseStop_new(0));
        language.p_Set5("Else", new c_ParseStop().m_ParseStop_new(1));
        language.p_Set5("EndIf", new c_ParseStop().m_ParseStop_new(2));
        language.p_Set5("Next", new c_ParseStop().m_ParseStop_new(4));
        language.p_Set5("Macro:", new c_MacroMaker().m_MacroMaker_new());
        language.p_Set5("Set:(", new c_ParseCalc().m_ParseCalc_new());
        language.p_Set5("Import:", new c_ParseImport().m_ParseImport_new());
        return 0;
    }
}
