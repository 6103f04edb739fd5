/*
 * Drives the badge editor screen. Activating it looks up six named gadgets and keeps them in
 * static fields, and shelving it clears them, so the static helpers can reach the live screen's UI
 * without an instance. Most helpers only read or write tweak values in bb_generated, such as
 * design and badge style, the selected colour, the saved badge number and save code, and the drag
 * settings. The helpers that use gadgets (dialog state, buy button text, scrolling and random
 * colours) depend on p_OnActive having run, and only m_SetDialogState checks for a cleared field.
 */
package uk.seltedor.nsfc;

class c_UIScreen_BadgeEditor extends c_GScreen
{

    /**
     * Instance returned by p__Inst_Pool, whereas p__Inst_Fact always builds a new screen.
     */
    static c_UIScreen_BadgeEditor m__inst_pool;
    static c_GGadget m_backgroundPicker;
    static c_GGadget m_buyButton;
    static c_GGadget m_designList;
    static c_GGadget m_dialogRoot;
    static c_GGadget m_layerPicker;
    static c_GGadget m_maskList;

    public final c_UIScreen_BadgeEditor m_UIScreen_BadgeEditor_new()
    {
        super.m_GScreen_new();
        return this;
    }

    public static c_UIScreen_BadgeEditor m__Inst_CreatePool()
    {
        return (new c_UIScreen_BadgeEditor()).m_UIScreen_BadgeEditor_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return (new c_UIScreen_BadgeEditor()).m_UIScreen_BadgeEditor_new();
    }

    @Override
    public final int p_OnActive()
    {
        m_dialogRoot = c_GGadget.m_CreateDurable(this, "DialogRoot", 0, 0);
        m_buyButton = c_GGadget.m_CreateDurable(this, "BuyButton", 0, 0);
        // The mask list is bound to the gadget named "BadgeList", and its buttons are looked up as
        // "Mask<badge>".
        m_maskList = c_GGadget.m_CreateDurable(this, "BadgeList", 0, 0);
        m_designList = c_GGadget.m_CreateDurable(this, "DesignList", 0, 0);
        m_backgroundPicker = c_GGadget.m_CreateDurable(this, "BackgroundPicker", 0, 0);
        m_layerPicker = c_GGadget.m_CreateDurable(this, "LayerPicker", 0, 0);
        return 0;
    }

    @Override
    public final int p_Shelve()
    {
        super.p_Shelve();
        m_dialogRoot = null;
        m_buyButton = null;
        m_maskList = null;
        m_designList = null;
        m_backgroundPicker = null;
        m_layerPicker = null;
        return 0;
    }

