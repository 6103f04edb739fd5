package uk.seltedor.nsfc;

class ControllerPacket extends TouchPacket{
    ControllerPacket(){
    }
	static ControllerPacket m_pool;
	int m_button=0;
	boolean m_actionIsGlobal=false;
	int m_groupDepth=0;
	Stack13 m_groupRoot=(new Stack13()).m_Stack_new();
	String m_shell=bb_empty.g_emptyString;
	public static ControllerPacket m_QueueSelectablePacket(Gel t_gel,int t_type,float t_xOffset,float t_yOffset){
		Vec3 t_p=Vec3.m_Tmp();
		RenderState.m_current_camera.m_projview.p_Project(Vec3.m_Tmp2(t_gel.m_bakedTrans.m_x + t_xOffset, t_gel.m_bakedTrans.m_y + t_yOffset, 0.0f), t_p);
		ControllerPacket t_newPk=RenderPool4.m_AllocateAndQueueTouch();
		t_newPk.m_gel=t_gel;
		t_newPk.m_tx=t_p.m_x;
		t_newPk.m_ty=t_p.m_y;
		t_newPk.m_type=t_type;
		t_newPk.m_groupDepth=GelControllerSelectableGroup.m_currentGroup.p_Length2();
		t_newPk.m_groupRoot.p_Clear();
		for(int t_i=0;t_i<t_newPk.m_groupDepth;t_i=t_i+1){
			t_newPk.m_groupRoot.p_Push39(GelControllerSelectableGroup.m_currentGroup.p_Get6(t_i));
		}
		return t_newPk;
	}
	public final ControllerPacket m_ControllerPacket_new(){
		super.m_TouchPacket_new();
		return this;
	}
	@Override public final TouchPacket p_Process2(){
		ControllerUIButtonAction t_ba;
		if(m_type==0){
			if(ControllerUI.m_buttonPressedData[m_button].p_CanOverride(m_actionIsGlobal)){
				t_ba=ControllerUI.m_buttonPressedData[m_button];
				t_ba.p_Set21(m_gel,m_actionIsGlobal);
			}
		}else{
			if(m_type==1){
				if(ControllerUI.m_buttonHitData[m_button].p_CanOverride(m_actionIsGlobal)){
					if(ControllerUI.m_WasButtonHit(m_button) || (ControllerUI.m_IsButtonDown(m_button) && m_gel==ControllerUI.m_buttonDownData[m_button].m_gel)){
						if(ControllerUI.m_buttonPressedData[m_button].m_gel!=null){
							if(ControllerUI.m_buttonPressedData[m_button].m_gel!=m_gel && !m_gel.p_IsAncestor(ControllerUI.m_buttonPressedData[m_button].m_gel) && !ControllerUI.m_buttonPressedData[m_button].m_gel.p_IsAncestor(m_gel)){
								ControllerUI.m_buttonPressedData[m_button].p_Clear();
							}
						}
						t_ba=ControllerUI.m_buttonHitData[m_button];
						t_ba.p_Set21(m_gel,m_actionIsGlobal);
					}
				}
			}else{
				if(m_type==2 || m_type==6){
					if(!ControllerUI.m_ContainsFlag(m_gel,128)){
						ControllerUI.m_AddNextSelected(m_gel,m_shell,false,m_tx,m_ty,m_groupRoot,m_groupDepth,false,m_mouse_over_test);
					}else{
						ControllerUI.m_AddNextSelected(m_gel,m_shell,true,m_tx,m_ty,m_groupRoot,m_groupDepth,ControllerUI.m_ContainsFlag(m_gel,256),false);
						ControllerUI.m_AddSelectedFlag(m_gel);
						ControllerUI.m_RemoveFlag(m_gel,128);
						ControllerUI.m_RemoveFlag(m_gel,256);
					}
				}else{
					if(m_type==3){
						int t_i=-1;
						ControllerUINextSelected t_ns=null;
						for(int t_i2=0;t_i2<ControllerUI.m_nextSelectedPoolLength;t_i2=t_i2+1){
							ControllerUINextSelected t_nti=ControllerUI.m_nextSelectedPool.p_Get6(t_i2);
							if(t_nti.m_gel==m_gel){
								t_i=t_i2;
								t_ns=t_nti;
							}
						}
						if(t_i>=0){
							ControllerUI.m_nextSelectedPool.p_Remove(t_i);
							ControllerUI.m_AddSelectedFlag(m_gel);
							t_ns.m_force=true;
							t_ns.m_forceGroup=m_mouse_over_test;
							t_ns.m_forceSelectOnly=false;
							ControllerUI.m_nextSelectedPool.p_Insert3(ControllerUI.m_nextSelectedPoolLength-1,t_ns);
						}else{
							ControllerUI.m_AddFlag(m_gel,128);
							if(m_mouse_over_test){
								ControllerUI.m_AddFlag(m_gel,256);
							}
						}
					}else{
						if(m_type==4){
							for(int t_i3=0;t_i3<ControllerUI.m_nextSelectedPoolLength;t_i3=t_i3+1){
								ControllerUINextSelected t_ns2=ControllerUI.m_nextSelectedPool.p_Get6(t_i3);
								ControllerUI.m_RemoveFlag(t_ns2.m_gel,128);
								ControllerUI.m_RemoveFlag(t_ns2.m_gel,256);
							}
							ControllerUI.m_nextSelectedPoolLength=0;
							ControllerUI.m_selectedGel=null;
						}else{
							if(m_type==7){
								t_ba=ControllerUI.m_buttonBlockData[m_button];
								t_ba.p_Set21(m_gel,m_actionIsGlobal);
							}else{
								if(m_type==10){
									ControllerUI.m_buttonBlockData[m_button].p_Clear();
								}else{
									if(m_type==8){
										for(int t_i4=0;t_i4<ControllerUI.m_nextSelectedPoolLength;t_i4=t_i4+1){
											ControllerUI.m_RemoveSelectedFlag(ControllerUI.m_nextSelectedPool.p_Get6(t_i4).m_gel);
										}
									}else{
										if(m_type==9){
											ControllerUI.m_nextSelectedForcedView.p_SetBase(m_gel,m_shell,m_tx,m_ty,m_groupRoot,m_groupDepth);
											ControllerUI.m_nextSelectedForcedView_CheckSelected=m_mouse_over_test;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		RenderPacket t_nnt=this.m_nxt;
		this.m_nxt=null;
		return (TouchPacket)t_nnt;
	}
}
