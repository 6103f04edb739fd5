/*
 * A parsable flag: parsing consumes one line of the shared parse buffer and copies this instance's
 * value into the static m_applies, which all instances share.
 */
package uk.seltedor.nsfc;

class c_ForExportOnly extends c_BufferParsable  {
	boolean m_value;

	public c_ForExportOnly() {
		m_value = false;
	}

	public final c_ForExportOnly m_ForExportOnly_new(boolean newvalue){
		super.m_BufferParsable_new();
		this.m_value = newvalue;
		return this;
	}

	public final c_ForExportOnly m_ForExportOnly_new2(){
		super.m_BufferParsable_new();
		return this;
	}

	@Override
	public final int p_Parse(String data){
		c_ParseBuffer.m_NextLine();
		m_applies = this.m_value;
		return 0;
	}
	
	static boolean m_applies;
}
