/*
 * Tracks the construction timer for one facility slot and applies the results of a finished build.
 * The timer is either match-based (type 0, a CooldownMatches) or clock-based (a
 * c_Cooldown_ClockTime), and the ClockTimerEnabled tweak mirrors which one is in use.
 * p_OnMatchPlayed and p_Validate advance or replace the wrapped component. When a cooldown goes
 * from running to stopped, they call p_FinishedCooldown, which raises the facility level and
 * updates dependent game state. p_UpdateHomeConstructionTweaks turns the timer into display
 * tweaks: turns remaining, or hour and minute digits.
 */
package uk.seltedor.nsfc;

class c_ConstructionCooldown {

	c_Cooldown_Base m_component = null;
	c_TweakValueFloat m_twk_ConstructionTimerEnabled = null;
	c_TweakValueFloat m_twk_CompletionTurn = null;
	c_TweakValueFloat m_twk_TimeRemaining = null;
	c_TweakValueString m_twk_ConstructionHourTens = null;
	c_TweakValueString m_twk_ConstructionHourSingle = null;
	c_TweakValueString m_twk_ConstructionMinuteTens = null;
	c_TweakValueString m_twk_ConstructionMinuteSingle = null;
	/**
	 * Facility slot number, 0 to 11 as mapped by c_ConstructionUtils; used both for tweak category
	 * names and as an index into the player's facility arrays.
	 */
	int m_index;
	
