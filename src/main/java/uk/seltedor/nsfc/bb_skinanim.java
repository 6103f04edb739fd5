/*
 * Declares a package-private class with no fields or methods.
 */
package uk.seltedor.nsfc;

class bb_skinanim {
}
