/*
 * A gel branch that turns touch drags and mouse-wheel movement into writes on float tweak values.
 * p_Parse reads name pairs into m_exps: slots 0 and 1 hold vertical position and velocity, and the
 * optional slots 2 and 3 hold horizontal position and velocity. Each p_Update4 call maps the touch
 * point into the gel's local space and records the start on a swipe hit. It locks a direction once
 * movement passes 10 units, writes the offset into the position tweak while the touch is held, and
 * passes the last frame's movement to the velocity tweak on release. Whether the panel is active
 * drives the true and false chains through flag 16.
 */
package uk.seltedor.nsfc;

class c_SwipePanel extends BranchX
{
	boolean m_enabled;
	/**
	 * Optional expression whose float value, truncated to int, picks the touch slot in
	 * c_Gel.m_swipeHit and m_swipeDown that this panel watches; when null, slot 0 is used.
	 */
	c_Expression m_index;
	float m_scrollWheelXMod;
	float m_scrollWheelYMod;
	boolean m_swiping;
	// 0 = not yet decided, 1 = vertical, 2 = horizontal
	int m_swipedir;
	float m_lastY;
	float m_originalY;
	/**
	 * Value of exps[0] when the swipe began; drag offsets are added to this value rather than
	 * built up frame by frame.
	 */
	float m_originalTweak;
	/**
	 * Movement along the locked axis between the last two frames, in local units.
	 */
	float m_velocity;
	float m_originalX;
	float m_lastX;
	float m_originalTweak_x;
	
