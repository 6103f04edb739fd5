package uk.seltedor.nsfc;

/**
 * Per-player match state. Positions are in pitch pixels, and m_currentAnimState mirrors the
 * controller's current anim after each SetAnim.
 */
class c_TMatchPlayer {
   c_TMyPoint m_runtopoint = null;
   c_TMatchTeam m_myteam = null;
   c_Person_Player m_pp = null;
   float m_x = 0.0F;
   float m_y = 0.0F;
   float m_z = 0.0F;
   boolean m_disabled = false;
   int m_stat_tackleattempts = 0;
   int m_stat_saves = 0;
   int m_randnum = 0;
   int m_stat_saveattempts = 0;
   c_AMatchPlayer m_gplayer = null;
   c_AnimController m_animController = null;
   int m_stun_timer = 0;
   c_ReplayFrameList2 m_lReplayFrames = null;
   int m_ai_mode = 0;
   int m_prev_ai_mode = 0;
   c_TMyPoint m_mydes = null;
   float m_balldist = 0.0F;
   float m_directiontoball = 0.0F;
   float m_joydir = 0.0F;
   float m_rawdir = 0.0F;
   boolean m_lockDirection = false;
   float m_xvel = 0.0F;
   float m_yvel = 0.0F;
   int m_currentAnimState = 0;
   boolean m_offside = false;
   int m_markplayer_id = 0;
   float m_passpotential = 0.0F;
   float m_zvel = 0.0F;
   int m_finishedrun = 0;
   int m_ai_updateDelay = 0;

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

