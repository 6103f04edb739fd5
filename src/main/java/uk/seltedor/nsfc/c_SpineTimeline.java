package uk.seltedor.nsfc;

/**
 * Apply blends a pose into the skeleton by alpha; Import reads from the shared stream.
 */
interface c_SpineTimeline {
	public void p_Apply8(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,c_List24 t_events,float t_alpha);
	public int p_Import();
}
