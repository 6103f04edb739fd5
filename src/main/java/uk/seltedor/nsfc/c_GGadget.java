/*
 * Groups graphical elements picked out of a screen by comma-separated tags into one gadget that
 * can be shown, hidden, positioned and edited per element by list index. The Create factories fill
 * the element list through p_SetupGraphicalElements. The Manufacture factories first parse a macro
 * invocation into a shared scratch screen and gather the tagged elements there. They then clone
 * those elements into a durable or disposable gadget and shelve the scratch screen. Cloning copies
 * element references in p_ImprintInstance, and p_ResolveLinks maps them to the cloned elements;
 * p_Draw recomputes visibility from the hidden flag and a per-element bit mask.
 */
package uk.seltedor.nsfc;

class c_GGadget extends c_Instantiatable{
	/**
	 * Taken from m_nextuid on construction; disposable gadgets overwrite it with the shared
	 * m_disposableuid, so only durable gadgets keep a distinct id.
	 */
	int m_uid;
	/**
	 * Elements in the order they were found; the int indices taken by the element getters and
	 * setters, and the bit positions in m_elementMask, follow this order.
	 */
	c_ListWithIndex2 m_graphicalElements;
	boolean m_durable;
	/**
	 * m_hotzone supplies X, Y, W and H; m_root is what parenting, positioning, angle and variables
	 * act on. Either stays null when its index was negative.
	 */
	c_Gel m_hotzone, m_root;
	/**
	 * First text element in the list, the target of p_SetText; null when no element is text.
	 */
	c_GelText m_text;
	/**
	 * Non-zero hides every element in p_Draw whatever the mask says.
	 */
	int m_hidden;
	boolean m_disabled;
	/**
	 * One bit per element, lowest bit for element 0; -1 keeps all elements visible.
	 */
	int m_elementMask;
	
	c_GGadget(){
		m_uid=0;
		m_durable=true;
		m_graphicalElements=null;
		m_hotzone=null;
		m_root = null;
		m_elementMask=-1;
		m_text=null;
		m_hidden = 0;
		m_disabled = false;
	}
	
	/**
	 * Advanced by every m_GGadget_new call, so even a gadget whose creation then returns null
	 * consumes an id.
	 */
	static int m_nextuid=0;
	static int m_disposableuid=0;
	
	/**
	 * Scratch screen and source shared by every m_Manufacture call; one call, including the
	 * shelving done by its wrapper, must finish before the next starts.
	 */
	static c_GScreen m_manScreen;
	static SourceFile m_manSource;
	
	/**
	 * Logs and returns null when no element matched, which is always the case when scrn is null.
	 */
	public static c_GGadget m_CreateDisposable (c_GScreen scrn, String bitstring, int hotzoneIndex, int parentElementsTo) {
		c_GGadget g = (new c_GGadget()).m_GGadget_new();
		g.m_uid=m_disposableuid;
		g.m_durable=false;
		g.p_SetupGraphicalElements(scrn, bitstring, hotzoneIndex, parentElementsTo);
		if (g.m_graphicalElements.p_Count()==0) {
			if (scrn != null) bb_disclog.g_DiscLog("Failed to find graphical elements tagged: " + bitstring + " in screen " + scrn.name);
			else bb_disclog.g_DiscLog("Failed to find graphical elements tagged " + bitstring + ". Screen is Null");
			return null;
		}
		return g;		
	}
	
	/**
	 * Uses the screen on top of the named shell's stack; the 3 variants use the default shell.
	 */
	public static c_GGadget m_CreateDisposable2(String shell, String bitstring, int hotzoneIndex, int parentElementsTo) {
		c_GScreen scrn = c_GShell.m_shellMapGet(shell).stack.p_Top();
		return m_CreateDisposable(scrn, bitstring, hotzoneIndex, parentElementsTo);
	}
	
	public static c_GGadget m_CreateDisposable3(String bitstring, int hotzoneIndex, int parentElementsTo) {
		c_GScreen scrn = c_GShell.m_shellMapGet(c_GShell.m_defaultGShell).stack.p_Top();
		return m_CreateDisposable(scrn, bitstring, hotzoneIndex, parentElementsTo);
	}
	
