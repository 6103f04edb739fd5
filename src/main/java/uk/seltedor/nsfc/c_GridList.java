/*
 * Lays out a gel's children in rows. Parsing builds a pooled instance holding horizontal and
 * vertical gaps. Each update then places the children left to right and wraps to a new row when
 * the next child would pass the gel's width. ImprintInstance copies the gaps onto the instance.
 */
package uk.seltedor.nsfc;

class c_GridList extends c_Doodad{
	static c_GridList m__inst_pool;
	int m_gapx;
	int m_gapy;
	public c_GridList(){
		m_gapx=0;
		m_gapy=0;
	}
	public final c_GridList m_GridList_new(){
		super.m_Doodad_new();
		return this;
	}
	public static c_GridList m__Inst_CreatePool(){
		return (new c_GridList()).m_GridList_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_GridList()).m_GridList_new();
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GridList t_gl=bb_std_lang.as(c_GridList.class, this.m_instance);
		t_gl.m_gapx=this.m_gapx;
		t_gl.m_gapy=this.m_gapy;
		return 0;
	}
	public static c_GridList m__Inst_Allocate(){
		c_GridList t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GridList)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GridList)t_pool.m_nxt.p_Remove3();
	}
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		c_GridList t_gl=m__Inst_Allocate();
		c_Phrase t_p=c_Phrase.m_parsed.p_PopTupleContents();
		t_gl.m_gapx=(int)t_p.p_PopFloat(.0f);
		t_gl.m_gapy=(int)t_p.p_PopFloat(.0f);
		// A third tuple value above 0 keeps the current language flags; zero, a negative value or
		// a missing value adds flag 2.
		if(t_p.p_PopFloat(.0f)>(float)0){
			t_gl.p_SetAllFlags(c_Language.m_Flags);
		}else{
			t_gl.p_SetAllFlags(c_Language.m_Flags|2);
		}
		t_gl.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_gl);
		t_p.p_Shelve();
		return 0;
	}
	public final void p_OffsetChild2(c_GelRect t_g,int t_x,int t_y){
		if(t_g!=null){
			t_g.m_trans.m_x=(float)t_x;
			t_g.m_trans.m_y=(float)t_y;
		}
	}
	public final int p_OffsetChildren(c_Gel t_ge){
		// Children form a ring starting at m_child, and the loop ends on returning to
		// m_child or reaching null.
		c_GelRect t_cur=bb_std_lang.as(c_GelRect.class, t_ge.m_child);
		int t_maxw=(int)t_ge.p_Width();
		int t_x=0;
		int t_y=0;
		// The first child is placed at 0,0 with no width check, and t_cur is dereferenced, so
		// m_child must be non-null, which Update4 checks.
		p_OffsetChild2(t_cur,t_x,t_y);
		t_x=(int)((float)this.m_gapx+t_cur.p_Width());
		t_cur=bb_std_lang.as(c_GelRect.class, t_cur.m_rsib);
		do{
			if (t_cur==t_ge.m_child || t_cur==null) return 0;
			// Example: with a gel width of 110, a gap of 4 and children 50 wide, the second child
			// fits at x 54 (104 ≤ 110), and the third wraps because 108 + 50 exceeds 110.
			if(t_cur.p_Width()+(float)t_x<=(float)t_maxw){
				p_OffsetChild2(t_cur,t_x,t_y);
				t_x=(int)((float)t_x+((float)this.m_gapx+t_cur.p_Width()));
			}else{
				// The row advances by the wrapping child's own height plus the gap, not by the
				// tallest child in the previous row.
				t_y=(int)((float)t_y+((float)this.m_gapy+t_cur.p_Height()));
				p_OffsetChild2(t_cur,0,t_y);
				t_x=(int)((float)this.m_gapx+t_cur.p_Width());
			}
			t_cur=bb_std_lang.as(c_GelRect.class, t_cur.m_rsib);
		}while(!(false));
	}
	public final int p_Update4(c_Gel t_ge){
		if(t_ge.m_child==null){
			return 0;
		}
		p_OffsetChildren(t_ge);
		return 0;
	}
}
