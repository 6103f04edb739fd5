/*
 * Builds a face prototype from a text file of settings and tagged component blocks. The
 * constructor first inherits the colour arrays and one component per tag from the default
 * prototype, when one exists. It then scans the file and lets lines found in the file override
 * those values. m_parseline is a cursor shared by the constructor and p_ParseComponent. A
 * component block is read by p_ParseComponent up to its end tag, and the outer loop then resumes
 * just after that line.
 */
package uk.seltedor.nsfc;

class c_FacePrototype {
	c_StringMap26 m_components = null;
	String[] m_skinCol = bb_empty.g_emptyStringArray;
	String[] m_eyesCol = bb_empty.g_emptyStringArray;
	String[] m_hairCol = bb_empty.g_emptyStringArray;
	String[] m_mouthCol = bb_empty.g_emptyStringArray;
	/**
	 * Component tags; a block opened by "#Eyes#" must close with a line beginning "#Eyes#End".
	 */
	String[] m_COMP_LIST = new String[] { "#Hair#", "#Head#", "#Nose#", "#Brows#", "#Mouth#",
		"#Eyes#", "#Ears#", "#Beard#", "#Tattoo#", "#Body#" };
	/**
	 * Index of the last line, so a file of 3 lines gives 2 and the loops run while the cursor is
	 * at most 2.
	 */
	int m_totallines = 0;
	int m_parseline = 0;
	boolean m_disabledTransform = false;
	
