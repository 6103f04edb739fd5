/*
 * A stream over a socket whose protocol is "stream" that passes reads and writes to the socket and
 * sets an end-of-stream flag that stops all later transfers.
 */
package uk.seltedor.nsfc;

class c_TcpStream extends c_Stream{
	c_Socket m__socket;
	int m__eof;
	public final c_TcpStream m_TcpStream_new(){
		super.m_Stream_new();
		m__socket=new c_Socket().m_Socket_new("stream");
		return this;
	}
	public final c_TcpStream m_TcpStream_new2(c_Socket t_socket){
		super.m_Stream_new();
		if(t_socket.p_Protocol().compareTo("stream")!=0){
			bb_std_lang.error("Socket must be a stream socket");
		}
		m__socket=t_socket;
		return this;
	}
	@Override
	public final void p_Close2(){
		if(m__socket==null){
			return;
		}
		m__socket.p_Close2();
		m__socket=null;
		// Closing also marks end of stream, and the null check above makes a second close do
		// nothing.
		m__eof=1;
	}
	public final boolean p_Connect(String t_host,int t_port){
		return m__socket.p_Connect(t_host,t_port);
	}
	@Override
	public final int p_Eof(){
		return m__eof;
	}
	@Override
	public final int p_Length2(){
		// A socket stream reports no known length.
		return 0;
	}
	@Override
	public final int p_Read(c_DataBuffer t_data,int t_offset,int t_count){
		if(m__eof!=0 || m__socket==null){
			return 0;
		}
		int t_n=m__socket.p_Receive(t_data,t_offset,t_count);
		// Moving zero bytes when some were asked for counts as end of stream, and this ends
		// reading and writing alike.
		if(t_count!=0 && t_n==0){
			m__eof=1;
		}
		return t_n;
	}
	@Override
	public final int p_Write(c_DataBuffer t_data,int t_offset,int t_count){
		if(m__eof!=0 || m__socket==null){
			return 0;
		}
		int t_n=m__socket.p_Send(t_data,t_offset,t_count);
		if(t_count!=0 && t_n==0){
			m__eof=1;
		}
		return t_n;
	}
}
