package uk.seltedor.nsfc;

/**
 * Marks the host's receiver of GUI loading events.
 */
interface c_ILoadCallback
{
}
