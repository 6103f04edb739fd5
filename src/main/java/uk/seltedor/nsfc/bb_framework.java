/*
 * Shared static state for screen and device sizes, scale ratios, fade time, the app instance and a
 * delta timer; nothing in this class assigns them.
 */
package uk.seltedor.nsfc;

class bb_framework {
    static float g_DEVICE_HEIGHT;
    static float g_DEVICE_WIDTH;
    static float g_SCREENX_RATIO;
    static float g_SCREENY_RATIO;
    static float g_SCREEN_HEIGHT;
    static float g_SCREEN_HEIGHT2;
    static float g_SCREEN_WIDTH;
    static float g_SCREEN_WIDTH2;
    static float g_defaultFadeTime;
    static c_DiddyApp g_diddyGame;
    static c_DeltaTimer g_dt;
}
