/*
 * Simulates each player taking part in a match and keeps every registered instance in the static
 * stack m_gstack, which the static helpers loop over for collisions, offside resets, replay
 * playback and lookups by person id. Each frame p_Update2 runs one player's pipeline:
 * p_UpdateDesiredPosition picks a target in m_mydes, p_UpdateVelocity steers toward it and starts
 * keeper-dive or slide/block AI, p_MovePlayer integrates the position and resolves collisions, and
 * p_UpdateAnimation advances the animation controller and reacts when a state ends. The animation
 * code in m_currentAnimState drives most decisions, and p_SetAnim is the usual way to change it.
 * p_SetAnim also counts tackle and save attempts. Match-wide state lives in other classes'
 * statics, such as the active ball and c_TMatch, and m_SetUp must create m_gstack before any
 * non-dummy player is built.
 */
package uk.seltedor.nsfc;

class c_TMatchPlayer extends Object
{
	/**
	 * Registry of every non-dummy player, filled by m_TMatchPlayer_new and emptied by m_Clear; the
	 * static helpers and the per-player scans such as collisions, offside and line of sight all
	 * walk it.
	 */
	static c_Stack35 m_gstack;
	/**
	 * Selects which key p_Compare10 orders by (26, 40, 25, 4, 35, 43 or 39); any other value
	 * leaves only the person-id tiebreak.
	 */
	static int m_sortby;

	float m_shootpow;
	c_TMyPoint m_runtopoint;
	boolean m_humanteam;
	c_TMatchTeam m_myteam;
	boolean m_defensiveCanSlide;
	boolean m_stopPlayerMovement;
	c_Person_Player m_pp;
	float m_x;
	float m_y;
	float m_z;
	int m_yellowcard;
	/**
	 * Non-zero once the player has left the pitch; p_InFirst11 then returns false, and
	 * p_BeenOnPitch and p_GetMatchRating read it too.
	 */
	int m_subbedoff;
	boolean m_disabled;
	float m_rating;
	int m_subbedon;
	/**
	 * Goals the team had conceded when the player was taken off; p_GetMatchRating uses it as the
	 * upper end of the conceded window.
	 */
	int m_goalsconcededwhensubbed_off;
	/**
	 * Goals the team had conceded when the player came on; subtracted in p_GetMatchRating so only
	 * goals conceded while on the pitch count.
	 */
	int m_goalsconcededwhensubbed_on;
	int m_stat_assists;
	c_Stack37 m_stat_goals;
	int m_stat_tackleattempts;
	int m_stat_tackles;
	int m_stat_saves;
	int m_stat_passes;

	int m_subbedoff_backup;
	int m_subbedon_backup;
	/**
	 * Snapshot of p_InFirst11(true), refreshed by p_UpdateCachedInFirst11, so the per-frame loops
	 * can test eligibility without rerunning every check.
	 */
	boolean m_cachedInFirst11;
	boolean m_posok;
	boolean m_sideok;
	float m_poshappiness;
	
	int m_stat_saveattempts;
	
	AMatchPlayer m_gplayer;
	AnimController m_animController;
	/**
	 * Frames left of stun; p_UpdateDesiredPosition decrements it once per update while it is
	 * positive and holds the player still meanwhile.
	 */
	int m_stun_timer;

	/**
	 * Behaviour selector read by p_UpdateDesiredPosition: 0 returns to the formation spot, 1
	 * chases or covers the ball, 2 covers, 3 marks m_markplayer_id, and 4 is the mode
	 * p_GetSetPiecePositioning gives wall players.
	 */
	int m_ai_mode;
	int m_prev_ai_mode;
	
	/**
	 * Five skill values filled by p_UpdateCachedMatchSkills from p_GetMatchSkill indices 0 to 4;
	 * p_GetCachedMatchSkill reads them, so they stay at zero until that refresh runs.
	 */
	float[] m_cachedMatchSkill;
	
	c_TMyPoint m_mydes;
	boolean m_blockingpass;
	boolean m_blockinggoal;
	float m_balldist;
	float m_bouncespotdist;
	float m_directiontoball;
	
	float m_joydir;
	
	float m_rawdir;
	boolean m_lockDirection;
	float m_xvel;
	float m_yvel;
	
	float m_veldir;
	
	int m_currentAnimState;
	int m_kickx;
	int m_kicky;
	
	float m_directiontogoal_opp;
	float m_distancetogoal_opp;
	float m_directiontogoal_own;
	float m_distancetogoal_own;
	
	int m_closestoppid;
	float m_closestoppdist;
	float m_closestoppdir;
	
	int m_closesteammateid;
	
	int m_goalside;
	
	int m_aheadofball;
	boolean m_offside;
	int m_markplayer_id;
	int m_markplayer_time;
	
	boolean m_passison;
	boolean m_canseegoal;
	float m_passpotential;
	
	int m_shootoutShots;
	float m_zvel;
	float m_playerHeight;
	/**
	 * Update count at which a run or waypoint path ended, or -1 while no finished run is pending;
	 * p_PausedForFinishedRun holds the player for 30 updates after it.
	 */
	int m_finishedrun;
	/**
	 * Update count of the last AI refresh, or -1, which makes p_AllowAIUpdate always allow one.
	 */
	int m_ai_updateDelay;
	boolean m_colliding;
	boolean m_offsidewhenkicked;
	int m_posxwhenkicked;
	int m_posywhenkicked;
	c_TMatchPlayer m_passedtoby;
	boolean m_interceptingFootball;
	boolean m_stopAutoMovement;
	float m_rawshotpow;
	int m_highball;
	/**
	 * Set by p_UpdateVelocity when an intercepting player snaps straight onto its destination;
	 * p_Update2 zeroes the velocity after the move so the snap lasts one frame.
	 */
	boolean m_resetVel;
	/**
	 * Separate cached-value object that the constructor always creates; no method shown here reads
	 * it.
	 */
	c_TMatchPlayer_CachedValues m_anticipateCache;
	float m_calling;
	
	/**
	 * Sets every field to a neutral default without registering the player; registration and path
	 * objects come from m_TMatchPlayer_new, and the position helpers (m_mydes, m_pactual) and the
	 * animation controller come from m_CreatePlayer.
	 */
	public c_TMatchPlayer()
	{
		this.m_shootpow = 0.0f;
		this.m_runtopoint = null;
		this.m_humanteam = false;
		this.m_myteam = null;
		this.m_defensiveCanSlide = false;
		this.m_stopPlayerMovement = false;
		this.m_pp = null;
		this.m_x = 0.0f;
		this.m_y = 0.0f;
		this.m_z = 0.0f;
		this.m_yellowcard = 0;
		this.m_subbedoff = 0;
		this.m_disabled = false;
		// Starting match rating; p_GetMatchRating adds and subtracts from this base.
		this.m_rating = 6.5f;
		this.m_subbedon = 0;
		this.m_goalsconcededwhensubbed_off = 0;
		this.m_goalsconcededwhensubbed_on = 0;
		this.m_stat_assists = 0;
		this.m_stat_goals = (new c_Stack37()).m_Stack_new();
		this.m_stat_tackleattempts = 0;
		this.m_stat_tackles = 0;
		this.m_stat_saves = 0;
		this.m_stat_passes = 0;
		this.m_path = null;
		this.m_waypoints = null;
		this.m_randnum = 0;
		this.m_subbedoff_backup = 0;
		this.m_subbedon_backup = 0;
		this.m_cachedInFirst11 = false;
		this.m_posok = false;
		this.m_sideok = false;
		this.m_poshappiness = 0.0f;
		
		this.m_stat_saveattempts = 0;
		this.m_gplayer = null;
		this.m_animController = null;
		this.m_stun_timer = 0;
		this.m_lReplayFrames = null;
		this.m_ai_mode = 0;
		this.m_prev_ai_mode = 0;
		this.m_cachedMatchSkill = new float[5];
		this.m_mydes = null;
		this.m_blockingpass = false;
		this.m_blockinggoal = false;
		this.m_balldist = 0.0f;
		this.m_bouncespotdist = 0.0f;
		this.m_directiontoball = 0.0f;
		
		this.m_joydir = 0.0f;
		
		this.m_rawdir = 0.0f;
		this.m_lockDirection = false;
		this.m_xvel = 0.0f;
		this.m_yvel = 0.0f;
		
		this.m_veldir = 0.0f;
		
		this.m_currentAnimState = 0;
		this.m_kickx = 0;
		this.m_kicky = 0;
		
		this.m_directiontogoal_opp = 0.0f;
		this.m_distancetogoal_opp = 0.0f;
		this.m_directiontogoal_own = 0.0f;
		this.m_distancetogoal_own = 0.0f;
		
		this.m_closestoppid = 0;
		this.m_closestoppdist = 0.0f;
		this.m_closestoppdir = 0.0f;
		
		this.m_closesteammateid = 0;
		
		this.m_goalside = 0;
		
		this.m_aheadofball = 0;
		this.m_offside = false;
		this.m_markplayer_id = 0;
		this.m_markplayer_time = 0;
		
		this.m_passison = false;
		this.m_canseegoal = false;
		this.m_passpotential = 0.0f;
		
		this.m_shootoutShots = 0;
		this.m_zvel = 0.0f;
		this.m_playerHeight = 0.0f;
		this.m_finishedrun = 0;
		this.m_ai_updateDelay = 0;
		this.m_colliding = false;
		this.m_offsidewhenkicked = false;
		this.m_posxwhenkicked = 0;
		this.m_posywhenkicked = 0;
		this.m_passedtoby = null;
		this.m_interceptingFootball = false;
		this.m_stopAutoMovement = false;
		this.m_rawshotpow = 0.0f;
		this.m_highball = 0;
		this.m_resetVel = false;
		this.m_anticipateCache = (new c_TMatchPlayer_CachedValues()).m_TMatchPlayer_CachedValues_new();
		this.m_calling = 0.0f;
		this.m_pactual = null;
	}
	
	/**
	 * Looks up the player by person id and asks whether they have played; returns false when the
	 * registry does not exist yet or the match state is 0, so pre-match queries never see a player
	 * as having played.
	 */
	public static boolean m_BeenOnPitch(int t_ppid)
	{
		if (m_gstack == null)
		{
			return false;
		}
		if (c_TMatch.m_matchstate == 0)
		{
			return false;
		}
		
		int p_Length2 = m_gstack.p_Length2();
		for(int i=0;i < p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player = m_gstack.p_Get6(i);
			
			if (t_player.m_pp.m_id == t_ppid)
			{
				return t_player.p_BeenOnPitch();
			}
		}
		return false;
	}
	
	/**
	 * Runs p_CheckCollisions for every first-11 player who is not falling or celebrating, using
	 * the same minimum separation for all; pairs can be resolved twice, once from each side.
	 */
	public static int m_CheckCollisionsAll(int t_mindist)
	{
		int p_Length2 = m_gstack.p_Length2();
		for(int i=0;i < p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player = m_gstack.p_Get6(i);
			if (t_player.m_cachedInFirst11 == false)
			{
				continue;
			}
			if (t_player.p_IsFalling() == true)
			{
				continue;
			}
			if (t_player.p_IsCelebrating() == true)
			{
				continue;
			}
			t_player.p_CheckCollisions(t_mindist);
		}
		return 0;
	}
	
	/**
	 * Empties the registry but keeps the stack object, so m_SetUp is not needed again before
	 * creating new players.
	 */
	public static int m_Clear()
	{
		m_gstack.p_Clear();
		return 0;
	}
	
	/**
	 * Clears spline paths, waypoints and run targets for every first-11 player, for example before
	 * players are repositioned.
	 */
	public static int m_ClearPathsAndWaypointsAll()
	{
		int p_Length2 = m_gstack.p_Length2();
		for(int i=0;i< p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player=m_gstack.p_Get6(i);
			if (t_player.m_cachedInFirst11 == true)
			{
				t_player.p_ClearPathAndWaypoints();
			}
		}
		return 0;
	}
	
	/**
	 * Builds and registers a full match player; the order matters because p_IsInGoal reads m_pp,
	 * and p_SetAnim needs the controller chosen from it.
	 */
	public static c_TMatchPlayer m_CreatePlayer(c_TMatchTeam t_team,c_Person_Player t_person)
	{
		c_TMatchPlayer t_player = (new c_TMatchPlayer()).m_TMatchPlayer_new(false);
		t_player.m_pp = t_person;
		t_player.m_myteam = t_team;
		// Selection number 0 marks the keeper, who gets the goalkeeper animation controller;
		// everyone else gets the footballer controller.
		if (t_player.p_IsInGoal() == false)
		{
			t_player.m_animController=(new c_FootballerAnimController()).m_FootballerAnimController_new();
		} else {
			t_player.m_animController=(new c_GoalkeeperAnimController()).m_GoalkeeperAnimController_new();
		}
		// Starts in animation 0, the state p_UpdateAnimation switches to 1 once the player moves.
		t_player.p_SetAnim(0,true,1.0f,1.0f,-1);
		t_player.m_calling=0.0f;
		t_player.m_mydes=(new c_TMyPoint()).m_TMyPoint_new();
		t_player.m_pactual=(new c_TMyPoint()).m_TMyPoint_new();
		t_player.m_joydir=90.0f;
		t_player.m_lockDirection=false;
		// With no active ball yet, p_UpdateFacing just sets m_rawdir to 0.
		t_player.p_UpdateFacing(-1.0f);
		t_player.m_lReplayFrames=(new c_ReplayFrameList2()).m_ReplayFrameList_new();
		// Height scales from 45 to 55 over a person height range of 169 to 199
		t_player.m_playerHeight=bb_functions.g_Lerp(45.0f,55.0f,Integer.valueOf(t_player.m_pp.m_height-169).floatValue()/30.0f);
		// For example a person 184 tall gives a lerp fraction of (184-169)/30 = 0.5 and so a
		// height of 50 units.
		t_player.m_humanteam=t_team.m_humanteam;
		// Both -1 values mean no finished run and no AI delay yet; p_AllowAIUpdate then lets the
		// first AI refresh through at once.
		t_player.m_finishedrun=-1;
		t_player.m_ai_updateDelay=-1;
		return t_player;
	}
	
	public static c_TMatchPlayer m_GetPlayerById(int t_id)
	{
		int p_Length2 = m_gstack.p_Length2();
		for(int i=0;i < p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player = m_gstack.p_Get6(i);
			if (t_player.m_pp.m_id == t_id)
			{
				return t_player;
			}
		}
		return null;
	}
	
	/**
	 * Finds the first-11 player nearest (dx, dy), optionally only on the human team, and returns
	 * them only if they are within maxdist; squared distances avoid square roots.
	 */
	public static c_TMatchPlayer m_HighlightNearestPlayer(float t_dx,float t_dy,float t_maxdist,boolean t_humanteamOnly)
	{
		c_TMatchPlayer t_nearestplayer = null;
		float t_neardist = 0.0f;
		int p_Length2=m_gstack.p_Length2();
		for(int i=0;i < p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player = m_gstack.p_Get6(i);
			if (t_player.m_cachedInFirst11 == false)
			{
				continue;
			}
			if (t_humanteamOnly == true && t_player.m_humanteam == false)
			{
				continue;
			}
			float t_dist = bb_math3.g_GetDistanceSq(t_dx,t_dy,t_player.m_x,t_player.m_y);
			// A zero distance doubles as the not-yet-set marker, so the first candidate is always
			// taken.
			if (t_neardist == 0.0f || t_dist < t_neardist)
			{
				t_nearestplayer = t_player;
				t_neardist = t_dist;
			}
		}
		// Compares against maxdist squared because t_neardist is a squared distance; for maxdist
		// 50, a player 40 away (1600 < 2500) is returned.
		if (t_nearestplayer != null && t_neardist < t_maxdist * t_maxdist)
		{
			return t_nearestplayer;
		}
		return null;
	}
	
	/**
	 * Clears both the live and the at-kick offside flags for every first-11 player.
	 */
	public static int m_ResetOffsideAll()
	{
		int p_Length2 = m_gstack.p_Length2();
		for(int i=0;i < p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player = m_gstack.p_Get6(i);
			
			if (t_player.m_cachedInFirst11 == false)
			{
				continue;
			}
			t_player.m_offsidewhenkicked = false;
			t_player.m_offside = false;
		}
		return 0;
	}

	public static c_TMatchPlayer m_SelectById(int t_id)
	{
		int p_Length2 = m_gstack.p_Length2();
		for(int i=0;i < p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player = m_gstack.p_Get6(i);
			if (t_player.m_pp.m_id == t_id)
			{
				return t_player;
			}
		}
		return null;
	}
	
	/**
	 * Must run before any non-dummy m_TMatchPlayer_new call, since registration pushes onto this
	 * stack.
	 */
	public static int m_SetUp()
	{
		m_gstack=(new c_Stack35()).m_Stack_new();
		return 0;
	}
	
	/**
	 * Puts every first-11 player back into AI mode 0, releasing wall players who
	 * p_GetSetPiecePositioning set to mode 4.
	 */
	public static int m_UndoInWall()
	{
		int p_Length2 = m_gstack.p_Length2();
		for(int i=0;i < p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player = m_gstack.p_Get6(i);
			if (t_player.m_cachedInFirst11 == false)
			{
				continue;
			}
			t_player.p_SetAIMode(0);
		}
		return 0;
	}
	
	/**
	 * Snapshots every first-11 player's position as whole numbers at the moment of a kick,
	 * together with whether they were offside then.
	 */
	public static int m_UpdatePositionWhenKickedAll(int t_kickingteam)
	{
		int p_Length2=m_gstack.p_Length2();
		for(int i=0;i < p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player = m_gstack.p_Get6(i);
			if (t_player.m_cachedInFirst11 == false)
			{
				continue;
			}
			t_player.m_posxwhenkicked=Float.valueOf(t_player.m_x).intValue();
			t_player.m_posywhenkicked=Float.valueOf(t_player.m_y).intValue();
			// Only the kicking team's players keep their offside state
			if (t_kickingteam == t_player.m_myteam.m_id)
			{
				// Copies the live flag computed by p_UpdateOffside, so a kicking-team player who
				// was offside at the kick stays flagged even after moving back.
				t_player.m_offsidewhenkicked = t_player.m_offside;
			} else {
				t_player.m_offsidewhenkicked = false;
			}
		}
		return 0;
	}
	
	/**
	 * Applies recorded replay frame t_frm to each player who is currently in the first 11,
	 * checking p_InFirst11 live rather than the cached flag.
	 */
	public static int m_UpdateReplayAll(int t_frm)
	{
		int p_Length2 = m_gstack.p_Length2();
		for(int i=0;i < p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player = m_gstack.p_Get6(i);
			
			if (t_player.p_InFirst11(true) != true)
			{
				continue;
			}
			t_player.p_UpdateReplay(t_frm);
		}
		return 0;
	}

	/**
	 * Resets the recorded replay frames of each player currently in the first 11.
	 */
	public static int m_WipeReplay()
	{
		int p_Length2 = m_gstack.p_Length2();
		for(int i=0;i < p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player = m_gstack.p_Get6(i);
			
			if (t_player.p_InFirst11(true) != true)
			{
				continue;
			}
			t_player.m_lReplayFrames.p_Reset3();
		}
		return 0;
	}
	
	/**
	 * Spline path the player follows; created only for registered players, so dummy players keep
	 * null and p_ClearPathAndWaypoints checks for that.
	 */
	c_CRomSpline m_path;
	c_List22 m_waypoints;
	/**
	 * Random value from g_MyRand(9999), fixed per player; used as sort key 4 in p_Compare10 and to
	 * pick end-of-celebration and conceding animations.
	 */
	int m_randnum;
	c_ReplayFrameList2 m_lReplayFrames;
	c_TMyPoint m_pactual;

	/**
	 * Finishes construction; a non-dummy player is pushed onto m_gstack and gets a path, a
	 * waypoint list and a random number, while a dummy stays unregistered with null path and
	 * waypoints.
	 */
	public final c_TMatchPlayer m_TMatchPlayer_new(boolean t_dummy)
	{
		// Dummy players are not registered in the global stack
		if(t_dummy == false)
		{
			m_gstack.p_Push105(this);
			m_path=(new c_CRomSpline()).m_CRomSpline_new();
			m_waypoints=(new c_List22()).m_List_new();
			m_randnum=bb_various.g_MyRand(9999);
		}
		return this;
	}
	
	/**
	 * Throttles AI decisions; human-team players, computer keepers and players with no recorded
	 * delay always update, and others wait a number of update ticks that depends on difficulty and
	 * skill 0.
	 */
	public final boolean p_AllowAIUpdate(int t_skillMod)
	{
		if (this.m_humanteam == true)
		{
			return true;
		}
		if (this.m_humanteam == false && this.p_IsInGoal() == true)
		{
			return true;
		}
		if (this.m_ai_updateDelay < 0)
		{
			return true;
		}
		// Computer players wait DifficultyModifier(20,-1) plus skill0/skillMod ticks since the
		// last refresh; for example with the difficulty lever at 0 (assuming g_Lerp returns its
		// first end at 0), skill 60 and skillMod 2 the wait is 20 + 30 = 50 ticks.
		if (c_MatchEngine.m_updatecount > this.m_ai_updateDelay + this.p_DifficultyModifier(20.0f,-1.0f,0.0f) + (int)(this.p_GetCachedMatchSkill(0,true) / Float.valueOf((float)t_skillMod)))
		{
			return true;
		}
		return false;
	}

	/**
	 * Counts an assist in the match stats, and in the person's season and career totals only when
	 * the fixture is not a friendly.
	 */
	public final int p_Assisted()
	{
		this.m_stat_assists=this.m_stat_assists+1;
		if (c_TMatch.m_fixture.p_IsFriendly() == false)
		{
			this.m_pp.m_assists=this.m_pp.m_assists+1;
			this.m_pp.m_careerassists=this.m_pp.m_careerassists+1;
		}
		return 0;
	}

