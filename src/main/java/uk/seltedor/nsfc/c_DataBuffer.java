/*
 * Extends BBDataBuffer with bounds-clamped bulk reads and writes of bytes, ints, shorts and
 * floats, plus UTF-8 and ASCII string conversion. Each bulk method shrinks count until the range
 * fits both the buffer and the array instead of failing, so callers may pass oversized counts.
 * pokeString2 and peekString2 use matching one-to-three-byte UTF-8 rules, and m_PokedStringLength
 * predicts how many bytes pokeString2 writes.
 */
package uk.seltedor.nsfc;

class c_DataBuffer extends BBDataBuffer{
	
	/**
	 * Returns null when _Load fails, rather than an empty buffer.
	 */
	public static c_DataBuffer Load( String path ){
		c_DataBuffer db;
		
		db=(new c_DataBuffer()).init2();
		if( db._Load( path ) ) return db;
		
		return null;
	}
	
	/**
	 * A failed _New is reported through bb_std_lang.error; the method still returns this.
	 */
	public final c_DataBuffer init( int length ,boolean direct ){
		if( !_New( length, direct) ){
			bb_std_lang.error( "Allocate DataBuffer failed" );
		}
		
		return this;
	}
	
	public final c_DataBuffer init2(){
		return this;
	}
	
	public final void peekBytes( int address,int[] bytes,int offset,int count ){
		// For example, with Length() 10, address 8 and count 5, count drops to 2.
		while( address+count>Length() ){
			count-=1;
		}
		while( offset+count>bb_std_lang.length(bytes) ){
			count-=1;
		}
		int i=0;
		while( i<count ){
			bytes[offset+i]=PeekByte( address+i );i=i+1;
		}
	}
	
	public final int[] peekBytes2( int address,int count ){
		while( address+count>Length() ){
			count-=1;
		}
		int[] bytes=new int[count];
		peekBytes( address,bytes,0,count );
		return bytes;
	}
	
	public final void peekInts( int address,int[] bytes,int offset,int count ){
		// Addresses are byte offsets and each int takes 4 bytes, so Length() 10 and address 2 give
		// count 2.
		if( address+count*4>Length() ){
			count=(Length()-address)/4;
		}
		while( offset+count>bb_std_lang.length(bytes) ){
			count-=1;
		}
		int i=0;
		while( i<count ){
			bytes[offset+i]=PeekInt( address+i*4 );i=i+1;
		}
	}
	
	public final String peekString2( int address,int count,String encoding ){
		if( encoding.compareTo( "utf8" )==0 ){
			int[] bytes=peekBytes2( address,count );
			int length=bb_std_lang.length(bytes);
			int[] chars=new int[length];
			boolean bad=false;
			int i=0;
			int j=0;
			while( i<length ){
				int t1;
				// Masking to 0..255 lets the bit tests below treat each byte as unsigned.
				t1=bytes[i] & 0xff;i=i+1;
				if( (t1 & 128)>0 ){
					if( (t1 & 224)==192 ){
						if( i>=length || (bytes[i] & 192)!=128 ){
							bad=true;
							break;
						}
						i=i+1;
						// Two-byte form: C3 A9 gives ((195&31)<<6)|(169&63) = 3*64+41 = 233.
						t1=((t1 & 31) << 6) | (bytes[i-1] & 63);
					}else if( (t1 & 240)==224 ){
						if( i+1>=length || (bytes[i] & 192)!=128 || (bytes[i+1] & 192)!=128 ){
							bad=true;
							break;
						}
						i=i+2;
						t1=((t1 & 15) << 12) | ((bytes[i-2] & 63) << 6) | (bytes[i-1] & 63);
					}else {
						bad=true;
						break;
					}
				}
				chars[j]=t1;j=j+1;
			}
			// malformed sequence: fall back to the raw bytes
			if( bad ){
				int k=0;
				while( k<length ){
					// Each byte becomes one char holding its unsigned value.
					bytes[k]&=0xff;
					k=k+1;
				}
				return (bb_std_lang.fromChars(bytes));
			}
			// j counts decoded characters, which is fewer than the byte count whenever multi-byte
			// sequences occurred, so the unused tail is cut off.
			if( j<length ) chars=bb_std_lang.sliceArray( chars, 0,j );
			return (bb_std_lang.fromChars(chars));
		}else if( encoding.compareTo( "ascii" )==0 ){
			int[] bytes=peekBytes2( address,count );
			
			int i=0;
			while( i<bb_std_lang.length(bytes) ){
				bytes[i]&=0xff;
				i=i+1;
			}
			
			return bb_std_lang.fromChars(bytes);
		}
		bb_std_lang.error( "Invalid string encoding:"+encoding );
		return "";
	}
	
