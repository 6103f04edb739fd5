/*
 * Text-entry gadget. CreateInputBox fills in the fields and loads a background image whose name
 * comes from the box size. Hit toggles focus and reports the gadget name through c_GUIInterface.
 * SetFocus2 makes the box m_activegadget, gives its text to the input system and turns on the
 * keyboard; LoseFocus undoes this only for the active box. While focused, Update2 pulls the typed
 * text, filters and limits it, then reads queued characters until Escape or Enter ends input.
 */
package uk.seltedor.nsfc;

class c_TInputBox extends c_TGadget {
	/**
	 * 1 while this box is taking input.
	 */
	int m_gettinginput = 0;
	boolean m_usingKeyboardScreen = false;
	c_TInputBoxListener m_listener = null;
	/**
	 * Each of these characters is removed from typed text in Update2.
	 */
	String m_charsToIgnore = ",;$/<>¬";
	/**
	 * When above 0, the maximum text length; at 0 the limit is instead the text width, which must
	 * stay under m_w-32.
	 */
	int m_limitchars = 0;
	String m_title = "";
	String m_placeholder = "";
	int m_hideinput = 0;
	String m_keyboardTitle = "";
	int m_keyboardMode = 4;
	public static c_TInputBox m_CreateInputBox(String t_name,int t_x,int t_y,int t_w,int t_h,int t_alive,int t_fntsize,String t_col,String t_txtcol,int t_limitchrs,float t_alph,int t_hideinput,String t_keyboardTitle,int t_keyboardMode,String t_title,String t_placeholder) {
		c_TInputBox t_bt=(new c_TInputBox()).m_TInputBox_new();
		t_bt.m_title=bb_class_locale.g_GetLocaleText(t_title);
		t_bt.m_placeholder=bb_class_locale.g_GetLocaleText(t_placeholder);
		t_bt.m_limitchars=t_limitchrs;
		t_bt.m_name=t_name;
		t_bt.m_x=(float)(t_x);
		t_bt.m_desx=t_bt.m_x;
		t_bt.m_y=(float)(t_y);
		t_bt.m_desy=t_bt.m_y;
		t_bt.m_w=(float)(t_w);
		t_bt.m_h=(float)(t_h);
		t_bt.m_alive=t_alive;
		// Clamps the font index to the bounds of c_TScreen.m_myfont.
		t_bt.m_fntsize=bb_various.g_ValidateMinMax(t_fntsize,0,bb_std_lang.length(c_TScreen.m_myfont)-1);
		t_bt.m_colour=t_col;
		t_bt.m_txtcolour=t_txtcol;
		t_bt.m_alph=t_alph;
		t_bt.m_hideinput=t_hideinput;
		t_bt.m_keyboardTitle=t_keyboardTitle;
		t_bt.m_keyboardMode=t_keyboardMode;
		// The name comes from the size, so w=200 and h=40 give ".../inp_200x40.png".
		t_bt.m_image=t_bt.p_LoadGadgetImage("Images/Interface/Buttons/inp_"+String.valueOf(t_w)+"x"+String.valueOf(t_h)+".png");
		return t_bt;
	}
	public final c_TInputBox m_TInputBox_new() {
		super.m_TGadget_new();
		return this;
	}
	public final void p_Clear() {
		this.m_txt=bb_empty.g_emptyString;
		bb_input.g_SetAutoCapitalText(this.m_txt);
	}
	@Override
	public final int p_Hit() {
		// Toggles focus, so a hit ends input on a focused box.
		if(this.m_gettinginput!=0) {
			p_LoseFocus(false);
		}else {
			p_SetFocus2();
		}
		c_GUIInterface.get().onUIMessage(this.m_name,bb_empty.g_emptyString);
		return 0;
	}
	/**
	 * Only the active box turns off the keyboard and calls OnExit2; t_force is true when the
	 * on-screen keyboard closed on its own.
	 */
	public final int p_LoseFocus(boolean t_force) {
		this.m_gettinginput=0;
		if(c_TGadget.m_activegadget==this) {
			c_TGadget.m_activegadget=null;
			if(this.m_usingKeyboardScreen) {
				c_TScreen_Keyboard.m_Disable();
			}else {
				bb_input.g_DisableKeyboard();
			}
			if(this.m_listener!=null) {
				this.m_listener.p_OnExit2(t_force);
			}
		}
		return 0;
	}
	public final int p_SetFocus2() {
		// Returning early avoids re-enabling the keyboard and calling OnEnter twice.
		if(c_TGadget.m_activegadget==this) {
			return 0;
		}
		this.m_gettinginput=1;
		c_TGadget.m_activegadget=this;
		bb_input.g_SetAutoCapitalText(this.m_txt);
		bb_input.g_EnableKeyboard(true,false);
		if(this.m_listener!=null) {
			this.m_listener.p_OnEnter();
		}
		return 0;
	}
	@Override
	public final int p_Update2() {
		// Moves 10% of the remaining gap per call, so x goes 0, 10, 19, 27.1 toward a target of
		// 100.
		if(this.m_desx!=this.m_x) {
			this.m_x=this.m_x+(this.m_desx-this.m_x)*0.1f;
		}
		if(this.m_desy!=this.m_y) {
			this.m_y=this.m_y+(this.m_desy-this.m_y)*0.1f;
		}
		if(this.m_hidden!=0) {
			return 0;
		}
		if(this.m_alive==0) {
			return 0;
		}
		if(this.m_usingKeyboardScreen && !c_TScreen_Keyboard.m_Active()) {
			p_LoseFocus(true);
			return 0;
		}
		if(this.m_gettinginput!=0) {
			String t_oldtext=bb_input.g_GetAutoCapitalText();
			String t_newtxt=t_oldtext;
			for(int t_i=0;t_i<this.m_charsToIgnore.length();t_i=t_i+1) {
				t_newtxt=bb_std_lang.replace(t_newtxt,String.valueOf(this.m_charsToIgnore.charAt(t_i)),bb_empty.g_emptyString);
			}
			if(this.m_limitchars>0) {
				if(t_newtxt.length()<=this.m_limitchars) {
					this.m_txt=t_newtxt;
				}
			}else {
				if(c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(t_newtxt)<this.m_w-32.0f) {
					this.m_txt=t_newtxt;
				}
			}
			if(t_oldtext.compareTo(this.m_txt)!=0) {
				bb_input.g_SetAutoCapitalText(this.m_txt);
			}
			int t_c;
			// Reads queued characters until 0. The listener sees each one, including 27 and 13,
			// which then end input through Hit.
			do {
				t_c=bb_input.g_GetChar();
				if(this.m_listener!=null) {
					this.m_listener.p_OnKey(t_c);
				}
				if(t_c==27) {
					p_Hit();
					return 0;
				}
				if(t_c==13) {
					p_Hit();
					return 0;
				}
			}while(!(t_c==0));
		}
		return 0;
	}
}
