/*
 * Runs a queued modal message screen: callers queue message entries, the entry at the head of
 * m_dataStack is built into the "Message" shell, and a button press runs that entry's callbacks,
 * pops it and builds the next one. m_SetUpScreen lays a screen out in a fixed order: the shared
 * face slot, then a title and body split from the raw text, then a type-specific body and footer
 * chosen by m_SetUpByType, then a face and header chosen from the id inside the message key. All
 * state is static and shared by every call: m_dataStack holds pending entries, m_currentData is
 * the entry on screen, and m_allowSetUp stops m_QueueMessage from building a screen while
 * m_OnButton is running callbacks. Gadget hits arrive by name through m_HitGadget and are turned
 * into bit flags for m_OnButton.
 */
package uk.seltedor.nsfc;

class c_TScreen_Message {
    /**
     * Pending entries. Index 0 is treated as the one on screen: m_OnButton removes index 0 when
     * the screen closes and then builds whatever is at index 0 next, and m_QueueMessage only
     * builds when the new entry is the sole one.
     */
    static c_Stack24 m_dataStack;
    static c_TScreen m_screen;
    /**
     * Entry currently laid out. Every setup method reads its news message, callback, type or
     * buttons, so it must be set before any of them run; it becomes null when the stack empties in
     * m_OnButton or in m_ForceClear.
     */
    static c_MessageScreenData m_currentData;
    /**
     * Held false while m_OnButton runs callbacks, so a message queued from inside a callback is
     * pushed but not built at once; m_OnButton restores it and then builds the head of the stack
     * itself.
     */
    static boolean m_allowSetUp;
    /**
     * Prefix that every gadget name handled by m_HitGadget must start with; names without it are
     * ignored before any button comparison.
     */
    static String m_s_message;
    /**
     * Exact gadget names compared in m_HitGadget; each one selects a single button flag for
     * m_OnButton.
     */
    static String m_s_btn_Cancel;
    static String m_s_btn_Ok;
    static String m_s_btn_Option1;
    static String m_s_btn_Option2;
    static String m_s_btn_Option3;
    static String m_s_btn_Option4;

    /**
     * Creates the "message" screen and turns off drag and drop for it. It is only called from
     * m_SetUpScreen_Common when m_screen is null, so it runs once while m_screen keeps its value.
     */
    public static void m_CreateScreen() {
        m_screen = c_TScreen.m_CreateScreen("message", bb_empty.g_emptyString);
        c_CardEngine.m_Get().p_DisableDragAndDrop("message");
    }

    /**
     * First step of every build: makes sure the screen exists, pushes the "Message" shell and
     * fills the shared face slot from the current news message.
     */
    public static void m_SetUpScreen_Common() {
        if (m_screen == null) {
            m_CreateScreen();
        }
        c_GShell.m_Push2("Message", "message", false,
                true);
        // The face slot prefers the person the message is about over its sender; with neither, or
        // with no news message at all, the slot is set to no card so the face from an earlier
        // message does not remain.
        if (m_currentData.m_newsMsg != null) {
            if (m_currentData.m_newsMsg.personAbout != null) {
                c_GameCards.get().setPerson("Message_Face",
                        m_currentData.m_newsMsg.personAbout, "Message", false);
            } else if (m_currentData.m_newsMsg.personFrom != null) {
                c_GameCards.get().setPerson("Message_Face",
                        m_currentData.m_newsMsg.personFrom, "Message", false);
            } else {
                c_CardEngine.m_Get().p_SetSlotCard("Message_Face", null,
                        bb_empty.g_emptyString);
            }
        } else {
            c_CardEngine.m_Get().p_SetSlotCard("Message_Face", null,
                    bb_empty.g_emptyString);
        }
    }

    /**
     * Sets title and message text on the same shell; m_SetUp_Instant can later replace the title,
     * since m_SetUpScreen calls this before m_SetUpByType.
     */
    public static void m_SetTitleMessage(String t_shell, String t_title, String t_msg) {
        c_UIScreen_Message.m_SetTitle(t_shell, t_title);
        c_UIScreen_Message.m_SetMessage(t_shell, t_msg);
    }

