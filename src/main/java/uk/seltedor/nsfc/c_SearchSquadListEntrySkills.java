/*
 * Defines a row entry for the skills columns of a player search list, built on the full squad-list
 * skills entry. Vars, card area, energy, happiness, rating and potential are left untouched. The
 * selection slot is blanked and the matching shortlist button shown instead. p_Create adds the
 * club badge and name unless m_update is set, then attaches the highlight post message.
 */
package uk.seltedor.nsfc;

class c_SearchSquadListEntrySkills extends c_FullSquadListEntrySkills
{
    /**
     * When true, p_SetFace and the club badge/name step in p_Create are skipped.
     */
    boolean m_update;
    
    c_SearchSquadListEntrySkills()
    {
        m_update = false;
    }
    
    public final c_SearchSquadListEntrySkills m_SearchSquadListEntrySkills_new(c_Person_Player t_p,boolean t_update)
    {
        super.m_FullSquadListEntrySkills_new(t_p);
        m_update = t_update;
        return this;
    }
    
    public final c_SearchSquadListEntrySkills m_SearchSquadListEntrySkills_new2()
    {
        super.m_FullSquadListEntrySkills_new2();
        return this;
    }
    
    @Override
    public final void p_SetVars(c_GGadget t_row)
    {
    }
    
    @Override
    public final void p_SetSelectionNumber(c_GGadget t_row)
    {
        t_row.p_CreateDisposableSubGadget("Sel",0,0).p_SetText(bb_empty.g_emptyString);
        // Only the matching button is shown: Remove if the player is already shortlisted, Add
        // otherwise. The other button is not hidden here.
        c_GGadget t_toShow=t_row.p_CreateDisposableSubGadget("Shortlist",0,0).p_CreateDisposableSubGadget(bb_gamestate.g_player.p_IsShortlisted(this.m_data.m_id)?"Remove":"Add",0,0);
        t_toShow.p_Show();
    }
    
    public final void p_SetUpShortlistedMessage(c_GGadget t_row,int t_index)
    {
        // Unlike the general entry, there is no in-squad check, so every row gets its index as the
        // ClickMessage parameter.
        bb_std_lang.as( c_Message.class , t_row.p_CreateDisposableSubGadget("Shortlist",0,0).p_GetElementDoodadByRef(0,"ClickMessage")).p_SetParam(String.valueOf(t_index));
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
        if(!this.m_update)
        {
            super.p_SetFace(t_row);
        }
    }
    
    @Override
    public final void p_SetRating(c_GGadget t_row)
    {
    }
    
    @Override
    public final void p_SetPotential(c_GGadget t_row)
    {
    }
    
    @Override
    public final c_GGadget p_Create()
    {
        // The base class builds the row first; the club badge and name are then added on top of
        // it.
        c_GGadget t_r=super.p_Create();
        if(!this.m_update)
        {
            c_TClub t_club=c_TClub.m_SelectById(this.m_data.m_clubid,false);
            new c_BadgeController().m_BadgeController_new(c_BaseSquadListEntryCommon.m_shell,"ClubBadge",t_r).p_GenerateBadge2(t_club);
            t_r.p_CreateDisposableSubGadget("ClubName",0,0).p_SetText(c_TextLTR.m_LTR(t_club.m_tla));
        }
        // The post message carries the player id, e.g. id 7 gives
        // "profileplayer.highlightPlayer7".
        p_SetOnPostMessage(t_r,"profileplayer.highlightPlayer"+String.valueOf(this.m_data.m_id),"OnPost");
        return t_r;
    }
}
