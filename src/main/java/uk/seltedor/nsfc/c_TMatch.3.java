package uk.seltedor.nsfc;

class c_TMatch {
    static int m_actiontype;
    static c_TBase_Team m_attackingteam;
    static c_TLabel m_lbl;
    static c_TLabel m_lbl_Tutorial1;
    static c_TLabel m_lbl_Tutorial2;
    static c_TBase_Team m_team2;
    static int m_training_attempt;
    static int m_training_keeper;
    static int m_training_level;
    static int m_training_num_defenders;
    static int m_training_num_teammates;
    static int m_training_passes_required;
    static c_Person_Player m_training_player;
    static int m_training_zone_type;
    static boolean m_tutorial_dribblestarted;

    /**
     * Sets up one tutorial step (10 to 19) or training drill (21 to 33) from the action type, then
     * shows its instruction text. Any other type only runs the shared reset below and leaves the
     * text empty. Team 1 players are not reset here, so a step that removes nobody inherits the
     * previous step's line-up.
     */
    public static int m_CreateTraining(int t_typ) {
        String t_txt;
        bb_various.g_Applog("CreateTraining:" + String.valueOf(t_typ));
        // The type is stored before branching, and the branches and training helpers read the
        // stored value.
        m_actiontype = t_typ;
        c_TTrainingObject.m_ClearAll();
        c_TMatchTeam t_team1 = c_TMatchTeam.m_GetTeam(true);
        c_TMatchTeam t_team2 = c_TMatchTeam.m_GetTeam(false);
        // Every team 2 player is first taken off, with skills 0 to 4 set to the training level.
        // Each branch then brings back only the opponents its drill needs.
        c_Enumerator19 it = t_team2.m_list_squad.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_TMatchPlayer obj = it.p_NextObject();
            obj.m_subbedoff = 1;
            for (int t_i = 0; t_i <= 4; t_i++) {
                obj.m_pp.m_skill[t_i] = m_training_level;
            }
        }
        // Pass and knock counts restart for every step and drill.
        t_team1.m_passcount = 0;
        t_team1.m_knockcount = 0;
        m_tutorial_dribblestarted = false;
        t_txt = "";
        if (m_actiontype >= 10 && m_actiontype <= 19) {
            if (m_actiontype == 10) {
                t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_DRIBBLE1", false, bb_class_locale.g_LLCODE_NONE);
                c_Enumerator19 it2 = t_team1.m_list_squad.p_ObjectEnumerator();
                while (it2.p_HasNext()) {
                    c_TMatchPlayer obj2 = it2.p_NextObject();
                    // Tutorial steps 10 and 18 remove every team 1 player but the ball holder.
                    // They need an active ball to exist when this runs.
                    if (obj2 != bb_class_matchenginesoccer.g_activeball.m_controlledby) {
                        obj2.m_subbedoff = 1;
                    }
                }
                c_TMatchControl.m_force_taponplayer = -1;
                c_TMatchControl.m_disable_drag = true;
                c_TMatchControl.m_disable_manualkicks = true;
                // Only steps 10 and 18 set the forced manual kick flag. The other tutorial steps
                // keep whatever the previous step left.
                c_TMatchControl.m_force_manualkick = false;
            } else if (m_actiontype == 11) {
                // The count shown to the player is fixed at 2 here and in the second passing step.
                t_txt = bb_std_lang.replace(bb_class_locale.g_LText("CMESSAGE_TUTORIAL_DRIBBLE2", false, bb_class_locale.g_LLCODE_NONE), "$num", c_TextLTR.m_LTR2(2));
                c_TMatchControl.m_force_taponplayer = -1;
                c_TMatchControl.m_disable_drag = true;
                c_TMatchControl.m_disable_manualkicks = true;
            } else if (m_actiontype == 12) {
                c_Enumerator19 it3 = t_team1.m_list_squad.p_ObjectEnumerator();
                while (it3.p_HasNext()) {
                    c_TMatchPlayer obj3 = it3.p_NextObject();
                    // Brings back team 1's outfield first eleven (selno 1 to 10) for the passing
                    // steps. The keeper and players beyond the eleventh keep their earlier state.
                    if (obj3.m_pp.m_selno > 0 && obj3.m_pp.m_selno < 11) {
                        obj3.m_subbedoff = 0;
                    }
                }
                t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_PASS1", false, bb_class_locale.g_LLCODE_NONE);
                c_TMatchControl.m_force_taponplayer = 0;
                c_TMatchControl.m_disable_drag = true;
                c_TMatchControl.m_disable_manualkicks = true;
            } else if (m_actiontype == 13) {
                t_txt = bb_std_lang.replace(bb_class_locale.g_LText("CMESSAGE_TUTORIAL_PASS2", false, bb_class_locale.g_LLCODE_NONE), "$num", c_TextLTR.m_LTR2(2));
                c_TMatchControl.m_force_taponplayer = 0;
                c_TMatchControl.m_disable_drag = true;
                c_TMatchControl.m_disable_manualkicks = true;
            } else if (m_actiontype == 14) {
                c_Enumerator19 it4 = t_team1.m_list_squad.p_ObjectEnumerator();
                while (it4.p_HasNext()) {
                    c_TMatchPlayer obj4 = it4.p_NextObject();
                    if (obj4.m_pp.m_selno > 0 && obj4.m_pp.m_selno < 11) {
                        obj4.m_subbedoff = 0;
                    }
                }
                t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_THROUGHPASS", false, bb_class_locale.g_LLCODE_NONE);
                c_TMatchControl.m_force_taponplayer = -1;
                c_TMatchControl.m_disable_drag = true;
                c_TMatchControl.m_disable_manualkicks = true;
            } else if (m_actiontype == 15) {
                t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_SETRUN1", false, bb_class_locale.g_LLCODE_NONE);
                c_TMatchControl.m_force_taponplayer = -1;
                c_TMatchControl.m_disable_drag = false;
                c_TMatchControl.m_disable_manualkicks = true;
            } else if (m_actiontype == 16) {
                t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_SETRUN2", false, bb_class_locale.g_LLCODE_NONE);
                c_TMatchControl.m_force_taponplayer = -1;
                c_TMatchControl.m_disable_drag = false;
                c_TMatchControl.m_disable_manualkicks = true;
            } else if (m_actiontype == 17) {
                t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_KICK1", false, bb_class_locale.g_LLCODE_NONE);
                c_TMatchControl.m_force_taponplayer = 0;
                c_TMatchControl.m_disable_drag = true;
                c_TMatchControl.m_disable_manualkicks = false;
            } else if (m_actiontype == 18) {
                t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_PAN", false, bb_class_locale.g_LLCODE_NONE);
                c_Enumerator19 it5 = t_team1.m_list_squad.p_ObjectEnumerator();
                while (it5.p_HasNext()) {
                    c_TMatchPlayer obj5 = it5.p_NextObject();
                    if (obj5 != bb_class_matchenginesoccer.g_activeball.m_controlledby) {
                        obj5.m_subbedoff = 1;
                    }
                }
                c_TMatchControl.m_force_taponplayer = -1;
                c_TMatchControl.m_disable_drag = false;
                c_TMatchControl.m_disable_manualkicks = true;
                c_TMatchControl.m_force_manualkick = true;
            } else if (m_actiontype == 19) {
                t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_ZOOM", false, bb_class_locale.g_LLCODE_NONE);
                c_TMatchControl.m_force_taponplayer = -1;
                c_TMatchControl.m_disable_drag = false;
                c_TMatchControl.m_disable_manualkicks = false;
            }
            // the second set-run step keeps the existing paths and waypoints
            if (m_actiontype != 16) {
                c_TMatchPlayer.m_ClearPathsAndWaypointsAll();
            }
        } else if (m_actiontype == 21) {
            // The drill's title banner is shown only on the first attempt, not on retries.
            if (m_training_attempt == 0) {
                c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
            }
            t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SHOOTING1", false, bb_class_locale.g_LLCODE_NONE);
            c_TMatchControl.m_force_manualkick = true;
            c_Enumerator19 it6 = t_team1.m_list_squad.p_ObjectEnumerator();
            while (it6.p_HasNext()) {
                c_TMatchPlayer obj6 = it6.p_NextObject();
                if (obj6.m_pp != m_training_player) {
                    obj6.m_subbedoff = 1;
                }
            }
            if (m_training_keeper != 0) {
                c_Enumerator19 it7 = t_team2.m_list_squad.p_ObjectEnumerator();
                // Brings back only the first opponent with selno 0 when a keeper is wanted.
                while (true) {
                    if (!it7.p_HasNext()) {
                        break;
                    }
                    c_TMatchPlayer obj7 = it7.p_NextObject();
                    if (obj7.m_pp.m_selno == 0) {
                        obj7.m_subbedoff = 0;
                        break;
                    }
                }
            }
            c_Enumerator19 it8 = t_team2.m_list_squad.p_ObjectEnumerator();
            while (it8.p_HasNext()) {
                c_TMatchPlayer obj8 = it8.p_NextObject();
                // Defender choice by count: 1 keeps only selno 2, 2 keeps selno 2 and 3, and any
                // other count keeps selno 1 to n. For example, 4 keeps 1, 2, 3 and 4, and 0 keeps
                // none.
                if (m_training_num_defenders == 1 ? obj8.m_pp.m_selno == 2 : m_training_num_defenders == 2 ? obj8.m_pp.m_selno == 2 || obj8.m_pp.m_selno == 3 : obj8.m_pp.m_selno > 0 && obj8.m_pp.m_selno <= m_training_num_defenders) {
                    obj8.m_subbedoff = 0;
                }
            }
        } else if (m_actiontype == 22) {
            if (m_training_attempt == 0) {
                c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Pace", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
            }
            t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_PACE", false, bb_class_locale.g_LLCODE_NONE);
            c_TMatchControl.m_disable_manualkicks = true;
            c_Enumerator19 it9 = t_team1.m_list_squad.p_ObjectEnumerator();
            while (it9.p_HasNext()) {
                c_TMatchPlayer obj9 = it9.p_NextObject();
                if (obj9.m_pp != m_training_player) {
                    obj9.m_subbedoff = 1;
                }
            }
            m_CreateTrainingObjects_Dribbling();
        } else if (m_actiontype == 23) {
            if (m_training_attempt == 0) {
                c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
            }
            t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SETPIECE_SHOOT", false, bb_class_locale.g_LLCODE_NONE);
            c_TMatchControl.m_force_manualkick = true;
            c_Enumerator19 it10 = t_team1.m_list_squad.p_ObjectEnumerator();
            while (it10.p_HasNext()) {
                c_TMatchPlayer obj10 = it10.p_NextObject();
                obj10.m_subbedoff = 1;
            }
            int t_numplayers = 0;
            c_Enumerator19 it12 = t_team1.m_list_squad.p_ObjectEnumerator();
            while (it12.p_HasNext()) {
                c_TMatchPlayer obj12 = it12.p_NextObject();
                if (obj12.m_pp == m_training_player) {
                    obj12.m_subbedoff = 0;
                } else if (obj12.m_pp.m_selno != 0 && t_numplayers < m_training_num_teammates) {
                    obj12.m_subbedoff = 0;
                    t_numplayers++;
                }
            }
            c_Enumerator19 it13 = t_team2.p_GetSortedSquad(25, true, false, true).p_ObjectEnumerator();
            while (it13.p_HasNext()) {
                c_TMatchPlayer obj13 = it13.p_NextObject();
                // Unlike the penalty and heading drills, every opponent in goal comes back here,
                // not just the first one found.
                if (obj13.p_IsInGoal() && m_training_keeper != 0) {
                    obj13.m_subbedoff = 0;
                }
            }
            m_CreateTrainingObjects_SetPiece_Shoot();
        } else if (m_actiontype == 24) {
            if (m_training_attempt == 0) {
                c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Power", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
                // In this drill, and in drills 25, 27 and 29, the instruction text is set only on
                // the first attempt. Retries keep the empty text, so the label below is replaced
                // by an empty one unless it is already empty.
                t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SETPIECE_PASS1", false, bb_class_locale.g_LLCODE_NONE);
            }
            c_TMatchControl.m_force_manualkick = true;
            c_Enumerator19 it14 = t_team1.m_list_squad.p_ObjectEnumerator();
            while (it14.p_HasNext()) {
                c_TMatchPlayer obj14 = it14.p_NextObject();
                if (obj14.m_pp != m_training_player) {
                    obj14.m_subbedoff = 1;
                }
            }
            m_CreateTrainingObjects_SetPiece_Pass1();
        } else if (m_actiontype == 25) {
            if (m_training_attempt == 0) {
                c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
                // Zone types other than 0 and 1 leave the text empty even on the first attempt.
                if (m_training_zone_type == 0) {
                    t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SETPIECE_PASS2_STOP", false, bb_class_locale.g_LLCODE_NONE);
                } else if (m_training_zone_type == 1) {
                    t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SETPIECE_PASS2_BOUNCE", false, bb_class_locale.g_LLCODE_NONE);
                }
            }
            c_TMatchControl.m_force_manualkick = true;
            c_Enumerator19 it15 = t_team1.m_list_squad.p_ObjectEnumerator();
            while (it15.p_HasNext()) {
                c_TMatchPlayer obj15 = it15.p_NextObject();
                if (obj15.m_pp != m_training_player) {
                    obj15.m_subbedoff = 1;
                }
            }
            m_CreateTrainingObjects_SetPiece_Pass2();
        } else if (m_actiontype == 26) {
            if (m_training_attempt == 0) {
                c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
            }
            t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SETPIECE_PENALTY", false, bb_class_locale.g_LLCODE_NONE);
            c_Enumerator19 it27 = t_team1.m_list_squad.p_ObjectEnumerator();
            while (it27.p_HasNext()) {
                c_TMatchPlayer obj27 = it27.p_NextObject();
                if (obj27.m_pp != m_training_player) {
                    obj27.m_subbedoff = 1;
                }
            }
            // only the first keeper found takes part
            c_Enumerator19 it28 = t_team2.m_list_squad.p_ObjectEnumerator();
            while (it28.p_HasNext()) {
                c_TMatchPlayer obj28 = it28.p_NextObject();
                if (obj28.p_IsInGoal()) {
                    obj28.m_subbedoff = 0;
                    break;
                }
            }
        } else if (m_actiontype == 27) {
            if (m_training_attempt == 0) {
                c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
                t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SETPIECE_CORNER", false, bb_class_locale.g_LLCODE_NONE);
            }
            c_TMatchControl.m_force_manualkick = true;
            c_Enumerator19 it16 = t_team1.m_list_squad.p_ObjectEnumerator();
            while (it16.p_HasNext()) {
                c_TMatchPlayer obj16 = it16.p_NextObject();
                if (obj16.m_pp != m_training_player) {
                    obj16.m_subbedoff = 1;
                }
            }
            m_CreateTrainingObjects_SetPiece_Corner();
        } else if (m_actiontype == 28) {
            if (m_training_attempt == 0) {
                c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
            }
            // This branch and drill 32 read the trainee's fields directly, so a trainee must be
            // set before either runs.
            t_txt = bb_std_lang.replace(bb_class_locale.g_LText("CMESSAGE_TRAINING_SHORTPASSING1", false, bb_class_locale.g_LLCODE_NONE), "$playername", m_training_player.m_lname);
            t_txt = bb_std_lang.replace(t_txt, "$num", c_TextLTR.m_LTR2(m_training_passes_required));
            int t_numplayers2 = 0;
            // Two-pass teammate fill. This pass takes every player off first, then brings back the
            // trainee and up to the teammate limit from the first eleven numbered above the
            // trainee.
            c_Enumerator19 it17 = t_team1.p_GetSortedSquad(25, false, false, true).p_ObjectEnumerator();
            while (it17.p_HasNext()) {
                c_TMatchPlayer obj17 = it17.p_NextObject();
                obj17.m_subbedoff = 1;
                if (obj17.m_pp == m_training_player) {
                    obj17.m_subbedoff = 0;
                } else if (obj17.m_pp.m_selno < 11 && t_numplayers2 < m_training_num_teammates && obj17.m_pp.m_selno > m_training_player.m_selno) {
                    obj17.m_subbedoff = 0;
                    t_numplayers2++;
                }
            }
            // The second pass does not take anyone off; it relies on the pass above having done
            // so. It tops up the count with first-eleven players numbered below the trainee. For
            // example, a trainee at selno 8 with 4 teammates gets at most 2 from 9 and 10, then
            // the rest from below 8.
            c_Enumerator19 it18 = t_team1.p_GetSortedSquad(25, true, false, true).p_ObjectEnumerator();
            while (it18.p_HasNext()) {
                c_TMatchPlayer obj18 = it18.p_NextObject();
                if (t_numplayers2 < m_training_num_teammates && obj18.m_pp != m_training_player && obj18.m_pp.m_selno < 11 && obj18.m_pp.m_selno < m_training_player.m_selno) {
                    obj18.m_subbedoff = 0;
                    t_numplayers2++;
                }
            }
            c_Enumerator19 it19 = t_team2.m_list_squad.p_ObjectEnumerator();
            while (it19.p_HasNext()) {
                c_TMatchPlayer obj19 = it19.p_NextObject();
                if (m_training_num_defenders == 1 ? obj19.m_pp.m_selno == 2 : m_training_num_defenders == 2 ? obj19.m_pp.m_selno == 2 || obj19.m_pp.m_selno == 3 : obj19.m_pp.m_selno > 0 && obj19.m_pp.m_selno <= m_training_num_defenders) {
                    obj19.m_subbedoff = 0;
                }
            }
        } else if (m_actiontype == 29) {
            if (m_training_attempt == 0) {
                c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
                t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_HEADING_PASS", false, bb_class_locale.g_LLCODE_NONE);
            }
            c_TMatchControl.m_force_manualkick = true;
            c_Enumerator19 it20 = t_team1.m_list_squad.p_ObjectEnumerator();
            while (it20.p_HasNext()) {
                c_TMatchPlayer obj20 = it20.p_NextObject();
                if (obj20.m_pp != m_training_player) {
                    obj20.m_subbedoff = 1;
                }
            }
            m_CreateTrainingObjects_Heading();
        } else if (m_actiontype == 30) {
            if (m_training_attempt == 0) {
                c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
            }
            t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_HEADING_SHOOT", false, bb_class_locale.g_LLCODE_NONE);
            c_TMatchControl.m_force_manualkick = true;
            c_Enumerator19 it21 = t_team1.m_list_squad.p_ObjectEnumerator();
            while (it21.p_HasNext()) {
                c_TMatchPlayer obj21 = it21.p_NextObject();
                if (obj21.m_pp != m_training_player) {
                    obj21.m_subbedoff = 1;
                }
            }
            // only the first keeper found takes part
            c_Enumerator19 it22 = t_team2.m_list_squad.p_ObjectEnumerator();
            while (it22.p_HasNext()) {
                c_TMatchPlayer obj22 = it22.p_NextObject();
                if (obj22.p_IsInGoal()) {
                    obj22.m_subbedoff = 0;
                    break;
                }
            }
        } else if (m_actiontype == 31) {
            if (m_training_attempt == 0) {
                c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Strength", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
            }
            t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_STRENGTH1", false, bb_class_locale.g_LLCODE_NONE);
            c_TMatchControl.m_force_manualkick = true;
            c_Enumerator19 it23 = t_team1.m_list_squad.p_ObjectEnumerator();
            while (it23.p_HasNext()) {
                c_TMatchPlayer obj23 = it23.p_NextObject();
                if (obj23.m_pp != m_training_player) {
                    obj23.m_subbedoff = 1;
                }
            }
        } else if (m_actiontype == 32) {
            // In this drill team 2 attacks. Up to the defender count of its first-eleven outfield
            // players (selno 1 to 10) are brought back, in sorted-squad order.
            m_attackingteam = m_team2;
            int t_numplayers3 = 0;
            c_TMatchPlayerStack t_teamplayers = t_team1.p_GetSortedSquad(25, false, false, true);
            c_Enumerator19 it24 = t_team2.p_GetSortedSquad(25, false, false, true).p_ObjectEnumerator();
            while (it24.p_HasNext()) {
                c_TMatchPlayer obj24 = it24.p_NextObject();
                if (t_numplayers3 < m_training_num_defenders && obj24.m_pp.m_selno > 0 && obj24.m_pp.m_selno < 11) {
                    obj24.m_subbedoff = 0;
                    t_numplayers3++;
                }
            }
            int t_numplayers4 = 0;
            // Mirror of the shortest-passing fill: here teammates numbered below the trainee are
            // taken first, and those above only make up the shortfall.
            c_Enumerator19 it25 = t_teamplayers.p_ObjectEnumerator();
            while (it25.p_HasNext()) {
                c_TMatchPlayer obj25 = it25.p_NextObject();
                obj25.m_subbedoff = 1;
                if (obj25.m_pp == m_training_player) {
                    obj25.m_subbedoff = 0;
                } else if (obj25.m_pp.m_selno < 11 && t_numplayers4 < m_training_num_teammates && obj25.m_pp.m_selno < m_training_player.m_selno) {
                    obj25.m_subbedoff = 0;
                    t_numplayers4++;
                }
            }
            c_Enumerator19 it26 = t_team1.p_GetSortedSquad(25, true, false, true).p_ObjectEnumerator();
            while (it26.p_HasNext()) {
                c_TMatchPlayer obj26 = it26.p_NextObject();
                if (t_numplayers4 < m_training_num_teammates && obj26.m_pp != m_training_player && obj26.m_pp.m_selno < 11 && obj26.m_pp.m_selno > m_training_player.m_selno) {
                    obj26.m_subbedoff = 0;
                    t_numplayers4++;
                }
            }
        } else if (m_actiontype == 33) {
            c_TMatchControl.m_disable_manualkicks = true;
            c_Enumerator19 it29 = t_team1.m_list_squad.p_ObjectEnumerator();
            while (it29.p_HasNext()) {
                c_TMatchPlayer obj29 = it29.p_NextObject();
                if (obj29.m_pp != m_training_player) {
                    obj29.m_subbedoff = 1;
                }
            }
            c_Enumerator19 it30 = t_team2.m_list_squad.p_ObjectEnumerator();
            while (it30.p_HasNext()) {
                c_TMatchPlayer obj30 = it30.p_NextObject();
                if (m_training_num_defenders == 1 ? obj30.m_pp.m_selno == 2 : m_training_num_defenders == 2 ? obj30.m_pp.m_selno == 2 || obj30.m_pp.m_selno == 3 : obj30.m_pp.m_selno > 0 && obj30.m_pp.m_selno <= m_training_num_defenders) {
                    obj30.m_subbedoff = 0;
                }
            }
            m_CreateTrainingObjects_Dribbling_Zone();
        }
        // The label changes only when the new text differs from the shown one, ignoring case, so a
        // repeated step does not restart the slide-in. On the first call no label is shown yet, so
        // it always takes this path.
        if (m_lbl == null || m_lbl.m_txt.toUpperCase().compareTo(t_txt.toUpperCase()) != 0) {
            if (m_lbl != null) {
                bb_various.g_Applog(m_lbl.m_txt + " : " + t_txt);
            }
            // Two labels take turns: the one currently off to the left gets the new text, and the
            // other is moved off to the left. Both must exist before this method runs.
            if (m_lbl_Tutorial1.m_x < 0.0f) {
                m_lbl = m_lbl_Tutorial1;
                m_lbl.p_SetText2(t_txt, bb_empty.g_emptyString, -1, -1, 1.0f, -1.0f, -1);
                // The new label is first placed at the right screen edge, then given the centred
                // position.
                m_lbl.p_SetPosition4(c_TScreen_Match.m_dwidth, (int) m_lbl.m_y, true);
                // The centre uses integer halving of the screen width. For example, width 801 and
                // label width 300 give 400 - 150 = 250.
                m_lbl.p_SetPosition4((int) ((((float) (c_TScreen_Match.m_dwidth / 2)) - (m_lbl.m_w / 2.0f)) + 0.0f), (int) m_lbl.m_y, false);
                m_lbl_Tutorial2.p_SetPosition4(-c_TScreen_Match.m_dwidth, (int) m_lbl.m_y, false);
            } else {
                m_lbl = m_lbl_Tutorial2;
                m_lbl.p_SetText2(t_txt, bb_empty.g_emptyString, -1, -1, 1.0f, -1.0f, -1);
                m_lbl.p_SetPosition4(c_TScreen_Match.m_dwidth, (int) m_lbl.m_y, true);
                m_lbl.p_SetPosition4((int) ((((float) (c_TScreen_Match.m_dwidth / 2)) - (m_lbl.m_w / 2.0f)) + 0.0f), (int) m_lbl.m_y, false);
                m_lbl_Tutorial1.p_SetPosition4(-c_TScreen_Match.m_dwidth, (int) m_lbl.m_y, false);
            }
        }
        bb_various.g_Applog(t_txt);
        return 0;
    }

}
