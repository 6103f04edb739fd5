/*
 * Holds a frame count plus palette, frame-start and data int arrays, all starting empty, and a
 * static image shared by every instance.
 */
package uk.seltedor.nsfc;

class c_RLEData{
	static int m_bufferHeight;
	static int m_bufferWidth;
	static c_Image m_rleAtlas;
	int m_frameCount;
	int[] m_palette;
	int[] m_frameStarts;
	int[] m_rleData;
	/**
	 * Call only after m_bufferWidth and m_bufferHeight are set, because the surface is created at
	 * their current values.
	 */
	public static int m_Init(){
		m_rleAtlas=new c_Image().m_Image_new(false);
		m_rleAtlas.p_CreateSurface(m_bufferWidth,m_bufferHeight);
		return 0;
	}
	c_RLEData(){
		m_frameCount=0;
		m_palette=bb_std_lang.emptyIntArray;
		m_frameStarts=bb_std_lang.emptyIntArray;
		m_rleData=bb_std_lang.emptyIntArray;
	}
	public final c_RLEData m_RLEData_new(){
		return this;
	}
}
