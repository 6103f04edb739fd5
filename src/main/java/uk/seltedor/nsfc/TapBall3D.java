/*
 * Runs a tap-the-ball mini-game inside a match, with all state held in static fields. reset pushes
 * this screen and builds a simulated ball beside the controlling player from the live match ball's
 * speed, height and shot direction. It then hands off to one of five setup routines and sets match
 * state 10. update is driven per frame: until input arrives it moves the ball sideways and bounces
 * it, treating a wide drift as a miss. Joystick or touch input starts a wind-up that ends in a
 * manual kick on the match ball. missedBall, cancel and the kick all leave through backToMatch;
 * reset must run before update because it creates pos, playerPos and joyCursorPos.
 */
package uk.seltedor.nsfc;

import static uk.seltedor.nsfc.bb_class_matchenginesoccer.g_activeball;

/**
 * The simulation fields are static, so every instance shares one tap-ball session; the instance
 * itself only serves the screen lifecycle and pooling.
 */
class TapBall3D extends c_GScreen {

  /**
   * Passed to c_GShell when reset pushes this screen by id and when backToMatch pops it.
   */
  static String id;
  static String shell;

  static c_GGadget tapBallGadg;
  static c_GGadget planeGadg;

  static c_GGadget ballCameraGadg;

  /**
   * Added to zVel on every flight frame (scaled by 0.65 when depth equals depthHeading); the ball
   * bounces when pos.m_z passes the floor value 94.
   */
  static float gravity;
  /**
   * pos is the simulated ball; z 94 is floor level and smaller z is off the floor. playerPos is a
   * fixed copy of the starting pos, used for the miss radius.
   */
  static c_Vec3 pos, playerPos;
  /**
   * xVel moves the ball along the shot axis and rVel is added to rot each frame. composure starts
   * at 1.25, is lowered by player form and scales the initial xVel.
   */
  static float xVel, zVel, rVel, rot, depth, depthAccel, composure;
  static boolean heading;
  static boolean touchKick;
  static float depthHeading;

  static float shotPower;
  /**
   * tapballSizeSqrd comes from the TouchDist tweak and tapballSize is its square root; this radius
   * bounds the joystick cursor and rescales touch offsets.
   */
  static float tapballSize, tapballSizeSqrd;
  /**
   * Only used to allow kick type 4, which needs dragDist * 5/12 <= 60, that is dragDist <= 144.
   */
  static float dragDist;
  /**
   * Set by chanceReset and consumed, then cleared, by the next reset.
   */
  static boolean recordResetFrames;
  /**
   * Aim offset within the ball radius; x steers the kick angle and y the vertical spin.
   */
  static c_Vec2 joyCursorPos;
  /**
   * Chosen in reset: true unless the match state was 14, deciding whether cancel freezes or
   * unfreezes gameplay.
   */
  static boolean freezeOnCancel;

  /**
   * Match state saved by reset and restored by missedBall and cancel; value 14 also forces a dead
   * ball and enables a trait bonus.
   */
  static int prevMatchState = 0;

  //@ Initialises this screen instance
  public final TapBall3D init () {
    super.m_GScreen_new ();
    return this;
  }

  //@ Creates the pooled screen instance
  public static TapBall3D createPool () {
    return new TapBall3D ().init ();
  }

  @Override
  public final c_Instantiatable p__Inst_Pool () {
    return TapBall3D.instPool;
  }

  static TapBall3D instPool;

  //@ Creates a new screen instance
  @Override
  public final c_Instantiatable p__Inst_Fact () {
    return new TapBall3D ().init ();
  }

  /**
   * Creates the three durable gadgets that update and convertToScreenPos read through static
   * fields. It turns the pitch 180 degrees about Z when the stadium is rotated.
   */
  @Override
  public final int p_OnActive () {
    super.p_OnActive ();
    tapBallGadg = c_GGadget.m_CreateDurable (this, "TapBall", 0, 0);
    planeGadg = c_GGadget.m_CreateDurable (this, "TapPlane", 0, 0);
    ballCameraGadg = c_GGadget.m_CreateDurable (this, "BallCamera", 0, 0);

    c_GGadget pitchGadget = c_GGadget.m_CreateDisposable (this, "PitchStadium", 0, 0);
    if (c_MatchEngine.m_rotateStadium)
      pitchGadget.p_Get3DElement (0).p_SetEulerZ (180);
    else
      pitchGadget.p_Get3DElement (0).p_SetEulerZ (0);

    return 0;
  }

