/*
 * Builds and maintains the scrolling achievements list. p_SetUp4 binds the list, row template,
 * card hook and progress text from a shell, then fills the list with one cloned row for each
 * active achievement. Rows are laid out two per column. Their gadgets are kept in m__Row_Gadgets,
 * so p_UpdateAchievement can later find a row by its Achievement<ID> ref and refresh it in place.
 * p_SpawnAnimatedCard puts a card into a card-engine slot and attaches an animated-card gadget to
 * the hook.
 */
package uk.seltedor.nsfc;

class c_AchievementsController {
    c_GGadget m_list=null;
    c_GTemplate m_rowTemplate=null;
    c_GGadget m__Animated_Card_Hook=null;
    c_GGadget m_achievementProgressText=null;
    /**
     * Holds every row added by p_PopulateNewAchievements; p_UpdateAchievement searches it by ref.
     */
    c_ArrayList39 m__Row_Gadgets=(new c_ArrayList39().m_ArrayList_new());
    /**
     * Column index for the next row; it advances only after a row has been placed in the lower
     * position.
     */
    int m_achievementOffsetIndex=0;
    /**
     * When false, the next row goes at the top of its column; when true, it goes at the bottom.
     */
    boolean m_rowAlternate=false;

    public final c_AchievementsController m_AchievementsController_new(){
        return this;
    }

    /**
     * Each row is a fresh durable clone of the template, which p_UpdateRow2 fills and positions.
     */
    public final c_GGadget p_AddRow(c_BaseAchievement t_ach,boolean t_addToList,int t_achievementIndex){
        return p_UpdateRow2(m_rowTemplate.p_CloneDurable(),t_ach,t_addToList,t_achievementIndex);
    }

    /**
     * Rebuilds the rows in three passes over the same sorted achievements. Completed but unclaimed
     * rows come first, then incomplete ones, then claimed ones, and inactive achievements get no
     * row. Each pass hands over the current column index, which p_UpdateRow2 advances.
     */
    public final void p_PopulateNewAchievements(){
        // This clears only the tracking list; gadgets already added to m_list are not removed
        // here.
        m__Row_Gadgets.p_Clear();
        c_ArrayList17 t_sortedAchievements=c_AchievementManager.m_GetInstance().getSortedAchievements(false,2);
        int t_numAchievements=t_sortedAchievements.p_Size();
        int t_i=0;
        for(t_i=0;t_i<t_numAchievements;t_i=t_i+1){
            c_BaseAchievement t_ach=t_sortedAchievements.p_Get6(t_i);
            if(t_ach.p_GetIsCompleted() && t_ach.m__Is_Active && !t_ach.p_GetIsClaimed()){
                m__Row_Gadgets.p_AddLast63(p_AddRow(t_ach,true,m_achievementOffsetIndex));
            }
        }
        for(t_i=0;t_i<t_numAchievements;t_i=t_i+1){
            c_BaseAchievement t_ach2=t_sortedAchievements.p_Get6(t_i);
            if(!t_ach2.p_GetIsCompleted() && t_ach2.m__Is_Active && !t_ach2.p_GetIsClaimed()){
                m__Row_Gadgets.p_AddLast63(p_AddRow(t_ach2,true,m_achievementOffsetIndex));
            }
        }
        for(t_i=0;t_i<t_numAchievements;t_i=t_i+1){
            c_BaseAchievement t_ach3=t_sortedAchievements.p_Get6(t_i);
            if(t_ach3.p_GetIsCompleted() && t_ach3.m__Is_Active && t_ach3.p_GetIsClaimed()){
                m__Row_Gadgets.p_AddLast63(p_AddRow(t_ach3,true,m_achievementOffsetIndex));
            }
        }
        // The scrolling and child-offset doodads are updated after all rows are added, so they
        // cover the full list.
        m_list.p_GetElementDoodadByRef(0,"ScrollingList").p_Update4(m_list.m_root);
        m_list.p_GetElementDoodadByRef(0,"ChildOffset").p_Update4(m_list.m_root);
        // Resets the layout state so the next populate starts at column 0 in the top position.
        m_achievementOffsetIndex=0;
        m_rowAlternate=false;
    }

