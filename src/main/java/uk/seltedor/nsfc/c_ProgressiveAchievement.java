/*
 * Chains an ordered array of inner achievements so that one, chosen by m__Current_Active_Index, is
 * current at a time, and most getters forward to it. p_InitializeAchievement2 must be given the
 * array before activation or update, because it picks the start index and sets m__Is_Initialized.
 * Claiming the current entry's reward moves to the next entry, and the last claim sets
 * m__All_Progressons_Completed. Saving joins the inner save strings with backslashes, and loading
 * splits them back by position before choosing the start index again.
 */
package uk.seltedor.nsfc;

class c_ProgressiveAchievement extends c_BaseAchievement
{
	c_BaseAchievement[] m__Achievements = new c_BaseAchievement[0];
	/**
	 * Index into m__Achievements that the getters, p_ClaimReward and p_Update2 all read.
	 */
	int m__Current_Active_Index = 0;
	/**
	 * Int flags used as booleans, where nonzero means set.
	 */
	int m__Is_Initialized = 0;
	int m__All_Progressons_Completed = 0;

	public final c_ProgressiveAchievement m_ProgressiveAchievement_new(int t_id,String t_display_name_key,
		String t_display_description_key,c_StringMap6 t_external_ids,String t_key_id_string)
	{
		super.m_BaseAchievement_new(t_id,t_display_name_key,t_display_description_key,t_external_ids,
			t_key_id_string);
		return this;
	}

	public final c_ProgressiveAchievement m_ProgressiveAchievement_new2(int t_id,c_StringMap6 t_external_ids,String t_key_id_string)
	{
		super.m_BaseAchievement_new2();
		m__ID = t_id;
		m__Display_Name_Key = "Progressive Achievement";
		m__Display_Description_Key = "This is a Progressive Achievement";
		m__External_IDs = t_external_ids;
		m__Key_ID_String = t_key_id_string;
		return this;
	}

	public final c_ProgressiveAchievement m_ProgressiveAchievement_new3()
	{
		super.m_BaseAchievement_new2();
		return this;
	}

	@Override
	public final void p_ActivateAchievement()
	{
		if(m__Is_Initialized == 0){
			// The internal achievements may not exist yet, so the name comes from this achievement's own key
			bb_std_lang.print("Achievmenet: " + m__Display_Name_Key + " - Please Call Initialize Before Activating Achievement");
			return;
		}
		super.p_ActivateAchievement();
		m__Achievements[m__Current_Active_Index].p_ActivateAchievement();
	}

	@Override
	public final boolean p_CheckAchievementCompleted()
	{
		// After the final claim this returns true without checking the inner entries.
		if(m__All_Progressons_Completed != 0){
			return true;
		}
		// An empty array skips the loop and reports completed.
		for(int i = 0; i < bb_std_lang.length(m__Achievements); i = i + 1){
			if(!m__Achievements[i].m__Is_Completed){
				return false;
			}
		}
		return true;
	}

	@Override
	public final void p_ClaimReward()
	{
		m__Achievements[m__Current_Active_Index].p_ClaimReward();
		// The index moves only if the inner claim took effect, so a refused claim leaves the
		// current entry in place.
		if(m__Achievements[m__Current_Active_Index].m__Is_Claimed){
			p_MoveToNextProgression();
		}
	}

	public final void p_FindValidStartIndex()
	{
		int t_first_valid_index = -1;
		for(int i = 0; i < bb_std_lang.length(m__Achievements); i = i + 1){
			// Picks the first entry that is completed but unclaimed, or not yet completed; states
			// [claimed, completed-unclaimed, incomplete] give index 1.
			if(t_first_valid_index < 0 && m__Achievements[i].p_GetIsCompleted() && !m__Achievements[i].p_GetIsClaimed() || 
				t_first_valid_index < 0 && !m__Achievements[i].p_GetIsCompleted()){
				t_first_valid_index = i;
			}
			// Every entry after the chosen one is deactivated, while entries before it are left as
			// they are.
			if(t_first_valid_index >= 0 && t_first_valid_index != i){
				m__Achievements[i].p_DeactivateAchievement();
			}
		}
		// When every entry is claimed the last one stays current, and an empty array gives -1
		// here.
		if(t_first_valid_index < 0){
			m__Current_Active_Index = bb_std_lang.length(m__Achievements) - 1;
		}else{
			m__Current_Active_Index = t_first_valid_index;
		}
	}

	@Override
	public final float p_GetCurrentValue()
	{
		return m__Achievements[m__Current_Active_Index].p_GetCurrentValue();
	}

