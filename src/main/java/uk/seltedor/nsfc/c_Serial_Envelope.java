/*
 * Maps an input expression's float through a piecewise curve. The input span [imin, imin+irange]
 * is spread over envcount segments of m_env, the point found on the curve is interpolated, and the
 * result is scaled into [omin, omin+orange]. Every value read (float, int, string) goes through
 * p_Apply9. Parsing reads the ref, the input, the bounds and optional curve points. p_Set8 copies
 * another envelope's settings after resolving its input links against this one.
 */
package uk.seltedor.nsfc;

class c_Serial_Envelope extends c_Serialisable{
	//Global.
	static c_Serial_Envelope m__inst_pool;
	//Global.
	static float[] m_linearEnv;
	//Field.
	c_Expression m_in=null;
	//Field.
	float m_imin=.0f;
	//Field.
	float m_envcount=.0f;
	//Field.
	float m_irange=.0f;
	//Field.
	float m_omin=.0f;
	//Field.
	float m_orange=.0f;
	//Field.
	float[] m_env=bb_std_lang.emptyFloatArray;
	//Public.
	public static c_Serial_Envelope m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return (c_Serial_Envelope)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags=0;
		return (c_Serial_Envelope)m__inst_pool.m_nxt.p_Remove3();
	}
	//Public.
	public static c_Serial_Envelope m__Inst_CreatePool(){
		c_Serial_Envelope t_inst=null;
		t_inst=(new c_Serial_Envelope()).m_Serial_Envelope_new();
		return t_inst;
	}
	//Public.
	public final c_Serial_Envelope m_Serial_Envelope_new(){
		super.m_Serialisable_new();
		return this;
	}
	//Public.
	public final float p_Apply9(float t_val){
		float t_tmp=t_val-m_imin;
		// The offset is clamped to [0, envcount]. Example: imin 0, irange 10, envcount 4 and input
		// 5 give 5*4/10 = 2.0.
		float t_offset=bb_math2.g_Clamp2(t_tmp*m_envcount/m_irange,0.0f,m_envcount);
		// At the top end, offset+1 would index past the last point, so the final point is read
		// directly.
		if(t_offset==m_envcount){
			return m_omin+m_orange*m_env[(int)m_envcount];
		}
		// Example: offset 2.5 passes m_env[2], m_env[3] and fraction 0.5 to StandardLerp, then
		// scales the result by orange and adds omin.
		return m_omin+m_orange*bb_math3.g_StandardLerp(m_env[(int)t_offset],m_env[((int)t_offset)+1],t_offset-(float)((int)t_offset));
	}
	@Override
	public final float p_AsFloat(){
		return p_Apply9(m_in.p_AsFloat());
	}
	@Override
	public final int p_AsInt(){
		return (int)p_AsFloat();
	}
	@Override
	public final String p_AsString(){
		return bb_math3.g_StringIntOrFloat(p_AsFloat());
	}
	@Override
	public final int p_Parse(String t_word){
		c_Serial_Envelope t_ee=m__Inst_Allocate();
		c_Serialisable.m_parsing=t_ee;
		t_ee.p_SetPriority(c_Serialisable.m_datapolicy.p_DefaultPriority());
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		t_ee.m_ref=t_p.p_PopString(bb_empty.g_emptyString);
		t_ee.m_in=t_p.p_PopParameter(null);
		t_ee.m_imin=t_p.p_PopFloat(.0f);
		// Bounds are stored as a minimum plus a span, so min 2 and max 8 give imin 2 and irange 6;
		// the output bounds work the same way.
		t_ee.m_irange=t_p.p_PopFloat(.0f)-t_ee.m_imin;
		t_ee.m_omin=t_p.p_PopFloat(.0f);
		t_ee.m_orange=t_p.p_PopFloat(.0f)-t_ee.m_omin;
		if(t_p.p_IsEmpty()){
			t_ee.m_env=m_linearEnv;
			t_ee.m_envcount=1.0f;
		}else{
			t_ee.m_env=new float[t_p.p_Count()];
			for(int t_i=0;t_i<bb_std_lang.length(t_ee.m_env);t_i=t_i+1){
				// Points are given as percentages, so 50 is stored as 0.5.
				t_ee.m_env[t_i]=t_p.p_PopFloat(.0f)*0.01f;
			}
			// n points form n-1 segments; 5 points give envcount 4.
			t_ee.m_envcount=(float)(bb_std_lang.length(t_ee.m_env)-1);
		}
		// The data policy decides what is stored under the parent, so its result rather than t_ee
		// is recorded as parselast and published.
		c_Serialisable.m_parselast=c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent,t_ee);
		c_SerialPublicist.m_Publicise(c_Serialisable.m_parselast);
		t_p.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Set8(c_Expression t_exp){
		// An expression that is not an envelope leaves this one unchanged.
		c_Serial_Envelope t_ee=bb_std_lang.as(c_Serial_Envelope.class,t_exp);
		if(((t_ee)!=null)){
			// Resolve the source's input links against this envelope as the instance.
			t_ee.m_instance=this;
			t_ee.m_in.p_ResolveLinks();
			// Cleared straight away so the source does not stay bound to this envelope after its
			// links are resolved.
			t_ee.m_instance=null;
			m_in=t_ee.m_in;
			m_imin=t_ee.m_imin;
			m_irange=t_ee.m_irange;
			m_omin=t_ee.m_omin;
			m_orange=t_ee.m_orange;
			// The point array is shared with the source, not duplicated.
			m_env=t_ee.m_env;
			m_envcount=t_ee.m_envcount;
		}
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		c_Serial_Envelope t_inst=null;
		t_inst=(new c_Serial_Envelope()).m_Serial_Envelope_new();
		return t_inst;
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
}
