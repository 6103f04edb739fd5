package uk.seltedor.nsfc;

class c_Person_Player extends c_Person{
	int m_position;
	int m_prospect;
	int m_selno;
	int m_saleattempt;
	int m_ban;
	float[] m_skill;
	int m_trait;
	int m_side;
	float[] m_potential;
	int m_height;
	int m_weight;
	float m_missedmatches;
	int m_careerapps;
	int m_goals;
	int m_assists;
	int m_injurycarddate;
	int m_appealcarddate;
	int m_lastcomplaint_selection;
	int m_lastcomplaint_training;
	int m_lastcomplaint_date;
	boolean m_shortagePlayer;
	int m_datesigned;
	int m_apps;
	int m_yellows;
	int m_reds;
	int m_careergoals;
	int m_careerassists;
	int m_motm;
	int m_careermotm;
	int m_subs;
	int m_careersubs;
	int m_careeryellows;
	int m_careerreds;
	int[] m_history_SkillRating;
	int[] m_history_Fitness;
	int[] m_history_Happiness;
	int[] m_history_Value;
	float[] m_form;
	float m_avgRating;
	int m_avgRatingCount;
	float m_careerAvgRating;
	int m_careerAvgRatingCount;
	int m_stat_injuries;
	c_TBid m_transferbid;
	int m_goalsConceded;
	int m_cleanSheets;
	int m_careerGoalsConceded;
	int m_careerCleanSheets;
	int m_matchesSinceLastRewardedAd;
	boolean m_historyIsUnique;
	int m_next_news_incident;
	int m_clubreluctance;
	int m_selno_backup_prematch;
	int m_selno_backup;
	c_Person_Player(){
		m_position=0;
		m_prospect=0;
		m_selno=0;
		m_saleattempt=0;
		m_ban=0;
		m_skill=new float[5];
		m_trait=0;
		m_side=0;
		m_potential=new float[5];
		m_height=0;
		m_weight=0;
		m_missedmatches=.0f;
		m_careerapps=0;
		m_goals=0;
		m_assists=0;
		m_injurycarddate=0;
		m_appealcarddate=0;
		m_lastcomplaint_selection=0;
		m_lastcomplaint_training=0;
		m_lastcomplaint_date=0;
		m_shortagePlayer=false;
		m_datesigned=0;
		m_apps=0;
		m_yellows=0;
		m_reds=0;
		m_careergoals=0;
		m_careerassists=0;
		m_motm=0;
		m_careermotm=0;
		m_subs=0;
		m_careersubs=0;
		m_careeryellows=0;
		m_careerreds=0;
		// All four history fields share the one static array, and m_historyIsUnique starts false
		// to match.
		m_history_SkillRating=m_dummyHistoryArray;
		m_history_Fitness=m_dummyHistoryArray;
		m_history_Happiness=m_dummyHistoryArray;
		m_history_Value=m_dummyHistoryArray;
		m_form=new float[5];
		m_avgRating=.0f;
		m_avgRatingCount=0;
		m_careerAvgRating=.0f;
		m_careerAvgRatingCount=0;
		m_stat_injuries=0;
		m_transferbid=null;
		m_goalsConceded=0;
		m_cleanSheets=0;
		m_careerGoalsConceded=0;
		m_careerCleanSheets=0;
		m_matchesSinceLastRewardedAd=0;
		m_historyIsUnique=false;
		m_next_news_incident=0;
		m_clubreluctance=-1;
		m_selno_backup_prematch=0;
		m_selno_backup=0;
	}
	static int[] m_posRoundRobin;
	static int[] m_sideRoundRobin;
	static int[] m_dummyHistoryArray;
	static int m_CMASK_SIBLING;
	static int m_CMASK_FAMILY;
	static int m_CMASK_GENERATION;
	static int m_CMASK_TEAM;
	static int m_CSEED_MASK_AGE;
	static int m_CSEED_MASK_SIDE;
	static int m_CSEED_MASK_SIBLING;
	static int m_CSEED_MASK_RATING;
	/**
	 * Builds a player from its id, so the same id gives the same position, side, skills and name.
	 * The clock reseed at the end stops later random calls from following the id.
	 */
	public static c_Person_Player m_GeneratePlayerById(int t_id,int t_clubid,int t_forceProspect){
		m_GetGenerationById(t_id);
		m_GetSiblingById(t_id);
		c_Person_Player t_player=new c_Person_Player().m_Person_Player_new();
		t_player.m_id=t_id;
		t_player.m_clubid=t_clubid;
		t_player.m_prospect=t_forceProspect;
		t_player.m_startage=m_GetStartAgeById(t_id);
		int t_starRating=m_GetStarRatingById(t_id);
		t_player.m_position=m_GetPositionById(t_id);
		t_player.m_side=m_GetSideByIdAndPos(t_id,t_player.m_position);
		// Skills and name are drawn right after this seed, so they depend only on the id.
		bb_random.g_Seed=t_id;
		float t_rating=(float)(t_starRating);
		t_player.p_GenerateSkillsAndFitness(t_rating,false);
		t_player.p_GenerateNameAndPersonality();
		t_player.m_stafftype=99;
		t_player.m_contract=80;
		t_player.m_selno=99;
		t_player.m_energy=100.0f;
		if(bb_various.g_MyRand(4)==1){
			t_player.p_ChooseTrait();
		}
		int t_age=t_player.p_GetAge();
		// Under 28, each year from 21 up to the age adds 0 to 0.25 per skill, so age 24 gets four
		// rolls worth up to +1.0. From 28, each year up to 36 takes the same amount off, and past
		// 36 nothing changes. Skills stay within 2..20.
		if(t_age<28){
			for(int t_yearcount=21;t_yearcount<=t_age;t_yearcount=t_yearcount+1){
				for(int t_i=0;t_i<=4;t_i=t_i+1){
					t_player.m_skill[t_i]=bb_various.g_ValidateMinMaxFloat(t_player.m_skill[t_i]+bb_random.g_Rnd2(.0f,.25f),2.0f,20.0f);
				}
			}
		}else{
			while(t_age<=36){
				for(int t_i2=0;t_i2<=4;t_i2=t_i2+1){
					t_player.m_skill[t_i2]=bb_various.g_ValidateMinMaxFloat(t_player.m_skill[t_i2]-bb_random.g_Rnd2(.0f,.25f),2.0f,20.0f);
				}
				t_age+=1;
			}
		}
		t_player.p_GetPotential();
		t_player.m_height=bb_various.g_MyRand2(169,199);
		t_player.m_weight=bb_various.g_MyRand2(69,99);
		if(t_player.m_position==0){
			t_player.m_height+=10;
			if(t_player.m_height>199){
				t_player.m_height=199;
			}
		}
		int t_week=GameState.g_player.m_date.p_GetWeek();
		// Energy and contract follow the id and the week, so they change weekly but repeat within
		// a week.
		bb_random.g_Seed=t_id+t_week;
		t_player.m_energy=(float)(bb_various.g_MyRand2(75,100));
		c_TClub t_club=c_TClub.m_SelectById(t_player.m_clubid,false);
		if(t_club!=null){
			// A player rated below the club's general rating starts with missed matches equal to
			// twice the gap, so a gap of 6 gives 12. Above that rating the value is clamped to 0.
			t_player.m_missedmatches=(t_club.p_GetGeneralPlayerRatingForClub()-t_rating)*2.0f;
		}
		if(t_player.m_missedmatches<0.0f){
			t_player.m_missedmatches=.0f;
		}
		t_player.m_missedtraining=(float)(bb_various.g_MyRand(50));
		t_player.m_contract=bb_various.g_MyRand2(52,80)-t_week;
		bb_random.g_Seed=bb_app.g_Millisecs();
		return t_player;
	}
	static int m_sortby;
	public static c_Person_Player m_GeneratePlayerFromArchive(int t_ppid,c_ArchivedPlayerData t_data){
		c_Person_Player t_player=m_GeneratePlayerById(t_ppid,t_data.m_clubid,0);
		// The id rebuilds everything else, and then the archived skills and retired flag replace
		// the generated ones.
		t_player.m_skill[0]=t_data.m_skill[0];
		t_player.m_skill[1]=t_data.m_skill[1];
		t_player.m_skill[2]=t_data.m_skill[2];
		t_player.m_skill[3]=t_data.m_skill[3];
		t_player.m_skill[4]=t_data.m_skill[4];
		t_player.m_retired=t_data.m_retired;
		return t_player;
	}
	public static c_ArrayList10 m_GenerateSquadByClubId(c_TBase_Team t_club,int t_squadsize_min,int t_squadsize_max,int t_age_min,int t_age_max,int t_forcerating,int t_familyOffset,int t_forceProspect,int t_overrideTeamId){
		bb_various.g_Applog("GenerateSquadByClubId");
		c_ArrayList10 t_squad=new c_ArrayList10().m_ArrayList_new();
		// Open places per position (rows) and side (columns)
		int[][] t_squadspread=new int[][]{new int[]{0,3,0},new int[]{2,3,2},new int[]{2,3,2},new int[]{0,3,0}};
		int t_seedOffset=0;
		if(GameState.g_player!=null){
			t_seedOffset=GameState.g_player.m_seedOffset;
		}
		// The year changes only this random stream. The id bits use realSeed, which leaves the
		// year out.
		bb_random.g_Seed=t_club.m_id+t_seedOffset+GameState.g_player.m_date.p_GetYear();
		int t_realSeed=t_club.m_id+t_seedOffset;
		if(t_overrideTeamId>=0){
			t_realSeed=t_overrideTeamId;
		}
		int t_teammask=(int)(Math.pow(2.0,13.0)-1.0);
		// Keeps the team seed below 8192 so it fits its 13-bit field from bit 10; 10000 becomes
		// 1808.
		while(t_realSeed>=t_teammask+1){
			t_realSeed-=t_teammask+1;
		}
		int t_squadsize=bb_various.g_MyRand2(t_squadsize_min,t_squadsize_max);
		float t_clubrating=t_club.p_GetGeneralPlayerRatingForClub();
		// The spread table starts with 20 places, so only squads above 20 add extra ones.
		int t_d_remain=bb_math2.g_Max(0,t_squadsize-20);
		int t_squadcount_under_35=bb_various.g_MyRand2(1,3);
		int t_squadcount_under_21=bb_various.g_MyRand2(1,3);
		if(t_age_max<=20){
			// When the age cap is 20 or less every player is under 21, so the quota becomes the
			// largest squad size.
			t_squadcount_under_21=t_squadsize_max;
		}
		// Places beyond the first 20 are spread over random positions and sides
		if(t_d_remain>0){
			// The first extra place always goes to row 3 on side 0 or 2. Later ones go to rows 1
			// to 3, with side 1 twice as likely as either edge.
			int t_side=bb_various.g_MyRand2(0,1)*2;
			t_squadspread[3][t_side]+=1;
			t_d_remain-=1;
			while(t_d_remain>0){
				int t_dx=bb_various.g_MyRand2(1,3);
				int t_randsideroll=bb_various.g_MyRand2(0,3);
				if(t_randsideroll==0){
					t_side=0;
				}else{
					if(t_randsideroll==1 || t_randsideroll==2){
						t_side=1;
					}else{
						if(t_randsideroll==3){
							t_side=2;
						}
					}
				}
				t_squadspread[t_dx][t_side]+=1;
				t_d_remain-=1;
			}
		}
		int t_rmax=99;
		int t_rmin=94;
		if(t_forcerating==4){
			t_rmin=90;
			t_rmax=100;
		}else{
			if(t_forcerating==3){
				t_rmin=75;
				t_rmax=89;
			}else{
				if(t_forcerating==2){
					t_rmin=50;
					t_rmax=74;
				}else{
					if(t_forcerating==1){
						t_rmin=25;
						t_rmax=49;
					}else{
						if(t_forcerating==0){
							t_rmin=0;
							t_rmax=24;
						}else{
							// With no forced band, the band is the club rating plus or minus 3,
							// and the lower bound is held at 94 at most. A rating of 80 gives
							// 77..83.
							t_rmin=(int)(t_clubrating-3.0f);
							t_rmax=(int)(t_clubrating+3.0f);
							if(t_rmin>94){
								t_rmin=94;
							}
						}
					}
				}
			}
		}
		int t_safety=-1;
		do{
			t_safety+=1;
			if(t_safety>1023){
				break;
			}
			// Id layout: family index in the low bits, team seed from bit 10, rating offset from bit 23, age cycles from bit 27
			int t_primaryid=((t_safety+t_familyOffset&m_CMASK_FAMILY)<<0)+(t_realSeed<<10);
			int t_currentage=m_GetCurrentAgeById(t_primaryid);
			if(t_currentage<t_age_min){
				// Each cycle adds 32 years and one step at bit 27, with at most 31 cycles. With
				// age_min 16 and a current age of 3, one cycle makes the age 35.
				int t_numbercycles=bb_math2.g_Clamp((t_age_min+31-t_currentage)/32,0,31);
				t_currentage+=t_numbercycles*32;
				t_primaryid+=t_numbercycles<<27;
			}
			if(t_currentage>=t_age_min && t_currentage<=t_age_max){
				if(t_currentage<=20){
					t_squadcount_under_21-=1;
					if(t_squadcount_under_21<0){
						// Continue in this do-while jumps to the size check, so a skipped
						// candidate still uses up a safety count.
						continue;
					}
				}
				// The over-35 quota is checked against the age one year on.
				t_currentage+=1;
				if(t_currentage>=35){
					t_squadcount_under_35-=1;
					if(t_squadcount_under_35<0){
						continue;
					}
				}
				int t_starrating=m_GetStarRatingById(t_primaryid);
				// The bounds keep starrating plus 7 per step inside the band, and the +6 rounds
				// the lower bound up. With star 60 and band 75..89, min is 3 and max is 4, giving
				// 81 or 88.
				int t_rating_min_choice=(t_rmin+6-t_starrating)/7;
				int t_rating_max_choice=(t_rmax-t_starrating)/7;
				int t_seed=t_primaryid&m_CSEED_MASK_SIBLING;
				// Seeding from the sibling bits gives the same offset every time this primary id
				// is tried.
				bb_random.g_Seed=t_seed;
				int t_rating_offset=bb_various.g_MyRand2(t_rating_min_choice,t_rating_max_choice);
				t_starrating+=t_rating_offset*7;
				// The offset is stored in the id from bit 23, so the id alone later rebuilds the
				// same rating.
				int t_secondaryid=t_primaryid+(t_rating_offset<<23);
				if(GameState.g_player.p_IsInSquad(t_secondaryid)==false && GameState.g_player.p_IsInArchive(t_secondaryid)==false && GameState.g_player.p_IsIdReserved(t_secondaryid)==false){
					if(t_starrating>=t_rmin && t_starrating<=t_rmax){
						int t_pos=m_GetPositionById(t_secondaryid);
						int t_side=m_GetSideByIdAndPos(t_secondaryid,t_pos);
						// A squad size of 99 skips the spread table, so any position and side is
						// taken.
						if(t_squadsize!=99){
							if(t_pos!=0){
								// Side codes 3 to 6 resolve to the column with more open places: 6
								// picks among all three, 3 between 0 and 2, 4 between 0 and 1, and
								// 5 between 2 and 1. Ties go to 1, or to 2 for code 3.
								if(t_side==6){
									if(t_squadspread[t_pos][0]>t_squadspread[t_pos][1] && t_squadspread[t_pos][0]>t_squadspread[t_pos][2]){
										t_side=0;
									}else{
										if(t_squadspread[t_pos][2]>t_squadspread[t_pos][0] && t_squadspread[t_pos][2]>t_squadspread[t_pos][1]){
											t_side=2;
										}else{
											t_side=1;
										}
									}
								}else{
									if(t_side==3){
										if(t_squadspread[t_pos][0]>t_squadspread[t_pos][2]){
											t_side=0;
										}else{
											t_side=2;
										}
									}else{
										if(t_side==4){
											if(t_squadspread[t_pos][0]>t_squadspread[t_pos][1]){
												t_side=0;
											}else{
												t_side=1;
											}
										}else{
											if(t_side==5){
												if(t_squadspread[t_pos][2]>t_squadspread[t_pos][1]){
													t_side=2;
												}else{
													t_side=1;
												}
											}
										}
									}
								}
							}
							if(t_squadspread[t_pos][t_side]>0){
								t_squadspread[t_pos][t_side]-=1;
							}else{
								continue;
							}
						}
						c_Person_Player t_player=m_GeneratePlayerById(t_secondaryid,t_club.m_id,t_forceProspect);
						t_squad.p_AddLast19(t_player);
					}else{
						t_safety-=1;
					}
				}
			}else{
				continue;
			}
		}while(!(t_squad.p_Size()==t_squadsize));
		if(t_squad.p_Size()<t_squadsize){
			bb_std_lang.print("Asked for "+String.valueOf(t_squadsize)+" and got "+String.valueOf(t_squad.p_Size()));
		}
		// Fixed-size requests return here without archived players. The random seed is left at the
		// last id-based value.
		if(t_squadsize_min==t_squadsize_max){
			return t_squad;
		}
		GameState.g_player.m_map_archive.p_AddPlayersFromClubToList(t_squad,t_club.m_id,t_age_max);
		bb_random.g_Seed=bb_app.g_Millisecs();
		return t_squad;
	}
	public static c_Person_Player m_GenerateStorePlayer(c_TBase_Team t_club,int t_rating,int t_overridePosition,int t_overrideSide){
		c_ArrayList10 t_squad=m_GenerateSquadByClubId(t_club,1,1,19,26,t_rating,m_RandomFamily(),0,-1);
		if(t_squad.p_Size()>0){
			c_Person_Player t_p=t_squad.p_Get6(0);
			if(t_overridePosition!=-1){
				t_p.m_position=t_overridePosition;
			}
			if(t_overrideSide!=-1){
				t_p.m_side=t_overrideSide;
			}
			// Skills are rebuilt after the position and side overrides so that they follow the new
			// values.
			t_p.p_GenerateSkillsAndFitness((float)(m_GetStarRatingById(t_p.m_id)),true);
			t_p.m_selno=99;
			t_p.m_energy=100.0f;
			t_p.p_ResetComplaints();
			return t_p;
		}
		return null;
	}
	public static c_Person_Player m_GenerateYouthOrScoutedPlayer(c_TBase_Team t_club,boolean t_youth,int t_forcequality,int t_forceposition,int t_maxrating,boolean t_setSeed){
		int t_playerprospect=0;
		bb_std_lang.print("GenerateYouthOrScoutedPlayer:"+String.valueOf(t_forceposition));
		// Prospect is 1 for youth, 2 for a scouted player while the transfer window is open, and 3
		// for one scouted outside it.
		if(t_youth){
			t_playerprospect=1;
		}else{
			if(GameState.g_player.p_TransferWindowIsOpen(false)){
				t_playerprospect=2;
			}else{
				t_playerprospect=3;
			}
		}
		if(GameState.g_player.m_youthScoutTeamId>=0){
			GameState.g_player.m_youthScoutTeamId=(GameState.g_player.m_youthScoutTeamId+1)&m_CMASK_TEAM;
		}
		if(t_setSeed){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		int t_minage=0;
		int t_maxage=0;
		if(t_youth==true){
			t_minage=16;
			t_maxage=16+3;
		}else{
			if(t_youth==false){
				t_minage=21;
				t_maxage=21+13;
			}
		}
		c_Person_Player t_newplayer=null;
		c_ArrayList10 t_squad=null;
		int t_safety=0;
		int t_safetylimit=(int)(Math.pow(2.0,13.0));
		while(t_safety<t_safetylimit){
			t_safety+=1;
			// Each empty result moves on to the next team seed, for up to 8192 tries.
			t_squad=m_GenerateSquadByClubId(t_club,99,99,t_minage,t_maxage,t_forcequality,m_RandomFamily(),t_playerprospect,GameState.g_player.m_youthScoutTeamId);
			if(t_squad.p_Size()!=0){
				break;
			}
			if(GameState.g_player.m_youthScoutTeamId<0){
				// A negative team seed starts the search from 6000.
				GameState.g_player.m_youthScoutTeamId=6*1000+0;
			}else{
				GameState.g_player.m_youthScoutTeamId=(GameState.g_player.m_youthScoutTeamId+1)&m_CMASK_TEAM;
			}
		}
		if(t_setSeed){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		// The shuffle makes the first match on position and card colour a random pick.
		m_RandomSort(t_squad,true);
		int t_s=t_squad.p_Size()-1;
		int t_idx=0;
		while(t_idx<=t_s){
			c_Person_Player t_p=t_squad.p_Get6(t_idx);
			if((t_forceposition==-1 || t_p.m_position==t_forceposition) && (t_forcequality==-1 || t_p.p_GetCardColourId()==t_forcequality)){
				t_newplayer=t_p;
			}
			if(t_newplayer!=null){
				break;
			}
			t_idx+=1;
		}
		if(t_newplayer==null){
			bb_std_lang.print("No newplayer!!!");
			// Falls back to the first player. With the economy chance, random skills then rise by
			// 1 until the rating lowered by 0..3 reaches the wanted colour.
			t_newplayer=t_squad.p_Get6(0);
			if(t_forcequality>=0){
				if(t_newplayer.p_GetCardColourId()!=t_forcequality){
					int t_roll=bb_various.g_MyRand2(1,4);
					if(t_roll<=bb_generated.g_tEconomyBalance_RandChanceForceYouthScoutedQuality.p_Output()){
						int t_randdownmanys=bb_various.g_MyRand2(0,3);
						while(true){
							int t_colour=m_GetCardColourId(t_newplayer.p_GetStarRating2(false,false,false,-1,-1)-t_randdownmanys);
							if(t_colour==t_forcequality){
								break;
							}
							int t_sidx=bb_various.g_MyRand2(0,4);
							t_newplayer.m_skill[t_sidx]=bb_various.g_ValidateMinMaxFloat(t_newplayer.m_skill[t_sidx]+1.0f,1.0f,20.0f);
							t_newplayer.m_potential[t_sidx]=bb_various.g_ValidateMinMaxFloat(t_newplayer.m_potential[t_sidx]+1.0f,1.0f,20.0f);
						}
					}
				}
			}
		}
		t_newplayer.m_clubid=GameState.g_player.m_clubid;
		t_newplayer.m_selno=99;
		t_newplayer.m_energy=100.0f;
		t_newplayer.m_missedtraining=0.0f;
		t_newplayer.m_missedmatches=0.0f;
		t_newplayer.m_lastcomplaint_selection=GameState.g_player.m_date.m_sdate+bb_various.g_MyRand(28);
		t_newplayer.m_lastcomplaint_training=GameState.g_player.m_date.m_sdate+bb_various.g_MyRand(28);
		t_newplayer.m_lastcomplaint_date=GameState.g_player.m_date.m_sdate+bb_various.g_MyRand(28);
		t_newplayer.m_prospect=t_playerprospect;
		if(t_youth==true){
			t_newplayer.m_selno=GameState.g_player.p_GetNextSelectionNo();
			t_newplayer.m_contract=40;
			// Youth contracts come to 41, or 81 when facility 8 is at level 2 or more.
			if(GameState.g_player.m_facilities[8]>=2){
				t_newplayer.m_contract*=2;
			}
			t_newplayer.m_contract+=1;
		}else{
			if(t_youth==false){
				c_BoardTarget.m_IncrementCompleted(15,0,0,false);
				t_newplayer.m_contract=bb_various.g_MyRand2(5,10);
				for(int t_i=0;t_i<=4;t_i=t_i+1){
					int t_roll2=bb_various.g_MyRand2(0,1);
					// One roll raises both skill and potential, so their gap holds unless a value
					// hits a clamp.
					t_newplayer.m_skill[t_i]=bb_various.g_ValidateMinMaxFloat(t_newplayer.m_skill[t_i]+(float)(t_roll2),1.0f,20.0f);
					t_newplayer.m_potential[t_i]=bb_various.g_ValidateMinMaxFloat(t_newplayer.m_potential[t_i]+(float)(t_roll2),1.0f,20.0f);
				}
			}
		}
		if(t_forcequality>-1){
			// Lowers random skills until the card colour is no higher than forced, but only when
			// the colour starts above 0.
			if(t_newplayer.p_GetCardColourId()>0){
				bb_std_lang.print("ForceQuality="+String.valueOf(t_forcequality));
				while(t_newplayer.p_GetCardColourId()>t_forcequality){
					int t_rolld=bb_various.g_MyRand2(0,4);
					t_newplayer.m_skill[t_rolld]=bb_various.g_ValidateMinMaxFloat(t_newplayer.m_skill[t_rolld]-1.0f,1.0f,20.0f);
					t_newplayer.m_potential[t_rolld]=bb_various.g_ValidateMinMaxFloat(t_newplayer.m_potential[t_rolld]-1.0f,1.0f,20.0f);
				}
			}
		}
		if(t_maxrating>-1){
			bb_std_lang.print("MaxRating="+String.valueOf(t_maxrating));
			while(t_newplayer.p_StarRating()>t_maxrating){
				int t_rolldd=bb_various.g_MyRand2(0,4);
				t_newplayer.m_skill[t_rolldd]=bb_various.g_ValidateMinMaxFloat(t_newplayer.m_skill[t_rolldd]-1.0f,1.0f,20.0f);
				t_newplayer.m_potential[t_rolldd]=bb_various.g_ValidateMinMaxFloat(t_newplayer.m_potential[t_rolldd]-1.0f,1.0f,20.0f);
			}
		}
		bb_std_lang.print("Position:"+String.valueOf(t_newplayer.m_position));
		return t_newplayer;
	}
	/**
	 * The thresholds 90, 75, 50 and 25 match the forced-rating bands used in squad generation.
	 */
	public static int m_GetCardColourId(float t_skl){
		if(t_skl>=90.0f){
			return 4;
		}
		if(t_skl>=75.0f){
			return 3;
		}
		if(t_skl>=50.0f){
			return 2;
		}
		if(t_skl>=25.0f){
			return 1;
		}
		return 0;
	}
}
