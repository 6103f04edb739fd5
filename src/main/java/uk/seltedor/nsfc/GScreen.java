package uk.seltedor.nsfc;

// ****************************************************************************
//  GScreen
// ****************************************************************************

class GScreen extends Instantiatable {
  static Vector2D clickedInRectFraction;
  static GScreen instPool;
  static float drawingScale;
  static GScreen loading;
  static GScreen rendering;
  static ScreenList screenList;
  static Point screenSize;
  static String scriptExtension;
  static ScreenMap templateMap;
  static GTransform transtackRoot;

  String filename = Empty.emptyString;
  Gel root = null;
  GelPooledList content = new GelPooledList().pooledListNew();
  RefMap refMap = new RefMap().refMapNew();
  int updateRate = 0;
  String name = Empty.emptyString;
  boolean custom = false;
  TweakCategoryList relevantTweakCategories = new TweakCategoryList().listNew();
  GStrata strata = null;
  Bitfield atlasRequirements = new Bitfield().bitfieldNew(1);

  String source = Empty.emptyString;
  DependencyList dependencies = null;
  boolean screenCreated = false;
  GScreen resourceParent = null;

  public final GScreen gScreenNew() {
    super.instantiatableNew();
    return this;
  }

  public static int registerClass(GScreen gs, String s, String f) {
    gs.filename = f;
    templateMap.set(s, gs);
    return 0;
  }

  // Registers the same template under several names, without a script file.
  public static int registerClasses(GScreen gs, String[] ss) {
    // An empty filename makes createScreen use the caller's filename.
    gs.filename = Empty.emptyString;
    for (int i = 0; i < bb_std_lang.length(ss); ++i) {
      templateMap.set(ss[i], gs);
    }
    return 0;
  }

  @Override
  public int shelve() {
    Gel root = this.root;
    if (root != null) {
      root.enterShelfQueue();
      this.root = null;
    }

    GelPooledList content = this.content;
    if (content != null) {
      for (PooledNode m = content.firstNode(); m != null;
          m = m.nextNode()) {
        Gel g = m.value();
        g.notContent();
        g.enterShelfQueue();
      }

      this.content.shelve();
    }

    // With content null, lookups skip this screen's own refs and go to the resource parent.
    this.content = null;
    refMap.clear();
    updateRate = 0;
    super.shelve();
    return 0;
  }

  public final boolean load() {
    bb_app.g_Millisecs();
    refMap.clear();
    relevantTweakCategories = new TweakCategoryList().listNew();
    strata = new GStrata().gStrataNew();
    strata.name = name;
    // Published as the screen being loaded until the parse ends, when it is reset to null.
    loading = this;
    BufferedMacro.masterLoadingIndex++;
    SceneFactory.originStack = 0;
    // Setup initial gelcoordinate system:
    if (VirtualDisplay.display.deviceSsWidth == 0.0F) {
      VirtualDisplayModule.updateVirtualDisplay(true, true);
    }
    SceneFactory.resetPanel(VirtualDisplay.display.deviceSsLeftEdge,
               VirtualDisplay.display.deviceSsTopEdge,
               VirtualDisplay.display.deviceSsLeftEdge + VirtualDisplay.display.deviceSsWidth,
               VirtualDisplay.display.deviceSsTopEdge + VirtualDisplay.display.deviceSsHeight);
    atlasRequirements.clear();
    root = Gel.allocate();
    SceneFactory.rootStack[0] = root;
    SceneFactory.rootStackTop = 0;
    content = GelPooledList.allocate();
    ParseLod.clearLods();
    Language.push(ParsableFramework.languageUiScript);
    ParseTextureGroup.current = null;
    ParseBuffer.constunp = 1;
    ParseBuffer.consts.clear();
    ParseImport.imported.clear();
    ParseImport.importedSourceFiles.clear();
    EX_VarDecl.currentVars.clear();
    EX_VarDecl.currentVars.addLast(null);
    // Caching is off only when forceFileCache is false and both reparseOnResume and devMode are
    // true.
    ParsableFramework.languageUiScript.useCache = GuiScript.forceFileCache ||
        (!GShell.reparseOnResume || !GShell.devMode);
    // Depths are captured just before parsing, so an unbalanced Push/Pop Origin or brace in the
    // script is reported as a parse error.
    int os = SceneFactory.originStack;
    int rs = SceneFactory.rootStackTop;
    GelViewport.loading.clear();
    GelViewport.loading.push(RenderState.defaultViewport);
    // The global definition file stays pushed while this screen's source is parsed and is popped
    // right after.
    ParseBuffer.pushSourceFile(SceneFramework.globalUisDefinitionFile, 0,
        SceneFramework.globalUisDefinitionFile.source.length(), null, 1);
    ParseBuffer.go();
    boolean result = Language.parseFileUsingBuffer(source);
    ParseBuffer.popSourceFile();
    if (os != SceneFactory.originStack) {
      Language.parseError("File " + source + " has mismatched Push/Pop Origins", false);
    }
    if (rs != SceneFactory.rootStackTop) {
      Language.parseError("File " + source + " has mismatched {}", false);
    }

    // Clear gel.. field list.
    for (int i = 0; i < bb_std_lang.length(SceneFactory.taggedGels); ++i) {
      SceneFactory.taggedGels[i] = null;
    }
    SceneFactory.gelForDoodads = null;
    ParseBranch.pendingBranch = null;
    Language.pop();
    if (SceneFactory.originStack != 0) {
      DiscLog.discLog("WARNING: Missing PopOrigin in screen " + name);
    }
    if (SceneFactory.rootStackTop != 0) {
      DiscLog.discLog("WARNING: Missing } in screen " + name);
    }
    // The list is handed over and replaced, because the next load clears ParseImport.imported and
    // would otherwise empty this screen's dependencies.
    loading.dependencies = ParseImport.imported;
    ParseImport.imported = new DependencyList().listNew();
    loading = null;

    // Drops the static reference so the stack does not keep this root alive after loading.
    SceneFactory.rootStack[0] = null;

    return result;
  }

