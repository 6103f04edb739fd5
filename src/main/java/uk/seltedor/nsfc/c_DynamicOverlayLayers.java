/*
 * Keeps a stack of open UI shell names and, at the same indexes, a stack of the overlay
 * controllers shown in them, so overlay screens can be stacked on numbered layers OverlayLayer1 to
 * OverlayLayer6 above the game screen. PushOrActivateShell, DemandOverlayLayer and
 * AddNonDynamicShellToChain pick or reuse a layer, hide the shell below and push onto both stacks.
 * CloseScreens asks controllers to close from the top down, while StartClearUsedShell and
 * FinishClearUsedShell reveal the shell underneath, refresh its controller and remove the entries.
 * After most changes SetOverlayTweaks copies the top shell and top screen name into shared
 * generated values, and the header dialog state is switched on or off by whether any overlay layer
 * remains.
 */
package uk.seltedor.nsfc;

class c_DynamicOverlayLayers
{
	/**
	 * One-shot suppression flag: when false, the next RefreshDOLScreen call does nothing except
	 * set it back to true. CloseScreens clears it and Purge sets it.
	 */
	static boolean m__Can_Refresh;
	/**
	 * Parallel to m__Shell_Chain: entry i is the controller shown in shell i. Entries may be null,
	 * since AddNonDynamicShellToChain pushes null, so readers null-check them.
	 */
	static c_Stack23 m__Screen_DOL_Controllers;
	static c_Stack9 m__Shell_Chain;
	/**
	 * Set while StartClearUsedShell has run for the current clear, so FinishClearUsedShell does
	 * not run it a second time; FinishClearUsedShell resets it.
	 */
	static boolean m__Start_Clear_Called;
	
	/**
	 * Pushes onto both stacks together so their indexes stay aligned, then republishes the top
	 * values.
	 */
	public static String m_AddToShellChain(String s, c_DOverlay_Controller dc)
	{
		c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Push69(dc);
		c_DynamicOverlayLayers.m__Shell_Chain.p_Push26(s);
		c_DynamicOverlayLayers.m_SetOverlayTweaks();
		return s;
	}
	
	/**
	 * Reuse case: outside the game screen, a shell already in the chain keeps its position and
	 * only gets its controller replaced, without a refresh and without changing visibility.
	 */
	public static void m_AddUsableOverlayLayer(String s, c_DOverlay_Controller dc)
	{
		if( !c_DynamicOverlayLayers.m__Shell_Chain.p_IsEmpty() && !c_DynamicOverlayLayers.m__Shell_Chain.p_Contains("GameScreen") && c_DynamicOverlayLayers.m__Shell_Chain.p_Contains(s))
		{
			// Find2 gives -1 when the name is absent, which the guard below relies on.
			int aIndex = c_DynamicOverlayLayers.m__Shell_Chain.p_Find2(s, 0);
			c_DOverlay_Controller a_dc = null;
			if(aIndex > -1)
			{
				a_dc = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Get6(aIndex);
			}
			
			if(a_dc != null && a_dc.m__Screen_Name.compareTo(dc.m__Screen_Name) != 0)
			{
				c_DynamicOverlayLayers.m_ChangeOverlayDOLController(aIndex, dc, false);
			}
			return;
		}
		
		// With an empty chain lastLayer stays empty, so nothing is hidden and s is pushed
		// directly.
		String lastLayer = bb_empty.g_emptyString;
		if( !c_DynamicOverlayLayers.m__Shell_Chain.p_IsEmpty())
		{
			lastLayer = c_DynamicOverlayLayers.m__Shell_Chain.p_Top();
		}
		
		//If the layer is already topmost, we don't add it again. We just modify the dol
		if(lastLayer.compareTo(s) == 0)
		{
			c_DynamicOverlayLayers.m_ChangeLastPushed(s, dc);
		} else 
		{
			// Hides the shell being covered before the new one is pushed on top of it.
			if(lastLayer.compareTo(bb_empty.g_emptyString) != 0)
			{
				c_GShell.m_SetVisible(lastLayer, false);
			}
			
			// An empty layer name, such as GetUsableOverlayLayer can return, is never pushed.
			if(s.compareTo(bb_empty.g_emptyString) != 0)
			{
				c_DynamicOverlayLayers.m_AddToShellChain(s, dc);
			}
		}
	}

