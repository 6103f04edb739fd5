/*
 * Walks a chain of c_Node4 nodes. Each p_NextObject returns the current key (a BaseTween) and
 * steps to p_NextNode, so check p_HasNext first.
 */
package uk.seltedor.nsfc;

class c_KeyEnumerator {
	c_Node4 m_node;

	c_KeyEnumerator() {
		m_node = null;
	}

	public final c_KeyEnumerator m_KeyEnumerator_new(c_Node4 t_node) {
		m_node = t_node;
		return this;
	}

	public final boolean p_HasNext() {
		return m_node != null;
	}

	public final BaseTween p_NextObject() {
		c_Node4 t_t = m_node;
		m_node = m_node.p_NextNode();
		return t_t.m_key;
	}

	public final c_KeyEnumerator m_KeyEnumerator_new2() {
		return this;
	}
}
