/*
 * Turns the raw match touch input into football actions and camera moves through a small state
 * machine held in m_touching, which m_Update advances once per call. A touch-down near an eligible
 * human player enters the drag state. In that state the first finger-down update picks between
 * aiming a kick, tackle or dribble (m_kickordrawpath 1) and drawing a run path (2), and the
 * release then fires the kick, passes, assigns the path or slides. A touch-down anywhere else
 * enters the pitch state: a quick tap passes to that spot, a held drag rotates the camera, and a
 * second finger switches to pinch zoom. All state is static and shared with c_TMatchControl,
 * c_TMatchTeam, c_MatchEngine and the active ball, and m_WaitForRelease, m_Disable and m_Reset
 * force the machine back to waiting or idle from outside.
 */
package uk.seltedor.nsfc;

class c_TMatchTouch {
    /**
     * Latched true once the finger has moved more than 10 pixels vertically from
     * m_ptouch_actualstart1, and reset only on the next touch-down, so small jitter never tilts
     * the camera.
     */
    static boolean m_rotateCameraX = false;
    /**
     * Latched like m_rotateCameraX, but for horizontal movement. While it stays true, the end of
     * m_Update keeps adding m_touchDX to the camera Z rotation.
     */
    static boolean m_rotateCameraZ = false;
    /**
     * Z rotation added on each update, clamped to ±7.5 when set and multiplied by 0.85 after each
     * use, so the spin eases out after the finger stops: 7.5, 6.375, about 5.42, and so on.
     */
    static float m_touchDX = .0f;
    /**
     * Pan offset of the pitch view. The touch start points are stored relative to it, and when
     * idle it is scaled toward zero by m_focusspeed or by 0.96 near the screen edges.
     */
    static c_TMyPoint m_ptouch_offset;
    /**
     * Screen position minus the pan offset at touch-down. Pinch zoom only captures its baseline
     * once the first finger has moved more than 30 from here.
     */
    static c_TMyPoint m_ptouch_start1;

    /**
     * Set to the raw screen position at touch-down, then overwritten with the offset-relative
     * position when a second finger lands. Pinch zoom compares the second finger against it.
     */
    static c_TMyPoint m_ptouch_start2;
    /**
     * Screen position at the end of the previous update, so camera rotation works from per-update
     * deltas rather than from the distance to the start point.
     */
    static c_TMyPoint m_ptouch_last1;

    /**
     * Touch position in match coordinates at touch-down, recorded together with m_ptouch_mstart2.
     */
    static c_TMyPoint m_ptouch_mstart1;
    // 0: idle, 1: single touch on the pitch, 2: two-finger zoom, 3: dragging from a player, 4: waiting for release
    static int m_touching = 0;
    /**
     * Time of the last touch-down in cached milliseconds. A release less than 250 ms later counts
     * as a tap. It is set to 0 when a second finger lands, which puts later releases outside that
     * window.
     */
    static int m_touchtime = 0;
    /**
     * Time at which the last single pitch touch was released.
     */
    static int m_lasttouchtime = 0;

    /**
     * Easing factor for the pan offset. It is set to 1.05 while a touch is active and to 0.96 by
     * m_ResetPitchOffset. When idle in match states 9, 7, 14 or 11 it is multiplied by .9995 per
     * update with a floor of 0.96, and the offset is only scaled once it falls below 1. Starting
     * from 1.05 that takes about 98 idle updates.
     */
    static float m_focusspeed = .0f;

    /**
     * Match-coordinate touch-down point. A release within 30 of it, inside the 250 ms window, is
     * treated as a tap on that spot.
     */
    static c_TMyPoint m_ptouch_mstart2;

    /**
     * Current touch X in the same coordinates as player positions. It is overwritten with the
     * player's position when a path starts, and with the forced spot when a tap snaps to it, so
     * later uses in the same update see the replaced value.
     */
    static float m_mx = .0f;

    /**
     * Drops straight to idle. The touch player, the path caches and any drawn path are left as
     * they are.
     */
    public static void m_Disable() {
        m_touching = 0;
    }

    public static void m_Enable() {
    }

    static float m_my = .0f;

    /**
     * Finger separation when the pinch baseline was captured. Zero means no baseline yet, and the
     * pinch code captures one before it scales anything.
     */
    static float m_normalzoom = .0f;

    /**
     * Camera zoom at the moment the pinch baseline was captured. The new zoom is this value times
     * the current separation divided by m_normalzoom: zoom 1.0 with a baseline of 200, now at 300,
     * gives 1.5 before clamping to the configured min and max.
     */
    static float m_matchzoom = .0f;

    /**
     * Drag mode for the touched player. 0 means not yet decided (retried on every update while the
     * finger is down), 1 means aim a kick, tackle or dribble by distance and direction, and 2
     * means draw a run path. It is reset to 0 on release and by m_WaitForRelease.
     */
    static int m_kickordrawpath = 0;

    /**
     * Finger-to-player distance scaled by the pitch scale, before clamping to 0..360. Only this
     * unclamped value can exceed 360, which is what turns a holder's drag into dribbling.
     */
    static float m_dragdistUnclamped = .0f;

    /**
     * Cleared to 0 on any update where the drag state sees no finger down.
     */
    static int m_doneselectsound = 0;

    /**
     * Copy of the touched player's path, taken at touch-down because entering the drag state
     * clears the player's own path. It is put back only if the touch turns out to be a tap-pass to
     * that player.
     */
    static c_CRomSpline m_touchplayerPathCache = null;

    /**
     * Waypoint list saved at touch-down beside m_touchplayerPathCache. It is a new list holding
     * the same waypoint values, and it is restored on a tap-pass.
     */
    static c_List22 m_touchplayerWaypointsCache = null;

    /**
     * Forgets both caches, so a later tap-pass restores null path and waypoints instead of stale
     * ones.
     */
    public static void m_ResetTouchPlayer() {
        m_touchplayerPathCache = null;
        m_touchplayerWaypointsCache = null;
    }

    /**
     * Raw screen position at touch-down, used as the fixed origin of the 10-pixel thresholds that
     * latch camera rotation.
     */
    static c_TMyPoint m_ptouch_actualstart1;