	public final c_ConstructionCooldown m_ConstructionCooldown_new(String t_twkName, int t_facilityIndex){
		this.m_index=t_facilityIndex;
		String l_twkCat=c_ConstructionUtils.m_GetCategoryName(t_facilityIndex);
		this.m_twk_CompletionTurn=c_TweakValueFloat.m_Get(l_twkCat,"CompletionTurn");
		this.m_twk_TimeRemaining=c_TweakValueFloat.m_Get(l_twkCat,"TimeRemaining");
		// The saved timer key is the facility prefix plus "Timer", so each of the twelve slots
		// persists its own timer.
		this.m_component=c_Cooldown_Base.m_Load("ConstructionTimers",t_twkName,"ConstructionTimersSaved",c_ConstructionUtils.m_GetCategoryPrefix(this.m_index)+"Timer");
		String l_twkCatNoLocal=l_twkCat+"NoLocal";
		this.m_twk_ConstructionTimerEnabled=c_TweakValueFloat.m_Get(l_twkCatNoLocal,"ClockTimerEnabled");
		this.m_twk_ConstructionHourTens=c_TweakValueString.m_Get(l_twkCatNoLocal,"HourTen");
		this.m_twk_ConstructionHourSingle=c_TweakValueString.m_Get(l_twkCatNoLocal,"HourSingle");
		this.m_twk_ConstructionMinuteTens=c_TweakValueString.m_Get(l_twkCatNoLocal,"MinuteTen");
		this.m_twk_ConstructionMinuteSingle=c_TweakValueString.m_Get(l_twkCatNoLocal,"MinuteSingle");
		// Type 0 is the match-counted timer (p_ToString2 casts it to CooldownMatches); anything
		// else is handled as a clock timer in p_UpdateHomeConstructionTweaks.
		if(this.m_component.p_GetType()==0){
			this.m_twk_ConstructionTimerEnabled.m_value=0.0f;
		}else{
			this.m_twk_ConstructionTimerEnabled.m_value=1.0f;
		}
		return this;
	}
	public final c_ConstructionCooldown m_ConstructionCooldown_new2(){
		return this;
	}
	public final void p_FinishedCooldown(boolean t_showMessages){
		// Completion is stamped with the current construction turn, so the match-mode
		// TimeRemaining computed later becomes zero.
		this.m_twk_CompletionTurn.m_value=bb_generated.g_tConstruction_Turn.p_Output();
		// A normal build just raises the level by one. If the next level's info offers a rebuild,
		// the stadium is rebuilt instead and the timers for slots 1 to 5 (the four stands and the
		// corners) are reset.
		if(!bb_gamestate.g_player.p_GetFacilityLevelInfo(this.m_index,bb_gamestate.g_player.m_facilities[this.m_index]+1).m_offerrebuild){
			bb_gamestate.g_player.m_facilities[this.m_index]+=1;
		}else{
			bb_gamestate.g_player.p_StadiumRebuild();
			bb_gamestate.g_player.m_constructionCooldowns[1].p_ResetCooldown();
			bb_gamestate.g_player.m_constructionCooldowns[2].p_ResetCooldown();
			bb_gamestate.g_player.m_constructionCooldowns[3].p_ResetCooldown();
			bb_gamestate.g_player.m_constructionCooldowns[4].p_ResetCooldown();
			bb_gamestate.g_player.m_constructionCooldowns[5].p_ResetCooldown();
		}
		if(this.m_index==0){
			// The nested do-while(false) acts as a switch. Level 2 to 6 map to mow types 1 to 5,
			// for example level 4 gives 3.0; level 1 or any other level keeps the current mow
			// type.
			int t_level=bb_gamestate.g_player.m_facilities[this.m_index];
			do{
				do{
					if(t_level!=1){
						if(t_level==2){
							bb_generated.g_tPlayerSaved_MowType.m_value=1.0f;
							break;
						}else{
							if(t_level==3){
								bb_generated.g_tPlayerSaved_MowType.m_value=2.0f;
								break;
							}else{
								if(t_level==4){
									bb_generated.g_tPlayerSaved_MowType.m_value=3.0f;
									break;
								}else{
									if(t_level==5){
										bb_generated.g_tPlayerSaved_MowType.m_value=4.0f;
										break;
									}else{
										if(t_level==6){
											bb_generated.g_tPlayerSaved_MowType.m_value=5.0f;
											break;
										}
									}
								}
							}
						}
					}
				}while(false);
			}while(false);
			// The pitch pattern always follows the saved mow type, including when it was left
			// unchanged.
			bb_generated.g_tPitch_PitchPattern.m_value=bb_generated.g_tPlayerSaved_MowType.m_value;
		}
		if(t_showMessages){
			bb_gamestate.g_player.p_CreateFacilityBuiltMessage(this.m_index);
		}
		bb_gamestate.g_player.p_CheckFacilityAchievements(this.m_index);
		bb_gamestate.g_player.m_tweaks.p_UpdateFacilitiesTweaks();
		// Runs after the level change above, so the board target receives the new level.
		c_BoardTarget.m_IncrementCompleted(8,this.m_index,bb_gamestate.g_player.m_facilities[this.m_index],false);
		// Club shop (slot 10): reaching level 2 sets sponsor 1's term to 1, and reaching level 4
		// sets sponsor 2's term. Any other level returns early; this is the last step, so nothing
		// else is skipped.
		if(this.m_index==10){
			int l_2=bb_gamestate.g_player.m_facilities[this.m_index];
			c_Sponsor l_sponsor;
			do{
				do{
					if(l_2!=2){
						if(l_2==4){
							l_sponsor=bb_gamestate.g_player.m_mysponsors[2];
							break;
						}else{
							return;
						}
					}
					l_sponsor=bb_gamestate.g_player.m_mysponsors[1];
				}while(false);
			}while(false);
			l_sponsor.m_term=1;
		}
	}
	public final boolean p_IsOnCooldown(){
		return this.m_component.p_IsOnCooldown();
	}
	public final void p_OnMatchPlayed(){
		// Only the change from running to stopped triggers completion, so matches played after a
		// build ends do not finish it a second time.
		boolean l_cooldown=this.p_IsOnCooldown();
		this.m_component.p_OnMatchPlayed();
		if(l_cooldown && !this.p_IsOnCooldown()){
			this.p_FinishedCooldown(true);
		}else{
			// A running clock timer keeps CompletionTurn one step ahead of each match, continuing
			// the current+1 set in p_StartCooldown.
			if(this.m_component.p_GetType()!=0){
				this.m_twk_CompletionTurn.m_value+=1.0f;
			}
		}
	}
	public final void p_ResetCooldown(){
		this.m_component.p_ResetCooldown();
	}
	public final void p_StartCooldown(int t_level){
		String l_twkCat=c_ConstructionUtils.m_GetNoLocalCategoryName(this.m_index);
		// The level is clamped to 1..6 for the lookup. For example, slot 7 at level 3 reads
		// "Level3Time" from "FitnessCentreConstructionNoLocal".
		c_TweakValueFloat l_lvlTwk=c_TweakValueFloat.m_Get(l_twkCat,("Level"+String.valueOf(bb_math2.g_Clamp(t_level,1,6)))+"Time");
		float l_duration=l_lvlTwk.p_Output();
		this.m_component.p_StartCooldown2(l_duration);
		if(this.m_component.p_GetType()==0){
			// For match timers the duration is counted in turns, so the completion turn is the
			// current turn plus the duration. Clock timers only record the next turn.
			this.m_twk_CompletionTurn.m_value=l_duration+bb_generated.g_tConstruction_Turn.m_value;
		}else{
			this.m_twk_CompletionTurn.m_value=bb_generated.g_tConstruction_Turn.p_Output()+1.0f;
		}
		// Stores the unclamped level minus one.
		c_TweakValueFloat.m_Set(c_ConstructionUtils.m_GetCategoryName(this.m_index),"LastConstructionLevel",(float)(t_level-1));
	}
	public final String p_ToString2(){
		String l_str="";
		if(this.m_component.p_GetType()==0){
			CooldownMatches l_mc=(CooldownMatches)this.m_component;
			// A value of 1 selects the singular text keys, and any other count selects the plural
			// ones.
			if(l_mc.value==1){
				l_str=(bb_class_locale.g_LText("Match Remaining PRE",false,bb_class_locale.g_LLCODE_NONE)+l_mc.p_ToString2()+" ")+bb_class_locale.g_LText("Match Remaining",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				l_str=(bb_class_locale.g_LText("Matches Remaining PRE",false,bb_class_locale.g_LLCODE_NONE)+l_mc.p_ToString2()+" ")+bb_class_locale.g_LText("Matches Remaining",false,bb_class_locale.g_LLCODE_NONE);
			}
		}else{
			l_str=this.m_component.p_ToString2();
		}
		return l_str;
	}
	public final void p_UpdateHomeConstructionTweaks(boolean t_showMessages){
		// Match mode only needs the turn difference; the clock digits are left as they are.
		if(this.m_twk_ConstructionTimerEnabled.m_value==0.0f){
			this.m_twk_TimeRemaining.m_value=this.m_twk_CompletionTurn.m_value-bb_generated.g_tConstruction_Turn.m_value;
		}else{
			c_Cooldown_ClockTime l_ctc=(c_Cooldown_ClockTime)this.m_component;
			if(l_ctc.m_value!=null){
				if(this.m_component.p_IsOnCooldown()){
					int l_totalSecondsLeft=l_ctc.m_value.differenceSeconds(l_ctc.p_GetTimeToCompare());
					// If no positive time is left while still on cooldown, the digits keep their
					// previous values.
					if(l_totalSecondsLeft>0){
						// round up to whole minutes
						int l_extrasecs=l_totalSecondsLeft % 60;
						if(l_extrasecs>0){
							l_totalSecondsLeft+=60-l_extrasecs;
						}
						int l_totalMinutes=l_totalSecondsLeft/60;
						int l_totalHours=l_totalMinutes/60;
						l_totalMinutes=l_totalMinutes % 60;
						if(l_totalHours<10){
							this.m_twk_ConstructionHourTens.m_value="0";
							this.m_twk_ConstructionHourSingle.m_value=String.valueOf(l_totalHours);
						}else{
							this.m_twk_ConstructionHourTens.m_value=String.valueOf(l_totalHours/10);
							this.m_twk_ConstructionHourSingle.m_value=String.valueOf(l_totalHours % 10);
						}
						if(l_totalMinutes<10){
							this.m_twk_ConstructionMinuteTens.m_value="0";
							this.m_twk_ConstructionMinuteSingle.m_value=String.valueOf(l_totalMinutes);
						}else{
							this.m_twk_ConstructionMinuteTens.m_value=String.valueOf(l_totalMinutes/10);
							this.m_twk_ConstructionMinuteSingle.m_value=String.valueOf(l_totalMinutes % 10);
						}
					}
				}else{
					this.m_twk_ConstructionHourTens.m_value="0";
					this.m_twk_ConstructionHourSingle.m_value="0";
					this.m_twk_ConstructionMinuteTens.m_value="0";
					this.m_twk_ConstructionMinuteSingle.m_value="0";
					// The clock has stopped. CompletionTurn still being ahead of the current turn
					// marks a build that has not been applied yet. p_FinishedCooldown overwrites
					// CompletionTurn with the turn's output before the home setup flag is set and
					// the facility screen is closed.
					if(this.m_twk_CompletionTurn.m_value>bb_generated.g_tConstruction_Turn.m_value){
						this.p_FinishedCooldown(t_showMessages);
						c_TweakValueFloat.m_Set(c_ConstructionUtils.m_GetNoLocalCategoryName(this.m_index),"DoInitialHomeSetup",1.0f);
						FacilityScreen.forceClose();
					}
				}
			}else{
				this.m_twk_ConstructionHourTens.m_value="0";
				this.m_twk_ConstructionHourSingle.m_value="0";
				this.m_twk_ConstructionMinuteTens.m_value="0";
				this.m_twk_ConstructionMinuteSingle.m_value="0";
			}
		}
	}
	public final void p_Validate(){
		boolean l_cooldown=this.p_IsOnCooldown();
		// p_Validate may return a different component, so the type and running state are read
		// again from the new object.
		this.m_component=this.m_component.p_Validate();
		if(l_cooldown && !this.p_IsOnCooldown()){
			this.p_FinishedCooldown(true);
		}
		// The enabled flag is synced after validation because the component's type can change.
		if(this.m_component.p_GetType()==0){
			this.m_twk_ConstructionTimerEnabled.m_value=0.0f;
		}else{
			this.m_twk_ConstructionTimerEnabled.m_value=1.0f;
		}
	}
}
