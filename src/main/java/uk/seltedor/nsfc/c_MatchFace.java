/*
 * Drives one player's match-screen face panel from that player's live match state. p_SetUp10 binds
 * a match player and builds a durable root gadget named from the hook plus the player's selection
 * number, with energy and rating sub-gadgets. It then calls p_UpdateAll, which refreshes energy
 * and rating and sets the injury, goal and card markers. p_UpdateEnergyRating can be called on its
 * own. It compares against the cached last values, so gadgets are written only when a value has
 * changed.
 */
package uk.seltedor.nsfc;

class c_MatchFace extends Object{
	float m_lastEnergy;
	c_TMatchPlayer m_tplayer;
	c_GGadget m_energyGadget;
	float m_lastRating;
	c_GGadget m_ratingGadget;
	c_GGadget m_rootGadget;
	public c_MatchFace() {
		m_lastEnergy=0.0f;
		m_tplayer=null;
		m_energyGadget=null;
		m_lastRating=0.0f;
		m_ratingGadget=null;
		m_rootGadget=null;
	}
	public final c_MatchFace m_MatchFace_new(){
		return this;
	}
	/**
	 * The whole build runs only when a different player is bound, so repeat calls with the same
	 * player change nothing and do not refresh the face.
	 */
	public final void p_SetUp10(c_TMatchPlayer t_p,c_GScreen t_scrn,String t_hook,boolean t_snapValues){
		if(t_p!=this.m_tplayer){
			this.m_tplayer=t_p;
			c_Person_Player t_person=t_p.m_pp;
			this.m_rootGadget=c_GGadget.m_CreateDurable(t_scrn,t_hook+String.valueOf(t_person.m_selno),0,0);
			this.m_energyGadget=this.m_rootGadget.p_CreateDurableSubGadget("Energy",0,0);
			this.m_ratingGadget=this.m_rootGadget.p_CreateDurableSubGadget("Rating",0,0);
			this.m_energyGadget.p_Show();
			// -1 is cached as the last value here, so the p_UpdateAll call below sees a change and
			// writes both gadgets on the first pass.
			this.m_lastEnergy=-1.0f;
			this.m_lastRating=-1.0f;
			this.m_rootGadget.p_CreateDisposableSubGadget("Name",0,0).p_SetText(t_person.p_GetLastName(true));
			c_GameCards.get().setPlayer(t_hook+String.valueOf(t_person.m_selno),t_person,"GameScreen",true,this.m_tplayer.m_myteam.m_shirtcol1);
			this.p_UpdateAll(t_snapValues);
		}
	}
	/**
	 * The StarPlayer gadget is looked up or created on each call and then shown or hidden to match
	 * the flag.
	 */
	public final void p_StarPlayer(boolean t_show){
		c_GGadget t_subgadget=this.m_rootGadget.p_CreateDisposableSubGadget("StarPlayer",0,0);
		if(t_show){
			t_subgadget.p_Show();
		}else{
			if(!t_show){
				t_subgadget.p_Hide();
			}
		}
	}
	/**
	 * Any injured value other than zero shows the injury marker.
	 */
	public final void p_UpdateAll(boolean t_snapValues){
		this.p_UpdateEnergyRating(t_snapValues);
		if(this.m_tplayer.m_pp.m_injured!=0){
			this.m_rootGadget.p_CreateDisposableSubGadget("Injured",0,0).p_Show();
		}else{
			this.m_rootGadget.p_CreateDisposableSubGadget("Injured",0,0).p_Hide();
		}
		if(this.m_tplayer.p_GetNumberOfStatGoals()>0){
			// At most three goal markers exist. Five goals, for example, shows Goal1 to Goal3.
			int t_iterations=bb_math2.g_Min(3,this.m_tplayer.p_GetNumberOfStatGoals());
			for(int t_i=0;t_i<t_iterations;t_i=t_i+1){
				this.m_rootGadget.p_CreateDisposableSubGadget("Goal"+String.valueOf(t_i+1),0,0).p_Show();
			}
		}else{
			this.m_rootGadget.p_CreateDisposableSubGadget("Goal1",0,0).p_Hide();
			this.m_rootGadget.p_CreateDisposableSubGadget("Goal2",0,0).p_Hide();
			this.m_rootGadget.p_CreateDisposableSubGadget("Goal3",0,0).p_Hide();
		}
		// All three card gadgets are hidden first, so at most one is visible afterwards. A
		// yellowcard value of 1 shows yellow, 2 shows yellow-red and 3 shows red. Any other value
		// leaves all three hidden.
		c_GGadget t_yellowCard=this.m_rootGadget.p_CreateDisposableSubGadget("YellowCard",0,0);
		c_GGadget t_redCard=this.m_rootGadget.p_CreateDisposableSubGadget("RedCard",0,0);
		c_GGadget t_yellowRed=this.m_rootGadget.p_CreateDisposableSubGadget("YellowRedCard",0,0);
		t_yellowCard.p_Hide();
		t_redCard.p_Hide();
		t_yellowRed.p_Hide();
		if(this.m_tplayer.m_yellowcard==1){
			t_yellowCard.p_Show();
		}else{
			if(this.m_tplayer.m_yellowcard==2){
				t_yellowRed.p_Show();
			}else{
				if(this.m_tplayer.m_yellowcard==3){
					t_redCard.p_Show();
				}
			}
		}
	}
	/**
	 * The energy gadget is written only when the player's energy differs from the cached value.
	 * When snapValues is true, the same value also goes into the gadget's "current" variable, and
	 * otherwise only "energy" is set.
	 */
	public final void p_UpdateEnergyRating(boolean t_snapValues){
		if(this.m_lastEnergy!=this.m_tplayer.m_pp.m_energy){
			this.m_lastEnergy=this.m_tplayer.m_pp.m_energy;
			this.m_energyGadget.p_Var("energy").p_Set9(this.m_lastEnergy);
			if(t_snapValues){
				this.m_energyGadget.p_Var("current").p_Set9(this.m_lastEnergy);
			}
		}
		// The rating is formatted with one decimal place and passed through the left-to-right text
		// wrapper before display.
		float t_rating=this.m_tplayer.p_GetMatchRating2();
		if(this.m_lastRating!=t_rating){
			this.m_lastRating=t_rating;
			this.m_ratingGadget.p_SetText(c_TextLTR.m_LTR(bb_various.g_GetFloatAsString(t_rating,1)));
		}
	}
}
