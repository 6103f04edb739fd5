/*
 * Supplies the stadium name shown on the rename screen. It reads the stadium name input box and
 * keeps an uppercased copy in the player's language, redone only when the input changes. When that
 * copy is empty, it falls back to the club's stored stadium name. Each call also tells
 * c_UIScreen_Rename whether the name counts as changed.
 */
package uk.seltedor.nsfc;

class ShowStadiumName extends c_GetString {

    static ShowStadiumName m__inst_pool;
    static ShowStadiumName m_sing;
    String m_lastText;
    String m_cachedUpper;

    public ShowStadiumName(){
        m_lastText = bb_empty.g_emptyString;
        m_cachedUpper = bb_empty.g_emptyString;
    }

    public static ShowStadiumName m__Inst_CreatePool() {
        return new ShowStadiumName().init();
    }

    public ShowStadiumName init() {
        super.m_GetString_new();
        return this;
    }

    @Override
    public final String p_Command() {
        return "GS_ShowStadiumName(";
    }

    @Override
    public final String p_GetText3() {
        String shown;
        // Re-uppercase only when the input text has changed
        if (m_lastText.compareTo(c_TScreen_Rename.m_inp_StadiumName.m_txt) != 0) {
            String s = c_TScreen_Rename.m_inp_StadiumName.m_txt;
            m_lastText = s;
            m_cachedUpper = c_TLocale.m_ToUpper(s, c_TPlayer.m_opLanguage);
            c_UIScreen_Rename.m_SetStadiumNameChanged(1);
        }
        if (m_cachedUpper.length() > 0) {
            shown = m_cachedUpper;
        } else {
            // An empty input means no new name, so the changed flag just set above is cleared
            // again and the club's current name is shown.
            c_UIScreen_Rename.m_SetStadiumNameChanged(0);
            shown = bb_gamestate.g_player.m_myclub.m_stadiumname;
        }
        return c_TextLTR.m_LTR(shown);
    }

    /**
     * Clearing m_lastText makes the next p_GetText3 compare against an empty string, so any
     * non-empty input is uppercased again and marked as changed.
     */
    public final void p_Reset3() {
        m_cachedUpper = bb_empty.g_emptyString;
        m_lastText = bb_empty.g_emptyString;
        c_UIScreen_Rename.m_SetStadiumNameChanged(0);
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new ShowStadiumName().init();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
}