    /**
     * True only when every condition holds: the touched player is not the ball holder, has shot
     * power of at least 70, has a run-to point, is within 7.5 yards of the ball and faces within
     * 45 degrees of his joystick direction, and the ball is held or was last kicked by a non-human
     * player. Power here comes from dragdist times 0.41666, so reaching 70 needs a drag of at
     * least 168.
     */
    public static boolean m_TouchPlayerCanSlide() {
        return c_TMatchControl.m_touchplayer != bb_class_matchenginesoccer.g_activeball.m_controlledby &&
                c_TMatchControl.m_touchplayer.m_shootpow >= 70.0f && c_TMatchControl.m_touchplayer.m_runtopoint != null &&
                c_TMatchControl.m_touchplayer.m_balldist < c_TPitch.m_YardsToPixels(7.5f) &&
                bb_various.g_GetDiffBetweenTwoAngles(c_TMatchControl.m_touchplayer.m_directiontoball, c_TMatchControl.m_touchplayer.m_joydir, 1) < 45.0f &&
                (bb_class_matchenginesoccer.g_activeball.m_controlledby != null && !bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam ||
                        bb_class_matchenginesoccer.g_activeball.m_lastkickedby != null && !bb_class_matchenginesoccer.g_activeball.m_lastkickedby.m_humanteam);
    }

    /**
     * Returns to idle, as m_Disable does, and returns 0.
     */
    public static int m_Reset() {
        m_touching = 0;
        return 0;
    }

    /**
     * Same reset to idle as m_Reset, so a touch that was active before the resume cannot carry
     * over.
     */
    public static int m_OnResume() {
        m_touching = 0;
        return 0;
    }

    /**
     * Sets the easing factor to its floor, so the idle branch shrinks the pan offset by 4% per
     * update straight away instead of first decaying from 1.05.
     */
    public static void m_ResetPitchOffset() {
        m_focusspeed = 0.96f;
    }

