/*
 * Drives the store screen: it fills five product tabs from store categories, finds the tab that
 * displays a given product, and handles the screen's buttons. m_SetUpScreen initialises the screen
 * through the DOL controller, selects the default tab and rebuilds every tab. m_SetUpForProduct
 * and m_SetUpForTab switch tabs only after calling it, because setup resets the tab to the
 * default. m_OnButtonBuy blocks ProductHard items while offline and card packs whose contents
 * would not fit in the squad, then hands the purchase to the store. Every gadget name is also
 * passed to the DOL controller.
 */
package uk.seltedor.nsfc;

class c_TScreen_Store {

	static c_TScreen m_screen;
	static c_DOLController_Store m_DOLController;

	//-------------------------------
    static String m_s_btn_BuxStore;
    static String m_s_btn_Close;
    static String m_s_btn_Buy;
    static String m_s_btn_Info;
    static String m_s_btn_MyCards;
    static String m_s_btn_shortCircuitPurchase;
    static String m_s_btn_Restore;
	//-------------------------------
	static String m_SHELL;
	//-------------------------------
	
	public static int m_GetTabForProduct( c_Product t_p )
	{
		c_StoreBuilder t_sb = new c_StoreBuilder().m_StoreBuilder_new();
		
		t_sb.p_GetProducts( "Bux" );      
		if(t_sb.m_products.p_Contains9(t_p)) 
		{
			if(bb_generated.g_tStore_ShowBuxTab.p_Output() == 1.0f) return 1;
		}
		
		t_sb.p_GetProducts( "CoachingCards" );      
		if(t_sb.m_products.p_Contains9(t_p)) 
		{
			if(bb_generated.g_tStore_ShowCoachingCardsTab.p_Output() == 1.0f) return 2;
		}
		
		t_sb.p_GetProducts( "ManagerCards" );      
		if(t_sb.m_products.p_Contains9(t_p)) 
		{
			if(bb_generated.g_tStore_ShowManagerCardsTab.p_Output() == 1.0f) return 3;
		}


		t_sb.p_GetProducts( "StaffCards" );      
		if(t_sb.m_products.p_Contains9(t_p)) 
		{
			if(bb_generated.g_tStore_ShowStaffCardsTab.p_Output() == 1.0f) return 4;
		}

		
		// During the FTUE the FTUE pack category stands in for the normal one, matching the choice
		// in m_UpdateStoreTable.
		if (c_FTUE.m_Get().p_IsEnabled()) t_sb.p_GetProducts( "FTUEPlayerPack" );
		else t_sb.p_GetProducts( "PlayerPack" );
		if(t_sb.m_products.p_Contains9(t_p)) 
		{
			if(bb_generated.g_tStore_ShowPlayerPacksTab.p_Output() == 1.0f) return 5;
		}
		
		return -1;
	}	
	
	/**
	 * False for null, for a product with no visible tab, or once its purchase count has been
	 * reached.
	 */
	public static boolean m_CanShowProduct( c_Product t_p )
	{
		if ( t_p == null ) return false;
		if ( m_GetTabForProduct(t_p) < 0 ) return false;
		if ( SavedProductInfo.m_HasReachedPurchaseCount(t_p) == true ) return false;
		return true;
	}
	
	public static boolean m_CanShowProduct2( String t_uid )
	{
		c_Product t_p = c_Store.m_Inst2().p_GetProduct(t_uid);
		return m_CanShowProduct(t_p);
	}		
	
	/**
	 * Each uid in the "|"-separated soft card tweak gets its slot reset (empty filter and
	 * combinations, disabled, store shell) before a fresh card is placed in it. The cast assumes
	 * the factory returns a c_ProductSoftCard for every listed uid.
	 */
	public static void m_UpdateSoftCards()
	{
		int i;
		c_ProductSoftCardFactory t_factory = new c_ProductSoftCardFactory().m_ProductSoftCardFactory_new();
		String p = bb_generated.g_tSoftCards_Products.p_OutputString();
		String[] points = bb_std_lang.split(p,"|");
		for( i=0;i<bb_std_lang.length(points);i=i+1 ) 
		{
			String t_uid = points[i];
			c_ProductSoftCard t_product = (c_ProductSoftCard)t_factory.p_CreateProduct( bb_generated.g_tcSoftCards, t_uid );
			c_ICardData t_cd = t_product.p_GetCardData();
			c_CardSlotData t_slot = c_CardEngine.m_Get().p_GetSlot(t_uid);
			t_slot.p_SetFilter("");
			t_slot.p_SetCombinations("");
			t_slot.p_SetEnabled(false);
			t_slot.p_SetShell(c_TScreen_Store.m_SHELL);
			c_Card t_card = t_cd.p_CreateCard();
			t_slot.p_SetCard2(t_card,true);
		}
	}	
	
