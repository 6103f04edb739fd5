/*
 * Declares no members, so it serves only as a type that classes can implement.
 */
package uk.seltedor.nsfc;

interface c_IScreenInterface
{
}
