/*
 * Abstract byte stream: subclasses provide Read, Write, Eof, Length and Close, and this class
 * builds full reads, line reads and full writes on top of them. m__tmp is one static one-byte
 * scratch buffer that every stream shares for single-byte reads and writes. A short read or write
 * is retried for the rest. A zero or negative count throws c_StreamReadError or
 * c_StreamWriteError.
 */
package uk.seltedor.nsfc;

abstract class c_Stream{
	static c_DataBuffer m__tmp;
	public final c_Stream m_Stream_new(){
		return this;
	}
	public abstract void p_Close2();
	public abstract int p_Eof();
	public abstract int p_Length2();
	public abstract int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count);
	/**
	 * Keeps reading until t_count bytes are in place. For example, a count of 10 might arrive as 6
	 * bytes, then 4 more at offset 6.
	 */
	public final void p_ReadAll(c_DataBuffer t_buffer,int t_offset,int t_count){
		while(t_count>0){
			int t_n=p_Read(t_buffer,t_offset,t_count);
			if(t_n<=0){
				p_ReadError();
			}
			t_offset=t_offset+t_n;
			t_count-=t_n;
		}
	}
	public final c_DataBuffer p_ReadAll2(){
		// reads into 4096-byte chunks, then joins them into one buffer of the total size
		c_Stack36 t_chunks=new c_Stack36().m_Stack_new();
		c_DataBuffer t_buf=new c_DataBuffer().init(4096,false);
		int t_n0=0;
		int t_size=0;
		do{
			int t_n=p_Read(t_buf,t_n0,4096-t_n0);
			// A read of zero or less ends the data here and is not treated as an error.
			if(t_n<=0){
				break;
			}
			t_n0+=t_n;
			t_size+=t_n;
			if(t_n0==4096){
				t_chunks.p_Push108(t_buf);
				t_buf=new c_DataBuffer().init(4096,false);
				t_n0=0;
			}
		}while(!(false));
		// For 5000 bytes, one full 4096-byte chunk is pushed and the last buffer holds 904. The
		// loop copies the chunk to offset 0, then the tail copies 904 bytes to offset 4096.
		c_DataBuffer t_buffer=new c_DataBuffer().init(t_size,false);
		int t_offset=0;
		c_Enumerator12 t_enumerator=t_chunks.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_DataBuffer t_dbuf=t_enumerator.p_NextObject();
			t_dbuf.CopyBytes(0,t_buffer,t_offset,4096);
			t_dbuf.Discard();
			t_offset+=4096;
		}
		t_buf.CopyBytes(0,t_buffer,t_offset,t_size-t_offset);
		t_buf.Discard();
		return t_buffer;
	}
	public final void p_ReadError(){
		throw (new c_StreamReadError().m_StreamReadError_new(this));
	}
	/**
	 * Reads one byte at a time until end of stream, a zero-length read, a NUL or an LF (10). CRs
	 * (13) are dropped, so "ab\r\n" gives "ab". Each byte becomes one character.
	 */
	public final String p_ReadLine(){
		c_Stack15 t_line=new c_Stack15().m_Stack_new();
		do{
			if(p_Eof()!=0){
				break;
			}
			if(!((p_Read(m__tmp,0,1))!=0)){
				break;
			}
			int t_c=m__tmp.PeekByte(0);
			if(t_c==0 || t_c==10){
				break;
			}
			if(t_c!=13){
				t_line.p_Push45(t_c);
			}
		}while(!(false));
		return bb_std_lang.fromChars(t_line.p_ToArray());
	}
	public abstract int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count);
	public final void p_WriteAll(c_DataBuffer t_buffer,int t_offset,int t_count){
		while(t_count>0){
			int t_n=p_Write(t_buffer,t_offset,t_count);
			if(t_n<=0){
				p_WriteError();
			}
			t_offset=t_offset+t_n;
			t_count-=t_n;
		}
	}
	public final void p_WriteByte(int t_value){
		m__tmp.PokeByte(0,t_value);
		p_WriteAll(m__tmp,0,1);
	}
	public final void p_WriteError(){
		throw (new c_StreamWriteError().m_StreamWriteError_new(this));
	}
	/**
	 * Writes each character's value through p_WriteByte, then ends the line with CR LF.
	 */
	public final void p_WriteLine(String t_str){
		for(int t_i=0;t_i<t_str.length();t_i=t_i+1){
			int t_c=(int)t_str.charAt(t_i);
			p_WriteByte(t_c);
		}
		p_WriteByte(13);
		p_WriteByte(10);
	}
}
