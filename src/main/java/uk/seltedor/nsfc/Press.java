/*
 * A branch that tests whether a gel is held down by a given finger and runs its true or false
 * chain to match. Each update may first queue a touch packet for the gel, then compares
 * c_Gel.m_pressed for that finger with the instance. A nonzero onpress makes being pressed the
 * true case, while zero makes not being pressed the true case. Flag 16 records that the true case
 * has fired, so once it stops holding the true chain is rearmed.
 */
package uk.seltedor.nsfc;

class Press extends Branch1{
static Press instPool;
@Override
public c_Instantiatable p__Inst_Pool(){return instPool;}
public static Press createPool(){return new Press().initPress2();}

	public final Press initPress(int arg0){
		super.m_Branch_1_new();
		onpress = arg0;
		return this;
	}

	public final Press initPress2(){
		super.m_Branch_1_new();
		return this;
	}

	@Override
	public c_Instantiatable p__Inst_Fact(){
		return new Press().initPress2();
	}

	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		// Copies the onpress mode onto the instance made by the base imprint.
		bb_std_lang.as(Press.class, m_instance).onpress = onpress;
		return 0;
	}

	public static Press allocate(){
		Press t_pool = Press.instPool;
		if(t_pool.p_Alone()){
			return (Press)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags = 0;
		return (Press)t_pool.m_nxt.p_Remove3();
	}

	@Override
	public int p_Parse(String sym){
		c_Phrase.m_ParseFromBuffer(null);
		// One expression, the finger index, is captured. The new branch becomes the pending branch
		// and takes onpress from the prototype doing the parse.
		Press t_c = bb_std_lang.as(Press.class, allocate().p_CaptureExps(1));
		c_ParseBranch.m_PendingBranch = t_c;
		t_c.onpress = onpress;
		return 0;
	}

	int onpress = 0;
	@Override
	public int p_Update4(c_Gel instance){
		// The finger index is truncated from a float, so 1.7 gives 1.
		int t_fingerIndex = (int)m_exps0.p_AsFloat();
		// When bit 1 of the gel's flags is set, no touch packet is queued for it.
		boolean t_hitsNothing = (instance.p_GetFlags()&1)==1;
		if(!t_hitsNothing){
			// A packet is queued only while touch 0 is down within the clip, built from the
			// current and starting touch points.
			if(bb_touch.g_GTouchDown2(0)){
				if(bb_touch.g_GTouchWithinClip()){
					c_TouchPacket t_itp = c_RenderPool3.m_AllocateAndQueueTouch();
					t_itp.m_gel = instance;
					t_itp.m_tx = c_GelSheet.m_touch[0];
					t_itp.m_ty = c_GelSheet.m_touch[1];
					t_itp.m_tsx = c_GelSheet.m_touchStart[0];
					t_itp.m_tsy = c_GelSheet.m_touchStart[1];
					t_itp.m_type = 0;
					t_itp.m_index = t_fingerIndex;
					instance.p_MouseOver3(t_itp);
				}
			}
		}
		boolean t_pushingThis = c_Gel.m_pressed[t_fingerIndex]==instance;
		if(onpress!=0){
			if(t_pushingThis){
				p_SetFlags(16);
				if(m_trueChain!=null){
					m_trueChain.p_Pump2(instance);
				}
				if(m_falseChain!=null){
					m_falseChain.p_Rearm(instance);
				}
				// Returning early means the rearm below runs only on updates where the true case
				// does not hold.
				return 0;
			}else{
				if(m_falseChain!=null){
					m_falseChain.p_Pump2(instance);
				}
			}
		}else{
			if(!t_pushingThis){
				p_SetFlags(16);
				if(m_trueChain!=null){
					m_trueChain.p_Pump2(instance);
				}
				if(m_falseChain!=null){
					m_falseChain.p_Rearm(instance);
				}
				return 0;
			}else{
				if(m_falseChain!=null){
					m_falseChain.p_Pump2(instance);
				}
			}
		}
		boolean t_fired = (p_GetFlags()&16)!=0;
		if(t_fired){
			if(m_trueChain!=null){
				m_trueChain.p_Rearm(instance);
			}
			// Flag 8 marks a one-off branch: once the true case ends, bit 1 of the branch's own
			// flags is cleared.
			boolean t_oneOff = (p_GetFlags()&8)!=0;
			if(t_oneOff){
				p_ClearFlags(1);
			}
		}
		return 0;
	}

}