  public static GScreen templateMapGet(String r) {
    return (GScreen) templateMap.get(r);
  }

  @Override
  public Instantiatable instFact() {
    return new GScreen().gScreenNew();
  }

  public static GScreen createPool() {
    return new GScreen().gScreenNew();
  }

  // Reuses a pooled instance when one is available.
  public static GScreen allocate() {
    GScreen pool = GScreen.instPool;
    // An alone pool holds no spare instances, so a fresh one is made.
    if (pool.isAlone()) {
      return (GScreen) pool.instFact();
    }
    pool.next.flags = 0;
    return (GScreen) pool.next.remove();
  }

  public static GScreen createScreen(String name, String filename,
                                     GScreen scrn) {
    if (scrn == null) {
      scrn = templateMapGet(name);
      if (scrn != null) {
        // A registered script filename overrides the caller's; an empty one keeps it.
        if (scrn.filename.length() > 0) {
          filename = scrn.filename;
        }
        scrn = bb_std_lang.as(GScreen.class, scrn.instFact());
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
      // An existing entry with the same name is replaced instead of adding a second one.
      for (ScreenNode m = screenList.firstNode();
          m != null; m = m.nextNode()) {
        if (m.value().name.compareTo(name) == 0) {
          m.setValue(scrn);
          return scrn;
        }
      }
      // Not present in current list, so add.
      screenList.addLast(scrn);
      return scrn;
    }
    bb_std_lang.print("Something wrong occurred during screen loading :" + name);
    // A failed load is shelved and null is returned.
    scrn.shelve();
    return null;
  }

  public final int getGraphicalElements(GelList gelist, String ref) {
    // Collect the elements registered under ref, the resource parent's first.
    GScreen resourceParent = this.resourceParent;
    if (resourceParent != null) {
      resourceParent.getGraphicalElements(gelist, ref);
    }
    if (content != null) {
      GelList list = refMap.get(ref);
      if (list != null) {
        for (GelNode n = list.firstNode(); n != null;
            n = n.nextNode()) {
          gelist.addLast(n.value());
        }
      }
    }
    return 0;
  }

  @Override
  public Instantiatable instPool() {
    return instPool;
  }

  @Override
  public final int imprintInstance() {
    GScreen scrn = bb_std_lang.as(GScreen.class, instance);
    scrn.content = GelPooledList.allocate();
    scrn.refMap.clear();
    scrn.source = source;
    scrn.name = name;
    scrn.relevantTweakCategories = relevantTweakCategories;
    scrn.atlasRequirements.copyFromBitfield(atlasRequirements);
    // Tweak categories, strata and dependencies are shared with the template, not copied.
    scrn.strata = strata;
    scrn.dependencies = dependencies;
    scrn.updateRate = updateRate;

    // The original gels are added here; resolveLinks later swaps each one for its instance.
    for (PooledNode m = content.firstNode(); m != null; m = m.nextNode()) {
      Gel g = m.value();
      g.instantiateOnce();
      scrn.content.addLast(g);
    }

    Gel root = this.root;
    if (root != null) {
      root.instantiateOnce();
    }
    scrn.root = this.root;
    return 0;
  }

  @Override
  public final int resolveLinks() {
    // Replaces template gels with their instances and rebuilds refMap from the refs of the
    // instances.
    root = Gel.instOf(root);
    refMap.clear();
    for (PooledNode m = content.firstNode(); m != null;
        m = m.nextNode()) {
      Gel g = Gel.instOf(m.value());
      m.setValue(g);
      if (g.ref.length() > 0) {
        refMap.addGelByOwnRef(g);
      }
      m.value().setContent();
    }
    return 0;
  }

  public final int addReferencedGel(EX_TempExp gt, Gel g) {
    refMap.addGel(gt, g);
    return 0;
  }

  // Registers the gel under its own ref.
  public final int addReferencedGelByOwnRef(Gel g) {
    refMap.addGelByOwnRef(g);
    return 0;
  }

  public final GelAnimation getAnimation(String ref) {
    if (content != null) {
      GelList glist = refMap.get(ref);
      if (glist != null && !glist.isEmpty()) {
        return bb_std_lang.as(GelAnimation.class, glist.first());
      }
    }
    GScreen resourceParent = this.resourceParent;
    if (resourceParent != null) {
      return resourceParent.getAnimation(ref);
    }
    return null;
  }

  public final Gel getGraphicalElement(String ref) {
    if (content != null) {
      GelList glist = refMap.get(ref);
      if (glist != null && !glist.isEmpty()) {
        return glist.first();
      }
    }
    GScreen resourceParent = this.resourceParent;
    if (resourceParent != null) {
      return resourceParent.getGraphicalElement(ref);
    }
    return null;
  }

  public final Gel getMostRecentGraphicalElement(String ref) {
    if (content != null) {
      GelList glist = refMap.get(ref);
      if (glist != null && !glist.isEmpty()) {
        // Unlike the other lookups, this one does not fall back to the resource parent.
        return glist.last();
      }
    }
    return null;
  }

  public final int render() {
    int shellRate = GShell.updateRate;
    int ownRate = this.updateRate;
    // The shell rate is only ever raised. With the shell at 30 and this screen at 60, it becomes
    // 60.
    if (shellRate < ownRate) {
      GShell.updateRate = ownRate;
    }
    Gel.transtack = transtackRoot;
    GColourStack.stackTop = 0;

    Point clickedPnt = GUIInterface.get().getTouchPosition();
    Point clickedStartPnt = GUIInterface.get().getTouchStartPosition();
    GelSheet.touch[0] = clickedPnt.x;
    GelSheet.touch[1] = clickedPnt.y;
    GelSheet.touchStart[0] = clickedStartPnt.x;
    GelSheet.touchStart[1] = clickedStartPnt.y;

    // These statics describe this screen only while root draws, and are reset afterwards.
    rendering = this;
    AtlasManager.renderingAtlasRequirements = atlasRequirements;
    root.draw();
    rendering = null;
    AtlasManager.renderingAtlasRequirements = AtlasManager.dummyAtlasRequirements;
    return 0;
  }

  // Finds a loaded screen by name, loading it if needed, and returns a clone.
  public static GScreen get(String from) {
    ScreenNode m = screenList.firstNode();
    GScreen scrn;
    while (true) {
      if (m == null) {
        scrn = null;
        break;
      }
      scrn = m.value();
      if (from.compareTo(scrn.name) == 0) {
        break;
      }
      m = m.nextNode();
    }
    GScreen found = scrn == null ? createScreen(from, from, null) : scrn;
    // Callers get a copy, never the instance held in screenList.
    return bb_std_lang.as(GScreen.class, found.copy());
  }

  public int onActive() {
    return 0;
  }

  public int onRevealed() {
    return 0;
  }

  public final int pump(boolean b) {
    return 0;
  }

}
