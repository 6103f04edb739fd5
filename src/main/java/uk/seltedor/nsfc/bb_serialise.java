/*
 * Holds one static Serialise reference shared across the package.
 */
package uk.seltedor.nsfc;

class bb_serialise {
    static Serialise g_serial_root;
}
