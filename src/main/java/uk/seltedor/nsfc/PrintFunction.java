/*
 * Reflection metadata for a function with one string parameter whose return type is the int class.
 */
package uk.seltedor.nsfc;

class PrintFunction extends c_FunctionInfo {
    public final PrintFunction construct() {
        super.m_FunctionInfo_new("monkey.lang.Print", 1, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__stringClass});
        return this;
    }
}
