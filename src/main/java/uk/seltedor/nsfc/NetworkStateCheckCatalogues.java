/*
 * A pooled doodad that holds an array of comma-separated catalogue strings read from the legacy
 * parser buffer and, on each update, queries the network state. p_Parse takes an instance from the
 * pool, fills it and appends it to the doodad gel. p_ImprintInstance copies the array onto
 * m_instance, and p_Update4 calls GetState and ignores its result.
 */
package uk.seltedor.nsfc;

class NetworkStateCheckCatalogues extends c_Doodad {
    public final NetworkStateCheckCatalogues init() {
        super.m_Doodad_new();
        return this;
    }

    static NetworkStateCheckCatalogues instPool;

    String[] catalogues = bb_empty.g_emptyStringArray;

    public static NetworkStateCheckCatalogues instCreatePool() {
        return new NetworkStateCheckCatalogues().init();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return instPool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new NetworkStateCheckCatalogues().init();
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        NetworkStateCheckCatalogues instance = bb_std_lang.as(NetworkStateCheckCatalogues.class, this.m_instance);
        // Only the array reference is assigned, so both objects share the same array.
        instance.catalogues = this.catalogues;
        return 0;
    }

    // Reuses a pooled instance when one is free, otherwise creates a new one
    public static NetworkStateCheckCatalogues instAllocate() {
        NetworkStateCheckCatalogues pool = instPool;
        if (pool.p_Alone()) {
            return (NetworkStateCheckCatalogues) pool.p__Inst_Fact();
        }
        // Clears leftover flags from the instance's previous use before it leaves the pool;
        // p_Parse then sets the flags afresh.
        pool.m_nxt.m__flags = 0;
        return (NetworkStateCheckCatalogues) pool.m_nxt.p_Remove3();
    }

    @Override
    public final int p_Parse(String _str) {
        NetworkStateCheckCatalogues _nd = instAllocate();
        _nd.p_SetAllFlags(c_Language.m_Flags);
        _nd.catalogues = c_LegacyParser.m_ParseParamsFromBuffer(0, 2, ",");
        c_Doodad.m_gelForDoodads().p_AppendDoodad(_nd);
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel ge) {
        c_NetworkState.m_Get().p_GetState();
        return 0;
    }
}
