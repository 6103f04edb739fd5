/*
 * One font record: face index, point size in tenths, name, and whether a metadata Font line
 * matched it.
 */
package uk.seltedor.nsfc;

class c_FontsMetadataEntry  {
	int m_faceId;
	int m_pointSize;
	String m_fontName;
	boolean m_checked;

	public c_FontsMetadataEntry() {
		m_faceId = 0;
		m_pointSize = 0;
		m_fontName = "";
		m_checked = false;
	}

	public final c_FontsMetadataEntry m_FontsMetadataEntry_new(){
		return this;
	}

}
