package uk.seltedor.nsfc;

class bb_gcolour {
    // converts a hex digit character ('0'-'9', 'A'-'F', 'a'-'f') to its value
    public static int g_CharHexToDecimal(int token) {
        // Other characters are not rejected. For example, 'A' (65) and 'a' (97) both give 10.
        return (token < 48 || token > 57) ? (token < 65 || token > 70) ? token - 87 : token - 55 : token - 48;
    }

    public static float g_GCLerp(float startValue, float endValue, float progress) {
        return startValue + ((endValue - startValue) * progress);
    }
}
