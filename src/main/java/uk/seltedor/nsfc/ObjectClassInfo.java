/*
 * Class metadata for a reflected type with a null superclass; its p_Init adds no fields, methods
 * or constructors.
 */
package uk.seltedor.nsfc;

class ObjectClassInfo extends c_ClassInfo {
    public final ObjectClassInfo construct() {
        super.m_ClassInfo_new("monkey.lang.Object", 1, null, new c_ClassInfo[0]);
        return this;
    }

    @Override
    public final int p_Init() {
        p_InitR();
        return 0;
    }
}