	public static c_GGadget m_CreateDurable (c_GScreen scrn, String bitstring, int hotzoneIndex, int parentElementsTo) {
		c_GGadget g = (new c_GGadget()).m_GGadget_new();
		g.p_SetupGraphicalElements(scrn, bitstring, hotzoneIndex, parentElementsTo);
		if (g.m_graphicalElements.p_Count()==0) {
			if (scrn != null) bb_disclog.g_DiscLog("Failed to find graphical elements tagged: " + bitstring + " in screen " + scrn.name);
			else bb_disclog.g_DiscLog("Failed to find graphical elements tagged " + bitstring + ". Screen is Null");
			return null;
		}
		return g;	
	}
	
	public static c_GGadget m_CreateDurable2 (String shell, String bitstring, int hotzoneIndex, int parentElementsTo) {
		c_GScreen scrn = c_GShell.m_shellMapGet(shell).stack.p_Top();
		return m_CreateDurable(scrn, bitstring, hotzoneIndex, parentElementsTo);
	}
	
	public static c_GGadget m_CreateDurable3 (String bitstring, int hotzoneIndex, int parentElementsTo) {
		c_GScreen scrn = c_GShell.m_shellMapGet(c_GShell.m_defaultGShell).stack.p_Top();
		return m_CreateDurable(scrn, bitstring, hotzoneIndex, parentElementsTo);
	}
	
	/**
	 * Returns a disposable gadget whose elements still belong to the scratch screen; the
	 * ManufactureDisposable and ManufactureDurable wrappers clone it and then shelve that screen.
	 */
	public static c_GGadget m_Manufacture(c_GScreen into, String macroInvoke, String bitstring) {
		m_manScreen = c_GScreen.allocate();
		m_manScreen.content=PooledList2.m__Inst_Allocate();
		m_manScreen.strata=into.strata;
		// resourceParent points at the target screen only while parsing and is cleared before
		// elements are gathered.
		m_manScreen.resourceParent=into;
		m_manSource.source=macroInvoke;
		m_manSource.lang=c_Language.m_extensionsGet(".uis");
		m_manScreen.root=c_Gel.m__Inst_Allocate();
		
		c_VirtualDisplay disp= c_VirtualDisplay.m_Display;
		
		// Resets the scene panel to the device area: left, top, left plus width, top plus height.
		c_SceneFactory.m_ResetPanel(disp.m_device_ss_LeftEdge,disp.m_device_ss_TopEdge,
				disp.m_device_ss_LeftEdge+disp.m_device_ss_Width,
				disp.m_device_ss_TopEdge+disp.m_device_ss_Height);
		
		c_ParseBuffer.m_constunp = 1;
		// Parsed elements attach under the scratch root, made the only entry of the root stack.
		c_SceneFactory.m_rootStackTop=0;
		c_SceneFactory.m_rootStack[0]= m_manScreen.root;
		c_GScreen.m_loading=m_manScreen;
		// The global UIS definition file is parsed first, so its definitions exist when the macro
		// invocation is parsed.
		c_ParseBuffer.m_PushSourceFile(bb_scene_framework.g_globalUISDefinitionFile, 0, bb_scene_framework.g_globalUISDefinitionFile.source.length(), null, 1);
		c_ParseBuffer.m_Go();
		
		c_ParseBuffer.m_PushSourceFile(m_manSource, 0, macroInvoke.length(), null, 1);
		// Flag raised only around the macro parse; both pushed source files are popped afterwards.
		BufferedMacro.m_manufacturing=true;
		c_ParseBuffer.m_Go();
		BufferedMacro.m_manufacturing=false;
		c_ParseBuffer.m_PopSourceFile();
		c_ParseBuffer.m_PopSourceFile();

		m_manScreen.resourceParent=null;
		// Gathers from the whole scratch screen with element 0 as both hotzone and root, then
		// detaches that root from its parent.
		c_GGadget g = c_GGadget.m_CreateDisposable(m_manScreen, bitstring, 0, 0);
		if (g == null) return null;
		
		g.p_SetParent2(null);
		
		return g;
	}

	/**
	 * The clone must be made before p_Shelve releases the scratch screen its elements came from.
	 * The strata borrowed from scrn is detached before shelving, and the screen is shelved even
	 * when manufacturing returned null.
	 */
	public static c_GGadget m_ManufactureDisposable(c_GScreen scrn, String macroInvoke, String bitstring) {
		c_GGadget into = c_GGadget.m_Manufacture(scrn, macroInvoke, bitstring);
		c_GGadget disp = into == null ? null : into.p_CloneDisposable();
		
		m_manScreen.strata=null;
		
		m_manScreen.p_Shelve();
		return disp;		
	}
	
