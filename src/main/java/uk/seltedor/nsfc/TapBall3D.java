package uk.seltedor.nsfc;

import static uk.seltedor.nsfc.ClassMatchEngineSoccer.activeball;

/**
 * A single tap-ball screen whose state is all static, so only one tap ball can run at a time.
 */
class TapBall3D extends GScreen {

  static String id;
  static String shell;

  static GGadget tapBallGadg;
  static GGadget planeGadg;

  static GGadget ballCameraGadg;

  static float gravity;
  static Vec3 pos, playerPos;
  static float xVel, zVel, rVel, rot, depth, depthAccel, composure;
  static boolean heading;
  static boolean touchKick;
  static float depthHeading;

  static float shotPower;
  static float tapballSize, tapballSizeSqrd;
  static float dragDist;
  static boolean recordResetFrames;
  static Vec2 joyCursorPos;
  static boolean freezeOnCancel;

  static int prevMatchState = 0;

  //@ Initialises this screen instance
  public final TapBall3D init () {
    super.init ();
    return this;
  }

  //@ Creates the pooled screen instance
  public static TapBall3D createPool () {
    return new TapBall3D ().init ();
  }

  @Override
  public final Instantiatable pool () {
    return TapBall3D.instPool;
  }

  static TapBall3D instPool;

  //@ Creates a new screen instance
  @Override
  public final Instantiatable factory () {
    return new TapBall3D ().init ();
  }

  @Override
  public final int onActive () {
    super.onActive ();
    tapBallGadg = GGadget.createDurable (this, "TapBall", 0, 0);
    planeGadg = GGadget.createDurable (this, "TapPlane", 0, 0);
    ballCameraGadg = GGadget.createDurable (this, "BallCamera", 0, 0);

    GGadget pitchGadget = GGadget.createDisposable (this, "PitchStadium", 0, 0);
    if (MatchEngine.rotateStadium)
      pitchGadget.get3DElement (0).setEulerZ (180);
    else
      pitchGadget.get3DElement (0).setEulerZ (0);

    return 0;
  }

  @Override
  public final int shelve () {
    super.shelve ();
    tapBallGadg = null;
    planeGadg = null;
    ballCameraGadg = null;
    return 0;
  }

  static GScreen cachedPopScreen = null;

  /** Marks the next reset to record replay frames.
   */
  public static void chanceReset () {
    recordResetFrames = true;
  }

  static float powVel, powRot, powScl, powX, powY, powZ;

  static float touchDist;
  static int bounceCount;

  /**
   * Unit vector of the shot direction in degrees: 0 gives (0, -1), 90 gives (1, 0).
   */
  public static float xModifier () {
    return (float) Math.sin (Generated.matchTapBallShotDir.output () * StdLang.D2R);
  }

  public static float yModifier () {
    return -(float) Math.cos (Generated.matchTapBallShotDir.output () * StdLang.D2R);
  }

  public static void setUpHeadedBall () {
    StdLang.print ("SetUpHeadedBall");
    // The sign of this angle picks which side of the player the ball starts on and which way it
    // spins.
    float yawToShotDir =
      Various.getDiffBetweenTwoAngles (
        Various.getDirection (activeball.controlledby.x, activeball.controlledby.y, activeball.x, activeball.y),
        Various.getDirection (activeball.controlledby.x, activeball.controlledby.y, activeball.x + 100.0f * (float) Math.cos (activeball.shotDir * StdLang.D2R),
        activeball.y + 100.0f * (float) Math.sin (activeball.shotDir * StdLang.D2R)),
        0);

    if (yawToShotDir > 0.0f) {
      pos.x += 40.0f * xModifier ();
      pos.y += 40.0f * yModifier ();
      xVel = Random.rnd2 (11.0f, 15.0f) * composure * 0.055f;
    } else {
      pos.x -= 40.0f * xModifier ();
      pos.y -= 40.0f * yModifier ();
      xVel = -Random.rnd2 (11.0f, 15.0f) * composure * 0.055f;
    }

    pos.z = 0 - Random.rnd2 (0, 4);
    zVel = -15.0f * 0.055f;

    rVel = Random.rnd2 (-5, 5);

    depth = depthHeading;
    depthAccel = 1.001f;
    heading = true;
  }

