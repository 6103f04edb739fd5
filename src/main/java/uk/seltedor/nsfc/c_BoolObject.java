/*
 * Boxes a boolean so it can be passed and compared as an object.
 */
package uk.seltedor.nsfc;

class c_BoolObject
{
    boolean m_value;
    
    c_BoolObject()
    {
        this.m_value = false;
    }
    
    public final c_BoolObject m_BoolObject_new(final boolean b)
    {
        this.m_value = b;
        return this;
    }
    
    public final boolean p_ToBool()
    {
        return this.m_value;
    }
    
    public final boolean p_Equals(final c_BoolObject b)
    {
        // Compares the wrapped values; b must not be null.
        return this.m_value == b.m_value;
    }
    
    public final c_BoolObject m_BoolObject_new2()
    {
        return this;
    }
}