	public static c_GGadget m_ManufactureDisposable2(String macroInvoke, String bitstring) {
		c_GScreen scrn = c_GShell.m_shellMapGet(c_GShell.m_defaultGShell).stack.p_Top();
		return m_ManufactureDisposable(scrn, macroInvoke, bitstring);
	}
	
	public static c_GGadget m_ManufactureDurable(c_GScreen scrn, String macroInvoke, String bitstring) {
		c_GGadget into = c_GGadget.m_Manufacture(scrn, macroInvoke, bitstring);
		c_GGadget disp = into == null ? null : into.p_CloneDurable();
		
		m_manScreen.strata=null;
		
		m_manScreen.p_Shelve();
		return disp;		
	}
	
	public static c_GGadget m_ManufactureDurable2(String macroInvoke, String bitstring) {
		c_GScreen scrn = c_GShell.m_shellMapGet(c_GShell.m_defaultGShell).stack.p_Top();
		return m_ManufactureDurable(scrn, macroInvoke, bitstring);
	}
	
	
	static c_GGadget m__inst_pool;
	@Override
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public c_Instantiatable p__Inst_Fact(){
		return new c_GGadget().m_GGadget_new();
	}
	
	public static c_GGadget m__Inst_CreatePool(){
		return (new c_GGadget()).m_GGadget_new();
	}
	
	public final c_GGadget m_GGadget_new(){
		super.m_Instantiatable_new();
		this.m_uid=m_nextuid++;
		return this;
	}

	@Override
	public final c_Instantiatable p_Clone(){
		bb_disclog.g_DiscLogError("You cannot clone a gadget without specifying whether the clone is durable or disposable.");
		return null;
	}
	
	/**
	 * Sets a fresh gadget as the instance, marks it non-durable, imprints this gadget's state into
	 * it, then finalises instantiation and returns that instance.
	 */
	public final c_GGadget p_CloneDisposable(){
		p_SetInstance((new c_GGadget()).m_GGadget_new());
		c_GGadget ins=bb_std_lang.as(c_GGadget.class, this.m_instance);
		ins.m_uid=m_disposableuid;
		ins.m_durable=false;
		this.p_ImprintInstance();
		c_Instantiatable.m_FinaliseInstantiation();
		return ins;
	}
	
	public final c_GGadget p_CloneDurable(){
		p_SetInstance((new c_GGadget()).m_GGadget_new());
		c_GGadget ins=bb_std_lang.as(c_GGadget.class, this.m_instance);
		this.p_ImprintInstance();
		c_Instantiatable.m_FinaliseInstantiation();
		return ins;
	}
	
	@Override
	public int p_ImprintInstance() {
		// Each element is instantiated once before its reference is appended, so p_ResolveLinks
		// can later find its instance; an existing list on the instance is appended to, not
		// replaced.
		c_GGadget ins= bb_std_lang.as(c_GGadget.class, m_instance);
		if (ins.m_graphicalElements==null) ins.m_graphicalElements=(new c_ListWithIndex2()).m_ListWithIndex_new();
		for (c_Node32 n=this.m_graphicalElements.p_FirstNode(); n!=null; n=n.p_NextNode()){
			n.p_Value().p_InstantiateOnce();
			ins.m_graphicalElements.p_AddLast6(n.p_Value());
		}
		// copy references to own graphical elements; remapped in p_ResolveLinks
		ins.m_hidden=m_hidden;
		ins.m_disabled=m_disabled;
		ins.m_elementMask=m_elementMask;
		ins.m_root=m_root;
		ins.m_hotzone=m_hotzone;
		ins.m_text=m_text;
		return 0;
	}
	
	@Override
	public int p_ResolveLinks(){
		// Runs on the clone: root, hotzone and text are swapped for the instances of the elements
		// they referenced.
		m_root=c_Gel.m__Inst_Of(m_root);
		m_hotzone=c_Gel.m__Inst_Of(m_hotzone);
		m_text=c_GelText.m__Inst_Of(m_text);
		// remap each graphical element to its instance
		for (c_Node32 n=m_graphicalElements.p_FirstNode(); n!=null; n=n.p_NextNode()){
			n.p_SetValue8(c_Gel.m__Inst_Of(n.p_Value()));
		}
		return 0;
	}
	
