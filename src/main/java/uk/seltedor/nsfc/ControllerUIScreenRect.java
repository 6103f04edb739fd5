/*
 * Computes a gel's screen rectangle from coordinates where 0 is the display centre and ±1 are its
 * edges, and tests whether one rectangle shows enough of another. For example, with a device width
 * of 800 and left edge 0, halfw is 400 and pX 0.5 gives x = 600. A gel 100 wide with m_hx 50 and
 * si 1 then spans 550 to 650, with a middle of 600. Y is flipped, so positive pY moves up the
 * screen. tmp hands out shared rects from a five-slot ring and avoids allocation.
 */
package uk.seltedor.nsfc;

class ControllerUIScreenRect {
	float leftEdge = 0.0F;
	float rightEdge = 0.0F;
	float xMiddle = 0.0F;
	float topEdge = 0.0F;
	float bottomEdge = 0.0F;
	float yMiddle = 0.0F;
	c_Gel gel = null;

	// WARNING Not thread safe!
	static ControllerUIScreenRect[] tmp;
	/**
	 * Ring of five shared rects. tmp() and tmp(gel, x, y) share one index, so a returned
	 * rect is overwritten after five more calls. alloc must run first.
	 */
	static int tmpIndex;

	public static void alloc() {
		// The five here must match the wrap limit in both tmp methods.
		for (var i = 0; i < 5; i = i + 1) {
			tmp[i] = new ControllerUIScreenRect().init();
		}
		tmpIndex = 0;
	}

	public static ControllerUIScreenRect tmp() {
		ControllerUIScreenRect rect = tmp[tmpIndex];
		tmpIndex += 1;
		if (tmpIndex >= 5) {
			tmpIndex = 0;
		}
		// This version clears the rect, while tmp with a gel recalculates every field instead.
		rect.clear();
		return rect;
	}

	public static ControllerUIScreenRect tmp(c_Gel pGel, float pX, float pY) {
		ControllerUIScreenRect gelrect = tmp[tmpIndex];
		tmpIndex += 1;
		if (tmpIndex >= 5) {
			tmpIndex = 0;
		}
		gelrect.calculate(pGel, pX, pY);
		return gelrect;
	}

	public final ControllerUIScreenRect init() {
		return this;
	}

	public final ControllerUIScreenRect init(c_Gel pGel, float pX, float pY) {
		calculate(pGel, pX, pY);
		return this;
	}

	public final void calculate(c_Gel pGel, float pX, float pY) {
		float halfw = c_VirtualDisplay.m_Display.m_device_ss_Width / 2.0F;
		float halfh =c_VirtualDisplay.m_Display.m_device_ss_Height / 2.0F;
		float x = c_VirtualDisplay.m_Display.m_device_ss_LeftEdge + halfw + (pX * halfw);
		// Screen y grows downward, so pY is subtracted: with a height of 600 and top 0, pY 0.5
		// gives 300 - 150 = 150.
		float y = c_VirtualDisplay.m_Display.m_device_ss_TopEdge + halfh - (pY * halfh);
		leftEdge = x - (pGel.m_hx * pGel.m_trans.si);
		rightEdge = x + ((pGel.p_Width() - pGel.m_hx) * pGel.m_trans.si);
		xMiddle = leftEdge + (pGel.p_Width() / 2.0F * pGel.m_trans.si);
		topEdge = y - (pGel.m_hy * pGel.m_trans.sj);
		bottomEdge = y + ((pGel.p_Height() - pGel.m_hy) * pGel.m_trans.sj);
		yMiddle = topEdge + (pGel.p_Height() / 2.0F * pGel.m_trans.sj);
		gel = pGel;
	}

	public final void clear() {
		gel = null;
		leftEdge = 0.0F;
		rightEdge = 0.0F;
		xMiddle = 0.0F;
		topEdge = 0.0F;
		bottomEdge = 0.0F;
		yMiddle = 0.0F;
	}

	/**
	 * this is the viewport and uiRect the candidate; it needs overlap on both axes, and where the
	 * candidate sticks out, at least 0.45 of its size must be inside. For example, a candidate
	 * from top 90 to bottom 190 with a height of 100, against a viewport top of 150, shows 40/100
	 * = 0.4 and is rejected. When it overhangs both edges of an axis, only the top or left
	 * overhang is tested.
	 */
	public final boolean inView(ControllerUIScreenRect uiRect) {
		if (uiRect.leftEdge < rightEdge && uiRect.rightEdge > leftEdge) {
			if (uiRect.topEdge < bottomEdge && uiRect.bottomEdge > topEdge) {
				if (uiRect.topEdge < topEdge) {
					if ((uiRect.bottomEdge - topEdge) / (uiRect.gel).p_Height() < 0.45F) {
						return false;
					}
				} else if (uiRect.bottomEdge > bottomEdge) {
					if ((bottomEdge - uiRect.topEdge) / (uiRect.gel).p_Height() < 0.45F) {
						return false;
					}
				}
				if (uiRect.leftEdge < leftEdge) {
					if ((uiRect.rightEdge - leftEdge) / (uiRect.gel).p_Width() < 0.45F) {
						return false;
					}
				} else if (uiRect.rightEdge > rightEdge) {
					if ((rightEdge - uiRect.leftEdge) / (uiRect.gel).p_Width() < 0.45F) {
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}

}
