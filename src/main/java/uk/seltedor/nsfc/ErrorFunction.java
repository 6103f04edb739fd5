/*
 * Reflection metadata for a function with one string parameter whose return type is the int class.
 */
package uk.seltedor.nsfc;

class ErrorFunction extends c_FunctionInfo {
    public final ErrorFunction construct() {
        super.m_FunctionInfo_new("monkey.lang.Error", 1, bb_reflection.g__intClass, new c_ClassInfo[]{bb_reflection.g__stringClass});
        return this;
    }
}
