/*
 * Debug console command named "tweak" that reads or changes one tweak value. p_Execute finds the
 * category through c_Tweaks, reports the value when given two arguments or overwrites it from the
 * third, and triggers the GUI save callback when the category's m_saveLocally is non-zero.
 */
package uk.seltedor.nsfc;

class c_TweakCommand extends Command
{	
	public final c_TweakCommand m_TweakCommand_new()
	{
		super.m_Command_new();
	
		String[] effectnames = {"tweak"};
		p_AddCommandNames(effectnames);
		return this;
	}

	// args: category, tweak name, and optionally a new value
	@Override
	public final boolean p_Execute(String[] args)
	{
		if ( bb_std_lang.length(args) >= 2 )
		{
			c_TweakCategory tc = c_Tweaks.getCategory(args[0]);
			if ( tc != null )
			{
				// The same entry is cast to all four types; since the branches test string, float,
				// colour, then int in that order, the first successful cast decides how it is read
				// or written.
				c_TweakValueString tvs = bb_std_lang.as(c_TweakValueString.class, tc.m_tweaks.p_Get(args[1]));
				c_TweakValueFloat tvf = bb_std_lang.as(c_TweakValueFloat.class, tc.m_tweaks.p_Get(args[1]));
				c_TweakValueColour tvc = bb_std_lang.as(c_TweakValueColour.class, tc.m_tweaks.p_Get(args[1]));
				c_TweakValueInt tvi = bb_std_lang.as(c_TweakValueInt.class, tc.m_tweaks.p_Get(args[1]));
		
				if ( bb_std_lang.length(args) == 2 )
				{
					if ( tvs != null )
					{
						c_DebugConsole.m_Notify("Tweak string value ["+args[0] + "," + args[1] +"] : " + tvs.p_OutputString() );
					}
					else if ( tvf != null )
					{
						c_DebugConsole.m_Notify("Tweak float value [" +args[0] + "," + args[1] +"] : " + tvf.p_Output());
					}
					else if ( tvc != null )
					{
						c_DebugConsole.m_Notify("Tweak colour value [" +args[0] + "," + args[1] +"] : " + tvc.m_col.p_ToString2());
					}
					else if ( tvi != null )
					{
						c_DebugConsole.m_Notify("Tweak int value [" +args[0] + "," + args[1] +"] : " + tvi.p_Output());
					}
					else
					{
						c_DebugConsole.m_Notify("Failed - Tweak value [" +args[0] + "," + args[1] +"] not found");
						return false;
					}
					return true;	
				}
				else if ( bb_std_lang.length(args) >= 3 )
				{
					// Only args[2] is used; any further arguments are ignored.
					if ( tvs != null )
					{
						tvs.m_value = args[2];
						c_DebugConsole.m_Notify("Tweak string value ["+args[0] + "," + args[1] +"] changed to "+ args[2]);
						if ( tc.m_saveLocally != 0 ) c_GUIInterface.get().saveCallback.p_Save();
					}
					else if ( tvf != null )
					{
						
						// Float.parseFloat throws NumberFormatException on text it cannot read,
						// before the notice and save run; surrounding whitespace is removed by
						// trim first.
						tvf.m_value = Float.parseFloat(args[2].trim());
						c_DebugConsole.m_Notify("Tweak float value ["+args[0] + "," + args[1] +"] changed to "+ args[2]);
						if ( tc.m_saveLocally != 0 ) c_GUIInterface.get().saveCallback.p_Save();
					}
					else if ( tvc != null )
					{
						// The existing colour object is updated in place, unlike the string and
						// float branches, which assign a new value.
						tvc.m_col.p_SetFromString(args[2], 0, -1);
						c_DebugConsole.m_Notify("Tweak colour value ["+args[0] + "," + args[1] +"] changed to "+ args[2]);
						if ( tc.m_saveLocally != 0 ) c_GUIInterface.get().saveCallback.p_Save();
					}
					else if ( tvi != null )
					{
						
						// As with the float branch, text that Integer.parseInt rejects throws
						// before the notice and save, so "2.5" fails here.
						tvi.m_value = Integer.parseInt(args[2].trim());
						c_DebugConsole.m_Notify("Tweak int value ["+args[0] + "," + args[1] +"] changed to "+ args[2]);
						if ( tc.m_saveLocally != 0 ) c_GUIInterface.get().saveCallback.p_Save();
					}
					else
					{
						c_DebugConsole.m_Notify("Failed - Tweak value ["+args[0] + "," + args[1] +"] not found");
						return false;
					}
					return true;	
				}
				else return false;
			}
			else
			{
				c_DebugConsole.m_Notify("Failed - Tweak category ["+args[0]+"] not found");
				return false;
			}
		}
		else
		{
			c_DebugConsole.m_Notify("Failed - Insufficient arguments specified");
			return false;
		}
	}
}
