/*
 * Declares the empty class c_ProductDuration, which has no fields or methods.
 */
package uk.seltedor.nsfc;

class c_ProductDuration {
}
