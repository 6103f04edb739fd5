/*
 * General helpers for angle and linear interpolation, rounding, bounded random integers, string
 * and path trimming, and asset loading that asserts on failure.
 */
package uk.seltedor.nsfc;

class bb_functions {
    // interpolates between two angles in degrees along the shorter way round
    public static float g_AngleLerp(float startValue, float endValue, float progress) {
        // Example: a start of 350 and an end of 10 leave a gap of -340, so end becomes 370; at
        // progress 0.5 the result is 360.
        while (endValue - startValue > 180.0f) {
            endValue += -360.0f;
        }
        while (endValue - startValue < -180.0f) {
            endValue += 360.0f;
        }
        return startValue + ((endValue - startValue) * progress);
    }

    public static void g_ExitApp() {
        bb_app.g_EndApp();
    }

    public static int g_LaunchBrowser(String address, boolean openNewWindow) {
        diddy.launchBrowser(address, openNewWindow ? "_blank" : "_self");
        return 0;
    }

    public static String g_Left(String text, int count) {
        // The count is capped at the text length, so asking for 10 characters of "abc" returns
        // "abc".
        return bb_std_lang.slice(text, 0, count > text.length() ? text.length() : count);
    }

    public static float g_Lerp(float startValue, float endValue, float progress) {
        return startValue + ((endValue - startValue) * progress);
    }

    public static c_Image g_LoadAnimBitmap(String path, int frameWidth, int frameHeight, int frameCount, c_Image tmpImage) {
        c_Image image = bb_graphics.g_LoadImage(path, 1, c_Image.m_DefaultFlags, false);
        bb_assert.g_AssertNotNull(image, "Error loading bitmap " + path);
        // Cuts frameCount frames, each frameWidth by frameHeight, starting at the top-left of the
        // loaded bitmap.
        return image.p_GrabImage(0, 0, frameWidth, frameHeight, frameCount, 1);
    }

    public static c_Image g_LoadBitmap(String path, int flags, boolean failOkay) {
        c_Image image = bb_graphics.g_LoadImage(path, 1, flags, false);
        // With failOkay set, a failed load is handed back to the caller unchecked.
        if (!failOkay) {
            bb_assert.g_AssertNotNull(image, "Error loading bitmap " + path);
        }
        return image;
    }

    public static Sound g_LoadSoundSample(String path) {
        Sound sound = bb_audio.g_LoadSound(path, -1);
        bb_assert.g_AssertNotNull(sound, "Error loading sound " + path);
        return sound;
    }

    public static int g_Rand(int low, int high) {
        float rnd = bb_random.g_Rnd2(low, high);
        int result = (int) (rnd < 0.0f ? rnd - 1.0f : rnd);
        if (result == low - 1) {
            result = bb_math2.g_Min(-1, high);
        }
        // A result equal to high is lowered to high - 1.
        return result == high ? high - 1 : result;
    }

    public static int g_Rand2(int high) {
        return g_Rand(1, high);
    }

    public static int g_Round(float value) {
        // Adding 0.5 before flooring rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
        return (int) ((float) Math.floor(value + 0.5f));
    }

    public static String g_StripAll(String path) {
        return g_StripDir(g_StripExt(path));
    }

    public static String g_StripDir(String path) {
        int lastIndexOf = path.lastIndexOf("/");
        // Keeps only the text after the last slash, e.g. "gfx/ball.png" becomes "ball.png".
        return lastIndexOf != -1 ? bb_std_lang.slice(path, lastIndexOf + 1) : path;
    }

    public static String g_StripExt(String path) {
        int lastIndexOf = path.lastIndexOf(".");
        // A dot followed later by a slash belongs to a directory name, so "a.b/c" is returned
        // unchanged while "a/c.png" becomes "a/c".
        return (lastIndexOf == -1 || path.indexOf("/", lastIndexOf + 1) != -1) ? path : bb_std_lang.slice(path, 0, lastIndexOf);
    }
}
