/*
 * Abstract text command. The constructor registers the subclass's command name in g_LangPair, and
 * each update writes p_GetText3's string into the gel, which must be a c_GelText.
 */
package uk.seltedor.nsfc;

abstract class c_GetString extends SingletonDoodad
{
	public final c_GetString m_GetString_new()
	{
		super.init();
		bb_parsable_framework.g_LangPair.p_Set7( p_Command(),this,bb_empty.g_emptyString );
		return this;
	}

	c_GetString()
	{
	}

	abstract public String p_Command();
	@Override
	final public int p_Update4( c_Gel t_ge )
	{
		c_GelText t_gt = bb_std_lang.as( c_GelText.class,t_ge );
		t_gt.p_SetText( p_GetText3() );
		return 0;
	}

	abstract public String p_GetText3();
}
