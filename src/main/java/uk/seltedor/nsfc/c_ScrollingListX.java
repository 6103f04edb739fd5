/*
 * Scrolls a gel's children along x, using m_displayHeightExp as the visible extent. Parse builds a
 * pooled instance from a phrase and registers it as a doodad, and ScrollTo records a target child.
 * Each Update4 call measures the children, derives the scroll range, and either steers toward the
 * target or jumps to it. It then damps motion, bounds any overscroll, and writes the gel's x and
 * m_contentsPos, which p_ChildVisible reads.
 */
package uk.seltedor.nsfc;

class c_ScrollingListX extends c_ScrollingList
{
	public final c_ScrollingListX m_ScrollingListX_new()
	{
		super.m_ScrollingList_new();
		return this;
	}
	/**
	 * Returns 1 if the child starts more than one unit before m_contentsPos, -1 if it ends more
	 * than one unit past the window end, and 0 otherwise; the first test wins for children wider
	 * than the window.
	 */
	public final int p_ChildVisible(c_Gel t_child,float t_x,float t_y)
	{
		if(t_x-t_child.m_hx*t_child.m_trans.si<m_contentsPos-1.0f)
		{
			return 1;
		}
		if(t_x+(t_child.p_Width()-t_child.m_hx)*t_child.m_trans.si>m_contentsPos+m_displayHeightExp.p_AsFloat()+1.0f)
		{
			return -1;
		}
		return 0;
	}
	/**
	 * Mode 2 centres the child and mode 3 aligns its end with the window end. Example, mode 2:
	 * child x 300, window 200, width 50 and no offset give (int)(-300+100)-25 = -225, which is
	 * then clamped to [t_min, t_max].
	 */
	public final int p_GetChildX(c_Gel t_childToScroll,int t_min,int t_max)
	{
		float t_target=0.0f;
		int t_x=(int)(-t_childToScroll.m_trans.m_x);
		if(m_scrollingToBottom)
		{
			t_target=(float)t_x-(t_childToScroll.p_Width()+m_scrollToChildOffset);
		}else
		{
			if(m_scrollToMode==2)
			{
				t_target=(float)((int)((float)t_x+m_displayHeightExp.p_AsFloat()/2.0f))-(t_childToScroll.p_Width()/2.0f+m_scrollToChildOffset);
			}else
			{
				if(m_scrollToMode==3)
				{
					t_target=(float)t_x-(t_childToScroll.p_Width()+m_scrollToChildOffset-m_displayHeightExp.p_AsFloat());
				}else
				{
					t_target=(float)t_x+(t_childToScroll.m_hx+m_scrollToChildOffset);
				}
			}
		}
		return bb_math2.g_Clamp((int)t_target,t_min,t_max);
	}
	public final int p_GetDirection()
	{
		return 1;
	}
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_ScrollingListX t_e=bb_std_lang.as(c_ScrollingListX.class,m_instance);
		return 0;
	}
	/**
	 * Pops the tweak, the extent expression and the velocity tweak from the phrase in that order;
	 * a scrollToChild of -1 means no pending target.
	 */
	public final int p_Parse(String t_word)
	{
		c_ScrollingListX t_g=c_ScrollingListX.m__Inst_Allocate();
		t_g.p_SetAllFlags(c_Language.m_Flags);
		Class<c_TweakValueFloat> t_tweakClass=c_TweakValueFloat.class;
		c_Phrase t_phrase=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		t_g.m_tweak=bb_std_lang.as(t_tweakClass,bb_stringutils.g_GetTweakUsingParameters(t_phrase));
		t_g.m_displayHeightExp=t_phrase.p_PopParameter(null);
		t_g.m_velocityTweak=bb_std_lang.as(c_TweakValueFloat.class,bb_stringutils.g_GetTweakUsingParameters(t_phrase));
		t_g.m_scrollingToBottom=false;
		t_g.p_ParseCaveats();
		c_Gel t_doodadGel=c_Doodad.m_gelForDoodads();
		t_doodadGel.p_AppendDoodad(t_g);
		t_g.m_scrollToChild=-1;
		t_phrase.p_Shelve();
		return 0;
	}
	public final void p_ResetScrolling()
	{
		if(m_velocityTweak!=null){
			m_velocityTweak.m_value=0.0f;
		}
		m_scrollToChild=-1;
		m_scrollToMode=2;
		m_scrollingToBottom=false;
		m_scrollToIsInstant=false;
	}
	/**
	 * Only records the request; the next Update4 call acts on it.
	 */
	public final int p_ScrollTo(int t_index,int t_mode,boolean t_instant,float t_scrollToOffset)
	{
		m_scrollToChild=t_index;
		m_scrollToChildOffset=t_scrollToOffset;
		m_scrollToMode=t_mode;
		m_scrollToIsInstant=t_instant;
		return 0;
	}
	public final int p_Shelve()
	{
		super.p_Shelve();
		return 0;
	}
	public final int p_Update4(c_Gel t_ge)
	{
		if(m_tweak!=null){
			float t_vi=m_tweak.m_value;
			float t_localMin=0.0f;
			int t_index=-1;
			c_Gel t_scrollToChild=null;
			if(m_scrollingToBottom){
				m_scrollToChild=t_ge.p_ChildCount()-1;
			}
			c_InstantiatableNode t_fc=t_ge.m_child;
			c_Gel t_cg=null;
			while(t_fc!=null){
				t_cg=bb_std_lang.as(c_Gel.class,t_fc);
				// Children with flag bit 1 set add no extent and take no index, so target indices
				// count only the remaining children.
				if((t_cg.p_GetFlags() & 1)==0){
					t_localMin=bb_math2.g_Max2(t_localMin,t_cg.m_trans.m_x+t_cg.p_Width());
					t_index+=1;
					if(m_scrollToChild>=0 && t_index==m_scrollToChild){
						t_scrollToChild=t_cg;
					}
				}
				t_fc=t_fc.m_rsib;
				if(t_fc==t_ge.m_child){
					break;
				}
			}
			m_contentsHeight=t_localMin;
			float t_max=0.0f;
			// Content 1000 wide in a 400 window gives t_min -600; content that fits the window
			// yields 0.
			float t_min=m_displayHeightExp.p_AsFloat()-t_localMin;
			if(t_min>0.0f){
				t_min=0.0f;
			}
			if(m_scrollToChild>=0){
				if(t_scrollToChild!=null){
					int t_targetX=p_GetChildX(t_scrollToChild,(int)t_min,(int)t_max);
					if(m_scrollToIsInstant){
						t_vi=(float)t_targetX;
						p_ResetScrolling();
					}else{
						// Mode 1 keeps moving only while below the target and other modes only
						// while above it; within one unit the scroll ends. Velocity is a fifth of
						// the gap: vi 0 and target -225 give -45.
						if(m_scrollToMode==1 && t_vi<(float)t_targetX-1.0f || m_scrollToMode!=1 && t_vi>(float)t_targetX+1.0f){
							if(m_velocityTweak!=null){
								m_velocityTweak.m_value=-(t_vi-(float)t_targetX)/5.0f;
							}
						}else{
							p_ResetScrolling();
						}
					}
				}else{
					bb_std_lang.print("OutOfIndex trying to scroll to a child");
					p_ResetScrolling();
				}
			}
			if(m_velocityTweak!=null){
				float t_va=t_vi+m_velocityTweak.m_value;
				m_velocityTweak.m_value*=0.95f;
				// Overshoot of up to 64 beyond either bound is allowed. It eases back by a factor
				// of 0.9 each update, and velocity pointing further outward is dropped.
				float t_pos=bb_math2.g_Clamp2(t_va,t_min-64.0f,64.0f);
				t_ge.m_trans.m_x=t_pos;
				if(t_pos>0.0f){
					t_pos=(t_pos-0.0f)*0.9f+0.0f;
					m_velocityTweak.m_value=bb_math2.g_Min2(m_velocityTweak.m_value,0.0f);
				}
				if(t_pos<t_min){
					t_pos=(t_pos-t_min)*0.9f+t_min;
					m_velocityTweak.m_value=bb_math2.g_Max2(m_velocityTweak.m_value,0.0f);
					m_scrollingToBottom=false;
				}
				m_tweak.m_value=t_pos;
			}else{
				// Without a velocity tweak, the tweak value interpolates between 0 and t_min.
				t_ge.m_trans.m_x=bb_functions.g_Lerp(0.0f,t_min,t_vi);
			}
			m_contentsPos=-t_ge.m_trans.m_x;
		}
		return 0;
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_ScrollingListX().m_ScrollingListX_new());
	}
	static c_ScrollingListX m__inst_pool;
	public static c_ScrollingListX m__Inst_Allocate(){
		c_Instantiatable t_newInstance=null;
		// m__inst_pool must exist before this is called. A spare instance is reused with its flags
		// cleared; otherwise the factory builds a new one.
		if(m__inst_pool.p_Alone()){
			t_newInstance=m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags=0;
			t_newInstance=m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_ScrollingListX)t_newInstance;
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	public static c_ScrollingListX m__Inst_CreatePool(){
		return new c_ScrollingListX().m_ScrollingListX_new();
	}
}
