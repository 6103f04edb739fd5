/*
 * Pooled doodad that captures one expression when parsed. On each update it copies the
 * expression's value into a text element's character spacing, marking the element dirty only when
 * the value changes.
 */
package uk.seltedor.nsfc;

class c_TextKerning extends c_Doodad_1{
	public final c_TextKerning m_TextKerning_new(){
		super.m_Doodad_1_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		c_TextKerning.m__Inst_Allocate().p_CaptureExps(1);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		float t_k=m_exps0.p_AsFloat();
		// The element must be a c_GelText, or the cast throws.
		if(((c_GelText)t_ge).m_charSpacing!=t_k){
			((c_GelText)t_ge).m_charSpacing=t_k;
			((c_GelText)t_ge).m_dirty=true;
		}
		return 0;
	}
	static c_TextKerning m__inst_pool;
	public static c_TextKerning m__Inst_CreatePool(){
		return (new c_TextKerning().m_TextKerning_new());
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_TextKerning.m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_TextKerning().m_TextKerning_new());
	}
	public static c_TextKerning m__Inst_Allocate(){
		// Takes the entry after the pool head after clearing its flags, and makes a new instance
		// only when the pool is empty.
		c_TextKerning t_ss=c_TextKerning.m__inst_pool;
		if(t_ss.p_Alone()){
			return (c_TextKerning)t_ss.p__Inst_Fact();
		}
		t_ss.m_nxt.m__flags=0;
		return (c_TextKerning)t_ss.m_nxt.p_Remove3();
	}
}
