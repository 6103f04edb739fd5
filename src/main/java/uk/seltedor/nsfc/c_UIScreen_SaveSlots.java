/*
 * Publishes each save slot's summary as "SaveSlots" tweak values, keyed by appending the slot
 * number to a name. A slot is filled from a player's career or reset to a blank "New Career"
 * entry. The class also sets a slot's stadium image, the slot count and the most recent slot. For
 * slot 2 the keys are "SlotName2", "SlotTeamName2" and so on, and the flag key is
 * "Slot2Available". The screen instance only runs the base screen setup and does no work when
 * activated.
 */
package uk.seltedor.nsfc;

class c_UIScreen_SaveSlots extends c_GScreen{
	static c_UIScreen_SaveSlots m__inst_pool;
	public final c_UIScreen_SaveSlots m_UIScreen_SaveSlots_new(){
		super.m_GScreen_new();
		return this;
		
	}
	public static c_UIScreen_SaveSlots m__Inst_CreatePool(){
		return new c_UIScreen_SaveSlots().m_UIScreen_SaveSlots_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_SaveSlots().m_UIScreen_SaveSlots_new();
	}
	@Override
	public final int p_OnActive(){
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		return 0;
	}
	/**
	 * Writes the slot's tweaks from the player. The full name is upper-cased for the player's
	 * language, and year and week are stored as strings. "Slot<n>Available" is set to 0, the
	 * opposite of m_ResetSlotTweaks, which sets it to 1.
	 */
	public static void m_SetSlotTweaksFromPlayer(int t_slot,c_TPlayer t_player){
		c_TweakValueString.m_Set("SaveSlots","SlotName"+String.valueOf(t_slot),c_TLocale.m_ToUpper(t_player.m_fullname,c_TPlayer.m_opLanguage));
		c_TweakValueString.m_Set("SaveSlots","SlotTeamName"+String.valueOf(t_slot),t_player.m_clubTla);
		c_TweakValueFloat.m_Set("SaveSlots","SlotGender"+String.valueOf(t_slot),t_player.m_gender);
		c_TweakValueString.m_Set("SaveSlots","SlotYear"+String.valueOf(t_slot),String.valueOf(t_player.m_date.p_GetYear()));
		c_TweakValueString.m_Set("SaveSlots","SlotWeek"+String.valueOf(t_slot),String.valueOf(t_player.m_date.p_GetWeek()));
		c_TweakValueFloat.m_Set("SaveSlots","SlotStarLevel"+String.valueOf(t_slot),t_player.p_GetAdjustedStarLevel());
		c_TweakValueFloat.m_Set("SaveSlots","SlotStarRating"+String.valueOf(t_slot),t_player.p_GetAdjustedStarRating());
		c_TweakValueFloat.m_Set("SaveSlots","SlotPrestige"+String.valueOf(t_slot),t_player.p_GetPrestigeCount());
		// The database folder is switched to the career's version and nations are reloaded before
		// the club nation lookup, so the name comes from that version's data. If no nation matches
		// the id, the nation tweak is set to the empty string.
		bb_various.g_UpdateDatabaseFolder(t_player.m_CAREER_VERSION);
		c_TNation.m_LoadData(false);
		c_TNation t_nation=c_TNation.m_SelectById(t_player.m_clubnationid);
		if(t_nation!=null){
			c_TweakValueString.m_Set("SaveSlots","SlotNation"+String.valueOf(t_slot),t_nation.m_name);
		}else{
			c_TweakValueString.m_Set("SaveSlots","SlotNation"+String.valueOf(t_slot),bb_empty.g_emptyString);
		}
		c_TweakValueFloat.m_Set("SaveSlots","Slot"+String.valueOf(t_slot)+"Available",0.0f);
		return;
	}
	/**
	 * The image name always gets a "0" before the level. Level 3 gives "SaveSlot_Foreground03" and
	 * level 12 gives "SaveSlot_Foreground012". The name goes to element 0 of the "StadiumImage"
	 * child under the gadget "Root<slot>".
	 */
	public static void m_SetStadiumImage(int t_slot,int t_level,int t_season){
		String t_imageName="SaveSlot_Foreground0"+String.valueOf(t_level);
		c_GGadget t_root=c_GGadget.m_CreateDisposable3("Root"+String.valueOf(t_slot),0,0);
		c_GGadget t_image=t_root.p_CreateDisposableSubGadget("StadiumImage",0,0);
		t_image.p_SetElementImage(0,t_imageName);
		return;
	}
	/**
	 * Writes the same keys as m_SetSlotTweaksFromPlayer, except that SlotGender is not written
	 * here and keeps whatever value it last had. The name becomes the localized "New Career" in
	 * upper case.
	 */
	public static void m_ResetSlotTweaks(int t_slot){
		c_TweakValueString.m_Set("SaveSlots","SlotName"+String.valueOf(t_slot),c_TLocale.m_ToUpper(bb_class_locale.g_LText("New Career",false,bb_class_locale.g_LLCODE_NONE),c_TPlayer.m_opLanguage));
		c_TweakValueString.m_Set("SaveSlots","SlotTeamName"+String.valueOf(t_slot),bb_empty.g_emptyString);
		c_TweakValueString.m_Set("SaveSlots","SlotYear"+String.valueOf(t_slot),bb_empty.g_emptyString);
		c_TweakValueString.m_Set("SaveSlots","SlotWeek"+String.valueOf(t_slot),bb_empty.g_emptyString);
		c_TweakValueFloat.m_Set("SaveSlots","SlotStarLevel"+String.valueOf(t_slot),0.0f);
		c_TweakValueFloat.m_Set("SaveSlots","SlotStarRating"+String.valueOf(t_slot),0.0f);
		c_TweakValueFloat.m_Set("SaveSlots","SlotPrestige"+String.valueOf(t_slot),0.0f);
		c_TweakValueString.m_Set("SaveSlots","SlotNation"+String.valueOf(t_slot),bb_empty.g_emptyString);
		c_TweakValueFloat.m_Set("SaveSlots","Slot"+String.valueOf(t_slot)+"Available",1.0f);
		return;
	}
	/**
	 * Stores the count straight into the generated tweak. No range check is made.
	 */
	public static void m_SetSlotCount(int t_count){
		bb_generated.g_tSaveSlots_SlotCount.m_value=t_count;
		return;
	}
	public static void m_SetMostRecentSlot(int t_slot){
		bb_generated.g_tSaveSlots_MostRecentSlot.m_value=t_slot;
		return;
	}
	public c_UIScreen_SaveSlots(){
	}
}
