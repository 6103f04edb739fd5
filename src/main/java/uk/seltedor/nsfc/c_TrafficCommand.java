/*
 * Registers a command under the name "traffic"; its p_Execute returns false for any arguments.
 */
package uk.seltedor.nsfc;

class c_TrafficCommand extends Command {

    public final c_TrafficCommand m_TrafficCommand_new() {
        super.m_Command_new();
        p_AddCommandName("traffic");
        
        return this;
    }
    
    @Override
    public final boolean p_Execute(String strArray[]) {
        
        return false;
        
    }
    
}
