/*
 * Runs an in-game debug console through a single shared instance: the static entry points forward
 * to the instance that m_Init creates, and do nothing before then. Each update ticks a caret blink
 * timer. While the console is active, key hits become edits to the shared CurrentCommand tweak,
 * caret moves, history browsing, tab completion or submission. Submitted text is split on ':' and
 * offered to every registered Command, and the line goes onto a newest-first history capped at 50
 * entries. That history is mirrored into the Debug tweak category's Command0..Command49 string
 * slots and their Status floats (0 unmatched, 1 matched, 2 notification).
 */
package uk.seltedor.nsfc;

class c_DebugConsole
{
    /**
     * The single instance used by every static method; it is null until m_Init runs, so calls made
     * earlier are silently ignored.
     */
    static c_DebugConsole m_debugConsole;
    c_GScreen m_guiscrn;
    boolean m_active;
    /**
     * Registered Command objects in registration order; ReceiveCommand and CompleteCommand walk
     * them in this order.
     */
    c_ArrayList m_commands;
    /**
     * Console entries, newest first at index 0, trimmed to 50 so each one maps onto one of the 50
     * Command tweak slots.
     */
    c_ArrayList2 m_commandHistory;
    /**
     * Key code to c_KeyMapping, giving the lower and upper string each key types.
     */
    c_IntMap2 m_keyMap;
    /**
     * Position while browsing history with the arrow keys; -1 means not browsing, so the next step
     * starts from one end of the list.
     */
    int m_historyIndex;
    /**
     * Insert position in the current command; -1 marks a fresh input with no position yet.
     */
    int m_caretIndex;
    float m_blinkDuration;
    /**
     * Counts down toward the next caret blink toggle and is reloaded from m_blinkDuration.
     */
    float m_timer;
    boolean m_caretActive;
    String m_caret;
    /**
     * Set once the caret is moved by the arrow keys or by completion; while false, inserted text
     * always leaves the caret at the end.
     */
    boolean m_moved;
    /**
     * Number of consecutive completion presses, passed to commands so repeated presses can pick
     * further candidates; any other handled key resets it to 0.
     */
    int m_lastKeyTab;
    /**
     * Argument text as it stood on the first completion press, reused on later presses so cycling
     * works from what was typed rather than from the last completion.
     */
    String m_lastCompletedCommand;
    /**
     * Updates left before a held key code 8 removes another character.
     */
    int m_holdKeyTimer;
    /**
     * Next repeat delay to load into m_holdKeyTimer; it shrinks while the key is held.
     */
    int m_holdKeyLimit;

    public static void m_AddCommand(Command c)
    {
        c_DebugConsole _this = c_DebugConsole.m_debugConsole;
        if (_this != null) {
            _this.p_OnAddCommand(c);
        }
    }

    public static void m_Clear()
    {
        c_DebugConsole _this = c_DebugConsole.m_debugConsole;
        if (_this != null) {
            _this.p_ClearCommandHistory();
        }
    }

    public static void m_Close()
    {
        c_DebugConsole _this = c_DebugConsole.m_debugConsole;
        if (_this != null) {
            _this.p_Hide();
        }
    }

    /**
     * The order matters: m_debugConsole must be assigned before AddDefaultCommands, whose static
     * m_AddCommand calls read it. OnInit must also create the tweak slots first, because a name
     * clash while adding calls Notify, which writes to those slots.
     */
    public static void m_Init()
    {
        c_DebugConsole.m_debugConsole = new c_DebugConsole().m_DebugConsole_new();
        c_DebugConsole.m_debugConsole.p_OnInit();
        c_DebugConsole.m_debugConsole.p_AddDefaultCommands();
    }

    public static boolean m_IsActive()
    {
        c_DebugConsole _this = c_DebugConsole.m_debugConsole;
        return _this != null && _this.m_active;
    }

    /**
     * Adds the message with status 2, which history browsing skips over, and republishes the tweak
     * slots at once.
     */
    public static void m_Notify(String s)
    {
        c_DebugConsole _this = c_DebugConsole.m_debugConsole;
        if (_this != null) {
            _this.p_AddToCommandHistory(" >> " + s, 2);
            c_DebugConsole.m_debugConsole.p_UpdateConsoleTweaks();
        }
    }

    public static void m_Update()
    {
        c_DebugConsole _this = c_DebugConsole.m_debugConsole;
        if (_this != null) {
            _this.p_OnUpdate();
        }
    }

