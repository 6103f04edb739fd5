/*
 * Reflection metadata for a function with no parameters and a null return class.
 */
package uk.seltedor.nsfc;

class ForceGCFunction extends c_FunctionInfo {
    public final ForceGCFunction construct() {
        super.m_FunctionInfo_new("monkey.lang.ForceGC", 1, null, new c_ClassInfo[0]);
        return this;
    }
}
