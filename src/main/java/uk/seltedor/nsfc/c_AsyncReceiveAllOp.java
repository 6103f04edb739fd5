/*
 * Queued read that loops until the requested byte count arrives, then hands the buffer, offset and
 * bytes actually read to the completion callback.
 */
package uk.seltedor.nsfc;

class c_AsyncReceiveAllOp extends c_AsyncSocketIoOp{
	c_IOnReceiveComplete m__onComplete=null;
	public final c_AsyncReceiveAllOp m_AsyncReceiveAllOp_new(BBSocket t_socket,c_DataBuffer t_data,int t_offset,int t_count,c_IOnReceiveComplete t_onComplete){
		super.m_AsyncSocketIoOp_new(t_socket,t_data,t_offset,t_count);
		this.m__onComplete=t_onComplete;
		return this;
	}
	public final c_AsyncReceiveAllOp m_AsyncReceiveAllOp_new2(){
		super.m_AsyncSocketIoOp_new2();
		return this;
	}
	public final void p_Complete2(c_Socket t_source){
		m__onComplete.p_OnReceiveComplete(m__data,m__offset,m__count,t_source);
	}
	public final void p_Execute__UNSAFE__(c_Socket t_source){
		int t_read=0;
		int t_len=0;
		do{
			if(t_read<m__count){
			}else{
				break;
			}
			t_len=m__socket.Receive(m__data,m__offset+t_read,m__count-t_read);
			// A zero or negative return stops early; asking for 100 and receiving 60 then 0 leaves
			// m__count at 60.
			if(t_len<=0){
				break;
			}
			t_read+=t_len;
		}while(!(false));
		m__count=t_read;
	}
}
