/*
 * Holds two package-wide static fields, an integer and an expression array.
 */
package uk.seltedor.nsfc;

class bb_serialisable {
    static int g_baseSerParam;
    static c_Expression[] g_tempSerParams;
}
