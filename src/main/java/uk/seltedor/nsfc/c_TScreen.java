/*
 * Keeps a static registry of named GUI screens, tracks the active one, and picks its active gadget
 * in c_TGadget.m_activegadget. m_TScreen_new registers each screen in m_slist, and m_CreateScreen
 * fills in its name and gadget lists. m_SetActive runs a transition, finds the screen by
 * case-insensitive name and reselects a gadget. Each screen caches a flattened gadget list, which
 * is emptied by p_AddGadget, p_ClearGadgetList and m_SetActive so that p_GetGadgetList rebuilds
 * it.
 */
package uk.seltedor.nsfc;

class c_TScreen
{
    static boolean m_GUI_TEXTSHADOWS;
    static boolean m_GUI_SHOWMOUSE;
    static float m_mx;
    static float m_my;
    static float m_mz;
    static boolean m_mhit;
    static float m_mstartx;
    static float m_mstarty;
    static int m_mdown;
    /**
     * Holds every screen constructed through m_TScreen_new and is created on first use.
     * m_SetActive searches it and p_Unload removes from it.
     */
    static c_List17 m_slist;
    static c_TScreen m_activescreen;
    static int m_fps;
    static int m_fps_sec;
    static int m_fps_count;
    static c_BitmapFontWrapper[] m_myfont;
    /**
     * Set by m_SetActive whenever the transition manager returns a screen.
     */
    static boolean m_waitForRelease;
    String m_name;
    String m_bgurl;
    c_List18 m_lHelp;
    c_List19 m_gadgetlist;
    /**
     * Flattened list of parents and children built by p_GetGadgetList; an empty cache means it
     * must be rebuilt.
     */
    c_List19 m_gadgetlistcache;
    c_Image m_bg;
    
    /**
     * Clears every registered screen's gadgets, background and help, then empties the registry.
     * m_slist must already exist, which is true once any screen has been constructed.
     */
    public static int m_ClearAll() {
        c_TScreen.m_activescreen = null;
        final c_Enumerator10 t_e=c_TScreen.m_slist.p_ObjectEnumerator();
        while(t_e.p_HasNext()){
            final c_TScreen t_screen=t_e.p_NextObject();
            t_screen.p_Clear();
        }
        c_TScreen.m_slist.p_Clear();
        return 0;
    }
    
    public static c_TScreen m_CreateScreen(final String t_name, final String t_bgurl) {
        bb_various.g_Applog("Create Screen:" + t_name);
        final c_TScreen t_s = new c_TScreen().m_TScreen_new();
        t_s.m_name = t_name;
        t_s.m_bgurl = t_bgurl;
        t_s.m_gadgetlist = new c_List19().m_List_new();
        t_s.m_gadgetlistcache = new c_List19().m_List_new();
        if (t_s == null) {
            bb_various.g_Applog("WARNING! Could not create screen: " + t_name);
        }
        return t_s;
    }
    
    // Picks the first visible gadget that is alive, or failing that its first live child.
    public static int m_FindNewActiveGadget() {
        // Hidden top-level gadgets are skipped together with their children, and children's own
        // hidden flags are not checked. If nothing qualifies, m_activegadget keeps its previous
        // value.
        final c_Enumerator11 t_e=c_TScreen.m_activescreen.m_gadgetlist.p_ObjectEnumerator();
        do {
            if (t_e.p_HasNext()){
                final c_TGadget t_g = t_e.p_NextObject();
                if (t_g.m_hidden != 0) {
                    // Inside this do-while(true), continue re-tests the always-true condition and
                    // so moves on to the next gadget. The break after the if ends the loop once
                    // the enumerator runs out.
                    continue;
                }
                if (t_g.m_alive != 0) {
                    c_TGadget.m_activegadget = t_g;
                    return 0;
                }
                final c_Enumerator11 t_ce = t_g.m_children.p_ObjectEnumerator();
                c_TGadget t_c;
                // Advances until a live child is found. Running out of children leaves t_c null,
                // and the parent is then passed over.
                do {
                    if (t_ce.p_HasNext()) {
                        t_c = t_ce.p_NextObject();
                    }
                    else {
                        t_c = null;
                        break;
                    }
                } while (t_c.m_alive == 0);
                if (t_c == null) {
                    continue;
                }
                c_TGadget.m_activegadget = t_c;
                break;
            }
            break;
        } while(true);
        return 0;
    }
    
