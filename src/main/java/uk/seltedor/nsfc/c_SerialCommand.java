/*
 * Serves the "ser" debug console command: it finds a serialisable in c_Phrase.m_words by an
 * underscore-wrapped key, then prints or edits it. Both "ser <ref> ..." and a bare "_ref ..."
 * reach p_CustomExecute through p_ParseCommand. p_CompleteCommand2 proposes keys from the same
 * word map.
 */
package uk.seltedor.nsfc;

// Debug console command for inspecting and editing serialised data.
class c_SerialCommand extends Command{
    /**
     * Registers "ser" as a name this command answers to.
     */
    public final c_SerialCommand m_SerialCommand_new() {
        super.m_Command_new();
        p_AddCommandNames(new String[]{"ser"});
        return this;
    }

    /**
     * Returns the t_which-th key (counting from 0) in the word map that starts with the reference
     * prefix, formatted as "ser:key". It returns an empty string when the command is not this one
     * or nothing matches.
     */
    @Override public final String p_CompleteCommand2(String t_commandName,String[] t_params,int t_which) {
        Boolean t_match = false;;
        // 95 is the character code of '_'; this name match is case-sensitive, unlike
        // p_ParseCommand, which lowercases first.
        if (t_commandName.charAt(0) != 95) {
            c_IDepEnumerator t_names=m_commandNames.p_ObjectEnumerator();
            while(t_names.p_HasNext()){
                String t_name = t_names.p_NextObject().p_ToString2();
                if (t_name.compareTo(t_commandName)==0) {
                    t_match = true;
                    break;
                }
            }
        } else {
            // the command itself is the serialised data reference
            t_params = new String[]{t_commandName};
            t_match = true;
        }
        if (t_match==false) {
            return bb_empty.g_emptyString;
        }
        // Word map keys start with '_', so "foo" becomes the prefix "_foo".
        if (!t_params[0].startsWith("_")) {
            t_params[0] = "_" + t_params[0];
        }
        String t_cpl = bb_empty.g_emptyString;
        // The scan repeats while some key matched, so a t_which beyond the match count wraps
        // around. With three matches and t_which 4, the first pass brings it to 1 and the second
        // pass returns the second match. With no match, t_cpl stays empty and the loop ends.
        do {
            c_NodeEnumerator t_words=c_Phrase.m_words.p_ObjectEnumerator();
            while(t_words.p_HasNext()){
                c_Node8 t_node = t_words.p_NextObject();
                if (t_node.m_key.startsWith(t_params[0])) {
                    t_cpl = t_node.m_key;
                    t_which-=1;
                    if (t_which < 0) {
                        return "ser" + ":" + t_cpl;
                    }
                }
            }
        } while(!(t_cpl.length() == 0));
        return t_cpl;
    }

    /**
     * Returns false only when the key is not found; otherwise it acts by parameter count. None
     * shows the value; one is a "?" path query, an assignment or an index read; two or more set an
     * element.
     */
    public final boolean p_CustomExecute(String t_cpl,String[] t_params){
        // attempt custom data parse
        if (!t_cpl.startsWith("_")) {
            // Keys are stored wrapped in underscores, so "foo", "_foo" and "foo_" all become
            // "_foo_".
            t_cpl = "_" + t_cpl;
        }
        if (!t_cpl.endsWith("_")) {
            t_cpl = t_cpl + "_";
        }
        c_Serialisable t_s = bb_std_lang.as(c_Serialisable.class,c_Phrase.m_words.p_Get(t_cpl));
        if (t_s==null) {
            c_DebugConsole.m_Notify("Failed - Serialised data [" + t_cpl + "] not found");
            return false;
        }
        String t_msg = bb_empty.g_emptyString;
        if (bb_std_lang.length(t_params) == 0) {
            // A pointer with a serialisable target is shown as that target's path rather than its
            // own value.
            c_Serial_Pointer t_sp = bb_std_lang.as(c_Serial_Pointer.class,t_s);
            if (t_sp!=null) {
                c_Serialisable t_profile = bb_std_lang.as(c_Serialisable.class,t_sp.p_PointingAt());
                if (t_profile!=null) {
                    t_msg = p_FullPathDelimited(t_profile);
                } else {
                    t_msg = t_s.p_AsString();
                }
            } else {
                t_msg = t_s.p_AsString();
            }
            c_DebugConsole.m_Notify(t_msg);
        } else if (bb_std_lang.length(t_params) == 1) {
            if (t_params[0].compareTo("?") == 0) {
                c_DebugConsole.m_Notify(p_FullPathDelimited(t_s));
                return true;
            }
            // Types without search take the parameter as a new value. If it names another stored
            // serialisable, that object goes to p_Set8; otherwise the text goes to p_Set11.
            // Searchable types read it as an index instead.
            c_SerialisableWithSearch t_w = bb_std_lang.as(c_SerialisableWithSearch.class,t_s);
            if (t_w==null) {
                c_Serialisable t_s2 = bb_std_lang.as(c_Serialisable.class,c_Phrase.m_words.p_Get(t_params[0]));
                if (t_s2!=null) {
                    t_s.p_Set8(t_s2);
                } else {
                    t_s.p_Set11(t_params[0]);
                }
            } else {
                int t_index = Integer.parseInt(t_params[0].trim());
                t_msg = t_s.p_AsString2(t_index);
                c_DebugConsole.m_Notify(t_msg);
            }
        } else {
            // The first parameter is the index and the second the value text, so "ser foo 2 7"
            // sets element 2 of _foo_ from "7". Further parameters are ignored.
            int t_index2 = Integer.parseInt(t_params[0].trim());
            t_s.p_Set15(t_params[1], t_index2);
        }
        return true;
    }

    /**
     * Recursion stops at the root, which contributes nothing, so the root's own ref never appears.
     * A child "a" of the root with a child "b" yields "_a_b".
     */
    public final String p_FullPathDelimited(c_Serialisable t_ser){
        // returns the path of this serialisable, delimited by underscores
        if (t_ser.parent!=null) {
            return p_FullPathDelimited(t_ser.parent) + "_" + t_ser.m_ref;
        } else {
            return bb_empty.g_emptyString;
        }
    }

    @Override public final boolean p_ParseCommand(String t_command,String[] t_params) {
        if (t_command.charAt(0) == 95) {
            return p_CustomExecute(t_command, t_params);
        }
        t_command = t_command.toLowerCase();
        c_IDepEnumerator t_names=m_commandNames.p_ObjectEnumerator();
        while(t_names.p_HasNext()){
            String t_commandName = t_names.p_NextObject().p_ToString2();
            if (t_commandName.compareTo(t_command) == 0) {
                // With no parameter after the command name, nothing is run.
                if (bb_std_lang.length(t_params) == 0) {
                    c_DebugConsole.m_Notify("Failed - No serialised data given");
                    return false;
                }
                String[] t_value2 = bb_std_lang.sliceArray(t_params,1);
                return p_CustomExecute(t_params[0], t_value2);
            }
        }
        return false;
    }
}
