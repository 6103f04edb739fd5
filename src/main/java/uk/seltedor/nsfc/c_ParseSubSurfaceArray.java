/*
 * Declares a grid of sub-surfaces in a named render-to-texture array. It reads the name, range
 * name, origin, cell size, padding, column and row counts, storage order and an ID. The array is
 * created by name, and the range is added only when the returned array is not marked complete.
 */
package uk.seltedor.nsfc;

class c_ParseSubSurfaceArray extends c_BufferParsable{
	public final c_ParseSubSurfaceArray m_ParseSubSurfaceArray_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_p2=c_Phrase.m_parsed.p_PopTupleContents();
		String t_nameArray=t_p2.p_PopString(bb_empty.g_emptyString);
		if((t_nameArray).charAt(0)!='$'){
			bb_disclog.g_DiscLog("ERROR! RTT Sub-surface name declaration does not begin with $!");
			bb_std_lang.error("Check log for details");
		}
		String t_nameRange=t_p2.p_PopString(bb_empty.g_emptyString);
		int t_x=t_p2.p_PopInt(0);
		int t_y=t_p2.p_PopInt(0);
		int t_w=t_p2.p_PopInt(8);
		int t_h=t_p2.p_PopInt(8);
		float t_padX=t_p2.p_PopFloat(8.0f);
		float t_padY=t_p2.p_PopFloat(8.0f);
		int t_cols=t_p2.p_PopInt(1);
		int t_rows=t_p2.p_PopInt(1);
		SubSurfaceArray t_arr;
		String t_storageOrder=t_p2.p_PopString("FIFO");
		int t_uniqueID=t_p2.p_PopInt(0);
		// Only the exact text LIFO selects order 1; any other text gives 0.
		t_arr=SubSurfaceArray.m_Create(t_nameArray,t_w,t_h,t_storageOrder.compareTo("LIFO")==0?1:0,t_padX,t_padY,t_uniqueID);
		if(!t_arr.m_complete){
			t_arr.p_AddRange(t_nameRange,t_x,t_y,t_cols,t_rows);
		}
		t_p2.p_Shelve();
		return 0;
	}
}
