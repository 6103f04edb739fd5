/*
 * An expression that takes one parameter after its token, the channel name, and reads that
 * channel's volume as a float or as a string. p_IsConst is false and baking does nothing. p_Make
 * moves the parse cursor past the token and takes an instance from the class pool.
 */
package uk.seltedor.nsfc;

/**
 * The volume a named channel is playing at now, which fades towards its target volume.
 */
class c_EX_NamedChannel_Volume extends c_Expression_1{

	public final c_EX_NamedChannel_Volume m_EX_NamedChannel_TargetVolume_new(){
		super.m_Expression_1_new();
		return this;
	}

	@Override
	public final String p_token(){
		return c_EX_NamedChannel_Volume.m_TOKEN;
	}

	static c_EX_NamedChannel_Volume m__inst_pool;
	static c_EX_NamedChannel_Volume m_inst;
	static String m_TOKEN;
	static int m_tokenLength;

	public static c_EX_NamedChannel_Volume m__Inst_CreatePool(){
		return new c_EX_NamedChannel_Volume().m_EX_NamedChannel_TargetVolume_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_NamedChannel_Volume().m_EX_NamedChannel_TargetVolume_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_NamedChannel_Volume.m__inst_pool;
	}

	/**
	 * A pool head with no other node means the pool is empty, so a new instance is built.
	 * Otherwise the next node has its flags cleared and is unlinked for reuse.
	 */
	public static c_EX_NamedChannel_Volume m__Inst_Allocate(){
		final c_EX_NamedChannel_Volume p = c_EX_NamedChannel_Volume.m__inst_pool;
		if(p.p_Alone()){
			return(c_EX_NamedChannel_Volume)p.p__Inst_Fact();
		}
		
		p.m_nxt.m__flags = 0;
		return(c_EX_NamedChannel_Volume)p.m_nxt.p_Remove3();
	}

	@Override
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}

	@Override
	public final float p_AsFloat(){
		c_NamedChannel c = c_NamedChannel.m_mapGet(m_children0.p_AsString());
		// A channel that is not playing (negative m_underlyingChannel) reads as volume 0.
		if(c.m_underlyingChannel < 0){
			return 0;
		}
		return c.m_currentVolume;
	}

	@Override
	public final int p_ParamsAfter(){
		return 1;
	}

	@Override
	public final boolean p_IsConst(){
		return false;
	}

	@Override
	public final int p_Bake2(final c_PooledNode2 t_e){
		return 0;
	}

	@Override
	public final c_Expression p_Make(){
		// The shared parse cursor must move past the token text before the instance is handed
		// back.
		c_Phrase.m_toke += c_EX_NamedChannel_Volume.m_tokenLength;
		return c_EX_NamedChannel_Volume.m__Inst_Allocate();
	}
}