	/**
	 * Fills each tab from its category, then refreshes the soft card slots and resets the selected
	 * product uid to "INVALID". Always returns 0.
	 */
	public static int m_UpdateStoreTable()
	{
		c_StoreBuilder t_sb = new c_StoreBuilder().m_StoreBuilder_new();
		t_sb.p_Build( "Bux","BuxTab" );
		t_sb.p_Build( "CoachingCards","CoachingCardsTab" );
		t_sb.p_Build( "ManagerCards","ManagerCardsTab" );
		t_sb.p_Build( "StaffCards","StaffCardsTab" );
					        
		if (c_FTUE.m_Get().p_IsEnabled()) t_sb.p_Build( "FTUEPlayerPack","PlayerPackTab" );
		else t_sb.p_Build( "PlayerPack","PlayerPackTab" );
		
		m_UpdateSoftCards();
		c_TweakValueString.m_Set("Store", "SelectedUId", "INVALID");
		
		return 0;
	}
	
	public static void m_Refresh()
	{
		//the screen's widgets may not be set yet
		if(c_UIScreen_Store.m_dialogRoot==null)	return;
		
		c_SocialHub.m_Instance2().p_GetProductsDescription();
		m_UpdateStoreTable();
	}	

	public static int m_OnButtonBack( int t_force )
	{
		// Any non-zero t_force is passed to the controller as true.
		m_DOLController.p_Close(t_force != 0);
		
		return 0;
	}

	public static int m_CreateScreen()
	{
		//Create screen using the UILoader (with the given ID)
		m_screen = c_TScreen.m_CreateScreen("store","");
		return 0;
	}
	
	public static int m_SetUpScreen()
	{
		// If the DOL screen fails to initialise, nothing else is set up.
		if (m_DOLController.p_InitializeDOLScreen() == false) return 0;

		c_UIScreen_Store.m_SetToDefaultTab();
		m_Refresh();

	    c_FTUE.m_Get().p_SetContextHint("Store", 1, false);

		return 0;
	} 
	
	public static boolean m_SetUpForProduct( c_Product t_p )
	{
		if (t_p == null) return false;
		
		int t_tab = m_GetTabForProduct(t_p);
		if (t_tab < 0) return false;
		
		m_SetUpScreen();
		// Must follow m_SetUpScreen, which would otherwise reset the selection to the default tab.
		c_UIScreen_Store.m_SetCurrentTab(t_tab);
		
		//if the product is a pack, show the additional screen
		if (bb_std_lang.as(ProductHardCardPack.class, t_p ) != null ||
			bb_std_lang.as(c_ProductSoftCardPack.class, t_p ) != null)
		{
			c_TScreen_StoreInfo.m_SetUpScreen(t_p.p_GetUId());
		}
		
		return true;
	}			

	public static boolean m_SetUpForProduct2( String t_uid )
	{
		c_Product t_p = c_Store.m_Inst2().p_GetProduct(t_uid);
		return m_SetUpForProduct(t_p);
	}	
	
	public static boolean m_SetUpForTab( int t_tab )
	{
		// Only negative tabs are rejected; the screen is not opened for them.
		if (t_tab < 0) return false;
		
		m_SetUpScreen();
		c_UIScreen_Store.m_SetCurrentTab(t_tab);
		
		return true;
	}	
	
	
	/**
	 * While the match screen is current, the team talk and NRG card areas are redrawn so cards
	 * bought in the store show up in them.
	 */
	public static void m_OnCloseStart()
	{
		//if we are in a match, refresh the match card areas

		if ( c_GShell.m_GetCurrent("GameScreen").name.compareTo( FormationMatchScreen.id ) == 0 )
		{
	        c_UIScreen_Match.m_UpdateTeamTalkArea(c_UIScreen_Match.m_GetTeamTalkAreaEnabled() == 1.0f,bb_gamestate.g_player.p_CountManagerCards(101));
	        c_TScreen_Match.m_UpdateNRGCardsArea();
		}		
	}
	

