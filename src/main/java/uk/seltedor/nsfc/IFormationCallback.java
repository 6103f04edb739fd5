package uk.seltedor.nsfc;

/**
 * Gives access to a formation, its reserve cards and team player cards by index.
 */
interface IFormationCallback
{
    int setChanged(boolean p_src);
    TFormation getFormation();
    int uiOffsetReserves();
    void uiAddReserveCard(String p_cName);
    Gel uiGetReserveCard(int p_iReserve);
    void uiAddReserveEndBuffer();
    void uiClearReserves();
    PlayerCard getTeamPlayerCard(int p_index);
}
