/*
 * An abstract base type with no members.
 */
package uk.seltedor.nsfc;

abstract class c_CardType{
}
