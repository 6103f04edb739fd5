/*
 * Declares an empty package-private class with no fields or methods.
 */
package uk.seltedor.nsfc;

class bb_crowd3d {
}
