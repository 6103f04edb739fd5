/*
 * Training target zones on the pitch that test the active ball on each update and turn their alive
 * flag off once their condition is met. m_Create builds a zone, and all zones share one image that
 * is loaded the first time it is needed. p_Update2 picks the test by m_zonetype, and p_Clear
 * removes the zone from the shared training-object list.
 */
package uk.seltedor.nsfc;

class c_TZone extends c_TTrainingObject{
	static c_Image m_imgZone = null;
	float m_radius;
	float m_rscale;
	int m_zonetype;
	boolean m_ballinzone;
	int m_bouncecount;
	public final c_TZone m_TZone_new(){
		super.m_TTrainingObject_new();
		m_radius=0.0f;
		m_rscale=0.0f;
		m_zonetype=0;
		m_ballinzone=false;
		m_bouncecount=0;
		return this;
	}
	/**
	 * Counts every object in the shared training list whose alive flag is nonzero, whether it is a
	 * zone or not.
	 */
	public static int m_CountAlive(){
		c_Enumerator20 t_enum=c_TTrainingObject.m_glist.p_ObjectEnumerator();
		int t_count=0;
		while(t_enum.p_HasNext()){
			c_TTrainingObject t_item=t_enum.p_NextObject();
			if(t_item.m_alive!=0){
				t_count+=1;
			}
		}
		return t_count;
	}
	public static int m_Create(int t_x,int t_y,int t_radius_yrds,int t_ztype){
		if(c_TZone.m_imgZone==null){
			c_TZone.m_imgZone=bb_various.g_LoadMyImage("Images/Football/Zone.png",1,1);
		}
		c_TZone t_Z=new c_TZone().m_TZone_new();
		t_Z.m_x=t_x;
		t_Z.m_y=t_y;
		t_Z.m_radius=(float)t_radius_yrds;
		// Draw scale for the zone image: a 96-pixel-wide image and a 5-yard radius give 192/96*5 =
		// 10, which the 0.2 factor below reduces to 2.
		t_Z.m_rscale=(192.0f/c_TZone.m_imgZone.p_Width())*t_Z.m_radius;
		t_Z.m_rscale=t_Z.m_rscale*0.2f;
		t_Z.m_zonetype=t_ztype;
		return 0;
	}
	@Override
	public final int p_Clear(){
		c_TTrainingObject.m_glist.p_RemoveFirst8(this);
		return 0;
	}
	@Override
	public final int p_Update2(){
		m_ballinzone=false;
		if(m_zonetype==0){
			// Type 0 needs the ball inside the radius, and the zone is completed only once the
			// ball's power there drops below 0.5.
			if(bb_math3.g_GetDistance(bb_class_matchenginesoccer.g_activeball.m_x,bb_class_matchenginesoccer.g_activeball.m_y,m_x,m_y)<c_TPitch.m_YardsToPixels(m_radius)){
				m_ballinzone=true;
				if(bb_class_matchenginesoccer.g_activeball.m_power<0.5f){
					m_alive=0;
				}
			}
		}else{
			if(m_zonetype==1){
				// Type 1 fires only on the update where the ball's bounce count goes from 0 to 1,
				// so the first bounce must land inside the zone.
				if(bb_class_matchenginesoccer.g_activeball.m_bouncecount==1 && m_bouncecount==0){
					if(bb_math3.g_GetDistance(bb_class_matchenginesoccer.g_activeball.m_x,bb_class_matchenginesoccer.g_activeball.m_y,m_x,m_y)<c_TPitch.m_YardsToPixels(m_radius)){
						m_alive=0;
					}
				}
			}else{
				if(m_zonetype==2){
					if(bb_math3.g_GetDistance(bb_class_matchenginesoccer.g_activeball.m_x,bb_class_matchenginesoccer.g_activeball.m_y,m_x,m_y)<c_TPitch.m_YardsToPixels(m_radius)){
						// Type 2 needs a player of the human team to be controlling the ball
						// inside the radius.
						if(bb_class_matchenginesoccer.g_activeball.m_controlledby!=null){
							if(bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam){
								m_ballinzone=true;
								m_alive=0;
							}
						}
					}
				}
			}
		}
		// Recorded after the tests so that the next update can see the bounce-count change that
		// type 1 depends on.
		m_bouncecount=bb_class_matchenginesoccer.g_activeball.m_bouncecount;
		return 0;
	}
}