	/**
	 * Replaces the top entry of both stacks in place instead of pushing. The outgoing top
	 * controller is refreshed first, subject to m__Can_Refresh.
	 */
	public static String m_ChangeLastPushed(String newS, c_DOverlay_Controller dc)
	{
		if(c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_IsEmpty()
		|| c_DynamicOverlayLayers.m__Shell_Chain.p_IsEmpty())
		{
			return bb_empty.g_emptyString;
		}
		c_DynamicOverlayLayers.m_RefreshDOLScreen(c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Length2() - 1);
		c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Set37(c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Length2() - 1, dc);
		c_DynamicOverlayLayers.m__Shell_Chain.p_Set6(c_DynamicOverlayLayers.m__Shell_Chain.p_Length2() - 1, newS);
		c_DynamicOverlayLayers.m_SetOverlayTweaks();
		return newS;
	}
	
	public static void m_ChangeOverlayDOLController(int shellIndex, c_DOverlay_Controller dc, boolean refreshFirst)
	{
		// The bound is taken from the shell chain and then used on the controller stack, which
		// holds only while the two stacks have equal length.
		if(shellIndex < 0 || shellIndex >= c_DynamicOverlayLayers.m__Shell_Chain.p_Length2())
		{
			return;
		}
		if(refreshFirst)
		{
			c_DOverlay_Controller a_dc = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Get6(shellIndex);
			if(a_dc != null)
			{
				a_dc.p_RefreshScreen();
			}
		}
		c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Set37(shellIndex, dc);
	}
	
	/**
	 * Like CheckForScreen for the carousel screen; when it is removed, the carousel state value is
	 * also reset to 0.
	 */
	public static boolean m_CheckForCarousel(String s, boolean destroyIfTrue)
	{
		if(c_DynamicOverlayLayers.m_CheckForScreen(CardCarousel.ID, s, destroyIfTrue))
		{
			if(destroyIfTrue)
			{
				bb_generated.g_tCardsCarousel_State.m_value = 0.0f;
			}
			return true;
		}
		return false;
	}
	
