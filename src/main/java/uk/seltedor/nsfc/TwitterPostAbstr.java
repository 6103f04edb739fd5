package uk.seltedor.nsfc;

/**
 * Marker interface with no members, implemented by TwitterComponent.
 */
interface TwitterPostAbstr{
}
