/*
 * Builds animation tracks from keyword lines. Each instance handles one keyword chosen by m_type,
 * and every instance writes into shared static state that describes a staged sequence of clips. A
 * type 0 instance resets that state and calls the base class parse. It then seals the stage list
 * and calls p_Generate. p_Generate replays the stages at 60 steps per second and accumulates each
 * clip's weighted root motion into a character location while cross-fading the outgoing and
 * incoming clips. It stores per-step poses, locations and weights in a c_GelAnimTrack, which is
 * then added to the scene.
 */
package uk.seltedor.nsfc;

class c_AnimTrack_Parser extends c_ParseImport{
	/**
	 * Keyword handled: 0 builds a track, 3 picks the model, 1 and 2 set the first clip (2
	 * mirrored), 4 and 5 append a stage, 6 sets facing for the latest stage, 7 end time, 8
	 * arrival, 9 loop last clip, 10 stored length.
	 */
	int m_type=0;
	public final c_AnimTrack_Parser m_AnimTrack_Parser_new(int t_t){
		super.m_ParseImport_new();
		this.m_type=t_t;
		return this;
	}
	public final c_AnimTrack_Parser m_AnimTrack_Parser_new2(){
		super.m_ParseImport_new();
		return this;
	}
	/**
	 * Static fields, so one track is assembled at a time; index 0 is the opening clip and m_stage
	 * is the next free stage slot.
	 */
	static AnimModel m_model;
	static String[] m_animNames;
	static float[] m_speeds;
	static float[] m_timings;
	static float[] m_face;
	static float[] m_facerate;
	static float[] m_facemax;
	static float[] m_faceaccel;
	static float[] m_blendrates;
	static float[] m_flipped;
	static int m_stage;
	static float m_endTime;
	static boolean m_arrive;
	static int m_totalLength;
	static boolean m_loopLastAnim;
	public final int p_Generate(c_GelAnimTrack t_gat){
		t_gat.m_model=m_model;
		AnimModelClip t_startClip=m_model.clipsGet(m_animNames[0]);
		// Seconds to steps, e.g. end time 3.0 gives 180.
		int t_endFrame=(int)((m_endTime*60.0f));
		int t_firstF=0;
		if(m_totalLength!=0){
			// Only the last m_totalLength steps are stored: with 180 steps and length 120, steps
			// 0..59 are simulated but discarded.
			t_firstF=bb_math2.g_Max(0,t_endFrame-m_totalLength);
		}
		// Last stored index, 180 - 61 = 119 in that example.
		t_gat.m_maxFrame=(t_endFrame-((t_firstF+1)));
		int t_count=bb_std_lang.length(m_animNames);
		int t_i=1;
		AnimModelClip t_clip=t_startClip;
		float t_speed=m_speeds[0];
		float t_lastSpeed=0.0f;
		c_Vec3 t_charLoc=c_Vec3.m_Tmp3(t_startClip.frames[0].root);
		c_Vec3 t_translate=c_Vec3.m_Tmp();
		c_Vec3 t_translate2=c_Vec3.m_Tmp();
		AnimModelClip t_lastClip=null;
		float t_flip=m_flipped[0];
		float t_lastFlip=1.0f;
		float t_face=m_face[0];
		float t_facerate=m_facerate[0];
		float t_facemax=m_facemax[0];
		float t_faceaccel=m_faceaccel[0];
		int t_lastFrame=-1;
		// Write indices start negative by the discarded count (-120 and -300 above), so writes are
		// skipped until step 60 lands on index 0.
		int t_rpIndex=t_firstF*-2;
		int t_rlIndex=t_firstF*-5;
		int t_rLength=t_endFrame-t_firstF;
		// Per step: two clip frames (incoming, outgoing) and five floats (x, y, z, incoming
		// weight, outgoing weight).
		t_gat.m_frames=new AnimFrame[t_rLength*2];
		t_gat.m_loc_weights=new float[t_rLength*5];
		boolean t_switched=false;
		float t_alpha=1.0f;
		float t_lastAlpha=0.0f;
		float t_time=0.0f;
		float t_lastTime=0.0f;
		float t_lerpSpeed=0.0f;
		float t_speedLerpRate=0.0f;
		int t_rootFrame=-1;
		int t_lastRootFrame=-1;
		int t_cRootFrame=-1;
		for(int t_frame=0;t_frame<t_endFrame;t_frame=t_frame+1){
			// count is the capacity of m_animNames, so the 1.0E7 sentinel written by p_Parse is
			// what stops switches into unused slots.
			if(t_i<t_count && (float)(t_frame)/60.0f>m_timings[t_i]){
				// Switch to the next animation; the current one becomes the blend-out clip
				AnimModelClip t_newClip=m_model.clipsGet(m_animNames[t_i]);
				float t_newSpeed=m_speeds[t_i];
				float t_newFlip=m_flipped[t_i];
				t_face=m_face[t_i];
				t_facerate=m_facerate[t_i];
				t_facemax=m_facemax[t_i];
				t_faceaccel=m_faceaccel[t_i];
				t_speedLerpRate=m_blendrates[t_i];
				t_i+=1;
				t_lastFlip=t_flip;
				t_flip=t_newFlip;
				// Weights swap, e.g. incoming at 0.7 mid-blend becomes outgoing 0.7 and the new
				// clip starts at 0.3.
				t_lastAlpha=t_alpha;
				t_alpha=1.0f-t_lastAlpha;
				// Facing rate restarts at zero so corrections ramp in again for the new stage.
				t_lerpSpeed=0.0f;
				t_lastSpeed=t_speed;
				t_speed=t_newSpeed;
				t_lastTime=t_time;
				t_time=0.0f;
				// -1 means no previous sample, so the new clip's first step takes its root
				// position without subtracting a predecessor.
				t_lastRootFrame=-1;
				t_lastFrame=t_rootFrame;
				t_lastClip=t_clip;
				t_clip=t_newClip;
				t_switched=true;
			}else{
				t_lastRootFrame=t_rootFrame;
				t_lastFrame=t_cRootFrame;
			}
			// E.g. 0.5 s at speed 2 in a 40-frame clip gives frame 60 % 40 = 20.
			t_rootFrame=(int)((t_time*t_speed*60.0f)%bb_std_lang.length(t_clip.frames));
			if(t_rpIndex>=0){
				t_gat.m_frames[t_rpIndex]=t_clip.frames[t_rootFrame];
			}
			t_translate.p_Set31(t_clip.frames[t_rootFrame].root);
			float t_startZ=0.0f;
			// A lower frame than last step means the clip wrapped, so the whole-loop root motion
			// keeps the delta continuous.
			if(t_rootFrame<t_lastRootFrame){
				t_translate.p_Add13(t_clip.loopRootMotion);
			}
			if(t_lastRootFrame>=0){
				c_Vec3 t_mid=t_clip.frames[t_lastRootFrame].root;
				t_translate.p_Subtract(t_mid);
				t_startZ=t_mid.m_z;
			}else{
				t_startZ=t_translate.m_z;
			}
			// Scaling by alpha*flip and then negating y again leaves a mirrored delta with x and z
			// negated and y unchanged.
			float t_alphaFlip=t_alpha*t_flip;
			t_translate.p_Scale2(t_alphaFlip);
			float t_endZ=t_startZ;
			if(t_flip<0.0f){
				t_translate.m_y*=-1.0f;
				t_endZ*=-1.0f;
			}
			float t_dZ=0.0f;
			float t_end2Z=0.0f;
			if(t_lastClip!=null){
				t_cRootFrame=(int)((t_lastTime*t_lastSpeed*60.0f)%bb_std_lang.length(t_lastClip.frames));
				if(t_rpIndex>=0){
					t_gat.m_frames[t_rpIndex+1]=t_lastClip.frames[t_cRootFrame];
				}
				t_translate2.p_Set31(t_lastClip.frames[t_cRootFrame].root);
				if(t_cRootFrame<t_lastFrame){
					t_translate2.p_Add13(t_lastClip.loopRootMotion);
				}
				if(t_lastFrame>=0){
					c_Vec3 t_mid2=t_lastClip.frames[t_lastFrame].root;
					t_translate2.p_Subtract(t_mid2);
					t_dZ=t_mid2.m_z;
				}else{
					t_dZ=t_translate2.m_z;
				}
				float t_alphaFlip2=t_lastAlpha*t_lastFlip;
				t_translate2.p_Scale2(t_alphaFlip2);
				t_end2Z=t_dZ;
				if(t_lastFlip<0.0f){
					t_translate2.m_y*=-1.0f;
					t_end2Z*=-1.0f;
				}
			}else{
				t_translate2.p_Set30(0.0f,0.0f,0.0f);
			}
			// Angle truncated to whole degrees; the delta is rotated by it before being added to
			// the location, whose z is used as an angle.
			float t_rot=(int)(t_charLoc.m_z-t_endZ);
			float t_cosRot=(float)Math.cos(bb_std_lang.D2R*t_rot);
			float t_sinRot=(float)Math.sin(bb_std_lang.D2R*t_rot);
			float t_tx=t_translate.m_x*t_cosRot-t_translate.m_y*t_sinRot;
			float t_ty=t_translate.m_y*t_cosRot+t_translate.m_x*t_sinRot;
			float t_tz=t_translate.m_z;
			t_charLoc.p_Add14(t_tx,t_ty,t_tz);
			// Only on the first step after a switch, the stage's facing target is offset by the
			// current rotation.
			if(t_switched){
				t_face=t_face+t_rot;
				t_switched=false;
			}
			// E.g. error 20, rate 0.1, max 5 lowers z by 2; the clamp limits each step's turn to
			// facemax.
			float t_headDelta=(int)((t_rot-t_face));
			float t_headLerp=t_headDelta*t_lerpSpeed;
			float t_dangerSpeed=bb_math2.g_Clamp2(t_headLerp,-t_facemax,t_facemax);
			t_charLoc.m_z-=t_dangerSpeed;
			t_lerpSpeed=bb_functions.g_Lerp(t_lerpSpeed,t_facerate,t_faceaccel);
			// Uses z after the facing correction, so the outgoing clip's weighted motion also
			// moves the character during a blend.
			float t_eRot=(int)((t_charLoc.m_z-t_end2Z));
			float t_cosERot=(float)Math.cos(bb_std_lang.D2R*t_eRot);
			float t_sinERot=(float)Math.sin(t_eRot*bb_std_lang.D2R);
			float t_etx=t_translate2.m_x*t_cosERot-t_translate2.m_y*t_sinERot;
			t_charLoc.p_Add14(t_etx,t_translate2.m_y*t_cosERot+t_translate2.m_x*t_sinERot,t_translate2.m_z);
			if(t_rlIndex>=0){
				t_gat.m_loc_weights[t_rlIndex]=t_charLoc.m_x;
				t_gat.m_loc_weights[t_rlIndex+1]=t_charLoc.m_y;
				t_gat.m_loc_weights[t_rlIndex+2]=t_charLoc.m_z;
				t_gat.m_loc_weights[t_rlIndex+3]=t_alpha*t_flip;
				t_gat.m_loc_weights[t_rlIndex+4]=t_lastAlpha*t_lastFlip;
			}
			// Incoming weight moves toward 1 at the stage blend rate; the outgoing weight stays
			// its complement.
			t_alpha=bb_functions.g_Lerp(t_alpha,1.0f,t_speedLerpRate);
			t_lastAlpha=1.0f-t_alpha;
			t_rlIndex+=5;
			t_rpIndex+=2;
			t_lastTime=t_lastTime+1.0f/60.0f;
			t_time=t_time+1.0f/60.0f;
		}
		// Re-expresses every stored location relative to the first: offset from its x,y, rotated
		// by minus its z, z reduced by it. Walking backward rewrites entries 0..2, the reference,
		// last.
		t_i=bb_std_lang.length(t_gat.m_loc_weights);
		float t_cosRot2=(float)Math.cos(t_gat.m_loc_weights[2]*bb_std_lang.D2R);
		float t_sinRot2=(float)Math.sin(t_gat.m_loc_weights[2]*bb_std_lang.D2R);
		while(t_i>0){
			t_i-=5;
			float t_dx=t_gat.m_loc_weights[t_i]-t_gat.m_loc_weights[0];
			float t_dy=t_gat.m_loc_weights[t_i+1]-t_gat.m_loc_weights[1];
			t_gat.m_loc_weights[t_i]=t_dx*t_cosRot2+t_dy*t_sinRot2;
			t_gat.m_loc_weights[t_i+1]=t_dy*t_cosRot2-t_dx*t_sinRot2;
			t_gat.m_loc_weights[t_i+2]-= t_gat.m_loc_weights[2];
		}
		int t_end=bb_std_lang.length(t_gat.m_loc_weights)-5;
		// Result is the last location negated and rotated into that location's own angle, with z
		// negated.
		t_charLoc.p_Set30(t_gat.m_loc_weights[t_end],t_gat.m_loc_weights[t_end+1],t_gat.m_loc_weights[t_end+2]);
		float t_lx=-(float)Math.cos(t_charLoc.m_z*bb_std_lang.D2R);
		float t_ly=-(float)Math.sin(t_charLoc.m_z*bb_std_lang.D2R);
		float t_tx2=t_charLoc.m_x*t_lx;
		t_tx2+=t_charLoc.m_y*t_ly;
		t_gat.m_teleportToStart.p_Set30(t_tx2,t_charLoc.m_y*t_lx-t_charLoc.m_x*t_ly,-t_charLoc.m_z);
		// E.g. maxFrame 119, 30-frame last clip at speed 0.5 gives 120 - 60 = 60.
		if(m_loopLastAnim){
			t_gat.m_loopTo=(t_gat.m_maxFrame+1)-(float)(bb_std_lang.length(t_clip.frames))/t_speed;
		}else{
			t_gat.m_loopTo=t_gat.m_maxFrame;
		}
		return 0;
	}
	/**
	 * Type 0 runs a full build; type 8 only flags arrival and skips its line; other types read one
	 * tuple.
	 */
	@Override
	public final int p_Parse(String t_word){
		if(m_type==0){
			// Stage 1 is the first slot after the opening clip at index 0.
			m_arrive=false;
			m_stage=1;
			m_loopLastAnim=false;
			m_totalLength=0;
			c_GelAnimTrack t_new=c_GelAnimTrack.m__Inst_Allocate();
			super.p_Parse(t_word);
			m_timings[m_stage]=1.0E7f;
			p_Generate(t_new);
			// Arrival tracks get type 1, others type 0.
			if(m_arrive){
				t_new.m_type=1;
			}else{
				t_new.m_type=0;
			}
			m_model=null;
			c_SceneFactory.m_AppendToScreen(t_new);
			return 0;
		}else{
			if(m_type==8){
				m_arrive=true;
				c_ParseBuffer.m_NextLine();
				return 0;
			}
		}
		c_Phrase t_phrase=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		if(m_type==3){
			m_model=AnimModel.mapGet(t_phrase.p_PopString(bb_empty.g_emptyString));
		}else{
			if(m_type==1){
				m_animNames[0]=t_phrase.p_PopString(bb_empty.g_emptyString);
				m_speeds[0]=t_phrase.p_PopFloat(1.0f);
				m_timings[0]=0.0f;
				m_flipped[0]=1.0f;
			}else{
				if(m_type==2){
					m_animNames[0]=t_phrase.p_PopString(bb_empty.g_emptyString);
					m_speeds[0]=t_phrase.p_PopFloat(1.0f);
					m_timings[0]=0.0f;
					m_flipped[0]=-1.0f;
				}else{
					if(m_type==7){
						// End time is relative to the latest stage's start.
						m_endTime=m_timings[m_stage-1]+t_phrase.p_PopFloat(0.0f);
					}else{
						if(m_type==4){
							m_animNames[m_stage]=t_phrase.p_PopString(bb_empty.g_emptyString);
							// Timings accumulate, so gaps 1 and 2 put stages at 1 s and 3 s;
							// defaults are blend 0.1 and speed 1, and facing stays zero unless a
							// type 6 line follows.
							m_timings[m_stage]=m_timings[m_stage-1]+t_phrase.p_PopFloat(0.0f);
							m_blendrates[m_stage]=t_phrase.p_PopFloat(0.1f);
							m_speeds[m_stage]=t_phrase.p_PopFloat(1.0f);
							m_flipped[m_stage]=1.0f;
							m_face[m_stage]=0.0f;
							m_facerate[m_stage]=0.0f;
							m_facemax[m_stage]=0.0f;
							m_faceaccel[m_stage]=0.0f;
							m_stage+=1;
						}else{
							if(m_type==5){
								m_animNames[m_stage]=t_phrase.p_PopString(bb_empty.g_emptyString);
								m_timings[m_stage]=m_timings[m_stage-1]+t_phrase.p_PopFloat(0.0f);
								m_blendrates[m_stage]=t_phrase.p_PopFloat(0.1f);
								m_speeds[m_stage]=t_phrase.p_PopFloat(1.0f);
								// Same as type 4 but mirrored.
								m_flipped[m_stage]=-1.0f;
								m_face[m_stage]=0.0f;
								m_facerate[m_stage]=0.0f;
								m_facemax[m_stage]=0.0f;
								m_faceaccel[m_stage]=0.0f;
								m_stage+=1;
							}else{
								if(m_type==6){
									// Targets the latest added stage; defaults are rate 0.1, max
									// 5, accel 1.
									m_face[m_stage-1]=t_phrase.p_PopFloat(0.0f);
									m_facerate[m_stage-1]=t_phrase.p_PopFloat(0.1f);
									m_facemax[m_stage-1]=t_phrase.p_PopFloat(5.0f);
									m_faceaccel[m_stage-1]=t_phrase.p_PopFloat(1.0f);
								}else{
									if(m_type==9){
										m_loopLastAnim=true;
									}else{
										if(m_type==10){
											// Seconds to stored step count.
											m_totalLength=(int)((t_phrase.p_PopFloat(0.0f)*60.0f));
										}
									}
								}
							}
						}
					}
				}
			}
		}
		t_phrase.p_Shelve();
		return 0;
	}
}
