/*
 * Holds no fields or methods, only a package-private no-argument constructor.
 */
package uk.seltedor.nsfc;

class bb_vbostage {
    bb_vbostage() {
    }
}
