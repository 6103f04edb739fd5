package uk.seltedor.nsfc;

/**
 * The size of the slots of one row of the font texture.
 */
class c_SlotDimensions
{
	int m_width=0;
	int m_height=0;
	public final c_SlotDimensions m_SlotDimensions_new(){
		return this;
	}
}
