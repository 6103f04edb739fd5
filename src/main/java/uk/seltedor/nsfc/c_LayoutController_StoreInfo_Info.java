/*
 * Builds the information panel for a card pack in a store screen. SetUp4 loads the info list
 * gadget and six templates from a screen shell. Populate2 then walks the pack's rules and fills
 * two areas: a numbered detail box for each container that c_InfoGenerator returns, and fixed
 * summary lines giving card counts. Per-kind card counts kept during the rule loop feed both the
 * box numbering and the summary. Shelve drops every reference. SetUp4 must run before Populate2,
 * because every template and gadget field is null until then.
 */
package uk.seltedor.nsfc;

class c_LayoutController_StoreInfo_Info implements c_TLayout {
    c_GGadget m_fixedListParent = null;
    c_GGadget m_fixedListHook = null;
    c_GGadget m_infoListParent = null;
    c_GTemplate m_fixedListTemplate = null;
    c_GTemplate m_fixedTextTemplate = null;
    c_GTemplate m_infoContainerTemplate = null;
    c_GTemplate m_infoTitleTemplate = null;
    c_GTemplate m_infoOptionContainerTemplate = null;
    c_GTemplate m_infoOptionTemplate = null;

    public final c_LayoutController_StoreInfo_Info m_LayoutController_StoreInfo_Info_new() {
        return this;
    }

    /**
     * Name of the shell passed to SetUp4; all templates are created from it.
     */
    String m_shell = bb_empty.g_emptyString;
    /**
     * Clones the fixed text template, writes the text into element 1 and adds it under the fixed
     * list hook, so Populate2 must have created m_fixedListHook first.
     */
    public final void p_AddFixedText(String t_text) {
        c_GGadget t_gel = this.m_fixedTextTemplate.p_CloneDisposable();
        t_gel.p_SetElementText(1, t_text);
        this.m_fixedListHook.p_AddLocalChild2(t_gel);
    }

    public final void p_AddInfo(String t_title, c_InfoGeneratorContainer t_container) {
        c_GGadget t_container_gel = this.m_infoContainerTemplate.p_CloneDisposable();
        // Children go under the container's "Hook" sub-gadget, while the height is set on the
        // container itself.
        c_GGadget t_attachGel = t_container_gel.p_CreateDisposableSubGadget("Hook", 0, 0);
        c_GGadget t_title_gel = p_AddInfoTitle(t_title);
        t_attachGel.p_AddLocalChild2(t_title_gel);

        // The height is the sum of each child's H. For example, a title of 30, types of 40, a
        // quality heading of 30 and qualities of 40 give 140, and the box is set to 150 once the
        // 10 below is added.
        float t_heightRequirement = 0.0f;
        t_heightRequirement += t_title_gel.p_H();

        boolean t_anyTypes = bb_std_lang.length(t_container.m_types) > 0;
        if (t_anyTypes) {
            c_GGadget t_typesGel = p_AddInfoOptions(t_container.m_types);
            t_attachGel.p_AddLocalChild2(t_typesGel);
            t_heightRequirement += (float)t_typesGel.p_H();
        }

        // The quality heading is added even when the container has no qualities.
        c_GGadget t_qualityTitleGel = p_AddInfoTitle(bb_class_locale.g_LText("LOOT_SECTION_2_BOX_HEADING_2", false, bb_class_locale.g_LLCODE_NONE));
        t_attachGel.p_AddLocalChild2(t_qualityTitleGel);
        t_heightRequirement += t_qualityTitleGel.p_H();

        boolean t_anyQualities = bb_std_lang.length(t_container.m_qualities) > 0;
        if (t_anyQualities) {
            c_GGadget t_qualityGel = p_AddInfoOptions(t_container.m_qualities);
            t_attachGel.p_AddLocalChild2(t_qualityGel);
            t_heightRequirement += t_qualityGel.p_H();
        }

        // The disclaimer uses the title template and is shown only when it differs from the empty
        // string.
        if (t_container.m_disclaimer.compareTo(bb_empty.g_emptyString) != 0) {
            c_GGadget t_disclaimerGel = p_AddInfoTitle(t_container.m_disclaimer);
            t_attachGel.p_AddLocalChild2(t_disclaimerGel);
            t_heightRequirement += t_disclaimerGel.p_H();
        }

        t_container_gel.p_SetElementHeight(0, t_heightRequirement + 10.0f);
        this.m_infoListParent.p_AddLocalChild2(t_container_gel);
    }