    public static boolean m_HelpDisplayed() {
        // Returns true when any help entry on the active screen has m_show set; an empty help list
        // gives false.
        for (c_Node44 t_h = c_TScreen.m_activescreen.m_lHelp.p_FirstNode(); t_h != null; t_h = t_h.p_NextNode()) {
            if (t_h.p_Value().m_show) {
                return true;
            }
        }
        return false;
    }
    
    public static int m_LoadFonts() {
        // Unloads existing fonts before resetting the path and config, then wraps the loaded
        // renderer fonts into m_myfont, where m_SetTextShadows reaches them.
        FontManagerFR.m_Get().p_Unload();
        FontManagerFR.m_fontPath.p_SetPath("Fonts/");
        FontManagerFR.m_Get().p_SetConfig("Fonts.txt");
        FontManagerFR.m_Get().p_Load4("android-new", "Fonts/SlotsCache.txt", 0, 0);
        c_TScreen.m_myfont = c_BitmapFontWrapper.m_WrapFontRendererFonts();
        return 0;
    }
    
    public static int m_OnResume() {
        bb_sigui.g_ShellScreenResumeExtra("GameScreen");
        return 0;
    }
    
    public static int m_OnSuspend() {
        bb_sigui.g_ShellScreenSuspendExtra("GameScreen");
        return 0;
    }
    
    public static int m_ResetMouse() {
        c_TScreen.m_GUI_SHOWMOUSE = false;
        return 0;
    }
    
    public static c_GScreen m_SetActive(final String t_name, final String t_agadget, final boolean t_pushGScreen, final int t_popGScreenCount, final c_Transition_Base t_transition) {
        bb_std_lang.print("-----------------------------------------> SIGUI:Setting Active: " + t_name);
        c_CardEngine.m_Get().p_Flush();
        final c_GScreen t_s = c_TransitionManager.m_Get().p_Transition(t_name, t_transition, t_pushGScreen, t_popGScreenCount);
        if (t_s != null) {
            c_TScreen.m_waitForRelease = true;
        }
        m_ResetMouse();
        if (c_TScreen.m_activescreen != null) {
            final c_TScreen t_os = c_TScreen.m_activescreen;
            if (t_os.m_bg != null) {
                t_os.m_bg = null;
            }
        }
        // Matches the screen name case-insensitively; if no screen matches, m_activescreen stays
        // as it was. A matched screen's cache is cleared so its gadget list is rebuilt. Unless the
        // screen is named startransition, an empty or missing gadget list is logged.
        final c_Enumerator10 t_e = c_TScreen.m_slist.p_ObjectEnumerator();
        do {
            if (t_e.p_HasNext()){
                final c_TScreen t_ns = t_e.p_NextObject();
                if (t_ns.m_name.toLowerCase().compareTo(t_name.toLowerCase()) != 0) {
                    continue;
                }
                c_TScreen.m_activescreen = t_ns;
                c_TScreen.m_activescreen.m_gadgetlistcache.p_Clear();
                if (c_TScreen.m_activescreen.m_name.compareTo("startransition") != 0) {
                    final c_TScreen asc = c_TScreen.m_activescreen;
                    if (asc != null) {
                        final c_TScreen t_this = asc;
                        if (t_this.m_gadgetlist != null && t_this.m_gadgetlist.p_Count() != 0) {
                            break;
                        }
                    }
                    bb_various.g_Applog("EmptyScreen: " + c_TScreen.m_activescreen.m_name);
                }
                break;
            }
            else {
                break;
            }
        } while(true);
        // With no gadget name given, the current active gadget is looked up again by name on the
        // new screen, but only while it is alive and visible; otherwise it is left unchanged.
        if (t_agadget.compareTo(bb_empty.g_emptyString) == 0) {
            if (c_TGadget.m_activegadget != null && c_TGadget.m_activegadget.m_alive != 0 && c_TGadget.m_activegadget.m_hidden == 0) {
                m_Setactivegadget(c_TGadget.m_GetActiveGadgetName());
            }
        }
        else {
            m_Setactivegadget(t_agadget);
        }
        return t_s;
    }
    
