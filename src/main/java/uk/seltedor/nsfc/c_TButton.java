/*
 * A button gadget built by m_CreateButton. It eases toward its destination on each update and
 * reports its name to the GUI when hit.
 */
package uk.seltedor.nsfc;

class c_TButton extends c_TGadget
{
	int m_style;
	
	public c_TButton()
	{
		this.m_style=0;
	}
	public final c_TButton m_TButton_new(){
		super.m_TGadget_new();
		return this;
	}
	public static c_TButton m_CreateButton(String t_n,String t_txt,int t_x,int t_y,int t_w,int t_h,int t_a,int t_size,String t_col,String t_TextColour,c_Image t_icon,String t_hitstring,float t_alph,int t_style,String t_tip,c_Image t_image,float t_AIfntScalar){
		c_TButton t_b=(new c_TButton()).m_TButton_new();
		t_b.m_name=t_n;
		t_b.m_desx=t_x;
		t_b.m_x=t_x;
		t_b.m_desy=t_y;
		t_b.m_y=t_y;
		t_b.m_w=t_w;
		t_b.m_h=t_h;
		t_b.m_alph=t_alph;
		t_b.m_alive=t_a;
		// The font size is clamped to the indexes of the loaded fonts.
		t_b.m_fntsize=bb_various.g_ValidateMinMax(t_size,0,bb_std_lang.length(c_TScreen.m_myfont)-1);
		t_b.m_colour=t_col;
		t_b.m_txtcolour=t_TextColour;
		t_b.m_style=t_style;
		t_b.p_SetText2(t_txt,bb_empty.g_emptyString,-1,-1,1.0f,t_AIfntScalar,-1);
		if(t_image!=null){
			t_b.m_image=t_image;
		}else{
			if(t_style==1){
				// Example: a 120 by 40 button loads btn_120x40.png.
				t_b.m_image=t_b.p_LoadGadgetImage("Images/Interface/Buttons/btn_"+String.valueOf(t_w)+"x"+String.valueOf(t_h)+".png");
			}
		}
		if(t_icon!=null){
			t_b.p_SetIcon(t_icon,2,16,"FFFFFF",1.0f);
		}
		return t_b;
	}
	@Override
	public final int p_Update2(){
		// ease towards the destination position
		if(this.m_desx!=this.m_x){
			// Each update closes 10% of the gap: moving from 0 toward 100 gives 10, then 19.
			this.m_x=this.m_x+(this.m_desx-this.m_x)*0.1f;
		}
		if(this.m_desy!=this.m_y){
			this.m_y=this.m_y+(this.m_desy-this.m_y)*0.1f;
		}
		if(this.m_hidden!=0){
			return 0;
		}
		if(this.m_alive==0){
			return 0;
		}
		return 0;
	}
	@Override
	public final int p_Hit(){
		bb_sigui.g_HitGadget(this.m_name,bb_empty.g_emptyString);
		return 0;
	}
}