	@Override
	public final int p_Shelve(){
		return 0;
	}
	
	/**
	 * Attaches c's root under this gadget's root; does nothing if either root is null.
	 */
	public final int p_AddChild2(c_GGadget c){
		c_Gel ge=c.m_root;
		if(ge!=null){
			c_Gel g2=m_root;
			if(g2!=null)g2.p_AddChild(ge);
		}
		return 0;
	}

	public final void p_AddLocalChild2(c_GGadget c){
		c_Gel ge=c.m_root;
		if(ge!=null){
			c_Gel g2=m_root;
			if(g2!=null)g2.p_AddLocalChild(ge);
		}
	}
	
	public final c_GelAnimInstance p_AnimInst(int i){
		return bb_std_lang.as(c_GelAnimInstance.class, m_graphicalElements.p_Get6(i));
	}
	
	@Override
	public int p_Draw(){
		// each element has its own bit in m_elementMask, lowest bit first
		int mask=1; 
		for (c_Enumerator6 ge=m_graphicalElements.p_ObjectEnumerator(); ge.p_HasNext();){
			c_Gel i=ge.p_NextObject();
			// With m_elementMask 5 (binary 101) and m_hidden 0, elements 0 and 2 clear flag 1 and
			// element 1 sets it. Doubling overflows mask to 0 after element 31, so elements from
			// 32 on are always hidden.
			boolean hide = ( ( (m_hidden !=0) || (( (m_elementMask & mask)) == 0)));
			if (hide) i.p_SetFlags(1);
			else i.p_ClearFlags(1);
			mask+=mask;
		}
		return 0;
	}
	
	public final c_Gel3D p_Get3DElement(int el){
		return bb_std_lang.as(c_Gel3D.class, m_graphicalElements.p_Get6(el));
	}
	
	public final c_Vec3 p_Get3DPos(int el){
		return bb_std_lang.as(c_Gel3D.class, p_GetElement(el)).p_GetPos();
	}
	
	public final c_Gel p_GetChild(int i){
		return bb_std_lang.as(c_Gel.class, m_root.p_GetChild(i));
	}
	
	public final c_Gel p_GetElement(int i){
		return m_graphicalElements.p_Get6(i);
	}
	
	public final c_Doodad p_GetElementDoodadByIndex(int el, int doodadI){
		return m_graphicalElements.p_Get6(el).p_GetDoodadByIndex(doodadI);
	}

	public final c_Doodad p_GetElementDoodadByRef(int el, String ref){
		return m_graphicalElements.p_Get6(el).p_GetDoodad(ref);
	}
	
	/**
	 * Hotzone sizes and positions are truncated to int and read 0 without a hotzone.
	 */
	public final int p_H(){
		return m_hotzone==null ? 0 : (int)m_hotzone.p_Height();
	}
	
	/**
	 * Hiding and showing take effect at once by rerunning p_Draw.
	 */
	public final int p_Hide(){
		m_hidden = 1;
		p_Draw();
		return 0;
	}
	
	public final int p_Set3DPos(c_Vec3 pos, int el){
		bb_std_lang.as(c_Gel3D.class, p_GetElement(el)).p_SetPos(pos);
		return 0;
	}
	
	public final void p_SetAngle(float r){
		if(m_root==null){
			return;
		}
		m_root.m_trans.p_SetAngle(r);
	}
	
	/**
	 * Skips silently when no element comes back for el; setters without this check need el to name
	 * an existing element.
	 */
	public final int p_SetElementAlpha(int el, float a){
		c_Gel l1=m_graphicalElements.p_Get6(el);
		if(l1!=null)l1.p_SetAlpha(a);
		return 0;
	}
	
	public final int p_SetElementAngle(int el, float a){
		c_Gel l1=m_graphicalElements.p_Get6(el);
		l1.m_trans.p_SetAngle(a);
		return 0;
	}	

	public final int p_SetElementColour(int el, String col){
		c_Gel l1=m_graphicalElements.p_Get6(el);
		if(l1!=null)l1.p_SetColour3(col);
		return 0;
	}	