    /**
     * Leaves every field at a zero value; m_DebugConsole_new must follow to build the collections
     * and the key map.
     */
    c_DebugConsole()
    {
        this.m_guiscrn = null;
        this.m_active = false;
        this.m_commands = null;
        this.m_commandHistory = null;
        this.m_keyMap = null;
        this.m_historyIndex = 0;
        this.m_caretIndex = 0;
        this.m_blinkDuration = 0.0f;
        this.m_timer = 0.0f;
        this.m_caretActive = false;
        this.m_caret = bb_empty.g_emptyString;
        this.m_moved = false;
        this.m_lastKeyTab = 0;
        this.m_lastCompletedCommand = "";
        this.m_holdKeyTimer = 0;
        this.m_holdKeyLimit = 0;
    }

    /**
     * Sets the working defaults: caret and history index at -1, a 0.8 blink period with the timer
     * starting full, and "|" as the caret string.
     */
    public final c_DebugConsole m_DebugConsole_new()
    {
        this.m_guiscrn = null;
        this.m_active = false;
        this.m_commands = new c_ArrayList().m_ArrayList_new();
        this.m_commandHistory = new c_ArrayList2().m_ArrayList_new();
        this.m_keyMap = new c_IntMap2().m_IntMap_new();
        this.m_historyIndex = -1;
        this.m_caretIndex = -1;
        this.m_blinkDuration = 0.8f;
        this.m_timer = 0.8f;
        this.m_caretActive = false;
        this.m_caret = "|";
        this.m_moved = false;
        this.p_FillKeyMap();
        return this;
    }

    /**
     * Each command goes through m_AddCommand, so a command whose name matches an earlier one is
     * dropped with a notice rather than replacing it.
     */
    public final void p_AddDefaultCommands()
    {
        m_AddCommand(new c_ExitConsoleCommand().m_ExitConsoleCommand_new());
        m_AddCommand(new c_ClearConsoleCommand().m_ClearConsoleCommand_new());
        m_AddCommand(new c_TweakCommand().m_TweakCommand_new());
        m_AddCommand(new c_SerialCommand().m_SerialCommand_new());
        m_AddCommand(new c_ToggleDebugCommand().m_ToggleDebugCommand_new());
        m_AddCommand(new c_ListCommandsCommand().m_ListCommandsCommand_new());
        m_AddCommand(new PopScreenCommand().initPopScreenCommand());
        m_AddCommand(new PushScreenCommand().m_PushScreenCommand_new());
        m_AddCommand(new c_MessageCommand().m_MessageCommand_new());
        m_AddCommand(new PostCommand().initPostCommand());
        m_AddCommand(new c_ScreenNameCommand().m_ScreenNameCommand_new());
        m_AddCommand(new c_ToggleReparseOnResumeCommand().m_ToggleReparseOnResumeCommand_new());
        m_AddCommand(new c_WatchAtlasCommand().m_WatchAtlasCommand_new());
        m_AddCommand(new c_ListLoadedAtlasesCommand().m_ListLoadedAtlasesCommand_new());
        m_AddCommand(new c_UnloadAtlasCommand().m_UnloadAtlasCommand_new());
        m_AddCommand(new SpareAtlasesCommand().initSpareAtlasesCommand());
    }

    /**
     * Puts the entry at the front, then removes index 50 until at most 50 remain, which drops the
     * oldest. Returns the new entry so the caller can set its status after adding it.
     */
    public final c_ConsoleEntry p_AddToCommandHistory(String s, int i)
    {
        this.m_commandHistory.p_AddFirst(new c_ConsoleEntry().m_ConsoleEntry_new(s, i));
        while (this.m_commandHistory.p_Size() > 50) {
            this.m_commandHistory.p_RemoveAt(50);
        }
        return this.m_commandHistory.p_Get6(0);
    }

    /**
     * Empties the list and blanks all 50 string slots with status 0, since UpdateConsoleTweaks
     * only rewrites slots that still hold an entry.
     */
    public final void p_ClearCommandHistory()
    {
        this.m_commandHistory.p_Clear();
        int i = 0;
        for (; i <= 49; i = i + 1) {
            c_TweakValueString.m_Set("Debug", "Command" + String.valueOf(i), bb_empty.g_emptyString);
            c_TweakValueFloat.m_Set("Debug", "Command" + String.valueOf(i) + "Status", 0.0f);
        }
    }

