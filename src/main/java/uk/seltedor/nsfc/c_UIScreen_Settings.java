/*
 * Copies the player's options into "Settings" and "Player" tweaks. It also reads and writes the
 * generated settings tweaks for music, sound, language selection and FTUE training. p_OnActive
 * creates a durable dialog root and p_Shelve clears it. m_SetDialogState only acts while that root
 * exists.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Settings extends c_GScreen{
	static c_UIScreen_Settings m__inst_pool;
	static c_GGadget m_dialogRoot;
	public final c_UIScreen_Settings m_UIScreen_Settings_new(){
		super.m_GScreen_new();
		return this;
		
	}
	public static c_UIScreen_Settings m__Inst_CreatePool(){
		return new c_UIScreen_Settings().m_UIScreen_Settings_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_Settings().m_UIScreen_Settings_new();
	}
	@Override
	public final int p_OnActive(){
		m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		m_dialogRoot=null;
		return 0;
	}
	public static void m_UpdateSettingsTweaks(){
		c_TweakValueFloat.m_Set("Settings","Sound",c_TPlayer.m_opVolume);
		// The language label is the locale text for "Language" plus the language index; index 2
		// looks up "Language2".
		c_TweakValueString.m_Set("Player","Language",bb_class_locale.g_GetLocaleText("Language"+String.valueOf(c_TPlayer.m_opLanguage)));
		c_TweakValueFloat.m_Set("Settings","Distance",c_TPlayer.m_opDistance);
		c_TweakValueFloat.m_Set("Settings","RewardedAdsEnabled",c_TPlayer.m_rewardedAdsEnabled);
		return;
	}
	public static void m_SetFTUETrainingEnabled(int t_enabled){
		bb_generated.g_tSettings_FtueTrainingEnabled.m_value=t_enabled;
		return;
	}
	public static void m_SetDialogState(String t_state){
		if(m_dialogRoot==null){
			return;
		}
		// Casts the root's "state" variable to c_EX_VarString and assigns its value field
		// directly.
		c_EX_VarString t_way=bb_std_lang.as(c_EX_VarString.class,m_dialogRoot.p_Var("state"));
		t_way.m_value=t_state;
		return;
	}
	/**
	 * Reads through p_Output, while m_SetMusicEnabled writes the raw m_value.
	 */
	public static float m_GetMusicEnabled(){
		return bb_generated.g_tSettingsGlobal_MusicEnabled.p_Output();
	}
	public static void m_SetLanguageSelectEnabled(int t_enabled){
		bb_generated.g_tSettings_LanguageSelectEnabled.m_value=t_enabled;
		return;
	}
	public static void m_SetMusicEnabled(float t_enabled){
		bb_generated.g_tSettingsGlobal_MusicEnabled.m_value=t_enabled;
		return;
	}
	public static float m_GetCanPlayMusic(){
		return bb_generated.g_tSettings_CanPlayMusic.p_Output();
	}
	/**
	 * The stored choice is a float, and the cast truncates it toward zero.
	 */
	public static int m_GetUIMusicChoice(){
		return (int)bb_generated.g_tSettingsGlobal_UIMusicChoice.p_Output();
	}
	public static void m_SetUIMusicChoice(int t_choice){
		bb_generated.g_tSettingsGlobal_UIMusicChoice.m_value=t_choice;
		return;
	}
	public static float m_GetSoundValue(){
		return bb_generated.g_tSettings_Sound.p_Output();
	}
	public c_UIScreen_Settings(){
	}
}
