/*
 * Tracks an achievement that completes once a tweak's current output reaches a target above a
 * starting value. Initialization must run before activation. Activation fixes the starting value
 * according to a mode string. While the achievement is active, incomplete and initialized, each
 * update checks for completion and reports it once to the achievement manager. State persists as a
 * slash-separated string of the claimed flag, the starting value and the completed flag.
 */
package uk.seltedor.nsfc;

class IncrementalAchievement extends c_BaseAchievement {
	float m__Target_Value=.0f;
	String m__Use_Current_As_Initial_Value=bb_empty.g_emptyString;
	boolean m__Is_Initialized=false;
	float m__Initial_Value=.0f;
	
	public final IncrementalAchievement m_IncrementalAchievement_new(int t_id,String t_display_name_key,String t_display_description_key,c_StringMap6 t_external_ids,String t_key_id_string){
		super.m_BaseAchievement_new(t_id, t_display_name_key, t_display_description_key, t_external_ids, t_key_id_string);
		return this;
	}
	
	public final IncrementalAchievement m_IncrementalAchievement_new2(){
		super.m_BaseAchievement_new2();
		return this;
	}
	
	@Override
	public final void p_ActivateAchievement(){
		// Refused until p_InitializeAchievement has run. The base activation is skipped too.
		if(!m__Is_Initialized){
			bb_std_lang.print("Achievmenet: "+p_GetName2()+" - Please Call Initialize Before Activating Achievement");
			return;
		}
		super.p_ActivateAchievement();
		int t_2=0;
		// Any mode string other than these two leaves the starting value as it was, such as one
		// restored from a save.
		if(m__Use_Current_As_Initial_Value.compareTo("Use_Tweak_Value_As_Start")==0){
			t_2=1;
		}else{
			if(m__Use_Current_As_Initial_Value.compareTo("Use_Value_Zero_As_Start")==0){
				t_2=2;
			}
		}
		switch(t_2){
			case 1:
				m__Initial_Value=m__Current_Value.p_Output();
				break;
			case 2:
				m__Initial_Value=.0f;
				break;
		}
	}
	
	@Override
	public final boolean p_CheckAchievementCompleted(){
		// An already completed achievement returns false, so the callback fires only on the
		// transition.
		if(m__Is_Completed){
			return false;
		}
		// With target 10 and starting value 5, completion needs an output of at least 15.
		if(m__Current_Value.p_Output()>=m__Target_Value+m__Initial_Value){
			m__Is_Completed=true;
			c_AchievementManager.m_GetInstance().onAchievementCompleteCallback(this);
			return true;
		}
		return false;
	}
	
	@Override
	public final void p_ClaimReward(){
		// Only sets the claimed flag; the reward type and amount are not used here.
		if(m__Is_Active && m__Is_Completed){
			if(!m__Is_Claimed){
				m__Is_Claimed=true;
			}
		}
	}
	
	@Override
	public final float p_GetCurrentValue(){
		return m__Current_Value.p_Output();
	}
	
	@Override
	public final float p_GetMaxValue(){
		return m__Target_Value+m__Initial_Value;
	}
	
	@Override
	public final String p_GetSaveString(){
		int t_1;
		if(p_GetIsClaimed()){
			t_1=1;
		}else{
			t_1=0;
		}
		// A claimed, completed achievement with starting value 5 gives "1/5.0/1".
		String t_string_1=String.valueOf(t_1)+"/";
		String t_string_2=String.valueOf(m__Initial_Value)+"/";
		int t_3;
		if(p_GetIsCompleted()){
			t_3=1;
		}else{
			t_3=0;
		}
		return t_string_1+t_string_2+String.valueOf(t_3);
	}
	
	public final void p_InitializeAchievement(String t_tweak_category,String t_tweak_name,float t_target_value,String t_reward_type,int t_reward_amount,String t_use_current_as_init_value){
		m__Tweak_Category=t_tweak_category;
		m__Tweak_Name=t_tweak_name;
		p_InitTweakValue(false);
		m__Target_Value=t_target_value;
		m__Is_Completed=false;
		m__Is_Claimed=false;
		m__Reward_Type=t_reward_type;
		m__Reward_Amount=t_reward_amount;
		m__Use_Current_As_Initial_Value=t_use_current_as_init_value;
		m__Is_Initialized=true;
	}
	
	@Override
	public final void p_ProcessSaveString(String t_save_string){
		// An empty or "NA" string leaves all state unchanged, and a flag field other than "0" or
		// "1" leaves its flag as it is.
		if(t_save_string.compareTo(bb_empty.g_emptyString)!=0 && t_save_string.compareTo("NA")!=0){
			String[] t_dataParams=bb_std_lang.split(t_save_string,"/");
			if(bb_std_lang.length(t_dataParams)>0){
				if(t_dataParams[0].compareTo("0")==0){
					m__Is_Claimed=false;
				}else{
					if(t_dataParams[0].compareTo("1")==0){
						m__Is_Claimed=true;
					}
				}
			}
			if(bb_std_lang.length(t_dataParams)>1){
				// A non-numeric field makes Float.parseFloat throw NumberFormatException.
				m__Initial_Value=Float.parseFloat(t_dataParams[1].trim());
			}
			if(bb_std_lang.length(t_dataParams)>2){
				if(t_dataParams[2].compareTo("0")==0){
					m__Is_Completed=false;
				}else{
					if(t_dataParams[2].compareTo("1")==0){
						m__Is_Completed=true;
					}
				}
			}
		}
	}
	
	@Override
	public final void p_ResetAchievement(){
		m__Is_Active=false;
		m__Is_Claimed=false;
		m__Is_Completed=false;
		// Set directly so the activation below proceeds even if p_InitializeAchievement never ran.
		m__Is_Initialized=true;
		p_InitTweakValue(true);
		p_ActivateAchievement();
	}
	
	@Override
	public final void p_Update2(){
		if(m__Is_Active){
			if(!m__Is_Completed){
				if(m__Is_Initialized){
					// The return value is ignored; completion is recorded in the flag.
					p_CheckAchievementCompleted();
				}
			}
		}
	}
}
