/*
 * Subclass of c_List42 whose constructor only runs the base list constructor.
 */
package uk.seltedor.nsfc;

class c_ListWithIndex3 extends c_List42{
	public c_ListWithIndex3(){
	}
	public final c_ListWithIndex3 m_ListWithIndex_new(){
		super.m_List_new();
		return this;
	}
}
