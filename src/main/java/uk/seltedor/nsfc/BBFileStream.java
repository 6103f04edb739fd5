package uk.seltedor.nsfc;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * A file opened by its game path for reading ("r"), writing from empty ("w") or reading and
 * writing what is there ("u").
 */
class BBFileStream{
	private RandomAccessFile _stream;
	private long _position;
	private long _length;

	boolean Open( String path,String mode ){
		if( _stream!=null ) return false;
		String fmode;
		if( mode.equals( "r" ) ){
			fmode="r";
		}else if( mode.equals( "w" ) || mode.equals( "u" ) ){
			fmode="rw";
		}else{
			return false;
		}
		String file=BBGame.Game().PathToFilePath( path );
		if( file.length()==0 ) return false;
		try{
			_stream=new RandomAccessFile( file,fmode );
			if( mode.equals( "w" ) ) _stream.setLength( 0 );
			_position=_stream.getFilePointer();
			_length=_stream.length();
			return true;
		}catch( IOException ex ){
		}
		_stream=null;
		return false;
	}

	void Close(){
		if( _stream==null ) return;
		try{
			_stream.close();
		}catch( IOException ex ){
		}
		_stream=null;
		_position=0;
		_length=0;
	}

	/**
	 * 1 at the end of the file, 0 before it, -1 when closed.
	 */
	int Eof(){
		if( _stream==null ) return -1;
		return _position>=_length ? 1 : 0;
	}

	int Length(){
		return (int)_length;
	}

	/**
	 * Moves to position and returns the position reached.
	 */
	int Seek( int position ){
		try{
			_stream.seek( position );
			_position=_stream.getFilePointer();
		}catch( IOException ex ){
		}
		return (int)_position;
	}

	/**
	 * Reads up to count bytes into buffer at offset; the number read.
	 */
	int Read( BBDataBuffer buffer,int offset,int count ){
		if( _stream==null ) return 0;
		try{
			ByteBuffer to=buffer.GetByteBuffer().duplicate();
			to.position( offset );
			to.limit( offset+count );
			int n=_stream.getChannel().read( to );
			if( n>0 ){
				_position+=n;
				return n;
			}
		}catch( IOException ex ){
		}
		return 0;
	}

	/**
	 * Writes count bytes of buffer from offset; the number written.
	 */
	int Write( BBDataBuffer buffer,int offset,int count ){
		if( _stream==null ) return 0;
		try{
			ByteBuffer from=buffer.GetByteBuffer().duplicate();
			from.position( offset );
			from.limit( offset+count );
			while( from.hasRemaining() ) _stream.getChannel().write( from );
			_position+=count;
			if( _position>_length ) _length=_position;
			return count;
		}catch( IOException ex ){
		}
		return 0;
	}
}