    /**
     * Must run before the other methods, because it creates the gadgets they use. Existing
     * children of the list root are shelved before the list is populated, and the total progress
     * text is filled last.
     */
    public final void p_SetUp4(String t_shell){
        m_list=c_GGadget.m_CreateDurable2(t_shell,"AchievementList",0,0);
        m_rowTemplate=c_GTemplate.createDisposable2(t_shell,"AchievementRow",0,0);
        m__Animated_Card_Hook=c_GGadget.m_CreateDurable2(t_shell,"AnimatedCardHook",0,0);
        m_achievementProgressText=c_GGadget.m_CreateDurable2(t_shell,"TotalAchievementProgress",0,0);
        m_list.m_root.p_ShelveChildren();
        p_PopulateNewAchievements();
        p_UpdateTotalProgress();
    }

    public final void p_SpawnAnimatedCard(float t_start_x,float t_start_y,float t_target_x,float t_target_y,String t_id,c_Card t_card){
        c_CardEngine.m_Get().p_SetSlotCard(t_id,t_card,bb_empty.g_emptyString);
        c_CardEngine.m_Get().p_GetSlot(t_id).p_SetShell(ManagerScreen.shell);
        // The animation parameters travel inside the gadget name as start x,y, target x,y and slot
        // id, for example M_AnimatedCard:(100.0,200.0,965.0,100.0,AchievementClaim70). The slot is
        // filled before this gadget is made.
        c_GGadget.m_ManufactureDisposable2("M_AnimatedCard:("+String.valueOf(t_start_x)+","+String.valueOf(t_start_y)+","+String.valueOf(t_target_x)+","+String.valueOf(t_target_y)+","+t_id+")","AnimatedCard").p_SetParent2(m__Animated_Card_Hook);
    }

    public final void p_UpdateAchievement(c_BaseAchievement t_ach){
        int t_i=0;
        c_GGadget t_gadget=null;
        for(t_i=0;t_i<m__Row_Gadgets.p_Size();t_i=t_i+1){
            // Matches rows by the ref set in p_UpdateRow2. If refs repeat, the last match wins; if
            // there is no match, the method only prints a message.
            if(m__Row_Gadgets.p_Get6(t_i).m_root.m_ref.compareTo("Achievement"+String.valueOf(t_ach.m__ID))==0){
                t_gadget=m__Row_Gadgets.p_Get6(t_i);
            }
        }
        if(t_gadget==null){
            bb_std_lang.print("Class_Achievmeents - Could not find gadget to update");
            return;
        }
        // Passing addToList false refreshes only the content, leaving position, list membership
        // and the claimed background unchanged.
        p_UpdateRow2(t_gadget,t_ach,false,m_achievementOffsetIndex);
    }

