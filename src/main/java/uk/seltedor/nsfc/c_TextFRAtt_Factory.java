/*
 * Builds an attribute text element from the phrase just parsed, using the inherited p_Configure3
 * for all of the field setup.
 */
package uk.seltedor.nsfc;

class c_TextFRAtt_Factory extends c_TextFR_Factory{
	public final c_TextFRAtt_Factory m_TextFRAtt_Factory_new(int t__type,int t_f){
		super.m_TextFR_Factory_new2();
		m_type=t__type;
		m_fmt=t_f;
		return this;
	}
	public final c_TextFRAtt_Factory m_TextFRAtt_Factory_new2(){
		super.m_TextFR_Factory_new2();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_GelTextAtt t_at=c_GelTextAtt.m__Inst_Allocate();
		c_Phrase.m_ParseFromBuffer(null);
		p_Configure3(t_at);
		return 0;
	}
}
