/*
 * Holds one UI screen built by parsing a script into a tree of graphical elements (gels) under
 * root, with a content list and a ref map from names to lists of gels. Templates registered by
 * name supply a prototype and an optional script filename. m_CreateScreen loads a screen and keeps
 * one entry per name in the static screen list, and m_Get returns a clone of that entry. load
 * resets a large amount of shared static parser state before it parses, and it publishes the
 * screen in m_loading while parsing. render publishes the screen in m_rendering and its atlas
 * requirements only while root draws.
 */
package uk.seltedor.nsfc;

// ****************************************************************************
//  GScreen
// ****************************************************************************

class c_GScreen extends c_Instantiatable {
  static c_Vector2D clickedInRectFraction;
  static c_GScreen instPool;
  static float m_drawingScale;
  /**
   * Non-null only during load(), so parse code can reach the screen being built.
   */
  static c_GScreen m_loading;
  static c_GScreen m_rendering;
  /**
   * Holds one screen per name, because m_CreateScreen replaces any same-named entry.
   */
  static c_List6 m_screenList;
  static Point screenSize;
  static String scriptExtension;
  /**
   * Maps a screen name to its prototype, whose filename (if not empty) overrides the requested
   * script name.
   */
  static c_StringMap5 templateMap;
  /**
   * Installed as the gel transform stack at the start of every render.
   */
  static GTransform transtackRoot;

  /**
   * An empty value makes m_CreateScreen use the filename it was passed.
   */
  String filename = bb_empty.g_emptyString;
  c_Gel root = null;
  /**
   * Set to null by p_Shelve, and the lookup methods check for that before touching refMap.
   */
  PooledList2 content = PooledList2.m__Inst_Allocate();
  RefMap refMap = new RefMap().init();
  /**
   * In render this raises the shell's update rate but never lowers it.
   */
  int updateRate = 0;
  String name = bb_empty.g_emptyString;
  boolean custom = false;
  c_List7 relevantTweakCategories = new c_List7().m_List_new();
  c_GStrata strata = null;
  /**
   * Cleared before each load and handed to AtlasManager only while root draws.
   */
  c_Bitfield atlasRequirements = new c_Bitfield().m_Bitfield_new(1);

  String source = bb_empty.g_emptyString;
  /**
   * Receives the parser's import list at the end of load.
   */
  c_List8 dependencies = null;
  boolean screenCreated = false;
  /**
   * Lookups fall back to this screen when a ref is not found here.
   */
  c_GScreen resourceParent = null;

  public final c_GScreen m_GScreen_new() {
    super.m_Instantiatable_new();
    return this;
  }

  /**
   * The filename is stored on the template object itself. Registering the same object again with
   * another f therefore changes it for every name the object is under.
   */
  public static int registerClass(c_GScreen gs, String s, String f) {
    gs.filename = f;
    templateMap.p_Set5(s, gs);
    return 0;
  }

  // Registers the same template under several names, without a script file.
  public static int registerClasses(c_GScreen gs, String[] ss) {
    gs.filename = bb_empty.g_emptyString;
    for (int i = 0; i < bb_std_lang.length(ss); ++i) {
      templateMap.p_Set5(ss[i], gs);
    }
    return 0;
  }

  @Override
  public int p_Shelve() {
    c_Gel root = this.root;
    if (root != null) {
      root.p_EnterShelfQueue();
      this.root = null;
    }

    PooledList2 content = this.content;
    if (content != null) {
      for (c_PooledNode m = content.p_FirstNode(); m != null;
          m = m.p_NextNode()) {
        c_Gel g = m.p_Value();
        g.p_NotContent();
        g.p_EnterShelfQueue();
      }

      this.content.p_Shelve();
    }

    this.content = null;
    refMap.clear();
    updateRate = 0;
    super.p_Shelve();
    return 0;
  }

