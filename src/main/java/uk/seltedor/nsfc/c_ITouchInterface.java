/*
 * Declares getters for current and start positions, three integer state queries, and an update
 * call.
 */
package uk.seltedor.nsfc;

//Touch input interface.
//
interface c_ITouchInterface
{
	Point p_GetTouchPosition();
	Point p_GetTouchStartPosition();
	int p_GetTouchDown();
	int p_GetTouchHit();
	int p_GetTouchReleased();
	void p_Update2();
}
