/*
 * Lets the player draw a run path for the highlighted teammate with the right stick. The
 * constructor makes that teammate the touch player, starts the path head at their position, clears
 * their old path and starts an empty shared spline. While the stick is held, each p_Pump3 moves
 * the head 10 units per full tilt and adds spline points as it goes. Camera zoom, passes and the
 * pass cursor stay available meanwhile. On release, a long enough path is smoothed and given to
 * the player, then control returns to Idle. p_OnExit frees the player and clears the shared path
 * state.
 */
package uk.seltedor.nsfc;

class c_F_MatchJoy_Attack_TeammateRun extends c_F_MatchJoy_Attack_Base{
	float m_pathX=0.0f;
	float m_pathY=0.0f;
	public final c_F_MatchJoy_Attack_TeammateRun m_F_MatchJoy_Attack_TeammateRun_new(c_MatchJoyCommon_Base t_com){
		super.m_F_MatchJoy_Attack_Base_new(t_com);
		c_TMatchControl.m_touchplayer=c_TMatchJoy.m_highlightplayer;
		c_TMatchPlayer t_p=c_TMatchControl.m_touchplayer;
		m_pathX=t_p.p_GetPActualX();
		m_pathY=t_p.p_GetPActualY(true);
		t_p.p_ClearPathAndWaypoints();
		c_TMatchTeam.m_newpath=(new c_CRomSpline().m_CRomSpline_new());
		c_TMatchTeam.m_ClearNewPathGadgets();
		p_ResetShootArrow();
		return this;
	}
	public final c_F_MatchJoy_Attack_TeammateRun m_F_MatchJoy_Attack_TeammateRun_new2(){
		super.m_F_MatchJoy_Attack_Base_new2();
		return this;
	}
	public final void p_OnExit(){
		// Undoes the movement hold set each frame while drawing, so the player can follow the new
		// path.
		c_TMatchControl.m_touchplayer.m_stopPlayerMovement=false;
		c_TMatchControl.m_path_waypoint=null;
		c_TMatchTeam.m_ClearNewPath();
		c_TMatchControl.m_ResetTouchPlayer(false);
	}
	public final c_Flow p_Pump3(){
		c_Flow t_newflow=super.p_Pump3();
		if((t_newflow)!=null){
			return t_newflow;
		}
		p_Action_TryUpdateCameraZoom();
		if(p_Action_TryThroughBall() || p_Action_TryPass()){
			c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_PASSTOPLAYER,bb_empty.g_emptyString);
			c_TMatchJoy.m_SetInputPressedTweak(1);
			return this;
		}
		if(p_Action_TryPassCursor()){
			c_TMatchJoy.m_SetInputPressedTweak(1);
			p_OnExit();
			return (new c_F_MatchJoy_Attack_PassCursor().m_F_MatchJoy_Attack_PassCursor_new(m_common));
		}
		c_TMatchPlayer t_p=c_TMatchControl.m_touchplayer;
		// Stick released: commit the drawn path if it is long enough
		if(!c_F_MatchJoy_Base.m_CheckStickDeadzone(1)){
			// Paths of 35 or less are discarded, so a brief flick of the stick sets no run.
			if(c_TMatchTeam.m_newpath!=null && c_TMatchTeam.m_newpath.p_Length3(c_MatchEngine.m_zoom)>35.0f){
				c_CRomSpline t_smoothpath=c_TMatchTeam.m_newpath.p_Copy2();
				c_TMyPoint t_lastwaypoint=null;
				// The smoothed waypoints become the player's route. The last one is checked
				// against any forced drag target below.
				c_List22 t_tempwaypoints=t_smoothpath.p_SmoothPath(false,null);
				if(t_tempwaypoints!=null && !t_tempwaypoints.p_IsEmpty()){
					t_lastwaypoint=t_tempwaypoints.p_Last();
				}
				// A path is committed only if the path head ended more than 25 from the player's
				// current position. When a forced drag point is set, the last waypoint must also
				// fall within the configured distance of it.
				if(bb_math3.g_CompareDistance(m_pathX,m_pathY,t_p.p_GetPActualX(),t_p.p_GetPActualY(true),25.0f)>(float)0 && (c_TMatchControl.m_force_dragtopoint==null || t_lastwaypoint!=null && bb_math3.g_CompareDistance(t_lastwaypoint.m_x,t_lastwaypoint.m_y,c_TMatchControl.m_force_dragtopoint.m_x,c_TMatchControl.m_force_dragtopoint.m_y,bb_generated.g_tMatch_ForceDragToPointDist.p_Output())<(float)0)){
					t_p.m_path=t_smoothpath;
					t_p.m_waypoints=t_tempwaypoints;
					c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_DRAGPATHSET,bb_empty.g_emptyString);
				}
			}
			p_OnExit();
			return (new c_F_MatchJoy_Attack_Idle().m_F_MatchJoy_Attack_Idle_new(m_common));
		}
		c_TMatchJoy.m_SetInputPressedTweak(1);
		// Holds the teammate still while their path is being drawn.
		t_p.m_stopPlayerMovement=true;
		if(c_F_MatchJoy_Base.m_CheckStickDeadzone(1)){
			c_Vec2 t_tmpvec2=c_F_MatchJoy_Base.m_GetRotatedXY(1);
			m_pathX+=t_tmpvec2.m_x*10.0f;
			m_pathY+=t_tmpvec2.m_y*10.0f;
			float t_distmovefrompath=0.0f;
			if(c_TMatchControl.m_path_waypoint!=null){
				t_distmovefrompath=bb_math3.g_GetDistanceSq(m_pathX,m_pathY,c_TMatchControl.m_path_waypoint.m_x,c_TMatchControl.m_path_waypoint.m_y);
			}
			// The first point also wipes any previous route and resets m_finishedrun to -1.
			if(c_TMatchTeam.m_newpath.p_IsEmpty()){
				c_TMatchControl.m_path_waypoint=c_TMyPoint.m_Create(m_pathX,m_pathY);
				c_TMatchTeam.m_newpath.p_AddPoint(c_TMatchControl.m_path_waypoint.p_Copy2());
				if(t_p.m_path!=null){
					t_p.m_path.p_ClearPoints();
				}
				if(t_p.m_waypoints!=null){
					t_p.m_waypoints.p_Clear();
				}
				t_p.m_finishedrun=-1;
			}
			else{
				// Total path length is capped at 500/zoom, for example 250 at zoom 2. Beyond that,
				// further stick movement adds no points.
				if(c_TMatchTeam.m_newpath.p_Length3(c_MatchEngine.m_zoom)<500.0f/c_MatchEngine.m_zoom){
					// A new point is added only once the head is more than 25 from the last
					// waypoint (625 squared). Off-pitch positions are skipped, but m_pathX/m_pathY
					// keep moving.
					if(t_distmovefrompath>25.0f*25.0f){
						if(c_TPitch.m_IsOnPitch(m_pathX,m_pathY,0.0f)!=0){
							c_TMatchControl.m_path_waypoint.p_Set48(m_pathX,m_pathY);
							c_TMatchTeam.m_newpath.p_AddPoint(c_TMatchControl.m_path_waypoint.p_Copy2());
							t_p.m_finishedrun=-1;
						}
					}
				}
			}
			c_TMatchTeam.m_CheckSetPieceKickerSwap(t_p,m_pathX,m_pathY);
		}
		return this;
	}
}
