package uk.seltedor.nsfc;

/**
 * A scratch pool registered with c_ScratchPoolHub: at the start of each frame of its trigger
 * slot it rewinds its allocation.
 */
interface c_IPoolValidation
{
	int p_BeginFrame();
}
