/*
 * Doodad that colours a visible gel by its position among its parent's children, alternating
 * between two colours given in script. Parsing builds a pooled instance with both colours and
 * attaches it to the current doodad gel. Imprinting copies the colours onto the instance, and
 * p_Update4 applies them.
 */
package uk.seltedor.nsfc;

//AlternateColour
class c_AlternateColour extends c_Doodad{
	static c_AlternateColour m__inst_pool;
	c_GColour m_col1=null;
	c_GColour m_col2=null;
	public final c_AlternateColour m_AlternateColour_new(){
		super.m_Doodad_new();
		return this;
	}
	public static c_AlternateColour m__Inst_Allocate(){
		c_AlternateColour t_pool=m__inst_pool;
		// Reuse a pooled instance when one is available, otherwise create a new one
		if(t_pool.p_Alone()){
			return(c_AlternateColour)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return(c_AlternateColour)t_pool.m_nxt.p_Remove3();
	}
	public static c_AlternateColour m__Inst_CreatePool(){
		return new c_AlternateColour().m_AlternateColour_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_AlternateColour().m_AlternateColour_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_AlternateColour t_inst=bb_std_lang.as(c_AlternateColour.class,m_instance);
		// The instance gets the same colour objects, not copies, so any later change to them is
		// seen by both.
		t_inst.m_col1=m_col1;
		t_inst.m_col2=m_col2;
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		// Reads two comma-separated parameters; index 0 is the even-child colour and index 1 the
		// odd one.
		String[] t_arr=c_LegacyParser.m_ParseParamsFromBuffer(2,2,",");
		c_AlternateColour t_dood=m__Inst_Allocate();
		t_dood.p_SetAllFlags(2|c_Language.m_Flags);
		t_dood.m_col1=new c_GColour().m_GColour_new(t_arr[0]);
		t_dood.m_col2=new c_GColour().m_GColour_new(t_arr[1]);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_dood);
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		// Hidden or parentless gels keep their current colour.
		if(t_ge.p_IsVisible(true)!=0 && t_ge.m_parent!=null){
			int t_pos=t_ge.m_parent.p_GetChildIndex(t_ge);
			// Indexes 0, 2 and 4 take m_col1, and 1, 3 and 5 take m_col2; a negative index leaves
			// a nonzero remainder in Java, so it also gets m_col2.
			if(t_pos%2==0){
				t_ge.p_SetColour4(m_col1);
			}else{
				t_ge.p_SetColour4(m_col2);
			}
		}
		return 0;
	}
}
