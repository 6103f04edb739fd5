package uk.seltedor.nsfc;

/**
 * Doodad whose parse builds a pooled copy holding the catalogues strings and adds it to the doodad
 * gel; update only queries NetworkState.
 */
class NetworkStateCheckCatalogues extends Doodad {
    public final NetworkStateCheckCatalogues init() {
        super.init();
        return this;
    }

    static NetworkStateCheckCatalogues instPool;

    String[] catalogues = bb_empty.g_emptyStringArray;

    public static NetworkStateCheckCatalogues instCreatePool() {
        return new NetworkStateCheckCatalogues().init();
    }

    @Override
    public final Instantiatable instPool() {
        return instPool;
    }

    @Override
    public final Instantiatable instFact() {
        return new NetworkStateCheckCatalogues().init();
    }

    @Override
    public final int imprintInstance() {
        super.imprintInstance();
        NetworkStateCheckCatalogues instance = bb_std_lang.as(NetworkStateCheckCatalogues.class, this.instance);
        // Only the array reference is copied, so both instances share one catalogues array.
        instance.catalogues = this.catalogues;
        return 0;
    }

    // Reuses a pooled instance when one is free, otherwise creates a new one
    public static NetworkStateCheckCatalogues instAllocate() {
        // With nothing else linked to the pool head a fresh instance is built; otherwise the next
        // pooled one has its flags cleared before it is taken.
        NetworkStateCheckCatalogues pool = instPool;
        if (pool.alone()) {
            return (NetworkStateCheckCatalogues) pool.instFact();
        }
        pool.nxt.flags = 0;
        return (NetworkStateCheckCatalogues) pool.nxt.remove3();
    }

    @Override
    public final int parse(String _str) {
        // _str is not read; the catalogues come from the LegacyParser buffer.
        NetworkStateCheckCatalogues _nd = instAllocate();
        _nd.setAllFlags(Language.flags);
        _nd.catalogues = LegacyParser.parseParamsFromBuffer(0, 2, ",");
        Doodad.gelForDoodads().appendDoodad(_nd);
        return 0;
    }

    @Override
    public final int update(Gel ge) {
        // The returned state is not used.
        NetworkState.get().getState();
        return 0;
    }
}
