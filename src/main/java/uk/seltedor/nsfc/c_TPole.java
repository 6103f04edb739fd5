/*
 * Models a training pole that, on each update, checks the active ball: within 0.6 yards of it on
 * the ground plane, with the ball's z below 100, counts as a hit. A hit zeroes m_alive, turns the
 * pole red, plays a sound and starts a wobble animation. CountHits totals the hit poles in the
 * shared training list.
 */
package uk.seltedor.nsfc;

class c_TPole extends c_TTrainingObject{
    String m_colour="FFFF00";
    int m_wobbling=0;
    /**
     * Sets frame 0, position and colour on a new pole; the return value is 0, not the pole.
     */
    public static int m_Create(int t_x,int t_y,String t_col){
        c_TPole t_pole;
        bb_various.g_Applog("Create:TPole");
        t_pole=new c_TPole().m_TPole_new();
        t_pole.m_frame=0;
        t_pole.m_x=t_x;
        t_pole.m_y=t_y;
        t_pole.m_colour=t_col;
        return 0;
    }
    public final c_TPole m_TPole_new(){
        super.m_TTrainingObject_new();
        return this;
    }
    public final int p_CheckHit(){
        // The red colour doubles as the hit flag, so a pole is hit at most once.
        if(m_colour.compareTo("FF0000")==0){
            return 0;
        }
        boolean t_hit=false;
        if(bb_math3.g_GetDistance(m_x,m_y,bb_class_matchenginesoccer.g_activeball.m_x,bb_class_matchenginesoccer.g_activeball.m_y)<c_TPitch.m_YardsToPixels(.6f) && bb_class_matchenginesoccer.g_activeball.m_z<100.0f){
            t_hit=true;
        }
        if(t_hit){
            m_alive=0;
            m_wobbling=1;
            m_colour="FF0000";
            bb_data_sounds.g_PostSound(c_AudioData_Training.m_POLE_BOING);
        }
        return 0;
    }
    @Override
    public final int p_Clear(){
        c_TTrainingObject.m_glist.p_RemoveFirst8(this);
        return 0;
    }
    /**
     * Counts poles whose m_alive is 0 and skips other training objects.
     */
    public static int m_CountHits(){
        int t_count=0;
        c_Enumerator20 t_enumerator=c_TTrainingObject.m_glist.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_TTrainingObject t_p=t_enumerator.p_NextObject();
            if(bb_std_lang.as(c_TPole.class,t_p)!=null){
                if(bb_std_lang.as(c_TPole.class,t_p).m_alive==0){
                    t_count+=1;
                }
            }
        }
        return t_count;
    }
    @Override
    public final int p_Update2(){
        p_CheckHit();
        // The counter starts at 1 and its value modulo 20 picks the frame: 0 to 4 give frame 0, 5
        // to 9 give 1, 10 to 14 give 0 and 15 to 19 give 2. Once it passes 60, the wobble stops
        // and the frame resets to 0.
        if(m_wobbling>0){
            m_wobbling+=1;
            int t_delay=m_wobbling%20;
            if(t_delay>=5){
                if(t_delay<10){
                    m_frame=1;
                }else{
                    if(t_delay>=15){
                        m_frame=2;
                    }else{
                        m_frame=0;
                    }
                }
            }else{
                m_frame=0;
            }
            if(m_wobbling>60){
                m_wobbling=0;
                m_frame=0;
            }
        }
        return 0;
    }
}
