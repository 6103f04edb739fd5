/*
 * Action that, when run, refreshes the board targets using the two stored messages. The
 * no-argument init leaves both messages as the empty string.
 */
package uk.seltedor.nsfc;

class RefreshBoardTargetsAction extends c_Action {

    String instantMsg = bb_empty.g_emptyString;
    String bubbleMsg = bb_empty.g_emptyString;

    public final RefreshBoardTargetsAction init(String instantTxt, String bubTxt) {
        super.m_Action_new();
        this.instantMsg = instantTxt;
        this.bubbleMsg = bubTxt;
        return this;
    }

    public final RefreshBoardTargetsAction init() {
        super.m_Action_new();
        return this;
    }

    @Override
    public final void p_Run() {

        TScreen_BoardTargets.refreshTargets(0, this.instantMsg, this.bubbleMsg);
    }
}
