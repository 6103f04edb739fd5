/*
 * Keeps pending char data entries in insertion order, with their keys in a parallel list. Add17
 * rejects an entry whose key is already present by returning false, and Clear empties both lists.
 */
package uk.seltedor.nsfc;

class c_GlyphQueue
{
	public final c_GlyphQueue	m_GlyphQueue_new()
	{
		return this;
	}

	c_GlyphQueue(){
	}

	c_List12 m_pendingCharData = (new c_List12()).m_List_new();
	c_List21 m_keys = (new c_List21()).m_List_new();
	final public boolean p_Add17( PendingCharData t_cd )
	{
		if( m_keys.p_Contains2( t_cd.key ) ){
			return false;
		}
		m_keys.p_AddLast32( t_cd.key );
		m_pendingCharData.p_AddLast14(t_cd );
		return true;
	}

	final public void p_Clear()
	{
		m_keys.p_Clear();
		m_pendingCharData.p_Clear();
	}
}
