/*
 * A text label gadget that eases toward a target position and can scroll its text sideways.
 * m_CreateLabel builds and configures a label, and p_Update2, called once per update, moves it and
 * advances the scroll offset.
 */
package uk.seltedor.nsfc;

class c_TLabel extends c_TGadget{
    float m_scrolltext = .0f;
    float m_scrollx = .0f;
    int m_style = 0;
    int m_pointer = 0;
    int m_pointerxoff = 0;
    int m_pointeryoff = 0;
    public final c_TLabel m_TLabel_new(){
        super.m_TGadget_new();
        return this;
    }
    public static c_TLabel m_CreateLabel(String t_name,String t_txt,int t_x,
            int t_y,int t_w,int t_h,int t_fntsize,String t_col,String t_txtcol,
            int t_style,int t_txtalignx,c_Image t_icon,float t_txtalph,int t_pointer,
            int t_pointerxoff,int t_pointeryoff,float t_scrolltext,int t_iconalignx,
            float t_fntscl,float t_alph){
        c_TLabel t_l=(new c_TLabel().m_TLabel_new());
        t_l.m_name=t_name;
        // The current and target positions start equal, so the label appears in place with no
        // slide-in.
        t_l.m_desx=t_x;
        t_l.m_x=t_l.m_desx;
        t_l.m_desy=t_y;
        t_l.m_y=t_l.m_desy;
        t_l.m_w=t_w;
        t_l.m_h=t_h;
        t_l.m_txtalph=t_txtalph;
        t_l.m_colour=t_col;
        // The font size indexes c_TScreen.m_myfont, so it is clamped to 0..length-1.
        t_l.m_fntsize=bb_various.g_ValidateMinMax(t_fntsize,0,bb_std_lang.length(c_TScreen.m_myfont)-1);
        t_l.p_SetText2(t_txt,t_txtcol,t_txtalignx,-1,1.0f,t_fntscl,-1);
        t_l.m_style=t_style;
        t_l.m_pointer=t_pointer;
        t_l.m_pointerxoff=t_pointerxoff;
        t_l.m_pointeryoff=t_pointeryoff;
        t_l.m_scrolltext=t_scrolltext;
        // Scrolling starts with the text at the label's right edge.
        t_l.m_scrollx=(float)(t_x+t_w);
        if(t_style==1){
            t_l.m_image=t_l.p_LoadGadgetImage("Images/Interface/Labels/lbl_"+String.valueOf(t_w)+"x"+String.valueOf(t_h)+".png");
        }
        if(t_icon!=null){
            t_l.p_SetIcon(t_icon,t_iconalignx,16,"FFFFFF",1.0f);
        }
        t_l.m_alph=t_alph;
        return t_l;
    }
    @Override
    public final int p_Hit(){
        // Always returns 0, so a label never counts as hit.
        return 0;
    }
    @Override
    public final int p_Update2(){
        // Each call closes 10% of the remaining gap; for example, going from x=0 toward 100 gives
        // 10, then 19, then 27.1. This easing runs even while the label is hidden.
        if(m_desx!=m_x){
            m_x+=(m_desx-m_x)*0.1f;
        }
        if(m_desy!=m_y){
            m_y+=(m_desy-m_y)*0.1f;
        }
        if(m_hidden!=0){
            return 0;
        }
        // When the text's right end has moved left past 1 (scrollx+width<1), the scroll restarts
        // from the right edge. A scrolltext of zero leaves the text still.
        m_scrollx+=m_scrolltext;
        float t_len=c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(m_txt);
        if(m_scrollx+t_len<1.0f){
            m_scrollx=m_x+m_w;
        }
        return 0;
    }
}
