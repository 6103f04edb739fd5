/*
 * Drives the shot arrow drawn at the ball. On each update it either places, rotates, colours and
 * stretches a shell gadget to match the controlling player's shot, or hides it. The single
 * m_arrowColour object is reused and rewritten on every visible frame.
 */
package uk.seltedor.nsfc;

class c_AArrow{
	c_GGadget m_rootGadget=null;
	c_TFootball m_data=null;
	c_GColour m_arrowColour=(new c_GColour()).initEmpty();
	c_GColour m_yellowColour=(new c_GColour()).m_GColour_new("#FFFF00FF");
	c_GColour m_orangeColour=(new c_GColour()).m_GColour_new("#FF8C00FF");
	public final c_AArrow m_AArrow_new(c_TFootball t_data){
		this.m_rootGadget=c_GGadget.m_CreateDurable2(c_MatchEngine.m_SHELL,"MatchArrow",0,0);
		this.m_data=t_data;
		return this;
	}
	public final c_AArrow m_AArrow_new2(){
		return this;
	}
	public final void p_Update5(boolean t_paused){
		// The arrow is visible only while some player controls the ball, is not holding it and has
		// a positive shot power.
		if(this.m_data.m_controlledby!=null && !this.m_data.m_controlledby.p_IsHoldingBall() && this.m_data.m_controlledby.m_shootpow>0.000000){
			this.m_rootGadget.p_SetPosition2(this.m_data.m_x,this.m_data.m_y,true);
			this.m_rootGadget.p_SetAngle(-this.m_data.m_kickdirec);
			if(c_MatchEngine.m_gamespeed>0.000000 && c_TMatch.m_matchstate!=14){
				c_GColour t_=this.m_arrowColour;
				float t_r=0.0f;
				float t_g=255.0f;
				float t_b=0.0f;
				float t_a=1.0f;
				float t_minchroma=0.0f;
				float t_minlum=0.0f;
				float t_maxlum=0.0f;
				float t_change=0.0f;
				t_.set(t_r,t_g,t_b,t_a,t_minchroma,t_minlum,t_maxlum,t_change);
			}else{
				// Outside the running-game case, the colour follows the drag distance scaled into
				// 0..100. A drag of 120 gives 50, which blends halfway from yellow to orange. A
				// drag of 240 or more reaches 100 and sets pure red (255,0,0).
				float t_drag=bb_math2.g_Clamp2(c_TMatchControl.m_dragdist*0.416666672f,0.0f,100.0f);
				if(t_drag>=100.000000){
					c_GColour t_2=this.m_arrowColour;
					float t_r2=255.0f;
					float t_g2=0.0f;
					float t_b2=0.0f;
					float t_a2=1.0f;
					float t_minchroma2=0.0f;
					float t_minlum2=0.0f;
					float t_maxlum2=0.0f;
					float t_change2=0.0f;
					t_2.set(t_r2,t_g2,t_b2,t_a2,t_minchroma2,t_minlum2,t_maxlum2,t_change2);
				}else{
					this.m_arrowColour.p_LerpCol(this.m_yellowColour,this.m_orangeColour,t_drag/100.0f);
				}
			}
			this.m_rootGadget.p_SetElementColour2(0,this.m_arrowColour);
			// Arrow length scales with shot power, so a power of 80 gives an x-scale of 1.0 and a
			// power of 40 gives 0.5.
			this.m_rootGadget.p_SetElementScale(0,this.m_data.m_controlledby.m_shootpow*0.012500000f,1.0f);
			// Show and Hide are called only when the hidden state actually changes.
			if(this.m_rootGadget.m_hidden!=0){
				this.m_rootGadget.p_Show();
			}
		}else{
			if(this.m_rootGadget.m_hidden==0){
				this.m_rootGadget.p_Hide();
			}
		}
	}
}
