/*
 * Models one dilemma: a type string, title and description text, a list of effects, and an
 * optional linked person, plus generated bux and cards. The type drives most behaviour. Static
 * helpers group related types into families, checkConflict treats types in one family as clashing,
 * and the getter methods pick an image name, a localized title or a progress value by type.
 * isValid decides whether the dilemma fits the current player state, and for some types it also
 * rewrites placeholders in the description as hyperlinks to a squad player or coach through
 * setPerson. For that reason setTitleAndDescription should run before isValid. The CTYPE_* strings
 * must hold values before any type check runs.
 */
package uk.seltedor.nsfc;

class DilemmaData {
    /**
     * Effects in index order. activateEffects and getBarProgress both walk this list front to
     * back, and isValid rejects a dilemma whose list is empty.
     */
    c_Stack54 effects = new c_Stack54().m_Stack_new();
    int generatedBux = 0;
    String type = bb_empty.g_emptyString;
    c_Stack55 generatedCards = new c_Stack55().m_Stack_new();
    /**
     * Stays null until setPerson is called, which happens when a player or coach placeholder is
     * filled in.
     */
    c_Person person = null;
    String descriptionTitle = bb_empty.g_emptyString;
    /**
     * May contain $playername or $coach_* placeholders, which isValid replaces in place through
     * setPerson.
     */
    String description = bb_empty.g_emptyString;
    static String[] allTypes;
    static String CTYPE_SPONSOR;
    static String CTYPE_PRESS;
    static String CTYPE_FANS;
    static String CTYPE_BOARD;
    static String CTYPE_SPORTSPSY_STAFF;
    static String CTYPE_SPORTSPSY_PLAYER;
    static String CTYPE_SPORTSPSY_SQUAD;
    static String CTYPE_GURU_SQUAD;
    static String CTYPE_GURU_PLAYER;
    static String CTYPE_SQUAD_TRAINING;
    static String CTYPE_SQUAD_TRIP;
    static String CTYPE_COACH_TRAINING;

    /**
     * compareTo(...) == 0 is exact string equality here. A null type argument throws
     * NullPointerException.
     */
    public static boolean isGuruType(String type) {
        return type.compareTo(CTYPE_GURU_SQUAD) == 0 || type.compareTo(CTYPE_GURU_PLAYER) == 0;
    }

    public static boolean isSportsPsyType(String type) {
        return type.compareTo(CTYPE_SPORTSPSY_SQUAD) == 0 || type.compareTo(CTYPE_SPORTSPSY_PLAYER) == 0 || type.compareTo(CTYPE_SPORTSPSY_STAFF) == 0;
    }

    public static boolean isSquadType(String type) {
        return type.compareTo(CTYPE_SQUAD_TRIP) == 0 || type.compareTo(CTYPE_SQUAD_TRAINING) == 0;
    }

    public final DilemmaData init() {
        return this;
    }

    /**
     * Calls each effect's p_Activate4 with this dilemma, from index 0 upward.
     */
    public final void activateEffects() {
        int size = this.effects.p_Length2();
        for (int i = 0; i < size; i++) {
            this.effects.p_Get6(i).p_Activate4(this);
        }
    }

    /**
     * Two types clash if they belong to the same family (sports psychologist, squad or guru) or
     * are identical. For example, SQUAD_TRIP against SQUAD_TRAINING is true through isSquadType,
     * and BOARD against BOARD is true only through the final equality test.
     */
    public final boolean checkConflict(String otherType) {
        if (isSportsPsyType(this.type) && isSportsPsyType(otherType)) {
            return true;
        }
        if (isSquadType(this.type) && isSquadType(otherType)) {
            return true;
        }
        if (isGuruType(this.type) && isGuruType(otherType)) {
            return true;
        }
        return this.type.compareTo(otherType) == 0;
    }

    /**
     * The first effect reporting a non-negative progress wins. If effects return -1 and then 0.4,
     * the result is 0.4 and later effects are not asked. Otherwise board, fans, sponsor and press
     * each read a player relationship at a fixed index, and -1 means no bar applies.
     */
    public final float getBarProgress() {
        int size = this.effects.p_Length2();
        for (int i = 0; i < size; i++) {
            float barProgress = this.effects.p_Get6(i).p_GetBarProgress2(this);
            if (barProgress >= 0.0f) {
                return barProgress;
            }
        }
        if (this.type.compareTo(CTYPE_BOARD) == 0) {
            return bb_gamestate.g_player.p_GetRelationship(2);
        }
        if (this.type.compareTo(CTYPE_FANS) == 0) {
            return bb_gamestate.g_player.p_GetRelationship(1);
        }
        if (this.type.compareTo(CTYPE_SPONSOR) == 0) {
            return bb_gamestate.g_player.p_GetRelationship(3);
        }
        if (this.type.compareTo(CTYPE_PRESS) == 0) {
            return bb_gamestate.g_player.p_GetRelationship(4);
        }
        return -1.0f;
    }

