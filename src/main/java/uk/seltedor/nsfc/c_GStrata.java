/*
 * Holds up to 64 render layers, with a layer at depth d stored in slot d + 32. A static stack of
 * (depth, layer slot, lock flag) triples sends render and touch packets to a layer and stamps each
 * with a depth and a rising order. prepare resets the stack and order first. Callers then push and
 * pop triples around their packets, and compileRender or processTouch walks the occupied slots
 * from minLayer to maxLayer. The stack, order counter and renderable flag are static, so they are
 * shared by every instance.
 */
package uk.seltedor.nsfc;

class c_GStrata extends Object{
static boolean renderable;

/**
 * Holds triples of depth, layer slot and lock flag; currentStack is the offset of the top triple
 * and moves in steps of 3.
 */
static int depthLayerLockStack[];
static c_GStrata m_current=null;
static int currentStack=0;

public static int m_UnbaseStack() //step 3 back
{
	// Popping below the base offset hits debugStop; the offset is not restored.
	if((currentStack-=3)<0){
		bb_std_lang.debugStop();
	}
	return 0;
}
c_StringMap7 layerIndices=(new c_StringMap7()).m_StringMap_new();
/**
 * Depths must lie in -32 to 31 for slot d + 32 to fit this array.
 */
c_Layer layers[]=new c_Layer[64];
int minLayer;
int maxLayer;
String name;
public final c_GStrata init(){
	addUnsortedLayer(sDefault,0,false,false);
	// insertLayer leaves minLayer at the constructor's 0, so both bounds are reset to the default
	// layer's slot 32.
	minLayer=32;
	maxLayer=32;
	return this;
}
public c_GStrata(){
	minLayer=0;
	maxLayer=0;
	name=bb_empty.g_emptyString;
}
public final int addRenderPacket(c_RenderPacket rp){
	// The packet takes the top triple's depth and the next global order, then goes to the layer in
	// that triple's slot.
	rp.depth=depthLayerLockStack[currentStack+0];
	rp.order=order;
	rp.transState=c_RenderState.m_trans_stack.m_current;
	rp.shaderState=c_RenderState.m_shader_stack.m_current;
	order+=1;
	layers[depthLayerLockStack[currentStack+1]].p_AddRenderPacket(rp);
	return 0;
}
public final int addSortedLayer(String name,int depth,boolean sortLtoH,boolean sideCull,boolean alphaCull){
	c_SortedLayer l=(new c_SortedLayer()).m_SortedLayer_new();
	l.m_name=name;
	l.m_depth=depth;
	l.lowToHigh=sortLtoH;
	l.m_backFaceCulling=sideCull;
	l.m_alphaTest=alphaCull;
	insertLayer(l);
	return 0;
}
public final int addTouchPacket(c_TouchPacket tp){
	tp.depth=depthLayerLockStack[currentStack+0];
	tp.order=order;
	order+=1;
	layers[depthLayerLockStack[currentStack+1]].p_AddTouchPacket(tp);
	return 0;
}
public final int addUnsortedLayer(String name,int depth,boolean sideCull,boolean alphaCull){
	c_UnsortedLayer l=(new c_UnsortedLayer()).m_UnsortedLayer_new();
	l.m_name=name;
	l.m_depth=depth;
	l.m_backFaceCulling=sideCull;
	l.m_alphaTest=alphaCull;
	insertLayer(l);
	return 0;
}
public final int compileRender(){
	if(renderable!=false){
		// When rendering, a scratch packet is pushed before the layers compile; otherwise each
		// layer only flushes its render data.
		c_GShell.m_PushPacket(c_ScratchPool6.m_Allocate());
		for(int i=minLayer;i<=maxLayer;i=i+1){
			if(layers[i]!=null){
				layers[i].p_Compile_Render();
			}
		}
	}else{
		for(int i2=minLayer;i2<=maxLayer;i2=i2+1){
			if(layers[i2]!=null){
				layers[i2].p_Flush_Render();
			}
		}
	}
	return 0;
}
public final int currentDepth(){
	return depthLayerLockStack[currentStack];
}
public final int flush(){
	for(int i=minLayer;i<=maxLayer;i=i+1){
		if(layers[i]!=null){
			layers[i].p_Flush();
		}
	}
	return 0;
}
public final int insertLayer(c_Layer l){
	if(layerIndices.p_Contains(l.m_name)){
		// A duplicate name is reported and the layer is not inserted; the stored slot minus 32
		// gives back the existing depth.
		c_Language.m_ParseError("Layer name conflict! "+l.m_name+"  with depth "+String.valueOf(l.m_depth)+" already exists with depth "+String.valueOf(layerIndices.p_Get(l.m_name)-32),false);
		return 0;
	}
	int trueIndex=l.m_depth+32;
	if(layers[trueIndex]!=null){
		c_Language.m_ParseError("Layer conflict! "+l.m_name+" is trying to use depth slot "+String.valueOf(l.m_depth)+" already occupied by "+layers[l.m_depth+32].m_name,false);
		bb_std_lang.error("Check log for details.");
	}
	layers[trueIndex]=l;
	layerIndices.p_Set15(l.m_name,trueIndex);
	if(minLayer>trueIndex){
		minLayer=trueIndex;
	}
	if(maxLayer<trueIndex){
		maxLayer=trueIndex;
	}
	return 0;
}
public final int lockLayer(){
	// Sets the flag on the top triple; later pushes copy it and then keep the outer layer.
	depthLayerLockStack[currentStack+2]=1;
	return 0;
}
public final int popLayerDepth(){
	if((currentStack-=3)<0){
		bb_std_lang.debugStop();
	}
	return 0;
}
public final int prepare(boolean willRender){
	flush();
	currentStack=0;
	depthLayerLockStack[0]=0;
	// The base triple is depth 0, the default layer's slot and unlocked.
	depthLayerLockStack[1]=layerIndices.p_Get(sDefault);
	depthLayerLockStack[2]=0;
	order=0;
	renderable=willRender;
	return 0;
}
public final int processTouch(){
	for(int i=minLayer;i<=maxLayer;i=i+1){
		if(layers[i]!=null){
			layers[i].p_Process_Touch();
		}
	}
	return 0;
}
public final int pushLayerDepth(int layer,int depth){
	// The value 134217728 means the new triple keeps the current depth.
	if(depth==134217728){
		depth=depthLayerLockStack[currentStack];
	}
	int outerLayer=depthLayerLockStack[currentStack+1];
	int locked=depthLayerLockStack[currentStack+2];
	// From the top triple (5, 32, 0), pushing layer -1 with depth 134217728 gives (5, 32, 0). If
	// that top triple were locked, a requested layer 40 would still become 32.
	if(layer==-1 || locked>0){
		layer=outerLayer;
	}
	currentStack+=3;
	depthLayerLockStack[currentStack+0]=depth;
	depthLayerLockStack[currentStack+1]=layer;
	depthLayerLockStack[currentStack+2]=locked;
	return 0;
}
public final int rebaseStack(){
	// Pushes a fresh base triple that inherits nothing from the one below; m_UnbaseStack steps
	// back down.
	currentStack+=3;//skip 3 up
	depthLayerLockStack[currentStack+0]=0;
	depthLayerLockStack[currentStack+1]=layerIndices.p_Get(sDefault);
	depthLayerLockStack[currentStack+2]=0;
	return 0;
}
public final int tempClone(c_GStrata toClone){
	// The name-to-slot map is shared by reference, while each occupied slot gets its own layer
	// from p_TempClone2.
	layerIndices=toClone.layerIndices;
	for(int i=0;i<64;i=i+1){
		if(toClone.layers[i]!=null){
			layers[i]=toClone.layers[i].p_TempClone2();
		}else{
			layers[i]=null;
		}
	}
	minLayer=toClone.minLayer;
	maxLayer=toClone.maxLayer;
	return 0;
}
public final int updateDepth(int newdepth){
	// Changes the top triple's depth in place without pushing a new triple.
	depthLayerLockStack[currentStack+0]=newdepth;
	return 0;
}
static int order=0;
static String sDefault;
}
