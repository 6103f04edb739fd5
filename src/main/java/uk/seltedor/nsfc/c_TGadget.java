/*
 * Base class for on-screen gadgets: it keeps each gadget's position, target position, size, text,
 * colours, image, icon and alpha, and a tree of child gadgets. Subclasses supply per-frame
 * movement in Update2 and click handling in Hit. Adding or clearing children empties the gadget
 * list cache of every screen in c_TScreen.m_slist, so no screen keeps a list built before the
 * change. SetText2 measures text with the font c_TScreen.m_myfont[m_fntsize] and, when it is too
 * wide or contains '|', wraps it through CreateTextLines. The static m_activegadget is shared by
 * all gadgets and names the one holding input focus.
 */
package uk.seltedor.nsfc;

abstract class c_TGadget {
	/**
	 * Gadget that holds input focus, or null when none does; input boxes set and clear it.
	 */
	static c_TGadget m_activegadget;
	c_List19 m_children = null;
	int m_alive = 1;
	int m_hidden = 0;
	String m_name = bb_empty.g_emptyString;
	/**
	 * m_desx/m_desy are target positions; a subclass's Update2 moves m_x/m_y toward them over
	 * several calls.
	 */
	float m_desx = 0.0f;
	float m_x = 0.0f;
	float m_desy = 0.0f;
	float m_y = 0.0f;
	String m_txt = bb_empty.g_emptyString;
	/**
	 * Index into c_TScreen.m_myfont, so it must stay within that array's bounds.
	 */
	int m_fntsize = 1;
	float m_w = 0.0f;
	float m_txtalph = 1.0f;
	String m_txtcolour = bb_empty.g_emptyString;
	int m_txtalignx = 2;
	int m_txtaligny = 16;
	float m_fntscale = 1.0f;
	/**
	 * Wrapped lines built by SetText2; null until text first needs wrapping.
	 */
	c_List8 m_txtlines = null;
	/**
	 * Extra offset added to m_x/m_y in hit testing; OffsetPosition sets it and SetPosition4 resets
	 * it to zero.
	 */
	float m_xoff = 0.0f;
	float m_yoff = 0.0f;
	float m_h = 0.0f;
	String m_colour = bb_empty.g_emptyString;
	c_Image m_image = null;
	String m_imagename = bb_empty.g_emptyString;
	c_Image m_icon = null;
	int m_iconalignx = 2;
	int m_iconaligny = 16;
	String m_iconcolour = "FFFFFF";
	float m_iconalph = 1.0f;
	float m_alph = 1.0f;
	/**
	 * Returns the empty string when no gadget has focus.
	 */
	public static String m_GetActiveGadgetName() {
		if(c_TGadget.m_activegadget != null) {
			return c_TGadget.m_activegadget.m_name;
		}
		return bb_empty.g_emptyString;
	}
	public static int m_SetUp() {
		bb_various.g_Applog("TGadget.SetUp");
		return 0;
	}
	/**
	 * Creates the child list; AddChild3, OffsetPosition and SetPosition4 read m_children without a
	 * null check, so subclass setup must call this first.
	 */
	public final c_TGadget m_TGadget_new() {
		this.m_children = (new c_List19()).m_List_new();
		return this;
	}
	public final int p_AddChild3(c_TGadget t_g) {
		this.m_children.p_AddLast28(t_g);
		c_Enumerator10 t_=c_TScreen.m_slist.p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			c_TScreen t_s=t_.p_NextObject();
			t_s.m_gadgetlistcache.p_Clear();
		}
		return 0;
	}
	public abstract int p_Update2();
	/**
	 * Clears depth-first, so descendants are emptied before this gadget's own list; returns at
	 * once, touching no cache, when there are no children.
	 */
	public final int p_ClearChildren() {
		if(this.m_children == null) {
			return 0;
		}
		if(this.m_children.p_IsEmpty()) {
			return 0;
		}
		c_Enumerator11 t_=this.m_children.p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			c_TGadget t_g=t_.p_NextObject();
			t_g.p_ClearChildren();
		}
		this.m_children.p_Clear();
		c_Enumerator10 t_2=c_TScreen.m_slist.p_ObjectEnumerator();
		while(t_2.p_HasNext()) {
			c_TScreen t_s=t_2.p_NextObject();
			t_s.m_gadgetlistcache.p_Clear();
		}
		return 0;
	}
	/**
	 * Greedy word wrap: words collect in t_oldtext until the next one would overflow, then
	 * t_oldtext becomes a line. The pixel budget is (t_width-8) measured at scale t_fscl, and a
	 * scale of 0 means use m_fntscale. For example, t_width 108 gives a budget of 100 pixels. A
	 * '|' forces a line break and is dropped from the output.
	 */
	public final c_List8 p_CreateTextLines(String t_txt,int t_width,float t_fscl) {
		if(t_fscl == 0.0f) {
			t_fscl = this.m_fntscale;
		}
		String t_oldtext=bb_empty.g_emptyString;
		c_List8 t_lines=(new c_List8()).m_List_new();
		do {
			// The break point is whichever comes first, a space or a '|'; with neither, it is the
			// last character.
			int t_spx=t_txt.indexOf(" ",0);
			int t_ix=t_txt.indexOf("|",0);
			int t_bstart=t_txt.length()-1;
			if(t_spx>-1) {
				t_bstart=t_spx;
			}
			if(t_ix>-1 && (t_ix<t_spx || t_spx==-1)) {
				t_bstart=t_ix;
			}
			// The last word, with no space or '|' left: if it fits after the collected text, both
			// become the final line and the loop ends.
			if(t_spx==-1 && t_ix==-1) {
				if(c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(t_oldtext+t_txt)*t_fscl<=(float)(t_width-8)) {
					if(c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(t_oldtext+t_txt)*t_fscl<=(float)(t_width-8)) {
						t_txt=t_oldtext+t_txt;
					}else {
						if(t_oldtext.compareTo(bb_empty.g_emptyString)!=0) {
							t_lines.p_AddLast9(t_oldtext);
						}
						if(t_txt.indexOf("\u00c3\u00a2\u00cb\u0153\u00e2\u20ac\u00a6")==-1 && c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(t_txt)*t_fscl>(float)(t_width-8)) {
							for(int t_i=t_txt.length()-1;t_i>=0;t_i=t_i-1) {
								t_txt=bb_std_lang.slice(t_txt,0,t_i);
								if(c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(t_txt)*t_fscl<(float)(t_width-8)) {
									break;
								}
							}
							return null;
						}
					}
					t_lines.p_AddLast9(t_txt);
					t_oldtext=bb_empty.g_emptyString;
					t_txt=bb_empty.g_emptyString;
					if(t_txt.length()<1) {
						break;
					}
					continue;
				}
			}
			// When text up to the break fits, a '|' closes the line and is skipped, while a space
			// keeps the word and its space in t_oldtext for the next word.
			if(c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(t_oldtext+bb_std_lang.slice(t_txt,0,t_bstart))*t_fscl<=(float)(t_width-8)) {
				if(t_bstart==t_ix) {
					t_lines.p_AddLast9(t_oldtext+bb_std_lang.slice(t_txt,0,t_bstart));
					t_oldtext=bb_empty.g_emptyString;
					t_bstart+=1;
				}else {
					t_bstart+=1;
					t_oldtext=t_oldtext+bb_std_lang.slice(t_txt,0,t_bstart);
				}
				t_txt=bb_std_lang.slice(t_txt,t_bstart);
				if(t_txt.length()<1) {
					break;
				}
				continue;
			}else {
				// With nothing collected, the word alone is too wide; otherwise t_oldtext is
				// flushed and the same word is retried on a fresh line.
				if(t_oldtext.compareTo(bb_empty.g_emptyString)==0) {
					if(t_oldtext.compareTo(bb_empty.g_emptyString)!=0) {
						t_lines.p_AddLast9(t_oldtext);
					}
					t_oldtext=bb_empty.g_emptyString;
					// A single word wider than the line is split character by character
					do {
						t_oldtext=t_oldtext+bb_std_lang.slice(t_txt,0,1);
						if(t_txt.length()!=0) {
							t_txt=bb_std_lang.slice(t_txt,1);
						}
						// Character splitting uses the tighter budget t_width-16, not t_width-8.
						if(c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(t_oldtext)*t_fscl>(float)(t_width-16)) {
							t_lines.p_AddLast9(t_oldtext);
							t_oldtext=bb_empty.g_emptyString;
							break;
						}
					}while(!(t_txt.compareTo(bb_empty.g_emptyString)==0));
					continue;
				}else {
					t_lines.p_AddLast9(t_oldtext);
					t_oldtext=bb_empty.g_emptyString;
					continue;
				}
			}
		}while(!(t_txt.length()<1));
		// Flushes a partly filled last line.
		if(t_oldtext.compareTo(bb_empty.g_emptyString)!=0) {
			t_lines.p_AddLast9(t_oldtext);
		}
		// Colour tags carry over to the following lines
		String t_curcol=bb_empty.g_emptyString;
		// Each line gets the last tag seen, and the tags are stripped from the text, so the lines
		// "a <col_a>b" and "c" become "<col_a>a b" and "<col_a>c". A line holding both tags ends
		// as <col_d>, because that tag is checked second.
		c_List8 t_cl=(new c_List8()).m_List_new();
		c_Enumerator16 t_2=t_lines.p_ObjectEnumerator();
		while(t_2.p_HasNext()) {
			String t_ct=t_2.p_NextObject();
			if(t_ct.indexOf("<col_a>")!=-1) {
				t_curcol="<col_a>";
			}
			if(t_ct.indexOf("<col_d>")!=-1) {
				t_curcol="<col_d>";
			}
			t_cl.p_AddLast9(t_curcol+bb_std_lang.replace(bb_std_lang.replace(t_ct,"<col_a>",bb_empty.g_emptyString),"<col_d>",bb_empty.g_emptyString));
		}
		return t_cl;
	}
	/**
	 * Returns a new flat list of all descendants in pre-order, with each child followed by its own
	 * descendants; null children are skipped, and a gadget without children gives an empty list.
	 */
	public final c_List19 p_GetChildren() {
		c_List19 t_children=(new c_List19()).m_List_new();
		if(this.m_children==null || this.m_children.p_IsEmpty()) {
			return t_children;
		}
		c_Enumerator11 t_=this.m_children.p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			c_TGadget t_g=t_.p_NextObject();
			if(t_g!=null) {
				t_children.p_AddLast28(t_g);
				c_Enumerator11 t_2=t_g.p_GetChildren().p_ObjectEnumerator();
				while(t_2.p_HasNext()) {
					c_TGadget t_cg=t_2.p_NextObject();
					t_children.p_AddLast28(t_cg);
				}
			}
		}
		return t_children;
	}
	public abstract int p_Hit();
	/**
	 * Reuses an image already loaded under the same name by any gadget or help-box label on any
	 * screen, which avoids loading it twice. m_imagename is set only when the image has to be
	 * loaded here.
	 */
	public final c_Image p_LoadGadgetImage(String t_url) {
		c_Enumerator10 t_=c_TScreen.m_slist.p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			c_TScreen t_s=t_.p_NextObject();
			c_Enumerator11 t_2=t_s.p_GetGadgetList().p_ObjectEnumerator();
			while(t_2.p_HasNext()) {
				c_TGadget t_g=t_2.p_NextObject();
				if(t_g.m_image!=null) {
					if(t_g.m_imagename.compareTo(t_url)==0) {
						return t_g.m_image;
					}
				}
			}
			c_Enumerator23 t_3=t_s.m_lHelp.p_ObjectEnumerator();
			while(t_3.p_HasNext()) {
				c_THelpBox t_h=t_3.p_NextObject();
				if(t_h.m_lbl_Help1.m_image!=null) {
					if(t_h.m_lbl_Help1.m_imagename.compareTo(t_url)==0) {
						return t_h.m_lbl_Help1.m_image;
					}
				}
			}
		}
		this.m_imagename=t_url;
		return bb_various.g_LoadMyImage(t_url,1,c_Image.m_DefaultFlags);
	}
	/**
	 * Returns 1 only when the gadget is visible, the pointer is within the bounds widened by 40
	 * pixels on each side, and the press started inside the exact bounds. For example, with x=100
	 * and w=50, a pointer at 185 still passes if the press began at 120.
	 */
	public final int p_MouseOver() {
		if(this.m_hidden!=0) {
			return 0;
		}
		int t_bf=40;
		if(c_TScreen.m_mx<this.m_x+this.m_xoff-(float)(t_bf)) {
			return 0;
		}
		if(c_TScreen.m_mx>this.m_x+this.m_xoff+this.m_w+(float)(t_bf)) {
			return 0;
		}
		if(c_TScreen.m_my<this.m_y+this.m_yoff-(float)(t_bf)) {
			return 0;
		}
		if(c_TScreen.m_my>this.m_y+this.m_yoff+this.m_h+(float)(t_bf)) {
			return 0;
		}
		if(c_TScreen.m_mstartx>=this.m_x+this.m_xoff && c_TScreen.m_mstartx<this.m_x+this.m_xoff+this.m_w) {
			if(c_TScreen.m_mstarty>=this.m_y+this.m_yoff && c_TScreen.m_mstarty<this.m_y+this.m_yoff+this.m_h) {
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Sets, not adds, the same offset on this gadget and all of its descendants.
	 */
	public final int p_OffsetPosition(float t_ox,float t_oy) {
		c_Enumerator11 t_=this.m_children.p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			c_TGadget t_g=t_.p_NextObject();
			t_g.p_OffsetPosition(t_ox,t_oy);
		}
		this.m_xoff=t_ox;
		this.m_yoff=t_oy;
		return 0;
	}
	/**
	 * Each alpha is clamped to 0..1, so 1.5 becomes 1.
	 */
	public final int p_SetAlph(float t_a,float t_txta,float t_ialph) {
		t_a=bb_various.g_ValidateMinMaxFloat(t_a,0.0f,1.0f);
		t_txta=bb_various.g_ValidateMinMaxFloat(t_txta,0.0f,1.0f);
		t_ialph=bb_various.g_ValidateMinMaxFloat(t_ialph,0.0f,1.0f);
		this.m_alph=t_a;
		this.m_txtalph=t_txta;
		this.m_iconalph=t_ialph;
		return 0;
	}
	public final int p_SetIcon(c_Image t_img,int t_ialignx,int t_ialigny,String t_col,float t_ialph) {
		this.m_icon=t_img;
		this.m_iconalignx=t_ialignx;
		this.m_iconaligny=t_ialigny;
		if(t_img!=null) {
			// Centres the handle on the image object it is given, so anything else drawing that
			// image sees the same handle.
			t_img.p_SetHandle((float)(t_img.p_Width()/2),(float)(t_img.p_Height()/2));
		}
		this.m_iconcolour=t_col;
		this.m_iconalph=t_ialph;
		return 0;
	}
	/**
	 * Children move by the same shift, truncated to int and applied recursively. With forceupdate
	 * set, positions jump at once; otherwise only the targets change and Update2 eases toward
	 * them. For example, a parent moving from 10 to 30 shifts a child at 50 to 70, and an m_x of
	 * 10.6 moving to 30 gives a shift of 19.
	 */
	public final int p_SetPosition4(int t_newx,int t_newy,boolean t_forceupdate) {
		int t_xshift=(int)((float)(t_newx)-this.m_x);
		int t_yshift=(int)((float)(t_newy)-this.m_y);
		if(t_forceupdate) {
			c_Enumerator11 t_=this.m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()) {
				c_TGadget t_g=t_.p_NextObject();
				t_g.p_SetPosition4((int)((float)(t_xshift)+t_g.m_x),(int)((float)(t_yshift)+t_g.m_y),true);
			}
			this.m_x=(float)(t_newx);
			this.m_y=(float)(t_newy);
		}else {
			c_Enumerator11 t_2=this.m_children.p_ObjectEnumerator();
			while(t_2.p_HasNext()) {
				c_TGadget t_g2=t_2.p_NextObject();
				t_g2.p_SetPosition4((int)((float)(t_xshift)+t_g2.m_x),(int)((float)(t_yshift)+t_g2.m_y),false);
			}
		}
		this.m_desx=(float)(t_newx);
		this.m_desy=(float)(t_newy);
		this.m_xoff=0.0f;
		this.m_yoff=0.0f;
		return 0;
	}
	/**
	 * A negative alignment, size or scale, or an empty colour, keeps the current value. The text
	 * is upper-cased for the player's language.
	 */
	public final int p_SetText2(String t_t,String t_col,int t_alignx,int t_size,float t_talpha,float t_fontscale,int t_aligny) {
		if(this.m_fntsize<0) {
			return 0;
		}
		this.m_txt=c_TLocale.m_ToUpper(t_t,c_TPlayer.m_opLanguage);
		this.m_txtalph=t_talpha;
		if(t_col.length()!=0) {
			this.m_txtcolour=t_col;
		}
		if(t_alignx>-1 ) {
			this.m_txtalignx=t_alignx;
		}
		if(t_aligny>-1 ) {
			this.m_txtaligny=t_aligny;
		}
		if(t_size>-1) {
			this.m_fntsize=t_size;
		}
		if(t_fontscale>-1.0f) {
			this.m_fntscale=t_fontscale;
		}
		// Empties old wrapped lines so they do not linger when the new text fits on one line.
		if(this.m_txtlines!=null) {
			this.m_txtlines.p_Clear();
		}
		// Wraps when the text is wider than m_w-8 at the unscaled font width or contains '|'; the
		// stored m_txt stays unwrapped.
		if((c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(this.m_txt)>this.m_w-8.0f || this.m_txt.indexOf("|")!=-1)) {
			this.m_txtlines=p_CreateTextLines(this.m_txt,(int)(this.m_w),0.0f);
			t_t=this.m_txt;
		}else {
			if(c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(this.m_txt)>this.m_w-8.0f && this.m_txt.length()>1) {
				t_t="";
				for(int t_i=1;t_i<=this.m_txt.length()-1;t_i=t_i+1) {
					if(c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(bb_std_lang.slice(this.m_txt,0,t_i))<this.m_w-8.0f) {
						t_t=bb_std_lang.slice(this.m_txt,0,t_i);
					}
				}
			}else {
				return 0;
			}
		}
		this.m_txt=t_t;
		return 0;
	}
}
