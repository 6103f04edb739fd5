package uk.seltedor.nsfc;

class GTable extends GGadget{
	Gel scrollHook=null;
	int targetScrollx=0;
	int targetScrolly=0;
	ListWithIndex3 rows=(new ListWithIndex3()).init();
	/**
	 * -1 turns discarding off. Otherwise a row is dropped once its bottom edge is above
	 * -(discardOffTop + scroll y).
	 */
	int discardOffTop=-1;
	
	//constructor
	public final GTable init(){
		super.init();
		uid=GGadget.nextUid;
		GGadget.nextUid++;
		return this;
	}
	
	//pooling
	static GTable instPool=null;
	@Override
	public final Instantiatable instFact(){
		return (new GTable()).init();
	}
	@Override
	public final Instantiatable instPool(){
		return instPool;
	}
	
	//factories
	public static GTable createDisposable2(String bitstringLayout,int scrollHookIndex,int hotzoneIndex,int parentElementsTo){
		return createDisposable(GShell.getCurrent2(),bitstringLayout,scrollHookIndex,hotzoneIndex,parentElementsTo);
	}

	public static GTable createDisposable(GScreen scrn,String bitstringLayout,int scrollHookIndex,int hotzoneIndex,int parentElementsTo){
		GTable res=(new GTable()).init();
		// Disposable tables share disposableUid instead of taking the next uid.
		res.uid=GGadget.disposableUid;
		res.durable=false;
		res.setupGraphicalElements(scrn,bitstringLayout,hotzoneIndex,parentElementsTo);
		
		if(scrollHookIndex>=0){
			res.scrollHook=res.graphicalElements.get6(scrollHookIndex);
			// Targets start at the hook's current position, so nothing scrolls until they change.
			res.targetScrollx=(int)res.scrollHook.trans.x;
			res.targetScrolly=(int)res.scrollHook.trans.y;
		}
		return res;
	}
	public static GTable createPool(){
		return (new GTable()).init();
	}
	
	@Override
	public final int draw(){
		if(scrollHook!=null){
			// Moves 10% of the remaining distance each frame: from 0 toward 100, that is 10, then
			// 19.
			scrollHook.trans.x=bb_functions.g_Lerp(scrollHook.trans.x,targetScrollx,0.1f);
			scrollHook.trans.y=bb_functions.g_Lerp(scrollHook.trans.y,targetScrolly,0.1f);
		}
		
		//drop at most one row per frame once it has scrolled off the top
		if(discardOffTop>=0){
			Node83 n=rows.firstNode();
			if(n!=null && n.value().root.trans.y+n.value().root.height()<-(discardOffTop+scrollHook.trans.y)){
				n.value().shelveRoot();
				rows.removeFirst2();
			}
		}
		return 0;
	}
	@Override
	public final int imprintInstance(){
		super.imprintInstance();
		GTable toFill=(bb_std_lang.as(GTable.class,instance));
		Node83 n=rows.firstNode();
		while(n!=null){
			n.value().instantiateOnce();
			toFill.rows.addLast63(bb_std_lang.as(GGadget.class,n.value().instance));
		}
		toFill.scrollHook=scrollHook;
		toFill.targetScrollx=targetScrollx;
		toFill.targetScrolly=targetScrolly;
		return 0;
	}
	@Override
	public final int resolveLinks(){
		// The hook is mapped to its instance before the base class resolves its own links.
		scrollHook=Gel.instOf(scrollHook);
		super.resolveLinks();
		return 0;
	}
}
