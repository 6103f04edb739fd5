/*
 * Scales a gel out to a target size and back again in timed pulses, set up from one parsed script
 * line. p_Parse reads the settings, given in seconds, into a pooled instance and attaches it to
 * the current doodad target. p_ImprintInstance copies those settings to a new instance. p_Update4
 * then sets the gel's scale each frame from the game clock. Flag 16 records that timing has begun,
 * and p_Rearm clears it.
 */
package uk.seltedor.nsfc;

class PulseScale extends c_Doodad{
	
	float fromScale=.0f;
	float toScale=.0f;
	int startTime=0;
	float toTime=.0f;
	float returnTime=.0f;
	float initialDelay=.0f;
	float toStationaryDelay=.0f;
	float returnStationaryDelay=.0f;
	int loopCount=0;
	static PulseScale m__inst_pool;
	public static PulseScale m__Inst_Allocate(){
		PulseScale t_pool=PulseScale.m__inst_pool;
		c_Instantiatable item;
		// When p_Alone reports the pool empty, a new instance is built; otherwise the next pooled
		// instance is reused with its flags zeroed.
		if(t_pool.p_Alone()){
			item=t_pool.p__Inst_Fact();
		}else{
			t_pool.m_nxt.m__flags=0;
			item=t_pool.m_nxt.p_Remove3();
		}
		return (PulseScale)(item);
	}
	public static PulseScale m__Inst_CreatePool(){
		return new PulseScale().m_PulseScale_new();
	}
	//method
	public final PulseScale m_PulseScale_new(){
		super.m_Doodad_new();
		return this;
	}
	//method
	@Override
	public final int p_ImprintInstance(){
		PulseScale t_f;
		super.p_ImprintInstance();
		t_f=bb_std_lang.as(PulseScale.class,m_instance);
		t_f.fromScale=fromScale;
		t_f.toScale=toScale;
		// The copy restarts timing from the current game time instead of keeping the template's
		// start.
		t_f.startTime=bb_timers.g_gameMS;
		t_f.toTime=toTime;
		t_f.returnTime=returnTime;
		t_f.initialDelay=initialDelay;
		t_f.toStationaryDelay=toStationaryDelay;
		t_f.returnStationaryDelay=returnStationaryDelay;
		t_f.loopCount=loopCount;
		return 0;
	}
	//method
	@Override
	public final int p_Parse(String t_word){
		c_Gel t_extraActionPhrase=null;
		c_Phrase.m_ParseFromBuffer(t_extraActionPhrase);
		PulseScale t_ps=m__Inst_Allocate();
		t_ps.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_tp=c_Phrase.m_parsed.p_PopTupleContents();
		t_ps.fromScale=t_tp.p_PopFloat(0.0f);
		t_ps.toScale=t_tp.p_PopFloat(0.0f);
		float t_goEaseSeconds=t_tp.p_PopFloat(0.0f);
		t_ps.toTime=t_goEaseSeconds*1000.0f;
		// The return duration defaults to the outward one, so a tuple of 1, 2, 0.5 gives toTime
		// and returnTime of 500 ms each.
		float t_returnEaseSeconds=t_tp.p_PopFloat(t_goEaseSeconds);
		t_ps.returnTime=t_returnEaseSeconds*1000.0f;
		float t_initialDelaySeconds=t_tp.p_PopFloat(0.0f);
		t_ps.initialDelay=t_initialDelaySeconds*1000.0f;
		float t_stationaryDelaySeconds=t_tp.p_PopFloat(0.0f);
		t_ps.toStationaryDelay=t_stationaryDelaySeconds*1000.0f;
		float t_returnDelaySeconds=t_tp.p_PopFloat(0.0f);
		t_ps.returnStationaryDelay=t_returnDelaySeconds*1000.0f;
		// A missing count gives -1, which p_Update4 treats as looping forever.
		int t_loopmax=t_tp.p_PopInt(-1);
		t_ps.loopCount=t_loopmax;
		t_ps.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_ps);
		t_tp.p_Shelve();
		return 0;
	}
	//method
	@Override
	public final int p_Rearm(c_Gel t_ge){
		p_ClearFlags(16);
		super.p_Rearm(t_ge);
		return 0;
	}
	//method
	@Override
	public final int p_Update4(c_Gel t_ge){
		float t_p=.0f;
		// On the first update after creation or rearm, the cycle start is pushed forward by the
		// initial delay; until then progress is negative and clamps to fromScale.
		if((p_GetFlags()&16)==0){
			startTime=(int)((float)bb_timers.g_gameMS+initialDelay);
			p_SetFlags(16);
		}
		// A positive count gives the cycles left, zero stops all scaling, and a negative value
		// never counts down.
		if(loopCount<0 || loopCount>0){
			if((float)(bb_timers.g_gameMS)<(float)(startTime)+toTime){
				t_p=((float)(bb_timers.g_gameMS-startTime))/toTime;
				t_ge.m_trans.p_SetScale2(bb_functions.g_Lerp(fromScale,toScale,bb_math2.g_Clamp2(t_p,0.0f,1.0f)));
			}else{
				if((float)(bb_timers.g_gameMS)<(float)(startTime)+toTime+toStationaryDelay+returnTime+returnStationaryDelay){
					// Progress stays clamped at 0 through the stationary delay, holding toScale;
					// with toTime 500, toStationaryDelay 200 and returnTime 500, an elapsed time
					// of 950 gives 0.5, the midpoint.
					t_p=((float)(bb_timers.g_gameMS-startTime)-toStationaryDelay-toTime)/returnTime;
					t_ge.m_trans.p_SetScale2(bb_functions.g_Lerp(toScale,fromScale,bb_math2.g_Clamp2(t_p,0.0f,1.0f)));
				}else{
					t_ge.m_trans.p_SetScale2(fromScale);
					// Later cycles start at once, without the initial delay, because flag 16 stays
					// set.
					startTime=bb_timers.g_gameMS;
					if(loopCount>0){
						loopCount-=1;
					}
				}
			}
		}
		return 0;
	}
	//method
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (c_Instantiatable)(new PulseScale().m_PulseScale_new());
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return PulseScale.m__inst_pool;
	}
}
