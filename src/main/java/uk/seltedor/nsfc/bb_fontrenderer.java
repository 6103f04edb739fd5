/*
 * Font-rendering helpers that forward vertex-coloured quad batches to the renderer and print
 * prefixed debug text only while the print flag is set. They also normalise one space character
 * before it is used.
 */
package uk.seltedor.nsfc;

class bb_fontrenderer {
    static c_GColour g_CLEAR_COLOR;
    static boolean g_enableFRPrint = false;

    public static int g_DrawSurfaceQuadsTransformed(c_Image image, float[] verts, int[] cols, int count) {
        return bb_ogles2rend.g_Push_Quads_VColour(image, verts, cols, count);
    }

    public static int g_FRPrint(String text) {
        if (g_enableFRPrint) {
            bb_std_lang.print("FR: " + text);
        }
        return 0;
    }

    // maps a non-breaking space to a plain space
    public static int g_SafeSpace(int ch) {
        return ch == 160 ? 32 : ch;
    }
}
