/*
 * Contract for scrollable content that reports its contents size, display size, position and
 * direction, and supports pushing by an offset and switching overscroll.
 */
package uk.seltedor.nsfc;

interface c_ScrollDoodad {
	c_ScrollDoodad p_Inst_Of();
	
	int p_Push38(float t_offset);
	
	float p_ContentsSize();
	
	float p_DisplaySize();
	
	float p_ContentsPos();
	
	int p_GetDirection();
	
	int p_EnableOverScroll(boolean t_overscrollEnabled);
}
