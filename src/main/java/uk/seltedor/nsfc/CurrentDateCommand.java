package uk.seltedor.nsfc;

class CurrentDateCommand extends Command {
    public CurrentDateCommand() {

    }

    // methods

    public final CurrentDateCommand init() {
        super.init();
        // The command is registered under the console name "date".
        addCommandNames(new String[]{"date"});
        return this;
    }

    @Override
    public final boolean execute(String[] input) {
        // Without a player there is no date to read. The console is told and the command reports
        // failure.
        if (Game.player == null) {
            DebugConsole.notify("Player not setup");
            return false;
        }

        String date = "Current Day: " + Game.player.date.getDay() + " " + "Week: " + Game.player.date.getWeek()
                + " Year: " + Game.player.date.getYear();

        DebugConsole.notify(date);
        return true;
    }
}
