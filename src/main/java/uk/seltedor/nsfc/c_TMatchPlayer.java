package uk.seltedor.nsfc;

class c_TMatchPlayer extends Object
{
	static c_Stack35 m_gstack;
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
	int m_subbedoff;
	boolean m_disabled;
	float m_rating;
	int m_subbedon;
	int m_goalsconcededwhensubbed_off;
	int m_goalsconcededwhensubbed_on;
	int m_stat_assists;
	c_Stack37 m_stat_goals;
	int m_stat_tackleattempts;
	int m_stat_tackles;
	int m_stat_saves;
	int m_stat_passes;

	int m_subbedoff_backup;
	int m_subbedon_backup;
	boolean m_cachedInFirst11;
	boolean m_posok;
	boolean m_sideok;
	float m_poshappiness;
	
	int m_stat_saveattempts;
	
	c_AMatchPlayer m_gplayer;
	c_AnimController m_animController;
	int m_stun_timer;

	int m_ai_mode;
	int m_prev_ai_mode;
	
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
	int m_finishedrun;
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
	boolean m_resetVel;
	c_TMatchPlayer_CachedValues m_anticipateCache;
	float m_calling;
	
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
		// Match ratings start at 6.5 rather than zero.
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
		// Five skill slots are cached. This file reads slots 0 and 2.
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
	 * Returns false before setup, while match state is 0, or when no player has the given person
	 * id.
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
	
