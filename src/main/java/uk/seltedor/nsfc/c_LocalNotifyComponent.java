/*
 * Keeps a one-slot pool of pending local notification requests while the app runs. Those requests
 * become scheduled platform notifications only when the app pauses. Start and resume cancel the
 * platform's notifications and empty the pool, so a request lasts only across one pause. Requests
 * are stored only when the notifications state value equals 2.
 */
package uk.seltedor.nsfc;

class c_LocalNotifyComponent extends c_APIComponent implements c_NotifAbstr{
	c_LocalNotifyData[] m_pool = new c_LocalNotifyData[1];
	public final c_LocalNotifyComponent m_LocalNotifyComponent_new(){
		super.m_APIComponent_new();
		return this;
	}
	@Override
	public final void p_CancelLocalNotifications(){
		if(bb_generated.g_tNotificationsData_State.m_value==2.0f){
			c_NotificationManager.m_GetInstance().p_CancelAll();
			for(int i=0;i<1;i=i+1){
				c_NotificationManager.m_GetInstance().p_CancelScheduled(i);
			}
		}
		for(int i0=0;i0<1;i0=i0+1){
			m_pool[i0]=null;
		}
	}
	@Override
	public final String p_GetName2(){
		return "LocalNotify";
	}
	@Override
	public final void p_OnEnd(){
	}
	@Override
	public final void p_OnPause(){
		bb_std_lang.print("LocalNotification OnPause: ");
		for(int i=0;i<1;i=i+1){
			c_LocalNotifyData item=m_pool[i];
			if(item!=null){
				c_LocalNotification not=new c_LocalNotification().m_LocalNotification_new();
				not.p_SetID(i);
				not.p_SetBody(item.m_msg);
				// Hours become whole seconds, truncated by the int cast; for example 1.5 hours
				// gives 5400 seconds.
				not.p_ScheduleAfter((int)(item.m_timeHours*60.0f*60.0f));
				bb_std_lang.print(" - Scheduling notification data in secs: "+String.valueOf(item.m_timeHours*60.0f*60.0f));
			}
		}
	}
	@Override
	public final void p_OnResume(){
		p_CancelLocalNotifications();
	}
	@Override
	public final void p_OnStart(){
		p_CancelLocalNotifications();
	}
	@Override
	public final void p_RequestPushPermissions(){
		bb_std_lang.print("RequestPushPermissions");
		c_NotificationManager.m_GetInstance().p_RequestPermissions();
	}
	@Override
	public final void p_ScheduleLocalNotification(int id,String msg,float timeHours){
		bb_std_lang.print("ScheduleLocalNotification ["+msg+"]");
		if(bb_generated.g_tNotificationsData_State.m_value==2.0f){
			// The pool has a single slot, so id must be 0; a later call replaces the earlier
			// message.
			m_pool[id]=new c_LocalNotifyData().m_LocalNotifyData_new(msg,timeHours);
		}
	}
}
