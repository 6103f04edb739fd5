/*
 * A drop-down gadget made of a header button and an item table. p_Hit opens the list if it has
 * items. p_Update2 ignores the list until the opening mouse press is released, and p_Deactivate
 * selects an item, closes the list and reports the hit.
 */
package uk.seltedor.nsfc;

class c_TCombo extends c_TGadget
{
	c_TTable m_tbl_Items;
	c_TButton m_btn_Head;
	int m_activated;
	boolean m_clicked;
	
	public c_TCombo()
	{
		this.m_tbl_Items=null;
		this.m_btn_Head=null;
		this.m_activated=0;
		this.m_clicked=false;
	}
	public final int p_Deactivate(int t_sel){
		bb_various.g_Applog("Deactivate:"+String.valueOf(t_sel));
		p_SelectItem(t_sel);
		this.m_activated=0;
		// The combo becomes the active gadget before the hit is reported.
		c_TGadget.m_activegadget=this;
		bb_sigui.g_HitGadget(this.m_name,bb_empty.g_emptyString);
		return 0;
	}
	@Override
	public final int p_Update2(){
		if(this.m_desx!=this.m_x){
			this.m_x=this.m_x+(this.m_desx-this.m_x)*0.1f;
		}
		if(this.m_desy!=this.m_y){
			this.m_y=this.m_y+(this.m_desy-this.m_y)*0.1f;
		}
		this.m_btn_Head.m_x=this.m_x;
		this.m_btn_Head.m_y=this.m_y;
		if(this.m_activated!=0){
			// wait for the opening click to be released before the list takes input
			if(this.m_clicked && c_TScreen.m_mdown==0){
				this.m_clicked=false;
			}
			if(!(this.m_clicked)){
				this.m_tbl_Items.p_Update2();
			}
		}
		if(this.m_hidden!=0){
			return 0;
		}
		if(this.m_alive==0){
			return 0;
		}
		return 0;
	}
	public final int p_SelectItem(int t_i){
		this.m_tbl_Items.m_selecteditem=t_i;
		// The header shows the text of column 0 of the selected row.
		this.m_btn_Head.p_SetText2(this.m_tbl_Items.p_GetSelectedText(0),bb_empty.g_emptyString,-1,-1,1.0f,this.m_fntscale,-1);
		return 0;
	}
	@Override
	public final int p_Hit(){
		// An empty list never opens.
		if(this.m_tbl_Items.p_CountItems(false)==0){
			return 0;
		}
		this.m_activated=1;
		this.m_clicked=true;
		return 0;
	}
}
