/*
 * Local notification that wraps native methods: m_LocalNotification_new calls Init, and each
 * setter and the scheduler forward their argument to the matching native call.
 */
package uk.seltedor.nsfc;

class c_LocalNotification extends NativeLocalNotification{
	public c_LocalNotification(){
	}
	/**
	 * Init runs here, so build instances through this method before setting the body or ID, or
	 * scheduling.
	 */
	public final c_LocalNotification m_LocalNotification_new(){
		this.Init();
		return this;
	}
	/**
	 * t_seconds is passed unchanged to NativeScheduleAfter.
	 */
	public final void p_ScheduleAfter(final int t_seconds){
		this.NativeScheduleAfter(t_seconds);
	}
	public final void p_SetBody(final String t_body){
		this.NativeSetBody(t_body);
	}
	public final void p_SetID(final int t_id){
		this.NativeSetID(t_id);
	}
}
