package uk.seltedor.nsfc;

class MeetingPersonMinigameScreen {
    static Person person;
    static MeetingGame game;
    static String personSlotId;
    static int chosenTopic;

    /**
     * State 2 is failure and 3 is success. Any other state returns without side effects.
     */
    public static void checkState() {
        DelayedActions delayedActions;
        Action action;
        int state = game.getState();
        if (state == 2) {
            QuickMessage.create(0, 0, ClassLocale.gLText("Fail", false, ClassLocale.LLCODE_NONE), 1500, 2, null, 1.0f, "FFFFFF");
            DataSounds.postSound(AudioDataGeneral.NEGATIVE);
            delayedActions = DelayUtils.delayed;
            action = new AfterMeetingPersonFailureAction().afterMeetingPersonFailureActionNew(person, personSlotId);
        } else if (state != 3) {
            return;
        } else {
            QuickMessage.create(0, 0, ClassLocale.gLText("Success", false, ClassLocale.LLCODE_NONE), 1500, 2, null, 1.0f, "FFFFFF");
            DataSounds.postSound(AudioDataGeneral.POSITIVE);
            // Topics 2 to 4 apply to any person, while topic 1 only affects players.
            if (chosenTopic == 2) {
                person.missedTraining = 0.0f;
            } else if (chosenTopic == 3) {
                person.meetingEffectContract = 100;
            } else if (chosenTopic == 4) {
                person.meetingEffectForm = 100;
            }
            // Only person type 1 is cast to PlayerPerson.
            if (person.getPersonType() == 1) {
                BoardTarget.incrementCompleted(9, 0, 0, false);
                PlayerPerson playerPerson = (PlayerPerson) person;
                if (chosenTopic == 1) {
                    playerPerson.missedMatches = 0.0f;
                    playerPerson.lastComplaintSelection = (int) playerPerson.getPercentageConcernManagement(true);
                } else if (chosenTopic == 2) {
                    playerPerson.lastComplaintTraining = (int) playerPerson.getPercentageConcernDevelopment();
                }
                playerPerson.lastComplaintDate = GameState.player.date.sdate;
                if (!person.unlockedDetails) {
                    person.unlockedDetails = true;
                }
            }
            delayedActions = DelayUtils.delayed;
            action = new AfterMeetingPersonSuccessAction().afterMeetingPersonSuccessActionNew(person, personSlotId);
        }
        delayedActions.add42(action, 2000.0f);
        // Moving to state 4 stops later update calls from handling the same result again.
        game.setState(4);
        GameState.player.queueQuickSave(true);
    }

    public static void update() {
        // The game advances before its state is checked.
        game.update2();
        checkState();
    }
}
