/*
 * Drives the meeting minigame each update and handles its result once it ends. update advances the
 * game and then calls checkState, which treats state 2 as failure, 3 as success, and returns on
 * any other value. On a result it shows a quick message and sound and applies topic effects on
 * success. It then schedules the matching after-meeting action with a 2000 delay, sets the game to
 * state 4 and queues a quick save. person, personSlotId, chosenTopic and game are static and must
 * be set before update runs.
 */
package uk.seltedor.nsfc;

class MeetingPersonMinigameScreen {
    static c_Person person;
    static c_MeetingGame game;
    static String personSlotId;
    static int chosenTopic;

    public static void checkState() {
        c_DelayedActions delayedActions;
        c_Action action;
        int state = game.p_GetState();
        if (state == 2) {
            c_TQuickMessage.m_Create(0, 0, bb_class_locale.g_LText("Fail", false, bb_class_locale.g_LLCODE_NONE), 1500, 2, null, 1.0f, "FFFFFF");
            bb_data_sounds.g_PostSound(c_AudioData_General.m_NEGATIVE);
            delayedActions = bb_delayutils.g_Delayed;
            action = new c_AfterMeetingPersonFailureAction().m_AfterMeetingPersonFailureAction_new(person, personSlotId);
        } else if (state != 3) {
            return;
        } else {
            c_TQuickMessage.m_Create(0, 0, bb_class_locale.g_LText("Success", false, bb_class_locale.g_LLCODE_NONE), 1500, 2, null, 1.0f, "FFFFFF");
            bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
            // These effects apply to any person type: topic 2 clears missed training, and topics 3
            // and 4 set the contract or form meeting effect to 100.
            if (chosenTopic == 2) {
                person.m_missedtraining = 0.0f;
            } else if (chosenTopic == 3) {
                person.m_meetingeffect_contract = 100;
            } else if (chosenTopic == 4) {
                person.m_meetingeffect_form = 100;
            }
            // Only type 1 is cast to c_Person_Player. It counts toward board target 9, topic 1
            // clears missed matches, and topics 1 and 2 record the current concern percentage
            // truncated to int. The complaint date is stamped for every topic.
            if (person.p_GetPersonType() == 1) {
                c_BoardTarget.m_IncrementCompleted(9, 0, 0, false);
                c_Person_Player playerPerson = (c_Person_Player) person;
                if (chosenTopic == 1) {
                    playerPerson.m_missedmatches = 0.0f;
                    playerPerson.m_lastcomplaint_selection = (int) playerPerson.p_GetPercentageConcern_Management(true);
                } else if (chosenTopic == 2) {
                    playerPerson.m_lastcomplaint_training = (int) playerPerson.p_GetPercentageConcern_Development();
                }
                playerPerson.m_lastcomplaint_date = bb_gamestate.g_player.m_date.m_sdate;
                if (!person.m_unlockedDetails) {
                    person.m_unlockedDetails = true;
                }
            }
            delayedActions = bb_delayutils.g_Delayed;
            action = new c_AfterMeetingPersonSuccessAction().m_AfterMeetingPersonSuccessAction_new(person, personSlotId);
        }
        delayedActions.p_Add42(action, 2000.0f);
        // State 4 is neither 2 nor 3, so later checkState calls return early and the result is not
        // applied twice.
        game.p_SetState(4);
        bb_gamestate.g_player.p_QueueQuickSave(true);
    }

    public static void update() {
        game.p_Update2();
        checkState();
    }
}