	public final int p_SetElementColour2(int el, c_GColour col){
		c_Gel l1=m_graphicalElements.p_Get6(el);
		if(l1!=null)l1.p_SetColour4(col);
		return 0;
	}	
	
	public final int p_SetElementHandle(int el, float x, float y){
		m_graphicalElements.p_Get6(el).p_SetHandle(x, y);
		return 0;
	}
	
	public final int p_SetElementHeight(int el, float h){
		m_graphicalElements.p_Get6(el).p_SetHeight(h);
		return 0;
	}
	
	public final int p_SetElementHidden(int el, int h){
		if (h != 0) {
			m_graphicalElements.p_Get6(el).p_Hide();
		}
		else {
			m_graphicalElements.p_Get6(el).p_Show();
		}
		return 0;
	}	
	
	public final int p_SetElementImage(int el, String s){
		c_GelDraw d=bb_std_lang.as(c_GelDraw.class, m_graphicalElements.p_Get6(el));
		// Only drawable elements take an image, looked up from the atlas by name.
		if(d!=null)d.m_source=AtlasManager.getAtlasedImage(s);
		return 0;
	}	

	public final int p_SetElementPosition(int el, float x, float y){
		m_graphicalElements.p_Get6(el).p_SetPosition(x, y);
		return 0;
	}	
	
	public final int p_SetElementScale(int el, float x, float y){
		c_Gel g1=m_graphicalElements.p_Get6(el);
		if(g1!=null)g1.m_trans.setScale(x,y);
		return 0;
	}
	
	public final int p_SetElementScale2(int el, float s){
		p_SetElementScale(el, s, s);
		return 0;
	}
	
	public final int p_SetElementSize(int el, float w, float h){
		c_Gel g=this.m_graphicalElements.p_Get6(el);
		g.p_SetWidth(w);
		g.p_SetHeight(h);
		return 0;
	}
	
	public final int p_SetElementText(int el, String s){
		c_GelText d=bb_std_lang.as(c_GelText.class, m_graphicalElements.p_Get6(el));
		if(d!=null)d.p_SetText(s);
		return 0;
	}

	public final int p_SetElementWidth(int el, float w){
		m_graphicalElements.p_Get6(el).p_SetWidth(w);
		return 0;
	}
	
	public final int p_SetElementY(int el, float y){
		m_graphicalElements.p_Get6(el).m_trans.m_y=y;
		return 0;
	}
	
	/**
	 * A null parent detaches the root; m_root must be set either way.
	 */
	public final int p_SetParent2(c_GGadget p){
		if (p==null) {
			m_root.p_SetParent(null);
			return 0;
		}
		c_Gel e=p.m_root;
		m_root.p_SetParent(e);
		return 0;
	}
	
	/**
	 * Writes the root's local transform directly; does nothing when there is no root.
	 */
	public final int p_SetPosition2(float lx, float ly, boolean instant){
		c_Gel r=m_root;
		if(r==null)return 0;
		r.m_trans.m_x=lx;
		r.m_trans.m_y=ly;
		return 0;	
	}
	
	public final int p_SetText(String s){
		if (m_text != null)
			m_text.p_SetText(s);
		return 0;
	}

	/**
	 * Unlike p_SetText, sets the string on every text element, not just the first.
	 */
	public final void p_SetTextAll(String s) {
		for (c_Node32 n = m_graphicalElements.p_FirstNode(); n != null; n = n.p_NextNode()) {
			c_GelText t = bb_std_lang.as(c_GelText.class, n.p_Value());
			if (t != null) {
				t.p_SetText(s);
			}
		}
	}
	
	public final int p_SetupGraphicalElements(c_GScreen scrn, String bitstring, int hotzoneIndex, int parentElementsTo) {
		this.m_graphicalElements=(new c_ListWithIndex2()).m_ListWithIndex_new();		
		// An empty bitstring with a screen takes the first child of the screen root as the only
		// element instead of matching tags.
		if (bitstring.length()==0 && scrn != null) m_graphicalElements.p_AddLast6(bb_std_lang.as(c_Gel.class, scrn.root.m_child));
		else{
			String[] tags=bb_std_lang.split(bitstring,",");
			if (scrn != null) {
				for (String t : tags) {
					scrn.getGraphicalElements(m_graphicalElements, t);
				}
			}
		}
		// A negative index leaves hotzone or root null.
		if (hotzoneIndex >= 0) {			
			this.m_hotzone=this.m_graphicalElements.p_Get6(hotzoneIndex);
		}
		if (parentElementsTo >= 0) {
			this.m_root=this.m_graphicalElements.p_Get6(parentElementsTo);
		}
		m_elementMask=-1;
		
		// Stops at the first text element; if none exists, the last cast leaves m_text null.
		for (c_Enumerator6 e2 = m_graphicalElements.p_ObjectEnumerator(); e2.p_HasNext();){
			m_text=bb_std_lang.as(c_GelText.class, e2.p_NextObject());
			if (m_text!=null) break;
		}	
		return 0;
	}
	
