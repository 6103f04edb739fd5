/*
 * Error thrown by c_Stream when a write returns zero or fewer bytes before a full write is done.
 */
package uk.seltedor.nsfc;

class c_StreamWriteError extends c_StreamError{
	public final c_StreamWriteError m_StreamWriteError_new(c_Stream t_stream){
		super.m_StreamError_new(t_stream);
		return this;
	}
	public final c_StreamWriteError m_StreamWriteError_new2(){
		super.m_StreamError_new2();
		return this;
	}
}
