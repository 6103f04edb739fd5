/*
 * Looks up a named channel by the string of its single following parameter and yields what that
 * channel is playing, or the empty string when its m_underlyingChannel is negative. The lookup is
 * repeated on each evaluation, so the node is never constant, and p_Bake2 does nothing and returns
 * 0.
 */
package uk.seltedor.nsfc;

class c_EX_NamedChannel_Playing extends c_Expression_1{

	public final c_EX_NamedChannel_Playing m_EX_NamedChannel_Playing_new(){
		super.m_Expression_1_new();
		return this;
	}

	@Override
	public final String p_token(){
		return c_EX_NamedChannel_Playing.m_TOKEN;
	}

	static c_EX_NamedChannel_Playing m__inst_pool;
	static c_EX_NamedChannel_Playing m_inst;
	static String m_TOKEN;
	static int m_tokenLength;

	public static c_EX_NamedChannel_Playing m__Inst_CreatePool(){
		return new c_EX_NamedChannel_Playing().m_EX_NamedChannel_Playing_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_NamedChannel_Playing().m_EX_NamedChannel_Playing_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_NamedChannel_Playing.m__inst_pool;
	}

	public static c_EX_NamedChannel_Playing m__Inst_Allocate(){
		final c_EX_NamedChannel_Playing p = c_EX_NamedChannel_Playing.m__inst_pool;
		if(p.p_Alone()){
			return(c_EX_NamedChannel_Playing)p.p__Inst_Fact();
		}
		
		p.m_nxt.m__flags = 0;
		return(c_EX_NamedChannel_Playing)p.m_nxt.p_Remove3();
	}

	@Override
	public final String p_AsString(){
		c_NamedChannel c = c_NamedChannel.m_mapGet(m_children0.p_AsString());
		if(c.m_underlyingChannel < 0){
			return bb_empty.g_emptyString;
		}
		return c.m_playing;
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
	public final float p_Compare6(final c_Expression t_with){
		// Compares as strings with String.compareTo, so 'a' against 'b' gives -1.0 and equal names
		// give 0. This lets the float comparison operators work on text.
		return(p_AsString().compareTo(t_with.p_AsString()));
	}

	@Override
	public final int p_Bake2(final c_PooledNode2 t_e){
		return 0;
	}

	@Override
	public final c_Expression p_Make(){
		// Advances the shared cursor past the token before allocating from the pool.
		c_Phrase.m_toke += c_EX_NamedChannel_Playing.m_tokenLength;
		return c_EX_NamedChannel_Playing.m__Inst_Allocate();
	}
}
