/*
 * String map that also implements c_ITilesetSource; its constructor only runs the c_StringMap3
 * setup.
 */
package uk.seltedor.nsfc;

class c_ImageBank extends c_StringMap3 implements c_ITilesetSource
{
	public final c_ImageBank m_ImageBank_new(){
		super.m_StringMap_new();
		return this;
	}
}