	public final c_FacePrototype m_FacePrototype_new(String t_path) {
		String[] t_lines = bb_std_lang.split(bb_app.g_LoadString(c_FaceInstantiator.m_facePath.p_FindPath(t_path)), "\n");
		m_components = (new c_StringMap26()).m_StringMap_new();
		bb_std_lang.print("---> New face prototype (" + t_path + ")");
		if (p_GetDefault() != null) {
			// Copies array references, so the new prototype shares the default's colour arrays
			// until a colour line replaces them.
			m_skinCol = p_GetDefault().m_skinCol;
			m_eyesCol = p_GetDefault().m_eyesCol;
			m_hairCol = p_GetDefault().m_hairCol;
			m_mouthCol = p_GetDefault().m_mouthCol;
			for (int t = 0; t < bb_std_lang.length(m_COMP_LIST); t = t + 1) {
				m_components.p_Add61(m_COMP_LIST[t], (new c_FaceComponent()).m_FaceComponent_new(p_GetDefault().p_GetComponent(m_COMP_LIST[t])));
			}
		}
		// Set only after inheriting, since the cursor and bounds are read by p_ParseComponent.
		m_totallines = bb_std_lang.length(t_lines) - 1;
		m_parseline = 0;
		while (m_parseline <= m_totallines) {
			String t_line = t_lines[m_parseline].trim();
			// Blank lines and lines starting with // are skipped both here and inside component
			// blocks.
			if (t_line.length() != 0 && t_line.startsWith("//") == false) {
				if (t_line.startsWith("DisableTransform")) {
					m_disabledTransform = true;
				}
				if (t_line.startsWith("SkinCol:")) {
					m_skinCol = bb_various.g_ParseParams(t_line, ",");
				}
				if (t_line.startsWith("EyesCol:")) {
					m_eyesCol = bb_various.g_ParseParams(t_line, ",");
				}
				if (t_line.startsWith("HairCol:")) {
					m_hairCol = bb_various.g_ParseParams(t_line, ",");
				}
				if (t_line.startsWith("MouthCol:")) {
					m_mouthCol = bb_various.g_ParseParams(t_line, ",");
				}
				{
					// Several colour keys and a tag can match the same line, since each check is a
					// separate if.
					for (int t2 = 0; t2 < bb_std_lang.length(m_COMP_LIST); t2 = t2 + 1) {
						String t_cid = m_COMP_LIST[t2];
						if (t_line.startsWith(t_cid)) {
							if (!(m_components.p_Contains(t_cid))) {
								// Creates a fresh component when the default did not supply one,
								// so p_ParseComponent always receives a non-null component.
								m_components.p_Set67(t_cid, (new c_FaceComponent()).m_FaceComponent_new2());
							}
							m_components.p_Set67(t_cid, p_ParseComponent(m_components.p_Get(t_cid), t_lines, t_cid));
						}
					}
				}
			}
			// Also steps past the end-tag line, where p_ParseComponent left the cursor.
			m_parseline = m_parseline + 1;
		}
		return this;
	}
	public final c_FacePrototype m_FacePrototype_new2() {
		return this;
	}
	public final c_FaceComponent p_GetComponent(String t_cid) {
		return m_components.p_Get(t_cid);
	}
	/**
	 * Reports an error when called on the default prototype itself, since it would then inherit
	 * from itself.
	 */
	public final c_FacePrototype p_GetDefault() {
		if (this == c_FaceInstantiator.m_defaultPrototype) {
			bb_std_lang.error("Infinite recursion detected (Missing tag in default file?)");
		}
		return c_FaceInstantiator.m_defaultPrototype;
	}
	/**
	 * Starts at the opening tag line, which matches no key, and returns with the cursor on the
	 * end-tag line. Any line that starts with "Disable" turns the component off.
	 */
	public final c_FaceComponent p_ParseComponent(c_FaceComponent t_comp, String[] t_lines, String t_tag) {
		String t_endtag = t_tag + "End";
		for (m_parseline = m_parseline; m_parseline <= m_totallines; m_parseline = m_parseline + 1) {
			String t_line = t_lines[m_parseline].trim();
			if (t_line.length() != 0 && t_line.startsWith("//") == false) {
				if (t_line.startsWith(t_endtag)) {
					return t_comp;
				}
				if (t_line.startsWith("Imgs:")) {
					t_comp.p_SetImgs(p_ParseList(bb_various.g_ParseParams(t_line, ",")));
				}
				if (t_line.startsWith("Disable")) {
					t_comp.m_enabled = false;
				}
				if (t_line.startsWith("ImgRange:")) {
					t_comp.p_SetImgs(p_ParseRange(bb_various.g_ParseParams(t_line, ",")));
				}
				if (t_line.startsWith("ScaleX:")) {
					t_comp.p_SetScaleX2(bb_various.g_ParseParams(t_line, ","));
				}
				if (t_line.startsWith("ScaleY:")) {
					t_comp.p_SetScaleY2(bb_various.g_ParseParams(t_line, ","));
				}
				if (t_line.startsWith("OffsetX:")) {
					t_comp.p_SetOffsetX(bb_various.g_ParseParams(t_line, ","));
				}
				if (t_line.startsWith("OffsetY:")) {
					t_comp.p_SetOffsetY(bb_various.g_ParseParams(t_line, ","));
				}
				if (t_line.startsWith("Ratio:")) {
					t_comp.p_SetRatio(bb_various.g_ParseParams(t_line, ","));
				}
			}
		}
		// Reached only when the file ends before the end tag.
		bb_std_lang.error("Face prototype file badly formatted, missing endtag :" + t_endtag);
		return t_comp;
	}
	/**
	 * The first parameter is a prefix for the rest: ["a/", "x", "y"] gives ["a/x", "a/y"], and a
	 * single parameter gives an empty list.
	 */
	public final String[] p_ParseList(String[] t_params) {
		if (bb_std_lang.length(t_params) == 0) {
			return bb_std_lang.emptyStringArray;
		}
		String t_rootpath = t_params[0];
		String[] t_list = bb_std_lang.stringArray(bb_std_lang.length(t_params) - 1);
		for (int t = 1; t < bb_std_lang.length(t_params); t = t + 1) {
			t_list[t - 1] = t_rootpath + t_params[t];
		}
		return t_list;
	}
	/**
	 * The first parameter is a prefix and the next two are inclusive integer bounds: ["a/", "3",
	 * "5"] gives ["a/3", "a/4", "a/5"]. At least three parameters are needed.
	 */
	public final String[] p_ParseRange(String[] t_params) {
		if (bb_std_lang.length(t_params) == 0) {
			return bb_std_lang.emptyStringArray;
		}
		String t_rootpath = t_params[0];
		int t_start = Integer.parseInt(t_params[1].trim());
		int t_end = Integer.parseInt(t_params[2].trim());
		String[] t_list = bb_std_lang.stringArray(t_end - t_start + 1);
		for (int t = t_start; t <= t_end; t = t + 1) {
			t_list[t - t_start] = t_rootpath + String.valueOf(t);
		}
		return t_list;
	}
}
