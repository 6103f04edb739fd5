/*
 * Defines a debug console command named "season". It stores its first argument as the
 * Facilities/Season string tweak, or prints a format hint when no argument is given.
 */
package uk.seltedor.nsfc;

class c_SeasonCommand extends Command
{
    public c_SeasonCommand()
    {
    }
    
    public final c_SeasonCommand m_SeasonCommand_new()
    {
    
        super.m_Command_new();
    
        p_AddCommandName("season");
    
        return this;
    }
    
    @Override
    public final boolean p_Execute(String[] t_params)
    {
    
        // Only the first parameter is used; any further ones are ignored.
        if((bb_std_lang.length(t_params)>=1))
        {
    
            c_TweakValueString.m_Set("Facilities","Season",t_params[0]);
        }else {
            c_DebugConsole.m_Notify("Format aarea:scout/medic/training/roundabout/traintrack/road/field/all:level");
        }
        // Returns true whether or not a parameter was given.
        return true;
    }
}
