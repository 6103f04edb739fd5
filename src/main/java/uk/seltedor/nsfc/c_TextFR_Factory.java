/*
 * Scene factory that turns a parsed phrase into a text element and appends it to the screen.
 * p_Configure3 pops values in a fixed order: text, x, y, width, height, horizontal and vertical
 * alignment letters, colour, then mode options. Subclasses only change which element type is
 * allocated. An m_type of 1 looks the raw text up through the GUI interface, and an m_fmt of 1
 * reads width and height as far-corner coordinates.
 */
package uk.seltedor.nsfc;

class c_TextFR_Factory extends c_SceneFactory{
	int m_type;
	int m_fmt;
	static String m_sDefault;
	static String m_sColourise;
	static String m_sBlack;
	static String m_sScale;
	public final c_TextFR_Factory m_TextFR_Factory_new(int t__type,int t_f){
		super.m_SceneFactory_new();
		m_type=0;
		m_fmt=0;
		m_type=t__type;
		m_fmt=t_f;
		return this;
	}
	public final c_TextFR_Factory m_TextFR_Factory_new2(){
		super.m_SceneFactory_new();
		m_type=0;
		m_fmt=0;
		return this;
	}
	@Override
	public int p_Parse(String t_word){
		c_GelText t_at=c_GelText.m__Inst_Allocate();
		c_Phrase.m_ParseFromBuffer(null);
		p_Configure3(t_at);
		return 0;
	}
	public final int p_Configure3(c_GelText t_at){
		c_Phrase t_ph=c_Phrase.m_parsed.p_PopTupleContents();
		t_at.m_rawtext=t_ph.p_PopString(bb_empty.g_emptyString);
		t_at.m_trans.m_x=t_ph.p_PopFloat(0.0f);
		t_at.m_trans.m_y=t_ph.p_PopFloat(0.0f);
		t_at.m_w=t_ph.p_PopFloat(0.0f);
		t_at.m_h=t_ph.p_PopFloat(0.0f);
		t_at.m_trans.p_SetAngle(0.0f);
		int t_hc=2;
		String t_hca=t_ph.p_PopString("C");
		if(t_hca.charAt(0)=='L'){
			t_hc=1;
		}else{
			if(t_hca.charAt(0)=='C'){
				t_hc=2;
			}else{
				if(t_hca.charAt(0)=='R'){
					t_hc=4;
				}else{
					if(t_hca.charAt(0)=='A'){
						t_hc=bb_gui_consts.g_VALIGN_AUTO;
					}else{
						t_hc=2;
					}
				}
			}
		}
		int t_vc=16;
		String t_vca=t_ph.p_PopString("M");
		if(t_vca.charAt(0)=='T'){
			t_vc=8;
		}else{
			if(t_vca.charAt(0)=='C'){
				t_vc=16;
			}else{
				if(t_vca.charAt(0)=='M'){
					t_vc=16;
				}else{
					if(t_vca.charAt(0)=='B'){
						t_vc=32;
					}
				}
			}
		}
		// The alignment is the sum of both codes, so "R" and "B" give 4 + 32 = 36; an unknown
		// letter falls back to 2 or 16.
		t_at.m_align=t_hc+t_vc;
		t_at.m_dirty=true;
		t_at.m_colour=t_ph.p_PopColour(null);
		// Every element gets a default shadow offset by 2, 2, ended by an empty element.
		t_at.m_style=(new StyleElement().m_StyleElement_new());
		t_at.m_style.m_col=new c_GColour().initFromColour(c_GelText.m_defaultShadowCol);
		t_at.m_style.m_offX=2.0f;
		t_at.m_style.m_offY=2.0f;
		t_at.m_style.m_nxt=new StyleElement().m_StyleElement_new();
		t_at.m_modeFlag=0;
		// Options are read until at least one has set a flag and the phrase is empty. When options
		// run out, the default is popped and sets 3, so a phrase with no options ends with mode 3.
		while(!((t_at.m_modeFlag!=0) && t_ph.p_IsEmpty())){
			String t_op=t_ph.p_PopString(c_TextFR_Factory.m_sDefault);
			if(t_op.compareTo(c_TextFR_Factory.m_sDefault)==0){
				t_at.m_modeFlag|=3;
			}else{
				if(t_op.compareTo(c_TextFR_Factory.m_sColourise)==0){
					t_at.m_modeFlag|=2;
				}else{
					if(t_op.compareTo(c_TextFR_Factory.m_sBlack)==0){
						t_at.m_modeFlag|=7;
					}else{
						if(t_op.compareTo(c_TextFR_Factory.m_sScale)==0){
							t_at.m_modeFlag|=32;
						}
					}
				}
			}
		}
		if(m_fmt==1){
			// With m_fmt 1, an x of 10 and a w of 50 give a width of 40.
			t_at.m_w-=t_at.m_trans.m_x;
			t_at.m_h-=t_at.m_trans.m_y;
		}
		// The position becomes relative to the origin at the top of the origin stack.
		t_at.m_trans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		c_SceneFactory.m_AppendToScreen(t_at);
		t_ph.p_Shelve();
		if(m_type==1){
			t_at.p_SetText(c_GUIInterface.get().getText(t_at.m_rawtext));
		}
		return 0;
	}
}
