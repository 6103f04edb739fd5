package uk.seltedor.nsfc;

/**
 * Process-wide singleton facade for the GUI layer. Each host interface or callback is optional.
 * When one is null, the matching method falls back to built-in behaviour or does nothing.
 */
class GUIInterface {
    static GUIInterface instance;
    static Point touchPos;
    static Point touchStartPos;
    IScreenInterface screenInt = null;
    ITouchInterface touchInt = null;
    IMouseInterface mouseInt = null;
    ILocalizationInterface localizationInt = null;
    IUIMessageCallback uiMessageCallback = null;
    ISaveCallback saveCallback = null;
    ILoadCallback loadCallback = null;
    IControllerCallback controllerCallback = null;
    String NULL_IMAGE = "NewGUI/White.png";
    IAnalyticsInterface analyticsInt = null;

    /**
     * Creates the instance lazily on first call. Every later call returns that same object.
     */
    public static GUIInterface get() {
        if(instance == null) {
            instance = new GUIInterface().init();
        }
        return instance;
    }

    public final int setTweakEmail(String email) {
        return 0;
    }

    /**
     * setVirtualDisplay must run before VirtualDisplay.display is read, because the viewport
     * copies its device-space edges. The virtual size comes from size, while the drawn area always
     * covers the whole device from 0,0.
     */
    public final void setSize(Point size) {
        GScreen.screenSize = size;
        VirtualDisplayFunctions.setVirtualDisplay(size.x, size.y, 1.0f);
        VirtualDisplay vdisp = VirtualDisplay.display;
        GelViewport vp = new GelViewport().init();
        vp.vwidth = size.x;
        vp.vheight = size.y;
        vp.dvleft = vdisp.deviceSsLeftEdge;
        vp.dvtop = vdisp.deviceSsTopEdge;
        vp.dvwidth = vdisp.deviceSsWidth;
        vp.dvheight = vdisp.deviceSsHeight;
        vp.vpx = 0.0f;
        vp.vpy = 0.0f;
        vp.vpw = App.deviceWidth();
        vp.vph = App.deviceHeight();
        vp.surfaceHeight = App.deviceHeight();
        RenderState.defaultViewport = vp;
    }

    public final void setDrawingScale(float drawingScale) {
        GScreen.drawingScale = drawingScale;
    }

    public final PathStack atlasesPath() {
        return AtlasManager.atlasesPath;
    }

    public final PathStack imagePath() {
        return AtlasManager.imagePath;
    }

    public final PathStack tweakValuesPath() {
        return Tweaks.tweakValuesPath;
    }

    public final PathStack spinaryPath() {
        return SpineSkeletonDataCache.spinaryfolder;
    }

    public final PathStack modelPath() {
        return ModelBase.modelPath;
    }

    public final PathStack shaderPath() {
        return Shader.shaderPath;
    }

    public final PathStack texturePath() {
        return AtlasManager.texturePath;
    }

    public final void setScreenInterface(IScreenInterface v) {
        this.screenInt = v;
    }

    public final void setTouchInterface(ITouchInterface v) {
        this.touchInt = v;
    }

    public final void setMouseInterface(IMouseInterface v) {
        this.mouseInt = v;
    }

    public final void setLocalizationInterface(ILocalizationInterface v) {
        this.localizationInt = v;
    }

    public final void setUIMessageCallback(IUIMessageCallback cb) {
        this.uiMessageCallback = cb;
    }

    public final void setSaveCallback(ISaveCallback cb) {
        this.saveCallback = cb;
    }

    public final void setLoadCallback(ILoadCallback cb) {
        this.loadCallback = cb;
    }

    /**
     * Always returns 0. A repeated name appends another entry to shellList rather than replacing
     * the first.
     */
    public final int addShell(String name, boolean constrain) {
        Shell s = new Shell().init();
        s.name = name;
        GShell.shellList.addLast(s);
        GShell.shellMap.set5(name, s);
        GShellSettings v = new GShellSettings().init();
        v.constrainToVirtualScreen = constrain;
        s.settings = v;
        return 0;
    }

