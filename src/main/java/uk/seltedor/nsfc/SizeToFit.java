/*
 * A doodad that sets a rectangle gel's size so that its far corner reaches a target point. Parsing
 * reads one value per axis into a pooled instance: a literal coordinate, converted through the
 * current origin, or a tweak value read each update. The instance is then appended to the gel
 * receiving doodads. Each update sets width and height to the target minus the gel's own position.
 */
package uk.seltedor.nsfc;

class SizeToFit extends c_Doodad {
	
	static SizeToFit m__inst_pool;
	
	float m_x = 0;
	float m_y = 0;
	c_TweakValueFloat m_xTweak = null;
	c_TweakValueFloat m_yTweak = null;
	
	public SizeToFit init(){
		super.m_Doodad_new();
		return this;
	}
	
	public static SizeToFit m__Inst_CreatePool(){
		return new SizeToFit().init();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new SizeToFit().init();
	}

	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		SizeToFit dst=bb_std_lang.as(SizeToFit.class, m_instance);
		dst.m_x=m_x;
		dst.m_y=m_y;
		dst.m_xTweak=m_xTweak;
		dst.m_yTweak=m_yTweak;
		return 0;
	}
	
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		m_x=-1;
		m_y=-1;
		m_xTweak = null;
		m_yTweak = null;
		return 0;
	}

	public static SizeToFit m__Inst_Allocate(){
		// A new object is built only when the pool list is empty; otherwise the next pooled entry
		// is reused with its flags cleared.
		if (m__inst_pool.p_Alone()) {
			return (SizeToFit) m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (SizeToFit) m__inst_pool.m_nxt.p_Remove3();
	}
	
	@Override
	public final int p_Parse(String s)
	{
	    String[] v = c_LegacyParser.m_ParseParamsFromBuffer(2, 2, ",");
	    SizeToFit dod = SizeToFit.m__Inst_Allocate();
	    dod.p_SetAllFlags(c_Language.m_Flags);
	    GTransform trans = c_Doodad.m_workTrans();
	    trans.p_SetIdentity();
	    int i;
	    
	    // A value starting with a digit or '-' is a literal coordinate, otherwise a tweak name followed by its argument
	    char c = v[0].charAt(0);
	    if ((c>='0' && c <='9' ) || c == '-'){
	        trans.m_x = c_MathUtils.m_EvalFloat2(v[0], 0);
	        i = 1;
	    } else {
	        dod.m_xTweak = c_TweakValueFloat.m_Get(v[0], v[1]);
	        i = 2;
	    }

	    // i is the index of the y parameter: 1 after a literal x, or 2 after a tweak name and its
	    // argument.
	    c = v[i].charAt(0);
	    if ((c>='0' && c <='9' ) || c == '-'){
	        // Only the y literal has the gel's own y position added before the origin conversion;
	        // the x literal does not.
	        trans.m_y = c_MathUtils.m_EvalFloat2(v[i], 0) + m_gelForDoodads().m_trans.m_y;
	    } else {
	        dod.m_yTweak = c_TweakValueFloat.m_Get(v[i], v[i + 1]);
	    }

	    trans.p_InvConcat(c_Doodad.m_origin()[c_Doodad.m_originstack()]);
	    dod.m_x = trans.m_x;
	    dod.m_y = trans.m_y;
	    m_gelForDoodads().p_AppendDoodad(dod);
	    return 0;
	}

	@Override
	public final int p_Update4(c_Gel g)
	{
	    c_GelRect gs = bb_std_lang.as(c_GelRect.class, g);
	    // Only rectangle gels are resized; for any other gel the cast yields null and nothing
	    // changes.
	    if (gs!=null) {
	        if (m_xTweak != null) {
	            // Example: a target x of 300 with the gel at x 120 gives a width of 180. A target
	            // left of the gel gives a negative width.
	            gs.m_w = m_xTweak.p_Output() - gs.m_trans.m_x;
	        } else {
	            gs.m_w = m_x - gs.m_trans.m_x;
	        }
	        if (m_yTweak != null) {
	            gs.m_h = m_yTweak.p_Output() - gs.m_trans.m_y;
	        } else {
	            gs.m_h = m_y - gs.m_trans.m_y;
	        }
	    }
	    return 0;
	}
}
