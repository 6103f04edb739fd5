package uk.seltedor.nsfc;

import java.lang.reflect.Array;

/**
 * The language's own functions that the translated code calls: casts, array and string helpers,
 * print and error. Indices follow the language: a negative slice index counts from the end, and
 * out-of-range ones are clamped rather than thrown.
 */
class bb_std_lang{
	static final double D2R=0.017453292519943295;
	static final double R2D=57.29577951308232;

	static final int[] emptyIntArray=new int[0];
	static final float[] emptyFloatArray=new float[0];
	static final String[] emptyStringArray=new String[0];

	static int print( String str ){
		System.out.println( str );
		return 0;
	}

	static int error( String str ){
		throw new RuntimeException( str );
	}

	/**
	 * A break for the debugger; the release build has none, so execution goes on.
	 */
	static int debugStop(){
		return 0;
	}

	static int forceGC(){
		System.gc();
		return 0;
	}

	/**
	 * Returns o when it is an instance of c, else null (also for a null o).
	 */
	static <T> T as( Class<T> c,Object o ){
		if( o!=null && c.isInstance( o ) ) return c.cast( o );
		return null;
	}

	// A null array has length 0.
	static int length( boolean[] arr ){ return arr!=null ? arr.length : 0; }
	static int length( int[] arr ){ return arr!=null ? arr.length : 0; }
	static int length( float[] arr ){ return arr!=null ? arr.length : 0; }
	static int length( Object[] arr ){ return arr!=null ? arr.length : 0; }

	/**
	 * A new array of n empty strings.
	 */
	static String[] stringArray( int n ){
		String[] arr=new String[n];
		for( int i=0;i<n;++i ) arr[i]="";
		return arr;
	}

	static String slice( String str,int from ){
		return slice( str,from,Integer.MAX_VALUE );
	}

	/**
	 * The characters from from up to, not including, term. slice("hello",-3) is "llo".
	 */
	static String slice( String str,int from,int term ){
		int len=str.length();
		if( from<0 ){
			from+=len;
			if( from<0 ) from=0;
		}else if( from>len ){
			from=len;
		}
		if( term<0 ){
			term+=len;
		}else if( term>len ){
			term=len;
		}
		if( term>from ) return str.substring( from,term );
		return "";
	}

	static <T> T sliceArray( T arr,int from ){
		return sliceArray( arr,from,Integer.MAX_VALUE );
	}

	/**
	 * A new array of the same element type holding the elements from from up to term, clamped as
	 * slice does.
	 */
	@SuppressWarnings("unchecked")
	static <T> T sliceArray( T arr,int from,int term ){
		int len=Array.getLength( arr );
		if( from<0 ){
			from+=len;
			if( from<0 ) from=0;
		}else if( from>len ){
			from=len;
		}
		if( term<0 ){
			term+=len;
		}else if( term>len ){
			term=len;
		}
		if( term<from ) term=from;
		int newlen=term-from;
		Object res=Array.newInstance( arr.getClass().getComponentType(),newlen );
		if( newlen>0 ) System.arraycopy( arr,from,res,0,newlen );
		return (T)res;
	}

	/**
	 * A copy of arr with newlen elements; added elements are empty strings.
	 */
	static String[] resize( String[] arr,int newlen ){
		int len=arr.length;
		String[] res=new String[newlen];
		int n=Math.min( len,newlen );
		if( n>0 ) System.arraycopy( arr,0,res,0,n );
		for( int i=len;i<newlen;++i ) res[i]="";
		return res;
	}

	/**
	 * A copy of arr with newlen elements of type elemTy; added elements are "" for strings, else
	 * zero or null.
	 */
	@SuppressWarnings("unchecked")
	static <T> T resize( T arr,int newlen,Class<?> elemTy ){
		int len=Array.getLength( arr );
		Object res=Array.newInstance( elemTy,newlen );
		int n=Math.min( len,newlen );
		if( n>0 ) System.arraycopy( arr,0,res,0,n );
		if( elemTy==String.class ){
			for( int i=len;i<newlen;++i ) Array.set( res,i,"" );
		}
		return (T)res;
	}

	/**
	 * Splits at each occurrence of sep; an empty sep gives one string per character. The result
	 * always has one more element than there are separators, so split("a,","," ) is {"a",""}.
	 */
	static String[] split( String str,String sep ){
		if( sep.length()==0 ){
			String[] bits=new String[str.length()];
			for( int i=0;i<str.length();++i ){
				bits[i]=String.valueOf( str.charAt( i ) );
			}
			return bits;
		}
		int i=0,i2,n=1;
		while( (i2=str.indexOf( sep,i ))!=-1 ){
			++n;
			i=i2+sep.length();
		}
		String[] bits=new String[n];
		i=0;
		for( int j=0;j<n;++j ){
			i2=str.indexOf( sep,i );
			if( i2==-1 ) i2=str.length();
			bits[j]=str.substring( i,i2 );
			i=i2+sep.length();
		}
		return bits;
	}

	/**
	 * Replaces every occurrence of find, left to right; an empty find changes nothing.
	 */
	static String replace( String str,String find,String rep ){
		if( find.length()==0 ) return str;
		return str.replace( find,rep );
	}

	/**
	 * The string of the character codes in chars.
	 */
	static String fromChars( int[] chars ){
		return fromCharsRange( chars,0,chars.length );
	}

	/**
	 * The string of chars[from] up to, not including, chars[term].
	 */
	static String fromCharsRange( int[] chars,int from,int term ){
		char[] str=new char[term-from];
		for( int i=from;i<term;++i ){
			str[i-from]=(char)chars[i];
		}
		return new String( str );
	}

	static int[] toChars( String str ){
		int[] arr=new int[str.length()];
		for( int i=0;i<str.length();++i ) arr[i]=(int)str.charAt( i );
		return arr;
	}
}