    public final void setDefaultShell(String name) {
        GShell.defaultGShell = name;
    }

    /**
     * Both shells must already be registered, because the settings of name are dereferenced
     * directly. Each call grows blockers by one slot and fills the last slot, so repeated calls
     * add duplicate blockers.
     */
    public final int addBlocker(String name, String by, String[] onScreen) {
        GShellSettings v = GShell.shellMapGet(name).settings;
        v.blockers = (ShellBlocker[]) StdLang.resize(v.blockers, StdLang.length(v.blockers) + 1, ShellBlocker.class);
        ShellBlocker blocker = new ShellBlocker().init();
        blocker.shell = GShell.shellMapGet(by);
        blocker.screens = onScreen;
        v.blockers[StdLang.length(v.blockers) - 1] = blocker;
        return 0;
    }

    /**
     * Same as addBlocker, but the blocker's screens are left unset.
     */
    public final int addBlocker2(String name, String by) {
        GShellSettings v = GShell.shellMapGet(name).settings;
        v.blockers = (ShellBlocker[]) StdLang.resize(v.blockers, StdLang.length(v.blockers) + 1, ShellBlocker.class);
        ShellBlocker blocker = new ShellBlocker().init();
        blocker.shell = GShell.shellMapGet(by);
        v.blockers[StdLang.length(v.blockers) - 1] = blocker;
        return 0;
    }

    public final int registerScreenClass(GScreen screen, String className, String inShell) {
        GScreen.registerClass(screen, className, inShell);
        return 0;
    }

    public final int registerScreenClass2(GScreen screen, String[] impliedShell) {
        GScreen.registerClass2(screen, impliedShell);
        return 0;
    }

    public final PathStack audioPath() {
        return AudioManager.audioPath;
    }

    public final void loadSoundConfig(String name, String resourceDirectory) {
        AudioManager.init(name, resourceDirectory);
    }

    public final void setControllerCallback(IControllerCallback cb) {
        this.controllerCallback = cb;
    }

    public final void onScreenPopped(String screen) {
        IControllerCallback ev = this.controllerCallback;
        if(ev != null) {
            ev.onScreenPopped(screen);
        }
    }

    public final void onScreenChanged(String screen) {
        IControllerCallback ev = this.controllerCallback;
        if(ev != null) {
            ev.onScreenChanged(screen);
        }
    }

    /**
     * Reparsing needs all three flags. okToReparse is set true afterwards whether or not a reparse
     * ran, so one skipped resume does not block the next.
     */
    public final int onResume2(String[] activeShell) {
        FontManagerFR.get().reload("Fonts/SlotsCache.txt", 0, 0);
        Ogles2Rend.rendOnResume();
        Shader.onResume();
        SubSurfaceArray.onResume();
        BufferHandle.onResume();
        AtlasManager.dirtyAtlases();
        Timers.millisecsCount = 0;
        if(GShell.reparseOnResume && DebugStopper.okToReparse && GShell.devMode) {
            SpineSkeletonDataCache.flush();
            Tweaks.reload();
            PathStack.dirtyPath(Empty.emptyString);
            GShell.reparse(activeShell);
        }
        DebugStopper.okToReparse = true;
        StdLang.print("GUI resume finished.");
        return 0;
    }

    /**
     * Scheduled buffer frees run before the model buffers swap and the last frame is grabbed.
     */
    public final int swapBuffers() {
        BufferHandle.performScheduledFree();
        ModelBuffer.swapBuffers();
        GShell.grabLastFrame();
        RenderStateOut.grabLastFrame();
        FontManagerFR.get().render();
        ScratchPoolHub.reset(6);
        return 0;
    }

    /**
     * A timed-out frame skips redrawing the last frame instead of rendering it. Always returns
     * true.
     */
    public final boolean renderEarly(boolean frameTimedOut) {
        BufferHandle.decay();
        Timers.pumpGameTime();
        VirtualDisplayFunctions.updateVirtualDisplay(true, true);
        if(frameTimedOut) {
            GShell.skipLastFrame();
        } else {
            GShell.renderLastFrame();
        }
        return true;
    }

