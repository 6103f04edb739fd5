/*
 * A pooled scene-graph node: each gel keeps a local transform in m_trans and a world transform in
 * m_bakedTrans, which is the parent's baked matrix concatenated with the local one. Drawing goes
 * p_Draw, then p_PreDraw, p_Render and p_PostDraw, and the shared static m_transtack carries the
 * parent's baked matrix down to each child in its circular sibling ring. Gels are taken from
 * m__inst_pool by m__Inst_Allocate, reset by p_Shelve and copied into m_instance by
 * p_ImprintInstance. Static per-slot arrays record button, swipe, press and grab targets for slots
 * 0 to 9, and m_PumpHit and m_PumpGrabbing advance them each frame.
 */
package uk.seltedor.nsfc;

class c_Gel extends c_InstantiatableNode
{
	/**
	 * Head of the free list: shelved gels hang off its m_nxt links, and m__Inst_Allocate takes
	 * from there.
	 */
	static c_Gel m__inst_pool;
	static GTransform m_identityTrans;
	float m_hx=0.0F;
	GTransform m_trans=(new GTransform().m_GTransform_new());
	float m_hy=0.0F;
	c_GMatrix m_bakedTrans=(new c_GMatrix().m_GMatrix_new());
	int m_layer=-1;
	String m_ref=bb_empty.g_emptyString;
	c_StringMap5 m_variables=null;
	c_Doodad m_doodad=null;
	c_GColour m_colour=null;
	static GColourStack m_colstack;
	/**
	 * Default depth handed to pushLayerDepth; p_Shelve restores this same value.
	 */
	int m_depth=134217728;
	public final c_Gel m_Gel_new(){
		super.m_InstantiatableNode_new();
		return this;
	}
	/**
	 * Besides resetting the identity matrix, this nulls every touch slot 0 to 9 so no gel from the
	 * previous screen stays a hit, press or grab target.
	 */
	public static int m_ScreenChanged(){
		c_Gel.m_identityMatrix.p_SetIdentity();
		for(int i=0;i<10;i=i+1){
			c_Gel.m_buttonHit[i]=null;
			c_Gel.m_swipeHit[i]=null;
			c_Gel.m_buttonDown[i]=null;
			c_Gel.m_swipeDown[i]=null;
			c_Gel.m_pressed[i]=null;
			c_Gel.m_grabbed[i]=null;
			c_Gel.m_grabbing[i]=null;
		}
		return 0;
	}
	public static c_Gel m__Inst_CreatePool(){
		return (new c_Gel().m_Gel_new());
	}
	@Override
	public c_Instantiatable p__Inst_Fact(){
		return (new c_Gel().m_Gel_new());
	}
	/**
	 * When the pool has no other links, a fresh gel is built by the factory; otherwise the next
	 * pooled gel gets all its flags zeroed and is unlinked and reused.
	 */
	public static c_Gel m__Inst_Allocate(){
		c_Gel pool=m__inst_pool;
		if(pool.p_Alone()){
			return (c_Gel)(pool.p__Inst_Fact());
		}
		pool.m_nxt.m__flags=0;
		return (c_Gel)(pool.m_nxt.p_Remove3());
	}
	public final c_Expression p_variablesGet(String key){
		return (c_Expression)m_variables.p_Get(key);
	}
	public final c_Doodad p_GetDoodad(String key){
		return m_doodad.p_Find(bb_gel.g_HashRef(key));
	}
	/**
	 * Unlike p_AddChild, m_trans is left unchanged, so the child keeps its local offset and moves
	 * on screen along with the new parent.
	 */
	public final int p_AddLocalChild(c_Gel childGel){
		if(childGel.m_parent!=null){
			childGel.m_parent.p_RemoveChildNode(childGel);
		}
		p_AddChildNode(childGel);
		return 0;
	}
	public final int p_IsHidden(){
		// flag bit 1 marks the gel as hidden
		if((p_GetFlags() & 1)==1){
			return 1;
		}
		return 0;
	}
	public final c_Gel p_ParentGE(){
		return bb_std_lang.as(c_Gel.class,m_parent);
	}
	/**
	 * Recursive: each call re-bakes every ancestor up to the root before concatenating, so the
	 * cost grows with depth.
	 */
	public c_GMatrix p_Bake(){
		if(m_parent!=null){
			c_GMatrix m0=p_ParentGE().p_Bake();
			m_bakedTrans.p_Concat(m0,m_trans);
		}else{
			m_bakedTrans.p_Clone3(m_trans);
		}
		return m_bakedTrans;
	}
	/**
	 * Bakes the current world transform under the old parent, then solves for the local transform
	 * that gives that same world transform under newParent. With no new parent, the world
	 * transform becomes the local one.
	 */
	public final int p_RebasePosition(c_Gel newParent){
		p_Bake();
		c_GMatrix m0;
		if(newParent!=null){
			m0=newParent.p_Bake();
			m_trans.p_GetLocal(m0,m_bakedTrans);
		}else{
			m_trans.p_Clone3(m_bakedTrans);
		}
		return 0;
	}
	/**
	 * The rebase must run before the old parent is detached, because p_Bake walks m_parent to find
	 * the world transform. Reparenting to itself or to the current parent does nothing.
	 */
	public final int p_SetParent(c_Gel newParent){
		if(newParent==this || newParent==m_parent){
			return 0;
		}
		p_RebasePosition(newParent);
		if(m_parent!=null){
			m_parent.p_RemoveChildNode(this);
		}
		if(newParent!=null){
			newParent.p_AddChildNode(this);
		}
		return 0;
	}
	public final int p_IsVisible(boolean bRecursive){
		c_Gel obj=this;
		if(!bRecursive){
			// With bRecursive false only the gel's own hidden flag is tested, not its ancestors'.
			return p_IsHidden()!=0 ? 0 : 1;
		}
		while(obj!=null){
			if(obj.p_IsHidden()!=0){
				return 0;
			}
			obj=(c_Gel)obj.m_parent;
		}
		return 1;
	}
	/**
	 * The colour object is created on the first set and overwritten in place afterwards.
	 */
	public final void p_SetColour3(String hexString){
		if(m_colour==null){
			m_colour=(new c_GColour().m_GColour_new(hexString));
		}else{
			m_colour.p_SetFromString(hexString,0,-1);
		}
	}
	public final void p_SetColour4(c_GColour gc){
		if(m_colour==null){
			m_colour=(new c_GColour().initFromColour(gc));
		}else{
			m_colour.p_Clone4(gc);
		}
	}
	/**
	 * Returns the imprinted instance when one exists, otherwise the gel itself; null stays null.
	 */
	public static c_Gel m__Inst_Of(c_Gel me){
		if(me==null){
			return null;
		}
		if(me.m_instance!=null){
			me=(c_Gel)me.m_instance;
		}
		return me;
	}
	@Override
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public int p_Shelve(){
		if(m_doodad!=null){
			m_doodad.p_Shelve();
		}
		m_colour=null;
		m_doodad=null;
		m_variables=null;
		m_trans.p_SetIdentity();
		m_bakedTrans.p_SetIdentity();
		p_ClearUserFlags();
		m_hx=0.0F;
		m_hy=0.0F;
		m_layer=-1;
		m_depth=134217728;
		m_ref=bb_empty.g_emptyString;
		super.p_Shelve();
		return 0;
	}
	/**
	 * Pre-order walk of the cloned variable tree that replaces each template expression with its
	 * own instantiated copy.
	 */
	public static int m_ImprintVar(c_Node8 node){
		c_Expression exp=(c_Expression)node.m_value;
		exp.p_InstantiateOnce();
		node.p_SetValue((c_Expression)exp.m_instance);
		if(node.m_left!=null){
			m_ImprintVar(node.m_left);
		}
		if(node.m_right!=null){
			m_ImprintVar(node.m_right);
		}
		return 0;
	}
	@Override
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Gel g=bb_std_lang.as(c_Gel.class,m_instance);
		g.m_trans.p_Clone3(m_trans);
		g.m_bakedTrans.p_Clone3(m_bakedTrans);
		if(m_colour!=null){
			g.m_colour=(new c_GColour().initFromColour(m_colour));
		}
		if(m_doodad!=null){
			m_doodad.p_InstantiateOnce();
			g.m_doodad=bb_std_lang.as(c_Doodad.class,m_doodad.m_instance);
		}
		if(m_variables!=null){
			g.m_variables=(new c_StringMap5().m_StringMap_new());
			c_EX_VarDecl.m_varmapcount+=1;
			g.m_variables.p_Clone2(m_variables);
			c_Node8 node=g.m_variables.m_root;
			if(node!=null){
				m_ImprintVar(node);
			}
		}
		g.m_ref=m_ref;
		g.m_depth=m_depth;
		g.m_layer=m_layer;
		g.m_hx=m_hx;
		g.m_hy=m_hy;
		return 0;
	}
	public int p_Render(){
		return 0;
	}
	public int p_PreDraw(){
		// On entry m_transtack holds the parent's baked matrix. After the concat it is pointed at
		// this gel's, for the children. The colour pushed here is popped at the end of p_PostDraw.
		m_bakedTrans.p_Concat(m_transtack,m_trans);
		m_colstack.pushMix(m_colour);
		m_transtack=m_bakedTrans;
		return 0;
	}
	public int p_PostDraw(){
		c_InstantiatableNode child=m_child;
		while(child!=null){
			// Reset before each child, because the previous child's p_PreDraw replaced m_transtack
			// with its own matrix.
			m_transtack=m_bakedTrans;
			child.p_Draw();
			// A child shelved while drawn (a touch that removes its own entry) links only to
			// itself now, so the walk ends here for this frame.
			if(child.p_IsShelved()){
				break;
			}
			child=child.m_rsib;
			// Children form a ring through m_rsib, so reaching the first child again ends the
			// walk.
			if(child==m_child){
				break;
			}
		}
		m_colstack.pop();
		return 0;
	}
	@Override
	public int p_Draw(){
		// Layer and depth are pushed before the hidden test so both exits pop exactly once. A
		// hidden gel still gets its doodad update but draws no children and pushes no colour.
		c_GStrata.m_current.pushLayerDepth(m_layer,m_depth);
		c_Doodad.m_PreDrawUpdate(this);
		if((p_GetFlags() & 1)!=0){
			c_GStrata.m_current.popLayerDepth();
			return 0;
		}
		p_PreDraw();
		p_Render();
		p_PostDraw();
		c_GStrata.m_current.popLayerDepth();
		return 0;
	}
	/**
	 * Consumes an optional hide parameter and then an optional ref parameter from the parsed
	 * phrase, in that order. A ref registers this gel with the loading screen under the temp
	 * expression, which is then shelved.
	 */
	public int p_ParseCaveats(){
		if(c_Phrase.m_parsed.p_GetParameter()==c_EX_Hide.m_inst){
			p_SetFlags(1);
			c_Phrase.m_parsed.p_PopParameter(null);
		}
		if(c_Phrase.m_parsed.p_GetParameter()==c_EX_Ref.m_inst){
			c_Phrase.m_parsed.p_PopParameter(null);
			c_EX_TempExp expTemp=bb_std_lang.as(c_EX_TempExp.class,c_Phrase.m_parsed.p_PopTempParameter(null));
			if(expTemp!=null){
				c_GScreen.m_loading.addReferencedGel(expTemp,this);
				expTemp.p_Shelve();
			}
		}
		return 0;
	}
	/**
	 * Appends d at the tail and returns the old tail, or null when d becomes the first doodad. A
	 * singleton tail raises an error unless image-usage data is being generated.
	 */
	public final c_Doodad p_AppendDoodad(c_Doodad d){
		if(m_doodad==null){
			m_doodad=d;
			return null;
		}
		c_Doodad dood=m_doodad;
		while(dood.m_chain!=null){
			dood=dood.m_chain;
		}
		if(bb_std_lang.as(SingletonDoodad.class,dood)!=null && !ImageUsageDepot.m_generateImageUsageData){
			c_Language.m_ParseError("Singleton doodads MUST be the last in a chain.",false);
			bb_std_lang.error("Singleton doodads MUST be the last in a chain.");
		}
		dood.m_chain=d;
		return dood;
	}
	public int p_SetWidth(float wd){
		return 0;
	}
	public int p_SetHeight(float h){
		return 0;
	}
	public float p_Width(){
		return 0.0F;
	}
	public float p_Height(){
		return 0.0F;
	}
	public final int p_RemoveLocalChild(c_Gel childGel){
		if(childGel.m_parent!=this){
			return 0;
		}
		p_RemoveChildNode(childGel);
		return 0;
	}
	public final void p_Hide(){
		p_SetFlags(1);
	}
	public int p_PushParse(){
		return 0;
	}
	public int p_PopParse(){
		return 0;
	}
	public final void p_Show(){
		p_ClearFlags(1);
	}
	/**
	 * Steps index0 times along the ring. With 3 children, index 2 gives the third child, while
	 * index 3 wraps back to the first and returns null. A negative index returns the first child.
	 */
	public final c_Gel p_Child(int index0){
		if(m_child!=null){
			c_InstantiatableNode rover=m_child;
			int n=index0;
			while(n>0){
				rover=rover.m_rsib;
				if(rover==m_child){
					return null;
				}
				n-=1;
			}
			return (c_Gel)(rover);
		}
		return null;
	}
	/**
	 * Depth-first, checking this gel before its children in ring order; the first match wins.
	 */
	public final c_Gel p_Find(String refTag){
		if(bb_gel.g_RefsEqual(refTag,m_ref)){
			return this;
		}
		c_InstantiatableNode child=m_child;
		while(child!=null){
			c_Gel found=((c_Gel)(child)).p_Find(refTag);
			if(found!=null){
				return found;
			}
			child=child.m_rsib;
			if(child==m_child){
				break;
			}
		}
		return null;
	}
	static c_Gel[] m_buttonHit;
	static c_Gel[] m_swipeHit;
	static c_GMatrix m_transtack;
	public c_GMatrix p_ExposedBakedTrans(){
		return m_bakedTrans;
	}
	/**
	 * Reverse of p_Bake: derives m_trans from the current m_bakedTrans. With bConcat false, the
	 * parent's stored baked matrix is used as is, so it must already be current.
	 */
	public final int p_Unbake(boolean bConcat){
		if(m_parent!=null){
			if(bConcat){
				p_ParentGE().p_Bake();
			}
			m_trans.p_GetLocal(p_ParentGE().p_ExposedBakedTrans(),m_bakedTrans);
		}else{
			m_trans.p_Clone3(m_bakedTrans);
		}
		return 0;
	}
	public final float p_GetHandleX(){
		return m_hx;
	}
	public final float p_GetHandleY(){
		return m_hy;
	}
	public int p_SetPosition(float x,float y){
		m_trans.m_x=x;
		m_trans.m_y=y;
		return 0;
	}
	public int p_SetAngle(float a){
		m_trans.p_SetAngle(a);
		return 0;
	}
	public final int p_AddChild(c_Gel childGel){
		childGel.p_RebasePosition(this);
		if(childGel.m_parent!=null){
			childGel.m_parent.p_RemoveChildNode(childGel);
		}
		p_AddChildNode(childGel);
		return 0;
	}
	public int p_SetHandle(float x,float y){
		m_hx=x;
		m_hy=y;
		return 0;
	}
	/**
	 * On a base gel the blend setters only report a parse error and ignore their arguments.
	 */
	public int p_SetDestBlend(int blend){
		c_Language.m_ParseError("Blend command attached to non-rendering GEL",false);
		return 0;
	}
	public int p_SetSrcBlend(int blend){
		c_Language.m_ParseError("Blend command attached to non-rendering GEL",false);
		return 0;
	}
	public int p_SetBlendModes(int srcblend,int dstblend){
		c_Language.m_ParseError("Blend command attached to non-rendering GEL",false);
		return 0;
	}
	/**
	 * Only the button slots are cleared; swipe, press and grab slots keep their values.
	 */
	public static int m_ClearAllButtonDownHit(){
		for(int i=0;i<10;i=i+1){
			c_Gel.m_buttonDown[i]=null;
			c_Gel.m_buttonHit[i]=null;
		}
		return 0;
	}
	public float p_GetZ(){
		return 0.0F;
	}
	public int p_SetZ(float z){
		return 0;
	}
	/**
	 * A first alpha creates a white colour carrying that alpha.
	 */
	public void p_SetAlpha(float alpha){
		if(m_colour==null){
			m_colour=(new c_GColour().initFromRgba(255.0F,255.0F,255.0F,alpha));
		}else{
			m_colour.a=alpha;
		}
	}
	static c_Gel[] m_buttonDown;
	static c_Gel[] m_swipeDown;
	static c_GMatrix m_identityMatrix;
	public int p_MouseOver(){
		return 0;
	}
	public int p_MouseOver2(float cx,float cy,float cw,float ch){
		return 0;
	}
	public int p_MouseOver3(c_TouchPacket inPacket){
		return 0;
	}
	/**
	 * At the root, m_parent is null, so a null argument returns true.
	 */
	public final boolean p_IsAncestor(c_Gel possibleAncestor){
		c_Gel parent=bb_std_lang.as(c_Gel.class,m_parent);
		if(bb_std_lang.as(c_Gel.class,m_parent)==possibleAncestor){
			return true;
		}
		if(parent!=null){
			return parent.p_IsAncestor(possibleAncestor);
		}
		return false;
	}
	public int p_PointOver(float x,float y,float r){
		return 0;
	}
	static c_Gel[] m_grabbing;
	static c_Gel[] m_grabbed;
	/**
	 * A grab latches into m_grabbed only when that slot is empty, and m_grabbing is cleared every
	 * pump, so it must be set again each frame.
	 */
	public static int m_PumpGrabbing(){
		int len=bb_std_lang.length(c_Gel.m_pressed);
		for(int i=0;i<len;i=i+1){
			if(c_Gel.m_grabbed[i]==null){
				c_Gel.m_grabbed[i]=c_Gel.m_grabbing[i];
			}
			c_Gel.m_grabbing[i]=null;
		}
		return 0;
	}
	static c_Gel[] m_pressed;
	/**
	 * Only touch 0 is queried, and its state applies to all slots. Swipe trace: with hit A and
	 * down null, down becomes A and hit stays A; on the next pump down equals hit, so hit clears;
	 * on the one after, down clears too. Grabs are dropped only when touch 0 is neither down nor
	 * newly hit.
	 */
	public static int m_PumpHit(){
		boolean touchedDown=bb_touch.g_GTouchDown2(0);
		boolean touchedHit=bb_touch.g_GTouchHit2(0);
		for(int i=0;i<10;i=i+1){
			if(c_Gel.m_buttonDown[i]!=c_Gel.m_buttonHit[i]){
				c_Gel.m_buttonDown[i]=c_Gel.m_buttonHit[i];
			}
			c_Gel.m_buttonHit[i]=null;
			if(c_Gel.m_swipeDown[i]==c_Gel.m_swipeHit[i]){
				c_Gel.m_swipeHit[i]=null;
			}else{
				c_Gel.m_swipeDown[i]=c_Gel.m_swipeHit[i];
			}
			if(!touchedDown){
				c_Gel.m_pressed[i]=null;
				if(!touchedHit){
					c_Gel.m_grabbed[i]=null;
				}
			}
		}
		c_GUIInterface.get().onGelPumpHit();
		return 0;
	}
	/**
	 * The walk stops at the last doodad, so an index past the end returns the tail; the error
	 * fires only when the gel has no doodads at all.
	 */
	public final c_Doodad p_GetDoodadByIndex(int index){
		int count=0;
		c_Doodad dood=m_doodad;
		while(dood!=null && dood.m_chain!=null && count<index){
			dood=dood.m_chain;
			count+=1;
		}
		if(dood==null){
			bb_std_lang.error("Unable to find doodad at index: "+String.valueOf(index));
		}
		return dood;
	}
}
