/*
 * CollisionHandler subclass whose only constructor runs the base initialiser and adds nothing.
 */
package uk.seltedor.nsfc;

class Collide_Sphere_Sphere extends CollisionHandler{
    public final Collide_Sphere_Sphere m_Collide_Sphere_Sphere_new(){
        super.m_CollisionHandler_new2();
        return this;
    }
}
