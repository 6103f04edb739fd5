/*
 * A debug console command, sponsorterm, that takes an index and an amount. It calls p_ReduceTerm
 * on one of the player's three sponsor slots and reports usage errors to the console.
 */
package uk.seltedor.nsfc;

  class SponsorTermCommand extends Command
  {
    public final SponsorTermCommand init()
    {
      super.m_Command_new();
      this.p_AddCommandName("sponsorterm");
      return this;
    }
    
    @Override
    public final boolean p_Execute(String[] args)
    {
      String msg = "Format sponsorterm:index:amount";
      // At least two arguments are needed, and any extra ones are ignored.
      if (bb_std_lang.length(args) >= 2)
      {
        int index;
        int amount;
        try
        {
          index = Integer.parseInt(args[0].trim());
          amount = Integer.parseInt(args[1].trim());
        }
        catch (NumberFormatException e)
        {
          c_DebugConsole.m_Notify(msg);
          return false;
        }
        // Only indices 0 to 2 are accepted into m_mysponsors.
        if (index >= 0 && index < 3)
        {
          c_Sponsor sp = bb_gamestate.g_player.m_mysponsors[index];
          // An empty slot or a negative term is skipped quietly, and the command still returns
          // true.
          if (sp != null && sp.m_term >= 0)
          {
            sp.p_ReduceTerm(amount);
          }
          return true;
        }
        else
        {
          // This replaces the format message, so the later notify reports the range error instead.
          msg = "Index out of range";
        }
      }
      c_DebugConsole.m_Notify(msg);
      return false;
    }
  }
