/*
 * Declares one callback that receives a uid string and a message string.
 */
package uk.seltedor.nsfc;

interface c_IUIMessageCallback
{
	void p_OnUIMessage(String t_uid,String t_msg);
}
