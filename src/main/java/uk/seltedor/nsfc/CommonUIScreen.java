/*
 * Spawns short-lived visual effects for the shared UI. Activation binds three pairs of static
 * fields, each a template plus the hook gadget its copies are attached to: a coin emitter, a
 * sparkles emitter and a card-used effect. Each spawn method clones one template, parents the
 * clone to the matching hook and places it. The clear methods shelve everything under a hook. All
 * of these methods need the screen to be active, since the fields are null before p_OnActive and
 * after p_Shelve. The bux counter toggles only flip a generated tweak and do not touch these
 * fields.
 */
package uk.seltedor.nsfc;

class CommonUIScreen extends c_GScreen {
    static c_GTemplate coinEmitter;
    static c_GGadget coinEmitterHook;
    static c_GTemplate sparklesEmitter;
    static c_GGadget sparklesEmitterHook;
    static c_GTemplate cardUsedTemplate;
    static c_GGadget cardUsedHook;
    static CommonUIScreen instPool;
    
    /**
     * Each hook is bound before its template, and every name must match an element defined on this
     * screen.
     */
    @Override
    public final int p_OnActive() {
        CommonUIScreen.coinEmitterHook = c_GGadget.m_CreateDurable(this, "CoinEmitterHook", 0, 0);
        CommonUIScreen.coinEmitter = c_GTemplate.createDurable(this, "EarningsEmitter", 0, 0);
        CommonUIScreen.sparklesEmitterHook = c_GGadget.m_CreateDurable(this, "SparklesEmitterHook", 0, 0);
        CommonUIScreen.sparklesEmitter = c_GTemplate.createDurable(this, "SparklesEmitter", 0, 0);
        CommonUIScreen.cardUsedHook = c_GGadget.m_CreateDurable(this, "CardUsedHook", 0, 0);
        CommonUIScreen.cardUsedTemplate = c_GTemplate.createDurable(this, "CardUsed", 0, 0);
        return 0;
    }
    
    /**
     * The base shelve runs first, and only then are the static references dropped.
     */
    @Override
    public final int p_Shelve() {
        super.p_Shelve();
        CommonUIScreen.coinEmitterHook = null;
        CommonUIScreen.coinEmitter = null;
        CommonUIScreen.sparklesEmitterHook = null;
        CommonUIScreen.sparklesEmitter = null;
        CommonUIScreen.cardUsedHook = null;
        CommonUIScreen.cardUsedTemplate = null;
        return 0;
    }
    
    /**
     * Writes 0.0 to the money counter tweak; enableBuxCounter writes 1.0 to the same tweak.
     */
    public static void disableBuxCounter() {
        bb_generated.g_tMoney_SetCounter.m_value = 0.0F;
    }
    
    /**
     * The coordinates are passed straight to the clone's position with the flag true, after the
     * clone is parented to cardUsedHook.
     */
    public static void spawnCardUsedEmitter(float x, float y) {
        c_GGadget card = CommonUIScreen.cardUsedTemplate.p_CloneDisposable();
        card.p_SetParent2(CommonUIScreen.cardUsedHook);
        card.p_SetPosition2(x, y, true);
    }
    
    /**
     * Shelves every child under the coin hook, which removes all coin clones spawned so far at
     * once.
     */
    public static void clearCoinEmitter() {
        CommonUIScreen.coinEmitterHook.m_root.p_ShelveChildren();
    }
    
    public static void clearSparklesEmitter() {
        CommonUIScreen.sparklesEmitterHook.m_root.p_ShelveChildren();
    }
    
    public static void enableBuxCounter() {
        bb_generated.g_tMoney_SetCounter.m_value = 1.0F;
    }
    
    /**
     * The local variable shadows the static template field; the template is cloned first, then
     * positioned at the point given by the money tweaks.
     */
    public static void spawnCoinEmitter() {
        c_GGadget coinEmitter = CommonUIScreen.coinEmitter.p_CloneDisposable();
        coinEmitter.p_SetParent2(CommonUIScreen.coinEmitterHook);
        coinEmitter.p_SetPosition2(bb_generated.g_tMoney_BuxEmitterX.p_Output(), bb_generated.g_tMoney_BuxEmitterY.p_Output(), true);
    }
    
    /**
     * Places the clone at the point read from the star-rating tweaks, so those tweaks must be set
     * before this call.
     */
    public static void spawnSparklesEmitter() {
        c_GGadget sparklesEmitter = CommonUIScreen.sparklesEmitter.p_CloneDisposable();
        sparklesEmitter.p_SetParent2(CommonUIScreen.sparklesEmitterHook);
        sparklesEmitter.p_SetPosition2(bb_generated.g_tStarRating_SparklesEmitterX.p_Output(), bb_generated.g_tStarRating_SparklesEmitterY.p_Output(), true);
    }
    
    public final CommonUIScreen init() {
        this.m_GScreen_new();
        return this;
    }
    
    public static CommonUIScreen createPool() {
        return new CommonUIScreen().init();
    }
    
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return CommonUIScreen.instPool;
    }
    
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new CommonUIScreen().init();
    }
}