  public static void setUpDeadBall () {
    Various.applog ("SetUpDeadBall");
    xVel = rVel = zVel = 0.0f;
  }

  public static void setUpTrappedBall () {
    StdLang.print ("SetUpTrappedBall");
    float yawToShotDir =
      Various.getDiffBetweenTwoAngles (
        Various.getDirection (activeball.controlledby.x, activeball.controlledby.y, activeball.x, activeball.y),
        Various.getDirection (activeball.controlledby.x, activeball.controlledby.y, activeball.x + 100.0f * (float) Math.cos (activeball.shotDir * StdLang.D2R),
        activeball.y + 100.0f * (float) Math.sin (activeball.shotDir * StdLang.D2R)),
        0);

    if (yawToShotDir > 0.0f) {
      pos.x += 40.0f * xModifier ();
      pos.y += 40.0f * yModifier ();
      rVel = -1.65f - (activeball.getVelocity2 (false) + activeball.controlledby.rawShotPow * 0.03f);
    } else {
      pos.x -= 40.0f * xModifier ();
      pos.y -= 40.0f * yModifier ();
      rVel = activeball.getVelocity2 (false) + activeball.controlledby.rawShotPow * 0.03f + 1.65f;
    }
    xVel = -rVel * composure * 0.055f;

    // Raises the ball by the match ball's height less 5.5.
    pos.z -= activeball.z - 5.5f;
    zVel = -Random.rnd2 (5, 10) * 0.055f;
  }

  public static void setUpRollingBall () {
    StdLang.print ("SetUpRollingBall");
    float yawToShotDir =
      Various.getDiffBetweenTwoAngles (
        Various.getDirection (activeball.controlledby.x, activeball.controlledby.y, activeball.x, activeball.y),
        Various.getDirection (activeball.controlledby.x, activeball.controlledby.y, activeball.x + 100.0f * (float) Math.cos (activeball.shotDir * StdLang.D2R),
        activeball.y + 100.0f * (float) Math.sin (activeball.shotDir * StdLang.D2R)),
        0);

    if (yawToShotDir > 0.0f) {
      pos.x += 40.0f * xModifier ();
      pos.y += 40.0f * yModifier ();
      rVel = -1.75f - (activeball.getVelocity2 (false) + activeball.controlledby.rawShotPow * 0.03f);
    } else {
      pos.x -= 40.0f * xModifier ();
      pos.y -= 40.0f * yModifier ();
      rVel = activeball.getVelocity2 (false) + activeball.controlledby.rawShotPow * 0.03f + 1.75f;
    }
    xVel = -rVel * composure * 0.055f;

    pos.z -= Random.rnd2 (1, 5);
    zVel = Random.rnd2 (-3.5f, 3.5f) * 0.055f;
  }

  public static void setUpBouncingBall () {
    StdLang.print ("SetUpBouncingBall");
    float yawToShotDir =
      Various.getDiffBetweenTwoAngles (
        Various.getDirection (activeball.controlledby.x, activeball.controlledby.y, activeball.x, activeball.y),
        Various.getDirection (activeball.controlledby.x, activeball.controlledby.y, activeball.x + 100.0f * (float) Math.cos (activeball.shotDir * StdLang.D2R),
        activeball.y + 100.0f * (float) Math.sin (activeball.shotDir * StdLang.D2R)),
        0);

    float distTimes;
    // A motionless ball gets no 40-unit offset and stays at the player position.
    if (activeball.getVelocitySqrd2 (false) == 0)
      distTimes = 0;
    else
      distTimes = 40;
    if (yawToShotDir > 0.0f) {
      pos.x += distTimes * xModifier ();
      pos.y += distTimes * yModifier ();
      rVel = -1.75f - (activeball.getVelocity2 (false) + activeball.controlledby.rawShotPow * 0.03f);
    } else {
      pos.x -= distTimes * xModifier ();
      pos.y -= distTimes * yModifier ();
      rVel = activeball.getVelocity2 (false) + activeball.controlledby.rawShotPow * 0.03f + 1.75f;
    }
    xVel = -rVel * composure * 0.055f;

    // Randomly reverses spin without touching the already derived xVel.
    if (Various.myRand (3) == 1)
      rVel = -rVel;
    pos.z -= activeball.z * 0.5f;
    zVel = -Random.rnd2 (5, 10) * 0.055f;
  }