	/**
	 * Leaves m_root null, after which root calls that check for null do nothing.
	 */
	public final int p_ShelveRoot(){
		this.m_root.p_Shelve();
		this.m_root=null;
		return 0;
	}
	
	public final int p_Show(){
		m_hidden = 0;
		p_Draw();
		return 0;
	}

	/**
	 * Returns null when the root holds no variable table.
	 */
	public final c_Expression p_Var(String id){
		if (m_root.m_variables != null) {
			return m_root.p_variablesGet(id);
		}
		else return null;
	}
	
	public final int p_W(){
		return m_hotzone==null ? 0 : (int)m_hotzone.p_Width();
	}
	
	public final int p_X(){
		return m_hotzone==null ? 0 : (int)m_hotzone.m_trans.m_x;
	}
	
	public final int p_Y(){
		return m_hotzone==null ? 0 : (int)m_hotzone.m_trans.m_y;
	}

	/**
	 * Like the durable form but non-durable and sharing m_disposableuid.
	 */
	public final c_GGadget p_CreateDisposableSubGadget(String bitstring, int hotzoneIndex, int parentElementsTo) {
		c_GGadget s = (new c_GGadget()).m_GGadget_new();
		s.m_durable=false;
		s.m_uid=m_disposableuid;
		return p__CreateSubGadget(s, bitstring, hotzoneIndex, parentElementsTo);
	}
	
	public final c_GGadget p_CreateDurableSubGadget(String bitstring, int hotzoneIndex, int parentElementsTo) {
		c_GGadget s = (new c_GGadget()).m_GGadget_new();
		return p__CreateSubGadget(s, bitstring, hotzoneIndex, parentElementsTo);
	}
	
	/**
	 * Searches beneath every element of this gadget for elements whose ref equals bitstring
	 * exactly, with no comma splitting, and returns null when none match. hotzoneIndex and
	 * parentElementsTo are used as given, so they must be valid indices into the matches.
	 */
	public final c_GGadget p__CreateSubGadget(c_GGadget s, String bitstring, int hotzoneIndex, int parentElementsTo) {
		s.m_graphicalElements=(new c_ListWithIndex2()).m_ListWithIndex_new();
		for (c_Node32 n = m_graphicalElements.p_FirstNode(); n != null; n = n.p_NextNode()) {
			s.p_AddElementsFromHierarchy(n.p_Value(), bitstring);
		}
		if (s.m_graphicalElements.p_Count()==0) {
			return null;
		}

		s.m_hotzone=s.m_graphicalElements.p_Get6(hotzoneIndex);
		s.m_root=s.m_graphicalElements.p_Get6(parentElementsTo);
		
		s.m_elementMask=-1;
		
		for (c_Enumerator6 e2 = s.m_graphicalElements.p_ObjectEnumerator(); e2.p_HasNext();){
			s.m_text=bb_std_lang.as(c_GelText.class, e2.p_NextObject());
			if (s.m_text!=null) break;
		}

		return s;
	}
	
	/**
	 * Depth-first with r before its children, so matches are appended in tree order and r itself
	 * counts when its ref matches.
	 */
	public final int p_AddElementsFromHierarchy(c_Gel r, String matchRef) {
		if (r.m_ref.compareTo(matchRef) == 0) m_graphicalElements.p_AddLast6(r);
		// children form a ring of siblings; stop when back at the first child
		c_InstantiatableNode child = r.m_child;
		while (child != null) {
			p_AddElementsFromHierarchy((c_Gel)child, matchRef);
			child = child.m_rsib;
			if (child == r.m_child) break;
		}
		return 0;
	}
}
