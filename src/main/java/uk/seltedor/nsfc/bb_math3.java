/*
 * Provides 2D geometry helpers: distance, squared distance, distance comparison, point-to-segment
 * distance and signed angle difference. It also has linear interpolation with its inverse,
 * hand-rolled parsing of unsigned decimals from char-code arrays or strings, and whole-or-fraction
 * number formatting. Squared forms let callers compare distances without a square root.
 */
package uk.seltedor.nsfc;

class bb_math3 {
    /**
     * Negative means closer than distance, zero exactly at it, and positive beyond it; for
     * example, points 3 and 4 apart on the two axes with distance 5 give 0.
     */
    public static float g_CompareDistance(float x1, float y1, float x2, float y2, float distance) {
        return g_GetDistanceSq(x1, y1, x2, y2) - (distance * distance);
    }

    // Parses an unsigned decimal number from character codes, stopping at the first invalid character
    public static float g_FloatInCharArray(int[] chars, int termStart, int termEnd) {
        if (termEnd - termStart == 0) {
            return 0.0f;
        }
        float value = 0.0f;
        float scale = 1.0f;
        boolean afterPoint = false;
        for (int index = termStart; index < termEnd; index++) {
            // Codes 48 to 57 are digits and 46 is '.'; any other code ends the number, so "12a3"
            // gives 12. Tracing "3.25": 3, then the point, then 3 + 0.2, then 3.2 + 0.05.
            if (chars[index] < 48 || chars[index] > 57) {
                if (chars[index] != 46) {
                    break;
                }
                afterPoint = true;
            } else {
                if (afterPoint) {
                    scale *= 0.1f;
                } else {
                    value *= 10.0f;
                }
                value += (chars[index] - 48) * scale;
            }
        }
        return value;
    }

    public static float g_FloatInString(String str, int termStart) {
        int length = str.length();
        // Only the whole string's length is checked, so a termStart at or past the end skips the
        // loop and returns 0.
        if (length == 0) {
            return 0.0f;
        }
        float value = 0.0f;
        float scale = 1.0f;
        boolean afterPoint = false;
        for (int index = termStart; index < length; index++) {
            if (str.charAt(index) < '0' || str.charAt(index) > '9') {
                if (str.charAt(index) != '.') {
                    break;
                }
                afterPoint = true;
            } else {
                if (afterPoint) {
                    scale *= 0.1f;
                } else {
                    value *= 10.0f;
                }
                value += (str.charAt(index) - '0') * scale;
            }
        }
        return value;
    }

    /**
     * Returns the signed turn from angle1 to angle2 in the range (-180, 180]; for example, 350 to
     * 10 gives -340 + 360 = 20.
     */
    public static float g_GetAngleDifference(float angle1, float angle2) {
        float difference = angle2 - angle1;
        while (difference > 180.0f) {
            difference -= 360.0f;
        }
        while (difference <= -180.0f) {
            difference += 360.0f;
        }
        return difference;
    }

    public static float g_GetDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(g_GetDistanceSq(x1, y1, x2, y2));
    }

    public static float g_GetDistanceSq(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (dx * dx) + (dy * dy);
    }

    public static boolean g_LineToCircle(float x1, float y1, float x2, float y2, float px, float py, float radius) {
        return g_LineToCircleDistanceSq(x1, y1, x2, y2, px, py) < radius * radius;
    }

    public static int g_LineToCircleDistanceSq(float x1, float y1, float x2, float y2, float px, float py) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        // t locates the point's projection along the segment and is clamped to 0..1, so the
        // nearest point stays between the two ends.
        float t = (((px - x1) * dx) + ((py - y1) * dy)) / ((dx * dx) + (dy * dy));
        if (t < 0.0f) {
            t = 0.0f;
        }
        if (t > 1.0f) {
            t = 1.0f;
        }
        // The squared distance is cast to int, dropping its fraction, and g_LineToCircle compares
        // that whole number with radius squared.
        return (int) g_GetDistanceSq(px, py, ((1.0f - t) * x1) + (x2 * t), ((1.0f - t) * y1) + (y2 * t));
    }

    /**
     * Inverse of g_StandardLerp; for example, start 10, end 20 and value 15 give 0.5, while values
     * outside the range give results outside 0..1.
     */
    public static float g_StandardInvLerp(float startValue, float endValue, float value) {
        return (value - startValue) / (endValue - startValue);
    }

    public static float g_StandardLerp(float startValue, float endValue, float progress) {
        return startValue + ((endValue - startValue) * progress);
    }

    /**
     * Whole values print without a decimal part, so 3.0 gives "3", while 2.5 stays "2.5".
     */
    public static String g_StringIntOrFloat(float value) {
        return ((int) value) == value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
