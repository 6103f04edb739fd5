/*
 * Builds the end-of-season contracts screen, which lists squad players on short contracts, the
 * coach with the shortest contract and everyone who is retiring. SetUp5 reads the current game
 * state into the three fields, and Activate2 sorts those fields and renders one row per person
 * into its list gadget. Each row carries a click message made of CCLICK_MESSAGE plus a context
 * word, and its row position as the parameter. HitGadget turns that position back into a list
 * entry to open a profile. SetUp5 must run before Activate2, and Refresh runs both in that order.
 */
package uk.seltedor.nsfc;

class c_LayoutController_EndSeason_Contracts implements c_TLayout_EndSeason {
    static String m_ID;
    static String m_CCLICK_MESSAGE;
    /**
     * Squad players shown in the players list, filled by SetUp5 and re-sorted by Activate2; a
     * clicked row index refers to this list's order after that sort.
     */
    c_ArrayList34 m_lowPlayerContracts = new c_ArrayList34().m_ArrayList_new();
    /**
     * The non-retiring coach with the smallest contract value, or null when no coach slot holds
     * one.
     */
    c_Person m_lowStaffContract = null;
    /**
     * Holds both players and staff, so code reading it checks each entry's person type before
     * casting.
     */
    c_ArrayList34 m_retiringPeople = new c_ArrayList34().m_ArrayList_new();
    /**
     * SetUp5 and Refresh do not reset this, so the assistant tip shows only on the first Activate2
     * of this instance.
     */
    boolean m_shownTip = false;

    public final c_LayoutController_EndSeason_Contracts m_LayoutController_EndSeason_Contracts_new() {
        return this;
    }

