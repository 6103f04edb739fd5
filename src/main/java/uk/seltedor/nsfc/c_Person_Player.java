/*
 * Builds, values and narrates footballers. Ids carry a family index, team seed, rating offset and
 * age cycles, and the static readers reseed the shared generator from chosen id bits before each
 * draw, so one id always gives the same base player. The squad, store and youth/scout generators
 * search candidate ids for ones that fit age, rating bands and open position/side places, then
 * pass each to m_GeneratePlayerById. Instance methods derive star rating, potential, concerns,
 * happiness, value and contract demands from the five skills, personality and counters, and feed
 * them to tweets, news incidents, card checks and transfer decisions. The static m_sortby picks
 * the key p_Compare8 uses, so every sort must set it first.
 */
package uk.seltedor.nsfc;

import static uk.seltedor.nsfc.bb_std_lang.as;

/**
 * Player-specific data on top of c_Person: squad slot (m_selno), position and side, and per-season
 * counters. The counters feed the 200–206 sort modes.
 *
 * Skills and potential are indexed 0..4; every loop and per-skill lookup below assumes five
 * entries.
 *
 * Player-specific state on top of c_Person, plus helpers that build localised display strings from
 * it.
 *
 * A player at a club, with club stats, trait, bans and any pending transfer bid. It adds trait
 * text and transfer offer messages, and overrides p_GetValue to value the player.
 */
