/*
 * Handles an expose-tweaks directive by reading a comma-separated list of category names from the
 * parser buffer. Each category that is found is appended to the loading screen's relevant tweak
 * categories, and each unknown name reports a parse error without stopping the loop.
 */
package uk.seltedor.nsfc;

//		Class ExposeTweaksHelper extends BufferParsable
class c_ExposeTweaksHelper extends c_BufferParsable
{
	public final c_ExposeTweaksHelper m_ExposeTweaksHelper_new() {
		super.m_BufferParsable_new();
		return this;
	}
	public final int p_Parse(String t_word) {
		String[] t_categories = c_LegacyParser.m_ParseParamsFromBuffer(1, 0, ",");
		int t_index = 0;
		while (t_index <= bb_std_lang.length(t_categories) - 1) {
			c_TweakCategory t_category = c_Tweaks.getCategory(t_categories[t_index]);
			if (t_category != null) {
				c_GScreen.m_loading.relevantTweakCategories.p_AddLast8(t_category);
			} else {
				c_Language.m_ParseError("Cannot expose tweak category - category not found!", false);
			}
			t_index = t_index + 1;
		}
		return 0;
	}
}
