/*
 * CollisionHandler subclass; the one-argument constructor stores t_r in the inherited reverse
 * field, while the other leaves it as the base set it.
 */
package uk.seltedor.nsfc;

class Collide_Sphere_Plane extends CollisionHandler{
    public final Collide_Sphere_Plane m_Collide_Sphere_Plane_new(boolean t_r){
        super.m_CollisionHandler_new2();
        reverse=t_r;
        return this;
    }
    public final Collide_Sphere_Plane m_Collide_Sphere_Plane_new2(){
        super.m_CollisionHandler_new2();
        return this;
    }
}
