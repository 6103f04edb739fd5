/*
 * Wraps a cooldown component for one coaching staff slot and mirrors its state into two per-slot
 * tweaks: an on/off float and a description string. The description shows a connection message
 * when the component needs internet and is offline or has no server time yet. Otherwise type 0
 * components get a localised message chosen by the cause of the cooldown, and other types show the
 * component's own string. Update refreshes the tweaks only for non-zero types.
 */
package uk.seltedor.nsfc;

class c_CoachingCooldown{
    c_Cooldown_Base m_component=null;
    c_TweakValueFloat m_twk_StaffOnCooldown=null;
    c_TweakValueString m_twk_StaffCooldownDesc=null;
    int m_index=0;
    public final c_CoachingCooldown m_CoachingCooldown_new(String t_twkName,int t_slotIndex){
        m_index=t_slotIndex;
        // Tweak names include the slot index, for example index 2 gives "Coaching2OnCooldown" and
        // "Coaching2CooldownDesc".
        m_twk_StaffOnCooldown=c_TweakValueFloat.m_Get("Staff","Coaching"+String.valueOf(m_index)+"OnCooldown");
        m_twk_StaffCooldownDesc=c_TweakValueString.m_Get("Staff","Coaching"+String.valueOf(m_index)+"CooldownDesc");
        m_component=c_Cooldown_Base.m_Load("CoachingTimers",t_twkName,"CoachingTimersSaved",t_twkName+"Timer");
        return this;
    }
    public final c_CoachingCooldown m_CoachingCooldown_new2(){
        return this;
    }
    public final void p_DilemmaEffect(float t_amount){
        m_component.p_IncreaseCooldown(t_amount);
    }
    public final void p_InitStaffCooldownTweaks(){
        // The online-only cases mark the slot as on cooldown and return early, so the component's
        // own state is not read while time cannot be checked.
        if(m_component.p_RequiresInternet()){
            if(!bb_gamestate.g_CheckIsOnline(false)){
                m_twk_StaffOnCooldown.m_value=1.0f;
                m_twk_StaffCooldownDesc.m_value=bb_class_locale.g_LText("COACHINGCOOLDOWNDESC_NOCONNECTION",false,bb_class_locale.g_LLCODE_NONE);
                return;
            }
            if(bb_gamestate.g_serverDateTime==null){
                m_twk_StaffOnCooldown.m_value=1.0f;
                m_twk_StaffCooldownDesc.m_value=bb_class_locale.g_LText("COACHINGCOOLDOWNDESC_CONNECTING",false,bb_class_locale.g_LLCODE_NONE);
                return;
            }
        }
        // Stored as 1.0 when on cooldown and 0.0 when not.
        m_twk_StaffOnCooldown.m_value=(float)((m_component.p_IsOnCooldown() ? 1 : 0));
        if(m_component.p_GetType()==0){
            if(m_twk_StaffOnCooldown.m_value!=0.0f){
                // The happiness cause is checked before the facility cause. When both add time,
                // the unhappy message wins, and the "$num" placeholder is replaced with the
                // component's time text.
                if(bb_gamestate.g_player.p_GetCoachingHappinessCooldown(m_index)>0){
                    m_twk_StaffCooldownDesc.m_value=bb_std_lang.replace(bb_class_locale.g_LText("COACHINGCOOLDOWNDESC_UNHAPPY",false,bb_class_locale.g_LLCODE_NONE),"$num",c_TextLTR.m_LTR(m_component.p_ToString2()));
                }else{
                    if(bb_gamestate.g_player.p_GetCoachingFacilityCooldown(m_index)>0){
                        m_twk_StaffCooldownDesc.m_value=bb_std_lang.replace(bb_class_locale.g_LText("COACHINGCOOLDOWNDESC_FACILITY",false,bb_class_locale.g_LLCODE_NONE),"$num",c_TextLTR.m_LTR(m_component.p_ToString2()));
                    }else{
                        m_twk_StaffCooldownDesc.m_value=bb_std_lang.replace(bb_class_locale.g_LText("COACHINGCOOLDOWNDESC",false,bb_class_locale.g_LLCODE_NONE),"$num",c_TextLTR.m_LTR(m_component.p_ToString2()));
                    }
                }
            }else{
                m_twk_StaffCooldownDesc.m_value=bb_empty.g_emptyString;
            }
        }else{
            m_twk_StaffCooldownDesc.m_value=m_component.p_ToString2();
        }
    }
    public final boolean p_IsOnCooldown(){
        return m_component.p_IsOnCooldown();
    }
    public final void p_OnMatchPlayed(){
        m_component.p_OnMatchPlayed();
    }
    public final boolean p_RequiresInternet(){
        return m_component.p_RequiresInternet();
    }
    public final void p_StartCooldown3(){
        // The cooldown length is the sum of the base, happiness and facility parts for this slot;
        // for example 10 + 5 + 0 gives 15.
        m_component.p_StartCooldown2(bb_gamestate.g_player.p_GetCoachingBaseCooldown(m_index)+bb_gamestate.g_player.p_GetCoachingHappinessCooldown(m_index)+bb_gamestate.g_player.p_GetCoachingFacilityCooldown(m_index));
    }
    public final void p_UpdateStaffCooldownTweaks(){
        // Type 0 tweaks are set only by an explicit init, while other types are refreshed on each
        // update call.
        if(m_component.p_GetType()!=0){
            p_InitStaffCooldownTweaks();
        }
    }
    public final void p_Validate(){
        // Validate may return a different component, so the field is replaced with the result.
        m_component=m_component.p_Validate();
    }
}
