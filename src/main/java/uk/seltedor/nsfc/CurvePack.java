/*
 * Groups named Curves. The static map finds a pack by its reference, and curves finds a Curve
 * inside the pack by name. Both lookups cast the stored value.
 */
package uk.seltedor.nsfc;

class CurvePack {
    static c_StringMap5 map;

    c_StringMap5 curves;

    public CurvePack() {
        curves = new c_StringMap5().m_StringMap_new();
    }

    // methods

    public static CurvePack mapGet(String ref) {
        return (CurvePack) map.p_Get(ref);
    }

    public final CurvePack init() {
        return this;
    }

    public final Curve curvesGet(String name) {
        return (Curve) curves.p_Get(name);
    }
}
