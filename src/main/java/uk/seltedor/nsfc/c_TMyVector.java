/*
 * A mutable 3D vector. Add, subtract and scale change it in place and return the same object, so
 * calls can be chained. A null argument leaves the vector unchanged in p_Add52 and p_Sub and makes
 * p_GetDotPV return 0.
 */
package uk.seltedor.nsfc;

class c_TMyVector {
    float m_x;
    float m_y;
    float m_z;
    static c_TMyVector m_working1;
    static c_TMyVector m_working2;
    public c_TMyVector(){
        m_x=0.0f;
        m_y=0.0f;
        m_z=0.0f;
    }
    public static c_TMyVector m_Create(float t_vx,float t_vy,float t_vz){
        c_TMyVector t_v=(new c_TMyVector()).m_TMyVector_new();
        t_v.m_x=t_vx;
        t_v.m_y=t_vy;
        t_v.m_z=t_vz;
        return t_v;
    }
    public final c_TMyVector m_TMyVector_new(){
        return this;
    }
    public final c_TMyVector p_Add52(c_TMyVector t_v){
        if(t_v!=null){
            m_x+=t_v.m_x;
            m_y+=t_v.m_y;
            m_z+=t_v.m_z;
        }
        return this;
    }
    public final float p_GetDotPV(c_TMyVector t_v){
        if(t_v!=null){
            return m_x*t_v.m_x+m_y*t_v.m_y+m_z*t_v.m_z;
        }
        return 0.0f;
    }
    /**
     * The square root is taken in double precision and cast back to float. For example, (3,4,0)
     * gives sqrt(9+16+0) = 5.
     */
    public final float p_GetLength(){
        return (float)Math.sqrt((double)(m_x*m_x+m_y*m_y+m_z*m_z));
    }
    public final c_TMyVector p_Mul(float t_factor){
        m_x*=t_factor;
        m_y*=t_factor;
        m_z*=t_factor;
        return this;
    }
    public final c_TMyVector p_Sub(c_TMyVector t_v){
        if(t_v!=null){
            m_x-=t_v.m_x;
            m_y-=t_v.m_y;
            m_z-=t_v.m_z;
        }
        return this;
    }
}