	public static int m_OnButtonBuy( String t_uid )
	{
		Class<ProductHard> c = ProductHard.class;
		c_Product product = c_Store.m_Inst2().p_GetProduct(t_uid);
		
		//products always needing Net Access
		ProductHard p_hard = bb_std_lang.as( c , product);
			
		// Any ProductHard purchase needs a connection; when offline, an error message is shown and
		// nothing is bought.
		if (p_hard != null )
		{
	        if(!bb_gamestate.g_CheckIsOnline(false))
	        {
	            c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_PURCHASEERROR_CONNECTION",null,"",1,null,0);
	            return 0;
	        }
		}

		    
	    c_ProductSoftCardPack softPack = bb_std_lang.as( c_ProductSoftCardPack.class, product );
	    ProductHardCardPack hardPack = bb_std_lang.as( ProductHardCardPack.class, product );

			// The soft and hard pack branches apply the same check. Each rule of type 1 counts as
			// one new squad member. With squad 38, limit 40 and 3 such rules, 41 exceeds 40 and
			// the "will exceed" message is shown. At 40 or more the "reached" message is shown
			// instead. Both messages carry a callback bound to the uid.
			if (softPack != null)
				
			{
				c_CardPackData cd = softPack.p_GetCardPackData();
				
				if (cd != null)
				{
					int numPacks = 0;
					
					for (int i = 0; i < cd.m_ruleCount; i = i + 1)
					{
						if (cd.m_rules[i].p_GetType() == 1)
							++numPacks;
					}
					
					if (numPacks > 0)
					{ //are we gonna go over the limit
						int playerSquadSize = bb_gamestate.g_player.p_GetSquadSize();
						if (playerSquadSize >= bb_gamestate.g_player.p_GetTotalSquadLimit())
						{ //we're already at capacity so we're not gonna be able to open this pack!
							c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_REACHEDTOTALSQUADLIMIT",null,"",1,new c_CallFunc_PackReachedSquadLimit().m_CallFunc_PackReachedSquadLimit_new(t_uid),3);
							return 0;
							
						}
						else if (playerSquadSize + numPacks > bb_gamestate.g_player.p_GetTotalSquadLimit())
						{ //there isn't enough room for the pack contents
							c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_WILLEXCEEDTOTALSQUADLIMIT",null,"",1,new c_CallFunc_PackReachedSquadLimit().m_CallFunc_PackReachedSquadLimit_new(t_uid),3);
							return 0;
							
						}
						
					}
					
				}
				
			}
			
			else if (hardPack != null)
			{
				c_CardPackData cd = hardPack.getCardPackData();
				
				if (cd != null)
				{
					int numPacks = 0;
					
					for (int i = 0; i < cd.m_ruleCount; i = i + 1)
					{
						if (cd.m_rules[i].p_GetType() == 1)
							++numPacks;
					}
					
					if (numPacks > 0)
					{ //are we gonna go over the limit
						int playerSquadSize = bb_gamestate.g_player.p_GetSquadSize();
						if (playerSquadSize >= bb_gamestate.g_player.p_GetTotalSquadLimit())
						{ //we're already at capacity so we're not gonna be able to open this pack!
							c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_REACHEDTOTALSQUADLIMIT",null,"",1,new c_CallFunc_PackReachedSquadLimit().m_CallFunc_PackReachedSquadLimit_new(t_uid),3);
							return 0;
							
						}
						else if (playerSquadSize + numPacks > bb_gamestate.g_player.p_GetTotalSquadLimit())
						{ //there isn't enough room for the pack contents
							c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_WILLEXCEEDTOTALSQUADLIMIT",null,"",1,new c_CallFunc_PackReachedSquadLimit().m_CallFunc_PackReachedSquadLimit_new(t_uid),3);
							return 0;
							
						}
						
					}
					
				}
				
			}
		
		
		
		// Reached only when no check above returned early; the store takes over the purchase flow
		// from here. Always returns 0.
		c_Store.m_Inst2().p_BeginPurchase( t_uid );
		return 0;
	}
	
	/**
	 * Asks the store to show the product's info, then opens the info screen for the same uid.
	 */
	public static int m_OnButtonInfo( String t_uid )
	{
		c_Store.m_Inst2().p_DisplayInfo2( t_uid );
		
        c_TScreen_StoreInfo.m_SetUpScreen(t_uid);			
		return 0;
	}
	
	public static int m_OnButtonCards( )
	{		
        c_TScreen_UnopenedPacks.m_SetUpScreen();			
		return 0;
	}	
	
	public static void m_OnButtonShortCircuitPurchase(){
		// Takes the uid from the selected product tweak instead of the gadget parameter.
		String t_uid = bb_generated.g_tStore_SelectedUId.p_OutputString();
		c_Store.m_Inst2().p_ShortCircuitPurchaseFlow(t_uid);
    }		
	
	public static void m_OnButtonRestorePurchases(){
		c_SocialHub.m_Instance2().p_RestorePurchasedProducts();
    }
	

	/**
	 * Matches at most one button. Afterwards every name, matched or not, also goes to the DOL
	 * controller when one exists. Always returns 0.
	 */
	public static int m_HitGadget( String t_name, String t_param )
	{
		if (t_name.compareTo(m_s_btn_BuxStore)==0) m_SetUpScreen();
		else if (t_name.compareTo(m_s_btn_Close)==0) m_OnButtonBack(1);
		else if (t_name.compareTo(m_s_btn_Buy)==0) m_OnButtonBuy(t_param);
		else if (t_name.compareTo(m_s_btn_Info)==0) m_OnButtonInfo(t_param);
		else if (t_name.compareTo(m_s_btn_MyCards)==0) m_OnButtonCards();
		else if (t_name.compareTo(m_s_btn_shortCircuitPurchase)==0) m_OnButtonShortCircuitPurchase();
		else if (t_name.compareTo(m_s_btn_Restore)==0) m_OnButtonRestorePurchases();
		
		if(m_DOLController != null)
		   m_DOLController.p_ProcessMessage( t_name, t_param );
		
		return 0;
	}
}
