/*
 * Removes each complete pair of ¬ markers from the text and turns the command between them into a
 * TextAttributes placed at the position it held in the stripped text. Returns the stripped text
 * together with the attribute stack. The stack begins with a reset at position 0 unless the first
 * marker is at position 0, and it always ends with the shared terminator.
 */
package uk.seltedor.nsfc;

class c_TextAttributesWrapper{
	String m_commandlessText;
	c_Stack48 m_attributes;
	static c_TextAttributes m_terminator;
	public final c_TextAttributesWrapper m_TextAttributesWrapper_new(String t_text,c_Stack48 t_att){
		m_commandlessText=bb_empty.g_emptyString;
		m_attributes=null;
		m_commandlessText=t_text;
		m_attributes=t_att;
		return this;
	}
	public final c_TextAttributesWrapper m_TextAttributesWrapper_new2(){
		m_commandlessText=bb_empty.g_emptyString;
		m_attributes=null;
		return this;
	}
	public static c_TextAttributesWrapper m_Calculate(String t_text){
		c_Stack48 t_att=(new c_Stack48().m_Stack_new());
		int t_idx=t_text.indexOf("\u00ac",0);
		int t_lastidx=-1;
		c_TextAttributes t_attribute=null;
		if(t_idx>0){
			t_att.p_Push143((new c_TextAttributes().m_TextAttributes_new2("s",0)));
		}
		// For "ab¬r¬cd" the result is the text "abcd" with a reset at 0, red at 2 and then the
		// terminator; a marker with no partner is left in the text.
		while(t_idx>=0){
			if(t_text.indexOf("\u00ac",t_idx+1)<0){
				break;
			}
			// A command that directly follows another lands at the same position, so it is applied
			// to the same attribute object.
			if(t_idx==t_lastidx){
				t_attribute=t_att.p_Get6(t_att.p_Length2()-1);
			}else{
				t_attribute=(new c_TextAttributes().m_TextAttributes_new());
				t_att.p_Push143(t_attribute);
			}
			int t_eidx=t_text.indexOf("\u00ac",t_idx+1);
			String t_command=bb_std_lang.slice(t_text,t_idx+1,t_eidx);
			t_text=bb_std_lang.slice(t_text,0,t_idx)+bb_std_lang.slice(t_text,t_eidx+1);
			t_attribute.p_Init16(t_command,t_idx);
			t_lastidx=t_idx;
			// The search restarts at the removal point because the text after it has shifted left.
			t_idx=t_text.indexOf("\u00ac",t_idx);
		}
		if(t_att.p_Length2()==0){
			t_att.p_Push143((new c_TextAttributes().m_TextAttributes_new2("s",0)));
		}
		t_att.p_Push143(c_TextAttributesWrapper.m_terminator);
		return (new c_TextAttributesWrapper().m_TextAttributesWrapper_new(t_text,t_att));
	}
}
