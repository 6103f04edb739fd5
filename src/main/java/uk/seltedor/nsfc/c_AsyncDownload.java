package uk.seltedor.nsfc;

class c_AsyncDownload extends Object implements c_IOnReceiveComplete,IAsyncEventSource{
	
	String m_ref="";
	String m_refUrl="";
	c_Socket m_socket=null;
	c_TcpStream m_stream=null;
	int m_chunksize=0;						// packet size to receive (bytes)
	c_IOnDownloadUpdate m_Callback=null;	// The callback to report progress updates to.
	
	String m_host="";						// Host part of the url
	String m_file="";						// Path part of the url, eg: /index.htm
	int m_filesize=0;						// Indicates total download size (via Content-Length header)
	c_DataBuffer m_Buffer=null;				// Buffer to store incoming data
	int m_downloaded=0;						// Indicates how much of the file has been downloaded so far
	
	public final c_AsyncDownload m_AsyncDownload_new(String t__ref,String t_url,c_IOnDownloadUpdate t_onUpdate,int t_chunksize){
		// HTTPS urls are requested over TLS on port 443, the server's certificate and host checked; others over plain HTTP on port 80
		
		m_ref=t__ref;
		m_refUrl=t_url;
		boolean t_secure=t_url.startsWith("https://");
		
		t_url=bb_std_lang.replace(t_url,"http://","");	// just in case we're passed the full url
		t_url=bb_std_lang.replace(t_url,"https://","");	// just in case we're passed the full url
		
		int i=t_url.indexOf("/",0);
		
		m_socket=new c_Socket().m_Socket_new("stream");
		m_stream=new c_TcpStream().m_TcpStream_new2(m_socket);
		
		m_chunksize=t_chunksize;
		m_Callback=t_onUpdate;
				
		// Parse URL into host/file and connect to server
		if(i!=-1){
			m_host=bb_std_lang.slice(t_url,0,i);
			m_file=bb_std_lang.slice(t_url,i);
			
			// Connect to server
			if(!(t_secure ? m_socket.ConnectSecure(m_host,443) : m_stream.p_Connect(m_host,80))){
				m_filesize=-1;	// can't connect
				m_stream.p_Close2();
				m_socket=null;
				bb_asyncevent.g_AddAsyncEventSource(this);
				return this;
			}
			m_stream.p_WriteLine("GET "+m_file+" HTTP/1.0");
			m_stream.p_WriteLine("Host: "+m_host);
			m_stream.p_WriteLine("");
			
			// Receive filesize
			String t_header;
			t_header=".";
			while(t_header.compareTo("")!=0){
				t_header=m_stream.p_ReadLine();
				if(t_header.indexOf("Content-Length:",0)!=-1){
					try{
						m_filesize=Integer.parseInt(bb_std_lang.slice(t_header,14+1).trim().trim());
					}catch(NumberFormatException t_ex){
						m_filesize=-1;
					}
				}
			}
			if(m_filesize<0){
				m_filesize=-1;	// invalid size
				m_stream.p_Close2();
				m_socket=null;
				bb_asyncevent.g_AddAsyncEventSource(this);
				return this;
			}
			// Allocate the buffer, and start the chunk download
			m_Buffer=new c_DataBuffer().init(m_filesize,false);
			this.p_DownloadChunk();
		}else{
			m_filesize=-1;	// can't connect
			m_stream.p_Close2();
			m_socket=null;
			bb_asyncevent.g_AddAsyncEventSource(this);
			return this;
		}
		return this;
	}
	
	public final c_AsyncDownload m_AsyncDownload_new2(){
		return this;
	}
	
	public final boolean p_Alive(){
		if(m_socket!=null){
			return true;
		}else{
			return false;
		}
	}	
	
	public final void p_DownloadChunk(){
		int t_size=0;
		if(m_filesize-m_downloaded>m_chunksize){
			t_size=m_chunksize;
		}else{
			t_size=m_filesize-m_downloaded;
		}
		m_socket.p_ReceiveAllAsync(m_Buffer,m_downloaded,t_size,this);	
	}
	
	// Receive callback -------------------------------------------------------	
	@Override
	public final void p_OnReceiveComplete(c_DataBuffer t_data,int t_offset,int t_count,c_Socket t_source){
		m_downloaded+=t_count;
		// Nothing received before the full size: the connection ended early, so the download is dead
		if(t_count==0 && m_downloaded<m_filesize){
			m_socket=null;
		}
		
		// Report progress to the callback
		if(m_Callback!=null){
			m_Callback.p_DownloadUpdate(this);
		}

		if(t_count>0 && m_downloaded<m_filesize){
			this.p_DownloadChunk();
		}else{

			// download complete
			m_stream.p_Close2();
		}
	}
	

	public final boolean p_Finished(){
		if(m_filesize==m_downloaded){
			return true;
		}else{
			return false;
		}
	}
	
	public final c_DataBuffer p_File(){
		return m_Buffer;
	}
	
	@Override
	public final void p_UpdateAsyncEvents(){
		// called when connection to the server fails
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		
		if(m_Callback!=null){
			m_Callback.p_DownloadUpdate(this);
		}		
		if(m_filesize==-1){	m_filesize=0;}
		
	}
	
}
