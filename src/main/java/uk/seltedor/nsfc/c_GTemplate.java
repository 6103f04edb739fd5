/*
 * Builds gadgets from a layout string onto a screen and then detaches the root from its parent.
 * Each factory has three forms: one taking an explicit screen, one taking the top screen of a
 * named shell's stack, and one taking the top screen of the default shell. Durable templates keep
 * the unique id given by init, while disposable ones have it replaced by the shared disposable id
 * and are marked not durable.
 */
package uk.seltedor.nsfc;

// A GGadget whose root is left unparented.

class c_GTemplate extends c_GGadget{
/**
 * Each call takes the next id from the shared counter and advances it, so any two instances built
 * through init get different ids.
 */
public final c_GTemplate init(){
	super.m_GGadget_new();
	m_uid=c_GGadget.m_nextuid;
	c_GGadget.m_nextuid++;
	return this;
}
public static c_GTemplate createDisposable3(String bitstringLayout,int hotzoneIndex,int parentElementsTo){
	return createDisposable(c_GShell.m_shellMapGet(c_GShell.m_defaultGShell).stack.p_Top(),bitstringLayout,hotzoneIndex,parentElementsTo);
}
public static c_GTemplate createDisposable2(String shellName,String bitstringLayout,int hotzoneIndex,int parentElementsTo){
	return createDisposable(c_GShell.m_shellMapGet(shellName).stack.p_Top(),bitstringLayout,hotzoneIndex,parentElementsTo);
}
/**
 * The disposable id and durable flag are set before p_SetupGraphicalElements runs, so the setup
 * already sees this instance as disposable.
 */
public static c_GTemplate createDisposable(c_GScreen scrn,String bitstringLayout,int hotzoneIndex,int parentElementsTo){
	c_GTemplate res=(new c_GTemplate()).init();
	res.m_uid=c_GGadget.m_disposableuid;
	res.m_durable=false;
	res.p_SetupGraphicalElements(scrn,bitstringLayout,hotzoneIndex,parentElementsTo);
	
	if(res.m_root!=null){
		res.m_root.p_SetParent(null);
	}
	return res;
}
public static c_GTemplate createDurable3(String bitstringLayout,int hotzoneIndex,int parentElementsTo){
	return createDurable(c_GShell.m_shellMapGet(c_GShell.m_defaultGShell).stack.p_Top(),bitstringLayout,hotzoneIndex,parentElementsTo);
}
public static c_GTemplate createDurable2(String shellName,String bitstringLayout,int hotzoneIndex,int parentElementsTo){
	return createDurable(c_GShell.m_shellMapGet(shellName).stack.p_Top(),bitstringLayout,hotzoneIndex,parentElementsTo);
}
public static c_GTemplate createDurable(c_GScreen scrn,String bitstringLayout,int hotzoneIndex,int parentElementsTo){
	c_GTemplate res=(new c_GTemplate()).init();
	res.p_SetupGraphicalElements(scrn,bitstringLayout,hotzoneIndex,parentElementsTo);
	
	if(res.m_root!=null){
		res.m_root.p_SetParent(null);
	}
	return res;
}
/**
 * This gives an empty template with an id but no graphical elements set up.
 */
public static c_GTemplate createPool(){
	return (new c_GTemplate()).init();
}

//pooling
static c_GTemplate instPool=null;
@Override
public final c_Instantiatable p__Inst_Fact(){
	return (new c_GTemplate()).init();
}
@Override
public final c_Instantiatable p__Inst_Pool(){
	// instPool starts as null and nothing in this class assigns it.
	return instPool;
}
}