	public static int m_CheckCollisionsAll(int t_mindist)
	{
		int p_Length2 = m_gstack.p_Length2();
		for(int i=0;i < p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player = m_gstack.p_Get6(i);
			// Only cached first-11 players that are neither falling nor celebrating are checked
			// for collisions.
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
	
	public static int m_Clear()
	{
		m_gstack.p_Clear();
		return 0;
	}
	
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
	
	public static c_TMatchPlayer m_CreatePlayer(c_TMatchTeam t_team,c_Person_Player t_persob)
	{
		// This always creates a registered (non-dummy) player, so m_SetUp must come first.
		c_TMatchPlayer t_player = (new c_TMatchPlayer()).m_TMatchPlayer_new(false);
		t_player.m_pp = t_persob;
		t_player.m_myteam = t_team;
		if (t_player.p_IsInGoal() == false)
		{
			t_player.m_animController=(new c_FootballerAnimController()).m_FootballerAnimController_new();
		} else {
			t_player.m_animController=(new c_GoalkeeperAnimController()).m_GoalkeeperAnimController_new();
		}
		t_player.p_SetAnim(0,true,1.0f,1.0f,-1);
		t_player.m_calling=0.0f;
		t_player.m_mydes=(new c_TMyPoint()).m_TMyPoint_new();
		t_player.m_pactual=(new c_TMyPoint()).m_TMyPoint_new();
		t_player.m_joydir=90.0f;
		t_player.m_lockDirection=false;
		t_player.p_UpdateFacing(-1.0f);
		t_player.m_lReplayFrames=(new c_ReplayFrameList2()).m_ReplayFrameList_new();
		// Height scales from 45 to 55 over a person height range of 169 to 199
		t_player.m_playerHeight=bb_functions.g_Lerp(45.0f,55.0f,Integer.valueOf(t_player.m_pp.m_height-169).floatValue()/30.0f);
		t_player.m_humanteam=t_team.m_humanteam;
		// Both -1 values act as "not yet set". The update delay one disables AI throttling in
		// p_AllowAIUpdate.
		t_player.m_finishedrun=-1;
		t_player.m_ai_updateDelay=-1;
		return t_player;
	}
	
	public static c_TMatchPlayer m_GetPlayerById(int t_id)
	{
		// Linear search returns the first player whose person id matches, or null. m_SelectById
		// behaves the same.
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
			// Distances are squared here, which is why the limit below is squared too. A t_maxdist
			// of 10 allows 100.
			float t_dist = bb_math3.g_GetDistanceSq(t_dx,t_dy,t_player.m_x,t_player.m_y);
			if (t_neardist == 0.0f || t_dist < t_neardist)
			{
				t_nearestplayer = t_player;
				t_neardist = t_dist;
			}
		}
		if (t_nearestplayer != null && t_neardist < t_maxdist * t_maxdist)
		{
			return t_nearestplayer;
		}
		return null;
	}
	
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
	
	public static int m_SetUp()
	{
		m_gstack=(new c_Stack35()).m_Stack_new();
		return 0;
	}
	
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
			// Positions are truncated toward zero when stored as ints.
			t_player.m_posxwhenkicked=Float.valueOf(t_player.m_x).intValue();
			t_player.m_posywhenkicked=Float.valueOf(t_player.m_y).intValue();
			// Only the kicking team's players keep their offside state
			if (t_kickingteam == t_player.m_myteam.m_id)
			{
				t_player.m_offsidewhenkicked = t_player.m_offside;
			} else {
				t_player.m_offsidewhenkicked = false;
			}
		}
		return 0;
	}
	
	public static int m_UpdateReplayAll(int t_frm)
	{
		int p_Length2 = m_gstack.p_Length2();
		for(int i=0;i < p_Length2;i=i+1)
		{
			c_TMatchPlayer t_player = m_gstack.p_Get6(i);
			
			// Replay uses p_InFirst11(true) rather than the cached flag the other loops test.
			if (t_player.p_InFirst11(true) != true)
			{
				continue;
			}
			t_player.p_UpdateReplay(t_frm);
		}
		return 0;
	}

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
	
	c_CRomSpline m_path;
	c_List22 m_waypoints;
	int m_randnum;
	c_ReplayFrameList2 m_lReplayFrames;
	c_TMyPoint m_pactual;

	/**
	 * Only non-dummy players join m_gstack and get a path, waypoint list and random number.
	 * Dummies keep these null or 0. m_SetUp must already have run or the push fails.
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
	
	public final boolean p_AllowAIUpdate(int t_skillMod)
	{
		// Players on the human team and AI keepers always update, whatever the delay.
		if (this.m_humanteam == true)
		{
			return true;
		}
		if (this.m_humanteam == false && this.p_IsInGoal() == true)
		{
			return true;
		}
		// A negative delay, such as the -1 set in m_CreatePlayer, turns off throttling for this
		// player.
		if (this.m_ai_updateDelay < 0)
		{
			return true;
		}
		// The AI waits until the update count passes its stored delay plus a difficulty term plus
		// a skill term. The skill term is cut to an int, so skill 50 with t_skillMod 20 adds 2
		// updates.
		if (c_MatchEngine.m_updatecount > this.m_ai_updateDelay + this.p_DifficultyModifier(20.0f,-1.0f,0.0f) + (int)(this.p_GetCachedMatchSkill(0,true) / Float.valueOf((float)t_skillMod)))
		{
			return true;
		}
		return false;
	}

	public final int p_Assisted()
	{
		this.m_stat_assists=this.m_stat_assists+1;
		// Friendly matches record the assist for this match only, never the season or career
		// totals.
		if (c_TMatch.m_fixture.p_IsFriendly() == false)
		{
			this.m_pp.m_assists=this.m_pp.m_assists+1;
			this.m_pp.m_careerassists=this.m_pp.m_careerassists+1;
		}
		return 0;
	}

	public final int p_BackPass()
	{
		// Returns 1 only when the last kicker is on the same side as this player (by human-team
		// flag) and the kick was not a high ball.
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
	
	public final boolean p_BeenOnPitch()
	{
		// Selection numbers below 11 count as starters. Anyone else counts only once m_subbedoff
		// is positive.
		return this.m_pp.m_selno < 11 || this.m_subbedoff > 0;
	}

	public final int p_BlockTackled(float t_velMod)
	{
		this.p_SetAnim(11,true,1.0f,1.0f,-1);
		this.p_ClearPathAndWaypoints();
		if (this == c_TMatchControl.m_touchplayer)
		{
			// If this is the touch-controlled player, touch input is released so the tackle
			// interrupts control.
			c_TMatchControl.m_WaitForRelease();
		}
		// t_velMod scales the current velocity. For example, 0.5 halves it.
		this.m_xvel=this.m_xvel*t_velMod;
		this.m_yvel=this.m_yvel*t_velMod;
		return 0;
	}

	public final boolean p_CanControlBall()
	{
		if (this.p_IsJumpHeading() == true)
		{
			// Heading bands scale with player height. At height 50, a jump header takes a ball at
			// z 55 to 70 and a stand header at 35 to just under 55. The shared 1.1 bound belongs
			// to the jump band only. Unlike the ground case, these bands ignore the player's own
			// m_z.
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
			// A low ball is controllable only while kicking, trapping, or in animation state 0 or
			// 1.
			if (this.p_IsKicking(true) == true || this.p_IsTrapping() == true || this.m_currentAnimState == 1 || this.m_currentAnimState == 0)
			{
				return true;
			}
			return false;
		}
		return false;
	}
	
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
	
	public final boolean p_CanKeeperControl()
	{
		if (this.m_currentAnimState == 61 || this.m_currentAnimState == 70 || this.m_currentAnimState == 72 || this.m_currentAnimState == 74 || this.m_currentAnimState == 76 || this.m_currentAnimState == 78 || this.m_currentAnimState == 79 || this.m_currentAnimState == 80)
		{
			return true;
		}
		return false;
	}
	
	public final boolean p_CanKeeperDropDive(c_TInterceptPoint t_interceptPt,float t_ballX,float t_ballY,float t_ballZ)
	{
		if (this.p_IsDivingGK() == true)
		{
			return false;
		}
		// The shooting direction is negated so the check uses this keeper's own penalty box.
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
		// Intercept ratios strictly between 0.45 and 0.55 never allow a drop dive.
		if (t_interceptPt.m_intercept_AB > 0.45f && t_interceptPt.m_intercept_AB < 0.55f)
		{
			return false;
		}
		// Distance is measured from the keeper's y shifted by the intercept padding. Only 28.8 to
		// 48 inclusive qualifies.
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
	
	public final boolean p_CanKeeperJumpCatch(float t_ballZ)
	{
		if (this.p_IsJumping() == false && this.p_IsDivingGK() == false)
		{
			if (c_TPitch.m_InsidePenaltyBox(Float.valueOf(this.m_x).intValue(),Float.valueOf(this.m_y).intValue(),-this.p_GetShootingDirection(),0) == 0)
			{
				return false;
			}
			// This uses the same skill term as the drop dive but from a 100 ms base, so skill 80
			// waits 20 ms.
			if (c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + (100.0f - this.p_GetCachedMatchSkill(2,false)))
			{
				return false;
			}
			// Both height bounds are inclusive. At height 50 the ball must be at z 50 to 100.
			if (t_ballZ >= this.p_GetPlayerHeight() * 1.0f && t_ballZ <= this.p_GetPlayerHeight() * 2.0f)
			{
				return true;
			}
		}
		return false;
	}
	
	public final boolean p_CanKeeperJumpFall(float t_ballZ)
	{
		if (this.p_IsJumping() == false && this.p_IsDivingGK() == false)
		{
			if (c_TPitch.m_InsidePenaltyBox(Float.valueOf(this.m_x).intValue(),Float.valueOf(this.m_y).intValue(),-this.p_GetShootingDirection(),0) == 0)
			{
				return false;
			}
			if (t_ballZ <= this.p_GetPlayerHeight() * 2.0f || t_ballZ > this.p_GetPlayerHeight() * 2.0f)
			{
				return false;
			}
			return true;
		}
		return false;
	}
	
	public final boolean p_CanKickBall()
	{
		if (this.p_IsHeading(true) == true)
		{
			return true;
		}
		// Headers may always strike the ball. Other kicks must wait until the animation reaches
		// the kick frame.
		if (this.m_animController.p_GetCurrentFrame2() >= this.p_GetKickFrame(this.m_currentAnimState))
		{
			return true;
		}
		return false;
	}
	
	public final boolean p_CanTrapBall(float t_ballZ)
	{
		// Trapping needs a near-stationary player, not heading, jumping, falling or already
		// trapping. The selection number must be non-zero, the ball loose and last kicked by
		// someone else, and the trap type 29, 27 or 25.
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
}