    /**
     * Lays the options side by side, each with an equal share of the container width found by
     * integer division. Three options in a width of 300 get 100 each, and any remainder is left
     * unused. Callers pass only non-empty arrays, because a count of zero would make the division
     * throw.
     */
    public final c_GGadget p_AddInfoOptions(c_InfoGeneratorOptionData[] t_options) {
        c_GGadget t_container_gel = this.m_infoOptionContainerTemplate.p_CloneDisposable();

        int t_typesCount = bb_std_lang.length(t_options);
        int t_typeSpacing = t_container_gel.p_W() / t_typesCount;
        for (int t_index = 0; t_index < t_typesCount; t_index = t_index + 1) {
            c_InfoGeneratorOptionData t_optionData = t_options[t_index];
            c_GGadget t_optionGel = this.m_infoOptionTemplate.p_CloneDisposable();
            t_optionGel.p_SetElementText(1, t_optionData.m_title);
            t_optionGel.p_SetElementText(2, t_optionData.m_amount);
            t_optionGel.p_SetElementWidth(0, t_typeSpacing);

            // Hiding the first option's separator leaves separators only between options.
            if (t_index == 0) {
                c_GGadget t_sep = t_optionGel.p_CreateDisposableSubGadget("Seperator", 0, 0);
                t_sep.p_Hide();
            }

            t_container_gel.p_AddLocalChild2(t_optionGel);
        }

        return t_container_gel;
    }

    public final c_GGadget p_AddInfoTitle(String t_title) {
        c_GGadget t_gel = this.m_infoTitleTemplate.p_CloneDisposable();
        t_gel.p_SetElementText(1, t_title);
        return t_gel;
    }

    /**
     * Gadget hits are ignored by this layout.
     */
    public final void p_HitGadget(String t_name, String t_param) {
    }

    public final void p_Populate2(c_CardPackData t_cpd) {
        int t_nrgCount = 0;
        int t_playerCount = 0;
        int t_coachingCount = 0;
        int t_mgmtCount = 0;
        int t_staffCount = 0;

        // Shelving the info list's children lets a repeat call start empty. A fresh fixed list is
        // then cloned and added as the info list's first child.
        this.m_infoListParent.m_root.p_ShelveChildren();
        this.m_fixedListParent = this.m_fixedListTemplate.p_CloneDurable();
        this.m_fixedListHook = this.m_fixedListParent.p_CreateDurableSubGadget("Hook", 0, 0);
        this.m_infoListParent.p_AddLocalChild2(this.m_fixedListParent);

        for (int t_ruleIndex = 0; t_ruleIndex < t_cpd.m_ruleCount; t_ruleIndex = t_ruleIndex + 1) {
            c_PackRule t_rule = t_cpd.m_rules[t_ruleIndex];

            c_InfoGeneratorContainer[] t_details = new c_InfoGeneratorContainer[0];
            String t_template = "";
            // cards of a kind are numbered on from those of earlier rules of the same kind
            int t_numberBase = 0;
            int t_type = t_rule.p_GetType();
            if (t_type == 0) {
                c_NrgPackRule t_nrg = bb_std_lang.as(c_NrgPackRule.class, t_rule);
                t_details = c_InfoGenerator.m_DetailsNRG(t_nrg);
                t_template = bb_class_locale.g_LText("LOOT_SECTION_2_BOX_HEADING_1_NRG", false, bb_class_locale.g_LLCODE_NONE);
                t_numberBase = t_nrgCount;
                t_nrgCount = t_nrgCount + t_rule.p_GetCardCount();
            } else if (t_type == 1) {
                PlayerPackRule t_pr = bb_std_lang.as(PlayerPackRule.class, t_rule);
                t_details = c_InfoGenerator.m_DetailsPlayer(t_pr);
                t_template = bb_class_locale.g_LText("LOOT_SECTION_2_BOX_HEADING_1_PLAYER", false, bb_class_locale.g_LLCODE_NONE);
                t_numberBase = t_playerCount;
                t_playerCount = t_playerCount + t_rule.p_GetCardCount();
            } else if (t_type == 2 || t_type == 3) {
                if (t_rule.p_GetType() == 2) {
                    c_CardPackRule t_cpr = bb_std_lang.as(c_CardPackRule.class, t_rule);
                    t_details = c_InfoGenerator.m_DetailsCard(t_cpr);
                } else {
                    c_CategoryPackRule t_catrule = bb_std_lang.as(c_CategoryPackRule.class, t_rule);
                    t_details = c_InfoGenerator.m_DetailsCategory(t_catrule);
                }

                int t_category = c_InfoGenerator.m_GetPackCategory(t_rule);
                if (t_category == c_CategoryPackRule.m_CatCoaching) {
                    t_template = bb_class_locale.g_LText("LOOT_SECTION_2_BOX_HEADING_1_COACHING", false, bb_class_locale.g_LLCODE_NONE);
                    t_numberBase = t_coachingCount;
                    t_coachingCount = t_coachingCount + t_rule.p_GetCardCount();
                } else if (t_category == c_CategoryPackRule.m_CatManager) {
                    t_template = bb_class_locale.g_LText("LOOT_SECTION_2_BOX_HEADING_1_MANAGEMENT", false, bb_class_locale.g_LLCODE_NONE);
                    t_numberBase = t_mgmtCount;
                    t_mgmtCount = t_mgmtCount + t_rule.p_GetCardCount();
                } else if (t_category == c_CategoryPackRule.m_CatStaff) {
                    t_template = bb_class_locale.g_LText("LOOT_SECTION_2_BOX_HEADING_1_STAFF", false, bb_class_locale.g_LLCODE_NONE);
                    t_numberBase = t_staffCount;
                    t_staffCount = t_staffCount + t_rule.p_GetCardCount();
                }
            }

            int t_containerCount = bb_std_lang.length(t_details);
            for (int t_index = 0; t_index < t_containerCount; t_index = t_index + 1) {
                // $num in the heading becomes the card number. If earlier NRG rules held 3 cards,
                // this rule's second container gets 3 + 1 + 1 = 5.
                String t_title = bb_std_lang.replace(t_template, "$num", c_TextLTR.m_LTR2(t_numberBase + t_index + 1));
                p_AddInfo(t_title, t_details[t_index]);
            }
        }

        // Each summary line puts the count before the localised type text, in the order NRG,
        // player, coaching, staff, management, and kinds with no cards are skipped.
        if (t_nrgCount > 0) {
            String t_title = String.valueOf(t_nrgCount) + bb_class_locale.g_LText("LOOT_SECTION_1_CARDTYPE_NRG", false, bb_class_locale.g_LLCODE_NONE);
            p_AddFixedText(t_title);
        }

        if (t_playerCount > 0) {
            String t_title = String.valueOf(t_playerCount) + bb_class_locale.g_LText("LOOT_SECTION_1_CARDTYPE_PLAYER", false, bb_class_locale.g_LLCODE_NONE);
            p_AddFixedText(t_title);
        }

        if (t_coachingCount > 0) {
            String t_title = String.valueOf(t_coachingCount) + bb_class_locale.g_LText("LOOT_SECTION_1_CARDTYPE_COACHING", false, bb_class_locale.g_LLCODE_NONE);
            p_AddFixedText(t_title);
        }

        if (t_staffCount > 0) {
            String t_title = String.valueOf(t_staffCount) + bb_class_locale.g_LText("LOOT_SECTION_1_CARDTYPE_STAFF", false, bb_class_locale.g_LLCODE_NONE);
            p_AddFixedText(t_title);
        }

        if (t_mgmtCount > 0) {
            String t_title = String.valueOf(t_mgmtCount) + bb_class_locale.g_LText("LOOT_SECTION_1_CARDTYPE_MANAGEMENT", false, bb_class_locale.g_LLCODE_NONE);
            p_AddFixedText(t_title);
        }

        (this.m_fixedListHook.p_GetElementDoodadByRef(0, "GridList")).p_Update4(this.m_fixedListHook.m_root);
        // After the GridList doodad lays out the fixed children, the container grows by the last
        // child's y plus its height so that it encloses the grid. The null check skips this when
        // no child is returned.
        c_Gel t_lastChild = this.m_fixedListHook.p_GetChild(this.m_fixedListHook.m_root.p_ChildCount() - 1);
        if (t_lastChild != null) {
            this.m_fixedListParent.p_SetElementHeight(0, this.m_fixedListParent.p_H() + t_lastChild.m_trans.m_y + t_lastChild.p_Height());
        }

        (this.m_infoListParent.p_GetElementDoodadByRef(0, "VerticalList")).p_Update4(this.m_infoListParent.m_root);
    }

