/*
 * Fixed ring of 256 socket operations with three cursors: p_Enqueue writes at m_put and starts the
 * thread, Run__UNSAFE__ executes from m_nxt up to m_put, and p_UpdateAsyncEvents completes
 * executed ops from m_get up to m_nxt, restarting the thread while unexecuted ops remain.
 */
package uk.seltedor.nsfc;

class c_AsyncQueue extends c_Thread implements IAsyncEventSource{
	c_Socket m_source=null;
	c_AsyncOp[] m_queue=new c_AsyncOp[256];
	int m_put=0;
	int m_get=0;
	int m_nxt=0;
	public final void Run__UNSAFE__(){
		do{
			if(m_nxt==m_put){
				break;
			}
			m_queue[m_nxt].p_Execute__UNSAFE__(m_source);
			m_nxt=(m_nxt+1)%256;
		}while(!(false));
	}
	public final c_AsyncQueue m_AsyncQueue_new(c_Socket t_source){
		super.m_Thread_new();
		this.m_source=t_source;
		return this;
	}
	public final c_AsyncQueue m_AsyncQueue_new2(){
		super.m_Thread_new();
		return this;
	}
	public final void p_Enqueue(c_AsyncOp t_op){
		m_queue[m_put]=t_op;
		m_put=(m_put+1)%256;
		// After wrapping, put meeting get means all 256 slots are filled without completion.
		if(m_put==m_get){
			bb_std_lang.error("AsyncQueue queue overflow!");
		}
		Start(655360/4);
	}
	public final void p_UpdateAsyncEvents(){
		if(m_nxt!=m_put){
			Start(655360/4);
		}
		do{
			if(m_get!=m_nxt){
			}else{
				break;
			}
			c_AsyncOp t_op=m_queue[m_get];
			m_get=(m_get+1)%256;
			t_op.p_Complete2(m_source);
		}while(!(false));
	}
}
