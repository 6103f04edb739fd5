/*
 * An empty interface that declares no methods for implementers.
 */
package uk.seltedor.nsfc;

interface c_TLayout{
}
