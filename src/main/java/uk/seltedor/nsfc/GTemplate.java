package uk.seltedor.nsfc;

// A GGadget whose root is left unparented.

class GTemplate extends GGadget{
public final GTemplate init(){
	super.init();
	uid=GGadget.nextUid;
	GGadget.nextUid++;
	return this;
}
public static GTemplate createDisposable3(String bitstringLayout,int hotzoneIndex,int parentElementsTo){
	// Builds on the top screen of the default shell; createDisposable2 takes a named shell
	// instead.
	return createDisposable(GShell.shellMapGet(GShell.defaultGShell).stack.top(),bitstringLayout,hotzoneIndex,parentElementsTo);
}
public static GTemplate createDisposable2(String shellName,String bitstringLayout,int hotzoneIndex,int parentElementsTo){
	return createDisposable(GShell.shellMapGet(shellName).stack.top(),bitstringLayout,hotzoneIndex,parentElementsTo);
}
public static GTemplate createDisposable(GScreen scrn,String bitstringLayout,int hotzoneIndex,int parentElementsTo){
	GTemplate res=(new GTemplate()).init();
	res.uid=GGadget.disposableUid;
	res.durable=false;
	res.setupGraphicalElements(scrn,bitstringLayout,hotzoneIndex,parentElementsTo);
	
	// The root is detached after setup, whatever parent it was given, so the template stays
	// unparented.
	if(res.root!=null){
		res.root.setParent(null);
	}
	return res;
}
public static GTemplate createDurable3(String bitstringLayout,int hotzoneIndex,int parentElementsTo){
	return createDurable(GShell.shellMapGet(GShell.defaultGShell).stack.top(),bitstringLayout,hotzoneIndex,parentElementsTo);
}
public static GTemplate createDurable2(String shellName,String bitstringLayout,int hotzoneIndex,int parentElementsTo){
	return createDurable(GShell.shellMapGet(shellName).stack.top(),bitstringLayout,hotzoneIndex,parentElementsTo);
}
public static GTemplate createDurable(GScreen scrn,String bitstringLayout,int hotzoneIndex,int parentElementsTo){
	// Unlike the disposable variants, this keeps the uid from init and the default durable
	// setting.
	GTemplate res=(new GTemplate()).init();
	res.setupGraphicalElements(scrn,bitstringLayout,hotzoneIndex,parentElementsTo);
	
	if(res.root!=null){
		res.root.setParent(null);
	}
	return res;
}
public static GTemplate createPool(){
	return (new GTemplate()).init();
}

//pooling
static GTemplate instPool=null;
@Override
public final Instantiatable instFact(){
	return (new GTemplate()).init();
}
@Override
public final Instantiatable instPool(){
	return instPool;
}
}
