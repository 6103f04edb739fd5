package uk.seltedor.nsfc;

// Decides how parsed serialisable data is attached to its parent.
abstract class c_SerialPolicy{
    int m_lastAction;
    /**
     * Returns the object callers publish as the parse result, which need not be t_parsed.
     */
    public abstract c_Serialisable p_SetContent2(c_Serialisable t_parent,c_Serialisable t_parsed);
    public abstract int p_DefaultPriority();
    public c_SerialPolicy(){
        m_lastAction = 0;
    }
}
