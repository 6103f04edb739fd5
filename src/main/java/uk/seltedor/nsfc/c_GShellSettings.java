package uk.seltedor.nsfc;

class c_GShellSettings
{
	boolean m_ConstrainToVirtualScreen = true;
	
	int m_Visible = 1;
	
	c_ShellBlocker[] m_blockers = new c_ShellBlocker[ 0 ];
	
	/**
	 * The shell can render unless a blocker shell that is visible, non-empty and renderable itself
	 * has a blocking top screen. A blocker with no screen names blocks on any top screen.
	 */
	public final boolean p_Renderable()
	{
		int blockerslen = bb_std_lang.length( m_blockers );
		
		for( int b = 0; b < blockerslen; b++ )
		{
			c_ShellBlocker blocker = m_blockers[ b ];
			
			if( blocker.m_shell.m_settings.m_Visible == 0 || blocker.m_shell.m_stack.p_IsEmpty() || !blocker.m_shell.m_settings.p_Renderable() )
			{
				continue;
			}
			
			int screenslen = bb_std_lang.length(blocker.m_screens);
			
			if( screenslen == 0 ) return false;
			
			String topScreen = blocker.m_shell.m_stack.p_Top().m_name;
			
			boolean block = false;
			
			for(int s = 0; s < screenslen; s++)
			{
				if( blocker.m_screens[s].compareTo(topScreen) == 0 )
				{
					block = true;
					break;
				}
			}
			
			if( block ) return false;
			
			//Else no block
		}
		
		return true;
	}
	
	public final c_GShellSettings m_GShellSettings_new()
	{
		return this;//Blank on purpose
	}
}