class c_Person_Player extends c_Person{
	/**
	 * Position index 0..3, labelled by m_GetStringPosition as goalkeeper, defender, midfielder and
	 * forward. It picks the row of the squad spread table, the trait pool in p_ChooseTrait and the
	 * skill nudges in p_GenerateSkillsAndFitness.
	 */
	int m_position;
	/**
	 * 0 for an ordinary squad member; p_GetStringStatus shows 1, 2 and 3 as youth prospect,
	 * scouted prospect and free agent. Any non-zero value zeroes the selection rating and contract
	 * concern and skips the squad-member steps in p_GetValue.
	 */
	int m_prospect;
	/**
	 * Squad slot. p_GetStringStatus reads 0..10 as first team, 11..17 as substitutes and 18 up as
	 * reserves; the generators park new players at 99.
	 */
	int m_selno;
	//date of last sale attempt
	int m_saleattempt;
	//any ban to serve by player
	int m_ban;
	/**
	 * Five skills indexed 0..4. Most updates clamp them to 1..20, so the star rating, which is
	 * their sum, tops out at 100 and sets the card colour.
	 */
	float[] m_skill;
	/**
	 * Trait id 1..25 as named in p_GetStringTrait, 0 for none. Read it through p_GetTrait, which
	 * hides it until age 19.
	 */
	int m_trait;
	/**
	 * 0 left, 1 centre, 2 right, 3 left/right, 4 left/centre, 5 right/centre, 6 any, matching
	 * m_GetStringSide. p_SideOk, the value multipliers and sort mode 41 all read these codes.
	 */
	int m_side;
	/**
	 * Per-skill ceiling, set at generation between the skill and 20. p_GetPotentialBySkill lowers
	 * it by one per year of age past 26.
	 */
	float[] m_potential;
	/**
	 * Drawn from 169..199 at generation; keepers get 10 more, capped at 199.
	 */
	int m_height;
	int m_weight;
	/**
	 * Feeds the management (selection) concern. Generation sets it to twice the amount by which
	 * the club's general rating exceeds this player's star rating, floored at 0.
	 */
	float m_missedmatches;
	// number of career appearances for club
	int m_careerapps;
	// goals scored for club
	int m_goals;
	// assists for club
	int m_assists;
	/**
	 * Day a physio card last shortened the injury. p_GetCardFailure_Physio refuses a second card
	 * on that same day, and p_UpdateInjury clears it when the injury ends.
	 */
	int m_injurycarddate;
	//date a card was used to reduce the ban
	int m_appealcarddate;
	/**
	 * Holds a concern level, not a date: p_Complaint_NotPlaying fires only once the management
	 * concern is more than 35 above it, then stores the current level.
	 */
	int m_lastcomplaint_selection;
	/**
	 * Same role for the development concern in p_Complaint_NotTraining.
	 */
	int m_lastcomplaint_training;
	//last time they complained about something (so they don't constantly nag you)
	int m_lastcomplaint_date;
	/**
	 * When set, p_GetValue scales value by career appearances up to 50, as for players under 17.
	 */
	boolean m_shortagePlayer;
	/**
	 * Day number of signing. p_GetYearSigned turns it into a year number, with 0 meaning not set.
	 */
	int m_datesigned;
	// number of appearances for club
	int m_apps;
	// yellow cards picked up for club
	int m_yellows;
	// red cards picked up for club
	int m_reds;
	int m_careergoals;
	int m_careerassists;
	int m_motm;
	int m_careermotm;
	int m_subs;
	int m_careersubs;
	int m_careeryellows;
	int m_careerreds;
	/**
	 * All four start as the shared m_dummyHistoryArray. p_EnsureUniqueHistory must give the player
	 * its own arrays before any write, because a write through the shared reference would show up
	 * for every player still pointing at it.
	 */
	int[] m_history_SkillRating;
	int[] m_history_Fitness;
	int[] m_history_Happiness;
	int[] m_history_Value;
	/**
	 * Last five match forms, newest at index 4. Zero marks a slot not yet filled, and
	 * p_GetFormAverage and p_GetStringForm skip it.
	 */
	float[] m_form;
	//running total of match ratings
	float m_avgRating;
	/**
	 * Divisor for m_avgRating in p_GetAvgRating; while it is 0 the average reads as 0.
	 */
	int m_avgRatingCount;
	//running total of match ratings over the career
	float m_careerAvgRating;
	int m_careerAvgRatingCount;
	int m_stat_injuries;
	/**
	 * Pending offer from another club, or null. p_Transfer_BoardWantToSell reads it without a null
	 * check, so it must be set before that method runs.
	 */
	c_TBid m_transferbid;
	int m_goalsConceded;
	int m_cleanSheets;
	int m_careerGoalsConceded;
	int m_careerCleanSheets;
	/**
	 * Saved as the last field of the record written by p_GetWriteData.
	 */
	int m_matchesSinceLastRewardedAd;
	/**
	 * False while the history arrays still point at the shared placeholder.
	 */
	boolean m_historyIsUnique;
	/**
	 * Incident kind 1..5 chosen by p_HasNewsIncident, 0 for none; p_CreateNewsIncident acts on it.
	 */
	int m_next_news_incident;
	/**
	 * -1 means not yet computed; p_GetClubReluctancePriceAdjustment caches its percentage here.
	 */
	int m_clubreluctance;
	int m_selno_backup_prematch;
	int m_selno_backup;
	/**
	 * Sets field defaults only; callers chain m_Person_Player_new so that the c_Person setup also
	 * runs.
	 */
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
	/**
	 * Indexed by family id mod 11 to give each id its position, so eleven consecutive family ids
	 * run once through the table. It must hold at least 11 entries.
	 */
	static int[] m_posRoundRobin;
	/**
	 * Same indexing as m_posRoundRobin; gives the base side before the outfield side roll in
	 * m_GetSideByIdAndPos.
	 */
	static int[] m_sideRoundRobin;
	/**
	 * Shared placeholder history. p_GetWriteData reads indexes 0..99 of it for any player without
	 * unique history, so it needs at least 100 entries and must never be written through a player.
	 */
	static int[] m_dummyHistoryArray;
	/**
	 * Masks applied after shifting an id: family from bit 0, sibling (rating offset) from bit 23,
	 * generation from bit 27. m_CMASK_TEAM wraps the youth scout team id.
	 */
	static int m_CMASK_SIBLING;
	static int m_CMASK_FAMILY;
	static int m_CMASK_GENERATION;
	static int m_CMASK_TEAM;
	/**
	 * Select the id bits that seed the age, side, rating-offset and star-rating draws, so each
	 * draw depends only on those bits of the id.
	 */
	static int m_CSEED_MASK_AGE;
	static int m_CSEED_MASK_SIDE;
	static int m_CSEED_MASK_SIBLING;
	static int m_CSEED_MASK_RATING;
	/**
	 * Rebuilds a player from its id alone. Age, star rating, position and side come from the
	 * static id readers, and skills, name and trait from draws seeded by the id, so the same id
	 * always gives the same base player. Energy, missed training and contract come from a seed of
	 * id plus week. The clock reseed at the end keeps later random use from following this id.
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
		// Reseed after the id readers, each of which overwrites the seed, so the skill and name
		// draws start from the id itself.
		bb_random.g_Seed=t_id;
		float t_rating=(float)(t_starRating);
		t_player.p_GenerateSkillsAndFitness(t_rating,false);
		t_player.p_GenerateNameAndPersonality();
		// Placeholder values; the week-seeded block below and the callers overwrite contract,
		// energy and selection slot.
		t_player.m_stafftype=99;
		t_player.m_contract=80;
		t_player.m_selno=99;
		t_player.m_energy=100.0f;
		// A trait is chosen when MyRand(4) returns 1, and that draw still follows the id seed.
		if(bb_various.g_MyRand(4)==1){
			t_player.p_ChooseTrait();
		}
		int t_age=t_player.p_GetAge();
		// Ages the skills from 21. Each year up to the current age adds 0..0.25 to every skill;
		// from 28 each year up to the age, capped at 36, removes the same amount instead. Example:
		// a 24-year-old gets four rounds of gains and a 40-year-old nine rounds of losses.
		if(t_age<28){
			for(int t_yearcount=21;t_yearcount<=t_age;t_yearcount=t_yearcount+1){
				for(int t_i=0;t_i<=4;t_i=t_i+1){
					t_player.m_skill[t_i]=bb_various.g_ValidateMinMaxFloat(t_player.m_skill[t_i]+bb_random.g_Rnd2(.0f,.25f),2.0f,20.0f);
				}
			}
		}else{
			int t_yearcount2=28;
			while(t_yearcount2<=t_age && t_yearcount2<=36){
				for(int t_i2=0;t_i2<=4;t_i2=t_i2+1){
					t_player.m_skill[t_i2]=bb_various.g_ValidateMinMaxFloat(t_player.m_skill[t_i2]-bb_random.g_Rnd2(.0f,.25f),2.0f,20.0f);
				}
				t_yearcount2+=1;
			}
		}
		// Called for its side effect: p_GetPotentialBySkill lowers pace past 29 and strength past
		// 30 to the age-reduced potential.
		t_player.p_GetPotential();
		t_player.m_height=bb_various.g_MyRand2(169,199);
		t_player.m_weight=bb_various.g_MyRand2(69,99);
		if(t_player.m_position==0){
			t_player.m_height+=10;
			if(t_player.m_height>199){
				t_player.m_height=199;
			}
		}
		// Seeding with id plus week keeps energy, missed training and contract fixed within a week
		// while letting them differ between weeks.
		int t_week=bb_gamestate.g_player.m_date.p_GetWeek();
		bb_random.g_Seed=t_id+t_week;
		t_player.m_energy=(float)(bb_various.g_MyRand2(75,100));
		c_TClub t_club=c_TClub.m_SelectById(t_player.m_clubid,false);
		if(t_club!=null){
			// Example: club rating 70 and player rating 60 give 20 missed matches; a player rated
			// above the club's general rating is floored at 0 below.
			t_player.m_missedmatches=(t_club.p_GetGeneralPlayerRatingForClub()-t_rating)*2.0f;
		}
		if(t_player.m_missedmatches<0.0f){
			t_player.m_missedmatches=.0f;
		}
		t_player.m_missedtraining=(float)(bb_various.g_MyRand(50));
		// Contract runs 52..80 minus the current week number.
		t_player.m_contract=bb_various.g_MyRand2(52,80)-t_week;
		// Clock reseed so that the next caller's random draws are not tied to this id.
		bb_random.g_Seed=bb_app.g_Millisecs();
		return t_player;
	}
	static int m_sortby;
	/**
	 * Regenerates the id with no prospect flag, then restores the archived skills and retirement
	 * flag; every other field comes from the id and the current week.
	 */
	public static c_Person_Player m_GeneratePlayerFromArchive(int t_ppid,c_ArchivedPlayerData t_data){
		c_Person_Player t_player=m_GeneratePlayerById(t_ppid,t_data.m_clubid,0);
		t_player.m_skill[0]=t_data.m_skill[0];
		t_player.m_skill[1]=t_data.m_skill[1];
		t_player.m_skill[2]=t_data.m_skill[2];
		t_player.m_skill[3]=t_data.m_skill[3];
		t_player.m_skill[4]=t_data.m_skill[4];
		t_player.m_retired=t_data.m_retired;
		return t_player;
	}
	/**
	 * Fills a squad of t_squadsize_min..max by scanning candidate ids built from a family counter
	 * and the club's team seed. Each id is kept only if its age fits, its rating can be shifted
	 * into the band, it takes an open place for its position and side, and it is not already in
	 * the human squad, the archive or reserved. A size of 99 switches the place table off; the
	 * youth and scout pool uses that.
	 */
	public static c_ArrayList10 m_GenerateSquadByClubId(c_TBase_Team t_club,int t_squadsize_min,int t_squadsize_max,int t_age_min,int t_age_max,int t_forcerating,int t_familyOffset,int t_forceProspect,int t_overrideTeamId){
		bb_various.g_Applog("GenerateSquadByClubId");
		c_ArrayList10 t_squad=new c_ArrayList10().m_ArrayList_new();
		// Open places per position (rows) and side (columns)
		int[][] t_squadspread=new int[][]{new int[]{0,3,0},new int[]{2,3,2},new int[]{2,3,2},new int[]{0,3,0}};
		// Lets the human player's seed offset change every generated squad in that game.
		int t_seedOffset=0;
		if(bb_gamestate.g_player!=null){
			t_seedOffset=bb_gamestate.g_player.m_seedOffset;
		}
		// The random seed mixes in the year, so squad size and quotas change from year to year,
		// while t_realSeed below, which shapes the ids, does not.
		bb_random.g_Seed=t_club.m_id+t_seedOffset+bb_gamestate.g_player.m_date.p_GetYear();
		int t_realSeed=t_club.m_id+t_seedOffset;
		// An override replaces the club seed, which lets the youth scout walk through other teams'
		// id spaces.
		if(t_overrideTeamId>=0){
			t_realSeed=t_overrideTeamId;
		}
		// Wraps the team seed into 0..8191 so that, shifted left by 10, it stays in bits 10..22,
		// below the sibling field at bit 23.
		int t_teammask=(int)(Math.pow(2.0,13.0)-1.0);
		while(t_realSeed>=t_teammask+1){
			t_realSeed-=t_teammask+1;
		}
		int t_squadsize=bb_various.g_MyRand2(t_squadsize_min,t_squadsize_max);
		float t_clubrating=t_club.p_GetGeneralPlayerRatingForClub();
		// The base table holds 20 places: 3 keepers, 7 defenders, 7 midfielders, 3 forwards.
		// Example: a squad of 23 gives 3 extra places.
		int t_d_remain=bb_math2.g_Max(0,t_squadsize-20);
		// Up to one to three players may be 35 or over and one to three under 21. An age cap of 20
		// or less raises the under-21 allowance to the squad maximum.
		int t_squadcount_under_35=bb_various.g_MyRand2(1,3);
		int t_squadcount_under_21=bb_various.g_MyRand2(1,3);
		if(t_age_max<=20){
			t_squadcount_under_21=t_squadsize_max;
		}
		// Places beyond the first 20 are spread over random positions and sides
		if(t_d_remain>0){
			// The first extra place is always a wide forward, left or right.
			int t_side=bb_various.g_MyRand2(0,1)*2;
			t_squadspread[3][t_side]+=1;
			t_d_remain-=1;
			while(t_d_remain>0){
				// Later extras go to a random outfield row. The side roll gives centre for 1 and
				// 2, left for 0 and right for 3.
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
		// Rating band on the 0..100 star scale. Force ratings 0..4 give the same bands as
		// m_GetCardColourId; any other value gives the club's general rating ±3 with the lower
		// bound capped at 94. Example: a club rated 62 gives 59..65.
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
		// At most 1024 candidate ids. t_safety is also the family counter, so each pass tries the
		// next family index from t_familyOffset.
		int t_safety=-1;
		do{
			t_safety+=1;
			if(t_safety>1023){
				break;
			}
			// Id layout: family index in the low bits, team seed from bit 10, rating offset from bit 23, age cycles from bit 27
			int t_primaryid=((t_safety+t_familyOffset&m_CMASK_FAMILY)<<0)+(t_realSeed<<10);
			// Reads the age from the id alone; a fresh id can come out below the minimum or even
			// negative.
			int t_currentage=m_GetCurrentAgeById(t_primaryid);
			if(t_currentage<t_age_min){
				// Pushes a young id forward by whole 32-year cycles in bits 27 and up, rounding
				// the cycle count up. Example: minimum 16 and age -10 give (16+31+10)/32 = 1
				// cycle, making the age 22.
				int t_numbercycles=bb_math2.g_Clamp((t_age_min+31-t_currentage)/32,0,31);
				t_currentage+=t_numbercycles*32;
				t_primaryid+=t_numbercycles<<27;
			}
			if(t_currentage>=t_age_min && t_currentage<=t_age_max){
				// Each under-21 candidate uses up one of the under-21 slots and is skipped once
				// they run out. The age is then raised by one before the 35-or-over check, so a
				// 34-year-old already counts against that quota.
				if(t_currentage<=20){
					t_squadcount_under_21-=1;
					if(t_squadcount_under_21<0){
						continue;
					}
				}
				t_currentage+=1;
				if(t_currentage>=35){
					t_squadcount_under_35-=1;
					if(t_squadcount_under_35<0){
						continue;
					}
				}
				// Chooses a rating offset k so that star + 7k lands in the band: the minimum
				// rounds (rmin - star)/7 up and the maximum rounds (rmax - star)/7 down. Example:
				// star 4 and band 50..74 give k from 7 to 10, so 53, 60, 67 or 74.
				int t_starrating=m_GetStarRatingById(t_primaryid);
				int t_rating_min_choice=(t_rmin+6-t_starrating)/7;
				int t_rating_max_choice=(t_rmax-t_starrating)/7;
				// Seeding from the sibling bits makes the offset choice repeat for the same id.
				int t_seed=t_primaryid&m_CSEED_MASK_SIBLING;
				bb_random.g_Seed=t_seed;
				int t_rating_offset=bb_various.g_MyRand2(t_rating_min_choice,t_rating_max_choice);
				t_starrating+=t_rating_offset*7;
				// The offset goes into bits 23 and up, where m_GetSiblingById reads it and
				// m_GetStarRatingById adds sibling times 7. This matches the rating computed here.
				int t_secondaryid=t_primaryid+(t_rating_offset<<23);
				// Skips ids already in the human squad, in the archive or reserved, so that no
				// player exists twice.
				if(bb_gamestate.g_player.p_IsInSquad(t_secondaryid)==false && bb_gamestate.g_player.p_IsInArchive(t_secondaryid)==false && bb_gamestate.g_player.p_IsIdReserved(t_secondaryid)==false){
					if(t_starrating>=t_rmin && t_starrating<=t_rmax){
						int t_pos=m_GetPositionById(t_secondaryid);
						int t_side=m_GetSideByIdAndPos(t_secondaryid,t_pos);
						// Flexible sides are counted against the single column of this row with
						// the most open places. Ties go to the centre, or to the right for
						// left/right players. Only the place count uses the collapsed side; the
						// generated player keeps the side its id gives.
						if(t_squadsize!=99){
							if(t_pos!=0){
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
							// Takes the place if one is still open, otherwise drops this
							// candidate.
							if(t_squadspread[t_pos][t_side]>0){
								t_squadspread[t_pos][t_side]-=1;
							}else{
								continue;
							}
						}
						c_Person_Player t_player=m_GeneratePlayerById(t_secondaryid,t_club.m_id,t_forceProspect);
						t_squad.p_AddLast19(t_player);
					}else{
						// Out-of-band candidates do not use up one of the 1024 attempts.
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
		// Fixed-size requests return only generated players. Ranged requests also get the club's
		// archived players added, with the age cap passed on.
		if(t_squadsize_min==t_squadsize_max){
			return t_squad;
		}
		bb_gamestate.g_player.m_map_archive.p_AddPlayersFromClubToList(t_squad,t_club.m_id,t_age_max);
		bb_random.g_Seed=bb_app.g_Millisecs();
		return t_squad;
	}
	/**
	 * Draws one player aged 19..26 in the given band from a random family and applies the position
	 * and side overrides, where -1 keeps the id's own value. Skills are then regenerated with
	 * their sum forced to the id's star rating, so the overrides shape the spread while the rating
	 * stays the same.
	 */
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
			t_p.p_GenerateSkillsAndFitness((float)(m_GetStarRatingById(t_p.m_id)),true);
			t_p.m_selno=99;
			t_p.m_energy=100.0f;
			t_p.p_ResetComplaints();
			return t_p;
		}
		return null;
	}
	public static c_Person_Player m_GenerateYouthOrScoutedPlayer(c_TBase_Team t_club,boolean t_youth,int t_forcequality,int t_forceposition,int t_maxrating,boolean t_setSeed){
		// Prospect flag: 1 for youth, 2 for a scouted player while the transfer window is open, 3
		// while it is shut, which p_GetStringStatus shows as a free agent.
		int t_playerprospect=0;
		bb_std_lang.print("GenerateYouthOrScoutedPlayer:"+String.valueOf(t_forceposition));
		if(t_youth){
			t_playerprospect=1;
		}else{
			if(bb_gamestate.g_player.p_TransferWindowIsOpen(false)){
				t_playerprospect=2;
			}else{
				t_playerprospect=3;
			}
		}
		// Each call advances the scout's team seed, wrapped by m_CMASK_TEAM, so consecutive
		// searches look at other teams' ids.
		if(bb_gamestate.g_player.m_youthScoutTeamId>=0){
			bb_gamestate.g_player.m_youthScoutTeamId=(bb_gamestate.g_player.m_youthScoutTeamId+1)&m_CMASK_TEAM;
		}
		if(t_setSeed){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		int t_minage=0;
		int t_maxage=0;
		// Youth search ages 16..19, scouting 21..34.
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
		// Up to 8192 tries. Each empty pool moves on to the next team seed, starting from 6000 the
		// first time a seed is needed.
		int t_safetylimit=(int)(Math.pow(2.0,13.0));
		while(t_safety<t_safetylimit){
			t_safety+=1;
			// Size 99 at both ends switches off the place table and skips the archive. Each call
			// collects fitting ids until it has 99 or has spent 1024 attempts.
			t_squad=m_GenerateSquadByClubId(t_club,99,99,t_minage,t_maxage,t_forcequality,m_RandomFamily(),t_playerprospect,bb_gamestate.g_player.m_youthScoutTeamId);
			if(t_squad.p_Size()!=0){
				break;
			}
			if(bb_gamestate.g_player.m_youthScoutTeamId<0){
				bb_gamestate.g_player.m_youthScoutTeamId=6*1000+0;
			}else{
				bb_gamestate.g_player.m_youthScoutTeamId=(bb_gamestate.g_player.m_youthScoutTeamId+1)&m_CMASK_TEAM;
			}
		}
		if(t_setSeed){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		// Shuffles first so that the first match below is random rather than in id order.
		m_RandomSort(t_squad,true);
		int t_s=t_squad.p_Size()-1;
		int t_idx=0;
		while(t_idx<=t_s){
			c_Person_Player t_p=t_squad.p_Get6(t_idx);
			// -1 means no constraint on position or on card colour.
			if((t_forceposition==-1 || t_p.m_position==t_forceposition) && (t_forcequality==-1 || t_p.p_GetCardColourId()==t_forcequality)){
				t_newplayer=t_p;
			}
			if(t_newplayer!=null){
				break;
			}
			t_idx+=1;
		}
		// With no match, takes the first shuffled player. If its colour differs and a 1..4 roll is
		// within the economy setting, random skills and potentials go up by one until the colour
		// of the star rating, less a random 0..3, equals the one asked for.
		if(t_newplayer==null){
			bb_std_lang.print("No newplayer!!!");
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
		// Signs the player to the human club with full energy and nothing missed. The complaint
		// fields get today's day number plus a draw of up to 28, as in p_ResetComplaints.
		t_newplayer.m_clubid=bb_gamestate.g_player.m_clubid;
		t_newplayer.m_selno=99;
		t_newplayer.m_energy=100.0f;
		t_newplayer.m_missedtraining=0.0f;
		t_newplayer.m_missedmatches=0.0f;
		t_newplayer.m_lastcomplaint_selection=bb_gamestate.g_player.m_date.m_sdate+bb_various.g_MyRand(28);
		t_newplayer.m_lastcomplaint_training=bb_gamestate.g_player.m_date.m_sdate+bb_various.g_MyRand(28);
		t_newplayer.m_lastcomplaint_date=bb_gamestate.g_player.m_date.m_sdate+bb_various.g_MyRand(28);
		t_newplayer.m_prospect=t_playerprospect;
		// Youth players get the next selection number and a contract of 41, or 81 when
		// m_facilities[8] is 2 or more.
		if(t_youth==true){
			t_newplayer.m_selno=bb_gamestate.g_player.p_GetNextSelectionNo();
			t_newplayer.m_contract=40;
			if(bb_gamestate.g_player.m_facilities[8]>=2){
				t_newplayer.m_contract*=2;
			}
			t_newplayer.m_contract+=1;
		}else{
			// Scouted players count towards board target 15, get a 5..10 contract and a 0 or 1
			// boost to each skill and its potential.
			if(t_youth==false){
				c_BoardTarget.m_IncrementCompleted(15,0,0,false);
				t_newplayer.m_contract=bb_various.g_MyRand2(5,10);
				for(int t_i=0;t_i<=4;t_i=t_i+1){
					int t_roll2=bb_various.g_MyRand2(0,1);
					t_newplayer.m_skill[t_i]=bb_various.g_ValidateMinMaxFloat(t_newplayer.m_skill[t_i]+(float)(t_roll2),1.0f,20.0f);
					t_newplayer.m_potential[t_i]=bb_various.g_ValidateMinMaxFloat(t_newplayer.m_potential[t_i]+(float)(t_roll2),1.0f,20.0f);
				}
			}
		}
		// Caps: lowers random skills and potentials by one until the colour is no higher than
		// requested (skipped when the player is already grey), then until the star rating is
		// within t_maxrating.
		if(t_forcequality>-1){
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
	 * Maps a 0..100 rating to colour 0..4 at thresholds 25, 50, 75 and 90; p_GetCardColourRef
	 * names them grey, bronze, silver, gold and black. Example: 74 gives 2 and 75 gives 3.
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

	/**
	 * Runs the c_Person setup and returns this so that calls can chain.
	 */
	public final c_Person_Player m_Person_Player_new(){
		super.m_Person_new();
		return this;
	}

	/**
	 * Star rating with the position and energy checks chosen by the caller and the
	 * general/commander bonus always on.
	 */
	public final int p_CardRating2(boolean t_checkPosition, boolean t_checkEnergy){
		return p_GetStarRating2(t_checkPosition,t_checkEnergy,true,-1,-1);
	}

	/**
	 * Sets m_trait from a pool that depends on position and, for midfielders and forwards, on
	 * side. A draw value that no branch tests leaves m_trait unchanged, and the result is always
	 * 0. Keepers choose from 1, 3, 5, 9, 10, 11 and 20..25.
	 */
	public final int p_ChooseTrait(){
		if(m_position==0){
			int t_num=bb_various.g_MyRand(12);
			if(t_num==1){
				m_trait=1;
				return 0;
			}
			if(t_num==2){
				m_trait=3;
				return 0;
			}
			if(t_num==3){
				m_trait=5;
				return 0;
			}
			if(t_num==4){
				m_trait=9;
				return 0;
			}
			if(t_num==5){
				m_trait=10;
				return 0;
			}
			if(t_num==6){
				m_trait=11;
				return 0;
			}
			if(t_num==7){
				m_trait=20;
				return 0;
			}
			if(t_num==8){
				m_trait=21;
				return 0;
			}
			if(t_num==9){
				m_trait=22;
				return 0;
			}
			if(t_num==10){
				m_trait=23;
				return 0;
			}
			if(t_num==11){
				m_trait=24;
				return 0;
			}
			if(t_num==12){
				m_trait=25;
				return 0;
			}
		}else if(m_position==1){
			// Defenders add Calmness 2, Adaptable 6, Chopper 12 and Dead Ball Specialist 15 to the
			// keeper pool.
			int t_num=bb_various.g_MyRand(16);
			if(t_num==1){
				m_trait=1;
				return 0;
			}
			if(t_num==2){
				m_trait=2;
				return 0;
			}
			if(t_num==3){
				m_trait=3;
				return 0;
			}
			if(t_num==4){
				m_trait=5;
				return 0;
			}
			if(t_num==5){
				m_trait=6;
				return 0;
			}
			if(t_num==6){
				m_trait=9;
				return 0;
			}
			if(t_num==7){
				m_trait=10;
				return 0;
			}
			if(t_num==8){
				m_trait=11;
				return 0;
			}
			if(t_num==9){
				m_trait=12;
				return 0;
			}
			if(t_num==10){
				m_trait=20;
				return 0;
			}
			if(t_num==11){
				m_trait=15;
				return 0;
			}
			if(t_num==12){
				m_trait=21;
				return 0;
			}
			if(t_num==13){
				m_trait=22;
				return 0;
			}
			if(t_num==14){
				m_trait=23;
				return 0;
			}
			if(t_num==15){
				m_trait=24;
				return 0;
			}
			if(t_num==16){
				m_trait=25;
				return 0;
			}
		}else if(m_position==2){
			// Wide midfielders (sides 0, 2 and 3) choose from 19 traits; the others choose from
			// 22, which add Box to Box 13, Midfield General 14 and Playmaker 16.
			if(m_side==0 || m_side==2 || m_side==3){
				int t_num=bb_various.g_MyRand(19);
				if(t_num==1){
					m_trait=1;
					return 0;
				}
				if(t_num==2){
					m_trait=2;
					return 0;
				}
				if(t_num==3){
					m_trait=3;
					return 0;
				}//3
				if(t_num==4){
					m_trait=4;
					return 0;
				}//4
				if(t_num==5){
					m_trait=5;
					return 0;
				}//5
				if(t_num==6){
					m_trait=6;
					return 0;
				}//6
				if(t_num==7){
					m_trait=7;
					return 0;
				}//7
				if(t_num==8){
					m_trait=8;
					return 0;
				}//8
				if(t_num==9){
					m_trait=9;
					return 0;
				}//9
				if(t_num==10){
					m_trait=10;
					return 0;
				}//10
				if(t_num==11){
					m_trait=11;
					return 0;
				}//11
				if(t_num==12){
					m_trait=12;
					return 0;
				}//12
				if(t_num==13){
					m_trait=18;
					return 0;
				}//13
				if(t_num==14){
					m_trait=15;
					return 0;
				}//14
				if(t_num==15){
					m_trait=21;
					return 0;
				}//15
				if(t_num==16){
					m_trait=22;
					return 0;
				}//16
				if(t_num==17){
					m_trait=23;
					return 0;
				}//17
				if(t_num==18){
					m_trait=24;
					return 0;
				}//18
				if(t_num==19){
					m_trait=25;
					return 0;
				}//19
			}else{
				int t_num=bb_various.g_MyRand(22);
				if(t_num==1){
					m_trait=1;
					return 0;
				}
				if(t_num==2){
					m_trait=2;
					return 0;
				}
				if(t_num==3){
					m_trait=3;
					return 0;
				}//3
				if(t_num==4){
					m_trait=4;
					return 0;
				}//4
				if(t_num==5){
					m_trait=5;
					return 0;
				}//5
				if(t_num==6){
					m_trait=6;
					return 0;
				}//6
				if(t_num==7){
					m_trait=7;
					return 0;
				}//7
				if(t_num==8){
					m_trait=8;
					return 0;
				}//8
				if(t_num==9){
					m_trait=9;
					return 0;
				}//9
				if(t_num==10){
					m_trait=10;
					return 0;
				}//10
				if(t_num==11){
					m_trait=11;
					return 0;
				}//11
				if(t_num==12){
					m_trait=12;
					return 0;
				}//12
				if(t_num==13){
					m_trait=13;
					return 0;
				}//13
				if(t_num==14){
					m_trait=14;
					return 0;
				}//14
				if(t_num==15){
					m_trait=15;
					return 0;
				}//15
				if(t_num==16){
					m_trait=16;
					return 0;
				}//16
				if(t_num==17){
					m_trait=18;
					return 0;
				}//17
				if(t_num==18){
					m_trait=21;
					return 0;
				}//18
				if(t_num==19){
					m_trait=22;
					return 0;
				}//19
				if(t_num==20){
					m_trait=23;
					return 0;
				}//20
				if(t_num==21){
					m_trait=24;
					return 0;
				}//21
				if(t_num==22){
					m_trait=25;
					return 0;
				}//22
			}
		}else if(m_position==3){
			// A draw of 12 gives Vision to wide forwards and Fox in the Box to the rest. Forwards
			// cannot get 12, 13, 14 or 16.
			int t_num=bb_various.g_MyRand(20);
			if(t_num==1){
				m_trait=1;
				return 0;
			}
			if(t_num==2){
				m_trait=2;
				return 0;
			}
			if(t_num==3){
				m_trait=3;
				return 0;
			}//3
			if(t_num==4){
				m_trait=4;
				return 0;
			}//4
			if(t_num==5){
				m_trait=5;
				return 0;
			}//5
			if(t_num==6){
				m_trait=6;
				return 0;
			}//6
			if(t_num==7){
				m_trait=7;
				return 0;
			}//7
			if(t_num==8){
				m_trait=8;
				return 0;
			}//8
			if(t_num==9){
				m_trait=9;
				return 0;
			}//9
			if(t_num==10){
				m_trait=10;
				return 0;
			}//10
			if(t_num==11){
				m_trait=11;
				return 0;
			}//11
			if(t_num==12){
				if(m_side==0 || m_side==2 || m_side==3){
					m_trait=7;
					return 0;
				}else{
					m_trait=17;
					return 0;
				}
			}//12
			if(t_num==13){
				m_trait=18;
				return 0;
			}//13
			if(t_num==14){
				m_trait=19;
				return 0;
			}//14
			if(t_num==15){
				m_trait=15;
				return 0;
			}//15
			if(t_num==16){
				m_trait=21;
				return 0;
			}//16
			if(t_num==17){
				m_trait=22;
				return 0;
			}//17
			if(t_num==18){
				m_trait=23;
				return 0;
			}//18
			if(t_num==19){
				m_trait=24;
				return 0;
			}//19
			if(t_num==20){
				m_trait=25;
				return 0;
			}//20
		}
		return 0;
	}

	/**
	 * Compares the age with m_storedage to catch the first call after a birthday. On turning 19,
	 * when p_GetTrait starts showing the trait, the assistant announces it if there is one. Always
	 * returns false.
	 */
	public final boolean p_CheckMessages_Birthday(){
		int t_curage=p_GetAge();
		if(m_storedage!=t_curage){
			if(t_curage==19){
				if(p_GetTrait(true)!=0){
					c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_UNLOCKEDPLAYERTRAIT",new String[]{"$playername",p_GetName3(true,false)}),this,3,1);
				}
			}
			m_storedage=t_curage;
		}
		return false;
	}

	/**
	 * On the birthday, a player turning 20 with fewer than 10 career appearances gets a "rookie no
	 * more" note and others get a birthday note. A random teammate then tweets, unless there is
	 * none, it is this player, or it dislikes this player; in those cases the player tweets about
	 * himself.
	 */
	public final boolean p_CheckTweets_Birthday(){
		if(p_IsBirthday()){
			int t_age=p_GetAge();
			if(t_age==20 && m_careerapps<10){
				c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_ROOKIENOMORE",new String[]{"$playername",p_GetName3(true,false),"$age",c_TextLTR.m_LTR2(t_age)}),this,3,1);
			}else{
				c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBIRTHDAY",new String[]{"$playername",p_GetName3(true,false),"$age",c_TextLTR.m_LTR2(t_age)}),this,3,1);
			}

			c_Person_Player t_teammate=bb_gamestate.g_player.p_GetRandomPlayer();
			if(t_teammate==null||t_teammate.m_id==m_id||t_teammate.p_DislikesTeammate(this)){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_BIRTHDAY",null,this,null,0),0,0.0f,null,true);
			}else{
				c_Messages.m_CreateTweet(t_teammate,t_teammate.p_TweetRand("TWEET_TEAMMATE_BIRTHDAY",null,this,null,0),0,0.0f,null,true);
			}

			return true;
		}
		return false;
	}

	/**
	 * Runs the checks in order and stops at the first that posts, so at most one of the three
	 * fires per call.
	 */
	public final boolean p_CheckTweets_Other(){
		if(p_Tweet_UnhappyInjured()){
			return true;
		}
		if(p_Complaint_NotTraining()){
			return true;
		}
		if(p_Tweet_UnhappyTeammate()){
			return true;
		}
		return false;
	}

	/**
	 * True when happiness is under 33 while injured; p_Tweet_UnhappyInjured relies on it.
	 */
	public final boolean p_CheckUnhappyInjury(){
		if(p_GetHappiness()<33 && m_injured!=0){
			return true;
		}
		return false;
	}

	/**
	 * Lowest star rating that earns colour t_rating, the inverse of m_GetCardColourId; unknown
	 * values give 0.
	 */
	public static int m_GetMinimumSkillForRating(int t_rating){
		if(t_rating==4){
			return 90;
		}
		if(t_rating==3){
			return 75;
		}
		if(t_rating==2){
			return 50;
		}
		if(t_rating==1){
			return 25;
		}
		return 0;
	}

	// Mask with t_bits set bits starting at bit t_shift.
	public static int m_MakeMask(int t_shift,int t_bits){
		// Example: shift 23 and 4 bits give (1<<27)-1 minus (1<<23)-1, leaving bits 23..26 set.
		// The all-ones case covers totals of 32 or more, because Java uses only the low five bits
		// of a shift count and 1<<32 would be 1.
		int t_p = t_shift + t_bits;
		int t_AllOnes=0xFFFFFFFF;
		if(t_p<32){
			t_AllOnes=(1 << (t_p))-1;
		}
		return t_AllOnes-((1 << (t_shift))-1);
	}

	/**
	 * Current age: a draw from -950..-934 seeded by the age bits, plus 32 per generation cycle,
	 * plus the current year minus one, plus 16 when the family id divided by 11 is odd. For one id
	 * only the year term moves, so the result grows by one each year.
	 */
	public static int m_GetCurrentAgeById(int t_id){
		bb_random.g_Seed=m_CSEED_MASK_AGE&t_id;
		bb_random.g_Seed*=491;
		int t_birthyear=bb_various.g_MyRand2(-950,-934) + m_GetGenerationById(t_id)*32 + bb_gamestate.g_player.m_date.p_GetYear()-1;
		// Blocks of eleven family ids alternate between the two age offsets. Example: families
		// 11..21 get +16, while 0..10 and 22..32 do not.
		if(((t_id&m_CMASK_FAMILY)/11 & 1)!=0){
			t_birthyear+=16;
		}
		return t_birthyear;
	}

	/**
	 * Same draw as m_GetCurrentAgeById without the year term, so the two always differ by the
	 * current year minus one.
	 */
	public static int m_GetStartAgeById(int t_id){
		bb_random.g_Seed=m_CSEED_MASK_AGE&t_id;
		bb_random.g_Seed*=491;
		int t_birthyear=bb_various.g_MyRand2(-950,-934) + m_GetGenerationById(t_id)*32;
		if(((t_id&m_CMASK_FAMILY)/11 & 1)!=0){
			t_birthyear+=16;
		}
		return t_birthyear;
	}

	/**
	 * Generation cycles sit from bit 27, where the squad search adds whole 32-year steps.
	 */
	public static int m_GetGenerationById(int t_id){
		return (t_id>>(27))&m_CMASK_GENERATION;
	}

	public static int m_GetFamilyIdById(int t_id){
		return (t_id>>(0))&m_CMASK_FAMILY;
	}

	public static int m_GetSiblingById(int t_id){
		return (t_id>>(23))&m_CMASK_SIBLING;
	}

	/**
	 * Position depends only on the family id mod 11, so family ids eleven apart share a position.
	 */
	public static int m_GetPositionById(int t_id){
		int t_fid=m_GetFamilyIdById(t_id) % 11;
		return m_posRoundRobin[t_fid];
	}

	/**
	 * Keepers keep the round-robin side. For outfield ids, a draw seeded by the side bits makes
	 * the side 6 (any) when MyRand(50) gives 1; otherwise, when MyRand(10) gives 1, it becomes a
	 * two-sided variant of the base side: left gives 3 or 4, right 3 or 5, centre 4 or 5.
	 */
	public static int m_GetSideByIdAndPos(int t_id,int t_pos){
		int t_fid=m_GetFamilyIdById(t_id) % 11;
		int t_side=m_sideRoundRobin[t_fid];
		if(t_pos==0){
			return t_side;
		}

		//roll for it:
		bb_random.g_Seed=t_id&m_CSEED_MASK_SIDE;
		bb_random.g_Seed*=647;
		if(bb_various.g_MyRand(50)==1){
			t_side=6;
		}else if(bb_various.g_MyRand(10)==1){
			int t_rnd=bb_various.g_MyRand(10);
			// Values above 5 pick the second variant, the rest the first.
			if(t_rnd>5){
				t_rnd=1;
			}else{
				t_rnd=0;
			}
			if(t_side==0){
				if(t_rnd==0){
					t_side=3;
				}else if(t_rnd==1){
					t_side=4;
				}
			}else if(t_side==2){
				if(t_rnd==0){
					t_side=3;
				}else if(t_rnd==1){
					t_side=5;
				}
			}else if(t_side==1){
				if(t_rnd==0){
					t_side=4;
				}else if(t_rnd==1){
					t_side=5;
				}
			}
		}
		return t_side;
	}

	/**
	 * A seeded draw of 0..6 plus seven per sibling step, so sibling k covers ratings 7k to 7k+6.
	 */
	public static int m_GetStarRatingById(int t_id){
		bb_random.g_Seed=m_CSEED_MASK_RATING&t_id;
		bb_random.g_Seed*=83;
		return  bb_various.g_MyRand2(0,6) + m_GetSiblingById(t_id)*7;
	}

	/**
	 * Returns the live squad object first, then the archived copy, and otherwise a fresh
	 * regeneration from the id. The regenerated player matches the base player but carries none of
	 * its history.
	 */
	public static c_Person_Player m_GetPlayer(int t_id,int t_clubid){
		//get anything:
		c_Person_Player t_player=bb_gamestate.g_player.p_GetSquadPlayer(t_id);
		if(t_player!=null){
			return t_player;
		}
		//archived:
		if(bb_gamestate.g_player.p_IsInArchive(t_id)){
			return bb_gamestate.g_player.p_GetArchivedPlayer(t_id);
		}
		return m_GeneratePlayerById(t_id,t_clubid,0);
	}

	/**
	 * Long or short localised label for position 0..3; any other value gives an empty string.
	 */
	public static String m_GetStringPosition(int t_position,boolean t_short,boolean t_localiseLater,String t_code){
		if(!t_short){
			if(t_position==0){
				return bb_class_locale.g_LText("pos_Goalkeeper",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_position==1){
				return bb_class_locale.g_LText("pos_Defender",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_position==2){
				return bb_class_locale.g_LText("pos_Midfielder",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_position==3){
				return bb_class_locale.g_LText("pos_Forward",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
		}else{
			if(t_position==0){
				return bb_class_locale.g_LText("sla_Goalkeeper",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_position==1){
				return bb_class_locale.g_LText("sla_Defender",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_position==2){
				return bb_class_locale.g_LText("sla_Midfielder",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_position==3){
				return bb_class_locale.g_LText("sla_Forward",t_localiseLater,bb_class_locale.g_LLCODE_NONE);
			}
		}
		return "";
	}

	/**
	 * Long forms join the parts with "/", short forms with t_shortSep and wrap the result in
	 * c_TextLTR.m_LTR. Codes outside 0..6 give an empty string.
	 */
	public static String m_GetStringSide(int t_side,boolean t_short,String t_shortSep){
		if(!t_short){
			if(t_side==0){
				return bb_class_locale.g_LText("side_Left",false,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_side==1){
				return bb_class_locale.g_LText("side_Centre",false,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_side==2){
				return bb_class_locale.g_LText("side_Right",false,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_side==3){
				return bb_class_locale.g_LText("side_Left",false,bb_class_locale.g_LLCODE_NONE)+"/"+bb_class_locale.g_LText("side_Right",false,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_side==4){
				return bb_class_locale.g_LText("side_Left",false,bb_class_locale.g_LLCODE_NONE)+"/"+bb_class_locale.g_LText("side_Centre",false,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_side==5){
				return bb_class_locale.g_LText("side_Right",false,bb_class_locale.g_LLCODE_NONE)+"/"+bb_class_locale.g_LText("side_Centre",false,bb_class_locale.g_LLCODE_NONE);
			}
			if(t_side==6){
				return bb_class_locale.g_LText("side_Left",false,bb_class_locale.g_LLCODE_NONE)+"/"+bb_class_locale.g_LText("side_Right",false,bb_class_locale.g_LLCODE_NONE)+"/"+bb_class_locale.g_LText("side_Centre",false,bb_class_locale.g_LLCODE_NONE);
			}
		}else{
			if(t_side==0){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Left",false,bb_class_locale.g_LLCODE_NONE));
			}
			if(t_side==1){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Centre",false,bb_class_locale.g_LLCODE_NONE));
			}
			if(t_side==2){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Right",false,bb_class_locale.g_LLCODE_NONE));
			}
			if(t_side==3){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Left",false,bb_class_locale.g_LLCODE_NONE)+t_shortSep+bb_class_locale.g_LText("sla_Right",false,bb_class_locale.g_LLCODE_NONE));
			}
			if(t_side==4){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Left",false,bb_class_locale.g_LLCODE_NONE)+t_shortSep+bb_class_locale.g_LText("sla_Centre",false,bb_class_locale.g_LLCODE_NONE));
			}
			if(t_side==5){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Right",false,bb_class_locale.g_LLCODE_NONE)+t_shortSep+bb_class_locale.g_LText("sla_Centre",false,bb_class_locale.g_LLCODE_NONE));
			}
			if(t_side==6){
				return c_TextLTR.m_LTR(bb_class_locale.g_LText("sla_Left",false,bb_class_locale.g_LLCODE_NONE)+t_shortSep+bb_class_locale.g_LText("sla_Right",false,bb_class_locale.g_LLCODE_NONE)+t_shortSep+bb_class_locale.g_LText("sla_Centre",false,bb_class_locale.g_LLCODE_NONE));
			}
		}
		return "";
	}

	/**
	 * Keepers show only the short keeper label; others show short position, t_posSep, then the
	 * short side.
	 */
	public static String m_GetStringPositionCombined(int t_position,int t_side,String t_posSep,String t_sideSep){
		if(t_position==0){
			return bb_class_locale.g_LText("sla_Goalkeeper",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			return c_TextLTR.m_LTR(m_GetStringPosition(t_position,true,false,bb_class_locale.g_LLCODE_NONE)+t_posSep+m_GetStringSide(t_side,true,t_sideSep));
		}
	}

	/**
	 * Gives each entry a random key and sorts by mode 4. It leaves m_sortby at 4 for whoever sorts
	 * next.
	 */
	public static int m_RandomSort(c_ArrayList10 t_lst,boolean t_reverse){
		for(int t_i=0;t_i<t_lst.p_Size();t_i+=1){
			t_lst.p_Get6(t_i).m_randnum=bb_various.g_MyRand(9999);
		}
		m_sortby=4;
		t_lst.p_Sort2(t_reverse,null);
		return 0;
	}

	/**
	 * Family index 0..1023, the starting offset for the squad search counter.
	 */
	public static int m_RandomFamily(){
		return bb_various.g_MyRand2(0,(1024)-1);
	}

	/**
	 * When this player is a selected non-Commander of the human club standing in formation
	 * position 1, returns a selected Commander (trait 20) in position 0 or 1, or null if there is
	 * none. p_GetSkill adds 1 to skill 0 when one is found.
	 */
	public final c_Person_Player p_CommanderInTeam(){
		//Look for a commander in the team that this player may serve as deputy to.
		if(m_selno>10){
			//Not in side.
			return null;
		}
		if(m_clubid!=bb_gamestate.g_player.m_clubid){
			//Not in the player's club.
			return null;
		}
		if(p_GetTrait(true)==20){
			//This player is a commander, so skip.
			return null;
		}
		//Check formation to see if this player is a deputy.
		c_TFormation formation=c_TScreen_FormationMenu.m_GetFormation();
		if(formation!=null){
			if(formation.p_GetPosFromSelectionNo(m_selno,true)==1){
				//This player is a deputy, so return the commander if we find one.
				c_IDepEnumerator6 f_list=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
				while(f_list.p_HasNext()){
					c_Person_Player f_player=f_list.p_NextObject();
					if(f_player.p_GetTrait(true)==20){
						//Found commander, but is the commander in FT or Reserves?
						if(f_player.m_selno<11){
							//In FT, so valid for a deputy.
							int f_pos=formation.p_GetPosFromSelectionNo(f_player.m_selno,true);
							if(f_pos==0 || f_pos==1){
								//Commander is in my FT or another deputy.
								return f_player;
							}
						}
					}
				}
			}
		}
		return null;
	}

	@Override
	public final int p_Compare8(Object t_other){
		if(c_Person_Player.m_sortby==1){
			if(as(c_Person.class,t_other).m_id<this.m_id){
				return 1;
			}
			if(as(c_Person.class,t_other).m_id>this.m_id){
				return -1;
			}
		} else {
			if(c_Person_Player.m_sortby==2){
				if(as(c_Person_Player.class,t_other).m_lname.compareTo(m_lname)<0){
					return 1;
				}
				if(as(c_Person_Player.class,t_other).m_lname.compareTo(m_lname)>0){
					return -1;
				}
			} else {
				if(c_Person_Player.m_sortby==4){
					if(m_randnum>as(c_Person.class,t_other).m_randnum){
						return 1;
					}
					if(m_randnum<as(c_Person.class,t_other).m_randnum){
						return -1;
					}
				} else {
					// Modes 26 and 40 differ only in whether raw and rookie players are marked
					// down in the selection rating; ties go to energy.
					if(c_Person_Player.m_sortby==26){
						if(as(c_Person_Player.class,t_other).p_GetSelectionRating(true)<p_GetSelectionRating(true)){
							return 1;
						}
						if(as(c_Person_Player.class,t_other).p_GetSelectionRating(true)>p_GetSelectionRating(true)){
							return -1;
						}
						if(as(c_Person_Player.class,t_other).m_energy<this.m_energy){
							return 1;
						}
						if(as(c_Person_Player.class,t_other).m_energy>this.m_energy){
							return -1;
						}
					} else {
						if(c_Person_Player.m_sortby==40){
							if(as(c_Person_Player.class,t_other).p_GetSelectionRating(false)<p_GetSelectionRating(false)){
								return 1;
							}
							if(as(c_Person_Player.class,t_other).p_GetSelectionRating(false)>p_GetSelectionRating(false)){
								return -1;
							}
							if(as(c_Person_Player.class,t_other).m_energy<this.m_energy){
								return 1;
							}
							if(as(c_Person_Player.class,t_other).m_energy>this.m_energy){
								return -1;
							}
						} else {
							// Mode 7 groups by position, then side code.
							if(c_Person_Player.m_sortby==7){
								if(as(c_Person_Player.class,t_other).m_position<m_position){
									return 1;
								}
								if(as(c_Person_Player.class,t_other).m_position>m_position){
									return -1;
								}
								if(as(c_Person_Player.class,t_other).m_side<m_side){
									return 1;
								}
								if(as(c_Person_Player.class,t_other).m_side>m_side){
									return -1;
								}
							} else {
								// Mode 25 groups by prospect flag, then squad slot, position and
								// side.
								if(c_Person_Player.m_sortby==25){
									if(as(c_Person_Player.class,t_other).m_prospect<this.m_prospect){
										return 1;
									}
									if(as(c_Person_Player.class,t_other).m_prospect>this.m_prospect){
										return -1;
									}
									if(as(c_Person_Player.class,t_other).m_selno<this.m_selno){
										return 1;
									}
									if(as(c_Person_Player.class,t_other).m_selno>this.m_selno){
										return -1;
									}
									if(as(c_Person_Player.class,t_other).m_position<m_position){
										return 1;
									}
									if(as(c_Person_Player.class,t_other).m_position>m_position){
										return -1;
									}
									if(as(c_Person_Player.class,t_other).m_side<m_side){
										return 1;
									}
									if(as(c_Person_Player.class,t_other).m_side>m_side){
										return -1;
									}
								} else {
									// Mode 28 uses m_disliker, which p_DislikesTeammate fills in
									// before p_GetListDislikePeople sorts.
									if(c_Person_Player.m_sortby==28){
										if(m_disliker>as(c_Person.class,t_other).m_disliker){
											return 1;
										}
										if(m_disliker<as(c_Person.class,t_other).m_disliker){
											return -1;
										}
									} else {
										if(c_Person_Player.m_sortby==53){
											if(as(c_Person_Player.class,t_other).m_contract<this.m_contract){
												return 1;
											}
											if(as(c_Person_Player.class,t_other).m_contract>this.m_contract){
												return -1;
											}
										} else {
											// Mode 10 orders by value with position and goals as
											// tie-breakers; mode 331 puts starting price in front
											// of those keys.
											if(c_Person_Player.m_sortby==10){
												if(as(c_Person_Player.class,t_other).p_GetValue()<p_GetValue()){
													return 1;
												}
												if(as(c_Person_Player.class,t_other).p_GetValue()>p_GetValue()){
													return -1;
												}
												if(as(c_Person_Player.class,t_other).m_position<m_position){
													return 1;
												}
												if(as(c_Person_Player.class,t_other).m_position>m_position){
													return -1;
												}
												if(as(c_Person_Player.class,t_other).m_goals<this.m_goals){
													return 1;
												}
												if(as(c_Person_Player.class,t_other).m_goals>this.m_goals){
													return -1;
												}
											} else {
												if(c_Person_Player.m_sortby==331){
													if(as(c_Person_Player.class,t_other).p_GetStartingPrice()<p_GetStartingPrice()){
														return 1;
													}
													if(as(c_Person_Player.class,t_other).p_GetStartingPrice()>p_GetStartingPrice()){
														return -1;
													}
													if(as(c_Person_Player.class,t_other).p_GetValue()<p_GetValue()){
														return 1;
													}
													if(as(c_Person_Player.class,t_other).p_GetValue()>p_GetValue()){
														return -1;
													}
													if(as(c_Person_Player.class,t_other).m_position<m_position){
														return 1;
													}
													if(as(c_Person_Player.class,t_other).m_position>m_position){
														return -1;
													}
													if(as(c_Person_Player.class,t_other).m_goals<this.m_goals){
														return 1;
													}
													if(as(c_Person_Player.class,t_other).m_goals>this.m_goals){
														return -1;
													}
												} else {
													if(c_Person_Player.m_sortby==50){
														if(as(c_Person_Player.class,t_other).m_energy<this.m_energy){
															return 1;
														}
														if(as(c_Person_Player.class,t_other).m_energy>this.m_energy){
															return -1;
														}
													} else {
														if(c_Person_Player.m_sortby==51){
															float f_happiness=p_GetHappiness();
															float f_other=as(c_Person_Player.class,t_other).p_GetHappiness();
															if(f_other<f_happiness){
																return 1;
															}
															if(f_other>f_happiness){
																return -1;
															}
														} else {
															if(c_Person_Player.m_sortby==52){
																if(as(c_Person_Player.class,t_other).p_GetAge()<p_GetAge()){
																	return 1;
																}
																if(as(c_Person_Player.class,t_other).p_GetAge()>p_GetAge()){
																	return -1;
																}
															} else {
																if(c_Person_Player.m_sortby==6){
																	if(as(c_Person_Player.class,t_other).p_GetStarRating2(false,false,false,-1,-1)<p_GetStarRating2(false,false,false,-1,-1)){
																		return 1;
																	}
																	if(as(c_Person_Player.class,t_other).p_GetStarRating2(false,false,false,-1,-1)>p_GetStarRating2(false,
																		false,false,-1,-1)){
																		return -1;
																	}
																} else {
																	// Modes 54 and 55 reverse the comparison so that the
																	// most injured or most banned players come first.
																	if(c_Person_Player.m_sortby==54){
																		if(as(c_Person_Player.class,t_other).m_injured<this.m_injured){
																			return -1;
																		}
																		if(as(c_Person_Player.class,t_other).m_injured>this.m_injured){
																			return 1;
																		}
																	} else {
																		if(c_Person_Player.m_sortby==55){
																			if(as(c_Person_Player.class,t_other).m_ban<this.m_ban){
																				return -1;
																			}
																			if(as(c_Person_Player.class,t_other).m_ban>this.m_ban){
																				return 1;
																			}
																		} else {
																			if(c_Person_Player.m_sortby==200){
																				if(this.m_apps>as(c_Person_Player.class,t_other).m_apps){
																					return 1;
																				}
																				if(this.m_apps<as(c_Person_Player.class,t_other).m_apps){
																					return -1;
																				}
																			} else {
																				if(c_Person_Player.m_sortby==205){
																					if(this.m_subs>as(c_Person_Player.class,t_other).m_subs){
																						return 1;
																					}
																					if(this.m_subs<as(c_Person_Player.class,t_other).m_subs){
																						return -1;
																					}
																				} else {
																					if(c_Person_Player.m_sortby==202){
																						if(this.m_assists>as(c_Person_Player.class,t_other).m_assists){
																							return 1;
																						}
																						if(this.m_assists<as(c_Person_Player.class,t_other).m_assists){
																							return -1;
																						}
																					} else {
																						if(c_Person_Player.m_sortby==201){
																							if(this.m_goals>as(c_Person_Player.class,t_other).m_goals){
																								return 1;
																							}
																							if(this.m_goals<as(c_Person_Player.class,t_other).m_goals){
																								return -1;
																							}
																						} else {
																							if(c_Person_Player.m_sortby==203){
																								if(this.m_yellows>as(c_Person_Player.class,t_other).m_yellows){
																									return 1;
																								}
																								if(this.m_yellows<as(c_Person_Player.class,t_other).m_yellows){
																									return -1;
																								}
																							} else {
																								if(c_Person_Player.m_sortby==204){
																									if(this.m_reds>as(c_Person_Player.class,t_other).m_reds){
																										return 1;
																									}
																									if(this.m_reds<as(c_Person_Player.class,t_other).m_reds){
																										return -1;
																									}
																								} else {
																									if(c_Person_Player.m_sortby==206){
																										if(p_GetAvgRating()>as(c_Person_Player.class,t_other).p_GetAvgRating()){
																											return 1;
																										}
																										if(p_GetAvgRating()<as(c_Person_Player.class,t_other).p_GetAvgRating()){
																											return -1;
																										}
																									} else {
																										// Modes 100..104 compare raw skills 0..4, with no
																										// position, energy or bonus adjustments.
																										if(c_Person_Player.m_sortby==100){
																											if(as(c_Person_Player.class,t_other).p_GetSkill(0,false,false,
																												false,-1,-1)<p_GetSkill(0,false,false,false,-1,-1)){
																												return 1;
																											}
																											if(as(c_Person_Player.class,t_other).p_GetSkill(0,false,false,
																												false,-1,-1)>p_GetSkill(0,false,false,false,-1,-1)){
																												return -1;
																											}
																										} else {
																											if(c_Person_Player.m_sortby==101){
																												if(as(c_Person_Player.class,t_other).p_GetSkill(1,false,false,
																													false,-1,-1)<p_GetSkill(1,false,false,false,-1,-1)){
																													return 1;
																												}
																												if(as(c_Person_Player.class,t_other).p_GetSkill(1,false,false,
																													false,-1,-1)>p_GetSkill(1,false,false,false,-1,-1)){
																													return -1;
																												}
																											} else {
																												if(c_Person_Player.m_sortby==102){
																													if(as(c_Person_Player.class,t_other).p_GetSkill(2,false,
																														false,false,-1,-1)<p_GetSkill(2,false,false,false,-1,
																														-1)){
																														return 1;
																													}
																													if(as(c_Person_Player.class,t_other).p_GetSkill(2,false,
																														false,false,-1,-1)>p_GetSkill(2,false,false,false,-1,
																														-1)){
																														return -1;
																													}
																												} else {
																													if(c_Person_Player.m_sortby==103){
																														if(as(c_Person_Player.class,
																															t_other).p_GetSkill(3,false,false,false,-1,
																															-1)<p_GetSkill(3,false,false,false,-1,-1)){
																															return 1;
																														}
																														if(as(c_Person_Player.class,
																															t_other).p_GetSkill(3,false,false,false,-1,
																															-1)>p_GetSkill(3,false,false,false,-1,-1)){
																															return -1;
																														}
																													} else {
																														if(c_Person_Player.m_sortby==104){
																															if(as(c_Person_Player.class,
																																t_other).p_GetSkill(4,false,false,false,-1,
																																-1)<p_GetSkill(4,false,false,false,-1,-1)){
																																return 1;
																															}
																															if(as(c_Person_Player.class,
																																t_other).p_GetSkill(4,false,false,false,-1,
																																-1)>p_GetSkill(4,false,false,false,-1,-1)){
																																return -1;
																															}
																														} else {
																															if(c_Person_Player.m_sortby==105){
																																if(as(c_Person_Player.class,
																																	t_other).p_GetTrait(true)<p_GetTrait(true)){
																																	return 1;
																																}
																																if(as(c_Person_Player.class,
																																	t_other).p_GetTrait(true)>p_GetTrait(true)){
																																	return -1;
																																}
																															} else {
																																// Modes 300..303 order by the management,
																																// development, contract and form concerns.
																																if(c_Person_Player.m_sortby==300){
																																	if(as(c_Person_Player.class,
																																		t_other).p_GetPercentageConcern_Management(true)<p_GetPercentageConcern_Management(
																																		true)){
																																		return 1;
																																	}
																																	if(as(c_Person_Player.class,
																																		t_other).p_GetPercentageConcern_Management(true)>p_GetPercentageConcern_Management(
																																		true)){
																																		return -1;
																																	}
																																} else {
																																	if(c_Person_Player.m_sortby==301){
																																		if(as(c_Person_Player.class,
																																			t_other).p_GetPercentageConcern_Development()<p_GetPercentageConcern_Development()){
																																			return 1;
																																		}
																																		if(as(c_Person_Player.class,
																																			t_other).p_GetPercentageConcern_Development()>p_GetPercentageConcern_Development()){
																																			return -1;
																																		}
																																	} else {
																																		if(c_Person_Player.m_sortby==302){
																																			if(as(c_Person_Player.class,
																																				t_other).p_GetPercentageConcern_Contract()<p_GetPercentageConcern_Contract()){
																																				return 1;
																																			}
																																			if(as(c_Person_Player.class,
																																				t_other).p_GetPercentageConcern_Contract()>p_GetPercentageConcern_Contract()){
																																				return -1;
																																			}
																																		} else {
																																			if(c_Person_Player.m_sortby==303){
																																				float f_form=p_GetPercentageConcern_Form();
																																				float f_other=as(c_Person_Player.class,
																																					t_other).p_GetPercentageConcern_Form();
																																				if(f_other<f_form){
																																					return 1;
																																				}
																																				if(f_other>f_form){
																																					return -1;
																																				}
																																			} else {
																																				if(c_Person_Player.m_sortby==37){
																																					if(as(c_Person_Player.class,
																																						t_other).m_clubid<m_clubid){
																																						return 1;
																																					}
																																					if(as(c_Person_Player.class,
																																						t_other).m_clubid>m_clubid){
																																						return -1;
																																					}
																																					if(as(c_Person_Player.class,
																																						t_other).m_lname.compareTo(m_lname)<0){
																																						return 1;
																																					}
																																					if(as(c_Person_Player.class,
																																						t_other).m_lname.compareTo(m_lname)>0){
																																						return -1;
																																					}
																																				} else {
																																					// Mode 38 looks up both clubs by id and compares
																																					// their three-letter codes, so both players' clubs
																																					// must resolve, then falls back to surname.
																																					if(c_Person_Player.m_sortby==38){
																																						c_TClub f_club=c_TClub.m_SelectById(m_clubid,
																																							false);
																																						c_TClub f_club2=c_TClub.m_SelectById(as(c_Person_Player.class,
																																							t_other).m_clubid,false);
																																						if(f_club2.m_tla.compareTo(f_club.m_tla)<0){
																																							return 1;
																																						}
																																						if(f_club2.m_tla.compareTo(f_club.m_tla)>0){
																																							return -1;
																																						}
																																						if(as(c_Person_Player.class,
																																							t_other).m_lname.compareTo(m_lname)<0){
																																							return 1;
																																						}
																																						if(as(c_Person_Player.class,
																																							t_other).m_lname.compareTo(m_lname)>0){
																																							return -1;
																																						}
																																					} else {
																																						if(c_Person_Player.m_sortby==56){
																																							if(as(c_Person_Player.class,
																																								t_other).p_GetPotential()<p_GetPotential()){
																																								return 1;
																																							}
																																							if(as(c_Person_Player.class,
																																								t_other).p_GetPotential()>p_GetPotential()){
																																								return -1;
																																							}
																																						} else {
																																							// Mode 330 casts to c_Person only, so lists mixing
																																							// kinds of people can sort; it returns directly
																																							// without the first-letter fallback.
																																							if(c_Person_Player.m_sortby==330){
																																								//Group by person type, then by surname/forename:
																																								c_Person f_person=(c_Person)t_other;
																																								if(p_GetPersonType()>f_person.p_GetPersonType()){
																																									return 1;
																																								}
																																								if(p_GetPersonType()<f_person.p_GetPersonType()){
																																									return -1;
																																								}
																																								int f_compare=m_lname.compareTo(f_person.m_lname);
																																								if(f_compare!=0){
																																									return f_compare;
																																								}
																																								return m_fname.compareTo(f_person.m_fname);
																																							} else {
																																								// Mode 41 weights the star rating by role: keepers
																																								// count zero, defenders 1, midfielders 1.1, forwards
																																								// 1.25, then centre players ×1.3 and side codes 4
																																								// and up ×1.1. Example: a centre forward with star
																																								// 60 scores 60 × 1.25 × 1.3 = 97.5.
																																								if(c_Person_Player.m_sortby==41){
																																									float f_other=as(c_Person_Player.class,
																																										t_other).p_GetStarRating2(false,false,false,-1,-1);
																																									float f_this=p_GetStarRating2(false,false,false,-1,-1);
																																									int f_other_pos=as(c_Person_Player.class,
																																										t_other).m_position;
																																									if(f_other_pos==0){
																																										f_other*=0.0f;
																																									} else {
																																										if(f_other_pos==1){
																																											f_other*=1.0f;
																																										} else {
																																											if(f_other_pos==2){
																																												f_other*=1.1f;
																																											} else {
																																												if(f_other_pos==3){
																																													f_other*=1.25f;
																																												}
																																											}
																																										}
																																									}
																																									int f_this_pos=m_position;
																																									if(f_this_pos==0){
																																										f_this*=0.0f;
																																									} else {
																																										if(f_this_pos==1){
																																											f_this*=1.0f;
																																										} else {
																																											if(f_this_pos==2){
																																												f_this*=1.1f;
																																											} else {
																																												if(f_this_pos==3){
																																													f_this*=1.25f;
																																												}
																																											}
																																										}
																																									}
																																									if(as(c_Person_Player.class,t_other).m_side==1){
																																										f_other*=1.3f;
																																									}
																																									if(as(c_Person_Player.class,t_other).m_side>=4){
																																										f_other*=1.1f;
																																									}
																																									if(m_side==1){
																																										f_this*=1.3f;
																																									}
																																									if(m_side>=4){
																																										f_this*=1.1f;
																																									}
																																									if(f_other<f_this){
																																										return 1;
																																									}
																																									if(f_other>f_this){
																																										return -1;
																																									}
																																								} else {
																																									if(c_Person_Player.m_sortby==42){
																																										//Sort by selection rating plus skill 1:
																																										float f_other=as(c_Person_Player.class,
																																											t_other).p_GetSelectionRating(true)+as(c_Person_Player.class,
																																											t_other).p_GetSkill(1,false,false,false,-1,-1);
																																										float f_this=p_GetSelectionRating(true)+p_GetSkill(1,false,false,false,-1,-1);
																																										if(f_other<f_this){
																																											return 1;
																																										}
																																										if(f_other>f_this){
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
		// The fallback compares only the first character of each name, so players with the same
		// initials compare equal.
		if(m_lname.length()!=0 && as(c_Person_Player.class,t_other).m_lname.length()!=0){
			if(m_lname.charAt(0)>as(c_Person_Player.class,t_other).m_lname.charAt(0)){
				return 1;
			}
			if(m_lname.charAt(0)<as(c_Person_Player.class,t_other).m_lname.charAt(0)){
				return -1;
			}
		}
		if(m_fname.length()!=0 && as(c_Person_Player.class,t_other).m_fname.length()!=0){
			if(m_fname.charAt(0)>as(c_Person_Player.class,t_other).m_fname.charAt(0)){
				return 1;
			}
			if(m_fname.charAt(0)<as(c_Person_Player.class,t_other).m_fname.charAt(0)){
				return -1;
			}
		}
		return 0;
	}

	/**
	 * Healthy players who are not retiring and have at least 50 energy complain when the
	 * management concern, without the general happiness term, is more than 35 above the stored
	 * level. The stored level then becomes the concern with that term. A trouble-maker draw over
	 * 50 makes the complaint public; otherwise it is addressed to the boss.
	 */
	public final boolean p_Complaint_NotPlaying(){
		if(m_injured<=0 && !p_Retiring() && !(m_energy<50.0f)){
			if(p_GetPercentageConcern_Management(false)>m_lastcomplaint_selection+35){
				//Generate complaint!
				m_lastcomplaint_selection=(int)p_GetPercentageConcern_Management(true);//Make it unlikely that we will tweet about this player again for this reason.
				if(bb_various.g_MyRand((int)p_GetTroubleMakerPercentage())>50){
					c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_UNHAPPY_NOTPICKED",null,null,null,0),2,-bb_various.g_MyRand(3),null,true);
				} else {
					c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_UNHAPPY_ATBOSS_NOTPICKED",null,null,null,0),0,0.0f,null,true);
				}
				return true;
			}
		}
		return false;
	}

	public final boolean p_Complaint_NotTraining() {

		// Same pattern as p_Complaint_NotPlaying for the development concern, and only while some
		// potential remains.
		if (m_injured <= 0 && !p_Retiring() && (p_GetPercentageConcern_Development() > (float)(m_lastcomplaint_training + 35)) && p_GetPotentialRemaining() > 0) {

			m_lastcomplaint_training = (int)p_GetPercentageConcern_Development();
			if (bb_various.g_MyRand((int)p_GetTroubleMakerPercentage()) > 50) {
				//complain in public
				c_Messages.m_CreateTweet(this, p_TweetRand("TWEET_PLAYER_UNHAPPY_NOTTRAINING", null, null, null, 0), 2, (float)(-bb_various.g_MyRand(3)), null, true);
			} else {
				//complain to the manager
				c_Messages.m_CreateTweet(this, p_TweetRand("TWEET_PLAYER_UNHAPPY_ATBOSS_NOTTRAINING", null, null, null, 0), 0, 0.0f, null, true);
			}
			return true;
		}
		return false;
	}

	public final boolean p_Complaint_OutOfPosition() {

		//an unhappy player complains at most once every 28 days
		if ((bb_gamestate.g_player.m_date.m_sdate > (float)(m_lastcomplaint_date + 28)) && (p_GetHappiness() < 50.0)) {

			// Stamps the date before tweeting, so the other checks that read m_lastcomplaint_date
			// also wait 28 days. The result is false on every path.
			m_lastcomplaint_date = bb_gamestate.g_player.m_date.m_sdate;
			if (bb_various.g_MyRand((int)p_GetTroubleMakerPercentage()) > 50) {
				//complain in public
				c_Messages.m_CreateTweet(this, p_TweetRand("TWEET_PLAYER_UNHAPPY_OUTOFPOSITION", null, null, null, 0), 1, (float)(-bb_various.g_MyRand(3)), null, true);
			} else {
				//complain to the manager
				c_Messages.m_CreateTweet(this, p_TweetRand("TWEET_PLAYER_UNHAPPY_ATBOSS_OUTOFPOSITION", null, null, null, 0), 0, 0.0f, null, true);
			}
		}
		return false;
	}

	/**
	 * Turns the kind stored by p_HasNewsIncident into a message with a callback. 1 and 2 are
	 * reporter scandals (major, minor) sent by character type 3; 3 is a major incident from the
	 * assistant that also lowers relationship 2 by 5; 4 is a lateness incident and 5 a day-off
	 * request. Other values send nothing.
	 */
	public final boolean p_CreateNewsIncident() {
		bb_std_lang.print("CreateNewsIncident:" + m_next_news_incident);
		if (m_next_news_incident == 1) {
			c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(3), bb_class_message.g_ParseNews(p_GetScandalTag(1), bb_gamestate.g_player.m_myclub, null, 0, 0, this), this, bb_empty.g_emptyString, 2, (new CallFuncScandal().init(this)), 0);
			return true;
		} else if (m_next_news_incident == 2) {
			c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(3), bb_class_message.g_ParseNews(p_GetScandalTag(2), bb_gamestate.g_player.m_myclub, null, 0, 0, this), this, bb_empty.g_emptyString, 1, (new CallFuncScandal().init(this)), 0);
			return true;
		} else if (m_next_news_incident == 3) {
			bb_gamestate.g_player.p_UpdateRelationship(2, -5.0f, bb_empty.g_emptyString, true);
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, bb_class_message.g_ParseNews(p_GetScandalTag(3), bb_gamestate.g_player.m_myclub, null, 0, 0, this), this, bb_empty.g_emptyString, 8, (new CallFuncIncident().init(this)), 0);
			return true;
		} else if (m_next_news_incident == 4) {
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, bb_class_message.g_ParseNews(p_GetScandalTag(4), bb_gamestate.g_player.m_myclub, null, 0, 0, this), this, bb_empty.g_emptyString, 8, (new CallFuncIncident().init(this)), 0);
			return true;
		} else if (m_next_news_incident == 5) {
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, bb_class_message.g_ParseNews(p_GetScandalTag(5), bb_gamestate.g_player.m_myclub, null, 0, 0, this), this, bb_empty.g_emptyString, 9, (new CallFuncRequest().init(this)), 0);
			return true;
		}
		return false;
	}

	public final boolean p_DislikesTeammate(c_Person_Player t_teammate) {
		//Players with trait 23 never dislike or get disliked, and happy players get along
		if ((p_GetTrait(true) != 23) && ((t_teammate.p_GetTrait(true) != 23) && (!((p_GetHappiness() >= bb_generated.g_tEconomyBalance_DislikeThreshold.p_Output())) && !((t_teammate.p_GetHappiness() >= bb_generated.g_tEconomyBalance_DislikeThreshold.p_Output()))))) {
			//Personality mismatch
			t_teammate.m_disliker = (float) bb_math2.g_Abs(t_teammate.m_ego - m_ego);

			t_teammate.m_disliker += bb_math2.g_Abs(t_teammate.m_flamboyance - m_flamboyance);

			t_teammate.m_disliker += bb_math2.g_Abs(t_teammate.m_intelligence - m_intelligence);

			//Happiness reduces dislike
			t_teammate.m_disliker -= (t_teammate.p_GetHappiness() * 0.25f);

			t_teammate.m_disliker -= (p_GetHappiness() * 0.5f);

			//young players are disliked less
			if (t_teammate.p_GetAge() < 20) {
				t_teammate.m_disliker *= 0.5f;
			}

			// rivals for the same position and side dislike each other more
			if ((t_teammate.m_side == 0) || (t_teammate.m_side == 2)) {
				if ((t_teammate.m_position == m_position) && (t_teammate.m_side == m_side)) {
					t_teammate.m_disliker *= 1.3f;
				}
			}

			if (t_teammate.m_disliker > 120.0f) {
				return true;
			}

		}
		return false;
	}

	/**
	 * Assumes p_GetCardFailure_Appeal passed. Cuts the ban by the card's boost (stamping today as
	 * the appeal date unless the ban is cleared), cheers the player by 10, consumes the card,
	 * queues a save and plays the positive sound.
	 */
	public final int p_DoCard_Appeal(c_ManagerCard t_mc, String t_cardSlotId) {
		bb_various.g_Applog("DoAppeal");
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseBanAppealCard", 1.0f, false);
		p_UpdateBan(-t_mc.m_boost, true);
		p_AffectHappiness(10.0f);
		bb_gamestate.g_player.m_list_managercards.p_Remove14(t_mc);
		bb_gamestate.g_player.p_QueueQuickSave(true);
		bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
		return 0;
	}

	/**
	 * Physio counterpart of p_DoCard_Appeal: shortens the injury, restores the card's energy,
	 * cheers the player by 10 and consumes the card.
	 */
	public final int p_DoCard_Physio(c_ManagerCard t_mc, String t_cardSlotId) {
		bb_various.g_Applog("DoPhysio");
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UsePhysioCard", 1.0f, false);
		p_UpdateInjury(-t_mc.m_boost, true);
		p_UpdateEnergy(t_mc.m_energy);
		p_AffectHappiness(10.0f);
		bb_gamestate.g_player.m_list_managercards.p_Remove14(t_mc);
		bb_gamestate.g_player.p_QueueQuickSave(true);
		bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
		return 0;
	}

	@Override
	public final boolean p_DoManagerCard(c_ManagerCard t_mc, String t_dataId) {
		// Routes by card type to the p_TryCard_ method, which checks the failure code and shows
		// the reason before applying. Unknown types do nothing and return false.
		if (t_mc.m_cardtype == 100) {
			return p_TryCard_Physio(t_mc, t_dataId);
		} else if (t_mc.m_cardtype == 102) {
			return p_TryCard_Appeal(t_mc, t_dataId);
		} else if (t_mc.m_cardtype == 103) {
			return p_TryCard_Meeting(t_mc, t_dataId);
		} else if (t_mc.m_cardtype == 104) {
			return p_TryCard_Contract(t_mc, t_dataId);
		} else if (t_mc.m_cardtype == 105) {
			return p_TryCard_NRG(t_mc, t_dataId);
		}
		return false;
	}

	public final boolean p_DoTrainingCard(c_CoachingCard t_cc) {
		//Return false - you cant do it
		c_Person t_sender = this;
		String t_reason = "";
		String t_location = "";
		int t_displayicon = 0;

		// Starts training when p_GetCoachingCardFailure returns 0; otherwise shows the message for
		// that code and returns false. The assistant sends codes 1..5, this player sends 6..9, and
		// unknown codes return false with no message.
		int t_value = p_GetCoachingCardFailure(t_cc);
		if (t_value == 0) {
			p_StartTraining(t_cc);
			return true;
		} else {
			if (t_value == 1) {
				//injured
				t_sender = bb_gamestate.g_assistant;
				t_reason = "MSGINSTANT_ASSISTANT_NOTRAINING_INJURED";
				t_location = bb_empty.g_emptyString;
				t_displayicon = 1;
			} else if (t_value == 2) {
				//not enough energy
				t_sender = bb_gamestate.g_assistant;
				t_reason = "MSGINSTANT_ASSISTANT_NOTRAINING_ENERGY";
				t_location = bb_empty.g_emptyString;
				t_displayicon = 1;
			} else if (t_value == 3) {
				//side training for a keeper
				t_sender = bb_gamestate.g_assistant;
				t_reason = "MSGINSTANT_ASSISTANT_COACHSIDE_KEEPER";
				t_location = bb_empty.g_emptyString;
				t_displayicon = 1;
			} else if (t_value == 4) {
				//side already trained
				t_sender = bb_gamestate.g_assistant;
				t_reason = "MSGINSTANT_ASSISTANT_COACHSIDE_GOT";
				t_location = bb_empty.g_emptyString;
				t_displayicon = 1;
			} else if (t_value == 5) {
				//skill already at its potential
				t_sender = bb_gamestate.g_assistant;
				t_reason = c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_COACHSKILL_MAX", new String[]{"$playername", m_lname});
				t_location = bb_empty.g_emptyString;
				t_displayicon = 1;
			} else if (t_value == 6) {
				//retired
				t_reason = "MSGINSTANT_PERSON_CARDFAIL_RETIRED";
				t_location = bb_empty.g_emptyString;
				t_displayicon = 1;
			} else if (t_value == 7) {
				//not in the squad
				t_reason = "MSGINSTANT_OTHERPLAYER_CARDFAIL_NOTINSQUAD";
				t_location = bb_empty.g_emptyString;
				t_displayicon = 1;
			} else if (t_value == 8) {
				//card quality too low
				t_reason = "MSGINSTANT_PERSON_CARDFAIL_NOTRIGHTQUALITY";
				t_location = bb_empty.g_emptyString;
				t_displayicon = 1;
			} else if (t_value == 9) {
				//This player does not have that skill and cannot be coached.
				t_reason = "MSGINSTANT_PERSON_CARDFAIL_DOESNTHAVESKILL";
				t_location = bb_empty.g_emptyString;
				t_displayicon = 1;
			} else {
				return false;
			}
		}
		c_Messages.m_InstantMessage(t_sender, t_reason, null, t_location, t_displayicon, null, 0);
		return false;
	}

	/**
	 * The first time only, replaces the shared placeholder with four zeroed 100-entry arrays. Call
	 * it before writing any history entry.
	 */
	public final int p_EnsureUniqueHistory() {
		if (m_historyIsUnique) {
			return 0;
		}
		m_historyIsUnique = true;
		m_history_SkillRating = new int[100];
		m_history_Fitness = new int[100];
		m_history_Happiness = new int[100];
		m_history_Value = new int[100];
		return 0;
	}

	/**
	 * Sets all five skills near a fifth of t_starrating, nudges them by position and side, can
	 * force their sum towards the rating, clamps them to 1..20, then sets potentials and energy.
	 * Example: star 60 gives a base of 12 before the random drop.
	 */
	public final int p_GenerateSkillsAndFitness(float t_starrating, boolean t_forceStarRating) {
		int t_change = 0;
		int t_id = 0;
		float t_starrating_check = bb_various.g_ValidateMinMaxFloat(0.2f * t_starrating, 2.0f, 20.0f);

		int t_p = 0;
		while (t_p <= 4) {
			m_skill[t_p] = t_starrating_check - bb_various.g_MyRand(3);
			t_p += 1;
		}

		// Wide players and keepers trade a little strength for pace.
		if ((m_side == 0) || ((m_side == 2) || ((m_side == 3) || (m_position == 0)))) {
			m_skill[4] -= bb_various.g_MyRand(2);
			m_skill[3] += bb_various.g_MyRand2(0, 1);
		}
		if (m_position != 0) {
			// Defenders lean to skill 0 and forwards to skills 1 and 2; midfielders shift each of
			// the three by -1..1.
			if (m_position == 1) {
				m_skill[0] += bb_various.g_MyRand2(0, 3);
				m_skill[1] -= bb_various.g_MyRand2(0, 2);
				m_skill[2] -= bb_various.g_MyRand2(0, 2);
			} else if (m_position == 2) {
				m_skill[0] += bb_various.g_MyRand2(-1, 1);
				m_skill[1] += bb_various.g_MyRand2(-1, 1);
				m_skill[2] += bb_various.g_MyRand2(-1, 1);
			} else if (m_position == 3) {
				m_skill[0] -= bb_various.g_MyRand2(0, 3);
				m_skill[1] += bb_various.g_MyRand2(0, 2);
				m_skill[2] += bb_various.g_MyRand2(0, 2);
			}
		}

		// Spreads the gap between t_starrating and the skill sum one point at a time onto random
		// skills that stay within 2..20. The loop runs while the counter is at most the gap, so a
		// gap of 5 makes six passes.
		if (t_forceStarRating) {
			int t_p2 = 0;
			while (t_p2 <= 4) {
				t_starrating -= m_skill[t_p2];
				t_p2 += 1;
			}
			t_change = 1;
			if (t_starrating < 0.0f) {
				t_starrating *= -1.0f;
				t_change = -1;
			}
			int t_g = 0;
			while (t_g <= t_starrating) {
				t_id = p_GetRandomSkillToAddTo(t_change);
				if (t_id != -1) {
					m_skill[t_id] += t_change;
				}
				t_g += 1;
			}
		}

		int t_p3 = 0;
		while (t_p3 <= 4) {
			m_skill[t_p3] = bb_math2.g_Clamp2(m_skill[t_p3], 1.0f, 20.0f);
			t_p3 += 1;
		}

		// Potential is the skill plus a small draw, sometimes with a little more added, and is
		// kept between the skill and 20.
		int t_s = 0;
		while (t_s <= 4) {
			m_potential[t_s] = m_skill[t_s] + bb_various.g_MyRand(5);
			if (bb_various.g_MyRand(10) == 1) {
				m_potential[t_s] += bb_various.g_MyRand(3);
			}
			if (m_potential[t_s] < m_skill[t_s]) {
				m_potential[t_s] = m_skill[t_s];
			}
			if (m_potential[t_s] > 20.0f) {
				m_potential[t_s] = 20.0f;
			}
			t_s += 1;
		}

		m_energy = bb_various.g_MyRand2(65, 95);
		return 0;
	}

	/**
	 * Season average match rating; 0 before any rated match.
	 */
	public final float p_GetAvgRating() {
		if (m_avgRatingCount == 0) {
			return 0.0f;
		}
		return (m_avgRating / m_avgRatingCount);
	}

	/**
	 * Colour of the plain star rating, with no position, energy or bonus adjustment.
	 */
	public final int p_GetCardColourId() {
		return m_GetCardColourId(p_GetStarRating2(false, false, false, -1, -1));
	}

	public final String p_GetCardColourRef() {
		int t_c = p_GetCardColourId();
		if (t_c == 4) {
			return c_PersonCardInstantiator.m_C_Q_BLACK;
		}
		if (t_c == 3) {
			return c_PersonCardInstantiator.m_C_Q_GOLD;
		}
		if (t_c == 2) {
			return c_PersonCardInstantiator.m_C_Q_SILVER;
		}
		if (t_c == 1) {
			return c_PersonCardInstantiator.m_C_Q_BRONZE;
		}
		if (t_c == 0) {
			return c_PersonCardInstantiator.m_C_Q_GREY;
		}
		return "";
	}

	/**
	 * Checked in order: 6 no ban, 7 a card already used today, 10 retired, 11 not at the human
	 * club. 0 means the card may be used.
	 */
	public final int p_GetCardFailure_Appeal(c_ManagerCard t_mc) {
		if (m_ban == 0) {
			return 6;
		}
		if (bb_gamestate.g_player.m_date.m_sdate == m_appealcarddate) {
			return 7;
		}

		if (p_IsRetired()) {
			return 10;
		}
		if (m_clubid != bb_gamestate.g_player.m_myclub.m_id) {
			return 11;
		}
		return 0;

	}

	/**
	 * Checked in order: 4 not injured, 5 a card already used today, 10 retired, 11 not at the
	 * human club.
	 */
	public final int p_GetCardFailure_Physio(c_ManagerCard t_mc) {
		if (m_injured == 0) {
			return 4;
		}
		if (bb_gamestate.g_player.m_date.m_sdate == m_injurycarddate) {
			return 5;
		}

		if (p_IsRetired()) {
			return 10;
		}
		if (m_clubid != bb_gamestate.g_player.m_myclub.m_id) {
			return 11;
		}
		return 0;

	}

	/**
	 * Career counterpart of p_GetAvgRating.
	 */
	public final float p_GetCareerAvgRating() {
		if (m_careerAvgRatingCount == 0) {
			return 0.0f;
		}
		return (m_careerAvgRating / m_careerAvgRatingCount);
	}

	/**
	 * Percentage added to a buyer's price, cached after the first call. Players in the human squad
	 * get 0. Others get a base from the ratio of their value to their club's mean squad value,
	 * then adjustments for league and personality.
	 */
	public final int p_GetClubReluctancePriceAdjustment() {
		if (m_clubreluctance != -1) {
			return m_clubreluctance;
		}
		m_clubreluctance = 0;
		if (!p_IsInHumanSquad()) {

			c_TClub t_club = c_TClub.m_SelectById(m_clubid, false);

			if (t_club != null) {
				// p_GenerateSquad runs first so that m_list_squad is filled before the average is
				// taken.
				t_club.p_GenerateSquad(false, false);
				if (t_club.m_list_squad != null) {
					float t_rating = 0.0f;
					float t_avg = 0.0f;
					int t_numofplayers = t_club.m_list_squad.p_Size();
					int t_p = 0;
					while (t_p <= t_numofplayers - 1) {
						t_rating += t_club.m_list_squad.p_Get6(t_p).p_GetValue();
						t_p += 1;
					}
					// Base by ratio: under 0.5 gives -10, under 0.9 -5, over 1.1 +5, over 1.2 +10,
					// over 1.3 +20, over 1.4 +30, over 1.5 +40, each later check overwriting the
					// earlier ones. Example: ratio 1.25 in the human club's league gives 10 + 10 =
					// 20.
					t_avg = t_rating / t_numofplayers;
					//value relative to the squad average
					t_avg = p_GetValue() / t_avg;

					if (t_avg < 0.9f) {
						m_clubreluctance = -5;
					}
					if (t_avg < 0.5f) {
						m_clubreluctance = -10;
					}
					if (t_avg > 1.1f) {
						m_clubreluctance = +5;
					}
					if (t_avg > 1.2f) {
						m_clubreluctance = +10;
					}
					if (t_avg > 1.3f) {
						m_clubreluctance = +20;
					}
					if (t_avg > 1.4f) {
						m_clubreluctance = +30;
					}
					if (t_avg > 1.5f) {
						m_clubreluctance = +40;
					}
					//add reluctances
					if (t_club.m_leagueid == bb_gamestate.g_player.m_myclub.m_leagueid) {
						m_clubreluctance += 10;
					}

					// A personality issue or a negative trait makes the club easier to persuade.
					if (p_GetIssueType() != 0) {
						m_clubreluctance -= 10;
					}
					if (p_GetTraitType(false) < 0) {
						m_clubreluctance -= 5;
					}
				}
			}
		}

		return m_clubreluctance;
	}

	/**
	 * Codes: 9 wrong card kind for a keeper or outfielder, 1 injured, 2 too little energy, 3 side
	 * card on a keeper, 4 side already held, 5 skill at potential, 6 retired, 7 not at the human
	 * club, 8 card quality below the player's colour. The first match is returned.
	 */
	public final int p_GetCoachingCardFailure(c_CoachingCard t_cc) {
		int r_Value = 0;
		//Keeper cards only for keepers; keepers only take attribute 3 and 4 cards otherwise
		if ((t_cc.m_goaliecard && !p_IsAGoalKeeper()) || (!t_cc.m_goaliecard && p_IsAGoalKeeper() && (t_cc.m_attributetype != 3 && t_cc.m_attributetype != 4))) {
			return 9;
		}
		if (m_injured != 0) {
			return 1;
		}
		if (m_energy < t_cc.m_energycost) {
			return 2;
		}

		if (t_cc.m_attributetype == 10) {
			//side
			if (m_position == 0) {
				return 3;
			}

			// A negative value from p_GetAdditionalSideBoost, which p_StartTraining otherwise uses
			// as the new side, counts as the side being already trained.
			if (t_cc.p_GetAdditionalSideBoost(m_side) < 0) {
				return 4;
			} else {
				//Nothing wrong
				return 0;
			}
		} else {
			// While c_FTUE is enabled, a skill at potential gives 0 and the retired, club and
			// quality checks are not reached.
			if (m_skill[t_cc.m_attributetype] >= p_GetPotentialBySkill(t_cc.m_attributetype)) {
				if (!c_FTUE.m_Get().p_IsEnabled()) {
					return 5;
				}
			} else if (p_IsRetired()) {
				return 6;
			} else if (m_clubid != bb_gamestate.g_player.m_myclub.m_id) {
				return 7;
			} else if (t_cc.quality < p_GetCardColourId()) {
				return 8;
			} else {
				//Nothing wrong
				return 0;
			}

			//Nothing wrong
			return r_Value;
		}
	}

	/**
	 * Colour string for the position badge, white for unknown positions.
	 */
	public final String p_GetColourPosition() {
		if (m_position == 0) {
			return bb_class_matchformation.g_COL_KEEPER;
		}
		if (m_position == 1) {
			return bb_class_matchformation.g_COL_DEFENDER;
		}
		if (m_position == 2) {
			return bb_class_matchformation.g_COL_MIDFIELDER;
		}
		if (m_position == 3) {
			return bb_class_matchformation.g_COL_ATTACKER;
		}
		return "FFFFFF";
	}

	@Override
	public final int p_GetContractDemands(int t_matches) {
		// Season pay scaled from intrinsic value: t_matches/40 of it, times a colour factor. Free
		// agents take 0.7 (grey) to 0.9 (black); others take 0.5 down to 0.3. Example: value
		// 10000, 40 matches and a silver squad player give 4000.
		int l_val = p_GetIntrinsicValue();
		float l_perc = (float)(t_matches) / 40.0f;
		if (m_prospect == 3) {
			int t_1 = p_GetCardColourId();
			if (t_1 == 0) {
				l_perc *= 0.7f;
			} else {
				if (t_1 == 1) {
					l_perc *= 0.75f;
				} else {
					if (t_1 == 2) {
						l_perc *= 0.8f;
					} else {
						if (t_1 == 3) {
							l_perc *= 0.85f;
						} else {
							if (t_1 == 4) {
								l_perc *= 0.9f;
							}
						}
					}
				}
			}
		} else {
			int t_2 = p_GetCardColourId();
			if (t_2 == 0) {
				l_perc *= 0.5f;
			} else {
				if (t_2 == 1) {
					l_perc *= 0.45f;
				} else {
					if (t_2 == 2) {
						l_perc *= 0.4f;
					} else {
						if (t_2 == 3) {
							l_perc *= 0.35f;
						} else {
							if (t_2 == 4) {
								l_perc *= 0.3f;
							}
						}
					}
				}
			}
		}
		int l_demands = (int)((float)(l_val) * l_perc);
		// For ordinary squad members, Loyalty (5) cuts demands to the human club by 20% and
		// Demanding (25) adds 20%.
		if (m_prospect == 0) {
			int l_trait = p_GetTrait(true);
			if (l_trait == 5) {
				if (m_clubid == bb_gamestate.g_player.m_clubid) {
					l_demands = (int)((float)(l_demands) * 0.8f);
				}
			} else {
				if (l_trait == 25) {
					l_demands = (int)((float)(l_demands) * 1.2f);
				}
			}
		}
		// Rounds down by size: over 100000 to 10000s, over 50000 to 1000s, over 10000 to 500s,
		// over 1000 to 100s, otherwise to 10s. Example: 73456 becomes 73000.
		if (l_demands > 100000) {
			return (l_demands / 10000) * 10000;
		}
		if (l_demands > 50000) {
			return (l_demands / 1000) * 1000;
		}
		if (l_demands > 10000) {
			return (l_demands / 500) * 500;
		}
		if (l_demands > 1000) {
			return (l_demands / 100) * 100;
		}
		return (l_demands / 10) * 10;
	}

	/**
	 * Ego 50 gives 0.3; p_GetPercentageConcern_Management clamps the result to 0.2..0.5.
	 */
	public final float p_GetEgoEffectOnSelection() {
		return (float)(m_ego) * 0.004f + 0.1f;
	}

	/**
	 * Mean of the filled form slots only. Example: forms 0, 0, 6, 7, 8 average 7.
	 */
	public final float p_GetFormAverage() {
		int t_total = 0;
		float t_value = 0.0f;
		int t_i = 0;
		while (t_i <= 4) {
			if (m_form[t_i] > 0.0f) {
				t_total += 1;
				t_value += m_form[t_i];
			}
			t_i = t_i + 1;
		}
		if (t_total == 0) {
			return 0.0f;
		} else {
			return t_value / (float)(t_total);
		}
	}

	@Override
	public final float p_GetHappiness() {
		// Concern is all concerns times an economy modifier, plus up to 28 for a sale attempt in
		// the last 28 days, plus 5 per injury match up to 50, clamped to 0..100 at each step;
		// happiness is 100 minus that, at least 1. Example: concern 40, sale attempt 10 days ago
		// and 2 injury matches give 40 + 18 + 10 = 68, so happiness 32.
		float l_mod = bb_generated.g_tEconomyBalance_PlayerHappinessModifier.p_Output();
		float t_max = 28.0f;
		float l_concern = bb_various.g_ValidateMinMaxFloat(bb_various.g_ValidateMinMaxFloat(p_GetPercentageConcern_All() * l_mod, 0.0f, 100.0f) + bb_various.g_ValidateMinMaxFloat(t_max - (float)(bb_gamestate.g_player.m_date.m_sdate - m_saleattempt), 0.0f, t_max), 0.0f, 100.0f);
		l_concern = bb_various.g_ValidateMinMaxFloat(l_concern + bb_various.g_ValidateMinMaxFloat((float)(m_injured) * 5.0f, 0.0f, 50.0f), 0.0f, 100.0f);
		float l_happiness = bb_various.g_ValidateMinMaxFloat(100.0f - l_concern, 1.0f, 100.0f);
		return l_happiness;
	}

	/**
	 * Injury text number 1..11 from the id plus appearances, counting one more during a match, so
	 * the named injury can change as appearances grow. Example: id 40 with 3 apps gives 43 % 11 +
	 * 1 = 11.
	 */
	public final int p_GetInjuryId() {
		int l_a = m_apps;
		if (bb_generated.g_tMatch_InProgress.p_Output() != 0.0f) {
			l_a += 1;
		}
		int l_base = bb_math2.g_Abs(m_id + l_a);
		return l_base % 11 + 1;
	}

	@Override
	public final int p_GetIntrinsicValue() {
		// Value grows exponentially with star rating plus potential: an economy base raised to
		// half their sum, times an economy modifier. It is then cut with age from 28 (×0.966) down
		// to 37 and over (×0.2), raised 10% for two-sided and 20% for any-side players, and
		// floored at 100.
		float l_rating = (float)(p_StarRating() + p_GetPotential());
		float l_value = (float)(Math.pow((double)(bb_generated.g_tEconomyBalance_PlayerIntrinsicValueValPowerBase.p_Output()), (double)(l_rating * 0.5f))) * bb_generated.g_tEconomyBalance_PlayerIntrinsicValueValModifier.p_Output();
		float t_age = (float)(p_GetAge());
		if (t_age > 36.0f) {
			l_value *= 0.2f;
		} else {
			if (t_age > 35.0f) {
				l_value *= 0.3f;
			} else {
				if (t_age > 34.0f) {
					l_value *= 0.4f;
				} else {
					if (t_age > 33.0f) {
						l_value *= 0.5f;
					} else {
						if (t_age > 32.0f) {
							l_value *= 0.6f;
						} else {
							if (t_age > 31.0f) {
								l_value *= 0.7f;
							} else {
								if (t_age > 30.0f) {
									l_value *= 0.8f;
								} else {
									if (t_age > 29.0f) {
										l_value *= 0.9f;
									} else {
										if (t_age > 28.0f) {
											l_value *= 0.933f;
										} else {
											if (t_age > 27.0f) {
												l_value *= 0.966f;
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
		if (m_side == 3 || m_side == 4 || m_side == 5) {
			l_value *= 1.1f;
		} else {
			if (m_side == 6) {
				l_value *= 1.2f;
			}
		}
		if (l_value < 100.0f) {
			return 100;
		}
		return (int)(10.0f * (l_value / 10.0f));
	}

	/**
	 * The first match wins, so ego 80 with flamboyance and intelligence both 20 gives 1 rather
	 * than 2 or 6. p_GetScandalTag maps 1..6 to drugs, doping, alcohol, gambling, sex addiction
	 * and violence.
	 */
	public final int p_GetIssueType() {
		if (m_ego > 75 && m_flamboyance < 25) {
			return 1;
		}
		if (m_ego > 75 && m_intelligence < 25) {
			return 2;
		}
		if (m_ego < 25 && m_flamboyance > 75) {
			return 3;
		}
		if (m_ego < 25 && m_intelligence > 75) {
			return 4;
		}
		if (m_ego > 75 && m_flamboyance > 75) {
			return 5;
		}
		if (m_flamboyance < 25 && m_intelligence < 25) {
			return 6;
		}
		return 0;
	}

	/**
	 * Teammates this player dislikes, excluding itself and prospects, at most t_size of them;
	 * Likeable players get an empty list. The sort by m_disliker is ascending, so trimming from
	 * the end keeps the lowest scores among those over 120.
	 */
	public final c_ArrayList10 p_GetListDislikePeople(int t_size) {
		c_ArrayList10 l_list = new c_ArrayList10().m_ArrayList_new();
		if (p_GetTrait(true) == 23) {
			return l_list;
		}
		int t_sz = bb_gamestate.g_player.m_list_squad.p_Size();
		int t_i = 0;
		while (t_i < t_sz) {
			c_Person_Player t_pp = bb_gamestate.g_player.m_list_squad.p_Get6(t_i);
			if (t_pp != this && t_pp.m_prospect <= 0) {
				if (p_DislikesTeammate(t_pp)) {
					l_list.p_AddLast19(t_pp);
				}
			}
			t_i = t_i + 1;
		}
		if (l_list.p_IsEmpty()) {
			return l_list;
		}
		m_sortby = 28;
		l_list.p_Sort2(false, null);
		while (l_list.p_Size() > t_size) {
			l_list.p_RemoveLast();
		}
		return l_list;
	}

	/**
	 * Short combined position and side with a space between them and no side separator.
	 */
	public final String p_GetListingPos() {
		return p_GetStringPositionCombined(" ", bb_empty.g_emptyString);
	}

	@Override
	public final int p_GetManagerCardFailure(c_ManagerCard t_mc) {
		// Routes by manager card type to its failure check; unknown types report 0.
		int l_i = t_mc.m_cardtype;
		if (l_i == 100) {
			return p_GetCardFailure_Physio(t_mc);
		} else {
			if (l_i == 102) {
				return p_GetCardFailure_Appeal(t_mc);
			} else {
				if (l_i == 103) {
					return p_GetCardFailure_Meeting(t_mc);
				} else {
					if (l_i == 104) {
						return p_GetCardFailure_Contract(t_mc);
					} else {
						if (l_i == 105) {
							return p_GetCardFailure_NRG(t_mc);
						}
					}
				}
			}
		}
		return 0;
	}

	public final int p_GetMinimumSkillForRating() {
		// Star rating floor of the player's current colour band.
		return c_Person_Player.m_GetMinimumSkillForRating(p_GetCardColourId());
	}

	public final String p_GetMyStringPosition(boolean t_short, boolean t_localiseLater, String t_code) {
		return m_GetStringPosition(m_position, t_short, t_localiseLater, t_code);
	}

	/**
	 * Zero for retiring players, prospects and players with no contract left. Otherwise it is 100
	 * minus contract times an economy factor, clamped, then cut by m_meetingeffect_contract
	 * percent. Example: factor 2, contract 30 and meeting effect 25 give 40, then 30.
	 */
	@Override
	public final float p_GetPercentageConcern_Contract() {
		if (p_Retiring()) {
			return 0.0f;
		}
		if (m_prospect != 0) {
			return 0.0f;
		}
		if (m_contract == 0) {
			return 0.0f;
		}
		float l_contconcern = 100.0f - m_contract * bb_generated.g_tEconomyBalance_ConcernEffectContract.p_Output();
		l_contconcern = bb_various.g_ValidateMinMaxFloat(l_contconcern, 0.0f, 100.0f);
		l_contconcern -= l_contconcern / 100.0f * m_meetingeffect_contract;
		return l_contconcern;
	}

	/**
	 * Zero when retiring, out of contract or without potential left. Otherwise missed training
	 * times an economy factor times the remaining-potential effect clamped to 0.1..0.5, clamped to
	 * 0..100.
	 */
	@Override
	public final float p_GetPercentageConcern_Development() {
		if (p_Retiring()) {
			return 0.0f;
		}
		if (m_contract == 0) {
			return 0.0f;
		}
		if (p_GetPotentialRemaining() < 1) {
			return 0.0f;
		}
		float l_trainingeffect = p_GetRemainingPotentialEffectOnTraining();
		l_trainingeffect = bb_various.g_ValidateMinMaxFloat(l_trainingeffect, 0.1f, 0.5f);
		float l_develconcern = m_missedtraining * bb_generated.g_tEconomyBalance_ConcernEffectTraining.p_Output() * l_trainingeffect;
		l_develconcern = bb_various.g_ValidateMinMaxFloat(l_develconcern, 0.0f, 100.0f);
		return l_develconcern;
	}

	/**
	 * Largest of the four concerns, floored at 0.
	 */
	@Override
	public final float p_GetPercentageConcern_Highest() {
		float[] t_array = new float[4];
		t_array[0] = p_GetPercentageConcern_Contract();
		t_array[1] = p_GetPercentageConcern_Development();
		t_array[2] = p_GetPercentageConcern_Form();
		t_array[3] = p_GetPercentageConcern_Management(true);
		int t_sz = bb_std_lang.length(t_array);
		float t_found = 0.0f;
		int t_i = 0;
		while (t_i <= t_sz - 1) {
			if (t_array[t_i] > t_found) {
				t_found = t_array[t_i];
			}
			t_i = t_i + 1;
		}
		return t_found;
	}

	/**
	 * Missed matches times an economy factor times the ego effect, clamped to 0..100; Bench
	 * Warmers (22) have none. With t_inc_general, m_affect_happiness is subtracted afterwards, so
	 * the result can leave 0..100.
	 */
	@Override
	public final float p_GetPercentageConcern_Management(boolean t_inc_general) {
		if (m_contract == 0) {
			return 0.0f;
		}
		float l_effect = p_GetEgoEffectOnSelection();
		l_effect = bb_various.g_ValidateMinMaxFloat(l_effect, 0.2f, 0.5f);
		float l_selconcern = m_missedmatches * bb_generated.g_tEconomyBalance_ConcernEffectSelection.p_Output() * l_effect;
		l_selconcern = bb_various.g_ValidateMinMaxFloat(l_selconcern, 0.0f, 100.0f);
		float l_concern = 0.0f;
		if (p_GetTrait(true) == 22) {
			l_concern = 0.0f;
		} else {
			l_concern = l_selconcern;
		}
		if (t_inc_general) {
			l_concern -= m_affect_happiness;
		}
		return l_concern;
	}

	@Override
	public final int p_GetPersonType() {
		// Person type 1, which sort mode 330 uses to group people.
		return 1;
	}

	/**
	 * Same codes as p_GetPositionWarning, taking a formation slot index instead of a position and
	 * side.
	 */
	public final int p_GetPositionSuitability(int t_pos) {
		boolean t_positionok = p_PositionOk(c_TFormation.m_GetPositionFromIndex(t_pos));
		boolean t_sideok = p_SideOk(c_TFormation.m_GetSideFromIndex(t_pos));
		if ((t_positionok == false && m_selno == 0) || (t_positionok == false && m_position == 0)) {
			return 4;
		}
		if (t_positionok == false && t_sideok == false) {
			return 3;
		}
		if (t_positionok == false) {
			return 2;
		}
		if (t_sideok == false) {
			return 1;
		}
		return 0;
	}

	/**
	 * 4 wrong position while in slot 0 or a keeper, 3 position and side both wrong, 2 position
	 * wrong, 1 side wrong, 0 suitable.
	 */
	public final int p_GetPositionWarning(int t_pos, int t_sid) {
		boolean t_positionok = p_PositionOk(t_pos);
		boolean t_sideok = p_SideOk(t_sid);
		if ((t_positionok == false && m_selno == 0) || (t_positionok == false && m_position == 0)) {
			return 4;
		}
		if (t_positionok == false && t_sideok == false) {
			return 3;
		}
		if (t_positionok == false) {
			return 2;
		}
		if (t_sideok == false) {
			return 1;
		}
		return 0;
	}

	public final int p_GetPositionWarning2() {
		// Only players in slots 0..10 are checked. The formation comes from the menu or match
		// screen for the human club, from the away match team when its id matches, and otherwise
		// from the club's cached formation, with 0 when none is cached.
		if (m_selno > 10) {
			return 0;
		}
		c_TFormation l_f = null;
		if (m_clubid == bb_gamestate.g_player.m_clubid) {
			if (FormationGlobal.lastActive == 0) {
				l_f = c_TScreen_FormationMenu.m_GetFormation();
			} else {
				l_f = FormationMatchScreen.getFormation();
			}
		} else {
			c_TMatchTeam t_away = c_TMatchTeam.m_GetTeam(false);
			if (t_away != null && t_away.m_id == m_clubid) {
				l_f = t_away.m_formation;
			} else {
				c_TClub t_club = c_TClub.m_SelectById(m_clubid, false);
				if (t_club.m_cachedFormation == null) {
					return 0;
				}
				l_f = t_club.m_cachedFormation;
			}
		}
		if (l_f != null) {
			return p_GetPositionWarning(l_f.p_GetPosFromSelectionNo(m_selno, true), l_f.p_GetSideFromSelectionNo(m_selno));
		} else {
			return 0;
		}
	}

	/**
	 * Sum of the five age-adjusted potentials; calling it can also lower pace and strength for
	 * older players.
	 */
	public final int p_GetPotential() {
		int t_potential = 0;
		int t_i = 0;
		while (t_i <= 4) {
			t_potential += p_GetPotentialBySkill(t_i);
			t_i = t_i + 1;
		}
		return t_potential;
	}

	public final int p_GetPotentialBySkill(int t_skilltype) {
		// Potential drops one point per year past 26 and never goes below 1. Pace past 29 and
		// strength past 30 are pulled down to it; otherwise the result is at least the current
		// skill. Example: age 32 and potential 15 give 9, so pace 12 becomes 9.
		int t_age = bb_various.g_ValidateMinMax(p_GetAge() - 26, 0, 20);
		int t_rating = (int)(m_potential[t_skilltype] - t_age);
		if (t_rating < 1) {
			t_rating = 1;
		}
		if (t_skilltype == 3 && (float)(t_rating) < m_skill[t_skilltype] && p_GetAge() > 29) {
			m_skill[t_skilltype] = (float)(t_rating);
			return t_rating;
		}
		if (t_skilltype == 4 && (float)(t_rating) < m_skill[t_skilltype] && p_GetAge() > 30) {
			m_skill[t_skilltype] = (float)(t_rating);
			return t_rating;
		}
		if ((float)(t_rating) < m_skill[t_skilltype]) {
			t_rating = (int)m_skill[t_skilltype];
		}
		return t_rating;
	}

	/**
	 * Total room left below potential across all skills; 0 means fully developed.
	 */
	public final int p_GetPotentialRemaining() {
		int t_potential = 0;
		int t_i = 0;
		while (t_i <= 4) {
			t_potential += p_GetPotentialBySkill(t_i) - (int)m_skill[t_i];
			t_i = t_i + 1;
		}
		return t_potential;
	}

	public final int p_GetPotentialRemainingForSkill(int t_s) {
		return p_GetPotentialBySkill(t_s) - (int)m_skill[t_s];
	}

	public final int p_GetRandomSkillToAddTo(int t_amount) {
		// Starts at a random skill and walks up to five slots, wrapping at 5, returning the first
		// whose value plus t_amount stays within 2..20, or -1 if none does.
		int t_skill = (int)bb_random.g_Rnd2(0.0f, 4.0f);
		int t_limit = 0;
		while (t_limit < 5) {
			int t_try = (int)(m_skill[t_skill] + (float)(t_amount));
			if (t_try <= 20 && t_try >= 2) {
				return t_skill;
			}
			t_skill += 1;
			if (t_skill == 5) {
				t_skill = 0;
			}
			t_limit += 1;
		}
		return -1;
	}

	public final float p_GetRemainingPotentialEffectOnTraining() {
		// Grows with remaining potential, clamped to 1..30: 0.1 plus remaining × 0.5 × 0.16/6.
		// Example: 12 remaining gives 0.26.
		int t_rem = bb_various.g_ValidateMinMax(p_GetPotentialRemaining(), 1, 30);
		float t_dbl = 0.5f;
		float t_rem2 = (float)(t_rem) * t_dbl;
		float t_y = t_rem2 * (0.16f / 6.0f) + 0.1f;
		return t_y;
	}

	/**
	 * Builds a message key. 5 and 4 pick day-off or lateness excuses, using a pet excuse when
	 * MyRand(3) gives 1 and p_HasPet holds. 3, 2 and 1 append the issue tag to the major incident,
	 * minor scandal and major scandal prefixes. Other values give an empty key.
	 */
	public final String p_GetScandalTag(int t_howserious) {
		int t_type = p_GetIssueType();
		String t_tag = "";
		if (t_type == 1) {
			t_tag = "DRUGS";
		} else {
			if (t_type == 2) {
				t_tag = "DOPING";
			} else {
				if (t_type == 3) {
					t_tag = "ALCOHOL";
				} else {
					if (t_type == 4) {
						t_tag = "GAMBLING";
					} else {
						if (t_type == 5) {
							t_tag = "SEXADDICT";
						} else {
							if (t_type == 6) {
								t_tag = "VIOLENT";
							} else {
								t_tag = "";
							}
						}
					}
				}
			}
		}
		String l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_";
		if (t_howserious == 5) {
			if (bb_various.g_MyRand(3) == 1 && p_HasPet()) {
				l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "DAYOFF_PET";
			} else {
				int t_2 = bb_various.g_MyRand(2);
				if (t_2 == 1) {
					l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "DAYOFF_HOBBY";
				} else {
					if (t_2 == 2) {
						l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "DAYOFF_MUSIC";
					}
				}
			}
		} else {
			if (t_howserious == 4) {
				if (bb_various.g_MyRand(3) == 1 && p_HasPet()) {
					l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "LATE_PET";
				} else {
					int t_3 = bb_various.g_MyRand(4);
					if (t_3 == 1) {
						l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "LATE_FAMILY";
					} else {
						if (t_3 == 2) {
							l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "LATE_HOBBY";
						} else {
							if (t_3 == 3) {
								l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "LATE_MUSIC";
							} else {
								if (t_3 == 4) {
									l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "LATE_GENERAL";
								}
							}
						}
					}
				}
			} else {
				if (t_howserious == 3) {
					l_str = "MSGINSTANT_PERSON_INCIDENT_MAJOR_" + t_tag;
				} else {
					if (t_howserious == 2) {
						l_str = "MSGINSTANT_REPORTER_SCANDAL_MINOR_" + t_tag;
					} else {
						if (t_howserious == 1) {
							l_str = "MSGINSTANT_REPORTER_SCANDAL_MAJOR_" + t_tag;
						} else {
							l_str = "";
						}
					}
				}
			}
		}
		return l_str;
	}

	/**
	 * Star rating with the energy effect, then ×0.35 for raw or ×0.75 for rookie players when
	 * asked, 0 for prospects, and scaled by energy below 75. Example: star 60 at 50 energy, not a
	 * rookie, gives 30.
	 */
	public final int p_GetSelectionRating(boolean t_checkrookie) {
		float l_current = p_GetStarRating2(false, true, false, -1, -1);
		if (t_checkrookie) {
			if (p_IsRaw()) {
				l_current *= 0.35f;
			} else {
				if (p_IsRookie()) {
					l_current *= 0.75f;
				}
			}
		}
		if (m_prospect != 0) {
			l_current = 0.0f;
		}
		if (m_energy < 75.0f) {
			l_current *= m_energy * 0.01f;
		}
		return (int)l_current;
	}

	/**
	 * For pace and strength with the energy flag and energy under 90, skill × (10 + energy) / 100;
	 * example: 15 at 60 energy gives 10. Otherwise, with the position flag, skills 0..2, slot 0 or
	 * keepers are cut by 0.7 (0.9 for Adaptable) per position warning, squared for code 3, and 0.1
	 * for skills 0..2 at code 4. Skill 0 can gain 1 each for a Midfield General and a Commander.
	 * Clamped to 1..20.
	 */
	public final int p_GetSkill(int t_skilltype, boolean t_checkposition, boolean t_applyenergy, boolean t_checkgeneral, int t_overridePosition, int t_overrideSide) {
		float t_rating = m_skill[t_skilltype];
		if (t_applyenergy && m_energy < 90.0f && (t_skilltype == 3 || t_skilltype == 4)) {
			t_rating = m_skill[t_skilltype] / 100.0f * 10.0f + m_skill[t_skilltype] / 100.0f * m_energy;
		} else {
			if (t_checkposition && (t_skilltype < 3 || m_selno == 0 || m_position == 0)) {
				t_rating = m_skill[t_skilltype];
				float t_perc = 0.7f;
				if (p_GetTrait(true) == 6) {
					t_perc = 0.9f;
				}
				int t_w = 0;
				if (t_overridePosition >= 0 && t_overrideSide >= 0) {
					t_w = p_GetPositionWarning(t_overridePosition, t_overrideSide);
				} else {
					t_w = p_GetPositionWarning2();
				}
				if (t_w != 0) {
					if (t_w == 1 || t_w == 2) {
						t_rating *= t_perc;
					} else {
						if (t_w == 3) {
							t_rating *= t_perc * t_perc;
						} else {
							if (t_w == 4) {
								if (t_skilltype <= 2) {
									t_perc = 0.1f;
								} else {
									t_perc = t_perc * t_perc;
								}
								t_rating *= t_perc;
							}
						}
					}
				}
			}
		}
		if (t_checkgeneral) {
			if (t_skilltype == 0) {
				if (p_MidfieldGeneralInTeam() != null) {
					t_rating += 1.0f;
				}
				if (p_CommanderInTeam() != null) {
					t_rating += 1.0f;
				}
			}
		}
		return bb_various.g_ValidateMinMax((int)t_rating, 1, 20);
	}

	public final float p_GetStamina() {
		// Falls linearly from 100 at 17 to 30 at retirement age. Example: halfway between gives
		// 65.
		int t_age = p_GetAge();
		int t_start = 17;
		int t_retage = p_GetRetirementAge();
		float t_1 = (float)(t_age - t_start) / (float)(t_retage - t_start);
		t_1 = bb_math2.g_Clamp2(t_1, 0.0f, 1.0f);
		float t_result = bb_functions.g_Lerp(100.0f, 30.0f, t_1);
		return t_result;
	}

	/**
	 * Sum of the five skills with the chosen adjustments, clamped to 1..100.
	 */
	public final int p_GetStarRating2(boolean t_checkposition, boolean t_applyenergy, boolean t_checkgeneral, int t_overridePosition, int t_overrideSide) {
		float t_value = 0.0f;
		int t_i = 0;
		while (t_i <= 4) {
			t_value += (float)p_GetSkill(t_i, t_checkposition, t_applyenergy, t_checkgeneral, t_overridePosition, t_overrideSide);
			t_i = t_i + 1;
		}
		return bb_various.g_ValidateMinMax((int)t_value, 1, 100);
	}

	/**
	 * Free agents cost only 40 matches of demands. Others cost value plus the reluctance
	 * percentage, plus those demands. Example: value 10000, reluctance 20 and demands 2000 give
	 * 14000.
	 */
	public final int p_GetStartingPrice() {
		if (m_prospect == 3) {
			return p_GetContractDemands(40);
		}
		float l_val = (float)(p_GetValue());
		l_val += l_val / 100.0f * (float)(p_GetClubReluctancePriceAdjustment());
		l_val += (float)(p_GetContractDemands(40));
		return (int)l_val;
	}

	/**
	 * "None" for no ban, otherwise the number of matches with a localised match/matches word.
	 */
	public final String p_GetStringBan(){
		String t_s;
		if(m_ban<1){
			return "None";
		}
		if(m_ban==1){
			t_s="1 "+bb_class_locale.g_LText("Match",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			t_s=String.valueOf(m_ban)+" "+bb_class_locale.g_LText("Matches",false,bb_class_locale.g_LLCODE_NONE);
		}
		return t_s;
	}

	/**
	 * A negative adjustment reads as the club wanting to sell, a positive one as reluctance, zero
	 * as happy to sell; empty when the club is unknown.
	 */
	public final String p_GetStringClubReluctance(){
		c_TClub t_club=c_TClub.m_SelectById(m_clubid,false);
		if(t_club!=null){
			int t_amount=p_GetClubReluctancePriceAdjustment();
			String t_localeStr;
			if(t_amount<0){
				t_localeStr="CLUBRELUCTANCE_WANTTOSELL";
			}else if(t_amount>0){
				t_localeStr="CLUBRELUCTANCE_DONTWANTTOSELL";
			}else{
				t_localeStr="CLUBRELUCTANCE_HAPPYTOSELL";
			}
			String t_s=bb_class_locale.g_LText(t_localeStr,false,bb_class_locale.g_LLCODE_NONE);

			t_s=bb_std_lang.replace(t_s,"$clubname",c_TextLTR.m_LTR(t_club.m_tla));
			t_s=bb_std_lang.replace(t_s,"$amount",c_TextLTR.m_LTR2(t_amount));

			return t_s;
		}
		return "";
	}

	//Concern Desciption - JUST THE VERY HIGHEST!
	public final String p_GetStringConcern_Highest_Description(){
		//Return further details of WHY the highest concern isare high Example
		//'Highest concern is contract' - so return something like "Wants a new Contract"

		float[] t_concerns=new float[]{p_GetPercentageConcern_Contract(),p_GetPercentageConcern_Development(),p_GetPercentageConcern_Form(),p_GetPercentageConcern_Management(true)};
		// Strict > keeps the earliest of equal concerns, and all-zero concerns select contract,
		// which then gives empty text unless the player wants to leave.
		int t_highest=0;
		float t_highestConcern=0.0f;
		for(int t_i=0;t_i<bb_std_lang.length(t_concerns);t_i=t_i+1){
			if(t_concerns[t_i]>t_highestConcern){
				t_highestConcern=t_concerns[t_i];
				t_highest=t_i;
			}
		}

		String t_s2=bb_empty.g_emptyString;
		if(t_highest==0){
			//Contract
			if(p_WantsToLeave()){
				t_s2=bb_class_locale.g_LText("profile_concern_contract_transfer",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[0]>80.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_contract_serious",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[0]>60.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_contract_troubled",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[0]>40.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_contract_concerned",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[0]>20.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_contract_slight",false,bb_class_locale.g_LLCODE_NONE);
			}
		}else if(t_highest==1){
			//Development
			if(t_concerns[1]>80.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_dev_serious",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[1]>60.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_dev_troubled",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[1]>40.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_dev_concerned",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[1]>20.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_dev_slight",false,bb_class_locale.g_LLCODE_NONE);
			}

		}else if(t_highest==2){
			//Form
			if(t_concerns[2]>80.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_form_serious",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[2]>60.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_form_troubled",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[2]>40.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_form_concerned",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[2]>20.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_form_slight",false,bb_class_locale.g_LLCODE_NONE);
			}

		}else if(t_highest==3){
			//Management
			if(m_affect_happiness<-10){
				t_s2=bb_class_locale.g_LText("profile_concern_management_general",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[3]>80.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_management_serious",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[3]>60.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_management_troubled",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[3]>40.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_management_concerned",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[3]>20.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_management_slight",false,bb_class_locale.g_LLCODE_NONE);
			}
		}

		return t_s2;
	}

	/**
	 * Bands the management concern, with the general term, at 20, 40, 60 and 80.
	 */
	public final String p_GetStringConcern_Selection(){
		float t_concern=p_GetPercentageConcern_Management(true);
		String t_s2;
		if(t_concern>80.0f){
			t_s2=bb_class_locale.g_LText("profile_concernSerious",false,bb_class_locale.g_LLCODE_NONE);
		}else if(t_concern>60.0f){
			t_s2=bb_class_locale.g_LText("profile_concernTroubled",false,bb_class_locale.g_LLCODE_NONE);
		}else if(t_concern>40.0f){
			t_s2=bb_class_locale.g_LText("profile_concernConcerned",false,bb_class_locale.g_LLCODE_NONE);
		}else if(t_concern>20.0f){
			t_s2=bb_class_locale.g_LText("profile_concernSlight",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			t_s2=bb_class_locale.g_LText("profile_concernsNone",false,bb_class_locale.g_LLCODE_NONE);
		}
		return t_s2;
	}

	/**
	 * Up to three disliked teammates' surnames, bare when short and with a localised label and
	 * full stop otherwise; empty when there are none.
	 */
	public final String p_GetStringDislikePeople(boolean t_short){
		String t_s="";
		c_ArrayList10 t_list=p_GetListDislikePeople(3);
		c_IDepEnumerator6 t_enumerator=t_list.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			t_s=t_s+t_enumerator.p_NextObject().m_lname+", ";
		}
		if(t_s.compareTo(bb_empty.g_emptyString)!=0){
			// Strip the trailing ", "
			if(t_short){
				t_s=bb_std_lang.slice(t_s,0,t_s.length()-2);
			}else{
				t_s=bb_class_locale.g_LText("personality_Dislikes",false,bb_class_locale.g_LLCODE_NONE)+": "+bb_std_lang.slice(t_s,0,t_s.length()-2)+".";
			}
		}
		return t_s;
	}

	/**
	 * Filled form values joined by "-", oldest first, one decimal each.
	 */
	public final String p_GetStringForm(){
		String t_s="";
		for(int t_i=0;t_i<=4;t_i=t_i+1){
			if(m_form[t_i]>0.0f){
				if(t_s.compareTo(bb_empty.g_emptyString)==0){
					t_s=c_TextLTR.m_LTR(bb_various.g_GetFloatAsString(m_form[t_i],1));
				}else{
					t_s=t_s+"-"+c_TextLTR.m_LTR(bb_various.g_GetFloatAsString(m_form[t_i],1));
				}
			}
		}
		return t_s;
	}

	@Override
	public final String p_GetStringHappiness(){
		// Injured players always read as unhappy about the injury.
		if(m_injured>0){
			return bb_class_locale.g_LText("happiness_UnhappyInjured",false,bb_class_locale.g_LLCODE_NONE);
		}
		return super.p_GetStringHappiness();
	}

	/**
	 * Empty when fit; otherwise the injury text chosen by p_GetInjuryId.
	 */
	public final String p_GetStringInjury(boolean t_localiseLater,String t_code){
		String t_s;
		if(m_injured<1){
			t_s=bb_empty.g_emptyString;
		}else{
			t_s=bb_class_locale.g_LText("injury_"+String.valueOf(p_GetInjuryId()),t_localiseLater,t_code);
		}
		return t_s;
	}

	/**
	 * Empty when fit; otherwise the remaining injury matches.
	 */
	public final String p_GetStringInjuryDuration(){
		String t_s;
		if(m_injured<1){
			t_s=bb_empty.g_emptyString;
		}else{
			if(m_injured==1){
				t_s="1 "+bb_class_locale.g_LText("Match",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_s=String.valueOf(m_injured)+" "+bb_class_locale.g_LText("Matches",false,bb_class_locale.g_LLCODE_NONE);
			}
		}
		return t_s;
	}

	public final String p_GetStringPositionCombined(String t_posSep,String t_sideSep){
		return m_GetStringPositionCombined(m_position,m_side,t_posSep,t_sideSep);
	}

	public final String p_GetStringSide(boolean t_short,String t_shortSep){
		return m_GetStringSide(m_side,t_short,t_shortSep);
	}

	/**
	 * Three-letter or full label for skill 0..4; with t_checkKeeper, keepers get handling, agility
	 * and reflexes for skills 0..2.
	 */
	public final String p_GetStringSkillType(int t_skilltype,boolean t_tla,boolean t_checkKeeper){
		String t_s;
		if(t_tla){
			if(t_skilltype==1){
				if(t_checkKeeper && p_IsAGoalKeeper()){
					t_s=bb_class_locale.g_LText("tla_skilltype_Agility",false,bb_class_locale.g_LLCODE_NONE);
				}else{
					t_s=bb_class_locale.g_LText("tla_skilltype_Technique",false,bb_class_locale.g_LLCODE_NONE);
				}
			}else if(t_skilltype==2){
				if(t_checkKeeper && p_IsAGoalKeeper()){
					t_s=bb_class_locale.g_LText("tla_skilltype_Reflexes",false,bb_class_locale.g_LLCODE_NONE);
				}else{
					t_s=bb_class_locale.g_LText("tla_skilltype_Dribbling",false,bb_class_locale.g_LLCODE_NONE);
				}
			}else if(t_skilltype==3){
				t_s=bb_class_locale.g_LText("tla_skilltype_Pace",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_skilltype==4){
				t_s=bb_class_locale.g_LText("tla_skilltype_Strength",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_skilltype==0){
				if(t_checkKeeper && p_IsAGoalKeeper()){
					t_s=bb_class_locale.g_LText("tla_skilltype_Handling",false,bb_class_locale.g_LLCODE_NONE);
				}else{
					t_s=bb_class_locale.g_LText("tla_skilltype_Tackling",false,bb_class_locale.g_LLCODE_NONE);
				}
			}else{
				t_s="";
			}
		}else if(t_skilltype==1){
			if(t_checkKeeper && p_IsAGoalKeeper()){
				t_s=bb_class_locale.g_LText("skilltype_Agility",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_s=bb_class_locale.g_LText("skilltype_Technique",false,bb_class_locale.g_LLCODE_NONE);
			}
		}else if(t_skilltype==2){
			if(t_checkKeeper && p_IsAGoalKeeper()){
				t_s=bb_class_locale.g_LText("skilltype_Reflexes",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_s=bb_class_locale.g_LText("skilltype_Dribbling",false,bb_class_locale.g_LLCODE_NONE);
			}
		}else if(t_skilltype==3){
			t_s=bb_class_locale.g_LText("skilltype_Pace",false,bb_class_locale.g_LLCODE_NONE);
		}else if(t_skilltype==4){
			t_s=bb_class_locale.g_LText("skilltype_Strength",false,bb_class_locale.g_LLCODE_NONE);
		}else if(t_skilltype==0){
			if(t_checkKeeper && p_IsAGoalKeeper()){
				t_s=bb_class_locale.g_LText("skilltype_Handling",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_s=bb_class_locale.g_LText("skilltype_Tackling",false,bb_class_locale.g_LLCODE_NONE);
			}
		}else{
			t_s="";
		}
		return t_s;
	}

	/**
	 * The first match wins: injured, banned (during a match only when outside the starting
	 * eleven), retiring, retired, the three prospect kinds, raw, rookie, then first team,
	 * substitute or reserve by slot.
	 */
	public final String p_GetStringStatus(boolean t_player_in_match){
		String t_s;
		if(m_injured>0){
			t_s=bb_class_locale.g_LText("status_Injured",false,bb_class_locale.g_LLCODE_NONE);
		}else if(m_ban>0 && (!t_player_in_match || m_selno>10)){
			t_s=bb_class_locale.g_LText("status_Banned",false,bb_class_locale.g_LLCODE_NONE);
		}else if(p_Retiring()){
			t_s=bb_class_locale.g_LText("status_Retiring",false,bb_class_locale.g_LLCODE_NONE);
		}else if(p_IsRetired()){
			t_s=bb_class_locale.g_LText("status_Retired",false,bb_class_locale.g_LLCODE_NONE);
		}else if(m_prospect==1){
			t_s=bb_class_locale.g_LText("status_YouthProspect",false,bb_class_locale.g_LLCODE_NONE);
		}else if(m_prospect==2){
			t_s=bb_class_locale.g_LText("status_ScoutProspect",false,bb_class_locale.g_LLCODE_NONE);
		}else if(m_prospect==3){
			t_s=bb_class_locale.g_LText("status_FreeAgent",false,bb_class_locale.g_LLCODE_NONE);
		}else if(p_IsRaw()){
			t_s=bb_class_locale.g_LText("status_Raw",false,bb_class_locale.g_LLCODE_NONE);
		}else if(p_IsRookie()){
			t_s=bb_class_locale.g_LText("status_Rookie",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			if(m_selno<=10){
				t_s=bb_class_locale.g_LText("status_FirstTeam",false,bb_class_locale.g_LLCODE_NONE);
			}else if(m_selno<18){
				t_s=bb_class_locale.g_LText("status_Sub",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_s=bb_class_locale.g_LText("status_Reserve",false,bb_class_locale.g_LLCODE_NONE);
			}
		}
		return t_s;
	}

	/**
	 * Prospects get nothing. Then, in order: an expiring contract under 5, injury, ban,
	 * retirement, and otherwise a birthday within 28 days, rookie appearances left, disliked
	 * teammates, or the highest-concern text.
	 */
	public final String p_GetStringStatusInfo2(boolean t_player_in_match){
		String t_s2;
		String t_injuryType;
		String t_localeStr0;
		if(!(m_prospect==0)){
			t_s2=bb_empty.g_emptyString;
		}else if(m_contract<5){
			t_s2=bb_class_locale.g_LText("statusInfo_ContractExpiring",false,bb_class_locale.g_LLCODE_NONE);
		}else if(m_injured>0){
			if(t_player_in_match){
				t_s2=bb_class_locale.g_LText("stat_Injured",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_injuryType=bb_class_locale.g_LText("injury_"+String.valueOf(p_GetInjuryId()),false,bb_class_locale.g_LLCODE_NONE);
				if(m_injured==1){
					t_s2=bb_class_locale.g_LText("statusInfo_InjuredMatch",false,bb_class_locale.g_LLCODE_NONE);
					t_s2=bb_std_lang.replace(t_s2,"$injurytype",t_injuryType);
				}else{
					t_s2=bb_class_locale.g_LText("statusInfo_InjuredMatches",false,bb_class_locale.g_LLCODE_NONE);
					t_s2=bb_std_lang.replace(t_s2,"$injurytype",t_injuryType);
					t_s2=bb_std_lang.replace(t_s2,"$num",c_TextLTR.m_LTR2(m_injured));
				}
			}
		}else if(m_ban>0 && (!t_player_in_match || m_selno>10)){
			if(m_ban==1){
				t_localeStr0=bb_class_locale.g_LText("statusInfo_BannedMatch",false,bb_class_locale.g_LLCODE_NONE);
				t_s2=t_localeStr0;
			}else{
				t_localeStr0=bb_class_locale.g_LText("statusInfo_BannedMatches",false,bb_class_locale.g_LLCODE_NONE);
				t_s2=bb_std_lang.replace(t_localeStr0,"$num",String.valueOf(m_ban));
			}
		}else if(p_Retiring()){
			c_TClub t_club=c_TClub.m_SelectById(m_clubid,false);
			// The season-long retirement text is shown when the contract outlasts the club's
			// remaining fixtures.
			if(t_club!=null && m_contract>t_club.p_CountFixturesRemaining()){
				t_s2=bb_class_locale.g_LText("statusInfo_RetiringSeason",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_s2=bb_class_locale.g_LText("statusInfo_Retiring",false,bb_class_locale.g_LLCODE_NONE);
			}
		}else if(p_IsRetired()){
			t_s2=bb_class_locale.g_LText("statusInfo_Retired",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			t_s2="";
			int t_daysUntil;
			t_daysUntil=p_GetDaysUntilBirthday();
			if(t_daysUntil<29){
				t_s2=bb_class_locale.g_LText("statusInfo_DaysUntilBirthday",false,bb_class_locale.g_LLCODE_NONE);
				t_s2=bb_std_lang.replace(t_s2,"$age",c_TextLTR.m_LTR2(p_GetAge()+1));
				t_s2=bb_std_lang.replace(t_s2,"$num",c_TextLTR.m_LTR2(t_daysUntil));
			}
			if(t_s2.compareTo(bb_empty.g_emptyString)==0 && p_IsRookie()){
				t_s2=bb_class_locale.g_LText("statusInfo_RookieAppsRemaining",false,bb_class_locale.g_LLCODE_NONE);
				t_s2=bb_std_lang.replace(t_s2,"$num",c_TextLTR.m_LTR2(10-m_careerapps));
			}
			if(m_clubid==bb_gamestate.g_player.m_clubid && t_s2.compareTo(bb_empty.g_emptyString)==0){
				t_s2=p_GetStringDislikePeople(false);
			}
			// Show only the highest concern when nothing else applies or it is significant
			if(t_s2.compareTo(bb_empty.g_emptyString)==0 || p_GetPercentageConcern_Highest()>=35.0f){
				t_s2=p_GetStringConcern_Highest_Description();
			}
		}
		return t_s2;
	}

	// ##########################################
	// ##########################################
	// ##### TRAITS
	public final String p_GetStringTrait(int t_trait, final boolean t_description, final boolean t_localiseLater){
		// Under 19 the description is empty and the name is "None", matching p_GetTrait's age
		// check.
		int t = p_GetAge();
		if (t_description == true){
			if (t < 19){
				return bb_empty.g_emptyString;
			};

			if (t_trait == 1){
				return bb_class_locale.g_LText("traitdesc_Recovery", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 2){
				return bb_class_locale.g_LText("traitdesc_Calmness", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 3){
				return bb_class_locale.g_LText("traitdesc_GameFace", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 4){
				return bb_class_locale.g_LText("traitdesc_GameChanger", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 5){
				return bb_class_locale.g_LText("traitdesc_Loyalty", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 6){
				return bb_class_locale.g_LText("traitdesc_Adaptable", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 7){
				return bb_class_locale.g_LText("traitdesc_Vision", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 8){
				return bb_class_locale.g_LText("traitdesc_SuperSub", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 9){
				return bb_class_locale.g_LText("traitdesc_SickNote", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 10){
				return bb_class_locale.g_LText("traitdesc_Fragile", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 11){
				return bb_class_locale.g_LText("traitdesc_RedMist", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 12){
				return bb_class_locale.g_LText("traitdesc_Chopper", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 13){
				return bb_class_locale.g_LText("traitdesc_BoxToBox", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 14){
				return bb_class_locale.g_LText("traitdesc_MidfieldGeneral", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 15){
				return bb_class_locale.g_LText("traitdesc_DeadBallSpecialist", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 16){
				return bb_class_locale.g_LText("traitdesc_Playmaker", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 17){
				return bb_class_locale.g_LText("traitdesc_FoxInTheBox", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 18){
				return bb_class_locale.g_LText("traitdesc_Diver", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 19){
				return bb_class_locale.g_LText("traitdesc_TargetMan", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 20){
				return bb_class_locale.g_LText("traitdesc_Commander", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 21){
				return bb_class_locale.g_LText("traitdesc_Unbreakable", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 22){
				return bb_class_locale.g_LText("traitdesc_BenchWarmer", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 23){
				return bb_class_locale.g_LText("traitdesc_Likeable", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 24){
				return bb_class_locale.g_LText("traitdesc_Lazy", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 25){
				return bb_class_locale.g_LText("traitdesc_Demanding", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			return bb_empty.g_emptyString;
		}else{
			if (t < 19){
				return bb_class_locale.g_LText("trait_None", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 1){
				return bb_class_locale.g_LText("trait_Recovery", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 2){
				return bb_class_locale.g_LText("trait_Calmness", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 3){
				return bb_class_locale.g_LText("trait_GameFace", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 4){
				return bb_class_locale.g_LText("trait_GameChanger", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 5){
				return bb_class_locale.g_LText("trait_Loyalty", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 6){
				return bb_class_locale.g_LText("trait_Adaptable", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 7){
				return bb_class_locale.g_LText("trait_Vision", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 8){
				return bb_class_locale.g_LText("trait_SuperSub", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 9){
				return bb_class_locale.g_LText("trait_SickNote", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 10){
				return bb_class_locale.g_LText("trait_Fragile", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 11){
				return bb_class_locale.g_LText("trait_RedMist", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 12){
				return bb_class_locale.g_LText("trait_Chopper", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 13){
				return bb_class_locale.g_LText("trait_BoxToBox", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 14){
				return bb_class_locale.g_LText("trait_MidfieldGeneral", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 15){
				return bb_class_locale.g_LText("trait_DeadBallSpecialist", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 16){
				return bb_class_locale.g_LText("trait_Playmaker", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 17){
				return bb_class_locale.g_LText("trait_FoxInTheBox", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 18){
				return bb_class_locale.g_LText("trait_Diver", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 19){
				return bb_class_locale.g_LText("trait_TargetMan", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 20){
				return bb_class_locale.g_LText("trait_Commander", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 21){
				return bb_class_locale.g_LText("trait_Unbreakable", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 22){
				return bb_class_locale.g_LText("trait_BenchWarmer", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 23){
				return bb_class_locale.g_LText("trait_Likeable", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			if (t_trait == 24){
				return bb_class_locale.g_LText("trait_Lazy", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};
			if (t_trait == 25){
				return bb_class_locale.g_LText("trait_Demanding", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
			};

			return bb_class_locale.g_LText("trait_None", t_localiseLater, bb_class_locale.g_LLCODE_NONE);
		}
	}

	public final String p_GetStringTrait2(final boolean t_description, final boolean t_localiseLater){
		// Uses the age-checked trait, so younger players show no trait.
		return this.p_GetStringTrait(this.p_GetTrait(true), t_description, t_localiseLater);
	}

	public final int p_GetTrait(final boolean t_checkAge){
		// With t_checkAge, players under 19 report no trait whatever m_trait holds.
		if (t_checkAge == true && this.p_GetAge() < 19){
			return 0;
		}else{
			return m_trait;
		}
	}

	// -1 = negative trait, 0 = no trait, 1 = positive trait
	public final int p_GetTraitType(final boolean t_checkAge){
		final int t_VTrait = this.p_GetTrait(t_checkAge);
		if (t_VTrait == 12 || t_VTrait == 10 || t_VTrait == 11 ||  t_VTrait == 9 ||  t_VTrait == 24 ||  t_VTrait == 25){
			return -1;
		}else{
			if (t_VTrait == 0){
				return 0;
			}else{
				return 1;
			}
		}
	}

	// ##########################################
	// ##########################################
	// ##### TRANSFERBID STUFFS
	public final String p_GetTransferOfferMessage(){

		if (m_transferbid == null){
			return "";
		}
		String t_message = "";
		c_TClub t_club = c_TClub.m_SelectById(m_transferbid.m_clubid, false);
		if (t_club != null){
			t_message = bb_class_message.g_ParseNews("MSGINSTANT_CHAIRMAN_TRANSFEROFFER", bb_gamestate.g_player.m_myclub,  t_club,  0, m_transferbid.p_GetOffer(), this);
			if (this.p_Transfer_BoardWantToSell()){
				t_message = t_message + " " + bb_std_lang.replace(bb_class_locale.g_LText("MSGINSTANT_CHAIRMAN_TRANSFEROFFER_BOARDSELL", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.m_tla));
			}
			if (this.p_Transfer_IsFanFavourite()){
				t_message = t_message + " " + bb_std_lang.replace(bb_class_locale.g_LText("MSGINSTANT_CHAIRMAN_TRANSFEROFFER_FANFAVE", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.m_tla));
			}
			if (this.p_Transfer_PlayerWantsToMove()){
				t_message = t_message + " " + bb_std_lang.replace(bb_class_locale.g_LText("MSGINSTANT_CHAIRMAN_TRANSFEROFFER_PLAYERKEEN", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.m_tla));
			}
			if (this.p_Transfer_PlayerIsPopular()){
				t_message = t_message + " " + bb_std_lang.replace(bb_class_locale.g_LText("MSGINSTANT_CHAIRMAN_TRANSFEROFFER_PLAYERPOPULAR", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.m_tla));
			}else{
				if (this.p_Transfer_PlayerIsUnpopular()){
					t_message = t_message + " " + bb_std_lang.replace(bb_class_locale.g_LText("MSGINSTANT_CHAIRMAN_TRANSFEROFFER_PLAYERUNPOPULAR", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.m_tla));
				}
			}
			return t_message;
		}else{
			return t_message;
		}
	}

	/**
	 * Example: intelligence 40, ego 70 and flamboyance 60 give (60 + 70 + 120) / 4 = 62.5. The
	 * complaint checks compare random draws against it.
	 */
	public final float p_GetTroubleMakerPercentage(){
		return  (
			(100 - m_intelligence) +
			m_ego + (m_flamboyance * 2.0F)
			)  / 4.0F ;
	}

	// ##########################################
	// ##########################################
	// ##### VALUING
	@Override
	public final int p_GetValue(){
		// Starts from intrinsic value; players outside the human squad skip straight to the trait
		// multipliers.
		float t_val = p_GetIntrinsicValue();

		if (this.p_IsInHumanSquad() == false){
			t_val = (t_val * 1.0F);
		}else{
			int t_age = this.p_GetAge();
			if (m_prospect == 0){
				// Contracts under 20 scale value down linearly. Example: 10 left halves it.
				if (m_contract < 20){
					t_val = (t_val / 20.0F) * m_contract;
				}

				// Young value is earned by appearances: under 17 (or shortage players) value/50
				// per career app up to 50, 17 per 40, 18 per 30, 19 per 20, 20 per 10. From 21, a
				// player signed this year counts this season's apps, at least 1 and up to 10.
				if (t_age < 17 || m_shortagePlayer == true){
					t_val = t_val / 50.0F * bb_various.g_ValidateMinMax(m_careerapps, 0, 50);
				}else{
					if (t_age < 18){
						t_val = t_val / 40.0F * bb_various.g_ValidateMinMax(m_careerapps, 0, 40);
					}else{
						if (t_age < 19){
							t_val = t_val / 30.0F * bb_various.g_ValidateMinMax(m_careerapps, 0, 30);
						}else{
							if (t_age < 20){
								t_val = t_val / 20.0F * bb_various.g_ValidateMinMax(m_careerapps, 0, 20);
							}else{
								if (t_age < 21){
									t_val = t_val / 10.0F * bb_various.g_ValidateMinMax(m_careerapps, 0, 10);
								}else{
									if (this.p_GetYearSigned() == bb_gamestate.g_player.m_date.p_GetYear()){
										t_val = t_val / 10.0F * bb_various.g_ValidateMinMax(m_apps, 1, 10);
									}
								}
							}
						}
					}
				}

				// Each assist adds 20 and each goal 50; each yellow takes off 20 and each red 50.
				t_val = (t_val + (m_assists * 20) + (m_goals * 50)) - (m_yellows * 20) - (m_reds * 50);
				// discount by up to 28% for a recent sale attempt
				float t_weeks = bb_various.g_ValidateMinMaxFloat(28.0F - (bb_gamestate.g_player.m_date.m_sdate - m_saleattempt), 0.0F, 28.0F);
				t_val = t_val - ((t_val / 100.0F) * t_weeks);
				// Injuries cut value by 10%, 25% or 40% over 0, 5 and 10 matches; bans by 10% or
				// 25% over 0 and 5.
				if (m_injured > 10){
					t_val = t_val * 0.6F;
				}else{
					if (m_injured > 5){
						t_val = t_val * 0.75F;
					}else{
						if (m_injured > 0){
							t_val = t_val * 0.9F;
						}
					}
				}

				if (m_ban > 5){
					t_val = t_val * 0.75F;
				}else{
					if (m_ban > 0){
						t_val = t_val * 0.9F;
					}
				}
			}else{
				// Scouted prospects sell at 90%; youth and free agents keep their intrinsic value.
				if (m_prospect == 2){
					t_val = (t_val * 0.9F);
				}
			}
		}

		// Trait multipliers: Loyalty 5 gives ×1.25, Midfield General 14 ×1.2, the negative traits
		// 9..12 ×0.9, traits 1..8, 13, 15..17, 19 and 20 ×1.1; 18, 21..25 and none leave it
		// unchanged.
		if (this.p_GetTrait(true) == 1 || this.p_GetTrait(true) == 2 || this.p_GetTrait(true) == 3 || this.p_GetTrait(true) == 4){
			t_val = t_val * 1.1F;
		}else{
			if (this.p_GetTrait(true) == 5){
				t_val = t_val * 1.25F;
			}else{
				if (this.p_GetTrait(true) == 6 || this.p_GetTrait(true) == 7 || this.p_GetTrait(true) == 8){
					t_val = t_val * 1.1F;
				}else{
					if (this.p_GetTrait(true) == 9 || this.p_GetTrait(true) == 10 || this.p_GetTrait(true) == 11 || this.p_GetTrait(true) == 12){
						t_val = t_val * 0.9F;
					}else{
						if (this.p_GetTrait(true) == 13){
							t_val = t_val * 1.1F;
						}else{
							if (this.p_GetTrait(true) == 14){
								t_val = t_val * 1.2F;
							}else{
								if (this.p_GetTrait(true) == 15 || this.p_GetTrait(true) == 16 || this.p_GetTrait(true) == 17){
									t_val = t_val * 1.1F;
								}else{
									if (this.p_GetTrait(true) == 18){
										// value unchanged for this trait
									}else{
										if (this.p_GetTrait(true) == 19 || this.p_GetTrait(true) == 20){
											t_val = t_val * 1.1F;
										}
									}
								}
							}
						}
					}
				}
			}
		}


		// Under 100 is worth 0, which p_Sell treats as release-only; higher values round down by
		// size as in p_GetContractDemands.
		if (t_val < 100.0F){
			return 0;
		}else{
			if (t_val > 100000.0F){
				return ((int) t_val / 10000) * 10000;
			}else{
				if (t_val > 50000.0F){
					return ((int) t_val / 1000) * 1000;
				}else{
					if (t_val > 10000.0F){
						return ((int) t_val / 500) * 500;
					}else{
						if (t_val > 1000.0F){
							return ((int) t_val / 100) * 100;
						}else{
							return ((int) t_val / 10) * 10;
						}
					}
				}
			}
		}
	}

	/**
	 * Appends one save record. The order of appends is the record layout, so any reader must
	 * consume fields in this same sequence.
	 */
	public final int p_GetWriteData(c_StringBuilder t_buf) {
		int i;

		// each field is followed by '/', and the record ends with '?'
		t_buf.p_Append(m_id);
		t_buf.p_AppendChar('/');
		t_buf.p_Append2(m_fname);
		t_buf.p_AppendChar('/');
		t_buf.p_Append2(m_lname);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_faceseed);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_startage);
		t_buf.p_AppendChar('/');
		t_buf.p_Append7(m_missedtraining);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_contract);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_contractattemptdate);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_contractattemptcount);
		t_buf.p_AppendChar('/');
		t_buf.p_Append7(m_energy);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_side);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_position);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_selno);
		t_buf.p_AppendChar('/');
		for (i = 0; i < bb_std_lang.length(m_skill); i++) {
			t_buf.p_Append7(m_skill[i]);
			t_buf.p_AppendChar('/');
		}
		// Written without the age check so that a hidden trait survives saving.
		t_buf.p_Append(p_GetTrait(false));
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_injured);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_apps);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_subs);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_goals);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_assists);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_yellows);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_reds);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_motm);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_careerapps);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_careersubs);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_careergoals);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_careerassists);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_careeryellows);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_careerreds);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_careermotm);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_ban);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_prospect);
		t_buf.p_AppendChar('/');
		t_buf.p_Append7(m_missedmatches);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_lastcomplaint_selection);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_lastcomplaint_training);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_lastcomplaint_date);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_meetingeffect_contract);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_meetingeffect_form);
		t_buf.p_AppendChar('/');
		t_buf.p_Append7(m_affect_happiness);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_saleattempt);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_injurycarddate);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_appealcarddate);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_ego);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_flamboyance);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_intelligence);
		t_buf.p_AppendChar('/');
		// Writes 100 entries from each history array, which must therefore hold at least 100.
		for (i = 0; i < 100; i++) {
			t_buf.p_Append(m_history_SkillRating[i]);
			t_buf.p_AppendChar('/');
			t_buf.p_Append(m_history_Fitness[i]);
			t_buf.p_AppendChar('/');
			t_buf.p_Append(m_history_Happiness[i]);
			t_buf.p_AppendChar('/');
			t_buf.p_Append(m_history_Value[i]);
			t_buf.p_AppendChar('/');
		}
		for (i = 0; i <= 4; i++) {
			t_buf.p_Append7(m_form[i]);
			t_buf.p_AppendChar('/');
		}
		t_buf.p_Append7(m_avgRating);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_avgRatingCount);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_height);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_weight);
		t_buf.p_AppendChar('/');
		t_buf.p_Append((m_unlockedDetails ? 1 : 0));
		t_buf.p_AppendChar('/');
		t_buf.p_Append7(m_careerAvgRating);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_careerAvgRatingCount);
		t_buf.p_AppendChar('/');

		for (i = 0; i < bb_std_lang.length(m_potential); i++) {
			t_buf.p_Append7(m_potential[i]);
			t_buf.p_AppendChar('/');
		}
		t_buf.p_Append(m_stat_injuries);
		t_buf.p_AppendChar('/');

		// the transfer bid field is left empty when there is no bid
		if (m_transferbid != null)
		{
			// The bid's own record sits inside this one.
			t_buf.p_Append2(m_transferbid.p_GetWriteData2());
		}
		t_buf.p_AppendChar('/');

		t_buf.p_Append(m_contractsigneddate);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_datesigned);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_goalsConceded);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_cleanSheets);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_careerGoalsConceded);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_careerCleanSheets);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_storedage);
		t_buf.p_AppendChar('/');
		t_buf.p_Append((m_shortagePlayer ? 1 : 0));
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_nationality);
		t_buf.p_AppendChar('/');
		t_buf.p_Append(m_matchesSinceLastRewardedAd);
		t_buf.p_AppendChar('/'); // always put '/' then ?

		t_buf.p_AppendChar('?');

		return 0;
	}

	/**
	 * Example: day 364 is year 1 and day 365 year 2.
	 */
	public final int p_GetYearSigned() {
		if (m_datesigned == 0) {
			return 0;
		}
		return 1 + ((m_datesigned - 1) / 364); // 364 days to a year
	}

	/**
	 * Rolls whether a news incident happens and stores its kind for p_CreateNewsIncident. Nothing
	 * happens unless MyRand(20) gives 1 and more than 28 days have passed since the last dated
	 * complaint.
	 */
	public final boolean p_HasNewsIncident() {
		if (bb_various.g_MyRand(20) != 1) {
			return false;
		}
		// No incident until more than 28 days have passed since m_lastcomplaint_date.
		if (bb_gamestate.g_player.m_date.m_sdate <= (m_lastcomplaint_date + 28)) {
			return false;
		}

		m_next_news_incident = 0;
		int happy = (int) p_GetHappiness();
		// Injured or very happy (over 90) players have none, and the stored kind was just cleared.
		if (m_injured > 0 || (happy > 90)) {
			return false;
		}

		// Adults with a personality issue get a scandal graded by happiness: under 20 gives 1,
		// under 40 gives 2, under 60 gives 3. Others under 60 get 4 or 5 at random. Happiness of
		// 60 or more gives none.
		if (p_GetAge() >= 18 && p_GetIssueType() != 0) {
			if (happy < 20) {
				m_next_news_incident = 1;
			}
			else {
				if (happy < 40) {
					m_next_news_incident = 2;
				}
				else {
					if (happy < 60) {
						m_next_news_incident = 3;
					}
				}
			}
		}
		else {
			if (happy < 60) {
				m_next_news_incident = bb_various.g_RandBool() ? 4 : 5;
			}
		}

		bb_std_lang.print("HasNewsIncident:" + String.valueOf(m_next_news_incident));
		if (m_next_news_incident > 0) {
			// Stamping the date holds off both new incidents and the dated complaints for 28 days.
			m_lastcomplaint_date = bb_gamestate.g_player.m_date.m_sdate;
		}

		return (m_next_news_incident > 0);
	}

	public final boolean p_IsAGoalKeeper()
	{
		return ((m_position==0));
	}

	/**
	 * Club ids 10000..99999 mark fan players.
	 */
	public final boolean p_IsFan() {
		return (m_clubid>=10000 && m_clubid<=99999);
	}

	public final boolean p_IsInHumanSquad()
	{
		// Compares references, so an equal copy of this player does not count as being in the
		// squad.
		int len = bb_gamestate.g_player.m_list_squad.p_Size();
		for (int i = 0; i < len; i++) {
			if (bb_gamestate.g_player.m_list_squad.p_Get6(i) == this) {
				return true;
			}
		}
		return false;
	}

	public final boolean p_IsRaw()
	{
		// Under 17 with fewer than 5 career appearances.
		if ((p_GetAge()<17 && m_careerapps<5)) return true;
		return false;
	}

	public final boolean p_IsRookie()
	{
		// Under 20 with fewer than 10 career appearances.
		if ((p_GetAge()<20 && m_careerapps<10)) return true;
		return false;

	}

	// whether the player would agree to join the human club; optionally has the scout say why not
	public final boolean p_IsWillingToTransfer(boolean p_showmessage, boolean checkwindow)
	{
		// Free agents always agree, and scouted prospects agree once the window check passes.
		if (m_prospect == 3) {
			return true;
		}

		c_TClub club = c_TClub.m_SelectById(m_clubid, false);
		int happy = (int) p_GetHappiness();

		if (checkwindow && !bb_gamestate.g_player.p_TransferWindowIsOpen(false)) {

			if (p_showmessage) {
				String strarray[] = {"$oppclubname", c_TextLTR.m_LTR(club.m_tla), "$clubhyperlinkid", Integer.toString(club.m_id)};
				c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetScout(), c_Messages.m_GetFormattedMessageString("MSGINSTANT_SCOUT_BUYFAIL_WINDOWCLOSED", strarray), this, bb_empty.g_emptyString, 1, null, 0);
			}
			return false; // transfer window is closed
		}

		if ((m_prospect == 2)) {

			return true;
		}

		if ((club.m_leagueid == bb_gamestate.g_player.m_myclub.m_leagueid))
		{
			// A player in the human club's league who is within 3 of his club's general rating
			// refuses to join a rival.
			if ((p_GetStarRating2(false, false, false, -1, -1) > (club.p_GetGeneralPlayerRatingForClub() - 3.0f)))
			{

				if (p_showmessage) {
					String strarray[]=new String[]{"$oppclubname",c_TextLTR.m_LTR(club.m_tla),"$clubhyperlinkid",Integer.toString(club.m_id)};
					c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetScout(), c_Messages.m_GetFormattedMessageString("MSGINSTANT_SCOUT_BUYFAIL_RIVALTEAM", strarray), this, bb_empty.g_emptyString, 1, null, 0);
				}
				return false;
			}
		}

		// Selected, happy (over 50) players at a club whose squad rating beats the human club's by
		// more than 10 refuse.
		if (club.p_GetSquadRating2(false,false,false,false,true)> bb_gamestate.g_player.m_myclub.p_GetSquadRating2(false,false,false,false,true)+10 && (m_selno<11) &&
			happy > 50)
		{
			if (p_showmessage)
			{
				String strarray[]=new String[]{"$clubname",c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.m_tla),"$clubhyperlinkid",Integer.toString(bb_gamestate.g_player.m_myclub.m_id)};
				c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetScout(), c_Messages.m_GetFormattedMessageString("MSGINSTANT_SCOUT_BUYFAIL_CLUBRATING", strarray), this, bb_empty.g_emptyString, 1, null, 0);
			}
			return false;
		}

		// Stars refuse a weaker club: the limit is the human club's rating plus 15 minus a tenth
		// of happiness. Example: club 60 and happiness 50 give 70.
		if ((p_GetStarRating2(false, false, false, -1, -1) > (bb_gamestate.g_player.m_myclub.p_GetGeneralPlayerRatingForClub() + 15 - (happy * 0.1f))))
		{

			if (p_showmessage) {
				String strarray[]=new String[]{"$clubname",c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.m_tla),"$clubhyperlinkid",Integer.toString(bb_gamestate.g_player.m_myclub.m_id)};
				c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetScout(), c_Messages.m_GetFormattedMessageString("MSGINSTANT_SCOUT_BUYFAIL_PLAYERRATING", strarray), this, bb_empty.g_emptyString, 1, null, 0);
			}
			return false;
		}

		return true;
	}

	/**
	 * For a selected human-club player in formation position 2 who is not a Midfield General,
	 * returns a selected Midfield General (trait 14) also in position 2, or null; p_GetSkill adds
	 * 1 to skill 0 when one is found.
	 */
	public final c_Person_Player p_MidfieldGeneralInTeam() {
		if (m_selno > 10) {
			return null; // not selected
		}
		if (m_clubid != bb_gamestate.g_player.m_clubid) {
			return null; // wrong club
		}

		if (p_GetTrait(true) == 14) {
			return null;
		}

		c_TFormation form = c_TScreen_FormationMenu.m_GetFormation();

		if (form == null) {
			return null;
		}

		if (form.p_GetPosFromSelectionNo(m_selno, true) != 2) {
			return null;
		}

		c_IDepEnumerator6 myplayers;

		myplayers = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();

		while (myplayers.p_HasNext()) {
			c_Person_Player p;

			p = myplayers.p_NextObject();

			if (p.p_GetTrait(true) == 14)
			{
				if (p.m_selno < 11) // p is actually selected
				{
					if (form.p_GetPosFromSelectionNo(p.m_selno, true) == 2)
					{
						return p;
					}
				}
			}
		}

		// nothing found
		return null;
	}

	/**
	 * After a bid falls through: if the board wanted to sell, relationship 2 drops by 7.5% of its
	 * value with a message, and a player keen to move loses 100 happiness.
	 */
	public final int p_NotTransferred_UpdateRelationship() {
		if (p_Transfer_BoardWantToSell()) {
			bb_gamestate.g_player.p_UpdateRelationship(2, -bb_gamestate.g_player.p_GetRelationship(2) * 0.075f, "BoardWantedToSellPlayer", true);
			c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetCharacterByType(1), c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_BOARD_BOARDWANTEDTOSELL", new String[]{"$playername", p_GetName3(true, false)}), this, 3, 1);
		}

		if (p_Transfer_PlayerWantsToMove()) {
			p_AffectHappiness(-100.0f);
		}

		return 0;
	}

	// whether the player's position suits the given position
	public final boolean p_PositionOk(int tpos)
	{
		// An exact match always fits. Target 4 takes defenders or midfielders and 5 takes
		// midfielders or forwards; 0..3 need the exact position.
		if (m_position==tpos) return true;

		if (tpos==0||tpos==1) return false;
		if (tpos==4) return (m_position==1 || m_position==2);
		if (tpos==2) return false;
		if (tpos==5) return (m_position==2 || m_position==3);
		return false;
	}

	public final int p_ResetComplaints() {
		// Clears both missed counters and sets the complaint fields to a random day within the
		// next 28.
		m_missedtraining = 0f;
		m_missedmatches = 0f;
		// next complaints come at a random day within the next 28
		m_lastcomplaint_selection = bb_gamestate.g_player.m_date.m_sdate + bb_various.g_MyRand(28);
		m_lastcomplaint_training = bb_gamestate.g_player.m_date.m_sdate + bb_various.g_MyRand(28);
		m_lastcomplaint_date = bb_gamestate.g_player.m_date.m_sdate + bb_various.g_MyRand(28);

		return 0;
	}

	public final boolean p_SideOk(int tside){
		// Each two-sided code fits both its sides, while targets 3, 4 and 5 need the same code.
		if (m_side==6 || m_position==0) return true; // any side
		if (tside==0) return (m_side==0||m_side==4||m_side==3);
		if (tside==1) return (m_side==1||m_side==4||m_side==5);
		if (tside==2) return (m_side==2||m_side==3||m_side==5);
		if (tside==4) return (m_side==4);
		if (tside==5) return (m_side==5);
		if (tside==3) return (m_side==3);
		return false;
	}

	// returns 1 if the player may be put up for sale, else has the assistant say why not and returns 0
	public final int p_Sell() {
		// The squad must stay above 21 and keep at least three keepers.
		if (bb_gamestate.g_player.p_GetSquadSize() <= 21) {
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_SELLPLAYER_SQUADSIZE", new String[]{"$num", c_TextLTR.m_LTR2(21)}), null, bb_empty.g_emptyString, 1, null, 0);
			return 0;
		}

		// keep at least 3 keepers
		if (m_position==0 && bb_gamestate.g_player.p_CountPlayersByPosition(0,false,false,-1) < 3) {
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_SELLPLAYER_KEEPERBACKUP", null, bb_empty.g_emptyString, 1, null, 0);
			return 0;
		}

		// Worthless players or players with no contract left can only be released; the message
		// carries the release callback.
		if (p_GetValue() == 0 || m_contract < 1) {
			c_CallFunc_ProfileReleasePlayer releasecall = new c_CallFunc_ProfileReleasePlayer().m_CallFunc_ProfileReleasePlayer_new(this);
			final String messagename;

			if (this.p_IsRookie() && this.m_careerapps==0) {
				messagename = "MSGINSTANT_ASSISTANT_RELEASEPLAYERNOVALUE_NOMATCHES";
			} else {
				messagename = "MSGINSTANT_ASSISTANT_RELEASEPLAYERNOVALUE";
			}
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, messagename, this, bb_empty.g_emptyString, 0, releasecall, 512);
			return 0;
		}

		// Only one sale attempt per day unless a bid is pending.
		if (m_saleattempt==bb_gamestate.g_player.m_date.m_sdate && m_transferbid == null) {
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_SELLPLAYER_TOOSOON", null, bb_empty.g_emptyString, 1, null, 0);
			return 0;
		}

		// don't sell a player who is about to retire
		if (p_Retiring()) {
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_SELLPLAYER_RETIRING", null, bb_empty.g_emptyString, 1, null, 0);
			return 0;
		}

		return 1;
	}

	@Override
	public final int p_StarRating() {
		return p_GetStarRating2(false, false, false, -1, -1);
	}

	/**
	 * Consumes the card and saves, clears missed training, spends the card's energy and cheers the
	 * player by 10, then applies the card's boost. The popup shows the boost limited to the room
	 * left below potential.
	 */
	public final int p_StartTraining(c_CoachingCard t_cc)
	{
		bb_various.g_Applog((("StartTraining:"+bb_various.g_GetStringSkill(t_cc.m_attributetype,false,false))+" Energy:")+String.valueOf(t_cc.m_energycost));
		bb_gamestate.g_player.m_list_coachingcards.p_Remove13(t_cc);
		bb_gamestate.g_player.p_QueueQuickSave(true);
		int t_am=0;
		if(t_cc.m_attributetype!=10){
			t_am=(int)((m_skill[t_cc.m_attributetype]+1.0f)/2.0f);
			bb_various.g_ValidateMinMax(t_am,1,10);
		}
		this.m_missedtraining=0.0f;
		this.p_UpdateEnergy(-t_cc.m_energycost);
		this.p_AffectHappiness(10.0f);
		int t_amt=t_cc.p_GetSkillBoostForPlayer2(this);
		int t_poten=0;
		if(t_cc.m_attributetype!=10){
			t_poten=bb_math2.g_Min(t_amt,this.p_GetPotentialBySkill(t_cc.m_attributetype)-(int)this.m_skill[t_cc.m_attributetype]);
		}
		// Pace and strength cards (3, 4) count as fitness cards for board target 12. Skill 0, and
		// skills 1 and 2 through the shared tail, count as skill cards for target 11. Side cards
		// (10) move the player to the new side when the boost is not negative.
		int t_2=t_cc.m_attributetype;
		if(t_2==1){
			this.p_UpdateSkill2(t_amt,1,true);
			c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(1,false,m_position==0),c_TPlayer.m_opLanguage)+" +"+String.valueOf(t_poten),2000,2,null,1.0f,"FFFFFF");
		}else{
			if(t_2==2){
				this.p_UpdateSkill2(t_amt,2,true);
				c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(2,false,m_position==0),c_TPlayer.m_opLanguage)+" +"+String.valueOf(t_poten),2000,2,null,1.0f,"FFFFFF");
			}else{
				if(t_2==3){
					this.p_UpdateSkill2(t_amt,3,true);
					c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(3,false,m_position==0),c_TPlayer.m_opLanguage)+" +"+String.valueOf(t_poten),2000,2,null,1.0f,"FFFFFF");
					bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
					c_BoardTarget.m_IncrementCompleted(12,0,0,false);
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseFitnessCard",1.0f,false);
					bb_gamestate.g_player.p_QueueQuickSave(true);
					return 0;
				}else{
					if(t_2==4){
						this.p_UpdateSkill2(t_amt,4,true);
						c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(4,false,m_position==0),c_TPlayer.m_opLanguage)+" +"+String.valueOf(t_poten),2000,2,null,1.0f,"FFFFFF");
						bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
						c_BoardTarget.m_IncrementCompleted(12,0,0,false);
						c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseFitnessCard",1.0f,false);
						bb_gamestate.g_player.p_QueueQuickSave(true);
						return 0;
					}else{
						if(t_2==0){
							this.p_UpdateSkill2(t_amt,0,true);
							c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(0,false,m_position==0),c_TPlayer.m_opLanguage)+" +"+String.valueOf(t_poten),2000,2,null,1.0f,"FFFFFF");
							bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
							c_BoardTarget.m_IncrementCompleted(11,0,0,false);
							c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseSkillCard",1.0f,false);
							bb_gamestate.g_player.p_QueueQuickSave(true);
							return 0;
						}else{
							if(t_2==10){
								int t_xside=t_cc.p_GetAdditionalSideBoost(this.m_side);
								if(t_xside>=0){
									this.m_side=t_xside;
								}
								c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(10,false,m_position==0),c_TPlayer.m_opLanguage),2000,2,null,1.0f,"FFFFFF");
								bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
								bb_gamestate.g_player.p_QueueQuickSave(true);
								return 0;
							}else{
								return 0;
							}
						}
					}
				}
			}
		}
		bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
		c_BoardTarget.m_IncrementCompleted(11,0,0,false);
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseSkillCard",1.0f,false);
		bb_gamestate.g_player.p_QueueQuickSave(true);
		return 0;
	}

	@Override
	public final c_Card p_ToCard()
	{
		// Wraps this player in a c_PlayerCard for display.
		return new c_PlayerCard().m_PlayerCard_new(this);
	}

	public final boolean p_Transfer_BoardWantToSell()
	{
		// Needs m_transferbid set. True when the player outrates the club, the offer beats his
		// value and more than 21 players are available.
		if(p_GetStarRating2(false,false,false,-1,-1)>bb_gamestate.g_player.m_myclub.p_GetGeneralPlayerRatingForClub() && this.m_transferbid.p_GetOffer()>p_GetValue() && bb_gamestate.g_player.p_CountAvailablePlayers()>21){
			return true;
		}
		return false;
	}

	public final boolean p_Transfer_IsFanFavourite()
	{
		// Example: average rating 7.5 with flamboyance 80 gives 75 + 80 = 155, a fan favourite.
		return p_GetAvgRating()*10.0f+(float)this.m_flamboyance>150.0f;
	}

	public final boolean p_Transfer_PlayerIsPopular()
	{
		// Popular when the list from p_GetListLikedBy(4) holds more than three people.
		if(this.p_GetListLikedBy(4).p_Size()>3){
			return true;
		}
		return false;
	}

	public final boolean p_Transfer_PlayerIsUnpopular()
	{
		// Unpopular when p_GetListLikedBy(3) returns an empty list.
		if(this.p_GetListLikedBy(3).p_IsEmpty()){
			return true;
		}
		return false;
	}

	public final boolean p_Transfer_PlayerWantsToMove()
	{
		// False without a resolvable bid club or leagues. True when the bidder's league level is
		// more than one below the human club's, one below while the bidder sits in the top half
		// and rates at least as high, rates 15 or more higher, or rates at least as high and
		// stands more than three places above.
		if(this.m_transferbid==null){
			return false;
		}
		c_TClub t_bidclub=c_TClub.m_SelectById(this.m_transferbid.m_clubid,false);
		if(t_bidclub==null){
			return false;
		}
		c_TCompetition t_myleague=t_bidclub.p_GetActualLeague(false);
		c_TCompetition t_plleague=bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);
		if(t_myleague==null || t_plleague==null){
			return false;
		}
		if(t_myleague.level<t_plleague.level-1){
			return true;
		}
		if(t_myleague.level==t_plleague.level-1 && (float)t_myleague.p_GetTeamPosition(t_bidclub.m_id)<(float)t_myleague.p_CountTeamsInDivision()*0.5f && t_bidclub.p_GetGeneralPlayerRatingForClub()>=bb_gamestate.g_player.m_myclub.p_GetGeneralPlayerRatingForClub()){
			return true;
		}
		if(t_bidclub.p_GetGeneralPlayerRatingForClub()>=bb_gamestate.g_player.m_myclub.p_GetGeneralPlayerRatingForClub()+15.0f){
			return true;
		}
		if(t_bidclub.p_GetGeneralPlayerRatingForClub()>=bb_gamestate.g_player.m_myclub.p_GetGeneralPlayerRatingForClub() && t_myleague.p_GetTeamPosition(t_bidclub.m_id)<t_plleague.p_GetTeamPosition(bb_gamestate.g_player.m_myclub.m_id)-3){
			return true;
		}
		return false;
	}

	public final int p_Transfer_RejectedBid()
	{
		// Applies the fallout from keeping the player, drops the bid and saves.
		this.p_NotTransferred_UpdateRelationship();
		this.m_transferbid=null;
		bb_gamestate.g_player.p_QueueQuickSave(true);
		return 0;
	}

	public final int p_Transfer_WithdrawOffer()
	{
		// Has the bidding club's chairman announce the withdrawal, applies the same fallout as a
		// rejection and drops the bid.
		if(this.m_transferbid==null){
			return 0;
		}
		c_TClub t_bidclub=c_TClub.m_SelectById(this.m_transferbid.m_clubid,false);
		if(t_bidclub!=null){
			c_Messages.m_InstantMessage(c_Person_Character.m_CreateChairmanForClub(this.m_transferbid.m_clubid,0),c_Messages.m_GetFormattedMessageString("MSGINSTANT_CHAIRMAN_TRANSFEROFFER_WITHDRAWN",new String[]{"$offerclubname",c_TextLTR.m_LTR(t_bidclub.m_tla),"$playername",this.p_GetName3(true,false)}),null,bb_empty.g_emptyString,1,null,0);
		}
		this.p_NotTransferred_UpdateRelationship();
		this.m_transferbid=null;
		return 0;
	}

	public final boolean p_TryCard_Appeal(c_ManagerCard t_mc,String t_cardSlotId)
	{
		// Codes 6 and 7 come from the assistant, 10 and 11 from the player; anything else applies
		// the card.
		int t_res=this.p_GetCardFailure_Appeal(t_mc);
		if(t_res==6){
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_APPEALCARD_NOBAN",null,bb_empty.g_emptyString,1,null,0);
			return false;
		}else{
			if(t_res==7){
				c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_APPEALCARDTOOSOON",null,bb_empty.g_emptyString,1,null,0);
				return false;
			}
		}
		int t_1=t_res;
		if(t_1==10){
			c_Messages.m_InstantMessage(this,"MSGINSTANT_PERSON_CARDFAIL_RETIRED",null,bb_empty.g_emptyString,1,null,0);
			return false;
		}else{
			if(t_1==11){
				c_Messages.m_InstantMessage(this,"MSGINSTANT_OTHERPLAYER_CARDFAIL_NOTINSQUAD",null,bb_empty.g_emptyString,1,null,0);
				return false;
			}
		}
		this.p_DoCard_Appeal(t_mc,t_cardSlotId);
		return true;
	}

	public final boolean p_TryCard_Physio(c_ManagerCard t_mc,String t_cardSlotId)
	{
		// Codes 4 and 5 come from the physio, 10 and 11 from the player.
		int t_res=this.p_GetCardFailure_Physio(t_mc);
		if(t_res==4){
			c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetPhysio(),"MSGINSTANT_PHYSIO_HEALINGCARD_UNINJURED",null,bb_empty.g_emptyString,1,null,0);
			return false;
		}else{
			if(t_res==5){
				c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetPhysio(),"MSGINSTANT_PHYSIO_HEALINGCARD_TOOSOON",null,bb_empty.g_emptyString,1,null,0);
				return false;
			}
		}
		int t_1=t_res;
		if(t_1==10){
			c_Messages.m_InstantMessage(this,"MSGINSTANT_PERSON_CARDFAIL_RETIRED",null,bb_empty.g_emptyString,1,null,0);
			return false;
		}else{
			if(t_1==11){
				c_Messages.m_InstantMessage(this,"MSGINSTANT_OTHERPLAYER_CARDFAIL_NOTINSQUAD",null,bb_empty.g_emptyString,1,null,0);
				return false;
			}
		}
		this.p_DoCard_Physio(t_mc,t_cardSlotId);
		return true;
	}

	public final int p_TweetPlayerSoldShock(c_Person_Player t_p)
	{
		// Upset tweet about a sold teammate, with random values for both numeric arguments.
		c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_PLAYERSOLDSHOCK",null,t_p,null,0),bb_various.g_MyRand(3),-bb_various.g_MyRand(5),null,true);
		return 0;
	}

	public final int p_TweetStaffSackedShock(c_Person_Staff t_s)
	{
		// Staff type picks the tweet: 0 skills coach, 1 fitness coach, 2 youth coach, 3 scout, 4
		// physio, any other the generic coach.
		String t_id="TWEET_PLAYER_SACKEDCOACH";
		int t_1=t_s.m_stafftype;
		if(t_1==0){
			t_id="TWEET_PLAYER_SACKEDSKILLSCOACH";
		}else{
			if(t_1==1){
				t_id="TWEET_PLAYER_SACKEDFITNESSCOACH";
			}else{
				if(t_1==2){
					t_id="TWEET_PLAYER_SACKEDYOUTHCOACH";
				}else{
					if(t_1==4){
						t_id="TWEET_PLAYER_SACKEDPHYSIO";
					}else{
						if(t_1==3){
							t_id="TWEET_PLAYER_SACKEDSCOUT";
						}
					}
				}
			}
		}
		c_Messages.m_CreateTweet(this,p_TweetRand(t_id,null,null,t_s,0),bb_various.g_MyRand(3),-bb_various.g_MyRand(5),null,true);
		return 0;
	}

	public final int p_Tweet_Assists(int t_a)
	{
		bb_std_lang.print("Tweet_Assists");
		c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_ASSISTS",null,null,null,t_a),1,1.0f,null,true);
		return 0;
	}

	public final int p_Tweet_CupFinalWin()
	{
		c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_CUPFINAL_WIN",null,null,null,0),1,1.0f,null,true);
		return 0;
	}

	/**
	 * Priority: one goal, several goals, one assist, several assists, star man, then a plain
	 * debut.
	 */
	public final int p_Tweet_Debut(int t_g,int t_a,boolean t_starman)
	{
		bb_std_lang.print("Tweet_Debut");
		if(t_g==1){
			c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEBUT_GOAL",null,null,null,0),1,1.0f,null,true);
		}else{
			if(t_g>1){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEBUT_GOALS",null,null,null,t_g),1,1.0f,null,true);
			}else{
				if(t_a==1){
					c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEBUT_ASSIST",null,null,null,0),1,1.0f,null,true);
				}else{
					if(t_a>1){
						c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEBUT_ASSISTS",null,null,null,t_a),1,1.0f,null,true);
					}else{
						if(t_starman){
							c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEBUT_STARMAN",null,null,null,0),1,1.0f,null,true);
						}else{
							c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEBUT",null,null,null,0),1,1.0f,null,true);
						}
					}
				}
			}
		}
		return 0;
	}

	public final int p_Tweet_GoalMilestone()
	{
		bb_std_lang.print("Tweet_GoalMilestone");
		// Fills in this season's goal count through p_TweetRand and the appearance count through
		// $apps.
		c_Messages.m_CreateTweet(this,c_Messages.m_GetFormattedMessageString(p_TweetRand("TWEET_PLAYER_GOALMILESTONE",null,null,null,this.m_goals),new String[]{"$apps",c_TextLTR.m_LTR2(this.m_apps)}),1,1.0f,null,true);
		return 0;
	}

	public final int p_Tweet_Hattrick(int t_g)
	{
		bb_std_lang.print("Tweet_Hattrick");
		// Exactly three goals gives the plain hat-trick tweet, more gives the "plus" version with
		// the count.
		if(t_g==3){
			c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_HATTRICK",null,null,null,0),1,1.0f,null,true);
		}else{
			c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_HATTRICK_PLUS",null,null,null,t_g),1,1.0f,null,true);
		}
		return 0;
	}

	public final int p_Tweet_MOTM()
	{
		bb_std_lang.print("Tweet_MOTM");
		c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_STARMAN",null,null,null,0),1,1.0f,null,true);
		return 0;
	}

	public final int p_Tweet_NewSigning()
	{
		bb_std_lang.print("Tweet_NewSigning");
		// Youth and scouted or free-agent signings get their own text; others name the club they
		// came from.
		if(this.m_prospect==1){
			c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_NEWSIGNING_YOUTH",null,null,null,0),1,1.0f,null,true);
		}else{
			if(this.m_prospect==2 || this.m_prospect==3){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_NEWSIGNING",null,null,null,0),1,1.0f,null,true);
			}else{
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_NEWSIGNING_TRANSFER",c_TClub.m_SelectById(this.m_clubid,false),null,null,0),1,1.0f,null,true);
			}
		}
		return 0;
	}

	public final boolean p_Tweet_PartingShot()
	{
		// Unhappy players (under 34) leave angrily about development or selection when that
		// concern exceeds 90 and the trouble-maker score beats a 10..50 draw. Happy ones (over 66)
		// post a happy farewell but still return false.
		float t_happy=this.p_GetHappiness();
		if(t_happy<34.0f){
			if(this.p_GetPercentageConcern_Development()>90.0f && this.p_GetTroubleMakerPercentage()>(float)bb_various.g_MyRand2(10,50)){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEPARTUREANGRY_DEVELOPMENT",null,null,null,0),6,-5.0f,null,true);
				return true;
			}
			if(this.p_GetPercentageConcern_Management(false)>90.0f && this.p_GetTroubleMakerPercentage()>(float)bb_various.g_MyRand2(10,50)){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEPARTUREANGRY_SELECTION",null,null,null,0),6,-5.0f,null,true);
				return true;
			}
		}else{
			if(t_happy>66.0f){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_DEPARTURE_HAPPY",null,null,null,0),0,0.0f,null,true);
			}
		}
		return false;
	}

	public final int p_Tweet_UnhappyFavouritism(c_Person_Player t_pp)
	{
		c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_FAVOURITISM",null,t_pp,null,0),0,0.0f,null,true);
		return 0;
	}

	public final boolean p_Tweet_UnhappyInjured()
	{
		// 28-day gap, unhappy while injured, and a 0..150 draw below flamboyance. The text depends
		// on matches left: under 2 nearly over, 5 or more long, otherwise soon.
		if(bb_gamestate.g_player.m_date.m_sdate<=this.m_lastcomplaint_date+28 || !this.p_CheckUnhappyInjury() || (float)bb_various.g_MyRand(150)>=this.m_flamboyance){
			return false;
		}
		this.m_lastcomplaint_date=bb_gamestate.g_player.m_date.m_sdate;
		if(this.m_injured<2){
			c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_UNHAPPY_INJURYEND",null,null,null,this.m_injured),0,0.0f,null,true);
		}else{
			if(this.m_injured>=5){
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_UNHAPPY_INJURYLONG",null,null,null,this.m_injured),0,0.0f,null,true);
			}else{
				c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_UNHAPPY_INJURYSOON",null,null,null,this.m_injured),0,0.0f,null,true);
			}
		}
		return true;
	}

	public final boolean p_Tweet_UnhappyIssue()
	{
		// 28-day gap, overall concern over 75 and a 0..400 draw below the trouble-maker score.
		// Players without an issue type post nothing but still get the date stamped.
		if(bb_gamestate.g_player.m_date.m_sdate<=this.m_lastcomplaint_date+28 || this.p_GetPercentageConcern_All()<=75.0f || (float)bb_various.g_MyRand(400)>=this.p_GetTroubleMakerPercentage()){
			return false;
		}
		bb_std_lang.print("Tweet_UnhappyIssue: Happiness="+String.valueOf(this.p_GetHappiness()));
		this.m_lastcomplaint_date=bb_gamestate.g_player.m_date.m_sdate;
		int t_i=this.p_GetIssueType();
		String t_id="";
		if(t_i==1){
			t_id="TWEET_PLAYER_ISSUE_DRUGS";
		}else{
			if(t_i==2){
				t_id="TWEET_PLAYER_ISSUE_DOPING";
			}else{
				if(t_i==3){
					t_id="TWEET_PLAYER_ISSUE_ALCOHOL";
				}else{
					if(t_i==4){
						t_id="TWEET_PLAYER_ISSUE_GAMBLING";
					}else{
						if(t_i==5){
							t_id="TWEET_PLAYER_ISSUE_SEXADDICT";
						}else{
							if(t_i==6){
								t_id="TWEET_PLAYER_ISSUE_VIOLENT";
							}else{
								return false;
							}
						}
					}
				}
			}
		}
		c_Messages.m_CreateTweet(this,p_TweetRand(t_id,null,null,null,0),0,0.0f,null,true);
		return true;
	}

	public final boolean p_Tweet_UnhappyLoss(c_TBase_Team t_oppclub)
	{
		// Always posts, with no cooldown.
		c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_UNHAPPY_LOSS",t_oppclub,null,null,0),0,0.0f,null,true);
		return true;
	}

	public final boolean p_Tweet_UnhappyRef(c_TBase_Team t_oppclub){
		// 28-day gap, a 0..100 draw below happiness and a 0..200 draw below the trouble-maker
		// score.
		if(bb_gamestate.g_player.m_date.m_sdate>m_lastcomplaint_date+28 && bb_various.g_MyRand(100)<p_GetHappiness() && bb_various.g_MyRand(200)<p_GetTroubleMakerPercentage()){
			m_lastcomplaint_date=bb_gamestate.g_player.m_date.m_sdate;
			c_Messages.m_CreateTweet(this, p_TweetRand("TWEET_PLAYER_UNHAPPY_REF", t_oppclub, null, null,0), 3, -bb_various.g_MyRand(3), null, true);
			return true;
		}
		return false;
	}

	public final boolean p_Tweet_UnhappyTeammate(){
		// Targets the top disliked teammate only and backs off if that teammate is injured. The
		// topic is the first concern this player lacks (under 40) that the teammate has badly
		// (over 60), else general.
		if(bb_gamestate.g_player.m_date.m_sdate>m_lastcomplaint_date+28 && bb_various.g_MyRand(75)<p_GetHappiness() && bb_various.g_MyRand(200)<p_GetTroubleMakerPercentage()){
			c_IDepEnumerator6 t_enumerator=p_GetListDislikePeople(1).p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_Person_Player t_teammate=t_enumerator.p_NextObject();
				if(t_teammate.m_injured!=0){
					return false;
				}
				String t_r;
				if(p_GetPercentageConcern_Development()<40.0f && t_teammate.p_GetPercentageConcern_Development()>60.0f){
					t_r="TWEET_PLAYER_UNHAPPY_TEAMMATE_DEVELOPMENT";
				}
				else if(p_GetPercentageConcern_Contract()<40.0f && t_teammate.p_GetPercentageConcern_Contract()>60.0f){
					t_r="TWEET_PLAYER_UNHAPPY_TEAMMATE_CONTRACT";
				}
				else if(p_GetPercentageConcern_Management(true)<40.0f && t_teammate.p_GetPercentageConcern_Management(false)>60.0f){
					t_r="TWEET_PLAYER_UNHAPPY_TEAMMATE_SELECTION";
				}
				else{
					t_r="TWEET_PLAYER_UNHAPPY_TEAMMATE_GENERAL";
				}
				c_Messages.m_CreateTweet(this, p_TweetRand(t_r, null, t_teammate, null,0), 1, -bb_various.g_MyRand(3), t_teammate, true);
				m_lastcomplaint_date=bb_gamestate.g_player.m_date.m_sdate;
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds to both the season and career totals and their counts.
	 */
	public final void p_UpdateAvgRating(float t_rating){
		m_avgRating+=t_rating;
		m_avgRatingCount+=1;
		m_careerAvgRating+=t_rating;
		m_careerAvgRatingCount+=1;
	}

	/**
	 * Clamps at 0. Reaching 0 clears the appeal date and posts a completion note. Reducing a ban
	 * with a card stamps today so p_GetCardFailure_Appeal blocks a second card that day; other
	 * changes post nothing.
	 */
	public final int p_UpdateBan(int t_amt, boolean t_usingcard){
		m_ban+=t_amt;
		if(m_ban<0){
			m_ban=0;
		}
		if(m_ban==0){
			m_appealcarddate=0;
			if(!t_usingcard){
				c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERCOMPLETEDBAN", new String[]{"$playername", p_GetName3(true, false)}), this, 3, 1);
			}
			else{
				c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERCOMPLETEDBANCARD", new String[]{"$playername", p_GetName3(true, false)}), this, 3, 1);
			}
		}
		else{
			if(!t_usingcard){
				return 0;
			}
			m_appealcarddate=bb_gamestate.g_player.m_date.m_sdate;
			c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANREDUCED", new String[]{"$playername", p_GetName3(true, false), "$num", c_TextLTR.m_LTR2(m_ban)}), this, 3, 1);
		}
		return 0;
	}

	public final int p_UpdateForm(float t_frm){
		// Drops the oldest slot and appends the new form, clamped to 1..10.
		float t_clamped=bb_various.g_ValidateMinMaxFloat(t_frm,1.0f,10.0f);
		//shift the form history one place towards the start and append the newest value
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			m_form[t_i]=m_form[t_i+1];
		}
		m_form[4]=t_clamped;
		return 0;
	}

	/**
	 * Clamps at 0. Recovery stamps today as the last complaint date, which starts a 28-day quiet
	 * spell, and clears the card date. A card that only shortens the injury stamps today.
	 */
	public final int p_UpdateInjury(int t_amt, boolean t_usingcard){
		m_injured+=t_amt;
		if(m_injured<0){
			m_injured=0;
		}
		if(m_injured==0){
			m_lastcomplaint_date=bb_gamestate.g_player.m_date.m_sdate;
			m_injurycarddate=0;
			c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetPhysio(), c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_PHYSIO_PLAYERRECOVEREDFROMINJURY", new String[]{"$playername", p_GetName3(true, false)}), this, 3, 1);
		}
		else if(t_usingcard){
			m_injurycarddate=bb_gamestate.g_player.m_date.m_sdate;
		}
		return 0;
	}

	/**
	 * Potential stays in 1..20, and missed training resets once nothing is left to develop.
	 */
	public final int p_UpdatePotential(float t_amt, int t_skilltype){
		bb_various.g_Applog("UpdatePotential: "+p_GetName3(true, false)+" + "+bb_various.g_GetFloatAsString(t_amt, 1));
		m_potential[t_skilltype]=bb_various.g_ValidateMinMaxFloat(m_potential[t_skilltype]+t_amt,1.0f,20.0f);
		if(p_GetPotentialRemaining()==0){
			m_missedtraining=0.0f;
		}
		return 0;
	}

	/**
	 * Compares colour before and after the change; any change of colour updates the achievement
	 * for the new colour and rechecks squad achievements when t_checkQualityAchievement is set.
	 */
	public final int p_UpdateSkill2(float t_amt, int t_skilltype, boolean t_checkQualityAchievement){
		bb_various.g_Applog("UpdateSkill: "+p_GetName3(true, false)+" + "+bb_various.g_GetFloatAsString(t_amt, 1));
		int t_colour_before=p_GetCardColourId();
		m_skill[t_skilltype]=bb_various.g_ValidateMinMaxFloat(m_skill[t_skilltype]+t_amt,1.0f,20.0f);
		int t_colour_after=p_GetCardColourId();
		if(p_GetPotentialRemaining()==0){
			m_missedtraining=0.0f;
		}
		if(t_checkQualityAchievement){
			if(t_colour_before!=t_colour_after){
				if(t_colour_after==4){
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UpgradeAPlayerToBlack",1.0f,false);
				}
				else if(t_colour_after==3){
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UpgradeAPlayerToGold",1.0f,false);
				}
				else if(t_colour_after==2){
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UpgradeAPlayerToSilver",1.0f,false);
				}
				else if(t_colour_after==1){
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UpgradeAPlayerToBronze",1.0f,false);
				}
				bb_gamestate.g_player.p_CheckSquadAchievements();
			}
		}
		return 0;
	}
}
