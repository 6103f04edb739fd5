/*
 * Maps a runtime object to its entry in bb_reflection.g__classes by trying each type in turn. Any
 * other non-null object gets entry 0, and null gets g__unknownClass.
 */
package uk.seltedor.nsfc;

class c___GetClass extends c__GetClass {
    public final c___GetClass m___GetClass_new() {
        super.m__GetClass_new();
        return this;
    }

    @Override
    public final c_ClassInfo p_GetClass(Object obj) {
        // Tests run from the most derived type to the base type. c_XMLParseException extends
        // c_DiddyException, so checking the base first would give it entry 2 instead of 7. Each
        // as() call yields null when obj is not of that type, which moves the search on.
        if (bb_std_lang.as(StringObject.class, obj) != null) {
            return bb_reflection.g__classes[13];
        }
        if (bb_std_lang.as(c_FloatObject.class, obj) != null) {
            return bb_reflection.g__classes[12];
        }
        if (bb_std_lang.as(IntObject.class, obj) != null) {
            return bb_reflection.g__classes[11];
        }
        if (bb_std_lang.as(c_BoolObject.class, obj) != null) {
            return bb_reflection.g__classes[10];
        }
        if (bb_std_lang.as(FormatException.class, obj) != null) {
            return bb_reflection.g__classes[9];
        }
        if (bb_std_lang.as(UnsupportedOperationException.class, obj) != null) {
            return bb_reflection.g__classes[8];
        }
        if (bb_std_lang.as(c_XMLParseException.class, obj) != null) {
            return bb_reflection.g__classes[7];
        }
        if (bb_std_lang.as(c_IllegalArgumentException.class, obj) != null) {
            return bb_reflection.g__classes[6];
        }
        if (bb_std_lang.as(c_IndexOutOfBoundsException.class, obj) != null) {
            return bb_reflection.g__classes[5];
        }
        if (bb_std_lang.as(c_ConcurrentModificationException.class, obj) != null) {
            return bb_reflection.g__classes[4];
        }
        if (bb_std_lang.as(AssertException.class, obj) != null) {
            return bb_reflection.g__classes[3];
        }
        if (bb_std_lang.as(c_DiddyException.class, obj) != null) {
            return bb_reflection.g__classes[2];
        }
        if (bb_std_lang.as(ThrowableObject.class, obj) != null) {
            return bb_reflection.g__classes[1];
        }
        // Reached only by a non-null object that matches none of the types above.
        if (obj != null) {
            return bb_reflection.g__classes[0];
        }
        return bb_reflection.g__unknownClass;
    }
}
