/*
 * Holds one snapshot of a club's match-day finances, relationships and squad state, tied to a
 * record date and a fixture. m_Create fills every field from its arguments and computes gate
 * receipts itself. The static GetScale methods scan a list of records for the largest value of one
 * field, with most of them able to skip away matches. p_GetIndexedData returns the numeric fields
 * as an array in a fixed order, p_GetWriteData writes all fields as delimited text, and the two
 * SLA getters turn the home and result codes into localized labels.
 */
package uk.seltedor.nsfc;

class c_FinanceRecord
{
	/**
	 * Venue code: 0 away, 1 home, 2 tournament final, as read by p_GetFixtureHomeMatchSLA; the
	 * GetScale away filter only skips 0, so finals count as home.
	 */
	int m_homematch = 0;
	int m_attendance = 0;
	int m_date = 0;
	int m_fixtureDate = 0;
	int m_fixtureCompId = 0;
	/**
	 * Result code: 0 lost, 1 drawn, 2 won, as read by p_GetFixtureResultSLA.
	 */
	int m_result = 0;
	int m_leagueposition = 0;
	int m_priceband_ticket = 0;
	/**
	 * Never passed in; m_Create derives it from the ticket price band and the attendance.
	 */
	int m_gatereceipts = 0;
	int m_priceband_shop = 0;
	int m_shopsales = 0;
	int m_relation_board = 0;
	int m_relation_fans = 0;
	int m_relation_press = 0;
	int m_relation_sponsor = 0;
	int m_squadskills = 0;
	int m_squadfitness = 0;
	int m_squadhappiness = 0;
	int m_winbonus = 0;
	int m_goalbonus = 0;
	int m_squadvalue = 0;
	int m_tvbonus = 0;
	/**
	 * Arguments map one to one onto fields. Gate receipts has no argument because it is computed
	 * here.
	 */
	public static c_FinanceRecord m_Create( int t_dat,int t_fixtureDat,int t_fixtureComp,int t_homegame,int t_lossdrawwin,int t_leaguepos,int t_ticketprice,int t_attnd,int t_shopprice,int t_sales,int t_board,int t_fans,int t_press,int t_sponsor,int t_skills,int t_fitness,int t_happiness,int t_winbonus,int t_goalbonus,int t_squadval,int t_tvbonus ){
		c_FinanceRecord t_rec = new c_FinanceRecord().m_FinanceRecord_new();
		t_rec.m_date = t_dat;
		t_rec.m_fixtureDate = t_fixtureDat;
		t_rec.m_fixtureCompId = t_fixtureComp;
		t_rec.m_homematch = t_homegame;
		t_rec.m_result = t_lossdrawwin;
		t_rec.m_leagueposition = t_leaguepos;
		t_rec.m_priceband_ticket = t_ticketprice;
		t_rec.m_attendance = t_attnd;
		// The ticket price band indexes the ticket price table, so it must be a valid index or the
		// array access throws. For example, if that band's entry is 15 and attendance is 2000,
		// receipts are 30000. The int product can overflow for very large values.
		t_rec.m_gatereceipts = bb_class_player.g_CBANDS_TICKETS[t_ticketprice] * t_attnd;
		t_rec.m_priceband_shop = t_shopprice;
		t_rec.m_shopsales = t_sales;
		t_rec.m_relation_board = t_board;
		t_rec.m_relation_fans = t_fans;
		t_rec.m_relation_press = t_press;
		t_rec.m_relation_sponsor = t_sponsor;
		t_rec.m_squadskills = t_skills;
		t_rec.m_squadfitness = t_fitness;
		t_rec.m_squadhappiness = t_happiness;
		t_rec.m_winbonus = t_winbonus;
		t_rec.m_goalbonus = t_goalbonus;
		t_rec.m_squadvalue = t_squadval;
		t_rec.m_tvbonus = t_tvbonus;
		return t_rec;
	}
	// The GetScale methods return the largest value in the list, or -1 when no record qualifies
	public static float m_GetScale_GateReceipts( c_List20 t_lst,boolean t_ignoreaway ){
		// While t_max still equals -1, the next qualifying value is taken as it is. After that,
		// only strictly larger values replace it. For example, values 5, 9, 3 give 5, then 9, and
		// 9.0 is returned. An empty list, or only away records while ignoring away, returns -1.
		float t_max = -1.0f;
		c_Enumerator9 t_enumerator = t_lst.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_FinanceRecord t_rec = t_enumerator.p_NextObject();
			// Only code 0 is treated as away, so home (1) and final (2) records both pass.
			if(t_ignoreaway && t_rec.m_homematch==0){
				continue;
			}
			if((t_max!=-1.0f) && !(t_rec.m_gatereceipts>t_max)){
				continue;
			}
			t_max = (float)t_rec.m_gatereceipts;
		}
		return t_max;
	}
	public static float m_GetScale_GoalBonus( c_List20 t_lst,boolean t_ignoreaway ){
		float t_max = -1.0f;
		c_Enumerator9 t_enumerator = t_lst.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_FinanceRecord t_rec = t_enumerator.p_NextObject();
			if(t_ignoreaway && t_rec.m_homematch==0){
				continue;
			}
			if((t_max!=-1.0f) && !(t_rec.m_goalbonus>t_max)){
				continue;
			}
			t_max = (float)t_rec.m_goalbonus;
		}
		return t_max;
	}
	public static float m_GetScale_ShopSales( c_List20 t_lst,boolean t_ignoreaway ){
		float t_max = -1.0f;
		c_Enumerator9 t_enumerator = t_lst.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_FinanceRecord t_rec = t_enumerator.p_NextObject();
			if(t_ignoreaway && t_rec.m_homematch==0){
				continue;
			}
			if((t_max!=-1.0f) && !(t_rec.m_shopsales>t_max)){
				continue;
			}
			t_max = (float)t_rec.m_shopsales;
		}
		return t_max;
	}
	/**
	 * Unlike the other scales, this one has no away filter, so every record counts.
	 */
	public static float m_GetScale_SquadValue( c_List20 t_lst ){
		float t_max = -1.0f;
		c_Enumerator9 t_enumerator = t_lst.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_FinanceRecord t_rec = t_enumerator.p_NextObject();
			if((t_max!=-1.0f) && !(t_rec.m_squadvalue>t_max)){
				continue;
			}
			t_max = (float)t_rec.m_squadvalue;
		}
		return t_max;
	}
	public static float m_GetScale_TVBonus( c_List20 t_lst,boolean t_ignoreaway ){
		float t_max = -1.0f;
		c_Enumerator9 t_enumerator = t_lst.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_FinanceRecord t_rec = t_enumerator.p_NextObject();
			if(t_ignoreaway && t_rec.m_homematch==0){
				continue;
			}
			if((t_max!=-1.0f) && !(t_rec.m_tvbonus>t_max)){
				continue;
			}
			t_max = (float)t_rec.m_tvbonus;
		}
		return t_max;
	}
	public static float m_GetScale_WinBonus( c_List20 t_lst,boolean t_ignoreaway ){
		float t_max = -1.0f;
		c_Enumerator9 t_enumerator = t_lst.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_FinanceRecord t_rec = t_enumerator.p_NextObject();
			if(t_ignoreaway && t_rec.m_homematch==0){
				continue;
			}
			if((t_max!=-1.0f) && !(t_rec.m_winbonus>t_max)){
				continue;
			}
			t_max = (float)t_rec.m_winbonus;
		}
		return t_max;
	}
	/**
	 * Initializes nothing, because field defaults are already 0; m_Create calls it before setting
	 * the fields.
	 */
	public final c_FinanceRecord m_FinanceRecord_new(){
		return this;
	}
	public final int p_GetFixtureCompId(){
		return m_fixtureCompId;
	}
	/**
	 * Any venue code other than 0, 1 or 2 gives an empty string.
	 */
	public final String p_GetFixtureHomeMatchSLA(){
		if(m_homematch==0){
			return bb_class_locale.g_LText("sla_Away",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			if(m_homematch==1){
				return bb_class_locale.g_LText("sla_Home",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				if(m_homematch==2){
					return bb_class_locale.g_LText("sla_tournament_Final",false,bb_class_locale.g_LLCODE_NONE);
				}
			}
		}
		return "";
	}
	public final String p_GetFixtureResultSLA(){
		if(m_result==0){
			return bb_class_locale.g_LText("sla_Lost",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			if(m_result==1){
				return bb_class_locale.g_LText("sla_Drawn",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				if(m_result==2){
					return bb_class_locale.g_LText("sla_Won",false,bb_class_locale.g_LLCODE_NONE);
				}
			}
		}
		return "";
	}
	/**
	 * Returns 17 values with league position clamped to at least 1, so 0 becomes 1. Date, fixture,
	 * venue and result fields are left out. The order also differs from the write order: shop
	 * sales comes before the shop price band here.
	 */
	public final int[] p_GetIndexedData(){
		int[] t_dest = new int[]{bb_math2.g_Max(1,m_leagueposition),m_attendance,m_priceband_ticket,m_gatereceipts,m_shopsales,m_priceband_shop,m_relation_board,m_relation_fans,m_relation_press,m_relation_sponsor,m_squadskills,m_squadfitness,m_squadhappiness,m_winbonus,m_goalbonus,m_squadvalue,m_tvbonus};
		return t_dest;
	}
	// Fields are separated by '/' (47) and the record ends with '?' (63)
	public final int p_GetWriteData( c_StringBuilder t_buf ){
		t_buf.p_Append(m_date);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_fixtureDate);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_fixtureCompId);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_homematch);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_result);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_leagueposition);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_priceband_ticket);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_attendance);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_gatereceipts);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_priceband_shop);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_shopsales);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_relation_board);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_relation_fans);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_relation_press);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_relation_sponsor);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_squadskills);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_squadfitness);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_squadhappiness);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_winbonus);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_goalbonus);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_squadvalue);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(m_tvbonus);
		t_buf.p_AppendChar(47);
		t_buf.p_AppendChar(63);
		return 0;
	}
}
