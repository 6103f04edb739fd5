package uk.seltedor.nsfc;

/**
 * Keeps a stack of active async event sources and polls each one per update. The source being
 * polled is held in g__current, so a nested update is skipped and a source can remove itself
 * during the loop.
 */
class bb_asyncevent {
	static IAsyncEventSource g__current;
	static c_Stack25 g__sources;
	public static void g_AddAsyncEventSource(IAsyncEventSource t_source){
		// Adding a source that is already present is reported through bb_std_lang.error.
		if(g__sources.p_Contains11(t_source)){
			bb_std_lang.error("Async event source is already active");
		}
		g__sources.p_Push75(t_source);
	}
	public static void g_RemoveAsyncEventSource(IAsyncEventSource t_source){
		if(t_source==g__current){
			g__current=null;
		}
		g__sources.p_RemoveEach3(t_source);
	}
	public static int g_UpdateAsyncEvents(){
		// A call made while a source is being polled returns at once.
		if((g__current)!=null){
			return 0;
		}
		int t_i=0;
		while(t_i<g__sources.p_Length2()){
			g__current=g__sources.p_Get6(t_i);
			g__current.p_UpdateAsyncEvents();
			// a source that removed itself clears g__current; the next source has moved into its slot
			if((g__current)!=null){
				t_i=t_i+1;
			}
		}
		g__current=null;
		return 0;
	}
}
