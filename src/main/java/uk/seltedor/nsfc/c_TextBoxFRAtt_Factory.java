/*
 * Builds a text-box attribute element from the phrase just parsed, using the inherited
 * p_Configure3 for all of the field setup.
 */
package uk.seltedor.nsfc;

class c_TextBoxFRAtt_Factory extends c_TextFR_Factory{
	public final c_TextBoxFRAtt_Factory m_TextBoxFRAtt_Factory_new(int t__type,int t_f){
		super.m_TextFR_Factory_new2();
		m_type=t__type;
		m_fmt=t_f;
		return this;
	}
	public final c_TextBoxFRAtt_Factory m_TextBoxFRAtt_Factory_new2(){
		super.m_TextFR_Factory_new2();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		// The word argument is not read; all values come from the buffer parse below.
		c_GelTextBoxAtt t_at=c_GelTextBoxAtt.m__Inst_Allocate();
		c_Phrase.m_ParseFromBuffer(null);
		p_Configure3(t_at);
		return 0;
	}
}
