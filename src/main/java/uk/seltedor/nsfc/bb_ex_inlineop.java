/*
 * Declares an empty package-private class; it holds no fields or methods.
 */
package uk.seltedor.nsfc;

class bb_ex_inlineop {
}
