package uk.seltedor.nsfc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * A TCP stream socket (protocol 1). Send and Receive block until done.
 */
class BBSocket{
	private Socket _socket;
	private InputStream _input;
	private OutputStream _output;

	boolean Open( int protocol ){
		if( protocol!=1 || _socket!=null ) return false;
		_socket=new Socket();
		return true;
	}

	boolean Connect( String host,int port ){
		if( _socket==null ) return false;
		try{
			_socket.connect( new InetSocketAddress( host,port ) );
			_input=_socket.getInputStream();
			_output=_socket.getOutputStream();
			return true;
		}catch( IOException | IllegalArgumentException ex ){
		}
		return false;
	}

	/**
	 * As Connect, then TLS over the connection; the handshake checks the server's certificate and
	 * that it is host's. On failure the socket is closed.
	 */
	boolean ConnectSecure( String host,int port ){
		if( !Connect( host,port ) ) return false;
		try{
			SSLSocket tls=(SSLSocket)((SSLSocketFactory)SSLSocketFactory.getDefault()).createSocket( _socket,host,port,true );
			SSLParameters params=tls.getSSLParameters();
			params.setEndpointIdentificationAlgorithm( "HTTPS" );
			tls.setSSLParameters( params );
			tls.startHandshake();
			_socket=tls;
			_input=tls.getInputStream();
			_output=tls.getOutputStream();
			return true;
		}catch( IOException | IllegalArgumentException ex ){
		}
		Close();
		return false;
	}

	/**
	 * Sends count bytes of data from offset; the number sent, 0 on error.
	 */
	int Send( BBDataBuffer data,int offset,int count ){
		if( _output==null ) return 0;
		try{
			byte[] buf=new byte[count];
			java.nio.ByteBuffer from=data.GetByteBuffer().duplicate();
			from.position( offset );
			from.get( buf );
			_output.write( buf );
			_output.flush();
			return count;
		}catch( IOException ex ){
		}
		return 0;
	}

	/**
	 * Receives up to count bytes into data at offset, waiting for at least one; the number
	 * received, 0 at the end of the stream or on error.
	 */
	int Receive( BBDataBuffer data,int offset,int count ){
		if( _input==null ) return 0;
		try{
			byte[] buf=new byte[count];
			int n=_input.read( buf,0,count );
			if( n<=0 ) return 0;
			java.nio.ByteBuffer to=data.GetByteBuffer().duplicate();
			to.position( offset );
			to.put( buf,0,n );
			return n;
		}catch( IOException ex ){
		}
		return 0;
	}

	void Close(){
		if( _socket==null ) return;
		try{
			_socket.close();
		}catch( IOException ex ){
		}
		_socket=null;
		_input=null;
		_output=null;
	}
}
