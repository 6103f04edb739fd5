package uk.seltedor.nsfc;

/**
 * Vertical scroll bars of the GUI, pumped once a frame with the touch state. No code of this
 * version creates a bar, so there is no tapped state to carry over and pumpTapped does nothing.
 */
class VertScrollBar {
    public static int pumpTapped() {
        return 0;
    }
}
