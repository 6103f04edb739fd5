package uk.seltedor.nsfc;

/**
 * A socket of a protocol named as a string ("stream" for TCP, the one the runtime offers). Besides
 * the blocking Send and Receive it can receive in the background: those operations run in order
 * on a worker thread and report back from the async event update.
 */
class c_Socket extends BBSocket
{
	String m__protocol=bb_empty.g_emptyString;
	c_AsyncQueue m__recvQueue=null;
	public final c_Socket m_Socket_new(String t_protocol){
		int t_p=0;
		if(t_protocol.compareTo("stream")==0){
			t_p=1;
		}
		if(!Open(t_p)){
			bb_std_lang.error("Socket.New() failed for protocol "+t_protocol);
		}
		m__protocol=t_protocol;
		return this;
	}
	public final c_Socket m_Socket_new2(){
		return m_Socket_new("stream");
	}
	public final String p_Protocol(){
		return m__protocol;
	}
	public final boolean p_Connect(String t_host,int t_port){
		return Connect(t_host,t_port);
	}
	public final int p_Send(c_DataBuffer t_data,int t_offset,int t_count){
		return Send(t_data,t_offset,t_count);
	}
	public final int p_Receive(c_DataBuffer t_data,int t_offset,int t_count){
		return Receive(t_data,t_offset,t_count);
	}
	/**
	 * Receives until t_count bytes are in or the stream ends, in the background; t_onComplete
	 * then gets the number actually received.
	 */
	public final void p_ReceiveAllAsync(c_DataBuffer t_data,int t_offset,int t_count,c_IOnReceiveComplete t_onComplete){
		if(m__recvQueue==null){
			m__recvQueue=new c_AsyncQueue().m_AsyncQueue_new(this);
			bb_asyncevent.g_AddAsyncEventSource(m__recvQueue);
		}
		m__recvQueue.p_Enqueue(new c_AsyncReceiveAllOp().m_AsyncReceiveAllOp_new(this,t_data,t_offset,t_count,t_onComplete));
	}
	public final void p_Close2(){
		Close();
	}
}
