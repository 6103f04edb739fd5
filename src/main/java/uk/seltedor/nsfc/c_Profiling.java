/*
 * Holds one static counter, which m_ScreenChanged resets to zero.
 */
package uk.seltedor.nsfc;

class c_Profiling {
    static int m_surfaceChangesMax;

    public static int m_ScreenChanged() {
        m_surfaceChangesMax = 0;
        return 0;
    }
}
