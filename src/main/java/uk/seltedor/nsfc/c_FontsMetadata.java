/*
 * Records which fonts, at which point sizes, went into a font texture, along with a version
 * number, the texture size and a dummy-font size, and checks a saved metadata file against that
 * record. Entries are added through p_AddName and p_AddSize, keyed by face index, and each setting
 * is written out as a '#Meta ,Kind,...' line by the p_Get...Str methods. To verify, a caller runs
 * p_CheckClear, passes each file line with its line number to p_CheckLine, then calls p_ChecksOK.
 * p_Setup must run before any entry is added, because the constructor leaves a zero-length array.
 */
package uk.seltedor.nsfc;

class c_FontsMetadata  {
	int m_entriesCount;
	c_FontsMetadataEntry[] m_entries;
	int m_version;
	int m_textureW;
	int m_textureH;
	int m_dummyFontW;
	int m_dummyFontH;
	boolean m_versionCheck;
	boolean m_textureCheck;
	boolean m_dummyFontCheck;

	public c_FontsMetadata() {
		m_entriesCount = 0;
		m_entries = new c_FontsMetadataEntry[0];
		m_version = 0;
		m_textureW = 0;
		m_textureH = 0;
		m_dummyFontW = 0;
		m_dummyFontH = 0;
		m_versionCheck = false;
		m_textureCheck = false;
		m_dummyFontCheck = false;
	}

	public final c_FontsMetadata m_FontsMetadata_new(){
		return this;
	}

	public final void p_AddName(int idx, String name){
		// p_GetEntry creates the entry the first time a face index is seen, so naming a new index
		// adds it.
		final c_FontsMetadataEntry e = p_GetEntry(idx); 
		name = bb_filepath.g_StripDir(name);
		e.m_fontName = name;
	}
	
	
	public final void p_AddSize(int idx, float size){
		c_FontsMetadataEntry e = p_GetEntry(idx); 
		// Scaling by ten keeps one decimal place as an integer and the cast truncates the rest:
		// 12.5 becomes 125, and 12.34 becomes 123.
		final int colliderIdx = (int)(size * 10.0f); // want 1 d.p. in the ID
		// A point size of zero marks an entry whose size has not been set yet.
		if(e.m_pointSize == 0){
			e.m_pointSize = colliderIdx;
			return;
		}
		
		// need to add it as a new entry
		final c_FontsMetadataEntry tmp = new c_FontsMetadataEntry().m_FontsMetadataEntry_new(); 
		tmp.m_fontName = e.m_fontName;
		tmp.m_faceId = idx;
		tmp.m_pointSize = colliderIdx;
		
		m_entries[m_entriesCount] = tmp;
		m_entriesCount++;
	}
	
	public final void p_CheckClear(){
		m_versionCheck = false;
		m_textureCheck = false; 
		m_dummyFontCheck = false;
		for(int ii=0; ii<m_entriesCount; ii++){
			m_entries[ii].m_checked = false;
		}

	}
	