	/**
	 * Returns 1 when the ball was last kicked by this player's own team with a kick that was not
	 * marked as a high ball; p_UpdateAnimation and p_UpdateVelocity use it to keep the keeper from
	 * holding or diving at a team-mate's pass.
	 */
	public final int p_BackPass()
	{
		if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby == null)
		{
			return 0;
		}
		if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby.m_humanteam != this.m_humanteam)
		{
			return 0;
		}
		if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby.m_highball == 1)
		{
			return 0;
		}
		return 1;
	}
	
	/**
	 * Selection numbers below 11 are the starters, so they count as having played, as do
	 * substitutes who have since been taken off.
	 */
	public final boolean p_BeenOnPitch()
	{
		return this.m_pp.m_selno < 11 || this.m_subbedoff > 0;
	}

	/**
	 * Knocks the player into animation 11, which p_IsFalling recognises, and drops their path;
	 * t_velMod scales the velocity they keep, for example 0.5 halves it.
	 */
	public final int p_BlockTackled(float t_velMod)
	{
		this.p_SetAnim(11,true,1.0f,1.0f,-1);
		this.p_ClearPathAndWaypoints();
		// If the human is steering this player, control waits for the touch to be released so the
		// input does not carry into the fall.
		if (this == c_TMatchControl.m_touchplayer)
		{
			c_TMatchControl.m_WaitForRelease();
		}
		this.m_xvel=this.m_xvel*t_velMod;
		this.m_yvel=this.m_yvel*t_velMod;
		return 0;
	}

	/**
	 * Decides from the ball's height and the current animation whether this player may take the
	 * ball: a jumping header accepts 1.1 to 1.4 player heights, a standing header 0.7 to 1.1, and
	 * otherwise the ball must be below 0.7 heights above the player while they kick, trap, run or
	 * stand.
	 */
	public final boolean p_CanControlBall()
	{
		if (this.p_IsJumpHeading() == true)
		{
			if (bb_class_matchenginesoccer.g_activeball.m_z >= this.p_GetPlayerHeight() * 1.1f && bb_class_matchenginesoccer.g_activeball.m_z <= this.p_GetPlayerHeight() * 1.4f)
			{
				return true;
			}
		} else if (this.p_IsStandHeading() == true)
		{
			if (bb_class_matchenginesoccer.g_activeball.m_z >= this.p_GetPlayerHeight() * 0.7f && bb_class_matchenginesoccer.g_activeball.m_z < this.p_GetPlayerHeight() * 1.1f)
			{
				return true;
			}
		} else if (bb_class_matchenginesoccer.g_activeball.m_z < this.m_z + this.p_GetPlayerHeight() * 0.7f)
		{
			if (this.p_IsKicking(true) == true || this.p_IsTrapping() == true || this.m_currentAnimState == 1 || this.m_currentAnimState == 0)
			{
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Returns true only for outfield players not already heading when the ball is between 1.1 and
	 * 1.4 player heights, the same band p_CanControlBall accepts for a jumping header.
	 */
	public final boolean p_CanDoJumpHeader(float t_ballZ)
	{
		if (this.p_IsInGoal() == true)
		{
			return false;
		}
		if (this.p_IsHeading(true) == false && t_ballZ >= this.p_GetPlayerHeight() * 1.1f && t_ballZ <= this.p_GetPlayerHeight() * 1.4f)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true only for outfield players not already heading when the ball is from 0.7 up to,
	 * but not including, 1.1 player heights; this band sits just below the jumping-header band.
	 */
	public final boolean p_CanDoStandHeader(float t_ballZ)
	{
		if (this.p_IsInGoal() == true)
		{
			return false;
		}
		if (this.p_IsHeading(true) == false && t_ballZ >= this.p_GetPlayerHeight() * 0.7f && t_ballZ < this.p_GetPlayerHeight() * 1.1f)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Lists the keeper animation states in which the keeper may gather the ball; all of them are
	 * also in p_IsDivingGK.
	 */
	public final boolean p_CanKeeperControl()
	{
		if (this.m_currentAnimState == 61 || this.m_currentAnimState == 70 || this.m_currentAnimState == 72 || this.m_currentAnimState == 74 || this.m_currentAnimState == 76 || this.m_currentAnimState == 78 || this.m_currentAnimState == 79 || this.m_currentAnimState == 80)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Decides whether the keeper can start a drop dive at a low ball: not already diving, standing
	 * in the box it defends, past its reaction delay, and the ball neither dead-centre on the
	 * intercept line nor too near or too far.
	 */
	public final boolean p_CanKeeperDropDive(c_TInterceptPoint t_interceptPt,float t_ballX,float t_ballY,float t_ballZ)
	{
		if (this.p_IsDivingGK() == true)
		{
			return false;
		}
		if (c_TPitch.m_InsidePenaltyBox(Float.valueOf(this.m_x).intValue(),Float.valueOf(this.m_y).intValue(),-this.p_GetShootingDirection(),0) == 0)
		{
			return false;
		}
		// Reaction delay after the kick, shorter for more skilled keepers
		if (c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + (200.0f - this.p_GetCachedMatchSkill(2,false)))
		{
			return false;
		}
		if (t_interceptPt == null)
		{
			return false;
		}
		// An intercept fraction between 0.45 and 0.55 means the ball crosses almost at the keeper,
		// so a sideways dive makes no sense.
		if (t_interceptPt.m_intercept_AB > 0.45f && t_interceptPt.m_intercept_AB < 0.55f)
		{
			return false;
		}
		// Measures from a point shifted along y by p_GetKeeperInterceptPadding; only a ball 28.8
		// to 48 units away that is below 0.3 player heights qualifies.
		float t_dist = bb_math3.g_GetDistance(this.m_x,this.m_y + this.p_GetKeeperInterceptPadding(),t_ballX,t_ballY);
		if (t_dist < 28.8f || t_dist > 48.0f)
		{
			return false;
		}
		if (t_ballZ > this.p_GetPlayerHeight() * 0.3f)
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Allows a jump catch for a keeper not already jumping or diving, inside the box it defends,
	 * once the 100 - skill2 ms reaction delay has passed, with the ball 1 to 2 player heights up.
	 */
	public final boolean p_CanKeeperJumpCatch(float t_ballZ)
	{
		if (this.p_IsJumping() == false && this.p_IsDivingGK() == false)
		{
			if (c_TPitch.m_InsidePenaltyBox(Float.valueOf(this.m_x).intValue(),Float.valueOf(this.m_y).intValue(),-this.p_GetShootingDirection(),0) == 0)
			{
				return false;
			}
			// For example skill 2 at 70 allows a reaction 30 ms after the kick time.
			if (c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + (100.0f - this.p_GetCachedMatchSkill(2,false)))
			{
				return false;
			}
			// This band starts where the jumping-header band of outfield players overlaps, and
			// p_CanKeeperJumpFall takes over above 2 heights.
			if (t_ballZ >= this.p_GetPlayerHeight() * 1.0f && t_ballZ <= this.p_GetPlayerHeight() * 2.0f)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Covers balls above 2 player heights that a jump catch cannot reach, for a keeper in its own
	 * box who is not already jumping or diving.
	 */
	public final boolean p_CanKeeperJumpFall(float t_ballZ)
	{
		if (this.p_IsJumping() == false && this.p_IsDivingGK() == false)
		{
			if (c_TPitch.m_InsidePenaltyBox(Float.valueOf(this.m_x).intValue(),Float.valueOf(this.m_y).intValue(),-this.p_GetShootingDirection(),0) == 0)
			{
				return false;
			}
			if (t_ballZ <= this.p_GetPlayerHeight() * 2.0f)
			{
				return false;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Headers can strike at once; other kicks wait until the animation reaches the contact frame
	 * that p_GetKickFrame gives, and anims not listed there give 0, so any frame qualifies.
	 */
	public final boolean p_CanKickBall()
	{
		if (this.p_IsHeading(true) == true)
		{
			return true;
		}
		if (this.m_animController.getCurrentFrame2() >= this.p_GetKickFrame(this.m_currentAnimState))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Allows a trap only when the player is nearly still (speed below 1), is not the keeper, did
	 * not kick the ball last, is not already heading, jumping, falling or trapping, and the ball
	 * is loose; p_GetTrapType must then give one of the listed trap codes.
	 */
	public final boolean p_CanTrapBall(float t_ballZ)
	{
		if (this.p_GetVelocity() < 1.0f)
		{
			if (this.p_IsHeading(true) == false)
			{
				if (this.m_pp.m_selno != 0)
				{
					if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby != this)
					{
						if (this.p_IsJumping() == false && this.p_IsFalling() == false)
						{
							if (this.p_IsTrapping() == false)
							{
								if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null)
								{
									int t_trapType = this.p_GetTrapType(t_ballZ);
									if (t_trapType == 29 || t_trapType == 27 || t_trapType == 25)
									{
										return true;
									}
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Resolves this player's contact with every other eligible player: block tackles on the ball
	 * carrier, losing the ball to a team-mate or opponent during a trap, body separation with
	 * shoving, and slide-tackle outcomes; m_colliding ends true if any body overlap was found.
	 */
	public final int p_CheckCollisions(int t_mindist) {
		m_colliding = false;
		int length = m_gstack.p_Length2();
		for (int i = 0; i < length; i++) {
			c_TMatchPlayer player = m_gstack.p_Get6(i);
			// Skips self, players outside the first 11, fallers and celebrators; during match
			// state 14 the other player also counts only if they are not in AI mode 4 and this
			// player does not hold the ball.
			if (player != this && player.m_cachedInFirst11 && !player.p_IsFalling() && !player.p_IsCelebrating() && (player.m_ai_mode != 4 && this != bb_class_matchenginesoccer.g_activeball.m_controlledby || c_TMatch.m_matchstate != 14)) {
				// Holds the tutorial message to post; only the block-tackle and slide-tackle paths
				// reach the post after the labelled block, while every other path continues the
				// loop first.
				String m_MSG_MATCHPLAYER_BLOCKTACKLE;
				l2:
				{
					if (!player.p_IsSliding()) {
						l3:
						{
							// A block-tackle test only applies while this player carries a live
							// ball and the other is an opponent who is block-tackling, or who is
							// standing or running while the ball's kick type is 5.
							if (bb_class_matchenginesoccer.g_activeball.m_alive && bb_class_matchenginesoccer.g_activeball.m_controlledby == this && player.m_humanteam != m_humanteam) {
								if (!player.p_IsBlockTackling()) {
									int animState = player.m_currentAnimState;
									if (animState != 1 && animState != 0) {
										break l3;
									}
									if (bb_class_matchenginesoccer.g_activeball.m_kicktype != 5) {
										break l3;
									}
								}
								// Block-tackle anims 35 and 36 test bones 3 and 2 with the longer
								// 72-unit range; any other state tests bone 4 with half that
								// range.
								int animState = player.m_currentAnimState;
								float range = 72.0f;
								int boneIndex;
								if (animState == 35) {
									boneIndex = 3;
								} else if (animState == 36) {
									boneIndex = 2;
								} else {
									boneIndex = 4;
									range = 36.0f;
								}
								// Uses the tackler's current and last bone positions and the
								// ball's current and last baked positions, so a fast swing that
								// passes through the ball between frames can still hit.
								c_Vec3 playerBaked = player.m_gplayer.p_GetBakedPosition(boneIndex);
								c_Vec3 playerLast = player.m_gplayer.p_GetLastPosition(boneIndex);
								c_Vec3 ballBaked = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetBakedPosition2();
								c_Vec3 ballLast = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetLastBakedPosition();
								float scale = player.m_gplayer.p_GetScale2(0).m_z;
								float reachRadius = scale * 36.0f * player.m_gplayer.p_GetScale2(1).m_x;
								// A quick squared-distance check against the reach radius runs
								// first and gates the more costly g_RayToSphere test; the sphere
								// radius adds the ball's own scaled size (65 times its scale).
								if (playerBaked.p_Minus3(ballBaked).p_LengthSqrd() < reachRadius * reachRadius && bb_various.g_RayToSphere(playerBaked, playerLast, ballBaked, ballLast, (range * scale * player.m_gplayer.p_GetScale2(boneIndex).m_x) + (bb_class_matchenginesoccer.g_activeball.m_gball.p_GetScale().m_x * 65.0f))) {
									p_Stumble();
									bb_class_matchenginesoccer.g_activeball.p_SlideKnock(player, 1.6f, false);
									m_MSG_MATCHPLAYER_BLOCKTACKLE = c_FTUE.m_MSG_MATCHPLAYER_BLOCKTACKLE;
									break l2;
								}
							}
						}
						// Works out whether the other player is taking the ball off this player:
						// they must be standing or running, and this player must hold or be
						// trapping the ball, with the other's bone 4 reaching it.
						int animState = player.m_currentAnimState;
						int trapped;
						if ((animState == 1 || animState == 0) && (bb_class_matchenginesoccer.g_activeball.m_controlledby == this || p_IsTrapping())) {
							c_Vec3 playerBaked = player.m_gplayer.p_GetBakedPosition(4);
							c_Vec3 playerLast = player.m_gplayer.p_GetLastPosition(4);
							c_Vec3 ballBaked = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetBakedPosition2();
							c_Vec3 ballLast = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetLastBakedPosition();
							float reach = player.m_gplayer.p_GetScale2(0).m_z * 36.0f;
							float reachRadius = player.m_gplayer.p_GetScale2(1).m_x * reach;
							if (playerBaked.p_Minus3(ballBaked).p_LengthSqrd() < reachRadius * reachRadius && bb_various.g_RayToSphere(playerBaked, playerLast, ballBaked, ballLast, (reach * player.m_gplayer.p_GetScale2(4).m_x) + (bb_class_matchenginesoccer.g_activeball.m_gball.p_GetScale().m_x * 65.0f))) {
								trapped = 1;
							} else {
								trapped = 0;
							}
						} else {
							trapped = 0;
						}
						// Body overlap test: within t_mindist both players are pushed apart along
						// the line between them.
						float distSq = bb_math3.g_GetDistanceSq(this.m_x, this.m_y, player.m_x, player.m_y);
						if (distSq < t_mindist * t_mindist) {
							this.m_colliding = true;
							float angle = (float) (Math.atan2(player.m_y - this.m_y, player.m_x - this.m_x) * bb_std_lang.R2D);
							// Each player moves half the shortfall plus 1 unit; for example with
							// mindist 30 and a gap of 20 each moves 6, leaving them 32 apart.
							float overlap = (((float) t_mindist) - ((float) Math.sqrt(distSq)) + 2.0f) * 0.5f;
							float oldX = this.m_x;
							float oppAngle = 180.0f + angle;
							this.m_x = oldX + (((float) Math.cos(bb_std_lang.D2R * oppAngle)) * overlap);
							this.m_y += ((float) Math.sin(bb_std_lang.D2R * oppAngle)) * overlap;
							player.m_x += ((float) Math.cos(bb_std_lang.D2R * angle)) * overlap;
							player.m_y += overlap * ((float) Math.sin(bb_std_lang.D2R * angle));
							// Match state 9 with players on different teams also adds shoving;
							// each side's push is strength skill 4 times speed times 0.015, so
							// skill 80 at speed 2 gives 2.4.
							if (c_TMatch.m_matchstate == 9 && this.m_humanteam != player.m_humanteam) {
								float speedThis = p_GetVelocity();
								float speedOther = player.p_GetVelocity();
								float thisImpulse = p_GetCachedMatchSkill(4, false) * speedThis * 0.015f;
								float otherImpulse = player.p_GetCachedMatchSkill(4, false) * speedOther * 0.015f;
								c_Vec2 dirThis = c_Vec2.m_Tmp2((float) Math.cos(bb_std_lang.D2R * oppAngle), (float) Math.sin(oppAngle * bb_std_lang.D2R));
								c_Vec2 dirOther = c_Vec2.m_Tmp2((float) Math.cos(bb_std_lang.D2R * angle), (float) Math.sin(angle * bb_std_lang.D2R));
								boolean isKicking = p_IsKicking(true);
								c_TMatchPlayer winner = null;
								c_TMatchPlayer loser = null;
								// A nearly still, non-kicking player hit by a stronger push of at
								// least 2 is shoved away at speed 1 and becomes the one knocked
								// down below, while the mover only takes the weaker push back.
								if (!isKicking && speedThis < 0.2f && otherImpulse > thisImpulse && otherImpulse >= 2.0f) {
									this.m_xvel = dirThis.m_x * 1.0f;
									this.m_yvel = dirThis.m_y * 1.0f;
									player.m_xvel += dirOther.m_x * thisImpulse;
									player.m_yvel += dirOther.m_y * thisImpulse;
									winner = this;
									loser = player;
								} else if (!player.p_IsKicking(true) && speedOther < 0.2f && thisImpulse > otherImpulse && thisImpulse >= 2.0f) {
									this.m_xvel += dirThis.m_x * otherImpulse;
									this.m_yvel += dirThis.m_y * otherImpulse;
									player.m_xvel = dirOther.m_x * 1.0f;
									player.m_yvel = dirOther.m_y * 1.0f;
									loser = this;
									winner = player;
								} else {
									// Otherwise each player takes the other's push, so neither
									// falls.
									this.m_xvel += dirThis.m_x * otherImpulse;
									this.m_yvel += dirThis.m_y * otherImpulse;
									player.m_xvel += dirOther.m_x * thisImpulse;
									player.m_yvel += dirOther.m_y * thisImpulse;
								}
								// With a trap in progress, the ball goes to the other player only
								// if their last bone-4 position is nearer the ball than this
								// player's bone 4; otherwise the trap claim is dropped.
								if (trapped != 0) {
									c_Vec3 playerLast = player.m_gplayer.p_GetLastPosition(4);
									c_Vec3 myBaked = this.m_gplayer.p_GetBakedPosition(4);
									c_Vec3 ballBaked = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetBakedPosition2();
									float distSqBefore = bb_math3.g_GetDistanceSq(playerLast.m_x, playerLast.m_y, myBaked.m_x, myBaked.m_y);
									if (bb_math3.g_GetDistanceSq(playerLast.m_x, playerLast.m_y, ballBaked.m_x, ballBaked.m_y) < distSqBefore) {
										p_Stumble();
										bb_class_matchenginesoccer.g_activeball.p_ControlBall(player);
									} else {
										trapped = 0;
									}
								}
								// The player marked winner is sent down with p_BlockTackled; if
								// they held the ball it is knocked to the other player, and being
								// mid-trap or mid-kick turns it into a foul against the one
								// knocked down.
								if (trapped == 0 && winner != null && loser != null) {
									winner.p_BlockTackled(1.0f);
									if (bb_class_matchenginesoccer.g_activeball.m_controlledby == winner) {
										boolean fouled;
										if (winner.p_IsTrapping() || winner.p_IsKicking(true)) {
											fouled = true;
										} else {
											fouled = false;
										}
										// The third argument is the negation of the fouled flag,
										// so a foul knock passes false.
										bb_class_matchenginesoccer.g_activeball.p_SlideKnock(loser, 0.0f, !fouled);
										c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_MATCHPLAYER_PUSHED, bb_empty.g_emptyString);
										if (fouled) {
											winner.p_Fouled();
										}
									}
								}
							}
							// The overlap case ends here for this pair; the tackle message is not
							// posted for shoves.
							continue;
						}
						// Outside body range a successful take still costs this player the ball
						// and a stumble.
						if (trapped != 0) {
							p_Stumble();
							bb_class_matchenginesoccer.g_activeball.p_ControlBall(player);
						}
						continue;
					}
					// Slide tackles only count from opponents sliding faster than 0.8 (0.64 is its
					// square).
					if (player.m_humanteam == m_humanteam || !(player.p_GetVelocitySqrd() > 0.64f)) {
						continue;
					}
					// If this player is in goal, airborne, sliding, falling or hurdling, the whole
					// loop stops here and the remaining players are not checked at all.
					if (p_IsInGoal() || p_IsJumping() || p_IsSliding() || p_IsFalling() || p_IsHurdling()) {
						return 0;
					}
					// Both players must use the footballer model, since bone 4 is read from each,
					// and the ball must be live.
					AMatchPlayer_Footballer footballerOther = bb_std_lang.as(AMatchPlayer_Footballer.class, player.m_gplayer);
					AMatchPlayer_Footballer footballerThis = bb_std_lang.as(AMatchPlayer_Footballer.class, this.m_gplayer);
					if (footballerOther == null || footballerThis == null || !bb_class_matchenginesoccer.g_activeball.m_alive) {
						continue;
					}
					c_Vec3 playerBaked = player.m_gplayer.p_GetBakedPosition(4);
					c_Vec3 playerLast = player.m_gplayer.p_GetLastPosition(4);
					c_Vec3 myBaked = this.m_gplayer.p_GetBakedPosition(4);
					c_Vec3 myLast = this.m_gplayer.p_GetLastPosition(4);
					c_Vec3 ballBaked = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetBakedPosition2();
					c_Vec3 ballLast = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetLastBakedPosition();
					float reach = player.m_gplayer.p_GetScale2(0).m_z * 36.0f;
					float reachRadius = player.m_gplayer.p_GetScale2(1).m_x * reach;
					float reachScaled = reach * player.m_gplayer.p_GetScale2(4).m_x;
					int tackleHit;
					int ballTouched;
					// Leg contact: the slider's bone 4 within reach of this player's bone 4, swept
					// between frames or already within twice the scaled reach.
					if (playerBaked.p_Minus3(myBaked).p_LengthSqrd() < reachRadius * reachRadius) {
						if (bb_various.g_RayToSphere(playerBaked, playerLast, myBaked, myLast, reachScaled * 2.0f) || bb_math3.g_CompareDistance(playerBaked.m_x, playerBaked.m_y, myBaked.m_x, myBaked.m_y, reachScaled * 2.0f) < 0.0f) {
							ballTouched = 1;
							tackleHit = 0;
							// Contact becomes a tackle on the man when the slider's last position
							// was nearer this player than the ball and this player held the ball.
							if (bb_math3.g_GetDistanceSq(playerLast.m_x, playerLast.m_y, myBaked.m_x, myBaked.m_y) < bb_math3.g_GetDistanceSq(playerLast.m_x, playerLast.m_y, ballBaked.m_x, ballBaked.m_y) && bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
								tackleHit = 1;
							}
						} else {
							ballTouched = 0;
							tackleHit = 0;
						}
					} else {
						ballTouched = 0;
						tackleHit = 0;
					}
					int ballInTackle;
					// The slide reaches the ball only when no man-tackle was already found, using
					// the same sphere test as a block tackle.
					if (tackleHit == 0 && playerBaked.p_Minus3(ballBaked).p_LengthSqrd() < reachRadius * reachRadius && bb_various.g_RayToSphere(playerBaked, playerLast, ballBaked, ballLast, reachScaled + (bb_class_matchenginesoccer.g_activeball.m_gball.p_GetScale().m_x * 65.0f))) {
						ballInTackle = 1;
					} else {
						ballInTackle = 0;
					}
					// Leg contact with no ball reached: a player who kicked a loose ball over 300
					// ms ago is simply sent down at half speed, while a carrier counts as fouled.
					if (ballTouched != 0 && ballInTackle == 0 && tackleHit == 0) {
						if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null && bb_class_matchenginesoccer.g_activeball.m_lastkickedby == this && bb_class_matchenginesoccer.g_activeball.m_kicktime + 300 < c_TMatch.m_CachedMillisecs) {
							p_BlockTackled(0.5f);
						} else if (bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
							tackleHit = 1;
						}
					}
					// A man-tackle awards a foul to this player and skips the ball knock and the
					// message.
					if (tackleHit != 0) {
						p_Fouled();
						continue;
					}
					if (ballInTackle == 0) {
						continue;
					}
					// A held ball is knocked away at 4.8 with the tackle sound; a loose ball is
					// knocked at 70% of its power (at least 8) when the slider faces more than 20
					// degrees off the ball, else at 4.8.
					if (bb_class_matchenginesoccer.g_activeball.m_controlledby != null) {
						bb_data_sounds.g_PostSound(c_AudioData_Match.m_PLAYER_TACKLE);
						bb_class_matchenginesoccer.g_activeball.p_SlideKnock(player, 4.8f, false);
					} else if (bb_math2.g_Abs2(bb_various.g_VerifyAngle180Range(player.p_GetRawDirection()) - bb_various.g_VerifyAngle180Range(player.m_directiontoball)) > 20.0f) {
						bb_class_matchenginesoccer.g_activeball.p_SlideKnock(player, bb_math2.g_Max2(bb_class_matchenginesoccer.g_activeball.m_power, 8.0f) * 0.7f, true);
					} else {
						bb_class_matchenginesoccer.g_activeball.p_SlideKnock(player, 4.8f, false);
					}
					m_MSG_MATCHPLAYER_BLOCKTACKLE = c_FTUE.m_MSG_MATCHPLAYER_SLIDETACKLE;
				}
				// Posts whichever tutorial message the block-tackle or slide-tackle path chose.
				c_TMatch.m_PostFTUEMessage(m_MSG_MATCHPLAYER_BLOCKTACKLE, bb_empty.g_emptyString);
			}
		}
		return 0;
	}

	/**
	 * During a penalty that has not been kicked, keeps non-keepers other than the taker out of the
	 * box by clamping their destination y to ±904.6; returns true whenever it clamped.
	 */
	public final boolean p_CheckPenaltyEncroach() {
		if (c_TMatch.m_IsPenalty() && bb_class_matchenginesoccer.g_activeball.m_lastkickedby == null && this.m_pp.m_selno > 0 && bb_class_matchenginesoccer.g_activeball.m_controlledby != this && (c_TPitch.m_InsidePenaltyBox((int) this.m_mydes.m_x, (int) this.m_mydes.m_y, 0, 0) != 0 || c_TPitch.m_InsidePenaltyBox((int) this.m_x, (int) this.m_y, 0, 0) != 0)) {
			float desY = this.m_mydes.m_y;
			// Either the destination or the current position beyond the line triggers the clamp,
			// so a player already inside is sent back out.
			if (desY < -904.6f || this.m_y < -904.6f) {
				this.m_mydes.m_y = -904.6f;
				return true;
			}
			float desY1 = this.m_mydes.m_y;
			if (desY1 > 904.6f || this.m_y > 904.6f) {
				this.m_mydes.m_y = 904.6f;
				return true;
			}
		}
		return false;
	}

	/**
	 * Drops the path and run target when the penalty clamp fired, so no old route carries the
	 * player back into the box.
	 */
	public final boolean p_CheckPenaltyPathWaypoints() {
		if (p_CheckPenaltyEncroach()) {
			p_ClearPathAndWaypoints();
			return true;
		}
		return false;
	}

	/**
	 * Clamps only the destination m_mydes, not the live position, to the pitch rectangle x ±896, y
	 * ±1310.
	 */
	public final int p_ClampPositionToPitch() {
		c_TMyPoint destination = this.m_mydes;
		destination.m_x = bb_math2.g_Clamp2(destination.m_x, -896.0f, 896.0f);
		c_TMyPoint destination2 = this.m_mydes;
		destination2.m_y = bb_math2.g_Clamp2(destination2.m_y, -1310.0f, 1310.0f);
		return 0;
	}

	/**
	 * Returns 1 when no opposing first-11 outfield player is nearer their own goal than this
	 * player is to it minus 19.2; for example at 300 from goal, a defender at 250 (below 280.8)
	 * makes it 0.
	 */
	public final int p_CleanThrough() {
		int length = m_gstack.p_Length2();
		for (int i = 0; i < length; i++) {
			c_TMatchPlayer player = m_gstack.p_Get6(i);
			if (player.m_cachedInFirst11 && player.m_pp.m_selno != 0 && player.m_myteam != this.m_myteam && player.m_distancetogoal_own < this.m_distancetogoal_opp - 19.2f) {
				return 0;
			}
		}
		return 1;
	}

	/**
	 * Resets the route: spline points, waypoint list and run target; it also zeroes the shot power
	 * and the stun timer, so calling it ends a stun early.
	 */
	public final int p_ClearPathAndWaypoints() {
		c_CRomSpline path = this.m_path;
		if (path != null) {
			path.p_ClearPoints();
		}
		c_List22 waypoints = this.m_waypoints;
		if (waypoints != null) {
			waypoints.p_Clear();
		}
		this.m_runtopoint = null;
		this.m_shootpow = 0.0f;
		this.m_stun_timer = 0;
		return 0;
	}

	/**
	 * When the keeper holds a live ball in open play, posts the outcome text (penalty miss in a
	 * shootout, otherwise by team) and kills the ball, ending the action.
	 */
	public final void p_ComKeeperControlled() {
		if (bb_class_matchenginesoccer.g_activeball.m_alive) {
			c_TMatch.m_ActionOutcome(c_TMatch.m_IsPenaltyShootout() ? "CMATCHTEXT_PENALTYMISS_KEEPER" : this.m_humanteam ? "CMATCHTEXT_ENDKEEPER" : "CMATCHTEXT_ENDKEEPEROPP", null);
			bb_class_matchenginesoccer.g_activeball.p_Die(false);
		}
	}

	/**
	 * Orders players by the key chosen in m_sortby, returning 1 when this player's value is
	 * larger, so an ascending sort puts smaller values first; ties and unknown keys fall back to
	 * person id.
	 */
	public final int p_Compare10(c_TMatchPlayer t_other) {
		int sortBy = c_TMatchPlayer.m_sortby;
		// Keys 26 and 40 compare selection rating with and without the flag passed to
		// p_GetSelectionRating, then energy.
		if (sortBy == 26) {
			if (t_other.m_pp.p_GetSelectionRating(true) < this.m_pp.p_GetSelectionRating(true)) {
				return 1;
			}
			if (t_other.m_pp.p_GetSelectionRating(true) > this.m_pp.p_GetSelectionRating(true)) {
				return -1;
			}
			if (t_other.m_pp.m_energy < this.m_pp.m_energy) {
				return 1;
			}
			if (t_other.m_pp.m_energy > this.m_pp.m_energy) {
				return -1;
			}
		} else if (sortBy == 40) {
			if (t_other.m_pp.p_GetSelectionRating(false) < this.m_pp.p_GetSelectionRating(false)) {
				return 1;
			}
			if (t_other.m_pp.p_GetSelectionRating(false) > this.m_pp.p_GetSelectionRating(false)) {
				return -1;
			}
			if (t_other.m_pp.m_energy < this.m_pp.m_energy) {
				return 1;
			}
			if (t_other.m_pp.m_energy > this.m_pp.m_energy) {
				return -1;
			}
		} else if (sortBy == 25) {
			if (t_other.m_pp.m_selno < this.m_pp.m_selno) {
				return 1;
			}
			if (t_other.m_pp.m_selno > this.m_pp.m_selno) {
				return -1;
			}
		} else if (sortBy == 4) {
			// Key 4 gives a stable random order from each player's fixed m_randnum.
			int randOther = t_other.m_randnum;
			int randThis = this.m_randnum;
			if (randOther < randThis) {
				return 1;
			}
			if (randOther > randThis) {
				return -1;
			}
		} else if (sortBy == 35) {
			float oppDistOther = t_other.m_distancetogoal_opp;
			float oppDistThis = this.m_distancetogoal_opp;
			if (oppDistOther < oppDistThis) {
				return 1;
			}
			if (oppDistOther > oppDistThis) {
				return -1;
			}
		} else if (sortBy == 43) {
			float ballDistOther = t_other.m_balldist;
			float ballDistThis = this.m_balldist;
			if (ballDistOther < ballDistThis) {
				return 1;
			}
			if (ballDistOther > ballDistThis) {
				return -1;
			}
		} else if (sortBy == 39) {
			// Key 39 orders penalty takers: first-11 before the rest, outfield before keepers,
			// fewer shootout shots first, and then higher selection number first.
			boolean inFirst11 = p_InFirst11(true);
			boolean otherInFirst11 = t_other.p_InFirst11(true);
			if (!inFirst11 && !otherInFirst11) {
				if (t_other.m_pp.m_id < this.m_pp.m_id) {
					return 1;
				}
				if (t_other.m_pp.m_id > this.m_pp.m_id) {
					return -1;
				}
				return 0;
			} else if (!inFirst11) {
				return 1;
			} else {
				if (!otherInFirst11) {
					return -1;
				}
				// Two keepers, or two players outside the first 11, compare by person id only.
				if (t_other.m_pp.m_selno == 0 && this.m_pp.m_selno == 0) {
					if (t_other.m_pp.m_id < this.m_pp.m_id) {
						return 1;
					}
					if (t_other.m_pp.m_id > this.m_pp.m_id) {
						return -1;
					}
					return 0;
				} else if (t_other.m_pp.m_selno == 0) {
					return -1;
				} else {
					if (this.m_pp.m_selno == 0) {
						return 1;
					}
					// Players with fewer shootout shots taken sort first, so kicks rotate through
					// the side.
					int shotsOther = t_other.m_shootoutShots;
					int shotsThis = this.m_shootoutShots;
					if (shotsOther < shotsThis) {
						return 1;
					}
					if (shotsOther > shotsThis) {
						return -1;
					}
					if (t_other.m_pp.m_selno > this.m_pp.m_selno) {
						return 1;
					}
					if (t_other.m_pp.m_selno < this.m_pp.m_selno) {
						return -1;
					}
				}
			}
		}
		// Final tiebreak makes the order total; equal ids return 0.
		if (t_other.m_pp.m_id < this.m_pp.m_id) {
			return 1;
		}
		if (t_other.m_pp.m_id > this.m_pp.m_id) {
			return -1;
		}
		return 0;
	}

	/**
	 * Removes energy for one work step; the work rate is rescaled, raised by age, rough pitch,
	 * match focus, being short-handed and playing out of position or side, then put through the
	 * economy curve.
	 */
	public final int p_DepleteEnergy(float t_wrk) {
		// For example work 0.7 at age 25 gives 0.2*0.2 + 0.251 + 0.125 = 0.416 before the other
		// factors.
		t_wrk=((t_wrk-0.5f)*0.2f)+0.251f+(m_pp.p_GetAge()*0.005f);
		if (c_TMatch.m_pitchlevel<2) {
			t_wrk*=1.1f;
		}
		if (m_humanteam && (int)bb_generated.g_tMatch_Focus.m_value==1) {
			t_wrk*=1.1f;
		}
		if (!p_IsInGoal()) {
			// Each player the team is down adds 0.05; keepers skip this and the position
			// penalties.
			int m_cached_our_count=m_myteam.p_CountPlayersOnPitch();
			int m_cached_opp_count=p_GetOppTeam().p_CountPlayersOnPitch();
			if (m_cached_our_count < m_cached_opp_count) {
				t_wrk+=(m_cached_opp_count-m_cached_our_count)*0.05f;
			}
			if (m_pp.p_GetTrait(true)!=6) {
				if (!m_posok) {
					t_wrk+=0.1f;
				}
				if (!m_sideok) {
					t_wrk+=0.1f;
				}

			}
		}
		// The economy scale and base outputs turn work into energy lost.
		t_wrk=(t_wrk*bb_generated.g_tEconomyBalance_EnergyScale.p_Output())+bb_generated.g_tEconomyBalance_EnergyBase.p_Output();
		m_pp.m_energy-=t_wrk;
		// Energy never goes below 1.
		if (m_pp.m_energy<1.0f) {
			m_pp.m_energy=1.0f;
		}
		return 0;
	}

	/**
	 * Computer players get a value lerped from t_min to t_max by the difficulty lever; human-team
	 * players always get t_humanDefault.
	 */
	public final float p_DifficultyModifier(float t_min,float t_max,float t_humanDefault) {
		if (!m_humanteam) {
			return bb_functions.g_Lerp(t_min,t_max,bb_generated.g_tMatch_DifficultyLever.m_value);
		}
		return t_humanDefault;
	}

	/**
	 * Turns a header started in state 31 into animation 5, and a standing header (32) into one of
	 * the kick-style anims when the target is behind: 140 degrees or more gives 23 or 9, 100 to
	 * 140 gives 24 or 10, by side.
	 */
	public final void p_DoActualHeader(float t_tBallZ, float t_tFaceDirActual) {
		int t_tAnimIndex = -1;
		if (m_currentAnimState == 31) {
			t_tAnimIndex = 5;
			p_SetAnim(t_tAnimIndex, true, 1.0f, 1.0f, -1);
		} else {
			if (m_currentAnimState == 32) {
				// The sign of the angle from facing picks the mirrored animation; smaller angles
				// keep the standing header unchanged.
				float t_tRelAngle = p_GetAngleDiffFromFacing(t_tFaceDirActual);
				if (bb_math2.g_Abs2(t_tRelAngle) >= 140.0f) {
					if (t_tRelAngle > 0.0f) {
						t_tAnimIndex = 23;
					} else {
						t_tAnimIndex = 9;
					}
				} else {
					if (bb_math2.g_Abs2(t_tRelAngle) >= 100.0f) {
						if (t_tRelAngle > 0.0f) {
							t_tAnimIndex = 24;
						} else {
							t_tAnimIndex = 10;
						}
					}
				}
				if (t_tAnimIndex >= 0) {
					p_SetAnim(t_tAnimIndex, true, 1.0f, 1.0f, (int)p_GetKickFrame(t_tAnimIndex));
				}
			}
		}
		m_lockDirection = false;
	}

	/**
	 * Starts a block tackle toward the point (wx, wy) at a fixed speed of 1.6, with the foot
	 * chosen by which side the target lies on.
	 */
	public final int p_DoBlockTackle(float t_wx,float t_wy) {
		float t_tAngToAttacker = bb_various.g_GetDirection(m_x,m_y,t_wx,t_wy);
		p_GetCachedMatchSkill(0,false);
		if (this!=c_TMatchControl.m_touchplayer) {
			int t_tNow = c_TMatch.m_CachedMillisecs;
			int t_tControlledTime = bb_class_matchenginesoccer.g_activeball.m_controlledtime;
		}
		m_joydir=t_tAngToAttacker;
		// Unlike p_DoSlide, the speed does not depend on skill.
		float t_tBlockSpeed = 1.6f;
		m_xvel= (float) Math.cos(m_joydir * bb_std_lang.D2R) * t_tBlockSpeed;
		m_yvel= (float) Math.sin(m_joydir * bb_std_lang.D2R) * t_tBlockSpeed;
		m_zvel=0.0f;
		m_rawdir = (float)(Math.atan2((double)(m_yvel), (double)(m_xvel)) * bb_std_lang.R2D);
		int t_tAnim = -1;
		boolean l_isLeft = p_UseLeftFootForAnim(t_tAngToAttacker);
		if (l_isLeft) {
			t_tAnim = 36;
			p_SetAnim(t_tAnim, true, 1.0f, 1.0f, -1);
		} else {
			t_tAnim = 35;
			p_SetAnim(t_tAnim, true, 1.0f, 1.0f, -1);
		}
		// Set after p_SetAnim, which always clears the lock, so the facing stays fixed for the
		// tackle.
		m_lockDirection = true;
		m_runtopoint=null;
		return 0;
	}

	/**
	 * Decides what a computer-controlled ball holder does each frame: nothing in a tutorial,
	 * passing or dribbling in training 32, a keeper in the box ends the action, headers shoot, and
	 * otherwise dribble until close to the by-line.
	 */
	public final int p_DoControlledByComAI() {
		if(c_TMatch.m_IsTutorial()!=0) {
			return 0;
		}
		if(bb_class_matchenginesoccer.g_activeball.m_alive) {
			if(c_TMatch.m_IsTraining()==32) {
				if(p_PassAI()) {
					return 0;
				}
				p_DribblingAI();
				return 0;
			}
			if(p_IsInGoal() && c_TPitch.m_InsidePenaltyBox((int)(m_x), (int)(m_y), 0, 0)!=0) {
				p_ComKeeperControlled();
				return 0;
			}
			if(p_IsHeading(true)) {
				p_ShootAI(true);
				return 0;
			}
			// Beyond 35 yards from the own by-line the holder always dribbles.
			if(!(p_GetDistanceToByLine(false)<c_TPitch.m_YardsToPixels(35.0f))) {
				p_DribblingAI();
			} else {
				// Within that range a raw direction between 10 and 170 degrees leads to a lofted
				// shot; otherwise the holder passes if p_PassAI finds a receiver, else dribbles.
				if(m_rawdir>10.0f && m_rawdir<170.0f) {
					p_ShootAI(true);
				} else {
					if(p_PassAI()) {
						return 0;
					}
					p_DribblingAI();
				}
			}
		}
		return 0;
	}

	/**
	 * Chooses and starts a keeper save: it skips balls already in goal or held by the keeper's
	 * side, guesses at a penalty, otherwise simulates the ball's flight to where it crosses a line
	 * through the keeper and picks a catch, tip, drop dive or full dive.
	 */
	public final int p_DoKeeperDiveAI() {
		if (bb_class_matchenginesoccer.g_activeball.m_ingoal != 0) {
			return 0;
		}
		if (bb_class_matchenginesoccer.g_activeball.m_lasttouchedby == this) {
			return 0;
		}
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
			return 0;
		}
		if (p_IsDivingGK()) {
			return 0;
		}
		// No save against a ball held by a team-mate, or a loose ball last kicked by one.
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby != null) {
			if (bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam == m_humanteam) {
				return 0;
			}
		}
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null) {
			if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby != null) {
				if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby.m_humanteam == m_humanteam) {
					return 0;
				}
			}
		}
		if (c_TMatch.m_IsPenalty() && bb_class_matchenginesoccer.g_activeball.m_kicktype == 3 && c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + 100) {
			// penalty just taken: the keeper guesses a random dive
			float t_tAnimSpeed = 0.0f;
			// Rolls a number and maps values 1 to 5 to a dive or stay; any other result keeps
			// speed 0 and changes no animation, though the vertical kick below still applies.
			int t_dive_type = bb_various.g_MyRand(5);
			if (t_dive_type != 1) {
				if (t_dive_type != 2) {
					if (t_dive_type != 3) {
						if (t_dive_type != 4) {
							if (t_dive_type == 5) {
								t_tAnimSpeed = 6.0f;
								m_joydir = 180.0f;
								p_SetAnim(101, true, 0.0f, 1.0f, -1);
							}
						} else {
							t_tAnimSpeed = 4.8f;
							m_joydir = 180.0f;
							p_SetAnim(101, true, 1.0f, 1.0f, -1);
						}
					} else {
						t_tAnimSpeed = 0.0f;
						m_joydir = 90.0f;
						p_SetAnim(78, true, 1.0f, 1.0f, -1);
					}
				} else {
					t_tAnimSpeed = 6.0f;
					m_joydir = 0.0f;
					p_SetAnim(100, true, 0.0f, 1.0f, -1);
				}
			} else {
				t_tAnimSpeed = 4.8f;
				m_joydir = 0.0f;
				p_SetAnim(100, true, 1.0f, 1.0f, -1);
			}
			// Dive speed goes along m_joydir, with a small upward push.
			m_xvel= (float) Math.cos(m_joydir*bb_std_lang.D2R)*t_tAnimSpeed;
			m_yvel= (float) Math.sin(m_joydir*bb_std_lang.D2R)*t_tAnimSpeed;
			m_zvel=0.1f;
			return 0;
		}
		// Outside the box it defends the keeper does nothing further.
		if (c_TPitch.m_InsidePenaltyBox((int)(m_x), (int)(m_y), -p_GetShootingDirection(), 0) == 0) {
			return 0;
		}
		// Builds the keeper's intercept line: two points 96 units either side of the keeper,
		// across the goal-to-ball direction and shifted by the facing padding.
		float t_tGoal2KeeperDir = p_GetKeeperInterceptGoalToBallDir();
		float t_tGoal2TightenX = p_GetKeeperInterceptPerpX(t_tGoal2KeeperDir, 1, 96.0f);
		float t_tGoal2TightenY = p_GetKeeperInterceptPerpZ(t_tGoal2KeeperDir, 1, 96.0f);
		float t_tGoal2WideX = p_GetKeeperInterceptPerpX(t_tGoal2KeeperDir, -1, 96.0f);
		float t_tGoal2WideY = p_GetKeeperInterceptPerpZ(t_tGoal2KeeperDir, -1, 96.0f);
		float t_tSimBallX = bb_class_matchenginesoccer.g_activeball.m_x;
		float t_tSimBallY = bb_class_matchenginesoccer.g_activeball.m_y;
		float t_tSimBallZ = bb_class_matchenginesoccer.g_activeball.m_z;
		float t_tSimBallPower = bb_class_matchenginesoccer.g_activeball.m_power;
		float t_tSimBallZVel = bb_class_matchenginesoccer.g_activeball.m_zvel;
		float t_tSimBallDir = bb_class_matchenginesoccer.g_activeball.m_shotdir;
		float t_tSimBallCurl = bb_class_matchenginesoccer.g_activeball.m_curl;
		float t_tSimBallDip = bb_class_matchenginesoccer.g_activeball.m_dip;
		c_TInterceptPoint t_tIntercept=c_TInterceptPoint.m_Tmp();
		c_TInterceptPoint t_tEdgeIntercepts= c_TInterceptPoint.m_Tmp();
		int t_penaltylinefront = 1310;
		int t_penaltylineleft = -896;
		int t_penaltylineright = 896;
		int t_goalmouthleft = -148;
		int t_goalmouthright = 148;
		t_penaltylinefront *= -p_GetShootingDirection();
		// Dive speed grows with skill 1; skill 50 gives 0.06*50 + 6 = 9.
		float t_tKeeperDiveSpeed = 0.06f * p_GetCachedMatchSkill(1,false) + 6.0f;
		float t_tAirFriction = bb_generated.g_tMatchFootballConstants_AirFriction.m_value;
		float t_tGroundFriction = bb_class_matchenginesoccer.g_activeball.p_GetGroundFriction();
		float t_tGravity = bb_generated.g_tMatchFootballConstants_Gravity.m_value;
		float t_tBounceValue = bb_generated.g_tMatchFootballConstants_Bounce.m_value;
		int t_tNumbBounces = 0;
		int t_tIterations = 0;
		// step the ball's flight until it crosses the keeper's intercept line, stops or bounces twice
		while (true) {
			t_tIterations += 1;
			// Curl decays by 0.5% per simulated step, and friction depends on whether the ball is
			// above 1 unit (air) or on the ground.
			float t_tNextCurl = t_tSimBallCurl * 0.995f;
			t_tSimBallDir = bb_various.g_VerifyAngle(t_tSimBallDir + t_tSimBallCurl);
			if (t_tSimBallZ > 1.0f) {
				t_tSimBallPower = t_tSimBallPower * t_tAirFriction;
			} else {
				t_tSimBallPower = t_tSimBallPower * t_tGroundFriction;
			}
			// Below power 1 an extra 2% decay applies so slow balls come to rest.
			if (t_tSimBallPower < 1.0f) {
				t_tSimBallPower = t_tSimBallPower * 0.98f;
			}
			t_tSimBallZVel = (t_tSimBallZVel - t_tGravity);
			t_tSimBallZVel += t_tSimBallDip;
			t_tSimBallX = (t_tSimBallX + ((float) Math.cos(bb_std_lang.D2R * t_tSimBallDir) * t_tSimBallPower));
			t_tSimBallY = (t_tSimBallY + ((float) Math.sin(bb_std_lang.D2R * t_tSimBallDir) * t_tSimBallPower));
			t_tSimBallZ = (t_tSimBallZ + t_tSimBallZVel);
			if (t_tSimBallZ < 0.0f) {
				t_tNumbBounces += 1;
				t_tSimBallZVel = -t_tSimBallZVel * t_tBounceValue;
				t_tSimBallZ = 0.0f;
				if (t_tSimBallDip < 0.0f) {
					t_tSimBallDip = 0.0f;
				}
			}
			// A loose ball's curl is added once more per step here.
			if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null) {
				t_tSimBallDir = t_tSimBallDir + bb_class_matchenginesoccer.g_activeball.m_curl;
			}

			// Each step tests the segment from the ball's real position to the simulated one, so
			// the crossing found is the first along the whole predicted path.
			t_tIntercept.p_SetFrom3(bb_various.g_Lines_IntersectTmp(t_tGoal2TightenX, t_tGoal2TightenY, t_tGoal2WideX, t_tGoal2WideY, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, t_tSimBallX, t_tSimBallY));
			// ball leaves across the front of the box beside the goal mouth: no dive
			t_tEdgeIntercepts.p_SetFrom3(bb_various.g_Lines_IntersectTmp((float)(t_penaltylineleft), (float)(t_penaltylinefront), (float)(t_goalmouthleft), (float)(t_penaltylinefront), bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, t_tSimBallX, t_tSimBallY));
			if (t_tEdgeIntercepts.m_intercept != 0) {
				return 0;
			}
			t_tEdgeIntercepts.p_SetFrom3(bb_various.g_Lines_IntersectTmp((float)(t_goalmouthright), (float)(t_penaltylinefront), (float)(t_penaltylineright), (float)(t_penaltylinefront), bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, t_tSimBallX, t_tSimBallY));
			if (t_tEdgeIntercepts.m_intercept != 0) {
				return 0;
			}
			// The loop ends when the ball stops, bounces a second time or crosses the keeper's
			// line; the step count is kept for the rising-ball check below.
			if (t_tSimBallPower <= 0.0f || t_tNumbBounces > 1 || t_tIntercept.m_intercept != 0) {
				break;
			}
			t_tSimBallCurl = t_tNextCurl;
		}
		// Only a crossing inside the box it defends, with the ball within 8 yards, leads to a save
		// action.
		if (t_tIntercept.m_intercept != 0) {
			float t_tDoKeeperActionThreshold = bb_math3.g_GetDistance(m_x,m_y+p_GetKeeperInterceptPadding(),t_tSimBallX,t_tSimBallY);
			// The threshold is the distance from the padded keeper point to where the simulated
			// ball crossed.
			if (c_TPitch.m_InsidePenaltyBox((int)(t_tSimBallX), (int)(t_tSimBallY), -p_GetShootingDirection(), 0) != 0 && m_balldist < c_TPitch.m_YardsToPixels(8.0f)) {
				float t_ttmpdist = bb_class_matchenginesoccer.g_activeball.p_GetPredictedDistance(true, true);
				float t_tBallFutureX = (bb_class_matchenginesoccer.g_activeball.m_x+((float) Math.cos(bb_class_matchenginesoccer.g_activeball.m_shotdir*bb_std_lang.D2R)*t_ttmpdist));
				float t_tBallFutureY = (bb_class_matchenginesoccer.g_activeball.m_y+((float) Math.sin(bb_class_matchenginesoccer.g_activeball.m_shotdir*bb_std_lang.D2R)*t_ttmpdist));
				float dist = bb_math3.g_LineToCircleDistanceSq(bb_class_matchenginesoccer.g_activeball.m_x,bb_class_matchenginesoccer.g_activeball.m_y,t_tBallFutureX,t_tBallFutureY,this.m_x,this.m_y);
				//CHECK FOR INTERCEPT BEFORE JUMP HAPPENS
				if(bb_class_matchenginesoccer.g_activeball.m_controlledby==null) {
					// These point-blank checks run before p_KeeperCanReact, so a loose ball
					// passing within 19.2 of the keeper (368.64 is 19.2 squared) is taken
					// regardless of reaction time: anim 61 below half height, anim 80 between 0.3
					// and 1.15 heights.
					if (dist<=368.64f && t_tSimBallZ<=p_GetPlayerHeight()*0.5f) {
						int t_tunadjustedops = 61;
						p_SetAnim(t_tunadjustedops,true,(float)1,(float)1,-1);
						String t_tunb = "DoKeeperDiveAI: CANIM_KEEPERCOLLECTLOW";
						bb_std_lang.print(t_tunb);
						return 0;
					}
					// Further off the line the point-blank reach rises to 1.15 heights; within 6
					// yards and 57.6 units (3317.76 squared) of the path, anim 64 or 62 is picked
					// by the side the ball crosses.
					float t_tPointBlankMaxHeight = 0.7f;
					if (dist<=368.64f) {
						if (t_tSimBallZ >= p_GetPlayerHeight() * 0.3f && t_tSimBallZ <= p_GetPlayerHeight() * 1.15f) {
							int t_tunadjustedops = 80;
							p_SetAnim(t_tunadjustedops,true,(float)1,(float)1,-1);
							String t_tunb = "DoKeeperDiveAI: CANIM_KEEPERCATCHHEADHEIGHT";
							bb_std_lang.print(t_tunb);
							return 0;
						}
					} else {
						t_tPointBlankMaxHeight = 1.15f;
					}
					if(m_balldist<=c_TPitch.m_YardsToPixels(6.0f) && dist<=3317.76f && t_tSimBallZ>=p_GetPlayerHeight()*0.0f && t_tSimBallZ<=p_GetPlayerHeight()*t_tPointBlankMaxHeight) {
						int t_tFaceBall = (t_tIntercept.m_intercept_AB<0.5f ? 64 : 62);
						p_SetAnim(t_tFaceBall,true,(float)1,(float)1,-1);
						String t_tunb = "DoKeeperDiveAI: CANIM_KEEPERPOINTBLANK";
						bb_std_lang.print(t_tunb);
						return 0;
					}
				}
				// From here on the keeper must be past its reaction time.
				if (!(p_KeeperCanReact())) {
					return 0;
				}
				// A ball crossing 19.2 to 38.4 from the keeper with power above 1 at 1 to 2
				// heights gets a tip dive, but only within 6 yards.
				if(t_tDoKeeperActionThreshold>=19.2f && t_tDoKeeperActionThreshold<=38.4f && (bb_class_matchenginesoccer.g_activeball.m_power>1.0f) && t_tSimBallZ>=p_GetPlayerHeight()*1.0f && t_tSimBallZ<=p_GetPlayerHeight()*2.00f) {
					//CAN TIP IF NOT INTERCEPTED
					if(m_balldist<=c_TPitch.m_YardsToPixels(6)) {
						// Tip speed is larger than the normal dive; for example skill 50 gives 18,
						// and a crossing at fraction 0.2 drives (0.5-0.2)*18 = 5.4.
						float t_ttDiveTip = 0.12f * p_GetCachedMatchSkill(1,false) + 12.0f;
						float l_speed = 0.0f;
						int t_tAnimIndex = -1;
						if(t_tIntercept.m_intercept_AB<0.5f) {
							m_joydir = bb_various.g_GetDirection(m_x,m_y,t_tGoal2TightenX,t_tGoal2TightenY);
							l_speed = (0.5f - t_tIntercept.m_intercept_AB)*t_ttDiveTip;
							String t_tunb = "DoKeeperDiveAI: CANIM_KEEPERDIVETIP_R";
							bb_std_lang.print(t_tunb);
							t_tAnimIndex = 68;
						} else {
							m_joydir = bb_various.g_GetDirection(m_x,m_y,t_tGoal2WideX,t_tGoal2WideY);
							l_speed = (t_tIntercept.m_intercept_AB - 0.5f) * t_ttDiveTip;
							String t_tunb = "DoKeeperDiveAI: CANIM_KEEPERDIVETIP_L";
							bb_std_lang.print(t_tunb);
							t_tAnimIndex = 66;
						}
						p_SetAnim(t_tAnimIndex,true,(float)1,(float)1,-1);
						if(l_speed>0) {
							m_xvel= (float) Math.cos(m_joydir*bb_std_lang.D2R)*l_speed;
							m_yvel= (float) Math.sin(m_joydir*bb_std_lang.D2R)*l_speed;
							m_zvel=2.0f;
						}
					}
				} else {
					// Close crossings (under 28.8) or weak loose balls (power 2 or less) are
					// caught rather than dived at.
					if(!(t_tDoKeeperActionThreshold>=28.8f) || (!(bb_class_matchenginesoccer.g_activeball.m_power>2.0f) && bb_class_matchenginesoccer.g_activeball.m_controlledby==null)) {
						if (t_tSimBallZ > p_GetPlayerHeight() * 1.15f) {
							// A high ball is jumped for only if the crossing was found within 10
							// simulated steps, so later rising balls do not trigger a jump.
							boolean t_tAllowRising = (t_tIterations <= 10);
							if(t_tAllowRising==true){
								p_StartKeeperJumpCatch(false, bb_class_matchenginesoccer.g_activeball.m_z);
								String t_tunb = "DoKeeperDiveAI: StartKeeperJumpCatch";
								bb_std_lang.print(t_tunb);
							}
						} else {
							int t_tunadjustedops = 80;
							p_SetAnim(t_tunadjustedops,true,(float)1,(float)1,-1);
							String t_tunb = "DoKeeperDiveAI: CANIM_KEEPERCATCHHEADHEIGHT";
							bb_std_lang.print(t_tunb);
						}
					} else if (t_tSimBallZ <= 90.0f) {
						// rolling ball close by: drop dive, otherwise a blended full dive
						int t_new_run_type = 1;
						// A drop dive (72 or 70) needs a ball on the ground (z up to 6, barely
						// rising) crossing within 48; otherwise the blended full dive is used.
						if(!((bb_class_matchenginesoccer.g_activeball.m_z<=6.0f) && (bb_class_matchenginesoccer.g_activeball.m_zvel<=0.1f))) {
							t_new_run_type=0;
						}
						if(t_tDoKeeperActionThreshold>48.0f) {
							t_new_run_type=0;
						}
						float l_speed = 0.0f;
						String t_tunb;
						if(t_tIntercept.m_intercept_AB<0.5f) {
							m_joydir = bb_various.g_GetDirection(m_x,m_y,t_tGoal2TightenX,t_tGoal2TightenY);
							l_speed = (0.5f - t_tIntercept.m_intercept_AB)*t_tKeeperDiveSpeed;
							if(t_new_run_type!=0) {
								p_SetAnim(72,true,(float)1,(float)1,-1);
								t_tunb = "DoKeeperDiveAI: CANIM_KEEPERDROPDIVE_ATTEMPT_R";
							} else {
								// Blend weight follows the simulated height; for example z 30
								// gives min(1, 30/75) = 0.4.
								p_SetAnim(101,true,bb_math2.g_Min2(1.0f,t_tSimBallZ/75),(float)1,-1);
								t_tunb = "DoKeeperDiveAI: CBLENDANIM_KEEPERDIVERIGHT";
							}
						} else {
							m_joydir = bb_various.g_GetDirection(m_x,m_y,t_tGoal2WideX,t_tGoal2WideY);
							l_speed = (t_tIntercept.m_intercept_AB - 0.5f)*t_tKeeperDiveSpeed;
							if(t_new_run_type!=0) {
								p_SetAnim(70,true,(float)1,(float)1,-1);
								t_tunb = "DoKeeperDiveAI: CANIM_KEEPERDROPDIVE_ATTEMPT_L";
							} else {
								p_SetAnim(100,true,bb_math2.g_Min2(1.0f,t_tSimBallZ/75),(float)1,-1);
								t_tunb = "DoKeeperDiveAI: CBLENDANIM_KEEPERDIVELEFT";
							}
						}
						bb_std_lang.print(t_tunb);
						if(l_speed>0) {
							m_xvel= (float) Math.cos(m_joydir*bb_std_lang.D2R)*l_speed;
							m_yvel= (float) Math.sin(m_joydir*bb_std_lang.D2R)*l_speed;
							m_zvel=(t_new_run_type!=0 ? 0.0f : 0.1f);
						}
					} else if (p_GetVelocitySqrd() < 0.04f) {
						// A crossing too high to dive for leaves a keeper who has stopped moving
						// in animation 0.
						p_SetAnim(0,true,(float)1,(float)1,-1);
					}
				}
			}
		} else {
			// With no crossing found, a ball within 19.2 still gets a jump catch.
			if(m_balldist<19.2f) {
				p_StartKeeperJumpCatch(false, bb_class_matchenginesoccer.g_activeball.m_z);
			}
		}
		return 0;
	}

	/**
	 * Pushes the destination m_mydes away from (wx, wy) by push/threshold*5, where the threshold
	 * is the pitch-scaled distance in whole hundreds, at least 1, so nearer points push harder.
	 */
	public final int p_DoRepulsion(float t_wx,float t_wy,float t_push) {
		float t_tDistVec = bb_math3.g_GetDistance(m_x,m_y,t_wx,t_wy)/c_TPitch.m_pitchscale;
		float t_tAngVec = bb_various.g_GetDirection(m_x,m_y,t_wx,t_wy);
		float t_tMagnitude = 0;
		// For example push 96 at a scaled distance of 250 gives threshold 2, magnitude 48, and a
		// shift of 240 units away.
		int t_tthreshold = (int)(t_tDistVec/100);
		if(t_tthreshold<1) {
			t_tthreshold=1;
		}
		float t_tConst = -0.0f / (float)Math.pow(t_tthreshold,1);
		t_tMagnitude = t_tConst + (t_push / (float)Math.pow(t_tthreshold,1));
		// The negative magnitude turns the direction toward the point into a push away from it.
		m_mydes.m_x+=(-t_tMagnitude)*(float) Math.cos(t_tAngVec*bb_std_lang.D2R)*5;
		m_mydes.m_y+=(-t_tMagnitude)*(float) Math.sin(t_tAngVec*bb_std_lang.D2R)*5;
		return 0;
	}

	/**
	 * Starts a slide toward (bx, by) at a speed set by skill 0, rotated by t_skillOffset; players
	 * other than the human-controlled one can refuse.
	 */
	public final int p_DoSlide(float t_bx, float t_by, float t_skillOffset) {
		float bx = bb_various.g_GetDirection(this.m_x, this.m_y, t_bx, t_by);
		// For example skill 50 gives a speed of 0.04*50 + 4 = 6.
		float v = p_GetCachedMatchSkill(0, false) * 0.04f + 4.0f;
		if (this != c_TMatchControl.m_touchplayer) {
			int millisecs = c_TMatch.m_CachedMillisecs;
			int controlledtime = bb_class_matchenginesoccer.g_activeball.m_controlledtime;
			// Don't slide towards our own goal when inside our own box
			if (m_distancetogoal_own < c_TPitch.m_YardsToPixels(18.0f)
				&& bb_various.g_GetDiffBetweenTwoAngles(bx, this.m_directiontogoal_own, 1) < 45.0f) {
				return 0;
			}
			// Also refuses when the nearest team-mate is already sliding.
			c_TMatchPlayer cmp = m_SelectById(this.m_closesteammateid);
			if (cmp != null && cmp.p_IsSliding()) {
				return 0;
			}
		}
		// The offset lets p_DoSlideJumpAI add error based on skill.
		this.m_joydir = bx + t_skillOffset;
		this.m_xvel = ((float) Math.cos(this.m_joydir * bb_std_lang.D2R)) * v;
		this.m_yvel = ((float) Math.sin(this.m_joydir * bb_std_lang.D2R)) * v;
		this.m_zvel = 0.0f;
		this.m_rawdir = (float) (Math.atan2(this.m_yvel, this.m_xvel) * bb_std_lang.R2D);
		p_SetAnim(2, true, 1.0f, 1.0f, -1);
		this.m_lockDirection = true;
		this.m_runtopoint = null;
		bb_data_sounds.g_PostSound(c_AudioData_Match.m_PLAYER_SLIDE);
		return 0;
	}

	/**
	 * Computer tackle decision: after a reaction delay, against an opponent dribbling on the
	 * ground, projects this player's run and the ball's path and chooses a slide or a block
	 * tackle.
	 */
	public final int p_DoSlideJumpAI() {
		if (c_TMatch.m_matchstate == 14 || bb_class_matchenginesoccer.g_activeball.m_ingoal != 0 || bb_class_matchenginesoccer.g_activeball.m_lasttouchedby == this || bb_class_matchenginesoccer.g_activeball.m_controlledby == this || c_TMatchControl.m_touchplayer == this || p_IsJumping()) {
			return 0;
		}
		float skill = p_GetCachedMatchSkill(0, false);
		// For example skill 70 waits 230 ms after the kick.
		if (c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + (300.0f - skill)) {
			return 0;
		}
		// The ball must be low, held by an opponent who is not kicking it.
		if (bb_class_matchenginesoccer.g_activeball.m_z > p_GetPlayerHeight() * 0.3f || bb_class_matchenginesoccer.g_activeball.m_controlledby == null || bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsKicking(true) || bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam == this.m_humanteam) {
			return 0;
		}
		// If this player faces within 60 degrees of the carrier's direction to the ball, no tackle
		// starts.
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby != null && bb_math2.g_Abs2(bb_various.g_VerifyAngle180Range(bb_various.g_VerifyAngle180Range(this.m_rawdir) - bb_various.g_VerifyAngle180Range(bb_class_matchenginesoccer.g_activeball.m_controlledby.m_directiontoball))) < 60.0f) {
			return 0;
		}
		// Compares a 4-yard line ahead of this player with the ball's path over 10 times the
		// carrier's speed plus 1.
		float reach = c_TPitch.m_YardsToPixels(4.0f);
		float dir = p_GetActualDirection();
		float startX = this.m_x;
		float startY = this.m_y;
		float endX = (((float) Math.cos(bb_std_lang.D2R * dir)) * reach) + startX;
		float endY = this.m_y + (((float) Math.sin(dir * bb_std_lang.D2R)) * reach);
		float carrierDir = bb_class_matchenginesoccer.g_activeball.m_controlledby.p_GetActualDirection();
		float carrierSpeed = bb_class_matchenginesoccer.g_activeball.m_controlledby.p_GetVelocity() + 1.0f;
		float ballEndX = bb_class_matchenginesoccer.g_activeball.m_x + ((float) Math.cos(bb_std_lang.D2R * carrierDir)) * carrierSpeed * 10.0f;
		float ballY = bb_class_matchenginesoccer.g_activeball.m_y;
		float ballEndY = ((float) Math.sin(carrierDir * bb_std_lang.D2R)) * carrierSpeed * 10.0f + ballY;
		c_TInterceptPoint ip = bb_various.g_Lines_IntersectTmp(startX, startY, endX, endY, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, ballEndX, ballEndY);
		// An intercept within 38.4 (1474.56 is 38.4 squared) falls through to the block tackle
		// below; a farther one only slides if it comes before the ball's bounce spot and the
		// player is human-team or the FTUE is disabled.
		if (ip.m_intercept != 0) {
			float interceptDist = bb_math3.g_GetDistanceSq(this.m_x, this.m_y, ip.m_x, ip.m_y);
			if (!(interceptDist < 1474.56f)) {
				if (interceptDist < bb_math3.g_GetDistanceSq(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_bouncex, bb_class_matchenginesoccer.g_activeball.m_bouncey) && (this.m_humanteam || !c_FTUE.m_Get().p_IsEnabled())) {
					// The slide direction is off by up to (1 - skill/100)*60 degrees; skill 70
					// gives ±18.
					float t_fuzz = (1.0f - skill / 100.0f) * 60.0f;
					p_DoSlide(ballEndX, ballEndY, bb_various.g_MyRand2((int) -t_fuzz, (int) t_fuzz));
				}
				return 0;
			}
		} else if (this.m_goalside == 0 || !(m_balldist < 38.4f)) {
			return 0;
		}
		// Without an intercept, a goal-side player within 38.4 of the ball also block tackles.
		p_DoBlockTackle(ballEndX, ballEndY);
		return 0;
	}

	/**
	 * Steers a computer dribbler toward the goal line it attacks, pushed away from a nearby
	 * opponent and the pitch edges, and stores the heading as the ball's kick direction.
	 */
	public final int p_DribblingAI() {
		if (c_TMatch.m_IsTraining() != 32) {
			// The x target stays put when far out, central and close, or on even minutes;
			// otherwise the dribbler cuts to the centre.
			if (this.m_distancetogoal_opp > 1152.0f || bb_math2.g_Abs2(this.m_x) < 446.0f && this.m_distancetogoal_opp < 576.0f || c_TMatch.m_matchmin % 2 == 0) {
				this.m_mydes.m_x = this.m_x;
			} else {
				this.m_mydes.m_x = 0.0f;
			}
			this.m_mydes.m_y = ((float) p_GetShootingDirection()) * 1310.0f;
		}
		c_TMatchPlayer t_opp_opp = null;
		// Only an opponent within 192 repels.
		if (this.m_closestoppid > 0 && this.m_closestoppdist < 192.0f) {
			t_opp_opp = m_SelectById(this.m_closestoppid);
		}
		if (t_opp_opp != null) {
			p_DoRepulsion(t_opp_opp.m_x, t_opp_opp.m_y, 96.0f);
		}
		// The touchlines push with 192 and the goal lines with 7 yards, all through p_DoRepulsion.
		p_DoRepulsion(-896.0f, this.m_y, 192.0f);
		p_DoRepulsion(896.0f, this.m_y, 192.0f);
		p_DoRepulsion(this.m_x, -1310.0f, c_TPitch.m_YardsToPixels(7.0f));
		p_DoRepulsion(this.m_x, 1310.0f, c_TPitch.m_YardsToPixels(7.0f));
		this.m_joydir = bb_various.g_GetDirection(this.m_x, this.m_y, this.m_mydes.m_x, this.m_mydes.m_y);
		bb_class_matchenginesoccer.g_activeball.m_kickdirec = (int) this.m_joydir;
		return 0;
	}

	/**
	 * A substitute must be on the bench (selection 11 or higher), not banned, injured, sent off or
	 * already taken off.
	 */
	public final boolean p_EligibleSub() {
		if (this.m_pp.m_selno >= 11 && this.m_pp.m_ban <= 0 && this.m_pp.m_injured <= 0) {
			if (this.m_yellowcard > 1) {
				return false;
			}
			if (this.m_subbedoff <= 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * When a human-team player finishes trapping a live ball within 38.4, play freezes until touch
	 * is released; the controller then goes back to animation 0 if asked.
	 */
	public final void p_FinishedTrap(int t_type, boolean t_transitionAnim) {
		if (this.m_humanteam && bb_class_matchenginesoccer.g_activeball.m_controlledby != null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_pp.m_id == this.m_pp.m_id && bb_math3.g_CompareDistance(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, 38.4f) < 0.0f && bb_class_matchenginesoccer.g_activeball.m_alive) {
			bb_std_lang.print("Freeze Gameplay 2");
			c_MatchEngine.m_FreezeGameplay();
			c_TMatchControl.m_WaitForRelease();
		}
		if (t_transitionAnim) {
			p_SetAnim(0, true, 1.0f, 1.0f, -1);
		}
	}

	/**
	 * Places the player on m_mydes, with random offsets for outfield players that shrink with
	 * distance to the ball and grow with unhappiness; tutorials return without moving anyone.
	 */
	public final int p_ForcePlayerIntoPosition(int t_fuzz) {
		if (t_fuzz > 0) {
			// For example happiness 100 adds 50 units to a positive fuzz.
			t_fuzz = (int) (t_fuzz + (150.0f - this.m_pp.p_GetHappiness()));
		}
		if (c_TMatch.m_IsTutorial() != 0) {
			return 0;
		}
		if (this.m_ai_mode != 4) {
			if (!p_IsInGoal()) {
				// The further the ball is, the less random offset is applied
				int t_fuzz2 = (int) (t_fuzz / 960.0f * (960.0f - (bb_various.g_ValidateMinMax((int) bb_math3.g_GetDistance(this.m_mydes.m_x, this.m_mydes.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y), (int) 192.0f, (int) 1152.0f) - 192.0f)));
				// For example fuzz 100 at a clamped ball distance of 672 gives 100/960 * 480 = 50.
				this.m_x = bb_various.g_ValidateMinMaxFloat(this.m_mydes.m_x + bb_various.g_MyRand2(-t_fuzz2, t_fuzz2), -876.8f, 876.8f);
				this.m_y = bb_various.g_ValidateMinMaxFloat(this.m_mydes.m_y + bb_various.g_MyRand2(-t_fuzz2, t_fuzz2), -1271.6f, 1271.6f);
				if (c_TMatch.m_IsPenalty() && !p_IsInGoal()) {
					if (this.m_y < -943.0f) {
						this.m_y = -943.0f;
					}
					if (this.m_y > 943.0f) {
						this.m_y = 943.0f;
					}
				}
				return 0;
			} else if (!c_TMatch.m_IsPenalty()) {
				// Outside penalties the keeper stands half the fuzz toward the ball, within ±7.5
				// degrees.
				float rndAngle = bb_random.g_Rnd2(-7.5f, 7.5f);
				float t_dirToBall = bb_various.g_GetDirection(this.m_mydes.m_x, this.m_mydes.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
				this.m_x = this.m_mydes.m_x + (((float) Math.cos((t_dirToBall + rndAngle) * bb_std_lang.D2R)) * ((float) t_fuzz) * 0.5f);
				this.m_y = this.m_mydes.m_y + (((float) Math.sin((t_dirToBall + rndAngle) * bb_std_lang.D2R)) * ((float) t_fuzz) * 0.5f);
				return 0;
			}
		}
		this.m_x = this.m_mydes.m_x;
		this.m_y = this.m_mydes.m_y;
		return 0;
	}

	/**
	 * Awards a foul to this player: they go down, the opposing team's foul count rises, the
	 * outcome text depends on who was fouled and where, then the whistle, unfreeze and dead ball
	 * follow.
	 */
	public final int p_Fouled() {
		String s;
		bb_various.g_Applog("Fouled");
		p_BlockTackled(0.5f);
		p_GetOppTeam().m_fouls++;
		// Scripted chances skip the outcome text and free-kick point.
		if (c_TMatch.m_scriptedChances == null) {
			if (this.m_humanteam) {
				c_MatchEngine.m_forcefreekick = c_TMyPoint.m_Create(this.m_x, this.m_y);
				// A human-team player fouled gets a forced free kick at the spot, or a penalty
				// inside the box tested with their shooting direction.
				s = c_TPitch.m_InsidePenaltyBox((int) this.m_x, (int) this.m_y, p_GetShootingDirection(), 0) != 0 ? "CMATCHTEXT_ENDPENALTY" : "CMATCHTEXT_ENDFREEKICK";
			} else {
				// A computer player fouled gives the penalty text, a free kick within 576 of the
				// goal, or a plain foul.
				s = c_TPitch.m_InsidePenaltyBox((int) this.m_x, (int) this.m_y, p_GetShootingDirection(), 0) != 0 ? "CMATCHTEXT_ENDPENALTYOPP" : this.m_distancetogoal_opp < 576.0f ? "CMATCHTEXT_ENDFREEKICKOPP" : "CMATCHTEXT_ENDFOULOPP";
			}
			c_TMatch.m_ActionOutcome(s, null);
		}
		c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_MATCHPLAYER_FOULED, bb_empty.g_emptyString);
		bb_data_sounds.g_PostSound(c_AudioData_Match.m_WHISTLE);
		c_MatchEngine.m_UnFreezeGameplay(1.0f);
		bb_class_matchenginesoccer.g_activeball.p_Die(false);
		return 0;
	}

	/**
	 * Below speed 0.2 the facing is used, since the velocity angle is unreliable when nearly
	 * still.
	 */
	public final float p_GetActualDirection() {
		return p_GetVelocitySqrd() < 0.04f ? this.m_rawdir : this.m_veldir;
	}

	/**
	 * Returns the signed angle from facing to t_dir in the -180 to 180 range; positive means
	 * p_UseLeftFootForAnim is true.
	 */
	public final float p_GetAngleDiffFromFacing(float t_dir) {
		float f = p_GetRawDirection();
		float d = bb_various.g_VerifyAngle180Range(f);
		return bb_various.g_VerifyAngle180Range(bb_various.g_VerifyAngle180Range(t_dir) - d);
	}

	/**
	 * Inverting gives 100 minus the skill.
	 */
	public final float p_GetCachedMatchSkill(int t_skilltype, boolean t_invert) {
		if (t_invert) {
			return 100.0f - this.m_cachedMatchSkill[t_skilltype];
		}
		return this.m_cachedMatchSkill[t_skilltype];
	}

	/**
	 * Returns the nearest first-11 player from the other side, optionally only those in AI mode 0;
	 * null if none, with zero distance used as the not-yet-set marker.
	 */
	public final c_TMatchPlayer p_GetClosestOpponent(boolean t_joblessonly) {
		int count = m_gstack.p_Length2();
		c_TMatchPlayer closest_opp = null;
		float closest_opp_dist = 0.0f;
		for (int i = 0; i < count; i++) {
			c_TMatchPlayer cmp = m_gstack.p_Get6(i);
			if (cmp.m_humanteam != this.m_humanteam && cmp.m_cachedInFirst11 && (!t_joblessonly || cmp.m_ai_mode == 0)) {
				float opp_dist = bb_math3.g_GetDistanceSq(this.m_x, this.m_y, cmp.m_x, cmp.m_y);
				if (closest_opp_dist == 0.0f || opp_dist < closest_opp_dist) {
					closest_opp = cmp;
					closest_opp_dist = opp_dist;
				}
			}
		}
		return closest_opp;
	}

	/**
	 * Puts the destination on the line from the own goal centre to the ball's bounce spot at
	 * fraction t_press of that distance; 0.9 stands nearer the ball than 0.75.
	 */
	public final int p_GetCoveringLocation(float t_press) {
		int goalx = 0;
		int goaly = (int) (((float) p_GetShootingDirection()) * (-1310.0f));
		float dist = bb_math3.g_GetDistance((float) goalx, (float) goaly, bb_class_matchenginesoccer.g_activeball.m_bouncex, bb_class_matchenginesoccer.g_activeball.m_bouncey);
		float dir = (float) (Math.atan2(bb_class_matchenginesoccer.g_activeball.m_bouncey - ((float) goaly), bb_class_matchenginesoccer.g_activeball.m_bouncex - ((float) goalx)) * bb_std_lang.R2D);
		this.m_mydes.m_x = ((float) goalx) + (((float) Math.cos(bb_std_lang.D2R * dir)) * (dist * t_press));
		this.m_mydes.m_y = ((float) goaly) + (((float) Math.sin(dir * bb_std_lang.D2R)) * (dist * t_press));
		return 0;
	}

	/**
	 * Distance along y to the own by-line, or to the one attacked when t_opp is true; the line
	 * lies at 1310 times the direction.
	 */
	public final float p_GetDistanceToByLine(boolean t_opp) {
		int byliney;
		if (!t_opp) {
			byliney = -p_GetShootingDirection();
		} else {
			byliney = p_GetShootingDirection();
		}
		return bb_math2.g_Abs2(((int) (((float) byliney) * 1310.0f)) - this.m_y);
	}

	/**
	 * Skill 1 maps to a dive speed of 0.9 to 1.1; skill 50 gives 1.0 if g_Lerp is linear.
	 */
	public final float p_GetKeeperDiveAnimSpeed() {
		return bb_functions.g_Lerp(0.9f, 1.1f, p_GetCachedMatchSkill(1, false) / 100.0f);
	}

	public final float p_GetKeeperGetUpAnimSpeed() {
		return bb_functions.g_Lerp(0.9f, 1.1f, p_GetCachedMatchSkill(1, false) / 100.0f);
	}

	/**
	 * Aims from the keeper's x on the own goal line toward whoever last touched the ball at their
	 * kick point, or toward the ball if no one did.
	 */
	public final float p_GetKeeperInterceptGoalToBallDir() {
		float goaly = -p_GetShootingDirection() * 1310.0f;
		float gotoballdir = bb_various.g_GetDirection(this.m_x, goaly, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
		if (bb_class_matchenginesoccer.g_activeball.m_lasttouchedby != null) {
			return bb_various.g_GetDirection(this.m_x, goaly, bb_class_matchenginesoccer.g_activeball.m_lasttouchedby.m_kickx, bb_class_matchenginesoccer.g_activeball.m_lasttouchedby.m_kicky);
		}
		return gotoballdir;
	}

	/**
	 * Shifts the keeper's intercept line along y by 4 plus the ball's power, in the shooting
	 * direction.
	 */
	public final float p_GetKeeperInterceptPadding() {
		float faceball = ((float) p_GetShootingDirection()) * (4.0f + bb_class_matchenginesoccer.g_activeball.m_power);
		return faceball;
	}

	/**
	 * x of a point on the keeper's intercept line, t_interceptLength away across the goal-to-ball
	 * direction; t_perpDir ±1 picks the side.
	 */
	public final float p_GetKeeperInterceptPerpX(float t_goaltoballdir, int t_perpDir, float t_interceptLength) {
		return this.m_x + (((float) Math.cos((90.0f + t_goaltoballdir) * bb_std_lang.D2R)) * t_perpDir * t_interceptLength);
	}

	public final float p_GetKeeperInterceptPerpZ(float t_goaltoballdir, int t_perpDir, float t_interceptLength) {
		float trangex = p_GetKeeperInterceptPadding();
		float trangez = ((float) Math.sin((90.0f + t_goaltoballdir) * bb_std_lang.D2R)) * t_perpDir * t_interceptLength;
		return this.m_y + trangex + trangez;
	}

	/**
	 * Intersects the keeper's intercept line with the ball's path from the given start point; null
	 * when the keeper is outside the box it defends.
	 */
	public final c_TInterceptPoint p_GetKeeperInterceptPoint(float t_startBallX, float t_startBallY) {
		if (c_TPitch.m_InsidePenaltyBox((int) this.m_x, (int) this.m_y, -p_GetShootingDirection(), 0) == 0) {
			return null;
		}
		float gotoballdir = p_GetKeeperInterceptGoalToBallDir();
		float perplength = 96.0f;
		float ppleft1 = p_GetKeeperInterceptPerpX(gotoballdir, 1, 96.0f);
		float ppleft2 = p_GetKeeperInterceptPerpZ(gotoballdir, 1, perplength);
		float ppright1 = p_GetKeeperInterceptPerpX(gotoballdir, -1, perplength);
		float ppright2 = p_GetKeeperInterceptPerpZ(gotoballdir, -1, perplength);
		return bb_various.g_Lines_IntersectTmp(ppleft1, ppleft2, ppright1, ppright2, t_startBallX, t_startBallY, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
	}

	/**
	 * Contact frame per kick animation; p_CanKickBall waits for it and p_SetAnim starts kicks
	 * there.
	 */
	public final float p_GetKickFrame(int t_anim) {
		if (t_anim == 3 || t_anim == 19 || t_anim == 33 || t_anim == 34) {
			return 16.0f;
		}
		if (t_anim == 4 || t_anim == 20) {
			return 4.0f;
		}
		if (t_anim == 7 || t_anim == 21 || t_anim == 8 || t_anim == 22) {
			return 8.0f;
		}
		if (t_anim == 9 || t_anim == 23) {
			return 20.0f;
		}
		return (t_anim == 10 || t_anim == 24) ? 25.0f : 0.0f;
	}

	/**
	 * Builds the end-of-match rating from the 6.5 base: penalises goals conceded by position code,
	 * adds goal, assist, tackle and save credit, subtracts tackle attempts and cards, and clamps
	 * to 1 to 10.
	 */
	public final float p_GetMatchRating(int t_pos, int t_oppteamGoals, int t_myteamGoals, int t_myteamChances) {
		float t_playerRating = m_rating;
		// Only count the goals conceded while the player was on the pitch
		if (m_subbedoff != 0 && m_subbedon != 0) {
			// A player who came on and went off counts only goals conceded between those two
			// times.
			t_oppteamGoals = m_goalsconcededwhensubbed_off;
			t_oppteamGoals -= m_goalsconcededwhensubbed_on;
		} else {
			if (m_subbedon != 0) {
				t_oppteamGoals -= m_goalsconcededwhensubbed_on;
			}
			else if (m_subbedoff != 0)
				t_oppteamGoals = m_goalsconcededwhensubbed_off;
		}
		// Position 0 loses 1 per goal, 1 loses 0.6, 2 loses 0.3, and 3 only loses for the margin
		// of defeat.
		if (t_pos == 0) {
			t_playerRating -= (float) (t_oppteamGoals) * 1.0f;
		} else {
			if (t_pos == 1) {
				t_playerRating -= (float) (t_oppteamGoals) * 0.6f;
			} else {
				if (t_pos == 2) {
					t_playerRating -= (float) (t_oppteamGoals) * 0.3f;
				} else {
					if (t_pos == 3) {
						if (t_oppteamGoals > t_myteamGoals) {
							t_playerRating -= (float) (t_oppteamGoals - t_myteamGoals) * 1;
						}
					}
				}
			}
		}
		// Each goal adds 1.25 and each won tackle 1.5, while each attempt costs 1, so a won tackle
		// nets 0.5.
		t_playerRating = t_playerRating + m_stat_assists + p_GetNumberOfStatGoals() * 1.25f - m_stat_tackleattempts
			+ m_stat_tackles * 1.5f + m_stat_saves * 1.0f;
		if (m_yellowcard == 1) t_playerRating -= 1;
		else if (m_yellowcard == 2) t_playerRating -= 4;
		else if (m_yellowcard == 3) t_playerRating -= 5;
		// Passes count 0.05 each, capped at the team's chances; for example 30 passes with 12
		// chances give 0.6.
		t_playerRating += (float) ((m_stat_passes > t_myteamChances ? t_myteamChances : m_stat_passes)) * 0.05f;
		if (t_playerRating < 1.0f) t_playerRating = 1.0f;
		if (t_playerRating > 10.0f) t_playerRating = 10.0f;
		return t_playerRating;
	}

	/**
	 * Looks up the position code from the formation and feeds the live scores into
	 * p_GetMatchRating.
	 */
	public final float p_GetMatchRating2() {
		int t_pos = m_myteam.m_formation.p_GetPosFromSelectionNo(m_pp.m_selno, true);
		return p_GetMatchRating(t_pos, p_GetOppTeam().m_goals, m_myteam.m_goals, m_myteam.m_chances);
	}

	/**
	 * Scales the person's skill by 5 and clamps it between 1 and the side's cap, with computer
	 * skills also multiplied by the difficulty factor.
	 */
	public final float p_GetMatchSkill(int t_skilltype, boolean t_invert) {
		float t_s = (m_pp.p_GetSkill(t_skilltype, true, true, true, -1, -1) * 5);
		float t_f;
		if (m_humanteam) t_s = ((bb_math2.g_Clamp2(t_s, 1, c_TMatch.m_skillsClampHuman)));
		else {
			t_s = ((bb_math2.g_Clamp2(t_s, 1, c_TMatch.m_skillsClampOpp)) * c_TMatch.m_skillDifficultyMod);
		}
		if (t_invert) t_f = (100 - t_s);
		else t_f = t_s;
		return t_f;
	}

	public final int p_GetNumberOfStatGoals() {
		return m_stat_goals.p_Length2();
	}

	/**
	 * Returns team 2 when this player is in team 1, and team 1 otherwise.
	 */
	public final c_TMatchTeam p_GetOppTeam() {
		if (c_TMatchTeam.m_team1 == m_myteam) return c_TMatchTeam.m_team2;
		else return c_TMatchTeam.m_team1;
	}

	public final float p_GetPActualX() {
		return m_x;
	}

	public final float p_GetPActualY(boolean t_checkAppearance) {
		return (m_y);
	}

	/**
	 * Projects 60 frames of the current velocity ahead.
	 */
	public final c_TMyPoint p_GetPassToPoint() {
		return c_TMyPoint.m_Create(m_x + (m_xvel) * 60, m_y + (m_yvel) * 60);
	}

	public final float p_GetPlayerHeight() {
		return (m_playerHeight);
	}

	public final float p_GetRawDirection() {
		return m_rawdir;
	}

	/**
	 * Sets m_mydes for a dead-ball restart: keepers go to the goal line, wall players are picked
	 * by distance on free kicks, shootout takers line up, and corners and training use formation
	 * positions.
	 */
	public final int p_GetSetPiecePositioning() {
		if (p_IsInGoal() == true) {
			// In a shootout the human keeper waits at x -446 and the computer keeper goes into
			// goal, both on y -1310.
			if (c_TMatch.m_IsPenaltyShootout()) {
				if (m_humanteam) m_mydes.m_x = -446.0f;
				else {
					if (m_humanteam) return 0;
					m_mydes.m_x = 0.0f;
				}
				m_mydes.m_y = -1310.0f;
			} else {
				// Outside shootouts the keeper stands on its own goal line, stepping 1.1 yards off
				// it unless a penalty is being taken.
				if (c_TMatch.m_IsPenalty()) {
					m_mydes.m_x = 0.0f;
					m_mydes.m_y = p_GetShootingDirection() * -1310.0f;
				} else {
					m_mydes.m_x = 0.0f;
					m_mydes.m_y = p_GetShootingDirection() * -1310.0f;
					m_mydes.m_y = m_mydes.m_y + c_TPitch.m_YardsToPixels(p_GetShootingDirection() * 1.1f);
				}
			}
			return 0;
		}
		int t_lookForType = 0;

		boolean t_inverse = false;

		// Corners and training ask the formation for layout type 5; other restarts return from
		// inside their branch.
		if (c_TMatch.m_IsCorner() || c_TMatch.m_IsTraining() != 0) t_lookForType = 5;
		else {
			if (c_TMatch.m_IsFreeKick()) {
				if (m_humanteam) {
					m_myteam.m_formation.p_GetPlayerXY(m_pp.m_selno, bb_class_matchenginesoccer.g_activeball.m_x,
						bb_class_matchenginesoccer.g_activeball.m_y, 1792.0f, 2620.0f,
						p_GetShootingDirection(), m_humanteam ? 1 : 0, 1.0f, 1.0f, m_mydes, 0);
					p_MoveYardsClear(5, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y);
				} else {
					m_myteam.m_formation.p_GetPlayerXY(m_pp.m_selno, bb_class_matchenginesoccer.g_activeball.m_x,
						bb_class_matchenginesoccer.g_activeball.m_y, 1792.0f, 2620.0f,
						p_GetShootingDirection(), m_humanteam ? 1 : 0, 1.0f, 1.0f, m_mydes, 0);
					p_MoveYardsClear(10, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y);

					// Distance from the ball to the goal being defended decides who joins the wall
					float t_bDist = bb_math3.g_GetDistance(bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, 0.0f,
						-p_GetShootingDirection() * 1310.0f);
					// Selection 9 joins the wall within 1152 of goal, 8 within 960, 7 within 768,
					// 6 within 576, so closer free kicks get more wall players; selection 9 takes
					// the middle spot.
					if (m_pp.m_selno == 9) {
						if (t_bDist < 1152.0f) p_GetWallLocation(5, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y, m_mydes);
						else
							return 0;
					} else if (m_pp.m_selno == 8) {
						if (t_bDist < 960.0f) p_GetWallLocation(4, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y, m_mydes);
						else
							return 0;
					} else if (m_pp.m_selno == 7) {
						if (t_bDist < 768.0f) p_GetWallLocation(3, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y, m_mydes);
						else
							return 0;
					} else if (m_pp.m_selno == 6) {
						if (t_bDist < 576.0f) p_GetWallLocation(2, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y, m_mydes);
						else
							return 0;
					} else {
						return 0;
					}
					p_SetAIMode(4);
				}
				return 0;
			} else if (c_TMatch.m_IsPenaltyShootout()) {
				// Shootout takers line up on the halfway line, 38.4 apart by selection number, on
				// opposite sides per team.
				if (m_humanteam) m_mydes.m_x = ((m_pp.m_selno) * 38.4f);
				else m_mydes.m_x = ((-m_pp.m_selno) * 38.4f);
				m_mydes.m_y = (0);
				return 0;
			} else if (c_TMatch.m_IsPenalty()) {
				m_myteam.m_formation.p_GetPlayerXY(m_pp.m_selno, bb_class_matchenginesoccer.g_activeball.m_x,
					bb_class_matchenginesoccer.g_activeball.m_y, 1792.0f, 2620.0f,
					p_GetShootingDirection(), m_humanteam ? 1 : 0, 1.0f, 1.0f, m_mydes, 0);
				return 0;
			}
			return 0;
		}
		// A human-team player at formation position 1 and side 1 is laid out with the reversed
		// direction and team flag.
		if (m_humanteam && m_myteam.m_formation.p_GetPosFromSelectionNo(m_pp.m_selno, true) == 1
			&& m_myteam.m_formation.p_GetSideFromSelectionNo(m_pp.m_selno) == 1) {
			t_inverse = true;
		}
		if (t_inverse) m_myteam.m_formation.p_GetPlayerXY(m_pp.m_selno, 0.0f,
			bb_class_matchenginesoccer.g_activeball.m_y, 1792.0f, 2620.0f,
			-p_GetShootingDirection(), 0, 1.0f, 1.0f, m_mydes, t_lookForType);
		else
			m_myteam.m_formation.p_GetPlayerXY(m_pp.m_selno, 0.0f,
			bb_class_matchenginesoccer.g_activeball.m_y, 1792.0f, 2620.0f,
			p_GetShootingDirection(), m_humanteam ? 1 : 0, 1.0f, 1.0f, m_mydes, t_lookForType);

		return 0;
	}

	/**
	 * The human team attacks toward y -1310 and the computer toward +1310; every goal and by-line
	 * calculation depends on this sign.
	 */
	public final int p_GetShootingDirection() {
		if (m_humanteam) return -1;
		else return 1;
	}

	/**
	 * Returns 29 or 25 only: a slow player (speed up to 0.5) with the ball below 0.7 heights gets
	 * 29 from half height up and 25 below; a fast one (speed 2 or more) gets 29 from 0.6 heights;
	 * other speeds give -1.
	 */
	public final int p_GetTrapType(float t_ballZ) {
		int t_trapType = -1;

		float t_vel = (p_GetVelocitySqrd());
		if (t_ballZ < p_GetPlayerHeight() * 0.7f) {
			if (t_vel <= 0.5f * 0.5f) {
				if (t_ballZ >= p_GetPlayerHeight() * 0.5f) t_trapType = 29;
				else
					t_trapType = 25;
			} else if (t_vel >= 2 * 2) {
				if (t_ballZ >= p_GetPlayerHeight() * 0.6f) t_trapType = 29;
			}
		}
		return t_trapType;
	}

	public final float p_GetVelocity() {
		return (float) ((Math.sqrt(m_xvel * m_xvel + m_yvel * m_yvel)));
	}

	public final float p_GetVelocitySqrd() {
		return (m_xvel * m_xvel + m_yvel * m_yvel);
	}

	// Places a wall player on a 10.5 yard arc from the ball, fanned out by wall position
	public final int p_GetWallLocation(int t_pos, int t_spx, int t_spy, c_TMyPoint t_despt) {
		int t_angleadd = 0;

		// Angle from the goal defended to the ball; wall spots are 10.5 yards back along it,
		// turned by 0, ±9 or ±18 degrees for positions 5, 4/3 and 2/1.
		float t_angle = (float) ((Math.atan2((t_spy - -p_GetShootingDirection() * 1310.0f),
			t_spx)) * bb_std_lang.R2D);
		if (t_pos == 5) t_angleadd = 0;
		else {
			if (t_pos == 4) t_angleadd = 9;
			else {
				if (t_pos == 3) t_angleadd = -9;
				else {
					if (t_pos == 2) t_angleadd = 18;
					else {
						if (t_pos == 1) t_angleadd = -18;
					}
				}
			}
		}
		t_angle += t_angleadd;
		t_despt.m_x = (t_spx - (float) (Math.cos(t_angle * bb_std_lang.D2R)) * c_TPitch.m_YardsToPixels(10.5f));
		t_despt.m_y = (t_spy - (float) (Math.sin(t_angle * bb_std_lang.D2R)) * c_TPitch.m_YardsToPixels(10.5f));
		return 0;
	}

	/**
	 * Records a goal: season and career tallies plus the opposing keeper's conceded counts outside
	 * friendlies, then the match goal list, whose length p_GetNumberOfStatGoals returns.
	 */
	public final int p_GoalScored2(float t_distToGoal) {
		if (c_TMatch.m_fixture.p_IsFriendly() == false) {
			m_pp.m_goals += 1;
			m_pp.m_careergoals += 1;
			c_TMatchPlayer t_mplay = p_GetOppTeam().p_GetPlayerBySelNo(0);
			t_mplay.m_pp.m_goalsConceded += 1;
			t_mplay.m_pp.m_careerGoalsConceded += 1;
		}
		m_stat_goals.p_Push38(t_distToGoal);
		// A negative distance still goes on the stat list but does not update the HUD.
		if (t_distToGoal >= 0) c_UIScreen_MatchHUD.m_SetGoalDistance(bb_various.g_GetStringDistance(t_distToGoal, true, false));
		return 0;
	}

	/**
	 * The training player always counts; otherwise selection 0 to 10, not injured, not sent off
	 * (two yellows), not taken off, not a prospect, and not disabled when t_inc_disabled is set.
	 */
	public final boolean p_InFirst11(boolean t_inc_disabled) {
		if (m_pp == c_TMatch.m_training_player) return true;
		if (m_pp.m_selno > 10) {
			return false;
		}
		if (m_pp.m_injured > 0) {
			return false;
		}
		if (m_yellowcard > 1) {
			return false;
		}
		if (m_subbedoff > 0) {
			return false;
		}
		if (m_pp.m_selno < 0) {
			return false;
		}
		if (m_pp.m_prospect > 0) {
			return false;
		}
		if (m_disabled && t_inc_disabled) return false;
		return true;
	}

	/**
	 * Sets m_mydes to where this player should meet the ball: a header or jump spot if one exists,
	 * the ball itself when it is slow, the current spot if already in its path, else a lead point
	 * from the closing speeds.
	 */
	public final int p_InterceptFootball() {
		m_interceptingFootball = true;
		if (c_TMatch.m_IsPenaltyShootout() && bb_class_matchenginesoccer.g_activeball.m_lastkickedby != null && bb_class_matchenginesoccer.g_activeball.m_lastkickedby == this) {
			m_mydes.m_x = m_x;
			m_mydes.m_y = m_y;
			return 0;
		}
		// Whichever of the jump and stand-header spots is closer wins; either is skipped when
		// null.
		c_Vec3 t_vertpos = bb_class_matchenginesoccer.g_activeball.p_GetRelativeJumpPos(p_GetPlayerHeight());
		c_Vec3 t_headerpos = bb_class_matchenginesoccer.g_activeball.p_GetRelativeStandHeaderPos(p_GetPlayerHeight());
		float t_dv = -1;
		float t_dh = -1;

		if (t_vertpos != null) t_dv = bb_math3.g_GetDistanceSq(m_x, m_y, t_vertpos.m_x, t_vertpos.m_y);
		if (t_headerpos != null) t_dh = bb_math3.g_GetDistanceSq(m_x, m_y, t_headerpos.m_x, t_headerpos.m_y);
		if (t_dh >= 0 && (t_dv < 0 || t_dv >= t_dh)) {
			m_mydes.p_Set48(t_headerpos.m_x, t_headerpos.m_y);
			return 0;
		} else {
			if (t_dv >= 0 && (t_dh < 0 || t_dh >= t_dv)) {
				m_mydes.p_Set48(t_vertpos.m_x, t_vertpos.m_y);
				return 0;
			}
		}
		// A loose ball with power under 1 is simply run to.
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null && bb_class_matchenginesoccer.g_activeball.m_power < 1.0f) {
			m_mydes.m_x = bb_class_matchenginesoccer.g_activeball.m_x;
			m_mydes.m_y = bb_class_matchenginesoccer.g_activeball.m_y;
			return 0;
		} else {
			if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null) {
				// Only a standing player, with the ball predicted to travel at least 200, waits
				// when already within 19.2 of its path.
				if (m_currentAnimState == 0) {
					float t_dist = bb_class_matchenginesoccer.g_activeball.p_GetPredictedDistance(true, true);

					if (t_dist >= 200.0f) {
						float t_X2 = (bb_class_matchenginesoccer.g_activeball.m_x
							+ (float) (Math.cos(bb_class_matchenginesoccer.g_activeball.m_shotdir * bb_std_lang.D2R)) * t_dist);
						float t_Y2 = (bb_class_matchenginesoccer.g_activeball.m_y
							+ (float) (Math.sin(bb_class_matchenginesoccer.g_activeball.m_shotdir * bb_std_lang.D2R)) * t_dist);

						// Already standing in the ball's path: wait for it
						if (bb_math3.g_LineToCircle(bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, t_X2, t_Y2, m_x, m_y,
							19.2f)) {
							m_mydes.m_x = (m_x);
							m_mydes.m_y = (m_y);
							return 0;
						}
					}
				}
			}
		}
		// The ball's velocity comes from its shot direction and power, or from the carrier's
		// velocity when it is held.
		float t_ballrayx = (float) ((Math.cos(bb_class_matchenginesoccer.g_activeball.m_shotdir * bb_std_lang.D2R)) * bb_class_matchenginesoccer.g_activeball.m_power);
		float t_ballrayy = (float) ((Math.sin(bb_class_matchenginesoccer.g_activeball.m_shotdir * bb_std_lang.D2R)) * bb_class_matchenginesoccer.g_activeball.m_power);

		if (bb_class_matchenginesoccer.g_activeball.m_controlledby != null) {

			t_ballrayx = bb_class_matchenginesoccer.g_activeball.m_controlledby.m_xvel;
			t_ballrayy = bb_class_matchenginesoccer.g_activeball.m_controlledby.m_yvel;

		}
		c_TMyVector t_ballpos = c_TMyVector.m_Create(bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, 0);
		c_TMyVector t_vel = c_TMyVector.m_Create(t_ballrayx, t_ballrayy, 0);
		c_TMyVector t_myplayerpos = c_TMyVector.m_Create(m_x, m_y, 0);
		c_TMyVector t_velp = c_TMyVector.m_Create(m_xvel, m_yvel, 0);
		// Closing speed is the ball velocity minus the player's own.
		t_vel = t_vel.p_Sub(t_velp);
		float t_timetomeet = 0;

		t_ballpos = t_ballpos.p_Sub(t_myplayerpos);
		// For example 100 units apart closing at 5 gives 100/5*0.955 = 19.1 frames; the 0.955
		// factor aims slightly short.
		if (t_vel.p_GetLength() > 0) t_timetomeet = t_ballpos.p_GetLength() / t_vel.p_GetLength() * 0.955f;
		t_ballpos.m_x = (bb_class_matchenginesoccer.g_activeball.m_x);
		t_ballpos.m_y = (bb_class_matchenginesoccer.g_activeball.m_y);
		t_vel.m_x = t_ballrayx;
		t_vel.m_y = t_ballrayy;
		// The lead point is the ball position plus the ball velocity times that time; a ball
		// moving 3 per frame gives a point 57.3 ahead.
		t_ballpos = t_ballpos.p_Add52(t_vel.p_Mul(t_timetomeet));
		m_mydes.m_x = t_ballpos.m_x;
		m_mydes.m_y = t_ballpos.m_y;

		float t_d = (bb_various.g_GetDiffBetweenTwoAngles(bb_various.g_GetDirection(m_x, m_y, m_mydes.m_x, m_mydes.m_y),
			bb_various.g_GetDirection(m_x, m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y), 1));
		// A lead point more than 90 degrees off the direction to the ball falls back to the ball
		// itself.
		if (t_d > 90) {
			m_mydes.m_x = (bb_class_matchenginesoccer.g_activeball.m_x);
			m_mydes.m_y = (bb_class_matchenginesoccer.g_activeball.m_y);

		}
		return 0;
	}

	public final boolean p_IsBlockTackling() {
		return m_currentAnimState == 35 || m_currentAnimState == 36;
	}

	public final boolean p_IsCelebrating() {
		return m_currentAnimState == 12 || m_currentAnimState == 13 || m_currentAnimState == 14
			|| m_currentAnimState == 15;
	}

	public final boolean p_IsDivingGK() {
		return m_currentAnimState == 50 || m_currentAnimState == 54 || m_currentAnimState == 52
			|| m_currentAnimState == 56 || m_currentAnimState == 100 || m_currentAnimState == 101
			|| m_currentAnimState == 61 || m_currentAnimState == 62 || m_currentAnimState == 64
			|| m_currentAnimState == 70 || m_currentAnimState == 72 || m_currentAnimState == 74
			|| m_currentAnimState == 76 || m_currentAnimState == 78 || m_currentAnimState == 79
			|| m_currentAnimState == 58 || m_currentAnimState == 66 || m_currentAnimState == 68
			|| m_currentAnimState == 80;
	}

	public final boolean p_IsDivingHeading() {
		return m_currentAnimState == 6;
	}

	public final boolean p_IsFalling() {
		return m_currentAnimState == 11 || m_currentAnimState == 40 || m_currentAnimState == 37;

	}

	public final boolean p_IsHeading(boolean t_inc_dive) {
		if (t_inc_dive && m_currentAnimState == 6) return true;
		return m_currentAnimState == 5 || m_currentAnimState == 31 || m_currentAnimState == 32;

	}

	public final int p_IsHighBall() {
		if (this.p_IsHeading(true)) {
			return 1;
		} else if (this.p_IsScissorKicking()) {
			return 2;
		} else if (this.p_IsOverheadKicking()) {
			return 3;
		} else {
			return 0;
		}
	}

	public final boolean p_IsHoldingBall() {
		return this.m_currentAnimState == 59;
	}

	public final boolean p_IsHurdling() {
		return this.m_currentAnimState == 38;
	}

	public final boolean p_IsInGoal() {
		return this.m_pp.m_selno == 0;
	}

	public final boolean p_IsJumpHeading() {
		return this.m_currentAnimState == 5 || this.m_currentAnimState == 31;
	}

	public final boolean p_IsJumping() {
		return this.m_currentAnimState == 5 || this.m_currentAnimState == 31 || this.m_currentAnimState == 6 || this.m_currentAnimState == 9 || this.m_currentAnimState == 23 || this.m_currentAnimState == 10 || this.m_currentAnimState == 24 || this.m_currentAnimState == 50 || this.m_currentAnimState == 54 || this.m_currentAnimState == 52 || this.m_currentAnimState == 56 || this.m_currentAnimState == 100 || this.m_currentAnimState == 101 || this.m_currentAnimState == 58 || this.m_currentAnimState == 78 || this.m_currentAnimState == 79 || this.m_currentAnimState == 66 || this.m_currentAnimState == 68;
	}

	/**
	 * Tests the ball against the keeper's bones, each a sphere of bone scale plus the ball radius,
	 * swept between frames; a broad reach check on bone 1 runs first.
	 */
	public final boolean p_IsKeeperCollidingWithBall() {
		c_Vec3 ballPos = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetBakedPosition2();
		c_Vec3 ballLastPos = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetLastBakedPosition();
		float ballRadius = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetScale().m_x * 65.0F;
		c_Vec3 bodyPos = this.m_gplayer.p_GetBakedPosition(1);
		this.m_gplayer.p_GetLastPosition(1);
		float boneScale = this.m_gplayer.p_GetScale2(0).m_z * 36.0F;
		float reach = this.m_gplayer.p_GetScale2(1).m_x * boneScale;
		if (ballPos.p_Minus3(bodyPos).p_LengthSqrd() < reach * reach) {
			for(int bone = 2; bone < 18; ++bone) {
				if (bb_various.g_RayToSphere(ballPos, ballLastPos, this.m_gplayer.p_GetBakedPosition(bone), this.m_gplayer.p_GetLastPosition(bone), this.m_gplayer.p_GetScale2(bone).m_x * boneScale + ballRadius)) {
					bb_std_lang.print("Return True Keeper Colliding");
					return true;
				}
			}

			// Bones 18 and 19 only count during the tip-save dives
			if (this.m_currentAnimState == 66 || this.m_currentAnimState == 68) {
				for(int bone = 18; bone < 20; ++bone) {
					if (bb_various.g_RayToSphere(ballPos, ballLastPos, this.m_gplayer.p_GetBakedPosition(bone), this.m_gplayer.p_GetLastPosition(bone), this.m_gplayer.p_GetScale2(bone).m_x * boneScale + ballRadius)) {
						bb_std_lang.print("Return True Keeper Dive Tip Colliding");
						return true;
					}
				}
			}

			return false;
		} else {
			return false;
		}
	}

	/**
	 * With t_inc_overhead the overhead anims 9 and 23 count, and the fuller list also includes
	 * them along with the scissor anims.
	 */
	public final boolean p_IsKicking(boolean t_inc_overhead) {
		if (t_inc_overhead && (this.m_currentAnimState == 9 || this.m_currentAnimState == 23)) {
			return true;
		} else {
			return this.m_currentAnimState == 3 || this.m_currentAnimState == 33 || this.m_currentAnimState == 4 || this.m_currentAnimState == 7 || this.m_currentAnimState == 8 || this.m_currentAnimState == 9 || this.m_currentAnimState == 10 || this.m_currentAnimState == 34 || this.m_currentAnimState == 19 || this.m_currentAnimState == 20 || this.m_currentAnimState == 21 || this.m_currentAnimState == 22 || this.m_currentAnimState == 23 || this.m_currentAnimState == 24;
		}
	}

	public final boolean p_IsOverheadKicking() {
		return this.m_currentAnimState == 9 || this.m_currentAnimState == 23;
	}

	public final boolean p_IsScissorKicking() {
		return this.m_currentAnimState == 10 || this.m_currentAnimState == 24;
	}

	public final boolean p_IsSideDivingGK() {
		return this.m_currentAnimState == 50 || this.m_currentAnimState == 54 || this.m_currentAnimState == 52 || this.m_currentAnimState == 56 || this.m_currentAnimState == 100 || this.m_currentAnimState == 101;
	}

	public final boolean p_IsSliding() {
		return this.m_currentAnimState == 2;
	}

	public final boolean p_IsStandHeading() {
		return this.m_currentAnimState == 32;
	}

	public final boolean p_IsStunned() {
		return this.m_stun_timer > 0;
	}

	public final boolean p_IsTrapping() {
		return this.m_currentAnimState == 25 || this.m_currentAnimState == 26 || this.m_currentAnimState == 27 || this.m_currentAnimState == 28 || this.m_currentAnimState == 29;
	}

	/**
	 * True once the kick is older than the base reaction time minus skill 2 times the modifier,
	 * plus the difficulty delay for computer keepers.
	 */
	public final boolean p_KeeperCanReact() {
		return !(c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + (bb_generated.g_tMatchKeeperDiveReactionConstants_BaseTime.m_value - this.p_GetCachedMatchSkill(2, false) * bb_generated.g_tMatchKeeperDiveReactionConstants_SkillModifier.m_value) + this.p_DifficultyModifier(bb_generated.g_tMatchKeeperDiveReactionConstants_DifficultyModifierMin.m_value, bb_generated.g_tMatchKeeperDiveReactionConstants_DifficultyModifierMax.m_value, 0.0F));
	}

	/**
	 * Places this player on the line from the own goal centre to the marked opponent, 0.8 of the
	 * way, or 1.1 beyond them when they are offside without the ball; false and a log line when no
	 * such player exists.
	 */
	public final boolean p_MarkOpponent() {
		c_TMatchPlayer target = m_GetPlayerById(this.m_markplayer_id);
		if (target == null) {
			bb_std_lang.print(this.m_pp.m_lname + ": NoMarker!");
			return false;
		} else {
			// Stand on the line from the own goal towards the marked player
			int goalY = (int)((float)this.p_GetShootingDirection() * -1310.0F);
			float originX = 0;
			float originY = goalY;
			float distance = bb_math3.g_GetDistance(originX, originY, target.m_x, target.m_y);
			float angle = (float)(Math.atan2(target.m_y - originY, target.m_x - originX) * bb_std_lang.R2D);
			float factor;
			if (target.m_offside && target != bb_class_matchenginesoccer.g_activeball.m_controlledby) {
				factor = 1.1F;
			} else {
				factor = 0.8F;
			}

			float offset = distance * factor;
			this.m_mydes.m_x = originX + (float)Math.cos(bb_std_lang.D2R * angle) * offset;
			this.m_mydes.m_y = originY + (float)Math.sin(angle * bb_std_lang.D2R) * offset;
			return true;
		}
	}

	/**
	 * Integrates one frame: position moves only above speed 0.2, height follows its own velocity
	 * with gravity and a floor at 0, running friction damps x and y, and a real move also resolves
	 * collisions at separation 30 and updates facing.
	 */
	public final int p_MovePlayer(boolean t_anticipating) {
		if (this.p_GetVelocitySqrd() >= 0.04F) {
			this.m_x += this.m_xvel;
			this.m_y += this.m_yvel;
		}

		this.m_z += this.m_zvel;
		this.m_xvel *= bb_generated.g_tMatchPlayerConstants_RunningFriction.m_value;
		this.m_yvel *= bb_generated.g_tMatchPlayerConstants_RunningFriction.m_value;
		this.m_zvel -= bb_generated.g_tMatchFootballConstants_Gravity.m_value;
		if (this.m_z < 0.0F) {
			this.m_z = 0.0F;
			this.m_zvel = 0.0F;
		}

		// Anticipation runs skip collisions and facing so predicted moves do not disturb other
		// players.
		if (!t_anticipating) {
			if (!this.p_IsFalling() && !this.p_IsSliding() && !this.p_IsCelebrating()) {
				this.p_CheckCollisions(30);
			}

			this.p_UpdateFacing(-1.0F);
		}

		return 0;
	}

	/**
	 * If the destination is within t_yrds of the point, pushes it away by twice the shortfall; for
	 * example 2 units short ends 2 units beyond the radius.
	 */
	public final int p_MoveYardsClear(float t_yrds, int t_spx, int t_spy) {
		float clearance = c_TPitch.m_YardsToPixels(t_yrds);
		float distance = bb_math3.g_GetDistance((float)t_spx, (float)t_spy, this.m_mydes.m_x, this.m_mydes.m_y);
		if (distance < clearance) {
			float angle = (float)(Math.atan2((double)((float)t_spy - this.m_mydes.m_y), (double)((float)t_spx - this.m_mydes.m_x)) * bb_std_lang.R2D);
			float push = (clearance - distance) * 2.0F;
			this.m_mydes.m_x += (float)Math.cos(bb_std_lang.D2R * (angle + 180.0F)) * push;
			this.m_mydes.m_y += push * (float)Math.sin((angle + 180.0F) * bb_std_lang.D2R);
		}

		return 0;
	}

	/**
	 * Passes to the team's chosen receiver only if it is someone else with a different pass
	 * potential.
	 */
	public final boolean p_PassAI() {
		c_TMatchPlayer receiver = this.m_myteam.p_GetPassToPlayer();
		if (receiver != null && receiver != this && receiver.m_passpotential != this.m_passpotential) {
			bb_class_matchenginesoccer.g_activeball.p_KickToPlayer(receiver);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Freezes the animation by setting its speed rate to 0.
	 */
	public final void p_Pause() {
		this.m_animController.setSpeedRate(0.0F);
	}

	/**
	 * True for 30 updates after m_finishedrun, which p_UpdateVelocity uses to stop movement.
	 */
	public final boolean p_PausedForFinishedRun() {
		if (this.m_finishedrun <= -1) {
			return false;
		} else {
			return c_MatchEngine.m_updatecount < this.m_finishedrun + 30;
		}
	}

	/**
	 * Appends this frame's position, velocities, directions and animation state, including any
	 * blend, for p_UpdateReplay to play back.
	 */
	public final int p_RecordReplayFrame() {
		this.m_lReplayFrames.p_AddLast61((new c_TReplayFrame_Player()).m_TReplayFrame_Player_new(this.m_x, this.m_y, this.m_z, this.m_xvel, this.m_yvel, this.m_joydir, this.m_rawdir, this.m_animController.currentAnim, this.m_animController.getCurrentFrame2(), this.m_animController.blendedAnim, this.m_animController.currentBlend, this.m_animController.getCurrentBlendedFrame()));
		return 0;
	}

	/**
	 * Rebuilds a non-disabled player for a restart: fresh controller by role, ball distance and
	 * direction recomputed, animation 0, motion, run, AI delay and stun cleared, and a new visual
	 * player attached.
	 */
	public final void p_Reset3() {
		if (!this.m_disabled) {
			if (this.p_IsInGoal()) {
				this.m_animController = (new c_GoalkeeperAnimController()).m_GoalkeeperAnimController_new();
			} else {
				this.m_animController = (new c_FootballerAnimController()).m_FootballerAnimController_new();
			}

			this.m_balldist = bb_math3.g_GetDistance(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
			this.m_directiontoball = bb_various.g_GetDirection(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
			this.p_SetAnim(0, true, 1.0F, 1.0F, -1);
			this.m_xvel = 0.0F;
			this.m_yvel = 0.0F;
			this.m_finishedrun = -1;
			this.m_ai_updateDelay = -1;
			this.m_stun_timer = 0;
			// Training actions 29 and 30 start the ball holder mid-header at a tenth of their
			// height.
			if (this == bb_class_matchenginesoccer.g_activeball.m_controlledby && c_TMatch.m_IsTraining() != 0 && (c_TMatch.m_actiontype == 29 || c_TMatch.m_actiontype == 30)) {
				this.p_SetAnim(31, true, 1.0F, 1.0F, -1);
				this.m_z = this.p_GetPlayerHeight() * 0.1F;
			}

			this.m_gplayer = AMatchPlayer.m_Create(this);
			this.m_animController.setup6(c_GShell.m_GetCurrent(c_MatchEngine.m_SHELL), this.m_gplayer.p_GetRootGadget().p_CreateDurableSubGadget("Anim", 0, 0));
		}
	}

	public final int p_Saved() {
		++this.m_stat_saves;
		++this.m_stat_saveattempts;
		return 0;
	}

	/**
	 * Keeps the previous mode so it can be restored.
	 */
	public final void p_SetAIMode(int t_ai) {
		this.m_prev_ai_mode = this.m_ai_mode;
		this.m_ai_mode = t_ai;
	}

	/**
	 * Requests animation t_anim and applies its side effects; the state it ends up in is read back
	 * from the controller, so it can differ from t_anim.
	 */
	public final int p_SetAnim(int t_anim, boolean t_dologic, float t_blend, float t_animSpeed, int t_frameOverride) {
		this.m_lockDirection = false;
		// Cleared once a transition has already been started here
		boolean transition = true;
		// With no active ball the player is forced into animation 0.
		if (bb_class_matchenginesoccer.g_activeball == null) {
			this.m_animController.transitionToAnim(c_AnimTransition.m_Tmp(0, -1, 1), false, 1.0F);
			transition = false;
		}

		if (transition) {
			// Animation 0 becomes 60 for a keeper far from the ball (more than 40 yards, with
			// t_dologic) or with the ball in a goal, and becomes 30 for AI mode 4 wall players.
			if (t_anim == 0) {
				if (this.p_IsInGoal()) {
					if (t_dologic && this.m_balldist > c_TPitch.m_YardsToPixels(40.0F) || bb_class_matchenginesoccer.g_activeball.m_ingoal != 0) {
						this.m_animController.transitionToAnim(c_AnimTransition.m_Tmp(60, -1, 1), false, 1.0F);
						transition = false;
					}
				} else if (this.m_ai_mode == 4) {
					this.m_animController.transitionToAnim(c_AnimTransition.m_Tmp(30, -1, 1), false, 1.0F);
					transition = false;
				}
			} else if (t_anim == 2) {
				// Slides count as tackle attempts, and save anims as save attempts, except in
				// match state 11.
				if (c_TMatch.m_matchstate != 11) {
					++this.m_stat_tackleattempts;
				}
			} else if (t_anim == 14) {
				// Anim 14 with logic also sets a run at speed 4 along m_joydir.
				if (t_dologic) {
					this.m_xvel = (float)Math.cos(this.m_joydir * bb_std_lang.D2R) * 8.0F * 0.5F;
					this.m_yvel = (float)Math.sin(this.m_joydir * bb_std_lang.D2R) * 8.0F * 0.5F;
				}
			} else if (t_anim == 25) {
				// Anim 25 with logic hands over to p_TrapBall, which picks the actual trap
				// animation.
				if (t_dologic) {
					this.p_TrapBall(false);
					transition = false;
				}
			} else if (t_anim == 100) {
				// The dive requests 100 and 101 are turned into blended pairs (54 with 50, 56 with
				// 52) at the keeper dive speed, and count one save attempt each.
				if (c_TMatch.m_matchstate != 11) {
					++this.m_stat_saveattempts;
				}

				this.m_animController.transitionToAnim(c_AnimTransition.m_Tmp2(54, -1, 50, t_blend, -1, 1), false, this.p_GetKeeperDiveAnimSpeed());
				transition = false;
			} else if (t_anim == 101) {
				if (c_TMatch.m_matchstate != 11) {
					++this.m_stat_saveattempts;
				}

				this.m_animController.transitionToAnim(c_AnimTransition.m_Tmp2(56, -1, 52, t_blend, -1, 1), false, this.p_GetKeeperDiveAnimSpeed());
				transition = false;
			} else if (t_anim == 66 || t_anim == 68 || t_anim == 70 || t_anim == 72 || t_anim == 62 || t_anim == 64) {
				// Keeper tip, drop and point-blank anims play at the skill-based dive speed.
				t_animSpeed = this.p_GetKeeperDiveAnimSpeed();
			}

			// These save anims count one attempt each; 100 and 101 are not listed, so they are not
			// counted twice.
			if ((t_anim == 50 || t_anim == 52 || t_anim == 54 || t_anim == 56 || t_anim == 58 || t_anim == 61 || t_anim == 66 || t_anim == 68 || t_anim == 70 || t_anim == 72 || t_anim == 62 || t_anim == 64 || t_anim == 78 || t_anim == 80) && c_TMatch.m_matchstate != 11) {
				++this.m_stat_saveattempts;
			}
		}

		if (transition) {
			this.m_animController.transitionToAnim(c_AnimTransition.m_Tmp(t_anim, t_frameOverride, 1), false, t_animSpeed);
		}

		// Reads the state back from the controller so the substitutions above are reflected.
		this.m_currentAnimState = this.m_animController.getCurrentAnim();
		return 0;
	}

	/**
	 * Picks end-of-celebration animation 13, 14 or 15 from (m_randnum + minute) % 3, stable within
	 * a minute.
	 */
	public final int p_SetAnim_EndCelebration() {
		int choice = (this.m_randnum + c_TMatch.m_matchmin) % 3;
		if (choice == 0) {
			this.p_SetAnim(13, true, 1.0F, 1.0F, -1);
		} else if (choice == 1) {
			this.p_SetAnim(14, true, 1.0F, 1.0F, -1);
		} else {
			if (choice != 2) {
				return 0;
			}

			this.p_SetAnim(15, true, 1.0F, 1.0F, -1);
		}

		return 0;
	}

	/**
	 * Picks and starts the kick animation for a shot or pass from ball height, angle to the target
	 * and predicted distance; t_forceAnim over-rides the choice, and anticipation only sets the
	 * state and plays no sound.
	 */
	public final void p_SetKickAnim(boolean t_anticipating, float t_ballZ, float t_shotDir, float t_power, float t_dip, float t_curl, float t_zvel, int t_forceAnim) {
		if (this.p_IsHeading(true)) {
			this.p_DoActualHeader(t_ballZ, t_shotDir);
			if (!t_anticipating) {
				bb_data_sounds.g_PostSound(c_AudioData_Match.m_KICK_SHORT);
			}
		} else {
			// The predicted distance is checked against the squared 35-yard length to choose a
			// long kick.
			float longKickDistSqrd = c_TPitch.m_YardsToPixels(35.0F) * c_TPitch.m_YardsToPixels(35.0F);
			float predictedDistance = bb_class_matchenginesoccer.g_activeball.p_GetPredictedDistance(false, false);
			int kickAnim = -1;
			float angleDiff = this.p_GetAngleDiffFromFacing(t_shotDir);
			// Ball between waist and head height: overhead or scissor kick
			if (t_forceAnim == 9 || t_forceAnim == 10 || t_forceAnim < 0 && t_ballZ < this.p_GetPlayerHeight() && t_ballZ >= this.p_GetPlayerHeight() * 0.5F) {
				// Turns of 140 degrees or more give overhead kick 23 or 9, and 100 to 140 give
				// scissor kick 24 or 10.
				if (t_forceAnim == 9 || t_forceAnim < 0 && bb_math2.g_Abs2(angleDiff) >= 140.0F) {
					if (angleDiff > 0.0F) {
						kickAnim = 23;
					} else {
						kickAnim = 9;
					}
				} else if (t_forceAnim == 10 || t_forceAnim < 0 && bb_math2.g_Abs2(angleDiff) >= 100.0F) {
					if (angleDiff > 0.0F) {
						kickAnim = 24;
					} else {
						kickAnim = 10;
					}
				}
			}

			if (kickAnim < 0) {
				// A long kick from a running player (state 1) uses 8 or 22 by foot; otherwise
				// within 20 degrees gives 19 or 3, and wider angles give 34 or 33.
				if (predictedDistance >= longKickDistSqrd && t_forceAnim < 0 || t_forceAnim == 8 || t_forceAnim == 33 || t_forceAnim == 3) {
					if (this.m_currentAnimState == 1 && t_forceAnim < 0 || t_forceAnim == 8) {
						if (this.p_UseLeftFootForAnim(t_shotDir)) {
							kickAnim = 22;
						} else {
							kickAnim = 8;
						}
					} else if (angleDiff > 0.0F) {
						if (angleDiff <= 20.0F && t_forceAnim < 0 || t_forceAnim == 3) {
							kickAnim = 19;
						} else {
							kickAnim = 34;
						}
					} else if (angleDiff >= -20.0F && t_forceAnim < 0 || t_forceAnim == 3) {
						kickAnim = 3;
					} else {
						kickAnim = 33;
					}

					if (!t_anticipating) {
						bb_data_sounds.g_PostSound(c_AudioData_Match.m_KICK_LONG);
					}
				} else if (t_forceAnim < 0 || t_forceAnim == 4) {
					if (this.p_UseLeftFootForAnim(t_shotDir)) {
						kickAnim = 20;
					} else {
						kickAnim = 4;
					}

					if (!t_anticipating) {
						bb_data_sounds.g_PostSound(c_AudioData_Match.m_KICK_SHORT);
					}
				}
			}

			// A real kick starts at its contact frame, so p_CanKickBall allows the strike at once.
			if (kickAnim >= 0) {
				if (t_anticipating) {
					this.m_currentAnimState = kickAnim;
				} else {
					this.p_SetAnim(kickAnim, true, 1.0F, 1.0F, (int)this.p_GetKickFrame(kickAnim));
				}
			}
		}

	}

	/**
	 * Stores a fresh run target; p_UpdateDesiredPosition follows it until within a yard.
	 */
	public final int p_SetRunToPoint(int t_x, int t_y) {
		bb_various.g_Applog("SetRunToPoint");
		this.m_runtopoint = c_TMyPoint.m_Create(t_x, t_y);
		return 0;
	}

	/**
	 * Moves the run target to at most 360 scaled units from the player toward the requested point,
	 * with every point clamped to x ±876, y ±1290.
	 */
	public final int p_SetRunToPointClamped(float t_runx, float t_runy) {
		t_runx = bb_math2.g_Clamp2(t_runx, (float)(-876), (float)(876));
		t_runy = bb_math2.g_Clamp2(t_runy, (float)(-1290), (float)(1290));
		float t_xx = bb_math2.g_Clamp2(m_x, (float)(-876), (float)(876));
		float t_yy = bb_math2.g_Clamp2(m_y, (float)(-1290), (float)(1290));
		float t_dist = bb_math3.g_GetDistance(t_runx, t_runy, t_xx, t_yy);
		t_dist *= bb_generated.g_tPitch_Scale.m_value;
		t_dist = bb_math2.g_Clamp2(t_dist, (float)(0), (float)(360));
		// Direction from the target to the player, minus 180, points from the player toward the
		// target.
		m_joydir = bb_various.g_GetDirection(t_runx, t_runy, t_xx, t_yy) - 180;
		int t_runxx = (int)(bb_math2.g_Clamp2(m_x + (float)Math.cos((m_joydir) * bb_std_lang.D2R) * t_dist, (float)(-876), (float)(876)));
		int t_runyy = (int)(bb_math2.g_Clamp2(m_y + (float)Math.sin((m_joydir) * bb_std_lang.D2R) * t_dist, (float)(-1290), (float)(1290)));
		p_SetRunToPoint(t_runxx, t_runyy);
		return 0;
	}

	/**
	 * Computer shot: random power, backspin and loft aimed at the goal attacked; a lofted kick
	 * uses more power and aims toward the touchline spot at (±896, 0), while lofted headers use
	 * random angles.
	 */
	public final int p_ShootAI(boolean t_lofted) {
		bb_std_lang.print("ShootAI");
		// Power ranges from 0.0077 to 0.0385, or 0.0385 to 0.0616 when lofted.
		float t_power = 0.77f * 0.001f * (float)(bb_various.g_MyRand2(10, 50));
		float t_backspin = -0.5f * 0.01f * (float)(bb_various.g_MyRand2(10, 50));
		float t_loft = bb_random.g_Rnd2(50, 80);
		float t_dir = m_directiontogoal_opp;
		if (t_lofted) {
			t_power = 0.77f * 0.001f * (float)(bb_various.g_MyRand2(50, 80));
			t_dir = p_GetActualDirection();
			t_loft = bb_random.g_Rnd2(80, 100);
			if (p_IsHeading(true)) {
				// Close to the by-line the header keeps its current direction.
				if (!(p_GetDistanceToByLine(false) < 96)) {
					if (t_dir > 90 && t_dir < 270) {
						t_dir = bb_various.g_MyRand2(90, 135);
					} else {
						t_dir = bb_various.g_MyRand2(45, 90);
					}
				}
				t_loft *= 0.6f;
			} else {
				// The cross goes to the touchline on the side of the pitch the player is on.
				if (m_x < 0) {
					t_dir = bb_various.g_GetDirection(m_x, m_y, -896, 0) + bb_random.g_Rnd2(-10, 10);
				} else {
					t_dir = bb_various.g_GetDirection(m_x, m_y, 896, 0) + bb_random.g_Rnd2(-10, 10);
				}
			}
		}
		int t_dev = 0;
		bb_class_matchenginesoccer.g_activeball.p_ManualKickSetup(t_dir + (float)(bb_various.g_MyRand2(-t_dev, t_dev)), t_loft, t_power, t_backspin, 0, this, -1);
		return 0;
	}

	/**
	 * Starts a jumping header: a small drift toward the destination, at most 0.5 per axis, and
	 * vertical speed 2; the destination is then held.
	 */
	public final int p_StartJumpForHeader(boolean t_controlled) {
		m_xvel = bb_math2.g_Clamp2((m_mydes.m_x - m_x) * 0.18f, -0.5f, 0.5f);
		m_yvel = bb_math2.g_Clamp2((m_mydes.m_y - m_y) * 0.18f, -0.5f, 0.5f);
		m_zvel = 2;
		m_mydes.m_x = m_x;
		m_mydes.m_y = m_y;
		// A controlled start only sets the state, skipping the controller, facing and the
		// direction lock.
		if (t_controlled) {
			m_currentAnimState = 31;
		} else {
			p_SetAnim(31, true, 1, 1, -1);
			p_UpdateFacing(-1);
			m_lockDirection = true;
		}
		return 0;
	}

	/**
	 * Starts a low drop dive along the keeper's intercept line; anim 72 toward the +1 side and 70
	 * toward the -1 side, faster when the crossing is farther from centre.
	 */
	public final void p_StartKeeperDropDive(c_TInterceptPoint t_interceptPt) {
		float t_dist = 96;
		// For example skill 50 gives a reach of 9, and a crossing at 0.3 gives (0.5-0.3)*9 = 1.8.
		float t_jumplen = 6 + 0.06f * p_GetCachedMatchSkill(1, false);
		float t_gtoball = p_GetKeeperInterceptGoalToBallDir();
		float t_left_dx = p_GetKeeperInterceptPerpX(t_gtoball, 1, t_dist);
		float t_left_dy = p_GetKeeperInterceptPerpZ(t_gtoball, 1, t_dist);
		float t_right_dx = p_GetKeeperInterceptPerpX(t_gtoball, -1, t_dist);
		float t_right_dy = p_GetKeeperInterceptPerpZ(t_gtoball, -1, t_dist);
		float t_vel = 0;
		int t_anim = 72;
		if (t_interceptPt.m_intercept_AB < 0.5f) {
			m_joydir = bb_various.g_GetDirection(m_x, m_y, t_left_dx, t_left_dy);
			t_anim = 72;
			t_vel = (0.5f - t_interceptPt.m_intercept_AB) * t_jumplen;
		} else {
			m_joydir = bb_various.g_GetDirection(m_x, m_y, t_right_dx, t_right_dy);
			t_anim = 70;
			t_vel = (t_interceptPt.m_intercept_AB - 0.5f) * t_jumplen;
		}
		p_SetAnim(t_anim, true, 1, 1, -1);
		if (t_vel > 0) {
			m_xvel = (float)Math.cos((m_joydir) * bb_std_lang.D2R) * t_vel;
			m_yvel = (float)Math.sin((m_joydir) * bb_std_lang.D2R) * t_vel;
			m_zvel = 0;
		}
	}

	/**
	 * Starts a jump catch with the keeper standing still; vertical speed grows with how far the
	 * ball is above head height.
	 */
	public final void p_StartKeeperJumpCatch(boolean t_controlled, float t_ballheight) {
		if (t_controlled) {
			m_currentAnimState = 78;
		} else {
			p_SetAnim(78, true, 1, 1, -1);
		}
		m_mydes.m_x = m_x;
		m_mydes.m_y = m_y;
		m_xvel = 0;
		m_yvel = 0;
		// For example with height 50 a ball at 100 gives 0.5 and vertical speed 1; very high balls
		// cap at 1.5, giving 3.
		t_ballheight = bb_math2.g_Clamp2((t_ballheight - p_GetPlayerHeight()) / (p_GetPlayerHeight() * 2), (float)(0), 1.5f);
		m_zvel = 2 * t_ballheight;
	}

	/**
	 * Starts the high jump-and-fall save, anim 58, with vertical speed 2.
	 */
	public final void p_StartKeeperJumpFall() {
		p_SetAnim(58, true, 1, 1, -1);
		m_zvel = 2;
	}

	/**
	 * Starts a standing header in place; a controlled start only sets the state.
	 */
	public final void p_StartStandHeader(boolean t_controlled) {
		m_mydes.m_x = m_x;
		m_mydes.m_y = m_y;
		m_xvel = 0;
		m_yvel = 0;
		if (t_controlled) {
			m_currentAnimState = 32;
		} else {
			p_SetAnim(32, true, 1, 1, -1);
			p_UpdateFacing(-1);
			m_lockDirection = true;
		}
	}

	/**
	 * Sends the player into anim 37, one of the falling states, drops their route and waits for
	 * touch release if the human is steering them.
	 */
	public final void p_Stumble() {
		p_SetAnim(37, true, 1, 1, -1);
		p_ClearPathAndWaypoints();
		if (c_TMatchControl.m_touchplayer == this) {
			c_TMatchControl.m_WaitForRelease();
		}
	}

	/**
	 * Stops the player for t_frames, counted down in p_UpdateDesiredPosition; t_quick also returns
	 * a grounded player to animation 0.
	 */
	public final void p_Stunned(int t_frames, boolean t_quick) {
		m_stun_timer = t_frames;
		if (!p_IsJumping() && t_quick) {
			p_SetAnim(0, true, 1, 1, -1);
		}
		m_xvel = 0;
		m_yvel = 0;
		return;
	}

	/**
	 * Chooses the trap animation from p_GetTrapType, picking the mirrored version by which side
	 * the ball's path lies on relative to the direction to the ball; other results end the trap at
	 * once.
	 */
	public final int p_TrapBall(boolean t_controlled) {
		int t_anim = -1;
		int t_trap_type = p_GetTrapType(bb_class_matchenginesoccer.g_activeball.m_z);
		if (t_trap_type == 29) {
			t_anim = t_trap_type;
		} else if (t_trap_type == 25) {
			float t_ballpathdir = bb_various.g_GetDirection(m_x, m_y, bb_class_matchenginesoccer.g_activeball.m_x + (float)Math.cos((bb_class_matchenginesoccer.g_activeball.m_shotdir) * bb_std_lang.D2R) * 100.0f, bb_class_matchenginesoccer.g_activeball.m_y + (float)Math.sin((bb_class_matchenginesoccer.g_activeball.m_shotdir) * bb_std_lang.D2R) * 100.0f);
			// The sign of the angle difference picks 26 over 25 (and 28 over 27).
			if (bb_various.g_GetDiffBetweenTwoAngles(m_directiontoball, t_ballpathdir, 0) < 0) {
				t_anim = 26;
			} else {
				t_anim = 25;
			}
		} else if (t_trap_type == 27) {
			float t_ballpathdir = bb_various.g_GetDirection(m_x, m_y, bb_class_matchenginesoccer.g_activeball.m_x + (float)Math.cos((bb_class_matchenginesoccer.g_activeball.m_shotdir) * bb_std_lang.D2R) * 100.0f, bb_class_matchenginesoccer.g_activeball.m_y + (float)Math.sin((bb_class_matchenginesoccer.g_activeball.m_shotdir) * bb_std_lang.D2R) * 100.0f);
			if (bb_various.g_GetDiffBetweenTwoAngles(m_directiontoball, t_ballpathdir, 0) < 0) {
				t_anim = 28;
			} else {
				t_anim = 27;
			}
		} else {
			// No usable trap: the trap finishes without returning to animation 0.
			p_FinishedTrap(m_currentAnimState, false);
		}
		if (t_anim >= 0) {
			if (t_controlled) {
				m_currentAnimState = t_anim;
			} else {
				m_animController.transitionToAnim(c_AnimTransition.m_Tmp(t_anim, -1, 1), false, 1);
			}
		}
		m_joydir = m_directiontoball;
		if (!t_controlled) {
			p_UpdateFacing(-1);
		}
		return 0;
	}

	/**
	 * One frame for a live player; the order matters because velocity steers toward the
	 * destination set just before, and the visual update must come after movement and animation.
	 */
	public final int p_Update2() {
		p_UpdateDesiredPosition();
		p_ClampPositionToPitch();
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
			if (!m_humanteam || p_IsInGoal()) {
				p_DoControlledByComAI();
			}
		}
		// Match state 7 skips steering and the AI hooks but still lets motion and friction run.
		if (!(c_TMatch.m_matchstate == 7)) {
			p_UpdateVelocity(true);
		}
		p_MovePlayer(false);
		p_UpdateAnimation();
		// Clears the one-frame snap velocity set by p_UpdateVelocity after it has been applied.
		if (m_resetVel) {
			m_resetVel = false;
			m_xvel = 0;
			m_yvel = 0;
		}
		m_gplayer.p_Update2();
		return 0;
	}

	/**
	 * Stamps the current update count; p_AllowAIUpdate measures the next allowed refresh from it.
	 */
	public final void p_UpdateAIDelay() {
		m_ai_updateDelay = (int)(c_MatchEngine.m_updatecount);
	}

	/**
	 * Switches between idle (0) and running (1) by speed, advances the controller, handles states
	 * that just ended, and starts the keeper's hold and goal celebrations.
	 */
	public final int p_UpdateAnimation() {
		int t_lastAnim = m_currentAnimState;
		if (m_currentAnimState == 0) {
			boolean t_keeperDiving = false;
			if (p_IsInGoal() && m_balldist < c_TPitch.m_YardsToPixels(40.0f)) {
				t_keeperDiving = true;
			}
			// Threshold 0.04 is speed 0.2; a keeper within 40 yards of the ball uses 1, so small
			// shuffles do not break its stance.
			float t_check = 0.04f;
			if (t_keeperDiving) {
				t_check = 1.0f;
			}
			if (p_GetVelocitySqrd() >= t_check) {
				p_SetAnim(1, true, 1, 1, -1);
			}
		} else if (m_currentAnimState == 40) {
			if (!p_IsStunned()) {
				m_animController.setSpeed2(1, 1);
			}
		} else if (m_currentAnimState == 1) {
			boolean t_keeperDiving = false;
			if (p_IsInGoal() && m_balldist < c_TPitch.m_YardsToPixels(40.0f)) {
				t_keeperDiving = true;
			}
			float t_check = 0.04f;
			if (t_keeperDiving) {
				t_check = 1.0f;
			}
			if (p_GetVelocitySqrd() < t_check) {
				p_SetAnim(0, true, 1, 1, -1);
			}
		}
		// Animation speed follows game speed, clamped to 0 to 1.
		m_animController.setSpeedRate(bb_math2.g_Clamp2(c_MatchEngine.m_gamespeed, 0, 1));

		t_lastAnim = m_currentAnimState;
		// update2 reports a state-change frame, and t_lastAnim tells which state was just left.
		if (m_animController.update2()) {
			m_currentAnimState = m_animController.getCurrentAnim();
			m_lockDirection = false;

			// Hit a change state frame on anim, now do the change.
			if (t_lastAnim == 25 || t_lastAnim == 26 || t_lastAnim == 27 || t_lastAnim == 28 || t_lastAnim == 29) {
				p_FinishedTrap(t_lastAnim, true);
			} else if (t_lastAnim == 11) {
				// The end of fall 11 stuns for 30 frames and stops the animation until p_IsStunned
				// clears.
				p_Stunned(30, false);
				m_animController.setSpeed2(0, bb_math2.g_Clamp2(c_MatchEngine.m_gamespeed, 0, 1));
			} else if (t_lastAnim == 61 || t_lastAnim == 80) {
				if (bb_class_matchenginesoccer.g_activeball.m_controlledby != this) {
					p_SetAnim(0, true, 1, 1, -1);
				}
			} else if (t_lastAnim == 40) {
				if (bb_class_matchenginesoccer.g_activeball.m_alive) {
					p_SetAnim(0, true, 1, 1, -1);
				}
			} else if (t_lastAnim == 50 || t_lastAnim == 52 || t_lastAnim == 54 || t_lastAnim == 56 || t_lastAnim == 100 || t_lastAnim == 101 || t_lastAnim == 66 || t_lastAnim == 68 || t_lastAnim == 70 || t_lastAnim == 74 || t_lastAnim == 72 || t_lastAnim == 76 || t_lastAnim == 62 || t_lastAnim == 64) {
				m_animController.setSpeed2(p_GetKeeperGetUpAnimSpeed(), m_animController.currentSpeedRate);
			}
		}
		// A keeper standing with the ball in the box, not from a team-mate's pass, sets the ball
		// state to 1 and goes into holding anim 59.
		if (p_IsInGoal()) {
			if (m_currentAnimState == 0) {
				if (bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
					if (p_BackPass() == 0) {
						if (c_TPitch.m_InsidePenaltyBox((int)(m_x), (int)(m_y), 0, 0) != 0) {
							bb_generated.g_tMatch_BallState.m_value = 1;
							p_SetAnim(59, true, 1, 1, -1);
						}
					}
				}
			}
		}
		// Goal reactions apply to outfield players once the ball is in a goal, and in shootouts
		// only when the shootout is over.
		if (bb_class_matchenginesoccer.g_activeball.m_ingoal == 1 && bb_class_matchenginesoccer.g_activeball.m_goalscoredby != null && m_pp.m_selno > 0 && c_TMatch.m_IsTutorial() == 0) {
			if (!c_TMatch.m_IsPenaltyShootout() || c_TMatch.m_CheckShootOutComplete(true)) {
				// Set when the ball went into the scorer's own goal.
				boolean t_own_goal = ((bb_class_matchenginesoccer.g_activeball.m_y < 0 && !bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam) || (bb_class_matchenginesoccer.g_activeball.m_y > 0 && bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam));
				boolean t_team_scored = ((bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam == m_humanteam && !t_own_goal) || (bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam != m_humanteam && t_own_goal));
				int t_celeanim = -1;
				// Reaction delays are staggered by selection number; for example selection 7 waits
				// 1000 ms after the kick.
				int t_autocelebration_delay = m_pp.m_selno % 6 * 1000;
				if (t_team_scored) {
					if (bb_class_matchenginesoccer.g_activeball.m_goalscoredby == this) {
						// The scorer runs with anim 12 until within 192 of the celebration spot,
						// then switches to an end celebration.
						if (bb_math3.g_CompareDistance(m_x, m_y, m_mydes.m_x, m_mydes.m_y, 192.0f) > 0) {
							if (!p_IsCelebrating()) {
								t_celeanim = 12;
							}
						} else {
							if (m_currentAnimState == 12) {
								p_SetAnim_EndCelebration();
							}
						}
					} else if (bb_class_matchenginesoccer.g_activeball.m_goalscoredby != null && bb_class_matchenginesoccer.g_activeball.m_goalscoredby.p_IsCelebrating() && bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_currentAnimState != 12 && !p_IsCelebrating() && bb_math3.g_CompareDistance(m_x, m_y, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_x, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_y, 96) < 0) {
						// Join in with the scorer's celebration.
						int t_anim = bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_currentAnimState;
						if (t_anim == 13) {
							t_celeanim = 13;
						} else if (t_anim == 14) {
							t_celeanim = 14;
						} else if (t_anim == 15) {
							t_celeanim = 15;
						}
					} else if (m_currentAnimState == 0 && c_TMatch.m_CachedMillisecs > bb_class_matchenginesoccer.g_activeball.m_kicktime + t_autocelebration_delay) {
						// Otherwise a random celebration, where anim 14 is left out for own goals.
						int t_num = bb_various.g_MyRand(3);
						if (t_num == 1) {
							t_celeanim = 13;
						} else if (t_num == 2) {
							if (!t_own_goal) {
								t_celeanim = 14;
							}
						} else if (t_num == 3) {
							t_celeanim = 15;
						}
					}
				} else if (m_currentAnimState == 0 && c_TMatch.m_CachedMillisecs > bb_class_matchenginesoccer.g_activeball.m_kicktime + t_autocelebration_delay) {
					// Conceding players pick 16, 17, or 18 only for a late winner.
					int t_num = (m_randnum + c_TMatch.m_matchmin) % 3;
					if (t_num == 0) {
						t_celeanim = 16;
					} else if (t_num == 1) {
						t_celeanim = 17;
					} else if (t_num == 2) {
						if (c_TMatch.m_LateWinner(true)) {
							t_celeanim = 18;
						}
					}
				}
				if (t_celeanim >= 0) {
					p_SetAnim(t_celeanim, true, 1, 1, -1);
				}
			}
		}
		return 0;
	}

	/**
	 * Refreshes the first-11 flag that the per-frame loops test.
	 */
	public final void p_UpdateCachedInFirst11() {
		m_cachedInFirst11 = p_InFirst11(true);
	}

	/**
	 * Fills all five cached skills from the current person data.
	 */
	public final void p_UpdateCachedMatchSkills() {
		for (int t_skill = 0; t_skill <= 4; t_skill = t_skill + 1) {
			m_cachedMatchSkill[t_skill] = p_GetMatchSkill(t_skill, false);
		}
	}

	/**
	 * Skills are cached only for players who are in the first 11.
	 */
	public final void p_UpdateCachedValues() {
		p_UpdateCachedInFirst11();
		if (!m_cachedInFirst11) {
			return;
		}
		p_UpdateCachedMatchSkills();
		return;
	}

	/**
	 * Chooses this frame's destination in m_mydes, in priority order: dead ball, keeper logic,
	 * stun, wall release, penalty clamp, freeze, run target, ball holder, waypoints, AI mode, then
	 * recent-kick and set-piece spacing.
	 */
	public final int p_UpdateDesiredPosition() {
		this.m_interceptingFootball = false;
		// With a dead ball everyone stops, except that after a goal the players go to their
		// celebration positions.
		if (!bb_class_matchenginesoccer.g_activeball.m_alive) {
			this.m_mydes.m_x = this.m_x;
			this.m_mydes.m_y = this.m_y;
			if (bb_class_matchenginesoccer.g_activeball.m_ingoal == 1 && bb_class_matchenginesoccer.g_activeball.m_goalscoredby != null && ((!this.m_humanteam && bb_class_matchenginesoccer.g_activeball.m_y > 0.0f) || (this.m_humanteam && bb_class_matchenginesoccer.g_activeball.m_y < 0.0f))) {
				p_UpdateGoalScoredPosition();
			}
			return 0;
		} else if (p_IsInGoal()) {
			p_UpdateKeeperPosition();
			return 0;
		} else if (p_IsStunned()) {
			// Stun counts down here, one frame per update.
			this.m_stun_timer--;
			this.m_mydes.m_x = this.m_x;
			this.m_mydes.m_y = this.m_y;
			return 0;
		} else {
			// Wall players are released to mode 0 once match state 14 has ended and 1500 ms have
			// passed since the set-piece kick.
			if (this.m_ai_mode == 4) {
				if (c_TMatch.m_matchstate == 14 || c_TMatch.m_CachedMillisecs <= bb_class_matchenginesoccer.g_activeball.m_setpiece_kicktime + 1500) {
					return 0;
				}
				p_SetAIMode(0);
			}
			if (p_CheckPenaltyPathWaypoints()) {
				return 0;
			}
			// A frozen player also loses their velocity.
			if (this.m_stopPlayerMovement) {
				this.m_mydes.m_x = this.m_x;
				this.m_mydes.m_y = this.m_y;
				this.m_xvel = 0.0f;
				this.m_yvel = 0.0f;
				return 0;
			} else if (this.m_runtopoint != null && (c_TMatch.m_matchstate != 14 || this != bb_class_matchenginesoccer.g_activeball.m_controlledby)) {
				// A run target wins unless this player holds the ball during match state 14; the
				// human-steered player follows it without the checks below.
				this.m_mydes.m_x = this.m_runtopoint.m_x;
				this.m_mydes.m_y = this.m_runtopoint.m_y;
				this.m_finishedrun = -1;
				if (this == c_TMatchControl.m_touchplayer) {
					return 0;
				}
				// The intended receiver, or a chaser (mode 1) near a loose ball, drops the run and
				// goes for the ball.
				if (this.m_myteam.m_passtoplayer == this || (this.m_ai_mode == 1 && bb_class_matchenginesoccer.g_activeball.m_controlledby == null && (((double) this.m_balldist) < 96.0d || ((double) this.m_bouncespotdist) < 96.0d))) {
					this.m_runtopoint = null;
					p_InterceptFootball();
				} else if (bb_math3.g_CompareDistance(this.m_x, this.m_y, this.m_runtopoint.m_x, this.m_runtopoint.m_y, c_TPitch.m_YardsToPixels(1.0f)) < 0.0f) {
					// Run finished: the player is within a yard of the run target
					this.m_runtopoint = null;
					this.m_finishedrun = (int) c_MatchEngine.m_updatecount;
					c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_MATCHPLAYER_REACHEDENDRUN, bb_empty.g_emptyString);
				}
				return 0;
			} else if (this == bb_class_matchenginesoccer.g_activeball.m_controlledby && (this.m_waypoints == null || this.m_waypoints.p_IsEmpty())) {
				// The free-kick taker is placed 1.5 yards behind the set-piece spot, facing the
				// goal attacked; both destination and position are set.
				if (c_TMatch.m_matchstate == 14) {
					// Set piece: stand a yard and a half behind the ball, facing the opponents' goal
					this.m_mydes.m_x = bb_class_matchenginesoccer.g_activeball.m_setpiece_x + (((float) Math.cos((this.m_directiontogoal_opp + 180.0f) * bb_std_lang.D2R)) * c_TPitch.m_YardsToPixels(1.5f));
					this.m_mydes.m_y = bb_class_matchenginesoccer.g_activeball.m_setpiece_y + (((float) Math.sin((this.m_directiontogoal_opp + 180.0f) * bb_std_lang.D2R)) * c_TPitch.m_YardsToPixels(1.5f));
					this.m_x = this.m_mydes.m_x;
					this.m_y = this.m_mydes.m_y;
				} else if (this.m_myteam.m_passtoplayer != null) {
					// Otherwise the ball holder heads for the chosen receiver or pass point.
					this.m_mydes.m_x = this.m_myteam.m_passtoplayer.m_x;
					this.m_mydes.m_y = this.m_myteam.m_passtoplayer.m_y;
				} else if (this.m_myteam.m_passtopoint != null) {
					this.m_mydes.m_x = this.m_myteam.m_passtopoint.m_x;
					this.m_mydes.m_y = this.m_myteam.m_passtopoint.m_y;
				}
				return 0;
			} else {
				// A wall player more than 3 yards from the ball stays put.
				if (this.m_ai_mode == 4 && ((double) this.m_balldist) > ((double) c_TPitch.m_YardsToPixels(3.0f))) {
					this.m_mydes.m_x = this.m_x;
					this.m_mydes.m_y = this.m_y;
					return 0;
				}
				// Waypoints are consumed in order: one counts as reached within 2.5 yards, or 19.2
				// for the last, or when the avoidance check calls it invalid.
				c_TMyPoint t_nxt = null;
				if (this.m_waypoints != null && !this.m_waypoints.p_IsEmpty()) {
					float t_minrad = c_TPitch.m_YardsToPixels(2.5f);
					float t_minradsq = t_minrad * t_minrad;
					float t_lowdist = 1E06f;
					c_TMyPoint t_closestwaypoint = null;
					c_Node49 it = this.m_waypoints.p_FirstNode();
					while (it != null) {
						t_nxt = it.p_Value();
						float t_nxtdist = bb_math3.g_GetDistanceSq(this.m_x, this.m_y, t_nxt.m_x, t_nxt.m_y);
						// The last waypoint uses the tighter 19.2 radius (368.64 squared) so runs
						// finish close to their end.
						if (t_nxt == this.m_waypoints.p_Last()) {
							t_minrad = 19.2f;
							t_minradsq = 368.64f;
						}
						if (((double) t_nxtdist) < ((double) t_lowdist)) {
							if (((double) t_nxtdist) < ((double) t_minradsq) || c_MatchAvoidance.m_InvalidDest(t_nxt.m_x, t_nxt.m_y, t_minrad - 30.0f) != 0) {
								t_closestwaypoint = t_nxt;
							}
							t_lowdist = t_nxtdist;
						}
						it = it.p_NextNode();
					}
					// Drop every waypoint up to and including the one already reached
					if (t_closestwaypoint != null) {
						while (this.m_waypoints.p_Contains12(t_closestwaypoint)) {
							this.m_waypoints.p_RemoveFirst2();
						}
					}
					if (this.m_waypoints != null && !this.m_waypoints.p_IsEmpty()) {
						this.m_mydes.m_x = this.m_waypoints.p_First().m_x;
						this.m_mydes.m_y = this.m_waypoints.p_First().m_y;
						this.m_finishedrun = -1;
					} else {
						this.m_finishedrun = (int) c_MatchEngine.m_updatecount;
					}
					// A chaser near a loose ball drops a waypoint path whose next point is over
					// 2.5 yards away and goes for the ball.
					if (this.m_ai_mode == 1 && bb_class_matchenginesoccer.g_activeball.m_controlledby == null && (((double) this.m_balldist) < 192.0d || ((double) this.m_bouncespotdist) < 192.0d)) {
						if (this.m_waypoints != null && !this.m_waypoints.p_IsEmpty()) {
							t_nxt = this.m_waypoints.p_First();
							if (t_nxt != null && bb_math3.g_CompareDistance(this.m_x, this.m_y, t_nxt.m_x, t_nxt.m_y, c_TPitch.m_YardsToPixels(2.5f)) > 0.0f) {
								this.m_waypoints.p_Clear();
							}
						}
						p_InterceptFootball();
					}
				} else if (this.m_finishedrun <= -1) {
					// With no path and no finished run, the AI mode sets the destination,
					// throttled by p_AllowAIUpdate: formation (mode 0), intercept or covering (1),
					// covering at 0.75 (2), or marking (3).
					if (this.m_ai_mode == 0) {
						if (!this.m_stopAutoMovement && p_AllowAIUpdate(2)) {
							p_UpdateAIDelay();
							this.m_myteam.p_SetPlayerDesToFormation(this);
						}
					} else if (this.m_ai_mode == 1) {
						if (!this.m_stopAutoMovement) {
							// A loose ball makes a chaser intercept; otherwise a goal-side chaser
							// covers at 0.9, others at 0.75.
							if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null) {
								if (p_AllowAIUpdate(5)) {
									p_UpdateAIDelay();
									p_InterceptFootball();
								}
							} else if (p_AllowAIUpdate(2)) {
								p_UpdateAIDelay();
								if (this.m_goalside != 0) {
									p_GetCoveringLocation(0.9f);
								} else {
									p_GetCoveringLocation(0.75f);
								}
							}
						}
					} else if (this.m_ai_mode == 2) {
						if (!this.m_stopAutoMovement) {
							if (p_AllowAIUpdate(2)) {
								p_UpdateAIDelay();
								p_GetCoveringLocation(0.75f);
							}
						}
					} else if (this.m_ai_mode == 3) {
						if (!this.m_stopAutoMovement) {
							p_MarkOpponent();
						}
					}
				} else if (!p_PausedForFinishedRun()) {
					// The post-run pause has expired, so normal AI resumes next frame.
					this.m_finishedrun = -1;
				} else if (!(this.m_myteam.m_passtoplayer == this || (this.m_ai_mode == 1 && bb_class_matchenginesoccer.g_activeball.m_controlledby == null && (((double) this.m_balldist) < 192.0d || ((double) this.m_bouncespotdist) < 192.0d)))) {
					// Wait at the end of the run while the own team has the ball, unless offside
					if (!this.m_offside && ((bb_class_matchenginesoccer.g_activeball.m_controlledby != null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam == this.m_humanteam) || (bb_class_matchenginesoccer.g_activeball.m_lastkickedby != null && bb_class_matchenginesoccer.g_activeball.m_lastkickedby.m_humanteam == this.m_humanteam))) {
						return 0;
					}
				} else if (!this.m_stopAutoMovement) {
					// A receiver or chaser cuts the pause short and goes for the ball.
					this.m_finishedrun = -1;
					p_InterceptFootball();
				}
				// For a second after a kick the kicker holds position, except a kick of type 1
				// that moves them 192 forward unless that passes y ±1185; type 4 leaves the
				// destination unchanged.
				if (c_TMatch.m_IsTraining() == 0 && c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + 1000) {
					if (bb_class_matchenginesoccer.g_activeball.m_lasttouchedby == this) {
						switch (bb_class_matchenginesoccer.g_activeball.m_kicktype) {
							case 1:
							this.m_mydes.m_y = this.m_y + (((float) p_GetShootingDirection()) * 192.0f);
							if (bb_math2.g_Abs2(this.m_mydes.m_y) > 1185.0f) {
								this.m_mydes.m_y = this.m_y;
								break;
							}
							break;
							case 4:
							break;
							default:
							this.m_mydes.m_x = this.m_x;
							this.m_mydes.m_y = this.m_y;
							break;
						}
						p_CheckPenaltyPathWaypoints();
						return 0;
					} else if (bb_class_matchenginesoccer.g_activeball.m_kicktype == 3) {
						// After a kick of type 3, players near the bounce spot go for the ball.
						if (bb_math3.g_CompareDistance(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_bouncex, bb_class_matchenginesoccer.g_activeball.m_bouncey, 96.0f) < 0.0f) {
							p_InterceptFootball();
						}
						p_CheckPenaltyPathWaypoints();
						return 0;
					}
				}
				// In open play team-mates near the carrier spread away from them; at set pieces in
				// match state 14 other than penalties, opponents stay 10 yards from the ball and
				// team-mates 1 yard.
				if (c_TMatch.m_matchstate != 14 || bb_class_matchenginesoccer.g_activeball.m_controlledby == null) {
					if (bb_class_matchenginesoccer.g_activeball.m_controlledby != null && this != bb_class_matchenginesoccer.g_activeball.m_controlledby && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam == this.m_humanteam && ((double) this.m_balldist) < ((double) c_TPitch.m_YardsToPixels(7.5f))) {
						p_DoRepulsion(bb_class_matchenginesoccer.g_activeball.m_controlledby.m_x, bb_class_matchenginesoccer.g_activeball.m_controlledby.m_y, c_TPitch.m_YardsToPixels(7.5f));
					}
				} else if (!c_TMatch.m_IsPenalty()) {
					if (bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam != this.m_humanteam) {
						p_MoveYardsClear(10.0f, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y);
					} else {
						p_MoveYardsClear(1.0f, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y);
					}
				}
				p_CheckPenaltyPathWaypoints();
				return 0;
			}
		}
	}

	/**
	 * Sets m_rawdir: locked players keep it, kicking, heading and trapping face the ball, standing
	 * or running players follow t_force or face the ball when slow or in the wall, and keepers
	 * face the ball or the intercept direction while diving.
	 */
	public final int p_UpdateFacing(float t_force) {
		if (bb_class_matchenginesoccer.g_activeball == null) {
			this.m_rawdir = 0.0f;
			return 0;
		} else if (this.m_lockDirection) {
			return 0;
		} else {
			float t_dir = p_GetActualDirection();
			if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby != this) {
				// The goal scorer keeps facing the way he moves
				if (bb_class_matchenginesoccer.g_activeball.m_goalscoredby != this) {
					if (p_IsHeading(false) || p_IsKicking(false) || p_IsTrapping()) {
						t_dir = this.m_directiontoball;
					} else if (this.m_currentAnimState == 0 || this.m_currentAnimState == 1 || this.m_currentAnimState == 38) {
						// Any t_force above -1 over-rides the facing; -1 means none.
						if (((double) t_force) > -1.0d) {
							t_dir = t_force;
						} else if (((double) p_GetVelocitySqrd()) < 0.04d || this.m_ai_mode == 4) {
							t_dir = this.m_directiontoball;
						}
					} else {
						return 0;
					}
				}
			} else if (p_IsOverheadKicking() || p_IsScissorKicking()) {
				return 0;
			} else {
				if ((p_IsHeading(false) || p_IsKicking(false)) && bb_class_matchenginesoccer.g_activeball.m_lasttouchedby == this) {
					t_dir = this.m_directiontoball;
				}
			}
			// g_VerifyAngle normalises the angle before it is stored.
			float t_tdir = bb_various.g_VerifyAngle(t_dir);
			if (!p_IsInGoal()) {
				this.m_rawdir = t_tdir;
			} else if (p_IsDivingGK()) {
				this.m_rawdir = p_GetKeeperInterceptGoalToBallDir();
			} else {
				this.m_rawdir = bb_various.g_VerifyAngle(this.m_directiontoball);
			}
			return 0;
		}
	}

	/**
	 * Sends players to celebrate a goal: the scorer runs to a corner flag (or the shootout spot)
	 * and team-mates gather round; nothing happens in tutorials or an unfinished shootout.
	 */
	public final int p_UpdateGoalScoredPosition() {
		if (c_TMatch.m_IsTutorial() != 0) {
			return 0;
		}
		if (c_TMatch.m_IsPenaltyShootout() && !c_TMatch.m_CheckShootOutComplete(true)) {
			return 0;
		}
		// While the scorer is inside the goal, everyone waits.
		boolean t_inGoal = bb_class_matchenginesoccer.g_activeball.m_goalscoredby != null && c_TPitch.m_InsideGoal(bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_x, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_y, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_z);
		if (this == bb_class_matchenginesoccer.g_activeball.m_goalscoredby) {
			if (t_inGoal) {
				this.m_mydes.m_x = this.m_x;
				this.m_mydes.m_y = this.m_y;
				return 0;
			}
			// The scorer runs off to celebrate
			if (c_TMatch.m_IsPenaltyShootout()) {
				this.m_mydes.m_x = 0.0f;
				this.m_mydes.m_y = ((float) p_GetShootingDirection()) * 524.0f;
			} else {
				if (this.m_x < 0.0f) {
					this.m_mydes.m_x = -896.0f;
				} else {
					this.m_mydes.m_x = 896.0f;
				}
				this.m_mydes.m_y = ((float) p_GetShootingDirection()) * 1310.0f;
			}
			if (bb_math3.g_CompareDistance(this.m_x, this.m_y, this.m_mydes.m_x, this.m_mydes.m_y, 192.0f) <= 0.0f) {
				this.m_mydes.m_x = this.m_x;
				this.m_mydes.m_y = this.m_y;
				return 0;
			}
			return 0;
		} else if ((bb_class_matchenginesoccer.g_activeball.m_y > 0.0f && bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam) || (bb_class_matchenginesoccer.g_activeball.m_y < 0.0f && !bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam)) {
			// Own goals send no team-mates to gather.
			return 0;
		} else {
			float t_dist = bb_math3.g_GetDistance(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_x, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_y);
			// Team-mates already within 38.4 of the scorer, or more than 576 away outside a
			// shootout, stay put.
			if (t_inGoal || t_dist <= 38.4f || (t_dist >= 576.0f && !c_TMatch.m_IsPenaltyShootout())) {
				this.m_mydes.m_x = this.m_x;
				this.m_mydes.m_y = this.m_y;
				return 0;
			}
			// Teammates gather in a ring around the scorer, spaced by squad selection number
			this.m_mydes.m_x = bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_x + (((float) Math.cos((this.m_pp.m_selno * 36) * bb_std_lang.D2R)) * 80.0f);
			// For example selection 3 stands 80 units from the scorer at 108 degrees.
			this.m_mydes.m_y = bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_y + (((float) Math.sin((this.m_pp.m_selno * 36) * bb_std_lang.D2R)) * 80.0f);
			return 0;
		}
	}

	/**
	 * Keeper positioning: goal-line centre by default, set-piece spots at restarts, an arc 5.5
	 * yards out toward the ball, and in match state 9 coming for loose balls, one-on-ones and
	 * crossing points.
	 */
	public final int p_UpdateKeeperPosition() {
		int f_atkDir = p_GetShootingDirection();
		float f_goalLineX = 0.0f;
		float f_goalLineY = (int)((float)f_atkDir * -1310.0f);
		this.m_mydes.m_x = f_goalLineX;
		this.m_mydes.m_y = f_goalLineY;
		// Set pieces and shootouts use p_GetSetPiecePositioning.
		if (c_TMatch.m_matchstate == 14 || c_TMatch.m_IsPenaltyShootout()) {
			p_GetSetPiecePositioning();
			return 0;
		}
		if (!bb_class_matchenginesoccer.g_activeball.m_alive) {
			return 0;
		}
		// A dead ball or a ball off the pitch leaves the keeper on the goal-line centre.
		if (c_TPitch.m_IsOnPitch(bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, 5.83f) == 0) {
			return 0;
		}
		float f_startY = bb_class_matchenginesoccer.g_activeball.m_y;
		// Scaling the ball's x by 1.3 widens the angle, so the keeper shifts further toward the
		// side the ball is on.
		float f_startX = bb_class_matchenginesoccer.g_activeball.m_x * 1.3f;
		float f_preferredAngle = (float)((Math.atan2((double)(f_startY - f_goalLineY), (double)(f_startX - f_goalLineX))) * bb_std_lang.R2D);
		float f_distanceFromGoal = c_TPitch.m_YardsToPixels(5.5f);
		this.m_mydes.m_x = (float)(Math.cos(bb_std_lang.D2R * f_preferredAngle)) * f_distanceFromGoal + f_goalLineX;
		this.m_mydes.m_y = (float)(Math.sin(bb_std_lang.D2R * f_preferredAngle)) * f_distanceFromGoal + f_goalLineY;
		// The extra logic below runs only in match state 9.
		if (c_TMatch.m_matchstate != 9) {
			return 0;
		}
		c_TMatchPlayer f_bp = bb_class_matchenginesoccer.g_activeball.m_controlledby;
		if (f_bp == null) {
			// A loose ball is claimed when the keeper is closer to it, or to its bounce spot, than
			// any goal-side player.
			float f_smallestDist = -1.0f;
			int f_numPlayers = m_gstack.p_Length2();
			for (int f_i = 0; f_i < f_numPlayers; f_i++) {
				c_TMatchPlayer f_other = m_gstack.p_Get6(f_i);
				if (f_other.m_cachedInFirst11 && f_other != this && f_other.m_goalside != 0) {
					float f_other1 = f_other.m_balldist;
					int f_dist = (int)f_other1;
					float f_other2 = f_other.m_bouncespotdist;
					if (f_other2 < f_other1) {
						f_dist = (int)f_other2;
					}
					if (f_smallestDist < 0.0f || (float)f_dist < f_smallestDist) {
						f_smallestDist = (float)f_dist;
					}
				}
			}
			if (this.m_balldist < f_smallestDist || this.m_bouncespotdist < f_smallestDist) {
				p_InterceptFootball();
				return 0;
			}
		}
		// The jump position is worked out before the branch so the loose-ball case can use it.
		c_Vec3 f_jp = bb_class_matchenginesoccer.g_activeball.p_GetRelativeJumpPos(p_GetPlayerHeight());
		boolean f_canReact = p_KeeperCanReact();
		if (f_bp != null) {
			// A ball held by a team-mate, or any held ball in training, leaves the arc position.
			if (f_bp.m_myteam == this.m_myteam || c_TMatch.m_IsTraining() != 0) {
				return 0;
			}
			float f_p1X = f_bp.m_x;
			float f_p1Y = f_bp.m_y;
			// The carrier's heading over 200 units is tested against the 276-wide goal mouth.
			float f_p2X = f_bp.m_x + (float)(Math.cos(f_bp.p_GetActualDirection() * bb_std_lang.D2R)) * 200.0f;
			float f_p2Y = (float)(Math.sin(f_bp.p_GetActualDirection() * bb_std_lang.D2R)) * 200.0f + f_bp.m_y;
			c_TInterceptPoint f_ip = bb_various.g_Lines_IntersectTmp(f_goalLineX - 138.0f, f_goalLineY, f_goalLineX + 138.0f, f_goalLineY, f_p1X, f_p1Y, f_p2X, f_p2Y);
			// The keeper reacts to a carrier only when they are within 35 yards and clean through.
			if (!(f_bp.m_distancetogoal_opp < c_TPitch.m_YardsToPixels(35.0f)) || f_bp.p_CleanThrough() == 0) {
				return 0;
			}
			// Shot line misses the goal and the attacker is still far out: step off the line halfway
			if (f_ip.m_intercept == 0 && !(f_bp.m_distancetogoal_opp < 384.0f)) {
				// For example a carrier 500 away leaves the keeper 250 out from the goal line
				// along the preferred angle.
				this.m_mydes.m_x = f_goalLineX + (float)(Math.cos(bb_std_lang.D2R * f_preferredAngle)) * f_bp.m_distancetogoal_opp * 0.5f;
				this.m_mydes.m_y = f_goalLineY + (float)(Math.sin(f_preferredAngle * bb_std_lang.D2R)) * f_bp.m_distancetogoal_opp * 0.5f;
				return 0;
			}
			// A carrier heading at goal, or within 384, is met directly.
			p_InterceptFootball();
			return 0;
		} else if (f_canReact && f_jp != null && c_TPitch.m_InsidePenaltyBox((int)f_jp.m_x, (int)f_jp.m_y, -p_GetShootingDirection(), 0) != 0) {
			// A reachable jump spot inside the box the keeper defends wins.
			this.m_mydes.m_x = f_jp.m_x;
			this.m_mydes.m_y = f_jp.m_y;
			return 0;
		} else {
			// A loose ball within 192 is chased even before reaction time has passed.
			if (this.m_balldist < 192.0f) {
				p_InterceptFootball();
				return 0;
			}
			if (!f_canReact) {
				return 0;
			}
			// Otherwise a ball predicted to travel at least 200 whose path crosses the goal mouth
			// sets the crossing point as the keeper's spot.
			float f_predictedDist = bb_class_matchenginesoccer.g_activeball.p_GetPredictedDistance(true, true);
			if (f_predictedDist < 200.0f) {
				return 0;
			}
			float f_interceptX = bb_class_matchenginesoccer.g_activeball.m_x + (float)(Math.cos(bb_class_matchenginesoccer.g_activeball.m_shotdir * bb_std_lang.D2R)) * f_predictedDist;
			float f_interceptY = bb_class_matchenginesoccer.g_activeball.m_y + (float)(Math.sin(bb_class_matchenginesoccer.g_activeball.m_shotdir * bb_std_lang.D2R)) * f_predictedDist;
			c_TInterceptPoint f_other3 = bb_various.g_Lines_IntersectTmp(f_goalLineX - 138.0f, f_goalLineY, f_goalLineX + 138.0f, f_goalLineY, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, f_interceptX, f_interceptY);
			if (f_other3.m_intercept != 0) {
				this.m_mydes.m_x = f_other3.m_x;
				this.m_mydes.m_y = f_other3.m_y;
			}
		}
		return 0;
	}

	/**
	 * Works out whether the ball can reach this player (m_passison) and whether they can see the
	 * goal attacked (m_canseegoal), flagging the players who block each; an opponent holding the
	 * ball clears both.
	 */
	public final int p_UpdateLineOfSights() {
		this.m_passison = false;
		this.m_canseegoal = false;
		if (bb_class_matchenginesoccer.g_activeball == null) {
			return 0;
		}
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby != null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam != this.m_humanteam) {
			return 0;
		}
		// Both start true and are cleared by blockers found in the scan.
		this.m_passison = true;
		this.m_canseegoal = true;
		int f_numPlayers = m_gstack.p_Length2();
		for (int f_i = 0; f_i < f_numPlayers; f_i++) {
			c_TMatchPlayer f_other = m_gstack.p_Get6(f_i);
			if (f_other != this && f_other.m_cachedInFirst11) {
				if (!(f_other == bb_class_matchenginesoccer.g_activeball.m_controlledby)) {
					float f_other1 = f_other.m_balldist;
					if (f_other1 < this.m_balldist) {
						// A player nearer the ball blocks the pass if within half their ball
						// distance of the line, clamped to 20 to 80; the scan then stops, so the
						// goal flag reflects only the players checked so far.
						float f_checkRadius = bb_math2.g_Clamp2(f_other1 * 0.5f, 20.0f, 80.0f);
						if (bb_math3.g_LineToCircle(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, f_other.m_x, f_other.m_y, f_checkRadius)) {
							f_other.m_blockingpass = true;
							this.m_passison = false;
							return 0;
						}
					}
				}
				// Any outfield player within 3 yards of the line to the goal centre blocks the
				// shot.
				if (f_other.m_pp.m_selno != 0) {
					float f_checkRadius2 = c_TPitch.m_YardsToPixels(3.0f);
					if (bb_math3.g_LineToCircle(this.m_x, this.m_y, 0.0f, (float)p_GetShootingDirection() * 1310.0f, f_other.m_x, f_other.m_y, f_checkRadius2)) {
						f_other.m_blockinggoal = true;
						this.m_canseegoal = false;
					}
				}
				// Once both are blocked there is nothing left to find.
				if (this.m_passison == false && this.m_canseegoal == false) {
					return 0;
				}
			}
		}
		return 0;
	}

	/**
	 * Sets m_offside for an attacking-team outfield player who does not have the ball, is ahead of
	 * it, and is in the opponents' half beyond every opposing outfield player; keepers are
	 * ignored.
	 */
	public final int p_UpdateOffside() {
		this.m_offside = false;
		if (c_TMatch.m_IsTutorial() != 0) {
			return 0;
		}
		if (c_TMatch.m_IsTraining() != 0) {
			return 0;
		}
		if (!this.m_cachedInFirst11) {
			return 0;
		}
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
			return 0;
		}
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null && bb_class_matchenginesoccer.g_activeball.m_lasttouchedby == this) {
			return 0;
		}
		if (this.m_myteam.m_id != c_TFootball.m_attackingteamid) {
			return 0;
		}
		if (this.p_IsInGoal()) {
			return 0;
		}
		if (this.m_aheadofball == 0) {
			return 0;
		}
		if (c_TMatch.m_actiontype == 5 && c_TMatch.m_matchstate == 14) {
			return 0;
		}
		// The human team must be in y < 0 and the computer team in y > 0, which is the half each
		// attacks.
		int f_atkDir = p_GetShootingDirection();
		if (f_atkDir == -1) {
			if (this.m_y >= 0.0f) {
				return 0;
			}
		} else if (f_atkDir == 1 && this.m_y <= 0.0f) {
			return 0;
		}
		// Compares distances to the same by-line: this player's distance to the one attacked
		// against each defender's distance to their own.
		int f_dist = (int)p_GetDistanceToByLine(true);
		int f_numPlayers = m_gstack.p_Length2();
		for (int f_i = 0; f_i < f_numPlayers; f_i++) {
			c_TMatchPlayer f_other = m_gstack.p_Get6(f_i);
			// Any outfield defender nearer that line than this player keeps them onside.
			if (f_other.m_cachedInFirst11 && f_other.m_myteam != this.m_myteam && !f_other.p_IsInGoal() && f_other.p_GetDistanceToByLine(false) < f_dist) {
				return 0;
			}
		}
		this.m_offside = true;
		return 0;
	}

	/**
	 * Scores how good a pass target this player is: more for being far from their own goal, in
	 * space, close to the ball and in shooting range, and less for being offside, too close or
	 * airborne far away.
	 */
	public final int p_UpdatePassPotential() {
		this.m_passpotential = 0.0f;
		if (bb_class_matchenginesoccer.g_activeball == null) {
			return 0;
		}
		// In training 32 the score is the nearest-opponent distance plus a random number up to
		// 1000, halved for the last kicker, and zeroed early in the session or when the pass is
		// blocked.
		if (c_TMatch.m_IsTraining() == 32) {
			this.m_passpotential = this.m_closestoppdist + bb_various.g_MyRand(1000);
			if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby == this) {
				this.m_passpotential *= 0.5f;
			}
			// The quiet period after a kick is 2500 ms less 100 per training level.
			if (!this.m_passison || c_MatchEngine.m_updatecount < 60.0f || c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + 2500 - (c_TMatch.m_training_level * 100)) {
				this.m_passpotential = 0.0f;
			}
			return 0;
		}
		if (!this.m_passison) {
			return 0;
		}
		if (c_TMatch.m_matchstate == 14 && bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
			return 0;
		}
		if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby == this && c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + 750) {
			return 0;
		}
		// For example 1000 from own goal gives 150, an opponent 100 away adds 10 and a ball 300
		// away removes 30, for 130.
		this.m_passpotential += this.m_distancetogoal_own * 0.15f;
		if (this.m_distancetogoal_opp < c_TPitch.m_YardsToPixels(35.0f) && bb_math2.g_Abs2(this.m_x) < 446.0f && this.m_canseegoal) {
			this.m_passpotential *= 1.2f;
		}
		this.m_passpotential += this.m_closestoppdist * 0.1f;
		this.m_passpotential -= this.m_balldist * 0.1f;
		// For the holder, being clean through doubles the score, and dribbling off the pitch
		// within 60 frames zeroes it.
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
			this.m_passpotential *= 1.01f;
			if (p_CleanThrough() != 0) {
				this.m_passpotential *= 2.0f;
			}
			// 5.83 is passed to c_TPitch.m_IsOnPitch as its third argument.
			if (c_TPitch.m_IsOnPitch(this.m_x + (this.m_xvel * 60.0f), this.m_y + (this.m_yvel * 60.0f), 5.83f) == 0) {
				this.m_passpotential = 0.0f;
			}
		} else {
			// Players within 96 of the ball lose half.
			if (this.m_balldist < 96.0f) {
				this.m_passpotential *= 0.5f;
			} else if (this.p_IsJumping() && this.m_balldist > c_TPitch.m_YardsToPixels(35.0f)) {
				this.m_passpotential = 0.0f;
			}
			if (this.m_offside) {
				this.m_passpotential *= 0.5f;
				if (c_TMatch.m_matchstate != 9) {
					this.m_passpotential = 0.0f;
				}
			}
			if (c_TMatch.m_matchstate == 14 && c_TMatch.m_IsCorner() && this.m_balldist > 192.0f && this.m_distancetogoal_opp > c_TPitch.m_YardsToPixels(25.0f)) {
				this.m_passpotential *= 0.5f;
			}
		}
		return 0;
	}

	/**
	 * Plays back recorded frame t_frm: position snaps to it, or eases 30% toward it while paused,
	 * and velocity, direction and animation are copied; out-of-range frames are ignored.
	 */
	public final int p_UpdateReplay(int t_frm) {
		if (t_frm >= this.m_lReplayFrames.p_Count()) {
			return 0;
		}
		c_TReplayFrame_Player f_frame = this.m_lReplayFrames.p_Get6(t_frm);
		if (c_MatchEngine.m_replayPaused) {
			this.m_x = bb_functions.g_Lerp(this.m_x, f_frame.m_x, 0.3f);
			this.m_y = bb_functions.g_Lerp(this.m_y, f_frame.m_y, 0.3f);
			this.m_z = bb_functions.g_Lerp(this.m_z, f_frame.m_z, 0.3f);
		} else {
			this.m_x = f_frame.m_x;
			this.m_y = f_frame.m_y;
			this.m_z = f_frame.m_z;
		}
		this.m_xvel = f_frame.m_xvel;
		this.m_yvel = f_frame.m_yvel;
		this.m_joydir = f_frame.m_joydir;
		// Blended frames rebuild both animations and the blend amount.
		if (f_frame.m_blendedAnim >= 0) {
			this.m_animController.transitionToAnim(c_AnimTransition.m_Tmp2(f_frame.m_currentAnim, -1, f_frame.m_blendedAnim, f_frame.m_blendedAmount, (int)f_frame.m_blendedFrame, 1), false, 1.0f);
		} else {
			this.m_animController.transitionToAnim(c_AnimTransition.m_Tmp(f_frame.m_currentAnim, -1, 1), false, 1.0f);
		}
		this.m_animController.setCurrentFrame(f_frame.m_currentAnimFrame, 0.0f);
		this.m_currentAnimState = f_frame.m_currentAnim;
		this.m_rawdir = f_frame.m_rawdir;
		this.m_gplayer.p_Update2();
		return 0;
	}

	/**
	 * Accelerates toward m_mydes: magnitude grows with squared distance up to full at 50 units,
	 * the heading comes from the ball or the avoidance system, and AI dives or tackles follow.
	 */
	public final int p_UpdateVelocity(boolean t_doAI) {
		if (this.m_humanteam && c_TMatch.m_IsTraining() != 0 && c_TMatchControl.m_force_manualkick) {
			this.m_xvel = 0.0f;
			this.m_yvel = 0.0f;
			return 0;
		}
		// Only standing, running, anim 12 and hurdling players steer; other animations keep their
		// own motion.
		if (this.m_currentAnimState != 0 && this.m_currentAnimState != 1 && this.m_currentAnimState != 12 && this.m_currentAnimState != 38) {
			return 0;
		}
		// For example 25 units away gives 625*0.0004 = 0.25.
		float f_mag = bb_math3.g_GetDistanceSq(this.m_x, this.m_y, this.m_mydes.m_x, this.m_mydes.m_y);
		if (f_mag > 15.0f) {
			f_mag = bb_various.g_ValidateMinMaxFloat(f_mag * 0.0004f, 0.0f, 1.0f);
		} else {
			f_mag = 0.0f;
			// Within about 3.9 units (squared 15) an intercepting player without the ball snaps
			// straight on for one frame.
			if (bb_class_matchenginesoccer.g_activeball.m_controlledby != this && this.m_interceptingFootball) {
				this.m_xvel = this.m_mydes.m_x - this.m_x;
				this.m_yvel = this.m_mydes.m_y - this.m_y;
				this.m_resetVel = true;
			}
		}
		float f_moveMagnitude = f_mag;
		// The ball holder always steers toward the ball at full magnitude, except in match state
		// 14.
		if (this == bb_class_matchenginesoccer.g_activeball.m_controlledby && bb_class_matchenginesoccer.g_activeball.m_alive) {
			this.m_joydir = bb_various.g_GetDirection(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
			if (c_TMatch.m_matchstate != 14) {
				f_moveMagnitude = 1.0f;
			}
		} else if (this != c_TMatchControl.m_touchplayer) {
			c_MatchAvoidance.m_Avoid(this.m_x, this.m_y, this.m_mydes.m_x, this.m_mydes.m_y, 15.0f, bb_generated.g_tMatchPlayerConstants_LookAhead.m_value);
			this.m_joydir = c_MatchAvoidance.m_heading;
		}
		// The post-run pause stops acceleration entirely.
		if (this.p_PausedForFinishedRun()) {
			f_moveMagnitude = 0.0f;
		}
		// Acceleration is two thirds fixed and a third from skill 3; skill 100 gives 0.99 times
		// the base.
		float f_runningStat = (bb_generated.g_tMatchPlayerConstants_RunningAcceleration.m_value * 0.66f) + (p_GetCachedMatchSkill(3, false) * 0.33f * (bb_generated.g_tMatchPlayerConstants_RunningAcceleration.m_value / 100.0f));
		if (!this.m_humanteam && c_TMatch.m_actiontype == 33) {
			f_runningStat *= 0.5f;
		}
		// Velocity builds up over frames; running friction in p_MovePlayer limits the top speed.
		float f_v = f_runningStat * f_moveMagnitude * this.p_DifficultyModifier(0.8f, 1.2f, 1.0f);
		this.m_xvel += (float)(Math.cos(this.m_joydir * bb_std_lang.D2R)) * f_v;
		this.m_yvel += (float)(Math.sin(this.m_joydir * bb_std_lang.D2R)) * f_v;
		this.m_veldir = (float)((Math.atan2((double)this.m_yvel, (double)this.m_xvel)) * bb_std_lang.R2D);
		if (!bb_class_matchenginesoccer.g_activeball.m_alive || !t_doAI) {
			return 0;
		}
		// Keepers run dive AI unless the ball came from a team-mate; everyone else runs tackle AI.
		if (this.p_IsInGoal() && this.p_BackPass() == 0) {
			this.p_DoKeeperDiveAI();
		} else {
			this.p_DoSlideJumpAI();
		}
		return 0;
	}

	/**
	 * Uses the left-foot animation when the target lies on the positive side of the facing.
	 */
	public final boolean p_UseLeftFootForAnim(float t_shotDir) {
		return this.p_GetAngleDiffFromFacing(t_shotDir) > 0.0f;
	}
}
