/*
 * Low and high bounds: the default constructor gives 0 to 100, and the single-argument one sets
 * both bounds to one value.
 */
package uk.seltedor.nsfc;

class c_LodRange{
	int m_low = 0;
	int m_high = 0;
	public final c_LodRange m_LodRange_new(){
		m_low=0;
		m_high=100;
		return this;
	}
	public final c_LodRange m_LodRange_new2(int both){
		m_low=both;
		m_high=both;
		return this;
	}
	public final c_LodRange m_LodRange_new3(int low,int high){
		this.m_low=low;
		this.m_high=high;
		return this;
	}
}