	public final void p_CheckLine(String gline, int lineNr){
		// A saved line such as '#Meta ,Version,3' splits into '#Meta ', 'Version', '3', so bits[1]
		// is the kind and the values follow it.
		final String[] bits = bb_std_lang.split(gline, ",");
		final String cmd = bits[1];
		
		if(lineNr==0){
			// first line can deactivate all this!
			if(cmd.compareTo("Version")!=0){
				m_versionCheck = false;
			}
		}
		else if(m_versionCheck == false){
			// first line did NOT match the version- that's the only one that matters
			return;
		}
		
		if(cmd.compareTo("Version") == 0){
			int checkVersion = Integer.parseInt(bits[2].trim());
			if(checkVersion != m_version){ 
				m_versionCheck = false;
			}else{
				m_versionCheck = true;
			}
			return;
		}
		
		if(cmd.compareTo("TexSize") == 0){
			final int w = Integer.parseInt(bits[2].trim());
			final int h = Integer.parseInt(bits[3].trim());
			// Starts true and is cleared if either dimension differs, so both must match.
			m_textureCheck = true; 
			if(w != m_textureW){ 
				m_textureCheck = false; 
			}
			if(h != m_textureH){
				m_textureCheck = false;
			}
			return;
		}
		if(cmd.compareTo("DummyFont") == 0){
			
			final int w = Integer.parseInt(bits[2].trim());
			final int h = Integer.parseInt(bits[3].trim());
			m_dummyFontCheck = true; 
			if(w != m_dummyFontW){ 
				m_dummyFontCheck = false; 
			}
			if(h != m_dummyFontH){
				m_dummyFontCheck = false;
			}
			return;
		}
		if(cmd.compareTo("Font") == 0){
			final String name = bits[2]; 
			final int pointSize = Integer.parseInt(bits[3].trim());
			// Each Font line marks at most one unchecked entry, so two identical entries need two
			// matching lines.
			for(int ii=0; ii<m_entriesCount; ii++){
				if(m_entries[ii].m_checked==false &&
				   m_entries[ii].m_pointSize == pointSize &&
				   m_entries[ii].m_fontName.compareTo(name) == 0)
				{
					m_entries[ii].m_checked = true;
					return;
				}
			}
			return;
		}
	}
	
	/**
	 * Checks run in a fixed order and only the first failure is printed.
	 */
	public final boolean p_ChecksOK(){
		if(m_versionCheck == false){
			bb_std_lang.print("FontsMetadata: Failed versionCheck");
			return false;
		}
		if(m_textureCheck == false){
			bb_std_lang.print("FontsMetadata: Failed textureCheck");
			return false;
		}
		if(m_dummyFontCheck == false){
			bb_std_lang.print("FontsMetadata: Failed dummyFontCheck");
			return false;
		}
		for(int ii=0; ii<m_entriesCount; ii++)
		{
			if(m_entries[ii].m_checked == false){
				bb_std_lang.print("FontsMetadata: Failed entries check for entry: " + String.valueOf(ii));
				return false;
			}
		}
		return true;
	}
	
	public final int p_Count(){
		return m_entriesCount;
	}
	
	public final String p_GetDummyFontStr(){
		return "#Meta ,DummyFont," + String.valueOf(m_dummyFontW) + "," + String.valueOf(m_dummyFontH);
	}

	public final c_FontsMetadataEntry p_GetEntry(int idx){
		// linear search for the ID
		for(int ii=0; ii<m_entriesCount; ii++){
			if(	m_entries[ii].m_faceId == idx){
				return m_entries[ii];
			}
		}
		
		// ID wasn't in there - add it
		c_FontsMetadataEntry tmp = new c_FontsMetadataEntry().m_FontsMetadataEntry_new(); 
		tmp.m_faceId = idx;
		tmp.m_pointSize = 0;
		
		// Slots are created by p_Setup; a seventeenth entry would run past the 16-slot array.
		m_entries[m_entriesCount] = tmp;
		m_entriesCount++;
		return m_entries[m_entriesCount-1];
	}
	
	public final String p_GetSaveStr(int n){
		return "#Meta ,Font," + m_entries[n].m_fontName + "," + String.valueOf(m_entries[n].m_pointSize);
	}
	
	public final String p_GetTextureStr(){
		return "#Meta ,TexSize," + String.valueOf(m_textureW) + "," + String.valueOf(m_textureH);
	}
	
	public final String p_GetVersionStr(){
		return "#Meta ,Version," + String.valueOf(m_version);
	}
	
	public final void p_SetDummyFont(int w, int h){
		m_dummyFontW = w;
		m_dummyFontH = h;
	}
	
	public final void p_SetTextureSize(int w, int h){
		m_textureW = w;
		m_textureH = h;
	}
	
	public final void p_SetVersion(int v){
		m_version = v;
	}
	
	public final void p_Setup(){
		m_entriesCount = 0;
		m_entries = new c_FontsMetadataEntry[16]; // fixed capacity of 16 entries
		for(int ii=0; ii<16; ii++){
			m_entries[ii] = new c_FontsMetadataEntry().m_FontsMetadataEntry_new();
		}
	}
}