  /**
   * Drops the static gadget references, so update and convertToScreenPos must not run after
   * shelving.
   */
  @Override
  public final int p_Shelve () {
    super.p_Shelve ();
    tapBallGadg = null;
    planeGadg = null;
    ballCameraGadg = null;
    return 0;
  }

  /**
   * Screen kept by backToMatch; the next reset pushes it back instead of pushing the screen by id.
   */
  static c_GScreen cachedPopScreen = null;

  /** Marks the next reset to record replay frames.
   */
  public static void chanceReset () {
    recordResetFrames = true;
  }

  /**
   * powVel above zero marks a kick in progress. powScl starts at -1 and gains 0.05 per frame, so
   * it passes 0.75 after about 36 frames. powX/powY/powZ hold the hit offset.
   */
  static float powVel, powRot, powScl, powX, powY, powZ;

  /**
   * touchDist is the hit distance from the ball centre in ball units and weakens the kick;
   * bounceCount lets the first bounce halve rVel.
   */
  static float touchDist;
  static int bounceCount;

  /**
   * With yModifier this gives the unit vector (sin d, -cos d) for the shot-direction tweak in
   * degrees: 90 gives (1, 0) and 0 gives (0, -1).
   */
  public static float xModifier () {
    return (float) Math.sin (bb_generated.g_tMatch_TapBallShotDir.p_Output () * bb_std_lang.D2R);
  }

  public static float yModifier () {
    return -(float) Math.cos (bb_generated.g_tMatch_TapBallShotDir.p_Output () * bb_std_lang.D2R);
  }

  /**
   * The sign of the angle between player-to-ball and player-to-a-point-100-units-along-shotdir
   * picks the side: it sets the 40-unit offset and the sign of xVel. Setting depth to depthHeading
   * gives reduced gravity in update.
   */
  public static void setUpHeadedBall () {
    bb_std_lang.print ("SetUpHeadedBall");
    float yawToShotDir =
      bb_various.g_GetDiffBetweenTwoAngles (
        bb_various.g_GetDirection (g_activeball.m_controlledby.m_x, g_activeball.m_controlledby.m_y, g_activeball.m_x, g_activeball.m_y),
        bb_various.g_GetDirection (g_activeball.m_controlledby.m_x, g_activeball.m_controlledby.m_y, g_activeball.m_x + 100.0f * (float) Math.cos (g_activeball.m_shotdir * bb_std_lang.D2R),
        g_activeball.m_y + 100.0f * (float) Math.sin (g_activeball.m_shotdir * bb_std_lang.D2R)),
        0);

    if (yawToShotDir > 0.0f) {
      pos.m_x += 40.0f * xModifier ();
      pos.m_y += 40.0f * yModifier ();
      xVel = bb_random.g_Rnd2 (11.0f, 15.0f) * composure * 0.055f;
    } else {
      pos.m_x -= 40.0f * xModifier ();
      pos.m_y -= 40.0f * yModifier ();
      xVel = -bb_random.g_Rnd2 (11.0f, 15.0f) * composure * 0.055f;
    }

    // Replaces the floor height 94 from reset with a z between -4 and 0, far off the floor, and
    // gives a negative zVel.
    pos.m_z = 0 - bb_random.g_Rnd2 (0, 4);
    zVel = -15.0f * 0.055f;

    rVel = bb_random.g_Rnd2 (-5, 5);

    depth = depthHeading;
    depthAccel = 1.001f;
    heading = true;
  }