    public static void m_SetDialogState(String name)
    {
        // Before activation or after shelving there is no dialog root, so the state change is
        // dropped.
        if(m_dialogRoot == null)
            return;
        else
        {
            m_dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(name));
            return;
        }
    }

    public static void m_SetBuyButtonText(String text)
    {
        // The text is shown on the sub-gadget and also copied into its "buttonText" variable, so
        // both stay in step.
        m_buyButton.p_CreateDisposableSubGadget("BuyButtonText", 0, 0).p_SetText(text);
        bb_std_lang.as(c_EX_VarString.class, m_buyButton.p_CreateDisposableSubGadget("BuyButtonText", 0, 0).p_Var("buttonText")).m_value = text;
    }

    public static int m_SetSelectedLayer(int layer)
    {
        // The int layer is stored as a float tweak under the key pair BadgeEditor/SelectedLayer.
        c_TweakValueFloat.m_Set("BadgeEditor", "SelectedLayer", layer);
        return 0;
    }

    public static void m_SetDesignStyle(String style)
    {
        bb_generated.g_tBadgeEditor_DesignStyle.m_value = style;
    }

    public static void m_SetBadgeStyle(float style)
    {
        bb_generated.g_tBadgeEditor_BadgeStyle.m_value = style;
    }

    public static c_TweakValueColour m_GetSelectedColourTwk()
    {
        return bb_generated.g_tBadgeEditor_SelectedColour;
    }

    public static void m_SetEditedBadge(int bnum)
    {
        bb_generated.g_tBadgeEditorSaved_Edited.m_value = bnum;
    }

    public static String m_GetBadgeSaveCode()
    {
        return bb_generated.g_tBadgeEditorSaved_Code.p_OutputString();
    }

    public static void m_SetBadgeSaveCode(String code)
    {
        bb_generated.g_tBadgeEditorSaved_Code.m_value = code;
    }

    public static float m_GetEditedBadge()
    {
        return bb_generated.g_tBadgeEditorSaved_Edited.p_Output();
    }

    public static void m_SetCTRLSelectedDesign(int layerid, String design)
    {
        // For example, layerid 2 and design "Star" store the value "DesignStar" under the key
        // "DesignSelected2".
        bb_generated.g_tcBadgeEditor.p_SetString((new StringBuffer("DesignSelected")).append(layerid).toString(), (new StringBuffer("Design")).append(design).toString());
    }

    public static void m_ScrollToMaskButton(int badge)
    {
        c_GGadget mg = m_maskList.p_CreateDisposableSubGadget((new StringBuffer("Mask")).append(badge).toString(), 0, 0);
        // No gadget means no "Mask<badge>" button exists, so there is nothing to scroll to.
        if(mg == null || mg.m_root == null)
            return;
        // The button's position among the list root's children becomes the scroll target.
        int index = m_maskList.m_root.p_GetChildIndex(mg.m_root);
        // An index at or past the child count is not scrolled to.
        if(index >= m_maskList.m_root.p_ChildCount())
            return;
        c_ScrollingList sl = bb_std_lang.as(c_ScrollingList.class, m_maskList.p_GetElementDoodadByRef(0, "ScrollingListBadges"));
        sl.p_ScrollTo(index, 2, true, 0.0F);
    }

    public static c_GColour m_GetRandomPickerColour(c_GGadget pickerSet)
    {
        // Picks a random child by an index from 0 to the child count minus one.
        c_Gel e = pickerSet.p_GetChild(bb_various.g_MyRand2(0, pickerSet.m_root.p_ChildCount() - 1));
        // A child without variables or without a "colour" variable is logged to both the disc log
        // and the console, and the result falls back to white.
        if(e.m_variables == null)
        {
            bb_disclog.g_DiscLog("ERROR: Invalid child in Colour Picker");
            bb_std_lang.print("ERROR: Invalid child in Colour Picker");
            return c_GColour.white;
        }
        c_Expression eColour = e.p_variablesGet("colour");
        if(eColour == null)
        {
            bb_disclog.g_DiscLog("ERROR: Invalid child in Colour Picker");
            bb_std_lang.print("ERROR: Invalid child in Colour Picker");
            return c_GColour.white;
        } else
        {
            return eColour.p_AsColour();
        }
    }

    public static c_GColour m_GetRandomBackgroundColour()
    {
        return m_GetRandomPickerColour(m_backgroundPicker);
    }

    public static c_GColour m_GetRandomLayerColour()
    {
        return m_GetRandomPickerColour(m_layerPicker);
    }

    public static boolean m_IsNewDrag()
    {
        // Reads as a new drag only when the tweak outputs exactly 1.0.
        return bb_generated.g_tBadgeEditor_NewDrag.p_Output() == 1.0F;
    }

    public static float m_GetJoyDragSpeed()
    {
        return bb_generated.g_tBadgeEditor_JoyDragSpeed.p_Output();
    }

    public static void m_ScrollToDesignButton(String design)
    {
        c_GGadget dg = m_designList.p_CreateDisposableSubGadget((new StringBuffer("Design")).append(design).toString(), 0, 0);
        // The button name is "Design" plus the design, so "Star" gives "DesignStar", the same form
        // m_SetCTRLSelectedDesign stores. If there is no root, nothing is scrolled.
        if(dg.m_root == null)
            return;
        int index = m_designList.m_root.p_GetChildIndex(dg.m_root);
        if(index >= m_designList.m_root.p_ChildCount())
            return;
        c_ScrollingList sl = bb_std_lang.as(c_ScrollingList.class, m_designList.p_GetElementDoodadByRef(0, "ScrollingListMaster"));
        sl.p_ScrollTo(index, 2, true, 0.0F);
    }
}
