/*
 * Runs one c_Flow state at a time: each message or pump goes to the current flow, and the flow it
 * returns becomes the next state.
 */
package uk.seltedor.nsfc;

class c_Pipe
{
    static c_Pipe m_pumping;
    String m_name="";
    c_Flow m_flow=null;
    int m__pinched=0;

    public final c_Pipe m_Pipe_new(String t_n,c_Flow t_f)
    {
        m_name=t_n;
        m_flow=t_f;
        return this;
    }

    public final c_Pipe m_Pipe_new2()
    {
        return this;
    }

    public final int p_OnMessage(c_FlowPacket t_mess)
    {
        // A pinched pipe returns 1 without calling its flow, here and in p_Pump3.
        if(m__pinched!=0)return 1;
        c_Flow s=m_flow.p_OnMessage(t_mess);
        // A null result returns 0 and leaves m_flow as it was.
        if(s==null)return 0;
        if(s!=m_flow)m_flow=s;
        return 1;
    }

    public final int p_Pump3()
    {
        if(m__pinched!=0)return 1;
        // m_pumping names this pipe only while its flow pumps.
        m_pumping=this;
        c_Flow s=m_flow.p_Pump3();
        if(s==null){m_pumping=null;return 0;}
        if(s!=m_flow)m_flow=s;
        m_pumping=null;
        return 1;
    }
}
