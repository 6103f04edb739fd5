/*
 * Animates a change in a tweak float as a progress bar: once the target value differs from the
 * displayed one, the bar's x positions are derived from the value range, and a highlight line and
 * a coloured overlay are attached to the bar's rect. The displayed value is then eased toward the
 * target, and a burst is spawned once it arrives. Each frame p_Update4 runs a state machine: start
 * an animation, wait m_initDelay frames, fade the overlay in over m_delay frames, then ease. A
 * non-zero wrap value splits one change into two legs, first running to the full or empty end and
 * then restarting from the opposite end. Instances are pooled: Configure8 allocates and registers
 * a copy, ImprintInstance copies configuration, and Shelve resets state for reuse.
 */
package uk.seltedor.nsfc;

class c_AnimateProgress extends c_Doodad{
	public final c_AnimateProgress m_AnimateProgress_new(){
		super.m_Doodad_new();
		return this;
	}
	String m_overlayRef = bb_empty.g_emptyString;
	String m_highlightRef = bb_empty.g_emptyString;
	String m_burstRef = bb_empty.g_emptyString;
	float m_emptySize = 0.0f;
	float m_fullSize = 0.0f;
	/**
	 * Number of frames in the overlay fade-in phase; Shelve restores this default of 100.
	 */
	float m_delay = 100.0f;
	float m_initDelay = .0f;
	/**
	 * m_source is the target, m_sourceDisplayed is what the bar currently shows, m_sourceBefore is
	 * the value an animation starts from, and m_sourceWrap is an optional direction flag.
	 */
	c_TweakValueFloat m_source = null;
	c_TweakValueFloat m_sourceDisplayed = null;
	c_TweakValueFloat m_sourceBefore = null;
	c_TweakValueFloat m_sourceWrap = null;
	int m_highlightPadding = 0;
	int m_min = 0;
	int m_max = 0;
	c_GGadget m_overlay = null;
	c_GGadget m_highlight = null;
	c_GGadget m_burst = null;
	float m_progress = .0f;
	float m_currentDelay = .0f;
	float m_currentInitDelay = .0f;
	/**
	 * Positive means the animation runs to m_max first, negative means it runs to m_min first, and
	 * zero means it goes straight to the target.
	 */
	int m_wrap = 0;
	/**
	 * Bar x positions for the target value and the starting value, both computed in p_Update4.
	 */
	float m_finishPosX = .0f;
	float m_finishPosY = .0f;
	float m_startPosX = .0f;
	c_GColour m_highlightColour = null;
	c_GColour m_overlayColour = null;
	static c_AnimateProgress m__inst_pool;
	public static c_AnimateProgress m__Inst_CreatePool(){
		return new c_AnimateProgress().m_AnimateProgress_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (c_Instantiatable)new c_AnimateProgress().m_AnimateProgress_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_AnimateProgress t_a=bb_std_lang.as(c_AnimateProgress.class,m_instance);
		t_a.m_overlayRef=m_overlayRef;
		t_a.m_highlightRef=m_highlightRef;
		t_a.m_burstRef=m_burstRef;
		t_a.m_emptySize=m_emptySize;
		t_a.m_fullSize=m_fullSize;
		t_a.m_delay=m_delay;
		t_a.m_initDelay=m_initDelay;
		t_a.m_source=m_source;
		t_a.m_sourceDisplayed=m_sourceDisplayed;
		t_a.m_sourceBefore=m_sourceBefore;
		t_a.m_sourceWrap=m_sourceWrap;
		t_a.m_highlightPadding=m_highlightPadding;
		t_a.m_min=m_min;
		t_a.m_max=m_max;
		t_a.m_overlay=null;
		t_a.m_highlight=null;
		t_a.m_burst=null;
		t_a.m_progress=0.0f;
		t_a.m_currentDelay=0.0f;
		t_a.m_currentInitDelay=0.0f;
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		// Syncing before and displayed to the target keeps a pending animation from replaying when
		// the tweak is next used.
		if(m_source!=null && m_sourceBefore!=null && m_sourceDisplayed!=null){
			m_sourceBefore.m_value=m_source.m_value;
			m_sourceDisplayed.m_value=m_source.m_value;
		}
		if(m_overlay!=null){
			m_overlay.p_ShelveRoot();
			m_overlay=null;
		}
		if(m_highlight!=null){
			m_highlight.p_ShelveRoot();
			m_highlight=null;
		}
		if(m_burst!=null){
			m_burst.p_ShelveRoot();
			m_burst=null;
		}
		m_source=null;
		m_sourceBefore=null;
		m_sourceDisplayed=null;
		m_sourceWrap=null;
		m_wrap=0;
		m_progress=0.0f;
		m_currentDelay=0.0f;
		m_currentInitDelay=0.0f;
		m_initDelay=0.0f;
		m_finishPosX=0.0f;
		m_finishPosY=0.0f;
		m_emptySize=0.0f;
		m_fullSize=0.0f;
		m_delay=100.0f;
		return 0;
	}
	public static c_AnimateProgress m__Inst_Allocate(){
		// An empty pool list creates a fresh instance; otherwise its flags are cleared and the
		// first pooled node is detached and reused.
		c_AnimateProgress t_a=c_AnimateProgress.m__inst_pool;
		if(t_a.p_Alone()){
			return (c_AnimateProgress)t_a.p__Inst_Fact();
		}else{
			t_a.m_nxt.m__flags=0;
			return (c_AnimateProgress)t_a.m_nxt.p_Remove3();
		}
	}
	/**
	 * The three companion tweaks are looked up by the base name plus the suffixes _Displayed,
	 * _Before and _Wrap.
	 */
	public final int p_SetTweakValue(String t_valueTweakCat,String t_valueTweak){
		m_source=c_TweakValueFloat.m_Get(t_valueTweakCat,t_valueTweak);
		m_sourceDisplayed=c_TweakValueFloat.m_Get(t_valueTweakCat,t_valueTweak+"_Displayed");
		m_sourceBefore=c_TweakValueFloat.m_Get(t_valueTweakCat,t_valueTweak+"_Before");
		// Errors are suppressed only for the optional _Wrap lookup, and the earlier setting is
		// then restored; later code checks m_sourceWrap for null.
		boolean t_oldSupSpawn=c_Language.m_suppressErrors;
		c_Language.m_suppressErrors=true;
		m_sourceWrap=c_TweakValueFloat.m_Get(t_valueTweakCat,t_valueTweak+"_Wrap");
		c_Language.m_suppressErrors=t_oldSupSpawn;
		return 0;
	}
	/**
	 * Configures a newly allocated instance, not this one, popping parameters in order: category,
	 * tweak name, highlight, overlay and burst refs, empty and full sizes, delay, init delay,
	 * padding, min and max.
	 */
	public final c_AnimateProgress p_Configure8(c_Phrase t_params){
		c_AnimateProgress t_d=c_AnimateProgress.m__Inst_Allocate();
		t_d.p_SetTweakValue(t_params.p_PopString(bb_empty.g_emptyString),t_params.p_PopString(bb_empty.g_emptyString));
		t_d.m_highlightRef=t_params.p_PopString(bb_empty.g_emptyString);
		t_d.m_overlayRef=t_params.p_PopString(bb_empty.g_emptyString);
		t_d.m_burstRef=t_params.p_PopString(bb_empty.g_emptyString);
		t_d.m_emptySize=t_params.p_PopFloat(0.0f);
		t_d.m_fullSize=t_params.p_PopFloat(0.0f);
		t_d.m_delay=t_params.p_PopFloat(0.0f);
		t_d.m_initDelay=t_params.p_PopFloat(0.0f);
		t_d.m_highlightPadding=(int)t_params.p_PopFloat(0.0f);
		// min and max default to the source tweak's own range, so SetTweakValue must run first and
		// m_source must be non-null here.
		t_d.m_min=(int)t_params.p_PopFloat(t_d.m_source.m_min);
		t_d.m_max=(int)t_params.p_PopFloat(t_d.m_source.m_max);
		t_d.p_SetAllFlags(c_Language.m_Flags);
		t_d.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_d);
		t_params.p_Shelve();
		return t_d;
	}
	@Override
	public final int p_Parse(String t_word){
		// The word argument is ignored; parameters come from the next tuple in the parse buffer.
		p_Configure8(c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents());
		return 0;
	}
	public final int p_ShowLine(c_GelRect t_ge){
		// If the ref creates nothing, m_highlight stays null and later highlight updates are
		// skipped.
		c_GGadget t_g2=c_GGadget.m_CreateDisposable3(m_highlightRef,0,0);
		m_highlight=t_g2;
		if(t_g2==null){
			return 0;
		}
		m_highlight=t_g2.p_CloneDurable();
		m_highlightColour=new c_GColour().initFromRgba(255.0f,255.0f,255.0f,1.0f);
		t_ge.p_AddLocalChild(m_highlight.m_root);
		(bb_std_lang.as(c_GelRect.class,m_highlight.m_graphicalElements.p_Get6(0))).m_h=t_ge.m_h-(float)(m_highlightPadding*2);
		// The line is placed at the target x and moved down by one padding so it stays centred
		// vertically.
		m_highlight.p_SetPosition2(m_finishPosX,m_finishPosY+(float)m_highlightPadding,true);
		m_highlight.p_SetElementHidden(0,0);
		m_highlightColour.set(255.0f,255.0f,255.0f,1.0f,0.0f,0.0f,0.0f,0.0f);
		m_highlight.p_SetElementColour2(0,m_highlightColour);
		return 0;
	}
	public final int p_UpdateOverlay(c_GelRect t_ge){
		if(m_overlay!=null && m_overlayColour!=null){
			// The bar width comes from the displayed value's fraction of the range; with empty 0,
			// full 200, min 0, max 100 and displayed 25, this gives 50.
			float t_newWidth=bb_functions.g_Lerp(m_emptySize,m_fullSize,(m_sourceDisplayed.m_value-(float)m_min)/(float)(m_max-m_min));
			if(t_newWidth!=m_finishPosX){
				m_overlay.p_SetPosition2(t_newWidth,m_finishPosY,true);
			}else{
				m_overlay.p_SetPosition2(m_finishPosX,m_finishPosY,true);
				if(m_wrap!=0){
					if(m_sourceWrap!=null){
						m_sourceWrap.m_value=0.0f;
					}
					m_wrap=0;
				}
			}
			if(m_currentDelay>0.0f){
				// During the fade-in, alpha rises as the delay counts down; with delay 100 and 75
				// frames left, alpha is 0.25.
				float t_a=(1.0f-m_currentDelay/m_delay);
				// Red when the bar is shrinking toward the finish and green when it is growing.
				if(t_newWidth>m_finishPosX){
					m_overlayColour.set(255.0f,0.0f,0.0f,t_a,0.0f,0.0f,0.0f,0.0f);
				}else{
					m_overlayColour.set(0.0f,255.0f,0.0f,t_a,0.0f,0.0f,0.0f,0.0f);
				}
				m_overlay.p_SetElementColour2(1,m_overlayColour);
			}else if(m_highlightColour!=null){
				if(t_newWidth>m_finishPosX){
					m_overlayColour.set(255.0f,0.0f,0.0f,m_highlightColour.a,0.0f,0.0f,0.0f,0.0f);
				}else{
					m_overlayColour.set(0.0f,255.0f,0.0f,m_highlightColour.a,0.0f,0.0f,0.0f,0.0f);
				}
				m_overlay.p_SetElementColour2(1,m_overlayColour);
			}
			// The overlay covers the gap between the current position and the start when
			// shrinking, or between it and the finish when growing.
			if(t_newWidth>m_finishPosX){
				(bb_std_lang.as(c_GelRect.class,m_overlay.m_graphicalElements.p_Get6(0))).m_w=m_startPosX-t_newWidth;
			}else{
				(bb_std_lang.as(c_GelRect.class,m_overlay.m_graphicalElements.p_Get6(0))).m_w=m_finishPosX-t_newWidth;
			}
		}
		return 0;
	}
	public final int p_ShowOverlay(c_GelRect t_ge){
		c_GGadget t_g2=c_GGadget.m_CreateDisposable3(m_overlayRef,0,0);
		m_overlay=t_g2;
		if(t_g2==null){
			return 0;
		}
		m_overlay=t_g2.p_CloneDurable();
		m_overlayColour=new c_GColour().initFromRgba(255.0f,0.0f,0.0f,1.0f);
		t_ge.p_AddLocalChild(m_overlay.m_root);
		(bb_std_lang.as(c_GelRect.class,m_overlay.m_graphicalElements.p_Get6(0))).m_h=t_ge.m_h;
		m_overlay.p_SetElementHidden(0,0);
		m_overlay.p_SetElementColour2(1,m_overlayColour);
		m_overlay.p_SetElementSize(1,m_fullSize,t_ge.m_h);
		p_UpdateOverlay(t_ge);
		return 0;
	}
	public final int p_UpdateHighlight(){
		if(m_highlight!=null && m_highlightColour!=null){
			// Alpha drops by 0.04 per call, so the line fades out fully in 25 frames.
			m_highlightColour.a=bb_math2.g_Clamp2(m_highlightColour.a-0.04f,0.0f,1.0f);
			m_highlight.p_SetElementColour2(0,m_highlightColour);
		}
		return 0;
	}
	public final int p_ShowBurst(c_GelRect t_ge){
		c_GGadget t_g2=c_GGadget.m_CreateDisposable3(m_burstRef,0,0);
		m_burst=t_g2;
		if(t_g2==null){
			return 0;
		}
		m_burst=t_g2.p_CloneDisposable();
		t_ge.p_AddLocalChild(m_burst.m_root);
		// The burst sits at the finish x, halfway down the rect.
		m_burst.p_SetPosition2(m_finishPosX,m_finishPosY+t_ge.m_h*0.5f,true);
		m_burst.p_SetElementHidden(0,0);
		// The reference is dropped, so the burst is left to run on its own and none of the hide
		// methods touch it.
		m_burst=null;
		return 0;
	}
	public final int p_HideLine(){
		if(m_highlight!=null && m_highlightColour!=null){
			// The gadget is only made invisible here and stays attached to the rect.
			m_highlightColour.a=0.0f;
			m_highlight.p_SetElementColour2(0,m_highlightColour);
			m_highlight=null;
		}
		return 0;
	}
	public final int p_HideOverlay(){
		if(m_overlay!=null && m_overlayColour!=null){
			m_overlayColour.a=0.0f;
			m_overlay.p_SetElementColour2(1,m_overlayColour);
			m_overlay=null;
		}
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		if(m_sourceDisplayed!=null && m_source!=null && m_sourceBefore!=null){
			// Animation runs only while displayed and target differ and bit 1 of the gel's flags
			// is clear.
			if(m_sourceDisplayed.m_value!=m_source.m_value && (t_ge.p_GetFlags()&1)==0){
				c_GelRect t_ger=bb_std_lang.as(c_GelRect.class,t_ge);
				// m_sourceBefore is set to the target (or to min or max when wrapping) once an
				// animation starts, so this setup runs once per change and again only for the
				// second leg of a wrap.
				if(m_sourceBefore.m_value!=m_source.m_value && m_wrap==0){
					m_wrap=0;
					if(m_sourceWrap!=null){
						m_wrap=(int)m_sourceWrap.m_value;
					}
					// Clears the previous animation's line and overlay from the rect.
					t_ge.p_ClearChildren();
					if(m_wrap>0){
						m_finishPosX=m_fullSize;
					}else{
						if(m_wrap<0){
							m_finishPosX=m_emptySize;
						}else{
							m_finishPosX=bb_functions.g_Lerp(m_emptySize,m_fullSize,(m_source.m_value-(float)m_min)/(float)(m_max-m_min));
						}
					}
					m_startPosX=bb_functions.g_Lerp(m_emptySize,m_fullSize,(m_sourceBefore.m_value-(float)m_min)/(float)(m_max-m_min));
					m_finishPosY=0.0f;
					// Display restarts from the old value; a wrapping leg then leaves
					// m_sourceBefore at the opposite end, so the next leg starts there.
					m_sourceDisplayed.m_value=m_sourceBefore.m_value;
					if(m_wrap>0){
						m_sourceBefore.m_value=(float)m_min;
					}else{
						if(m_wrap<0){
							m_sourceBefore.m_value=(float)m_max;
						}else{
							m_sourceBefore.m_value=m_source.m_value;
						}
					}
					m_progress=0.0f;
					m_currentDelay=m_delay;
					m_currentInitDelay=m_initDelay;
				}
				// Once the init delay reaches exactly zero, the line and overlay are shown, and
				// setting -1 keeps them from being shown again.
				if(m_currentInitDelay>0.0f){
					m_currentInitDelay-=1.0f;
				}else{
					if(m_currentDelay>0.0f){
						if(m_currentInitDelay==0.0f){
							p_ShowLine(t_ger);
							p_ShowOverlay(t_ger);
							m_currentInitDelay=-1.0f;
						}
						p_UpdateOverlay(t_ger);
						m_currentDelay-=1.0f;
					}else{
						// Progress grows by 0.01 per frame and is also the lerp factor, so the
						// easing speeds up and lands exactly on the target after 100 frames.
						m_progress+=0.01f;
						if(m_progress>1.0f){
							m_progress=1.0f;
						}
						if(m_wrap>0){
							m_sourceDisplayed.m_value=bb_functions.g_Lerp(m_sourceDisplayed.m_value,(float)m_max,m_progress);
						}else{
							if(m_wrap<0){
								m_sourceDisplayed.m_value=bb_functions.g_Lerp(m_sourceDisplayed.m_value,(float)m_min,m_progress);
							}else{
								m_sourceDisplayed.m_value=bb_functions.g_Lerp(m_sourceDisplayed.m_value,m_source.m_value,m_progress);
							}
						}
						p_UpdateHighlight();
						p_UpdateOverlay(t_ger);
						// Ending the wrap leg lets the setup block start the second leg toward the
						// real target on a later frame.
						if(m_wrap!=0 && m_progress>=1.0f){
							if(m_sourceWrap!=null){
								m_sourceWrap.m_value=0.0f;
							}
							m_wrap=0;
						}
					}
				}
				// Within 0.1 of the target, the value snaps to it, the burst fires and the line
				// and overlay are hidden.
				if(bb_math2.g_Abs2(m_source.m_value-m_sourceDisplayed.m_value)<0.1f){
					p_ShowBurst(t_ger);
					m_sourceDisplayed.m_value=m_source.m_value;
					p_HideLine();
					p_HideOverlay();
				}
			}else{
				// If the values match or the flag bit is set, any leftover line or overlay is
				// hidden.
				if(m_highlight!=null){
					p_HideLine();
				}
				if(m_overlay!=null){
					p_HideOverlay();
				}
			}
		}
		return 0;
	}
}