  /**
   * With every velocity zero, update skips the flight branch and the ball stays at the player's
   * position until tapped.
   */
  public static void setUpDeadBall () {
    bb_various.g_Applog ("SetUpDeadBall");
    xVel = rVel = zVel = 0.0f;
  }

  /**
   * rVel combines match-ball speed, 3% of raw shot power and a 1.65 offset, with its sign chosen
   * by side. Example: speed 2 and rawshotpow 50 give 5.15; with composure 1.25, xVel = -5.15 *
   * 1.25 * 0.055, about -0.35.
   */
  public static void setUpTrappedBall () {
    bb_std_lang.print ("SetUpTrappedBall");
    float yawToShotDir =
      bb_various.g_GetDiffBetweenTwoAngles (
        bb_various.g_GetDirection (g_activeball.m_controlledby.m_x, g_activeball.m_controlledby.m_y, g_activeball.m_x, g_activeball.m_y),
        bb_various.g_GetDirection (g_activeball.m_controlledby.m_x, g_activeball.m_controlledby.m_y, g_activeball.m_x + 100.0f * (float) Math.cos (g_activeball.m_shotdir * bb_std_lang.D2R),
        g_activeball.m_y + 100.0f * (float) Math.sin (g_activeball.m_shotdir * bb_std_lang.D2R)),
        0);

    if (yawToShotDir > 0.0f) {
      pos.m_x += 40.0f * xModifier ();
      pos.m_y += 40.0f * yModifier ();
      rVel = -1.65f - (g_activeball.p_GetVelocity2 (false) + g_activeball.m_controlledby.m_rawshotpow * 0.03f);
    } else {
      pos.m_x -= 40.0f * xModifier ();
      pos.m_y -= 40.0f * yModifier ();
      rVel = g_activeball.p_GetVelocity2 (false) + g_activeball.m_controlledby.m_rawshotpow * 0.03f + 1.65f;
    }
    xVel = -rVel * composure * 0.055f;

    // Lifts the ball by the match ball's height less 5.5.
    pos.m_z -= g_activeball.m_z - 5.5f;
    zVel = -bb_random.g_Rnd2 (5, 10) * 0.055f;
  }

  /**
   * Same side and spin rule as the trapped case but with a 1.75 offset, a 1 to 5 unit lift and a
   * small random zVel.
   */
  public static void setUpRollingBall () {
    bb_std_lang.print ("SetUpRollingBall");
    float yawToShotDir =
      bb_various.g_GetDiffBetweenTwoAngles (
        bb_various.g_GetDirection (g_activeball.m_controlledby.m_x, g_activeball.m_controlledby.m_y, g_activeball.m_x, g_activeball.m_y),
        bb_various.g_GetDirection (g_activeball.m_controlledby.m_x, g_activeball.m_controlledby.m_y, g_activeball.m_x + 100.0f * (float) Math.cos (g_activeball.m_shotdir * bb_std_lang.D2R),
        g_activeball.m_y + 100.0f * (float) Math.sin (g_activeball.m_shotdir * bb_std_lang.D2R)),
        0);

    if (yawToShotDir > 0.0f) {
      pos.m_x += 40.0f * xModifier ();
      pos.m_y += 40.0f * yModifier ();
      rVel = -1.75f - (g_activeball.p_GetVelocity2 (false) + g_activeball.m_controlledby.m_rawshotpow * 0.03f);
    } else {
      pos.m_x -= 40.0f * xModifier ();
      pos.m_y -= 40.0f * yModifier ();
      rVel = g_activeball.p_GetVelocity2 (false) + g_activeball.m_controlledby.m_rawshotpow * 0.03f + 1.75f;
    }
    xVel = -rVel * composure * 0.055f;

    pos.m_z -= bb_random.g_Rnd2 (1, 5);
    zVel = bb_random.g_Rnd2 (-3.5f, 3.5f) * 0.055f;
  }

