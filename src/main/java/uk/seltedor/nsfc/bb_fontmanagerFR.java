/*
 * Declares an empty class in this package with no members.
 */
package uk.seltedor.nsfc;

class bb_fontmanagerFR {
}
