/*
 * Reads a tuple from the shared parse buffer, stores a float popped from it as m_friction of the
 * object c_Physical.m_parsing refers to, and shelves the phrase.
 */
package uk.seltedor.nsfc;

class c_Friction_Helper extends c_BufferParsable {
	public final c_Friction_Helper m_Friction_Helper_new() {
		super.m_BufferParsable_new();
		return this;
	}

	@Override
	public final int p_Parse(String t_word) {
		c_Phrase t_state = c_Phrase
				.m_ParseFromBuffer(null).p_PopTupleContents();
		c_Physical.m_parsing.m_friction = t_state.p_PopFloat(0.0f);
		t_state.p_Shelve();
		return 0;
	}
}
