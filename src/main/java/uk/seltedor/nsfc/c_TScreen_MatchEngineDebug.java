/*
 * Runs a debug view of the match engine, driven by Update each frame. Update steps the zoom by
 * c_TScreen.m_mz and turns a touch drag into camera pitch and yaw, or a plain tap into a new pitch
 * offset. It then places the camera on an orbit around that offset. Touch state lives in static
 * fields of c_TMatchTouch and carries across frames: the touch start point, the previous point,
 * and two flags for which axes a drag has unlocked.
 */
package uk.seltedor.nsfc;

class c_TScreen_MatchEngineDebug{

	static String m_ID;
	public static void m_UpdateTouch(){

		float touchX=bb_virtualdisplay.g_VTouchX(0,false);
		float touchY=bb_virtualdisplay.g_VTouchY(0,false);
		// On the first frame of a touch, the start point is recorded, and later drags are measured
		// from it.
		if(c_TMatchTouch.m_touching==0){
			c_TMatchTouch.m_touching=1;

			
			c_TMatchTouch.m_ptouch_actualstart1.m_x=touchX;
			c_TMatchTouch.m_ptouch_actualstart1.m_y=touchY;
		}
		// Moving more than 10 units from the start unlocks that axis until release; anything
		// smaller still counts as a tap.
		if(bb_math2.g_Abs2(touchY-c_TMatchTouch.m_ptouch_actualstart1.m_y)>10.0f){
			c_TMatchTouch.m_rotateCameraX=true;
		}

		if(bb_math2.g_Abs2(touchX - c_TMatchTouch.m_ptouch_actualstart1.m_x) > 10.0f){
			c_TMatchTouch.m_rotateCameraZ=true;
		}
		if(c_TMatchTouch.m_rotateCameraX==true){

			// Pitch moves 0.2 per unit of vertical movement since last frame and is clamped to
			// [-90, -30]; at -60, a 50-unit move down gives -70.
			bb_generated.g_tPitch_CameraXRotation.m_value=bb_math2.g_Max2(-90.0f,bb_math2.g_Min2(-30.0f,bb_generated.g_tPitch_CameraXRotation.m_value-(touchY-c_TMatchTouch.m_ptouch_last1.m_y)*0.2f));
		}
		if(c_TMatchTouch.m_rotateCameraZ==true){

			// Yaw moves 0.5 per unit of horizontal movement and has no clamp.
			bb_generated.g_tPitch_CameraZRotation.m_value=bb_generated.g_tPitch_CameraZRotation.m_value+(touchX-c_TMatchTouch.m_ptouch_last1.m_x)*0.5f;
		}

		
		// Saving this frame's point makes the next frame's deltas relative to it rather than to
		// the start.
		c_TMatchTouch.m_ptouch_last1.m_x=touchX;
		c_TMatchTouch.m_ptouch_last1.m_y=touchY;

	}
	public static void m_UpdateCamera(){
	
		float rot1=bb_generated.g_tPitch_CameraXRotation.m_value;
		float rot2=bb_generated.g_tPitch_CameraZRotation.m_value;
		// The orbit radius shrinks as zoom grows: zoom 2 gives 3000, zoom 4 gives 1500.
		float par=6000.0f/c_MatchEngine.m_zoom;
		float rx=0;
		// orbit the camera around the pitch offset at a distance set by the zoom
		float ry=(float)Math.sin(bb_std_lang.D2R*rot1)*par;
		// Pitch splits the radius into height ry and ground distance rz, and yaw then splits rz
		// into x and y offsets; rz is reused for the y part.
		float rz=par*(float)Math.cos(bb_std_lang.D2R*rot1);
		float px=-rz*(float)Math.sin(bb_std_lang.D2R*rot2);
		float py=rz*(float)Math.cos(bb_std_lang.D2R*rot2);
		rx=px;
		rz=py;

		c_MatchEngine.m_gmatchengine.p_SetCameraPosition(c_MatchEngine.m_poffset.m_x+rx,c_MatchEngine.m_poffset.m_y+rz,ry);
		c_MatchEngine.m_gmatchengine.p_SetCameraEuler(rot1,rot2,0.0f);
	}
	public static void m_Update(){

		// Zoom changes by 0.1 per unit of m_mz and is held between the min and max zoom tweaks.
		c_MatchEngine.m_zoom=bb_various.g_ValidateMinMaxFloat(c_MatchEngine.m_zoom+c_TScreen.m_mz*0.1f,bb_generated.g_tMatch_MinCameraZoom.p_Output(),bb_generated.g_tMatch_MaxCameraZoom.p_Output());

		if(bb_generated.g_tMatch_TouchDown.p_Output()!=0.0f){
			m_UpdateTouch();
		}else if(c_TMatchTouch.m_touching!=0){
			if(c_TMatchTouch.m_rotateCameraX==false && c_TMatchTouch.m_rotateCameraZ==false){				
				UIScreenMatchEngineDebug.m_football.p_Var("x").p_Set9(bb_generated.g_tMatch_TouchX.p_Output());
				UIScreenMatchEngineDebug.m_football.p_Var("y").p_Set9(bb_generated.g_tMatch_TouchY.p_Output());
				UIScreenMatchEngineDebug.m_footballer.p_Var("x").p_Set9(bb_generated.g_tMatch_TouchX.p_Output());
				UIScreenMatchEngineDebug.m_footballer.p_Var("y").p_Set9(bb_generated.g_tMatch_TouchY.p_Output());
				c_MatchEngine.m_poffset.p_Set48(bb_generated.g_tMatch_TouchX.p_Output(),bb_generated.g_tMatch_TouchY.p_Output());

			}
			c_TMatchTouch.m_touching=0;
			c_TMatchTouch.m_rotateCameraX=false;
			c_TMatchTouch.m_rotateCameraZ=false;
		}
			

		m_UpdateCamera();
		
		c_MatchEngine.m_UpdateTweaks();
	}
	public static void m_SetUpScreen(){
		c_GShell.m_Push3(m_ID,false,true);
		
		bb_generated.g_tDebug_StadiumType.m_value=1.0f;
		
		// The start zoom sits halfway between the min zoom and 1.0, so a min of 0.5 gives 0.75.
		c_MatchEngine.m_zoom=bb_generated.g_tMatch_MinCameraZoom.p_Output()+(1.0f-bb_generated.g_tMatch_MinCameraZoom.p_Output())*0.5f;

	
	}
}
