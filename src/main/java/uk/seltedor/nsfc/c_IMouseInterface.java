package uk.seltedor.nsfc;

/**
 * The host's mouse, for what touch input lacks.
 */
interface c_IMouseInterface
{
	/**
	 * How far the scroll wheel moved.
	 */
	float p_GetScrollWheel();
}
