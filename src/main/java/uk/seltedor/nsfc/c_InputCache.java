/*
 * Polls touch, mouse and keyboard once per frame and turns the results into event callbacks on a
 * Screen. p_ReadInput stores each device's down, hit and released state, the times of state
 * changes, and compact lists of active indices. p_HandleEvents then reads only those cached counts
 * and lists, so it must run after p_ReadInput in the same frame. A release is found by comparing
 * this frame's down state with the previous frame's, so the per-index arrays carry state from one
 * frame to the next. Touch is monitored by default and mouse is not, and keys are polled only for
 * flagged codes while m_monitorKeyCount is positive.
 */
package uk.seltedor.nsfc;

// Class for handling reading device inputs and calling relevant event handlers.
class c_InputCache
{
	c_KeyEventEnumerator m_keyHitEnumerator = null;
	c_KeyEventEnumerator m_keyDownEnumerator = null;
	c_KeyEventEnumerator m_keyReleasedEnumerator = null;
	EnumWrapper m_keyHitWrapper = null;
	EnumWrapper m_keyDownWrapper = null;
	EnumWrapper m_keyReleasedWrapper = null;

	public final c_InputCache m_InputCache_new()
	{
		
		m_keyHitEnumerator = new c_KeyEventEnumerator().m_KeyEventEnumerator_new(this, 3);
		m_keyDownEnumerator = new c_KeyEventEnumerator().m_KeyEventEnumerator_new(this, 1);
		m_keyReleasedEnumerator = new c_KeyEventEnumerator().m_KeyEventEnumerator_new(this, 2);
		m_keyHitWrapper = new EnumWrapper().m_EnumWrapper_new(m_keyHitEnumerator);
		m_keyDownWrapper = new EnumWrapper().m_EnumWrapper_new(m_keyDownEnumerator);
		m_keyReleasedWrapper = new EnumWrapper().m_EnumWrapper_new(m_keyReleasedEnumerator);
		// Every one of the 32 trackers is created up front, so p_HandleEvents can reset or update
		// any touch id without a null check.
		for (int i = 0; i < bb_std_lang.length(m_touchData); i++) {
			m_touchData[i] = new c_TouchData().m_TouchData_new();			
		}
		m_monitorTouch = true;
		m_monitorMouse = false;

		return this;
	}

	// The different types of input we want to monitor.
	boolean m_monitorTouch = false;

	boolean m_monitorMouse = false;

	/**
	 * p_ReadInput skips all key polling unless this is above zero, whatever m_monitorKey holds.
	 */
	int m_monitorKeyCount = 0;

	boolean[] m_monitorKey = new boolean[512];

	// The number of devices / elements which are currently down, hit, or released
	int m_touchDownCount = 0;

	int m_touchHitCount = 0;

	int m_touchReleasedCount = 0;

	/**
	 * A value of -1 means no touch was in that state this frame; otherwise these hold the lowest
	 * and highest touch index that was.
	 */
	int m_maxTouchDown = -1;

	int m_maxTouchHit = -1;

	int m_maxTouchReleased = -1;

	int m_minTouchDown = -1;

	int m_minTouchHit = -1;

	int m_minTouchReleased = -1;

	int m_mouseDownCount = 0;

	int m_mouseHitCount = 0;

	int m_mouseReleasedCount = 0;

	int m_keyDownCount = 0;

	int m_keyHitCount = 0;

	int m_keyReleasedCount = 0;

	// Data for each touch object:
	int[] m_touchHit = new int[32];

	/**
	 * Times are stamped with Millisecs only on a state change; m_touchReleased is 1 only for the
	 * single frame in which the touch goes from down to up.
	 */
	int[] m_touchHitTime = new int[32];

	int[] m_touchDown = new int[32];

	int[] m_touchDownTime = new int[32];

	int[] m_touchReleasedTime = new int[32];

	int[] m_touchReleased = new int[32];

	float[] m_touchX = new float[32];

	float[] m_touchY = new float[32];

	/**
	 * Only the first m_touchDownCount entries are valid, listed in ascending id order; later slots
	 * hold stale ids from earlier frames.
	 */
	int[] m_currentTouchDown = new int[32];

