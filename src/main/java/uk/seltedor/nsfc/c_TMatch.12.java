package uk.seltedor.nsfc;

/**
 * All state is static and shared by the single active training session or tutorial.
 */
class c_TMatch{
    static int m_actiontype = 0;
    /**
     * Counted down by one each second of the drill while the hint label is empty.
     */
    static int m_training_time_limit = 0;
    /**
     * -1 running, 0 failed, 1 succeeded, as set below.
     */
    static int m_training_result = 0;
    static int m_training_passes_made = 0;
    static int m_training_passes_required = 0;
    static int m_training_max_attempts = 0;
    /**
     * Index of the next slot in m_training_success, and the number of failed attempts so far.
     */
    static int m_training_attempt = 0;
    static int m_training_pole_count = 0;
    static int[] m_training_success;
    /**
     * Millisecond time of the last countdown tick.
     */
    static int m_matchtick = 0;
    static int m_matchstate = 0;
    static c_TLabel m_lbl;
    static c_TLabel m_lbl_Tutorial1;
    static c_TLabel m_lbl_Tutorial2;
    
    
    /**
     * Runs one update of the current tutorial step or training drill. Always returns 0.
     */
    public static int m_UpdateTraining(){
        c_TScreen_TrainingHUD.m_Update();
        // Because && binds tighter than ||, the training check gates only the kicktime clause. A
        // controlled ball whose holder has shot power or any velocity clears the label even when
        // not training. The holder is only reached after a null check, but g_activeball itself is
        // assumed non-null.
        if(m_IsTraining()!=0 && bb_class_matchenginesoccer.g_activeball.m_kicktime>0 || bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_shootpow>.0f || bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.p_GetVelocitySqrd()>.0f){
            m_lbl.p_SetText2(bb_empty.g_emptyString,bb_empty.g_emptyString,-1,-1,1.0f,-1.0f,-1);
        }
        // m_training_result is -1 while a drill is running, 0 after failing and 1 after
        // succeeding. For 0 or 1 the method returns early, once any quick messages have drained.
        // That skips the step checks below and the tutorial label updates at the end.
        int state=m_training_result;
        if(state==-1){
            c_TTrainingObject.m_UpdateAll();
        }else{
            if(state==0){
                if(c_TQuickMessage.m_Count()==0){
                    m_EndTraining();
                }
                return 0;
            }else{
                if(state==1){
                    if(c_TQuickMessage.m_Count()==0){
                        m_EndTraining();
                    }
                    return 0;
                }
            }
        }
        // The countdown runs only while the hint label is empty, so clearing it above is what
        // starts the clock. Each tick needs at least 1000 ms since m_matchtick. A limit of 30
        // therefore takes at least 30 seconds to reach 0. A limit of 0 means no countdown at all.
        if(m_training_time_limit>0 && m_lbl.m_txt.compareTo(bb_empty.g_emptyString)==0 && bb_app.g_Millisecs()>m_matchtick+1000){
            m_training_time_limit-=1;
            m_matchtick=bb_app.g_Millisecs();
            if(m_training_time_limit==0){
                // Running out of time sets the failed result. The early return above then ends the
                // drill after this 2000 ms message clears.
                c_TQuickMessage.m_Create(0,0,bb_class_locale.g_LText("Fail",false,bb_class_locale.g_LLCODE_NONE),2000,2,null,1.0f,"FFFFFF");
                bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_OH);
                m_training_result=0;
            }else{
                bb_data_sounds.g_PostSound(c_AudioData_Match.m_CLOCK_TICK);
            }
        }
        // Steps 10 to 20 are the tutorial and 22 to 33 are the training drills.
        state=m_actiontype;
        if(state==10){
            if(c_TMatchTeam.m_GetTeam(true).m_knockcount==1){
                c_TMatchPlayer t_it=bb_class_matchenginesoccer.g_activeball.m_controlledby;
                // t_it is the ball holder and is not null-checked, so step 10 assumes the ball is
                // controlled after the first knock. A positive comparison against 192 restarts
                // step 10 and zeroes the knock count, so the knock must be repeated. Otherwise the
                // tutorial moves to step 11.
                if(bb_math3.g_CompareDistance(t_it.m_kickx,t_it.m_kicky,t_it.m_x,t_it.m_y,192.0f)>0.0f){
                    m_CreateTraining(10);
                    m_lbl.p_SetText2(bb_class_locale.g_LText("CMESSAGE_TUTORIAL_DRIBBLE1b",false,bb_class_locale.g_LLCODE_NONE),bb_empty.g_emptyString,-1,-1,1.0f,-1.0f,-1);
                    c_TMatchTeam.m_GetTeam(true).m_knockcount=0;
                }else{
                    m_CreateTraining(11);
                }
            }
        }else{
            if(state==11){
                // Tutorial steps advance only on exact counts (==). A counter that is already past
                // the target does not advance the step.
                if(c_TMatchTeam.m_GetTeam(true).m_knockcount==2){
                    m_CreateTraining(12);
                }
            }else{
                if(state==12){
                    if(c_TMatchTeam.m_GetTeam(true).m_passcount==1){
                        m_CreateTraining(13);
                    }
                }else{
                    if(state==13){
                        if(c_TMatchTeam.m_GetTeam(true).m_passcount==2){
                            m_CreateTraining(14);
                        }
                    }else{
                        if(state==14){
                            if(c_TMatchTeam.m_GetTeam(true).m_passcount==1){
                                m_CreateTraining(15);
                            }
                        }else{
                            if(state==15){
                                // The loop does not stop at the first match. m_CreateTraining(16)
                                // runs once for each teammate, other than the ball holder, that
                                // has waypoints.
                                c_Enumerator19 enumerator=c_TMatchTeam.m_GetTeam(true).m_list_squad.p_ObjectEnumerator();
                                while(enumerator.p_HasNext()){
                                    c_TMatchPlayer t_p=enumerator.p_NextObject();
                                    if(t_p!=bb_class_matchenginesoccer.g_activeball.m_controlledby && t_p.m_waypoints!=null && t_p.m_waypoints.p_Count()>0){
                                        m_CreateTraining(16);
                                    }
                                }
                            }else{
                                if(state==16){
                                    if(c_TMatchTeam.m_GetTeam(true).m_passcount==1){
                                        m_CreateTraining(17);
                                    }
                                }else{
                                    if(state==17){
                                        if(m_matchstate==10){
                                            m_lbl.p_SetText2(bb_class_locale.g_LText("CMESSAGE_TUTORIAL_KICK2",false,bb_class_locale.g_LLCODE_NONE),bb_empty.g_emptyString,-1,-1,1.0f,-1.0f,-1);
                                            // This centres the label on x = 576: a width of 200
                                            // gives x = 476. The y position is kept.
                                            m_lbl.p_SetPosition4((int)(576.0f-m_lbl.m_w/2.0f),(int)m_lbl.m_y,true);
                                        }else{
                                            if(bb_class_matchenginesoccer.g_activeball.m_kicktype==2){
                                                m_lbl.p_SetText2(bb_empty.g_emptyString,bb_empty.g_emptyString,-1,-1,1.0f,-1.0f,-1);
                                                // After a kick of type 2, the tutorial ends once
                                                // someone controls the ball or its power drops below
                                                // 0.5.
                                                if(bb_class_matchenginesoccer.g_activeball.m_controlledby!=null || bb_class_matchenginesoccer.g_activeball.m_power<.5f){
                                                    m_EndTutorial();
                                                }
                                            }
                                        }
                                    }else{
                                        if(state==20){
                                            // Step 20 waits for the quick messages to finish
                                            // before quitting the tutorial.
                                            if(c_TQuickMessage.m_Count()==0){
                                                m_QuitTutorial();
                                            }
                                        }else{
                                            // Steps 18 and 19 have no per-update check.
                                            if(state!=18 && state!=19){
                                                if(state==33){
                                                    if(c_TZone.m_CountAlive()==0){
                                                        bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
                                                        m_training_result=1;
                                                        m_ApplyTrainingReward();
                                                    }else{
                                                        // Step 33 costs an attempt whenever the last touch
                                                        // was by a non-human-team player. No reset follows
                                                        // here.
                                                        if(bb_class_matchenginesoccer.g_activeball.m_lasttouchedby!=null && !(bb_class_matchenginesoccer.g_activeball.m_lasttouchedby.m_humanteam)){
                                                            m_UpdateTrainingAttempt(false);
                                                        }
                                                    }
                                                }else{
                                                    if(state==22){
                                                        // Step 22 is only judged when attempts are limited
                                                        // and poles exist. Otherwise it never finishes from
                                                        // here.
                                                        if(m_training_max_attempts!=0 && m_training_pole_count>0){
                                                            // A pole hit is allowed for each attempt already
                                                            // used: at attempt 1, one hit still passes. Success
                                                            // also needs every training line cleared. More hits
                                                            // than the attempt count costs an attempt.
                                                            if(c_TPole.m_CountHits()<=m_training_attempt){
                                                                if(c_TTrainingLine.m_Count()==0){
                                                                    bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
                                                                    m_training_result=1;
                                                                    m_ApplyTrainingReward();
                                                                }
                                                            }else{
                                                                m_UpdateTrainingAttempt(false);
                                                            }
                                                        }
                                                    }else{
                                                        if(state==23){
                                                            // A failed attempt here means the ball was kicked,
                                                            // is on the pitch, is not in goal and has slowed
                                                            // below 0.5 power. The drill is then reset for the
                                                            // next attempt.
                                                            if(bb_class_matchenginesoccer.g_activeball.m_ingoal==0 && bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
                                                                m_UpdateTrainingAttempt(false);
                                                                m_ResetTraining();
                                                            }
                                                        }else{
                                                            if(state==26){
                                                                if(bb_class_matchenginesoccer.g_activeball.m_ingoal==0 && bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
                                                                    m_UpdateTrainingAttempt(false);
                                                                    m_ResetTraining();
                                                                }
                                                            }else{
                                                                if(state==24){
                                                                    if(c_TDummy.m_CountAlive()==0){
                                                                        bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
                                                                        m_training_result=1;
                                                                        m_ApplyTrainingReward();
                                                                    }else{
                                                                        // Unlike steps 23, 26, 30 and 31, this failure test
                                                                        // ignores m_ingoal.
                                                                        if(bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
                                                                            m_UpdateTrainingAttempt(false);
                                                                            m_ResetTraining();
                                                                        }
                                                                    }
                                                                }else{
                                                                    if(state==25){
                                                                        if(c_TZone.m_CountAlive()==0){
                                                                            bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
                                                                            m_training_result=1;
                                                                            m_ApplyTrainingReward();
                                                                        }else{
                                                                            if(bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
                                                                                m_UpdateTrainingAttempt(false);
                                                                                m_ResetTraining();
                                                                            }
                                                                        }
                                                                    }else{
                                                                        if(state==27){
                                                                            // Step 27 succeeds as soon as any one dummy is down,
                                                                            // not all of them.
                                                                            if(c_TDummy.m_CountAlive()!=c_TDummy.m_Count()){
                                                                                bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
                                                                                m_training_result=1;
                                                                                m_ApplyTrainingReward();
                                                                            }else{
                                                                                if(bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
                                                                                    m_UpdateTrainingAttempt(false);
                                                                                    m_ResetTraining();
                                                                                }
                                                                            }
                                                                        }else{
                                                                            if(state==28){
                                                                                // Success needs exactly the required number of
                                                                                // passes, so a count that overshoots never matches.
                                                                                if(m_training_passes_made==m_training_passes_required){
                                                                                    bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
                                                                                    m_training_result=1;
                                                                                    m_ApplyTrainingReward();
                                                                                }
                                                                            }else{
                                                                                if(state==29){
                                                                                    if(c_TDummy.m_CountAlive()==0){
                                                                                        bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
                                                                                        m_training_result=1;
                                                                                        m_ApplyTrainingReward();
                                                                                    }else{
                                                                                        if(bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
                                                                                            m_UpdateTrainingAttempt(false);
                                                                                            m_ResetTraining();
                                                                                        }
                                                                                    }
                                                                                }else{
                                                                                    if(state==30){
                                                                                        if(bb_class_matchenginesoccer.g_activeball.m_ingoal==0 && bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
                                                                                            m_UpdateTrainingAttempt(false);
                                                                                            m_ResetTraining();
                                                                                        }
                                                                                    }else{
                                                                                        if(state==31){
                                                                                            if(bb_class_matchenginesoccer.g_activeball.m_ingoal==0 && bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
                                                                                                m_UpdateTrainingAttempt(false);
                                                                                                m_ResetTraining();
                                                                                            }
                                                                                        }else{
                                                                                            if(state==32){
                                                                                                // Step 32 succeeds when a human-team player touches
                                                                                                // the ball while not in goal.
                                                                                                if(bb_class_matchenginesoccer.g_activeball.m_lasttouchedby!=null && bb_class_matchenginesoccer.g_activeball.m_lasttouchedby.m_humanteam && !bb_class_matchenginesoccer.g_activeball.m_lasttouchedby.p_IsInGoal()){
                                                                                                    bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
                                                                                                    m_training_result=1;
                                                                                                    m_ApplyTrainingReward();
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
                            }
                        }
                    }
                }
            }
        }
        // These are reached only while the result is -1 or any value other than 0 or 1.
        m_lbl_Tutorial1.p_Update2();
        m_lbl_Tutorial2.p_Update2();
        return 0;
    }

    /**
     * A true argument takes the same success path the drills inline: clap, result 1 and the
     * reward. A false argument records a failed attempt.
     */
    public static int m_UpdateTrainingAttempt(boolean t_success){
        // Logs 1 for success and 0 for failure.
        bb_various.g_Applog("UpdateTrainingAttempt:"+String.valueOf((t_success?1:0)));
        if(t_success){
            bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
            m_training_result=1;
            m_ApplyTrainingReward();
        }else{
            if(!t_success){
                // The index must stay below m_training_success.length, or this throws
                // ArrayIndexOutOfBoundsException. Only a failure is recorded here, as 0, before
                // the attempt counter advances.
                m_training_success[m_training_attempt]=0;
                m_training_attempt+=1;
                bb_data_sounds.g_PostSound(c_AudioData_General.m_ERROR);
                // With a maximum of 3, the third failure (attempt becomes 3) applies the reward.
                // With a maximum of 0, the first failure does. m_training_result is not changed
                // here.
                if(m_training_attempt>=m_training_max_attempts){
                    m_ApplyTrainingReward();
                }
            }
        }
        return 0;
    }


}