    public final String getText(String key) {
        ILocalizationInterface ev = this.localizationInt;
        if(ev != null) {
            return ev.localizeText(key);
        }
        // Without a localization interface, the key goes to LocaleListener instead.
        return LocaleListener.localise(key);
    }

    public final Point getTouchPosition() {
        ITouchInterface tv = this.touchInt;
        if(tv != null) {
            return tv.getTouchPosition();
        }
        // The fallback writes into the shared static touchPos. Every caller gets the same Point,
        // and the next call overwrites it.
        touchPos.x = (int) VirtualDisplayFunctions.vTouchX(0, false);
        touchPos.y = (int) VirtualDisplayFunctions.vTouchY(0, false);
        return touchPos;
    }

    public final void onUIMessage(String msg, String param) {
        IUIMessageCallback ev = this.uiMessageCallback;
        if(ev != null) {
            ev.onUIMessage(msg, param);
        }
    }

    public final void sendMessage(String msg, String param) {
        // The message and param are stored in the tweak values first. What gets forwarded is
        // whatever those values hold after assignment.
        TweakFramework.tSystemLastClickMessage.value = msg;
        TweakFramework.tSystemLastClickMessageParam.value = param;
        String value = TweakFramework.tSystemLastClickMessage.value;
        String value2 = TweakFramework.tSystemLastClickMessageParam.value;
        onUIMessage(value, value2);
    }

    public final float getMouseScrollWheel() {
        IMouseInterface xv = this.mouseInt;
        if(xv != null) {
            return xv.getScrollWheel();
        }
        return 0.0f;
    }

    public final String toUpperCase(String text) {
        ILocalizationInterface ev = this.localizationInt;
        if(ev != null) {
            return ev.toUpperCase(text);
        }
        // The fallback uses String.toUpperCase with the default locale. Null text throws here when
        // no localization interface is set.
        return text.toUpperCase();
    }

    public final String toLowerCase(String text) {
        ILocalizationInterface ev = this.localizationInt;
        if(ev != null) {
            return ev.toLowerCase(text);
        }
        return text.toLowerCase();
    }

    public final Point getTouchStartPosition() {
        ITouchInterface tv = this.touchInt;
        if(tv != null) {
            return tv.getTouchStartPosition();
        }
        // Shares the same sampling as getTouchPosition, but writes into the separate static
        // touchStartPos.
        touchStartPos.x = (int) VirtualDisplayFunctions.vTouchX(0, false);
        touchStartPos.y = (int) VirtualDisplayFunctions.vTouchY(0, false);
        return touchStartPos;
    }

    public final int checkTouch() {
        Touch.gCheckTouch();
        return 0;
    }

    public final int update2() {
        if(AudioManager.get() != null) {
            AudioManager.get().update2();
        }
        ITouchInterface tv = this.touchInt;
        if(tv != null) {
            tv.update2();
        }
        IControllerCallback cv = this.controllerCallback;
        if(cv != null) {
            // This reads touchInt without a null check. Setting a controller callback therefore
            // requires a touch interface too.
            cv.setTouchDown(this.touchInt.getTouchDown());
        }
        return 0;
    }

    public final void onGelPumpHit() {
        IControllerCallback ev = this.controllerCallback;
        if(ev != null) {
            ev.onPumpHit();
        }
    }

    /**
     * Order matters here. The next frame is generated first, then touch and scroll are copied into
     * TouchPacket before the pump calls. The touch is consumed last, after every pump has run.
     */
    public final int renderLate() {
        SubSurfaceArray.beginFrame();
        Physics.reset();
        GShell.generateNextFrame();
        Point tPos = get().getTouchPosition();
        TouchPacket.touchx = tPos.x;
        TouchPacket.touchy = tPos.y;
        TouchPacket.mouseScroll = get().getMouseScrollWheel();
        Gel.pumpHit();
        VertScrollBar.pumpTapped();
        QGRCurrent.ref = null;
        SubSurfaceArray.pumpAll();
        Touch.gConsumeTouch();
        return 0;
    }

    public final GUIInterface init() {
        return this;
    }
}