    /**
     * Maps each type family to an image asset name. Coach training and any unmatched type both
     * yield the empty string.
     */
    public final String getCharacterImageName() {
        String type = this.type;
        if (type.compareTo(CTYPE_BOARD) == 0) {
            return "Character_Board";
        }
        if (type.compareTo(CTYPE_FANS) == 0) {
            return "Character_Fan";
        }
        if (type.compareTo(CTYPE_SPONSOR) == 0) {
            return "Character_Sponsor";
        }
        if (type.compareTo(CTYPE_PRESS) == 0) {
            return "Character_Press";
        }
        if (type.compareTo(CTYPE_SPORTSPSY_SQUAD) == 0 || type.compareTo(CTYPE_SPORTSPSY_PLAYER) == 0 || type.compareTo(CTYPE_SPORTSPSY_STAFF) == 0) {
            return "Character_Psychologist";
        }
        if (type.compareTo(CTYPE_SQUAD_TRIP) == 0 || type.compareTo(CTYPE_SQUAD_TRAINING) == 0) {
            return "Character_Squad";
        }
        if (type.compareTo(CTYPE_GURU_SQUAD) == 0 || type.compareTo(CTYPE_GURU_PLAYER) == 0) {
            return "Character_Guru";
        }
        if (type.compareTo(CTYPE_COACH_TRAINING) != 0) {
            return bb_empty.g_emptyString;
        }
        return bb_empty.g_emptyString;
    }

    /**
     * The three grouped families share one localization key each. Any other type builds its key by
     * appending the type, so a type value X looks up DILEMMA_TITLE_X.
     */
    public final String getTypeText() {
        String type = this.type;
        if (type.compareTo(CTYPE_SPORTSPSY_PLAYER) == 0 || type.compareTo(CTYPE_SPORTSPSY_SQUAD) == 0 || type.compareTo(CTYPE_SPORTSPSY_STAFF) == 0) {
            return bb_class_locale.g_LText("DILEMMA_TITLE_WANG", false, bb_class_locale.g_LLCODE_NONE);
        }
        if (type.compareTo(CTYPE_SQUAD_TRAINING) == 0 || type.compareTo(CTYPE_SQUAD_TRIP) == 0) {
            return bb_class_locale.g_LText("DILEMMA_TITLE_SQUAD", false, bb_class_locale.g_LLCODE_NONE);
        }
        if (type.compareTo(CTYPE_GURU_PLAYER) == 0 || type.compareTo(CTYPE_GURU_SQUAD) == 0) {
            return bb_class_locale.g_LText("DILEMMA_TITLE_GURU", false, bb_class_locale.g_LLCODE_NONE);
        }
        return bb_class_locale.g_LText("DILEMMA_TITLE_" + this.type, false, bb_class_locale.g_LLCODE_NONE);
    }

    /**
     * The checks run in a fixed order and the first decisive one returns. This method is not
     * read-only: the player-name and coach paths can rewrite the description and set person.
     */
    public final boolean isValid() {
        if (this.effects.p_Length2() == 0) {
            return false;
        }
        if (this.type.compareTo(CTYPE_SPONSOR) == 0 && !bb_gamestate.g_player.p_GotSponsor()) {
            return false;
        }
        if (this.type.compareTo(CTYPE_SPORTSPSY_PLAYER) == 0 || this.type.compareTo(CTYPE_GURU_PLAYER) == 0 || this.type.compareTo(CTYPE_PRESS) == 0) {
            return tryReplaceDollarsPlayerName();
        }
        if (this.type.compareTo(CTYPE_COACH_TRAINING) == 0) {
            return tryReplaceDollarsCoachTraining();
        }
        // Only squad training has a further requirement, which is that coach slots 0 and 1 are
        // both filled. Example: squad training with coach[1] null gives false || !(true), which is
        // false. Every other type is valid here.
        return this.type.compareTo(CTYPE_SQUAD_TRAINING) != 0 || !(bb_gamestate.g_player.m_coach[0] == null || bb_gamestate.g_player.m_coach[1] == null);
    }

    // Replaces the placeholder in the description with a hyperlink to the person
    public final void setPerson(c_Person p, String dollarName, String hyperlinkMessage) {
        this.person = p;
        // An empty dollarName stores the person but leaves the description untouched. Otherwise
        // every occurrence of dollarName becomes inline markup carrying hyperlinkMessage and the
        // person's id, followed by the person's display name.
        if (dollarName.compareTo(bb_empty.g_emptyString) != 0) {
            this.description = bb_std_lang.replace(this.description, dollarName, "¬<hyperlink m:" + hyperlinkMessage + " p: " + String.valueOf(this.person.m_id) + ">¬" + this.person.p_GetName3(false, false) + "¬s¬");
        }
    }

    /**
     * Splits on the ¦ separator. With one part there is no title; otherwise the first two parts
     * become title and body and any further parts are dropped. For example, "Title¦Body" gives the
     * title "Title" and the description "Body".
     */
    public final void setTitleAndDescription(String text) {
        String[] split = bb_std_lang.split(text, "¦");
        if (bb_std_lang.length(split) == 1) {
            this.descriptionTitle = bb_empty.g_emptyString;
            this.description = split[0];
            return;
        }
        this.descriptionTitle = split[0];
        this.description = split[1];
    }

