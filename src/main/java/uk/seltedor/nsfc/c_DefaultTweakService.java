/*
 * Tweak lookup that returns the shared empty string for every category and name.
 */
package uk.seltedor.nsfc;

class c_DefaultTweakService implements c_ITweakService
{
	
	// Instance Methods
	public final c_DefaultTweakService m_DefaultTweakService_new()
	{
		return this;
	}
	@Override
	public final String p_GetTweakDefinition(String t_cat,String t_name)
	{
		return bb_empty.g_emptyString;
	}
}
