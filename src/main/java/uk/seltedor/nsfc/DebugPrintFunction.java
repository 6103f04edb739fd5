/*
 * Reflection metadata for a function with one string parameter whose return type is the int class.
 */
package uk.seltedor.nsfc;

class DebugPrintFunction extends c_FunctionInfo {
    public final DebugPrintFunction construct() {
        super.m_FunctionInfo_new("monkey.lang.DebugPrint", 0, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__stringClass});
        return this;
    }
}
