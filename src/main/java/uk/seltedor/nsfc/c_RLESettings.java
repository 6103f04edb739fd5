/*
 * Holds three integer settings with defaults: palette size 200, alpha quant 30 and alpha threshold
 * 10.
 */
package uk.seltedor.nsfc;

class c_RLESettings{
	int m_paletteSize;
	int m_alphaQuant;
	int m_alphaThreshold;
	c_RLESettings(){
		m_paletteSize=200;
		m_alphaQuant=30;
		m_alphaThreshold=10;
	}
	public final c_RLESettings m_RLESettings_new(){
		return this;
	}
}
