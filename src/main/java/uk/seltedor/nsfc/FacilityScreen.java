/*
 * Drives the facility details panel inside a shell. It tracks the current facility index and any
 * previewed level, and pushes names, levels, cooldowns and upgrade rows into UiFacilityScreen.
 * setUpScreen must run first, since it sets the facility that every handler and panel update
 * reads. hitGadget routes button and message ids to the handlers. Prev and next cycle through
 * facilities 0..11 in a fixed order and skip facility 5 once it is at level 6. facilityViewChanged
 * records whether the user switched facility, so that going back forces the home camera to
 * retarget.
 */
package uk.seltedor.nsfc;

class FacilityScreen{

    static String SHELL;
	static String ID;
	
	static int    facility;
	static int    previewLevel;
	
	/**
	 * Set by prev/next and cleared by setUpScreen and onButtonBack.
	 */
	static boolean facilityViewChanged;

	static String MSG_FACILITYBUILT; 
	static String MSG_FACILITYBUILT_STR; 
	 
	static String btnPrev,btnNext,btnBack,btnUpgrade,btnFocus,btnPreview,cancelPreview;

	public static void forceClose() {
	    
	    c_GScreen cur = c_GShell.m_GetCurrent(SHELL);
	    // Acts only when this screen is the one currently shown in the shell. It then clears the
	    // shell and resets the selection, focus and camera-mode tweaks.
	    if (cur!=null&&cur.name.compareTo(ID)==0) {
	        c_GShell.m_ClearShell(SHELL);
	        
	        bb_generated.g_tFacilityView_Selected.m_value =0;
	        bb_generated.g_tFacilityView_Focused.m_value = FacilityView.m_NO_FOCUS;
	        bb_generated.g_tHome_CameraMode.m_value = 1;
	    }
    }

    public static void updateCooldownTweaks() {
		// Writes a lock flag of 1 plus the remaining-time text while the current facility's
		// construction cooldown runs; otherwise it writes 0 and an empty string.
		if (bb_gamestate.g_player.m_constructionCooldowns[facility].p_IsOnCooldown()) {
			UiFacilityScreen.setLockedFromConstruction(1);
			UiFacilityScreen.setTimeRemaining(bb_gamestate.g_player.m_constructionCooldowns[facility].p_ToString2());
		} else {
			UiFacilityScreen.setLockedFromConstruction(0);
			UiFacilityScreen.setTimeRemaining(bb_empty.g_emptyString);
		}
	}
	public static void update() {
		updateCooldownTweaks();
	}
	public static int onCancelPreview(boolean reset_previewlevel) {
		// Guards against the array lookup below while no facility is set.
		if (facility < 0)
			return 0;
		int level = bb_gamestate.g_player.m_facilities[facility];
		bb_std_lang.print("Cancelling Facility Preview, returning " + String.valueOf(facility) + " to " + String.valueOf(level));
		// Restores the view to the level actually owned. previewLevel is cleared only when asked,
		// because some callers reset it themselves.
		UiFacilityScreen.setPreview(facility, level);

		if (reset_previewlevel)
			previewLevel = -1;
		return 0;
	}
	
	public static int onButtonBack() {
		//Unload all screens
		c_GShell.m_ClearShell(SHELL);
		
		//Cancel any preview
		onCancelPreview(false);
		
		//Unfocus
		bb_generated.g_tFacilityView_Focused.m_value = FacilityView.m_NO_FOCUS;
		
		//The user may have switched between facilities
		if (facilityViewChanged) {
			//Return home using current camera mode
			c_UIScreen_Home.m_SetForceTargetUpdate(1,0);
			// The flag is consumed here, so the forced update happens once per visit.
			facilityViewChanged = false;
		}
		return 0;
	}
	
    public static void updateFacilityCameraTweaks(boolean immediate) {
        //Set the camera/home screen specific tweaks
        if (facility == 0) {
            UiFacilityScreen.setFacilityCameraTweaks(1, 10, "Pitch");
        } else if (facility == 1) {
            UiFacilityScreen.setFacilityCameraTweaks(1, 6, "PitchStandN");
        } else if (facility == 3) {
            UiFacilityScreen.setFacilityCameraTweaks(1, 8, "PitchStandE");
        } else if (facility == 2) {
            UiFacilityScreen.setFacilityCameraTweaks(1, 2, "PitchStandS");
        } else if (facility == 4) {
            UiFacilityScreen.setFacilityCameraTweaks(1, 4, "PitchStandW");
        } else if (facility == 5) {
            UiFacilityScreen.setFacilityCameraTweaks(1, 7, "PitchCorners");
        } else if (facility == 6) {
            UiFacilityScreen.setFacilityCameraTweaks(7, 16, "TrainingGround");
        } else if (facility == 7) {
            UiFacilityScreen.setFacilityCameraTweaks(2, 11, "FitnessCentre");
        } else if (facility == 8) {
            UiFacilityScreen.setFacilityCameraTweaks(6, 15, "YouthAcademy");
        } else if (facility == 9) {
            UiFacilityScreen.setFacilityCameraTweaks(3, 12, "MedicalUnit");
        } else if (facility == 10) {
            UiFacilityScreen.setFacilityCameraTweaks(5, 14, "ClubShop");
        } else if (facility == 11) {
            UiFacilityScreen.setFacilityCameraTweaks(4, 13, "ScoutsOffice");
        }
        
        // The first argument is 1 when the camera should move at once and 0 otherwise.
        if (immediate)
            c_UIScreen_Home.m_SetForceTargetUpdate(1,0);
        else
            c_UIScreen_Home.m_SetForceTargetUpdate(0,0);
    }	

