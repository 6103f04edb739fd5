/*
 * Builds and refreshes a manager statistics screen: a three-column table (label, season value,
 * career value) plus a navigation panel that holds a back button. m_SetUpScreen creates the
 * gadgets only on its first call, activates "mystats" with a slide-from-right transition, then
 * rebuilds every table row from bb_gamestate.g_player. Because the table is cleared before
 * refilling, rows never pile up across visits. The back button leads to the club screen with the
 * opposite slide-from-left transition.
 */
package uk.seltedor.nsfc;

class c_TScreen_MyStats
{
	/**
	 * Stays null until the first m_SetUpScreen call, and that null check is the only thing that
	 * triggers gadget creation, so the gadgets are built once and reused.
	 */
	static c_TScreen m_screen;
	
	static c_TTable m_tbl_Stats;
	static c_TButton m_btn_Back;
	static c_TPanel m_pan_Nav;
	
	static String m_s_btn_Back;
	
	public static int m_ButtonBack(){
		c_TScreen_Club.m_SetUpScreen(new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new(),true,0);
		return 0;
	}
	public static int m_CreateScreen(){
		m_screen=c_TScreen.m_CreateScreen("mystats",bb_empty.g_emptyString);
		// Placed at y 0x40 (64) with width 640 and row height 0x30 (48); the first column is 0x1e0
		// (480) wide and the two value columns are 0xf0 (240) each.
		m_tbl_Stats=c_TTable.m_CreateTable("mystats.tbl_Stats",0,0x40,640,0x30,1,"00FF00",1.0f,1,null,0,0);
		m_tbl_Stats.p_AddColumn(0x1e0,bb_class_locale.g_LText("Manager Stats",false,bb_class_locale.g_LLCODE_NONE),"FFFFFF","DDDDDD",2,0,1.0f);
		m_tbl_Stats.p_AddColumn(0xf0,bb_class_locale.g_LText("Season",false,bb_class_locale.g_LLCODE_NONE),"FFFFFF","AAAAAA",2,0,0.7f);
		m_tbl_Stats.p_AddColumn(0xf0,bb_class_locale.g_LText("Career",false,bb_class_locale.g_LLCODE_NONE),"FFFFFF","DDDDDD",2,0,0.7f);
		m_screen.p_AddGadget(m_tbl_Stats);
		// Panel sits at y 0x440 (1088) and spans 0x480 (1152) by 0x40 (64); the back button below
		// is added as a child of this panel rather than to the screen directly.
		m_pan_Nav=c_TPanel.m_CreatePanel("mystats.pan_Nav",bb_empty.g_emptyString,0,0x440,0x480,0x40,"E9ECF1","FFFFFF",1.0f,0,0,3,0.75f,0,null,1.0f);
		m_screen.p_AddGadget(m_pan_Nav);
		m_btn_Back=c_TButton.m_CreateButton("mystats.btn_Back",bb_class_locale.g_LText("navigate_Back",false,bb_class_locale.g_LLCODE_NONE),0,0x2c0,0x480,0x40,1,0,"FFFFFF","FFFFFF",null,bb_empty.g_emptyString,1.0f,1,bb_empty.g_emptyString,null,1.0f);
		m_pan_Nav.p_AddChild3(m_btn_Back);
		return 0;
	}
	/**
	 * Dispatches on gadget name only; t_param is ignored, and only the back button is acted on
	 * here.
	 */
	public static int m_HitGadget(String t_name,String t_param){
		if(t_name.compareTo(m_s_btn_Back)==0){
			m_ButtonBack();
		}
		return 0;
	}
	/**
	 * The table is refilled after activation on every call, not just on creation, so the shown
	 * stats follow whatever the game state holds at entry.
	 */
	public static int m_SetUpScreen(){
		if(m_screen==null){
			m_CreateScreen();
		}
		c_TScreen.m_SetActive("mystats",bb_empty.g_emptyString,false,0,new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new());
		m_UpdateStatsTable();
		return 0;
	}
	/**
	 * Requires m_tbl_Stats to exist, so it must run after m_CreateScreen; m_SetUpScreen guarantees
	 * that order.
	 */
	public static int m_UpdateStatsTable(){
		m_tbl_Stats.p_ClearItems();
		// Every fixed row passes index 0 for the Season column and 1 for the Career column,
		// matching the column order set up in m_CreateScreen.
		m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_Played",false,bb_class_locale.g_LLCODE_NONE),bb_gamestate.g_player.p_GetStringStatsPlayed(0),bb_gamestate.g_player.p_GetStringStatsPlayed(1)},bb_empty.g_emptyString,bb_empty.g_emptyString);
		m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_Won",false,bb_class_locale.g_LLCODE_NONE),bb_gamestate.g_player.p_GetStringStatsWon(0),bb_gamestate.g_player.p_GetStringStatsWon(1)},bb_empty.g_emptyString,bb_empty.g_emptyString);
		m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_Drawn",false,bb_class_locale.g_LLCODE_NONE),bb_gamestate.g_player.p_GetStringStatsDrawn(0),bb_gamestate.g_player.p_GetStringStatsDrawn(1)},bb_empty.g_emptyString,bb_empty.g_emptyString);
		m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_Lost",false,bb_class_locale.g_LLCODE_NONE),bb_gamestate.g_player.p_GetStringStatsLost(0),bb_gamestate.g_player.p_GetStringStatsLost(1)},bb_empty.g_emptyString,bb_empty.g_emptyString);
		m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_BiggestWin",false,bb_class_locale.g_LLCODE_NONE),bb_gamestate.g_player.p_GetStringBiggestWin(0),bb_gamestate.g_player.p_GetStringBiggestWin(1)},bb_empty.g_emptyString,bb_empty.g_emptyString);
		m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_BiggestLoss",false,bb_class_locale.g_LLCODE_NONE),bb_gamestate.g_player.p_GetStringBiggestLoss(0),bb_gamestate.g_player.p_GetStringBiggestLoss(1)},bb_empty.g_emptyString,bb_empty.g_emptyString);
		m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_TransfersIn",false,bb_class_locale.g_LLCODE_NONE),bb_gamestate.g_player.p_GetStringTransfersIn(0),bb_gamestate.g_player.p_GetStringTransfersIn(1)},bb_empty.g_emptyString,bb_empty.g_emptyString);
		m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_TransfersOut",false,bb_class_locale.g_LLCODE_NONE),bb_gamestate.g_player.p_GetStringTransfersOut(0),bb_gamestate.g_player.p_GetStringTransfersOut(1)},bb_empty.g_emptyString,bb_empty.g_emptyString);
		// Read straight from the two-element counter array and converted with String.valueOf,
		// unlike the rows above that use formatted string getters.
		m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_YouthSigned",false,bb_class_locale.g_LLCODE_NONE),String.valueOf(bb_gamestate.g_player.m_stats_YouthSigned[0]),String.valueOf(bb_gamestate.g_player.m_stats_YouthSigned[1])},bb_empty.g_emptyString,bb_empty.g_emptyString);
		// The ranking rows that follow are optional: each is added only when its list is non-null
		// and non-empty, so the table can end with nine to thirteen rows.
		c_List16 t_list=bb_gamestate.g_player.p_GetListTopScorer();
		if(t_list!=null && !t_list.p_IsEmpty()){
			String t_sCompon=bb_empty.g_emptyString;
			int t_compon=0;
			int t_count=0;
			c_Enumerator8 t_ite=t_list.p_ObjectEnumerator();
			while(t_ite.p_HasNext()){
				c_Person_Player t_player=t_ite.p_NextObject();
				// A separator is added only once the text is non-empty, so the first name has no
				// leading comma.
				if(t_sCompon.compareTo(bb_empty.g_emptyString)!=0){
					t_sCompon=t_sCompon+", ";
				}
				t_sCompon=t_sCompon+String.valueOf(t_player.m_lname);
				// Overwritten on each pass, so the number shown is the goal count of the last name
				// listed, not a total.
				t_compon=t_player.m_goals;
				t_count+=1;
				// Stops after the third name: t_count reaches 3 and 3>2 breaks. With five scorers
				// A to E the cell reads "A, B, C (n)", where n is C's goals.
				if(t_count>2){
					break;
				}
			}
			// Only the season column is filled; the career cell is left empty for these ranking
			// rows.
			m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_TopScorer",false,bb_class_locale.g_LLCODE_NONE),t_sCompon+" ("+String.valueOf(t_compon)+")",bb_empty.g_emptyString},bb_empty.g_emptyString,bb_empty.g_emptyString);
		}
		// Same pattern as the top scorer row, using assists for the bracketed number.
		t_list=bb_gamestate.g_player.p_GetListTopAssister();
		if(t_list!=null && !t_list.p_IsEmpty()){
			String t_sCompon2=bb_empty.g_emptyString;
			int t_compon2=0;
			int t_count2=0;
			c_Enumerator8 t_ite2=t_list.p_ObjectEnumerator();
			while(t_ite2.p_HasNext()){
				c_Person_Player t_player2=t_ite2.p_NextObject();
				if(t_sCompon2.compareTo(bb_empty.g_emptyString)!=0){
					t_sCompon2=t_sCompon2+", ";
				}
				t_sCompon2=t_sCompon2+String.valueOf(t_player2.m_lname);
				t_compon2=t_player2.m_assists;
				t_count2+=1;
				if(t_count2>2){
					break;
				}
			}
			m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_MostAssists",false,bb_class_locale.g_LLCODE_NONE),t_sCompon2+" ("+String.valueOf(t_compon2)+")",bb_empty.g_emptyString},bb_empty.g_emptyString,bb_empty.g_emptyString);
		}
		// Same pattern again, with yellow cards as the number.
		t_list=bb_gamestate.g_player.p_GetListTopYellowCards();
		if(t_list!=null && !t_list.p_IsEmpty()){
			String t_sCompon3=bb_empty.g_emptyString;
			int t_compon3=0;
			int t_count3=0;
			c_Enumerator8 t_ite3=t_list.p_ObjectEnumerator();
			while(t_ite3.p_HasNext()){
				c_Person_Player t_player3=t_ite3.p_NextObject();
				if(t_sCompon3.compareTo(bb_empty.g_emptyString)!=0){
					t_sCompon3=t_sCompon3+", ";
				}
				t_sCompon3=t_sCompon3+String.valueOf(t_player3.m_lname);
				t_compon3=t_player3.m_yellows;
				t_count3+=1;
				if(t_count3>2){
					break;
				}
			}
			m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_MostYellows",false,bb_class_locale.g_LLCODE_NONE),t_sCompon3+" ("+String.valueOf(t_compon3)+")",bb_empty.g_emptyString},bb_empty.g_emptyString,bb_empty.g_emptyString);
		}
		// Same pattern again, with red cards as the number.
		t_list=bb_gamestate.g_player.p_GetListTopRedCards();
		if(t_list!=null && !t_list.p_IsEmpty()){
			String t_sCompon4=bb_empty.g_emptyString;
			int t_compon4=0;
			int t_count4=0;
			c_Enumerator8 t_ite4=t_list.p_ObjectEnumerator();
			while(t_ite4.p_HasNext()){
				c_Person_Player t_player4=t_ite4.p_NextObject();
				if(t_sCompon4.compareTo(bb_empty.g_emptyString)!=0){
					t_sCompon4=t_sCompon4+", ";
				}
				t_sCompon4=t_sCompon4+String.valueOf(t_player4.m_lname);
				t_compon4=t_player4.m_reds;
				t_count4+=1;
				if(t_count4>2){
					break;
				}
			}
			m_tbl_Stats.p_AddItem3(new String[]{bb_class_locale.g_LText("stats_MostReds",false,bb_class_locale.g_LLCODE_NONE),t_sCompon4+" ("+String.valueOf(t_compon4)+")",bb_empty.g_emptyString},bb_empty.g_emptyString,bb_empty.g_emptyString);
		}
		return 0;
	}
}