  public static void setUpBouncingBall () {
    bb_std_lang.print ("SetUpBouncingBall");
    float yawToShotDir =
      bb_various.g_GetDiffBetweenTwoAngles (
        bb_various.g_GetDirection (g_activeball.m_controlledby.m_x, g_activeball.m_controlledby.m_y, g_activeball.m_x, g_activeball.m_y),
        bb_various.g_GetDirection (g_activeball.m_controlledby.m_x, g_activeball.m_controlledby.m_y, g_activeball.m_x + 100.0f * (float) Math.cos (g_activeball.m_shotdir * bb_std_lang.D2R),
        g_activeball.m_y + 100.0f * (float) Math.sin (g_activeball.m_shotdir * bb_std_lang.D2R)),
        0);

    // A stationary match ball gets no sideways offset, so the simulated ball starts on the player.
    float distTimes;
    if (g_activeball.p_GetVelocitySqrd2 (false) == 0)
      distTimes = 0;
    else
      distTimes = 40;
    if (yawToShotDir > 0.0f) {
      pos.m_x += distTimes * xModifier ();
      pos.m_y += distTimes * yModifier ();
      rVel = -1.75f - (g_activeball.p_GetVelocity2 (false) + g_activeball.m_controlledby.m_rawshotpow * 0.03f);
    } else {
      pos.m_x -= distTimes * xModifier ();
      pos.m_y -= distTimes * yModifier ();
      rVel = g_activeball.p_GetVelocity2 (false) + g_activeball.m_controlledby.m_rawshotpow * 0.03f + 1.75f;
    }
    xVel = -rVel * composure * 0.055f;

    // When MyRand(3) returns 1 the spin is reversed; xVel was already taken from the unreversed
    // value.
    if (bb_various.g_MyRand (3) == 1)
      rVel = -rVel;
    pos.m_z -= g_activeball.m_z * 0.5f;
    zVel = -bb_random.g_Rnd2 (5, 10) * 0.055f;
  }

  /**
   * Copies ball and cursor state into generated tweak values after each reset and update.
   */
  public static void updateTapBallTweaks () {
    bb_generated.g_tTapBall_PosX.m_value = pos.m_x;
    bb_generated.g_tTapBall_PosY.m_value = pos.m_y;
    bb_generated.g_tTapBall_Height.m_value = pos.m_z;
    bb_generated.g_tTapBall_Rotation.m_value = rot;

    bb_generated.g_tTapBall_JoyCursorX.m_value = joyCursorPos.m_x;
    bb_generated.g_tTapBall_JoyCursorY.m_value = joyCursorPos.m_y;
  }

