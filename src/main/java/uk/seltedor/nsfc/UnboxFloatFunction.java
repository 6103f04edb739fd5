/*
 * Reflection metadata for a function taking one g__classes[0] argument and returning the float
 * class.
 */
package uk.seltedor.nsfc;

class UnboxFloatFunction extends c_FunctionInfo {
    public final UnboxFloatFunction construct() {
        super.m_FunctionInfo_new("monkey.boxes.UnboxFloat", 0, bb_reflection.g__floatClass, new c_ClassInfo[]{bb_reflection.g__classes[0]});
        return this;
    }
}
