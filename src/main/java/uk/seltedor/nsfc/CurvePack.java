package uk.seltedor.nsfc;

/**
 * Packs are looked up by ref in the static map, and curves by name within a pack. Every stored
 * value must be a Curve.
 */
class CurvePack {
    static StringMap map;

    StringMap curves;

    public CurvePack() {
        curves = new StringMap().init();
    }

    // methods

    public static CurvePack mapGet(String ref) {
        return (CurvePack) map.get(ref);
    }

    public final CurvePack init() {
        return this;
    }

    public final Curve curvesGet(String name) {
        return (Curve) curves.get(name);
    }
}
