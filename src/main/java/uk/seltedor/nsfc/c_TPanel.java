/*
 * Drives a panel gadget that eases its y toward a target each update and, when m_canscroll is set,
 * scrolls its children sideways by touch. A press on the panel or on a child panel starts a drag,
 * which shifts the offset by pointer movement clamped to between -m_touchw and 0. On release, the
 * first child panel on the same row within 576 pixels of centre becomes the slide target, and
 * later updates ease the offset toward it.
 */
package uk.seltedor.nsfc;

class c_TPanel extends c_TGadget{
    int m_style=0;
    float m_body=0.0f;
    int m_bodystyle=0;
    float m_bodyalph=.0f;
    boolean m_canscroll=false;
    boolean m_touching=false;
    float m_tstartx=.0f;
    float m_tstarty=.0f;
    float m_slidex=.0f;
    float m_touchw=.0f;
    @Override
    public final int p_Hit(){
        return 0;
    }
    /**
     * x and desx, and y and desy, start equal so the panel does not glide on its first update. The
     * font size is clamped to a valid index into the screen font array.
     */
    public static c_TPanel m_CreatePanel(String t_name,String t_txt,int t_x,int t_y,int t_w,int t_h,String t_col,String t_txtcol,float t_alph,int t_style,int t_body,int t_bodystyle,float t_bodyalph,int t_fntsize,c_Image t_img,float t_fntscl){
        c_TPanel t_new=new c_TPanel().m_TPanel_new();
        t_new.m_name=t_name;
        t_new.m_alive=0;
        t_new.m_desx=t_x;
        t_new.m_x=t_x;
        t_new.m_desy=t_y;
        t_new.m_y=t_y;
        t_new.m_w=t_w;
        t_new.m_h=t_h;
        t_new.m_alph=t_alph;
        t_new.m_colour=t_col;
        t_new.m_txtcolour=t_txtcol;
        t_new.m_style=t_style;
        t_new.m_body=(float)(t_body);
        t_new.m_bodystyle=t_bodystyle;
        t_new.m_bodyalph=t_bodyalph;
        t_new.m_fntsize=bb_various.g_ValidateMinMax(t_fntsize,0,bb_std_lang.length(c_TScreen.m_myfont)-1);
        t_new.p_SetText2(t_txt,bb_empty.g_emptyString,-1,-1,1.0f,-1.0f,-1);
        t_new.m_image=t_img;
        t_new.m_fntscale=t_fntscl;
        return t_new;
    }
    public final c_TPanel m_TPanel_new(){
        super.m_TGadget_new();
        return this;
    }
    @Override
    public final int p_Update2(){
        if(m_desy!=m_y){
            // Each frame closes a tenth of the gap: with y 0 and desy 100, y reaches 10, then 19,
            // then 27.1.
            m_y+=(m_desy-m_y)*.1f;
        }
        if(!m_canscroll){
            return 0;
        }
        if(!m_touching){
            if(c_TScreen.m_mdown!=0){
                if(p_MouseOver()!=0){
                    m_touching=true;
                }else{
                    c_Enumerator11 t_enumerator=p_GetChildren().p_ObjectEnumerator();
                    while(t_enumerator.p_HasNext()){
                        c_TGadget t_gadget=t_enumerator.p_NextObject();
                        if(bb_std_lang.as(c_TPanel.class,t_gadget)!=null && t_gadget.p_MouseOver()!=0){
                            m_touching=true;
                        }
                    }
                }
                // A new touch records the pointer and returns without moving during that frame.
                if(m_touching){
                    m_tstartx=c_TScreen.m_mx;
                    m_tstarty=c_TScreen.m_my;
                    return 0;
                }
            }
            // While idle, the offset eases a tenth of the way toward m_slidex each frame.
            if(m_xoff!=m_slidex){
                m_xoff+=(m_slidex-m_xoff)*.1f;
                p_OffsetPosition(m_xoff,.0f);
            }
        }else{
            if(c_TScreen.m_mdown!=0){
                if(m_tstartx!=c_TScreen.m_mx){
                    // The offset moves by the pointer's change since the last frame, clamped to
                    // the range -m_touchw to 0: -100 moved by 30 gives -70. The start point is
                    // then reset so the next change is measured from here.
                    float t_thisx=bb_various.g_ValidateMinMaxFloat(m_xoff+(c_TScreen.m_mx-m_tstartx),-m_touchw,.0f);
                    p_OffsetPosition(t_thisx,.0f);
                    m_tstartx=c_TScreen.m_mx;
                    m_tstarty=c_TScreen.m_my;
                }
            }else{
                // snap to the child panel that is on screen
                c_Enumerator11 t_enumerator=m_children.p_ObjectEnumerator();
                while(t_enumerator.p_HasNext()){
                    c_TGadget t_child=t_enumerator.p_NextObject();
                    if(bb_std_lang.as(c_TPanel.class,t_child)!=null){
                        // Only children level with the panel count, and the first whose shifted x
                        // lies strictly between -576 and 576 sets the target.
                        if(t_child.m_y==m_y){
                            if(t_child.m_x+t_child.m_xoff>-576.0f && t_child.m_x+t_child.m_xoff<576.0f){
                                m_slidex=-t_child.m_x;
                                m_touching=false;
                                return 0;
                            }
                        }
                    }
                }
                // If no child panel qualifies, the target becomes the panel's own x.
                m_slidex=m_x;
                m_touching=false;
            }
        }
        return 0;
    }
}
