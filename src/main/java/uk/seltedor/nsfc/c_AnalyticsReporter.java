/*
 * Doodad that forwards a list of script values to the platform analytics interface when it
 * updates. Parsing captures its script expressions, and each update evaluates them to strings in
 * order and passes the array on.
 */
package uk.seltedor.nsfc;

//AnalyticsReporter
class c_AnalyticsReporter extends c_Doodad_X{
	static c_AnalyticsReporter m__inst_pool;
	public final c_AnalyticsReporter m_AnalyticsReporter_new(){
		super.m_Doodad_X_new();
		return this;
	}
	public static c_AnalyticsReporter m__Inst_CreatePool(){
		return new c_AnalyticsReporter().m_AnalyticsReporter_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_AnalyticsReporter().m_AnalyticsReporter_new();
	}
	public static c_AnalyticsReporter m__Inst_Allocate(){
		c_AnalyticsReporter t_pool=m__inst_pool;
		// Reuse a pooled instance when one is available, otherwise create a new one
		if(t_pool.p_Alone()){
			return(c_AnalyticsReporter)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return(c_AnalyticsReporter)t_pool.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		c_AnalyticsReporter t_dood=m__Inst_Allocate();
		t_dood.p_CaptureExps(-1);
		t_dood.p_SetAllFlags(2|c_Language.m_Flags);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		IAnalyticsInterface t_ai=c_GUIInterface.get().analyticsInt;
		// With no analytics interface set, the update does nothing and nothing is reported.
		if(t_ai!=null){
			String[] t_pList=bb_std_lang.stringArray(bb_std_lang.length(m_exps));
			// Expressions are evaluated on every update, so the strings hold current values; an
			// empty capture reports an empty array.
			for(int t_i=0;t_i<bb_std_lang.length(m_exps);t_i=t_i+1){
				t_pList[t_i]=m_exps[t_i].p_AsString();
			}
			t_ai.report(t_pList);
		}
		return 0;
	}
}
