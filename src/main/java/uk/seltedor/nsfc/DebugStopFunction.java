/*
 * Reflection metadata for a function with no parameters whose return type is the int class.
 */
package uk.seltedor.nsfc;

class DebugStopFunction extends c_FunctionInfo {
    public final DebugStopFunction construct() {
        super.m_FunctionInfo_new("monkey.lang.DebugStop", 1, bb_reflection.g__intClass, new c_ClassInfo[0]);
        return this;
    }
}