    /**
     * Runs one step of the touch state machine. States 4, 1, 2 and 3 are handled first and idle
     * last. Paths that do not return early fall through to apply the Z-rotation momentum and store
     * this update's screen position.
     */
    public static void m_Update() {
        float fzoom = .0f;
        float fdist = .0f;
        int ttouchdown = 0;
        float ffields = .0f;
        float ftouchedy = .0f;
        float ftouchedx = .0f;
        float fscreenx = .0f;
        float fscreeny = .0f;
        int ti = 0;
        c_TMatchTeam team = null;
        c_CRomSpline pnewpath = null;
        c_List22 newpathwps = null;
        c_TMyPoint lastpoint = null;
        boolean dribbling = false;
        boolean canrotate = false;
        float fdiffangle = .0f;
        // Zoom is captured once, so path-length limits and edge margins in this update all use the
        // same value.
        fzoom = c_MatchEngine.m_zoom;
        m_mx = bb_generated.g_tMatch_TouchX.m_value;
        m_my = bb_generated.g_tMatch_TouchY.m_value;
        ttouchdown = (int) bb_generated.g_tMatch_TouchDown.m_value;
        // In debug mode 2, a touch consumed by the debug buttons skips the whole update, including
        // the rotation momentum and the m_ptouch_last1 update at the end.
        if (bb_gamestate.g_gDebugMode == 2)
        {
            if (DebugButton.updateButtons((int) m_mx, (int) m_my, ttouchdown))
            {
                return;
            }
        }
        // State 4 ignores all input until both the primary touch and touch 1 are up, then becomes
        // idle in the same update.
        if (m_touching != 4)
        {
            if (m_touching != 0)
            {
                if (m_touching != 1)
                {
                    if (m_touching != 2)
                    {
                        if (m_touching == 3)
                        {
                            // In match state 11 the drag is frozen, and the early return also
                            // skips the camera step at the end of the update.
                            if (c_TMatch.m_matchstate == 11)
                            {
                                return;
                            }
                            // The touch player can be cleared outside this class, in which case
                            // the drag simply ends.
                            if (c_TMatchControl.m_touchplayer == null)
                            {
                                m_touching = 0;
                            } else
                            {
                                // A second finger during a drag cancels the pending kick power and
                                // any drawn path, while the state stays at 3.
                                if (bb_input.g_TouchDown(1) != 0)
                                {
                                    c_TMatchControl.m_touchplayer.m_shootpow = 0.0f;
                                    c_TMatchControl.m_path_waypoint = null;
                                    c_TMatchTeam.m_ClearNewPath();
                                } else
                                {
                                    if (ttouchdown != 0)
                                    {
                                        // Mode 0 is re-evaluated on every finger-down update, so a
                                        // drag blocked by the disable flags never starts and the
                                        // release still goes through the normal release logic.
                                        if (m_kickordrawpath == 0)
                                        {
                                            // A drag is blocked for the ball holder only when both
                                            // manual kicks and dribbling are disabled, and for any
                                            // other player when dragging is disabled.
                                            if (c_TMatchControl.m_disable_manualkicks && c_TMatchControl.m_disable_dribbling && c_TMatchControl.m_touchplayer == bb_class_matchenginesoccer.g_activeball.m_controlledby || c_TMatchControl.m_disable_drag && c_TMatchControl.m_touchplayer != bb_class_matchenginesoccer.g_activeball.m_controlledby)
                                            {
                                                m_kickordrawpath = 0;
                                            } else
                                            {
                                                m_kickordrawpath = 1;
                                                c_TMatch.m_PostFTUEMessage(c_TMatchControl.m_touchplayer != bb_class_matchenginesoccer.g_activeball.m_controlledby ? c_FTUE.m_MSG_TOUCH_TACKLEDRAGSTARTED : c_FTUE.m_MSG_TOUCH_KICKINGDRAGSTARTED, bb_empty.g_emptyString);
                                            }
                                            // For a non-holder while play is frozen or in match
                                            // state 14, path drawing overrides the tackle aim
                                            // chosen just above.
                                            if (c_TMatchControl.m_touchplayer != bb_class_matchenginesoccer.g_activeball.m_controlledby && (c_MatchEngine.m_gamespeed <= 0.0f || c_TMatch.m_matchstate == 14) && !c_TMatchControl.m_disable_drag)
                                            {
                                                m_kickordrawpath = 2;
                                            }
                                        } else
                                        {
                                            // In aim mode, every update discards any path and
                                            // re-aims from the current finger position. A
                                            // non-holder's joystick direction is turned by 180
                                            // degrees, while a holder's direction is copied into
                                            // the ball's kick direction as an int.
                                            if (m_kickordrawpath == 1)
                                            {
                                                c_TMatchTeam.m_ClearNewPath();
                                                c_TMatchControl.m_touchplayer.p_ClearPathAndWaypoints();
                                                c_TMatchControl.m_touchplayer.m_joydir = bb_various.g_GetDirection(m_mx, m_my, c_TMatchControl.m_touchplayer.p_GetPActualX(), c_TMatchControl.m_touchplayer.p_GetPActualY(true));
                                                if (c_TMatchControl.m_touchplayer == bb_class_matchenginesoccer.g_activeball.m_controlledby)
                                                {
                                                    bb_class_matchenginesoccer.g_activeball.m_kickdirec = (int) c_TMatchControl.m_touchplayer.m_joydir;
                                                } else
                                                {
                                                    c_TMatchControl.m_touchplayer.m_joydir = c_TMatchControl.m_touchplayer.m_joydir - 180.0f;
                                                }
                                                // The clamped dragdist feeds power. The unclamped
                                                // value is kept so that a drag beyond 360 can be
                                                // told apart from one that is exactly 360.
                                                m_dragdistUnclamped = bb_math3.g_GetDistance(m_mx, m_my, c_TMatchControl.m_touchplayer.p_GetPActualX(), c_TMatchControl.m_touchplayer.p_GetPActualY(true)) * bb_generated.g_tPitch_Scale.m_value;
                                                c_TMatchControl.m_dragdist = bb_various.g_ValidateMinMaxFloat(m_dragdistUnclamped, 0.0f, 360.0f);
                                                // Aiming needs a drag of at least 100. For the ball
                                                // holder in running play outside match state 14, it
                                                // also needs the clamped maximum of 360. For
                                                // example, a holder's drag of 200 during play falls
                                                // to the branch below and is treated as inside the
                                                // touch radius.
                                                if (!(c_TMatchControl.m_dragdist < 100.0f) && (!(c_TMatchControl.m_dragdist < 360.0f) || c_TMatch.m_matchstate == 14 || !(c_MatchEngine.m_gamespeed > 0.0f) || c_TMatchControl.m_touchplayer != bb_class_matchenginesoccer.g_activeball.m_controlledby))
                                                {
                                                    // Power is the drag times 100/240, clamped to
                                                    // 0..100, so a drag of 240 or more gives full power
                                                    // and a drag of 180 gives 75.
                                                    ffields = bb_various.g_ValidateMinMaxFloat(c_TMatchControl.m_dragdist * 0.41666666f, 0.0f, 100.0f);
                                                    c_TMatchControl.m_touchplayer.m_rawshotpow = ffields;
                                                    if (c_TMatchControl.m_touchplayer.p_IsHeading(true))
                                                    {
                                                        bb_generated.g_tMatch_ControllerTouchState.m_value = 4.0f;
                                                    } else
                                                    {
                                                        // For a corner taken by the holder in state 14, the
                                                        // kick direction is limited by pitch side. With ball
                                                        // x below 0 it is kept in 0..90 (300 becomes 0, 150
                                                        // becomes 90). Otherwise it is kept in 90..180 (45
                                                        // becomes 90, 200 becomes 180).
                                                        if (c_TMatch.m_matchstate == 14 && c_TMatch.m_IsCorner() && c_TMatchControl.m_touchplayer == bb_class_matchenginesoccer.g_activeball.m_controlledby)
                                                        {
                                                            if (bb_class_matchenginesoccer.g_activeball.m_x < 0.0f)
                                                            {
                                                                if (bb_class_matchenginesoccer.g_activeball.m_kickdirec < 0 || bb_class_matchenginesoccer.g_activeball.m_kickdirec > 225)
                                                                {
                                                                    bb_class_matchenginesoccer.g_activeball.m_kickdirec = 0;
                                                                }
                                                                if (bb_class_matchenginesoccer.g_activeball.m_kickdirec > 90)
                                                                {
                                                                    bb_class_matchenginesoccer.g_activeball.m_kickdirec = 90;
                                                                }
                                                            } else
                                                            {
                                                                if (bb_class_matchenginesoccer.g_activeball.m_kickdirec < 90 || bb_class_matchenginesoccer.g_activeball.m_kickdirec > 315)
                                                                {
                                                                    bb_class_matchenginesoccer.g_activeball.m_kickdirec = 90;
                                                                }
                                                                if (bb_class_matchenginesoccer.g_activeball.m_kickdirec > 180)
                                                                {
                                                                    bb_class_matchenginesoccer.g_activeball.m_kickdirec = 180;
                                                                }
                                                            }
                                                        } else
                                                        {
                                                            // For an overhead kick, the kick direction must stay
                                                            // within 20 degrees of the player's raw direction
                                                            // minus 180. Outside that band it snaps to
                                                            // rawdir−160 or rawdir+160, depending on the sign of
                                                            // the difference.
                                                            if (c_TMatchControl.m_touchplayer.p_IsOverheadKicking())
                                                            {
                                                                fdiffangle = bb_various.g_GetDiffBetweenTwoAngles(c_TMatchControl.m_touchplayer.m_rawdir - 180.0f, (float) (bb_class_matchenginesoccer.g_activeball.m_kickdirec), 0);
                                                                if (fdiffangle > 20.0f)
                                                                {
                                                                    bb_class_matchenginesoccer.g_activeball.m_kickdirec = (int) bb_various.g_VerifyAngle(c_TMatchControl.m_touchplayer.m_rawdir - 160.0f);
                                                                } else
                                                                {
                                                                    if (fdiffangle < -20.0f)
                                                                    {
                                                                        bb_class_matchenginesoccer.g_activeball.m_kickdirec = (int) bb_various.g_VerifyAngle(c_TMatchControl.m_touchplayer.m_rawdir + 160.0f);
                                                                    }
                                                                }
                                                            } else
                                                            {
                                                                // For a scissor kick, the difference between the
                                                                // kick direction and rawdir is kept between −135 and
                                                                // −45, snapping to rawdir−135 or rawdir−45 when it
                                                                // falls outside.
                                                                if (c_TMatchControl.m_touchplayer.p_IsScissorKicking())
                                                                {
                                                                    fdiffangle = bb_various.g_GetDiffBetweenTwoAngles(c_TMatchControl.m_touchplayer.m_rawdir, (float) (bb_class_matchenginesoccer.g_activeball.m_kickdirec), 0);
                                                                    if (fdiffangle < -135.0f)
                                                                    {
                                                                        bb_class_matchenginesoccer.g_activeball.m_kickdirec = (int) bb_various.g_VerifyAngle(c_TMatchControl.m_touchplayer.m_rawdir - 135.0f);
                                                                    } else
                                                                    {
                                                                        if (fdiffangle > -45.0f)
                                                                        {
                                                                            bb_class_matchenginesoccer.g_activeball.m_kickdirec = (int) bb_various.g_VerifyAngle(c_TMatchControl.m_touchplayer.m_rawdir - 45.0f);
                                                                        }
                                                                    }
                                                                } else
                                                                {
                                                                    if (c_TMatchControl.m_touchplayer == bb_class_matchenginesoccer.g_activeball.m_controlledby)
                                                                    {
                                                                        fdiffangle = bb_various.g_GetDiffBetweenTwoAngles(c_TMatchControl.m_touchplayer.m_rawdir, (float) (bb_class_matchenginesoccer.g_activeball.m_kickdirec), 0);
                                                                        // A holder dribbles only when the unclamped drag
                                                                        // exceeds 360, manual kicks are not forced,
                                                                        // dribbling is allowed and the match is not in state
                                                                        // 14. Anything else is a kick.
                                                                        if (!c_TMatchControl.m_force_manualkick && !c_TMatchControl.m_disable_dribbling && m_dragdistUnclamped > 360.0f && c_TMatch.m_matchstate != 14)
                                                                        {
                                                                            dribbling = true;
                                                                        } else
                                                                        {
                                                                            dribbling = false;
                                                                        }
                                                                        bb_generated.g_tMatch_ControllerTouchState.m_value = dribbling ? 3.0f : 2.0f;
                                                                        // Starting a dribble while play is frozen restarts
                                                                        // play. Otherwise a kick aimed more than 100 degrees
                                                                        // away from the player's facing loses power in
                                                                        // proportion: a 150-degree turn multiplies power 90
                                                                        // by 100/150, giving 60.
                                                                        if (dribbling && c_MatchEngine.m_gamespeed <= 0.0f)
                                                                        {
                                                                            c_MatchEngine.m_UnFreezeGameplay(1.0f);
                                                                            c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_DRIBBLINGSTARTED, bb_empty.g_emptyString);
                                                                        } else
                                                                        {
                                                                            if (bb_math2.g_Abs2(fdiffangle) > 100.0f)
                                                                            {
                                                                                ffields *= 100.0f / bb_math2.g_Abs2(fdiffangle);
                                                                            }
                                                                        }
                                                                    } else
                                                                    {
                                                                        // For a non-holder the finger becomes his clamped
                                                                        // run-to point, unless the ball holder is in the
                                                                        // goal.
                                                                        if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null || !bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsInGoal())
                                                                        {
                                                                            c_TMatchControl.m_touchplayer.p_SetRunToPointClamped(m_mx, m_my);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // At a state-14 set piece, play freezes as soon as
                                                    // the kick is being aimed.
                                                    if (c_TMatch.m_matchstate == 14 && c_MatchEngine.m_gamespeed > 0.0f)
                                                    {
                                                        bb_std_lang.print("FreezeGameplay 0");
                                                        c_MatchEngine.m_FreezeGameplay();
                                                    }
                                                    // Power must be stored before the slide flag is
                                                    // computed, because m_TouchPlayerCanSlide reads
                                                    // m_shootpow and the run-to point set above.
                                                    c_TMatchControl.m_touchplayer.m_shootpow = ffields;
                                                    c_TMatchControl.m_touchplayer.m_defensiveCanSlide = m_TouchPlayerCanSlide();
                                                } else
                                                {
                                                    // Inside the minimum radius, any pending power and
                                                    // run target are dropped. In state 9 running play,
                                                    // the holder's play freezes with a hint to drag back
                                                    // out, and a frozen state-14 set piece is unfrozen
                                                    // again.
                                                    c_TMatchControl.m_touchplayer.m_shootpow = 0.0f;
                                                    c_TMatchControl.m_touchplayer.m_runtopoint = null;
                                                    bb_generated.g_tMatch_ControllerTouchState.m_value = 1.0f;
                                                    if (c_TMatch.m_matchstate == 9 && c_MatchEngine.m_gamespeed > 0.0f && c_TMatchControl.m_touchplayer == bb_class_matchenginesoccer.g_activeball.m_controlledby)
                                                    {
                                                        c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_RETURNTOTOUCHRADIUS, bb_empty.g_emptyString);
                                                        bb_std_lang.print("Freeze Gameplay 1");
                                                        c_MatchEngine.m_FreezeGameplay();
                                                    }
                                                    if (c_TMatch.m_matchstate == 14 && c_MatchEngine.m_gamespeed <= 0.0f)
                                                    {
                                                        c_MatchEngine.m_UnFreezeGameplay(1.0f);
                                                    }
                                                }
                                            } else
                                            {
                                                if (m_kickordrawpath == 2)
                                                {
                                                    // While a path is being drawn the player is held
                                                    // still; the hold is released again on finger up.
                                                    c_TMatchControl.m_touchplayer.m_stopPlayerMovement = true;
                                                    fdist = 0.0f;
                                                    // fdist stays 0 until a waypoint exists, so the
                                                    // first update always takes the empty-path branch
                                                    // below.
                                                    if (c_TMatchControl.m_path_waypoint != null)
                                                    {
                                                        fdist = bb_math3.g_GetDistance(m_mx, m_my, c_TMatchControl.m_path_waypoint.m_x, c_TMatchControl.m_path_waypoint.m_y);
                                                    }
                                                    // The path always begins at the player's own
                                                    // position. m_mx and m_my are replaced with it for
                                                    // the rest of this update, so the cancel check below
                                                    // measures zero distance but cannot fire on such a
                                                    // short path.
                                                    if (c_TMatchTeam.m_newpath.p_IsEmpty())
                                                    {
                                                        m_mx = c_TMatchControl.m_touchplayer.p_GetPActualX();
                                                        m_my = c_TMatchControl.m_touchplayer.p_GetPActualY(true);
                                                        c_TMatchControl.m_path_waypoint = c_TMyPoint.m_Create(m_mx, m_my);
                                                        c_TMatchTeam.m_newpath.p_AddPoint(c_TMatchControl.m_path_waypoint.p_Copy2());
                                                        if (c_TMatchControl.m_touchplayer.m_path != null)
                                                        {
                                                            c_TMatchControl.m_touchplayer.m_path.p_ClearPoints();
                                                        }
                                                        if (c_TMatchControl.m_touchplayer.m_waypoints != null)
                                                        {
                                                            c_TMatchControl.m_touchplayer.m_waypoints.p_Clear();
                                                        }
                                                        c_TMatchControl.m_touchplayer.m_finishedrun = -1;
                                                    } else
                                                    {
                                                        // A point is added only while the path, measured by
                                                        // p_Length3(fzoom), is shorter than 500/fzoom, the
                                                        // finger has moved more than 25 from the last
                                                        // waypoint, and the finger is on the pitch. At zoom
                                                        // 2 the limit is 250.
                                                        if (c_TMatchTeam.m_newpath.p_Length3(fzoom) < 500.0f / fzoom && fdist > 25.0f)
                                                        {
                                                            if (c_TPitch.m_IsOnPitch(m_mx, m_my, 0.0f) != 0)
                                                            {
                                                                // m_path_waypoint is reused as the moving last
                                                                // point, so a copy is what goes into the path.
                                                                // Adding the object itself would let later moves
                                                                // change points already in the path.
                                                                c_TMatchControl.m_path_waypoint.p_Set48(m_mx, m_my);
                                                                c_TMatchTeam.m_newpath.p_AddPoint(c_TMatchControl.m_path_waypoint.p_Copy2());
                                                                c_TMatchControl.m_touchplayer.m_finishedrun = -1;
                                                            }
                                                        }
                                                    }
                                                    c_TMatchTeam.m_CheckSetPieceKickerSwap(c_TMatchControl.m_touchplayer, m_mx, m_my);
                                                    // Bringing the finger back within 25 of the player
                                                    // after drawing more than 35 cancels the whole path
                                                    // and ends the drag.
                                                    if (c_TMatchTeam.m_newpath.p_Length3(fzoom) > 35.0f && bb_math3.g_CompareDistance(m_mx, m_my, c_TMatchControl.m_touchplayer.p_GetPActualX(), c_TMatchControl.m_touchplayer.p_GetPActualY(true), 25.0f) < 0.0f)
                                                    {
                                                        bb_various.g_Applog("Cancel path");
                                                        c_TMatchControl.m_path_waypoint = null;
                                                        m_touching = 0;
                                                        c_TMatchTeam.m_ClearNewPath();
                                                    }
                                                }
                                            }
                                        }
                                    } else
                                    {
                                        // Release of a drag. At most one outcome is taken, in this
                                        // order: set-piece kicker swap, kick by the holder,
                                        // tap-pass to the touched player, assign the drawn path,
                                        // or slide.
                                        m_kickordrawpath = 0;
                                        c_TMatchControl.m_touchplayer.m_stopPlayerMovement = false;
                                        if (c_TMatch.m_matchstate == 14)
                                        {
                                            if (c_MatchEngine.m_gamespeed <= 0.0f)
                                            {
                                                c_MatchEngine.m_UnFreezeGameplay(1.0f);
                                            }
                                        }
                                        if (c_TMatchTeam.m_swapkicker != null)
                                        {
                                            c_TMatchTeam.m_SwapSetPieceKicker();
                                        } else if (c_TMatchControl.m_touchplayer == bb_class_matchenginesoccer.g_activeball.m_controlledby)
                                        {
                                            if (bb_class_matchenginesoccer.g_activeball.m_alive)
                                            {
                                                // A kick fires only with positive power, a hold
                                                // longer than 250 ms and manual kicks enabled. Ball
                                                // position, kick direction and header flag are
                                                // written to the generated values before TapBall3D
                                                // is reset with power and drag distance.
                                                if (c_TMatchControl.m_touchplayer.m_shootpow > 0.0f && c_TMatch.m_CachedMillisecs > m_touchtime + 250 && !c_TMatchControl.m_disable_manualkicks)
                                                {
                                                    bb_generated.g_tMatch_TapBallPlayerX.m_value = bb_class_matchenginesoccer.g_activeball.m_x;
                                                    bb_generated.g_tMatch_TapBallPlayerY.m_value = bb_class_matchenginesoccer.g_activeball.m_y;
                                                    bb_generated.g_tMatch_TapBallPlayerZ.m_value = bb_class_matchenginesoccer.g_activeball.m_z;
                                                    bb_generated.g_tMatch_TapBallShotDir.m_value = (float) (bb_class_matchenginesoccer.g_activeball.m_kickdirec);
                                                    bb_generated.g_tMatch_TapBallHeader.m_value = c_TMatchControl.m_touchplayer.p_IsHeading(true) ? 1.0f : 0.0f;
                                                    TapBall3D.reset(c_TMatchControl.m_touchplayer.m_shootpow, c_TMatchControl.m_dragdist);
                                                } else
                                                {
                                                    // A holder released without a kick freezes play,
                                                    // except in state 14 and when the ball distance is
                                                    // exactly zero.
                                                    if (c_TMatchControl.m_touchplayer.m_balldist != 0.0f && c_TMatch.m_matchstate != 14)
                                                    {
                                                        bb_std_lang.print("FreezeGameplay 4");
                                                        c_MatchEngine.m_FreezeGameplay();
                                                    }
                                                }
                                            }
                                        } else if (c_TMatchControl.m_touchplayer != bb_class_matchenginesoccer.g_activeball.m_controlledby && c_TMatch.m_CachedMillisecs < m_touchtime + 250 && bb_math3.g_CompareDistance(m_mx, m_my, c_TMatchControl.m_touchplayer.p_GetPActualX(), c_TMatchControl.m_touchplayer.p_GetPActualY(true), 120.0f) < 0.0f)
                                        {
                                            // Passes are blocked while the ball holder is doing a
                                            // diving header, an overhead kick or a scissor kick.
                                            if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null || !bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsDivingHeading() && !bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsOverheadKicking() && !bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsScissorKicking())
                                            {
                                                if (!c_TMatchControl.m_disable_taponplayer)
                                                {
                                                    bb_class_matchenginesoccer.g_activeball.m_checkKickState = 2;
                                                    c_TMatchTeam.m_GetTeam(true).p_SetPassToPlayer(c_TMatchControl.m_touchplayer);
                                                    c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_PASSTOPLAYER, bb_empty.g_emptyString);
                                                    // The tap-pass puts back the path and waypoints
                                                    // cached at touch-down, since entering the drag
                                                    // cleared them.
                                                    c_TMatchControl.m_touchplayer.m_path = m_touchplayerPathCache;
                                                    c_TMatchControl.m_touchplayer.m_waypoints = m_touchplayerWaypointsCache;
                                                }
                                            }
                                        } else if (c_TMatchTeam.m_newpath != null && c_TMatchTeam.m_newpath.p_Length3(fzoom) > 35.0f)
                                        {
                                            // The team path is copied and smoothed. Its final
                                            // smoothed waypoint is what gets checked against any
                                            // forced drag target.
                                            pnewpath = c_TMatchTeam.m_newpath.p_Copy2();
                                            newpathwps = pnewpath.p_SmoothPath(false, null);
                                            lastpoint = null;
                                            if (newpathwps != null)
                                            {
                                                if (!newpathwps.p_IsEmpty())
                                                {
                                                    lastpoint = newpathwps.p_Last();
                                                }
                                            }
                                            // The path is applied only if the finger ends more
                                            // than 25 from the player, and, when a forced drag
                                            // target exists, only if the last smoothed point lies
                                            // within the configured distance of it.
                                            if (bb_math3.g_CompareDistance(m_mx, m_my, c_TMatchControl.m_touchplayer.p_GetPActualX(), c_TMatchControl.m_touchplayer.p_GetPActualY(true), 25.0f) > 0.0f)
                                            {
                                                if (c_TMatchControl.m_force_dragtopoint == null || lastpoint != null && bb_math3.g_CompareDistance(lastpoint.m_x, lastpoint.m_y, c_TMatchControl.m_force_dragtopoint.m_x, c_TMatchControl.m_force_dragtopoint.m_y, bb_generated.g_tMatch_ForceDragToPointDist.p_Output()) < 0.0f)
                                                {
                                                    c_TMatchControl.m_touchplayer.m_path = pnewpath;
                                                    c_TMatchControl.m_touchplayer.m_waypoints = newpathwps;
                                                    bb_various.g_Applog("Copying team path");
                                                    c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_DRAGPATHSET, bb_empty.g_emptyString);
                                                }
                                            }
                                            // In match state 7 the view stays on the touch
                                            // position for a while after the path is set, because
                                            // 1.05 has to decay below 1 before the offset eases
                                            // back.
                                            if (c_TMatch.m_matchstate == 7)
                                            {
                                                m_focusspeed = 1.05f;
                                            }
                                        } else if (m_TouchPlayerCanSlide())
                                        {
                                            // m_TouchPlayerCanSlide has already confirmed that
                                            // m_runtopoint is not null, so the slide targets it
                                            // directly.
                                            c_TMatchControl.m_touchplayer.p_DoSlide(c_TMatchControl.m_touchplayer.m_runtopoint.m_x, c_TMatchControl.m_touchplayer.m_runtopoint.m_y, 0.0f);
                                        }
                                        // Every drag release ends here, whatever the outcome:
                                        // touch player reset, waypoint dropped, state idle and the
                                        // team path cleared.
                                        c_TMatchControl.m_ResetTouchPlayer(false);
                                        c_TMatchControl.m_path_waypoint = null;
                                        m_touching = 0;
                                        c_TMatchTeam.m_ClearNewPath();
                                    }
                                }
                            }
                            if (ttouchdown == 0)
                            {
                                m_doneselectsound = 0;
                            }
                        }
                    } else
                    {
                        // State 2 stays in pinch while the primary touch and touch 1 are both
                        // down, or while mouse button 1 is down.
                        if (ttouchdown != 0 && bb_input.g_TouchDown(1) != 0 || bb_input.g_MouseDown(1) != 0)
                        {
                            if (!c_TMatchControl.m_disable_camerazoom)
                            {
                                ftouchedx = bb_virtualdisplay.g_VTouchX(1, false);
                                ftouchedy = bb_virtualdisplay.g_VTouchY(1, false);
                                // The baseline is taken only after either finger has moved more
                                // than 30, so a second finger landing does not jump the zoom. A
                                // baseline of zero separation is captured again on the next
                                // update.
                                if (m_normalzoom == 0.0f)
                                {
                                    if (bb_math3.g_CompareDistance(c_TScreen.m_mx - m_ptouch_offset.m_x, c_TScreen.m_my - m_ptouch_offset.m_y, m_ptouch_start1.m_x, m_ptouch_start1.m_y, 30.0f) > 0.0f || bb_math3.g_CompareDistance(ftouchedx - m_ptouch_offset.m_x, ftouchedy - m_ptouch_offset.m_y, m_ptouch_start2.m_x, m_ptouch_start2.m_y, 30.0f) > 0.0f)
                                    {
                                        m_matchzoom = c_MatchEngine.m_zoom;
                                        m_normalzoom = bb_math3.g_GetDistance(c_TScreen.m_mx, c_TScreen.m_my, ftouchedx, ftouchedy);
                                    }
                                } else
                                {
                                    fdist = bb_math3.g_GetDistance(c_TScreen.m_mx, c_TScreen.m_my, ftouchedx, ftouchedy);
                                    fdist = fdist / m_normalzoom;
                                    // With mouse button 1 down, the ratio is computed but the zoom
                                    // is left unchanged.
                                    if (bb_input.g_MouseDown(1) == 0)
                                    {
                                        c_MatchEngine.m_zoom = bb_various.g_ValidateMinMaxFloat(m_matchzoom * fdist, bb_generated.g_tMatch_MinCameraZoom.m_value, bb_generated.g_tMatch_MaxCameraZoom.m_value);
                                        c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_CAMERAZOOMED, bb_empty.g_emptyString);
                                    }
                                }
                                c_TMatchControl.m_ShowPlayerNames(1, true);
                            }
                        } else
                        {
                            // Lifting both fingers ends the pinch. Lifting only one resets the
                            // baseline and stays in state 2, so a new pinch starts from the
                            // current zoom.
                            if (ttouchdown == 0 && bb_input.g_TouchDown(1) == 0)
                            {
                                m_normalzoom = 0.0f;
                                m_touching = 0;
                            } else
                            {
                                m_normalzoom = 0.0f;
                            }
                        }
                    }
                } else
                {
                    // While a pitch touch is held, the easing factor is kept above 1 except in
                    // match state 11.
                    if (c_TMatch.m_matchstate != 11)
                    {
                        m_focusspeed = 1.05f;
                    }
                    // A second finger turns the touch into a pinch. Clearing m_touchtime also
                    // stops the eventual release from counting as a tap.
                    if (bb_input.g_TouchDown(1) != 0 || bb_input.g_MouseDown(1) != 0)
                    {
                        m_touching = 2;
                        m_touchtime = 0;
                        m_normalzoom = 0.0f;
                        m_ptouch_start2.p_Set48(c_TScreen.m_mx - m_ptouch_offset.m_x, c_TScreen.m_my - m_ptouch_offset.m_y);
                    } else
                    {
                        if (ttouchdown == 0)
                        {
                            // A release counts as a tap on the pitch only outside state 11, with
                            // no forced tap-on-player, no forced manual kick, within 250 ms and
                            // within 30 of the touch-down point.
                            if (11 != c_TMatch.m_matchstate && c_TMatchControl.m_force_taponplayer < 0 && !c_TMatchControl.m_force_manualkick && c_TMatch.m_CachedMillisecs < m_touchtime + 250 && bb_math3.g_CompareDistance(m_ptouch_mstart2.m_x, m_ptouch_mstart2.m_y, m_mx, m_my, 30.0f) < 0.0f)
                            {
                                team = c_TMatchTeam.m_GetTeam(true);
                                if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null || !bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsDivingHeading() && !bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsOverheadKicking() && !bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsScissorKicking())
                                {
                                    if (!c_TMatchControl.m_disable_taponspot)
                                    {
                                        // With a forced tap spot, the tap must land within the
                                        // configured distance of it, and the pass target is then
                                        // snapped to the spot itself.
                                        if (c_TMatchControl.m_force_taponspot == null || bb_math3.g_CompareDistance(m_mx, m_my, c_TMatchControl.m_force_taponspot.m_x, c_TMatchControl.m_force_taponspot.m_y, bb_generated.g_tMatch_ForceTapOnSpotDist.p_Output()) < 0.0f)
                                        {
                                            if (c_TMatchControl.m_force_taponspot != null)
                                            {
                                                m_mx = c_TMatchControl.m_force_taponspot.m_x;
                                                m_my = c_TMatchControl.m_force_taponspot.m_y;
                                            }
                                            bb_class_matchenginesoccer.g_activeball.m_checkKickState = 2;
                                            ti = (int) (bb_generated.g_tMatch_OffPitchTouchBuffer.p_Output());
                                            // The pass target is clamped to ±896 in x and ±1310 in
                                            // y, widened by the off-pitch buffer. A buffer of 50
                                            // allows x in −946..946.
                                            team.p_SetPassToPoint((int) (bb_math2.g_Clamp2(m_mx, -896.0f - (float) (ti), 896.0f + (float) (ti))), (int) (bb_math2.g_Clamp2(m_my, -1310.0f - (float) (ti), 1310.0f + (float) (ti))));
                                            c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_PASSTOPOINT, bb_empty.g_emptyString);
                                        }
                                    }
                                }
                            }
                            m_touching = 0;
                            m_lasttouchtime = c_TMatch.m_CachedMillisecs;
                        } else
                        {
                            if (!c_TMatchControl.m_disable_camerarotate)
                            {
                                // In state 11, rotation is allowed only while the replay touch
                                // value is 1, and each such update also triggers slow motion.
                                // Otherwise rotation needs reversed game speed (strictly below 0),
                                // match state 14 or the ball in the goal.
                                if (c_TMatch.m_matchstate == 11)
                                {
                                    if (bb_generated.g_tMatchHUD_ReplayTouchDown.m_value == 1.0f)
                                    {
                                        c_TScreen_MatchHUD.m_OnButtonSlowMo();
                                        canrotate = true;
                                    } else
                                    {
                                        canrotate = false;
                                    }
                                } else
                                {
                                    canrotate = c_MatchEngine.m_gamespeed < 0.0f || c_TMatch.m_matchstate == 14 || bb_class_matchenginesoccer.g_activeball.m_ingoal != 0;
                                }
                                if (canrotate)
                                {
                                    fscreenx = c_TScreen.m_mx;
                                    fscreeny = c_TScreen.m_my;
                                    if (bb_math2.g_Abs2(fscreeny - m_ptouch_actualstart1.m_y) > 10.0f)
                                    {
                                        m_rotateCameraX = true;
                                    }
                                    if (bb_math2.g_Abs2(fscreenx - m_ptouch_actualstart1.m_x) > 10.0f)
                                    {
                                        m_rotateCameraZ = true;
                                    }
                                    if (m_rotateCameraX)
                                    {
                                        // X rotation moves by 0.2 degrees per pixel of vertical
                                        // movement since the last update, kept within −90..−25. At
                                        // −40, a finger moving 20 pixels down gives −44.
                                        bb_generated.g_tPitch_CameraXRotation.m_value = bb_math2.g_Max2(-90.0f, bb_math2.g_Min2(-25.0f, bb_generated.g_tPitch_CameraXRotation.m_value - (fscreeny - m_ptouch_last1.m_y) * 0.2f));
                                        c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_CAMERAROTATED, bb_empty.g_emptyString);
                                    }
                                    if (m_rotateCameraZ && bb_input.g_TouchDown(0) != 0)
                                    {
                                        // Z rotation is set from 0.1 times the horizontal
                                        // movement, only while touch 0 is down, and is applied and
                                        // damped at the end of the update.
                                        m_touchDX = bb_math2.g_Clamp2((fscreenx - m_ptouch_last1.m_x) * 0.1f, -7.5f, 7.5f);
                                        c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_CAMERAROTATED, bb_empty.g_emptyString);
                                    }
                                    c_TMatchControl.m_ShowPlayerNames(1, true);
                                }
                            }
                        }
                    }
                }
            } else
            {
                // For 500 ms after an incident, the idle state ignores touches entirely.
                if (c_TMatch.m_CachedMillisecs < c_MatchEngine.m_t_incidenttime + 500)
                {
                    return;
                }
                if (ttouchdown == 0)
                {
                    // With no touch in states 9, 7, 14 or 11, the offset is scaled by the decaying
                    // focus speed once that speed is below 1.
                    if (c_TMatch.m_matchstate == 9 || c_TMatch.m_matchstate == 7 || c_TMatch.m_matchstate == 14 || c_TMatch.m_matchstate == 11)
                    {
                        m_focusspeed *= .9995f;
                        if (m_focusspeed < 0.96f)
                        {
                            m_focusspeed = 0.96f;
                        }
                        if (m_focusspeed < 1.0f)
                        {
                            m_ptouch_offset.p_Multiply2(m_focusspeed, m_focusspeed);
                        }
                    } else
                    {
                        if (11 != c_TMatch.m_matchstate)
                        {
                            // In other states, each axis of the offset shrinks by 4% per update
                            // while the ball is within 250×zoom of that screen edge. At zoom 1, a
                            // ball at x 100 triggers it.
                            if (bb_class_matchenginesoccer.g_activeball.m_pactual.m_x < 250.0f * fzoom)
                            {
                                m_ptouch_offset.m_x *= 0.96f;
                            }
                            if (bb_class_matchenginesoccer.g_activeball.m_pactual.m_x > c_TScreen_Match.m_dwidth - 250.0f * fzoom)
                            {
                                m_ptouch_offset.m_x *= 0.96f;
                            }
                            if (bb_class_matchenginesoccer.g_activeball.m_pactual.m_y < 250.0f * fzoom)
                            {
                                m_ptouch_offset.m_y *= 0.96f;
                            }
                            if (bb_class_matchenginesoccer.g_activeball.m_pactual.m_y > c_TScreen_Match.m_dheight - 250.0f * fzoom)
                            {
                                m_ptouch_offset.m_y *= 0.96f;
                            }
                        }
                    }
                } else
                {
                    // While a context hint is shown, the new touch is swallowed until release.
                    if (c_FTUE.m_Get().p_IsContextHintActive())
                    {
                        m_touching = 4;
                        return;
                    }
                    // A fresh touch resets the tap timer and any rotation latch or momentum from
                    // the previous touch.
                    m_touchtime = c_TMatch.m_CachedMillisecs;
                    m_rotateCameraX = false;
                    m_rotateCameraZ = false;
                    m_touchDX = 0.0f;
                    if (11 != c_TMatch.m_matchstate && bb_class_matchenginesoccer.g_activeball.m_alive)
                    {
                        // The search radius for the nearest player is interpolated between
                        // ZoomOutPlayerTouchMod×120 and 120, using how far the zoom sits between
                        // the configured min and max. A zoom of 1.5 with limits of 1 and 2 gives a
                        // fraction of 0.5.
                        c_TMatchControl.m_touchplayer = c_TMatchPlayer.m_HighlightNearestPlayer(m_mx, m_my, bb_functions.g_Lerp(bb_generated.g_tMatch_ZoomOutPlayerTouchMod.p_Output() * 120.0f, 120.0f, (c_MatchEngine.m_zoom - bb_generated.g_tMatch_MinCameraZoom.p_Output()) / (bb_generated.g_tMatch_MaxCameraZoom.p_Output() - bb_generated.g_tMatch_MinCameraZoom.p_Output())), true);
                        if (c_TMatchControl.m_touchplayer != null)
                        {
                            // Only a player on the human team who is not stunned and not in
                            // animation state 37 can be taken into a drag.
                            if (c_TMatchControl.m_touchplayer.m_humanteam && !c_TMatchControl.m_touchplayer.p_IsStunned() && c_TMatchControl.m_touchplayer.m_currentAnimState != 37)
                            {
                                // A forced tap spot claims the touch for the pitch unless
                                // tap-on-spot is disabled. A forced tap player index must match
                                // the selected player's selno.
                                if (c_TMatchControl.m_force_taponspot == null || c_TMatchControl.m_disable_taponspot)
                                {
                                    if (c_TMatchControl.m_force_taponplayer < 0 || c_TMatchControl.m_force_taponplayer == c_TMatchControl.m_touchplayer.m_pp.m_selno)
                                    {
                                        // The player's path and waypoints are cached before being
                                        // cleared, so a later tap-pass can restore them.
                                        if (c_TMatchControl.m_touchplayer.m_path != null)
                                        {
                                            m_touchplayerPathCache = c_TMatchControl.m_touchplayer.m_path.p_Copy2();
                                        } else
                                        {
                                            m_touchplayerPathCache = null;
                                        }
                                        if (c_TMatchControl.m_touchplayer.m_waypoints != null)
                                        {
                                            m_touchplayerWaypointsCache = new c_List22().m_List_new();
                                            for (c_Node49 node2 = c_TMatchControl.m_touchplayer.m_waypoints.p_FirstNode(); node2 != null; node2 = node2.p_NextNode())
                                            {
                                                m_touchplayerWaypointsCache.p_AddLast35(node2.p_Value());
                                            }
                                        } else
                                        {
                                            m_touchplayerWaypointsCache = null;
                                        }
                                        c_TMatchControl.m_touchplayer.p_ClearPathAndWaypoints();
                                        m_touching = 3;
                                        // A new empty team path is created for this drag, and the
                                        // early return skips the pitch-touch start points below.
                                        c_TMatchTeam.m_newpath = new c_CRomSpline().m_CRomSpline_new();
                                        c_TMatchTeam.m_ClearNewPathGadgets();
                                        return;
                                    }
                                    // A valid player who is not the forced one locks input until
                                    // release, so the touch cannot fall through to pitch handling.
                                    m_touching = 4;
                                    return;
                                }
                            }
                        }
                    }
                    // Reached when no eligible player was found, or when the ball is dead or the
                    // match is in state 11. Start points are stored in three frames:
                    // offset-relative, raw screen and match coordinates.
                    c_TMatchControl.m_ResetTouchPlayer(false);
                    m_touching = 1;
                    m_ptouch_start1.p_Set48(c_TScreen.m_mx - m_ptouch_offset.m_x, c_TScreen.m_my - m_ptouch_offset.m_y);
                    m_ptouch_start2.p_Set48(c_TScreen.m_mx, c_TScreen.m_my);
                    m_ptouch_mstart1.p_Set48(m_mx, m_my);
                    m_ptouch_mstart2.p_Set48(m_mx, m_my);
                    m_ptouch_actualstart1.p_Set48(c_TScreen.m_mx, c_TScreen.m_my);
                    m_ptouch_last1.p_Set48(c_TScreen.m_mx, c_TScreen.m_my);
                }
            }
        } else
        {
            // Keeps waiting while either touch is still down.
            if (ttouchdown != 0 || bb_input.g_TouchDown(1) != 0)
            {
                return;
            }
            m_touching = 0;
        }
        // Reached on each pass through the state machine that does not return early, so the spin
        // keeps decaying by 0.85 per update after release.
        if (m_rotateCameraZ)
        {
            bb_generated.g_tPitch_CameraZRotation.m_value = bb_generated.g_tPitch_CameraZRotation.m_value + m_touchDX;
            m_touchDX *= 0.85f;
        }
        // Stored last, so the next update's rotation delta covers exactly one update.
        m_ptouch_last1.p_Set48(c_TScreen.m_mx, c_TScreen.m_my);
    }

    /**
     * Puts the machine into state 4, clearing the touch player, drag mode and team path, so
     * nothing happens until all fingers lift.
     */
    public static int m_WaitForRelease() {
        m_touching = 4;
        c_TMatchControl.m_ResetTouchPlayer(false);
        m_kickordrawpath = 0;
        c_TMatchTeam.m_ClearNewPath();
        return 0;
    }

    c_TMatchTouch() {
    }
}
