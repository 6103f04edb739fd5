/*
 * Declares an empty abstract type with no members or behaviour.
 */
package uk.seltedor.nsfc;

abstract class c_eDrawAlign {
}
