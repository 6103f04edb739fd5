/*
 * Declares no members; c_ImageBank implements it, so it marks types usable as a tileset source.
 */
package uk.seltedor.nsfc;

interface c_ITilesetSource
{
}
