/*
 * Reference helpers in which hashing and unhashing are identity functions on strings. A temporary
 * expression's reference is the text it spans in the active parse buffer.
 */
package uk.seltedor.nsfc;

class bb_gel {
    static String g_REFTYPE_NONE;

    public static String g_HashRef(String ref) {
        return ref;
    }

    public static String g_HashRef2(c_EX_TempExp exp) {
        return bb_std_lang.fromCharsRange(c_ParseBuffer.m_activeBuff, exp.m_s, exp.m_e);
    }

    public static boolean g_RefsEqual(String first, String second) {
        return first.compareTo(second) == 0;
    }

    public static String g_UnHashRef(String ref) {
        return ref;
    }
}