  public final boolean load() {
    bb_app.g_Millisecs();
    refMap.clear();
    relevantTweakCategories = new c_List7().m_List_new();
    strata = new c_GStrata().init();
    strata.name = name;
    m_loading = this;
    BufferedMacro.m_masterLoadingIndex++;
    c_SceneFactory.m_originstack = 0;
    // Setup initial gelcoordinate system:
    if (c_VirtualDisplay.m_Display.m_device_ss_Width == 0.0F) {
      bb_virtualdisplay.g_UpdateVirtualDisplay(true, true);
    }
    // Sets the panel to the full device rectangle; for example, left 0, top 0, width 800 and
    // height 600 give 0,0,800,600.
    c_SceneFactory.m_ResetPanel(c_VirtualDisplay.m_Display.m_device_ss_LeftEdge,
               c_VirtualDisplay.m_Display.m_device_ss_TopEdge,
               c_VirtualDisplay.m_Display.m_device_ss_LeftEdge + c_VirtualDisplay.m_Display.m_device_ss_Width,
               c_VirtualDisplay.m_Display.m_device_ss_TopEdge + c_VirtualDisplay.m_Display.m_device_ss_Height);
    atlasRequirements.p_Clear();
    root = c_Gel.m__Inst_Allocate();
    c_SceneFactory.m_rootStack[0] = root;
    c_SceneFactory.m_rootStackTop = 0;
    content = PooledList2.m__Inst_Allocate();
    c_ParseLod.m_ClearLods();
    c_Language.m_Push(bb_parsable_framework.g_Language_UIScript);
    c_ParseTextureGroup.m_current = null;
    c_ParseBuffer.m_constunp = 1;
    c_ParseBuffer.m_consts.p_Clear();
    c_ParseImport.m_imported.p_Clear();
    c_ParseImport.m_importedSourceFiles.p_Clear();
    c_EX_VarDecl.m_currentVars.p_Clear();
    c_EX_VarDecl.m_currentVars.p_AddLast10(null);
    // The cache is used when forced, or unless reparse-on-resume and dev mode are both on.
    bb_parsable_framework.g_Language_UIScript.m_useCache = bb_guiscript.g_forceFileCache ||
        (!c_GShell.m_reparseOnResume || !c_GShell.m_devMode);
    // These depths are snapshotted so that unbalanced origins or braces in this file can be
    // reported as parse errors after parsing.
    int os = c_SceneFactory.m_originstack;
    int rs = c_SceneFactory.m_rootStackTop;
    c_GelViewport.m_loading.p_Clear();
    c_GelViewport.m_loading.p_Push57(c_RenderState.m_default_viewport);
    // The global definition source is pushed around the parse of this screen's own file.
    c_ParseBuffer.m_PushSourceFile(bb_scene_framework.g_globalUISDefinitionFile, 0,
        bb_scene_framework.g_globalUISDefinitionFile.source.length(), null, 1);
    c_ParseBuffer.m_Go();
    boolean result = c_Language.m_ParseFileUsingBuffer(source);
    c_ParseBuffer.m_PopSourceFile();
    if (os != c_SceneFactory.m_originstack) {
      c_Language.m_ParseError("File " + source + " has mismatched Push/Pop Origins", false);
    }
    if (rs != c_SceneFactory.m_rootStackTop) {
      c_Language.m_ParseError("File " + source + " has mismatched {}", false);
    }

    // Clear gel.. field list.
    for (int i = 0; i < bb_std_lang.length(c_SceneFactory.m_taggedGels); ++i) {
      c_SceneFactory.m_taggedGels[i] = null;
    }
    c_SceneFactory.m_gelForDoodads = null;
    c_ParseBranch.m_PendingBranch = null;
    c_Language.m_Pop();
    // Checks against zero catch imbalance left from before the snapshot, and these are only
    // logged.
    if (c_SceneFactory.m_originstack != 0) {
      bb_disclog.g_DiscLog("WARNING: Missing PopOrigin in screen " + name);
    }
    if (c_SceneFactory.m_rootStackTop != 0) {
      bb_disclog.g_DiscLog("WARNING: Missing } in screen " + name);
    }
    // The import list is handed to the screen and replaced with a fresh one. Otherwise the p_Clear
    // in the next load would empty this screen's dependencies.
    m_loading.dependencies = c_ParseImport.m_imported;
    c_ParseImport.m_imported = new c_List8().m_List_new();
    m_loading = null;

    // Clears the slot so the static stack stops holding this root.
    c_SceneFactory.m_rootStack[0] = null;

    return result;
  }