	public static int updateUpgradePanel(int levl) {
	    FacilityUpgradeInfo upg;
		upg = bb_gamestate.g_player.p_GetFacilityLevelInfo(facility, levl);
		
		// Derives the disabled and rebuild flags and the preview from the info for the given
		// level, not the owned one.
		if (upg.m_upgradelocked) {
			UiFacilityScreen.setUpgradeDisabled(1);
		} else {
			UiFacilityScreen.setUpgradeDisabled(0);
		}

		UiFacilityScreen.setPreview(facility, levl);

		if (upg.m_offerrebuild)
			UiFacilityScreen.setRebuild(1);
		else
			UiFacilityScreen.setRebuild(0);

		return 0;
	}
	
	public static int updatePanel() {

		int facility_lvl = bb_gamestate.g_player.m_facilities[facility];

		updateCooldownTweaks();

		FacilityUpgradeInfo upg = bb_gamestate.g_player.p_GetFacilityLevelInfo(facility, facility_lvl);
		UiFacilityScreen.setName(upg.m_facilityname);
		UiFacilityScreen.setDescription(upg.m_desc);
		// Facility 5 stores levels 3..5 but displays them as 1..3. For example, a stored 4 shows
		// as 2.
		if (facility == 5)
			UiFacilityScreen.setLevel(facility_lvl - 2);
		else
			UiFacilityScreen.setLevel(facility_lvl);
		
		UiFacilityScreen.setType(facility);

		// A positive previewLevel takes priority. Otherwise the owned level is raised to at least
		// 1, or at least 3 for facility 5. For example, an owned 0 becomes 1, and then 3 for
		// facility 5.
		if (previewLevel > 0) {
			updateUpgradePanel(previewLevel);
			
			facility_lvl = previewLevel;
		} else {
			facility_lvl = bb_math2.g_Max(1, facility_lvl);
			if (facility == 5)
				facility_lvl = bb_math2.g_Max(3, facility_lvl);
			updateUpgradePanel(facility_lvl);
			
			if (facility == 5)
				facility_lvl = bb_math2.g_Max(3, facility_lvl);        
		}

		if (facility == 5) {
			// Pitch upgrades are levels 3 to 5, shown in slots 1 to 3
			for (int upgrade = 3; upgrade <= 5; upgrade++) {
				FacilityUpgradeInfo upgradeInfo = bb_gamestate.g_player.p_GetFacilityLevelInfo(facility, upgrade);
				if (upgradeInfo != null) {
					UiFacilityScreen.setLevelUpgradeExists(upgrade - 2, 1);
					UiFacilityScreen.setLevelUpgradePrice(upgrade - 2, upgradeInfo.m_price);
					UiFacilityScreen.setLevelDescription(upgrade - 2, upgradeInfo.m_desc);
					UiFacilityScreen.setLevelUpgradeLockText(upgrade - 2, upgradeInfo.m_locktxt);
				} else {
					UiFacilityScreen.setLevelUpgradeExists(upgrade - 2, 0);
				}
			}

			// Marks rows 4, 5 and 6 (i + 1 for i = 3..5) as absent, so rows from a previously
			// shown facility don't remain.
			for (int i = 3; i < 6; i++) {
				UiFacilityScreen.setLevelUpgradeExists(i + 1, 0);
			}
		} else {
			// Other facilities use rows 1..6, one per level.
			for (int upgrade = 1; upgrade <= 6; upgrade++) {
				FacilityUpgradeInfo upgradeInfo = bb_gamestate.g_player.p_GetFacilityLevelInfo(facility, upgrade);
				if (upgradeInfo != null) {
					UiFacilityScreen.setLevelUpgradeExists(upgrade, 1);
					UiFacilityScreen.setLevelUpgradePrice(upgrade, upgradeInfo.m_price);
					UiFacilityScreen.setLevelDescription(upgrade, upgradeInfo.m_desc);
					UiFacilityScreen.setLevelUpgradeLockText(upgrade, upgradeInfo.m_locktxt);
				} else {
					UiFacilityScreen.setLevelUpgradeExists(upgrade, 0);
				}
			}
		}

		// Scrolls to the row of the shown or previewed level, using the same minus 2 shift for
		// facility 5.
		UiFacilityScreen.scrollToChild(facility != 5 ? facility_lvl : facility_lvl - 2, true, true);
		return 0;
	}
	
