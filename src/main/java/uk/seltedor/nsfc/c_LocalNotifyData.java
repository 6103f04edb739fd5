/*
 * Holds one notification's message and delay in hours; the second constructor keeps the empty
 * string and zero hours.
 */
package uk.seltedor.nsfc;

class c_LocalNotifyData{
	String m_msg = bb_empty.g_emptyString;
	float m_timeHours = 0.0f;
	public final c_LocalNotifyData m_LocalNotifyData_new(String msg,float timeHours){
		this.m_msg=msg;
		this.m_timeHours=timeHours;
		return this;
	}
	public final c_LocalNotifyData m_LocalNotifyData_new2(){
		return this;
	}
}
