/*
 * Keeps a singleton, created on first use, that reads a font configuration file and builds sized
 * fonts on a FontRenderer. p_SetConfig names the file, and the static m_fontPath resolves both
 * that file and each font path, so both must be set before p_Load4. Loading looks for the first
 * FONTSET block that matches the requested type or "default". It sizes the font and padding arrays
 * from that block's count and passes each line to p_ParseLine until ENDSET. Font lines fill those
 * arrays, and Inject lines attach icon data to the sized font built most recently.
 */
package uk.seltedor.nsfc;

class FontManagerFR{
	static FontManagerFR m_instance;
	
	static public FontManagerFR m_Get(){
		if(FontManagerFR.m_instance == null){
			FontManagerFR.m_instance = new FontManagerFR().m_FontManagerFR_new();
		}
		
		return FontManagerFR.m_instance;
	}
	
	static c_PathStack m_fontPath;
	FontRenderer m_fontRend = null;
	
	public static FontRenderer m_GetFR(){
		return m_Get().m_fontRend;
	}
	
	public static boolean m_Ready(){
		// Ready is true only after a matching FONTSET line has been seen, since m_fontIdLoaded
		// stays empty until then.
		return FontManagerFR.m_instance != null && FontManagerFR.m_instance.m_fontIdLoaded.length() != 0;
	}
	
	c_StringMap7 m_nameToId = null;
	
	int m_currentSizedFont = 0;
	c_List10 m_gradientImgs = null;
	
	String m_conffile = "";
	
	/**
	 * Stays empty until a FONTSET line sizes it from its count, so p_GetPaddingInfo throws for any
	 * index before a load.
	 */
	c_PaddingInfo[] m_padding = new c_PaddingInfo[]{
	};
	
	int[] m_fonts = bb_std_lang.emptyIntArray;
	
	String m_fontIdLoaded = "";
	
	public final FontManagerFR m_FontManagerFR_new(){
		this.m_fontRend = new FontRenderer().m_FontRenderer_new();
		this.m_nameToId = new c_StringMap7().m_StringMap_new();
		// -1 marks that no sized font has been built yet; Inject lines pass this value to the
		// renderer.
		this.m_currentSizedFont = -1;
		this.m_gradientImgs = new c_List10().m_List_new();
		return this;
	}
	
	public final c_PaddingInfo p_GetPaddingInfo(int t_index){
		return this.m_padding[t_index];
	}
	
	public final int[] p_Load4(String t_fonttype,String t_slotsCacheFile,int t_dummyFontW,int t_dummyFontH){
		this.m_fontRend.setup(2048,2048);
		
		String t_filePath = m_fontPath.p_FindFile(this.m_conffile);
		
		bb_std_lang.print("FontManagerFR conffile:filePath [" + t_filePath + "] fonttype(" + t_fonttype + ")");
		String t_conf = bb_app.g_LoadString(t_filePath);
		if(t_conf.compareTo("") == 0){
			bb_std_lang.print("Error: Fonts file [" + t_filePath + "] could not be open");
		}else{
			// only the part after the Android marker applies here
			if(t_conf.indexOf("#ANDROID") != -1){
				// split takes element 1, so text after a second marker, if any, is dropped as
				// well.
				t_conf = bb_std_lang.split(t_conf,"#ANDROID")[1];
			}
		}
		
		String[] t_lines = bb_std_lang.split(t_conf,"\n");
		
		boolean t_accept = false;
		{
			for(int t_l = 0;t_l <= bb_std_lang.length(t_lines) - 1;t_l = t_l + 1){
				String t_line = t_lines[t_l].trim();
				
				
				if(t_line.length() == 0){
					continue;
				}
				
				if(t_line.startsWith("//")){
					continue;
				}
				
				
				// ENDSET stops the scan only after a set has been accepted, so the ENDSET lines of
				// earlier non-matching sets are passed over.
				if(t_line.startsWith("ENDSET") && t_accept){
					break;
				}
				// The FONTSET test comes after this, so the line that switches acceptance on is
				// not itself parsed as a font line.
				if(t_accept){
					p_ParseLine(t_line);
				}
				
				if(t_line.startsWith("FONTSET")){
					String[] t_param = bb_std_lang.split(t_line," ");
					String t_fontname = t_param[1].trim();
					// A "default" set is accepted just like the requested type, and the first
					// match wins. For example, "FONTSET default 3" coming first gives arrays of
					// length 3 and records "default" as the loaded id, which p_Reload later
					// reuses.
					if(t_fontname.compareTo(t_fonttype) == 0 || t_fontname.compareTo("default") == 0){
						this.m_fontIdLoaded = t_fontname;
						String t_nfstr = t_param[2].trim();
						int t_nf = Integer.parseInt(t_nfstr.trim());
						this.m_fonts = new int[t_nf];
						this.m_padding = new c_PaddingInfo[t_nf];
						t_accept = true;
					}
				}
			}
		}
		
		this.m_fontRend.configureFallbackFonts();
		this.m_fontRend.generateSlots(t_slotsCacheFile,t_dummyFontW,t_dummyFontH);
		
		this.m_fontRend.addIconsAsGlyphs();
		
		return this.m_fonts;
	}
	
