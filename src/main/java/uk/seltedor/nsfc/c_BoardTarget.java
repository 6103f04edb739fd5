/*
 * Keeps a shared list of board targets, each a goal with a numbered type, a required amount, a
 * progress count, a match deadline and a reward. NewList fills the static list through
 * CreateTarget, which draws a random type, rejects duplicates and clashing types, and sizes the
 * goal from the player's star level, board relation, fixtures, facilities, staff or cards.
 * CreateTarget returns null when the current game state cannot support the drawn type. Game events
 * reach the list through IncrementCompleted and MatchPlayed, IsComplete2 decides completion per
 * type, and GetString5 turns a target into localized text. List creation, announced completions
 * and forced states call UpdateTargets so the player's tweaks follow the current targets.
 */
package uk.seltedor.nsfc;

/**
 * One board target; the static m_glist holds the active set, and most static methods here act on
 * every entry in it.
 */
class c_BoardTarget {
    /**
     * Matches left before review; CreateTarget sets 5 and MatchPlayed lowers it on every target,
     * but MatchesRemaining and IsTimeForReview read only the first list entry's value.
     */
    int m_matchlimit = 0;
    /**
     * Target kind; CreateTarget, IncrementCompleted, IsComplete2, GetStringKey and GetString5 all
     * branch on this value, so a new kind needs a case in each.
     */
    int m_targettype = 0;
    /**
     * Progress: a running count for the threshold types, or a flag for the types that IsComplete2
     * tests with != 0.
     */
    int m_completed = 0;
    /**
     * Amount required; stays at 1 for the types that never set it. For type 8 it is the facility
     * level to reach.
     */
    int m_targetnum = 1;
    /**
     * Shared active list; NewList replaces it and every static method reads it, so targets persist
     * across calls until the next NewList.
     */
    static c_ArrayList16 m_glist;
    /**
     * Writes targettype, matchlimit, targetnum, oppid, compid, facility, completed and reward in
     * that order, each followed by '/' (char 47), then a closing '?' (char 63); reordering the
     * calls changes the written format. Always returns 0.
     */
    public final int p_GetWriteData(c_StringBuilder t_buf){
        t_buf.p_Append(this.m_targettype);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_matchlimit);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_targetnum);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_oppid);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_compid);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_facility);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_completed);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_reward);
        t_buf.p_AppendChar(47);
        t_buf.p_AppendChar(63);
        return 0;
    }
    /**
     * Competition id for type 7 targets; left at 0 otherwise.
     */
    int m_compid = 0;
    /**
     * Opposing club id for type 7 targets; left at 0 otherwise.
     */
    int m_oppid = 0;
    /**
     * Facility index for type 8, or coach slot for type 16, where -1 marks that no free slot was
     * found; GetString5 only substitutes $facility when it is zero or more.
     */
    int m_facility = 0;
    /**
     * Reward amount, truncated to int from the float base reward computed in CreateTarget.
     */
    int m_reward = 0;
    /**
     * Does no setup, so fields keep their declared defaults, including targetnum 1.
     */
    public final c_BoardTarget m_BoardTarget_new(){
        return this;
    }
    /**
     * Replaces the active list with t_n freshly generated targets; t_n of 0 or less leaves the new
     * list empty. Always returns 0.
     */
    public static int m_NewList(int t_n){
        bb_various.g_Applog("BoardTarget.NewList");
        // The list is replaced before generating, so CreateTarget's duplicate check only sees
        // targets added earlier in this same loop.
        c_BoardTarget.m_glist=(new c_ArrayList16()).m_ArrayList_new();
        for(int t_i=1;t_i<=t_n;t_i=t_i+1){
            c_BoardTarget t_boardtarget=null;
            // CreateTarget returns null when the drawn type cannot be set up for the current game
            // state, so this keeps drawing fresh random types until one succeeds.
            do{
                t_boardtarget=c_BoardTarget.m_CreateTarget(0);
            }while(!(t_boardtarget!=null));
            bb_various.g_Applog("Created Target:"+String.valueOf(t_boardtarget.m_targettype)+": "+t_boardtarget.p_GetString5(false));
            c_BoardTarget.m_glist.p_AddLast29(t_boardtarget);
        }
        bb_various.g_Applog("BoardTarget.NewList_DONE");
        // Refresh the player's tweaks once the whole new set is in place.
        c_BoardTarget.m_UpdateTargets();
        return 0;
    }
    /**
     * Builds a target of type t_typ, or of a random allowed type when t_typ is 0, and returns null
     * when that type's preconditions fail. Most types end at the shared last step, where reward
     * becomes base reward times targetnum; types 7, 8, 14 and 16 return early with their own
     * reward, and types without a case return with targetnum 1 and reward 0.
     */
    public static c_BoardTarget m_CreateTarget(int t_typ){
        float t_mult=c_TweakValueFloat.m_Get("EconomyBalance","BoardBaseReward").m_value;
        // Base reward scales with the club's average player value; an average of 1000 with a
        // multiplier of 0.5 gives 500.
        float t_base_rew=bb_gamestate.g_player.m_myclub.p_GetAveragePlayerValueByLeagueId()*t_mult;
        if(t_typ==0){
            // Reroll while the type is already in the list or clashes with one of types 4, 5 and 6
            boolean t_chk;
            do{
                t_typ=bb_various.g_MyRand(16);
                t_chk=false;
                // The list is null only when no list has been made yet; then the first draw is
                // always accepted.
                if(c_BoardTarget.m_glist!=null){
                    c_IDepEnumerator11 t_=c_BoardTarget.m_glist.p_ObjectEnumerator();
                    while(t_.p_HasNext()){
                        c_BoardTarget t_b=t_.p_NextObject();
                        if(t_b.m_targettype==t_typ){
                            t_chk=true;
                        }
                        if(t_b.m_targettype==4 && (t_typ==6 || t_typ==5)){
                            t_chk=true;
                        }
                        if(t_b.m_targettype==6 && (t_typ==4 || t_typ==5)){
                            t_chk=true;
                        }
                        if(t_b.m_targettype==5 && (t_typ==4 || t_typ==6)){
                            t_chk=true;
                        }
                    }
                }
            }while(t_chk);
        }
        c_BoardTarget t_bt=(new c_BoardTarget()).m_BoardTarget_new();
        t_bt.m_targettype=t_typ;
        // Every new target starts five matches from review.
        t_bt.m_matchlimit=5;
        int t_star_lvl=bb_gamestate.g_player.p_GetAdjustedStarLevel();
        if(t_typ==1){
            // Star level 3 gives 5; star level 9 would give 11 and is capped at 10.
            t_bt.m_targetnum=t_star_lvl+2;
            if(t_bt.m_targetnum>10){
                t_bt.m_targetnum=10;
            }
        }else{
            if(t_typ==2){
                t_bt.m_targetnum=t_star_lvl;
                // Above star level 2 a random amount replaces the star level.
                if(t_star_lvl>2){
                    t_bt.m_targetnum=bb_various.g_MyRand(2)+1;
                }
            }else{
                if(t_typ==3){
                    // Star level 1 gives 2; once star level plus one passes 3, a random amount
                    // replaces it.
                    t_bt.m_targetnum=t_star_lvl+1;
                    if(t_bt.m_targetnum>3){
                        t_bt.m_targetnum=bb_various.g_MyRand(3)+1;
                    }
                }else{
                    if(t_typ==4){
                        // Board relation is shifted by 5, cut into bands of 25 and clamped to
                        // 2..4: relation 60 gives 65/25 = 2.6, truncated to 2, and relation 95
                        // gives 4.
                        float t_rel=bb_gamestate.g_player.m_relation_Board+5.0f;
                        int t_val=(int)(t_rel/25.0f);
                        t_val=bb_math2.g_Clamp(t_val,2,4);
                        t_bt.m_targetnum=t_val;
                    }else{
                        if(t_typ==5){
                            // Same scheme with bands of 20 and range 2..5: relation 60 gives 65/20
                            // = 3.25, truncated to 3.
                            float t_rel2=bb_gamestate.g_player.m_relation_Board+5.0f;
                            int t_val2=(int)(t_rel2/20.0f);
                            t_val2=bb_math2.g_Clamp(t_val2,2,5);
                            t_bt.m_targetnum=t_val2;
                        }else{
                            if(t_typ==6){
                                t_bt.m_targetnum=t_star_lvl+1;
                                if(t_bt.m_targetnum>2){
                                    t_bt.m_targetnum=bb_various.g_MyRand(2)+1;
                                }
                                // Amounts above 2 are cut to 2 when the club sits below the top
                                // third of its division; with 18 teams the limit is 18/3 = 6, so a
                                // club in position 10 gets 2.
                                if(t_bt.m_targetnum>2 && bb_gamestate.g_player.m_myclub.p_GetActualLeague(false).p_GetTeamPosition(bb_gamestate.g_player.m_myclub.m_id)>bb_gamestate.g_player.m_myclub.p_GetActualLeague(false).p_CountTeamsInDivision()/3){
                                    t_bt.m_targetnum=2;
                                }
                            }else{
                                if(t_typ==7){
                                    // Type 7 pays three times the base and sets reward here
                                    // because it returns before the shared reward step.
                                    t_base_rew=t_base_rew*3.0f;
                                    t_bt.m_reward=(int)(t_base_rew);
                                    c_List33 t_f_list=(new c_List33()).m_List_new();
                                    // Collect up to four unplayed fixtures (result 0): t_count
                                    // starts at 1 and the loop breaks once it exceeds 4, which is
                                    // right after the fourth fixture is added.
                                    c_IDepEnumerator9 t_2=bb_gamestate.g_player.m_myclub.p_GetFixtureList(-1,0).p_ObjectEnumerator();
                                    int t_count=1;
                                    while(t_2.p_HasNext()){
                                        c_TFixture t_f2=t_2.p_NextObject();
                                        if(t_f2.m_result!=0){
                                            continue;
                                        }
                                        t_f_list.p_AddLast22(t_f2);
                                        t_count+=1;
                                        if(t_count>4){
                                            break;
                                        }
                                    }
                                    c_Enumerator17 t_3=t_f_list.p_ObjectEnumerator();
                                    while(t_3.p_HasNext()){
                                        c_TFixture t_f3=t_3.p_NextObject();
                                        // A single-leg cup tie whose fixtures are all populated
                                        // takes priority over the league search; the opponent is
                                        // whichever side is not the player's club.
                                        c_TCompetition t_comp=c_TCompetition.m_SelectById(t_f3.m_compid);
                                        if(t_comp.p_IsCup(false)){
                                            if(t_comp.allFixturesPopulated()!=0 && t_comp.legs==1){
                                                t_bt.m_compid=t_comp.id;
                                                t_bt.m_oppid=t_f3.p_GetHomeTeamId(null);
                                                if(t_bt.m_oppid==bb_gamestate.g_player.m_myclub.m_id){
                                                    t_bt.m_oppid=t_f3.p_GetAwayTeamId(null);
                                                }
                                                return t_bt;
                                            }
                                        }
                                    }
                                    // Without such a cup tie, a league opponent is only chosen
                                    // after the club has played at least five fixtures.
                                    if(bb_gamestate.g_player.m_myclub.p_CountFixturesPlayed()<5){
                                        return null;
                                    }
                                    int t_my_pos=c_TCompetition.m_SelectById(bb_gamestate.g_player.m_myclub.m_leagueid).p_GetTeamPosition(bb_gamestate.g_player.m_myclub.m_id);
                                    int t_inc=0;
                                    // 99 marks that no opponent is chosen yet and counts as a
                                    // position below the club.
                                    int t_inc2=99;
                                    c_TClub t_oppteam=null;
                                    c_Enumerator17 t_4=t_f_list.p_ObjectEnumerator();
                                    while(t_4.p_HasNext()){
                                        c_TFixture t_f4=t_4.p_NextObject();
                                        if(t_f4.m_compid==bb_gamestate.g_player.m_myclub.m_leagueid){
                                            c_TCompetition t_comp2=c_TCompetition.m_SelectById(t_f4.m_compid);
                                            int t_teamid=t_f4.p_GetAwayTeamId(null);
                                            if(t_teamid==bb_gamestate.g_player.m_myclub.m_id){
                                                t_teamid=t_f4.p_GetHomeTeamId(null);
                                            }
                                            t_inc=t_comp2.p_GetTeamPosition(t_teamid);
                                            // Prefers the nearest team placed above the club,
                                            // otherwise the nearest below: a team above replaces
                                            // the choice when the choice is below or this team is
                                            // closer, while a team below only replaces a choice
                                            // that is also below and further away. Position 8 with
                                            // opponents at 12, 5 and 7 picks 12, then 5, then 7.
                                            if((t_inc<t_my_pos && (t_inc>t_inc2 || t_inc2>t_my_pos)) || (t_inc>t_my_pos && t_inc<t_inc2)){
                                                t_inc2=t_inc;
                                                t_oppteam=c_TClub.m_SelectById(t_teamid,false);
                                            }
                                        }
                                    }
                                    // Null when none of the collected fixtures is in the club's
                                    // league.
                                    if(t_oppteam!=null){
                                        t_bt.m_compid=bb_gamestate.g_player.m_myclub.m_leagueid;
                                        t_bt.m_oppid=t_oppteam.m_id;
                                        return t_bt;
                                    }else{
                                        return null;
                                    }
                                }else{
                                    if(t_typ==8){
                                        // Type 8 also pays triple and sets reward here because it
                                        // returns before the shared step.
                                        t_base_rew=t_base_rew*3.0f;
                                        t_bt.m_reward=(int)(t_base_rew);
                                        // The first missing facility among indices 6 to 11 becomes
                                        // a level-1 build goal.
                                        for(int t_i2=6;t_i2<=11;t_i2=t_i2+1){
                                            if(bb_gamestate.g_player.m_facilities[t_i2]<1){
                                                t_bt.m_facility=t_i2;
                                                t_bt.m_targetnum=1;
                                                return t_bt;
                                            }
                                        }
                                        // With all of those present and more than 10000 in the
                                        // bank, a random roll picks a facility: a roll of 5 gives
                                        // no target, indices below 6 need level 1, the rest need
                                        // level 2, and a facility already at that level gives
                                        // null.
                                        if(bb_gamestate.g_player.m_bank>10000){
                                            int t_roll=bb_various.g_MyRand2(0,11);
                                            if(t_roll==5){
                                                return null;
                                            }
                                            if(t_roll<6){
                                                if(bb_gamestate.g_player.m_facilities[t_roll]<1){
                                                    t_bt.m_facility=t_roll;
                                                    t_bt.m_targetnum=1;
                                                    return t_bt;
                                                }
                                            }else{
                                                if(bb_gamestate.g_player.m_facilities[t_roll]<2){
                                                    t_bt.m_facility=t_roll;
                                                    t_bt.m_targetnum=2;
                                                    return t_bt;
                                                }
                                            }
                                        }
                                        return null;
                                    }else{
                                        if(t_typ==16){
                                            // Type 16 pays the base reward once, not scaled by
                                            // targetnum, since it returns before the shared step.
                                            t_bt.m_reward=(int)(t_base_rew);
                                            t_bt.m_facility=-1;
                                            // Finds the first empty coach slot among 0 to 4;
                                            // facility stays -1 when every slot is filled.
                                            for(int t_i3=0;t_i3<5;t_i3=t_i3+1){
                                                if(bb_gamestate.g_player.m_coach[t_i3]==null){
                                                    t_bt.m_facility=t_i3;
                                                    t_bt.m_targetnum=1;
                                                    bb_std_lang.print("BOARDTARGET_FILLCOACHPOS");
                                                    bb_std_lang.print("targetnum = "+String.valueOf(t_bt.m_targetnum));
                                                    break;
                                                }
                                            }
                                            if(t_bt.m_facility==-1){
                                                return null;
                                            }else{
                                                // Each slot needs a facility present: slot 0 needs
                                                // facility 6, slot 1 facility 7, slot 2 facility 8,
                                                // slot 4 facility 9 and slot 3 facility 11; slot 3
                                                // passes when facility 11 is nonzero.
                                                if(t_bt.m_facility==0){
                                                    if(bb_gamestate.g_player.m_facilities[6]==0){
                                                        return null;
                                                    }
                                                }else{
                                                    if(t_bt.m_facility==1){
                                                        if(bb_gamestate.g_player.m_facilities[7]==0){
                                                            return null;
                                                        }
                                                    }else{
                                                        if(t_bt.m_facility==2){
                                                            if(bb_gamestate.g_player.m_facilities[8]==0){
                                                                return null;
                                                            }
                                                        }else{
                                                            if(t_bt.m_facility==4){
                                                                if(bb_gamestate.g_player.m_facilities[9]==0){
                                                                    return null;
                                                                }
                                                            }else{
                                                                if(t_bt.m_facility==3){
                                                                    if(bb_gamestate.g_player.m_facilities[11]==0){
                                                                        return null;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reload the hire lists so the cost check below reads
                                            // current candidates.
                                            c_TScreen_StaffHireList.m_RefreshAvailableStaff(false);
                                            // Null when the value of the last candidate in the
                                            // slot's hire list is above the player's bank.
                                            int t_2=t_bt.m_facility;
                                            // Staff list matching the free coach position
                                            if((t_2==0 ? c_TScreen_StaffHireList.m_list_skillcoaches
                                                    : t_2==1 ? c_TScreen_StaffHireList.m_list_fitnesscoaches
                                                    : t_2==2 ? c_TScreen_StaffHireList.m_list_youthcoaches
                                                    : t_2==4 ? c_TScreen_StaffHireList.m_list_physios
                                                    : t_2==3 ? c_TScreen_StaffHireList.m_list_scouts : null)
                                                    .p_GetLast().p_GetValue()>bb_gamestate.g_player.m_bank){
                                                return null;
                                            }
                                            return t_bt;
                                        }else{
                                            if(t_typ==9){
                                                // Types 9 and 10 need the player to hold at least
                                                // one manager card of the given number; the reward
                                                // set here is recomputed by the shared step as base
                                                // times targetnum, which stays 1, so it comes out
                                                // the same.
                                                if(bb_gamestate.g_player.p_CountManagerCards(103)==0){
                                                    return null;
                                                }
                                                t_bt.m_reward=(int)t_base_rew;
                                            }else{
                                                if(t_typ==10){
                                                    if(bb_gamestate.g_player.p_CountManagerCards(101)==0){
                                                        return null;
                                                    }
                                                    t_bt.m_reward=(int)t_base_rew;
                                                }else{
                                                    if(t_typ==11){
                                                        // Type 11 is only offered while facility 6 is
                                                        // absent; type 12 below does the same with facility
                                                        // 7.
                                                        boolean t_failed=bb_gamestate.g_player.m_facilities[6]!=0;
                                                        if(t_failed){
                                                            return null;
                                                        }
                                                        // Star level divided by 3 and clamped to 1..3: star
                                                        // 7 gives 2, star 2 gives 0 raised to 1, and star 12
                                                        // gives 4 cut to 3.
                                                        t_bt.m_targetnum=t_star_lvl/3;
                                                        if(t_bt.m_targetnum<1){
                                                            t_bt.m_targetnum=1;
                                                        }
                                                        if(t_bt.m_targetnum>3){
                                                            t_bt.m_targetnum=3;
                                                        }
                                                    }else{
                                                        if(t_typ==12){
                                                            boolean t_failed2=bb_gamestate.g_player.m_facilities[7]!=0;
                                                            if(t_failed2){
                                                                return null;
                                                            }
                                                            t_bt.m_targetnum=t_star_lvl/3;
                                                            if(t_bt.m_targetnum<1){
                                                                t_bt.m_targetnum=1;
                                                            }
                                                            if(t_bt.m_targetnum>3){
                                                                t_bt.m_targetnum=3;
                                                            }
                                                        }else{
                                                            if(t_typ==13){
                                                                c_ArrayList14 t_mglist=bb_gamestate.g_player.m_myclub.p_GetFixtureList(-1,0);
                                                                int t_mlist_size=t_mglist.p_Size();
                                                                // Counts league fixtures within the next five
                                                                // fixtures, starting at the player's next fixture
                                                                // and stopping at the end of the list.
                                                                int t_thisf_index=t_mglist.p_IndexOf3(bb_gamestate.g_player.p_GetNextFixture());
                                                                int t_league_id=bb_gamestate.g_player.m_myclub.p_GetActualLeague(false).id;
                                                                int t_matches=0;
                                                                int t_i4=t_thisf_index;
                                                                while(t_i4<t_thisf_index+5 && t_i4<t_mlist_size){
                                                                    if(t_mglist.p_Get6(t_i4).m_compid==t_league_id){
                                                                        t_matches+=1;
                                                                    }
                                                                    t_i4=t_i4+1;
                                                                }
                                                                // No league match in that window means no target.
                                                                if(t_matches==0){
                                                                    return null;
                                                                }
                                                                // Amount is random between two bounds built from the
                                                                // league match count m: max(m-2,0)+3 and
                                                                // max(1,m-2)*3, passed smaller first. m=5 gives 6
                                                                // and 9; m=3 gives 4 and 3, so the swapped call
                                                                // draws from 3..4; m=1 gives 3 and 3.
                                                                int t_base=t_matches-2;
                                                                int t_i5=bb_math2.g_Max(t_base,0)*1+3;
                                                                int t_j=bb_math2.g_Max(1,t_base)*3;
                                                                if(t_i5>t_j){
                                                                    t_bt.m_targetnum=bb_various.g_MyRand2(t_j,t_i5);
                                                                }else{
                                                                    t_bt.m_targetnum=bb_various.g_MyRand2(t_i5,t_j);
                                                                }
                                                                // Halving the base means the shared step pays half
                                                                // the base per unit of targetnum.
                                                                t_base_rew=t_base_rew*0.5f;
                                                            }else{
                                                                if(t_typ==14){
                                                                    // Type 14 is a single-step goal paid the flat base
                                                                    // reward.
                                                                    t_bt.m_targetnum=1;
                                                                    t_bt.m_reward=(int)(t_base_rew);
                                                                    return t_bt;
                                                                }else{
                                                                    if(t_typ==15){
                                                                        // Type 15 needs facility 11 built, a coach in slot 3
                                                                        // and that slot's coaching off cooldown; each later
                                                                        // check runs only when the earlier ones passed.
                                                                        boolean t_failed3=bb_gamestate.g_player.m_facilities[11]<=0;
                                                                        if(!t_failed3){
                                                                            t_failed3=bb_gamestate.g_player.m_coach[3]==null;
                                                                        }
                                                                        if(!t_failed3){
                                                                            t_failed3=bb_gamestate.g_player.m_coachingCooldowns[3].p_IsOnCooldown();
                                                                        }
                                                                        if(t_failed3){
                                                                            return null;
                                                                        }
                                                                        t_bt.m_targetnum=1;
                                                                    }else{
                                                                        // Any type without a case returns here with
                                                                        // targetnum 1 and reward 0.
                                                                        return t_bt;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared reward step: base times amount, truncated; base 500 with targetnum 4 gives 2000.
        t_bt.m_reward=(int)(t_base_rew*(float)t_bt.m_targetnum);
        return t_bt;
    }
    /**
     * Reads only the first target's matchlimit; in a list made by NewList every target starts at 5
     * and MatchPlayed lowers them together, so one value stands for all. Returns 0 when there is
     * no list or it is empty.
     */
    public static int m_MatchesRemaining(){
        if(c_BoardTarget.m_glist!=null && !c_BoardTarget.m_glist.p_IsEmpty()){
            c_IDepEnumerator11 t_=c_BoardTarget.m_glist.p_ObjectEnumerator();
            if(t_.p_HasNext()){
                c_BoardTarget t_a=t_.p_NextObject();
                return t_a.m_matchlimit;
            }
        }
        return 0;
    }
    /**
     * Number of targets in the current list that are complete.
     */
    public static int m_CountCompleted(){
        int t_n=0;
        // A null list counts as zero completed.
        if(c_BoardTarget.m_glist!=null){
            c_IDepEnumerator11 t_=c_BoardTarget.m_glist.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_BoardTarget t_a=t_.p_NextObject();
                if(t_a.p_IsComplete2()){
                    t_n+=1;
                }
            }
        }
        return t_n;
    }
    /**
     * Review is due when the first target's matchlimit is exactly zero; with no list or an empty
     * list it is never due.
     */
    public static boolean m_IsTimeForReview(){
        if(c_BoardTarget.m_glist!=null && !c_BoardTarget.m_glist.p_IsEmpty()){
            c_IDepEnumerator11 t_=c_BoardTarget.m_glist.p_ObjectEnumerator();
            if(t_.p_HasNext()){
                c_BoardTarget t_a=t_.p_NextObject();
                if(t_a.m_matchlimit==0){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Applies one game event of type t_typ to every target of that type. t_checknum and
     * t_checknum2 mean different things per type: an amount to add (1, 13), a value to reach (3),
     * competition and opponent ids (7), facility and level (8), or a coach slot (16); the other
     * types just add 1. A notice and UpdateTargets follow only when the target is complete
     * afterwards and either was not complete before or t_forcenotify is set. Returns 0.
     */
    public static int m_IncrementCompleted(int t_typ,int t_checknum,int t_checknum2,boolean t_forcenotify){
        if(c_BoardTarget.m_glist==null || c_BoardTarget.m_glist.p_IsEmpty()){
            return 0;
        }
        bb_std_lang.print("INCREMENT>"+String.valueOf(t_typ));
        c_IDepEnumerator11 t_=c_BoardTarget.m_glist.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_BoardTarget t_a=t_.p_NextObject();
            if(t_a.m_targettype==t_typ){
                boolean t_do_notify=true;
                // Completion is sampled before the update, so a target that was already complete
                // does not announce again unless forced.
                if(t_a.p_IsComplete2() && !t_forcenotify){
                    t_do_notify=false;
                }
                if(t_typ==1){
                    t_a.m_completed=t_a.m_completed+t_checknum;
                }else{
                    if(t_typ==2){
                        t_a.m_completed+=1;
                    }else{
                        if(t_typ==3){
                            // Type 3 is pass or fail: one event whose value meets targetnum marks
                            // it done.
                            if(t_checknum>=t_a.m_targetnum){
                                t_a.m_completed=1;
                            }
                        }else{
                            if(t_typ==4){
                                t_a.m_completed+=1;
                            }else{
                                if(t_typ==5){
                                    t_a.m_completed+=1;
                                }else{
                                    if(t_typ==6){
                                        t_a.m_completed+=1;
                                    }else{
                                        if(t_typ==7){
                                            // Type 7 only counts the specific competition and
                                            // opponent fixed at creation.
                                            if(t_checknum==t_a.m_compid && t_checknum2==t_a.m_oppid){
                                                t_a.m_completed=1;
                                            }
                                        }else{
                                            if(t_typ==8){
                                                // Type 8 only counts when both the facility and the
                                                // reached level match.
                                                if(t_checknum==t_a.m_facility && t_checknum2==t_a.m_targetnum){
                                                    t_a.m_completed=1;
                                                }
                                            }else{
                                                if(t_typ==9){
                                                    t_a.m_completed+=1;
                                                }else{
                                                    if(t_typ==10){
                                                        t_a.m_completed+=1;
                                                    }else{
                                                        if(t_typ==13){
                                                            t_a.m_completed=t_a.m_completed+t_checknum;
                                                        }else{
                                                            if(t_typ==11){
                                                                t_a.m_completed+=1;
                                                            }else{
                                                                if(t_typ==12){
                                                                    t_a.m_completed+=1;
                                                                }else{
                                                                    if(t_typ==14){
                                                                        t_a.m_completed+=1;
                                                                    }else{
                                                                        if(t_typ==15){
                                                                            t_a.m_completed+=1;
                                                                        }else{
                                                                            // Type 16 completes only when the coach slot filled
                                                                            // is the one the target asked for.
                                                                            if(t_typ==16 && t_checknum==t_a.m_facility){
                                                                                t_a.m_completed=1;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Announce the completion with the target's text and refresh the tweaks.
                if(t_do_notify && t_a.p_IsComplete2()){
                    c_QuickBoardTargetMessage t_qb=(new c_QuickBoardTargetMessage()).m_QuickBoardTargetMessage_new(t_a.p_GetString5(false));
                    c_TQuickMessage.m_Enqueue(t_qb,2500);
                    c_BoardTarget.m_UpdateTargets();
                }
            }
        }
        return 0;
    }
    /**
     * Clears the progress of every unfinished type-6 target; finished ones keep their count, so
     * completion is not undone. Returns 0.
     */
    public static int m_ResetConsecutiveWins(){
        if(c_BoardTarget.m_glist!=null && !c_BoardTarget.m_glist.p_IsEmpty()){
            c_IDepEnumerator11 t_=c_BoardTarget.m_glist.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_BoardTarget t_a=t_.p_NextObject();
                if(t_a.m_targettype==6){
                    if(!t_a.p_IsComplete2()){
                        t_a.m_completed=0;
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Counts one match off every target's deadline; no lower bound applies, and IsTimeForReview
     * only reacts to exactly zero. Returns 0.
     */
    public static int m_MatchPlayed(){
        if(c_BoardTarget.m_glist!=null && !c_BoardTarget.m_glist.p_IsEmpty()){
            c_IDepEnumerator11 t_=c_BoardTarget.m_glist.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_BoardTarget t_a=t_.p_NextObject();
                t_a.m_matchlimit-=1;
            }
        }
        return 0;
    }
    /**
     * Types 1, 2, 4, 5, 6, 11, 12, 13 and 15 are done once completed reaches targetnum; types 3,
     * 7, 8, 9, 10, 14 and 16 are done once completed is nonzero; any other type is never complete.
     */
    public final boolean p_IsComplete2(){
        if(this.m_targettype==1){
            if(this.m_completed>=this.m_targetnum){
                return true;
            }
        }else{
            if(this.m_targettype==2){
                if(this.m_completed>=this.m_targetnum){
                    return true;
                }
            }else{
                if(this.m_targettype==3){
                    if(this.m_completed!=0){
                        return true;
                    }
                }else{
                    if(this.m_targettype==4){
                        if(this.m_completed>=this.m_targetnum){
                            return true;
                        }
                    }else{
                        if(this.m_targettype==5){
                            if(this.m_completed>=this.m_targetnum){
                                return true;
                            }
                        }else{
                            if(this.m_targettype==13){
                                if(this.m_completed>=this.m_targetnum){
                                    return true;
                                }
                            }else{
                                if(this.m_targettype==6){
                                    if(this.m_completed>=this.m_targetnum){
                                        return true;
                                    }
                                }else{
                                    if(this.m_targettype==7){
                                        if(this.m_completed!=0){
                                            return true;
                                        }
                                    }else{
                                        if(this.m_targettype==8){
                                            if(this.m_completed!=0){
                                                return true;
                                            }
                                        }else{
                                            if(this.m_targettype==9){
                                                if(this.m_completed!=0){
                                                    return true;
                                                }
                                            }else{
                                                if(this.m_targettype==10){
                                                    if(this.m_completed!=0){
                                                        return true;
                                                    }
                                                }else{
                                                    if(this.m_targettype==11){
                                                        if(this.m_completed>=this.m_targetnum){
                                                            return true;
                                                        }
                                                    }else{
                                                        if(this.m_targettype==12){
                                                            if(this.m_completed>=this.m_targetnum){
                                                                return true;
                                                            }
                                                        }else{
                                                            if(this.m_targettype==14){
                                                                if(this.m_completed!=0){
                                                                    return true;
                                                                }
                                                            }else{
                                                                if(this.m_targettype==15){
                                                                    if(this.m_completed>=this.m_targetnum){
                                                                        return true;
                                                                    }
                                                                }else{
                                                                    if(this.m_targettype==16){
                                                                        if(this.m_completed!=0){
                                                                            return true;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * Localization key "BOARDTARGET_" plus the type, with a "b" suffix for types 2, 4, 5, 11 and
     * 12 when the amount is 1; type 11 with targetnum 1 gives "BOARDTARGET_11b".
     */
    public final String p_GetStringKey(){
        String t_s="BOARDTARGET_"+String.valueOf(this.m_targettype);
        if(this.m_targettype==2){
            if(this.m_targetnum==1){
                t_s="BOARDTARGET_"+String.valueOf(this.m_targettype)+"b";
            }
        }else{
            if(this.m_targettype==4){
                if(this.m_targetnum==1){
                    t_s="BOARDTARGET_"+String.valueOf(this.m_targettype)+"b";
                }
            }else{
                if(this.m_targettype==5){
                    if(this.m_targetnum==1){
                        t_s="BOARDTARGET_"+String.valueOf(this.m_targettype)+"b";
                    }
                }else{
                    if(this.m_targettype==11){
                        if(this.m_targetnum==1){
                            t_s="BOARDTARGET_"+String.valueOf(this.m_targettype)+"b";
                        }
                    }else{
                        if(this.m_targettype==12){
                            if(this.m_targetnum==1){
                                t_s="BOARDTARGET_"+String.valueOf(this.m_targettype)+"b";
                            }
                        }
                    }
                }
            }
        }
        return t_s;
    }
    /**
     * Fills the localized template: $num with targetnum, $opp and $comp with the tla of the stored
     * club and competition, $facility and $stafftype from facility, and $pos with the localized
     * "position_" text for targetnum. With t_progress true, types 1 to 16 return only the
     * completed count instead, such as "2".
     */
    public final String p_GetString5(boolean t_progress){
        String t_s=bb_class_locale.g_LText(this.p_GetStringKey(),false,bb_class_locale.g_LLCODE_NONE);
        t_s=bb_std_lang.replace(t_s,"$num",c_TextLTR.m_LTR2(this.m_targetnum));
        // Zero opponent and competition ids are left unreplaced.
        if(this.m_oppid>0){
            c_TClub t_opp=c_TClub.m_SelectById(this.m_oppid,false);
            if(t_opp!=null){
                t_s=bb_std_lang.replace(t_s,"$opp",c_TextLTR.m_LTR(t_opp.m_tla));
            }
        }
        if(this.m_compid>0){
            c_TCompetition t_comp=c_TCompetition.m_SelectById(this.m_compid);
            if(t_comp!=null){
                t_s=bb_std_lang.replace(t_s,"$comp",c_TextLTR.m_LTR(t_comp.m_tla));
            }
        }
        if(this.m_facility>=0){
            t_s=bb_std_lang.replace(t_s,"$facility",bb_various.g_GetStringFacility(this.m_facility,false));
        }
        t_s=bb_std_lang.replace(t_s,"$pos",bb_class_locale.g_LText("position_"+String.valueOf(this.m_targetnum),false,bb_class_locale.g_LLCODE_NONE));
        t_s=bb_std_lang.replace(t_s,"$stafftype",c_Person.m_GetStringStaffType(this.m_facility,false,bb_class_locale.g_LLCODE_NONE));
        if(t_progress){
            // Covers every type CreateTarget handles; any other type keeps the description text.
            boolean t_chk=this.m_targettype==1 || this.m_targettype==2 || this.m_targettype==3 || this.m_targettype==4 || this.m_targettype==5 || this.m_targettype==6 || this.m_targettype==7 || this.m_targettype==8 || this.m_targettype==9 || this.m_targettype==10 || this.m_targettype==11 || this.m_targettype==12 || this.m_targettype==13 || this.m_targettype==14 || this.m_targettype==15 || this.m_targettype==16;
            if(t_chk){
                t_s=String.valueOf(this.m_completed);
            }
        }
        return t_s;
    }
    /**
     * Type 3 completion is a single flag, so its tweak amount is 1 whatever targetnum holds.
     */
    public final int p_GetTargetNumForTweak(){
        if(this.m_targettype==3){
            return 1;
        }else{
            return this.m_targetnum;
        }
    }
    /**
     * Forces the first three targets to t_state and zeroes their matchlimit so review becomes due,
     * then opens the review screen; the list must hold at least three targets.
     */
    public static int m_ForceAll(String t_state){
        for(int t_i=0;t_i<3;t_i=t_i+1){
            c_BoardTarget.m_ForceState(t_i,t_state);
            c_BoardTarget.m_glist.p_Get6(t_i).m_matchlimit=0;
        }
        TScreen_BoardTargets.setUpScreen("MSGINSTANT_BOARD_BOARDTARGET_REVIEW",bb_empty.g_emptyString);
        return 0;
    }
    /**
     * "undone" clears progress; "done" sets progress one short of targetnum and runs a forced
     * IncrementCompleted of 1, which also reaches any other target of that type; "claimed" and any
     * other string change nothing. UpdateTargets runs in every case.
     */
    public static int m_ForceState(int t_index,String t_state){
        bb_std_lang.print("INDEX>"+String.valueOf(t_index)+", STATE>"+t_state);
        c_BoardTarget t_bt=c_BoardTarget.m_glist.p_Get6(t_index);
        if(t_state.compareTo("undone")==0){
            t_bt.m_completed=0;
        }else{
            if(t_state.compareTo("done")==0){
                // Type 1 with targetnum 5 goes to 4 and the increment brings it to 5. For types
                // that need matching ids (7, 8, 16) the increment may change nothing; if progress
                // is then still 0 the fallback sets 1, which their nonzero test counts as done.
                t_bt.m_completed=t_bt.m_targetnum-1;
                c_BoardTarget.m_IncrementCompleted(t_bt.m_targettype,1,0,true);
                if(t_bt.m_completed==0){
                    t_bt.m_completed=1;
                }
            }else{
                if(t_state.compareTo("claimed")==0){
                }
            }
        }
        c_BoardTarget.m_UpdateTargets();
        return 0;
    }
    /**
     * Pushes the current target set into the player's tweaks; called after list creation,
     * announced completions and forced states.
     */
    public static int m_UpdateTargets(){
        bb_gamestate.g_player.m_tweaks.p_UpdateBoardTargetTweaks();
        return 0;
    }
    /**
     * True when the current list holds a target of type t_typ that is not complete yet.
     */
    public static boolean m_CheckTargetTypeRemains(int t_typ){
        // A null list counts as no target of that type remaining.
        if(c_BoardTarget.m_glist!=null){
            c_IDepEnumerator11 t_=c_BoardTarget.m_glist.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_BoardTarget t_a=t_.p_NextObject();
                if(t_a.m_targettype==t_typ && !t_a.p_IsComplete2()){
                    return true;
                }
            }
        }
        return false;
    }
}
