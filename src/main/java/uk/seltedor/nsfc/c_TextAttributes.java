/*
 * Describes one inline formatting command taken from text, together with the character position
 * where it takes effect. p_Init16 reads the command string and sets only the fields that command
 * concerns, leaving the rest at the constructor defaults. p_CreateStyle chains style elements
 * together to build outlines.
 */
package uk.seltedor.nsfc;

class c_TextAttributes{
	int m_segmentPos;
	float m_textWidth;
	boolean m_reset;
	c_GColour m_colour;
	float m_alpha;
	boolean m_alphaSet;
	float m_italicise;
	boolean m_italiciseSet;
	boolean m_clickable;
	String m_click_param;
	String m_click_channel;
	String m_click_message;
	StyleElement m_style;
	int m_textDirection;
	int[] m_cols;
	int m_frKey;
	float[] m_verts;
	int m_cacheToken;
	public final c_TextAttributes m_TextAttributes_new(){
		m_segmentPos=0;
		m_textWidth=0.0f;
		m_reset=false;
		m_colour=null;
		m_alpha=0.0f;
		m_alphaSet=false;
		m_italicise=0.0f;
		m_italiciseSet=false;
		m_clickable=false;
		m_click_param=bb_empty.g_emptyString;
		m_click_channel="0";
		m_click_message=bb_empty.g_emptyString;
		m_style=null;
		m_textDirection=-1;
		m_cols=bb_std_lang.emptyIntArray;
		m_frKey=-1;
		m_verts=bb_std_lang.emptyFloatArray;
		m_cacheToken=-1;
		return this;
	}
	/**
	 * Sets the same defaults as the plain constructor, then applies the command at position
	 * t_sPos.
	 */
	public final c_TextAttributes m_TextAttributes_new2(String t_command,int t_sPos){
		m_segmentPos=0;
		m_textWidth=0.0f;
		m_reset=false;
		m_colour=null;
		m_alpha=0.0f;
		m_alphaSet=false;
		m_italicise=0.0f;
		m_italiciseSet=false;
		m_clickable=false;
		m_click_param=bb_empty.g_emptyString;
		m_click_channel="0";
		m_click_message=bb_empty.g_emptyString;
		m_style=null;
		m_textDirection=-1;
		m_cols=bb_std_lang.emptyIntArray;
		m_frKey=-1;
		m_verts=bb_std_lang.emptyFloatArray;
		m_cacheToken=-1;
		p_Init16(t_command,t_sPos);
		return this;
	}
	/**
	 * Links the new element after t_prev when one is given and returns the new element, so calls
	 * can be chained to build a list.
	 */
	public final StyleElement p_CreateStyle(StyleElement t_prev,String t_col,float t_offX,float t_offY){
		StyleElement t_elem=new StyleElement().m_StyleElement_new();
		t_elem.m_col=new c_GColour().m_GColour_new(t_col);
		t_elem.m_offX=t_offX;
		t_elem.m_offY=t_offY;
		if(t_prev!=null){
			t_prev.m_nxt=t_elem;
		}
		return t_elem;
	}
	public final void p_Init16(String t_command,int t_sPos){
		m_segmentPos=t_sPos;
		// Position and width are set for every command, including unrecognised ones, which change
		// nothing else.
		m_textWidth=-1.0f;
		if(t_command.compareTo("s")==0){
			m_reset=true;
		}else{
			if(t_command.startsWith("#")){
				m_colour=new c_GColour().m_GColour_new(t_command);
				// Only a colour command longer than seven characters also sets the alpha, which is
				// taken from the parsed colour.
				if(t_command.length()<=7){
					return;
				}
				m_alpha=m_colour.a;
				m_alphaSet=true;
			}else{
				if(t_command.startsWith("a:")){
					String t_sub=bb_std_lang.slice(t_command,2);
					// For "a:0.5" the alpha becomes 0.5; text that is not a number makes
					// parseFloat throw.
					m_alpha=Float.parseFloat(t_sub.trim());
					m_alphaSet=true;
				}else{
					if(t_command.startsWith("i:")){
						String t_sub2=bb_std_lang.slice(t_command,2);
						m_italicise=Float.parseFloat(t_sub2.trim());
						m_italiciseSet=true;
					}else{
						if(t_command.startsWith("<hyperlink")){
							m_colour=new c_GColour().m_GColour_new(c_GColour.hexFromName("blue"));
							m_clickable=true;
							// The index arithmetic expects the keys in the order m:, p:, c: and
							// one closing character at the end. For "<hyperlink m:hi p:x c:2>" the
							// message is "hi", the parameter is "x" and the channel is "2". Each
							// value starts after its key and stops one character before the next
							// key, which drops the separating space, or stops before the last
							// character.
							int t_mIndx=t_command.indexOf("m:",0);
							int t_pIndx=t_command.indexOf("p:",0);
							int t_cIndx=t_command.indexOf("c:",0);
							if(t_pIndx>=0){
								int t_end=t_command.length()-1;
								if(t_cIndx>0){
									t_end=t_cIndx-1;
								}
								m_click_param=bb_std_lang.slice(t_command,t_pIndx+2,t_end);
							}
							if(t_cIndx>=0){
								m_click_channel=bb_std_lang.slice(t_command,t_cIndx+2,t_command.length()-1);
							}
							if(t_pIndx>0 && t_mIndx>0){
								m_click_message=bb_std_lang.slice(t_command,t_mIndx+2,t_pIndx-1);
							}else{
								if(t_cIndx>0 && t_mIndx>0){
									m_click_message=bb_std_lang.slice(t_command,t_mIndx+2,t_cIndx-1);
								}else{
									if(t_mIndx>0){
										m_click_message=bb_std_lang.slice(t_command,t_mIndx+2,t_command.length()-1);
									}
								}
							}
						}else{
							if(t_command.startsWith("o:")){
								String t_xx=bb_std_lang.slice(t_command,2);
								// Builds an outline in the colour given by the rest of the
								// command: eight copies, each offset one unit toward a
								// neighbouring position, followed by an empty element.
								m_style=p_CreateStyle(null,t_xx,-1.0f,1.0f);
								StyleElement t_el=m_style;
								t_el=p_CreateStyle(t_el,t_xx,0.0f,1.0f);
								t_el=p_CreateStyle(t_el,t_xx,1.0f,1.0f);
								t_el=p_CreateStyle(t_el,t_xx,-1.0f,0.0f);
								t_el=p_CreateStyle(t_el,t_xx,1.0f,0.0f);
								t_el=p_CreateStyle(t_el,t_xx,-1.0f,-1.0f);
								t_el=p_CreateStyle(t_el,t_xx,0.0f,-1.0f);
								t_el=p_CreateStyle(t_el,t_xx,1.0f,-1.0f);
								t_el.m_nxt=new StyleElement().m_StyleElement_new();
							}else{
								if(t_command.startsWith("d:")){
									// Only the prefixes d:LTR and d:RTL change the direction; any
									// other d: command keeps -1.
									if(t_command.startsWith("d:LTR")){
										m_textDirection=0;
									}
									if(t_command.startsWith("d:RTL")){
										m_textDirection=1;
									}
								}else{
									if(t_command.compareTo("r")==0){
										m_colour=new c_GColour().m_GColour_new(c_GColour.hexFromName("red"));
									}else{
										if(t_command.compareTo("g")==0){
											m_colour=new c_GColour().m_GColour_new(c_GColour.hexFromName("green"));
										}else{
											if(t_command.compareTo("b")==0){
												m_colour=new c_GColour().m_GColour_new(c_GColour.hexFromName("blue"));
											}else{
												if(t_command.compareTo("i")==0){
													// The bare i command applies a fixed slant of -0.25,
													// while i: takes its value from the text.
													m_italicise=-0.25f;
													m_italiciseSet=true;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
