/*
 * Shared overlay controller for the in-game menus. Showing it activates the CommonUI and SideMenu
 * shells. m_HitGadget routes menu button presses to screen set-up calls and effect requests to
 * particle emitters, then always forwards the same event to the card carousel. The carousel button
 * works out, from the current overlay stack, which person to show and how far to unwind the stack
 * before opening it.
 */
package uk.seltedor.nsfc;

class c_TScreen_CommonUI
{
	static String m_s_commonui;
	static CardCarousel m_carousel;
	static String m_s_btn_Store;
	static String m_s_btn_Search;
	static String m_s_btn_Targets;
	static String m_s_btn_Help;
	static String m_s_btn_Manager;
	static String m_s_btn_Options;
	static String m_s_btn_Social;
	static String m_s_btn_Quit;
	static String m_s_btn_Home;
	static String m_s_btn_League;
	static String m_s_btn_Squad;
	static String m_s_btn_Staff;
	static String m_s_btn_Club;
	static String m_s_btn_Online;
	static String m_s_btn_Carousel;
	static String m_s_spawnCoinEmitter;
	static String m_s_spawnSparklesEmitter;
	static String m_s_spawnCardUsedEmitter;
	
	
	/**
	 * Activates the CommonUI shell and then the SideMenu shell with the same flags, so both menus
	 * come up together.
	 */
	public static int m_Show()
	{
		c_GShell.m_SetActive("CommonUI","commonui",false,true);
		c_GShell.m_SetActive("SideMenu","sidemenu",false,true);
		return 0;
	}
	public static int m_SetUpScreen()
	{
		m_Show();
		return 0;
	}
	public static void m_SpawnCardUsedEmitter(float mx,float my)
	{
		CommonUIScreen.spawnCardUsedEmitter(mx,my);
	}
	/**
	 * An empty value uses the current pointer position. Otherwise the value is split on "/" into x
	 * and y, so "120.5/300" spawns at mx=120.5, my=300. A non-empty value needs text both before
	 * and after the slash.
	 */
	public static void m_SpawnCardUsedEmitter2(String val)
	{
		if(val.compareTo(bb_empty.g_emptyString)==0){
			m_SpawnCardUsedEmitter3();
		}else{
			String[] bits=bb_std_lang.split(val,"/");
			float mx=bb_numberparser.g_TryStrToFloat(bits[0]);
			float my=bb_numberparser.g_TryStrToFloat(bits[1]);
			m_SpawnCardUsedEmitter(mx,my);
		}
	}
	public static void m_SpawnCardUsedEmitter3()
	{
		m_SpawnCardUsedEmitter(c_TScreen.m_mx,c_TScreen.m_my);
	}
	/**
	 * If the carousel is visible, this only hides it and ignores everything worked out above. When
	 * the top screen is a player or staff profile, that screen's person is shown and nothing is
	 * closed.
	 */
	public static void m_OnButtonCarousel()
	{
		String screenName=bb_generated.g_tDynamicOverlay_CurrentTopScreen.p_OutputString();
		c_Person p=null;
		int newIdx=-1;
		if(screenName.compareTo("profileplayer")==0){
			p=ProfilePlayerScreen.person;
		}else{
			if(screenName.compareTo("profilestaff")==0){
				p=c_TScreen_ProfileStaff.m_person;
			}else{
				// With an empty top screen name, newIdx stays -1 and p stays null, so nothing is
				// closed and the carousel opens with no person.
				if(screenName.compareTo(bb_empty.g_emptyString)!=0){
					int playerIdx=c_DynamicOverlayLayers.m_GetScreenChainIndex("profileplayer");
					int staffIdx=c_DynamicOverlayLayers.m_GetScreenChainIndex("profilestaff");
					// The profile screen deepest in the chain wins. For example, playerIdx=2 and
					// staffIdx=-1 give newIdx=3 and the player's person. With neither profile in
					// the chain, newIdx is 0.
					if(playerIdx<0 && staffIdx<0){
						newIdx=0;
						p=null;
					}else{
						if(playerIdx>staffIdx){
							newIdx=playerIdx+1;
							p=ProfilePlayerScreen.person;
						}else{
							newIdx=staffIdx+1;
							p=c_TScreen_ProfileStaff.m_person;
						}
					}
				}
			}
		}
		if(m_carousel.isVisible2()){
			m_carousel.hide(false);
		}else{
			// Screens from newIdx are closed. At 0 the game screen itself is made visible again,
			// otherwise chain entry newIdx-1 (the chosen profile) is shown.
			if(newIdx>=0){
				c_DynamicOverlayLayers.m_CloseScreens(newIdx,false);
				if(newIdx==0){
					c_NewGUI.m_SetGameScreenVis(true,true);
				}else{
					c_GShell.m_SetVisible(c_DynamicOverlayLayers.m__Shell_Chain.p_Get6(newIdx-1),true);
				}
			}
			m_carousel.show(p);
		}
	}
	/**
	 * The quick save is queued and the queue is checked while the club is still set. Only then are
	 * the messages, club id and club reference cleared before the main menu opens.
	 */
	public static int m_OnButtonQuit()
	{
		bb_gamestate.g_player.p_QueueQuickSave(true);
		c_GameSave.m_CheckQueue();
		c_Messages.m_ClearAll();
		bb_gamestate.g_player.m_clubid=0;
		bb_gamestate.g_player.m_myclub=null;
		c_Transition_TODO t=new c_Transition_TODO().m_Transition_TODO_new();
		MainMenuScreen.setUpScreen(t,true);
		return 0;
	}
	public static int m_OnButtonSquad()
	{
		c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub,bb_transition_sidemenu.g_GetSideMenuTransition(),true,0,true,c_TScreen_FormationMenu.m_IDLE);
		return 0;
	}
	public static int m_OnButtonStaff()
	{
		c_TScreen_Staff.m_SetUpScreen(false,bb_transition_sidemenu.g_GetSideMenuTransition());
		return 0;
	}
	public static int m_OnButtonOnline()
	{
		c_TScreen_Online.m_SetUpScreen(bb_transition_sidemenu.g_GetSideMenuTransition());
		return 0;
	}
	public static void m_OnButtonSearch()
	{
		TScreenSearch.setUpScreen(bb_empty.g_emptyString,-1,-1);
	}
	public static int m_HitGadget(String gadgetName,String data)
	{
		// Only names starting with the CommonUI prefix are compared against the buttons. Every
		// name, matched or not, still reaches the carousel at the end.
		if(gadgetName.startsWith(m_s_commonui)){
			if(gadgetName.compareTo(m_s_btn_Quit)==0){
				m_OnButtonQuit();
			}else{
				if(gadgetName.compareTo(m_s_btn_Home)==0){
					c_TScreen_Home.m_SetUpScreen(new c_Transition_SideMenu_HomeIn().m_Transition_SideMenu_HomeIn_new(),false,false);
				}else{
					if(gadgetName.compareTo(m_s_btn_League)==0){
						c_TScreen_League.m_SetUpScreen(0,false,bb_transition_sidemenu.g_GetSideMenuTransition());
					}else{
						if(gadgetName.compareTo(m_s_btn_Squad)==0){
							m_OnButtonSquad();
						}else{
							if(gadgetName.compareTo(m_s_btn_Staff)==0){
								m_OnButtonStaff();
							}else{
								if(gadgetName.compareTo(m_s_btn_Club)==0){
									c_TScreen_Club.m_SetUpScreen(bb_transition_sidemenu.g_GetSideMenuTransition(),true,0);
								}else{
									if(gadgetName.compareTo(m_s_btn_Online)==0){
										m_OnButtonOnline();
									}else{
										if(gadgetName.compareTo(m_s_btn_Manager)==0){
											ManagerScreen.setUpScreen(-1);
										}else{
											if(gadgetName.compareTo(m_s_btn_Help)==0){
												c_TScreen_Help.m_SetUpScreen();
											}else{
												if(gadgetName.compareTo(m_s_btn_Options)==0){
													String toScreenName=c_NewGUI.m_TryGetScreenNameFromShell("GameScreen",true);
													// Settings gets true only when the game shell's
													// current screen is the main menu.
													c_TScreen_Settings.m_SetUpScreen(toScreenName.compareTo("mainmenu")==0);
												}else{
													if(gadgetName.compareTo(m_s_btn_Social)==0){
														c_TScreen_Social.m_SetUpScreen(c_TScreen_Social.m_currentFilter);
													}else{
														if(gadgetName.compareTo(m_s_btn_Store)==0){
															c_TScreen_Store.m_SetUpScreen();
														}else{
															if(gadgetName.compareTo(m_s_btn_Targets)==0){
																c_TScreen_TargetsOverlay.m_SetUpScreen();
															}else{
																if(gadgetName.compareTo(m_s_spawnCoinEmitter)==0){
																	CommonUIScreen.spawnCoinEmitter();
																}else{
																	if(gadgetName.compareTo(m_s_spawnSparklesEmitter)==0){
																		CommonUIScreen.spawnSparklesEmitter();
																	}else{
																		if(gadgetName.compareTo(m_s_spawnCardUsedEmitter)==0){
																			m_SpawnCardUsedEmitter2(data);
																		}else{
																			if(gadgetName.compareTo(m_s_btn_Search)==0){
																				m_OnButtonSearch();
																			}else{
																				if(gadgetName.compareTo(m_s_btn_Carousel)==0){
																					m_OnButtonCarousel();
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
		// Runs after any CommonUI dispatch, so the carousel sees every gadget event, including
		// those meant for other screens.
		m_carousel.hitGadget(gadgetName,data);
		return 0;
	}
}
