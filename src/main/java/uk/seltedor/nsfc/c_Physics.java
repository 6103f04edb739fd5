/*
 * Keeps a singly linked list of gels whose bodies need a physics update. m_RequestUpdate pushes
 * onto its head without checking for duplicates, and m_Reset unlinks every node and clears each
 * body's kinematic flag.
 */
package uk.seltedor.nsfc;

class c_Physics
{
    static c_PhysicsObject m_activeObjects;

    public static int m_RequestUpdate(c_Gel3D t_g)
    {
        c_PhysicsObject p=c_ScratchPool21.m_Allocate();
        p.m_gel=t_g;
        p.m_phys=t_g.m_rigidBody;
        p.m__nxt=m_activeObjects;
        m_activeObjects=p;
        return 0;
    }

    public static int m_Reset()
    {
        c_PhysicsObject p=m_activeObjects;
        c_PhysicsObject t;
        while(p!=null)
        {
            p.m_phys.m_kinematic=false;
            t=p.m__nxt;
            p.m__nxt=null;
            p=t;
        }
        m_activeObjects=null;
        return 0;
    }
}
