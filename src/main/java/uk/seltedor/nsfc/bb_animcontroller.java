/*
 * An empty class in this package with no fields or methods.
 */
package uk.seltedor.nsfc;

class bb_animcontroller {
}
