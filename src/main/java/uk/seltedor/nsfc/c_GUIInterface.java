/*
 * A lazily created singleton that connects a host application to the GUI layer: it stores optional
 * host interfaces and callbacks, sets up display size, shells and screen classes, and exposes
 * per-frame entry points. Each query, such as text, case conversion, touch position or scroll,
 * goes to the host interface when one is set and otherwise falls back to built-in input or
 * localisation. Events are forwarded to the controller or UI message callback only when one is
 * set, and are dropped otherwise. Most setup goes into static state of other classes, so it
 * applies to the whole program rather than to this instance.
 */
package uk.seltedor.nsfc;

class c_GUIInterface {
    static c_GUIInterface instance;
    static Point touchPos;
    static Point touchStartPos;
    c_IScreenInterface screenInt = null;
    c_ITouchInterface touchInt = null;
    c_IMouseInterface mouseInt = null;
    c_ILocalizationInterface localizationInt = null;
    c_IUIMessageCallback uiMessageCallback = null;
    c_ISaveCallback saveCallback = null;
    c_ILoadCallback loadCallback = null;
    c_IControllerCallback controllerCallback = null;
    String NULL_IMAGE = "NewGUI/White.png";
    IAnalyticsInterface analyticsInt = null;

    /**
     * The instance is created on first use, and later calls return that same object.
     */
    public static c_GUIInterface get() {
        if(instance == null) {
            instance = new c_GUIInterface().init();
        }
        return instance;
    }

    public final int setTweakEmail(String email) {
        return 0;
    }

    /**
     * The virtual display is set to the given size at a scale of 1. A default viewport is then
     * built that maps this virtual size onto the device rectangle reported by the virtual display,
     * while the viewport and surface cover the full device size.
     */
    public final void setSize(Point size) {
        c_GScreen.screenSize = size;
        bb_virtualdisplay.g_SetVirtualDisplay(size.x, size.y, 1.0f);
        c_VirtualDisplay vdisp = c_VirtualDisplay.m_Display;
        c_GelViewport vp = new c_GelViewport().m_GelViewport_new();
        vp.m_vwidth = size.x;
        vp.m_vheight = size.y;
        vp.m_dvleft = vdisp.m_device_ss_LeftEdge;
        vp.m_dvtop = vdisp.m_device_ss_TopEdge;
        vp.m_dvwidth = vdisp.m_device_ss_Width;
        vp.m_dvheight = vdisp.m_device_ss_Height;
        vp.m_vpx = 0.0f;
        vp.m_vpy = 0.0f;
        vp.m_vpw = bb_app.g_DeviceWidth();
        vp.m_vph = bb_app.g_DeviceHeight();
        vp.m_surfaceHeight = bb_app.g_DeviceHeight();
        c_RenderState.m_default_viewport = vp;
    }

    public final void setDrawingScale(float drawingScale) {
        c_GScreen.m_drawingScale = drawingScale;
    }

    public final c_PathStack atlasesPath() {
        return AtlasManager.atlasesPath;
    }

    public final c_PathStack imagePath() {
        return AtlasManager.imagePath;
    }

    public final c_PathStack tweakValuesPath() {
        return c_Tweaks.tweakValuesPath;
    }

    public final c_PathStack spinaryPath() {
        return c_SpineSkeletonDataCache.m_spinaryfolder;
    }

    public final c_PathStack modelPath() {
        return c_ModelBase.m_modelPath;
    }

    public final c_PathStack shaderPath() {
        return c_Shader.m_shaderPath;
    }

    public final c_PathStack texturePath() {
        return AtlasManager.texturePath;
    }

    public final void setScreenInterface(c_IScreenInterface v) {
        this.screenInt = v;
    }

    public final void setTouchInterface(c_ITouchInterface v) {
        this.touchInt = v;
    }

    public final void setMouseInterface(c_IMouseInterface v) {
        this.mouseInt = v;
    }

    public final void setLocalizationInterface(c_ILocalizationInterface v) {
        this.localizationInt = v;
    }

    public final void setUIMessageCallback(c_IUIMessageCallback cb) {
        this.uiMessageCallback = cb;
    }

    public final void setSaveCallback(c_ISaveCallback cb) {
        this.saveCallback = cb;
    }

    public final void setLoadCallback(c_ILoadCallback cb) {
        this.loadCallback = cb;
    }

    /**
     * The shell is added to both the list and the map under its name, so a name used twice adds a
     * second list entry. The constrain flag goes into fresh settings that addBlocker later
     * extends.
     */
    public final int p_AddShell(String name, boolean constrain) {
        c_Shell s = new c_Shell().init();
        s.name = name;
        c_GShell.m_shellList.p_AddLast(s);
        c_GShell.m_shellMap.p_Set5(name, s);
        c_GShellSettings v = new c_GShellSettings().m_GShellSettings_new();
        v.m_ConstrainToVirtualScreen = constrain;
        s.settings = v;
        return 0;
    }