  public static void reset (float pow, float dragDistance) {
    // Re-pushes the screen kept by the last backToMatch, so only the first session pushes by id.
    if (cachedPopScreen != null)
      c_GShell.m_Push (shell, cachedPopScreen, true);
    else {
      c_GShell.m_Push2 (shell, id, false, true);
    }

		if (recordResetFrames) {
			recordResetFrames = false;

			c_TMatchTeam.m_RecordReplayFrameAll ();
			c_TFootball.m_RecordReplayFrameAll ();
			c_MatchEngine.m_RecordReplayFrame ();
		}

    // Clears the kick marker and flags the tap-ball mode before the ball is set up.
    bb_generated.g_tTapBall_Kicked.m_value = 0.0f;
    bb_generated.g_tMatch_InTapBall.m_value = 1.0f;

    prevMatchState = c_TMatch.m_matchstate;

    pos = new c_Vec3 ().m_Vec3_new2 (bb_generated.g_tMatch_TapBallPlayerX.p_Output (), bb_generated.g_tMatch_TapBallPlayerY.p_Output (), 94);
    playerPos = new c_Vec3 ().m_Vec3_new3 (pos);

    heading = false;
    depth = 1;
    depthAccel = 1;

    touchKick = false;

    shotPower = pow;

    rot = 30.0f;
    powVel = powRot = 0.0f;
    powScl = -1.0f;
    composure = 1.25f;
    touchDist = 0.0f;
    bounceCount = 1;

    // The tweak is read as a squared radius, so the usable radius is its root.
    tapballSizeSqrd = bb_generated.g_tTapBall_TouchDist.p_Output ();
    tapballSize = (float) Math.sqrt (tapballSizeSqrd);
    dragDist = dragDistance;
    joyCursorPos = new c_Vec2 ().m_Vec2_new2 (0, 0);

    freezeOnCancel = c_TMatch.m_matchstate != 14;
    // Form lowers composure. Example: happiness 60 and form average 5 give (6 + 5) * 0.025 =
    // 0.275, so composure is 0.975. Trait 3 counts happiness as 100 and trait 2 then scales
    // composure by 0.75.
    if (g_activeball.m_controlledby != null) {
      float form = g_activeball.m_controlledby.m_pp.p_GetHappiness ();
      if (g_activeball.m_controlledby.m_pp.p_GetTrait (true) == 3)
        form = 100.0f;
      form = form * 0.1f + g_activeball.m_controlledby.m_pp.p_GetFormAverage ();
      form *= 0.05f * 0.5f;
      composure -= form;

      if (g_activeball.m_controlledby.m_pp.p_GetTrait (true) == 2)
        composure *= 0.75f;

    }

    // Setup order: heading first, then a dead ball for tutorials, state 14 or a first FTUE match,
    // then kick type 6 as a trap. After that, rolling when |zvel| < 0.1 and z < 10, otherwise
    // bouncing.
    if (g_activeball.m_controlledby.p_IsHeading (true))
      setUpHeadedBall ();
    else if (c_TMatch.m_IsTutorial () != 0 || prevMatchState == 14 || (c_TMatch.m_IsFTUEMatch () && bb_gamestate.g_player.p_GetMatchesPlayed (1) == 0)) {
      setUpDeadBall ();
    } else {
      if (g_activeball.m_kicktype == 6) // Trap
        setUpTrappedBall ();
      else {
        if (bb_math2.g_Abs2 (g_activeball.m_zvel) < 0.1f && g_activeball.m_z < 10.0f)
          setUpRollingBall ();
        else
          setUpBouncingBall ();
      }
    }

    updateTapBallTweaks ();

    c_TMatch.m_PostFTUEMessage (c_FTUE.m_MSG_TAPBALL_ACTIVATED, bb_empty.g_emptyString);

    // State 10 is the tap-ball state; the earlier state was saved in prevMatchState.
    c_TMatch.m_SetMatchState (10, false);
  }

  /**
   * Keeps the popped screen so the next reset can push it back.
   */
  public static void backToMatch () {
    bb_generated.g_tMatch_InTapBall.m_value = 0.0f;
    cachedPopScreen = c_GShell.m_PopKeepScreen (shell);
  }

	/** Resumes the game after the player missed the ball.
	*/
  public static void missedBall () {

    // On a miss the match ball is released: power 1.25 in the player's raw direction, the player
    // stunned for 60, control and kick type cleared.
    c_MatchEngine.m_UnFreezeGameplay (1);

    if (g_activeball.m_controlledby != null) {
      g_activeball.m_power = 1.25f;
      g_activeball.m_shotdir = g_activeball.m_controlledby.p_GetRawDirection ();
      g_activeball.m_controlledby.p_Stunned (60, true);
      g_activeball.m_controlledby = null;
      g_activeball.m_kicktype = -1;
    }

    c_GameEngine.m_gamestate = 3;

    c_TMatch.m_SetMatchState (prevMatchState, false);

    c_TMatch.m_PostFTUEMessage (c_FTUE.m_MSG_TAPBALL_MISSED, bb_empty.g_emptyString);

    backToMatch ();
  }

