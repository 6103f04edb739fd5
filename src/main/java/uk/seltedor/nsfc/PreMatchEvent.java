package uk.seltedor.nsfc;

abstract class PreMatchEvent{
	public final PreMatchEvent initPreMatchEvent(){
		return this;
	}

	public abstract boolean display();

	/**
	 * Runs once per p_SetWillTrigger(true). The flag is cleared before display, so an unfinished
	 * display does not retrigger, and process runs only after display returns true.
	 */
	public final boolean execute(){
		boolean t_ee = getWillTrigger();
		if(!t_ee){
			return false;
		}
		p_SetWillTrigger(false);
		boolean t_finished = display();
		if(!t_finished){
			return false;
		}
		process();
		return true;
	}

	public void refresh(){
	}

	public abstract void process();

	String m__Home_Continue_Btn_Name = bb_empty.g_emptyString;
	public final boolean getWillTrigger(){
		return willTrigger;
	}
	public final void p_SetWillTrigger(boolean arg_flag){
		this.willTrigger = arg_flag;
	}
	boolean willTrigger = false;
}