    /**
     * Looks for placeholders in a fixed priority order (skills, fitness, youth, physio, scout),
     * and only the first one found is replaced. Each placeholder maps to a coach slot (0, 1, 2, 4
     * and 3 respectively). A missing coach makes the dilemma invalid, while a description with no
     * placeholder counts as valid.
     */
    public final boolean tryReplaceDollarsCoachTraining() {
        String dollarName;
        c_Person_Staff staff;
        c_Person_Staff candidate = null;
        if (this.description.indexOf("$coach_skills") != -1) {
            candidate = bb_gamestate.g_player.m_coach[0];
            if (candidate == null) {
                return false;
            }
            // The skills placeholder additionally requires facility index 6 to be positive.
            if (bb_gamestate.g_player.m_facilities[6] <= 0) {
                return false;
            }
            dollarName = "$coach_skills";
            staff = candidate;
        } else if (this.description.indexOf("$coach_fitness") != -1) {
            candidate = bb_gamestate.g_player.m_coach[1];
            if (candidate == null) {
                return false;
            }
            dollarName = "$coach_fitness";
            staff = candidate;
        } else if (this.description.indexOf("$coach_youth") != -1) {
            candidate = bb_gamestate.g_player.m_coach[2];
            if (candidate == null) {
                return false;
            }
            dollarName = "$coach_youth";
            staff = candidate;
        } else if (this.description.indexOf("$coach_physio") != -1) {
            candidate = bb_gamestate.g_player.m_coach[4];
            if (candidate == null) {
                return false;
            }
            dollarName = "$coach_physio";
            staff = candidate;
        } else if (this.description.indexOf("$coach_scout") != -1) {
            candidate = bb_gamestate.g_player.m_coach[3];
            if (candidate == null) {
                return false;
            }
            dollarName = "$coach_scout";
            staff = candidate;
        } else {
            // No coach placeholder to replace
            return true;
        }
        setPerson(staff, dollarName, "dilemma.btn_HyperlinkStaff");
        return true;
    }

    /**
     * For non-press types, the first PlayerTrait effect decides the outcome. It needs facility
     * index 9 to be at least 2, then a player aged 19 or over with a matching trait. A positive
     * amount needs p_GetTrait(true) == 0, a negative amount needs p_GetTraitType(false) < 0, and
     * an amount of zero never matches. Press types, and types with no PlayerTrait effect, fall
     * through to the happiness search.
     */
    public final boolean tryReplaceDollarsPlayerName() {
        boolean found = false;
        c_ArrayList10 squad = bb_gamestate.g_player.p_GetSquad(false);
        int size = squad.p_Size();
        if (this.type.compareTo(CTYPE_PRESS) != 0) {
            int effectCount = this.effects.p_Length2();
            int i = 0;
            while (true) {
                if (i >= effectCount) {
                    break;
                } else if (bb_std_lang.as(c_DilemmaEffect_PlayerTrait.class, this.effects.p_Get6(i)) != null) {
                    if (bb_gamestate.g_player.m_facilities[9] < 2) {
                        return false;
                    }
                    int remaining = size;
                    while (remaining > 0) {
                        // Draws an index between 0 and remaining-1, then removes that player so
                        // each one is tried at most once. With a squad of 3 the bounds are 0..2,
                        // then 0..1, then 0..0.
                        c_Person_Player candidate = squad.p_RemoveAt(bb_various.g_MyRand2(0, remaining - 1));
                        int nextRemaining = remaining - 1;
                        if (candidate.p_GetAge() >= 19) {
                            if (this.effects.p_Get6(i).m_amount > 0) {
                                if (candidate.p_GetTrait(true) == 0) {
                                    setPerson(candidate, "$playername", "dilemma.btn_HyperlinkPlayer");
                                    return true;
                                }
                            } else if (this.effects.p_Get6(i).m_amount < 0 && candidate.p_GetTraitType(false) < 0) {
                                setPerson(candidate, "$playername", "dilemma.btn_HyperlinkPlayer");
                                return true;
                            }
                        }
                        remaining = nextRemaining;
                    }
                    // Every squad member was tried and none matched, so the result is false
                    // without trying the happiness search.
                    return false;
                } else {
                    i++;
                }
            }
        }
        // Random sorting makes the chosen unhappy player vary from call to call. The first player
        // with happiness below 75 is linked, and if there is none the method returns false.
        c_Person_Player.m_RandomSort(squad, false);
        c_IDepEnumerator6 objectEnumerator = squad.p_ObjectEnumerator();
        while (true) {
            if (!objectEnumerator.p_HasNext()) {
                break;
            }
            c_Person_Player player = objectEnumerator.p_NextObject();
            if (player.p_GetHappiness() < 75.0f) {
                setPerson(player, "$playername", "dilemma.btn_HyperlinkPlayer");
                found = true;
                break;
            }
        }
        return found;
    }
}
