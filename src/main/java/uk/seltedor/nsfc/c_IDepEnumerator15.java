/*
 * Abstract enumerator over c_MeetingGameTile values; m_IDepEnumerator_new just returns this for
 * chaining.
 */
package uk.seltedor.nsfc;

abstract class c_IDepEnumerator15{
	public c_IDepEnumerator15(){
	}
	public final c_IDepEnumerator15 m_IDepEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_MeetingGameTile p_NextObject();
}