	int[] m_currentTouchHit = new int[32];

	int[] m_currentTouchReleased = new int[32];

	c_TouchData[] m_touchData = new c_TouchData[32];

	// Data for each mouse 'button':
	int m_mouseX = 0;

	int m_mouseY = 0;

	int[] m_mouseHit = new int[3];

	int[] m_mouseHitTime = new int[3];

	int[] m_mouseDown = new int[3];

	int[] m_mouseDownTime = new int[3];

	int[] m_mouseReleasedTime = new int[3];

	int[] m_mouseReleased = new int[3];

	int[] m_currentMouseDown = new int[3];

	int[] m_currentMouseHit = new int[3];

	int[] m_currentMouseReleased = new int[3];

	// Data for each key. (Hard-coded number of keys at 512)
	int[] m_keyHit = new int[512];

	int[] m_keyHitTime = new int[512];

	int[] m_keyDown = new int[512];

	int[] m_keyDownTime = new int[512];

	int[] m_keyReleasedTime = new int[512];

	int[] m_keyReleased = new int[512];

	int[] m_currentKeysDown = new int[512];

	int[] m_currentKeysHit = new int[512];

	int[] m_currentKeysReleased = new int[512];

	// How fast does the movement have to be in order to trigger a fling, rather than a click, drag, etc?
	float m_flingThreshold = 250f;

	// How long, in milliseconds, before we fire longpress events?
	int m_longPressTime = 1000;