  public static void updateTapBallTweaks () {
    Generated.tapBallPosX.value = pos.x;
    Generated.tapBallPosY.value = pos.y;
    Generated.tapBallHeight.value = pos.z;
    Generated.tapBallRotation.value = rot;

    Generated.tapBallJoyCursorX.value = joyCursorPos.x;
    Generated.tapBallJoyCursorY.value = joyCursorPos.y;
  }

  public static void reset (float pow, float dragDistance) {
    // Reuses the screen kept by backToMatch when there is one; otherwise the screen is pushed by
    // id.
    if (cachedPopScreen != null)
      GShell.push (shell, cachedPopScreen, true);
    else {
      GShell.push2 (shell, id, false, true);
    }

		// Replay frames are recorded at most once for each chanceReset call.
		if (recordResetFrames) {
			recordResetFrames = false;

			TMatchTeam.recordReplayFrameAll ();
			TFootball.recordReplayFrameAll ();
			MatchEngine.recordReplayFrame ();
		}

    Generated.tapBallKicked.value = 0.0f;
    Generated.matchInTapBall.value = 1.0f;

    // Must be captured before setMatchState(10) below, since missedBall and cancel restore this
    // state.
    prevMatchState = TMatch.matchstate;

    pos = new Vec3 ().init2 (Generated.matchTapBallPlayerX.output (), Generated.matchTapBallPlayerY.output (), 94);
    playerPos = new Vec3 ().init3 (pos);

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

    // The tweak holds a squared distance; tapballSize is its root and bounds both the joystick
    // cursor and the remapped touch distance.
    tapballSizeSqrd = Generated.tapBallTouchDist.output ();
    tapballSize = (float) Math.sqrt (tapballSizeSqrd);
    dragDist = dragDistance;
    joyCursorPos = new Vec2 ().init2 (0, 0);

    // A tap ball started from match state 14 unfreezes the game on cancel instead of freezing it.
    freezeOnCancel = TMatch.matchstate != 14;
    if (activeball.controlledby != null) {
      float form = activeball.controlledby.pp.getHappiness ();
      if (activeball.controlledby.pp.getTrait (true) == 3)
        form = 100.0f;
      // Example: happiness 80 and form average 6 give (8 + 6) * 0.025 = 0.35, so composure falls
      // from 1.25 to 0.9. Trait 3 counts happiness as 100.
      form = form * 0.1f + activeball.controlledby.pp.getFormAverage ();
      form *= 0.05f * 0.5f;
      composure -= form;

      if (activeball.controlledby.pp.getTrait (true) == 2)
        composure *= 0.75f;

    }

    if (activeball.controlledby.isHeading (true))
      setUpHeadedBall ();
    else if (TMatch.isTutorial () != 0 || prevMatchState == 14 || (TMatch.isFTUEMatch () && Game.player.getMatchesPlayed (1) == 0)) {
      setUpDeadBall ();
    } else {
      if (activeball.kickType == 6) // Trap
        setUpTrappedBall ();
      else {
        if (Math2.abs2 (activeball.zVel) < 0.1f && activeball.z < 10.0f)
          setUpRollingBall ();
        else
          setUpBouncingBall ();
      }
    }

    updateTapBallTweaks ();

    TMatch.postFTUEMessage (FTUE.MSG_TAPBALL_ACTIVATED, Empty.emptyString);

    // Set last so the setups above still see the previous match state.
    TMatch.setMatchState (10, false);
  }

