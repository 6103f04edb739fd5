/*
 * Simulates a match football. Each frame a ball steps its flight under curl, friction, gravity and
 * bounces, then tests the posts, crossbar, net, players, hoardings and the pitch edge, and ends
 * the chance through Die. Balls live in the static m_glist, which the static *All methods walk.
 * Construction clears that list, adds the new ball and makes it
 * bb_class_matchenginesoccer.g_activeball. Kicks come through KickToSpot, or through
 * ManualKickSetup, which stores the kick until Update2 sees the kicker able to strike it. Reset
 * builds a fresh ball and places it and its taker by action type, and recorded frames drive
 * UpdateReplay.
 */
package uk.seltedor.nsfc;

/**
 * One instance per ball, with angles in degrees converted through D2R and R2D. Within one Update2
 * pass several methods rewrite m_x, m_y and m_z in turn, so the order of calls there decides which
 * test sees which position.
 */
class c_TFootball
{
	/**
	 * Player holding the ball, or null while it is free. ControlBall sets it, and kicks,
	 * deflections, parries and slide knocks clear it. Update2 passes or dribbles for this player,
	 * and CheckPlayers skips him as a contact candidate.
	 */
	c_TMatchPlayer m_controlledby = null;
	float m_x = 0.0f;
	float m_y = 0.0f;
	/**
	 * True from ResetBall_PreCommon until the first Die call. While it is false, Update2 keeps
	 * calling Die to run the countdown, and GoalScored3 only marks m_ingoal as 2.
	 */
	boolean m_alive = false;
	/**
	 * Height. UpdatePosition treats 5 as the ground and clamps to it on a bounce, and
	 * ResetBall_PreCommon starts the ball there.
	 */
	float m_z = 0.0f;
	c_TMyPoint m_pactual = null;
	/**
	 * Per-frame snapshots that RecordReplayFrame appends and UpdateReplay reads back by index.
	 * RemoveFirstReplayFrameAll trims the oldest one.
	 */
	c_ReplayFrameList m_lReplayFrames = null;
	/**
	 * Companion c_AFootball built with this ball. Every contact reports to it through HitSurface,
	 * and UpdateGadgets advances it each frame.
	 */
	c_AFootball m_gball = null;
	c_AArrow m_garrow = null;
	/**
	 * Set to m_glist's count right after this ball is added.
	 */
	int m_id = 0;
	/**
	 * Countdown used by Die. ResetBall_PreCommon sets it to 1.5, and each Die call after death
	 * lowers it until it reaches zero. The value is mirrored into tMatch_BallDieTimer.
	 */
	float m_alph = 0.0f;
	/**
	 * UpdatePosition recomputes the horizontal velocity parts from m_power and m_shotdir on each
	 * step. m_zvel is integrated directly and is not tied to m_power.
	 */
	float m_xvel = 0.0f;
	float m_yvel = 0.0f;
	float m_zvel = 0.0f;
	/**
	 * Horizontal speed per step along m_shotdir. Friction multiplies it down each step, and
	 * PredictBallDistance stops stepping once it drops below 1.
	 */
	float m_power = 0.0f;
	/**
	 * Degrees added to m_shotdir each step, decaying by a factor of 0.995. Post, net and player
	 * contacts zero it.
	 */
	float m_curl = 0.0f;
	/**
	 * Added to m_zvel every step, so a negative value pulls the ball down faster. A bounce clears
	 * a negative value.
	 */
	float m_dip = 0.0f;
	/**
	 * Static id of the team in possession, written by ControlBall and by ResetBall_Normal.
	 */
	static int m_attackingteamid;
	/**
	 * Last player to touch and last player to kick. CheckPlayers keeps the toucher off the ball
	 * until 350 ms after m_kicktime, and GoalScored3 credits the goal from these two.
	 */
	c_TMatchPlayer m_lasttouchedby = null;
	c_TMatchPlayer m_lastkickedby = null;
	int m_bouncecount = 0;
	/**
	 * Millisecond time, from c_TMatch.m_CachedMillisecs, of the latest kick or touch. It is the
	 * base of every timing window in CheckPlayers, GetContactResult and BallCleared.
	 */
	int m_kicktime = 0;
	/**
	 * Kind of last touch as the code sets it: 1 for KickToSpot, 2 for a manual kick, 3 for a kick
	 * made while the match state is 14, 4 for a deflect, parry or slide knock, 5 for a dribble, 6
	 * for a reset or trap, 7 for a header or airborne kick, and -1 for plain control. GoalScored3
	 * and OnPitch branch on it, and 7 keeps UpdatePosition on ground friction.
	 */
	int m_kicktype = 0;
	/**
	 * 0 while the ball is outside the goal. GoalScored3 sets 1 when a live ball scores and 2 when
	 * a dead ball crosses. Any non-zero value makes CheckGoal confine the ball to the net.
	 */
	int m_ingoal = 0;
	/**
	 * Prediction from SetPredictedDistance: the start point and a squared distance, since that
	 * call passes false for the square root. GetPredictedDistance subtracts the squared distance
	 * travelled since the start.
	 */
	float m_predictStartX = 0.0f;
	float m_predictStartY = 0.0f;
	float m_predictedDist = 0.0f;
	/**
	 * Arms the one-time flight simulation in CalculateBounceSpot. Resets, controls and knocks set
	 * it, and it is cleared once the simulation runs.
	 */
	boolean m_calculateHighBounceSpot = false;
	/**
	 * Position at the start of the current Update2 step. The swept tests in CheckGoal,
	 * CheckCollision and CheckPlayers compare it with the new position, and several contacts roll
	 * back to it.
	 */
	float m_oldx = 0.0f;
	float m_oldy = 0.0f;
	float m_oldz = 0.0f;
	/**
	 * Spots on the descending flight where a standing header or a jump can meet the ball, filled
	 * by CalculateBounceSpot. An x of -9999 marks a spot as not found, and the GetRelative*
	 * methods test for that value.
	 */
	c_Vec3 m_minStandHeaderPos = (new c_Vec3()).m_Vec3_new();
	c_Vec3 m_maxStandHeaderPos = (new c_Vec3()).m_Vec3_new();
	c_Vec3 m_minJumpPos = (new c_Vec3()).m_Vec3_new();
	c_Vec3 m_maxJumpPos = (new c_Vec3()).m_Vec3_new();
	/**
	 * Heading of horizontal motion in degrees. UpdatePosition turns it through cos and sin into
	 * m_xvel and m_yvel.
	 */
	float m_shotdir = 0.0f;
	/**
	 * Predicted landing spot from CalculateBounceSpot.
	 */
	float m_bouncex = 0.0f;
	float m_bouncey = 0.0f;
	/**
	 * Rotations, which this class only copies into and out of replay frames.
	 */
	float m_xrot = 0.0f;
	float m_yrot = 0.0f;
	float m_zrot = 0.0f;
	/**
	 * Set-piece record from ResetBall_Normal, where -1 means no set piece. GoalScored3 reads it to
	 * tell penalty, corner and free-kick goals apart.
	 */
	int m_setpiece_action = -1;
	float m_setpiece_x = 0.0f;
	float m_setpiece_y = 0.0f;
	c_TMatchPlayer m_goalscoredby = null;
	/**
	 * Where the ball was when Die first ran on a live ball.
	 */
	float m_diex = 0.0f;
	float m_diey = 0.0f;
	float m_diez = 0.0f;
	int m_controlledtime = 0;
	int m_setpiece_kicktime = 0;
	/**
	 * Manual kick handshake. ManualKickSetup sets 1, and Update2 applies the stored kick and
	 * resets the value to 0 once the kicker can reach the ball. KickToSpot waits on the value 2 in
	 * a similar way.
	 */
	int m_checkKickState = 0;
	int m_kickdirec = 0;
	int m_lastkickpower = 0;
	/**
	 * Kick stored by ManualKickSetup for Update2 to apply later through ManualKickMoveBall.
	 */
	float m_delayed_bdir = 0.0f;
	float m_delayed_bpow = 0.0f;
	float m_delayed_bdip = 0.0f;
	float m_delayed_bcurl = 0.0f;
	c_TMatchPlayer m_delayed_p = null;
	/**
	 * List of balls walked by the static *All methods. Its first node is the ball GetActiveBall
	 * returns.
	 */
	static c_List37 m_glist;
	/**
	 * Time of the last dribble touch. Update2 waits 50 ms between touches, and Dribble plays the
	 * touch sound only after 150 ms.
	 */
	int m_dribbletime = 0;
	/**
	 * Latches so that each net contact in CheckGoal posts one sound. A flag is cleared when its
	 * sound plays and set again once the ball is away from that part of the net.
	 */
	boolean m_soundsPlayBackNet = true;
	boolean m_soundsPlaySideNet = true;
	boolean m_soundsPlayRoofNet = true;
	/**
	 * Anticipation helper run at the end of CheckPlayers, with its own cache of values.
	 */
	c_MatchAnticipate m_matchAnticipate = (new c_MatchAnticipate()).m_MatchAnticipate_new();
	c_TFootball_CachedValues m_anticipateCache = (new c_TFootball_CachedValues()).m_TFootball_CachedValues_new();
	/**
	 * Returns the first listed ball. With an empty list it logs and constructs one, which
	 * registers itself in m_glist and as the active ball.
	 */
	public static c_TFootball m_GetActiveBall()
	{
		c_Node70 t_n = m_glist.p_FirstNode();
		if(t_n != null){
			return t_n.p_Value();
		}
		bb_various.g_Applog(">>>>>>>>>>>>>>>>>>>>>>>>> No ball! Creating new one! <<<<<<<<<<<<<<<<<<<<<<<<<<");
		return (new c_TFootball()).m_TFootball_new();
	}
	/**
	 * Appends one frame for each listed ball and returns 0.
	 */
	public static int m_RecordReplayFrameAll()
	{
		c_Node70 t_n = m_glist.p_FirstNode();
		while(t_n != null){
			t_n.p_Value().p_RecordReplayFrame();
			t_n = t_n.p_NextNode();
		}
		return 0;
	}
	/**
	 * Drops each ball's oldest frame, keeping the frame indices of all balls in step.
	 */
	public static void m_RemoveFirstReplayFrameAll()
	{
		c_Node70 t_n = m_glist.p_FirstNode();
		while(t_n != null){
			t_n.p_Value().m_lReplayFrames.p_RemoveFirst2();
			t_n = t_n.p_NextNode();
		}
	}
	/**
	 * Replaces the active ball with a fresh one and places it. External resets keep the position
	 * set elsewhere and run only the common reset, while normal resets pick the spot and the taker
	 * by t_actiontype. The finished spot then seeds the shoot-direction values.
	 */
	public static int m_Reset(int t_actiontype,c_TMatchPlayer t_selectplayer,boolean t_external)
	{
		bb_various.g_Applog("TFootball.Reset: " + String.valueOf(t_actiontype));
		// A player in goal is not used as taker; with null here, ResetBall_Normal chooses a taker
		// itself.
		if(t_selectplayer != null && t_selectplayer.p_IsInGoal()){
			t_selectplayer = null;
		}
		c_TScreen.m_ResetMouse();
		// State 7 is set before the new ball exists, and Update2 does not dribble while the state
		// is 7.
		c_TMatch.m_SetMatchState(7,false);
		c_TMatchControl.m_WaitForRelease();
		// Construction clears m_glist, so the new ball is the only listed one and is the active
		// ball from here on.
		bb_class_matchenginesoccer.g_activeball = (new c_TFootball()).m_TFootball_new();
		if(t_external){
			bb_class_matchenginesoccer.g_activeball.p_ResetBall_External();
		}else{
			bb_class_matchenginesoccer.g_activeball.p_ResetBall_Normal(t_actiontype,t_selectplayer);
		}
		// Copied after placement so these values start at the ball.
		bb_generated.g_tPitch_ShootDirectionX.m_value = bb_class_matchenginesoccer.g_activeball.m_x;
		bb_generated.g_tPitch_ShootDirectionY.m_value = bb_class_matchenginesoccer.g_activeball.m_y;
		return 0;
	}
	public static int m_UpdateAll()
	{
		c_Node70 t_n = m_glist.p_FirstNode();
		while(t_n != null){
			t_n.p_Value().p_Update2();
			t_n = t_n.p_NextNode();
		}
		return 0;
	}
	public static void m_UpdateAllGadgets(boolean t_paused)
	{
		c_Node70 t_n = m_glist.p_FirstNode();
		while(t_n != null){
			t_n.p_Value().p_UpdateGadgets(t_paused);
			t_n = t_n.p_NextNode();
		}
	}
	public static void m_UpdateBakedPositionsAll()
	{
		c_Node70 t_n = m_glist.p_FirstNode();
		while(t_n != null){
			t_n.p_Value().m_gball.p_UpdateBakedPositions();
			t_n = t_n.p_NextNode();
		}
	}
	public static void m_UpdateLastPositionsAll()
	{
		c_Node70 t_n = m_glist.p_FirstNode();
		while(t_n != null){
			t_n.p_Value().m_gball.p_UpdateLastPositions();
			t_n = t_n.p_NextNode();
		}
	}
	/**
	 * Creates the point and replay list first, then registers this ball in m_glist and as the
	 * active ball. Only after that does it build the c_AFootball and c_AArrow companions, so they
	 * receive a ball that is already listed.
	 */
	public final c_TFootball m_TFootball_new()
	{
		this.m_pactual = (new c_TMyPoint()).m_TMyPoint_new();
		this.m_lReplayFrames = (new c_ReplayFrameList()).m_ReplayFrameList_new();
		// Clearing leaves this ball as the only entry, so m_id below comes out as 1.
		m_glist.p_Clear();
		c_Enumerator21 t_enum=m_glist.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_TFootball t_ball=t_enum.p_NextObject();
			t_ball.m_alive = false;
		}
		m_glist.p_AddFirst7(this);
		bb_class_matchenginesoccer.g_activeball = this;
		this.m_gball = (new c_AFootball()).m_AFootball_new(this);
		this.m_garrow = (new c_AArrow()).m_AArrow_new(this);
		this.m_id = m_glist.p_Count();
		return this;
	}
	/**
	 * Returns the instance as it stands: fields keep their defaults, so m_gball and
	 * m_lReplayFrames stay null and the ball is not added to m_glist.
	 */
	public final c_TFootball m_TFootball_new2(boolean t_dummy)
	{
		return this;
	}
	/**
	 * Ends the chance as cleared when all of these hold: the ball is at y above 0, a
	 * non-human-team player touched it last, and over 1750 ms have passed since m_kicktime. For
	 * example, with m_kicktime 10000 the test passes from 11751. Returns 1 so that Update2 calls
	 * Die, else 0.
	 */
	public final int p_BallCleared()
	{
		if(this.m_y>0.0f && this.m_lasttouchedby!=null && !this.m_lasttouchedby.m_humanteam && c_TMatch.m_CachedMillisecs>this.m_kicktime+1750){
			int t_i=0;
			c_TMatchPlayer t_pclear=null;
			float t_cleardist=0.0f;
			// Finds the nearest first-eleven player by his cached m_balldist. The first candidate
			// is taken whatever its distance.
			int t_count=c_TMatchPlayer.m_gstack.p_Length2();
			while(t_i<t_count){
				c_TMatchPlayer t_p=c_TMatchPlayer.m_gstack.p_Get6(t_i);
				if(t_p.m_cachedInFirst11 && (t_p.m_balldist<t_cleardist || t_pclear==null)){
					t_pclear=t_p;
					t_cleardist=t_p.m_balldist;
				}
				t_i+=1;
			}
			if(t_cleardist>288.0f || this.m_z>165.0f || this.m_y>0.0f){
				// A held ball has its power halved.
				if(this.m_controlledby!=null){
					this.m_power*=0.5f;
				}
				c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDCLEARED",null);
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Keeps the landing spot and the header and jump spots current. Below height 15 the ball
	 * counts as low: the spots are cleared, the flag is armed, and the landing spot is a straight
	 * projection of 30 steps at the current power. For example, power 2 at heading 90 puts
	 * m_bouncey 60 past m_y. At 15 or above with the flag armed, the flight is simulated once from
	 * the current state.
	 */
	public final int p_CalculateBounceSpot()
	{
		if(!this.m_alive){
			return 0;
		}
		if(this.m_z<15.0f){
			this.m_calculateHighBounceSpot=true;
			this.m_minStandHeaderPos.p_Set30(-9999.0f,0.0f,0.0f);
			this.m_maxStandHeaderPos.p_Set30(-9999.0f,0.0f,0.0f);
			this.m_minJumpPos.p_Set30(-9999.0f,0.0f,0.0f);
			this.m_maxJumpPos.p_Set30(-9999.0f,0.0f,0.0f);
			this.m_bouncex=this.m_x+(float)Math.cos(this.m_shotdir*bb_std_lang.D2R)*this.m_power*30.0f;
			this.m_bouncey=this.m_y+(float)Math.sin(this.m_shotdir*bb_std_lang.D2R)*this.m_power*30.0f;
			return 0;
		}
		// The high-ball simulation runs once per arming. Later frames keep its results until a low
		// ball or a touch arms it again.
		if(!this.m_calculateHighBounceSpot){
			return 0;
		}
		this.m_calculateHighBounceSpot=false;
		this.m_bouncex=this.m_x;
		this.m_bouncey=this.m_y;
		this.m_minStandHeaderPos.p_Set30(-9999.0f,0.0f,0.0f);
		this.m_maxStandHeaderPos.p_Set30(-9999.0f,0.0f,0.0f);
		this.m_minJumpPos.p_Set30(-9999.0f,0.0f,0.0f);
		this.m_maxJumpPos.p_Set30(-9999.0f,0.0f,0.0f);
		// Working copies: t_ang and t_cur turn the heading as UpdatePosition does, t_p is the
		// horizontal speed, t_zv carries the height and t_z the vertical speed.
		float t_ang=this.m_shotdir;
		float t_cur=this.m_curl;
		float t_p=this.m_power;
		float t_zv=this.m_z;
		float t_z=this.m_zvel;
		// Simulate the flight until the ball lands, noting where it passes header and jump heights on the way down
		do{
			t_ang+=t_cur;
			t_cur*=0.995f;
			t_ang=bb_various.g_VerifyAngle(t_ang);
			// Air friction and the Output() values of the constants apply for the whole simulated
			// flight. UpdatePosition instead switches to ground friction at height 6 or lower.
			t_p*=bb_generated.g_tMatchFootballConstants_AirFriction.p_Output();
			if(t_p<1.0f){
				t_p*=0.98f;
			}
			t_z-=bb_generated.g_tMatchFootballConstants_Gravity.p_Output();
			t_z+=this.m_dip;
			this.m_bouncex+=(float)Math.cos(bb_std_lang.D2R*t_ang)*t_p;
			this.m_bouncey+=(float)Math.sin(bb_std_lang.D2R*t_ang)*t_p;
			t_zv+=t_z;
			// Spots are recorded only while the ball falls. The bands overlap, so one step can set
			// two spots; height 55, for example, sets both m_minJumpPos and m_maxStandHeaderPos.
			// Later steps overwrite earlier ones, leaving the last step in each band before
			// landing, and each spot sits 2 units ahead along the heading.
			if(t_z<0.0f){
				if(t_zv>=60.5f && t_zv<=77.0f){
					this.m_maxJumpPos.p_Set30(this.m_bouncex+(float)Math.cos(bb_std_lang.D2R*t_ang)*2.0f,this.m_bouncey+(float)Math.sin(bb_std_lang.D2R*t_ang)*2.0f,t_zv);
				}
				if(t_zv>=49.5f && t_zv<=63.0f){
					this.m_minJumpPos.p_Set30(this.m_bouncex+(float)Math.cos(bb_std_lang.D2R*t_ang)*2.0f,this.m_bouncey+(float)Math.sin(bb_std_lang.D2R*t_ang)*2.0f,t_zv);
				}
				if(t_zv>=38.5f && t_zv<60.5f){
					this.m_maxStandHeaderPos.p_Set30(this.m_bouncex+(float)Math.cos(bb_std_lang.D2R*t_ang)*2.0f,this.m_bouncey+(float)Math.sin(bb_std_lang.D2R*t_ang)*2.0f,t_zv);
				}
				if(t_zv>=31.5f && t_zv<49.5f){
					this.m_minStandHeaderPos.p_Set30(this.m_bouncex+(float)Math.cos(bb_std_lang.D2R*t_ang)*2.0f,this.m_bouncey+(float)Math.sin(bb_std_lang.D2R*t_ang)*2.0f,t_zv);
				}
			}
		}while(!(t_zv<5.0f));
		return 0;
	}
	/**
	 * Sweeps the ball from its old to its new position against each rectangular area of each
	 * collider, expressed along the collider's I, J and K normals. It reflects off the first
	 * crossing it finds and returns true. Returns false for a null stack or when nothing is hit.
	 */
	public final boolean p_CheckCollision(c_Stack29 t_colliders,float t_restitution)
	{
		if(t_colliders==null){
			return false;
		}
		int t_count=t_colliders.p_Length2();
		c_Vec3 t_oldPosTranslated=c_Vec3.m_Tmp();
		c_Vec3 t_newPosTranslated=c_Vec3.m_Tmp();
		int t_i=0;
		while(t_i<t_count){
			ColliderInfo t_collider=t_colliders.p_Get6(t_i);
			c_Stack30 t_areas=t_collider.getAreas();
			int t_areaCount=t_areas.p_Length2();
			int t_j=0;
			while(t_j<t_areaCount){
				Rect t_aabb=t_areas.p_Get6(t_j);
				// x and y are taken relative to the collider position and the area corner, while
				// the collider's z is added.
				t_oldPosTranslated.p_Set30(this.m_oldx-t_collider.getPosition().m_x-t_aabb.x,this.m_oldy-t_collider.getPosition().m_y-t_aabb.y,this.m_oldz+t_collider.getPosition().m_z);
				t_newPosTranslated.p_Set30(this.m_x-t_collider.getPosition().m_x-t_aabb.x,this.m_y-t_collider.getPosition().m_y-t_aabb.y,this.m_z+t_collider.getPosition().m_z);
				float t_oldI=t_oldPosTranslated.p_Dot2(t_collider.getINormal());
				float t_newI=t_newPosTranslated.p_Dot2(t_collider.getINormal());
				float t_oldJ=t_oldPosTranslated.p_Dot2(t_collider.getJNormal());
				float t_newJ=t_newPosTranslated.p_Dot2(t_collider.getJNormal());
				float t_oldK0=t_oldPosTranslated.p_Dot2(t_collider.getKNormal());
				float t_newK0=t_newPosTranslated.p_Dot2(t_collider.getKNormal());
				float t_footRad=5.83f;
				float t_oldKC=0.0f;
				float t_newKC=0.0f;
				// The plane distance is pushed 5.83 in the direction of travel along K, so the
				// ball's leading surface rather than its centre is tested against the plane.
				if(t_newK0-t_oldK0<0.0f){
					t_oldKC=t_oldK0-t_footRad;
					t_newKC=t_newK0-t_footRad;
				}else{
					t_oldKC=t_oldK0+t_footRad;
					t_newKC=t_newK0+t_footRad;
				}
				// The ball's surface crossed the collider plane this frame
				if(t_oldKC<0.0f && t_newKC>=0.0f || t_newKC<0.0f && t_oldKC>=0.0f){
					// Fraction along the step at which the surface meets the plane, under the sign
					// convention of the next two lines. For example, oldKC -2 and newKC 6 give
					// -0.25, so interI lies a quarter of the way from oldI to newI.
					float t_relH=t_oldKC/(t_newKC-t_oldKC);
					float t_interI=t_oldI-t_relH*(t_newI-t_oldI);
					float t_interJ=t_oldJ-t_relH*(t_newJ-t_oldJ);
					// The crossing point must fall inside the area's 0..w by 0..h rectangle.
					if(t_interI<=t_aabb.w && t_interI>=0.0f && t_interJ<=t_aabb.h && t_interJ>=0.0f){
						c_Vec3 t_vel=c_Vec3.m_Tmp2(this.m_xvel,this.m_yvel,this.m_zvel);
						// Removes the K component of the velocity and adds back restitution times
						// its reverse. Restitution 1 mirrors the normal speed, and 0.2 keeps a
						// fifth of it, reversed.
						t_vel=t_vel.p_Minus3(t_collider.getKNormal().p_Times(t_vel.p_Dot2(t_collider.getKNormal()) * (1.0f+t_restitution)));
						this.m_shotdir=(float)(Math.atan2(t_vel.m_y,t_vel.m_x)*bb_std_lang.R2D);
						this.m_zvel=t_vel.m_z;
						// The ball returns to its old spot, and its speed drops to 0.4 of m_power
						// rather than following the reflected magnitude.
						this.m_x=this.m_oldx;
						this.m_y=this.m_oldy;
						this.m_z=this.m_oldz;
						this.m_power*=0.4f;
						bb_data_sounds.g_PostSound(c_AudioData_Match.m_HIT_HOARDING);
						return true;
					}
				}
				t_j+=1;
			}
			t_i+=1;
		}
		return false;
	}
	/**
	 * Goal-mouth physics for one step, using the step delta from the old to the new position. The
	 * posts and crossbar may bend the delta. Then, outside the goal and below height 90, the step
	 * decides between the net roof, a goal through the mouth, a side-net hit, or a goal found
	 * already inside. Inside the goal the ball is clamped to the back, sides and roof of the net.
	 * Returns 0.
	 */
	public final int p_CheckGoal()
	{
		c_Vec3 t_oldPos=c_Vec3.m_Tmp2(this.m_oldx,this.m_oldy,this.m_oldz);
		c_Vec3 t_delta=c_Vec3.m_Tmp2(this.m_x-this.m_oldx,this.m_y-this.m_oldy,this.m_z-this.m_oldz);
		float t_goalIntercept=1405.0f;
		float t_netIntercept=1310.0f;
		// All goal y values are mirrored for the y<0 end; for example, m_y -1320 tests against
		// -1310, -1405 and -1315.83.
		if(this.m_y<0.0f){
			t_netIntercept=-t_netIntercept;
			t_goalIntercept=-t_goalIntercept;
		}
		// Deflect off a post or the crossbar; the deflection adjusts the delta in place
		boolean t_hitPost=false;
		// The first post is tested in any case. The second post is tested only if the first
		// missed, and the crossbar only if neither post was hit.
		t_hitPost=this.p_DeflectPost(c_Vec3.m_Tmp2(128.0f,t_netIntercept,0.0f),90.0f,t_oldPos,t_delta) || t_hitPost;
		t_hitPost=t_hitPost || this.p_DeflectPost(c_Vec3.m_Tmp2(-128.0f,t_netIntercept,0.0f),90.0f,t_oldPos,t_delta);
		if(t_hitPost || this.p_DeflectCrossbar(c_Vec3.m_Tmp2(-130.0f,t_netIntercept,90.0f),260.0f,t_oldPos,t_delta)){
			// A deflection rewrites this step: the position comes from the adjusted delta, heading
			// and power from its horizontal part, and vertical speed from its z.
			this.m_x=this.m_oldx+t_delta.m_x;
			this.m_y=this.m_oldy+t_delta.m_y;
			this.m_z=this.m_oldz+t_delta.m_z;
			this.m_shotdir=(float)(Math.atan2(t_delta.m_y,t_delta.m_x)*bb_std_lang.R2D);
			this.m_power=(float)Math.sqrt((double)(t_delta.m_x*t_delta.m_x+t_delta.m_y*t_delta.m_y));
			this.m_zvel=t_delta.m_z;
		}
		// 1315.83 is 1310 plus the 5.83 offset used in CheckCollision.
		float t_netCheckPoint=1315.83f;
		if(this.m_y<0.0f){
			t_netCheckPoint=-t_netCheckPoint;
		}
		if(this.m_ingoal==0 && this.m_z<90.0f){
			// Ball dropped onto the roof of the net
			if(!(this.m_oldz<90.0f || this.m_x<=-128.0f || this.m_x>=128.0f) && (this.m_y<0.0f && this.m_y<t_netCheckPoint && this.m_y>t_goalIntercept || this.m_y>0.0f && this.m_y>t_netCheckPoint && this.m_y<t_goalIntercept)){
				this.m_z=this.m_oldz;
				this.m_zvel=bb_math2.g_Abs2(this.m_zvel)*0.75f;
				this.m_gball.p_HitSurface(t_delta.m_x,t_delta.m_y,t_delta.m_z,0.0f,0.0f,1.0f);
				if(bb_math2.g_Abs2(this.m_zvel)>0.2f){
					bb_data_sounds.g_PostSound(c_AudioData_Match.m_HIT_NET);
				}
				return 0;
			}else if((bb_various.g_Lines_IntersectTmp(this.m_oldx,this.m_oldy,this.m_x,this.m_y,-128.0f,t_netCheckPoint,128.0f,t_netCheckPoint)).m_intercept!=0){
				this.p_GoalScored3(this.m_y>0.0f);
			}else if((bb_various.g_Lines_IntersectTmp(this.m_oldx,this.m_oldy,this.m_x,this.m_y,-128.0f,t_netCheckPoint,-128.0f,t_goalIntercept)).m_intercept!=0){
				this.p_HitNet(t_delta,1);
				return 0;
			}else if((bb_various.g_Lines_IntersectTmp(this.m_oldx,this.m_oldy,this.m_x,this.m_y,128.0f,t_netCheckPoint,128.0f,t_goalIntercept)).m_intercept!=0){
				this.p_HitNet(t_delta,1);
				return 0;
			}else if(this.m_x>-128.0f && this.m_x<128.0f){
				if(this.m_y<0.0f && this.m_y<t_netCheckPoint && this.m_y>t_goalIntercept || this.m_y>0.0f && this.m_y>t_netCheckPoint && this.m_y<t_goalIntercept){
					this.p_GoalScored3(this.m_y>0.0f);
				}
			}
		}
		if(this.m_ingoal!=0){
			this.m_curl=0.0f;
			// At the back of the net, y is held at t_goalIntercept and power is lightly damped.
			if(this.m_y<0.0f && this.m_y<t_goalIntercept || this.m_y>0.0f && this.m_y>t_goalIntercept){
				this.m_y=t_goalIntercept;
				this.m_power*=0.95f;
				if(this.m_soundsPlayBackNet){
					bb_data_sounds.g_PostSound(c_AudioData_Match.m_HIT_NET);
				}
				this.m_soundsPlayBackNet=false;
			}else{
				this.m_soundsPlayBackNet=true;
			}
			// Past the check line, the side walls at x ±128 and the roof at height 90 clamp the
			// ball, and each clamp reports a contact to HitSurface.
			if(this.m_y<0.0f && this.m_y<t_netCheckPoint || this.m_y>0.0f && this.m_y>t_netCheckPoint){
				if(this.m_x<-128.0f){
					this.m_x=-128.0f;
					this.m_gball.p_HitSurface(t_delta.m_x,t_delta.m_y,t_delta.m_z,0.0f,0.0f,1.0f);
					if(this.m_soundsPlaySideNet){
						bb_data_sounds.g_PostSound(c_AudioData_Match.m_HIT_NET);
					}
					this.m_soundsPlaySideNet=false;
				}
				if(this.m_x>128.0f){
					this.m_x=128.0f;
					this.m_gball.p_HitSurface(t_delta.m_x,t_delta.m_y,t_delta.m_z,0.0f,0.0f,-1.0f);
					if(this.m_soundsPlaySideNet){
						bb_data_sounds.g_PostSound(c_AudioData_Match.m_HIT_NET);
					}
					this.m_soundsPlaySideNet=false;
				}
				if(this.m_x>-128.0f && this.m_x<128.0f){
					this.m_soundsPlaySideNet=true;
				}
				if(this.m_z>90.0f){
					this.m_z=90.0f;
					this.m_zvel*=0.95f;
					this.m_power*=0.95f;
					this.m_gball.p_HitSurface(t_delta.m_x,t_delta.m_y,t_delta.m_z,0.0f,0.0f,-1.0f);
					if(this.m_soundsPlayRoofNet){
						bb_data_sounds.g_PostSound(c_AudioData_Match.m_HIT_NET);
					}
					this.m_soundsPlayRoofNet=false;
				}else{
					this.m_soundsPlayRoofNet=true;
				}
			}
		}
		return 0;
	}
	/**
	 * Tests the hoardings with restitution 1, then the stadium colliders with 0.2, but only when
	 * the hoardings gave no hit.
	 */
	public final boolean p_CheckHoardingStadiumCollision()
	{
		boolean t_hasHit=this.p_CheckCollision(c_MatchEngine.m_gmatchengine.p_GetHoardingsColliders(),1.0f);
		if(!t_hasHit){
			t_hasHit=this.p_CheckCollision(c_MatchEngine.m_gmatchengine.p_GetStadiumColliders(),0.2f);
		}
		return t_hasHit;
	}
	/**
	 * Resolves ball contact with players for one step, and is skipped while a keeper holds the
	 * ball or the ball is in goal. Diving keepers, goal-line blockers and sliding or
	 * block-tackling players are handled at once inside the loop. Other eligible players compete
	 * to be the nearest contact within 19.2 units, and GetContactResult for that player picks
	 * parry, deflect, slide knock or control. Anticipation runs last while the ball is alive.
	 */
	public final int p_CheckPlayers()
	{
		if(this.m_controlledby!=null && this.m_controlledby.p_IsInGoal()){
			return 0;
		}
		if(this.m_ingoal!=0){
			return 0;
		}
		c_TMatchPlayer t_pcontact=null;
		float t_bve=this.p_GetVelocity2(false);
		int t_result=0;
		// Squared radius, 368.64, compared against squared distances.
		float t_mindist=19.2f*19.2f;
		int t_i=0;
		int t_count=c_TMatchPlayer.m_gstack.p_Length2();
		while(t_i<t_count){
			c_TMatchPlayer t_p=c_TMatchPlayer.m_gstack.p_Get6(t_i);
			// Eligible players are in the first eleven, upright, not the holder and not stunned.
			// The last toucher, and jumping players not in goal, are held off until 350 ms after
			// m_kicktime.
			if(t_p.m_cachedInFirst11 && !t_p.p_IsFalling() && t_p!=this.m_controlledby && (t_p!=this.m_lasttouchedby || c_TMatch.m_CachedMillisecs>=this.m_kicktime+350) && (!t_p.p_IsJumping() || t_p.p_IsInGoal() || c_TMatch.m_CachedMillisecs>=this.m_kicktime+350) && !t_p.p_IsStunned()){
				if(t_p.p_IsInGoal() && t_p.p_IsDivingGK()){
					// A diving keeper touching the ball catches it when he can. Within 350 ms of
					// his own touch he is skipped. A side dive, or power above 6, gives a parry.
					// Otherwise, as after a catch, the shot is credited and the keeper takes
					// control.
					if(t_p.p_IsKeeperCollidingWithBall()){
						if(t_p.p_CanKeeperControl()){
							// A catch sets ball state 1, stops the spin, and moves the keeper from
							// animation state 70, 72 or 78 to 74, 76 or 79 at the same frame.
							bb_generated.g_tMatch_BallState.m_value=1.0f;
							this.m_gball.m_spin.set(0.0f,0.0f,0.0f,1.0f);
							if(t_p.m_currentAnimState==70){
								t_p.m_animController.transitionToAnim(c_AnimTransition.m_Tmp(74,(int)(t_p.m_animController.getCurrentFrame2()),1),true,1.0f);
							}else if(t_p.m_currentAnimState==72){
								t_p.m_animController.transitionToAnim(c_AnimTransition.m_Tmp(76,(int)(t_p.m_animController.getCurrentFrame2()),1),true,1.0f);
							}else if(t_p.m_currentAnimState==78){
								t_p.m_animController.transitionToAnim(c_AnimTransition.m_Tmp(79,(int)(t_p.m_animController.getCurrentFrame2()),1),true,1.0f);
							}
						}else if(this.m_lasttouchedby==t_p && c_TMatch.m_CachedMillisecs<this.m_kicktime+350){
							t_i+=1;
							continue;
						}else if(t_p.p_IsSideDivingGK() || this.m_power>6.0f){
							this.p_Parry(t_p);
							return 0;
						}
						// The shot and the on-target count are credited to the team opposite the
						// keeper.
						if(t_p.m_humanteam){
							c_TMatchTeam.m_GetTeam(false).m_shots+=1;
							c_TMatchTeam.m_GetTeam(false).m_ontarget+=1;
						}else{
							c_TMatchTeam.m_GetTeam(true).m_shots+=1;
							c_TMatchTeam.m_GetTeam(true).m_ontarget+=1;
						}
						this.p_ControlBall(t_p);
						t_p.p_ComKeeperControlled();
						return 0;
					}
					// Keepers in animation state 62 or 64 block along a plane 2 units ahead of
					// them, across their facing. This applies to a free ball between their feet
					// and 0.7 of their height.
					if((t_p.m_currentAnimState==62 || t_p.m_currentAnimState==64) && this.m_controlledby==null && this.m_z<=t_p.m_z+t_p.p_GetPlayerHeight()*0.7f && this.m_z>=t_p.m_z+t_p.p_GetPlayerHeight()*0.0f){
						c_Vec3 t_horizontalDirection=c_Vec3.m_Tmp2(1.0f,0.0f,0.0f).p_RotatedZ(t_p.p_GetRawDirection());
						c_Vec3 t_goalLineRelativeBallPos=c_Vec3.m_Tmp2(this.m_x-(t_p.m_x+t_horizontalDirection.m_x*2.0f),this.m_y-(t_p.m_y+t_horizontalDirection.m_y*2.0f),this.m_z-t_p.m_z);
						c_Vec3 t_goalLineRelativeOldBallPos=c_Vec3.m_Tmp2(this.m_oldx-(t_p.m_x+t_horizontalDirection.m_x*2.0f),this.m_oldy-(t_p.m_y+t_horizontalDirection.m_y*2.0f),this.m_oldz-t_p.m_z);
						c_Vec3 t_goalLineParallel=t_horizontalDirection.p_RotatedZ(-90.0f);
						float t_oldV=t_goalLineRelativeBallPos.p_Dot2(t_horizontalDirection);
						float t_newV=t_goalLineRelativeOldBallPos.p_Dot2(t_horizontalDirection);
						float t_footRad=5.83f;
						float t_oldKC=0.0f;
						float t_newKC=0.0f;
						// Uses the same leading-surface offset and crossing test as
						// CheckCollision, with the facing as the plane normal.
						if(t_newV-t_oldV<0.0f){
							t_oldKC=t_oldV-t_footRad;
							t_newKC=t_newV-t_footRad;
						}else{
							t_oldKC=t_oldV+t_footRad;
							t_newKC=t_newV+t_footRad;
						}
						if(t_oldKC<0.0f && t_newKC>=0.0f || t_newKC<0.0f && t_oldKC>=0.0f){
							// This applies only to a shot whose predicted squared distance is at
							// least 200000, and only after a CompareDistance test of the kicker's
							// kick spot against the keeper at six yards. The crossing must also
							// lie within 70 units along the line.
							if(this.m_predictedDist>=200000.0f && bb_math3.g_CompareDistance(this.m_lastkickedby.m_kickx,this.m_lastkickedby.m_kicky,t_p.m_x,t_p.m_y,c_TPitch.m_YardsToPixels(6.0f))<=0.0f){
								float t_h=t_oldKC/(t_newKC-t_oldKC);
								float t_oldI=t_goalLineRelativeBallPos.p_Dot2(t_goalLineParallel);
								float t_newI=t_goalLineRelativeOldBallPos.p_Dot2(t_goalLineParallel);
								float t_dist=bb_math2.g_Abs2(t_oldI-t_h*(t_newI-t_oldI));
								if(t_dist<70.0f){
									float t_oldPower=this.m_power;
									// Deflect sets ownership, kick time and sounds. Its heading
									// and position are then overwritten: the velocity is mirrored
									// about the facing, the ball rolls back to its old spot, and
									// power becomes 0.4 of its value before the deflection.
									this.p_Deflect(t_p);
									c_Vec3 t_vel=c_Vec3.m_Tmp2(this.m_xvel,this.m_yvel,this.m_zvel);
									t_vel=t_vel.p_Minus3(t_horizontalDirection.p_Times(2.0f*t_vel.p_Dot2(t_horizontalDirection)));
									this.m_shotdir=(float)(Math.atan2(t_vel.m_y,t_vel.m_x)*bb_std_lang.R2D);
									this.m_zvel=t_vel.m_z;
									this.m_x=this.m_oldx;
									this.m_y=this.m_oldy;
									this.m_z=this.m_oldz;
									this.m_power=t_oldPower*0.4f;
									return 0;
								}
							}
						}
					}
				}else if((t_p.p_IsSliding() || t_p.p_IsBlockTackling()) && this.m_alive && this.m_controlledby==null){
					// Tackle reach is height 36 with body part 4, or 72 with body part 3 for
					// animation state 35 and part 2 for state 36. The sphere radius scales this by
					// the player's scales and adds 65 times the ball's scale.
					float t_h2=36.0f;
					int t_bodyPart=4;
					if(t_p.m_currentAnimState==35){
						t_h2=72.0f;
						t_bodyPart=3;
					}else if(t_p.m_currentAnimState==36){
						t_h2=72.0f;
						t_bodyPart=2;
					}
					// Sweeps the body part and the ball, each from its last position to its baked
					// position.
					if(bb_various.g_RayToSphere(t_p.m_gplayer.p_GetBakedPosition(t_bodyPart),t_p.m_gplayer.p_GetLastPosition(t_bodyPart),bb_class_matchenginesoccer.g_activeball.m_gball.p_GetBakedPosition2(),bb_class_matchenginesoccer.g_activeball.m_gball.p_GetLastBakedPosition(),t_h2*t_p.m_gplayer.p_GetScale2(0).m_z*t_p.m_gplayer.p_GetScale2(t_bodyPart).m_x+bb_class_matchenginesoccer.g_activeball.m_gball.p_GetScale().m_x*65.0f)){
						if(this.m_lasttouchedby!=t_p || c_TMatch.m_CachedMillisecs>=this.m_kicktime+350){
							if(t_p.p_IsBlockTackling()){
								this.p_SlideKnock(t_p,1.6f,false);
							}else{
								// A slide whose facing is more than 20 degrees off the direction
								// to the ball knocks at 0.7 of max(power, 8) and counts as a block
								// tackle. For example, power 12 gives 8.4 and power 3 gives 5.6. A
								// straighter slide knocks at 4.8.
								float t_passAngleDelta=bb_math2.g_Abs2(bb_various.g_VerifyAngle180Range(t_p.p_GetRawDirection())-bb_various.g_VerifyAngle180Range(t_p.m_directiontoball));
								if(t_passAngleDelta>20.0f){
									float t_vel2=bb_math2.g_Max2(this.m_power,8.0f);
									this.p_SlideKnock(t_p,0.7f*t_vel2,true);
								}else{
									this.p_SlideKnock(t_p,4.8f,false);
								}
							}
						}
					}
				}
				// A ball held by a human-team player is not contested by his human team-mates.
				if(this.m_controlledby==null || !this.m_controlledby.m_humanteam || !t_p.m_humanteam){
					// Opponents of the last kicker may contest the ball after 100 ms, and anyone
					// after 300 ms. The ball must be no lower than the player and nearer than any
					// earlier candidate.
					if(this.m_lastkickedby!=null && this.m_lastkickedby.m_humanteam!=t_p.m_humanteam && c_TMatch.m_CachedMillisecs>this.m_kicktime+100 || c_TMatch.m_CachedMillisecs>this.m_kicktime+300){
						float t_dist2=bb_math3.g_GetDistanceSq(t_p.m_x,t_p.m_y,this.m_x,this.m_y);
						if(this.m_z>=t_p.m_z && t_dist2<t_mindist){
							t_mindist=t_dist2;
							t_pcontact=t_p;
						}
					}
				}
			}
			t_i+=1;
		}
		if(t_pcontact!=null){
			// Result 3 maps to a fixed slide knock at 4.8.
			t_result=this.p_GetContactResult(t_pcontact,t_bve);
			if(t_result==1){
				this.p_Parry(t_pcontact);
			}else if(t_result==2){
				this.p_Deflect(t_pcontact);
			}else if(t_result==3){
				this.p_SlideKnock(t_pcontact,4.8f,false);
			}else if(t_result==4){
				this.p_ControlBall(t_pcontact);
			}
		}
		if(this.m_alive){
			this.m_matchAnticipate.p_Anticipate(this,c_TMatchPlayer.m_gstack);
		}
		return 0;
	}
	/**
	 * Gives the ball to t_p and settles stats and pass state. Passes between team-mates count
	 * toward passes and training targets. A kick of type 3 taken back by its own kicker ends the
	 * chance. A gain by an opponent or keeper resets the counts and logs a save. The ball loses
	 * all horizontal power, curl and dip and keeps a bounced share of its vertical speed, and an
	 * offside receiver ends play. Returns 0.
	 */
	public final int p_ControlBall(c_TMatchPlayer t_p)
	{
		bb_various.g_Applog("ControlBall");
		if(!this.m_alive){
			return 0;
		}
		if(c_TMatch.m_IsPenaltyShootout()){
			return 0;
		}
		// The contact normal points against the travel heading.
		this.m_gball.p_HitSurface(this.m_xvel,this.m_yvel,this.m_zvel,-(float)Math.cos(this.m_shotdir*bb_std_lang.D2R),-(float)Math.sin(this.m_shotdir*bb_std_lang.D2R),0.0f);
		if(this.m_lasttouchedby!=null && this.m_lasttouchedby.m_myteam.m_id==t_p.m_myteam.m_id){
			if(this.m_lasttouchedby!=t_p){
				t_p.m_myteam.m_passes+=1;
				t_p.m_myteam.m_passcount+=1;
				t_p.m_myteam.m_knockcount=0;
				t_p.m_passedtoby=this.m_lasttouchedby;
				if(t_p.m_passedtoby!=null){
					t_p.m_passedtoby.m_stat_passes+=1;
				}
				if(c_TMatch.m_IsTraining()!=0 && c_TMatch.m_training_passes_required>0 && c_TMatch.m_training_player==this.m_lasttouchedby.m_pp){
					c_TMatch.m_training_passes_made+=1;
					bb_data_sounds.g_PostSound(c_AudioData_General.m_SUCCESS);
				}
			}else{
				// Taking back one's own kick of type 3 ends the chance at once through Die.
				if(this.m_kicktype==3){
					this.m_controlledby=t_p;
					c_TQuickMessage.m_ClearAll(true);
					bb_generated.g_tMatch_ChanceSting.m_value=5.0f;
					this.p_Die(false);
					c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDKICKEDTOSELF",t_p.m_pp);
					return 0;
				}
				t_p.m_myteam.m_passcount=0;
				t_p.m_myteam.m_knockcount+=1;
			}
		}else{
			t_p.m_myteam.m_passcount=0;
			t_p.m_myteam.m_knockcount=0;
			if(t_p.p_IsInGoal()){
				t_p.m_stat_saves+=1;
				t_p.m_stat_saveattempts+=1;
			}
		}
		this.m_lasttouchedby=t_p;
		this.m_controlledby=t_p;
		// A selected player on the ground and not heading turns the ball to his raw facing.
		// Animation state 29 also lifts it with vertical speed 3.
		if(!t_p.p_IsHeading(true) && t_p.m_pp.m_selno!=0 && !t_p.p_IsJumping() && !t_p.p_IsFalling()){
			this.m_shotdir=t_p.m_rawdir;
			if(t_p.m_currentAnimState==29){
				this.m_zvel=3.0f;
			}
		}
		this.m_controlledtime=c_TMatch.m_CachedMillisecs;
		this.m_power=0.0f;
		this.m_zvel*=bb_generated.g_tMatchFootballConstants_Bounce.p_Output();
		this.m_curl=0.0f;
		this.m_dip=0.0f;
		this.m_predictedDist=0.0f;
		m_attackingteamid=t_p.m_myteam.m_id;
		this.m_calculateHighBounceSpot=true;
		this.m_kicktype=-1;
		if(t_p.p_IsTrapping()){
			this.m_kicktype=6;
		}
		// Offside is judged on receipt, after ownership has already moved.
		if(t_p.m_offsidewhenkicked){
			this.p_Offside(t_p);
			return 0;
		}
		// The pending pass target is dropped if this player was that target, or whenever the team
		// is not in first-time-pass mode; that mode also drops the target point.
		if(this.m_controlledby.m_myteam.m_passtoplayer==t_p || !this.m_controlledby.m_myteam.m_firsttimepass){
			this.m_controlledby.m_myteam.m_passtoplayer=null;
		}
		if(!this.m_controlledby.m_myteam.m_firsttimepass){
			this.m_controlledby.m_myteam.m_passtoplayer=null;
			this.m_controlledby.m_myteam.m_passtopoint=null;
		}
		if(t_p.m_pp.m_selno>0){
			// A selected human receiver with no pending pass, who is not trapping, freezes play
			// and waits for input release. A header also posts a hint.
			if(this.m_controlledby.m_myteam.m_humanteam){
				if(this.m_controlledby.m_myteam.m_passtopoint==null){
					if(this.m_controlledby.m_myteam.m_passtoplayer==null){
						if(!t_p.p_IsTrapping()){
							bb_std_lang.print("Freeze Gameplay 3");
							c_MatchEngine.m_FreezeGameplay();
							c_TMatchControl.m_WaitForRelease();
							if(t_p.p_IsHeading(true)){
								c_FTUE.m_Get().p_SetContextHint("Header",1,true);
							}
						}
					}
				}
			}
		}else{
			// Receivers with selno 0 clear every team's pass points.
			c_TMatchTeam.m_ClearPassToPointsAll();
		}
		this.m_controlledby.p_ClearPathAndWaypoints();
		bb_data_sounds.g_PostSound(c_AudioData_Match.m_PARRY);
		c_TMatchPlayer.m_UndoInWall();
		// Holders on the computer side stop where they are.
		if(!this.m_controlledby.m_myteam.m_humanteam){
			this.m_controlledby.m_xvel=0.0f;
			this.m_controlledby.m_yvel=0.0f;
		}
		c_TMatchTeam.m_UpdateFundamentalsAll(0,false,false);
		c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_CONTROLBALL,bb_empty.g_emptyString);
		if(this.m_controlledby.m_humanteam){
			c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_TEAMMATECONTROL,bb_empty.g_emptyString);
		}else{
			c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_OPPCONTROL,bb_empty.g_emptyString);
		}
		return 0;
	}
	/**
	 * Knocks the ball straight away from t_p's centre. The ball moves on by its current distance
	 * plus 1, so a ball 10 away ends up 21 away. Power drops to 0.4, and the touch counts as kick
	 * type 4.
	 */
	public final int p_Deflect(c_TMatchPlayer t_p)
	{
		bb_std_lang.print("Deflect");
		this.m_gball.p_HitSurface(this.m_xvel,this.m_yvel,this.m_zvel,-(float)Math.cos(this.m_shotdir*bb_std_lang.D2R),-(float)Math.sin(this.m_shotdir*bb_std_lang.D2R),0.0f);
		this.m_lasttouchedby=t_p;
		this.m_controlledby=null;
		this.m_shotdir=(float)(Math.atan2(this.m_y-t_p.m_y,this.m_x-t_p.m_x)*bb_std_lang.R2D);
		float t_offset=bb_math3.g_GetDistance(t_p.m_x,t_p.m_y,this.m_x,this.m_y)+1.0f;
		this.m_x+=(float)Math.cos(this.m_shotdir*bb_std_lang.D2R)*t_offset;
		this.m_y+=(float)Math.sin(this.m_shotdir*bb_std_lang.D2R)*t_offset;
		this.m_power*=0.4f;
		this.m_kicktime=c_TMatch.m_CachedMillisecs;
		this.m_kicktype=4;
		this.m_calculateHighBounceSpot=true;
		this.m_curl=0.0f;
		this.m_dip=0.0f;
		c_TMatchPlayer.m_UndoInWall();
		c_TMatchTeam.m_GetTeam(true).p_ClearPassToPoints();
		// An offside deflector ends play before any sound is posted.
		if(this.m_alive && t_p.m_offsidewhenkicked){
			this.p_Offside(t_p);
			return 0;
		}
		bb_data_sounds.g_PostSound(c_AudioData_Match.m_PARRY);
		if(this.m_alive && c_TMatch.m_IsMatch()!=0){
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_OH);
		}
		c_TMatchPlayer.m_UpdatePositionWhenKickedAll(t_p.m_myteam.m_id);
		return 0;
	}
	/**
	 * Swept test of the ball, radius 9.83, against the crossbar as a cylinder along x from
	 * t_crossbarPos for t_l units. It works in the y-z plane of the step: t_ballV is how far the
	 * bar's axis misses the path, and t_ballZ is the travel before contact. On a hit it reflects
	 * t_ballVel in place about the contact normal and returns true.
	 */
	public final boolean p_DeflectCrossbar(c_Vec3 t_crossbarPos,float t_l,c_Vec3 t_ballPos,c_Vec3 t_ballVel)
	{
		c_Vec3 t_crossDelta=t_ballPos.p_Minus3(t_crossbarPos);
		float t_ballXUp=t_crossDelta.m_x+t_ballVel.m_x;
		// The ball's x after the step must lie on the bar.
		if(t_ballXUp<0.0f || t_ballXUp>t_l){
			return false;
		}
		float t_zMag=t_ballVel.m_z*t_ballVel.m_z+t_ballVel.m_y*t_ballVel.m_y;
		// A step with almost no y-z motion cannot reach the bar.
		if(t_zMag<1.0E-06f){
			return false;
		}
		float t_zLength=(float)Math.sqrt((double)(t_zMag));
		float t_zDirY=t_ballVel.m_z/t_zLength;
		float t_zDirZ=t_ballVel.m_y/t_zLength;
		float t_ballV=t_crossDelta.m_z*t_zDirZ-t_crossDelta.m_y*t_zDirY;
		float t_ballRad=9.83f;
		if(t_ballV>t_ballRad || t_ballV<-t_ballRad){
			return false;
		}
		// The travel to contact is the closest-approach distance less the half chord. For example,
		// a miss of 6 gives sqrt(96.63 - 36), about 7.79 units before closest approach.
		float t_ballZ=-(t_crossDelta.m_z*t_zDirY+t_crossDelta.m_y*t_zDirZ)-(float)Math.sqrt((double)(t_ballRad*t_ballRad-t_ballV*t_ballV));
		if(t_ballZ>t_zLength || t_ballZ<0.0f){
			return false;
		}
		c_Vec3 t_contactPos=t_crossDelta.p_PlusScaled(t_ballVel,t_ballZ/t_zLength);
		t_contactPos.m_x=0.0f;
		// 0.1017294 is 1/9.83, which turns the contact offset into a unit normal.
		t_contactPos.p_Scale2(0.1017294f);
		this.m_gball.p_HitSurface(t_ballVel.m_x,t_ballVel.m_y,t_ballVel.m_z,t_contactPos.m_x,t_contactPos.m_y,t_contactPos.m_z);
		// The reflection keeps the tangential part and turns the normal part into minus Bounce
		// times itself.
		t_ballVel.p_AddScaled(t_contactPos,-(bb_generated.g_tMatchFootballConstants_Bounce.p_Output() + 1.0f) * t_contactPos.p_Dot2(t_ballVel));
		this.m_curl=0.0f;
		bb_data_sounds.g_PostSound(c_AudioData_Match.m_HIT_POST);
		return true;
	}
	/**
	 * Same swept test for a post, treated as a vertical cylinder of height t_l in the x-y plane of
	 * the step. Returns true after reflecting t_ballVel in place.
	 */
	public final boolean p_DeflectPost(c_Vec3 t_postPos,float t_l,c_Vec3 t_ballPos,c_Vec3 t_ballVel)
	{
		c_Vec3 t_postDelta=t_ballPos.p_Minus3(t_postPos);
		float t_ballZUp=t_postDelta.m_z+t_ballVel.m_z;
		// A ball above the top of the post after the step misses.
		if(t_ballZUp>t_l){
			return false;
		}
		float t_xyMag=t_ballVel.m_x*t_ballVel.m_x+t_ballVel.m_y*t_ballVel.m_y;
		if(t_xyMag<1.0E-06f){
			return false;
		}
		float t_xyLength=(float)Math.sqrt((double)(t_xyMag));
		float t_xyDirX=t_ballVel.m_x/t_xyLength;
		float t_xyDirY=t_ballVel.m_y/t_xyLength;
		float t_ballV=t_postDelta.m_x*t_xyDirY-t_postDelta.m_y*t_xyDirX;
		float t_ballRad=9.83f;
		if(t_ballV>t_ballRad || t_ballV<-t_ballRad){
			return false;
		}
		float t_ballZ=-(t_postDelta.m_x*t_xyDirX+t_postDelta.m_y*t_xyDirY)-(float)Math.sqrt((double)(t_ballRad*t_ballRad-t_ballV*t_ballV));
		if(t_ballZ>t_xyLength || t_ballZ<0.0f){
			return false;
		}
		c_Vec3 t_contactPos=t_postDelta.p_PlusScaled(t_ballVel,t_ballZ/t_xyLength);
		t_contactPos.m_z=0.0f;
		t_contactPos.p_Scale2(0.1017294f);
		this.m_gball.p_HitSurface(t_ballVel.m_x,t_ballVel.m_y,t_ballVel.m_z,t_contactPos.m_x,t_contactPos.m_y,t_contactPos.m_z);
		t_ballVel.p_AddScaled(t_contactPos,-(bb_generated.g_tMatchFootballConstants_Bounce.p_Output() + 1.0f) * t_contactPos.p_Dot2(t_ballVel));
		this.m_curl=0.0f;
		bb_data_sounds.g_PostSound(c_AudioData_Match.m_HIT_POST);
		return true;
	}
	/**
	 * The first call on a live ball does the end-of-chance work once: replay offer, death spot,
	 * control reset and outcome messages. Later calls count m_alph down by 0.01, or by 0.005 after
	 * a goal, and pause while a context hint shows, so 1.5 lasts about 150 or 300 calls. Once it
	 * is at or below zero, or when forced, the active ball waits while the goalscorer celebrates.
	 * It then moves the match to state 12, unless a retry was clicked or the FTUE controls the end
	 * without force.
	 */
	public final int p_Die(boolean t_force)
	{
		// Match state 11 suspends all of this.
		if(c_TMatch.m_matchstate==11){
			return 0;
		}
		if(this.m_alive){
			bb_various.g_Applog("Ball.Die");
			if(c_TMatch.m_IsTraining()==0){
				if(this.m_ingoal==0){
					c_TMatch.m_Training_OffPitch();
				}
			}
			this.m_alive=false;
			if(this.m_controlledby!=null){
				this.m_controlledby.m_shootpow=0.0f;
			}
			if(c_TMatch.m_IsMatch()!=0){
				if(c_FTUE.m_Get().p_IsEnabled()){
					c_UIScreen_MatchHUD.m_SetReplayOfferEnabled(c_MatchEngine.m_ftueEnablePostChanceButtons,c_MatchEngine.m_ftueEnablePostChanceButtons);
				}else{
					c_MatchEngine.m_offerreplay=true;
					c_TScreen_MatchHUD.m_ShowReplayOffer(true);
				}
			}
			this.m_diex=this.m_x;
			this.m_diey=this.m_y;
			this.m_diez=this.m_z;
			c_TMatchControl.m_Reset(false);
			if(c_TMatch.m_IsPenaltyShootout() && this.m_ingoal==0){
				c_TMatch.m_ActionOutcome(bb_empty.g_emptyString,null);
				c_TMatch.m_commstage=13;
			}
			if(this.m_kicktype==5 && this.p_OnPitch(false)==0 && this.m_ingoal==0){
				c_TMatch.m_PostFTUEMessage(c_AudioData_Match.m_DRIBBLE_OUTBOUNDS,bb_empty.g_emptyString);
			}
		}
		if(this.m_alph>0.0f && !t_force){
			if(!c_FTUE.m_Get().p_IsContextHintActive()){
				if(this.m_ingoal!=0){
					this.m_alph-=0.005f;
				}else{
					this.m_alph-=0.01f;
				}
			}
			bb_generated.g_tMatch_BallDieTimer.m_value=this.m_alph;
		}else if(bb_class_matchenginesoccer.g_activeball==this){
			bb_generated.g_tMatch_BallDieTimer.m_value=this.m_alph;
			if(this.m_alph>-1.0f && this.m_goalscoredby!=null && this.m_goalscoredby.p_IsCelebrating()){
				return 0;
			}
			bb_various.g_Applog("Ball.Dead");
			if(c_TMatch.m_IsMatch()!=0){
				if(bb_generated.g_tMatchHUD_RetryClicked.m_value==0.0f){
					if(!c_MatchEngine.m_ftueControllingEndChance || c_MatchEngine.m_ftueControllingEndChance && t_force){
						c_TMatchPlayer.m_ResetOffsideAll();
						c_TMatch.m_SetMatchState(12,false);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Pushes the held ball along m_kickdirec at the holder's speed times 1.2, plus 0.005 per point
	 * of skill 2. Turning more than 45 degrees from his actual direction scales both ball power
	 * and his velocity by 45 over the angle, so 90 degrees halves both. Power has a floor of 1,
	 * and m_controlledby must be set.
	 */
	public final int p_Dribble()
	{
		float t_angdiff=bb_various.g_GetDiffBetweenTwoAngles((float)(this.m_kickdirec),this.m_controlledby.p_GetActualDirection(),0);
		this.m_shotdir=(float)this.m_kickdirec;
		this.m_power=this.m_controlledby.p_GetVelocity()*(1.2f+this.m_controlledby.p_GetCachedMatchSkill(2,true)*0.005f);
		if(bb_math2.g_Abs2(t_angdiff)>45.0f){
			this.m_power*=45.0f/bb_math2.g_Abs2(t_angdiff);
			this.m_controlledby.m_xvel*=45.0f/bb_math2.g_Abs2(t_angdiff);
			this.m_controlledby.m_yvel*=45.0f/bb_math2.g_Abs2(t_angdiff);
		}
		if(this.m_power<1.0f){
			this.m_power=1.0f;
		}
		this.m_bouncecount=0;
		if(c_TMatch.m_CachedMillisecs>this.m_dribbletime+150){
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_KICK_SHORT);
		}
		this.m_dribbletime=c_TMatch.m_CachedMillisecs;
		this.m_kicktype=5;
		this.m_lastkickpower=(int)(this.m_power);
		return 0;
	}
	/**
	 * Chooses the contact outcome. 1 is a parry, for a non-diving keeper facing power above 2 +
	 * 0.02 times skill 0 (skill 50 gives 3) with the ball below his head. 2 is a deflection, for a
	 * free ball faster than DEFLECTVEL below head height, or above half of it within 250 ms of the
	 * kick. 4 is control, if the ball is free or held by his side and he can control it. Otherwise
	 * 0; a diving keeper facing that power gets 0.
	 */
	public final int p_GetContactResult(c_TMatchPlayer t_pcontact,float t_bve)
	{
		c_TMatchPlayer t_c=t_pcontact;
		if(t_c!=null){
			if(t_c.p_IsInGoal() && this.m_power>2.0f+t_c.p_GetCachedMatchSkill(0,false)*0.02f){
				if(!t_c.p_IsDivingGK()){
					if(this.m_z<t_c.m_z+t_c.p_GetPlayerHeight()){
						return 1;
					}
				}
			}else if(this.m_controlledby==null && t_bve>bb_class_matchfootball.g_DEFLECTVEL){
				if(this.m_z<t_c.m_z+t_c.p_GetPlayerHeight()){
					return 2;
				}
			}else if(this.m_controlledby==null && c_TMatch.m_CachedMillisecs<this.m_kicktime+250 && t_bve>bb_class_matchfootball.g_DEFLECTVEL*0.5f){
				if(this.m_z<t_c.m_z+t_c.p_GetPlayerHeight()){
					return 2;
				}
			}else{
				if(this.m_controlledby==null || this.m_controlledby.m_humanteam==t_c.m_humanteam){
					if(t_c.p_CanControlBall()){
						return 4;
					}
				}
			}
			return 0;
		}
		return 0;
	}
	/**
	 * A tMatch_Weather value of 1 selects rain friction.
	 */
	public final float p_GetGroundFriction()
	{
		float t_friction=0.0f;
		if(bb_generated.g_tMatch_Weather.m_value==1.0f){
			t_friction=bb_generated.g_tMatchFootballConstants_GroundRainFriction.m_value;
		}else{
			t_friction=bb_generated.g_tMatchFootballConstants_GroundFriction.m_value;
		}
		return t_friction;
	}
	/**
	 * Returns the predicted squared distance. With t_remaining it returns what is left after
	 * subtracting the squared distance from the start to here, floored at 0. For example, 40000
	 * predicted and 100 travelled leave 30000, about 173 after the root.
	 */
	public final float p_GetPredictedDistance(boolean t_remaining,boolean t_sqroot)
	{
		float t_distSq=0.0f;
		if(t_remaining){
			t_distSq=bb_math2.g_Max2(0.0f,this.m_predictedDist-bb_math3.g_GetDistanceSq(this.m_predictStartX,this.m_predictStartY,this.m_x,this.m_y));
		}else{
			t_distSq=this.m_predictedDist;
		}
		float t_distRet=t_distSq;
		if(t_sqroot){
			t_distRet=(float)Math.sqrt((double)(t_distSq));
		}
		return t_distRet;
	}
	/**
	 * Blends the min and max jump spots by (height - 45)/10, so height 50 gives the midpoint.
	 * Returns null if either spot was not found.
	 */
	public final c_Vec3 p_GetRelativeJumpPos(float t_playerHeight)
	{
		if(this.m_minJumpPos.m_x!=-9999.0f && this.m_maxJumpPos.m_x!=-9999.0f){
			return c_Vec3.m_Lerp(this.m_minJumpPos,this.m_maxJumpPos,(t_playerHeight-45.0f)/10.0f);
		}
		return null;
	}
	public final c_Vec3 p_GetRelativeStandHeaderPos(float t_playerHeight)
	{
		if(this.m_minStandHeaderPos.m_x!=-9999.0f && this.m_maxStandHeaderPos.m_x!=-9999.0f){
			return c_Vec3.m_Lerp(this.m_minStandHeaderPos,this.m_maxStandHeaderPos,(t_playerHeight-45.0f)/10.0f);
		}
		return null;
	}
	public final float p_GetVelocity2(boolean t_checkcontroller)
	{
		return (float)Math.sqrt((double)(this.p_GetVelocitySqrd2(t_checkcontroller)));
	}
	/**
	 * With t_checkcontroller set and a holder present, the holder's speed stands in for the
	 * ball's.
	 */
	public final float p_GetVelocitySqrd2(boolean t_checkcontroller)
	{
		if(t_checkcontroller && this.m_controlledby!=null){
			return this.m_controlledby.p_GetVelocitySqrd();
		}
		return this.m_xvel*this.m_xvel+this.m_yvel*this.m_yvel;
	}
	/**
	 * Records a goal; t_oppgoal marks the net at y>0. A dead ball only sets m_ingoal to 2.
	 * Otherwise the method picks the scorer, updates stats, commentary and achievements, sets
	 * m_ingoal to 1 and starts Die.
	 */
	public final int p_GoalScored3(boolean t_oppgoal)
	{
		c_TMatchTeam.m_ClearPassToPointsAll();
		c_TMatchPlayer.m_ClearPathsAndWaypointsAll();
		if(!this.m_alive){
			this.m_ingoal=2;
			return 0;
		}
		bb_various.g_Applog("GoalScored Pow:" + String.valueOf(this.m_power));
		// The scorer is the last toucher, replaced by a selected holder (who is also released) or
		// else by the last kicker when there is one.
		this.m_goalscoredby=this.m_lasttouchedby;
		if(this.m_controlledby!=null && this.m_controlledby.m_pp.m_selno>0){
			this.m_goalscoredby=this.m_controlledby;
			if(this.m_goalscoredby==c_TMatchControl.m_touchplayer){
				c_TMatchControl.m_ResetTouchPlayer(false);
			}
			this.m_kicktime=c_TMatch.m_CachedMillisecs;
			this.m_controlledby=null;
		}else{
			if(this.m_lastkickedby!=null){
				this.m_goalscoredby=this.m_lastkickedby;
			}
		}
		// Shootout goals skip stats and commentary.
		if(c_TMatch.m_IsPenaltyShootout()){
			c_TMatch.m_ActionOutcome(bb_empty.g_emptyString,null);
			c_TMatch.m_commstage=14;
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_GOAL);
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score100Penalties",1.0f,true);
			this.m_ingoal=1;
			this.p_Die(false);
			return 0;
		}
		this.m_goalscoredby.m_myteam.m_shots+=1;
		this.m_goalscoredby.m_myteam.m_ontarget+=1;
		if(c_TMatch.m_IsMatch()!=0){
			// A goal at the y>0 end counts as conceded by the player's side, and any other goal as
			// scored.
			if(this.m_y>0.0f){
				c_TMatch.m_PlayerConceded();
			}else{
				c_TMatch.m_PlayerScored();
				c_TScreen_MatchHUD.m_ShowPlayer(this.m_goalscoredby.m_pp,this.m_goalscoredby.m_myteam.m_shirtcol1);
			}
		}else{
			c_TMatch.m_Training_InGoal();
		}
		if(this.m_goalscoredby!=null && c_TMatch.m_IsMatch()!=0){
			String t_tag="";
			// It is an own goal when the scorer's side scored into its own end, judged by
			// comparing t_oppgoal with m_humanteam.
			if((t_oppgoal && this.m_goalscoredby.m_humanteam) || !t_oppgoal && !this.m_goalscoredby.m_humanteam){
				c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDOWNGOAL",this.m_goalscoredby.m_pp);
				t_tag=c_RichCommentTrigger.m_OwnGoal;
			}else{
				if(this.m_goalscoredby.m_humanteam){
					// The distance to the goal at y -1310 is measured from the scorer's position,
					// or from his kick spot if he took the last kick.
					float t_goalY=1310.0f;
					if(this.m_goalscoredby.m_humanteam){
						t_goalY=-1310.0f;
					}
					float t_len=0.0f;
					if(this.m_lastkickedby!=this.m_goalscoredby){
						t_len=bb_math3.g_GetDistance(this.m_goalscoredby.m_x,this.m_goalscoredby.m_y,0.0f,t_goalY);
					}else{
						t_len=bb_math3.g_GetDistance(this.m_goalscoredby.m_kickx,this.m_goalscoredby.m_kicky,0.0f,t_goalY);
					}
					this.m_goalscoredby.p_GoalScored2(t_len);
					if(this.m_goalscoredby.m_passedtoby!=null){
						this.m_goalscoredby.m_passedtoby.p_Assisted();
					}
				}
				// Commentary goes by precedence. First come goals off an opposing keeper or
				// defender, then set pieces: a penalty spot at x 0 and y ±1073, corner action 5,
				// else a free kick, marked as powerful above 90. Next come dribbles, then header,
				// scissor and overhead kinds by m_highball. Last come distance under 192, 576 or
				// more, and otherwise power above 90.
				if(this.m_goalscoredby.m_humanteam && this.m_lasttouchedby!=null && !this.m_lasttouchedby.m_humanteam){
					if(this.m_lasttouchedby.p_IsInGoal()){
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_INOFFKEEPER",this.m_lasttouchedby.m_pp);
					}else{
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_INOFFDEFENDER",this.m_lasttouchedby.m_pp);
					}
				}else if(this.m_kicktype==3){
					if(this.m_setpiece_x==0.0f && (this.m_setpiece_y==1073.0f || this.m_setpiece_y==-1073.0f)){
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_PENALTY",this.m_goalscoredby.m_pp);
						if(this.m_goalscoredby.m_humanteam && !t_oppgoal){
							c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score100Penalties",1.0f,true);
						}
					}else{
						if(this.m_setpiece_action==5){
							c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_CORNER",this.m_goalscoredby.m_pp);
							if(this.m_goalscoredby.m_humanteam && !t_oppgoal){
								c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreDirectFromCorner",1.0f,false);
							}
						}else{
							if(this.m_lastkickpower>90){
								c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_FREEKICK_POWER",this.m_goalscoredby.m_pp);
							}else{
								c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_FREEKICK",this.m_goalscoredby.m_pp);
							}
						}
					}
				}else if(this.m_kicktype==5){
					c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_DRIBBLE",this.m_goalscoredby.m_pp);
				}else if(this.m_goalscoredby.m_highball==1){
					if(this.m_lastkickpower>90){
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_HEADEDPOWER",this.m_goalscoredby.m_pp);
					}else if(this.m_goalscoredby.m_distancetogoal_opp<288.0f){
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_HEADEDCLOSE",this.m_goalscoredby.m_pp);
					}else{
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_HEADEDLONG",this.m_goalscoredby.m_pp);
					}
					if(this.m_goalscoredby.m_humanteam && !t_oppgoal){
						c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score100Headers",1.0f,true);
					}
				}else if(this.m_goalscoredby.m_highball==2){
					c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_SCISSORKICK",this.m_goalscoredby.m_pp);
				}else if(this.m_goalscoredby.m_highball==3){
					c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_OVERHEAD",this.m_goalscoredby.m_pp);
				}else if(this.m_goalscoredby.m_distancetogoal_opp<192.0f){
					if(this.m_lastkickpower>90){
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_CLOSEPOWER",this.m_goalscoredby.m_pp);
					}else{
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_CLOSE",this.m_goalscoredby.m_pp);
					}
				}else if(this.m_goalscoredby.m_distancetogoal_opp>=576.0f){
					c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_LONG",this.m_goalscoredby.m_pp);
				}else{
					if(this.m_lastkickpower>90){
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL_POWER",this.m_goalscoredby.m_pp);
					}else{
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOAL",this.m_goalscoredby.m_pp);
					}
				}
				// A kick taken from y above 0 counts toward ScoreFromOwnHalf.
				if(this.m_goalscoredby.m_humanteam && !t_oppgoal && this.m_goalscoredby.m_kicky>0){
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreFromOwnHalf",1.0f,false);
				}
				if(this.m_goalscoredby.m_humanteam){
					t_tag=c_RichCommentTrigger.m_MyTeamGoal;
				}else{
					t_tag=c_RichCommentTrigger.m_OppTeamGoal;
				}
			}
			c_TScreen_Match.m_CheckRichComment(t_tag);
		}
		this.m_ingoal=1;
		this.p_Die(false);
		c_TMatch.m_PostFTUEMessage(t_oppgoal ? c_FTUE.m_MSG_FOOTBALL_OPPSCORED : c_FTUE.m_MSG_FOOTBALL_GOALSCORED,bb_empty.g_emptyString);
		return 0;
	}
	/**
	 * Bounces the ball off the net. A side hit mirrors the x part of the heading, rolls x back,
	 * keeps a quarter of the power and passes HitSurface a normal chosen by x sign. Otherwise y is
	 * mirrored and rolled back, and power keeps 2 to 5 percent. Curl is cleared in both cases.
	 */
	public final int p_HitNet(c_Vec3 t_bvel,int t_side)
	{
		bb_various.g_Applog("HitNet");
		bb_various.g_Applog("Net; BallHeight:" + String.valueOf(this.m_z));
		if(this.p_GetVelocitySqrd2(false)>0.04f){
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_HIT_NET);
		}
		float t_xangle=(float)Math.cos(this.m_shotdir*bb_std_lang.D2R);
		float t_yangle=(float)Math.sin(this.m_shotdir*bb_std_lang.D2R);
		if(t_side!=0){
			t_xangle=-t_xangle;
			this.m_x=this.m_oldx;
			this.m_power*=0.25f;
			if(this.m_x<0.0f){
				this.m_gball.p_HitSurface(t_bvel.m_x,t_bvel.m_y,t_bvel.m_z,-1.0f,0.0f,0.0f);
			}else{
				this.m_gball.p_HitSurface(t_bvel.m_x,t_bvel.m_y,t_bvel.m_z,1.0f,0.0f,0.0f);
			}
		}else{
			this.m_power*=bb_random.g_Rnd2(0.02f,0.05f);
			t_yangle=-t_yangle;
			this.m_y=this.m_oldy;
		}
		this.m_curl=0.0f;
		this.m_shotdir=(float)(Math.atan2(t_yangle,t_xangle)*bb_std_lang.R2D);
		return 0;
	}
	/**
	 * Kicks to the target player's pass point and returns null.
	 */
	public final c_TMyPoint p_KickToPlayer(c_TMatchPlayer t_p)
	{
		this.p_KickToSpot(t_p.p_GetPassToPoint());
		bb_various.g_Applog("Passtoplayer");
		return null;
	}
	/**
	 * Power is distance times KickPower, clamped to 6..26 for headers and 6..40 otherwise. Under
	 * check state 2, a holder not yet kicking or heading gets the prediction and kick animation
	 * set up, and the method returns. Once he can kick the ball, the state clears and the kick
	 * proceeds.
	 */
	public final int p_KickToSpot(c_TMyPoint t_pt)
	{
		float t_dist=bb_math3.g_GetDistance(this.m_x,this.m_y,t_pt.m_x,t_pt.m_y);
		this.m_shotdir=bb_various.g_GetDirection(this.m_x,this.m_y,t_pt.m_x,t_pt.m_y);
		float t_pow;
		if(this.m_controlledby.p_IsHeading(true)){
			t_pow=t_dist*bb_generated.g_tMatchFootballConstants_KickPower.p_Output();
			t_pow=bb_various.g_ValidateMinMaxFloat(t_pow,6.0f,26.0f);
		}else{
			t_pow=t_dist*bb_generated.g_tMatchFootballConstants_KickPower.p_Output();
			t_pow=bb_various.g_ValidateMinMaxFloat(t_pow,6.0f,40.0f);
		}
		if(this.m_checkKickState==2){
			if(this.m_controlledby.p_IsKicking(true) || this.m_controlledby.p_IsHeading(true)){
				if(this.m_controlledby.p_CanKickBall()){
					this.m_checkKickState=0;
				}else{
					return 0;
				}
			}else{
				this.p_SetPredictedDistance(t_pow,this.m_shotdir,0.0f,0.0f,this.m_controlledby.m_zvel);
				this.m_controlledby.p_SetKickAnim(false,this.m_z,this.m_shotdir,t_pow,0.0f,0.0f,this.m_controlledby.m_zvel,-1);
				return 0;
			}
		}
		this.m_kickdirec=(int)(this.m_shotdir);
		this.m_power=t_pow;
		// Header power is capped at a value between 13 and 18, set by skill 4 over 100.
		if(this.m_controlledby.p_IsHeading(true)){
			this.m_controlledby.p_DoActualHeader(this.m_z,this.m_shotdir);
			this.m_power=bb_math2.g_Min2(this.m_power,bb_functions.g_Lerp(13.0f,18.0f,this.m_controlledby.p_GetCachedMatchSkill(4,false)/100.0f));
		}
		// Passing inaccuracy for the human team, scaled by team happiness and pitch level
		if(this.m_controlledby.m_myteam.m_passcount>0 && c_TMatch.m_IsTutorial()==0 && c_MatchEngine.m_opKickSkills!=0 && this.m_controlledby.m_humanteam){
			// Happiness 60 gives a spread of 12 degrees, clamped to 2..20. It is multiplied by
			// 0.75 for pitch level above 0 and again above 3 (giving 6.75), and by 1.25 for a
			// target in the box or off the pitch. A side chosen by MyRand(2) is then offset by 0.4
			// to 1 times the spread.
			float t_spread=(100.0f-this.m_controlledby.m_myteam.p_GetHappiness())*0.3f;
			t_spread=bb_math2.g_Clamp2(t_spread,2.0f,20.0f);
			if(c_TMatch.m_pitchlevel>0){
				t_spread=t_spread*0.75f;
			}
			if(c_TMatch.m_pitchlevel>3){
				t_spread=t_spread*0.75f;
			}
			if(c_TPitch.m_InsidePenaltyBox((int)(t_pt.m_x),(int)(t_pt.m_y),0,0)!=0 || c_TPitch.m_IsOnPitch(t_pt.m_x,t_pt.m_y,5.83f)==0){
				t_spread=t_spread*1.25f;
			}
			if(!c_TMatch.m_isScriptedChance){
				int t_r=bb_various.g_MyRand(2);
				if(t_r==1){
					this.m_shotdir-=bb_random.g_Rnd2(t_spread*0.4f,t_spread);
				}else if(t_r==2){
					this.m_shotdir+=bb_random.g_Rnd2(t_spread*0.4f,t_spread);
				}
			}
		}
		this.m_kicktime=c_TMatch.m_CachedMillisecs;
		this.m_kicktype=1;
		// Kicks made in match state 14 become type 3, stamp the set-piece time and move the match
		// to state 9. Airborne or heading kicks become type 7.
		if(c_TMatch.m_matchstate==14){
			this.m_kicktype=3;
			this.m_setpiece_kicktime=this.m_kicktime;
			c_TMatch.m_SetMatchState(9,false);
		}else if(this.m_controlledby.p_IsHeading(true) || this.m_controlledby.p_IsOverheadKicking() || this.m_controlledby.p_IsScissorKicking() || this.m_z>1.0f){
			this.m_kicktype=7;
		}
		this.m_bouncecount=0;
		this.m_zvel=this.m_controlledby.m_zvel;
		// Long ground kicks are lofted: power over 14 is cut to 0.55 of itself, capped at 15, and
		// 0.3 of the result is added as lift. For example, 30 becomes 15 with 4.5 lift, and 20
		// becomes 11 with 3.3.
		if(this.m_power>14.0f && this.m_kicktype!=7){
			this.m_power=this.m_power*0.55f;
			if(this.m_power>15.0f){
				this.m_power=15.0f;
			}
			this.m_zvel+=this.m_power*0.3f;
		}
		this.m_lastkickpower=(int)(this.m_power);
		bb_std_lang.print("KickPower:" + String.valueOf(this.m_lastkickpower));
		// The kick spot feeds later distance checks in GoalScored3 and CheckPlayers.
		this.m_controlledby.m_kickx=(int)(this.m_x);
		this.m_controlledby.m_kicky=(int)(this.m_y);
		this.m_controlledby.m_highball=this.m_controlledby.p_IsHighBall();
		if(this.m_controlledby.m_zvel>0.0f){
			this.m_controlledby.m_zvel=0.0f;
		}
		c_TMatchPlayer.m_UpdatePositionWhenKickedAll(this.m_controlledby.m_myteam.m_id);
		this.m_lastkickedby=this.m_controlledby;
		this.m_lasttouchedby=this.m_lastkickedby;
		// Releasing the ball and clearing the pass points ends the pass request that led Update2
		// here.
		this.m_controlledby=null;
		c_TMatchTeam.m_ClearPassToPointsAll();
		c_MatchEngine.m_UnFreezeGameplay(1.0f);
		bb_various.g_Applog("KickToSpot:" + this.m_lasttouchedby.m_pp.m_lname);
		return 0;
	}
	/**
	 * Applies a stored manual kick. Power is t_bpow times g_manualkickmodifier, or 0.75 of that
	 * when jumping. Lift is 3 + 40 times dip, or 0.5 + 80 times dip when jumping, and 0 for a
	 * negative dip on the ground; dip 0.1 gives 7 or 8.5. A kick of power 1 or less gets no lift
	 * or dip. A previous match state of 14 marks the kick as type 3.
	 */
	public final void p_ManualKickMoveBall(float t_bdir,float t_bpow,float t_bdip,float t_bcurl,float t_height,c_TMatchPlayer t_p)
	{
		this.m_bouncecount=0;
		this.m_shotdir=t_bdir;
		this.m_kickdirec=(int)(t_bdir);
		this.m_power=t_bpow*bb_class_matchfootball.g_manualkickmodifier;
		boolean t_header=false;
		if(t_p.p_IsJumping()){
			t_header=true;
			this.m_power*=0.75f;
		}
		if(t_bpow>1.0f){
			this.m_zvel=3.0f+40.0f*t_bdip;
			if(t_header){
				this.m_zvel=0.5f+80.0f*t_bdip;
			}else if(t_bdip<0.0f){
				this.m_zvel=0.0f;
			}
			this.m_dip=t_bdip;
		}else{
			this.m_zvel=0.0f;
			this.m_dip=0.0f;
		}
		this.m_curl=t_bcurl;
		this.m_kicktime=c_TMatch.m_CachedMillisecs;
		this.m_kicktype=2;
		this.m_lastkickpower=(int)(t_bpow);
		bb_various.g_Applog("KickPower:" + String.valueOf(this.m_lastkickpower));
		if(TapBall3D.prevMatchState==14){
			this.m_kicktype=3;
			this.m_setpiece_kicktime=this.m_kicktime;
		}
	}
	/**
	 * First half of a manual kick. It stores the kick, releases the ball with zero power, stops
	 * the kicker and records his kick spot. It then unfreezes play and starts his kick animation
	 * with a predicted distance. Check state 1 makes Update2 call ManualKickMoveBall once he can
	 * kick the ball.
	 */
	public final void p_ManualKickSetup(float t_bdir,float t_bpow,float t_bdip,float t_bcurl,float t_height,c_TMatchPlayer t_p,int t_forceKickAnim)
	{
		bb_various.g_Applog("ManualKick:" + String.valueOf(t_bpow));
		this.m_delayed_bdir=t_bdir;
		this.m_delayed_bpow=t_bpow;
		this.m_delayed_bdip=t_bdip;
		this.m_delayed_bcurl=t_bcurl;
		this.m_delayed_p=t_p;
		if(this.m_controlledby!=null){
			this.m_power=0.0f;
			this.m_lasttouchedby=this.m_controlledby;
			this.m_controlledby=null;
		}
		c_TMatchTeam.m_ClearPassToPointsAll();
		this.m_kicktime=c_TMatch.m_CachedMillisecs;
		this.m_kicktype=2;
		this.m_setpiece_kicktime=this.m_kicktime;
		this.m_checkKickState=1;
		this.m_lastkickedby=t_p;
		t_p.m_xvel=0.0f;
		t_p.m_yvel=0.0f;
		t_p.m_kickx=(int)(this.m_x);
		t_p.m_kicky=(int)(this.m_y);
		if(t_p.m_zvel>0.0f){
			t_p.m_zvel=0.0f;
		}
		c_TMatchPlayer.m_UpdatePositionWhenKickedAll(t_p.m_myteam.m_id);
		c_MatchEngine.m_UnFreezeGameplay(1.0f);
		bb_various.g_Applog("ManualKick:" + String.valueOf((int)(this.m_power)));
		bb_various.g_Applog(t_p.m_pp.m_lname + ": dirtoball = " + String.valueOf(bb_various.g_GetDiffBetweenTwoAngles(t_p.m_rawdir,t_p.m_directiontoball,0)));
		// The prediction uses the same lift formula as ManualKickMoveBall, keyed here on heading.
		float t_heightVel=3.0f;
		if(t_bpow>1.0f){
			t_heightVel=3.0f+40.0f*t_bdip;
			if(t_p.p_IsHeading(true)){
				t_heightVel=0.5f+80.0f*t_bdip;
			}else if(t_bdip<0.0f){
				t_heightVel=0.0f;
			}
		}else{
			t_bdip=0.0f;
			t_heightVel=0.0f;
		}
		this.p_SetPredictedDistance(t_bpow*bb_class_matchfootball.g_manualkickmodifier,this.m_delayed_bdir,t_bdip,this.m_delayed_bcurl,t_heightVel);
		t_p.p_SetKickAnim(false,this.m_z,this.m_delayed_bdir,t_bpow*bb_class_matchfootball.g_manualkickmodifier,t_bdip,this.m_delayed_bcurl,t_heightVel,t_forceKickAnim);
		t_p.m_highball=t_p.p_IsHighBall();
	}
	/**
	 * Counts the offside, whistles and ends the chance.
	 */
	public final int p_Offside(c_TMatchPlayer t_p)
	{
		t_p.m_myteam.m_offsides+=1;
		bb_generated.g_tMatch_ChanceSting.m_value=4.0f;
		bb_data_sounds.g_PostSound(c_AudioData_Match.m_WHISTLE);
		this.p_Die(false);
		c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDOFFSIDE",t_p.m_pp);
		return 0;
	}
	/**
	 * Returns 1 while the ball is within x ±901.83 and y ±1315.83, else 0. With t_doLogic set,
	 * leaving the pitch posts an outcome. Over a side line it is a throw-in. At the y<0 end it is
	 * a corner if the last toucher is not on the player's team; a goal kick if wide of ±446,
	 * unkicked or dribbled; otherwise a shot classed by x band and height. At the y>0 end it is a
	 * corner or goal kick by the toucher's team. Shootouts report shots wide.
	 */
	public final int p_OnPitch(boolean t_doLogic)
	{
		boolean t_oop=c_TMatch.m_IsPenaltyShootout();
		if(this.m_x<-901.83f || this.m_x>901.83f){
			if(t_doLogic){
				if(t_oop){
					c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDSHOTWIDE",null);
				}else{
					c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDTHROWIN",null);
				}
				if(this.m_ingoal==0){
					c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_OFFPITCH,bb_empty.g_emptyString);
				}
			}
			return 0;
		}
		if(this.m_y<-1315.83f){
			if(this.m_alive){
				if(c_TMatch.m_IsMatch()!=0){
					bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_OH);
				}
			}
			// The corner side follows the ball's x sign through m_forcecorner, which
			// ResetBall_Normal reads for a corner. When scripted chances exist, nothing is posted
			// here.
			if(this.m_lasttouchedby!=null && this.m_lasttouchedby.m_myteam.m_id!=c_TMatch.m_myteam.m_id && !t_oop){
				if(t_doLogic){
					if(c_TMatch.m_scriptedChances==null){
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDCORNER",null);
						bb_data_sounds.g_PostSound(c_AudioData_Match.m_WHISTLE);
						if(this.m_x<0.0f){
							c_MatchEngine.m_forcecorner=-1;
						}else{
							c_MatchEngine.m_forcecorner=1;
						}
					}
					if(this.m_ingoal==0){
						c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_OFFPITCH,bb_empty.g_emptyString);
					}
				}
				return 0;
			}
			if(!(this.m_x>-446.0f && this.m_x<446.0f) || this.m_lastkickedby==null || this.m_kicktype==5){
				if(t_doLogic){
					if(t_oop){
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDSHOTWIDE",null);
					}else{
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOALKICK",null);
					}
					if(this.m_ingoal==0){
						c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_OFFPITCH,bb_empty.g_emptyString);
					}
				}
			}else{
				if(t_doLogic && !t_oop){
					this.m_lastkickedby.m_myteam.m_shots+=1;
				}
				// Between ±128 the outcome is ENDSHOTHIGH above 180, otherwise ENDSHOTHIGHINCHES.
				// Between ±201 it is ENDSHOTHIGHANDWIDE above 90, otherwise ENDSHOTWIDEINCHES.
				// Further out it is ENDSHOTMILES above 180, otherwise ENDSHOTWIDE.
				if(this.m_x>-128.0f && this.m_x<128.0f){
					if(this.m_z>180.0f){
						if(t_doLogic){
							c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDSHOTHIGH",null);
							if(this.m_ingoal==0){
								c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_OFFPITCH,bb_empty.g_emptyString);
							}
						}
					}else{
						if(t_doLogic){
							c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDSHOTHIGHINCHES",null);
							if(this.m_ingoal==0){
								c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_OFFPITCH,bb_empty.g_emptyString);
							}
						}
					}
				}else{
					if(this.m_x>-201.0f && this.m_x<201.0f){
						if(this.m_z>90.0f){
							if(t_doLogic){
								c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDSHOTHIGHANDWIDE",null);
								if(this.m_ingoal==0){
									c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_OFFPITCH,bb_empty.g_emptyString);
								}
							}
						}else{
							if(t_doLogic){
								c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDSHOTWIDEINCHES",null);
								if(this.m_ingoal==0){
									c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_OFFPITCH,bb_empty.g_emptyString);
								}
							}
						}
					}else{
						if(this.m_z>180.0f){
							if(t_doLogic){
								c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDSHOTMILES",null);
								if(this.m_ingoal==0){
									c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_OFFPITCH,bb_empty.g_emptyString);
								}
							}
						}else{
							if(t_doLogic){
								c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDSHOTWIDE",null);
								if(this.m_ingoal==0){
									c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_OFFPITCH,bb_empty.g_emptyString);
								}
							}
						}
					}
				}
			}
			return 0;
		}
		if(this.m_y>1315.83f){
			if(t_doLogic){
				if(t_oop){
					c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDSHOTWIDE",null);
				}else{
					this.m_lasttouchedby.m_myteam.m_shots+=1;
					if(this.m_lasttouchedby.m_myteam.m_id==c_TMatch.m_myteam.m_id){
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDCORNEROPP",null);
					}else{
						c_TMatch.m_ActionOutcome("CMATCHTEXT_ENDGOALKICK",null);
					}
				}
				if(this.m_ingoal==0){
					c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_FOOTBALL_OFFPITCH,bb_empty.g_emptyString);
				}
			}
			return 0;
		}
		return 1;
	}
	/**
	 * A keeper save that leaves the ball loose. In a front dive with animation state 78, 58, 66 or
	 * 68, the ball pops up at 2.5 to 3.5 with 0.75 power and ±5 degrees. Other front dives keep
	 * 0.4 to 0.5 power, heading along the keeper's facing plus (x offset / 60 × 50 − 25) clamped
	 * to ±25; offset 30 gives 0. A jumping keeper below the ball tips it over. Other cases, side
	 * dives included, fall to the normal parry.
	 */
	public final int p_Parry(c_TMatchPlayer t_p)
	{
		bb_std_lang.print("Parry");
		this.m_controlledby=null;
		this.m_lasttouchedby=t_p;
		if(t_p.m_humanteam){
			c_TMatchTeam.m_GetTeam(false).m_shots+=1;
			c_TMatchTeam.m_GetTeam(false).m_ontarget+=1;
		}else{
			c_TMatchTeam.m_GetTeam(true).m_shots+=1;
			c_TMatchTeam.m_GetTeam(true).m_ontarget+=1;
		}
		t_p.m_stat_saves+=1;
		this.m_kicktime=c_TMatch.m_CachedMillisecs;
		this.m_kicktype=4;
		this.m_curl=0.0f;
		this.m_dip=0.0f;
		this.m_calculateHighBounceSpot=true;
		c_TMatchPlayer.m_UndoInWall();
		bb_data_sounds.g_PostSound(c_AudioData_Match.m_PARRY);
		c_TMatchPlayer.m_UpdatePositionWhenKickedAll(t_p.m_myteam.m_id);
		if(this.m_alive && c_TMatch.m_IsMatch()!=0){
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_OH);
		}
		c_TMatchTeam.m_GetTeam(true).p_ClearPassToPoints();
		this.m_gball.p_HitSurface(this.m_xvel,this.m_yvel,this.m_zvel,-(float)Math.cos(this.m_shotdir*bb_std_lang.D2R),-(float)Math.sin(this.m_shotdir*bb_std_lang.D2R),0.0f);
		if(t_p.p_IsDivingGK()){
			if(!t_p.p_IsSideDivingGK()){
				bb_various.g_Applog("-Dive: Tip wide");
				if(t_p.m_currentAnimState==78 || t_p.m_currentAnimState==58 || t_p.m_currentAnimState==66 || t_p.m_currentAnimState==68){
					this.m_power*=0.75f;
					this.m_zvel=bb_random.g_Rnd2(2.5f,3.5f);
					float t_offset=(float)bb_various.g_MyRand2(-5,5);
					this.m_shotdir+=t_offset;
				}else{
					this.m_power*=bb_random.g_Rnd2(0.4f,0.5f);
					float t_xDist=bb_math2.g_Abs2(this.m_x-t_p.m_x);
					float t_dist=t_xDist/60.0f;
					bb_various.g_Applog("d = " + String.valueOf(t_dist));
					float t_angle=t_dist*50.0f-25.0f;
					bb_various.g_Applog("a = " + String.valueOf(t_angle));
					t_angle=bb_various.g_ValidateMinMaxFloat(t_angle,-25.0f,25.0f);
					this.m_shotdir=t_p.p_GetActualDirection()+t_angle;
				}
				bb_various.g_VerifyAngle(this.m_shotdir);
				return 0;
			}
		}else if(t_p.p_IsJumping() && this.m_z>t_p.m_z+t_p.p_GetPlayerHeight()*0.9f){
			bb_various.g_Applog("-Jump: Tip over");
			this.m_power*=0.75f;
			this.m_zvel=bb_random.g_Rnd2(2.5f,3.5f);
			float t_offset2=(float)bb_various.g_MyRand2(-15,15);
			this.m_shotdir+=t_offset2;
			bb_various.g_VerifyAngle(this.m_shotdir);
			return 0;
		}
		bb_various.g_Applog("-Normal");
		// The normal parry mirrors the y part of the heading and adds the keeper's x velocity to
		// the x part, keeping 0.4 to 0.6 of the power. In a shootout it counts as a miss.
		float t_xangle=(float)Math.cos(this.m_shotdir*bb_std_lang.D2R);
		float t_yangle=(float)Math.sin(this.m_shotdir*bb_std_lang.D2R);
		this.m_power*=bb_random.g_Rnd2(0.4f,0.6f);
		this.m_shotdir=(float)(Math.atan2(-t_yangle,t_xangle+t_p.m_xvel)*bb_std_lang.R2D);
		bb_various.g_VerifyAngle(this.m_shotdir);
		if(this.m_alive && c_TMatch.m_IsMatch()!=0){
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_OH);
		}
		if(c_TMatch.m_IsPenaltyShootout()){
			c_TMatch.m_ActionOutcome("CMATCHTEXT_PENALTYMISS_KEEPER",null);
			this.p_Die(false);
		}
		return 0;
	}
	/**
	 * Launch values are written onto the ball itself, and UpdatePosition runs with t_anticipate
	 * set. t_limit of 0 or less means no limit. The returned value is squared, or linear with
	 * t_sqroot, and that same value is what gets compared with t_limit.
	 */
	public final float p_PredictBallDistance(float t_pwr,float t_dir,float t_dip,float t_curl,float t_zvel,float t_limit,boolean t_sqroot)
	{
		// The snapshot is taken before the launch values overwrite the live ball.
		c_TFootball_CachedValues t_cache=c_TFootball_CachedValues.m_Create(this);
		this.m_power=t_pwr;
		this.m_shotdir=t_dir;
		this.m_dip=t_dip;
		this.m_curl=t_curl;
		this.m_zvel=t_zvel;
		float t_oldx=this.m_x;
		float t_oldy=this.m_y;
		float t_distSq=0.0f;
		// Step the ball until it stops (or passes the limit), then restore its state
		while(this.m_power>=1.0f && (t_limit<=0.0f || t_limit>0.0f && t_distSq<t_limit)){
			this.p_UpdatePosition(true);
			t_distSq=bb_math3.g_GetDistanceSq(t_oldx,t_oldy,this.m_x,this.m_y);
			float t_distRet=t_distSq;
			if(t_sqroot){
				t_distRet=(float)Math.sqrt((double)(t_distSq));
			}
			t_distSq=t_distRet;
		}
		t_cache.p_RevertToCache(this);
		return t_distSq;
	}
	public final int p_RecordReplayFrame()
	{
		this.m_lReplayFrames.p_AddLast59((new c_TReplayFrame_Ball()).m_TReplayFrame_Ball_new(this.m_x,this.m_y,this.m_z,this.m_xvel,this.m_yvel,this.m_shotdir,this.m_ingoal,(int)(bb_generated.g_tMatch_BallState.m_value),this.m_xrot,this.m_yrot,this.m_zrot));
		return 0;
	}
	/**
	 * Corners (action 5) move freely. Other actions clamp y to ±1073; for example, -900 moved by
	 * -384 stops at -1073.
	 */
	public final void p_ResetBall_AdjustY(int t_actiontype,float t_amt)
	{
		if(t_actiontype==5){
			this.m_y+=t_amt;
		}else{
			this.m_y=bb_math2.g_Clamp2(this.m_y+t_amt,-1073.0f,1073.0f);
		}
	}
	/**
	 * Keeps the position already set and makes the old position equal to it, so the first swept
	 * tests see no movement. It then computes the bounce spot and refreshes the companion.
	 */
	public final void p_ResetBall_External()
	{
		this.p_ResetBall_PreCommon();
		this.m_oldx=this.m_x;
		this.m_oldy=this.m_y;
		this.m_oldz=this.m_z;
		this.p_CalculateBounceSpot();
		this.m_gball.p_Update5(false);
	}
	/**
	 * Places the ball and its taker for t_actiontype, then positions both teams. A random x is
	 * drawn first and kept unless a branch replaces it. Set pieces 4, 5, 6 and 7 record
	 * m_setpiece_* and enter match state 14. Actions in the 20s and 30s place training drills from
	 * c_TMatch's training values.
	 */
	public final void p_ResetBall_Normal(int t_actiontype,c_TMatchPlayer t_selectplayer)
	{
		bb_various.g_Applog("ResetBall:" + String.valueOf(t_actiontype));
		this.p_ResetBall_PreCommon();
		int t_allowance=(int)c_TPitch.m_YardsToPixels(7.5f);
		boolean t_positionBasicLoop=true;
		boolean t_doDefConfig=true;
		c_TMatchPlayer.m_UndoInWall();
		this.m_x=(float)bb_various.g_MyRand2(-876,876);
		this.m_setpiece_action=-1;
		// Place the ball for the requested action type
		int t_action=t_actiontype;
		if(t_action==1 || t_action==8){
			int t_yrand=bb_various.g_MyRand2(655,982);
			this.m_y=(float)t_yrand;
		}else if(t_action==2){
			int t_yrand2=bb_various.g_MyRand2(-327,327);
			this.m_y=(float)t_yrand2;
		}else if(t_action==3){
			int t_yrand3=bb_various.g_MyRand2(-327,-786);
			this.m_y=(float)t_yrand3;
			// Trait 17 starts at x within ±201 and y -1039..-1073, and trait 19 at x within ±446
			// and y from -655 to 0. Otherwise, a side trailing by two or more goals gets x within
			// ±446 and y -1039..-1073. A focus of 4 gives the trait-19 area, and other spots below
			// y -943 are pushed out to x beyond ±446.
			if(t_selectplayer==null || t_selectplayer.m_pp.p_GetTrait(true)!=17){
				if(t_selectplayer==null || t_selectplayer.m_pp.p_GetTrait(true)!=19){
					if(c_TMatchTeam.m_GetTeam(true).m_goals<c_TMatchTeam.m_GetTeam(false).m_goals-1){
						int t_xrand=bb_various.g_MyRand2(-446,446);
						this.m_x=(float)t_xrand;
						int t_yrand4=bb_various.g_MyRand2(-1039,-1073);
						this.m_y=(float)t_yrand4;
					}else{
						if((int)(bb_generated.g_tMatch_Focus.m_value)!=4){
							if(this.m_y<-943.0f){
								if(this.m_x<0.0f){
									int t_xrand2=bb_various.g_MyRand2(-876,-446);
									this.m_x=(float)t_xrand2;
								}else{
									int t_xrand3=bb_various.g_MyRand2(446,876);
									this.m_x=(float)t_xrand3;
								}
							}
						}else{
							int t_xrand4=bb_various.g_MyRand2(-446,446);
							this.m_x=(float)t_xrand4;
							int t_yrand5=bb_various.g_MyRand2(-655,0);
							this.m_y=(float)t_yrand5;
						}
					}
				}else{
					int t_xrand5=bb_various.g_MyRand2(-446,446);
					this.m_x=(float)t_xrand5;
					int t_yrand6=bb_various.g_MyRand2(-655,0);
					this.m_y=(float)t_yrand6;
				}
			}else{
				int t_xrand6=bb_various.g_MyRand2(-201,201);
				this.m_x=(float)t_xrand6;
				int t_yrand7=bb_various.g_MyRand2(-1039,-1073);
				this.m_y=(float)t_yrand7;
			}
		}else if(t_action==4){
			bb_generated.g_tMatch_ChanceSting.m_value=2.0f;
			if(c_MatchEngine.m_forcefreekick!=null){
				this.m_x=c_MatchEngine.m_forcefreekick.m_x;
				this.m_y=c_MatchEngine.m_forcefreekick.m_y;
			}else{
				float t_yrand8=(float)bb_various.g_MyRand2(-655,-982);
				this.m_y=t_yrand8;
				// A free kick drawn inside the box moves 20 to 100 units beyond x ±446, on a
				// random side.
				if(c_TPitch.m_InsidePenaltyBox((int)(this.m_x),(int)(t_yrand8),0,0)!=0){
					int t_r=bb_various.g_MyRand(2);
					if(t_r==1){
						this.m_x=-446.0f-(float)bb_various.g_MyRand2(20,100);
					}else if(t_r==2){
						this.m_x=446.0f+(float)bb_various.g_MyRand2(20,100);
					}
				}
			}
			this.m_setpiece_x=this.m_x;
			this.m_setpiece_y=this.m_y;
			this.m_setpiece_action=t_actiontype;
			c_TMatch.m_SetMatchState(14,false);
			c_MatchEngine.m_forcefreekick=null;
		}else if(t_action==5){
			bb_generated.g_tMatch_ChanceSting.m_value=3.0f;
			// An m_forcecorner above 0 takes the positive-x corner, 0 takes a random one, and
			// below 0 the negative-x one; it is then reset to 0.
			if(c_MatchEngine.m_forcecorner>=0){
				if(c_MatchEngine.m_forcecorner>0){
					this.m_x=876.8f;
				}else{
					int t_r2=bb_various.g_MyRand(2);
					if(t_r2==1){
						this.m_x=-876.8f;
					}else if(t_r2==2){
						this.m_x=876.8f;
					}
				}
			}else{
				this.m_x=-876.8f;
			}
			this.m_y=-1290.8f;
			this.m_setpiece_x=this.m_x;
			this.m_setpiece_y=-1290.8f;
			this.m_setpiece_action=t_actiontype;
			c_TMatch.m_SetMatchState(14,false);
			c_MatchEngine.m_forcecorner=0;
		}else if(t_action==6 || t_action==7){
			bb_generated.g_tMatch_ChanceSting.m_value=1.0f;
			this.m_x=0.0f;
			this.m_y=-1073.0f;
			this.m_setpiece_x=0.0f;
			this.m_setpiece_y=-1073.0f;
			this.m_setpiece_action=t_actiontype;
			c_TMatch.m_SetMatchState(14,false);
			c_MatchEngine.m_forcefreekick=null;
			// Penalties force players exactly into place, with no allowance.
			t_allowance=0;
		}else if(t_action==21){
			float t_heightAngle=(float)bb_various.g_MyRand2(45,135);
			c_TMatch.m_training_start_x=(int)((float)Math.cos(t_heightAngle*bb_std_lang.D2R)*c_TPitch.m_YardsToPixels((float)c_TMatch.m_training_start_dist));
			c_TMatch.m_training_start_y=(int)(-1310.0f+(float)Math.sin(t_heightAngle*bb_std_lang.D2R)*c_TPitch.m_YardsToPixels((float)c_TMatch.m_training_start_dist));
			this.m_x=(float)c_TMatch.m_training_start_x;
			this.m_y=(float)c_TMatch.m_training_start_y;
			this.m_z=(float)bb_various.g_MyRand2(2,9);
			int t_r3=bb_various.g_MyRand(2);
			if(t_r3==1){
				this.m_zvel=0.2f;
			}else if(t_r3==2){
				this.m_zvel=-0.2f;
			}
			int t_r4=bb_various.g_MyRand(2);
			if(t_r4==1){
				this.m_xvel=-(float)bb_various.g_ValidateMinMax(c_TMatch.m_training_level,3,9);
			}else if(t_r4==2){
				this.m_xvel=(float)bb_various.g_ValidateMinMax(c_TMatch.m_training_level,3,9);
			}
			c_TMatch.m_SetMatchState(9,false);
		}else if(t_action==31){
			this.m_x=c_TPitch.m_YardsToPixels((float)c_TMatch.m_training_start_x);
			this.m_y=c_TPitch.m_YardsToPixels((float)c_TMatch.m_training_start_y);
		}else if(t_action==33){
			c_TMatch.m_training_start_y=(int)(-1310.0f+c_TPitch.m_YardsToPixels((float)c_TMatch.m_training_start_dist));
			c_TMatch.m_training_start_x=(int)(c_TPitch.m_YardsToPixels((float)bb_various.g_MyRand2(-c_TMatch.m_training_start_dist,c_TMatch.m_training_start_dist)));
			this.m_x=(float)c_TMatch.m_training_start_x;
			this.m_y=(float)c_TMatch.m_training_start_y;
		}else if(t_action==22){
			this.m_x=c_TPitch.m_YardsToPixels((float)c_TMatch.m_training_start_x);
			this.m_y=c_TPitch.m_YardsToPixels((float)c_TMatch.m_training_start_y);
		}else if(t_action==23){
			c_TMatch.m_training_start_y=(int)(-1310.0f+c_TPitch.m_YardsToPixels((float)c_TMatch.m_training_start_dist));
			c_TMatch.m_training_start_x=(int)(c_TPitch.m_YardsToPixels((float)bb_various.g_MyRand2(-c_TMatch.m_training_start_dist,c_TMatch.m_training_start_dist)));
			c_TMatch.m_training_start_x=(int)((float)c_TMatch.m_training_start_x*0.5f);
			c_TMatch.m_SetMatchState(14,false);
			this.m_x=(float)c_TMatch.m_training_start_x;
			this.m_y=(float)c_TMatch.m_training_start_y;
		}else if(t_action==24 || t_action==25){
			c_TMatch.m_training_start_x=bb_various.g_MyRand2(-846,846);
			c_TMatch.m_training_start_y=bb_various.g_MyRand2(0,655);
			c_TMatch.m_SetMatchState(14,false);
			this.m_x=(float)c_TMatch.m_training_start_x;
			this.m_y=(float)c_TMatch.m_training_start_y;
		}else if(t_action==26){
			c_TMatch.m_training_start_x=0;
			c_TMatch.m_training_start_y=-1073;
			c_TMatch.m_SetMatchState(14,false);
			this.m_x=(float)c_TMatch.m_training_start_x;
			this.m_y=(float)c_TMatch.m_training_start_y;
		}else if(t_action==27){
			int t_r5=bb_various.g_MyRand(2);
			if(t_r5==1){
				c_TMatch.m_training_start_x=-896;
			}else if(t_r5==2){
				c_TMatch.m_training_start_x=896;
			}
			c_TMatch.m_training_start_y=-1310;
			c_TMatch.m_SetMatchState(14,false);
			this.m_x=(float)c_TMatch.m_training_start_x;
			this.m_y=(float)c_TMatch.m_training_start_y;
		}else if(t_action==29){
			c_TMatch.m_training_start_x=bb_various.g_MyRand2(-846,846);
			c_TMatch.m_training_start_y=bb_various.g_MyRand2(0,655);
			this.m_x=(float)c_TMatch.m_training_start_x;
			this.m_y=(float)c_TMatch.m_training_start_y;
			this.m_z=67.5f;
			int t_r6=bb_various.g_MyRand(2);
			if(t_r6==1){
				int t_vel=bb_various.g_ValidateMinMax(c_TMatch.m_training_level,4,6);
				this.m_xvel=(float)(-t_vel);
			}else if(t_r6==2){
				int t_vel2=bb_various.g_ValidateMinMax(c_TMatch.m_training_level,4,6);
				this.m_xvel=(float)t_vel2;
			}
		}else if(t_action==30){
			float t_heightAngle2=(float)bb_various.g_MyRand2(45,135);
			c_TMatch.m_training_start_x=(int)((float)Math.cos(t_heightAngle2*bb_std_lang.D2R)*c_TPitch.m_YardsToPixels((float)c_TMatch.m_training_start_dist));
			c_TMatch.m_training_start_y=(int)(-1310.0f+(float)Math.sin(t_heightAngle2*bb_std_lang.D2R)*c_TPitch.m_YardsToPixels((float)c_TMatch.m_training_start_dist));
			this.m_x=(float)c_TMatch.m_training_start_x;
			this.m_y=(float)c_TMatch.m_training_start_y;
			this.m_z=67.5f;
			int t_r7=bb_various.g_MyRand(2);
			if(t_r7==1){
				int t_vel3=bb_various.g_ValidateMinMax(c_TMatch.m_training_level,3,9);
				this.m_xvel=(float)(-t_vel3);
			}else if(t_r7==2){
				int t_vel4=bb_various.g_ValidateMinMax(c_TMatch.m_training_level,3,9);
				this.m_xvel=(float)t_vel4;
			}
		}else if(t_action==31){
			float t_minangle=(float)(90+c_TMatch.m_training_level*5);
			if(bb_various.g_MyRand(2)==1){
				t_minangle=(float)(90-c_TMatch.m_training_level*5);
			}
			c_TMatch.m_training_start_x=(int)((float)Math.cos(t_minangle*bb_std_lang.D2R)*c_TPitch.m_YardsToPixels((float)c_TMatch.m_training_start_dist));
			c_TMatch.m_training_start_y=(int)(-1310.0f+(float)Math.sin(t_minangle*bb_std_lang.D2R)*c_TPitch.m_YardsToPixels((float)c_TMatch.m_training_start_dist));
			this.m_x=(float)c_TMatch.m_training_start_x;
			this.m_y=(float)c_TMatch.m_training_start_y;
		}else if(t_action==32){
			this.m_x=0.0f;
			this.m_y=0.0f;
			t_allowance=0;
		}else{
			int t_yrand9=bb_various.g_MyRand2(-327,327);
			this.m_y=(float)t_yrand9;
		}
		c_TMatchTeam.m_ResetBallDelayedYAll();
		c_TMatchTeam.m_ResetDisabledFlagAll(false);
		c_TMatchTeam t_myteam=c_TMatchTeam.m_GetTeam(true);
		c_TMatchTeam t_oppteam=c_TMatchTeam.m_GetTeam(false);
		this.m_attackingteamid=t_myteam.m_id;
		// Actions 32 and 8 give the opponents the attacking id before the team updates. For action
		// 8 it returns to the player's team after positioning.
		if(t_actiontype==32 || t_actiontype==8){
			this.m_attackingteamid=t_oppteam.m_id;
		}
		c_TMatchTeam.m_UpdatePlayerCachedValuesAll();
		c_TMatchTeam.m_UpdateFundamentalsAll(0,true,true);
		// Taker selection in training is the opponent's first outfield starter for action 32,
		// otherwise the training player. FTUE scripted chances parse the ball and the players, and
		// fall back to the basic search when the ball or holder was not set. Tutorials parse the
		// ball only.
		if(c_TMatch.m_IsTraining()!=0){
			t_positionBasicLoop=false;
			if(t_actiontype==32){
				int t_j=0;
				int t_count=t_oppteam.m_list_squad.p_Length2();
				while(t_j<t_count){
					c_TMatchPlayer t_c=t_oppteam.m_list_squad.p_Get6(t_j);
					if(!t_c.p_IsInGoal()){
						if(t_c.p_InFirst11(true)){
							this.m_controlledby=t_c;
							this.m_x=t_c.m_x;
							this.m_y=t_c.m_y;
							break;
						}
					}
					t_j+=1;
				}
			}else{
				int t_k=0;
				int t_count2=t_myteam.m_list_squad.p_Length2();
				while(t_k<t_count2){
					c_TMatchPlayer t_c2=t_myteam.m_list_squad.p_Get6(t_k);
					if(t_c2.m_pp==c_TMatch.m_training_player){
						this.m_controlledby=t_c2;
						break;
					}
					t_k+=1;
				}
			}
		}else if(c_TMatch.m_IsTutorial()==0){
			if(c_TMatch.m_IsFTUEMatch()){
				c_ScriptedChance t_chance=c_TMatch.m_scriptedChances.p_GetChance2();
				if(t_chance!=null){
					boolean t_tryKickOff=!(t_chance.p_TryParseBall(this) && this.m_controlledby!=null);
					t_chance.p_TryParsePlayers(c_TMatchTeam.m_GetTeam(true));
					t_chance.p_TryParsePlayers(c_TMatchTeam.m_GetTeam(false));
					t_positionBasicLoop=false;
					t_doDefConfig=false;
					t_allowance=0;
					if(t_tryKickOff){
						t_positionBasicLoop=true;
					}
				}
			}
		}else{
			c_ScriptedChance t_chance2=c_TMatch.m_scriptedChances.p_GetChance2();
			t_chance2.p_TryParseBall(this);
			t_positionBasicLoop=false;
		}
		// Pick the player who takes the ball
		if(t_positionBasicLoop){
			// With no selected player, or with trait 16, the stored free-kick, corner or penalty
			// taker is used. Shootouts take the first player of GetSortedSquad(39,...) and count
			// his shot.
			if(t_selectplayer==null || t_selectplayer.m_pp.p_GetTrait(true)==16){
				if(t_actiontype==4){
					int t_j=0;
					int t_count=t_myteam.m_list_squad.p_Length2();
					while(t_j<t_count){
						c_TMatchPlayer t_p=t_myteam.m_list_squad.p_Get6(t_j);
						if(t_p.p_InFirst11(true) && t_p.m_pp.m_id==bb_gamestate.g_player.m_takerid_fk){
							this.m_controlledby=t_p;
							break;
						}
						t_j+=1;
					}
				}else if(t_actiontype==5){
					int t_j=0;
					int t_count=t_myteam.m_list_squad.p_Length2();
					while(t_j<t_count){
						c_TMatchPlayer t_p=t_myteam.m_list_squad.p_Get6(t_j);
						if(t_p.p_InFirst11(true) && t_p.m_pp.m_id==bb_gamestate.g_player.m_takerid_crn){
							this.m_controlledby=t_p;
							break;
						}
						t_j+=1;
					}
				}else if(t_actiontype==6){
					int t_j=0;
					int t_count=t_myteam.m_list_squad.p_Length2();
					while(t_j<t_count){
						c_TMatchPlayer t_p=t_myteam.m_list_squad.p_Get6(t_j);
						if(t_p.p_InFirst11(true) && t_p.m_pp.m_id==bb_gamestate.g_player.m_takerid_pen){
							this.m_controlledby=t_p;
							break;
						}
						t_j+=1;
					}
				}else if(t_actiontype==7){
					c_TMatchPlayer t_taker=t_myteam.p_GetSortedSquad(39,false,false,true).p_Get6(0);
					this.m_controlledby=t_taker;
					t_taker.m_shootoutShots+=1;
					this.m_controlledby.m_disabled=false;
				}
			}else{
				if(t_selectplayer!=null && t_selectplayer.m_pp.p_GetTrait(true)==19){
					this.p_ResetBall_AdjustY(t_actiontype,-384.0f);
				}
				this.m_controlledby=t_selectplayer;
			}
			// The fallback taker is the nearest outfield starter, whose velocities are zeroed.
			// Action 8, or action 3 with focus 4, first pulls the ball back 384 and skips the
			// defensive setup.
			if(this.m_controlledby==null){
				if(t_actiontype==8 || (int)(bb_generated.g_tMatch_Focus.m_value)==4 && t_actiontype==3){
					this.p_ResetBall_AdjustY(t_actiontype,-384.0f);
					t_doDefConfig=false;
				}
				float t_mindist2=-1.0f;
				int t_j=0;
				int t_count=t_myteam.m_list_squad.p_Length2();
				while(t_j<t_count){
					c_TMatchPlayer t_p3=t_myteam.m_list_squad.p_Get6(t_j);
					if(!t_p3.p_IsInGoal() && t_p3.p_InFirst11(true)){
						t_p3.m_xvel=0.0f;
						t_p3.m_yvel=0.0f;
						t_p3.m_zvel=0.0f;
						t_p3.m_balldist=bb_math3.g_GetDistance(t_p3.m_x,t_p3.m_y,this.m_x,this.m_y);
						if(t_mindist2==-1.0f || t_p3.m_balldist<t_mindist2){
							this.m_controlledby=t_p3;
							t_mindist2=t_p3.m_balldist;
						}
					}
					t_j+=1;
				}
			}
		}
		c_TMatchTeam.m_UpdatePlayerCachedValuesAll();
		c_TMatchTeam.m_UpdateFundamentalsAll(0,t_doDefConfig,t_doDefConfig);
		// Players are forced into position within 7.5 yards by default, or within 0 where set
		// above.
		c_TMatchTeam.m_ForcePlayersIntoPositionAll(t_allowance);
		if(t_actiontype==8){
			this.m_attackingteamid=t_myteam.m_id;
		}
		// The taker stands on the ball and counts as its last toucher.
		if(this.m_controlledby!=null){
			this.m_controlledby.m_x=this.m_x;
			this.m_controlledby.m_y=this.m_y;
			this.m_lasttouchedby=this.m_controlledby;
		}
		// The old position equals the new one, so the first CheckGoal and collision sweep sees no
		// movement.
		this.m_oldx=this.m_x;
		this.m_oldy=this.m_y;
		this.m_oldz=this.m_z;
		this.p_CalculateBounceSpot();
		this.m_gball.p_Update5(false);
	}
	/**
	 * State shared by both reset paths: the ball is alive at height 5, motionless and unowned,
	 * with kick type 6 and m_alph 1.5, and the replay and HUD values are reset.
	 */
	public final void p_ResetBall_PreCommon()
	{
		this.m_alph=1.5f;
		this.m_alive=true;
		this.m_z=5.0f;
		this.m_xvel=0.0f;
		this.m_yvel=0.0f;
		this.m_zvel=0.0f;
		this.m_power=0.0f;
		this.m_curl=0.0f;
		this.m_dip=0.0f;
		this.m_controlledby=null;
		this.m_lasttouchedby=null;
		this.m_lastkickedby=null;
		this.m_bouncecount=0;
		this.m_kicktime=0;
		this.m_kicktype=6;
		this.m_ingoal=0;
		this.m_predictStartX=0.0f;
		this.m_predictStartY=0.0f;
		this.m_predictedDist=0.0f;
		this.m_calculateHighBounceSpot=true;
		this.p_WipeReplay();
		bb_generated.g_tMatch_BallState.m_value=0.0f;
		bb_generated.g_tMatch_BallDieTimer.m_value=this.m_alph;
	}
	/**
	 * Faces the holder toward t_mp, or toward the opponent goal at y 1310 times his shooting
	 * direction. It then stands him 19.2 units behind the ball, or 10 when heading, so facing 90
	 * puts him at the ball's y minus 19.2. Returns 0, also when there is no holder.
	 */
	public final int p_ResetControllingPlayerStartPosition(c_TMyPoint t_mp)
	{
		if(this.m_controlledby==null){
			return 0;
		}
		bb_various.g_Applog((t_mp!=null ? "ResetControllingPlayerStartPosition - MP" : "ResetControllingPlayerStartPosition - NULL"));
		this.m_controlledby.m_directiontogoal_opp=bb_various.g_GetDirection(this.m_x,this.m_y,0.0f,1310.0f * this.m_controlledby.p_GetShootingDirection());
		this.m_controlledby.m_distancetogoal_opp=bb_math3.g_GetDistance(this.m_x,this.m_y,0.0f,1310.0f * this.m_controlledby.p_GetShootingDirection());
		this.m_controlledby.m_directiontoball=this.m_controlledby.m_directiontogoal_opp;
		if(t_mp!=null){
			this.m_controlledby.m_directiontoball=bb_various.g_GetDirection(this.m_x,this.m_y,t_mp.m_x,t_mp.m_y);
		}
		float t_edgeOffset=19.2f;
		if(this.m_controlledby.p_IsHeading(true)){
			t_edgeOffset=10.0f;
		}
		this.m_controlledby.m_x=this.m_x+(float)Math.cos((this.m_controlledby.m_directiontoball+180.0f)*bb_std_lang.D2R)*t_edgeOffset;
		this.m_controlledby.m_y=this.m_y+(float)Math.sin((this.m_controlledby.m_directiontoball+180.0f)*bb_std_lang.D2R)*t_edgeOffset;
		this.m_controlledby.m_joydir=this.m_controlledby.m_directiontoball;
		this.m_controlledby.p_UpdateFacing(-1.0f);
		return 0;
	}
	/**
	 * Stores a fresh prediction from the current spot. The stored distance is squared, and the
	 * method returns 0.
	 */
	public final float p_SetPredictedDistance(float t_pwr,float t_dir,float t_dip,float t_curl,float t_zvel)
	{
		this.m_predictedDist=this.p_PredictBallDistance(t_pwr,t_dir,t_dip,t_curl,t_zvel,0.0f,false);
		this.m_predictStartX=this.m_x;
		this.m_predictStartY=this.m_y;
		return 0.0f;
	}
	/**
	 * Knocks the ball away at speed t_vel. A selected holder on the other side is block tackled
	 * when t_vel is 4 or more or when forced, else he stumbles, and the tackle is counted. The
	 * heading combines the player's direction to the ball, scaled by t_vel, with his velocity. For
	 * example, direction 0, speed 4.8 and y velocity 2 give about 22.6 degrees. Power is t_vel
	 * itself.
	 */
	public final int p_SlideKnock(c_TMatchPlayer t_p,float t_vel,boolean t_forceBlockTackled)
	{
		this.m_gball.p_HitSurface(this.m_xvel,this.m_yvel,this.m_zvel,-(float)Math.cos(this.m_shotdir*bb_std_lang.D2R),-(float)Math.sin(this.m_shotdir*bb_std_lang.D2R),0.0f);
		if(this.m_controlledby!=null && this.m_controlledby.m_pp.m_selno!=0){
			if(!this.m_controlledby.p_IsFalling() && t_p.m_humanteam!=this.m_controlledby.m_humanteam){
				if(t_vel>=4.0f || t_forceBlockTackled){
					this.m_controlledby.p_BlockTackled(0.5f);
				}else{
					this.m_controlledby.p_Stumble();
				}
				t_p.m_stat_tackles+=1;
			}
		}
		this.m_controlledby=null;
		this.m_lasttouchedby=t_p;
		this.m_lastkickedby=t_p;
		this.m_kicktime=c_TMatch.m_CachedMillisecs;
		this.m_kicktype=4;
		this.m_curl=0.0f;
		this.m_dip=0.0f;
		c_TMatchPlayer.m_UndoInWall();
		bb_data_sounds.g_PostSound(c_AudioData_Match.m_PARRY);
		c_TMatchPlayer.m_UpdatePositionWhenKickedAll(t_p.m_myteam.m_id);
		float t_xangle=(float)Math.cos(t_p.m_directiontoball*bb_std_lang.D2R);
		float t_yangle=(float)Math.sin(t_p.m_directiontoball*bb_std_lang.D2R);
		t_xangle=t_xangle*t_vel+t_p.m_xvel;
		t_yangle=t_yangle*t_vel+t_p.m_yvel;
		this.m_shotdir=(float)(Math.atan2(t_yangle,t_xangle)*bb_std_lang.R2D);
		this.m_power=t_vel;
		this.m_calculateHighBounceSpot=true;
		c_TMatchTeam.m_GetTeam(true).p_ClearPassToPoints();
		bb_various.g_Applog("SLIDE KNOCK!");
		return 0;
	}
	/**
	 * One frame for the ball, with the old position saved first for the swept tests. A live held
	 * ball is passed to the team's pass point or pass player. Otherwise it is dribbled while
	 * within 19.2 units and 50 ms after the last touch, outside match states 7 and 14 and with
	 * game speed above 0. A pending manual kick fires next. Then the ball moves, and its bounce
	 * spot, the goal and (for the active ball in state 9) the players are checked. A live ball off
	 * the pitch or cleared dies.
	 */
	public final int p_Update2()
	{
		this.m_oldx=this.m_x;
		this.m_oldy=this.m_y;
		this.m_oldz=this.m_z;
		if(this.m_alive){
			if(this.m_controlledby!=null){
				if(this.m_controlledby.m_myteam.m_passtopoint!=null){
					this.p_KickToSpot(this.m_controlledby.m_myteam.m_passtopoint);
				}else if(this.m_controlledby.m_myteam.m_passtoplayer!=null && this.m_controlledby.m_myteam.m_passtoplayer!=this.m_controlledby){
					this.p_KickToPlayer(this.m_controlledby.m_myteam.m_passtoplayer);
				}else{
					if(c_TMatch.m_matchstate!=7 && c_TMatch.m_matchstate!=14 && c_MatchEngine.m_gamespeed>0.0f && !this.m_controlledby.p_IsTrapping() && !this.m_controlledby.m_stopPlayerMovement){
						if(this.m_controlledby.m_balldist<19.2f && c_TMatch.m_CachedMillisecs>this.m_dribbletime+50){
							this.p_Dribble();
						}
					}
				}
			}
		}
		// A manual kick is applied once the kicker's animation reaches the contact point
		if(this.m_checkKickState==1 && this.m_lastkickedby!=null){
			boolean t_createMPVal=this.m_lastkickedby.p_CanKickBall();
			if(t_createMPVal){
				this.m_checkKickState=0;
				this.p_ManualKickMoveBall(this.m_delayed_bdir,this.m_delayed_bpow,this.m_delayed_bdip,this.m_delayed_bcurl,this.m_z,this.m_delayed_p);
			}
		}
		// Movement follows the kick, so a kick applied this frame moves the ball at once.
		this.p_UpdatePosition(false);
		this.p_CalculateBounceSpot();
		this.p_CheckGoal();
		if(this==bb_class_matchenginesoccer.g_activeball){
			if(c_TMatch.m_matchstate==9){
				this.p_CheckPlayers();
			}
		}
		if(this.m_alive){
			if(this.p_OnPitch(true)==0 || this.p_BallCleared()!=0){
				this.p_Die(false);
			}
		}else{
			boolean t_alive=this.m_alive;
			if(!t_alive){
				this.p_Die(false);
				if(this.p_OnPitch(false)==0){
					this.p_CheckHoardingStadiumCollision();
				}
			}
		}
		this.p_UpdateGadgets(false);
		return 0;
	}
	public final void p_UpdateGadgets(boolean t_paused)
	{
		this.m_gball.p_Update5(t_paused);
		if(this.m_garrow!=null){
			this.m_garrow.p_Update5(t_paused);
		}
	}
	/**
	 * One physics step. Curl turns the heading first. Ground friction applies at height 6 or lower
	 * and for kick type 7, and air friction otherwise, with an extra factor of 0.98 below power 1.
	 * Gravity and dip act on vertical speed. A ball falling below 5 bounces at 5 with its vertical
	 * speed reversed and scaled by Bounce; with t_anticipate set, the bounce posts no contact or
	 * sound.
	 */
	public final void p_UpdatePosition(boolean t_anticipate)
	{
		this.m_shotdir+=this.m_curl;
		this.m_curl*=0.995f;
		this.m_shotdir=bb_various.g_VerifyAngle(this.m_shotdir);
		if(this.m_z<=6.0f || this.m_kicktype==7){
			this.m_power*=this.p_GetGroundFriction();
		}else{
			this.m_power*=bb_generated.g_tMatchFootballConstants_AirFriction.m_value;
		}
		if(this.m_power<1.0f){
			this.m_power*=0.98f;
		}
		this.m_zvel-=bb_generated.g_tMatchFootballConstants_Gravity.m_value;
		this.m_zvel+=this.m_dip;
		float t_xvel=(float)Math.cos(this.m_shotdir*bb_std_lang.D2R)*this.m_power;
		float t_yvel=(float)Math.sin(this.m_shotdir*bb_std_lang.D2R)*this.m_power;
		this.m_xvel=t_xvel;
		this.m_yvel=t_yvel;
		this.m_x+=t_xvel;
		this.m_y+=t_yvel;
		this.m_z+=this.m_zvel;
		if(this.m_z<5.0f){
			this.m_bouncecount+=1;
			this.m_zvel=-this.m_zvel*bb_generated.g_tMatchFootballConstants_Bounce.m_value;
			this.m_z=5.0f;
			if(this.m_dip<0.0f){
				this.m_dip=0.0f;
			}
			if(!t_anticipate){
				this.m_gball.p_HitSurface(this.m_xvel,this.m_yvel,this.m_zvel,0.0f,0.0f,-1.0f);
			}
			if(!t_anticipate && bb_math2.g_Abs2(this.m_zvel)>0.2f){
				bb_data_sounds.g_PostSound(c_AudioData_Match.m_BALLBOUNCE);
			}
		}
		// A shootout ball that stops short of the goal ends as a miss.
		if(c_TMatch.m_IsPenaltyShootout() && this.p_GetVelocitySqrd2(false)<=1.0E-05f && this.m_controlledby==null && this.m_ingoal==0 && this.m_alive){
			c_TMatch.m_ActionOutcome("CMATCHTEXT_PENALTYMISS_BALLSTOP",null);
			this.p_Die(false);
		}
	}
	/**
	 * Plays recorded frame t_frm onto the ball, returning false past the end. While paused, the
	 * ball eases 30 percent of the way per call, so x 0 heading for 100 gives 30, then 51.
	 * Otherwise it jumps straight to the frame. Power is rebuilt from the recorded velocity.
	 */
	public final boolean p_UpdateReplay(int t_frm)
	{
		if(t_frm>=this.m_lReplayFrames.p_Count()){
			return false;
		}
		c_TReplayFrame_Ball t_f=this.m_lReplayFrames.p_Get6(t_frm);
		if(c_MatchEngine.m_replayPaused){
			float t_p=0.3f;
			this.m_x=bb_functions.g_Lerp(this.m_x,t_f.m_x,t_p);
			this.m_y=bb_functions.g_Lerp(this.m_y,t_f.m_y,t_p);
			this.m_z=bb_functions.g_Lerp(this.m_z,t_f.m_z,t_p);
			this.m_xrot=bb_functions.g_Lerp(this.m_xrot,t_f.m_xrot,t_p);
			this.m_yrot=bb_functions.g_Lerp(this.m_yrot,t_f.m_yrot,t_p);
			this.m_zrot=bb_functions.g_Lerp(this.m_zrot,t_f.m_zrot,t_p);
		}else{
			this.m_x=t_f.m_x;
			this.m_y=t_f.m_y;
			this.m_z=t_f.m_z;
			this.m_xrot=t_f.m_xrot;
			this.m_yrot=t_f.m_yrot;
			this.m_zrot=t_f.m_zrot;
		}
		this.m_xvel=t_f.m_xvel;
		this.m_yvel=t_f.m_yvel;
		this.m_power=this.p_GetVelocity2(false);
		this.m_shotdir=t_f.m_shotdir;
		this.m_ingoal=t_f.m_ingoal;
		bb_generated.g_tMatch_BallState.m_value=(float)(t_f.m_ballstate);
		this.m_gball.p_Update5(true);
		return true;
	}
	/**
	 * Clears this ball's frames and the players' replay data.
	 */
	public final int p_WipeReplay()
	{
		this.m_lReplayFrames.p_Reset3();
		c_TMatchPlayer.m_WipeReplay();
		return 0;
	}
}