  /**
   * Projects a world point through the ball camera to normalized coordinates and maps -1..1 onto
   * the device rectangle, flipping y. Example: T = (0, 0) gives the centre and T.x = 1 gives the
   * right edge.
   */
  public static c_Vec2 convertToScreenPos (c_Vec3 worldPos) {

    c_GelCamera camera3D = (c_GelCamera) ballCameraGadg.p_Get3DElement (0);
    Camera gel = camera3D.m_camera;

    c_Vec3 T = c_Vec3.m_Tmp ();
    gel.projview.p_Project (worldPos, T);

    bb_std_lang.print ("Converting to screen pos. T= " + T.p_ToString2 ());

    // Add up the outer display and inner ss dims.
    float cx = c_VirtualDisplay.m_Display.m_device_ss_Width / 2.0f;
    float cy = c_VirtualDisplay.m_Display.m_device_ss_Height / 2.0f;

    float sx = c_VirtualDisplay.m_Display.m_device_ss_LeftEdge + cx + T.m_x * cx;
    float sy = c_VirtualDisplay.m_Display.m_device_ss_TopEdge + cy - T.m_y * cy;

    return c_Vec2.m_Tmp2 (sx, sy);
  }

  /**
   * Called per frame: one branch runs the kick wind-up and the other runs ball flight and input.
   */
  public static void update () {
    c_UIScreen_MatchHUD.m_SetControllerControlsState (5);

    if (powVel > 0.0f) {

      powVel *= 0.99f;
      powRot += powVel * 1.25f;
      powScl += 0.05f;

      {
        float spin, power, kickAngle, inSwing, vertical;

        // Skills 1 and 4 feed power and accuracy; in state 14, trait 15 adds 50 to each.
        float localPower = g_activeball.m_controlledby.p_GetCachedMatchSkill (1, false);
        float localAccuracy = g_activeball.m_controlledby.p_GetCachedMatchSkill (4, false);
        if (prevMatchState == 14) {
          if (g_activeball.m_controlledby.m_pp.p_GetTrait (true) == 15) {
            localPower += 50;
            localAccuracy += 50;
          }
        }

        // Example: power 80 becomes 0.012 and accuracy 80 becomes 0.8.
        localPower *= 0.00015f;
        localAccuracy *= 0.01f;

        float dist = touchDist;
        float kickStr = 0.0f;
        if (heading) {

          // A centre hit gives 1.0; a hit 90 units out gives 0.5 for a header and 0.8 for a foot.
          kickStr = 0.5f + (1.0f - (dist / 90.0f)) * 0.5f;

        } else {
          kickStr = 0.8f + (1.0f - (dist / 90.0f)) * 0.2f;
        }
        // Keeps 80% and scales 20% by accuracy; at accuracy 0.8 that is 0.96 of kickStr.
        kickStr = 0.8f * kickStr + 0.2f * kickStr * localAccuracy;

        // Apply velocity scaling
        if (heading == false && g_activeball.m_controlledby.p_GetVelocitySqrd () < 0.04f) {
          if (prevMatchState != 14) {
            kickStr *= 0.8f;
            bb_std_lang.print (">>> Standing kick (x" + String.valueOf (0.8f) + ")");
          }
        }

        if (powScl > 0.75f) { // Wound enough
          c_Vec3 ballPos = tapBallGadg.p_Get3DPos (0);
          c_Vec3 offPos = c_Vec3.m_Tmp2 (powX, powY, 0.0f).p_Minus2 (ballPos.m_x, ballPos.m_y, 0.0f);

          // A touch kick takes the angle from the offset along the camera's right vector;
          // otherwise the cursor is used directly.
          if (touchKick) {
            c_GelCamera camera3D = (c_GelCamera) ballCameraGadg.p_Get3DElement (0);
            kickAngle = 4.0f * camera3D.m_camera.right.p_Dot2 (offPos);
            vertical = powZ - ballPos.m_z;
          } else {
            kickAngle = 4.0f * joyCursorPos.m_x;
            vertical = joyCursorPos.m_y;
          }

          power = kickStr * shotPower;
          // Example: cursor x 5 gives kickAngle 20 and, at localPower 0.012, inSwing -0.28.
          inSwing = -kickAngle * (localPower + 0.002f);
          spin = 12.0f * vertical * 0.00085f;

          float lift = ballPos.m_z * 0.05f;

          int matchPlayer = -1;
          int currentKick = -1;
          // A header turns the kick direction by -0.2 of kickAngle and moves the ball at once,
          // crediting lasttouchedby.
          if (heading) {
            float angleOffset = kickAngle * -0.2f;

            g_activeball.p_ManualKickSetup (g_activeball.m_kickdirec + angleOffset,
              power, spin, inSwing, lift,
              g_activeball.m_controlledby, matchPlayer);

            g_activeball.p_ManualKickMoveBall (g_activeball.m_kickdirec + angleOffset,
              power, spin, inSwing, lift,
              g_activeball.m_lasttouchedby); // Note lastTouchedBy
          } else {
            // A hit in the upper half of the ball with a short drag selects kick type 4; otherwise
            // -1 is passed.
            if ((vertical >= tapballSize / 2) && dragDist * (5.0f / 12.0f) <= 60)
              currentKick = 4;

            g_activeball.p_ManualKickSetup (g_activeball.m_kickdirec,
              power, spin, inSwing, lift,
              g_activeball.m_controlledby, currentKick);
          }

          c_TMatch.m_PostFTUEMessage (c_FTUE.m_MSG_TAPBALL_TAPPED, bb_empty.g_emptyString);

          // The screen is popped here, but the tweaks below are still updated this frame.
          backToMatch ();
        } // if power wound enough
      }
    } //  if pow>0

    else { // Still ball flight, waiting for kick

      // A zero zVel, as with a dead ball, leaves the height fixed.
      if (bb_math2.g_Abs2 (zVel) != 0) {
        if (depth == depthHeading)
          zVel += gravity * 0.65f;
        else
          zVel += gravity;
        pos.m_z += zVel;

        // Bounce at the floor: zVel is reflected with the bounce constant, and lateral speed and
        // spin are coupled through the 0.055 factor.
        if (pos.m_z > 94) {
          zVel = -zVel * bb_generated.g_tMatchFootballConstants_Bounce.p_Output ();
          pos.m_z = 94;

          if (bounceCount == 1)
            rVel *= 0.5f;
          else
            rVel *= 0.995f;
          if (xVel == 0.0)
            xVel = rVel;
          else {
            xVel *= 0.995f;
            rVel = -xVel / 0.055f;
          }
          bounceCount++;
          // Bounce sound
          if (bb_math2.g_Abs2 (zVel) > 0.05f) {
            bb_data_sounds.g_PostSound (c_AudioData_Match.m_BALLBOUNCE);
          }
        }
      }

      // Per-frame damping; the ball then moves along the shot axis at twice xVel.
      depth *= depthAccel;
      xVel *= 0.997f;
      rVel *= 0.997f;
      rot += rVel;

      // Update ball pos
      pos.m_x -= xVel * 2.0f * xModifier ();
      pos.m_y -= xVel * 2.0f * yModifier ();

      // Area check, just dist
      c_Vec3 delta = pos.p_Minus3 (playerPos);
      delta.m_z = 0.0f;
      if (delta.p_LengthSqrd () > 2300) {
        missedBall ();
        return;
      }

      if (ControllerUI.enabled ()) {

        // Stick input under 0.1 on both axes is dead zone. Y is inverted, the vector is clipped to
        // length 1 and scaled to the ball radius less 3.
        if (bb_math2.g_Abs2 (bb_input.g_JoyX (0, 0)) >= 0.1f || bb_math2.g_Abs2 (bb_input.g_JoyY (0, 0)) >= 0.1f) {
          joyCursorPos.p_Set48 (bb_input.g_JoyX (0, 0), -bb_input.g_JoyY (0, 0));
          if (joyCursorPos.p_LengthSqrd () > 1)
            joyCursorPos.p_MakeNormal ();
          joyCursorPos.p_Scale2 (tapballSize - 3.0f);
        } else {
          joyCursorPos.p_Set48 (0, 0);
        }

        // Any of buttons 0 to 2 starts the kick from the cursor, marking it as 2 at the ball's
        // screen position.
        if ((bb_input.g_JoyHit (0, 0) != 0) || (bb_input.g_JoyHit (1, 0) != 0) || (bb_input.g_JoyHit (2, 0) != 0)) {
          touchDist = joyCursorPos.p_Length2 ();
          powX = joyCursorPos.m_x;
          powY = 0.0f;
          powZ = joyCursorPos.m_y;
          bb_std_lang.print ("JOY POWER: " + String.valueOf (joyCursorPos.m_x) + " " + String.valueOf (joyCursorPos.m_y));
          powVel = 2.0f;

          c_Gel3D ball3D = tapBallGadg.p_Get3DElement (0);
          c_Vec2 screenPos = convertToScreenPos (c_Vec3.m_Tmp2 (ball3D.m_bakedTrans3D.m_tx, ball3D.m_bakedTrans3D.m_ty, ball3D.m_bakedTrans3D.m_tz));
          bb_generated.g_tTapBall_KickX.m_value = screenPos.m_x;
          bb_generated.g_tTapBall_KickY.m_value = screenPos.m_y;
          bb_generated.g_tTapBall_Kicked.m_value = 2.0f;
          touchKick = false;
        }

      } else {

        // Touch offsets are measured from the ball's projected centre. Taps within the TouchDistVS
        // radius are rescaled to ball units: with radius 100 and size 20, a 50-pixel tap gives
        // touchDist 10.
        if (bb_input.g_TouchHit (0) != 0) {

          c_Gel3D ball3D = tapBallGadg.p_Get3DElement (0);
          c_Vec2 screenPos = convertToScreenPos (c_Vec3.m_Tmp2 (ball3D.m_bakedTrans3D.m_tx, ball3D.m_bakedTrans3D.m_ty, ball3D.m_bakedTrans3D.m_tz));

          screenPos.m_x = c_TScreen.m_mx - screenPos.m_x;
          screenPos.m_y = c_TScreen.m_my - screenPos.m_y;

          float tapDist = (float) Math.sqrt (screenPos.m_x * screenPos.m_x + screenPos.m_y * screenPos.m_y);
          bb_std_lang.print ("Tapped on ball. " + String.valueOf ((int) screenPos.m_x) + " " + String.valueOf ((int) screenPos.m_y) + " Distance = " + String.valueOf (tapDist));

          float vsRadius = bb_generated.g_tTapBall_TouchDistVS.p_Output ();
          if (tapDist < vsRadius) {
            touchDist = tapDist * tapballSize / vsRadius;
            bb_std_lang.print ("Remapped touch distance: " + String.valueOf (touchDist) + " of " + String.valueOf (tapballSize));

            bb_std_lang.print ("Screen pos input = " + String.valueOf (screenPos.m_x) + " " + String.valueOf (screenPos.m_y));
            powX = screenPos.m_x * tapballSize / vsRadius;
            powY = 0.0f;
            powZ = screenPos.m_y * tapballSize / vsRadius;

            // Reset joyCursorPos to touch location
            joyCursorPos.m_x = powX;
            joyCursorPos.m_y = powZ;
            bb_std_lang.print ("FAKED JOY POWER TOUCH: " + String.valueOf (joyCursorPos.m_x) + " " + String.valueOf (joyCursorPos.m_y));

            powVel = 2.0f;

            // Mark visible touch
            bb_generated.g_tTapBall_KickX.m_value = c_TScreen.m_mx;
            bb_generated.g_tTapBall_KickY.m_value = c_TScreen.m_my;
            bb_generated.g_tTapBall_Kicked.m_value = 1.0f;
            touchKick = false;
          }
        }
      }
    } // powVel
    updateTapBallTweaks ();
  }

  /**
   * Unlike missedBall, cancel leaves the match ball untouched and freezes play unless reset began
   * in state 14.
   */
  public static void cancel () {
    if (freezeOnCancel)
      c_MatchEngine.m_FreezeGameplay ();
    else
      c_MatchEngine.m_UnFreezeGameplay (1.0f);

    c_GameEngine.m_gamestate = 3;

    c_TMatch.m_SetMatchState (prevMatchState, false);

    c_TMatch.m_PostFTUEMessage (c_FTUE.m_MSG_TAPBALL_CANCEL, bb_empty.g_emptyString);

    backToMatch ();
  }
}