  public static void backToMatch () {
    Generated.matchInTapBall.value = 0.0f;
    // The popped screen is kept so the next reset can push it again.
    cachedPopScreen = GShell.popKeepScreen (shell);
  }

	/** Resumes the game after the player missed the ball.
	*/
  public static void missedBall () {

    // On a miss the ball is released, its controller is stunned for 60, and its kick type is
    // cleared.
    MatchEngine.unFreezeGameplay (1);

    if (activeball.controlledby != null) {
      activeball.power = 1.25f;
      activeball.shotDir = activeball.controlledby.getRawDirection ();
      activeball.controlledby.stunned (60, true);
      activeball.controlledby = null;
      activeball.kickType = -1;
    }

    GameEngine.gamestate = 3;

    TMatch.setMatchState (prevMatchState, false);

    TMatch.postFTUEMessage (FTUE.MSG_TAPBALL_MISSED, Empty.emptyString);

    backToMatch ();
  }

  public static Vec2 convertToScreenPos (Vec3 worldPos) {

    GelCamera camera3D = (GelCamera) ballCameraGadg.get3DElement (0);
    Camera gel = camera3D.camera;

    Vec3 T = Vec3.tmp ();
    gel.projview.project (worldPos, T);

    StdLang.print ("Converting to screen pos. T= " + T.toStr ());

    // Add up the outer display and inner ss dims.
    float cx = VirtualDisplay.display.deviceSsWidth / 2.0f;
    float cy = VirtualDisplay.display.deviceSsHeight / 2.0f;

    // Maps projected coordinates in -1..1 to device pixels, with y flipped. Example: width 800 and
    // T.x = 0.5 give sx = left edge + 600.
    float sx = VirtualDisplay.display.deviceSsLeftEdge + cx + T.x * cx;
    float sy = VirtualDisplay.display.deviceSsTopEdge + cy - T.y * cy;

    return Vec2.tmp2 (sx, sy);
  }

