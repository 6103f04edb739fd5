/*
 * Defines a row entry for the general columns of a player search list. It extends the base
 * squad-list entry but blanks the selection number and leaves vars, card area, energy and
 * happiness untouched. p_UpdateRow builds on the base row and fills in age, potential, club or
 * status, value, the shortlist toggle, the card colour var and the post message. The m_update
 * flag, set by the first constructor, makes the face and the club badge and name be left as they
 * are.
 */
package uk.seltedor.nsfc;

class c_SearchSquadListEntryGeneral extends c_BaseSquadListEntryGeneral
{
    /**
     * When true, p_SetFace and the club badge/name branch of p_UpdateRow do nothing, so those
     * sub-gadgets keep whatever they already show.
     */
    boolean m_update;
    
    c_SearchSquadListEntryGeneral()
    {
        m_update = false;
    }
    
    /**
     * Chained initialiser: the base initialiser stores the player, then the update flag is
     * recorded; returns this so it can follow `new`.
     */
    public final c_SearchSquadListEntryGeneral m_SearchSquadListEntryGeneral_new(c_Person_Player t_p,boolean t_update)
    {
        super.m_BaseSquadListEntryGeneral_new(t_p);
        m_update = t_update;
        return this;
    }
        
    /**
     * Parameterless initialiser; m_update keeps its constructor default of false.
     */
    public final c_SearchSquadListEntryGeneral m_SearchSquadListEntryGeneral_new2()
    {
        super.m_BaseSquadListEntryGeneral_new2();
        return this;
    }
    
    @Override
    public final void p_SetVars(c_GGadget t_row)
    {
    }
    
    @Override
    public final void p_SetSelectionNumber(c_GGadget t_row)
    {
        // The selection slot is always set to the empty string, so no number shows in search rows.
        t_row.p_CreateDisposableSubGadget("Sel",0,0).p_SetText(bb_empty.g_emptyString);
    }
    
    /**
     * Stores the row index as the parameter of the Shortlist gadget's ClickMessage so a click can
     * identify the row; players already in the player's squad get no message, matching p_UpdateRow
     * hiding their Shortlist gadget.
     */
    public final void p_SetUpShortlistedMessage(c_GGadget t_row,int t_index)
    {
        if(bb_gamestate.g_player.p_IsInSquad(this.m_data.m_id))
        {
            return;
        }
        bb_std_lang.as( c_Message.class ,t_row.p_CreateDisposableSubGadget("Shortlist",0,0).p_GetElementDoodadByRef(0,"ClickMessage")).p_SetParam(String.valueOf(t_index));
    }
    
    @Override
    public final void p_SetCardArea(c_GGadget t_row,String t_slotId)
    {
    }
    
    @Override
    public final void p_SetEnergy(c_GGadget t_row)
    {
    }
    
    @Override
    public final void p_SetHappiness(c_GGadget t_row)
    {
    }
    
    @Override
    public final void p_SetFace(c_GGadget t_row)
    {
        // With m_update set, the base face drawing is skipped.
        if(!this.m_update)
        {
            super.p_SetFace(t_row);
        }
    }
    
    @Override
    public final c_GGadget p_UpdateRow(c_GGadget t_row)
    {
        c_GGadget t_compound=super.p_UpdateRow(t_row);
        t_compound.p_CreateDisposableSubGadget("Age",0,0).p_SetText(c_TextLTR.m_LTR2(this.m_data.p_GetAge()));
        c_GGadget t_potentialText=t_compound.p_CreateDisposableSubGadget("Potential",0,0);
        // Potential is revealed only when the player's facility at index 11 is level 3 or more;
        // otherwise the cell shows "-".
        if(bb_gamestate.g_player.m_facilities[11]>=3)
        {
            t_potentialText.p_SetText(c_TextLTR.m_LTR2(this.m_data.p_GetPotential()));
            // A player with no potential left gets the maximum-potential colour, so a fully
            // developed player stands out.
            if(this.m_data.p_GetPotentialRemaining()==0)
            {
                t_potentialText.p_SetElementColour(0,c_BaseSquadListEntryCommon.m_MAX_POTENTIAL_COL);
            }
        }
        else
        {
            t_potentialText.p_SetText("-");
        }
        c_GGadget t_scouted=null;
        // Prospect 3 shows the free-agent label and prospect 2 the scout-prospect label; both
        // clear the club name and hide the badge. Any other value shows the real club, unless
        // m_update is set.
        if(this.m_data.m_prospect==3)
        {
            t_scouted=t_compound.p_CreateDisposableSubGadget("Scouted",0,0);
            String t_textcode=bb_class_locale.g_LLCODE_NONE;
            t_scouted.p_SetText(bb_class_locale.g_LText("status_FreeAgent",false,t_textcode));
            t_compound.p_CreateDisposableSubGadget("ClubName",0,0).p_SetText(bb_empty.g_emptyString);
            t_compound.p_CreateDisposableSubGadget("ClubBadge",0,0).p_Hide();
        }
        else
        {
            if(this.m_data.m_prospect==2)
            {
                t_scouted=t_compound.p_CreateDisposableSubGadget("Scouted",0,0);
                String t_textcode2=bb_class_locale.g_LLCODE_NONE;
                t_scouted.p_SetText(bb_class_locale.g_LText("status_ScoutProspect",false,t_textcode2));
                t_compound.p_CreateDisposableSubGadget("ClubName",0,0).p_SetText(bb_empty.g_emptyString);
                t_compound.p_CreateDisposableSubGadget("ClubBadge",0,0).p_Hide();
            }
            else
            {
                if(!this.m_update)
                {
                    // The club is looked up by the player's club id and drives both the generated
                    // badge and the LTR-wrapped three-letter name.
                    c_TClub t_club=c_TClub.m_SelectById(this.m_data.m_clubid,false);
                    new c_BadgeController().m_BadgeController_new(c_BaseSquadListEntryCommon.m_shell,"ClubBadge",t_compound).p_GenerateBadge2(t_club);
                    t_compound.p_CreateDisposableSubGadget("ClubName",0,0).p_SetText(c_TextLTR.m_LTR(t_club.m_tla));
                }
            }
        }
        // The starting price is formatted with thousands separators.
        t_compound.p_CreateDisposableSubGadget("Value",0,0).p_SetText(bb_various.g_GetStringNumberWithCommas(this.m_data.p_GetStartingPrice()));
        c_GGadget t_shortlist=t_compound.p_CreateDisposableSubGadget("Shortlist",0,0);
        if(!bb_gamestate.g_player.p_IsInSquad(this.m_data.m_id))
        {
            if(bb_gamestate.g_player.p_IsShortlisted(this.m_data.m_id))
            {
                t_shortlist.p_CreateDisposableSubGadget("Remove",0,0).p_Show();
                t_shortlist=t_shortlist.p_CreateDisposableSubGadget("Add",0,0);
            }
            else
            {
                t_shortlist.p_CreateDisposableSubGadget("Add",0,0).p_Show();
                t_shortlist=t_shortlist.p_CreateDisposableSubGadget("Remove",0,0);
            }
        }
        t_shortlist.p_Hide();
        // The card colour id goes into the row's "type" var.
        t_compound.p_Var("type").p_Set18(this.m_data.p_GetCardColourId());
        // The post message carries the player id, e.g. id 42 gives
        // "profileplayer.highlightPlayer42".
        p_SetOnPostMessage(t_compound,"profileplayer.highlightPlayer"+String.valueOf(this.m_data.m_id),"OnPost");
        return t_compound;
    }
}
