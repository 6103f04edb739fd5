/*
 * Console command that sets the player's bank to its first argument, or reports too few
 * parameters; it returns true in both cases.
 */
package uk.seltedor.nsfc;

class BuxCommand extends Command{
  public final BuxCommand m_BuxCommand_new(){
    super.m_Command_new();
    p_AddCommandName("bux");
    return this;
  }
  public final boolean p_Execute(String[] t_args){
    if(bb_std_lang.length(t_args)>=1){
      int _t_newbux=Integer.parseInt(t_args[0].trim());
      bb_gamestate.g_player.m_bank=_t_newbux;
    }else{
      c_DebugConsole.m_Notify("Not enough parameters");
    }
    return true;
  }
}
