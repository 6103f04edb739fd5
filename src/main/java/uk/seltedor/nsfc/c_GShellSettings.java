/*
 * Decides whether a shell may render by walking its blockers: a blocker shell that is visible,
 * non-empty and itself renderable blocks when its top screen is in the blocker's screen list.
 */
package uk.seltedor.nsfc;

class c_GShellSettings
{
	boolean m_ConstrainToVirtualScreen = true;
	
	int m_Visible = 1;
	
	ShellBlocker[] m_blockers = new ShellBlocker[ 0 ];
	
	public final boolean p_Renderable()
	{
		int blockerslen = bb_std_lang.length( m_blockers );
		
		for( int b = 0; b < blockerslen; b++ )
		{
			ShellBlocker blocker = m_blockers[ b ];
			
			if( blocker.shell.settings.m_Visible == 0 || blocker.shell.stack.p_IsEmpty() || !blocker.shell.settings.p_Renderable() )
			{
				continue;
			}
			
			int screenslen = bb_std_lang.length(blocker.screens);
			
			// A blocker with an empty screen list blocks whatever screen is on top.
			if( screenslen == 0 ) return false;
			
			String topScreen = blocker.shell.stack.p_Top().name;
			
			boolean block = false;
			
			for(int s = 0; s < screenslen; s++)
			{
				if( blocker.screens[s].compareTo(topScreen) == 0 )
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
