/*
 * One node of the active list in c_Physics, pairing a gel with the rigidBody it had when added.
 */
package uk.seltedor.nsfc;

class c_PhysicsObject
{
    static c_PhysicsObject m_pool;
    c_Physical m_phys=null;
    c_PhysicsObject m__nxt=null;
    c_PhysicsObject m__poolnxt=null;
    c_Gel3D m_gel=null;

    public final c_PhysicsObject m_PhysicsObject_new()
    {
        return this;
    }
}
