/*
 * Base for pitch objects in the training drill. Constructing any subclass through
 * m_TTrainingObject_new adds it to one static list, created on first use. m_UpdateAll and
 * m_ClearAll walk that list in insertion order, calling each object's p_Update2 or p_Clear. Both
 * return at once when no object has been created yet.
 */
package uk.seltedor.nsfc;

abstract class c_TTrainingObject {
	static c_List36 m_glist;
	c_TMyPoint m_pactual = null;
	float m_x = 0;
	float m_y = 0;
	int m_frame = 0;
	/**
	 * Subclasses skip their update while this is 0.
	 */
	int m_alive = 1;
	float m_alph = 1;

	public static int m_ClearAll() {
		c_Enumerator20 it;
		bb_various.g_Applog("TTrainingObject.ClearAll");
		if (c_TTrainingObject.m_glist == null) {
			return 0;
		}
		it = c_TTrainingObject.m_glist.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_TTrainingObject ao = it.p_NextObject();
			ao.p_Clear();
		}
		return 0;
	}

	public static int m_UpdateAll() {
		c_Enumerator20 it;
		if (c_TTrainingObject.m_glist == null) {
			return 0;
		}
		it = c_TTrainingObject.m_glist.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_TTrainingObject ao = it.p_NextObject();
			ao.p_Update2();
		}

		return 0;
	}

	public final c_TTrainingObject m_TTrainingObject_new() {
		if (c_TTrainingObject.m_glist == null) {
			c_TTrainingObject.m_glist = new c_List36().m_List_new();
		}
		// Registration happens on construction, so any subclass constructor must call this for the
		// object to be updated or cleared.
		c_TTrainingObject.m_glist.p_AddLast58(this);

		this.m_pactual = new c_TMyPoint().m_TMyPoint_new();

		return this;
	}

	abstract public int p_Clear();

	abstract public int p_Update2();
}
