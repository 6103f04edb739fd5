/*
 * Extends a named SubSurfaceArray from a tuple phrase. The fields are read in order: array name,
 * file name, image count, first number, x count and y count, with defaults "", "", 0, 0, 1 and 1.
 */
package uk.seltedor.nsfc;

class c_ParseExtendSSA extends c_BufferParsable{
	public final c_ParseExtendSSA m_ParseExtendSSA_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_p){
		// The return value is unused; the tuple is taken from c_Phrase.m_parsed.
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_phr=c_Phrase.m_parsed.p_PopTupleContents();
		String t_ssaName=t_phr.p_PopString(bb_empty.g_emptyString);
		String t_fileName=t_phr.p_PopString(bb_empty.g_emptyString);
		int t_imageCount=t_phr.p_PopInt(0);
		int t_firstNo=t_phr.p_PopInt(0);
		int t_xCount=t_phr.p_PopInt(1);
		int t_yCount=t_phr.p_PopInt(1);
		SubSurfaceArray t_surfaceArray=SubSurfaceArray.m_Get(t_ssaName);
		// A missing array or one already marked complete is left unchanged, and the phrase is
		// still shelved.
		if((t_surfaceArray)!=null && !t_surfaceArray.m_complete){
			t_surfaceArray.p_AddRange(t_fileName,t_imageCount,t_firstNo,t_xCount,t_yCount);
		}
		t_phr.p_Shelve();
		return 0;
	}
}