    /**
     * Picks the footer by exact value of t_buttons, not by bit test: 1 Okay, 3 OkayCancel, 5
     * OkayBack, 256 the flipped layout and 512 the XY layout. For example t_buttons 3 adds
     * "M_Footer_Standard_OkayCancel:()", while 7 or 0 match nothing and leave the body without a
     * footer.
     */
    public static void m_SetUp_Standard(String t_shell, int t_buttons) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_Standard:()");
        String l_template = bb_empty.g_emptyString;
        if (t_buttons == 5) {
            l_template = "M_Footer_Standard_OkayBack:()";
        } else if (t_buttons == 3) {
            l_template = "M_Footer_Standard_OkayCancel:()";
        } else if (t_buttons == 256) {
            l_template = "M_Footer_Standard_OkayCancelFlipped:()";
        } else if (t_buttons == 512) {
            l_template = "M_Footer_Standard_OkayCancelXY:()";
        } else if (t_buttons == 1) {
            l_template = "M_Footer_Standard_Okay:()";
        }
        // An empty template means no value matched, so no footer is added.
        if (l_template.compareTo(bb_empty.g_emptyString) != 0) {
            c_UIScreen_Message.m_AddFooter(t_shell, l_template);
        }
    }

    /**
     * Replaces the title with the sender's role when the news message has a sender, then falls
     * through to the standard body and footer.
     */
    public static void m_SetUp_Instant(String t_shell, int t_buttons) {
        if ((m_currentData.m_newsMsg != null) && (m_currentData.m_newsMsg.personFrom != null)) {
            String l_title = bb_empty.g_emptyString;
            int l_ptype = 0;

            // Person type 3 is cast to c_Person_Character and titled by its character type string,
            // 1 gets the localised "Player" text, 2 is titled by staff type 0 to 4, and every
            // other type gets the board title. A staff type outside 0 to 4 leaves the title empty.
            l_ptype = m_currentData.m_newsMsg.personFrom.p_GetPersonType();
            if (l_ptype == 3) {
                l_title = ((c_Person_Character) m_currentData.m_newsMsg.personFrom).p_GetStringCharacterType();
            } else if (l_ptype == 1) {
                l_title = bb_class_locale.g_LText("Player", false, bb_class_locale.g_LLCODE_NONE);
            } else if (l_ptype == 2) {
                int l_stafftype = m_currentData.m_newsMsg.personFrom.m_stafftype;
                if (l_stafftype == 0) {
                    l_title = bb_class_locale.g_LText("staff_SkillsCoach", false, bb_class_locale.g_LLCODE_NONE);
                } else if (l_stafftype == 1) {
                    l_title = bb_class_locale.g_LText("staff_FitnessCoach", false, bb_class_locale.g_LLCODE_NONE);
                } else if (l_stafftype == 2) {
                    l_title = bb_class_locale.g_LText("staff_YouthCoach", false, bb_class_locale.g_LLCODE_NONE);
                } else if (l_stafftype == 3) {
                    l_title = bb_class_locale.g_LText("staff_Scout", false, bb_class_locale.g_LLCODE_NONE);
                } else if (l_stafftype == 4) {
                    l_title = bb_class_locale.g_LText("staff_Physio", false, bb_class_locale.g_LLCODE_NONE);
                }
            } else {
                l_title = bb_class_locale.g_LText("directors_Board", false, bb_class_locale.g_LLCODE_NONE);
            }

            // Runs even when l_title is empty, so the title split from the message text earlier is
            // overwritten in that case too.
            c_UIScreen_Message.m_SetTitle(t_shell, l_title);
        }

        //Fallback to the standard okay button
        if (t_buttons == 0) {
            // Turns 0 into the single Okay button so m_SetUp_Standard adds a footer; without it an
            // instant message with no buttons would have no way to be dismissed by a button.
            t_buttons = 1;
        }
        m_SetUp_Standard(t_shell, t_buttons);
    }

    /**
     * Besides the scandal body and footer, raises the "Scandal" context hint through c_FTUE.
     */
    public static void m_SetUp_Scandal(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_Scandal:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_Scandal:()");
        c_FTUE.m_Get().p_SetContextHint("Scandal", 1, false);
    }

    public static void m_SetUp_Club(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_Club:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_Club:()");
    }

    /**
     * Adds one relationship bar only when every bit of t_relationToCheck is set in t_relations,
     * returning whether it did. For example t_relations 6 with check 4 gives 6 & 4 = 4 and a bar
     * is added, while check 8 gives 0 and false is returned with nothing built. The bar is made
     * from t_macroinvoke, given its description and optionally a character image or a person card
     * face, and only then attached to t_parent.
     */
    public static boolean m_Relations_TryAdd(String t_shell, int t_relations, int t_relationToCheck, String t_macroinvoke, c_GGadget t_parent, String t_description, String t_characterImage, String t_faceSlotId, c_Person t_person) {
        if ((t_relations & t_relationToCheck) != t_relationToCheck) {
            return false;
        }

        c_GGadget l_template = c_GGadget.m_ManufactureDisposable(c_GShell.m_GetCurrent(t_shell), t_macroinvoke, "Root");

        l_template.p_CreateDisposableSubGadget("Bar_Description", 0, 0).p_SetText(t_description);

        // An empty image reference skips the character face gadget, leaving it in whatever
        // visibility the template gives it.
        if (t_characterImage.compareTo(bb_empty.g_emptyString) != 0) {
            c_GGadget l_cf = l_template.p_CreateDisposableSubGadget("Bar_CharacterFace", 0, 0);
            l_cf.p_SetElementImage(1, t_characterImage);
            l_cf.p_Show();
        }

        // A card face needs both a slot id and a person. setPerson fills the slot first, and the
        // CardFace doodad is then given that same slot id before p_SetUpSlotData, so both refer to
        // the slot just filled.
        if ((t_faceSlotId.compareTo(bb_empty.g_emptyString) != 0) && (t_person != null)) {

            c_GameCards.get().setPerson(t_faceSlotId, t_person, t_shell, false);

            c_GGadget l_cardFace = l_template.p_CreateDisposableSubGadget("Bar_CardFace", 0, 0);

            c_CardFace l_cardFaceDoodad = (c_CardFace) l_cardFace.p_GetElementDoodadByRef(0, "CardFace");

            l_cardFaceDoodad.m_slotId = t_faceSlotId;
            l_cardFaceDoodad.p_SetUpSlotData();
            l_cardFace.p_Show();
        }

        // The bar is attached only after all its sub-gadgets are set up.
        t_parent.p_AddLocalChild2(l_template);

        return true;
    }

    /**
     * Here t_relations is the t_buttons value passed by m_SetUpByType, read as a bit mask of bars:
     * 2 fans, 4 press, 8 sponsor, 1 board, 32 squad, 64 staff and 16 person happiness. Bars are
     * added to BarsHook in that order, and l_count records how many were added for the centring
     * step at the end.
     */
    public static void m_SetUp_Relations(String t_shell, int t_relations) {
        c_GGadget l_body = c_UIScreen_Message.m_AddBody(t_shell, "M_Body_Relationships:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_Relationships:()");

        c_GGadget l_barsHook = l_body.p_CreateDisposableSubGadget("BarsHook", 0, 0);

        int l_count = 0;

        if (m_Relations_TryAdd(t_shell, t_relations, 2, "M_MSG_RelationshipsBar:(Club,FansRelationship)", l_barsHook, bb_class_locale.g_LText("relationship_1", false, bb_class_locale.g_LLCODE_NONE), "Character_Fan", bb_empty.g_emptyString, null)) {
            l_count += 1;
        }
        if (m_Relations_TryAdd(t_shell, t_relations, 4, "M_MSG_RelationshipsBar:(Club,PressRelationship)", l_barsHook, bb_class_locale.g_LText("relationship_4", false, bb_class_locale.g_LLCODE_NONE), "Character_Press", bb_empty.g_emptyString, null)) {
            l_count += 1;
        }
        if (m_Relations_TryAdd(t_shell, t_relations, 8, "M_MSG_RelationshipsBar:(Club,SponsorRelationship)", l_barsHook, bb_class_locale.g_LText("relationship_3", false, bb_class_locale.g_LLCODE_NONE), "Character_Sponsor", bb_empty.g_emptyString, null)) {
            l_count += 1;
        }
        if (m_Relations_TryAdd(t_shell, t_relations, 1, "M_MSG_RelationshipsBar:(Club,BoardRelationship)", l_barsHook, bb_class_locale.g_LText("relationship_2", false, bb_class_locale.g_LLCODE_NONE), "Character_Board", bb_empty.g_emptyString, null)) {
            l_count += 1;
        }
        if (m_Relations_TryAdd(t_shell, t_relations, 32, "M_MSG_RelationshipsBar:(Team,Happiness)", l_barsHook, bb_class_locale.g_LText("Squad Happiness", false, bb_class_locale.g_LLCODE_NONE), "Character_Squad", bb_empty.g_emptyString, null)) {
            l_count += 1;
        }
        if (m_Relations_TryAdd(t_shell, t_relations, 64, "M_MSG_RelationshipsBar:(Staff,Happiness)", l_barsHook, bb_class_locale.g_LText("Staff Happiness", false, bb_class_locale.g_LLCODE_NONE), "Character_Staff", bb_empty.g_emptyString, null)) {
            l_count += 1;
        }
        // The person happiness bar uses the same precedence as the face slot: personAbout first,
        // then personFrom.
        c_Person l_person = null;
        if (m_currentData.m_newsMsg.personAbout != null) {
            l_person = m_currentData.m_newsMsg.personAbout;
        } else if (m_currentData.m_newsMsg.personFrom != null) {
            l_person = m_currentData.m_newsMsg.personFrom;
        }
        // The only bar that shows a person card instead of a character image, filled through the
        // "Message_RelationsPerson" slot.
        if (m_Relations_TryAdd(t_shell, t_relations, 16, "M_MSG_RelationshipsBar:(Question,PersonHappiness)", l_barsHook, bb_class_locale.g_LText("Happiness", false, bb_class_locale.g_LLCODE_NONE), bb_empty.g_emptyString, "Message_RelationsPerson", l_person)) {
            l_count += 1;
        }

        //Instead of putting further logic in place, tweak the hook root to be a bit more central
        c_ChildrenOffset l_offset = (c_ChildrenOffset) l_barsHook.p_GetElementDoodadByRef(0, "Offset");
        // The offset doodad is updated against the hook root before its m_ox is read below.
        l_offset.p_Update4(l_barsHook.m_root);

        // Moves the root left by half the per-bar offset for each bar after the first. For example
        // 3 bars with m_ox 200 move it by (3 - 1) * (200 / 2) = 200; one bar leaves it in place,
        // and zero bars give (0 - 1) and move it right by half an offset.
        l_barsHook.m_root.m_trans.m_x = l_barsHook.m_root.m_trans.m_x - (l_count - 1) * (l_offset.m_ox / 2);
    }

    /**
     * Shows the player's club badge in the body, then picks footer buttons from the overview
     * callback: call-to-action buttons with advice text, or the standard buttons.
     */
    public static void m_SetUp_Overview(String t_shell) {
        c_GGadget l_body = c_UIScreen_Message.m_AddBody(t_shell, "M_Body_Overview:()");
        c_GGadget l_footer = c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_Overview:()");

        c_BadgeController l_bc = new c_BadgeController().m_BadgeController_new(t_shell, "HeaderBadge", l_body);

        l_bc.p_GenerateBadge2(bb_gamestate.g_player.m_myclub);

        // When the callback cannot be taken as c_CallFunc_Overview the result is null and the
        // standard buttons are shown instead.
        c_CallFunc_Overview l_callfunc = bb_std_lang.as(c_CallFunc_Overview.class, m_currentData.m_callFunc);
        if (l_callfunc != null) {
            // Advice types 0 and 49 are handled like having no overview callback and get the
            // standard buttons.
            if ((l_callfunc.m_adviceType != 0) && (l_callfunc.m_adviceType != 49)) {
                c_GGadget l_cataButtons = l_footer.p_CreateDisposableSubGadget("CallToActionButtons", 0, 0);
                l_cataButtons.p_Show();

                c_EX_VarString l_vokay = bb_std_lang.as(c_EX_VarString.class, l_cataButtons.p_Var("okaytxt"));
                // The okay text depends on both advice type and upsell type, so the same advice
                // can read differently when an upsell is attached.
                l_vokay.m_value = OverviewController.getAdviceButtonString(l_callfunc.m_adviceType, l_callfunc.m_upsellType);

                //Upsells
                if (l_callfunc.m_upsellType.compareTo(bb_empty.g_emptyString) != 0) {
                    c_GGadget l_nonupsell = l_body.p_CreateDisposableSubGadget("NonUpsellRoot", 0, 0);
                    l_nonupsell.p_Hide();

                    c_GGadget l_upsell = l_body.p_CreateDisposableSubGadget("CornerUpsellRoot", 0, 0);

                    c_GGadget l_upsImg = l_upsell.p_CreateDisposableSubGadget("UpsellImage", 0, 0);
                    l_upsImg.p_SetElementImage(0, c_UpsellHelper.m_Get().p_GetImage(l_callfunc.m_upsellType));

                    c_GGadget l_upsTitle = l_upsell.p_CreateDisposableSubGadget("UpsellTitle", 0, 0);
                    l_upsTitle.p_SetText(bb_class_locale.g_LText(c_UpsellHelper.m_Get().p_GetTitle(l_callfunc.m_upsellType), false, bb_class_locale.g_LLCODE_NONE));

                    c_GGadget l_upsDes = l_upsell.p_CreateDisposableSubGadget("UpsellDescription", 0, 0);
                    l_upsDes.p_SetText(bb_class_locale.g_LText(c_UpsellHelper.m_Get().p_GetDescription(l_callfunc.m_upsellType), false, bb_class_locale.g_LLCODE_NONE));

                    l_upsell.p_Show();
                }

            } else {
                c_GGadget l_standard = l_footer.p_CreateDisposableSubGadget("StandardButtons", 0, 0);
                l_standard.p_Show();
            }
        } else {
            c_GGadget l_standard = l_footer.p_CreateDisposableSubGadget("StandardButtons", 0, 0);
            l_standard.p_Show();
        }
    }

    /**
     * t_buttons 8 sets the post-minigame flag to 0 and any other value sets it to 1.
     */
    public static void m_SetUp_Meeting(String t_shell, int t_buttons) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_Meeting:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_Meeting:()");

        if (t_buttons == 8) {
            bb_generated.g_tMeetingPerson_PostMinigame.m_value = 0.0f;
        } else {
            bb_generated.g_tMeetingPerson_PostMinigame.m_value = 1.0f;
        }

        // A meeting needs a sender. Setting the screen up records the player's current date in
        // that person's m_meetinghad, so showing it is what marks the meeting as held.
        c_Person l_person = m_currentData.m_newsMsg.personFrom;
        l_person.m_meetinghad = bb_gamestate.g_player.m_date.m_sdate;

        c_GameCards.get().setPerson("Message_Face", l_person, t_shell, false);

        // The concern percentages are copied into bb_generated globals, which keep their values
        // after this method returns.
        bb_generated.g_tMeetingPerson_DevelopmentConcernsVal.m_value = l_person.p_GetPercentageConcern_Development();
        bb_generated.g_tMeetingPerson_ContractConcernsVal.m_value = l_person.p_GetPercentageConcern_Contract();
        bb_generated.g_tMeetingPerson_FormConcernsVal.m_value = l_person.p_GetPercentageConcern_Form();

        // Only person type 1 is cast to c_Person_Player and gets a selection concern; for other
        // types PersonType is set to 0 and the selection value keeps whatever an earlier meeting
        // stored.
        if (l_person.p_GetPersonType() == 1) {
            bb_generated.g_tMeetingPerson_PersonType.m_value = 1.0f;
            bb_generated.g_tMeetingPerson_SelectionConcernsVal.m_value = ((c_Person_Player) l_person).p_GetPercentageConcern_Management(true);
        } else {
            bb_generated.g_tMeetingPerson_PersonType.m_value = 0.0f;
        }
    }

    /**
     * The header badge is generated only when a player and club exist; otherwise the badge gadget
     * is created and hidden.
     */
    public static void m_SetUp_SeasonFriendlies(String t_shell) {
        c_GGadget l_body = c_UIScreen_Message.m_AddBody(t_shell, "M_Body_SeasonFriendlies:()");

        if ((bb_gamestate.g_player != null) && (bb_gamestate.g_player.m_myclub != null)) {
            c_BadgeController l_bc = new c_BadgeController().m_BadgeController_new(t_shell, "HeaderBadge", l_body);
            l_bc.p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
        } else {
            c_GGadget l_badge = l_body.p_CreateDisposableSubGadget("HeaderBadge", 0, 0);
            l_badge.p_Hide();
        }

        c_GGadget l_footer = c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_SeasonFriendlies:()");
        // The match count comes from the callback cast to CallFuncNewSeasonFriendlies, so this
        // type has to be queued with that callback class.
        l_footer.p_Var("matchCount").p_Set18(((CallFuncNewSeasonFriendlies) m_currentData.m_callFunc).matchCount);
    }

    /**
     * Fills three extra values for the incident layout from the player the message is about,
     * falling back to the sender: happiness, energy, and a status that is 1 for raw or rookie, 2
     * for retiring and 0 otherwise.
     */
    public static void m_SetUp_Incident(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_Incident:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_Incident:()");

        c_Person_Player l_player = null;

        if (m_currentData.m_newsMsg.personAbout != null) {
            l_player = (c_Person_Player) m_currentData.m_newsMsg.personAbout;
        } else if (m_currentData.m_newsMsg.personFrom != null) {
            l_player = (c_Person_Player) m_currentData.m_newsMsg.personFrom;
        }

        if (l_player != null) {
            bb_generated.g_tMessage_ExtraVar1.m_value = l_player.p_GetHappiness();

            bb_generated.g_tMessage_ExtraVar2.m_value = l_player.m_energy;

            // Raw or rookie is tested first, so a raw player who is also retiring gets 1, not 2.
            if (l_player.p_IsRaw() || l_player.p_IsRookie()) {
                bb_generated.g_tMessage_ExtraVar3.m_value = 1;
            } else {
                if (l_player.p_Retiring()) {
                    //They are already retiring
                    bb_generated.g_tMessage_ExtraVar3.m_value = 2;
                } else {
                    //Standard
                    bb_generated.g_tMessage_ExtraVar3.m_value = 0;
                }
            }
        } else {
            // With no person all three values are reset to 0, so figures from a previously shown
            // message do not carry over.
            bb_generated.g_tMessage_ExtraVar1.m_value = 0;
            bb_generated.g_tMessage_ExtraVar2.m_value = 0;
            bb_generated.g_tMessage_ExtraVar3.m_value = 0;
        }
    }

    /**
     * Fills the same three values by the same rules as m_SetUp_Incident; only the body and footer
     * templates differ.
     */
    public static void m_SetUp_Request(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_Request:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_Request:()");

        c_Person_Player l_player = null;

        if (m_currentData.m_newsMsg.personAbout != null) {
            l_player = (c_Person_Player) m_currentData.m_newsMsg.personAbout;
        } else if (m_currentData.m_newsMsg.personFrom != null) {
            l_player = (c_Person_Player) m_currentData.m_newsMsg.personFrom;
        }

        if (l_player != null) {
            bb_generated.g_tMessage_ExtraVar1.m_value = l_player.p_GetHappiness();

            bb_generated.g_tMessage_ExtraVar2.m_value = l_player.m_energy;

            if (l_player.p_IsRaw() || l_player.p_IsRookie()) {
                bb_generated.g_tMessage_ExtraVar3.m_value = 1;
            } else {
                if (l_player.p_Retiring()) {
                    //They are already retiring
                    bb_generated.g_tMessage_ExtraVar3.m_value = 2;
                } else {
                    //Standard
                    bb_generated.g_tMessage_ExtraVar3.m_value = 0;
                }
            }
        } else {
            bb_generated.g_tMessage_ExtraVar1.m_value = 0;
            bb_generated.g_tMessage_ExtraVar2.m_value = 0;
            bb_generated.g_tMessage_ExtraVar3.m_value = 0;
        }
    }

    /**
     * Like the other template-only setups that follow, adds just a body and footer, relying on the
     * title, message, face and header set by m_SetUpScreen for its content.
     */
    public static void m_SetUp_NewsReport(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_NewsReport:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_NewsReport:()");
    }

    public static void m_SetUp_Construction(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_Construction:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_Construction:()");
    }

    public static void m_SetUp_External(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_External:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_External:()");
    }

    public static void m_SetUp_ForceUpdate(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_ForceUpdate:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_ForceUpdate:()");
    }

    /**
     * The retries upsell is shown only when the callback is a CallFuncRewardedAd whose reason
     * equals c_SocialHub.m_REWARDED_AD_RETRY; otherwise it keeps the template's own visibility.
     */
    public static void m_SetUp_RewardedAd(String t_shell) {
        c_GGadget l_body = c_UIScreen_Message.m_AddBody(t_shell, "M_Body_RewardedAd:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_RewardedAd:()");

        CallFuncRewardedAd l_func = bb_std_lang.as(CallFuncRewardedAd.class, m_currentData.m_callFunc);
        if ((l_func != null) && (l_func.reason == c_SocialHub.m_REWARDED_AD_RETRY)) {
            c_GGadget l_retriesUpsell = l_body.p_CreateDisposableSubGadget("RetriesUpsell", 0, 0);
            l_retriesUpsell.p_Show();
        }
    }

    public static void m_SetUp_PushNotifications(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_PushNotifications:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_PushNotifications:()");
    }

    public static void m_SetUp_RateApp(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_RateTheApp:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_RateTheApp:()");
    }

    /**
     * Shows the club badge when available, then fills the upsell image, title and description for
     * the fixed energy upsell type, localising title and description.
     */
    public static void m_SetUp_EnergyUpsell(String t_shell) {
        c_GGadget l_body = c_UIScreen_Message.m_AddBody(t_shell, "M_Body_EnergyUpsell:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_EnergyUpsell:()");

        if ((bb_gamestate.g_player != null) && (bb_gamestate.g_player.m_myclub != null)) {
            c_BadgeController l_bc = new c_BadgeController().m_BadgeController_new(t_shell, "HeaderBadge", l_body);
            l_bc.p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
        } else {
            c_GGadget l_badge = l_body.p_CreateDisposableSubGadget("HeaderBadge", 0, 0);
            l_badge.p_Hide();
        }

        c_GGadget l_upImg = l_body.p_CreateDisposableSubGadget("UpsellImage", 0, 0);
        l_upImg.p_SetElementImage(0, c_UpsellHelper.m_Get().p_GetImage(c_UpsellTypes.m_ENERGYUPSELL));

        c_GGadget l_upTitle = l_body.p_CreateDisposableSubGadget("UpsellTitle", 0, 0);
        l_upTitle.p_SetText(bb_class_locale.g_LText(c_UpsellHelper.m_Get().p_GetTitle(c_UpsellTypes.m_ENERGYUPSELL), false, bb_class_locale.g_LLCODE_NONE));

        c_GGadget l_upDescription = l_body.p_CreateDisposableSubGadget("UpsellDescription", 0, 0);
        l_upDescription.p_SetText(bb_class_locale.g_LText(c_UpsellHelper.m_Get().p_GetDescription(c_UpsellTypes.m_ENERGYUPSELL), false, bb_class_locale.g_LLCODE_NONE));
    }

    /**
     * Same layout steps as m_SetUp_EnergyUpsell, but for the transfer upsell type and the transfer
     * window templates.
     */
    public static void m_SetUp_TransferUpsell(String t_shell) {
        c_GGadget l_body = c_UIScreen_Message.m_AddBody(t_shell, "M_Body_TransferWindowUpsell:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_TransferWindowUpsell:()");

        if ((bb_gamestate.g_player != null) && (bb_gamestate.g_player.m_myclub != null)) {
            c_BadgeController l_bc = new c_BadgeController().m_BadgeController_new(t_shell, "HeaderBadge", l_body);
            l_bc.p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
        } else {
            c_GGadget l_badge = l_body.p_CreateDisposableSubGadget("HeaderBadge", 0, 0);
            l_badge.p_Hide();
        }

        c_GGadget l_upImg = l_body.p_CreateDisposableSubGadget("UpsellImage", 0, 0);
        l_upImg.p_SetElementImage(0, c_UpsellHelper.m_Get().p_GetImage(c_UpsellTypes.m_TRANSFERUPSELL));

        c_GGadget l_upTitle = l_body.p_CreateDisposableSubGadget("UpsellTitle", 0, 0);
        l_upTitle.p_SetText(bb_class_locale.g_LText(c_UpsellHelper.m_Get().p_GetTitle(c_UpsellTypes.m_TRANSFERUPSELL), false, bb_class_locale.g_LLCODE_NONE));

        c_GGadget l_upDescription = l_body.p_CreateDisposableSubGadget("UpsellDescription", 0, 0);
        l_upDescription.p_SetText(bb_class_locale.g_LText(c_UpsellHelper.m_Get().p_GetDescription(c_UpsellTypes.m_TRANSFERUPSELL), false, bb_class_locale.g_LLCODE_NONE));
    }

    public static void m_SetUp_FuseConsent(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_FuseConsent:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_FuseConsent:()");
    }

    /**
     * The callback is read before the footer is built, because the footer macro carries its four
     * arguments in this order: cancel colour, cancel text, okay colour, okay text. For example
     * values A, B, C and D give "M_Footer_Relocate:(A,B,C,D)".
     */
    public static void m_SetUp_Relocate(String t_shell) {
        c_CallFunc_RelocateBase l_callfunc = bb_std_lang.as(c_CallFunc_RelocateBase.class, m_currentData.m_callFunc);

        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_Relocate:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_Relocate:(" + l_callfunc.m_cancelColour + "," + l_callfunc.m_cancelText + "," + l_callfunc.m_okayColour + "," + l_callfunc.m_okayText + ")");
    }

    public static void m_SetUp_RemoveAdsUpsell(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_RemoveAdsUpsell:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_RemoveAdsUpsell:()");
    }

    public static void m_SetUp_MustFinishDownload(String t_shell, int t_buttons) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_MustFinishDownload:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_MustFinishDownload:()");
    }

    public static void m_SetUp_TransferOffer(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_TransferOffer:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_TransferOffer:()");
    }

    public static void m_SetUp_ATTConsent(String t_shell) {
        c_UIScreen_Message.m_AddBody(t_shell, "M_Body_ATTConsent:()");
        c_UIScreen_Message.m_AddFooter(t_shell, "M_Footer_ATTConsent:()");
    }

    /**
     * Maps each message type from 0 to 24 to one setup method; any other type adds no body or
     * footer. Only types 0, 1, 4, 6 and 22 receive t_buttons, and type 4 reads it as a
     * relationship bit mask rather than as buttons.
     */
    public static void m_SetUpByType(String t_shell, int t_type, int t_buttons) {
        if (t_type == 0) {
            m_SetUp_Standard(t_shell, t_buttons);
        } else if (t_type == 1) {
            m_SetUp_Instant(t_shell, t_buttons);
        } else if (t_type == 2) {
            m_SetUp_Scandal(t_shell);
        } else if (t_type == 3) {
            m_SetUp_Club(t_shell);
        } else if (t_type == 4) {
            m_SetUp_Relations(t_shell, t_buttons);
        } else if (t_type == 5) {
            m_SetUp_Overview(t_shell);
        } else if (t_type == 6) {
            m_SetUp_Meeting(t_shell, t_buttons);
        } else if (t_type == 7) {
            m_SetUp_SeasonFriendlies(t_shell);
        } else if (t_type == 8) {
            m_SetUp_Incident(t_shell);
        } else if (t_type == 9) {
            m_SetUp_Request(t_shell);
        } else if (t_type == 10) {
            m_SetUp_NewsReport(t_shell);
        } else if (t_type == 11) {
            m_SetUp_Construction(t_shell);
        } else if (t_type == 12) {
            m_SetUp_External(t_shell);
        } else if (t_type == 13) {
            m_SetUp_ForceUpdate(t_shell);
        } else if (t_type == 14) {
            m_SetUp_RewardedAd(t_shell);
        } else if (t_type == 15) {
            m_SetUp_PushNotifications(t_shell);
        } else if (t_type == 16) {
            m_SetUp_RateApp(t_shell);
        } else if (t_type == 17) {
            m_SetUp_EnergyUpsell(t_shell);
        } else if (t_type == 18) {
            m_SetUp_TransferUpsell(t_shell);
        } else if (t_type == 19) {
            m_SetUp_FuseConsent(t_shell);
        } else if (t_type == 20) {
            m_SetUp_Relocate(t_shell);
        } else if (t_type == 21) {
            m_SetUp_RemoveAdsUpsell(t_shell);
        } else if (t_type == 22) {
            m_SetUp_MustFinishDownload(t_shell, t_buttons);
        } else if (t_type == 23) {
            m_SetUp_TransferOffer(t_shell);
        } else if (t_type == 24) {
            m_SetUp_ATTConsent(t_shell);
        }
    }

    /**
     * For example the key "NEWS_SCOUT_REPORT" gives "SCOUT"; a key with no underscore, or with
     * only one, gives the empty string.
     */
    public static String m_GetIdFromMsgKey(String t_msgKey) {
        //The id sits between the first and the second underscore
        int l_pos1 = t_msgKey.indexOf("_", 0);
        if (l_pos1 < 0) {
            return bb_empty.g_emptyString;
        }
        // Searching from just after the first underscore means two adjacent underscores give an
        // empty id.
        int l_pos2 = t_msgKey.indexOf("_", l_pos1 + 1);
        if (l_pos2 < 0) {
            return bb_empty.g_emptyString;
        }

        return bb_std_lang.slice(t_msgKey, l_pos1 + 1, l_pos2);
    }

    /**
     * Chooses the message face from the key id. Staff keys look up the actual person,
     * fixed-character keys use a character image, and person keys use the message's personAbout
     * then personFrom. A found person is shown as a card; otherwise a non-empty image is shown.
     */
    public static void m_SetUpFace(String t_shell, String t_key) {
        String l_faceImage = bb_empty.g_emptyString;
        c_Person l_facePerson = null;
        if ((t_key.compareTo("ASSISTANT") == 0) || (t_key.compareTo("PHYSIO") == 0) || (t_key.compareTo("SCOUT") == 0) || (t_key.compareTo("YOUTHCOACH") == 0) || (t_key.compareTo("PATLANE") == 0)) {
            c_Person l_person = null;
            // ASSISTANT and PATLANE both resolve to the same game-wide assistant.
            if ((t_key.compareTo("ASSISTANT") == 0) || (t_key.compareTo("PATLANE") == 0)) {
                l_person = bb_gamestate.g_assistant;
            } else if (t_key.compareTo("PHYSIO") == 0) {
                l_person = bb_gamestate.g_player.p_GetPhysio();
            } else if (t_key.compareTo("SCOUT") == 0) {
                l_person = bb_gamestate.g_player.p_GetScout();
            } else if (t_key.compareTo("YOUTHCOACH") == 0) {
                l_person = bb_gamestate.g_player.p_GetYouthCoach();
            }

            // Person type 3 is shown by its character image from m_chartype instead of a person
            // card.
            if (l_person.p_GetPersonType() == 3) {
                l_faceImage = c_Person_Character.m_GetImageRef(((c_Person_Character) l_person).m_chartype);
            } else {
                l_facePerson = l_person;
                l_faceImage = bb_empty.g_emptyString;
            }
        } else if (t_key.compareTo("BUILDER") == 0) {
            l_faceImage = c_Person_Character.m_GetImageRef(4);
        } else if (t_key.compareTo("BOARD") == 0) {
            l_faceImage = c_Person_Character.m_GetImageRef(1);
        } else if ((t_key.compareTo("CHAIRMAN") == 0) || (t_key.compareTo("PERSON") == 0) || (t_key.compareTo("PLAYER") == 0) || (t_key.compareTo("STAFF") == 0) || (t_key.compareTo("OTHERPLAYER") == 0)) {
            if (m_currentData.m_newsMsg.personAbout != null) {
                l_facePerson = m_currentData.m_newsMsg.personAbout;
            } else if (m_currentData.m_newsMsg.personFrom != null) {
                l_facePerson = m_currentData.m_newsMsg.personFrom;
            }
        } else if (t_key.compareTo("REPORTER") == 0) {
            l_faceImage = c_Person_Character.m_GetImageRef(3);
        } else if (t_key.compareTo("MARKETING") == 0) {
            l_faceImage = c_Person_Character.m_GetImageRef(7);
        } else if (t_key.compareTo("SHEIKH") == 0) {
            l_faceImage = c_Person_Character.m_GetImageRef(8);
        }

        // A person card wins over an image. A key that matches nothing, including the empty id,
        // changes neither, so the face set in m_SetUpScreen_Common stays.
        if (l_facePerson != null) {
            c_GameCards.get().setPerson("Message_Face", l_facePerson, t_shell, false);
            c_UIScreen_Message.m_ShowCardFace(t_shell);
        } else if (l_faceImage.compareTo(bb_empty.g_emptyString) != 0) {
            c_UIScreen_Message.m_SetCharacterFace(t_shell, l_faceImage);
        }
    }

    /**
     * Adds a header chosen by the key id: a construction header, a club header for the message
     * person's club, a club header for the player's own club, or a news header. Keys not listed
     * add no header.
     */
    public static void m_AddHeader(String t_shell, String t_key) {
        if (t_key.compareTo("BUILDER") == 0) {
            c_UIScreen_Message.m_TryAddHeader(t_shell, "M_MessageHeader_Construction:()");
        } else if ((t_key.compareTo("CHAIRMAN") == 0) || (t_key.compareTo("OTHERPLAYER") == 0)) {

            c_TClub l_club = null;
            String l_clubName = bb_empty.g_emptyString;

            if (m_currentData.m_newsMsg.personAbout != null) {
                l_club = c_TClub.m_SelectById(m_currentData.m_newsMsg.personAbout.m_clubid, false);
            } else if (m_currentData.m_newsMsg.personFrom != null) {
                l_club = c_TClub.m_SelectById(m_currentData.m_newsMsg.personFrom.m_clubid, false);
            }

            // Defaults used when no club is found; the short name then stays empty and the badge
            // is hidden below.
            String l_primaryColour = "FFFFFF";
            String l_secondaryColour = "252525FF";

            if (l_club != null) {
                l_clubName = l_club.m_tla;
                l_primaryColour = l_club.m_colshirthome1;
                l_secondaryColour = l_club.p_GetTextColour();
            }

            // Macro arguments are shirt colour, short club name and "#" plus text colour.
            // m_TryAddHeader can return null, and then no badge work is done.
            c_GGadget l_header = c_UIScreen_Message.m_TryAddHeader(t_shell, "M_MessageHeader_Club:(" + l_primaryColour + "," + l_clubName + ",#" + l_secondaryColour + ")");
            if (l_header == null) {
                return;
            }

            if (l_club != null) {
                //Add the badge
                c_BadgeController l_bc = new c_BadgeController().m_BadgeController_new(t_shell, "HeaderBadge", l_header);
                l_bc.p_GenerateBadge2(l_club);
            } else {
                c_GGadget l_badge = l_header.p_CreateDisposableSubGadget("HeaderBadge", 0, 0);
                l_badge.p_Hide();
            }
        } else if ((t_key.compareTo("ASSISTANT") == 0) || (t_key.compareTo("BOARD") == 0) || (t_key.compareTo("PERSON") == 0) || (t_key.compareTo("PLAYER") == 0) || (t_key.compareTo("STAFF") == 0) || (t_key.compareTo("PHYSIO") == 0) || (t_key.compareTo("SCOUT") == 0) || (t_key.compareTo("PATLANE") == 0) || (t_key.compareTo("YOUTHCOACH") == 0) || (t_key.compareTo("MARKETING") == 0) || (t_key.compareTo("SHEIKH") == 0)) {
            String l_clubName = bb_empty.g_emptyString;

            String l_primaryColour = "CC1618";
            String l_secondaryColour = "FFFFFFFF";

            if ((bb_gamestate.g_player != null) && (bb_gamestate.g_player.m_myclub != null)) {
                l_clubName = bb_gamestate.g_player.m_myclub.m_tla;
                l_primaryColour = bb_gamestate.g_player.m_myclub.m_colshirthome1;
                l_secondaryColour = bb_gamestate.g_player.m_myclub.p_GetTextColour();
            }

            // A shirt colour of 8 or more characters is cut to its first 6, e.g. "CC1618FF"
            // becomes "CC1618"; only this branch trims, and it also joins the arguments with ", "
            // rather than ",".
            if (l_primaryColour.length() >= 8) {
                l_primaryColour = bb_std_lang.slice(l_primaryColour, 0, 6);
            }
            c_GGadget l_header = c_UIScreen_Message.m_TryAddHeader(t_shell, "M_MessageHeader_Club:(" + l_primaryColour + ", " + l_clubName + ", #" + l_secondaryColour + ")");
            if (l_header == null) {
                return;
            }

            if ((bb_gamestate.g_player != null) && (bb_gamestate.g_player.m_myclub != null)) {
                c_BadgeController l_bc = new c_BadgeController().m_BadgeController_new(t_shell, "HeaderBadge", l_header);
                l_bc.p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
            } else {
                c_GGadget l_badge = l_header.p_CreateDisposableSubGadget("HeaderBadge", 0, 0);
                l_badge.p_Hide();
            }
        } else if (t_key.compareTo("REPORTER") == 0) {
            c_UIScreen_Message.m_TryAddHeader(t_shell, "M_MessageHeader_News:()");
        }

    }

    /**
     * Builds the screen for t_data in a fixed order: shell chain and common face, title and body,
     * type-specific layout, face and header from the message key, then relationship changes and
     * tweak refreshes.
     */
    public static void m_SetUpScreen(c_MessageScreenData t_data) {
        // Stored first because m_SetUpScreen_Common and every type-specific setup read
        // m_currentData.
        m_currentData = t_data;

        // The "Message" shell is added to the overlay chain before m_SetUpScreen_Common pushes it.
        c_DynamicOverlayLayers.m_AddNonDynamicShellToChain("Message", true, false);
        m_SetUpScreen_Common();

        c_Messages l_message = m_currentData.m_newsMsg;
        // The message counts as viewed once its screen is built, not when a button is pressed.
        l_message.viewed = true;
        String l_text = l_message.getRawText(true);

        //Replace the player name with the full name
        if (l_message.personAbout != null) {
            // Every "$playername" is replaced by first and last name joined with a space; with no
            // personAbout the token is left in the text.
            l_text = bb_std_lang.replace(l_text, "$playername", l_message.personAbout.m_fname + " " + l_message.personAbout.m_lname);
        }

        // The broken bar character splits title from body: "Hello¦World" gives title "Hello" and
        // body "World". Without it the title is empty and the whole text is the body; any parts
        // after the second are not shown.
        String[] l_parts = bb_std_lang.split(l_text, "\u00a6");

        String l_title = bb_empty.g_emptyString;
        String l_body = l_text;

        if (bb_std_lang.length(l_parts) > 1) {
            l_title = l_parts[0];
            l_body = l_parts[1];
        }

        // Set before the type setup so m_SetUp_Instant can replace the title.
        m_SetTitleMessage("Message", l_title, l_body);
        m_SetUpByType("Message", m_currentData.m_type, m_currentData.m_buttons);
        // The key id is read from the message's text field, not from the expanded text built
        // above.
        String l_key = m_GetIdFromMsgKey(l_message.text);
        m_SetUpFace("Message", l_key);
        m_AddHeader("Message", l_key);

        // Relationships 1 to 3 are changed by byAmount; affectRelation 0 means all three, any
        // other value only the matching one. For example byAmount -5 with affectRelation 2 changes
        // only relationship 2 by -5. This happens on each call of m_SetUpScreen for the message.
        if (l_message.byAmount != 0.0f) { //Can reduce/improve relationships
            for (int l_rs = 1; l_rs <= 3; l_rs++) {
                if ((l_message.affectRelation == 0) || (l_rs == l_message.affectRelation)) {
                    bb_gamestate.g_player.p_UpdateRelationship(l_rs, l_message.byAmount, "News Scandal", true);
                }
            }
        }

        //Refresh the club, team and staff tweaks
        if ((bb_gamestate.g_player != null) && (bb_gamestate.g_player.m_tweaks != null)) {
            bb_gamestate.g_player.m_tweaks.p_UpdateClubTweaks(false);
            if (bb_gamestate.g_player.m_list_squad != null) {
                bb_gamestate.g_player.m_tweaks.p_UpdateTeamTweaks2(false);
            }
            bb_gamestate.g_player.m_tweaks.p_UpdateStaffTweaks(false);
        }
    }

    /**
     * Handles a button given as bit flags. First the screen is closed and its entry popped, unless
     * the callback asks to stay open; then callbacks run with set-up blocked; then the next entry
     * is built if the screen closed. Several bits fire several callbacks in a fixed order, e.g. 3
     * runs onCancel and then onAccept.
     */
    public static void m_OnButton(int t_button, boolean t_forceAutoClose) {
        // When the callback returns false from autoClose and closing is not forced, the entry
        // stays at index 0 and the shell stays up.
        if ((c_TScreen_Message.m_currentData.m_callFunc == null) || t_forceAutoClose || c_TScreen_Message.m_currentData.m_callFunc.autoClose()) {
            c_DynamicOverlayLayers.m_StartClearUsedShell();
            c_DynamicOverlayLayers.m_FinishClearUsedShell("message");
            m_dataStack.p_Remove(0);
        }

        m_allowSetUp = false;

        // m_currentData still points at the popped entry here, so its callbacks run after it has
        // left the stack.
        if (c_TScreen_Message.m_currentData.m_callFunc != null) {
            if ((t_button & 2) == 2) {
                c_TScreen_Message.m_currentData.m_callFunc.onCancel();
            }
            if ((t_button & 1) == 1) {
                c_TScreen_Message.m_currentData.m_callFunc.onAccept();
            }
            if ((t_button & 16) == 16) {
                c_TScreen_Message.m_currentData.m_callFunc.onOption1();
            }
            if ((t_button & 32) == 32) {
                c_TScreen_Message.m_currentData.m_callFunc.onOption2();
            }
            if ((t_button & 64) == 64) {
                c_TScreen_Message.m_currentData.m_callFunc.onOption3();
            }
            if ((t_button & 128) == 128) {
                c_TScreen_Message.m_currentData.m_callFunc.onOption4();
            }
        }

        // The news message's onContinue is posted only for the accept bit, after the callbacks.
        if ((c_TScreen_Message.m_currentData.m_newsMsg != null) && (t_button & 1) == 1) {
            Post.send(c_TScreen_Message.m_currentData.m_newsMsg.onContinue, bb_empty.g_emptyString);
        }

        m_allowSetUp = true;

        // Builds the head of the stack only if this press closed the screen. m_currentData can be
        // null here when a callback ran m_ForceClear and then queued a new message; that message
        // is built in this step.
        if (m_dataStack.p_Length2() > 0) {
            if ((m_currentData == null) ||
                    ((m_currentData != null) && ((m_currentData.m_callFunc == null) || t_forceAutoClose || m_currentData.m_callFunc.autoClose()))) {
                m_SetUpScreen(m_dataStack.p_Get6(0));
            }
        } else {
            // With nothing left, clearing the current entry makes m_OnAndroidBackButton do
            // nothing.
            c_TScreen_Message.m_currentData = null;
        }
    }

    /**
     * Okay is flag 1, which runs onAccept and posts onContinue.
     */
    public static void m_OnButtonOk() {
        m_OnButton(1, false);
    }

    /**
     * Drops every pending entry without running any callback. When the stack is already empty
     * nothing is done, including the shell clear.
     */
    public static void m_ForceClear() {
        if (m_dataStack.p_Length2() > 0) {
            m_dataStack.p_Clear();
            m_currentData = null;

            c_DynamicOverlayLayers.m_StartClearUsedShell();
            c_DynamicOverlayLayers.m_FinishClearUsedShell("message");
        }
    }

    /**
     * Builds the screen at once only when set-up is allowed and this is the only entry; otherwise
     * it waits until m_OnButton builds it.
     */
    public static void m_QueueMessage(c_MessageScreenData t_data) {
        m_dataStack.p_Push72(t_data);

        if ((m_allowSetUp) && (m_dataStack.p_Length2() == 1)) {
            m_SetUpScreen(t_data);
        }
    }

    /**
     * Wraps the arguments into a new entry in the order callback, message, type, buttons.
     */
    public static void m_QueueMessage2(c_Messages t_msg, int t_type, CallFuncBase t_func, int t_buttons) {
        m_QueueMessage(new c_MessageScreenData().m_MessageScreenData_new(t_func, t_msg, t_type, t_buttons));
    }

    /**
     * Cancel is flag 2, which runs onCancel and does not post onContinue.
     */
    public static void m_OnButtonCancel() {
        m_OnButton(2, false);
    }

    /**
     * Type 22 exits the app. Type 4 is skipped because its m_buttons is used as a relationship
     * mask. Any other type cancels when bit 4 or bit 2 is set; for example buttons 5 gives 5 & 4 =
     * 4, so a back press cancels.
     */
    public static void m_OnAndroidBackButton() {
        if (c_TScreen_Message.m_currentData == null) {
            return;
        }

        if (c_TScreen_Message.m_currentData.m_type == 22) {
            //Exit the app
            bb_std_lang.print("Cloud: Android Back Button");
            bb_functions.g_ExitApp();
            return;
        } else if ((c_TScreen_Message.m_currentData.m_type != 4) &&
                ((c_TScreen_Message.m_currentData.m_buttons & 4) == 4 || (c_TScreen_Message.m_currentData.m_buttons & 2) == 2)) {
            //If we can go back or cancel, do it
            m_OnButtonCancel();
        }
    }

    /**
     * Checks every entry including the one on screen, so it returns true while a message of that
     * type is showing; a null or empty stack gives false.
     */
    public static boolean m_IsMessageQueued(int t_type) {
        if (m_dataStack == null) {
            return false;
        } else if (m_dataStack.p_Length2() == 0) {
            return false;
        }

        for (int l_i = 0; l_i < m_dataStack.p_Length2(); l_i++) {
            if (m_dataStack.p_Get6(l_i).m_type == t_type) {
                return true;
            }
        }

        return false;
    }

    /**
     * The four option buttons use flags 16, 32, 64 and 128, each running only its own option
     * callback.
     */
    public static void m_OnButtonOption1() {
        m_OnButton(16, false);
    }

    public static void m_OnButtonOption2() {
        m_OnButton(32, false);
    }

    public static void m_OnButtonOption3() {
        m_OnButton(64, false);
    }

    public static void m_OnButtonOption4() {
        m_OnButton(128, false);
    }

    /**
     * Maps a hit gadget name to a button. Names without the message prefix return at once, and
     * names with the prefix but no exact match are ignored.
     */
    public static void m_HitGadget(String t_name, String t_param) {

        if (!t_name.startsWith(m_s_message)) {
            return;
        }
        if (t_name.compareTo(m_s_btn_Cancel) == 0) {
            m_OnButtonCancel();
        } else if (t_name.compareTo(m_s_btn_Ok) == 0) {
            m_OnButtonOk();
        } else if (t_name.compareTo(m_s_btn_Option1) == 0) {
            m_OnButtonOption1();
        } else if (t_name.compareTo(m_s_btn_Option2) == 0) {
            m_OnButtonOption2();
        } else if (t_name.compareTo(m_s_btn_Option3) == 0) {
            m_OnButtonOption3();
        } else if (t_name.compareTo(m_s_btn_Option4) == 0) {
            m_OnButtonOption4();
        }
    }
}
