/*
 * A doodad that turns a gel on each update by m_spin, which then decays by being multiplied by
 * m_angularDrag. Instances come from a pool. p_Parse fills a new instance from a tuple and
 * attaches it to the doodad gel. p_ImprintInstance copies the spin settings onto m_instance.
 */
package uk.seltedor.nsfc;

class c_Spinner extends c_Doodad
{
	boolean m_timewarp=false;
	float m_spin=0.0f;
	float m_angularDrag=0.0f;

    public final c_Spinner m_Spinner_new(boolean tw){
        super.m_Doodad_new();
        m_timewarp=tw;
        return this;
    }
    
    public final c_Spinner m_Spinner_new2(){
    	super.m_Doodad_new();
    	return this;
    }
    
    static c_Spinner m__inst_pool;
    
    static public c_Spinner m__Inst_CreatePool(){
    	return new c_Spinner().m_Spinner_new2();
    }
    
    @Override
    public c_Instantiatable p__Inst_Pool(){
    	return m__inst_pool;
    }
    
    @Override
    public c_Instantiatable p__Inst_Fact(){
    	return new c_Spinner().m_Spinner_new2();
    }
    
    @Override
    public final int p_ImprintInstance(){
    	super.p_ImprintInstance();
    	c_Spinner bspin=bb_std_lang.as(c_Spinner.class,m_instance);
    	bspin.m_spin=m_spin;
    	bspin.m_angularDrag=m_angularDrag;
    	bspin.m_timewarp=m_timewarp;
    	return 0;
    }
	
	static public c_Spinner m__Inst_Allocate(){
		// An alone pool has no spare nodes, so a fresh spinner is made; otherwise the next pooled
		// node is reused.
		if(m__inst_pool.p_Alone()){
			return (c_Spinner)(m__inst_pool.p__Inst_Fact());
		}else{
			// A reused node's flags are cleared before it leaves the pool, so no state from its
			// earlier use carries over.
			m__inst_pool.m_nxt.m__flags=0;
			return (c_Spinner)m__inst_pool.m_nxt.p_Remove3();
		}
	}
	
	@Override
	public int p_Parse(String line){
		c_Phrase p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_Spinner g=c_Spinner.m__Inst_Allocate();
		g.p_SetAllFlags(c_Language.m_Flags);
		g.m_spin=p.p_PopFloat(0.0f);
		// The drag defaults to 1.0, which keeps the spin constant.
		g.m_angularDrag=p.p_PopFloat(1.0f);
		// The time-warp choice comes from the spinner doing the parsing, not from the tuple.
		g.m_timewarp=m_timewarp;
		g.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(g);
		p.p_Shelve();
		return 0;
	}
	
    @Override
    public final int p_Update4(c_Gel g){ 
        // Under time warp, rotation scales with the script frame delta and the drag goes through
        // the script lerp's scaling.
        if(m_timewarp){
            g.m_trans.p_Rotate(m_spin*bb_geltimewarp.g_scriptFrameDelta);
            m_spin*=bb_geltimewarp.g_scriptLerp.p_Scale2(m_angularDrag);
        }else{
        	g.m_trans.p_Rotate(m_spin);
            // For example, a spin of 10 with a drag of 0.9 turns 10, then 9, then 8.1 per update.
            m_spin*=m_angularDrag;
        }
        return 0; 
    }

	
}
