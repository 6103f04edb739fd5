package uk.seltedor.nsfc;

// Fixture tables read pair by pair through bb_data_fixture.g_ReadData: league tables for 2 to 20,
// 22, 24, 25, 26, 28 and 30 teams, knockout tables for 2, 4, 8, 16 and 32 teams.

class c_TFixData{
	static int[] m_TeamFix2;
	static int[] m_TeamFix3;
	static int[] m_TeamFix4;
	static int[] m_TeamFix5;
	static int[] m_TeamFix6;
	static int[] m_TeamFix7;
	static int[] m_TeamFix8;
	static int[] m_TeamFix9;
	static int[] m_TeamFix10;
	static int[] m_TeamFix11;
	static int[] m_TeamFix12;
	static int[] m_TeamFix13;
	static int[] m_TeamFix14;
	static int[] m_TeamFix15;
	static int[] m_TeamFix16;
	static int[] m_TeamFix17;
	static int[] m_TeamFix18;
	static int[] m_TeamFix19;
	static int[] m_TeamFix20;
	static int[] m_TeamFix22;
	static int[] m_TeamFix24;
	static int[] m_TeamFix25;
	static int[] m_TeamFix26;
	static int[] m_TeamFix28;
	static int[] m_TeamFix30;
	static int[] m_TeamCupFix2;
	static int[] m_TeamCupFix4;
	static int[] m_TeamCupFix8;
	static int[] m_TeamCupFix16;
	static int[] m_TeamCupFix32;

	/**
	 * A league table holds home and away pairs of pool ids: every team meets every other once in
	 * the first half and once more, with home and away swapped, in the second. An odd team count
	 * is padded by one, and a pair with team 0 is a bye. Each round has (teams+1)/2 pairs, and the
	 * table ends with a -1 pair so the reader starts over.
	 */
	public static int[] m_CreateLeagueTable(int t_teams){
		int t_n=t_teams+t_teams%2;
		int t_pairs=t_n/2;
		int[] t_table=new int[(t_n-1)*t_pairs*4+2];
		int[] t_ring=new int[t_n];
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			t_ring[t_i]=t_i+1;
		}
		int t_half=(t_n-1)*t_pairs*2;
		int t_pos=0;
		for(int t_round=0;t_round<t_n-1;t_round=t_round+1){
			for(int t_p=0;t_p<t_pairs;t_p=t_p+1){
				int t_home=t_ring[t_p];
				int t_away=t_ring[t_n-1-t_p];
				if(t_p==0 && t_round%2==1){
					t_home=t_ring[t_n-1];
					t_away=t_ring[0];
				}
				if(t_home>t_teams){
					t_home=0;
				}
				if(t_away>t_teams){
					t_away=0;
				}
				t_table[t_pos]=t_home;
				t_table[t_pos+1]=t_away;
				t_table[t_half+t_pos]=t_away;
				t_table[t_half+t_pos+1]=t_home;
				t_pos=t_pos+2;
			}
			int t_last=t_ring[t_n-2];
			for(int t_i=t_n-2;t_i>0;t_i=t_i-1){
				t_ring[t_i]=t_ring[t_i-1];
			}
			t_ring[0]=t_last;
		}
		t_table[t_half*2]=-1;
		t_table[t_half*2+1]=-1;
		return t_table;
	}

	/**
	 * A knockout table pairs the first pool id with the last, the second with the one before it,
	 * and so on.
	 */
	public static int[] m_CreateCupTable(int t_teams){
		int[] t_table=new int[t_teams];
		for(int t_i=0;t_i<t_teams/2;t_i=t_i+1){
			t_table[t_i*2]=t_i+1;
			t_table[t_i*2+1]=t_teams-t_i;
		}
		return t_table;
	}

	public static int m_SetUp(){
		m_TeamFix2=m_CreateLeagueTable(2);
		m_TeamFix3=m_CreateLeagueTable(3);
		m_TeamFix4=m_CreateLeagueTable(4);
		m_TeamFix5=m_CreateLeagueTable(5);
		m_TeamFix6=m_CreateLeagueTable(6);
		m_TeamFix7=m_CreateLeagueTable(7);
		m_TeamFix8=m_CreateLeagueTable(8);
		m_TeamFix9=m_CreateLeagueTable(9);
		m_TeamFix10=m_CreateLeagueTable(10);
		m_TeamFix11=m_CreateLeagueTable(11);
		m_TeamFix12=m_CreateLeagueTable(12);
		m_TeamFix13=m_CreateLeagueTable(13);
		m_TeamFix14=m_CreateLeagueTable(14);
		m_TeamFix15=m_CreateLeagueTable(15);
		m_TeamFix16=m_CreateLeagueTable(16);
		m_TeamFix17=m_CreateLeagueTable(17);
		m_TeamFix18=m_CreateLeagueTable(18);
		m_TeamFix19=m_CreateLeagueTable(19);
		m_TeamFix20=m_CreateLeagueTable(20);
		m_TeamFix22=m_CreateLeagueTable(22);
		m_TeamFix24=m_CreateLeagueTable(24);
		m_TeamFix25=m_CreateLeagueTable(25);
		m_TeamFix26=m_CreateLeagueTable(26);
		m_TeamFix28=m_CreateLeagueTable(28);
		m_TeamFix30=m_CreateLeagueTable(30);
		m_TeamCupFix2=m_CreateCupTable(2);
		m_TeamCupFix4=m_CreateCupTable(4);
		m_TeamCupFix8=m_CreateCupTable(8);
		m_TeamCupFix16=m_CreateCupTable(16);
		m_TeamCupFix32=m_CreateCupTable(32);
		return 0;
	}

	/**
	 * Lets the tables go once the season's fixtures are made; m_SetUp builds them again.
	 */
	public static int m_ClearAll(){
		m_TeamFix2=null;
		m_TeamFix3=null;
		m_TeamFix4=null;
		m_TeamFix5=null;
		m_TeamFix6=null;
		m_TeamFix7=null;
		m_TeamFix8=null;
		m_TeamFix9=null;
		m_TeamFix10=null;
		m_TeamFix11=null;
		m_TeamFix12=null;
		m_TeamFix13=null;
		m_TeamFix14=null;
		m_TeamFix15=null;
		m_TeamFix16=null;
		m_TeamFix17=null;
		m_TeamFix18=null;
		m_TeamFix19=null;
		m_TeamFix20=null;
		m_TeamFix22=null;
		m_TeamFix24=null;
		m_TeamFix25=null;
		m_TeamFix26=null;
		m_TeamFix28=null;
		m_TeamFix30=null;
		m_TeamCupFix2=null;
		m_TeamCupFix4=null;
		m_TeamCupFix8=null;
		m_TeamCupFix16=null;
		m_TeamCupFix32=null;
		return 0;
	}
}
