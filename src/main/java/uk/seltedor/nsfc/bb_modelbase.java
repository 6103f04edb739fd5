/*
 * Holds ten static int tag fields shared across the package; each starts at zero until assigned.
 */
package uk.seltedor.nsfc;

class bb_modelbase {
    static int g_TAG_BIND;
    static int g_TAG_COLS;
    static int g_TAG_DONE;
    static int g_TAG_HULL;
    static int g_TAG_NORM;
    static int g_TAG_SPHR;
    static int g_TAG_UVS1;
    static int g_TAG_UVS2;
    static int g_TAG_VPOS;
    static int g_TAG_WGTS;
}