    public static int m_SetTextShadows(final boolean t_shad) {
        c_TScreen.m_GUI_TEXTSHADOWS = t_shad;
        // m_myfont must already be assigned, normally by m_LoadFonts. With no fonts only the flag
        // is stored; otherwise every font's shadow flag is set to match.
        if (c_TScreen.m_myfont.length == 0) {
            return 0;
        }
        for (int t_f = 0; t_f <= bb_std_lang.length(c_TScreen.m_myfont) - 1; ++t_f) {
            c_TScreen.m_myfont[t_f].m_DrawShadow = t_shad;
        }
        return 0;
    }
    
    public static int m_SetUp(final boolean t_shads) {
        bb_various.g_Applog("TScreen.SetUp");
        m_SetTextShadows(t_shads);
        m_ResetMouse();
        c_TGadget.m_SetUp();
        return 0;
    }
    
    public static int m_Setactivegadget(final String t_name) {
        // Searches top-level gadgets in list order, each followed by its direct children,
        // comparing names case-insensitively. The first match wins, so a parent named OK is picked
        // over a later child named ok. With no match it falls back to m_FindNewActiveGadget.
        final c_Enumerator11 t_e=c_TScreen.m_activescreen.m_gadgetlist.p_ObjectEnumerator();
        while(t_e.p_HasNext()){
            final c_TGadget t_g = t_e.p_NextObject();
            if (t_g.m_name.toLowerCase().compareTo(t_name.toLowerCase()) == 0) {
                c_TGadget.m_activegadget = t_g;
                return 0;
            }
            final c_Enumerator11 t_ce = t_g.m_children.p_ObjectEnumerator();
            while(t_ce.p_HasNext()){
                final c_TGadget t_c = t_ce.p_NextObject();
                if (t_c.m_name.toLowerCase().compareTo(t_name.toLowerCase()) == 0) {
                    c_TGadget.m_activegadget = t_c;
                    return 0;
                }
            }
        }
        m_FindNewActiveGadget();
        return 0;
    }
    
    public static int m_Update() {
        c_TScreen.m_mx = bb_virtualdisplay.g_VTouchX(0, false);
        c_TScreen.m_my = bb_virtualdisplay.g_VTouchY(0, false);
        // Touch 0 supplies the pointer position. m_mhit is reset before input is processed, so a
        // value from the previous frame never survives past this point.
        c_TScreen.m_mhit = false;
        c_NewGUI.m_UpdateInput();
        // Extra update hooks run for the game screen first, then for the three overlay layers in
        // order.
        bb_sigui.g_ShellScreenUpdateExtra("GameScreen");
        bb_sigui.g_ShellScreenUpdateExtra("OverlayLayer1");
        bb_sigui.g_ShellScreenUpdateExtra("OverlayLayer2");
        bb_sigui.g_ShellScreenUpdateExtra("OverlayLayer3");
        return 0;
    }
    
    public static void m_UpdateFPSTweaks() {
        // Counts calls and, once more than 1000 ms have passed since m_fps_sec, publishes the
        // count as m_fps and restarts it; for example, 60 calls within that span give m_fps 60.
        // The debug values below are refreshed on every call.
        ++c_TScreen.m_fps_count;
        if (bb_app.g_Millisecs() > c_TScreen.m_fps_sec + 1000) {
            c_TScreen.m_fps_sec = bb_app.g_Millisecs();
            c_TScreen.m_fps = c_TScreen.m_fps_count;
            c_TScreen.m_fps_count = 0;
        }
        bb_generated.g_tDebug_FPS.m_value = c_TScreen.m_fps;
        bb_generated.g_tDebug_TimerUpdate.m_value = bb_gamestate.g_tmr_Update;
        bb_generated.g_tDebug_TimerParticle.m_value = bb_gamestate.g_tmr_Particle;
        bb_generated.g_tDebug_TimerCards.m_value = bb_gamestate.g_tmr_Cards;
        bb_generated.g_tDebug_TimerRender.m_value = bb_gamestate.g_tmr_Render;
    }
    
