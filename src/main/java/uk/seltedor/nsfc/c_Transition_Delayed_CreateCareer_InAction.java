/*
 * A delayed in action that, only while c_FTUE is not enabled, sends an instant message. The
 * message is parsed from the "MSGINSTANT_REPORTER_NEWSTARMANAGER" news template for the player's
 * club and sent from the player's character of type 3.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_CreateCareer_InAction extends c_Transition_Delayed_Action {

    public final c_Transition_Delayed_CreateCareer_InAction m_Transition_Delayed_CreateCareer_InAction_new() {
        super.m_Transition_Delayed_Action_new();
        
        return this;
    }

    @Override
    public final void p_Run() {
        if (c_FTUE.m_Get().p_IsEnabled() == false) {
            
            // do not send this message if we're currently in the tutorial
            
            c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(3), bb_class_message.g_ParseNews("MSGINSTANT_REPORTER_NEWSTARMANAGER", bb_gamestate.g_player.m_myclub, null, 0, 0, null), null, bb_empty.g_emptyString, 3, null, 0);
        }
    }
    
}
