/*
 * Builds display gadgets for manager cards by cloning a per-type template from the slot's shell
 * and filling named sub-gadgets. The front view shows the name and whichever boost, sign and
 * energy the type calls for, and sets the EnergyEffect variable. The back view only picks the
 * type's back template. The store view shows the name and, for NRG cards, the energy as a plus
 * boost. The front and store templates are named ManagerCard plus a suffix derived from the card
 * type.
 */
package uk.seltedor.nsfc;

class c_ManagerCardInstantiator implements ICardInstantiator {
    c_ManagerCardInstantiator() {
    }

    public final c_ManagerCardInstantiator m_ManagerCardInstantiator_new() {
        return this;
    }

    @Override
    public final c_GGadget p_Instantiate(c_CardSlotData t_slotData, boolean t_hd) {
        c_ManagerCard t_card = bb_std_lang.as(c_ManagerCard.class, t_slotData.p_GetCard());
        String t_type = bb_empty.g_emptyString;
        String t_name = t_card.p_GetStringType();
        String t_boost = bb_empty.g_emptyString;
        String t_sign = bb_empty.g_emptyString;
        String t_energy = bb_empty.g_emptyString;
        // Physio fills boost, energy and a minus sign; Appeal fills a boost with a minus sign;
        // Contract fills a boost with a plus sign; NRG puts its energy in the boost slot with a
        // plus sign. Team Talk and Meeting set only the type, leaving boost, sign and energy at
        // their initial values.
        int i = t_card.m_cardtype;
        if (i == 100) {
            t_boost = String.valueOf(t_card.m_boost);
            t_energy = String.valueOf(t_card.m_energy);
            t_type = "Physio";
            t_sign = "-";
        } else if (i == 101) {
            t_type = "TeamTalk";
        } else if (i == 102) {
            t_boost = String.valueOf(t_card.m_boost);
            t_type = "Appeal";
            t_sign = "-";
        } else if (i == 103) {
            t_type = "Meeting";
        } else if (i == 104) {
            t_boost = String.valueOf(t_card.m_boost);
            t_type = "Contract";
            t_sign = "+";
        } else if (i == 105) {
            t_boost = String.valueOf(t_card.m_energy);
            t_type = "NRG";
            t_sign = "+";
        }
        c_Expression t_catVar;
        c_GGadget t_base = c_GTemplate.createDisposable2(t_slotData.p_GetShell(), "ManagerCard" + t_type, 0, 0).p_CloneDisposable();
        c_GGadget t_boostGadget = t_base.p_CreateDisposableSubGadget("Boost", 0, 0);
        c_GGadget t_signGadget = t_base.p_CreateDisposableSubGadget("BoostSign", 0, 0);
        c_GGadget t_energyGadget = t_base.p_CreateDisposableSubGadget("Energy", 0, 0);
        c_GGadget t_rootGadget = t_base.p_CreateDisposableSubGadget("DataRoot", 0, 0);
        c_GGadget t_gadget = t_base.p_CreateDisposableSubGadget("Name", 0, 0);
        t_gadget.p_SetText(t_name);
        // A string with nonzero length is shown as text; a zero-length string hides its gadget
        // instead.
        if (t_boost.length() != 0) {
            t_boostGadget.p_SetText(t_boost);
        } else {
            t_boostGadget.p_Hide();
        }
        if (t_sign.length() != 0) {
            t_signGadget.p_SetText(t_sign);
        } else {
            t_signGadget.p_Hide();
        }
        // Only Physio assigns t_energy. EnergyEffect is set on both paths, to the energy parsed
        // back from its string or to 0.
        if (t_energy.length() != 0) {
            t_energyGadget.p_SetText(t_energy);
            t_catVar = t_rootGadget.p_Var("EnergyEffect");
            t_catVar.p_Set18(bb_numberparser.g_TryStrToInt(t_energy));
        } else {
            t_energyGadget.p_Hide();
            t_catVar = t_rootGadget.p_Var("EnergyEffect");
            t_catVar.p_Set18(0);
        }
        return t_base;
    }

    /**
     * An unrecognised type leaves the template name at its initial value.
     */
    @Override
    public final c_GGadget p_InstantiateBack(c_CardSlotData t_slotData) {
        c_ManagerCard t_card = (c_ManagerCard) t_slotData.p_GetCard();
        String t_type = bb_empty.g_emptyString;
        int i = t_card.m_cardtype;
        if (i == 100) {
            t_type = "ManagerCardPhysio_Back";
        } else if (i == 101) {
            t_type = "ManagerCardTeamTalk_Back";
        } else if (i == 102) {
            t_type = "ManagerCardAppeal_Back";
        } else if (i == 103) {
            t_type = "ManagerCardMeeting_Back";
        } else if (i == 104) {
            t_type = "ManagerCardContract_Back";
        } else if (i == 105) {
            t_type = "ManagerCardNRG_Back";
        }
        return c_GTemplate.createDisposable2(t_slotData.p_GetShell(), t_type, 0, 0).p_CloneDisposable();
    }

    @Override
    public final c_GGadget p_InstantiateStoreInfo(c_CardSlotData t_slotData, boolean t_premium) {
        c_ManagerCard t_card = bb_std_lang.as(c_ManagerCard.class, t_slotData.p_GetCard());
        String t_type = bb_empty.g_emptyString;
        String t_name = t_card.p_GetStringType();
        int i = t_card.m_cardtype;
        if (i == 100) {
            t_type = "Physio";
        } else if (i == 101) {
            t_type = "TeamTalk";
        } else if (i == 102) {
            t_type = "Appeal";
        } else if (i == 103) {
            t_type = "Meeting";
        } else if (i == 104) {
            t_type = "Contract";
        } else if (i == 105) {
            t_type = "NRG";
        }
        c_GGadget t_base = c_GTemplate.createDisposable2(t_slotData.p_GetShell(), "ManagerCard" + t_type, 0, 0).p_CloneDisposable();
        c_GGadget t_nameGadget = t_base.p_CreateDisposableSubGadget("Name", 0, 0);
        t_nameGadget.p_SetText(t_name);
        // Every type except NRG hides BoostSign and EnergyEffect. NRG shows its energy, turned
        // into a string and parsed back, as the Boost text with a plus sign.
        if (t_card.m_cardtype != 105) {
            t_base.p_CreateDisposableSubGadget("BoostSign", 0, 0).p_Hide();
            t_base.p_CreateDisposableSubGadget("EnergyEffect", 0, 0).p_Hide();
        } else {
            t_base.p_CreateDisposableSubGadget("Boost", 0, 0).p_SetText(String.valueOf(bb_numberparser.g_TryStrToInt(String.valueOf(t_card.m_energy))));
            t_base.p_CreateDisposableSubGadget("BoostSign", 0, 0).p_SetText("+");
        }
        return t_base;
    }
}
