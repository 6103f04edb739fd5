/*
 * Reflection metadata for a function taking one g__classes[0] argument and returning the string
 * class.
 */
package uk.seltedor.nsfc;

class UnboxStringFunction extends c_FunctionInfo {
    public final UnboxStringFunction construct() {
        super.m_FunctionInfo_new("monkey.boxes.UnboxString", 0, bb_reflection.g__stringClass, new c_ClassInfo[]{bb_reflection.g__classes[0]});
        return this;
    }
}
