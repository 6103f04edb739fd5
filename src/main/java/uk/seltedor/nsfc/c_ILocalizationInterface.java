package uk.seltedor.nsfc;

/**
 * The host's text localisation: strings by id, and case changes in the player's language.
 */
interface c_ILocalizationInterface
{
	String p_LocalizeText(String t_id);
	String p_ToUpperCase(String t_text);
	String p_ToLowerCase(String t_text);
}
