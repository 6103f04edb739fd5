/*
 * Drives the club screen: it builds the screen on demand, fills its details panels from the
 * player's game state, and routes gadget hits to handlers for ticket and shop price bands, board
 * fund requests and the editor screens. Price changes made with the up and down buttons are staged
 * in m_ticketPriceBand and m_shopPriceBand. m_SetUpScreen seeds these from the player, the step
 * handlers move them within the band table bounds, and the confirm or cancel handlers either
 * commit them to the player or revert them. m_SetUpScreen must run before the price handlers,
 * because it also snapshots the fan relationship and resets the per-visit tweet counters that
 * confirming ticket prices relies on.
 */
package uk.seltedor.nsfc;

class c_TScreen_Club {
	public static c_TScreen m_screen;
	public static HistoryController m_history;
	public static c_ComboController m_comboController;
	
	/**
	 * m_SetUpScreen calls this only while m_screen is still null, so the screen is built once.
	 */
	public static int m_CreateScreen(){
		c_TScreen_Club.m_screen=c_TScreen.m_CreateScreen(c_TScreen_Club.m_ID,bb_empty.g_emptyString);
		return 0;
	}
	
	/**
	 * Refreshes every details panel from the player's last finance record. It runs on setup and
	 * after each immediate band change, so the figures shown follow the new band.
	 */
	public static int m_UpdateDetailsTable(){
		c_FinanceRecord financerecord=bb_gamestate.g_player.p_GetLastFinanceRecord(true);
		ClubScreen.showClubDetails();
		ClubScreen.showFanDetails();
		ClubScreen.showStadiumDetails(financerecord);
		ClubScreen.showShopDetails(financerecord);
		ClubScreen.showRelationshipDetails();
		// The shop panel is enabled only when facility slot 10 is nonzero and that slot is not
		// locked from construction.
		ClubScreen.setShopEnabled(bb_gamestate.g_player.m_facilities[10]!=0 && !bb_gamestate.g_player.p_LockedFromConstruction(10));
		return 0;
	}
	
	/**
	 * dopush, poplevels and transition are passed straight to c_TScreen.m_SetActive.
	 */
	public static int m_SetUpScreen(c_Transition_Base transition,boolean dopush,int poplevels){
		if(c_TScreen_Club.m_screen==null){
			c_TScreen_Club.m_CreateScreen();
		}
		c_TScreen_Club.m_UpdateDetailsTable();
		c_TScreen.m_SetActive(c_TScreen_Club.m_ID,bb_empty.g_emptyString,dopush,poplevels,transition);
		// A new combo controller is built on every visit and replaces the one m_HitGadget uses.
		c_TScreen_Club.m_comboController=new c_ComboController().initComboController();
		c_TScreen_Club.m_comboController.p_SetUp4(c_ComboController.m_SHELL);
		ClubScreen.setReputationImage(c_Person_Player.m_GetCardColourId(bb_gamestate.g_player.m_myclub.m_strength));
		ClubScreen.setViewCombo(1);
		boolean firsttime=false;
		// The history controller outlives visits; only the visit that creates it resets it and
		// selects the "LPOS" chart, so later visits keep whichever chart the user chose.
		if(c_TScreen_Club.m_history==null){
			c_TScreen_Club.m_history=new HistoryController().initHistoryController();
			firsttime=true;
		}
		c_TScreen_Club.m_history.setUp();
		if(firsttime){
			c_TScreen_Club.m_history.toggleReset();
			c_TScreen_Club.m_history.toggleChart("LPOS");
		}
		c_TScreen_Club.m_history.toggleUpdate();
		// The staged bands start equal to the committed ones, which is what the confirm handlers
		// compare against. Relationship 1 is snapshotted as the ceiling for ticket confirms, and
		// clearing the counters allows one increase and one decrease tweet per visit.
		c_TScreen_Club.m_shopPriceBand=bb_gamestate.g_player.m_priceband_clubshop;
		c_TScreen_Club.m_ticketPriceBand=bb_gamestate.g_player.m_priceband_tickets;
		c_TScreen_Club.m_fanrelationship=bb_gamestate.g_player.p_GetRelationship(1);
		c_TScreen_Club.m_ticketTweetIncrease=0;
		c_TScreen_Club.m_ticketTweetDecrease=0;
		ClubScreen.setCurrentTicketPriceBand(c_TScreen_Club.m_ticketPriceBand);
		ClubScreen.setCurrentShopPricesBand(c_TScreen_Club.m_shopPriceBand);
		c_SocialHub.m_Instance2().p_GetProductsDescription();
		return 0;
	}
	