	/**
	 * Reads a colon-separated font line: id, font file, size, kerning and line multiplier as
	 * "k,m", then optional fields in this order: five paddings, scale, blur, gradient image,
	 * background pattern, RTL flag and limit. For example, "2:a.ttf:24:0,0" builds font 2 at size
	 * 24 with kerning 0, line multiplier 0, scale 1, no blur, no gradient, pattern 0, left to
	 * right and limit -1. The id indexes m_fonts and m_padding, so it must be below the FONTSET
	 * count.
	 */
	public final int p_ParseFont(String t_line){
		String[] t_pparam = bb_std_lang.split(t_line,":");
		
		
		String t_fontidstr = t_pparam[0].trim();
		int t_fontid = Integer.parseInt(t_fontidstr.trim());
		String t_fontname = m_fontPath.p_FindPath(t_pparam[1]);
		
		String t_fontSizestr = t_pparam[2].trim();
		
		float t_fontSizef = Float.parseFloat(t_fontSizestr.trim());
		
		String[] t_paddingStr = bb_std_lang.split(t_pparam[3],",");
		
		this.m_padding[t_fontid] = new c_PaddingInfo().m_PaddingInfo_new();
		
		// The optional fifth field holds five comma-separated paddings in the order left, right,
		// top, middle, bottom.
		if(bb_std_lang.length(t_pparam) > 4){
			String[] t_paddingStr2 = bb_std_lang.split(t_pparam[4],",");
			this.m_padding[t_fontid].m_Left = Float.parseFloat(t_paddingStr2[0].trim());
			this.m_padding[t_fontid].m_Right = Float.parseFloat(t_paddingStr2[1].trim());
			this.m_padding[t_fontid].m_Top = Float.parseFloat(t_paddingStr2[2].trim());
			this.m_padding[t_fontid].m_Middle = Float.parseFloat(t_paddingStr2[3].trim());
			this.m_padding[t_fontid].m_Bottom = Float.parseFloat(t_paddingStr2[4].trim());
			
		}
		
		if(bb_std_lang.length(t_paddingStr) != 2){
			bb_assert.g_AssertError("Incorrect kerningStr in font line: " + t_line);
		}
		
		float t_kerningF = 0.0f;
		float t_lineMulF = 0.0f;
		// The literal text "0,0" skips parsing and leaves both values at 0; any other text is read
		// as kerning and then line multiplier.
		if(t_pparam[3].compareTo("0,0") != 0){
			t_kerningF = Float.parseFloat(t_paddingStr[0].trim());
			
			t_lineMulF = Float.parseFloat(t_paddingStr[1].trim());
			
		}
		
		float t_scaleF = 1.0f;
		if(bb_std_lang.length(t_pparam) > 5){
			String t_scaleStr = t_pparam[5].trim();
			t_scaleF = Float.parseFloat(t_scaleStr.trim());
			
		}
		
		float t_blurF = 0.0f;
		if(bb_std_lang.length(t_pparam) > 6){
			String t_blurStr = t_pparam[6].trim();
			t_blurF = Float.parseFloat(t_blurStr.trim());
			
		}
		
		c_Image t_gradImage = null;
		if(bb_std_lang.length(t_pparam) > 7){
			String t_gradFile = t_pparam[7];
			if(t_gradFile.compareTo("") != 0){
				t_gradImage = bb_graphics.g_LoadImage(t_gradFile,1,8,false);
				// Each gradient image that is loaded is also kept in m_gradientImgs.
				this.m_gradientImgs.p_AddLast11(t_gradImage);
			}
		}
		
		int t_bgPattern = 0;
		if(bb_std_lang.length(t_pparam) > 8){
			t_bgPattern = Integer.parseInt(t_pparam[8].trim());
		}
		
		boolean t_rtl = false;
		if(bb_std_lang.length(t_pparam) > 9){
			// Any text other than exactly RTL leaves the font left to right.
			t_rtl = (t_pparam[9].compareTo("RTL") == 0);
		}
		
		int t_limit = -1;
		if(bb_std_lang.length(t_pparam) > 10){
			t_limit = Integer.parseInt(t_pparam[10].trim());
		}
		
		
		
		
		
		// Faces are cached by resolved path, so several sizes of one font file load its face only
		// once.
		int t_faceIndex;
		if(this.m_nameToId.p_Contains(t_fontname)){
			t_faceIndex = this.m_nameToId.p_Get(t_fontname);
		}else{
			t_faceIndex = this.m_fontRend.loadFace(t_fontname);
			// 256 signals a face that could not be loaded
			if(t_faceIndex == 256){
				// On this return the id's m_fonts slot stays 0 and m_currentSizedFont is
				// unchanged, so the Inject lines that follow go to the previous sized font.
				return 0;
			}
			
			this.m_nameToId.p_Insert2(t_fontname,t_faceIndex);
		}
		
		this.m_fonts[t_fontid] = this.m_fontRend.getSizedFont(t_faceIndex,t_fontSizef,t_kerningF,t_lineMulF,t_scaleF,t_blurF,t_gradImage,t_bgPattern,t_rtl,t_limit);
		// Recorded so that the Inject lines that follow attach to this sized font.
		this.m_currentSizedFont = this.m_fonts[t_fontid];
		return 0;
	}
	
