package uk.seltedor.nsfc;

class Press extends Branch_1{
static Press instPool;
@Override
public Instantiatable pool(){return instPool;}
public static Press createPool(){return new Press().initPress2();}

	/**
	 * A nonzero onpress fires while this gel is pressed; zero fires while it is not pressed.
	 */
	public final Press initPress(int arg0){
		super.initBranch_1();
		onpress = arg0;
		return this;
	}

	public final Press initPress2(){
		super.initBranch_1();
		return this;
	}

	@Override
	public Instantiatable factory(){
		return new Press().initPress2();
	}

	@Override
	public final int imprintInstance(){
		super.imprintInstance();
		bb_std_lang.as(Press.class, instance).onpress = onpress;
		return 0;
	}

	public static Press allocate(){
		Press t_pool = Press.instPool;
		if(t_pool.alone()){
			return (Press)t_pool.factory();
		}
		t_pool.next.flags = 0;
		return (Press)t_pool.next.remove();
	}

	@Override
	public int parse(String sym){
		Phrase.parseFromBuffer((Phrase)null);
		// Captures one expression, the finger index, and copies this parser's onpress to the new
		// branch.
		Press t_c = bb_std_lang.as(Press.class, allocate().captureExps(1));
		ParseBranch.pendingBranch = t_c;
		t_c.onpress = onpress;
		return 0;
	}

	int onpress = 0;
	@Override
	public int update(Gel instance){
		int t_fingerIndex = (int)exps0.asFloat();
		// Flag 1 on the gel skips touch queuing, but the pressed test below still runs.
		boolean t_hitsNothing = (instance.getFlags()&1)==1;
		if(!t_hitsNothing){
			if(bb_touch.touchDown2(0)){
				if(bb_touch.touchWithinClip()){
					TouchPacket t_itp = RenderPool3.allocateAndQueueTouch();
					t_itp.gel = instance;
					t_itp.tx = GelSheet.touch[0];
					t_itp.ty = GelSheet.touch[1];
					t_itp.tsx = GelSheet.touchStart[0];
					t_itp.tsy = GelSheet.touchStart[1];
					t_itp.type = 0;
					t_itp.index = t_fingerIndex;
					instance.mouseOver(t_itp);
				}
			}
		}
		boolean t_pushingThis = Gel.pressed[t_fingerIndex]==instance;
		// When the condition holds, flag 16 is set, trueChain pumps and falseChain rearms.
		// Otherwise falseChain pumps.
		if(onpress!=0){
			if(t_pushingThis){
				setFlags(16);
				if(trueChain!=null){
					trueChain.pump(instance);
				}
				if(falseChain!=null){
					falseChain.rearm(instance);
				}
				return 0;
			}else{
				if(falseChain!=null){
					falseChain.pump(instance);
				}
			}
		}else{
			if(!t_pushingThis){
				setFlags(16);
				if(trueChain!=null){
					trueChain.pump(instance);
				}
				if(falseChain!=null){
					falseChain.rearm(instance);
				}
				return 0;
			}else{
				if(falseChain!=null){
					falseChain.pump(instance);
				}
			}
		}
		// After an earlier fire, trueChain is rearmed, and with flag 8 set, flag 1 is cleared.
		boolean t_fired = (getFlags()&16)!=0;
		if(t_fired){
			if(trueChain!=null){
				trueChain.rearm(instance);
			}
			boolean t_oneOff = (getFlags()&8)!=0;
			if(t_oneOff){
				clearFlags(1);
			}
		}
		return 0;
	}

}
