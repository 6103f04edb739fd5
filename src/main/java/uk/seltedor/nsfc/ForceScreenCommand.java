/*
 * Registers itself under the names "fs" and "forcescreen", then opens a game screen or sends a
 * test message chosen by the first argument. p_Execute walks an if/else chain of exact name
 * matches, and only the first match runs. Each branch pulls what it needs from the shared game
 * state, which is mostly the current player, the first squad member, the coaches and typed
 * characters, and hands it to a screen set-up or message call. A matched branch returns true. A
 * missing, malformed or unknown argument posts a debug-console notice and returns false.
 */
package uk.seltedor.nsfc;

class ForceScreenCommand extends Command
{
    /**
     * Runs the base Command initialisation before adding the two names, then returns this so the
     * call can be chained right after construction.
     */
    public final ForceScreenCommand m_ForceScreenCommand_new()
    {
        super.m_Command_new();
        p_AddCommandName("fs");
        p_AddCommandName("forcescreen");
        return this;
    }

    // Opens the screen or sends the test message named by the first argument.
    @Override
    public final boolean p_Execute(String[] args){
        // Shared loop counter for the meetingstaff, pressquestion, Staff and dilemma branches.
        // Only one branch runs per call, so each loop sees it start from 0 or resets it itself.
        int i = 0;
        // An empty array posts a notice and fails. Names are matched exactly and
        // case-sensitively through compareTo.
        if(bb_std_lang.length(args) < 1){
            c_DebugConsole.m_Notify("Missing screen name");
            return false;
        }
        String stype = args[0];
        // Order matters only if two IDs are equal, because the first matching branch wins and the
        // rest are skipped.
        if(stype.compareTo(TScreenEndSeason.ID) == 0){
            TScreenEndSeason.setUpScreen(true);
        } else if(stype.compareTo("meetingplayer") == 0){
            // The meeting targets the first squad entry, which is also passed as the subject and
            // as the callback's person.
            c_Person_Player player3 = bb_gamestate.g_player.m_list_squad.p_Get6(0);
            c_Messages.m_InstantMessage(player3, "meeting_Discuss", player3, bb_empty.g_emptyString, 6, new CallFuncMeetingPerson().init(player3, bb_empty.g_emptyString), 8);
        } else if(stype.compareTo("meetingstaff") == 0){
            // Checks coach slots 0 to 4 and sends the meeting to the first non-null coach,
            // returning at once. If all five are null, the loop ends without a message and the
            // method still returns true at the end.
            while(i < 5){
                c_Person_Staff person = bb_gamestate.g_player.m_coach[i];
                if(person != null){
                    c_Messages.m_InstantMessage(person, "meeting_Discuss", person, bb_empty.g_emptyString, 6, new CallFuncMeetingPerson().init(person, bb_empty.g_emptyString), 8);
                    return true;
                }
                i = i + 1;
            }
        } else if(stype.compareTo("profileplayer") == 0){
            ProfilePlayerScreen.setUpScreen(bb_gamestate.g_player.m_list_squad.p_Get6(0), bb_gamestate.g_player.m_list_squad, bb_empty.g_emptyString, null, bb_empty.g_emptyString, true);
        } else if(stype.compareTo("staff") == 0){
            c_TScreen_Staff.m_SetUpScreen(false, null);
        } else if(stype.compareTo(TScreen_BoardTargets.ID) == 0){
            TScreen_BoardTargets.setUpScreen("Lorem ipsum dolor sit amet consectetur adipiscing elit?", bb_empty.g_emptyString);
        } else if(stype.compareTo("question") == 0){
            c_TScreen_Question.m_SetUpScreen("Answer the question!", "Lorem ipsum dolor sit amet consectetur adipiscing elit?", "Answer 1", "Answer 2", "Answer 3", "Answer 4", 2, false);
        } else if(stype.compareTo("pressquestion") == 0){
            // Reseeds the shared random generator from the millisecond clock. The loop then
            // retries m_SetUp until it reports success or 10000 attempts pass, and returns true
            // either way.
            bb_random.g_Seed = bb_app.g_Millisecs();
            while(i < 10000 && !c_PressQuestion.m_SetUp()){
                i++;
            }
        } else if(stype.compareTo("animatedleague") == 0){
            c_TScreen_AnimatedLeague.m_SetUpScreen();
        } else if(stype.compareTo("teamtalk") == 0){
            c_TScreen_TeamTalk.m_SetUpScreen(50.0f, true, bb_empty.g_emptyString);
        } else if(stype.compareTo(ChooseSponsorScreen.ID) == 0){
            ChooseSponsorScreen.setUpScreen(new c_Transition_HomeFadeOut().m_Transition_HomeFadeOut_new(), 0);
        } else if(stype.compareTo("msg_scandal") == 0){
            c_Person_Player playerCR = bb_gamestate.g_player.m_list_squad.p_Get6(0);
            // The message comes from the character of type 3, while the scandal callback is bound
            // to the first squad player.
            c_Person_Character repCR = bb_gamestate.g_player.p_GetCharacterByType(3);
            c_Messages.m_InstantMessage(repCR, bb_class_message.g_ParseNews("MSGINSTANT_REPORTER_SCANDAL_MINOR_GAMBLING1", null, null, 0, 0, null), playerCR, bb_empty.g_emptyString, 2, new CallFuncScandal().init(playerCR), 8);
        } else if(stype.compareTo("msg_incident") == 0){
            c_Person_Player player = bb_gamestate.g_player.m_list_squad.p_Get6(0);
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant, bb_class_message.g_ParseNews("MSGINSTANT_PERSON_INCIDENT_MAJOR_ALCOHOL1", bb_gamestate.g_player.m_myclub, null, 0, 0, player), player, bb_empty.g_emptyString, 8, new CallFuncIncident().init(player), 0);
        } else if(stype.compareTo("msg_request") == 0){
            c_Person_Player playerCR2 = bb_gamestate.g_player.m_list_squad.p_Get6(0);
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant, bb_class_message.g_ParseNews("MSGINSTANT_PERSON_INCIDENT_MINOR_DAYOFF_MUSIC1", bb_gamestate.g_player.m_myclub, null, 0, 0, playerCR2), playerCR2, bb_empty.g_emptyString, 9, new CallFuncRequest().init(playerCR2), 0);
        } else if(stype.compareTo("msg_friendlies") == 0){
            c_Messages.m_InstantMessage(null, "CMESSAGE_NEWSEASON", null, bb_empty.g_emptyString, 7, new CallFuncNewSeasonFriendlies().init(), 8);
        } else if(stype.compareTo("msg_club") == 0){
            c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(3), bb_class_message.g_ParseNews("MSGINSTANT_REPORTER_NEWS_MANAGEROFMONTH_PLAYER", bb_gamestate.g_player.m_myclub, null, 0, 0, null), null, bb_empty.g_emptyString, 3, null, 0);
        } else if(stype.compareTo("msg_relations") == 0){
            // reltype is 15 unless a second argument gives another value. A non-numeric argument
            // posts a notice and fails.
            int reltype = 15;
            // The second argument is trimmed before parsing, so " 12 " gives 12. Any arguments
            // after the second are ignored.
            if(bb_std_lang.length(args) > 1){
                try{
                    reltype = Integer.parseInt(args[1].trim());
                } catch(NumberFormatException e){
                    c_DebugConsole.m_Notify("Invalid relation type: " + args[1]);
                    return false;
                }
            }
            c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(1), bb_class_message.g_ParseNews("MSGINSTANT_BOARD_REQUESTFUNDS_NO", null, null, 0, 0, null), null, bb_empty.g_emptyString, 4, null, reltype);
        } else if(stype.compareTo("msg_social") == 0){
            // A social type is required as the second argument. With only the screen name given,
            // the valid choices are listed.
            if(bb_std_lang.length(args) == 1){
                c_DebugConsole.m_Notify("Missing Social Type: Board/Assistant/Physio/Scout/Youth/Reporter/Builder/Fan/Person/Player/Staff");
                return false;
            } else {
                String socialtype = args[1];
                if(socialtype.compareTo("Board") == 0){
                    // Most social branches attach the first squad player as the subject. Builder,
                    // Fan, Person, Player and Staff pass null instead.
                    c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetCharacterByType(1), "MSGSOCIALMEDIUM_BOARD_BOARDWANTEDTOSELL", bb_gamestate.g_player.m_list_squad.p_Get6(0), 3, 1);
                } else if(socialtype.compareTo("Assistant") == 0){
                    c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant, "MSGSOCIALMEDIUM_ASSISTANT_PLAYERBIRTHDAY", bb_gamestate.g_player.m_list_squad.p_Get6(0), 3, 1);
                } else if(socialtype.compareTo("Physio") == 0){
                    c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetPhysio(), "MSGSOCIALMEDIUM_PHYSIO_PLAYERRECOVEREDFROMINJURY", bb_gamestate.g_player.m_list_squad.p_Get6(0), 3, 1);
                } else if(socialtype.compareTo("Scout") == 0){
                    c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetScout(), "MSGSOCIALMEDIUM_SCOUT_FIND_TARGET", bb_gamestate.g_player.m_list_squad.p_Get6(0), 3, 1);
                } else if(socialtype.compareTo("Youth") == 0){
                    c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetYouthCoach(), bb_class_message.g_ParseNews("MSGSOCIALMEDIUM_YOUTHCOACH_GRADUATE", bb_gamestate.g_player.m_myclub, null, 0, 0, null), bb_gamestate.g_player.m_list_squad.p_Get6(0), 3, 1);
                } else if(socialtype.compareTo("Reporter") == 0){
                    c_Messages.m_CreateNews(bb_class_message.g_ParseNews("MSGSOCIALMEDIUM_REPORTER_NEWS_MANAGEROFMONTH", c_TClub.m_glist.p_Get6(0), null, 0, 0, null), null, 0, 0, 1);
                } else if(socialtype.compareTo("Builder") == 0){
                    c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetCharacterByType(4), "MSGSOCIALMEDIUM_BUILDER_MESSAGE", null, 0, 1);
                } else if(socialtype.compareTo("Fan") == 0){
                    c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetCharacterByType(2), "MSGSOCIALMEDIUM_FAN_MESSAGE", null, 0, 1);
                } else if(socialtype.compareTo("Person") == 0){
                    c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.m_list_squad.p_Get6(0), "MSGSOCIALMEDIUM_PERSON_MESSAGE", null, 0, 1);
                } else if(socialtype.compareTo("Player") == 0){
                    c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.m_list_squad.p_Get6(0), "MSGSOCIALMEDIUM_PLAYER_MESSAGE", null, 0, 1);
                } else if(socialtype.compareTo("Staff") == 0){
                    // Unlike meetingstaff, this sends a separate message for every non-null coach
                    // in slots 0 to 4, not just the first.
                    i = 0;
                    while(i < 5){
                        if(bb_gamestate.g_player.m_coach[i] != null){
                            c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.m_coach[i], "MSGSOCIALMEDIUM_STAFF_MESSAGE", null, 0, 1);
                        }
                        i = i + 1;
                    }
                } else {
                    // An unknown social type fails, and so does a wrong letter case, because
                    // matching is case-sensitive.
                    c_DebugConsole.m_Notify("Not implemented: " + args[1]);
                    return false;
                }
            }
        } else if(stype.compareTo("msg_tweet") == 0){
            if(bb_std_lang.length(args) == 1){
                c_DebugConsole.m_Notify("Missing Tweet Type: Player/Fan/Reporter/Sponsor");
                return false;
            } else {
                String tweetType = args[1];
                // Each tweet's text comes from the sender's own p_TweetRand with a key. Only the
                // Sponsor key passes a non-zero last argument.
                if(tweetType.compareTo("Player") == 0){
                    c_Person_Player player2 = bb_gamestate.g_player.m_list_squad.p_Get6(0);
                    c_Messages.m_CreateTweet(player2, player2.p_TweetRand("TWEET_PLAYER_BIRTHDAY", null, player2, null, 0), 0, 0.0f, null, true);
                } else if(tweetType.compareTo("Fan") == 0){
                    c_Person_Character fan = bb_gamestate.g_player.p_GetRandomFan();
                    c_Messages.m_CreateTweet(fan, fan.p_TweetRand("TWEET_FAN_WIN_CUP", null, null, null, 0), 0, 0.0f, null, true);
                } else if(tweetType.compareTo("Reporter") == 0){
                    c_Person_Character reporter = bb_gamestate.g_player.p_GetCharacterByType(3);
                    c_Messages.m_CreateTweet(reporter, reporter.p_TweetRand("TWEET_PRESS_RELEASEPLAYER", null, bb_gamestate.g_player.m_list_squad.p_Get6(0), null, 0), 0, 0.0f, null, true);
                } else if(tweetType.compareTo("Sponsor") == 0){
                    c_Person_Character sponsor = bb_gamestate.g_player.p_GetCharacterByType(5);
                    c_Messages.m_CreateTweet(sponsor, sponsor.p_TweetRand("TWEET_SPONSOR_RENEWEL", null, null, null, 7), 0, 0.0f, null, true);
                } else {
                    c_DebugConsole.m_Notify("Not implemented: " + args[1]);
                    return false;
                }
            }
        } else if(stype.compareTo(c_TScreen_Finances.m_ID) == 0){
            c_TScreen_Finances.m_SetUpScreen(new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new());
        } else if(stype.compareTo("mystats") == 0){
            c_TScreen_MyStats.m_SetUpScreen();
        } else if(stype.compareTo("transfer") == 0){
            // Opens the transfer screen for a freshly generated player instead of an existing
            // squad member.
            c_TScreen_Transfer.m_SetUpScreen(c_Person_Player.m_GeneratePlayerById(300, 12, 0), bb_empty.g_emptyString);
        } else if(stype.compareTo("message") == 0){
            String str = "This is a message test";
            // The default text is replaced only by the second argument. For example, "fs message
            // hello" sends "hello", and any further words are dropped.
            if(bb_std_lang.length(args) > 1){
                str = args[1];
            }
            c_Messages.m_InstantMessage(null, str, null, bb_empty.g_emptyString, 0, null, 3);
        } else if(stype.compareTo("leaguefixtures") == 0){
            // Both the player and their next fixture must exist. If either is null, a notice is
            // posted and the call fails before any screen is built.
            if(bb_gamestate.g_player == null){
                c_DebugConsole.m_Notify("Invalid PLAYER");
                return false;
            } else {
                c_TFixture fx = bb_gamestate.g_player.p_GetNextFixture();
                if(fx == null){
                    c_DebugConsole.m_Notify("Invalid FIXTURE (Next fixture)");
                    return false;
                } else {
                    c_TScreen_LeagueFixtures.m_SetUpScreen(fx, "home", new c_Transition_CoreLoop_HomeOut().m_Transition_CoreLoop_HomeOut_new(1));
                }
            }
        } else if(stype.compareTo("results") == 0){
            c_TScreen_Results.m_SetUpScreen(null, new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new());
        } else if(stype.compareTo("social") == 0){
            c_TScreen_Social.m_SetUpScreen(c_TScreen_Social.m_currentFilter);
        } else if(stype.compareTo(c_TScreen_BadgeEditor.m_ID) == 0){
            c_TScreen_BadgeEditor.m_SetUpScreen();
        } else if(stype.compareTo("splash") == 0){
            // Shows a quick overlay message holding the localised "Fail" string instead of
            // changing screens.
            c_TQuickMessage.m_Create(0, 0, bb_class_locale.g_LText("Fail", false, bb_class_locale.g_LLCODE_NONE), 2000, 2, null, 1.0f, "FFFFFF");
        } else if(stype.compareTo("matchreplayviewer") == 0){
            MatchReplayViewer.setUpScreen();
        } else if(stype.compareTo(TScreenDilemma.ID) == 0){
            // Up to three arguments after the name are copied into vals, and unused slots stay
            // empty strings. Four or more extra arguments post a notice and fail.
            if(bb_std_lang.length(args) > 4){
                c_DebugConsole.m_Notify("Too many arguments for " + args[0]);
                return false;
            }
            String[] vals = {bb_empty.g_emptyString, bb_empty.g_emptyString, bb_empty.g_emptyString};
            // Example: args {ID, "x"} has length 2, so only vals[0] becomes "x" and vals becomes
            // {"x", "", ""}.
            for(i = 1; i < bb_std_lang.length(args); i = i + 1){
                vals[i - 1] = args[i];
            }
            TScreenDilemma.setUpScreen(new c_Transition_HomeFadeOut().m_Transition_HomeFadeOut_new(), vals);
        } else if(stype.compareTo("kiteditor") == 0){
            KitEditorScreen.setUpScreen(true);
        } else if(stype.compareTo("kiteditoraway") == 0){
            KitEditorScreen.setUpScreen(false);
        } else if(stype.compareTo(c_TScreen_BadgeEditorPresets.m_ID) == 0){
            // Opens the presets screen with the badge editor's ID as its argument.
            c_TScreen_BadgeEditorPresets.m_SetUpScreen(c_TScreen_BadgeEditor.m_ID);
        } else {
            // Any first argument that matched none of the names above ends up here.
            c_DebugConsole.m_Notify("Not implemented forcescreen for :" + args[0]);
            return false;
        }
        // Reached by every matched branch that did not return early, including loops that found
        // nothing to send.
        return true;
    }
}
