/*
 * Runs the badge editor presets screen. Activation calls the base screen first and then caches the
 * DialogRoot gadget in a static field, and shelving clears it again. m_SetDialogState writes the
 * root's "state" variable only while that field is set. m_GetPreset reads preset strings from
 * g_tcBadgeEditor, the same table the badge editor writes its selected designs into.
 */
package uk.seltedor.nsfc;

class c_UIScreen_BadgeEditorPresets extends c_GScreen
{

    static c_UIScreen_BadgeEditorPresets m__inst_pool;
    static c_GGadget m_dialogRoot;

    public final c_UIScreen_BadgeEditorPresets m_UIScreen_BadgeEditorPresets_new()
    {
        super.m_GScreen_new();
        return this;
    }

    public static c_UIScreen_BadgeEditorPresets m__Inst_CreatePool()
    {
        return (new c_UIScreen_BadgeEditorPresets()).m_UIScreen_BadgeEditorPresets_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return (new c_UIScreen_BadgeEditorPresets()).m_UIScreen_BadgeEditorPresets_new();
    }

    @Override
    public final int p_OnActive()
    {
        super.p_OnActive();
        m_dialogRoot = c_GGadget.m_CreateDurable(this, "DialogRoot", 0, 0);
        return 0;
    }

    @Override
    public final int p_Shelve()
    {
        super.p_Shelve();
        // Clearing the field here makes later m_SetDialogState calls do nothing until the screen
        // is active again.
        m_dialogRoot = null;
        return 0;
    }

    public static void m_SetDialogState(String name)
    {
        if(m_dialogRoot == null)
            return;
        else
        {
            m_dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(name));
            return;
        }
    }

    public static String m_GetPreset(int num)
    {
        // The key is "Preset" followed by the number, so 3 reads "Preset3" and -1 reads
        // "Preset-1".
        return bb_generated.g_tcBadgeEditor.p_GetString((new StringBuffer("Preset")).append(num).toString());
    }
}
