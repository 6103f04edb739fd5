/*
 * Adapts the match formation screen to IFormationCallback. The formation, the changed flag and
 * every reserve-card UI call are forwarded to static members of FormationMatchScreen and
 * c_UIScreen_FormationMatch, so the callback itself holds no state. Player cards are built on
 * demand by wrapping the match player found at a selection number.
 */
package uk.seltedor.nsfc;

class FormationCallbackMatch implements IFormationCallback
{
    public final FormationCallbackMatch m_FormationCallbackMatch_new()
    {
        return this;
    }

    @Override
    public final c_TFormation getFormation(){
        return FormationMatchScreen.getFormation();
    }

    @Override
    public final c_PlayerCard getTeamPlayerCard(int selno){
        // Returns null when the match team has no player at that selection number, and otherwise
        // returns a new card wrapping the player.
        c_TMatchPlayer player = FormationMatchScreen.matchTeam.p_GetPlayerBySelNo(selno);
        if(player != null){
            return new c_MatchPlayerCard().m_MatchPlayerCard_new(player);
        }
        return null;
    }

    @Override
    public final int setChanged(boolean value){
        FormationMatchScreen.setChanged(value);
        // Returns 0 regardless of the value passed.
        return 0;
    }

    @Override
    public final void uiAddReserveCard(String id){
        c_UIScreen_FormationMatch.m_AddReserveCard(id);
    }

    @Override
    public final void uiAddReserveEndBuffer(){
    }

    @Override
    public final void uiClearReserves(){
        c_UIScreen_FormationMatch.m_ClearReserves();
    }

    @Override
    public final c_Gel uiGetReserveCard(int offset){
        return c_UIScreen_FormationMatch.m_GetReserveCard(offset);
    }

    @Override
    public final int uiOffsetReserves(){
        c_UIScreen_FormationMatch.m_OffsetReserves();
        // The reserve offset is applied by the UI screen, and 0 is returned regardless.
        return 0;
    }
}
