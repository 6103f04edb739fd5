/*
 * Positions a gel's children in a line by setting each child rect's translation to a fixed step
 * times its index. p_Parse reads the step (ox, oy) and an only-visible switch from the buffered
 * phrase, takes an instance from the class pool and appends it to the gel that receives doodads.
 * Each update walks the sibling ring from the first child. Children that are not rects, or are
 * hidden while only-visible is set, are skipped and do not use up an index.
 */
package uk.seltedor.nsfc;

class c_ChildrenOffset extends c_Doodad{
	boolean m_onlyVisible=false;
	int m_ox=0,m_oy=0;
	public final c_ChildrenOffset m_ChildrenOffset_new(){
		super.m_Doodad_new();
		return this;
	}
	/**
	 * Returns true only when the child was moved; e.g. ox=10, oy=4, idx=3 puts it at x=30, y=12,
	 * and a child that is not a GelRect fails the cast and returns false.
	 */
	public final boolean p_OffsetChild(c_InstantiatableNode t_ch,int t_idx){
		c_GelRect t_r=bb_std_lang.as(c_GelRect.class,t_ch);
		
		if(t_r!=null){
			if(!m_onlyVisible || m_onlyVisible && t_r.p_IsVisible(true)!=0){
				t_r.m_trans.m_x=(float)(m_ox*t_idx);
				t_r.m_trans.m_y=(float)(m_oy*t_idx);
				return true;
			}
		}
		return false;
	}
	public final int p_OffsetChildren(c_Gel t_g){
		int t_index;
		
		if(t_g.m_child==null){
			return 0;
		}
		// Siblings are linked as a ring through m_rsib, so the walk starts after the first child
		// and stops when it gets back to it.
		c_InstantiatableNode t_ch=t_g.m_child.m_rsib;
		// Only children that were actually offset advance the index
		if(p_OffsetChild(t_g.m_child,0)){
			t_index=1;
		}else{
			t_index=0;
		}
		while(t_ch!=t_g.m_child){
			if(p_OffsetChild(t_ch,t_index)){
				t_index+=1;
			}
			t_ch=t_ch.m_rsib;
		}
		return 0;
	}
	public final int p_Update4(c_Gel t_g){
		if(t_g.m_child==null){
			return 0;
		}
		p_OffsetChildren(t_g);
		return 0;
	}
	static c_ChildrenOffset m__inst_pool;
	public static c_ChildrenOffset m__Inst_CreatePool(){
		return (new c_ChildrenOffset().m_ChildrenOffset_new());
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_ChildrenOffset().m_ChildrenOffset_new());
	}
	public final int p_ImprintInstance(){
		c_ChildrenOffset t_ch;
		
		super.p_ImprintInstance();
		// Copies this template's step and visibility switch onto the instance the base imprint
		// created.
		t_ch=bb_std_lang.as(c_ChildrenOffset.class,m_instance);
		t_ch.m_ox=m_ox;
		t_ch.m_oy=m_oy;
		t_ch.m_onlyVisible=m_onlyVisible;
		return 0;
	}
	public static c_ChildrenOffset m__Inst_Allocate(){
		c_ChildrenOffset t_pool=m__inst_pool;
		// Reuse a pooled instance when one is available
		if(t_pool.p_Alone()){
			return (c_ChildrenOffset)t_pool.p__Inst_Fact();
		}
		// Clear the pooled node's leftover flags before it is unlinked and handed out.
		t_pool.m_nxt.m__flags=0;
		return (c_ChildrenOffset)t_pool.m_nxt.p_Remove3();
	}
	public final int p_Parse(String t_pat){
		c_Phrase t_p;
		c_ChildrenOffset t_cmd;
		
		c_Phrase.m_ParseFromBuffer(null);
		t_p=c_Phrase.m_parsed;
		t_cmd=c_ChildrenOffset.m__Inst_Allocate();
		t_cmd.p_SetAllFlags(c_Language.m_Flags | 2);
		t_p=t_p.p_PopTupleContents();
		// Offsets are read as floats and truncated, so 2.7 becomes 2; missing values give 0, and a
		// missing visibility switch gives true.
		t_cmd.m_ox=(int)t_p.p_PopFloat(0.0f);
		t_cmd.m_oy=(int)t_p.p_PopFloat(0.0f);
		t_cmd.m_onlyVisible=t_p.p_PopBool(true);
		t_cmd.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_cmd);
		t_p.p_Shelve();
		return 0;
	}
}