  public static void update () {
    UIScreenMatchHUD.setControllerControlsState (5);

    if (powVel > 0.0f) {

      powVel *= 0.99f;
      powRot += powVel * 1.25f;
      powScl += 0.05f;

      {
        float spin, power, kickAngle, inSwing, vertical;

        float localPower = activeball.controlledby.getCachedMatchSkill (1, false);
        float localAccuracy = activeball.controlledby.getCachedMatchSkill (4, false);
        if (prevMatchState == 14) {
          if (activeball.controlledby.pp.getTrait (true) == 15) {
            localPower += 50;
            localAccuracy += 50;
          }
        }

        // Skill 100 gives a power factor of 0.015 and an accuracy factor of 1.0.
        localPower *= 0.00015f;
        localAccuracy *= 0.01f;

        float dist = touchDist;
        float kickStr = 0.0f;
        if (heading) {

          // Kick strength falls off with distance from the ball centre. A heading goes from 1.0 at
          // dist 0 to 0.5 at dist 90; a kick goes from 1.0 to 0.8.
          kickStr = 0.5f + (1.0f - (dist / 90.0f)) * 0.5f;

        } else {
          kickStr = 0.8f + (1.0f - (dist / 90.0f)) * 0.2f;
        }
        // Accuracy skill is scaled to 0..1 above, so skill 50 gives 0.8k + 0.1k = 0.9k.
        kickStr = 0.8f * kickStr + 0.2f * kickStr * localAccuracy;

        // Apply velocity scaling
        if (heading == false && activeball.controlledby.getVelocitySqrd () < 0.04f) {
          if (prevMatchState != 14) {
            kickStr *= 0.8f;
            StdLang.print (">>> Standing kick (x" + String.valueOf (0.8f) + ")");
          }
        }

        // powScl starts at -1 and gains 0.05 per update after a tap, so the kick fires on roughly
        // the 36th update (-1 + 36 * 0.05 = 0.8).
        if (powScl > 0.75f) { // Wound enough
          Vec3 ballPos = tapBallGadg.get3DPos (0);
          Vec3 offPos = Vec3.tmp2 (powX, powY, 0.0f).minus2 (ballPos.x, ballPos.y, 0.0f);

          if (touchKick) {
            GelCamera camera3D = (GelCamera) ballCameraGadg.get3DElement (0);
            kickAngle = 4.0f * camera3D.camera.right.dot2 (offPos);
            vertical = powZ - ballPos.z;
          } else {
            kickAngle = 4.0f * joyCursorPos.x;
            vertical = joyCursorPos.y;
          }

          power = kickStr * shotPower;
          // Swing has the opposite sign to the aim angle and grows with the power skill.
          inSwing = -kickAngle * (localPower + 0.002f);
          spin = 12.0f * vertical * 0.00085f;

          float lift = ballPos.z * 0.05f;

          int matchPlayer = -1;
          int currentKick = -1;
          if (heading) {
            float angleOffset = kickAngle * -0.2f;

            activeball.manualKickSetup (activeball.kickDirec + angleOffset,
              power, spin, inSwing, lift,
              activeball.controlledby, matchPlayer);

            activeball.manualKickMoveBall (activeball.kickDirec + angleOffset,
              power, spin, inSwing, lift,
              activeball.lastTouchedBy); // Note lastTouchedBy
          } else {
            // Kick type 4 is chosen only when the aim is at least half the ball radius high and
            // dragDist is at most 144 (144 * 5 / 12 = 60).
            if ((vertical >= tapballSize / 2) && dragDist * (5.0f / 12.0f) <= 60)
              currentKick = 4;

            activeball.manualKickSetup (activeball.kickDirec,
              power, spin, inSwing, lift,
              activeball.controlledby, currentKick);
          }

          TMatch.postFTUEMessage (FTUE.MSG_TAPBALL_TAPPED, Empty.emptyString);

          backToMatch ();
        } // if power wound enough
      }
    } //  if pow>0

    else { // Still ball flight, waiting for kick

      // A zero zVel, as on a dead ball, skips gravity and bouncing altogether.
      if (Math2.abs2 (zVel) != 0) {
        if (depth == depthHeading)
          zVel += gravity * 0.65f;
        else
          zVel += gravity;
        pos.z += zVel;

        // Larger z is lower here and 94 is the ground, so a negative zVel means rising. Crossing
        // 94 reflects zVel, damps it by the bounce constant and clamps z back to the ground.
        if (pos.z > 94) {
          zVel = -zVel * Generated.matchFootballConstantsBounce.output ();
          pos.z = 94;

          // The first bounce halves spin; later bounces barely damp it.
          if (bounceCount == 1)
            rVel *= 0.5f;
          else
            rVel *= 0.995f;
          // A ball with no horizontal speed picks up its spin as speed on landing.
          if (xVel == 0.0)
            xVel = rVel;
          else {
            xVel *= 0.995f;
            // Re-derives spin from horizontal speed after a bounce, dropping the composure factor
            // the setups applied.
            rVel = -xVel / 0.055f;
          }
          bounceCount++;
          // Bounce sound
          if (Math2.abs2 (zVel) > 0.05f) {
            DataSounds.postSound (AudioDataMatch.BALLBOUNCE);
          }
        }
      }

      depth *= depthAccel;
      xVel *= 0.997f;
      rVel *= 0.997f;
      rot += rVel;

      // Update ball pos
      pos.x -= xVel * 2.0f * xModifier ();
      pos.y -= xVel * 2.0f * yModifier ();

      // Area check, just dist
      Vec3 delta = pos.minus3 (playerPos);
      delta.z = 0.0f;
      // 2300 is a squared distance, about 48 units on the ground. The setups already push the ball
      // 40 units along the shot line, so there is little room before this counts as a miss.
      if (delta.lengthSqrd () > 2300) {
        missedBall ();
        return;
      }

      if (ControllerUI.enabled ()) {

        // 0.1 is the stick deadzone. The cursor is clipped to the unit circle and then scaled to
        // tapballSize - 3 so it stays inside the ball.
        if (Math2.abs2 (Input.joyX (0, 0)) >= 0.1f || Math2.abs2 (Input.joyY (0, 0)) >= 0.1f) {
          joyCursorPos.set (Input.joyX (0, 0), -Input.joyY (0, 0));
          if (joyCursorPos.lengthSqrd () > 1)
            joyCursorPos.makeNormal ();
          joyCursorPos.scale2 (tapballSize - 3.0f);
        } else {
          joyCursorPos.set (0, 0);
        }

        if ((Input.joyHit (0, 0) != 0) || (Input.joyHit (1, 0) != 0) || (Input.joyHit (2, 0) != 0)) {
          touchDist = joyCursorPos.length2 ();
          powX = joyCursorPos.x;
          powY = 0.0f;
          powZ = joyCursorPos.y;
          StdLang.print ("JOY POWER: " + String.valueOf (joyCursorPos.x) + " " + String.valueOf (joyCursorPos.y));
          powVel = 2.0f;

          Gel3D ball3D = tapBallGadg.get3DElement (0);
          Vec2 screenPos = convertToScreenPos (Vec3.tmp2 (ball3D.bakedTrans3D.tx, ball3D.bakedTrans3D.ty, ball3D.bakedTrans3D.tz));
          Generated.tapBallKickX.value = screenPos.x;
          Generated.tapBallKickY.value = screenPos.y;
          Generated.tapBallKicked.value = 2.0f;
          touchKick = false;
        }

      } else {

        if (Input.touchHit (0) != 0) {

          Gel3D ball3D = tapBallGadg.get3DElement (0);
          Vec2 screenPos = convertToScreenPos (Vec3.tmp2 (ball3D.bakedTrans3D.tx, ball3D.bakedTrans3D.ty, ball3D.bakedTrans3D.tz));

          screenPos.x = TScreen.mx - screenPos.x;
          screenPos.y = TScreen.my - screenPos.y;

          float tapDist = (float) Math.sqrt (screenPos.x * screenPos.x + screenPos.y * screenPos.y);
          StdLang.print ("Tapped on ball. " + String.valueOf ((int) screenPos.x) + " " + String.valueOf ((int) screenPos.y) + " Distance = " + String.valueOf (tapDist));

          float vsRadius = Generated.tapBallTouchDistVS.output ();
          // Taps outside the on-screen ball radius are ignored. Inside it, distance is remapped
          // linearly, so half of vsRadius becomes half of tapballSize.
          if (tapDist < vsRadius) {
            touchDist = tapDist * tapballSize / vsRadius;
            StdLang.print ("Remapped touch distance: " + String.valueOf (touchDist) + " of " + String.valueOf (tapballSize));

            StdLang.print ("Screen pos input = " + String.valueOf (screenPos.x) + " " + String.valueOf (screenPos.y));
            powX = screenPos.x * tapballSize / vsRadius;
            powY = 0.0f;
            powZ = screenPos.y * tapballSize / vsRadius;

            // Reset joyCursorPos to touch location
            joyCursorPos.x = powX;
            joyCursorPos.y = powZ;
            StdLang.print ("FAKED JOY POWER TOUCH: " + String.valueOf (joyCursorPos.x) + " " + String.valueOf (joyCursorPos.y));

            powVel = 2.0f;

            // Mark visible touch
            Generated.tapBallKickX.value = TScreen.mx;
            Generated.tapBallKickY.value = TScreen.my;
            Generated.tapBallKicked.value = 1.0f;
            touchKick = false;
          }
        }
      }
    } // powVel
    updateTapBallTweaks ();
  }

  public static void cancel () {
    if (freezeOnCancel)
      MatchEngine.freezeGameplay ();
    else
      MatchEngine.unFreezeGameplay (1.0f);

    GameEngine.gamestate = 3;

    TMatch.setMatchState (prevMatchState, false);

    TMatch.postFTUEMessage (FTUE.MSG_TAPBALL_CANCEL, Empty.emptyString);

    backToMatch ();
  }
}