	// Read all the input monitored by this controller, caching it for use later.
	// This stores which keys / buttons / touches were down, hit, or released this frame.
	public final void p_ReadInput()
	{
		// One timestamp is shared by every change seen this frame.
		int t_now = bb_app.g_Millisecs();
		if (m_monitorTouch) {
			// Touch
			m_touchDownCount = 0;
			m_touchHitCount = 0;
			m_touchReleasedCount = 0;
			m_maxTouchDown = -1;
			m_maxTouchHit = -1;
			m_maxTouchReleased = -1;
			m_minTouchDown = -1;
			m_minTouchHit = -1;
			m_minTouchReleased = -1;

			// Read all input data
			for (int i = 0; i < bb_std_lang.length(m_touchHit); i++) {
				int t_hit = bb_input.g_TouchHit(i);
				// The hit state of touch 0 is also copied to the game's mouse-hit field.
				if (i == 0) {
					bb_framework.g_diddyGame.m_mouseHit = t_hit;
				}
				// The hit time is stamped only on a rising edge, so a hit held over several frames
				// keeps its first time.
				if (m_touchHit[i] == 0 && t_hit != 0) {
					m_touchHitTime[i] = t_now;
				}
				m_touchHit[i] = t_hit;
				int t_down = bb_input.g_TouchDown(i);
				if (t_down != 0 && m_touchDown[i] == 0) {
					m_touchDownTime[i] = t_now;
				}
				// This must run before m_touchDown[i] is overwritten, because the old value is the
				// previous frame's state. For example, previous 1 and now 0 sets released to 1 and
				// stamps the time; on the next frame previous is 0, so released goes back to 0.
				if (m_touchDown[i] != 0 && t_down == 0) {
					m_touchReleasedTime[i] = t_now;
					m_touchReleased[i] = 1;
				} else {
					m_touchReleased[i] = 0;
				}
				m_touchDown[i] = t_down;
				m_touchX[i] = bb_input.g_TouchX(i);
				m_touchY[i] = bb_input.g_TouchY(i);

				if (m_touchDown[i] != 0) {
					m_currentTouchDown[m_touchDownCount] = i;
					m_touchDownCount += 1;
					if (m_minTouchDown < 0) {
						m_minTouchDown = i;
					}
					m_maxTouchDown = i;
				}
				if (m_touchHit[i] != 0) {
					m_currentTouchHit[m_touchHitCount] = i;
					m_touchHitCount += 1;
					if (m_minTouchHit < 0) {
						m_minTouchHit = i;
					}
					m_maxTouchHit = i;
				}
				if (m_touchReleased[i] != 0) {
					m_currentTouchReleased[m_touchReleasedCount] = i;
					m_touchReleasedCount += 1;
					if (m_minTouchReleased < 0) {
						m_minTouchReleased = i;
					}
					m_maxTouchReleased = i;
				}
			}
		}
		if (m_monitorMouse) {
			// Mice hit & down
			m_mouseDownCount = 0;
			m_mouseHitCount = 0;
			m_mouseReleasedCount = 0;
			// Mouse position is taken from the game object, not from bb_input, and is the same for
			// all three buttons.
			m_mouseX = bb_framework.g_diddyGame.m_mouseX;
			m_mouseY = bb_framework.g_diddyGame.m_mouseY;
			// Read data
			for (int i = 0; i < 3; i++) {
				int t_hit = bb_input.g_MouseHit(i);
				if (m_mouseHit[i] == 0 && t_hit != 0) {
					m_mouseHitTime[i] = t_now;
				}
				m_mouseHit[i] = t_hit;
				int t_down = bb_input.g_MouseDown(i);
				if (t_down != 0 && m_mouseDown[i] == 0) {
					m_mouseDownTime[i] = t_now;
				}
				if (m_mouseDown[i] != 0 && t_down == 0) {
					m_mouseReleasedTime[i] = t_now;
					m_mouseReleased[i] = 1;
				} else {
					m_mouseReleased[i] = 0;
				}
				m_mouseDown[i] = t_down;

				if (m_mouseDown[i] != 0) {
					m_currentMouseDown[m_mouseDownCount] = i;
					m_mouseDownCount += 1;
				}
				if (m_mouseHit[i] != 0) {
					m_currentMouseHit[m_mouseHitCount] = i;
					m_mouseHitCount += 1;
				}
				if (m_mouseReleased[i] != 0) {
					m_currentMouseReleased[m_mouseReleasedCount] = i;
					m_mouseReleasedCount += 1;
				}
			}
		}
		// Monitored keys
		m_keyDownCount = 0;
		m_keyHitCount = 0;
		m_keyReleasedCount = 0;
		if (m_monitorKeyCount > 0) {
			// Only key codes 8 through 222 are scanned, so flags outside that range in the
			// 512-entry arrays have no effect.
			for (int i = 8; i <= 222; i++) {
				if (m_monitorKey[i]) {
					int t_hit = bb_input.g_KeyHit(i);
					if (m_keyHit[i] == 0 && t_hit != 0) {
						m_keyHitTime[i] = t_now;
					}
					m_keyHit[i] = t_hit;
					int t_down = bb_input.g_KeyDown(i);
					if (t_down != 0 && m_keyDown[i] == 0) {
						m_keyDownTime[i] = t_now;
					}
					if (m_keyDown[i] != 0 && t_down == 0) {
						m_keyReleasedTime[i] = t_now;
						m_keyReleased[i] = 1;
					} else {
						m_keyReleased[i] = 0;
					}
					m_keyDown[i] = t_down;

					if (m_keyDown[i] != 0) {
						m_currentKeysDown[m_keyDownCount] = i;
						m_keyDownCount += 1;
					}
					if (m_keyHit[i] != 0) {
						m_currentKeysHit[m_keyHitCount] = i;
						m_keyHitCount += 1;
					}
					if (m_keyReleased[i] != 0) {
						m_currentKeysReleased[m_keyReleasedCount] = i;
						m_keyReleasedCount += 1;
					}
				}
			}
		}
	}

