/*
 * Collects keyboard, mouse, touch, accelerometer and joystick input between frames and exposes it
 * as key-down states, per-frame hit counts, a character queue and pointer coordinates. Key, mouse
 * and motion callbacks update state at once. Touch callbacks only append to the shared
 * c_TouchQueue list, which p_BeginUpdate drains before polling up to four joysticks. p_EndUpdate
 * must run once per frame after the game has read input, since it zeroes the hit counts and
 * empties the character queue. Mouse buttons and touches both become key codes, and code 1 and
 * code 384 mirror each other.
 */
package uk.seltedor.nsfc;

class c_InputDevice
{
    /**
     * One state per joystick unit, filled by the constructor, so p_BeginUpdate and the p_JoyX/Y/Z
     * lookups depend on the constructor having run.
     */
    c_JoyState[] m__joyStates=new c_JoyState[4];
    /**
     * Indexed by key code: mouse button n is 1+n, joystick buttons occupy 256 to 383
     * (256+unit*32+button), and touch finger n is 384+n.
     */
    boolean[] m__keyDown=new boolean[512];
    /**
     * m__keyHitPut counts the codes queued this frame; the queue records which counts were raised
     * so p_EndUpdate can zero just those, with room for 33 hits.
     */
    int m__keyHitPut=0,m__keyHitQueue[]=new int[33];
    /**
     * Number of presses of each code this frame; a code pressed, released and pressed again within
     * one frame reads 2.
     */
    int[] m__keyHit=new int[512];
    /**
     * Characters typed this frame, read by p_GetChar from m__charGet up to m__charPut.
     */
    int m__charPut=0,m__charQueue[]=new int[32];
    float m__mouseX=0f,m__mouseY=0f;
    /**
     * Last known position of each touch index; index 0 is also written by mouse events.
     */
    float[] m__touchX=new float[32];
    float[] m__touchY=new float[32];
    float m__accelX=0f,m__accelY=0f,m__accelZ=0f;
    public final c_InputDevice m_InputDevice_new(){
        for(int t_i=0;t_i<4;t_i=t_i+1){
            m__joyStates[t_i]=new c_JoyState().m_JoyState_new();
        }
        return this;
    }
    public final void p_PutKeyHit(int t_key){
        // With the queue full, the hit is dropped without raising the count, so every raised count
        // stays queued for p_EndUpdate to reset.
        if(m__keyHitPut==bb_std_lang.length(m__keyHitQueue)){return;}
        m__keyHit[t_key]+=1;
        m__keyHitQueue[m__keyHitPut]=t_key;
        m__keyHitPut+=1;
    }
    public final void p_KeyEvent(int t_event,int t_data){
        // Event 1 is a press, 2 a release and 3 a typed character; a press of a code already down
        // is ignored, so key repeat adds no hits.
        if(t_event==1){
            if(m__keyDown[t_data]==true){return;}
            m__keyDown[t_data]=true;
            p_PutKeyHit(t_data);
            // The first mouse button (code 1) and the first touch (code 384) are kept in step:
            // pressing either also sets and hits the other.
            if(t_data==1){
                m__keyDown[384]=true;
                p_PutKeyHit(384);
            }else{
                if(t_data==384){
                    m__keyDown[1]=true;
                    p_PutKeyHit(1);
                }
            }
        }else{
            if(t_event==2){
                // Releasing a code that is not down does nothing.
                if(m__keyDown[t_data]==false){
                    return;
                }
                m__keyDown[t_data]=false;
                // Release mirrors only the down state between codes 1 and 384; no hit is involved.
                if(t_data==1){
                    m__keyDown[384]=false;
                }else{
                    if(t_data==384){m__keyDown[1]=false;}
                }
            }else{
                if(t_event==3){
                    // Characters past the 32nd in a frame are discarded.
                    if(m__charPut<bb_std_lang.length(m__charQueue)){
                        m__charQueue[m__charPut]=t_data;
                        m__charPut+=1;
                    }
                }
            }
        }
    }
    public final void p_MouseEvent(int t_event,int t_data,float t_x,float t_y){
        // Event 4 is a button press, 5 a release and 6 a move; button 0 becomes key code 1. Press
        // and move fall through to update the pointer, release returns early, and any other event
        // is ignored.
        if(t_event==4){
            p_KeyEvent(1,1+t_data);
        }else{
            if(t_event==5){
                p_KeyEvent(2,1+t_data);
                return;
            }else{
                if(t_event!=6){
                    return;
                }
            }
        }
        // The mouse position is copied into touch 0 so touch queries also follow the mouse.
        m__mouseX=t_x;
        m__mouseY=t_y;
        m__touchX[0]=t_x;
        m__touchY[0]=t_y;
    }
    public final void p_TouchEvent(int t_event,int t_data,float t_x,float t_y){
        // Producer side of the touch list: it only appends after m_last and advances it, while
        // p_AtomicDequeueTouch only advances m_divider.
        c_TouchQueue.m_last.m_nxt=new c_TouchQueue().m_TouchQueue_new(t_event,t_data,t_x,t_y);
        c_TouchQueue.m_last=c_TouchQueue.m_last.m_nxt;
    }
    public final void p_MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
        // Only event 10, an accelerometer reading, is stored; other motion events are ignored.
        if(t_event==10){
            m__accelX=t_x;
            m__accelY=t_y;
            m__accelZ=t_z;
        }
    }
    public final float p_MouseX(){
        return m__mouseX;
    }
    public final float p_MouseY(){
        return m__mouseY;
    }
    public final int p_KeyHit(int t_key){
        // Code 0 and codes outside 1 to 511 read as zero hits.
        if(t_key>0 && t_key<512){
            return m__keyHit[t_key];
        }
        return 0;
    }
    public final boolean p_KeyDown(int t_key){
        if(t_key>0 && t_key<512){
            return m__keyDown[t_key];
        }
        return false;
    }
    public final float p_TouchX(int t_index){
        if(t_index>=0 && t_index<32){
            return m__touchX[t_index];
        }
        return 0f;
    }
    public final float p_TouchY(int t_index){
        if(t_index>=0 && t_index<32){
            return m__touchY[t_index];
        }
        return 0f;
    }
    public final int p_ConsumeTouch(int t_event,int t_data,float t_x,float t_y){
        // Event 7 is touch down, 8 touch up and 9 move; finger 2 becomes key code 386. Down and
        // move record the position, and up returns without moving it.
        if(t_event==7){
            p_KeyEvent(1,384+t_data);
        }else{
            if(t_event==8){
                p_KeyEvent(2,384+t_data);
                return 0;
            }else{
                if(t_event!=9){
                    return 0;
                }
            }
        }
        m__touchX[t_data]=t_x;
        m__touchY[t_data]=t_y;
        // Finger 0 also drives the mouse position.
        if(t_data==0){
            m__mouseX=t_x;
            m__mouseY=t_y;
        }
        return 0;
    }
    public final int p_AtomicDequeueTouch(){
        // Each node after the divider is applied and then becomes the divider, so the divider ends
        // on the last consumed node and later appends continue from there.
        while(c_TouchQueue.m_divider!=c_TouchQueue.m_last){
            p_ConsumeTouch(c_TouchQueue.m_divider.m_nxt.m_event,c_TouchQueue.m_divider.m_nxt.m_data,c_TouchQueue.m_divider.m_nxt.m_x,c_TouchQueue.m_divider.m_nxt.m_y);
            c_TouchQueue.m_divider=c_TouchQueue.m_divider.m_nxt;
        }
        return 0;
    }
    public final void p_BeginUpdate(){
        p_AtomicDequeueTouch();
        for(int t_i=0;t_i<4;t_i=t_i+1){
            c_JoyState gamepad2=m__joyStates[t_i];
            // PollJoystick fills the unit's axis and button arrays; polling stops at the first
            // unit it reports absent, so later units are not read and keep their previous state.
            if(!BBGame.Game().PollJoystick(t_i,gamepad2.m_joyx,gamepad2.m_joyy,gamepad2.m_joyz,gamepad2.m_buttons)){
                break;
            }
            for(int t_j=0;t_j<32;t_j=t_j+1){
                // Button j of unit i maps to code 256+i*32+j; unit 1 button 3 gives 256+32+3 =
                // 291. A hit is queued only on the change from up to down.
                int t_n=256+t_i*32+t_j;
                if(gamepad2.m_buttons[t_j]==true){
                    if(!(m__keyDown[t_n]==true)){
                        m__keyDown[t_n]=true;
                        p_PutKeyHit(t_n);
                    }
                }else{
                    m__keyDown[t_n]=false;
                }
            }
        }
    }
    public final float p_JoyX(int t_index,int t_unit){
        return m__joyStates[t_unit].m_joyx[t_index];
    }
    public final float p_JoyY(int t_index,int t_unit){
        return m__joyStates[t_unit].m_joyy[t_index];
    }
    public final float p_JoyZ(int t_index,int t_unit){
        return m__joyStates[t_unit].m_joyz[t_index];
    }
    public final int p_SetKeyboardEnabled(boolean t_enabled,boolean t_autoCapitalise){
        BBGame.Game().SetKeyboardEnabled(t_enabled,t_autoCapitalise);
        return 1;
    }
    public final String p_GetAutoCapitalText(){
        return BBGame.Game().GetAutoCapitalText();
    }
    public final void p_SetAutoCapitalText(String t_text){
        BBGame.Game().SetAutoCapitalText(t_text);
    }
    public final int p_GetChar(){
        // Returns 0 once every queued character has been read.
        if(m__charGet==m__charPut){return 0;}
        int t_chr=m__charQueue[m__charGet];
        m__charGet+=1;
        return t_chr;
    }
    int m__charGet=0;
    public final void p_EndUpdate(){
        // Zeroes only the codes queued this frame instead of sweeping all 512 counts.
        for(int t_i=0;t_i<m__keyHitPut;t_i=t_i+1){
            m__keyHit[m__keyHitQueue[t_i]]=0;
        }
        m__keyHitPut=0;
        m__charGet=0;
        m__charPut=0;
    }
}