    /**
     * Resetting m_moved makes the next typed text go back to appending at the end.
     */
    public final void p_ClearInput()
    {
        bb_debugconsole.g_tDebug_CurrentCommand.m_value = bb_empty.g_emptyString;
        this.m_caretIndex = -1;
        this.m_moved = false;
    }

    /**
     * Completes only input of exactly the form "name:arg"; "a:b:c" splits into three parts and is
     * left alone. Example: "Tweak:De" on the first press stores "De", and on the third press
     * split[1] is still "De" while m_lastKeyTab is 2. The first command returning a non-empty
     * string replaces the whole input, and the caret goes to its end. Always returns 0.
     */
    public final int p_CompleteCommand(String s)
    {
        String[] split = bb_std_lang.split(s, ":");
        if (bb_std_lang.length(split) == 2) {
            if (this.m_lastKeyTab == 0) {
                this.m_lastCompletedCommand = split[1];
            }
            split[1] = this.m_lastCompletedCommand;
            // Command names are passed in lower case, while the argument keeps its case.
            String lowerCase = split[0].toLowerCase();
            c_IDepEnumerator2 objectEnumerator = this.m_commands.p_ObjectEnumerator();
            while (objectEnumerator.p_HasNext()) {
                String completeCommand = objectEnumerator.p_NextObject().p_CompleteCommand2(lowerCase, bb_std_lang.sliceArray(split, 1), this.m_lastKeyTab);
                if (completeCommand.length() > 0) {
                    bb_debugconsole.g_tDebug_CurrentCommand.m_value = completeCommand;
                    this.p_IncrementCaretIndex(true);
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * Loads the browsed entry into the input with the caret at its end; an index out of range ends
     * browsing instead.
     */
    public final void p_CopyHistory()
    {
        if (this.m_historyIndex >= 0 && this.m_historyIndex < this.m_commandHistory.p_Size()) {
            bb_debugconsole.g_tDebug_CurrentCommand.m_value = this.m_commandHistory.p_Get6(this.m_historyIndex).m_str;
            this.m_caretIndex = this.m_commandHistory.p_Get6(this.m_historyIndex).m_str.length();
            return;
        }
        this.m_historyIndex = -1;
    }

    /**
     * With jumpToStart and non-empty text the caret goes to 0. Otherwise it steps one left and
     * stops at 0, and an index of -1 stays -1.
     */
    public final void p_DecrementCaretIndex(boolean jumpToStart)
    {
        this.m_moved = true;
        if (!jumpToStart || bb_debugconsole.g_tDebug_CurrentCommand.m_value.length() <= 0) {
            if (this.m_caretIndex - 1 < 0) {
                return;
            }
            this.m_caretIndex = this.m_caretIndex - 1;
            return;
        }
        this.m_caretIndex = 0;
    }

    /**
     * Steps toward newer entries, wrapping from below 0 to size-1, the oldest entry. i counts the
     * steps taken; once it reaches the list size the search stops at -1, so a history made only of
     * status-2 entries cannot recurse without end.
     */
    public final void p_DecrementHistoryIndex(int i)
    {
        if (this.m_commandHistory.p_Size() == 0 || i >= this.m_commandHistory.p_Size()) {
            this.m_historyIndex = -1;
            return;
        }
        // From -1 this gives -2, which wraps, so the first press lands on the oldest entry.
        this.m_historyIndex--;
        if (this.m_historyIndex < 0) {
            this.m_historyIndex = this.m_commandHistory.p_Size() - 1;
        }
        // skip notification entries
        if (this.m_commandHistory.p_Get6(this.m_historyIndex).m_status == 2) {
            this.p_DecrementHistoryIndex(i + 1);
        }
    }

    /**
     * Each key code maps to the string typed without and with key code 16 held; codes not listed
     * here type nothing.
     */
    public final void p_FillKeyMap()
    {
        this.m_keyMap.p_Add8(48, new c_KeyMapping().m_KeyMapping_new("0", ")"));
        this.m_keyMap.p_Add8(49, new c_KeyMapping().m_KeyMapping_new("1", "!"));
        this.m_keyMap.p_Add8(50, new c_KeyMapping().m_KeyMapping_new("2", "\""));
        this.m_keyMap.p_Add8(51, new c_KeyMapping().m_KeyMapping_new("3", "\u00c2\u00a3"));
        this.m_keyMap.p_Add8(52, new c_KeyMapping().m_KeyMapping_new("4", "$"));
        this.m_keyMap.p_Add8(53, new c_KeyMapping().m_KeyMapping_new("5", "%"));
        this.m_keyMap.p_Add8(54, new c_KeyMapping().m_KeyMapping_new("6", "^"));
        this.m_keyMap.p_Add8(55, new c_KeyMapping().m_KeyMapping_new("7", "&"));
        this.m_keyMap.p_Add8(56, new c_KeyMapping().m_KeyMapping_new("8", "*"));
        this.m_keyMap.p_Add8(57, new c_KeyMapping().m_KeyMapping_new("9", "("));
        this.m_keyMap.p_Add8(96, new c_KeyMapping().m_KeyMapping_new("0", "0"));
        this.m_keyMap.p_Add8(97, new c_KeyMapping().m_KeyMapping_new("1", "1"));
        this.m_keyMap.p_Add8(98, new c_KeyMapping().m_KeyMapping_new("2", "2"));
        this.m_keyMap.p_Add8(99, new c_KeyMapping().m_KeyMapping_new("3", "3"));
        this.m_keyMap.p_Add8(100, new c_KeyMapping().m_KeyMapping_new("4", "4"));
        this.m_keyMap.p_Add8(101, new c_KeyMapping().m_KeyMapping_new("5", "5"));
        this.m_keyMap.p_Add8(102, new c_KeyMapping().m_KeyMapping_new("6", "6"));
        this.m_keyMap.p_Add8(103, new c_KeyMapping().m_KeyMapping_new("7", "7"));
        this.m_keyMap.p_Add8(104, new c_KeyMapping().m_KeyMapping_new("8", "8"));
        this.m_keyMap.p_Add8(105, new c_KeyMapping().m_KeyMapping_new("9", "9"));
        this.m_keyMap.p_Add8(65, new c_KeyMapping().m_KeyMapping_new("a", "A"));
        this.m_keyMap.p_Add8(66, new c_KeyMapping().m_KeyMapping_new("b", "B"));
        this.m_keyMap.p_Add8(67, new c_KeyMapping().m_KeyMapping_new("c", "C"));
        this.m_keyMap.p_Add8(68, new c_KeyMapping().m_KeyMapping_new("d", "D"));
        this.m_keyMap.p_Add8(69, new c_KeyMapping().m_KeyMapping_new("e", "E"));
        this.m_keyMap.p_Add8(70, new c_KeyMapping().m_KeyMapping_new("f", "F"));
        this.m_keyMap.p_Add8(71, new c_KeyMapping().m_KeyMapping_new("g", "G"));
        this.m_keyMap.p_Add8(72, new c_KeyMapping().m_KeyMapping_new("h", "H"));
        this.m_keyMap.p_Add8(73, new c_KeyMapping().m_KeyMapping_new("i", "I"));
        this.m_keyMap.p_Add8(74, new c_KeyMapping().m_KeyMapping_new("j", "J"));
        this.m_keyMap.p_Add8(75, new c_KeyMapping().m_KeyMapping_new("k", "K"));
        this.m_keyMap.p_Add8(76, new c_KeyMapping().m_KeyMapping_new("l", "L"));
        this.m_keyMap.p_Add8(77, new c_KeyMapping().m_KeyMapping_new("m", "M"));
        this.m_keyMap.p_Add8(78, new c_KeyMapping().m_KeyMapping_new("n", "N"));
        this.m_keyMap.p_Add8(79, new c_KeyMapping().m_KeyMapping_new("o", "O"));
        this.m_keyMap.p_Add8(80, new c_KeyMapping().m_KeyMapping_new("p", "P"));
        this.m_keyMap.p_Add8(81, new c_KeyMapping().m_KeyMapping_new("q", "Q"));
        this.m_keyMap.p_Add8(82, new c_KeyMapping().m_KeyMapping_new("r", "R"));
        this.m_keyMap.p_Add8(83, new c_KeyMapping().m_KeyMapping_new("s", "S"));
        this.m_keyMap.p_Add8(84, new c_KeyMapping().m_KeyMapping_new("t", "T"));
        this.m_keyMap.p_Add8(85, new c_KeyMapping().m_KeyMapping_new("u", "U"));
        this.m_keyMap.p_Add8(86, new c_KeyMapping().m_KeyMapping_new("v", "V"));
        this.m_keyMap.p_Add8(87, new c_KeyMapping().m_KeyMapping_new("w", "W"));
        this.m_keyMap.p_Add8(88, new c_KeyMapping().m_KeyMapping_new("x", "X"));
        this.m_keyMap.p_Add8(89, new c_KeyMapping().m_KeyMapping_new("y", "Y"));
        this.m_keyMap.p_Add8(90, new c_KeyMapping().m_KeyMapping_new("z", "Z"));
        this.m_keyMap.p_Add8(186, new c_KeyMapping().m_KeyMapping_new(";", ":"));
        this.m_keyMap.p_Add8(32, new c_KeyMapping().m_KeyMapping_new(" ", " "));
        this.m_keyMap.p_Add8(187, new c_KeyMapping().m_KeyMapping_new("=", "+"));
        this.m_keyMap.p_Add8(189, new c_KeyMapping().m_KeyMapping_new("-", "_"));
        this.m_keyMap.p_Add8(190, new c_KeyMapping().m_KeyMapping_new(".", ">"));
        this.m_keyMap.p_Add8(191, new c_KeyMapping().m_KeyMapping_new("/", "?"));
        this.m_keyMap.p_Add8(192, new c_KeyMapping().m_KeyMapping_new("#", "~"));
        this.m_keyMap.p_Add8(219, new c_KeyMapping().m_KeyMapping_new("[", "{"));
        this.m_keyMap.p_Add8(220, new c_KeyMapping().m_KeyMapping_new("\\", "|"));
        this.m_keyMap.p_Add8(221, new c_KeyMapping().m_KeyMapping_new("]", "}"));
        this.m_keyMap.p_Add8(222, new c_KeyMapping().m_KeyMapping_new("'", "@"));
    }

    /**
     * Splits the command at m_caretIndex and puts the caret string between the two halves, so
     * "abc" with index 1 gives "a|bc".
     */
    public final String p_GetCaretString()
    {
        return bb_std_lang.slice(bb_debugconsole.g_tDebug_CurrentCommand.m_value, 0, this.m_caretIndex) + this.m_caret + bb_std_lang.slice(bb_debugconsole.g_tDebug_CurrentCommand.m_value, this.m_caretIndex);
    }

    public final String p_GetCommandString()
    {
        return bb_debugconsole.g_tDebug_CurrentCommandDisplay.m_value;
    }

    public final String p_GetInput(boolean clear)
    {
        // The value is read before any clearing, so the caller still gets the text.
        String str = bb_debugconsole.g_tDebug_CurrentCommand.m_value;
        if (clear) {
            this.p_ClearInput();
        }
        return str;
    }

    /**
     * Pops the "Console" screen only when it is the shell's current one, but once a screen was set
     * it always forgets it and deactivates.
     */
    public final void p_Hide()
    {
        if (this.m_guiscrn != null) {
            if (c_GShell.m_GetCurrent("Console") == this.m_guiscrn) {
                c_GShell.m_Pop("Console");
            }
            this.m_guiscrn = null;
            this.m_active = false;
        }
    }

    /**
     * Always returns false.
     */
    public final boolean p_HideCaret()
    {
        // show the command text without the caret
        bb_debugconsole.g_tDebug_CurrentCommandDisplay.m_value = bb_debugconsole.g_tDebug_CurrentCommand.m_value;
        this.m_caretActive = false;
        return false;
    }

    /**
     * Mirrors DecrementCaretIndex: it jumps to the text length, or steps one right without passing
     * the length; from -1 a step gives 0.
     */
    public final void p_IncrementCaretIndex(boolean jumpToEnd)
    {
        this.m_moved = true;
        if (!jumpToEnd || bb_debugconsole.g_tDebug_CurrentCommand.m_value.length() <= 0) {
            if (this.m_caretIndex + 1 > bb_debugconsole.g_tDebug_CurrentCommand.m_value.length()) {
                return;
            }
            this.m_caretIndex++;
            return;
        }
        this.m_caretIndex = bb_debugconsole.g_tDebug_CurrentCommand.m_value.length();
    }

    /**
     * Steps toward older entries, since the newest is at index 0, so from -1 the first step lands
     * on index 0. It wraps to 0 past the end or past 50, skips status-2 entries, and stops at -1
     * once i reaches the list size.
     */
    public final void p_IncrementHistoryIndex(int i)
    {
        if (this.m_commandHistory.p_Size() == 0 || i >= this.m_commandHistory.p_Size()) {
            this.m_historyIndex = -1;
            return;
        }
        this.m_historyIndex++;
        if (this.m_historyIndex >= 50 || this.m_historyIndex >= this.m_commandHistory.p_Size()) {
            this.m_historyIndex = 0;
        }
        // skip notification entries
        if (this.m_commandHistory.p_Get6(this.m_historyIndex).m_status == 2) {
            this.p_IncrementHistoryIndex(i + 1);
        }
    }

    /**
     * With the caret at -1, the text is appended and the caret set to 1. Otherwise the string is
     * inserted at the caret, as long as the caret lies within the text.
     */
    public final void p_InsertValueAtCaret(c_TweakValueString tweakValueString, String str)
    {
        if (this.m_caretIndex == -1) {
            tweakValueString.m_value += str;
            this.m_caretIndex = 1;
            return;
        }
        if (this.m_caretIndex <= tweakValueString.m_value.length()) {
            tweakValueString.m_value = (this.m_caretIndex != tweakValueString.m_value.length() ? bb_std_lang.slice(tweakValueString.m_value, 0, this.m_caretIndex) + str + bb_std_lang.slice(tweakValueString.m_value, this.m_caretIndex) : bb_std_lang.slice(tweakValueString.m_value, 0, this.m_caretIndex) + str);
        }
        // If the caret was never moved, or the insert happened at the end, the caret goes to the
        // new end. Otherwise it advances one unless that would reach the end. Example: "abc" with
        // caret 1 and moved set, inserting "x", gives "axbc" with caret 2.
        this.m_caretIndex = (!this.m_moved || this.m_caretIndex == tweakValueString.m_value.length() - 1 ? tweakValueString.m_value.length() : (this.m_caretIndex + 1 >= tweakValueString.m_value.length() ? this.m_caretIndex : this.m_caretIndex + 1));
    }

    /**
     * Compares every name of the new command with every name of each registered command using
     * exact, case-sensitive equality. A single clash rejects the whole command with a notice;
     * otherwise the command is appended.
     */
    public final void p_OnAddCommand(Command command)
    {
        c_IDepEnumerator objectEnumerator = command.m_commandNames.p_ObjectEnumerator();
        while (objectEnumerator.p_HasNext()) {
            String text = objectEnumerator.p_NextObject().p_ToString2();
            c_IDepEnumerator2 objectEnumerator2 = this.m_commands.p_ObjectEnumerator();
            while (objectEnumerator2.p_HasNext()) {
                c_IDepEnumerator objectEnumerator3 = objectEnumerator2.p_NextObject().m_commandNames.p_ObjectEnumerator();
                while (objectEnumerator3.p_HasNext()) {
                    if (text.compareTo(objectEnumerator3.p_NextObject().p_ToString2()) == 0) {
                        c_DebugConsole.m_Notify("Command clash: \"" + text + "\". Command skipped");
                        return;
                    }
                }
            }
        }
        this.m_commands.p_Add7(command);
    }

    /**
     * Creates the Debug category entries: 50 pairs of a Command string and a Status float ranging
     * 0..2, then the CurrentCommand and CurrentCommand_Display string tweaks. The objects for
     * those last two are also held in bb_debugconsole globals and edited directly from then on.
     */
    public final void p_OnInit()
    {
        c_TweakCategory category = c_Tweaks.m_GetOrAddCategory("Debug");
        int i = 0;
        for (; i <= 49; i = i + 1) {
            c_TweakValueString commandTweak = new c_TweakValueString().m_TweakValueString_new2();
            commandTweak.m_value = bb_empty.g_emptyString;
            category.m_tweaks.p_Set5("Command" + String.valueOf(i), commandTweak);
            c_TweakValueFloat statusTweak = new c_TweakValueFloat().m_TweakValueFloat_new2();
            statusTweak.m_value = 0.0f;
            statusTweak.m_scale = 1.0f;
            statusTweak.m_min = 0.0f;
            statusTweak.m_max = 2.0f;
            category.m_tweaks.p_Set5("Command" + String.valueOf(i) + "Status", statusTweak);
        }
        bb_debugconsole.g_tDebug_CurrentCommand = new c_TweakValueString().m_TweakValueString_new2();
        bb_debugconsole.g_tDebug_CurrentCommand.m_value = bb_empty.g_emptyString;
        category.m_tweaks.p_Set5("CurrentCommand", bb_debugconsole.g_tDebug_CurrentCommand);
        bb_debugconsole.g_tDebug_CurrentCommandDisplay = new c_TweakValueString().m_TweakValueString_new2();
        bb_debugconsole.g_tDebug_CurrentCommandDisplay.m_value = bb_empty.g_emptyString;
        category.m_tweaks.p_Set5("CurrentCommand_Display", bb_debugconsole.g_tDebug_CurrentCommandDisplay);
        // Clearing writes to the slots just created, so it must come after them.
        this.p_ClearCommandHistory();
    }

    /**
     * The blink timer runs even when the console is inactive, but input is read only while it is
     * active. Key handling is an if-else chain, so at most one of the listed keys acts per update,
     * and the typing branch runs only when none of them was hit.
     */
    public final void p_OnUpdate()
    {
        // The timer drops by the frame delta times 0.001; on reaching zero or below it is reloaded
        // and the caret toggles.
        float f = this.m_timer - (bb_timers.g_gameMSDelta * 0.001f);
        this.m_timer = f;
        if (0.0f >= f) {
            this.m_timer = this.m_blinkDuration;
            if (this.m_caretActive) {
                this.p_HideCaret();
            } else {
                this.p_ShowCaret();
            }
        }
        if (!this.m_active) {
            return;
        }
        // Code 9 is checked outside the chain, so it can complete and another key can act in the
        // same update. The counter is incremented after completing, so the first press passes 0.
        if (bb_input.g_KeyHit(9) != 0) {
            this.p_CompleteCommand(this.p_GetInput(false));
            this.m_lastKeyTab++;
        }
        // Code 46 with code 16 held clears the history; otherwise it clears just the input.
        if (bb_input.g_KeyHit(46) != 0) {
            this.m_lastKeyTab = 0;
            if (bb_input.g_KeyDown(16) != 0) {
                this.p_ClearCommandHistory();
            } else {
                this.p_ClearInput();
            }
            this.p_ResetHistoryIndex();
            return;
        } else if (bb_input.g_KeyDown(8) != 0) {
            this.m_lastKeyTab = 0;
            // A fresh hit resets the timer to 0 so the first deletion happens at once, and sets
            // the first repeat delay to 30 updates.
            if (bb_input.g_KeyHit(8) != 0) {
                this.m_holdKeyTimer = 0;
                this.m_holdKeyLimit = 30;
            }
            if (this.m_holdKeyTimer <= 0) {
                // the repeat delay shortens while backspace is held
                this.m_holdKeyTimer = this.m_holdKeyLimit;
                // Example: the first deletion loads 30 and sets the next delay to 6; after that
                // one the delay becomes max(2, 1.2) = 2 and stays at 2.
                this.m_holdKeyLimit = (int) bb_math2.g_Max2(2.0f, this.m_holdKeyTimer * 0.2f);
                String str = bb_debugconsole.g_tDebug_CurrentCommand.m_value;
                // Nothing is removed when the caret is at 0 or -1. Otherwise the character before
                // the caret is removed and the caret moves onto its index, clamped to the last
                // index.
                if (this.m_caretIndex > 0) {
                    this.m_caretIndex = bb_math2.g_Min(this.m_caretIndex - 1, str.length() - 1);
                    str = bb_std_lang.slice(str, 0, this.m_caretIndex) + bb_std_lang.slice(str, this.m_caretIndex + 1);
                }
                bb_debugconsole.g_tDebug_CurrentCommand.m_value = str;
                this.p_UpdateDisplayString();
                this.p_ResetHistoryIndex();
                return;
            } else {
                this.m_holdKeyTimer--;
                return;
            }
        } else if (bb_input.g_KeyHit(13) != 0) {
            this.m_lastKeyTab = 0;
            // GetInput(true) clears the input before the command runs.
            this.p_ReceiveCommand(this.p_GetInput(true));
            this.p_ResetHistoryIndex();
        } else if (bb_input.g_KeyHit(38) != 0) {
            this.m_lastKeyTab = 0;
            this.p_IncrementHistoryIndex(0);
            this.p_CopyHistory();
        } else if (bb_input.g_KeyHit(40) != 0) {
            this.m_lastKeyTab = 0;
            this.p_DecrementHistoryIndex(0);
            this.p_CopyHistory();
        } else if (bb_input.g_KeyHit(37) != 0) {
            this.m_lastKeyTab = 0;
            if (bb_input.g_KeyDown(17) != 0) {
                this.p_DecrementCaretIndex(true);
            } else {
                this.p_DecrementCaretIndex(false);
            }
        } else if (bb_input.g_KeyHit(39) != 0) {
            this.m_lastKeyTab = 0;
            if (bb_input.g_KeyDown(17) != 0) {
                this.p_IncrementCaretIndex(true);
            } else {
                this.p_IncrementCaretIndex(false);
            }
        } else {
            // Every mapped key hit this update is typed, in the map's key order, while the input
            // is under 100 characters. ResetCaret makes the caret show on the next update.
            c_KeyEnumerator8 objectEnumerator = this.m_keyMap.p_Keys().p_ObjectEnumerator();
            while (objectEnumerator.p_HasNext()) {
                int nextObject = objectEnumerator.p_NextObject();
                if (bb_input.g_KeyHit(nextObject) != 0) {
                    this.m_lastKeyTab = 0;
                    if (bb_debugconsole.g_tDebug_CurrentCommand.m_value.length() < 100) {
                        if (bb_input.g_KeyDown(16) != 0) {
                            this.p_InsertValueAtCaret(bb_debugconsole.g_tDebug_CurrentCommand, this.m_keyMap.p_Get6(nextObject).m_upperCase);
                        } else {
                            this.p_InsertValueAtCaret(bb_debugconsole.g_tDebug_CurrentCommand, this.m_keyMap.p_Get6(nextObject).m_lowerCase);
                        }
                        this.p_ResetHistoryIndex();
                        this.p_ResetCaret();
                        this.p_UpdateDisplayString();
                    }
                }
            }
            return;
        }
        // Reached only after the submit, history and caret-move branches, so those also restart
        // the blink with the caret shown on the next update.
        this.p_ResetCaret();
    }

    /**
     * Empty input is neither recorded nor run. The entry is recorded before parsing, so notices
     * raised by a command while it runs sit above it in the history.
     */
    public final void p_ReceiveCommand(String s)
    {
        bb_std_lang.print("Command recieved: " + s);
        if (s.length() == 0) {
            return;
        }
        // Splitting on ':' puts the command name at index 0 and the arguments after it.
        String[] split = bb_std_lang.split(s, ":");
        int matched = 0;
        c_ConsoleEntry entry = this.p_AddToCommandHistory(s, 0);
        if (bb_std_lang.length(split) <= 0) {
            entry.m_status = 0;
        } else {
            String str = split[0];
            c_IDepEnumerator2 objectEnumerator = this.m_commands.p_ObjectEnumerator();
            // There is no break, so every command sees the input; the status becomes 1 if any
            // command accepted it and 0 otherwise.
            while (objectEnumerator.p_HasNext()) {
                if (objectEnumerator.p_NextObject().p_ParseCommand(str, bb_std_lang.sliceArray(split, 1))) {
                    matched = 1;
                }
            }
            entry.m_status = matched;
        }
        this.p_UpdateConsoleTweaks();
    }

    /**
     * A timer of 0 with the caret inactive makes the next update show the caret at once and start
     * a full blink period.
     */
    public final void p_ResetCaret()
    {
        this.m_caretActive = false;
        this.m_timer = 0.0f;
    }

    public final void p_ResetHistoryIndex()
    {
        this.m_historyIndex = -1;
    }

    /**
     * Refreshes the display string with the caret before marking it shown; always returns false.
     */
    public final boolean p_ShowCaret()
    {
        this.p_UpdateDisplayString();
        this.m_caretActive = true;
        return false;
    }

    /**
     * Writes entry i of the newest-first history into slot i; slots past the current size keep
     * their earlier values.
     */
    public final void p_UpdateConsoleTweaks()
    {
        c_IDepEnumerator3 objectEnumerator = this.m_commandHistory.p_ObjectEnumerator();
        int i = 0;
        while (objectEnumerator.p_HasNext()) {
            c_ConsoleEntry nextObject = objectEnumerator.p_NextObject();
            c_TweakValueString.m_Set("Debug", "Command" + String.valueOf(i), nextObject.m_str);
            c_TweakValueFloat.m_Set("Debug", "Command" + String.valueOf(i) + "Status", nextObject.m_status);
            i = i + 1;
        }
    }

    /**
     * Always includes the caret string, whether or not the caret is in its visible blink phase.
     */
    public final void p_UpdateDisplayString()
    {
        bb_debugconsole.g_tDebug_CurrentCommandDisplay.m_value = this.p_GetCaretString();
    }
}