    @Override
    public final void p_SetUp5() {
        this.m_lowPlayerContracts.p_Clear();
        this.m_lowStaffContract = null;
        this.m_retiringPeople.p_Clear();
        c_TPlayer player = bb_gamestate.g_player;
        int index = 0;
        c_ArrayList10 squad = player.p_GetSquad(false);
        // The sort key is a static on c_Person_Player, so it stays in force for later player
        // sorts; the fill loop below walks the squad in this key's order.
        c_Person_Player.m_sortby = 53;
        squad.p_Sort2(false, null);
        int squadSize = squad.p_Size();
        for (int squadIndex = 0; squadIndex < squadSize; squadIndex++) {
            c_Person_Player squadPlayer = squad.p_Get6(squadIndex);
            if (squadPlayer.p_Retiring()) {
                this.m_retiringPeople.p_Add48(squadPlayer);
            } else if (squadPlayer.m_contract <= 5) {
                this.m_lowPlayerContracts.p_Add48(squadPlayer);
            }
        }
        // Top the list up to five entries with the first squad players not yet listed
        while (this.m_lowPlayerContracts.p_Size() < 5 && index < squadSize) {
            c_Person_Player fillPlayer = squad.p_Get6(index);
            if (!fillPlayer.p_Retiring() && !this.m_lowPlayerContracts.p_Contains13(fillPlayer)) {
                this.m_lowPlayerContracts.p_Add48(fillPlayer);
            }
            index++;
        }
        // Coach slots 0 to 4 are checked, and empty slots are skipped.
        for (int coachIndex = 0; coachIndex < 5; coachIndex++) {
            c_Person_Staff staff = bb_gamestate.g_player.m_coach[coachIndex];
            if (staff != null) {
                if (staff.p_Retiring()) {
                    this.m_retiringPeople.p_Add48(staff);
                } else {
                    c_Person lowest = this.m_lowStaffContract;
                    if (lowest == null) {
                        this.m_lowStaffContract = staff;
                    } else {
                        // Strict less-than keeps the earlier slot on a tie: with contracts 3, 2, 2
                        // in slots 0 to 2, slot 1 is kept.
                        if (staff.m_contract < lowest.m_contract) {
                            this.m_lowStaffContract = staff;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void p_Activate2() {
        if (!this.m_shownTip) {
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_ENDSEASON_CONTRACTSTIP", null, bb_empty.g_emptyString, 1, null, 0);
            this.m_shownTip = true;
        }
        c_GGadget playersList = c_GGadget.m_CreateDisposable3("PlayersList", 0, 0);
        c_GGadget staffList = c_GGadget.m_CreateDisposable3("StaffList", 0, 0);
        c_GGadget retiringList = c_GGadget.m_CreateDisposable3("RetiringList", 0, 0);
        c_GTemplate rowTemplate = c_GTemplate.createDisposable3("ContractsRow", 0, 0);
        // Existing children of each list root are shelved before new rows are spawned.
        playersList.m_root.p_ShelveChildren();
        staffList.m_root.p_ShelveChildren();
        retiringList.m_root.p_ShelveChildren();
        // The same key is set on all three classes because the retiring list mixes players and
        // staff. Sorting before SpawnList makes row i match list entry i, which HitGadget relies
        // on.
        c_Person.m_sortby = 330;
        c_Person_Player.m_sortby = 330;
        c_Person_Staff.m_sortby = 330;
        this.m_lowPlayerContracts.p_Sort2(false, null);
        this.m_retiringPeople.p_Sort2(false, null);
        p_SpawnList(this.m_lowPlayerContracts, playersList, rowTemplate, "Player");
        c_Person lowStaff = this.m_lowStaffContract;
        if (lowStaff != null) {
            // The single staff member is wrapped in a one-element list so SpawnList can render it,
            // so its row parameter is always "0".
            c_ArrayList34 staffEntries = new c_ArrayList34();
            staffEntries.m_ArrayList_new();
            staffEntries.p_Add48(lowStaff);
            p_SpawnList(staffEntries, staffList, rowTemplate, "Staff");
        }
        p_SpawnList(this.m_retiringPeople, retiringList, rowTemplate, "Retiring");
    }

    /**
     * Builds one row per list entry from the template and adds it to hook. The card slot key is
     * context plus index, e.g. "Player2" for the third player row.
     */
    public final void p_SpawnList(c_ArrayList34 list, c_GGadget hook, c_GTemplate template, String context) {
        int size = list.p_Size();
        for (int i = 0; i < size; i++) {
            c_Person person = list.p_Get6(i);
            c_GGadget row = template.p_CloneDisposable();
            c_Message message = (c_Message) row.p_GetElementDoodadByRef(0, "ClickMessage");
            message.p_SetMessage(m_CCLICK_MESSAGE + context);
            message.p_SetParam(String.valueOf(i));
            ((c_CardFace) row.p_CreateDisposableSubGadget("Face", 0, 0).p_GetElementDoodadByRef(0, "CardFace")).p_SetSlotData(c_GameCards.get().setPerson(context + String.valueOf(i), person, "GameScreen", false));
            row.p_CreateDisposableSubGadget("Name", 0, 0).p_SetText(person.p_GetName3(true, false));
            row.p_CreateDisposableSubGadget("Age", 0, 0).p_SetText(c_TextLTR.m_LTR2(person.p_GetAge()));
            // Casting happiness to int drops any fraction.
            row.p_CreateDisposableSubGadget("Morale", 0, 0).p_SetText(c_TextLTR.m_LTR2((int) person.p_GetHappiness()));
            row.p_CreateDisposableSubGadget("Contract", 0, 0).p_SetText(c_TextLTR.m_LTR2(person.m_contract));
            // Type 1 is handled as a player and type 2 as staff; any other type gets no Pos,
            // Rating or RatingStar text.
            if (person.p_GetPersonType() == 1) {
                c_Person_Player player = (c_Person_Player) person;
                row.p_CreateDisposableSubGadget("Pos", 0, 0).p_SetText(player.p_GetMyStringPosition(false, false, bb_class_locale.g_LLCODE_NONE));
                row.p_CreateDisposableSubGadget("Rating", 0, 0).p_SetText(c_TextLTR.m_LTR2(player.p_GetStarRating2(false, false, false, -1, -1)));
                // The star image name appends the card colour id, e.g. id 3 gives "Cell_Star3".
                row.p_CreateDisposableSubGadget("RatingStar", 0, 0).p_SetElementImage(0, "Cell_Star" + String.valueOf(player.p_GetCardColourId()));
            } else if (person.p_GetPersonType() == 2) {
                c_Person_Staff staff = (c_Person_Staff) person;
                row.p_CreateDisposableSubGadget("Pos", 0, 0).p_SetText(staff.p_GetMyStringStaffType(false, bb_class_locale.g_LLCODE_NONE));
                row.p_CreateDisposableSubGadget("Rating", 0, 0).p_SetText(c_TextLTR.m_LTR2(staff.p_GetStarRating()));
                row.p_CreateDisposableSubGadget("RatingStar", 0, 0).p_SetElementImage(0, "Cell_Star" + String.valueOf(staff.p_GetCardColourId()));
            }
            hook.p_AddLocalChild2(row);
        }
        // The vertical list is updated once, after every row has been added.
        bb_std_lang.as(c_VerticalList.class, hook.p_GetElementDoodadByRef(0, "VerticalList")).p_Update4(hook.m_root);
    }

    @Override
    public final String p_GetScreenName() {
        return m_ID;
    }

    @Override
    public final void p_Refresh() {
        // Rebuilds the lists from current game state before redrawing.
        p_SetUp5();
        p_Activate2();
    }

    @Override
    public final void p_HitGadget(String name, String param) {
        // The continue message is checked first, then the three click prefixes; any other name is
        // ignored.
        if (name.compareTo(TScreenEndSeason.CONTINUE_MSG) == 0) {
            TScreenEndSeason.returnFromLayout();
        } else if (name.compareTo(m_CCLICK_MESSAGE + "Player") == 0) {
            p_OnOpenProfileLowPlayer(bb_numberparser.g_TryStrToInt(param));
        } else if (name.compareTo(m_CCLICK_MESSAGE + "Staff") == 0) {
            p_OnOpenProfileLowStaff(bb_numberparser.g_TryStrToInt(param));
        } else if (name.compareTo(m_CCLICK_MESSAGE + "Retiring") == 0) {
            p_OnOpenProfileRetiring(bb_numberparser.g_TryStrToInt(param));
        }
    }

    /**
     * Keeps only type 1 entries in their existing order, so the profile screen's browse list holds
     * players only.
     */
    public final c_ArrayList10 p_ConvertToPlayerArrayList(c_ArrayList34 list) {
        c_ArrayList10 players = new c_ArrayList10().m_ArrayList_new();
        int size = list.p_Size();
        for (int i = 0; i < size; i++) {
            c_Person person = list.p_Get6(i);
            if (person.p_GetPersonType() == 1) {
                players.p_Add21((c_Person_Player) person);
            }
        }
        return players;
    }

    /**
     * Same filter for type 2 entries, giving a staff-only browse list.
     */
    public final c_ArrayList33 p_ConvertToStaffArrayList(c_ArrayList34 list) {
        c_ArrayList33 staffList = new c_ArrayList33().m_ArrayList_new();
        int size = list.p_Size();
        for (int i = 0; i < size; i++) {
            c_Person person = list.p_Get6(i);
            if (person.p_GetPersonType() == 2) {
                staffList.p_Add47((c_Person_Staff) person);
            }
        }
        return staffList;
    }

    public final void p_OnOpenProfileLowPlayer(int index) {
        ProfilePlayerScreen.setUpScreen((c_Person_Player) this.m_lowPlayerContracts.p_Get6(index), p_ConvertToPlayerArrayList(this.m_lowPlayerContracts), TScreenEndSeason.ID, null, bb_empty.g_emptyString, true);
    }

    /**
     * The index is unused, because there is only one staff entry.
     */
    public final void p_OnOpenProfileLowStaff(int index) {
        c_ArrayList33 staffList = new c_ArrayList33().m_ArrayList_new();
        staffList.p_Add47((c_Person_Staff) this.m_lowStaffContract);
        c_TScreen_ProfileStaff.m_SetUpScreen(staffList.p_Get6(0), staffList, TScreenEndSeason.ID, true);
    }

    public final void p_OnOpenProfileRetiring(int index) {
        // The retiring list is mixed, so the browse list passed on is filtered to the clicked
        // person's type.
        c_Person person = this.m_retiringPeople.p_Get6(index);
        if (person.p_GetPersonType() == 1) {
            ProfilePlayerScreen.setUpScreen((c_Person_Player) person, p_ConvertToPlayerArrayList(this.m_retiringPeople), TScreenEndSeason.ID, null, bb_empty.g_emptyString, true);
        } else if (person.p_GetPersonType() == 2) {
            c_TScreen_ProfileStaff.m_SetUpScreen((c_Person_Staff) person, p_ConvertToStaffArrayList(this.m_retiringPeople), TScreenEndSeason.ID, true);
        }
    }
}
