/*
 * Supplies parser callbacks in which next-line and exception handling do nothing and return 0.
 * Prefix parsing detects a leading '.' (code 46), records it in the static m_parseOnce and skips
 * over it.
 */
package uk.seltedor.nsfc;

class c_SerialCallbacks implements c_IPrefixParser,c_IParseExceptionHandler,c_INextLine
{
    public c_SerialCallbacks()
    {
    }
    
    public final c_SerialCallbacks m_SerialCallbacks_new()
    {
        return this;
    }
    
    @Override
    public final int p_NextLine()
    {
        return 0;
    }
    
    @Override
    public final int p_Handle(ThrowableObject t_ex,String t_file,int t_i)
    {
        return 0;
    }
    
    @Override
    public final int p_ParsePrefix(String t_src,int t_pos)
    {
        // The flag is reset on every call, so it reflects only the latest prefix.
        m_parseOnce=false;
        if(t_src.charAt(t_pos)==46)
        {
            m_parseOnce=true;
            t_pos=t_pos+1;
        }
        // Returns the position after the optional '.', e.g. position 3 holding '.' returns 4, and
        // any other character returns 3.
        return t_pos;
    }
    static c_SerialCallbacks m_instance;
    static boolean m_parseOnce;
}
