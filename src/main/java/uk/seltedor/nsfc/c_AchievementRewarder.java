/*
 * Grants an achievement's reward by its type name and starts the matching on-screen effect from
 * the claiming element's position. Money and star-rating rewards write an emitter start point,
 * target and amount into shared tweak values, set the emitter state to 1, and then apply the
 * change to the player. Card rewards create cards one at a time and pass each one to the
 * achievements screen to animate. The single instance is created lazily and reached through
 * m_GetInstance.
 */
package uk.seltedor.nsfc;

class c_AchievementRewarder {
    static c_AchievementRewarder m__Instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * method is not synchronized.
     */
    public static c_AchievementRewarder m_GetInstance(){
        if (c_AchievementRewarder.m__Instance==null) {
            c_AchievementRewarder.m__Instance=new c_AchievementRewarder().m_AchievementRewarder_new();
        }
        return c_AchievementRewarder.m__Instance;
    }

    public final c_AchievementRewarder m_AchievementRewarder_new(){
        return this;
    }

    /**
     * Returns true when the type is known and the whole amount was granted, and false for an
     * unknown type or when a card can't be created. Type names must match exactly, because
     * compareTo is case-sensitive. A card loop that fails partway returns false but keeps the
     * cards it already spawned: amount 3 failing on the third card leaves two animated cards.
     */
    public final boolean p_GiveReward(int t_caller_id,int t_caller_gelX,int t_caller_gelY,String t_reward_type,int t_reward_amount){
        int t_i=0;
        if(t_reward_type.compareTo("Reward_Bux")==0){
            bb_generated.g_tMoney_BuxEmitterX.m_value=(float)t_caller_gelX;
            bb_generated.g_tMoney_BuxEmitterY.m_value=(float)t_caller_gelY;
            // Money flies to a point 225 units left of the right edge and 25 below the top edge,
            // so a 1280-wide display gives a target x of 1055.
            bb_generated.g_tMoney_BuxTargetX.m_value=c_VirtualDisplay.m_Display.m_device_ss_Width-225.0f;
            bb_generated.g_tMoney_BuxTargetY.m_value=c_VirtualDisplay.m_Display.m_device_ss_TopEdge+25.0f;
            bb_generated.g_tMoney_BuxIncrease.m_value=(float)t_reward_amount;
            bb_generated.g_tMoney_BuxEmitterState.m_value=1.0f;
            bb_gamestate.g_player.p_UpdateBank(t_reward_amount,"AchievementEarned",true,true);
            return true;
        }
        if(t_reward_type.compareTo("Reward_Skill_Card")==0){
            t_i=0;
            while(t_i<t_reward_amount){
                // Skill-card rewards draw only manager cards and have no staff-card fallback, so a
                // null here ends the grant.
                c_Card t_c=bb_gamestate.g_player.p_CreateRandomManagerCard(false,true);
                if(t_c==null){
                    return false;
                }
                // Each card's slot id joins the caller id and the loop index, so caller 7 with
                // amount 2 gives AchievementClaim70 and AchievementClaim71.
                ManagerScreen.achievements.p_SpawnAnimatedCard((float)t_caller_gelX,(float)t_caller_gelY,c_VirtualDisplay.m_Display.m_device_ss_Width-315.0f,100.0f,"AchievementClaim"+String.valueOf(t_caller_id)+String.valueOf(t_i),t_c);
                t_i+=1;
            }
            return true;
        }
        if(t_reward_type.compareTo("Reward_Manager_Card")==0){
            t_i=0;
            while(t_i<t_reward_amount){
                c_Card t_c2=bb_gamestate.g_player.p_CreateRandomManagerCard(false,true);
                if(t_c2==null){
                    // Falls back to a staff boost card when no manager card can be made, and
                    // returns false only when both fail.
                    t_c2=bb_gamestate.g_player.p_CreateRandomStaffBoostCard(false,true);
                    if(t_c2==null){
                        return false;
                    }
                }
                ManagerScreen.achievements.p_SpawnAnimatedCard((float)t_caller_gelX,(float)t_caller_gelY,c_VirtualDisplay.m_Display.m_device_ss_Width-315.0f,100.0f,"AchievementClaim"+String.valueOf(t_caller_id)+String.valueOf(t_i),t_c2);
                t_i+=1;
            }
            return true;
        }
        if(t_reward_type.compareTo("Reward_Staff_Card")==0){
            t_i=0;
            while(t_i<t_reward_amount){
                c_Card t_c3=bb_gamestate.g_player.p_CreateRandomStaffBoostCard(false,true);
                if(t_c3==null){
                    // The mirror of the manager case: a manager card is tried only when no staff
                    // boost card is available.
                    t_c3=bb_gamestate.g_player.p_CreateRandomManagerCard(false,true);
                    if(t_c3==null){
                        return false;
                    }
                }
                ManagerScreen.achievements.p_SpawnAnimatedCard((float)t_caller_gelX,(float)t_caller_gelY,c_VirtualDisplay.m_Display.m_device_ss_Width-315.0f,100.0f,"AchievementClaim"+String.valueOf(t_caller_id)+String.valueOf(t_i),t_c3);
                t_i+=1;
            }
            return true;
        }
        // Uses the same emitter pattern as money. The star-rating tweaks are updated only after
        // the player's rating itself has changed.
        if(t_reward_type.compareTo("Reward_Star_Rating")==0){
            bb_generated.g_tStarRating_SparklesEmitterX.m_value=(float)t_caller_gelX;
            bb_generated.g_tStarRating_SparklesEmitterY.m_value=(float)t_caller_gelY;
            float t_increase=(float)t_reward_amount;
            bb_generated.g_tStarRating_StarRatingIncrease.m_value=t_increase;
            bb_generated.g_tStarRating_SparklesEmitterState.m_value=1.0f;
            bb_gamestate.g_player.p_UpdateStarRating(t_increase);
            bb_gamestate.g_player.m_tweaks.p_UpdateStarRatingTweaks();
            return true;
        }
        // For an unknown type nothing is granted and no effect is started.
        return false;
    }
}
