/*
 * Builds the UI gadgets for staff boost cards: the front, the back and the store info panel. Each
 * picks a template named after the card's attribute type; for example, type 2 uses
 * "ManagerCardStaffBoostYouth". The template is created under the slot's shell, cloned, and its
 * named sub-gadgets are filled in. The front shows the localized skill name, the boost number with
 * a plus sign, and a star image chosen by quality. The store panel shows only the name and hides
 * the energy effect.
 */
package uk.seltedor.nsfc;

class StaffBoostCardInstantiator implements ICardInstantiator {

    public final StaffBoostCardInstantiator m_StaffBoostCardInstantiator_new() {
        return this;
    }

    @Override
    public final c_GGadget p_Instantiate(c_CardSlotData t_slotData, boolean t_hd) {
        StaffBoostCard t_staffBoostCard = bb_std_lang.as(StaffBoostCard.class, t_slotData.p_GetCard());
        String t_name = bb_empty.g_emptyString;
        // Types outside 0 to 4 keep t_name at bb_empty.g_emptyString, so the template is
        // "ManagerCardStaffBoost" plus that value.
        if(t_staffBoostCard.m_attributetype == 0) {
            t_name = "Skills";
        } else if(t_staffBoostCard.m_attributetype == 1) {
            t_name = "Fitness";
        } else if(t_staffBoostCard.m_attributetype == 2) {
            t_name = "Youth";
        } else if(t_staffBoostCard.m_attributetype == 3) {
            t_name = "Scouting";      
        } else if(t_staffBoostCard.m_attributetype == 4) {
            t_name = "Physio"; 
        }
 
        
        c_GGadget t_gadget = c_GTemplate.m_CreateDisposable2(t_slotData.p_GetShell(), "ManagerCardStaffBoost" + t_name, 0, 0).p_CloneDisposable();
        t_gadget.p_CreateDisposableSubGadget("Name", 0, 0).p_SetText(t_staffBoostCard.p_GetStringSkill());
        t_gadget.p_CreateDisposableSubGadget("Boost", 0, 0).p_SetText(String.valueOf(t_staffBoostCard.m_skillboost));
        // Quality 3 selects the image "Card_Star3".
        t_gadget.p_CreateDisposableSubGadget("Quality", 0, 0).p_SetElementImage(0, "Card_Star" + String.valueOf(t_staffBoostCard.quality));
        t_gadget.p_CreateDisposableSubGadget("BoostSign", 0, 0).p_SetText("+");
        return t_gadget;
    }

    @Override
    public final c_GGadget p_InstantiateBack(c_CardSlotData t_slotData) {
        // This is a direct cast rather than as(), so a card of another class throws
        // ClassCastException here.
        StaffBoostCard t_staffBoostCard = (StaffBoostCard)(t_slotData.p_GetCard());
        String t_name = bb_empty.g_emptyString;
        // Unknown types leave t_name at bb_empty.g_emptyString.
        if(t_staffBoostCard.m_attributetype == 0) {
            t_name = "ManagerCardStaffBoostSkills_Back";
        } else if(t_staffBoostCard.m_attributetype == 1) {
            t_name = "ManagerCardStaffBoostFitness_Back";
        } else if(t_staffBoostCard.m_attributetype == 2) {
            t_name = "ManagerCardStaffBoostYouth_Back";
        } else if(t_staffBoostCard.m_attributetype == 3) {
            t_name = "ManagerCardStaffBoostScouting_Back";        
        } else if(t_staffBoostCard.m_attributetype == 4) {
            t_name = "ManagerCardStaffBoostPhysio_Back"; 
        }    
        c_GGadget t_gadget = c_GTemplate.m_CreateDisposable2(t_slotData.p_GetShell(), t_name, 0, 0).p_CloneDisposable();
        return t_gadget;
    }

    @Override
    public final c_GGadget p_InstantiateStoreInfo(c_CardSlotData t_slotData, boolean t_guaranteed) {
        StaffBoostCard t_staffBoostCard = bb_std_lang.as(StaffBoostCard.class, t_slotData.p_GetCard());
        String t_name = bb_empty.g_emptyString;
        if(t_staffBoostCard.m_attributetype == 0) {
            t_name = "Skills";
        } else if(t_staffBoostCard.m_attributetype == 1) {
            t_name = "Fitness";
        } else if(t_staffBoostCard.m_attributetype == 2) {
            t_name = "Youth";
        } else if(t_staffBoostCard.m_attributetype == 3) {
            t_name = "Scouting";
        } else if(t_staffBoostCard.m_attributetype == 4) {
            t_name = "Physio";
        }      
        c_GGadget t_gadget = c_GTemplate.m_CreateDisposable2(t_slotData.p_GetShell(), "ManagerCardStaffBoost" + t_name, 0, 0).p_CloneDisposable();
        t_gadget.p_CreateDisposableSubGadget("Name", 0, 0).p_SetText(t_staffBoostCard.p_GetStringSkill());
        // No boost or quality sub-gadgets are set here, and t_guaranteed is not read.
        t_gadget.p_CreateDisposableSubGadget("EnergyEffect", 0, 0).p_Hide();
        return t_gadget;
    }
}