  public static c_GScreen templateMapGet(String r) {
    return (c_GScreen) templateMap.p_Get(r);
  }

  @Override
  public c_Instantiatable p__Inst_Fact() {
    return new c_GScreen().m_GScreen_new();
  }

  public static c_GScreen createPool() {
    return new c_GScreen().m_GScreen_new();
  }

  // Reuses a pooled instance when one is available.
  public static c_GScreen allocate() {
    c_GScreen pool = c_GScreen.instPool;
    if (pool.p_Alone()) {
      return (c_GScreen) pool.p__Inst_Fact();
    }
    pool.m_nxt.m__flags = 0;
    return (c_GScreen) pool.m_nxt.p_Remove3();
  }

  /**
   * If scrn is given it is loaded as is. Otherwise a registered template is instantiated, or a
   * pooled screen is used, and the script name is filename plus scriptExtension. On failure the
   * screen is shelved and null is returned, so nothing is added to the list.
   */
  public static c_GScreen m_CreateScreen(String name, String filename,
                                     c_GScreen scrn) {
    if (scrn == null) {
      scrn = templateMapGet(name);
      if (scrn != null) {
        if (scrn.filename.length() > 0) {
          filename = scrn.filename;
        }
        scrn = bb_std_lang.as(c_GScreen.class, scrn.p__Inst_Fact());
      }
    }
    String scriptName = filename + scriptExtension;
    if (scrn == null) {
      scrn = allocate();
    }
    scrn.name = name;
    scrn.source = scriptName;
    if (scrn.load()) {
      scrn.screenCreated = true;
      // Replacing an entry with the same name keeps the list at one screen per name.
      for (c_Node16 m = m_screenList.p_FirstNode();
          m != null; m = m.p_NextNode()) {
        if (m.p_Value().name.compareTo(name) == 0) {
          m.p_SetValue(scrn);
          return scrn;
        }
      }
      // Not present in current list, so add.
      m_screenList.p_AddLast7(scrn);
      return scrn;
    }
    bb_std_lang.print("Something wrong occurred during screen loading :" + name);
    scrn.p_Shelve();
    return null;
  }

  /**
   * Because it recurses up the parent chain first, ancestor gels come before this screen's in
   * gelist. A shelved screen adds none of its own.
   */
  public final int getGraphicalElements(c_List5 gelist, String ref) {
    // Collect the elements registered under ref, the resource parent's first.
    c_GScreen resourceParent = this.resourceParent;
    if (resourceParent != null) {
      resourceParent.getGraphicalElements(gelist, ref);
    }
    if (content != null) {
      c_List5 list = refMap.get(ref);
      if (list != null) {
        for (c_Node32 n = list.p_FirstNode(); n != null;
            n = n.p_NextNode()) {
          gelist.p_AddLast6(n.p_Value());
        }
      }
    }
    return 0;
  }

  @Override
  public c_Instantiatable p__Inst_Pool() {
    return instPool;
  }

  @Override
  public final int p_ImprintInstance() {
    c_GScreen scrn = bb_std_lang.as(c_GScreen.class, m_instance);
    scrn.content = PooledList2.m__Inst_Allocate();
    scrn.refMap.clear();
    scrn.source = source;
    scrn.name = name;
    scrn.relevantTweakCategories = relevantTweakCategories;
    scrn.atlasRequirements.p_Clone5(atlasRequirements);
    scrn.strata = strata;
    scrn.dependencies = dependencies;
    scrn.updateRate = updateRate;

    for (c_PooledNode m = content.p_FirstNode(); m != null; m = m.p_NextNode()) {
      c_Gel g = m.p_Value();
      g.p_InstantiateOnce();
      scrn.content.p_AddLast6(g);
    }

    c_Gel root = this.root;
    if (root != null) {
      root.p_InstantiateOnce();
    }
    scrn.root = this.root;
    return 0;
  }

