/*
 * Routes text lookup through the locale table with no language override, and upper-cases using the
 * player's chosen language, while lower-casing uses Java's default-locale toLowerCase.
 */
package uk.seltedor.nsfc;

class c_LocalizationInterface implements c_ILocalizationInterface{
	@Override
	public final String p_LocalizeText(String id){
		return bb_class_locale.g_LText(id,false,bb_class_locale.g_LLCODE_NONE);
	}
	@Override
	public final String p_ToUpperCase(String id){
		return c_TLocale.m_ToUpper(id,c_TPlayer.m_opLanguage);
	}
	@Override
	public final String p_ToLowerCase(String id){
		return id.toLowerCase();
	}
	public final c_LocalizationInterface m_LocalizationInterface_new(){
		return this;
	}
}