    /**
     * Scrolls using the ScrollingListInformation doodad held on the info list gadget.
     */
    public final void p_ScrollToChild(int t_child, boolean t_instant) {
        c_ScrollingList t_list = bb_std_lang.as(c_ScrollingList.class, this.m_infoListParent.p_GetElementDoodadByRef(0, "ScrollingListInformation"));
        t_list.p_ScrollTo(t_child, 2, t_instant, 0.0f);
    }

    /**
     * Must run before Populate2 or any Add method, since it creates the gadget and templates they
     * clone from.
     */
    public final void p_SetUp4(String t_screenShell) {
        this.m_shell = t_screenShell;
        this.m_infoListParent = c_GGadget.m_CreateDurable2(t_screenShell, "InformationList", 0, 0);
        this.m_fixedListTemplate = c_GTemplate.createDurable2(this.m_shell, "FixedContentContainer", 0, 0);
        this.m_fixedTextTemplate = c_GTemplate.createDurable2(this.m_shell, "FixedText", 0, 0);
        this.m_infoContainerTemplate = c_GTemplate.createDurable2(this.m_shell, "InfoContainer", 0, 0);
        this.m_infoTitleTemplate = c_GTemplate.createDurable2(this.m_shell, "InfoTitle", 0, 0);
        this.m_infoOptionContainerTemplate = c_GTemplate.createDurable2(this.m_shell, "InfoOptionContainer", 0, 0);
        this.m_infoOptionTemplate = c_GTemplate.createDurable2(this.m_shell, "InfoOption", 0, 0);
    }

    /**
     * After this call, SetUp4 must run again before Populate2 or any Add method is used.
     */
    public final void p_Shelve() {
        this.m_fixedListParent = null;
        this.m_fixedListHook = null;
        this.m_infoListParent = null;
        this.m_fixedListTemplate = null;
        this.m_fixedTextTemplate = null;

        this.m_infoContainerTemplate = null;
        this.m_infoTitleTemplate = null;
        this.m_infoOptionContainerTemplate = null;
        this.m_infoOptionTemplate = null;
    }
}
