/*
 * Class metadata for a reflected type whose superclass is entry 0 of g__classes; its p_Init only
 * calls p_InitR.
 */
package uk.seltedor.nsfc;

class ThrowableClassInfo extends c_ClassInfo {
    public final ThrowableClassInfo construct() {
        super.m_ClassInfo_new("monkey.lang.Throwable", 33, bb_reflection.g__classes[0], new c_ClassInfo[0]);
        return this;
    }

    @Override
    public final int p_Init() {
        p_InitR();
        return 0;
    }
}