	/**
	 * Rebuilds the screen without pushing it (dopush false, poplevels 0), then switches to the
	 * requested tab.
	 */
	public static void m_GoToTab(int tabid,c_Transition_Base transition){
		c_TScreen_Club.m_SetUpScreen(transition,false,0);
		ClubScreen.setTab(tabid);
	}
	
	/**
	 * Commits a ticket band at once, bypassing the staged band and the relationship change. num is
	 * clamped to valid indices, so with five bands 7 becomes 4 and -1 becomes 0.
	 */
	public static int m_OnButtonTicketBand(int num){
		int newnum=bb_math2.g_Clamp(num,0,bb_std_lang.length(bb_class_player.g_CBANDS_TICKETS)-1);
		bb_gamestate.g_player.m_priceband_tickets=newnum;
		// Achievement progress is recorded on every call, even when the band does not change.
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AdjustTicketPrice",1.0F,false);
		c_TScreen_Club.m_UpdateDetailsTable();
		return 0;
	}
	
	/**
	 * Commits a shop band at once after the same clamping, with no achievement or relationship
	 * effect.
	 */
	public static void m_OnButtonShopBand(int num){
		int newnum=bb_math2.g_Clamp(num,0,bb_std_lang.length(bb_class_player.g_CBANDS_CLUBSHOP)-1);
		bb_gamestate.g_player.m_priceband_clubshop=newnum;
		c_TScreen_Club.m_UpdateDetailsTable();
	}
	
	/**
	 * token is +1 or -1 from m_HitGadget. Clamping makes repeated presses stop at the ends, and
	 * only the display changes until a confirm.
	 */
	public static void m_OnButtonTicketPrices(int token){
		c_TScreen_Club.m_ticketPriceBand=bb_math2.g_Clamp(c_TScreen_Club.m_ticketPriceBand+token,0,bb_std_lang.length(bb_class_player.g_CBANDS_TICKETS)-1);
		ClubScreen.setTicketPriceBand(c_TScreen_Club.m_ticketPriceBand);
	}
	
	public static void m_OnButtonShopPrices(int token){
		c_TScreen_Club.m_shopPriceBand=bb_math2.g_Clamp(c_TScreen_Club.m_shopPriceBand+token,0,bb_std_lang.length(bb_class_player.g_CBANDS_CLUBSHOP)-1);
		ClubScreen.setShopPriceBand(c_TScreen_Club.m_shopPriceBand);
	}
	
	/**
	 * Does nothing when the staged band equals the committed one; otherwise it commits the band
	 * and shifts the fan relationship by the size of the move.
	 */
	public static void m_OnButtonConfirmTicketPrices(){
		float ticketsnum;
		if(bb_gamestate.g_player.m_priceband_tickets==c_TScreen_Club.m_ticketPriceBand){
			return;
		}
		else{
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AdjustTicketPrice",1.0F,false);
			// A positive value means the band index went up.
			int ticketshike=c_TScreen_Club.m_ticketPriceBand-bb_gamestate.g_player.m_priceband_tickets;
			bb_gamestate.g_player.m_priceband_tickets=c_TScreen_Club.m_ticketPriceBand;
			// Raising by 2 bands gives -2*5 = -10, while lowering by 2 gives 2*4 = 8, so each band
			// cut earns less than each band rise costs.
			int effect=(int)(((float)(-ticketshike))*5.0F);
			if(ticketshike<0){
				effect=(int)(((float)(-ticketshike))*4.0F);
			}
			bb_std_lang.print("TicketHike="+String.valueOf(ticketshike));
			bb_std_lang.print("Effect="+String.valueOf(effect));
			bb_std_lang.print("TicketPriceAffect="+String.valueOf(bb_gamestate.g_player.p_TicketPriceAffect()));
			// The fan is picked even when no tweet ends up being sent.
			c_Person_Character fan=bb_gamestate.g_player.p_GetRandomFan();
			// The good or bad decrease tweet is chosen by p_TicketPriceAffect, read after the new
			// band has been stored.
			if(ticketshike<0 && c_TScreen_Club.m_ticketTweetDecrease==0){
				c_TScreen_Club.m_ticketTweetDecrease+=1;
				if(bb_gamestate.g_player.p_TicketPriceAffect()>0.0F){
					c_Messages.m_CreateTweet(fan,fan.p_TweetRand("TWEET_FAN_PRICETICKET_DECREASE_GOOD",null,null,null,0),0,0.0F,null,true);
				}
				else{
					c_Messages.m_CreateTweet(fan,fan.p_TweetRand("TWEET_FAN_PRICETICKET_DECREASE_BAD",null,null,null,0),0,0.0F,null,true);
				}
			}
			else if(ticketshike>0 && c_TScreen_Club.m_ticketTweetIncrease==0){
				c_TScreen_Club.m_ticketTweetIncrease+=1;
				c_Messages.m_CreateTweet(fan,fan.p_TweetRand("TWEET_FAN_PRICETICKET_INCREASE",null,null,null,0),0,0.0F,null,true);
			}
			// the fan relationship may not rise above its value when the screen was opened
			float newamt=bb_gamestate.g_player.p_GetRelationship(1)+(float)effect;
			float goalpostsnum=c_TScreen_Club.m_fanrelationship;
			if(newamt>goalpostsnum){
				ticketsnum=c_TScreen_Club.m_fanrelationship-bb_gamestate.g_player.p_GetRelationship(1);
			}
			else {
				ticketsnum=effect;
			}
			bb_gamestate.g_player.p_UpdateRelationship(1,ticketsnum,"TicketPrice",true);
		}
		// This is reached only after a commit, because the unchanged case returns earlier.
		ClubScreen.setCurrentTicketPriceBand(c_TScreen_Club.m_ticketPriceBand);
	}
	
