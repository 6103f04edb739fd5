/*
 * Presents the match ball by mirroring the simulated ball's position and rotation onto a shell
 * gadget that has a locator sub-gadget and a bounce-spot marker. It also keeps an accumulated spin
 * quaternion, which surface hits update and unpaused frames apply. Rotation flows both ways: the
 * data's Euler angles are pushed into the locator, spun, then read back into the data. Calling
 * UpdateLastPositions before UpdateBakedPositions keeps the previous baked translation alongside
 * the current one.
 */
package uk.seltedor.nsfc;

class c_AFootball{
	c_TFootball m_data=null;
	c_GGadget m_rootGadget=null;
	c_GGadget m_locGadget=null;
	c_GGadget m_bounceSpotGadget=null;
	c_TweakValueFloat m_twk_heightMod=null;
	c_Vec3 m_bakedPos=null;
	c_Vec3 m_lastBakedPos=null;
	c_Vec3 m_locatorScale=null;
	c_Quaternion m_spin=(new c_Quaternion()).m_Quaternion_new2(0.0f,0.0f,0.0f,1.0f);
	public final c_AFootball m_AFootball_new(c_TFootball t_data){
		this.m_data=t_data;
		this.m_rootGadget=c_GGadget.m_CreateDurable2(c_MatchEngine.m_SHELL,"Football",0,0);
		this.m_locGadget=this.m_rootGadget.p_CreateDurableSubGadget("Loc",0,0);
		this.m_bounceSpotGadget=this.m_rootGadget.p_CreateDurableSubGadget("BounceSpot",0,0);
		this.m_twk_heightMod=bb_generated.g_tMatch_BallHeightMod;
		this.m_bakedPos=(new c_Vec3()).m_Vec3_new();
		this.m_lastBakedPos=(new c_Vec3()).m_Vec3_new();
		// The locator scale is captured once, at construction, into its own vector.
		this.m_locatorScale=(new c_Vec3()).m_Vec3_new3(this.p_GetLocator2().p_GetScale());
		return this;
	}
	public final c_AFootball m_AFootball_new2(){
		return this;
	}
	public final c_Vec3 p_GetBakedPosition2(){
		return this.m_bakedPos;
	}
	public final c_Vec3 p_GetLastBakedPosition(){
		return this.m_lastBakedPos;
	}
	public final c_GelLocator p_GetLocator2(){
		return (c_GelLocator)this.m_locGadget.p_GetElement(0);
	}
	public final c_Vec3 p_GetScale(){
		return this.m_locatorScale;
	}
	/**
	 * Builds spin from an impact. The axis is velocity cross normal, and the angle is that
	 * vector's length times the spin ratio. The current spin then slerps toward this rotation by
	 * the into-surface speed times the impact ratio, clamped to 0..1. A ball moving away from the
	 * surface gives an amount of 0 and leaves the spin unchanged. A hard enough hit gives an
	 * amount of 1 and replaces the spin outright.
	 */
	public final int p_HitSurface(float t_xvel,float t_yvel,float t_zvel,float t_nx,float t_ny,float t_nz){
		c_Vec3 t_vel=c_Vec3.m_Tmp2(t_xvel,t_yvel,t_zvel);
		c_Vec3 t_normal=c_Vec3.m_Tmp2(t_nx,t_ny,t_nz);
		c_Vec3 t_rotAxis=t_vel.p_Cross2(t_normal);
		float t_angle=t_rotAxis.p_Length2()*bb_generated.g_tMatch_BallSpinRatio.m_value;
		float t_dot=-t_vel.p_Dot2(t_normal);
		c_Quaternion t_spinRot=c_Quaternion.m_AllocTmp().p_FromAxisAngle2(t_rotAxis,t_angle);
		c_Quaternion m_spin=this.m_spin;
		c_Quaternion m_from=this.m_spin;
		c_Quaternion t_to=t_spinRot;
		float t_amount=bb_math2.g_Clamp2(t_dot*bb_generated.g_tMatch_BallImpactRatio.m_value,0.0f,1.0f);
		m_spin.set(c_Quaternion.m_Slerp2(m_from,t_to,t_amount));
		return 0;
	}
	public final void p_Update5(boolean t_paused){
		this.p_UpdatePosition(t_paused);
	}
	public final void p_UpdateBakedPositions(){
		c_GelLocator t_loc=this.p_GetLocator2();
		this.m_bakedPos.p_Set30(t_loc.m_bakedTrans3D.m_tx,t_loc.m_bakedTrans3D.m_ty,t_loc.m_bakedTrans3D.m_tz);
	}
	public final void p_UpdateLastPositions(){
		this.m_lastBakedPos.p_Set31(this.m_bakedPos);
	}
	public final void p_UpdatePosition(boolean t_paused){
		this.m_rootGadget.p_Var("x").p_Set9(this.m_data.m_x);
		this.m_rootGadget.p_Var("y").p_Set9(this.m_data.m_y);
		// The height is scaled by the tweakable modifier here, so the drawn height can differ from
		// the simulated z.
		this.m_rootGadget.p_Var("z").p_Set9(this.m_data.m_z*this.m_twk_heightMod.p_Output());
		if(t_paused){
			bb_generated.g_tPitch_ShootDirectionX.m_value=this.m_data.m_x;
			bb_generated.g_tPitch_ShootDirectionY.m_value=this.m_data.m_y;
		}
		c_Gel3D t_locElement=(c_Gel3D)this.m_locGadget.p_GetElement(0);
		t_locElement.p_SetEuler2(this.m_data.m_xrot,this.m_data.m_yrot,this.m_data.m_zrot);
		// Unpaused frames apply the spin in global space and renormalise the quaternion to limit
		// drift. They then write the Euler angles back to the data, so the next frame's SetEuler2
		// starts from the spun orientation.
		if(!t_paused){
			t_locElement.p_RotateGlobal(this.m_spin);
			t_locElement.p_NormaliseQuat();
			c_Vec3 t_euler=t_locElement.p_GetEuler();
			this.m_data.m_xrot=t_euler.m_x;
			this.m_data.m_yrot=t_euler.m_y;
			this.m_data.m_zrot=t_euler.m_z;
		}
		// The bounce marker appears only for a live ball more than 20 units up, and it is placed
		// at the data's bounce coordinates.
		if(this.m_data.m_alive && this.m_data.m_z>20.000000){
			if(this.m_bounceSpotGadget.m_hidden!=0){
				this.m_bounceSpotGadget.p_Show();
			}
			this.m_bounceSpotGadget.p_SetPosition2(this.m_data.m_bouncex,this.m_data.m_bouncey,true);
		}else{
			if(this.m_bounceSpotGadget.m_hidden==0){
				this.m_bounceSpotGadget.p_Hide();
			}
		}
	}
}
