/*
 * Class metadata for a reflected type whose superclass is the second entry of the shared
 * g__classes table. construct records only the name, the flag value and the base. p_Init later
 * fills the field, method and constructor descriptor arrays and then calls p_InitR.
 */
package uk.seltedor.nsfc;

class DiddyExceptionClassInfo extends c_ClassInfo {
    public final DiddyExceptionClassInfo construct() {
        // g__classes must already exist when construct runs, because its entry 1 is read here as
        // the superclass.
        super.m_ClassInfo_new("diddy.exception.DiddyException", 32, bb_reflection.g__classes[1], new c_ClassInfo[0]);
        return this;
    }

    /**
     * Builds four field descriptors, seven method descriptors and one constructor descriptor, each
     * through its own construct call.
     */
    @Override
    public final int p_Init() {
        this.m__fields = new c_FieldInfo[4];
        this.m__fields[0] = new DiddyExceptionFirstField().construct();
        this.m__fields[1] = new DiddyExceptionSecondField().construct();
        this.m__fields[2] = new DiddyExceptionThirdField().construct();
        this.m__fields[3] = new DiddyExceptionFourthField().construct();
        this.m__methods = new c_MethodInfo[7];
        this.m__methods[0] = new DiddyExceptionFirstMethod().construct();
        this.m__methods[1] = new DiddyExceptionSecondMethod().construct();
        this.m__methods[2] = new DiddyExceptionThirdMethod().construct();
        this.m__methods[3] = new DiddyExceptionFourthMethod().construct();
        this.m__methods[4] = new DiddyExceptionFifthMethod().construct();
        this.m__methods[5] = new DiddyExceptionSixthMethod().construct();
        this.m__methods[6] = new DiddyExceptionSeventhMethod().construct();
        this.m__ctors = new c_FunctionInfo[1];
        this.m__ctors[0] = new DiddyExceptionConstructor().construct();
        // p_InitR is called only after all three arrays are fully populated.
        p_InitR();
        return 0;
    }
}