	public static void setUpScreen(int _facility) {
		// Cancels first, while facility still holds the previous index, so that facility's preview
		// is restored.
		onCancelPreview(false);

		c_GShell.m_SetActive(SHELL, ID, false, true);

		facility = _facility;
		
	    //Pitches at level 6 are skipped
		if (facility == 5) {
		    // A level 6 facility 5 is replaced by facility 4. The camera tweaks are set here only
		    // in that case, and without an immediate move.
		    if (bb_gamestate.g_player.m_facilities[facility] == 6) {            
		        facility = 4;
		        updateFacilityCameraTweaks(false);
		    }
		}
		previewLevel = -1;
		
		facilityViewChanged = false;

		// Tweaks are refreshed before updatePanel reads level info.
		bb_gamestate.g_player.m_tweaks.p_UpdateFacilitiesTweaks();

		updatePanel();
	}
	
	public static int onButtonPrev() {
		onCancelPreview(false);

		// The order is 0 → 10 → 11 → 9, then 9, 8, …, 1, 0 by decrement. This is the exact reverse
		// of onButtonNext.
		if (facility == 0)
			facility = 10;
		else if (facility == 10)
			facility = 11;
		else if (facility == 11)
			facility = 9;
		else
			facility--;
		
		//Pitches at level 6 are skipped
		if (facility == 5) {
			// Stepping down onto a level 6 facility 5 moves on to 4.
			if (bb_gamestate.g_player.m_facilities[facility] == 6)
				facility--;        
		}

		//The user has changed the facility
		facilityViewChanged = true;
		previewLevel = -1;

		bb_gamestate.g_player.m_tweaks.p_UpdateFacilitiesTweaks();
		updateFacilityCameraTweaks(true);
		return updatePanel();
	}
	
	public static int onButtonNext() {
		onCancelPreview(false);
		
		//Small hack to ensure button does indeed cycle through all facilities
		if (facility == 10)
			facility = 0;
		else if (facility == 11)
			facility = 10;
		else if (facility == 9)
			facility = 11;
		else
			facility++;
		
		//Pitches at level 6 are skipped
		if (facility == 5) {
			// Stepping up onto a level 6 facility 5 moves on to 6.
			if (bb_gamestate.g_player.m_facilities[facility] == 6)
				facility++;        
		}

		//The user has changed the facility
		facilityViewChanged = true;
		previewLevel = -1;

		bb_gamestate.g_player.m_tweaks.p_UpdateFacilitiesTweaks();
        updateFacilityCameraTweaks(true);
		return updatePanel();
	}
	
	public static int onButtonUpgrade() {
		// Only a successful upgrade resets the selection and camera mode, queues a save and leaves
		// the screen. A failed one leaves everything as it was.
		if (bb_gamestate.g_player.p_UpgradeFacility(facility)) {
			bb_generated.g_tFacilityView_Selected.m_value = 0; 
			bb_generated.g_tHome_CameraMode.m_value = 1;
			
			bb_gamestate.g_player.p_QueueQuickSave(true);
			onButtonBack();
		}
		
		return 0;
	}
	
	public static int onFocus(String strFacility) {
		
		onCancelPreview(false);

		// change facility
		facility = FacilityUtils.m_GetId(strFacility);

		updatePanel();

		return 0;
	}
	
	
	public static int onButtonPreview(String level) {
		// With no data, it previews the next level above the one owned.
		int i = bb_gamestate.g_player.m_facilities[facility] + 1;
		String strLevel = level;
		if (strLevel.length() > 0) {
			// Non-numeric text makes Integer.parseInt throw NumberFormatException. For facility 5,
			// a positive slot number becomes a stored level: slot 1 → level 3.
			i = Integer.parseInt(strLevel.trim());
			
			if (facility == 5) {
				if (i > 0)
					i += 2;
			}
		}        
		
		updateUpgradePanel(i);
		previewLevel = i;
		return 0;
	}
	
	public static void onMessageFacilityBuilt(int fac) {
        
        bb_gamestate.g_player.p_CreateFacilityBuiltMessage(fac);
        
    }
	

	public static int hitGadget(String id, String data){
		// Each id is compared against the configured gadget strings in turn, and at most one
		// handler runs. MSG_FACILITYBUILT carries a numeric facility and MSG_FACILITYBUILT_STR a
		// facility name.
		if (id.compareTo(btnPrev)==0)                  onButtonPrev();
		else if (id.compareTo(btnNext)==0)             onButtonNext();
		else if (id.compareTo(btnBack)==0)             onButtonBack();
		else if (id.compareTo(btnUpgrade)==0)          onButtonUpgrade();		
		else if (id.compareTo(btnFocus)==0)            onFocus(data);
		else if (id.compareTo(btnPreview)==0)          onButtonPreview(data);
		else if (id.compareTo(cancelPreview)==0)       onCancelPreview(true);
		else if (id.compareTo(MSG_FACILITYBUILT)==0)   onMessageFacilityBuilt(bb_numberparser.g_TryStrToInt(data));
        else if (id.compareTo(MSG_FACILITYBUILT_STR)==0) onMessageFacilityBuilt(FacilityUtils.m_GetId(data));
		return 0;
	}
}
