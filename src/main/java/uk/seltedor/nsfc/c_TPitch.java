/*
 * Holds static pitch geometry tests in pixel coordinates centred on the origin, with touchlines at
 * x ±896, goal lines at y ±1310 and penalty boxes 446 wide out to y ±943, along with yard and
 * pixel conversion through m_pitchscale.
 */
package uk.seltedor.nsfc;

class c_TPitch{
    static float m_pitchscale;
    /**
     * True only between the goal line and 1405 on the ball's side, with x within 128 and z below
     * 90: y -1350 qualifies, y -1300 does not.
     */
    public static boolean m_InsideGoal(float t_px,float t_py,float t_pz){
        float t_limittest;
        float t_benchtest;
        if(t_py<.0f){
            t_limittest=-1310.0f;
            t_benchtest=-1405.0f;
        }else{
            t_limittest=1310.0f;
            t_benchtest=1405.0f;
        }
        if(t_pz<90.0f && t_px>-128.0f && t_px<128.0f){
            if(t_py<.0f && t_py<t_limittest && t_py>t_benchtest){
                return true;
            }
            if(t_py>.0f && t_py>t_limittest && t_py<t_benchtest){
                return true;
            }
        }
        return false;
    }
    /**
     * The buffer widens the box in x but pulls its goal-line edge inward and pushes its inner edge
     * toward halfway. With buffer 10, x 450 passes and y -1305 fails. A goalend of 0 accepts
     * either end, -1 the negative end and 1 the positive end.
     */
    public static int m_InsidePenaltyBox(int t_x,int t_y,int t_goalend,int t_buffer){
        if((float)(t_x)<-446.0f-(float)(t_buffer) || (float)(t_x)>446.0f+(float)(t_buffer)){
            return 0;
        }
        if((float)(t_y)<-1310.0f+(float)(t_buffer) || (float)(t_y)>1310.0f-(float)(t_buffer)){
            return 0;
        }
        if((float)(t_y)>-943.0f+(float)(t_buffer) && (float)(t_y)<943.0f-(float)(t_buffer)){
            return 0;
        }
        if(t_goalend==-1 && t_y<0){
            return 1;
        }else{
            if(t_goalend==0){
                return 1;
            }else{
                if(t_goalend==1 && t_y>0){
                    return 1;
                }
            }
        }
        return 0;
    }
    public static int m_IsOnPitch(float t_x,float t_y,float t_buffer){
        if(t_x<-896.0f-t_buffer || t_x>896.0f+t_buffer || t_y<-1310.0f-t_buffer || t_y>1310.0f+t_buffer){
            return 0;
        }
        return 1;
    }
    public static float m_PixelsToMetres(float t_pixels){
        return bb_various.g_YardsToMetres(m_PixelsToYards(t_pixels));
    }
    /**
     * m_pitchscale is pixels per yard, so 10 yards at a scale of 20 gives 200 pixels and back.
     */
    public static float m_PixelsToYards(float t_pixels){
        return t_pixels/m_pitchscale;
    }
    public static int m_Update(){
        return 0;
    }
    public static float m_YardsToPixels(float t_yards){
        return t_yards*m_pitchscale;
    }
}
