/*
 * Queues controller-navigation packets and applies them to the shared ControllerUI state when they
 * are processed. m_QueueSelectablePacket projects a gel to screen space, queues a pooled packet
 * and records the current selectable-group stack in it. p_Process2 then acts on m_type: it sets or
 * clears button actions, adds selection candidates, forces a selection or a view, or resets the
 * candidate pool. A type 3 packet that arrives before its gel's type 2 or 6 packet leaves flags on
 * the gel, which the later packet uses.
 */
package uk.seltedor.nsfc;

class c_ControllerPacket extends c_TouchPacket{
    c_ControllerPacket(){
    }
	static c_ControllerPacket m_pool;
	int m_button=0;
	boolean m_actionIsGlobal=false;
	int m_groupDepth=0;
	c_Stack13 m_groupRoot=(new c_Stack13()).m_Stack_new();
	String m_shell=bb_empty.g_emptyString;
	/**
	 * The offset is added before projection. For example, a gel baked at (10, 20) with offsets (5,
	 * 0) is projected from (15, 20, 0).
	 */
	public static c_ControllerPacket m_QueueSelectablePacket(c_Gel t_gel,int t_type,float t_xOffset,float t_yOffset){
		c_Vec3 t_p=c_Vec3.m_Tmp();
		c_RenderState.m_current_camera.projview.p_Project(c_Vec3.m_Tmp2(t_gel.m_bakedTrans.m_x + t_xOffset, t_gel.m_bakedTrans.m_y + t_yOffset, 0.0f), t_p);
		c_ControllerPacket t_newPk=c_RenderPool4.m_AllocateAndQueueTouch();
		t_newPk.m_gel=t_gel;
		t_newPk.m_tx=t_p.m_x;
		t_newPk.m_ty=t_p.m_y;
		t_newPk.m_type=t_type;
		t_newPk.m_groupDepth=c_GelControllerSelectableGroup.m_currentGroup.p_Length2();
		// Cleared before the copy so groupRoot holds exactly m_groupDepth entries from the current
		// group stack.
		t_newPk.m_groupRoot.p_Clear();
		for(int t_i=0;t_i<t_newPk.m_groupDepth;t_i=t_i+1){
			t_newPk.m_groupRoot.p_Push39(c_GelControllerSelectableGroup.m_currentGroup.p_Get6(t_i));
		}
		return t_newPk;
	}
	public final c_ControllerPacket m_ControllerPacket_new(){
		super.m_TouchPacket_new();
		return this;
	}
	@Override public final c_TouchPacket p_Process2(){
		ControllerUIButtonAction t_ba;
		if(m_type==0){
			if(ControllerUI.buttonPressedData[m_button].canOverride(m_actionIsGlobal)){
				t_ba=ControllerUI.buttonPressedData[m_button];
				t_ba.set(m_gel,m_actionIsGlobal);
			}
		}else{
			if(m_type==1){
				if(ControllerUI.buttonHitData[m_button].canOverride(m_actionIsGlobal)){
					// The hit counts if the button was hit this frame, or if it is held and was
					// first pressed on this same gel.
					if(ControllerUI.wasButtonHit(m_button) || (ControllerUI.isButtonDown(m_button) && m_gel==ControllerUI.buttonDownData[m_button].gel)){
						if(ControllerUI.buttonPressedData[m_button].gel!=null){
							// A pending press on an unrelated gel is dropped. A press on this gel,
							// an ancestor or a descendant is kept.
							if(ControllerUI.buttonPressedData[m_button].gel!=m_gel && !m_gel.p_IsAncestor(ControllerUI.buttonPressedData[m_button].gel) && !ControllerUI.buttonPressedData[m_button].gel.p_IsAncestor(m_gel)){
								ControllerUI.buttonPressedData[m_button].clear();
							}
						}
						t_ba=ControllerUI.buttonHitData[m_button];
						t_ba.set(m_gel,m_actionIsGlobal);
					}
				}
			}else{
				if(m_type==2 || m_type==6){
					// Flag 128 means a type 3 packet asked to force this gel before it was a
					// candidate. Flag 256 carries that packet's group setting.
					if(!ControllerUI.containsFlag(m_gel,128)){
						ControllerUI.addNextSelected(m_gel,m_shell,false,m_tx,m_ty,m_groupRoot,m_groupDepth,false,m_mouse_over_test);
					}else{
						ControllerUI.addNextSelected(m_gel,m_shell,true,m_tx,m_ty,m_groupRoot,m_groupDepth,ControllerUI.containsFlag(m_gel,256),false);
						ControllerUI.addSelectedFlag(m_gel);
						ControllerUI.removeFlag(m_gel,128);
						ControllerUI.removeFlag(m_gel,256);
					}
				}else{
					if(m_type==3){
						int t_i=-1;
						ControllerUINextSelected t_ns=null;
						// No break, so the last matching candidate in the pool is the one forced.
						for(int t_i2=0;t_i2<ControllerUI.nextSelectedPoolLength;t_i2=t_i2+1){
							ControllerUINextSelected t_nti=ControllerUI.nextSelectedPool.get(t_i2);
							if(t_nti.gel==m_gel){
								t_i=t_i2;
								t_ns=t_nti;
							}
						}
						if(t_i>=0){
							ControllerUI.nextSelectedPool.remove(t_i);
							ControllerUI.addSelectedFlag(m_gel);
							t_ns.force=true;
							t_ns.forceGroup=m_mouse_over_test;
							t_ns.forceSelectOnly=false;
							// The forced candidate is put back at index nextSelectedPoolLength-1.
							ControllerUI.nextSelectedPool.insert(ControllerUI.nextSelectedPoolLength-1,t_ns);
						}else{
							// The gel is not a candidate yet, so its request is kept as flags for
							// the type 2 or 6 branch.
							ControllerUI.addFlag(m_gel,128);
							if(m_mouse_over_test){
								ControllerUI.addFlag(m_gel,256);
							}
						}
					}else{
						if(m_type==4){
							// Flags are removed before the length is reset, because the loop needs
							// the old length to reach every candidate.
							for(int t_i3=0;t_i3<ControllerUI.nextSelectedPoolLength;t_i3=t_i3+1){
								ControllerUINextSelected t_ns2=ControllerUI.nextSelectedPool.get(t_i3);
								ControllerUI.removeFlag(t_ns2.gel,128);
								ControllerUI.removeFlag(t_ns2.gel,256);
							}
							ControllerUI.nextSelectedPoolLength=0;
							ControllerUI.selectedGel=null;
						}else{
							if(m_type==7){
								t_ba=ControllerUI.buttonBlockData[m_button];
								t_ba.set(m_gel,m_actionIsGlobal);
							}else{
								if(m_type==10){
									ControllerUI.buttonBlockData[m_button].clear();
								}else{
									if(m_type==8){
										for(int t_i4=0;t_i4<ControllerUI.nextSelectedPoolLength;t_i4=t_i4+1){
											ControllerUI.removeSelectedFlag(ControllerUI.nextSelectedPool.get(t_i4).gel);
										}
									}else{
										if(m_type==9){
											ControllerUI.nextSelectedForcedView.setBase(m_gel,m_shell,m_tx,m_ty,m_groupRoot,m_groupDepth);
											ControllerUI.nextSelectedForcedViewCheckSelected=m_mouse_over_test;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The packet is unlinked, and its successor is returned so the caller can walk the chain.
		c_RenderPacket t_nnt=this.m_nxt;
		this.m_nxt=null;
		return (c_TouchPacket)t_nnt;
	}
}
