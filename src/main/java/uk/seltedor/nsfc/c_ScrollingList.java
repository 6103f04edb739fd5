/*
 * Vertical scrolling container doodad that moves its gel's children and reports its size and
 * position through the scroll interface. Parse reads a position tweak, a display height expression
 * and an optional velocity tweak. Each Update4 measures the visible children and derives scroll
 * bounds. It steers toward any child requested by ScrollTo or ScrollToBottom, then moves the
 * position by a damped velocity, with elastic overscroll, before writing the container's y.
 * ContentsPos, ContentsSize and DisplaySize expose the result for indicators such as a scroll
 * indicator branch, which may call Push38.
 */
package uk.seltedor.nsfc;

class c_ScrollingList extends c_Doodad implements c_ScrollDoodad{
	static c_ScrollingList m__inst_pool;
	public static c_ScrollingList m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return (c_ScrollingList)m__inst_pool.p__Inst_Fact();
		}
		// Reuse the next pooled instance
		m__inst_pool.m_nxt.m__flags=0;
		c_ScrollingList m__obj=(c_ScrollingList)m__inst_pool.m_nxt.p_Remove3();
		return m__obj;
	}
	public static c_ScrollingList m__Inst_CreatePool(){
		return new c_ScrollingList().m_ScrollingList_new();
	}
	c_TweakValueFloat m_tweak;
	c_TweakValueFloat m_velocityTweak;
	c_Expression m_displayHeightExp;
	boolean m_scrollingToBottom;
	int m_scrollToChild;
	float m_scrollToChildOffset;
	boolean m_enableOverScroll;
	float m_contentsHeight;
	int m_scrollToMode;
	boolean m_scrollToIsInstant;
	float m_contentsPos;
	public final c_ScrollingList m_ScrollingList_new(){
		super.m_Doodad_new();
		m_tweak=null;
		m_velocityTweak=null;
		m_displayHeightExp=null;
		m_scrollingToBottom=false;
		// -1 means no child is being scrolled to.
		m_scrollToChild=-1;
		m_scrollToChildOffset=0.0f;
		m_enableOverScroll=false;
		m_contentsHeight=0.0f;
		m_scrollToMode=0;
		m_scrollToIsInstant=false;
		m_contentsPos=0.0f;
		return this;
	}
	@Override
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_ScrollingList m__otherInst=bb_std_lang.as(c_ScrollingList.class,m_instance);
		m__otherInst.m_tweak=m_tweak;
		m__otherInst.m_velocityTweak=m_velocityTweak;
		if(m_displayHeightExp!=null){
			// The expression is instantiated once and then shared with the instance.
			m_displayHeightExp.p_InstantiateOnce();
		}
		m__otherInst.m_displayHeightExp=m_displayHeightExp;
		// The instance starts with no pending scroll request and with overscroll enabled.
		m__otherInst.m_scrollingToBottom=false;
		m__otherInst.m_scrollToChild=-1;
		m__otherInst.m_scrollToChildOffset=0.0f;
		m__otherInst.m_enableOverScroll=true;
		return 0;
	}
	@Override
	public final int p_ResolveLinks(){
		super.p_ResolveLinks();
		m_displayHeightExp=c_Expression.m__Inst_Of(m_displayHeightExp);
		return 0;
	}
	@Override
	public int p_Shelve(){
		m_tweak=null;
		m_velocityTweak=null;
		if(m_displayHeightExp!=null){
			m_displayHeightExp.p_Shelve();
		}
		m_displayHeightExp=null;
		m_scrollingToBottom=false;
		m_scrollToChild=-1;
		super.p_Shelve();
		return 0;
	}
	@Override
	public int p_Parse(String t_word){
		c_ScrollingList t_newDoodad=c_ScrollingList.m__Inst_Allocate();
		t_newDoodad.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_phrase=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		t_newDoodad.m_tweak=bb_std_lang.as(c_TweakValueFloat.class,bb_stringutils.g_GetTweakUsingParameters(t_phrase));
		t_newDoodad.m_displayHeightExp=t_phrase.p_PopParameter(new c_EX_Float().m_EX_Float_new2(0.0f));
		t_newDoodad.m_velocityTweak=bb_std_lang.as(c_TweakValueFloat.class,bb_stringutils.g_GetTweakUsingParameters(t_phrase));
		t_newDoodad.m_scrollingToBottom=false;
		t_newDoodad.p_ParseCaveats();
		t_newDoodad.m_scrollToChild=-1;
		t_newDoodad.m_scrollToChildOffset=0.0f;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_newDoodad);
		t_phrase.p_Shelve();
		return 0;
	}
	public final int p_GetChildY(c_Gel t_childToScroll,int t_min,int t_max){
		int t_surfaceY=0;
		// Negated so that setting container y to this value brings the child's top to the view's
		// top.
		int t_childTop=(int)(-t_childToScroll.m_trans.m_y);
		if(m_scrollingToBottom){
			t_surfaceY=(int)((float)(t_childTop)-(t_childToScroll.p_Height()+m_scrollToChildOffset));
		}else{
			// Mode 2 centres the child: top -300, display 400 and height 50 give -300 + 200 - 25 =
			// -125. Mode 3 aligns the child's bottom with the view's bottom, and other modes align
			// its top.
			if(m_scrollToMode==2){
				t_surfaceY=(int)((float)((int)((float)(t_childTop)+m_displayHeightExp.p_AsFloat()/2.0f))-(t_childToScroll.p_Height()/2.0f+m_scrollToChildOffset));
			}else{
				if(m_scrollToMode==3){
					t_surfaceY=(int)((float)(t_childTop)-(t_childToScroll.p_Height()+m_scrollToChildOffset-m_displayHeightExp.p_AsFloat()));
				}else{
					t_surfaceY=(int)((float)(t_childTop)+m_scrollToChildOffset);
				}
			}
		}
		// Clamped to the scroll bounds so that a target past either end stays reachable.
		return bb_math2.g_Clamp(t_surfaceY,t_min,t_max);
	}
	public void p_ResetScrolling(){
		if(m_velocityTweak!=null){
			m_velocityTweak.m_value=0.0f;
		}
		m_scrollToChild=-1;
		m_scrollToChildOffset=0.0f;
		// After a reset the mode is 2, not the constructor's 0.
		m_scrollToMode=2;
		m_scrollingToBottom=false;
		m_scrollToIsInstant=false;
	}
	@Override
	public int p_Update4(c_Gel t_container){
		if(m_tweak!=null){
			float t_cp=m_tweak.m_value;
			c_InstantiatableNode t_child=t_container.m_child;
			int t_idx=-1;
			c_Gel t_childToScroll=null;
			if(m_scrollingToBottom){
				if(bb_input.g_KeyDown(90)!=0){
					bb_std_lang.debugStop();
				}
				m_scrollToChild=t_container.p_ChildCount()-1;
			}
			float t_contentsHeight=0.0f;
			// Walk the circular child list once, measuring visible children
			while(t_child!=null){
				c_Gel t_ge=bb_std_lang.as(c_Gel.class,t_child);
				// Children with bit 1 set are skipped both for height and for index counting.
				if((t_ge.p_GetFlags()&1)==0){
					// Contents height is the lowest bottom edge, not a sum, so overlapping
					// children don't add up.
					t_contentsHeight=bb_math2.g_Max2(t_contentsHeight,t_ge.m_trans.m_y+t_ge.p_Height());
					t_idx+=1;
					if(m_scrollToChild>=0 && t_idx==m_scrollToChild){
						t_childToScroll=t_ge;
					}
				}
				t_child=t_child.m_rsib;
				if(t_child==t_container.m_child){
					break;
				}
			}
			m_contentsHeight=t_contentsHeight;
			// Bounds run from min to 0: display 400 and contents 1000 give -600; contents shorter
			// than the display give 0, so no scrolling.
			float t_min=m_displayHeightExp.p_AsFloat()-m_contentsHeight;
			if(t_min>0.0f){
				t_min=0.0f;
			}
			float t_max=0.0f;
			if(m_scrollToChild>=0){
				if(t_childToScroll!=null){
					int t_scrollTargetY=p_GetChildY(t_childToScroll,(int)(t_min),(int)(t_max));
					if(m_scrollToIsInstant){
						t_cp=(float)(t_scrollTargetY);
						p_ResetScrolling();
					}else{
						// Steering continues while more than one pixel short of the target; mode 1
						// is treated as approaching from below. Velocity is set to a fifth of the
						// remaining gap, e.g. position 0 and target -300 give -60.
						if((m_scrollToMode==1 && t_cp<(float)(t_scrollTargetY-1)) || (m_scrollToMode!=1 && t_cp>(float)(t_scrollTargetY+1))){
							if(m_velocityTweak!=null){
								m_velocityTweak.m_value=-(t_cp-(float)(t_scrollTargetY))/5.0f;
							}
						}else{
							p_ResetScrolling();
						}
					}
				}else{
					// The requested index exceeds the visible child count, so the request is
					// dropped.
					bb_std_lang.print("OutOfIndex trying to scroll to a child");
					p_ResetScrolling();
				}
			}
			if(m_velocityTweak!=null){
				t_cp+=m_velocityTweak.m_value;
				// Velocity decays by 5% per frame.
				m_velocityTweak.m_value*=0.95f;
				float t_ncp=0.0f;
				if(m_enableOverScroll){
					// With overscroll the position may pass either bound by up to 64.
					t_ncp=bb_math2.g_Clamp2(t_cp,t_min-64.0f,t_max+64.0f);
				}else{
					t_ncp=bb_math2.g_Clamp2(t_cp,t_min,t_max);
				}
				// The gel shows the clamped value, but the stored position is pulled 10% back
				// toward the bound. For example, 40 past max becomes 36, and outward velocity is
				// cancelled.
				t_container.m_trans.m_y=t_ncp;
				if(t_ncp>t_max){
					t_ncp=(t_ncp-t_max)*0.9f+t_max;
					m_velocityTweak.m_value=bb_math2.g_Min2(m_velocityTweak.m_value,0.0f);
				}
				if(t_ncp<t_min){
					t_ncp=(t_ncp-t_min)*0.9f+t_min;
					m_velocityTweak.m_value=bb_math2.g_Max2(m_velocityTweak.m_value,0.0f);
					// Reaching the bottom bound ends a scroll-to-bottom request.
					m_scrollingToBottom=false;
				}
				m_tweak.m_value=t_ncp;
			}else{
				// Without a velocity tweak, the tweak value serves as the interpolation factor
				// between the max and min bounds.
				t_container.m_trans.m_y=bb_functions.g_Lerp(t_max,t_min,t_cp);
			}
			// Positive distance scrolled down, read by indicators through ContentsPos.
			m_contentsPos=-t_container.m_trans.m_y;
		}
		return 0;
	}
	public static c_ScrollingList m__Inst_Of(c_ScrollingList t_of){
		if(t_of==null)return null;
		if(t_of.m_instance!=null){
			return (c_ScrollingList)(t_of.m_instance);
		}
		return t_of;
	}
	public int p_ChildVisible(c_Gel t_child,float t_x,float t_y){
		// Returns 1 when the child's top is above the visible window, -1 when its bottom is below
		// it, and 0 otherwise, with a one-pixel tolerance.
		if(t_y-t_child.m_hy*t_child.m_trans.si<m_contentsPos-1.0f){
			return 1;
		}else{
			if(t_y+(t_child.p_Height()-t_child.m_hy)*t_child.m_trans.sj>m_contentsPos+m_displayHeightExp.p_AsFloat()+1.0f){
				return -1;
			}
		}
		return 0;
	}
	public int p_ScrollTo(int t_index,int t_mode,boolean t_instant,float t_scrollToOffset){
		// Only records the request, which the next Update4 carries out.
		m_scrollToChild=t_index;
		m_scrollToChildOffset=t_scrollToOffset;
		m_scrollToMode=t_mode;
		m_scrollToIsInstant=t_instant;
		return 0;
	}
	public final int p_ScrollToBottom(){
		m_scrollingToBottom=true;
		return 0;
	}
	@Override
	public final c_ScrollDoodad p_Inst_Of(){
		return bb_std_lang.as(c_ScrollDoodad.class,m_instance);
	}
	@Override
	public final float p_ContentsPos(){
		return m_contentsPos;
	}
	@Override
	public final float p_ContentsSize(){
		return m_contentsHeight;
	}
	@Override
	public final float p_DisplaySize(){
		return m_displayHeightExp.p_AsFloat();
	}
	@Override
	public int p_GetDirection(){
		return 2;
	}
	@Override
	public final int p_Push38(float t_p){
		// Stops momentum and shifts the position directly; bounds are applied on the next Update4.
		m_velocityTweak.m_value=0.0f;
		m_tweak.m_value+=t_p;
		return 0;
	}
	@Override
	public final int p_EnableOverScroll(boolean t_enabled){
		m_enableOverScroll=t_enabled;
		return 0;
	}
	@Override
	public c_Instantiatable p__Inst_Fact(){
		return (new c_ScrollingList().m_ScrollingList_new());
	}
	@Override
	public c_Instantiatable p__Inst_Pool(){
		return (c_ScrollingList.m__inst_pool);
	}
}
