/*
 * Backs the board targets screen, which holds no gadgets of its own. Its static helpers publish
 * state through tweak values under "BoardTargets": the intro-closed and meeting-required flags are
 * stored as 1.0 or 0.0 floats, and the message text goes into g_tBoardTargets_Message. Activation
 * does no work, and shelving only defers to the base screen.
 */
package uk.seltedor.nsfc;

class c_UIScreen_BoardTargets extends c_GScreen
{

    public final c_UIScreen_BoardTargets m_UIScreen_BoardTargets_new()
    {
        super.m_GScreen_new();
        return this;
    }

    public static c_UIScreen_BoardTargets m__Inst_CreatePool()
    {
        return (new c_UIScreen_BoardTargets()).m_UIScreen_BoardTargets_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return (new c_UIScreen_BoardTargets()).m_UIScreen_BoardTargets_new();
    }

    @Override
    public final int p_Shelve()
    {
        super.p_Shelve();
        return 0;
    }

    public static int m_SetIntroClosed(boolean closed)
    {
        // The boolean becomes a float flag: true stores 1.0 and false stores 0.0.
        if(closed)
            c_TweakValueFloat.m_Set("BoardTargets", "IntroMsgClosed", 1.0F);
        else
            c_TweakValueFloat.m_Set("BoardTargets", "IntroMsgClosed", 0.0F);
        return 0;
    }

    @Override
    public final int p_OnActive()
    {
        // Unlike the presets screen, this does not call the base p_OnActive.
        return 0;
    }

    public static void m_SetMessage(String msg)
    {
        bb_generated.g_tBoardTargets_Message.m_value = msg;
    }

    public static int m_SetMeetingRequired(boolean required)
    {
        // Uses the same 1.0/0.0 encoding as m_SetIntroClosed, under the key MeetingRequired.
        if(required)
            c_TweakValueFloat.m_Set("BoardTargets", "MeetingRequired", 1.0F);
        else
            c_TweakValueFloat.m_Set("BoardTargets", "MeetingRequired", 0.0F);
        return 0;
    }

    /**
     * Instance returned by p__Inst_Pool, while p__Inst_Fact constructs a fresh screen each time.
     */
    static c_UIScreen_BoardTargets m__inst_pool;
}
