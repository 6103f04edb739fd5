package uk.seltedor.nsfc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A block of bytes in the device's byte order, read and written at byte addresses. A direct
 * buffer can be handed to GL as it is.
 */
class BBDataBuffer{
	ByteBuffer _data;
	int _length;

	boolean _New( int length,boolean direct ){
		if( length<0 ) return false;
		try{
			_data=(direct ? ByteBuffer.allocateDirect( length ) : ByteBuffer.allocate( length )).order( ByteOrder.nativeOrder() );
		}catch( OutOfMemoryError ex ){
			return false;
		}
		_length=length;
		return true;
	}

	/**
	 * Holds the bytes of the file at the game path path; false when it cannot be read.
	 */
	boolean _Load( String path ){
		byte[] buf=BBGame.Game().LoadData( path );
		if( buf==null ) return false;
		_data=ByteBuffer.wrap( buf ).order( ByteOrder.nativeOrder() );
		_length=buf.length;
		return true;
	}

	ByteBuffer GetByteBuffer(){
		return _data;
	}

	void Discard(){
		_data=null;
		_length=0;
	}

	int Length(){
		return _length;
	}

	void PokeByte( int addr,int value ){
		_data.put( addr,(byte)value );
	}

	void PokeShort( int addr,int value ){
		_data.putShort( addr,(short)value );
	}

	void PokeInt( int addr,int value ){
		_data.putInt( addr,value );
	}

	void PokeFloat( int addr,float value ){
		_data.putFloat( addr,value );
	}

	/**
	 * Writes data's floats from address 0 on.
	 */
	void _PokeFloats( float[] data ){
		for( int i=0;i<data.length;++i ) _data.putFloat( i*4,data[i] );
	}

	/**
	 * The signed byte at addr.
	 */
	int PeekByte( int addr ){
		return _data.get( addr );
	}

	int PeekShort( int addr ){
		return _data.getShort( addr );
	}

	int PeekInt( int addr ){
		return _data.getInt( addr );
	}

	float PeekFloat( int addr ){
		return _data.getFloat( addr );
	}

	/**
	 * Copies count bytes from address to dstaddress of dst, which may be this buffer.
	 */
	void CopyBytes( int address,BBDataBuffer dst,int dstaddress,int count ){
		byte[] buf=new byte[count];
		ByteBuffer src=_data.duplicate();
		src.position( address );
		src.get( buf );
		ByteBuffer to=dst._data.duplicate();
		to.position( dstaddress );
		to.put( buf );
	}
}
