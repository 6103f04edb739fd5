/*
 * Callbacks that expose a formation, team player cards by index, and a reserve card list to add
 * to, read or clear.
 */
package uk.seltedor.nsfc;

interface IFormationCallback
{
    int setChanged(boolean p_src);
    c_TFormation getFormation();
    int uiOffsetReserves();
    void uiAddReserveCard(String p_cName);
    c_Gel uiGetReserveCard(int p_iReserve);
    void uiAddReserveEndBuffer();
    void uiClearReserves();
    c_PlayerCard getTeamPlayerCard(int p_index);
}