	public c_SwipePanel()
	{
		this.m_enabled=true;
		this.m_index=null;
		this.m_scrollWheelXMod=0.0f;
		this.m_scrollWheelYMod=0.0f;
		this.m_swiping=false;
		this.m_swipedir=0;
		this.m_lastY=0.0f;
		this.m_originalY=0.0f;
		this.m_originalTweak=0.0f;
		this.m_velocity=0.0f;
		this.m_originalX=0.0f;
		this.m_lastX=0.0f;
		this.m_originalTweak_x=0.0f;
	}
	public final c_SwipePanel m_SwipePanel_new(){
		super.m_Branch_X_new();
		return this;
	}
	public static c_SwipePanel m__Inst_CreatePool(){
		return (new c_SwipePanel()).m_SwipePanel_new();
	}
	static c_SwipePanel m__inst_pool=null;
	@Override
	public final c_Instantiatable p__Inst_Pool(){return m__inst_pool;}
	@Override
	public final c_Instantiatable p__Inst_Fact(){c_Instantiatable t_f=(new c_SwipePanel()).m_SwipePanel_new();return t_f;}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		// Only configuration is copied to the instance; swipe tracking fields are not copied.
		c_SwipePanel t_i=bb_std_lang.as(c_SwipePanel.class,this.m_instance);
		t_i.m_enabled=this.m_enabled;
		if(this.m_index!=null){
			// The index expression is instantiated before its reference is shared, so
			// p_ResolveLinks can later swap it for its instance through c_Expression.m__Inst_Of.
			this.m_index.p_InstantiateOnce();
		}
		t_i.m_index=this.m_index;
		t_i.m_scrollWheelXMod=this.m_scrollWheelXMod;
		t_i.m_scrollWheelYMod=this.m_scrollWheelYMod;
		return 0;
	}
	@Override
	public final int p_ResolveLinks(){
		super.p_ResolveLinks();
		this.m_index=c_Expression.m__Inst_Of(this.m_index);
		return 0;
	}
	@Override
	public final int p_Shelve(){
		// Clearing m_swiping stops a reused panel from carrying on an old drag.
		this.m_swiping=false;
		if(this.m_index!=null){
			this.m_index.p_Shelve();
		}
		this.m_index=null;
		super.p_Shelve();
		return 0;
	}
	public static c_SwipePanel m__Inst_Allocate(){
		c_SwipePanel t_this=c_SwipePanel.m__inst_pool;
		// If the pool has no other entry, a new panel comes from the factory; otherwise the next
		// entry has its flags cleared and is detached and returned.
		if(t_this.p_Alone()){
			return (c_SwipePanel)t_this.p__Inst_Fact();
		}
		t_this.m_nxt.m__flags=0;
		return (c_SwipePanel)t_this.m_nxt.p_Remove3();
	}
	public final c_Expression p_GetFloatTweakExpression(String t_cat,String t_tweak){
		return (new c_EX_FloatTweak()).m_EX_FloatTweak_new((c_TweakValueFloat.m_Get(t_cat,t_tweak)));
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		if((t_ge.p_GetFlags()&1)==0){
			if(this.m_enabled){
				int t_index=0;
				if(this.m_index!=null){
					t_index=(int)this.m_index.p_AsFloat();
				}
				// A touch packet is queued only when the wheel moved and this panel has a nonzero
				// wheel modifier, or when touch 0 is hit or down; type 2 and the index tie the
				// packet to this panel's slot.
				if(((c_GUIInterface.get().getMouseScrollWheel())!=0.0f && (this.m_scrollWheelXMod!=0.0f || this.m_scrollWheelYMod!=0.0f)) || bb_touch.g_GTouchHit2(0) || bb_touch.g_GTouchDown2(0)){
					c_TouchPacket t_packet=c_RenderPool3.m_AllocateAndQueueTouch();
					t_packet.m_gel=t_ge;
					t_packet.m_tx=c_GelSheet.m_touch[0];
					t_packet.m_ty=c_GelSheet.m_touch[1];
					t_packet.m_tsx=c_GelSheet.m_touchStart[0];
					t_packet.m_tsy=c_GelSheet.m_touchStart[1];
					t_packet.m_type=2;
					t_packet.m_index=t_index;
					t_ge.p_MouseOver3(t_packet);
				}
				// The gel transform is baked onto the stack before the global touch point is
				// mapped into local coordinates, so all offsets are measured in the panel's own
				// space.
				t_ge.m_bakedTrans.p_Concat(c_Gel.m_transtack,t_ge.m_trans);
				c_GelRect.m_globalTrans.m_x=c_TouchPacket.m_touchx;
				c_GelRect.m_globalTrans.m_y=c_TouchPacket.m_touchy;
				c_GelRect.m_localTrans.p_GetLocal(t_ge.m_bakedTrans,c_GelRect.m_globalTrans);
				float t_x=c_GelRect.m_localTrans.m_x;
				float t_y=c_GelRect.m_localTrans.m_y;
				boolean t_gadgetActive=false;
				// A fresh hit on this slot restarts the swipe with an undecided direction, start
				// and last positions set to the touch, the tweak start values captured, and
				// velocity zeroed.
				if(c_Gel.m_swipeHit[t_index]==t_ge){
					this.m_swipedir=0;
					this.m_lastY=t_y;
					this.m_originalY=t_y;
					this.m_originalTweak=this.m_exps[0].p_AsFloat();
					this.m_velocity=0.0f;
					if(bb_std_lang.length(this.m_exps)>2){
						this.m_originalX=t_x;
						this.m_lastX=t_x;
						this.m_originalTweak_x=this.m_exps[2].p_AsFloat();
					}
					if(c_TouchPacket.m_mouseScroll!=0.0f){
						p_ApplyMouseScroll();
					}
					t_gadgetActive=true;
				}else{
					// Tracking continues while this gel holds the swipe-down, or while touch is
					// down and a swipe is already running, so a drag that leaves the gel keeps
					// updating.
					if(c_Gel.m_swipeDown[t_index]==t_ge || (bb_touch.g_gtouchdown && this.m_swiping)){
						this.m_swiping=true;
						if(c_TouchPacket.m_mouseScroll!=0.0f){
							p_ApplyMouseScroll();
						}else{
							// Example: with horizontal tweaks, moving from (0,0) to (12,5) gives
							// diffX 12, which is over 10 and larger than diffY, so direction 2 is
							// locked. Nothing moves until one difference passes 10. Without slots
							// 2 and 3, vertical is chosen at once.
							if(this.m_swipedir==0){
								if(bb_std_lang.length(this.m_exps)>2){
									float t_diffX=bb_math2.g_Abs2(t_x-this.m_originalX);
									float t_diffY=bb_math2.g_Abs2(t_y-this.m_originalY);
									if(t_diffX>10.0f || t_diffY>10.0f){
										if(t_diffX>t_diffY){
											this.m_swipedir=2;
										}else{
											this.m_swipedir=1;
										}
									}
								}else{
									this.m_swipedir=1;
								}
							}
							if(this.m_swipedir==1){
								this.m_velocity=t_y-this.m_lastY;
								this.m_lastY=t_y;
								// For example, a start tweak of 100 and a drag from y 40 to y 25
								// sets 85.
								this.m_exps[0].p_Set9(this.m_originalTweak+(t_y-this.m_originalY));
								// Once the drag is more than 10 units from its start, button down
								// and hit states are cleared, so releasing does not count as a
								// button press.
								if(bb_math2.g_Abs2(this.m_originalY-this.m_lastY)>10.0f){
									c_Gel.m_ClearAllButtonDownHit();
								}
							}else{
								if(this.m_swipedir==2){
									this.m_velocity=t_x-this.m_lastX;
									this.m_lastX=t_x;
									this.m_exps[2].p_Set9(this.m_originalTweak_x+(t_x-this.m_originalX));
									if(bb_math2.g_Abs2(this.m_originalX-this.m_lastX)>10.0f){
										c_Gel.m_ClearAllButtonDownHit();
									}
								}
							}
						}
						t_gadgetActive=true;
					}else{
						// On release the last movement goes to the velocity tweak (slot 3 for
						// horizontal, slot 1 otherwise) and is then zeroed, so it is written only
						// once.
						this.m_swiping=false;
						if(this.m_velocity!=0.0f){
							if(this.m_swipedir==2){
								this.m_exps[3].p_Set9(this.m_velocity);
							}else{
								this.m_exps[1].p_Set9(this.m_velocity);
							}
							this.m_velocity=0.0f;
						}
					}
				}
				if(t_gadgetActive){
					// Flag 16 records that the panel was active on the last update. The false
					// chain is rearmed only on the change to active, and the true chain only on
					// the change to inactive.
					if(this.m_falseChain!=null && (this.p_GetFlags()&16)==0){
						this.m_falseChain.p_Rearm(t_ge);
					}
					if(this.m_trueChain!=null){
						this.m_trueChain.p_Pump2(t_ge);
					}
					this.p_SetFlags(16);
				}else{
					if(this.m_trueChain!=null && (this.p_GetFlags()&16)!=0){
						this.m_trueChain.p_Rearm(t_ge);
					}
					if(this.m_falseChain!=null){
						this.m_falseChain.p_Pump2(t_ge);
					}
					if((this.p_GetFlags()&8)!=0){
						this.p_ClearFlags(1);
					}
					this.p_ClearFlags(16);
				}
			}
		}
		return 0;
	}
	/**
	 * The X modifier takes priority over Y. The scroll amount times the modifier is added to the
	 * captured start value, so later drag offsets build on the scrolled position, and the matching
	 * velocity tweak is set to 0. Example: a scroll of 1 with a Y modifier of 50 raises exps[0] by
	 * 50.
	 */
	public final void p_ApplyMouseScroll(){
		if(this.m_scrollWheelXMod!=0.0f){
			this.m_originalTweak_x+=c_TouchPacket.m_mouseScroll*this.m_scrollWheelXMod;
			this.m_exps[2].p_Set9(this.m_originalTweak_x);
			this.m_exps[3].p_Set18(0);
		}else{
			if(this.m_scrollWheelYMod!=0.0f){
				this.m_originalTweak+=c_TouchPacket.m_mouseScroll*this.m_scrollWheelYMod;
				this.m_exps[0].p_Set9(this.m_originalTweak);
				this.m_exps[1].p_Set18(0);
			}
		}
	}
	@Override
	public final int p_Parse(String t_word){
		// Parameters are read in order: the vertical position name pair, the vertical velocity
		// pair, the optional horizontal position and velocity pairs, then the Y wheel modifier
		// (default 50) and the X wheel modifier (default 0).
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_SwipePanel t_swipePanel=m__Inst_Allocate();
		// The new panel becomes the pending branch before its caveats are parsed.
		c_ParseBranch.m_PendingBranch=t_swipePanel;
		t_swipePanel.p_SetAllFlags(c_Language.m_Flags);
		String t_cat=t_params.p_PopString(bb_empty.g_emptyString);
		String t_tweak=t_params.p_PopString(bb_empty.g_emptyString);
		t_swipePanel.m_exps=new c_Expression[2];
		t_swipePanel.m_exps[0]=p_GetFloatTweakExpression(t_cat,t_tweak);
		t_cat=t_params.p_PopString(bb_empty.g_emptyString);
		t_tweak=t_params.p_PopString(bb_empty.g_emptyString);
		t_swipePanel.m_exps[1]=p_GetFloatTweakExpression(t_cat,t_tweak);
		t_cat=t_params.p_PopString(bb_empty.g_emptyString);
		// An empty third category means there is no horizontal axis, so exps stays at length 2.
		// The other three strings of the horizontal pairs are still popped, which keeps the two
		// float parameters in place.
		if(t_cat.length()>0){
			t_swipePanel.m_exps=bb_std_lang.resize(t_swipePanel.m_exps,4,c_Expression.class);
			t_tweak=t_params.p_PopString(bb_empty.g_emptyString);
			t_swipePanel.m_exps[2]=p_GetFloatTweakExpression(t_cat,t_tweak);
			t_cat=t_params.p_PopString(bb_empty.g_emptyString);
			t_tweak=t_params.p_PopString(bb_empty.g_emptyString);
			t_swipePanel.m_exps[3]=p_GetFloatTweakExpression(t_cat,t_tweak);
		}else{
			t_params.p_PopString(bb_empty.g_emptyString);
			t_params.p_PopString(bb_empty.g_emptyString);
			t_params.p_PopString(bb_empty.g_emptyString);
		}
		t_swipePanel.m_scrollWheelYMod=t_params.p_PopFloat(50.0f);
		t_swipePanel.m_scrollWheelXMod=t_params.p_PopFloat(0.0f);
		t_swipePanel.m_enabled=true;
		t_swipePanel.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_swipePanel);
		t_params.p_Shelve();
		return 0;
	}
	public static c_SwipePanel m__Inst_Of(c_SwipePanel t_of){
		// Returns null for null; otherwise returns the imprinted instance if there is one, or the
		// panel itself.
		if(t_of==null){
			return null;
		}
		return t_of.m_instance!=null ? (c_SwipePanel)t_of.m_instance : t_of;
	}
}