	@Override
	public final boolean p_GetIsClaimed()
	{
		return m__Achievements[m__Current_Active_Index].p_GetIsClaimed();
	}

	@Override
	public final boolean p_GetIsCompleted()
	{
		return m__Achievements[m__Current_Active_Index].p_GetIsCompleted();
	}

	@Override
	public final String p_GetKeyIDString()
	{
		return m__Achievements[m__Current_Active_Index].p_GetKeyIDString();
	}

	@Override
	public final float p_GetMaxValue()
	{
		return m__Achievements[m__Current_Active_Index].p_GetMaxValue();
	}

	@Override
	public final String p_GetName2()
	{
		return m__Achievements[m__Current_Active_Index].p_GetName2();
	}

	@Override
	public final int p_GetRewardAmount()
	{
		return m__Achievements[m__Current_Active_Index].p_GetRewardAmount();
	}

	@Override
	public final String p_GetRewardType()
	{
		return m__Achievements[m__Current_Active_Index].p_GetRewardType();
	}

	@Override
	public final String p_GetSaveString()
	{
		// Each piece ends with a separator, so two entries give "a\b\".
		String t_save_string = bb_empty.g_emptyString;
		for(int i = 0; i < bb_std_lang.length(m__Achievements); i = i + 1){
			t_save_string = t_save_string + m__Achievements[i].p_GetSaveString() + "\\";
		}
		return t_save_string;
	}

	@Override
	public final String p_GetTweakCategory()
	{
		return m__Achievements[m__Current_Active_Index].p_GetTweakCategory();
	}

	@Override
	public final String p_GetTweakName()
	{
		return m__Achievements[m__Current_Active_Index].p_GetTweakName();
	}

	@Override
	public final c_TweakValueFloat p_GetUsedTweak()
	{
		return m__Achievements[m__Current_Active_Index].p_GetUsedTweak();
	}

	public final void p_InitializeAchievement2(c_BaseAchievement[] t_achievements)
	{
		m__Achievements = t_achievements;
		p_FindValidStartIndex();
		// An empty array leaves the index at -1 from p_FindValidStartIndex, so the flag stays 0
		// and a warning is printed.
		if(m__Current_Active_Index >= 0 && bb_std_lang.length(m__Achievements) >= 1){
			m__Is_Initialized = 1;
		}else{
			m__Is_Initialized = 0;
			bb_std_lang.print("Achievement: " + m__Display_Name_Key + " :ProgressiveWarning - Internal Achievements are non existant");
		}
	}

	public final void p_MoveToNextProgression()
	{
		// At the last entry the index stays put and the completion flag is set instead, so the
		// getters keep reading the final entry.
		if(m__Current_Active_Index + 1 < bb_std_lang.length(m__Achievements)){
			m__Current_Active_Index += 1;
			m__Achievements[m__Current_Active_Index].p_ActivateAchievement();
		}else{
			m__All_Progressons_Completed = 1;
		}
	}

	@Override
	public final void p_ProcessSaveString(String t_save_string)
	{
		// An empty string or "NA" leaves every inner achievement unchanged.
		if(t_save_string.compareTo(bb_empty.g_emptyString) != 0 && t_save_string.compareTo("NA") != 0){
			String[] t_split_up_save = bb_std_lang.split(t_save_string,"\\");
			for(int i = 0; i < bb_std_lang.length(m__Achievements); i = i + 1){
				// If there are fewer pieces than entries, the later entries are not loaded.
				if(bb_std_lang.length(t_split_up_save) > i){
					m__Achievements[i].p_ProcessSaveString(t_split_up_save[i]);
				}
			}
			// Loaded states may show earlier entries as claimed, so the current index is chosen
			// again before activation.
			p_FindValidStartIndex();
			p_ActivateAchievement();
		}
	}

	@Override
	public final void p_ResetAchievement()
	{
		for(int i = 0; i < bb_std_lang.length(m__Achievements); i = i + 1){
			if(m__Achievements[i] != null){
				m__Achievements[i].p_ResetAchievement();
			}
		}
		m__Is_Claimed = false;
		m__Is_Active = false;
		m__Is_Completed = false;
		m__All_Progressons_Completed = 0;
		// The flag is set here so that p_ActivateAchievement below gets past its initialization
		// guard.
		m__Is_Initialized = 1;
		p_FindValidStartIndex();
		p_ActivateAchievement();
	}

	@Override
	public final void p_Update2()
	{
		// Updates stop after the final claim and before initialization.
		if(m__All_Progressons_Completed != 0 || m__Is_Initialized == 0){
			return;
		}
		m__Achievements[m__Current_Active_Index].p_Update2();
	}
}
