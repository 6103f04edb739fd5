/*
 * A gadget that holds an ordered list of row gadgets and an optional scroll hook element. Each
 * draw moves the hook toward the target scroll values and can shelve the first row once it has
 * scrolled off the top. ImprintInstance copies rows and scroll state into the instance, and
 * ResolveLinks later swaps the copied hook reference for its instance.
 */
package uk.seltedor.nsfc;

class GTable extends c_GGadget{
	c_Gel scrollHook=null;
	int targetScrollx=0;
	int targetScrolly=0;
	c_ListWithIndex3 rows=(new c_ListWithIndex3()).m_ListWithIndex_new();
	/**
	 * A value of -1 turns discarding off; zero or more is an extra distance above the top that a
	 * row must pass before it is dropped.
	 */
	int discardOffTop=-1;
	
	//constructor
	public final GTable init(){
		super.m_GGadget_new();
		// Each init takes the next uid and advances the shared counter, so pooled and normal
		// tables get distinct ids.
		m_uid=c_GGadget.m_nextuid;
		c_GGadget.m_nextuid++;
		return this;
	}
	
	//pooling
	static GTable instPool=null;
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new GTable()).init();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return instPool;
	}
	
	//factories
	public static GTable createDisposable2(String bitstringLayout,int scrollHookIndex,int hotzoneIndex,int parentElementsTo){
		return createDisposable(c_GShell.m_GetCurrent2(),bitstringLayout,scrollHookIndex,hotzoneIndex,parentElementsTo);
	}

	public static GTable createDisposable(c_GScreen scrn,String bitstringLayout,int scrollHookIndex,int hotzoneIndex,int parentElementsTo){
		GTable res=(new GTable()).init();
		// Disposable tables drop the fresh uid for the shared disposable uid and are marked
		// non-durable.
		res.m_uid=c_GGadget.m_disposableuid;
		res.m_durable=false;
		res.p_SetupGraphicalElements(scrn,bitstringLayout,hotzoneIndex,parentElementsTo);
		
		if(scrollHookIndex>=0){
			res.scrollHook=res.m_graphicalElements.p_Get6(scrollHookIndex);
			// The targets start at the hook's current position, so nothing moves until a target is
			// changed.
			res.targetScrollx=(int)res.scrollHook.m_trans.m_x;
			res.targetScrolly=(int)res.scrollHook.m_trans.m_y;
		}
		return res;
	}
	public static GTable createPool(){
		return (new GTable()).init();
	}
	
	@Override
	public final int p_Draw(){
		if(scrollHook!=null){
			// Blends with factor 0.1 on every draw, so the hook moves toward the target over
			// several frames rather than jumping.
			scrollHook.m_trans.m_x=bb_functions.g_Lerp(scrollHook.m_trans.m_x,targetScrollx,0.1f);
			scrollHook.m_trans.m_y=bb_functions.g_Lerp(scrollHook.m_trans.m_y,targetScrolly,0.1f);
		}
		
		//drop at most one row per frame once it has scrolled off the top
		if(discardOffTop>=0){
			c_Node83 n=rows.p_FirstNode();
			// The threshold is -(discardOffTop + hook y): with discardOffTop 50 and hook y -300 it
			// is 250, so a row at y 100 with height 120 (bottom 220) is shelved. Only the first
			// row is tested.
			if(n!=null && n.p_Value().m_root.m_trans.m_y+n.p_Value().m_root.p_Height()<-(discardOffTop+(scrollHook!=null?scrollHook.m_trans.m_y:0))){
				n.p_Value().p_ShelveRoot();
				rows.p_RemoveFirst2();
			}
		}
		return 0;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		GTable toFill=(bb_std_lang.as(GTable.class,m_instance));
		c_Node83 n=rows.p_FirstNode();
		while(n!=null){
			n.p_Value().p_InstantiateOnce();
			// Rows are instantiated once each and their instances are appended in the same order
			// as the source rows.
			toFill.rows.p_AddLast63(bb_std_lang.as(c_GGadget.class,n.p_Value().m_instance));
			n=n.p_NextNode();
		}
		// The source's hook reference is copied as is; ResolveLinks replaces it with the instance
		// counterpart.
		toFill.scrollHook=scrollHook;
		toFill.targetScrollx=targetScrollx;
		toFill.targetScrolly=targetScrolly;
		return 0;
	}
	@Override
	public final int p_ResolveLinks(){
		scrollHook=c_Gel.m__Inst_Of(scrollHook);
		super.p_ResolveLinks();
		return 0;
	}
}
