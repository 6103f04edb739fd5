/*
 * Base of save-backed cooldowns whose kind is chosen by a TimerEnabled tweak: 0 for
 * CooldownMatches, 1 for c_Cooldown_LocalTime and 2 for CooldownServerTime. m_Load builds the
 * matching subclass from the saved string, or from the tweak when the string is empty. p_Validate
 * replaces the cooldown when the tweak no longer matches its type.
 */
package uk.seltedor.nsfc;

abstract class c_Cooldown_Base {
	String m_catName = bb_empty.g_emptyString;
	String m_twkName = bb_empty.g_emptyString;
	/**
	 * Tweak that holds the serialized save string; subclasses read it and rewrite its value.
	 */
	c_TweakValueString m_twk_Save = null;
	String m_saveCatName = bb_empty.g_emptyString;
	
	public c_Cooldown_Base() {
	}

	public final c_Cooldown_Base m_Cooldown_Base_new(String t_catName, String t_twkName, String t_saveCatName, String t_twkSave_Name) {
		this.m_catName = t_catName;
		this.m_twkName = t_twkName;
		
		this.m_saveCatName = t_saveCatName;
		this.m_twk_Save = c_TweakValueString.m_Get(t_saveCatName, t_twkSave_Name);

		return this;
	}

	public final c_Cooldown_Base m_Cooldown_Base_new2() {
		return this;
	}

	public static c_Cooldown_Base m_Load(String t_catName, String t_twkName, String t_saveCatName, String t_twkSave_Name) {
		//Let's load the Save String
		c_TweakValueString t_twkSave = c_TweakValueString.m_Get(t_saveCatName, t_twkSave_Name);
		String t_string = t_twkSave.p_OutputString();

		//Load the tweak-defined type just in case we're switching from one type to another
		c_TweakValueFloat t_tweak = c_TweakValueFloat.m_Get(t_catName, t_twkName + "TimerEnabled");
		int t_type = (int) (t_tweak.p_Output());
		
		// A key prefix in the saved string wins over the tweak, and only an empty save falls back
		// to the tweak type. For example, an empty save with TimerEnabled 1 gives the local-time
		// cooldown. A non-empty string without a known prefix, or an empty one with another type,
		// returns null.
		if(t_string.startsWith(CooldownMatches.KEY) || (t_string.compareTo(bb_empty.g_emptyString) == 0 && t_type == 0)) {
			return (new CooldownMatches()).m_Cooldown_Matches_new(t_catName, t_twkName, t_saveCatName, t_twkSave_Name);		
		}
		
		if(t_string.startsWith(c_Cooldown_LocalTime.m_KEY) || (t_string.compareTo(bb_empty.g_emptyString) == 0 && t_type == 1)) {
			return (new c_Cooldown_LocalTime()).m_Cooldown_LocalTime_new(t_catName, t_twkName, t_saveCatName, t_twkSave_Name);
		}
		
		if(t_string.startsWith(CooldownServerTime.KEY) || (t_string.compareTo(bb_empty.g_emptyString) == 0 && t_type == 2)) {
			return (new CooldownServerTime()).m_Cooldown_ServerTime_new(t_catName, t_twkName, t_saveCatName, t_twkSave_Name);
		}

		
		return null;
	}

	public final c_Cooldown_Base p_Validate() {
		//We can query it from the tweaks
		c_TweakValueFloat t_tweak = c_TweakValueFloat.m_Get(m_catName, m_twkName + "TimerEnabled");
		int t_type = (int) (t_tweak.p_Output());
		
		// The tweak output is truncated to an int, so 1.7 counts as type 1.
		if(t_type == this.p_GetType()) {
			return this;
		}			
		else {
			//Type changed in the tweaks: replace this cooldown
			if(t_type == 0) {
				// The shared save value is cleared before the replacement is built with the same
				// save tweak name.
				m_twk_Save.m_value = bb_empty.g_emptyString;//RESET
				return (new CooldownMatches()).m_Cooldown_Matches_new(m_catName, m_twkName, m_saveCatName, m_twk_Save.m_name);
			}
			else if(t_type == 1) {
				m_twk_Save.m_value = bb_empty.g_emptyString;//RESET
				return (new c_Cooldown_LocalTime()).m_Cooldown_LocalTime_new(m_catName, m_twkName, m_saveCatName, m_twk_Save.m_name);
			}
			else if(t_type == 2) {
				m_twk_Save.m_value = bb_empty.g_emptyString;//RESET
				return (new CooldownServerTime()).m_Cooldown_ServerTime_new(m_catName, m_twkName, m_saveCatName, m_twk_Save.m_name);
			}
		}
		
		// Reached only when the tweak type differs from this cooldown's and is not 0, 1 or 2.
		return null;
	}
	
	public boolean p_RequiresInternet() {
		return false;
	}
	
	public abstract int p_GetType();
	public abstract void p_UpdateSave();
	public abstract void p_OnMatchPlayed();
	public abstract void p_StartCooldown2(float t_amount);
	public abstract void p_ResetCooldown();
	public abstract void p_IncreaseCooldown(float t_amount);
	public abstract String p_ToString2();
	public abstract boolean p_IsOnCooldown();
	
		
}