   public final boolean p_IsKeeperCollidingWithBall() {
      c_Vec3 ballPos = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetBakedPosition2();
      c_Vec3 ballLastPos = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetLastBakedPosition();
      float ballRadius = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetScale().m_x * 65.0F;
      c_Vec3 bodyPos = this.m_gplayer.p_GetBakedPosition(1);
      this.m_gplayer.p_GetLastPosition(1);
      float boneScale = this.m_gplayer.p_GetScale2(0).m_z * 36.0F;
      float reach = this.m_gplayer.p_GetScale2(1).m_x * boneScale;
      // Broad check: squared distances avoid a square root. Bones are only ray-tested when the
      // ball is within reach of bone 1, where reach is bone 1's x scale times boneScale.
      if (ballPos.p_Minus3(bodyPos).p_LengthSqrd() < reach * reach) {
         for(int bone = 2; bone < 18; ++bone) {
            // Each bone is tested against the ball's path from its last to its current position,
            // not just its current point. So a fast ball that passes through a bone between frames
            // still counts. The sphere radius is the bone radius plus the ball radius.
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

   public final boolean p_KeeperCanReact() {
      // The keeper may react only once the current time reaches kicktime + (base - skill × skill
      // modifier) + difficulty modifier. Higher skill shortens the wait. For example, base 400,
      // skill 50 and modifier 2 give 300 after the kick, before the difficulty term is added.
      return !(c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + (bb_generated.g_tMatchKeeperDiveReactionConstants_BaseTime.m_value - this.p_GetCachedMatchSkill(2, false) * bb_generated.g_tMatchKeeperDiveReactionConstants_SkillModifier.m_value) + this.p_DifficultyModifier(bb_generated.g_tMatchKeeperDiveReactionConstants_DifficultyModifierMin.m_value, bb_generated.g_tMatchKeeperDiveReactionConstants_DifficultyModifierMax.m_value, 0.0F));
   }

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
         // An offside opponent without the ball is shadowed from beyond, at 110% of its distance
         // from the goal. Otherwise the marker stands goal-side at 80%: a target 1000 px out gives
         // a spot 800 px out.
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

   public final int p_MovePlayer(boolean t_anticipating) {
      // Below a squared speed of 0.04 (speed 0.2), x and y stay put, but friction still decays the
      // velocity. Vertical motion always integrates.
      if (this.p_GetVelocitySqrd() >= 0.04F) {
         this.m_x += this.m_xvel;
         this.m_y += this.m_yvel;
      }

      this.m_z += this.m_zvel;
      this.m_xvel *= bb_generated.g_tMatchPlayerConstants_RunningFriction.m_value;
      this.m_yvel *= bb_generated.g_tMatchPlayerConstants_RunningFriction.m_value;
      this.m_zvel -= bb_generated.g_tMatchFootballConstants_Gravity.m_value;
      // The ground clamp also zeroes upward-falling velocity, so gravity never accumulates while
      // standing.
      if (this.m_z < 0.0F) {
         this.m_z = 0.0F;
         this.m_zvel = 0.0F;
      }

      // An anticipating step only predicts movement. It must not push other players or turn this
      // one.
      if (!t_anticipating) {
         if (!this.p_IsFalling() && !this.p_IsSliding() && !this.p_IsCelebrating()) {
            this.p_CheckCollisions(30);
         }

         this.p_UpdateFacing(-1.0F);
      }

      return 0;
   }

   public final int p_MoveYardsClear(float t_yrds, int t_spx, int t_spy) {
      float clearance = c_TPitch.m_YardsToPixels(t_yrds);
      float distance = bb_math3.g_GetDistance((float)t_spx, (float)t_spy, this.m_mydes.m_x, this.m_mydes.m_y);
      if (distance < clearance) {
         float angle = (float)(Math.atan2((double)((float)t_spy - this.m_mydes.m_y), (double)((float)t_spx - this.m_mydes.m_x)) * bb_std_lang.R2D);
         // The push is twice the shortfall, directed away from the spot. With clearance 100 and
         // distance 60, the destination moves 80 further, ending 140 away. An exact overlap gives
         // atan2(0,0) = 0, so the push goes toward -x.
         float push = (clearance - distance) * 2.0F;
         this.m_mydes.m_x += (float)Math.cos(bb_std_lang.D2R * (angle + 180.0F)) * push;
         this.m_mydes.m_y += push * (float)Math.sin((angle + 180.0F) * bb_std_lang.D2R);
      }

      return 0;
   }

   public final boolean p_PassAI() {
      c_TMatchPlayer receiver = this.m_myteam.p_GetPassToPlayer();
      // An equal pass potential to this player's own counts as no better option, so no pass is
      // made.
      if (receiver != null && receiver != this && receiver.m_passpotential != this.m_passpotential) {
         bb_class_matchenginesoccer.g_activeball.p_KickToPlayer(receiver);
         return true;
      } else {
         return false;
      }
   }

   public final void p_Pause() {
      this.m_animController.p_SetSpeedRate(0.0F);
   }

   public final boolean p_PausedForFinishedRun() {
      // -1 marks no finished run; Reset3 sets it. Otherwise the pause lasts 30 update counts from
      // the stored count.
      if (this.m_finishedrun <= -1) {
         return false;
      } else {
         return c_MatchEngine.m_updatecount < this.m_finishedrun + 30;
      }
   }

   public final int p_RecordReplayFrame() {
      this.m_lReplayFrames.p_AddLast61((new c_TReplayFrame_Player()).m_TReplayFrame_Player_new(this.m_x, this.m_y, this.m_z, this.m_xvel, this.m_yvel, this.m_joydir, this.m_rawdir, this.m_animController.m_currentAnim, this.m_animController.p_GetCurrentFrame2(), this.m_animController.m_blendedAnim, this.m_animController.m_currentBlend, this.m_animController.p_GetCurrentBlendedFrame()));
      return 0;
   }

   public final void p_Reset3() {
      if (!this.m_disabled) {
         // The controller type must be set, and m_balldist computed, before SetAnim below. SetAnim
         // uses the controller and reads m_balldist for the keeper.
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
         // In training action types 29 and 30, the ball holder starts in anim 31, raised to 10% of
         // player height.
         if (this == bb_class_matchenginesoccer.g_activeball.m_controlledby && c_TMatch.m_IsTraining() != 0 && (c_TMatch.m_actiontype == 29 || c_TMatch.m_actiontype == 30)) {
            this.p_SetAnim(31, true, 1.0F, 1.0F, -1);
            this.m_z = this.p_GetPlayerHeight() * 0.1F;
         }

         // Created before Setup6, which needs this gadget's root to build the "Anim" sub-gadget.
         this.m_gplayer = c_AMatchPlayer.m_Create(this);
         this.m_animController.p_Setup6(c_GShell.m_GetCurrent(c_MatchEngine.m_SHELL), this.m_gplayer.p_GetRootGadget().p_CreateDurableSubGadget("Anim", 0, 0));
      }
   }

   public final int p_Saved() {
      ++this.m_stat_saves;
      ++this.m_stat_saveattempts;
      return 0;
   }

   /**
    * prev_ai_mode is overwritten even when the same mode is set again.
    */
   public final void p_SetAIMode(int t_ai) {
      this.m_prev_ai_mode = this.m_ai_mode;
      this.m_ai_mode = t_ai;
   }

   public final int p_SetAnim(int t_anim, boolean t_dologic, float t_blend, float t_animSpeed, int t_frameOverride) {
      this.m_lockDirection = false;
      // Cleared once a transition has already been started here
      boolean transition = true;
      // With no active ball, anim 0 is forced whatever t_anim is. Skipping the rest also keeps the
      // code below from reading the null ball.
      if (bb_class_matchenginesoccer.g_activeball == null) {
         this.m_animController.p_TransitionToAnim(c_AnimTransition.m_Tmp(0, -1, 1), false, 1.0F);
         transition = false;
      }

      if (transition) {
         if (t_anim == 0) {
            if (this.p_IsInGoal()) {
               // && binds tighter than ||. The keeper switches to anim 60 when the ball is in
               // goal, or when logic is on and the ball is over 40 yards away.
               if (t_dologic && this.m_balldist > c_TPitch.m_YardsToPixels(40.0F) || bb_class_matchenginesoccer.g_activeball.m_ingoal != 0) {
                  this.m_animController.p_TransitionToAnim(c_AnimTransition.m_Tmp(60, -1, 1), false, 1.0F);
                  transition = false;
               }
            } else if (this.m_ai_mode == 4) {
               this.m_animController.p_TransitionToAnim(c_AnimTransition.m_Tmp(30, -1, 1), false, 1.0F);
               transition = false;
            }
         } else if (t_anim == 2) {
            // No tackle attempt is counted while matchstate is 11.
            if (c_TMatch.m_matchstate != 11) {
               ++this.m_stat_tackleattempts;
            }
         } else if (t_anim == 14) {
            if (t_dologic) {
               // Sets speed to 4 px per update (8 × 0.5) along the joystick direction.
               this.m_xvel = (float)Math.cos(this.m_joydir * bb_std_lang.D2R) * 8.0F * 0.5F;
               this.m_yvel = (float)Math.sin(this.m_joydir * bb_std_lang.D2R) * 8.0F * 0.5F;
            }
         } else if (t_anim == 25) {
            if (t_dologic) {
               this.p_TrapBall(false);
               transition = false;
            }
         } else if (t_anim == 100) {
            if (c_TMatch.m_matchstate != 11) {
               ++this.m_stat_saveattempts;
            }

            // The dive becomes a blended transition between anims 54 and 50 at keeper dive speed.
            // t_animSpeed and t_frameOverride are ignored here.
            this.m_animController.p_TransitionToAnim(c_AnimTransition.m_Tmp2(54, -1, 50, t_blend, -1, 1), false, this.p_GetKeeperDiveAnimSpeed());
            transition = false;
         } else if (t_anim == 101) {
            if (c_TMatch.m_matchstate != 11) {
               ++this.m_stat_saveattempts;
            }

            this.m_animController.p_TransitionToAnim(c_AnimTransition.m_Tmp2(56, -1, 52, t_blend, -1, 1), false, this.p_GetKeeperDiveAnimSpeed());
            transition = false;
         } else if (t_anim == 66 || t_anim == 68 || t_anim == 70 || t_anim == 72 || t_anim == 62 || t_anim == 64) {
            t_animSpeed = this.p_GetKeeperDiveAnimSpeed();
         }

         // These anims count one save attempt as they start. Dives 100 and 101 were counted above
         // and are not listed here.
         if ((t_anim == 50 || t_anim == 52 || t_anim == 54 || t_anim == 56 || t_anim == 58 || t_anim == 61 || t_anim == 66 || t_anim == 68 || t_anim == 70 || t_anim == 72 || t_anim == 62 || t_anim == 64 || t_anim == 78 || t_anim == 80) && c_TMatch.m_matchstate != 11) {
            ++this.m_stat_saveattempts;
         }
      }

      if (transition) {
         this.m_animController.p_TransitionToAnim(c_AnimTransition.m_Tmp(t_anim, t_frameOverride, 1), false, t_animSpeed);
      }

      // Read back from the controller, so the state can differ from t_anim. For example, 100
      // becomes the 54/50 blend, and 0 may become 60 or 30.
      this.m_currentAnimState = this.m_animController.p_GetCurrentAnim();
      return 0;
   }

   public final int p_SetAnim_EndCelebration() {
      // Yields 0 to 2 for a non-negative sum. A negative sum leaves a negative remainder in Java,
      // and the method returns without setting an anim.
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

   public final void p_SetKickAnim(boolean t_anticipating, float t_ballZ, float t_shotDir, float t_power, float t_dip, float t_curl, float t_zvel, int t_forceAnim) {
      if (this.p_IsHeading(true)) {
         this.p_DoActualHeader(t_ballZ, t_shotDir);
         if (!t_anticipating) {
            bb_data_sounds.g_PostSound(c_AudioData_Match.m_KICK_SHORT);
         }
      } else {
         float longKickDistSqrd = c_TPitch.m_YardsToPixels(35.0F) * c_TPitch.m_YardsToPixels(35.0F);
         float predictedDistance = bb_class_matchenginesoccer.g_activeball.p_GetPredictedDistance(false, false);
         int kickAnim = -1;
         float angleDiff = this.p_GetAngleDiffFromFacing(t_shotDir);
         // Ball between waist and head height: overhead or scissor kick
         if (t_forceAnim == 9 || t_forceAnim == 10 || t_forceAnim < 0 && t_ballZ < this.p_GetPlayerHeight() && t_ballZ >= this.p_GetPlayerHeight() * 0.5F) {
            // |angleDiff| of at least 140 gives an overhead kick, and 100 to 140 a scissor kick.
            // Under 100, the choice falls through to a ground kick. A positive angle picks the
            // 23/24 variant, a negative one 9/10.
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
            if (predictedDistance >= longKickDistSqrd && t_forceAnim < 0 || t_forceAnim == 8 || t_forceAnim == 33 || t_forceAnim == 3) {
               // A long kick from state 1 uses 22 or 8 by foot. Otherwise, a kick within 20
               // degrees of facing uses 19 or 3, and a wider one uses 34 or 33.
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

         if (kickAnim >= 0) {
            // Anticipating only records the chosen state, without starting the animation.
            if (t_anticipating) {
               this.m_currentAnimState = kickAnim;
            } else {
               this.p_SetAnim(kickAnim, true, 1.0F, 1.0F, (int)this.p_GetKickFrame(kickAnim));
            }
         }
      }

   }

   public final int p_SetRunToPoint(int t_x, int t_y) {
      bb_various.g_Applog("SetRunToPoint");
      this.m_runtopoint = c_TMyPoint.m_Create(t_x, t_y);
      return 0;
   }
}
