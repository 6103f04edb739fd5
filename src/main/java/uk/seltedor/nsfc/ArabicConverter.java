package uk.seltedor.nsfc;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Turns Arabic letters into their joined presentation forms (initial, medial, final, isolated and
 * the lam-alef ligatures), so each glyph can be drawn on its own. The text stays in logical order;
 * the font layout handles right-to-left placement.
 */
class ArabicConverter {

	public static String ConvertArabic(String in) {
		if (in == null || in.length() == 0) {
			return in;
		}
		try {
			return new ArabicShaping(ArabicShaping.LETTERS_SHAPE | ArabicShaping.TEXT_DIRECTION_LOGICAL
					| ArabicShaping.LENGTH_GROW_SHRINK).shape(in);
		} catch (ArabicShapingException e) {
			return in;
		}
	}
}
