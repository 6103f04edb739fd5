package uk.seltedor.nsfc;

abstract class PreMatchEvent{
	public final PreMatchEvent m_PreMatchEvent_new(){
		return this;
	}

	public abstract boolean p_Display();

	/**
	 * Runs once per p_SetWillTrigger(true). The flag is cleared before display, so an unfinished
	 * display does not retrigger, and process runs only after display returns true.
	 */
	public final boolean p_Execute2(){
		boolean t_ee = p_GetWillTrigger();
		if(!t_ee){
			return false;
		}
		p_SetWillTrigger(false);
		boolean t_finished = p_Display();
		if(!t_finished){
			return false;
		}
		p_Process2();
		return true;
	}

	public void p_Refresh(){
	}

	public abstract void p_Process2();

	String m__Home_Continue_Btn_Name = bb_empty.g_emptyString;
	public final boolean p_GetWillTrigger(){
		return willTrigger;
	}
	public final void p_SetWillTrigger(boolean arg_flag){
		this.willTrigger = arg_flag;
	}
	boolean willTrigger = false;
}
