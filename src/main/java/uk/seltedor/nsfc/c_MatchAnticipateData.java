package uk.seltedor.nsfc;

class c_MatchAnticipateData extends Object{ // working data used internally by the Anticipation system
	float m_distance = .0f;
	int m_id = 0;
	float m_ballZ = .0f;
	
	public c_MatchAnticipateData(){
	}
	
	public final c_MatchAnticipateData m_MatchAnticipateData_new() {
		return this;
	}
	
	/**
	 * m_id of -1 marks "no candidate"; t_dist is a squared-distance ceiling a candidate must beat.
	 */
	public final void p_Reset5(float t_dist) {
		m_distance = t_dist;
		m_id = -1;
		m_ballZ = 0;
	}
}