  @Override
  public final int p_ResolveLinks() {
    root = c_Gel.m__Inst_Of(root);
    refMap.clear();
    for (c_PooledNode m = content.p_FirstNode(); m != null;
        m = m.p_NextNode()) {
      c_Gel g = c_Gel.m__Inst_Of(m.p_Value());
      m.p_SetValue8(g);
      if (g.m_ref.length() > 0) {
        refMap.addGelByOwnRef(g);
      }
      m.p_Value().p_SetContent();
    }
    return 0;
  }

  public final int addReferencedGel(c_EX_TempExp gt, c_Gel g) {
    refMap.addGel(gt, g);
    return 0;
  }

  // Registers the gel under its own ref.
  public final int addReferencedGelByOwnRef(c_Gel g) {
    refMap.addGelByOwnRef(g);
    return 0;
  }

  /**
   * This screen's entries shadow the parent's, and the first gel under the ref is cast to an
   * animation.
   */
  public final c_GelAnimation getAnimation(String ref) {
    if (content != null) {
      c_List5 glist = refMap.get(ref);
      if (glist != null && !glist.p_IsEmpty()) {
        return bb_std_lang.as(c_GelAnimation.class, glist.p_First());
      }
    }
    c_GScreen resourceParent = this.resourceParent;
    if (resourceParent != null) {
      return resourceParent.getAnimation(ref);
    }
    return null;
  }

  public final c_Gel getGraphicalElement(String ref) {
    if (content != null) {
      c_List5 glist = refMap.get(ref);
      if (glist != null && !glist.p_IsEmpty()) {
        return glist.p_First();
      }
    }
    c_GScreen resourceParent = this.resourceParent;
    if (resourceParent != null) {
      return resourceParent.getGraphicalElement(ref);
    }
    return null;
  }

  /**
   * Unlike the other lookups, it takes the last gel and does not fall back to resourceParent.
   */
  public final c_Gel getMostRecentGraphicalElement(String ref) {
    if (content != null) {
      c_List5 glist = refMap.get(ref);
      if (glist != null && !glist.p_IsEmpty()) {
        return glist.p_Last();
      }
    }
    return null;
  }

  /**
   * Takes the higher of the two update rates: a shell at 30 with a screen at 60 becomes 60, while
   * a shell at 60 with a screen at 30 stays 60.
   */
  public final int render() {
    int shellRate = c_GShell.m_updateRate;
    int ownRate = this.updateRate;
    if (shellRate < ownRate) {
      c_GShell.m_updateRate = ownRate;
    }
    // Resets the transform and colour stacks so that each frame starts from the base.
    c_Gel.m_transtack = transtackRoot;
    GColourStack.stackTop = 0;

    Point clickedPnt = c_GUIInterface.get().getTouchPosition();
    Point clickedStartPnt = c_GUIInterface.get().getTouchStartPosition();
    c_GelSheet.m_touch[0] = clickedPnt.x;
    c_GelSheet.m_touch[1] = clickedPnt.y;
    c_GelSheet.m_touchStart[0] = clickedStartPnt.x;
    c_GelSheet.m_touchStart[1] = clickedStartPnt.y;

    // The rendering screen and the atlas requirements are set only around the draw and reset
    // afterwards.
    m_rendering = this;
    AtlasManager.renderingAtlasRequirements = atlasRequirements;
    root.p_Draw();
    m_rendering = null;
    AtlasManager.renderingAtlasRequirements = AtlasManager.dummyatlasRequirements;
    return 0;
  }

  // Finds a loaded screen by name, loading it if needed, and returns a clone.
  public static c_GScreen m_Get(String from) {
    c_Node16 m = m_screenList.p_FirstNode();
    c_GScreen scrn;
    while (true) {
      if (m == null) {
        scrn = null;
        break;
      }
      scrn = m.p_Value();
      if (from.compareTo(scrn.name) == 0) {
        break;
      }
      m = m.p_NextNode();
    }
    c_GScreen found = scrn == null ? m_CreateScreen(from, from, null) : scrn;
    if (found == null) {
      return null;
    }
    return bb_std_lang.as(c_GScreen.class, found.p_Clone());
  }

  /**
   * These hooks do nothing and return 0, and pump likewise ignores its flag.
   */
  public int p_OnActive() {
    return 0;
  }

  public int p_OnRevealed() {
    return 0;
  }

  public final int pump(boolean b) {
    return 0;
  }

}
