package uk.seltedor.nsfc;

// A link that can form a ring with other links.
class c_RingLink  {
	c_RingLink	m_prev = null;
	c_RingLink	m_nxt = null;
	
	int	m_val = 0;
	
	/**
	 * A new link is a ring of one, with both neighbours itself. Every method keeps a.m_nxt.m_prev
	 * == a.
	 */
	public final c_RingLink m_RingLink_new() {		
		m_prev = this;
		m_nxt = this;
		return this;
	}
	
	// Moves every other link of i's ring in after this one, leaving i on its own.
	public final int p_Absorb3(c_RingLink i) {
		if (i == null) {
			return 0;
		}
		c_RingLink n = i.m_nxt;
		if (n == i) {
			return 0;
		}
		// Given this→X and i→A→B→i, the result is this→A→B→X, and i ends up alone.
		n.m_prev = this;
		c_RingLink p = i.m_prev;
		p.m_nxt = m_nxt;
		m_nxt.m_prev = p;
		m_nxt = i.m_nxt;
		i.m_nxt = i;
		i.m_prev = i;
		return 0;
	}
	
	// Unlinks i from its ring and inserts it after this link.
	public final int p_InsertAfter2(c_RingLink i) {
		if (i == null) {
			return 0;
		}
		// Unlinking first keeps i's old ring closed. When i is alone, this step changes nothing.
		c_RingLink p = i.m_prev;
		p.m_nxt = i.m_nxt;
		i.m_nxt.m_prev = p;
		c_RingLink n = m_nxt;
		n.m_prev = i;
		i.m_nxt = n;
		m_nxt = i;
		i.m_prev = this;
		return 0;
	}
	
	// Unlinks i from its ring and inserts it before this link.
	public final int p_InsertBefore(c_RingLink i) {
		if (i == null) {
			return 0;
		}
		c_RingLink p = i.m_prev;
		p.m_nxt = i.m_nxt;
		i.m_nxt.m_prev = p;
		p = m_prev;
		p.m_nxt = i;
		i.m_prev = p;
		m_prev = i;
		i.m_nxt = this;
		return 0;
	}
}
