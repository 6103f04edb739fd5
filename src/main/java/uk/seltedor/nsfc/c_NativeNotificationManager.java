/*
 * Notification manager whose init, permission-request and cancel methods all have empty bodies, so
 * calling them does nothing.
 */
package uk.seltedor.nsfc;

class c_NativeNotificationManager{

	public final c_NativeNotificationManager m_NativeNotificationManager_new(){
		return this;
	}

	public final void p_NativeCancelScheduled(int id){
	}

	public final void p_NativeCancelAll(){
	}

	public final void p_NativeInit(){
	}

	public final void p_NativeRequestPermissions(){
	}
}