	public final String peekString3( int address,String encoding ){
		// Reads everything from address to the end of the buffer.
		return peekString2( address,Length()-address,encoding );
	}
	
	public final void pokeBytes( int address,int[] bytes,int offset,int count ){
		while( address+count>Length() ){
			count-=1;
		}
		while( offset+count>bb_std_lang.length(bytes) ){
			count-=1;
		}
		int i=0;
		while( i<count ){
			PokeByte( address+i,bytes[offset+i] );i=i+1;
		}
	}
	
	public final void pokeFloats( float[] data ){
		_PokeFloats( data );
	}
	
	public final void pokeFloats2( int address,float[] data,int offset,int count ){
		if( address+count*4>Length() ){
			count=(Length()-address)/4;
		}
		while( offset+count>bb_std_lang.length(data) ){
			count-=1;
		}
		int i=0;
		while( i<count ){
			PokeFloat( address+i*4,data[offset+i] );i=i+1;
		}
	}
	
	public final void pokeInts( int address,int[] data,int offset,int count ){
		if( address+count*4>Length() ){
			count=(Length()-address)/4;
		}
		while( offset+count>bb_std_lang.length(data) ){
			count-=1;
		}
		int i=0;
		while( i<count ){
			PokeInt( address+i*4,data[offset+i] );i=i+1;
		}
	}
	
	public final void pokeShorts( int address,int[] data,int offset,int count ){
		if( address+count*2>Length() ){
			count=(Length()-address)/2;
		}
		while( offset+count>bb_std_lang.length(data) ){
			count-=1;
		}
		int i=0;
		while( i<count ){
			PokeShort( address+i*2,data[offset+i] );i=i+1;
		}
	}
	
	public final void pokeShortsAdd( int address,int[] data,int add,int offset,int count ){
		if( address+count*2>Length() ){
			count=(Length()-address)/2;
		}
		while( offset+count>bb_std_lang.length(data) ){
			count-=1;
		}
		int i=0;
		while( i<count ){
			// add is applied to every value before it is written as a short.
			PokeShort( address+i*2,data[offset+i]+add );i=i+1;
		}
	}
	
	public final int pokeString2( int address,String data,String encoding ){
		if( encoding.compareTo( "utf8" )==0 ){
			int[] chars=bb_std_lang.toChars(data);
			// Three bytes per UTF-16 unit is the most this encoder emits, so t is always large
			// enough.
			int[] t=new int[bb_std_lang.length(chars)*3];
			int j=0;
			int i=0;
			while( i<bb_std_lang.length(chars) ){
				int t1=chars[i] & 0xffff;i=i+1;
				if( t1<128 ){
					t[j]=t1;j=j+1;
				}else if( t1<2048 ){
					// 233 encodes as (233>>6)|192 = 195 and (233&63)|128 = 169, the inverse of the
					// decoder.
					t[j]=(t1 >> 6) | 192;
					t[j+1]=(t1 & 63) | 128;j=j+2;
				}else {
					t[j]=(t1 >> 12) | 224;
					t[j+1]=((t1 >> 6) & 63) | 128;
					t[j+2]=(t1 & 63) | 128;j=j+3;
				}
			}
			pokeBytes( address,t,0,j );
			// j is the encoded length, which m_PokedStringLength computes without writing
			// anything.
			return j;
		}else if( encoding.compareTo( "ascii" )==0 ){
			pokeBytes( address,bb_std_lang.toChars(data),0,data.length() );
			return data.length();
		}
		bb_std_lang.error( "Invalid string encoding:"+encoding );
		return 0;
	}
	
	public static int m_PokedStringLength( String data,String encoding ){
		if( encoding.compareTo( "utf8" )==0 ){
			int[] chars=bb_std_lang.toChars(data);
			int count=0;
			int i=0;
			while( i<bb_std_lang.length(chars) ){
				// Thresholds match pokeString2; for example, "aé€" counts 1+2+3 = 6 bytes.
				int t=chars[i] & 0xffff;i=i+1;
				if( t<128 ){
					count+=1;
				}else if( t<2048 ){
					count+=2;
				}else {
					count+=3;
				}
			}
			return count;
		}else if( encoding.compareTo( "ascii" )==0 ){
			return data.length();
		}
		bb_std_lang.error( "Invalid string encoding:"+encoding );
		return 0;
	}
	
}
