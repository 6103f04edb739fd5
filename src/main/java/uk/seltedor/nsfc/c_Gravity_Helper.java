/*
 * Reads x, y and z floats from the parsed tuple, each defaulting to 0, sets them as the gravity of
 * c_Physical.m_parsing, then shelves the phrase.
 */
package uk.seltedor.nsfc;

class c_Gravity_Helper extends c_BufferParsable{
	public final c_Gravity_Helper m_Gravity_Helper_new(){
		super.m_BufferParsable_new();
		return this;
	}
	public final int p_Parse(String t_word){
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		float t_x=t_p.p_PopFloat(.0f);
		float t_y=t_p.p_PopFloat(.0f);
		float t_z=t_p.p_PopFloat(.0f);
		c_Physical.m_parsing.m_gravity.p_Set30(t_x,t_y,t_z);
		t_p.p_Shelve();
		return 0;
	}
}
