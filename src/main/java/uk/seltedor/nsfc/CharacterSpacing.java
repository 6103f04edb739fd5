package uk.seltedor.nsfc;

class CharacterSpacing extends Doodad_1{

	public final CharacterSpacing init(){
		super.init();
		return this;
	}
	@Override
	public final int imprintInstance() {
		super.imprintInstance();
		// Resetting to the sentinel makes the next update write the spacing unless the expression
		// equals -100000.
		as(CharacterSpacing.class,instance).lastSpacing = -100000f;
		return 0;
	}
	
	@Override
	public final int parse(String word) {
		Phrase.parseFromBuffer(null);

		CharacterSpacing xd = instAllocate();
		xd.captureExps(1);
		return 0;
	}
	float lastSpacing = -100000f;
	
	@Override
	public final int update4(Gel ge) {
		
		float x = exps0.asFloat();
		float previousValue = lastSpacing;
		
		// The text is marked dirty only when the value changes.
		if( previousValue != x ){
			lastSpacing = x;
			GelText gt = (GelText) ge;
			gt.charSpacing = x;
			gt.dirty = true;
		}
		
		return 0;
	}
	@Override
	public final Instantiatable instFact(){
		return new CharacterSpacing().init();
	}
	
	@Override
	public final Instantiatable instPool() {
		return instPool;
	}
	

	static CharacterSpacing instPool;
	
	public static CharacterSpacing instCreatePool() {
		return new CharacterSpacing().init();
	}
	
	/**
	 * Reuses the pooled instance linked after instPool and clears its flags, or builds a new one
	 * when the pool is empty. instPool must be set first.
	 */
	public static CharacterSpacing instAllocate() {
		CharacterSpacing xi;
		if (instPool.alone() == true) {
			xi = (CharacterSpacing) instPool.instFact();
		} else {
			instPool.nxt.flags = 0;
			xi = (CharacterSpacing) instPool.nxt.remove3();
		}
		return xi;
	}

}