    public final void setDefaultShell(String name) {
        c_GShell.m_defaultGShell = name;
    }

    /**
     * The blocker array grows by one and the new blocker goes in the last slot, so earlier
     * blockers are kept in order. Both names must already be shells added through p_AddShell,
     * because their settings and shell are read from the map.
     */
    public final int addBlocker(String name, String by, String[] onScreen) {
        c_GShellSettings v = c_GShell.m_shellMapGet(name).settings;
        v.m_blockers = bb_std_lang.resize(v.m_blockers, bb_std_lang.length(v.m_blockers) + 1, ShellBlocker.class);
        ShellBlocker blocker = new ShellBlocker().init();
        blocker.shell = c_GShell.m_shellMapGet(by);
        blocker.screens = onScreen;
        v.m_blockers[bb_std_lang.length(v.m_blockers) - 1] = blocker;
        return 0;
    }

    /**
     * This is the same as addBlocker except that no screen list is given, so the blocker's screens
     * are left as init sets them.
     */
    public final int addBlocker2(String name, String by) {
        c_GShellSettings v = c_GShell.m_shellMapGet(name).settings;
        v.m_blockers = bb_std_lang.resize(v.m_blockers, bb_std_lang.length(v.m_blockers) + 1, ShellBlocker.class);
        ShellBlocker blocker = new ShellBlocker().init();
        blocker.shell = c_GShell.m_shellMapGet(by);
        v.m_blockers[bb_std_lang.length(v.m_blockers) - 1] = blocker;
        return 0;
    }

    public final int registerScreenClass(c_GScreen screen, String className, String inShell) {
        c_GScreen.registerClass(screen, className, inShell);
        return 0;
    }

    public final int registerScreenClass2(c_GScreen screen, String[] impliedShell) {
        c_GScreen.registerClasses(screen, impliedShell);
        return 0;
    }

    public final c_PathStack audioPath() {
        return c_AudioManager.m_audioPath;
    }

    public final void loadSoundConfig(String name, String resourceDirectory) {
        c_AudioManager.m_Init(name, resourceDirectory);
    }

    public final void setControllerCallback(c_IControllerCallback cb) {
        this.controllerCallback = cb;
    }

    public final void onScreenPopped(String screen) {
        c_IControllerCallback ev = this.controllerCallback;
        if(ev != null) {
            ev.p_OnScreenPopped(screen);
        }
    }

    public final void onScreenChanged(String screen) {
        c_IControllerCallback ev = this.controllerCallback;
        if(ev != null) {
            ev.p_OnScreenChanged(screen);
        }
    }

    /**
     * Fonts, the renderer, shaders and buffers are reloaded, atlases are marked dirty, and the
     * millisecond count is reset to 0. A full reparse happens only when reparse on resume, the
     * stopper flag and dev mode are all true. The stopper flag is then set to true, so one resume
     * with it cleared skips only that reparse.
     */
    public final int onResume2(String[] activeShell) {
        FontManagerFR.m_Get().p_Reload("Fonts/SlotsCache.txt", 0, 0);
        bb_ogles2rend.g_Rend_OnResume();
        c_Shader.m_LoadShaderConfig();
        SubSurfaceArray.m_OnResume();
        BufferHandle.m_OnResume();
        AtlasManager.dirtyAtlases();
        bb_timers.g_millisecsCount = 0;
        if(c_GShell.m_reparseOnResume && c_DebugStopper.m_okToReparse && c_GShell.m_devMode) {
            c_SpineSkeletonDataCache.m_Flush();
            c_Tweaks.reload();
            c_PathStack.m_DirtyPath(bb_empty.g_emptyString);
            c_GShell.m_Reparse(activeShell);
        }
        c_DebugStopper.m_okToReparse = true;
        bb_std_lang.print("GUI resume finished.");
        return 0;
    }

    /**
     * Scheduled buffer frees run first, then the model buffers swap, both last frames are grabbed,
     * fonts render, and finally scratch pool 6 is reset.
     */
    public final int swapBuffers() {
        BufferHandle.m_PerformScheduledFree();
        c_ModelBuffer.m_SwapBuffers();
        c_GShell.m_GrabLastFrame();
        c_RenderState_Out.m_GrabLastFrame();
        FontManagerFR.m_Get().p_Render();
        c_ScratchPoolHub.m_Reset(6);
        return 0;
    }

    /**
     * The return value is always true. A timed-out frame makes the shell skip its last frame
     * instead of rendering it.
     */
    public final boolean renderEarly(boolean frameTimedOut) {
        BufferHandle.m_Decay();
        bb_timers.g_PumpGameTime();
        bb_virtualdisplay.g_UpdateVirtualDisplay(true, true);
        if(frameTimedOut) {
            c_GShell.m_SkipLastFrame();
        } else {
            c_GShell.m_RenderLastFrame();
        }
        return true;
    }