	/**
	 * Commits the staged shop band with no relationship or tweet effects, and does nothing when it
	 * is unchanged.
	 */
	public static void m_OnButtonConfirmShopPrices(){
		if(bb_gamestate.g_player.m_priceband_clubshop==c_TScreen_Club.m_shopPriceBand){
			return;
		}
		else{
			bb_gamestate.g_player.m_priceband_clubshop=c_TScreen_Club.m_shopPriceBand;
		}
		ClubScreen.setCurrentShopPricesBand(c_TScreen_Club.m_shopPriceBand);
	}
	
	/**
	 * The checks run in order: a shareholder percentage above 9 is always refused, so 10% is
	 * refused even with relationship 2 at 80. Otherwise relationship 2 above 50 sends a confirm
	 * message whose callback is CallFuncRequestBoardFunds, and anything else gets a refusal.
	 */
	public static void m_OnButtonRequestFunds(){
		if(bb_gamestate.g_player.m_shareholderPercentage>9){
			String title=bb_class_message.g_ParseNews("MSGINSTANT_BOARD_REQUESTFUNDS_SHAREHOLDER_NO",null,null,0,0,null);
			String body=bb_empty.g_emptyString;
			c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(1),title,null,body,4,null,15);
		}
		else if(bb_gamestate.g_player.p_GetRelationship(2)>50.0F){
			String title=bb_class_message.g_ParseNews("MSGINSTANT_BOARD_REQUESTFUNDS_CONFIRM",null,null,0,0,null);
			String body=bb_empty.g_emptyString;
			c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(1),title,null,body,1,new CallFuncRequestBoardFunds().init(),3);
		}
		else{
			String title=bb_class_message.g_ParseNews("MSGINSTANT_BOARD_REQUESTFUNDS_NO",null,null,0,0,null);
			String body=bb_empty.g_emptyString;
			c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(1),title,null,body,4,null,15);
		}
	}
	
	/**
	 * Throws away a staged ticket change by reloading the committed band.
	 */
	public static void m_OnButtonCancelTicketPrices(){
		c_TScreen_Club.m_ticketPriceBand=bb_gamestate.g_player.m_priceband_tickets;
		ClubScreen.setTicketPriceBand(c_TScreen_Club.m_ticketPriceBand);
	}
	
	public static void m_OnButtonCancelShopPrices(){
		c_TScreen_Club.m_shopPriceBand=bb_gamestate.g_player.m_priceband_clubshop;
		ClubScreen.setShopPriceBand(c_TScreen_Club.m_shopPriceBand);
	}
	
	public static void m_OnButtonNameEditor(){
		c_TScreen_Rename.m_SetUpScreen();
	}
	
	public static void m_OnButtonKitEditor(boolean buttonmode){
		KitEditorScreen.setUpScreen(buttonmode);
	}
	
	public static void m_OnButtonBadgeEditor(){
		c_TScreen_BadgeEditor.m_SetUpScreen();
	}
	
	public static void m_OnButtonViewSponsors(){
		c_TScreen_SponsorsOverlay.m_SetUpScreen();
	}
	
	/**
	 * Acts only on paths under the club or history prefixes, matched exactly with compareTo == 0.
	 * action holds the band index for the band gadgets, parsed with g_TryStrToInt, and a combo
	 * argument for the open-combo gadget. The combo null checks cover hits that arrive before
	 * m_SetUpScreen.
	 */
	public static int m_HitGadget(String path,String action){
		if(path.startsWith(c_TScreen_Club.m_s_club) || path.startsWith(c_TScreen_Club.m_s_history)){
			if(path.compareTo(c_TScreen_Club.m_s_btn_Back)==0){
				c_TScreen_Home.m_SetUpScreen(new c_Transition_CoreLoop_HomeIn().m_Transition_CoreLoop_HomeIn_new(-1),false,false);
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_TicketPriceBand)==0){
				c_TScreen_Club.m_OnButtonTicketBand(bb_numberparser.g_TryStrToInt(action));
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_ShopPriceBand)==0){
				c_TScreen_Club.m_OnButtonShopBand(bb_numberparser.g_TryStrToInt(action));
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_TicketsUp)==0){
				c_TScreen_Club.m_OnButtonTicketPrices(1);
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_TicketsDown)==0){
				c_TScreen_Club.m_OnButtonTicketPrices(-1);
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_ShopUp)==0){
				c_TScreen_Club.m_OnButtonShopPrices(1);
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_ShopDown)==0){
				c_TScreen_Club.m_OnButtonShopPrices(-1);
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_TicketsConfirm)==0){
				c_TScreen_Club.m_OnButtonConfirmTicketPrices();
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_ShopConfirm)==0){
				c_TScreen_Club.m_OnButtonConfirmShopPrices();
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_RequestFunds)==0){
				c_TScreen_Club.m_OnButtonRequestFunds();
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_TicketsCancel)==0){
				c_TScreen_Club.m_OnButtonCancelTicketPrices();
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_ShopCancel)==0){
				c_TScreen_Club.m_OnButtonCancelShopPrices();
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_NameEditor)==0){
				c_TScreen_Club.m_OnButtonNameEditor();
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_HomeKitEditor)==0){
				c_TScreen_Club.m_OnButtonKitEditor(true);
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_AwayKitEditor)==0){
				c_TScreen_Club.m_OnButtonKitEditor(false);
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_BadgeEditor)==0){
				c_TScreen_Club.m_OnButtonBadgeEditor();
			}
			else if(path.compareTo(c_TScreen_Club.m_s_btn_ViewSponsors)==0){
				c_TScreen_Club.m_OnButtonViewSponsors();
			}
			else if(path.compareTo(c_TScreen_Club.m_s_cmb_Open)==0){
				if(c_TScreen_Club.m_comboController!=null){
					c_TScreen_Club.m_comboController.p_PopulateCombo("GameScreen",action);
					c_TScreen_Club.m_comboController.showCombo();
				}
			
			}
			else if(path.compareTo(c_TScreen_Club.m_s_cmb_Close)==0){
				if(c_TScreen_Club.m_comboController!=null){
					c_TScreen_Club.m_comboController.hideCombo();
				}
			}
			else if(path.compareTo(c_TScreen_Club.m_s_cmb_View)==0){
				if(c_TScreen_Club.m_comboController!=null){
					c_TScreen_Club.m_comboController.hideCombo();
				}
			}
		}
		else{
			// gadgets outside this screen and its history panel are ignored
			return 0;
		}
		// Every hit under the two prefixes, including those already handled above, is also passed
		// to the history controller.
		if(c_TScreen_Club.m_history!=null){
			c_TScreen_Club.m_history.hitGadget(path,action);
		}
		return 0;
	}
	
	/**
	 * m_s_club and m_s_history are prefixes tested with startsWith; the other path strings are
	 * matched exactly.
	 */
	public static String m_s_club;
	public static String m_s_history;
	public static String m_s_btn_Back;
	public static String m_s_btn_TicketsUp;
	public static String m_s_btn_TicketsDown;
	public static String m_s_btn_ShopUp;
	public static String m_s_btn_ShopDown;
	public static String m_s_btn_TicketsConfirm;
	public static String m_s_btn_ShopConfirm;
	public static String m_s_btn_RequestFunds;
	public static String m_s_btn_TicketsCancel;
	public static String m_s_btn_ShopCancel;
	public static String m_s_btn_NameEditor;
	public static String m_s_btn_HomeKitEditor;
	public static String m_s_btn_AwayKitEditor;
	public static String m_s_btn_BadgeEditor;
	public static String m_s_btn_ViewSponsors;
	public static String m_s_cmb_Open;
	public static String m_s_cmb_Close;
	public static String m_s_cmb_View;
	public static String m_s_btn_ShopPriceBand;
	public static String m_s_btn_TicketPriceBand;
	/**
	 * Band indices, which can differ from the player's committed bands until a confirm or cancel.
	 */
	public static int m_shopPriceBand;
	public static int m_ticketPriceBand;
	/**
	 * Relationship 1 as captured at setup; it caps rises from ticket confirms.
	 */
	public static float m_fanrelationship;
	/**
	 * Counters that are only compared with zero, limiting each ticket tweet direction to once per
	 * visit.
	 */
	public static int m_ticketTweetIncrease;
	public static int m_ticketTweetDecrease;
	public static String m_ID;
}