	// Call the appropriate event handlers on the given screen, using previously read input.
	public final void p_HandleEvents(Screen scr)
	{
		// Do touch presses before others.
		for (int i = 0; i < m_touchHitCount; i++) {
			// Store this data in our touch trackers.
			int t_id = m_currentTouchHit[i];
			// The int cast truncates the float coordinates before they reach the trackers and
			// handlers.
			int t_x = (int)(m_touchX[t_id]);
			int t_y = (int)(m_touchY[t_id]);
			// Resetting at the hit point makes later p_Update3 calls measure movement from where
			// this touch began.
			m_touchData[t_id].p_Reset(t_x, t_y);
			// Fire the event.
			scr.p_OnTouchHit(t_x, t_y, t_id);
		}
		// Do touch clicks before touch releases.
		for (int i = 0; i < m_touchReleasedCount; i++) {
			int t_id = m_currentTouchReleased[i];
			int t_x = (int)(m_touchX[t_id]);
			int t_y = (int)(m_touchY[t_id]);
			m_touchData[t_id].p_Update3(t_x, t_y);
			// A touch that moved too far or already fired a long press can only become a fling,
			// and only if it is fast enough; squared speed is compared with the squared threshold,
			// so no square root is needed. Example: velocity (150, 200) gives 22500 + 40000 =
			// 62500, which equals 250 squared, so it flings. Any other release is a click, and
			// OnTouchReleased always follows either way.
			if (m_touchData[t_id].m_movedTooFar || m_touchData[t_id].m_firedLongPress) {
				float t_speedSquared = (m_touchData[t_id].m_touchVelocityX * m_touchData[t_id].m_touchVelocityX) + (m_touchData[t_id].m_touchVelocityY * m_touchData[t_id].m_touchVelocityY);
				if (t_speedSquared >= m_flingThreshold * m_flingThreshold) {
					// Fling event!
					scr.p_OnTouchFling(t_x, t_y, m_touchData[t_id].m_touchVelocityX, m_touchData[t_id].m_touchVelocityY, m_touchData[t_id].m_touchVelocitySpeed,
						t_id);
				}
			} else {
				// Click event!
				scr.p_OnTouchClick(t_x, t_y, t_id);
			}
			scr.p_OnTouchReleased(t_x, t_y, t_id);
		}
		// Do touch drags.
		for (int i = 0; i < m_touchDownCount; i++) {
			int t_id = m_currentTouchDown[i];
			int t_x = (int)(m_touchX[t_id]);
			int t_y = (int)(m_touchY[t_id]);
			m_touchData[t_id].p_Update3(t_x, t_y);
			scr.p_OnTouchDragged(t_x, t_y, m_touchData[t_id].m_distanceMovedX, m_touchData[t_id].m_distanceMovedY, t_id);
			// Check to see if a long press has been fired yet.
			if (!m_touchData[t_id].m_testedLongPress && (bb_framework.g_dt.m_currentticks - m_touchData[t_id].m_firstTouchTime) >= m_longPressTime) {
				m_touchData[t_id].m_testedLongPress = true;
				if (!m_touchData[t_id].m_movedTooFar) {
					// Fire long-press.
					scr.p_OnTouchLongPress(t_x, t_y, t_id);
					m_touchData[t_id].m_firedLongPress = true;
				}
			}
		}
		// Do keys: any-key-hit, -down, and -released first:
		if (m_keyHitCount > 0) {
			scr.p_OnAnyKeyHit();
		}
		for (int i = 0; i < m_keyHitCount; i++) {
			scr.p_OnKeyHit(m_currentKeysHit[i]);
		}
		if (m_keyDownCount > 0) {
			scr.p_OnAnyKeyDown();
		}
		for (int i = 0; i < m_keyDownCount; i++) {
			scr.p_OnKeyDown(m_currentKeysDown[i]);
		}
		if (m_keyReleasedCount > 0) {
			scr.p_OnAnyKeyReleased();
		}
		for (int i = 0; i < m_keyReleasedCount; i++) {
			scr.p_OnKeyReleased(m_currentKeysReleased[i]);
		}

		// Each pressed mouse button gets its own callback, but all of them report the same cached
		// position.
		for (int i = 0; i < m_mouseHitCount; i++) {
			int t_id = m_currentMouseHit[i];
			scr.p_OnMouseHit(m_mouseX, m_mouseY, t_id);
		}
		for (int i = 0; i < m_mouseDownCount; i++) {
			int t_id = m_currentMouseDown[i];
			scr.p_OnMouseDown(m_mouseX, m_mouseY, t_id);
		}
		for (int i = 0; i < m_mouseReleasedCount; i++) {
			int t_id = m_currentMouseReleased[i];
			scr.p_OnMouseReleased(m_mouseX, m_mouseY, t_id);
		}
	}
}
