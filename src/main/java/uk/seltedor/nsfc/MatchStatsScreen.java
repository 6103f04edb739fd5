package uk.seltedor.nsfc;

/**
 * Post-match statistics screen: fills the stat rows, shows assistant comments, awards stars for
 * unused retries and reports match injuries, all from static state.
 */
class MatchStatsScreen {
    static Fixture fixture;
    static String continueButtonName;
    static Screen screen;

    public static void createScreen() {
        screen = Screen.createScreen("match_stats", "");
    }

    public static void setUpScreen(Fixture fix, MatchStatsScreenData homeTeamData, MatchStatsScreenData awayTeamData, TransitionBase trans) {
        // The screen is built lazily on first use and reused after that.
        if (screen == null) {
            MatchStatsScreen.createScreen();
        }
        Screen.setActive("match_stats", "", true, 0, trans);
        fixture = fix;
        Competition comp = Competition.selectById(fix.compId);
        MatchStatsUIScreen.setStat("Possession", homeTeamData.possesion, awayTeamData.possesion);
        MatchStatsUIScreen.setStat("Shots", homeTeamData.shots, awayTeamData.shots);
        MatchStatsUIScreen.setStat("OnTarget", homeTeamData.onTarget, awayTeamData.onTarget);
        MatchStatsUIScreen.setStat("Corners", homeTeamData.corners, awayTeamData.corners);
        MatchStatsUIScreen.setStat("Fouls", homeTeamData.fouls, awayTeamData.fouls);
        MatchStatsUIScreen.setStat("YellowCards", homeTeamData.yellowCards, awayTeamData.yellowCards);
        MatchStatsUIScreen.setStat("RedCards", homeTeamData.redCards, awayTeamData.redCards);
        // This counts every stats screen shown, and it is reset only when the attendance check
        // below runs.
        GameState.player.attendanceCommentMatchCount++;
        // This is the number of assistant comments taken from the list. It drops to 2 once an
        // attendance comment is created.
        int maxComments = 3;
        // The attendance check runs only when the feature parameter is exactly 1, the match count
        // has reached the limit, and the player's club is at home outside a cup final.
        if (GeneratedData.attendanceCommentEnabledParam.output() == 1.0F && GameState.player.attendanceCommentMatchCount >= GeneratedData.attendanceCommentLimitParam.output() && !fixture.isCupFinal(false) && fixture.getHomeTeamId(null) == GameState.player.clubId) {
            GameState.player.attendanceCommentMatchCount = 0;
            String comment = "";
            int numUnderConstruction = GameState.player.stadiumUnderConstructionCount();
            int facilityCount = GameState.player.getStadiumFacilityCount();
            // The construction reasons apply only when unclamped attendance is above the recorded
            // attendance.
            if (numUnderConstruction > 0 && GameState.player.attendanceUnclamped > GameState.player.attendance) {
                if (numUnderConstruction == 1) {
                    // The highest-numbered locked facility wins
                    String facilityName = "";
                    if (GameState.player.lockedFromConstruction(1)) {
                        facilityName = GameState.player.getStringFacilityName(1, false);
                    }
                    if (GameState.player.lockedFromConstruction(2)) {
                        facilityName = GameState.player.getStringFacilityName(2, false);
                    }
                    if (GameState.player.lockedFromConstruction(3)) {
                        facilityName = GameState.player.getStringFacilityName(3, false);
                    }
                    if (GameState.player.lockedFromConstruction(4)) {
                        facilityName = GameState.player.getStringFacilityName(4, false);
                    }
                    if (GameState.player.lockedFromConstruction(5)) {
                        facilityName = GameState.player.getStringFacilityName(5, false);
                    }
                    comment = StdLang.replace(ClassLocale.gLText("MATCHSTATS_ATTENDANCE_CONSTRUCTIONSINGLE", false, ClassLocale.LLCODE_NONE), "$facility", facilityName);
                } else if (numUnderConstruction == facilityCount && !GameState.player.isDoingFinalStadiumRebuild()) {
                    comment = ClassLocale.gLText("MATCHSTATS_ATTENDANCE_CONSTRUCTIONALL", false, ClassLocale.LLCODE_NONE);
                } else {
                    comment = ClassLocale.gLText("MATCHSTATS_ATTENDANCE_CONSTRUCTIONMULTIPLE", false, ClassLocale.LLCODE_NONE);
                }
            } else if (GameState.player.attendance < (((float) GameState.player.getStadiumCapacity()) * (GeneratedData.attendanceCommentCapacityPercentageParam.output() / 100.0f))) {
                // Each check runs only while no comment is set yet, so the first matching reason
                // wins. The limits tighten in a second pass: fans below 95, sponsors below 5 and
                // press below 95 come first, then 99, 10 and 99. The squad-rating reason needs a
                // non-cup competition and a rating more than 10 below its average.
                if (comment.compareTo("") == 0 && !comp.isCup(true) && GameState.player.getSquadRating(false, false, false, false) < comp.getAverageSquadRatingInCompetition(0) - 10
                ) {
                    comment = ClassLocale.gLText("MATCHSTATS_ATTENDANCE_LOWSQUADRATING", false, ClassLocale.LLCODE_NONE);
                }
                if (comment.compareTo("") == 0 && (GameState.player.getRelationship(1) < 95)) {
                    comment = ClassLocale.gLText("MATCHSTATS_ATTENDANCE_FANSRELATIONSHIP", false, ClassLocale.LLCODE_NONE);
                }
                if (comment.compareTo("") == 0 && (GameState.player.ticketPriceAffect() < 0)) {
                    comment = ClassLocale.gLText("MATCHSTATS_ATTENDANCE_TICKETPRICE", false, ClassLocale.LLCODE_NONE);
                }
                if (comment.compareTo("") == 0) {
                    for (int i = 0; i < 3; i++) {
                        // This expects at least three entries in mysponsors.
                        if (GameState.player.mysponsors[i].getFanApproval() < 5) {
                            comment = ClassLocale.gLText("MATCHSTATS_ATTENDANCE_FANSRELATIONSHIP", false, ClassLocale.LLCODE_NONE);
                            break;
                        }
                    }
                }
                if (comment.compareTo("") == 0 && (GameState.player.getRelationship(4) < 95)) {
                    comment = ClassLocale.gLText("MATCHSTATS_ATTENDANCE_PRESSRELATIONSHIP", false, ClassLocale.LLCODE_NONE);
                }
                if (comment.compareTo("") == 0 && (GameState.player.getRelationship(1) < 99)) {
                    comment = ClassLocale.gLText("MATCHSTATS_ATTENDANCE_FANSRELATIONSHIP", false, ClassLocale.LLCODE_NONE);
                }
                if (comment.compareTo("") == 0) {
                    for (int i2 = 0; i2 < 3; i2++) {
                        if (GameState.player.mysponsors[i2].getFanApproval() < 10) {
                            comment = ClassLocale.gLText("MATCHSTATS_ATTENDANCE_FANSRELATIONSHIP", false, ClassLocale.LLCODE_NONE);
                            break;
                        }
                    }
                }
                if (comment.compareTo("") == 0 && (GameState.player.getRelationship(4) < 99)) {
                    comment = ClassLocale.gLText("MATCHSTATS_ATTENDANCE_PRESSRELATIONSHIP", false, ClassLocale.LLCODE_NONE);
                }
            }
            // If no reason matched, nothing is created, but the counter has already been reset.
            if (comment.compareTo("") != 0) {
                AssistantComment ac = AssistantComment.create("", false, null, null, 10, 0);
                ac.text = comment;
                maxComments = 2;
            }
        }
        int numComments = 0;
        if (AssistantComment.comments != null) {
            int len = AssistantComment.comments.length2();
            // Both maxComments and the list length bound this loop.
            for (int i3 = 0; i3 < maxComments; i3++) {
                if (i3 < len) {
                    AssistantComment ac2 = AssistantComment.comments.get6(i3);
                    // Display style 0 means positive and 1 means negative. The retry bonus below
                    // uses style 2.
                    if (ac2.positive) {
                        MatchStatsUIScreen.addAssistantComment(ac2.text, 0);
                    } else {
                        MatchStatsUIScreen.addAssistantComment(ac2.text, 1);
                    }
                    numComments++;
                }
            }
        }
        int retriesTotal = Match.retriesRemainingSlot0 + Match.retriesRemainingSlot1;
        boolean receivedStars = false;
        if (retriesTotal > 0 && !Ftue.get().isEnabled()) {
            // For example, 2 unused retries with a parameter of 1.5 give 3 stars. The float
            // product is truncated toward zero.
            int stars = (int) (((float) retriesTotal) * GeneratedData.unusedRetryBonusParam.output());
            receivedStars = GameState.player.updateStarRating(stars);
            MatchStatsUIScreen.addAssistantComment(StdLang.replace(ClassLocale.gLText("matchStats_UnusedRetry", false, ClassLocale.LLCODE_NONE), "$num", TextLtr.ltr2(stars)), 2);
            numComments++;
        }
        if (numComments > 0) {
            // The block is shifted by 50 for each comment short of four. For example, 3 comments
            // give an offset of 50.
            MatchStatsUIScreen.offsetCommentsY((4 - numComments) * 50);
        }
        int injuredCount = GameState.player.injuredInMatch.length2();
        // The physio message is skipped whenever stars were awarded.
        if (injuredCount > 0 && !receivedStars) {
            String injuredMsg;
            if (injuredCount == 1) {
                PlayerPerson player = GameState.player.injuredInMatch.get6(0);
                // In injured, 1 selects the short message. Values above 2 show injured - 1 as the
                // count, and 2 uses the message without a count.
                if (player.injured == 1) {
                    injuredMsg = Messages.getFormattedMessageString("MSGINSTANT_PHYSIO_INJUREDINMATCH0", new String[]{"$playername", player.getName3(false, false)});
                } else if (player.injured > 2) {
                    injuredMsg = Messages.getFormattedMessageString("MSGINSTANT_PHYSIO_INJUREDINMATCHX", new String[]{"$playername", player.getName3(false, false), "$injury", player.getStringInjury(false, ClassLocale.LLCODE_NONE), "$num", TextLtr.ltr2(player.injured - 1)});
                } else {
                    injuredMsg = Messages.getFormattedMessageString("MSGINSTANT_PHYSIO_INJUREDINMATCH1", new String[]{"$playername", player.getName3(false, false), "$injury", player.getStringInjury(false, ClassLocale.LLCODE_NONE)});
                }
            } else {
                String playersList = "";
                for (int i4 = 0; i4 < injuredCount; i4++) {
                    if (i4 > 0) {
                        playersList = playersList + ", ";
                    }
                    PlayerPerson player2 = GameState.player.injuredInMatch.get6(i4);
                    playersList = playersList + player2.getName3(false, false) + " (" + String.valueOf(player2.injured - 1) + ")";
                }
                injuredMsg = Messages.getFormattedMessageString("MSGINSTANT_PHYSIO_INJUREDINMATCH", new String[]{"$players", playersList});
            }
            Messages.instantMessage(GameState.player.getPhysio(), injuredMsg, null, "", 1, null, 0);
        }
        if (Ftue.get().isEnabled()) {
            int step = (int) Ftue.get().getCurrentStep();
            // The tutorial step is moved forward to the next checkpoint, 64, 86 or 129. Steps
            // above 129 are left unchanged.
            if (step <= 64) {
                Ftue.get().setCurrentStep(64.0f);
            } else if (step <= 86) {
                Ftue.get().setCurrentStep(86.0f);
            } else if (step <= 129) {
                Ftue.get().setCurrentStep(129.0f);
            }
        }
    }

    public static void onButtonContinue() {
        BadgeController.hideMatchBadgeEmbeds();
        ResultsScreen.setUpScreen(GameState.player.getPrevFixture(), new TransitionSlideFromRight().transitionSlideFromRightNew());

        SocialHub.instance2().forcePreloadRewardedAd();
    }

    public static void hitGadget(String gadget, String type) {
        if (gadget.compareTo(MatchStatsScreen.continueButtonName) == 0) {
            MatchStatsScreen.onButtonContinue();
        }
    }
}
