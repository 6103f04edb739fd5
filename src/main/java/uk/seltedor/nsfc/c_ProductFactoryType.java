/*
 * Declares the empty class c_ProductFactoryType, which has no members.
 */
package uk.seltedor.nsfc;

class c_ProductFactoryType {
}
