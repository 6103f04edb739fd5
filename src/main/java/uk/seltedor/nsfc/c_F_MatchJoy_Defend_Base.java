/*
 * Shared defending logic for the derived states. Each pump first lets the base class switch state,
 * then moves to attack-idle once a human-team player holds the ball outside goal. Otherwise it
 * returns null so the subclass runs its own actions. The helpers share statics, chiefly the
 * highlighted player, and the defend common keeps the last sorted squad and a selection counter
 * between presses.
 */
package uk.seltedor.nsfc;

class c_F_MatchJoy_Defend_Base extends c_F_MatchJoy_Base
{
	public final c_F_MatchJoy_Defend_Base m_F_MatchJoy_Defend_Base_new(c_MatchJoyCommon_Base t_com)
	{
		super.m_F_MatchJoy_Base_new(t_com);
		return this;
	}
	public final c_F_MatchJoy_Defend_Base m_F_MatchJoy_Defend_Base_new2()
	{
		super.m_F_MatchJoy_Base_new2();
		return this;
	}
	/**
	 * True whenever drag is disabled in match control; the idle run check and the run state's pump
	 * both use it to block teammate runs.
	 */
	public final boolean p_ActionDisabled_TeammateRun()
	{
		if(c_TMatchControl.m_disable_drag){
			return true;
		}
		return false;
	}
	/**
	 * Button 4 cycles the highlight: the player at index 0, then the first and second eligible
	 * player after it, then back to index 0. Eligible means in the first eleven, with y at least
	 * the ball's y plus 19.2, and in view. Without the press, an empty highlight is filled when
	 * the opposing side holds or last kicked the ball.
	 */
	public final boolean p_Action_TrySelectTeammateOrdered(){
		boolean t_doit=false;
		if((bb_input.g_JoyHit(4,0))!=0){
			c_MatchJoyCommon_Defend t_com=p_Com();
			c_TMatchPlayerStack t_op=c_TMatchTeam.m_GetTeam(true).p_GetSortedSquad(43,false,true,false);
			int t_ind=0;
			int t_foundind=0;
			c_TMatchPlayer t_p=null;
			int t_=t_op.p_Length2();
			// A forced tap target overrides cycling: only the player with a matching selection
			// number is highlighted, and no match returns false.
			if((c_TMatchControl.m_force_taponplayer)>=0){
				t_ind=0;
				while(t_ind<t_){
					t_p=t_op.p_Get6(t_ind);
					if((t_p.m_pp.m_selno)==(c_TMatchControl.m_force_taponplayer)){
						t_com.m_orderedCounter=0;
						t_com.m_lastOrder=t_op;
						c_TMatchJoy.m_highlightplayer=t_p;
						return true;
					}
					t_ind+=1;
				}
				return false;
			}
			// Compares the fresh order with the remembered one up to the current rank. An eligible
			// player at a different index sets the counter to -1, so the increment below restarts
			// at 0.
			if((t_com.m_lastOrder)!=null){
				t_foundind=0;
				t_ind=0;
				while(t_ind<t_){
					t_p=t_op.p_Get6(t_ind);
					if(t_p.m_cachedInFirst11 && !(t_p.m_y<bb_class_matchenginesoccer.g_activeball.m_y+19.2f) && c_MatchEngine.m_IsPointInView(c_Vec3.m_Tmp2(t_p.m_x,t_p.m_y,0.0f),0.0f)){
						if(t_p!=t_com.m_lastOrder.p_Get6(t_ind)){
							t_com.m_orderedCounter=-1;
							break;
						}
						t_foundind+=1;
						if(t_foundind>(t_com.m_orderedCounter)){
							break;
						}
					}
					t_ind+=1;
				}
			}
			// Worked example: counter 0 with an unchanged order becomes 1 and picks the first
			// eligible player after index 0. The next press gives 2, and the one after wraps 3 to
			// 0.
			t_com.m_orderedCounter+=1;
			if((t_com.m_orderedCounter)>=3){
				t_com.m_orderedCounter=0;
			}
			if((c_TMatchJoy.m_highlightplayer)!=null){
				c_TMatchJoy.m_highlightplayer.m_runtopoint=null;
			}
			if((t_com.m_orderedCounter)!=0){
				t_foundind=1;
				t_ind=1;
				while(t_ind<t_){
					t_p=t_op.p_Get6(t_ind);
					if(t_p.m_cachedInFirst11 && !(t_p.m_y<bb_class_matchenginesoccer.g_activeball.m_y+19.2f) && c_MatchEngine.m_IsPointInView(c_Vec3.m_Tmp2(t_p.m_x,t_p.m_y,0.0f),0.0f)){
						if((t_foundind)==(t_com.m_orderedCounter)){
							c_TMatchJoy.m_highlightplayer=t_op.p_Get6(t_ind);
							t_com.m_lastOrder=t_op;
							return true;
						}
						t_foundind+=1;
					}
					t_ind+=1;
				}
			}
			// Reached when the counter is 0 or too few players are eligible for its rank; index 0
			// is taken without the eligibility test.
			c_TMatchJoy.m_highlightplayer=t_op.p_Get6(0);
			t_com.m_orderedCounter=0;
			t_com.m_lastOrder=t_op;
			return true;
		}else{
			if(c_TMatchJoy.m_highlightplayer==null && ((bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && !(bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam)) || (bb_class_matchenginesoccer.g_activeball.m_controlledby==null && bb_class_matchenginesoccer.g_activeball.m_lastkickedby!=null && !(bb_class_matchenginesoccer.g_activeball.m_lastkickedby.m_humanteam)))){
				c_MatchJoyCommon_Defend t_com=p_Com();
				c_TMatchPlayerStack t_op=c_TMatchTeam.m_GetTeam(true).p_GetSortedSquad(43,false,true,false);
				int t_ind=0;
				c_TMatchPlayer t_p=null;
				t_com.m_lastOrder=null;
				// Auto-selection also skips falling players, and it stores the chosen index as the
				// counter rather than an eligible rank.
				t_com.m_orderedCounter=-1;
				int t_=t_op.p_Length2();
				t_ind=0;
				while(t_ind<t_){
					t_p=t_op.p_Get6(t_ind);
					if(!(t_p.p_IsFalling()) && t_p.m_cachedInFirst11 && !(t_p.m_y<bb_class_matchenginesoccer.g_activeball.m_y+19.2f) && c_MatchEngine.m_IsPointInView(c_Vec3.m_Tmp2(t_p.m_x,t_p.m_y,0.0f),0.0f)){
						c_TMatchJoy.m_highlightplayer=t_p;
						t_com.m_lastOrder=t_op;
						t_com.m_orderedCounter=t_ind;
						break;
					}
					t_ind+=1;
				}
				if((c_TMatchJoy.m_highlightplayer)!=null){
					return true;
				}
				return false;
			}
		}
		return t_doit;
	}
	/**
	 * Buttons are polled in the order 2, 1, 0, and the first hit wins. Buttons 2 and 1 start a
	 * slide and 0 starts a block tackle, each aimed one unit along the player's stick angle in
	 * degrees. This is skipped while the player is tackling, sliding, stunned or falling.
	 */
	public final boolean p_Action_TryTackle()
	{
		c_TMatchPlayer t_gothighlight=c_TMatchJoy.m_highlightplayer;
		int t_btnA=0;
		int t_btnB=0;
		if((t_gothighlight)!=null && !(t_gothighlight.p_IsBlockTackling()) && !(t_gothighlight.p_IsSliding()) && !(t_gothighlight.p_IsStunned()) && !(t_gothighlight.p_IsFalling())){
			t_btnA=bb_input.g_JoyHit(2,0);
			if((t_btnA)!=0){
				t_gothighlight.p_DoSlide(t_gothighlight.m_x+(float)Math.cos(t_gothighlight.m_joydir*bb_std_lang.D2R),t_gothighlight.m_y+(float)Math.sin(t_gothighlight.m_joydir*bb_std_lang.D2R),0.0f);
				return true;
			}
			t_btnB=bb_input.g_JoyHit(1,0);
			if((t_btnB)!=0){
				t_gothighlight.p_DoSlide(t_gothighlight.m_x+(float)Math.cos(t_gothighlight.m_joydir*bb_std_lang.D2R),t_gothighlight.m_y+(float)Math.sin(t_gothighlight.m_joydir*bb_std_lang.D2R),0.0f);
				return true;
			}
			t_btnA=bb_input.g_JoyHit(0,0);
			if((t_btnA)!=0){
				t_gothighlight.p_DoBlockTackle(t_gothighlight.m_x+(float)Math.cos(t_gothighlight.m_joydir*bb_std_lang.D2R),t_gothighlight.m_y+(float)Math.sin(t_gothighlight.m_joydir*bb_std_lang.D2R));
				return true;
			}
		}
		return false;
	}
	public final boolean p_Action_TryTeammateRun()
	{
		boolean t_redo=false;
		t_redo=p_ActionDisabled_TeammateRun();
		if(t_redo){
			return false;
		}
		// A run needs a highlighted player and a true stick deadzone check on 0.
		if((c_TMatchJoy.m_highlightplayer)!=null && m_CheckStickDeadzone(0)){
			return true;
		}
		return false;
	}
	/**
	 * Throws ClassCastException if the common is not a defend common.
	 */
	public final c_MatchJoyCommon_Defend p_Com(){
		return (c_MatchJoyCommon_Defend)m_common;
	}
	@Override
	public c_Flow p_Pump3(){
		c_Flow t_f=super.p_Pump3();
		if((t_f)!=null){
			return t_f;
		}
		if(bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam && !(bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsInGoal())){
			p_OnExit();
			c_F_MatchJoy_Attack_Idle t_n=new c_F_MatchJoy_Attack_Idle().m_F_MatchJoy_Attack_Idle_new(new c_MatchJoyCommon_Attack().m_MatchJoyCommon_Attack_new2(m_common));
			c_TMatchControl.m_ResetTouchPlayer(true);
			c_TMatchJoy.m_highlightplayer=null;
			return t_n;
		}
		// Null tells the subclass pump to go on with its own actions this frame.
		c_UIScreen_MatchHUD.m_SetControllerControlsState(6);
		return null;
	}
}