    /**
     * Fills a row's texts, values and visible parts from the achievement's state and, when
     * t_addToList is true, adds the row to the list and positions it. A completed, unclaimed row
     * shows the claim button tagged with the ID. A claimed row hides the button and progress. An
     * incomplete row shows the incomplete button and, for multi-step goals, progress.
     */
    public final c_GGadget p_UpdateRow2(c_GGadget t_g,c_BaseAchievement t_ach,boolean t_addToList,int t_achievementIndex){
        c_GGadget t_btn=null;
        c_GGadget t_btnText=null;
        c_GGadget t_claimBtn=null;
        c_GGadget t_background=null;
        c_GGadget t_claimedBackground=null;
        c_GGadget t_progress=null;
        t_g.m_root.m_ref="Achievement"+String.valueOf(t_ach.m__ID);
        t_g.p_Var("CurrentValue").p_Set9(t_ach.p_GetCurrentValue());
        t_g.p_Var("MaxValue").p_Set9(t_ach.p_GetMaxValue());
        t_g.p_CreateDisposableSubGadget("AchievementName",0,0).p_SetText(t_ach.p_GetName2());
        t_btn=t_g.p_CreateDisposableSubGadget("AchievementClaimBtn",0,0);
        t_btnText=t_g.p_CreateDisposableSubGadget("AchievementIncompleteBtn",0,0);
        t_claimBtn=t_g.p_CreateDisposableSubGadget("AchievementCompleted",0,0);
        t_background=t_g.p_CreateDisposableSubGadget("Background",0,0);
        t_claimedBackground=t_g.p_CreateDisposableSubGadget("AchievementClaimedBackground",0,0);
        t_progress=t_g.p_CreateDisposableSubGadget("AchievementProgress",0,0);
        if(t_ach.p_GetIsCompleted()){
            t_btnText.p_Hide();
            t_claimBtn.p_Show();
            // A completed row shows a full bar by setting current to max, whatever current value
            // is stored.
            t_g.p_Var("CurrentValue").p_Set9(t_ach.p_GetMaxValue());
            if(!t_ach.p_GetIsClaimed()){
                t_btn.p_Show();
                t_btn.p_Var("ID").p_Set18(t_ach.m__ID);
                // Progress appears only when max is above 1; a max of 1 or less shows no bar.
                if(t_ach.p_GetMaxValue()>1.0f){
                    t_progress.p_Show();
                }
            }else{
                t_btn.p_Hide();
                t_progress.p_Hide();
                if(t_addToList){
                    t_background.p_Hide();
                    t_claimedBackground.p_Show();
                }
            }
        }else{
            if(t_ach.p_GetMaxValue()>1.0f){
                t_progress.p_Show();
            }
            t_btnText.p_Show();
            // Only star-rating rewards set the reward text on the incomplete button; this method
            // leaves that text unset for other types.
            if(t_ach.p_GetRewardType().compareTo("Reward_Star_Rating")==0){
                t_btnText.p_CreateDisposableSubGadget("IncompleteBtnText",0,0).p_SetText(bb_class_locale.g_LText("Reward",false,bb_class_locale.g_LLCODE_NONE)+" "+c_TextLTR.m_LTR2(t_ach.p_GetRewardAmount())+bb_class_locale.g_LText("Experience_Short",false,bb_class_locale.g_LLCODE_NONE));
            }
            t_btn.p_Hide();
            t_claimBtn.p_Hide();
        }
        if(t_addToList){
            m_list.p_AddChild2(t_g);
            if(!m_rowAlternate){
                // Top position: x is the column offset times the index plus padding, and y is 0.
                t_g.m_root.p_SetPosition(bb_generated.g_tAchievements_CurrentScrollChildXOffset.p_Output()*(float)t_achievementIndex+bb_generated.g_tAchievements_CurrentScrollUniformPadding.p_Output(),0.0f);
            }else{
                // The bottom row of the same column drops by the Y offset plus padding. With an X
                // offset of 300, a Y offset of 150, padding 10 and index 2, it lands at (610,
                // 160).
                t_g.m_root.p_SetPosition(bb_generated.g_tAchievements_CurrentScrollChildXOffset.p_Output()*(float)t_achievementIndex+bb_generated.g_tAchievements_CurrentScrollUniformPadding.p_Output(),bb_generated.g_tAchievements_CurrentScrollChildYOffset.p_Output()+bb_generated.g_tAchievements_CurrentScrollUniformPadding.p_Output());
                if(t_addToList){
                    // The index advances only after a bottom row, so rows fill columns in pairs: 0
                    // top, 0 bottom, 1 top, and so on.
                    m_achievementOffsetIndex+=1;
                }
            }
            m_rowAlternate=!m_rowAlternate;
        }
        return t_g;
    }

    public final void p_UpdateTotalProgress(){
        // Shows the completed count over the total, for example 12/40, after the localized label.
        m_achievementProgressText.p_SetText(bb_class_locale.g_LText("AchievementProgress",false,bb_class_locale.g_LLCODE_NONE)+String.valueOf(c_AchievementManager.m_GetInstance().getCompletedCount(true))+"/"+String.valueOf(c_AchievementManager.m_GetInstance().achievementCount()));
    }
}
