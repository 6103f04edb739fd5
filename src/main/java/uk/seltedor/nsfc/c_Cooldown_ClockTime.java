package uk.seltedor.nsfc;

//A timed spread by a fixed amount of minutes
abstract class c_Cooldown_ClockTime extends c_Cooldown_Base {
	/**
	 * Null means no timer is running; otherwise this is the moment the cooldown ends.
	 */
	DateTime m_value = null;
	
	public c_Cooldown_ClockTime() {
	}

	public final c_Cooldown_ClockTime m_Cooldown_ClockTime_new(String t_catName, String t_twkName, String t_saveCatName, String t_twkSave_Name) {
		super.m_Cooldown_Base_new(t_catName, t_twkName, t_saveCatName, t_twkSave_Name);

		//The initialisation of the values is done with a string
		String t_string = m_twk_Save.p_OutputString();
		// Every occurrence of the key is removed, not just the leading one.
		String t_parsedData = bb_std_lang.replace(t_string, p_GetKey(), bb_empty.g_emptyString);
		
		//Was it empty? No timer
		if(t_parsedData.compareTo(bb_empty.g_emptyString) != 0) {
			this.m_value = (new DateTime()).init(false);
			m_value.p_FromString(t_parsedData);
		}
		
		return this;
	}

	public final c_Cooldown_ClockTime m_Cooldown_ClockTime_new2() {
		super.m_Cooldown_Base_new2();
		return this;
	}
	
	@Override
	public boolean p_IsOnCooldown() {
		
		//First of all, if it's null we're good
		if(m_value == null) {
			return false;
		}
		
		//Still on cooldown while the stored time lies ahead of the reference time
		boolean t_output = m_value.differenceSeconds(p_GetTimeToCompare()) > 0;

		return t_output;
	}
	
	
	public abstract DateTime p_GetTimeToCompare();
	public abstract String p_GetKey();
	
	@Override
	public final void p_OnMatchPlayed() {
		//Nothing
	}

	/**
	 * Remaining time as HH:MM:SS, or empty when there is no timer or it has expired. 3725 s gives
	 * "01:02:05". Hours never wrap: 90000 s gives "25:00:00".
	 */
	@Override
	public final String p_ToString2() {
		//Using this format makes the time selection simpler
		String t_output = bb_empty.g_emptyString;
		
		if(m_value != null) {
			
			//1. Get the remaining timer
			int t_seconds = m_value.differenceSeconds(p_GetTimeToCompare());
			
			if(t_seconds > 0) {
				int t_minutes = (t_seconds / 60);
				int t_hours = (t_minutes / 60);
				
				t_minutes = t_minutes % 60;
				
				int t_realSeconds = t_seconds % 60;
				
				//Build the String properly
				if(t_hours < 10) {
					t_output = "0" + String.valueOf(t_hours);
				}
				else {
					t_output = String.valueOf(t_hours);
				}
				
				if(t_minutes < 10) {
					t_output = t_output + ":";
					t_output = t_output + "0";
					t_output = t_output + String.valueOf(t_minutes);
				}
				else {
					t_output = t_output + ":";
					t_output = t_output + String.valueOf(t_minutes);
				}
				
				if(t_realSeconds < 10) {
					t_output = t_output + ":";
					t_output = t_output + "0";
					t_output = t_output + String.valueOf(t_realSeconds);
				}
				else {
					t_output = t_output + ":";
					t_output = t_output + String.valueOf(t_realSeconds);
				}
			}
		}		
			
		return t_output;
	}
	
	@Override
	public final void p_StartCooldown2(float t_amount) {

		//First of all, we create it
		m_value = p_GetTimeToCompare().clone();
		
		//Then, we add the increment
		m_value.addMinutes((int) (t_amount * c_TweakValueFloat.m_Get(m_catName, m_twkName + "TimerAmount").p_Output()), false);
		
		//Update the Cooldown Timer String
		p_UpdateSave();
	}
	
	@Override
	public final void p_ResetCooldown() {
		m_value = null;
		p_UpdateSave();
	}

	@Override
	public final void p_IncreaseCooldown(float t_amount) {
		// This restarts from the reference time; it does not add to the time still remaining.
		m_value = p_GetTimeToCompare().clone();
		m_value.addMinutes((int) (t_amount * c_TweakValueFloat.m_Get(m_catName, m_twkName + "TimerAmount").p_Output()), false);

		//Update the Cooldown Timer String
		p_UpdateSave();
	}

	
	@Override
	public final void p_UpdateSave() {
		String t_output;
		
		if(m_value == null) {
			// With no timer the bare key is still saved, so Load keeps recognising this type.
			t_output = p_GetKey();
		}
		else {
			t_output = p_GetKey() + m_value.p_ToString2();			
		}
		
		this.m_twk_Save.m_value = t_output;		
	}
	

}
