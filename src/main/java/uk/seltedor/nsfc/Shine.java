package uk.seltedor.nsfc;

class Shine extends Doodad{
	//vars
	float pos,left,right;
	static float targetPos=0;
	//methods
	public final Shine init() {
		super.init();
		return this;
	}

	@Override
	public final int shelve(){
		// At -1 the alpha formula gives a negative value, which is clamped to 0.
		pos=-1.0f;
		super.shelve();
		return 0;
	}

	@Override
	public final int update(Gel gw){
		GelDraw gd=bb_std_lang.as(GelDraw.class,gw);
		pos=Timers.frameLerp.apply(pos,targetPos,0.05f);
		// Alpha is 8*pos*(1-pos). It is 0 at both ends, 0.72 at pos 0.1, and clamped to 1 near the
		// middle.
		gw.colour.a=Math2.clamp(pos *2.0f *(1.0f -pos)*4.0f,0.0f,1.0f);
		gd.trans.x=Functions.lerp(left,right,pos);
		// Capped at 84, and otherwise twice the gap to the nearer edge, so half the width never
		// exceeds either gap.
		gd.w=Math2.min(84.0f,Math2.min(gd.trans.x-left,right-gd.trans.x)*2.0f);
		gd.hx=gd.w * 0.5f;
		return 0;
	}

	//instance Management
	public static Shine allocate(){
		// Creates a new one when the pool holds nothing else. Otherwise it reuses the next pooled
		// one with flags cleared.
		if(instancePool.isAlone()){
			return (Shine)instancePool.createInstance();
		}
		instancePool.next.flags=0;
		return (Shine)instancePool.next.remove();
	}
	@Override
	public final int imprintInstance(){
		super.imprintInstance();
		Shine ins=bb_std_lang.as(Shine.class,instance);
		ins.pos=pos;
		ins.left=left;
		ins.right=right;
		return 0;
	}
	@Override
	public final int parse(String keyword){
		Shine dd=allocate();
		dd.setAllFlags(Language.flags);
		Phrase contents=Phrase.parseFromBuffer(null);
		contents=contents.popTupleContents();
		dd.left=contents.popFloat(0);
		dd.right=contents.popFloat(0);
		dd.parseCaveats();
		Doodad.gelForDoodads().appendDoodad(dd);
		contents.shelve();
		return 0;
	}
	{
		pos=-1.0f;left=0;right=0;
	}
	
	
	 
	 static Shine instancePool;
	 public static Shine createPool(){
			return new Shine().init();
	}
	 
	 @Override
	 public final Instantiatable getPool(){
			return Shine.instancePool;
		}
		@Override
		public final Instantiatable createInstance(){
			
			return new Shine().init();
		}
	
}
