package uk.seltedor.nsfc;

/**
 * Plain holder for one selection wheel entry. The second constructor leaves the defaults: empty
 * name, id 0, both flags false.
 */
class c_SelectionWheelData
{
    String m_name;
    int m_id;
    boolean m_isNation;
    boolean m_showLeagueWarning;
    
    c_SelectionWheelData()
    {
        m_name = bb_empty.g_emptyString;
        m_id = 0;
        m_isNation = false;
        m_showLeagueWarning = false;
    }
    
    public final c_SelectionWheelData m_SelectionWheelData_new(String t_name,int t_id,boolean t_nation,boolean t_showLeagueWarning)
    {
        this.m_name=t_name;
        this.m_id=t_id;
        this.m_isNation=t_nation;
        this.m_showLeagueWarning=t_showLeagueWarning;
        return this;
    }
    
    public final c_SelectionWheelData m_SelectionWheelData_new2()
    {
        return this;
    }
}
