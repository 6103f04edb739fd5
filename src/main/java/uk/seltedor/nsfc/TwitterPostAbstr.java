package uk.seltedor.nsfc;

/**
 * Marker interface with no members, implemented by c_TwitterComponent.
 */
interface TwitterPostAbstr{
}