    public final String getText(String key) {
        c_ILocalizationInterface ev = this.localizationInt;
        if(ev != null) {
            return ev.p_LocalizeText(key);
        }
        return bb_localelistener.g_Localise(key);
    }

    /**
     * Without a touch interface, the virtual touch 0 position is written into the shared static
     * point and that same point is returned, so each call overwrites the point handed out before.
     */
    public final Point getTouchPosition() {
        c_ITouchInterface tv = this.touchInt;
        if(tv != null) {
            return tv.p_GetTouchPosition();
        }
        touchPos.x = (int) bb_virtualdisplay.g_VTouchX(0, false);
        touchPos.y = (int) bb_virtualdisplay.g_VTouchY(0, false);
        return touchPos;
    }

    public final void onUIMessage(String msg, String param) {
        c_IUIMessageCallback ev = this.uiMessageCallback;
        if(ev != null) {
            ev.p_OnUIMessage(msg, param);
        }
    }

    /**
     * The message and parameter are stored in the tweak values and then read back from them before
     * being forwarded, so the callback gets whatever those tweak values hold afterwards.
     */
    public final void sendMessage(String msg, String param) {
        bb_tweak_framework.g_tSystem_LastClickMessage.m_value = msg;
        bb_tweak_framework.g_tSystem_LastClickMessageParam.m_value = param;
        String value = bb_tweak_framework.g_tSystem_LastClickMessage.m_value;
        String value2 = bb_tweak_framework.g_tSystem_LastClickMessageParam.m_value;
        onUIMessage(value, value2);
    }

    /**
     * Without a mouse interface, the scroll wheel always reads 0.
     */
    public final float getMouseScrollWheel() {
        c_IMouseInterface xv = this.mouseInt;
        if(xv != null) {
            return xv.p_GetScrollWheel();
        }
        return 0.0f;
    }

    public final String toUpperCase(String text) {
        c_ILocalizationInterface ev = this.localizationInt;
        if(ev != null) {
            return ev.p_ToUpperCase(text);
        }
        return text.toUpperCase();
    }

    public final String toLowerCase(String text) {
        c_ILocalizationInterface ev = this.localizationInt;
        if(ev != null) {
            return ev.p_ToLowerCase(text);
        }
        return text.toLowerCase();
    }

    /**
     * Like getTouchPosition, this falls back to the virtual touch 0 position, written into its own
     * shared static point.
     */
    public final Point getTouchStartPosition() {
        c_ITouchInterface tv = this.touchInt;
        if(tv != null) {
            return tv.p_GetTouchStartPosition();
        }
        touchStartPos.x = (int) bb_virtualdisplay.g_VTouchX(0, false);
        touchStartPos.y = (int) bb_virtualdisplay.g_VTouchY(0, false);
        return touchStartPos;
    }

    public final int checkTouch() {
        bb_touch.g_GCheckTouch();
        return 0;
    }

    /**
     * Audio updates only if an audio manager exists. The touch interface then updates before its
     * touch-down state is read and passed to the controller callback.
     */
    public final int update2() {
        if(c_AudioManager.m_Get() != null) {
            c_AudioManager.m_Get().p_Update2();
        }
        c_ITouchInterface tv = this.touchInt;
        if(tv != null) {
            tv.p_Update2();
        }
        c_IControllerCallback cv = this.controllerCallback;
        if(cv != null) {
            // Without a touch interface the touch-down state is read from the input directly.
            cv.p_SetTouchDown(tv != null ? tv.p_GetTouchDown() : bb_input.g_TouchDown(0));
        }
        return 0;
    }

    public final void onGelPumpHit() {
        c_IControllerCallback ev = this.controllerCallback;
        if(ev != null) {
            ev.p_OnPumpHit();
        }
    }

    /**
     * The next frame is generated first. The touch position and scroll are then copied into
     * c_TouchPacket before the hit pump, the scroll bar and the sub-surface pumps run, and the
     * touch is consumed only after all of them.
     */
    public final int renderLate() {
        SubSurfaceArray.m_BeginFrame();
        c_Physics.m_Reset();
        c_GShell.m_GenerateNextFrame();
        Point tPos = get().getTouchPosition();
        c_TouchPacket.m_touchx = tPos.x;
        c_TouchPacket.m_touchy = tPos.y;
        c_TouchPacket.m_mouseScroll = get().getMouseScrollWheel();
        c_Gel.m_PumpHit();
        VertScrollBar.pumpTapped();
        QgrCurrent.ref = null;
        SubSurfaceArray.m_PumpAll();
        bb_touch.g_GConsumeTouch();
        return 0;
    }

    public final c_GUIInterface init() {
        return this;
    }
}