	public static boolean m_CheckForKeyboard(String s, boolean destroyIfTrue)
	{
		// Matches when PhysicalKeyboard is the current screen of shell s, popping it from that
		// shell and the top entry from both stacks.
		if(c_DynamicOverlayLayers.m_CheckForScreen("PhysicalKeyboard", s, true))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true when chkScreen is the current screen of shell chkShell. With destroyIfTrue, the
	 * screen is popped from that shell and the topmost entry of both stacks is popped, which is
	 * the entry for chkShell only when chkShell is on top.
	 */
	public static boolean m_CheckForScreen(String chkScreen, String chkShell, boolean destroyIfTrue)
	{
		boolean success = false;

		if(chkShell.compareTo(bb_empty.g_emptyString) != 0)
		{
			c_GScreen chkScr = c_GShell.m_GetCurrent(chkShell);
			if(chkScr != null && chkScr.name.compareTo(chkScreen) == 0)
			{
				if(destroyIfTrue)
				{
					c_GShell.m_Pop(chkShell);
					c_DynamicOverlayLayers.m__Shell_Chain.p_Pop();
					c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Pop();
				}
				success = true;
			}
		}
		return success;
	}
	
	/**
	 * Called with the shell name after its entry has left the chain, so the checks below see the
	 * remaining chain.
	 */
	public static void m_ClearUsedShell(String s)
	{
		if(s.compareTo("GameScreen") == 0)
		{
			if( !c_DynamicOverlayLayers.m__Shell_Chain.p_IsEmpty())
			{
				// The game screen is hidden only if other shells are still stacked; with an empty
				// chain it is left as it is.
				c_NewGUI.m_SetGameScreenVis(false, true);
			}
		} else if(s.compareTo("Message") == 0)
		{
			c_GShell.m_Pop(s);
			//If an overlay layer is still open below a top that isn't message, restore the dialog header
			if( !c_DynamicOverlayLayers.m__Shell_Chain.p_IsEmpty()
			&& c_DynamicOverlayLayers.m__Shell_Chain.p_Top().compareTo("Message") != 0
			&& c_DynamicOverlayLayers.m_ShellChainContainsAnyOverlayLayer())
			{
				bb_generated.g_tHeader_DialogState.m_value = 1.0f;
			}
		} else
		{
			// Turns the dialog header off once no overlay layer is left in the chain, then clears
			// the shell.
			if( c_DynamicOverlayLayers.m__Shell_Chain.p_IsEmpty() || c_DynamicOverlayLayers.m_ShellChainContainsAnyOverlayLayer() == false)
			{
				bb_generated.g_tHeader_DialogState.m_value = 0.0f;
			}
			
			c_GShell.m_ClearShell(s);
		}
	}
	
	public static void m_CloseAllScreens(boolean instant)
	{
		// Closing from index 0 covers every controller; the game screen is shown afterwards
		// whether or not anything was open.
		c_DynamicOverlayLayers.m_CloseScreens(0, instant);
		c_NewGUI.m_SetGameScreenVis(true, true);
	}
	
	/**
	 * Closes controllers from the top down to index inclusive, refreshing the one just below each
	 * before it closes. Only the topmost uses the caller's instant flag; lower ones close
	 * instantly. Example: three controllers, index 1: refresh 1 then close 2 with instant, refresh
	 * 0 then close 1 instantly. Entries are not removed from the stacks here.
	 */
	public static void m_CloseScreens(int index, boolean instant)
	{
		int soLen = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Length2();
		
		if(soLen < 1
		|| index < 0
		|| index >= soLen)
		{
			return;
		}
		
		int num = soLen - 1;
		c_DOverlay_Controller dc = null;
		
		while(num >= index)
		{
			dc = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Get6(num);
			if(dc != null)
			{
				c_DynamicOverlayLayers.m_RefreshDOLScreen(num - 1);
				if(num == soLen - 1)
				{
					dc.p_Close(instant);
				} else
				{
					dc.p_Close(true);
				}
			}
			
			num --;
		} 
		
		// dc now holds the controller at index, so when that one was non-null the next refresh is
		// suppressed once.
		if(dc != null)
		{
			c_DynamicOverlayLayers.m__Can_Refresh = false;
		}
	}
	
	public static void m_CloseScreens2(String shell, boolean instant)
	{
		// A shell not in the chain gives -1, and CloseScreens then does nothing.
		c_DynamicOverlayLayers.m_CloseScreens(c_DynamicOverlayLayers.m__Shell_Chain.p_Find2(shell, 0), instant);
	}
	
	public static String m_DemandOverlayLayer(String shell, c_DOverlay_Controller dc)
	{
		//If layer is in stack, remove a carousel or keyboard on it
		int stackIndex = c_DynamicOverlayLayers.m__Shell_Chain.p_Find2(shell, 0);
		// If the shell is already stacked, a carousel or keyboard showing on it is removed; when
		// neither was there the existing layer is returned as is.
		if(stackIndex > -1)
		{
			boolean carouselRemoved = c_DynamicOverlayLayers.m_CheckForCarousel(shell, true);
			boolean keyboardRemoved = c_DynamicOverlayLayers.m_CheckForKeyboard(shell, true);
			//If neither was there, don't get a new layer, just use existing
			if( !carouselRemoved && !keyboardRemoved)
			{
				return shell;
			}
		}
		
		return c_DynamicOverlayLayers.m_GetUsableOverlayLayer(dc);
	}
	
	/**
	 * Finishes a close: finds the topmost controller whose screen name is removeDol and removes
	 * its entry from both stacks, or, if none matches, pops the top entry when it is one of the
	 * listed fixed shells. The removed shell is then cleared and the header state and top values
	 * are updated.
	 */
	public static void m_FinishClearUsedShell(String removeDol)
	{
		int soLen = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Length2();
		if(soLen == 0)
		{
			return;
		}
		int num = soLen - 1;
		
		int popIndex = -1;
		for( ;num >= 0; num--)
		{
			c_DOverlay_Controller dc = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Get6(num);
			if(dc != null && dc.m__Screen_Name.compareTo(removeDol) == 0)
			{
				popIndex = num;
				break;
			}
		}
		
		String clearShell = bb_empty.g_emptyString;
		if(popIndex > -1)
		{
			clearShell = c_DynamicOverlayLayers.m__Shell_Chain.p_Get6(popIndex);
		
			// StartClearUsedShell reads the entry below the top, so it has to run while the
			// closing entry is still in the chain.
			if(popIndex == soLen - 1 && c_DynamicOverlayLayers.m__Start_Clear_Called == false)
			{
				c_DynamicOverlayLayers.m_StartClearUsedShell();
			}
			
			c_DynamicOverlayLayers.m__Shell_Chain.p_Remove(popIndex);
			c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Remove(popIndex);
		} else
		{
			// Indexes the shell chain with the controller count, relying on the two stacks being
			// aligned.
			String topChain = c_DynamicOverlayLayers.m__Shell_Chain.p_Get6(soLen - 1);
			
			if(topChain.compareTo("Message") == 0
			|| topChain.compareTo("GameScreen") == 0
			|| topChain.compareTo("Help") == 0
			|| topChain.compareTo("Settings") == 0
			|| topChain.compareTo("FTUEExit") == 0)
			{
				clearShell = c_DynamicOverlayLayers.m_RemoveLastFromShellChain();
			}
		}
		
		if(clearShell.compareTo(bb_empty.g_emptyString) != 0)
		{
			c_DynamicOverlayLayers.m_ClearUsedShell(clearShell);
		}
		c_DynamicOverlayLayers.m_SetOverlayTweaks();
		c_DynamicOverlayLayers.m__Start_Clear_Called = false;
		
		// The header is turned back on when the new top shell is a numbered overlay layer.
		if( !c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_IsEmpty()
		&& !c_DynamicOverlayLayers.m__Shell_Chain.p_IsEmpty()
		&& c_DynamicOverlayLayers.m_IsOverlayLayer(c_DynamicOverlayLayers.m__Shell_Chain.p_Top()))
		{
			bb_generated.g_tHeader_DialogState.m_value = 1.0f;
		}
	}
	
	/**
	 * Returns the top controller's screen name, unless it is the carousel or keyboard and the
	 * matching pass flag is false, in which case the name one entry down is returned. Only one
	 * entry down is checked. Example: stack [squadInfo, PhysicalKeyboard], passKeyboard false
	 * gives squadInfo. An empty stack or null controller gives an empty string.
	 */
	public static String m_GetCurrentTopScreen(boolean passCarousel, boolean passKeyboard)
	{
		int soLen = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Length2();
		if(soLen > 0)
		{
			c_DOverlay_Controller dc = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Top();
			if(dc != null)
			{
				String ms = dc.m__Screen_Name;
				
				if((passCarousel && ms.compareTo(CardCarousel.ID) == 0)
				|| (passKeyboard && ms.compareTo("PhysicalKeyboard") == 0)
				|| (ms.compareTo(CardCarousel.ID) != 0 && ms.compareTo("PhysicalKeyboard") != 0))
				{
					return ms;
				}
				else if(soLen > 1) //If we're seeking top non-carousel and we're on carousel, we need to get previous dol
				{
					dc = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Get6(soLen - 2);
					if(dc != null)
					{
						return dc.m__Screen_Name;
					}
				}
			}
		}
		return bb_empty.g_emptyString;
	}
	
	public static String m_GetCurrentTopShell()
	{
		if(c_DynamicOverlayLayers.m__Shell_Chain.p_Length2() > 0)
		{
			return c_DynamicOverlayLayers.m__Shell_Chain.p_Get6(c_DynamicOverlayLayers.m__Shell_Chain.p_Length2() - 1);
		}
		
		return bb_empty.g_emptyString;
	}
	
	/**
	 * Walks down from layersBack entries below the top and returns the first name that is not
	 * empty, GameScreen, Message or FTUEExit; this can be a name such as Help, not only a numbered
	 * layer.
	 */
	public static String m_GetLastOverlayLayerInChain(int layersBack)
	{
		
		int num = c_DynamicOverlayLayers.m__Shell_Chain.p_Length2() - 1 - layersBack;
		String noLayer = bb_empty.g_emptyString;

		while(num >= 0)
		{
			String layerStr = c_DynamicOverlayLayers.m__Shell_Chain.p_Get6(num);
			if(layerStr.compareTo(noLayer) != 0 
			&& layerStr.compareTo("GameScreen") != 0
			&& layerStr.compareTo("Message") != 0
			&& layerStr.compareTo("FTUEExit") != 0)
			{
				return layerStr;
			}
			
			num --;
		} 
		
		return bb_empty.g_emptyString;
	}
	
	/**
	 * Maps each numbered layer to the next one up, capped at OverlayLayer6, which maps to itself.
	 * For any other name it returns OverlayLayer1 only when no numbered layer is in the chain, and
	 * as a side effect turns the header on and hides the game screen; otherwise it returns an
	 * empty string.
	 */
	public static String m_GetNextOverlayLayer(String currLayer)
	{
		if(currLayer.compareTo("OverlayLayer1") == 0)
		{
			return "OverlayLayer2";
		} else if(currLayer.compareTo("OverlayLayer2") == 0)
		{
			return "OverlayLayer3";
		} else if(currLayer.compareTo("OverlayLayer3") == 0)
		{
			return "OverlayLayer4";
		} else if(currLayer.compareTo("OverlayLayer4") == 0)
		{
			return "OverlayLayer5";
		} else if(currLayer.compareTo("OverlayLayer5") == 0)
		{
			return "OverlayLayer6";
		} else if(currLayer.compareTo("OverlayLayer6") == 0)
		{
			return "OverlayLayer6";
		} else if(c_DynamicOverlayLayers.m__Shell_Chain.p_IsEmpty() || c_DynamicOverlayLayers.m_ShellChainContainsAnyOverlayLayer() == false)
		{
			bb_generated.g_tHeader_DialogState.m_value = 1.0f;
			c_NewGUI.m_SetGameScreenVis(false, true);
			return "OverlayLayer1";
		}
		
		return bb_empty.g_emptyString;
	}
	
	/**
	 * Returns the topmost index whose controller shows the screen named layer, or -1.
	 */
	public static int m_GetScreenChainIndex(String layer)
	{
		int stackNum = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Length2() - 1;
		int ndl = -1;

		while(stackNum >= 0)
		{
			c_DOverlay_Controller dc = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Get6(stackNum);
			if(dc != null && dc.m__Screen_Name.compareTo(layer) == 0)
			{
				return stackNum;
			}
			
			stackNum --;
		} 
		
		return ndl;
	}
	
	/**
	 * Chooses the layer for dc. If dc is already stacked and GameScreen is not in the chain, its
	 * current shell is reused. Otherwise it proposes the layer above the top shell, after removing
	 * a carousel or keyboard on top.
	 */
	public static String m_GetUsableOverlayLayer(c_DOverlay_Controller dc)
	{
		if( !c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_IsEmpty() && c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Contains6(dc) && !c_DynamicOverlayLayers.m__Shell_Chain.p_Contains("GameScreen"))
		{
			int doIdx = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Find5(dc, 0);
			return c_DynamicOverlayLayers.m__Shell_Chain.p_Get6(doIdx);
		}
		
		String preLayer = bb_empty.g_emptyString;
		if( !c_DynamicOverlayLayers.m__Shell_Chain.p_IsEmpty())
		{
			preLayer = c_DynamicOverlayLayers.m__Shell_Chain.p_Top();
		}
		
		//If shell is carousel or keyboard, we effectively skip it as though it's not there.
		if(c_DynamicOverlayLayers.m_CheckForCarousel(preLayer, true)
		|| c_DynamicOverlayLayers.m_CheckForKeyboard(preLayer, true))
		{
			preLayer = bb_empty.g_emptyString;
			if( !c_DynamicOverlayLayers.m__Shell_Chain.p_IsEmpty())
			{
				preLayer = c_DynamicOverlayLayers.m__Shell_Chain.p_Top();
			}
		}
		
		String proposeLayer = c_DynamicOverlayLayers.m_GetNextOverlayLayer(preLayer);
		
		//Getting the same layer means OverlayLayer6 is already the topmost
		if(preLayer.compareTo(proposeLayer) == 0)
		{
			return proposeLayer;
		} else if(proposeLayer.compareTo(bb_empty.g_emptyString) != 0)
		{
			return proposeLayer;
		} else
		{
			// Reached when the top is a non-layer shell while layers exist. Example: chain
			// [OverlayLayer1, Message]: the proposal is empty, the last layer found is
			// OverlayLayer1, so OverlayLayer2 is returned.
			String tryLayer = c_DynamicOverlayLayers.m_GetNextOverlayLayer(c_DynamicOverlayLayers.m_GetLastOverlayLayerInChain(0));
			if(tryLayer.compareTo(bb_empty.g_emptyString) != 0)
			{
				return tryLayer;
			}
		}
		return "";
	}
	
	public static boolean m_IsOverlayLayer(String s)
	{
		return s.compareTo("OverlayLayer1") == 0
			|| s.compareTo("OverlayLayer2") == 0
			|| s.compareTo("OverlayLayer3") == 0
			|| s.compareTo("OverlayLayer4") == 0
			|| s.compareTo("OverlayLayer5") == 0
			|| s.compareTo("OverlayLayer6") == 0;
	}
	
	/**
	 * Resets all shared state: both stacks emptied, refreshes allowed, no clear in progress.
	 */
	public static void m_Purge()
	{
		c_DynamicOverlayLayers.m__Start_Clear_Called = false;
		c_DynamicOverlayLayers.m__Can_Refresh = true;
		c_DynamicOverlayLayers.m__Shell_Chain.p_Clear();
		c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Clear();
	}
	
	/**
	 * Closes anything stacked from the layer above shell upwards; for OverlayLayer6 that layer is
	 * itself. It then registers shell with dc and makes it visible. Returns false when dc's screen
	 * is already on top of the shell, otherwise pushes or activates that screen and returns true.
	 */
	public static boolean m_PushOrActivateShell(String shell, c_DOverlay_Controller dc, boolean push, boolean forceLoad)
	{
		c_DynamicOverlayLayers.m_CloseScreens2(c_DynamicOverlayLayers.m_GetNextOverlayLayer(shell), false);
		c_DynamicOverlayLayers.m_AddUsableOverlayLayer(shell, dc);
		c_DynamicOverlayLayers.m_SetOverlayTweaks();
		
		c_GShell.m_SetVisible(shell, true);
		
		if(c_GShell.m_Get(shell).stack.p_Length2() > 0
		&& c_GShell.m_Get(shell).stack.p_Top().name.compareTo(dc.m__Screen_Name) == 0)
		{
			return false;
		} else
		{
			String screenName = dc.m__Screen_Name;
			if(push)
			{
				c_GShell.m_Push2(shell, screenName, forceLoad, true);
			} else
			{
				c_GShell.m_SetActive(shell, screenName, forceLoad, true);
			}
			
			return true;
		}
	}
	
	/**
	 * Refreshes the controller at stackIdx, ignoring out-of-range indexes and null entries, unless
	 * a refresh is being suppressed, in which case this call only re-arms refreshing.
	 */
	public static void m_RefreshDOLScreen(int stackIdx)
	{
		if(c_DynamicOverlayLayers.m__Can_Refresh == false)
		{
			c_DynamicOverlayLayers.m__Can_Refresh = true;
			return;
		}
		
		if(stackIdx >= 0
		&& stackIdx < c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Length2())
		{
			c_DOverlay_Controller dc = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Get6(stackIdx);
			if(dc != null)
			{
				dc.p_RefreshScreen();
			}
		}
	}
	
	/**
	 * Pops both stacks together and returns the shell name that was on top.
	 */
	public static String m_RemoveLastFromShellChain()
	{
		c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Pop();
		return c_DynamicOverlayLayers.m__Shell_Chain.p_Pop();
	}
	
	public static void m_SetOverlayTweaks()
	{
		// Both values are cleared first, so an empty stack or a null top controller publishes an
		// empty string.
		bb_generated.g_tDynamicOverlay_CurrentTopOverlay.m_value = bb_empty.g_emptyString;
		if( !c_DynamicOverlayLayers.m__Shell_Chain.p_IsEmpty())
		{
			bb_generated.g_tDynamicOverlay_CurrentTopOverlay.m_value = c_DynamicOverlayLayers.m__Shell_Chain.p_Top();
		}
		
		bb_generated.g_tDynamicOverlay_CurrentTopScreen.m_value = bb_empty.g_emptyString;
		if( !c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_IsEmpty()
		&& c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Top() != null)
		{
			bb_generated.g_tDynamicOverlay_CurrentTopScreen.m_value = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Top().m__Screen_Name;
		}
	}
	
	public static boolean m_ShellChainContainsAnyOverlayLayer()
	{
		return c_DynamicOverlayLayers.m__Shell_Chain.p_Contains("OverlayLayer1")
		|| c_DynamicOverlayLayers.m__Shell_Chain.p_Contains("OverlayLayer2")
		|| c_DynamicOverlayLayers.m__Shell_Chain.p_Contains("OverlayLayer3")
		|| c_DynamicOverlayLayers.m__Shell_Chain.p_Contains("OverlayLayer4")
		|| c_DynamicOverlayLayers.m__Shell_Chain.p_Contains("OverlayLayer5")
		|| c_DynamicOverlayLayers.m__Shell_Chain.p_Contains("OverlayLayer6");
	}
	
	/**
	 * Starts a close of the top shell by revealing what will be underneath. With zero or one
	 * entries, the game screen is shown and refreshed. Otherwise the shell second from the top is
	 * shown and its controller refreshed, and Message is kept visible whenever it is anywhere in
	 * the chain.
	 */
	public static void m_StartClearUsedShell()
	{
		c_DynamicOverlayLayers.m__Start_Clear_Called = true;
		String currShell = bb_empty.g_emptyString;
		
		if( !c_DynamicOverlayLayers.m__Shell_Chain.p_IsEmpty())
		{
			currShell = c_DynamicOverlayLayers.m__Shell_Chain.p_Top();
		}
		
		int shellChainLen = c_DynamicOverlayLayers.m__Shell_Chain.p_Length2();
		
		if(shellChainLen == 0 || shellChainLen == 1)
		{
			c_NewGUI.m_SetGameScreenVis(true, true);
			c_DynamicOverlayLayers.m_TryRefreshGameScreen();
			return;
		}
		
		String tryShell = bb_empty.g_emptyString;
		
		if(currShell.compareTo(bb_empty.g_emptyString) == 0)
		{
			c_NewGUI.m_SetGameScreenVis(true, true);
			c_DynamicOverlayLayers.m_TryRefreshGameScreen();
		} else
		{
			tryShell = c_DynamicOverlayLayers.m__Shell_Chain.p_Get6(shellChainLen - 2);
			int msgInt = c_DynamicOverlayLayers.m__Shell_Chain.p_Find2("Message", 0);
			
			if(tryShell.compareTo(bb_empty.g_emptyString) != 0)
			{
				c_GShell.m_SetVisible(tryShell, true);
				c_DynamicOverlayLayers.m_RefreshDOLScreen(shellChainLen - 2);
			} else
			{
				c_NewGUI.m_SetGameScreenVis(true, true);
				c_DynamicOverlayLayers.m_TryRefreshGameScreen();
			}
			
			if(msgInt > -1)
			{
				c_GShell.m_SetVisible("Message", true);
			}
		}
	}
	
	public static void m_TryRefreshGameScreen()
	{
		// Only runs when exactly one controller remains, the one being closed, and re-initialises
		// the game screen view that is currently active.
		if(c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Length2() == 1)
		{
			c_DOverlay_Controller dc = c_DynamicOverlayLayers.m__Screen_DOL_Controllers.p_Top();
			if(dc != null)
			{
				String screenName = c_GShell.m_GetCurrent("GameScreen").name;
				
				if(screenName.compareTo("staff") == 0)
				{
					c_TScreen_Staff.m_Refresh();
				} else if(screenName.compareTo(c_TScreen_FormationMenu.m_ID) == 0)
				{
					c_TScreen_FormationMenu.m_Init(c_TScreen_FormationMenu.m_currentep, false);
				} else if(screenName.compareTo("squad") == 0)
				{
					c_TScreen_Squad.m_SetupList(false);
				} else if(screenName.compareTo(c_LayoutController_EndSeason_Contracts.m_ID) == 0)
				{
					TScreenEndSeason.returnFromOverlay(dc.m__Screen_Name);
				}
			}
		}
	}

	/**
	 * Registers a shell that has no overlay controller, pushing a null controller. With bPush and
	 * clear, everything is closed instead and nothing is pushed. With bPush false the shell is
	 * pushed without any visibility changes.
	 */
	public static void m_AddNonDynamicShellToChain(String shell, boolean bPush, boolean clear)
	{
		if(bPush)
		{
			if(shell.compareTo("GameScreen") == 0)
			{
				if(clear)
				{
					c_DynamicOverlayLayers.m_CloseAllScreens(false);
					return;
				}

				int l = c_DynamicOverlayLayers.m__Shell_Chain.p_Length2();
				for(int i = 0;i < l; i++)
				{
					c_GShell.m_SetVisible(c_DynamicOverlayLayers.m__Shell_Chain.p_Get6(i), false);
				}
				c_NewGUI.m_SetGameScreenVis(true, true);
			} else
			{
				bb_generated.g_tHeader_DialogState.m_value = 0.0f;

				if(clear)
				{
					c_DynamicOverlayLayers.m_CloseAllScreens(false);
					return;
				}


				// Carousel then keyboard are removed from the top shell, each check re-reading the
				// top because the first removal can change it.
				if(c_DynamicOverlayLayers.m__Shell_Chain.p_Length2() > 0)
				{
					c_DynamicOverlayLayers.m_CheckForCarousel(c_DynamicOverlayLayers.m__Shell_Chain.p_Get6(c_DynamicOverlayLayers.m__Shell_Chain.p_Length2() - 1), true);
				}

				if(c_DynamicOverlayLayers.m__Shell_Chain.p_Length2() > 0)
				{
					c_DynamicOverlayLayers.m_CheckForKeyboard(c_DynamicOverlayLayers.m__Shell_Chain.p_Get6(c_DynamicOverlayLayers.m__Shell_Chain.p_Length2() - 1), true);
				}


				if(c_DynamicOverlayLayers.m__Shell_Chain.p_Length2() == 0)
				{
					c_NewGUI.m_SetGameScreenVis(false, true);
				} else //hide the current top shell, but not the one we're trying to push
				{
					String sh = c_DynamicOverlayLayers.m__Shell_Chain.p_Top();

					if(sh.compareTo(shell) != 0)
					{
						c_GShell.m_SetVisible(sh, false);
					}
				}
			}
		}

		c_DynamicOverlayLayers.m_AddToShellChain(shell, null);
	}
}
