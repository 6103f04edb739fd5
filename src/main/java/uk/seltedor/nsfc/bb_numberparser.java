/*
 * Wraps NumberParser conversions so an empty string yields zero without reaching the parser; a
 * null string throws at length().
 */
package uk.seltedor.nsfc;

class bb_numberparser {
    static NumberParser g_NumParser;

    public static float g_TryStrToFloat(String t_value) {
        if (t_value.length() == 0) {
            return 0.0f;
        }
        return NumberParser.ToFloat(t_value);
    }

    public static int g_TryStrToInt(String t_value) {
        if (t_value.length() == 0) {
            return 0;
        }
        return NumberParser.ToInt(t_value);
    }
}
