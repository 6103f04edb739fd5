/*
 * Action run when the meeting-person minigame fails. It refreshes the person's card slot, clears
 * the minigame overlay shell and switches screens through c_TScreen.m_SetActive with empty names
 * and a slide-from-left transition. It then sends the person's bad-meeting instant message, whose
 * callback runs the post-meeting step built with false.
 */
package uk.seltedor.nsfc;

class c_AfterMeetingPersonFailureAction extends c_Action{
    c_Person m_person=null;
    String m_personSlotId=bb_empty.g_emptyString;

    /**
     * p_Run needs m_person, and only this constructor sets it.
     */
    public final c_AfterMeetingPersonFailureAction m_AfterMeetingPersonFailureAction_new(c_Person t_p,String t_slotId){
        super.m_Action_new();
        this.m_person=t_p;
        this.m_personSlotId=t_slotId;
        return this;
    }

    public final c_AfterMeetingPersonFailureAction m_AfterMeetingPersonFailureAction_new2(){
        super.m_Action_new();
        return this;
    }

    @Override
    public final void p_Run(){
        // An empty slot id skips the slot refresh, but the rest of the steps still run.
        if(m_personSlotId.compareTo(bb_empty.g_emptyString)!=0){
            c_CardEngine.m_Get().p_GetSlot(m_personSlotId).p_MarkChanged();
        }
        c_DynamicOverlayLayers.m_FinishClearUsedShell("meetingpersonminigame");
        c_TScreen.m_SetActive(bb_empty.g_emptyString,bb_empty.g_emptyString,false,1,new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new());
        c_Person t_person=this.m_person;
        // The message text is picked at random from the MEETINGBAD group, and its callback is
        // built with false, where the success action passes true.
        c_Messages.m_InstantMessage(t_person,this.m_person.p_MessageRand("MSGINSTANT_PERSON_MEETINGBAD"),m_person,bb_empty.g_emptyString,6,(new c_CallFunc_PostMeetingPerson().m_CallFunc_PostMeetingPerson_new(false)),1);
    }
}
