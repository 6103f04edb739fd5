/*
 * Declares nothing beyond an empty package-private no-argument constructor.
 */
package uk.seltedor.nsfc;

class bb_vec2 {
    bb_vec2() {
    }
}
