package uk.seltedor.nsfc;

/**
 * An object that can go back to its pool.
 */
interface c_IPoolable
{
	void p_Free();
}