    /**
     * Sets defaults only. The gadget lists stay null until m_CreateScreen assigns them, so
     * p_AddGadget and p_GetGadgetList expect a screen made that way.
     */
    public c_TScreen() {
        this.m_lHelp = null;
        this.m_name = bb_empty.g_emptyString;
        this.m_bgurl = bb_empty.g_emptyString;
        this.m_gadgetlist = null;
        this.m_gadgetlistcache = null;
        this.m_bg = null;
    }
    
    public final c_TScreen m_TScreen_new() {
        // Creates the registry on first use, then registers this screen and gives it an empty help
        // list.
        if (c_TScreen.m_slist == null) {
            c_TScreen.m_slist = new c_List17().m_List_new();
        }
        c_TScreen.m_slist.p_AddLast26(this);
        this.m_lHelp = new c_List18().m_List_new();
        return this;
    }
    
    public final int p_AddGadget(final c_TGadget t_g) {
        this.m_gadgetlist.p_AddLast28(t_g);
        // Emptying the cache forces p_GetGadgetList to rebuild the list with the new gadget
        // included.
        this.m_gadgetlistcache.p_Clear();
        return 0;
    }
    
    public final int p_Clear() {
        // Clears the shared active gadget, whichever screen it belongs to.
        c_TGadget.m_activegadget = null;
        this.m_bg = null;
        this.p_ClearGadgetList();
        this.m_lHelp.p_Clear();
        return 0;
    }
    
    public final int p_ClearGadgetList() {
        final c_Enumerator11 t_e = this.m_gadgetlist.p_ObjectEnumerator();
        while(t_e.p_HasNext()){
            final c_TGadget t_g = t_e.p_NextObject();
            // Children are cleared before the parent list is emptied, since afterwards this screen
            // can no longer reach them.
            if (!t_g.m_children.p_IsEmpty()) {
                t_g.p_ClearChildren();
            }
        }
        this.m_gadgetlist.p_Clear();
        this.m_gadgetlistcache.p_Clear();
        return 0;
    }
    
    public final c_List19 p_GetGadgetList() {
        // A non-empty cache is returned as is and shared with callers. An empty rebuilt list
        // leaves the cache empty, so the list is rebuilt on every call.
        if (!this.m_gadgetlistcache.p_IsEmpty()) {
            return this.m_gadgetlistcache;
        }
        final c_List19 t_list = new c_List19().m_List_new();
        c_List19 mygadgetlist = null;
        mygadgetlist = this.m_gadgetlist;
        if (mygadgetlist == null) {
            return t_list;
        }
        c_Enumerator11 t_e=mygadgetlist.p_ObjectEnumerator();
        // Flattens one level: each gadget is followed by the list from p_GetChildren, without
        // recursing into it. For example, A with children a1 and a2, then B, gives A, a1, a2, B.
        // Null entries are skipped.
        while(t_e.p_HasNext()){
            final c_TGadget t_g = t_e.p_NextObject();
            if (t_g != null) {
                t_list.p_AddLast28(t_g);
                final c_List19 t_children = t_g.p_GetChildren();
                final c_Enumerator11 t_ce = t_children.p_ObjectEnumerator();
                while(t_ce.p_HasNext()){
                    final c_TGadget t_c = t_ce.p_NextObject();
                    t_list.p_AddLast28(t_c);
                }
            }
        }
        this.m_gadgetlistcache.p_Clear();
        this.m_gadgetlistcache = t_list;
        return t_list;
    }
    
    public final c_TScreen p_Unload() {
        // After unloading, m_SetActive can no longer find this screen by name.
        this.p_ClearGadgetList();
        this.m_bg = null;
        this.m_lHelp.p_Clear();
        c_TScreen.m_slist.p_RemoveFirst4(this);
        return null;
    }
}
