/*
 * Declares an empty package-private class with no members.
 */
package uk.seltedor.nsfc;

class bb_vec3{
}
