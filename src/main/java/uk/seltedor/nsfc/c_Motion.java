/*
 * Abstract base for timed motions that can chain to another motion. p_InstantiateOnce gives the
 * instance the same chain reference and interpolation point, and recurses into the chain.
 * p_ImprintInstance copies the timescale, and p_ResolveLinks then swaps the chain for that chain's
 * own instance. p_Shelve shelves the chain before clearing it.
 */
package uk.seltedor.nsfc;

abstract class c_Motion extends c_Instantiatable{
	c_Motion m_chain=null;
	float m_interpolationPoint=0.0f;
	float m_timescale=0.0f;
	/**
	 * Returns the instance made from the motion if there is one, otherwise the motion itself. A
	 * null argument returns null.
	 */
	public static c_Motion m__Inst_Of(c_Motion t_of){
		if(t_of==null){
			return null;
		}
		return t_of.m_instance!=null?(c_Motion)t_of.m_instance:t_of;
	}
	public final c_Motion m_Motion_new(){
		super.m_Instantiatable_new();
		return this;
	}
	@Override
	public int p_Parse(String t_word){
		return 0;
	}
	@Override
	public int p_ResolveLinks(){
		super.p_ResolveLinks();
		m_chain=c_Motion.m__Inst_Of(m_chain);
		return 0;
	}
	@Override
	public int p_Shelve(){
		if(m_chain!=null){
			m_chain.p_Shelve();
		}
		m_chain=null;
		super.p_Shelve();
		return 0;
	}
	/**
	 * The chain is copied before it is instantiated, so the instance holds the template chain
	 * until p_ResolveLinks replaces it through m__Inst_Of.
	 */
	@Override
	public final int p_InstantiateOnce(){
		super.p_InstantiateOnce();
		c_Motion t_i=(c_Motion)m_instance;
		t_i.m_chain=m_chain;
		if(m_chain!=null){
			m_chain.p_InstantiateOnce();
		}
		t_i.m_interpolationPoint=m_interpolationPoint;
		return 0;
	}
	/**
	 * Only the timescale is copied here. The chain and interpolation point come from
	 * p_InstantiateOnce.
	 */
	@Override
	public int p_ImprintInstance(){
		((c_Motion)m_instance).m_timescale=m_timescale;
		return 0;
	}
	public abstract float p_Apply2(float t_time,float t_end,float t_start,float t_speed,boolean t_beforeFlag);
	public abstract float p_GetTimeScale(float t_timescale,boolean t_posOrNeg);
	/**
	 * Subclasses that do not override this get c_Vec3.m_Tmp(), whatever t_normTime is.
	 */
	public c_Vec3 p_AccumulatedRootMotion(float t_normTime){
		return c_Vec3.m_Tmp();
	}
}
