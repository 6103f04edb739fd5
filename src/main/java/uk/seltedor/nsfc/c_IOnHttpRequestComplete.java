package uk.seltedor.nsfc;

/**
 * Marks a receiver of finished HTTP requests.
 */
interface c_IOnHttpRequestComplete
{
}