	/**
	 * Reads "Inject:id:image:bearingX:bearingY:advance" with an optional seventh flags field that
	 * defaults to 0. Field 0 is the keyword itself. The image path is resolved through m_fontPath,
	 * and the id is passed to insertIconData together with the current sized font.
	 */
	public final int p_ParseInject(String t_line){
		String[] t_pparam = bb_std_lang.split(t_line,":");
		
		
		
		String t_fontidstr = t_pparam[1].trim();
		int t_fontid = Integer.parseInt(t_fontidstr.trim());
		String t_fontname = m_fontPath.p_FindPath(t_pparam[2]);
		String t_bearingXstr = t_pparam[3].trim();
		int t_bearingX = Integer.parseInt(t_bearingXstr.trim());
		
		String t_bearingYstr = t_pparam[4].trim();
		int t_bearingY = Integer.parseInt(t_bearingYstr.trim());
		
		String t_advancestr = t_pparam[5].trim();
		int t_advance = Integer.parseInt(t_advancestr.trim());
		
		String t_flagsstr = "0";
		if(bb_std_lang.length(t_pparam) > 6){
			t_flagsstr = t_pparam[6].trim();
		}
		int t_flags = Integer.parseInt(t_flagsstr.trim());
		
		
		c_IconData t_iconData = new c_IconData().m_IconData_new();
		t_iconData.m_bearingX = t_bearingX;
		t_iconData.m_bearingY = t_bearingY;
		t_iconData.m_advance = t_advance;
		t_iconData.m_imgPath = t_fontname;
		t_iconData.m_flags = t_flags;
		
		this.m_fontRend.insertIconData(this.m_currentSizedFont,t_fontid,t_iconData);
		
		
		
		return 0;
	}
	
	public final int p_ParseLine(String t_line){
		
		String t_trimLine = t_line.trim();
		
		// Lines are told apart only by the Inject prefix; every other line is treated as a font
		// line.
		if(t_trimLine.startsWith("Inject")){
			p_ParseInject(t_trimLine);
		}else{
			p_ParseFont(t_line);
		}
		
		return 0;
	}
	
	/**
	 * Does nothing until a load has recorded a font set id. After that it shuts down the old
	 * renderer, rebuilds the renderer, the face cache and the gradient list, and loads the same
	 * font set again. The new FONTSET count resizes the arrays.
	 */
	public final int p_Reload(String t_slotsCacheFile,int t_dummyFontW,int t_dummyFontH){
		if(this.m_fontIdLoaded.length() == 0){
			return 0;
		}
		
		p_Unload();
		
		// p_Unload cleared the singleton, so it is restored here; otherwise the next m_Get would
		// create a separate, unconfigured manager.
		FontManagerFR.m_instance = this;
		this.m_fontRend = new FontRenderer().m_FontRenderer_new();
		this.m_nameToId = new c_StringMap7().m_StringMap_new();
		this.m_gradientImgs = new c_List10().m_List_new();
		
		
		p_Load4(this.m_fontIdLoaded,t_slotsCacheFile,t_dummyFontW,t_dummyFontH);
		
		
		return 0;
	}
	
	public final void p_Render(){
		this.m_fontRend.render();
	}
	
	public final int p_SetConfig(String t_conffile){
		this.m_conffile = t_conffile;
		return 0;
	}
	
	public final int p_Unload(){
		this.m_fontRend.shutdown();
		// From here on m_Get builds a fresh manager unless p_Reload puts this instance back.
		FontManagerFR.m_instance = null;
		return 0;
	}
	
	public final void p_Update2(){
		this.m_fontRend.update2();
	}
}
