/*
 * Declares three static fields with no initialisers, so each starts as null.
 */
package uk.seltedor.nsfc;

class bb_class_player {
    static int[] g_CBANDS_CLUBSHOP;
    static int[] g_CBANDS_TICKETS;
    static String g_CDEFAULT_BADGE;
}
