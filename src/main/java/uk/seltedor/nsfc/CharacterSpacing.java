/*
 * Doodad that applies a parsed spacing expression to a text gel, writing the value and marking the
 * text dirty only when it differs from the last one applied. Parsing takes an instance from a free
 * list headed by instPool, or builds a fresh one when the list is empty.
 */
package uk.seltedor.nsfc;

class CharacterSpacing extends c_Doodad_1{

	public final CharacterSpacing init(){
		super.m_Doodad_1_new();
		return this;
	}
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		// Resetting to the sentinel makes the first update of a reused instance always apply its
		// value.
		bb_std_lang.as(CharacterSpacing.class,m_instance).lastSpacing = -100000f;
		return 0;
	}
	
	@Override
	public final int p_Parse(String word) {
		c_Phrase.m_ParseFromBuffer(null);

		CharacterSpacing spacing = instAllocate();
		spacing.p_CaptureExps(1);
		return 0;
	}
	float lastSpacing = -100000f;
	
	@Override
	public final int p_Update4(c_Gel ge) {
		
		float x = m_exps0.p_AsFloat();
		float previousValue = lastSpacing;
		
		// For example, 2.5 following 2.5 skips the write, so the text is not marked dirty again.
		if( previousValue != x ){
			lastSpacing = x;
			c_GelText gt = (c_GelText) ge;
			gt.m_charSpacing = x;
			gt.m_dirty = true;
		}
		
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new CharacterSpacing().init();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return instPool;
	}
	

	static CharacterSpacing instPool;
	
	public static CharacterSpacing instCreatePool() {
		return new CharacterSpacing().init();
	}
	
	public static CharacterSpacing instAllocate() {
		CharacterSpacing instance;
		if (instPool.p_Alone() == true) {
			instance = (CharacterSpacing) instPool.p__Inst_Fact();
		} else {
			instPool.m_nxt.m__flags = 0;
			instance = (CharacterSpacing) instPool.m_nxt.p_Remove3();
		}
		return instance;
	}

}
