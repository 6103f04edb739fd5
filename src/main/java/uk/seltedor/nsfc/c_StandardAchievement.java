/*
 * An achievement that completes once its tweak-backed current value rises above zero. It must be
 * initialized before activation, and p_ResetAchievement sets that flag itself. Completion notifies
 * the achievement manager. Claiming requires active and completed, and the claimed and completed
 * flags persist as "claimed/completed".
 */
package uk.seltedor.nsfc;

class c_StandardAchievement extends c_BaseAchievement{
	boolean m__Is_Initialized = false;
	
	public final c_StandardAchievement m_StandardAchievement_new(int achievedID,String nameKey,String descKey,c_StringMap6 desktopAchievementIDs,String achievementKey ){
		super.m_BaseAchievement_new(achievedID,nameKey,descKey,desktopAchievementIDs,achievementKey);
		return this;
	}
	
	public final c_StandardAchievement m_StandardAchievement_new2(){
		super.m_BaseAchievement_new2();
		return this;
	}

	@Override
	public final void p_ActivateAchievement(){
		// Activation is refused, with a printed warning, until p_InitializeAchievement or
		// p_ResetAchievement has set the flag.
		if(!m__Is_Initialized){
			bb_std_lang.print( "Achievment: " +p_GetName2() + " - Please Call Initialize Before Activating Achievement" );
			return;
		}
		super.p_ActivateAchievement();
	}

	@Override
	public final void p_Update2(){
		if(m__Is_Active && !m__Is_Completed && m__Is_Initialized ) {
			p_CheckAchievementCompleted();
		}
	}
	
	@Override
	public final boolean p_CheckAchievementCompleted(){
		// This method returns false in every path; completion is signalled only through the flag
		// and the manager callback. The early return keeps the callback from firing twice.
		if( m__Is_Completed ) return false;
		if( m__Current_Value.p_Output() > 0.0f ){
			m__Is_Completed = true;
			c_AchievementManager.m_GetInstance().onAchievementCompleteCallback(this);
		}
		
		return false;
	}

	@Override
	public final void p_ClaimReward(){
		// A reward can be claimed only while active and completed, and only once.
		if( !m__Is_Active ) return;
		if( !m__Is_Completed ) return;
		if( m__Is_Claimed ) return;
		m__Is_Claimed = true;
	}

	@Override
	public final float p_GetCurrentValue(){
		return m__Current_Value.p_Output();
	}

	@Override
	public final float p_GetMaxValue(){
		return 1;
	}

	@Override
	public final String p_GetSaveString(){
		// For example, completed but unclaimed saves as "0/1", and claimed and completed as "1/1".
		return String.valueOf(( (p_GetIsClaimed() ) ? 1 : 0))+"/"+String.valueOf((p_GetIsCompleted())?1:0);
	}

	public final void p_InitializeAchievement(String tFile,String tKey,String rewardType,int reward ){
		m__Tweak_Category = tFile;
		m__Tweak_Name = tKey;
		p_InitTweakValue( false );
		m__Reward_Type = rewardType;
		m__Reward_Amount = reward;
		m__Is_Completed = false;
		m__Is_Initialized = true;
	}

	@Override
	public final void p_ProcessSaveString( String saveString ){
		// An empty string or "NA" leaves both flags unchanged. Any part other than "0" or "1", or
		// a missing second part, leaves that flag as it was.
		if( saveString.compareTo( bb_empty.g_emptyString ) != 0  && saveString.compareTo( "NA" ) != 0 ) {
			String[] flags = bb_std_lang.split( saveString,"/" );
			if( bb_std_lang.length(flags) > 0 ) {
				if( flags[0].compareTo( "0" ) == 0 ) {
					m__Is_Claimed = false;
				} else if (flags[0].compareTo( "1" ) == 0) {
					m__Is_Claimed = true;
				}
			}

			if( bb_std_lang.length(flags) > 1 ) {
				if( flags[1].compareTo( "0" ) == 0 ) {
					m__Is_Completed = false;
				} else if (flags[1].compareTo( "1" ) == 0) {
					m__Is_Completed = true;
				}
			}
		}
	}

	@Override
	public final void p_ResetAchievement(){
		m__Is_Completed = false;
		m__Is_Claimed = false;
		// Setting initialized here lets the p_ActivateAchievement call at the end pass its guard.
		m__Is_Initialized = true;
		m__Is_Active = false;
		p_InitTweakValue( true );
		p_ActivateAchievement();
	}
}
