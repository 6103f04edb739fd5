/*
 * Parse handler that sets source blend 774 and destination blend 1 on the gel currently receiving
 * doodads. If that gel is not a c_GelDraw, it reports a parse error instead. In both cases it then
 * moves to the next line.
 */
package uk.seltedor.nsfc;

class c_GlossHelper extends c_SceneFactory
{
	public c_GlossHelper()
	{
	}

	public final c_GlossHelper	m_GlossHelper_new()
	{
		super.m_SceneFactory_new();
		return this;
	}

	@Override
	final public int p_Parse( String t_word )
	{
		c_GelDraw t_eg = bb_std_lang.as( c_GelDraw.class,c_SceneFactory.m_gelForDoodads );
		if( ((t_eg)!=null) ){
			t_eg.p_SetDestBlend( 1 );
			t_eg.p_SetSrcBlend( 774 );
		}else{
			c_Language.m_ParseError( "Gloss command attached to non-rendering GEL",false );
		}
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
