/*
 * Base for stream failures; it keeps the stream that failed, which stays null when built with
 * m_StreamError_new2.
 */
package uk.seltedor.nsfc;

abstract class c_StreamError extends ThrowableObject{
	c_Stream m__stream=null;
	public final c_StreamError m_StreamError_new(c_Stream t_stream){
		m__stream=t_stream;
		return this;
	}
	public final c_StreamError m_StreamError_new2(){
		return this;
	}
}
