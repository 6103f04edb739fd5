/*
 * Holds the settings for a message screen: a callback, the message, an integer type and a button
 * value. The four-argument constructor sets all four, while the no-argument one leaves them null
 * and zero.
 */
package uk.seltedor.nsfc;

class c_MessageScreenData{
	CallFuncBase m_callFunc=null;
	c_Messages m_newsMsg=null;
	int m_type=0;
	int m_buttons=0;
	public final c_MessageScreenData m_MessageScreenData_new(CallFuncBase t_func,c_Messages t_msg,int t_msgType,int t_buttons){
		m_callFunc=t_func;
		m_newsMsg=t_msg;
		m_type=t_msgType;
		m_buttons=t_buttons;
		return this;
	}
	public final c_MessageScreenData m_MessageScreenData_new2(){
		return this;
	}
}
