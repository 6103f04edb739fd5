/*
 * A mutable 2D point. The Add, Multiply and Set methods change it in place and return 0, while
 * p_Copy2 and m_Create return new points. p_Multiply scales each component separately, so (2,3)
 * times (4,5) becomes (8,15). p_Set49 copies the coordinates and keeps no reference to its
 * argument.
 */
package uk.seltedor.nsfc;

class c_TMyPoint {
    float m_x;
    float m_y;
    public c_TMyPoint(){
        m_x=0.0f;
        m_y=0.0f;
    }
    public static c_TMyPoint m_Create(float t_x,float t_y){
        c_TMyPoint t_t=(new c_TMyPoint()).m_TMyPoint_new();
        t_t.m_x=t_x;
        t_t.m_y=t_y;
        return t_t;
    }
    public final c_TMyPoint m_TMyPoint_new(){
        return this;
    }
    public final int p_Add31(float t_ax,float t_ay){
        m_x+=t_ax;
        m_y+=t_ay;
        return 0;
    }
    public final int p_Add32(c_TMyPoint t_p){
        m_x+=t_p.m_x;
        m_y+=t_p.m_y;
        return 0;
    }
    public final c_TMyPoint p_Copy2(){
        return m_Create(m_x,m_y);
    }
    public final int p_Multiply(c_TMyPoint t_p){
        m_x*=t_p.m_x;
        m_y*=t_p.m_y;
        return 0;
    }
    public final int p_Multiply2(float t_mx,float t_my){
        m_x*=t_mx;
        m_y*=t_my;
        return 0;
    }
    public final int p_Multiply3(float t_m){
        m_x*=t_m;
        m_y*=t_m;
        return 0;
    }
    public final int p_Set48(float t_sx,float t_sy){
        m_x=t_sx;
        m_y=t_sy;
        return 0;
    }
    public final int p_Set49(c_TMyPoint t_p){
        m_x=t_p.m_x;
        m_y=t_p.m_y;
        return 0;
    }
}
