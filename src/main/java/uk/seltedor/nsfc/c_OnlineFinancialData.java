/*
 * Holds one row of an online finances table: a team's facility, squad, staff, card and cash values
 * plus their sum in m_total. m_GetPlayer fills a row from the current player's own figures, while
 * m_GetBot builds a rival by randomly scattering those same figures. Both filling constructors go
 * through p_Set69, which recomputes m_total. m_GetBot writes the fields directly, so it calls
 * p_CalculateTotal at the end. p_Compare8 orders rows by the column held in the static m_sortby,
 * which every row shares.
 */
package uk.seltedor.nsfc;

class c_OnlineFinancialData implements c_IDepComparable{
	String m_id="";
	boolean m_isThisPlayer=false;
	String m_teamname="";
	String m_badge="";
	int m_facilities=0;
	int m_squad=0;
	int m_staff=0;
	int m_cards=0;
	int m_cash=0;
	int m_total=0;
	int m_pos=0;
	/**
	 * Scratch result of String.compareTo. It is static, so all rows share it and every comparison
	 * overwrites it.
	 */
	static int m_workingCompareInt;
	/**
	 * Column key read by p_Compare8: 0 id, 1 team name, 2 position, 3 facilities, 4 squad, 5
	 * staff, 6 cards, 7 cash, 8 total. Any other value goes straight to the tie-breaks.
	 */
	static int m_sortby;
	/**
	 * Counter behind bot ids. It is bumped before use, so the first bot of a run is Bot1, and
	 * nothing here resets it.
	 */
	static int m_botIndex;
	public final c_OnlineFinancialData m_OnlineFinancialData_new(String t_id,boolean t_isThisPlayer,String t_teamname,String t_badge){
		p_Set69(t_id,t_isThisPlayer,t_teamname,t_badge,0,0,0,0,0);
		return this;
	}
	public final c_OnlineFinancialData m_OnlineFinancialData_new3(){
		return this;
	}
	public final void p_CalculateTotal(){
		m_total=m_facilities+m_squad+m_staff+m_cards+m_cash;
	}
	public static c_OnlineFinancialData m_GetBot(){
		c_OnlineFinancialData t_data=null;
		m_botIndex+=1;
		t_data=new c_OnlineFinancialData().m_OnlineFinancialData_new("Bot"+String.valueOf(m_botIndex),false,"New Star",bb_class_player.g_CDEFAULT_BADGE);
		// Each of the 12 facility levels is the player's level shifted by Rand(-3,2) and passed
		// through g_Clamp with bounds 0 and 6.
		int[] t_facilities=new int[12];
		for(int t_i=0;t_i<12;t_i+=1){
			t_facilities[t_i]=bb_math2.g_Clamp(bb_gamestate.g_player.m_facilities[t_i]+bb_functions.g_Rand(-3,2),0,6);
		}
		// Levels 1 to 5 are kept in step. If level 1 came out at 6, they are all raised to 6;
		// otherwise each is limited with g_Min against 5.
		if(t_facilities[1]==6){
			for(int t_i2=1;t_i2<=5;t_i2+=1){
				t_facilities[t_i2]=6;
			}
		}else{
			for(int t_i22=1;t_i22<=5;t_i22+=1){
				t_facilities[t_i22]=bb_math2.g_Min(t_facilities[t_i22],5);
			}
		}
		t_data.m_facilities=bb_gamestate.g_player.p_GetTotalFacilityCost(t_facilities);
		int t_1=bb_gamestate.g_player.p_GetSquadValue();
		// Squad value is the player's plus a g_Rnd2 offset between minus and plus 30 percent. A
		// result at or below zero is replaced by a fresh Rand(2000,4000).
		float t_offset=-t_1*0.3f;
		float t_hi=t_1*0.3f;
		float t_rnd=bb_random.g_Rnd2(t_offset,t_hi);
		t_data.m_squad=(int)(t_1+t_rnd);
		if(t_data.m_squad<=0)
		{
			t_data.m_squad=bb_functions.g_Rand(2000,4000);
		}
		int t_2=t_data.m_squad;
		// Subtracting the remainder rounds down to a multiple of 100, e.g. 12345 becomes 12300.
		t_data.m_squad=t_2-t_2%100;
		int t_3=bb_gamestate.g_player.p_GetStaffValue();
		float t_offset2=-t_3*0.2f;
		float t_hi2=t_3*0.2f;
		float t_rnd2=bb_random.g_Rnd2(t_offset2,t_hi2);
		t_data.m_staff=(int)(t_3+t_rnd2);
		// Staff uses a 20 percent spread. A non-positive result is replaced only when Rand(0,3) is
		// above zero, so it can stay at or below zero.
		if(t_data.m_staff<=0 && bb_functions.g_Rand(0,3)>0)
		{
			t_data.m_staff=bb_functions.g_Rand(200,1000);
		}
		int t_4=t_data.m_staff;
		// Java's % keeps the sign, so a value left negative rounds toward zero here, e.g. -150
		// becomes -100.
		t_data.m_staff=t_4-t_4%100;
		int t_5=bb_gamestate.g_player.p_GetTotalCardsValue();
		// Cards use a 40 percent spread and cash a 50 percent spread. Cash below zero is set to 0
		// rather than redrawn.
		float t_offset3=-t_5*0.4f;
		float t_hi3=t_5*0.4f;
		float t_rnd3=bb_random.g_Rnd2(t_offset3,t_hi3);
		t_data.m_cards=(int)(t_5+t_rnd3);
		if(t_data.m_cards<=0 && bb_functions.g_Rand(0,2)>0)
		{
			t_data.m_cards=bb_functions.g_Rand(100,1000);
		}
		int t_6=t_data.m_cards;
		t_data.m_cards=t_6-t_6%100;
		int t_7=bb_gamestate.g_player.m_bank;
		float t_offset4=-t_7*0.5f;
		float t_hi4=t_7*0.5f;
		float t_rnd4=bb_random.g_Rnd2(t_offset4,t_hi4);
		t_data.m_cash=(int)(t_7+t_rnd4);
		if(t_data.m_cash<=0)
		{
			t_data.m_cash=0;
		}
		int t_8=t_data.m_cash;
		t_data.m_cash=t_8-t_8%100;
		t_data.p_CalculateTotal();
		return t_data;
	}
	public final c_OnlineFinancialData m_OnlineFinancialData_new2(String t_id,boolean t_isThisPlayer,String t_teamname,String t_badge,int t_facilities,int t_squad,int t_staff,int t_cards,int t_cash){
		p_Set69(t_id,t_isThisPlayer,t_teamname,t_badge,t_facilities,t_squad,t_staff,t_cards,t_cash);
		return this;
	}
	public static c_OnlineFinancialData m_GetPlayer(){
		c_OnlineFinancialData t_data=null;
		t_data=new c_OnlineFinancialData().m_OnlineFinancialData_new2("Player",true,bb_gamestate.g_player.m_myclub.m_shortname,bb_gamestate.g_player.m_badge,bb_gamestate.g_player.p_GetTotalFacilityCost2(),bb_gamestate.g_player.p_GetSquadValue(),bb_gamestate.g_player.p_GetStaffValue(),bb_gamestate.g_player.p_GetTotalCardsValue(),bb_gamestate.g_player.m_bank);
		return t_data;
	}
	/**
	 * Each column reverses natural order: the method returns 1 when this row's value is smaller,
	 * so higher values, later ids and later names compare as lower.
	 */
	@Override
	public final int p_Compare8(Object t_o){
		c_OnlineFinancialData t_other=(c_OnlineFinancialData)t_o;
		if(m_sortby==0){
			m_workingCompareInt=m_id.compareTo(t_other.m_id);
			if(m_workingCompareInt<0){
				return 1;
			}else{
				if(m_workingCompareInt>0){
					return -1;
				}
			}
		}else{
			if(m_sortby==1){
				m_workingCompareInt=m_teamname.compareTo(t_other.m_teamname);
				if(m_workingCompareInt<0){
					return 1;
				}else{
					if(m_workingCompareInt>0){
						return -1;
					}
				}
			}else{
				if(m_sortby==2){
					if(m_pos<t_other.m_pos){
						return 1;
					}else{
						if(m_pos>t_other.m_pos){
							return -1;
						}
					}
				}else{
					if(m_sortby==3){
						if(m_facilities<t_other.m_facilities){
							return 1;
						}else{
							if(m_facilities>t_other.m_facilities){
								return -1;
							}
						}
					}else{
						if(m_sortby==4){
							if(m_squad<t_other.m_squad){
								return 1;
							}else{
								if(m_squad>t_other.m_squad){
									return -1;
								}
							}
						}else{
							if(m_sortby==5){
								if(m_staff<t_other.m_staff){
									return 1;
								}else{
									if(m_staff>t_other.m_staff){
										return -1;
									}
								}
							}else{
								if(m_sortby==6){
									if(m_cards<t_other.m_cards){
										return 1;
									}else{
										if(m_cards>t_other.m_cards){
											return -1;
										}
									}
								}else{
									if(m_sortby==7){
										if(m_cash<t_other.m_cash){
											return 1;
										}else{
											if(m_cash>t_other.m_cash){
												return -1;
											}
										}
									}else{
										if(m_sortby==8){
											if(m_total<t_other.m_total){
												return 1;
											}else{
												if(m_total>t_other.m_total){
													return -1;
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
		// Equal keys, or an unknown m_sortby, fall to team name in natural (not reversed) order.
		// After that comes id compareTo, which gives 0 only for equal ids.
		m_workingCompareInt=m_teamname.compareTo(t_other.m_teamname);
		if(m_workingCompareInt>0){
			return 1;
		}else{
			if(m_workingCompareInt<0){
				return -1;
			}
		}
		return m_id.compareTo(t_other.m_id);
	}
	public final void p_Set69(String t_id,boolean t_isThisPlayer,String t_teamname,String t_badge,int t_facilities,int t_squad,int t_staff,int t_cards,int t_cash){
		m_id=t_id;
		m_isThisPlayer=t_isThisPlayer;
		m_teamname=t_teamname;
		m_badge=t_badge;
		m_facilities=t_facilities;
		m_squad=t_squad;
		m_staff=t_staff;
		m_cards=t_cards;
		m_cash=t_cash;
		p_CalculateTotal();
	}
}
