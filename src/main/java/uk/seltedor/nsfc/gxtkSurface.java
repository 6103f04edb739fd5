package uk.seltedor.nsfc;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * An image's pixels and its GL texture. The bitmap is uploaded when the texture is first bound, on
 * the GL thread, into a texture whose sides are powers of two (TWidth, THeight); a loaded bitmap is
 * dropped after the upload unless it was loaded to be kept, and loaded again from its path when
 * the GL context is lost. Bitmaps of created surfaces are always kept, for drawing into them.
 */
class gxtkSurface{
	Bitmap bitmap;
	String path;
	boolean keepData=true;
	/**
	 * 0 no mipmaps, 1 mipmaps, 2 mipmaps blended between levels.
	 */
	int mipmaps;
	boolean tiling;
	int width;
	int height;
	int twidth;
	int theight;
	int texture;
	int fbo;
	int depthBuffer;
	boolean dirty;

	private static final Set<gxtkSurface> live=Collections.synchronizedSet( Collections.newSetFromMap( new WeakHashMap<gxtkSurface,Boolean>() ) );
	private static final ArrayList<Integer> discardedTextures=new ArrayList<Integer>();
	private static final ArrayList<Integer> discardedFbos=new ArrayList<Integer>();
	private static final ArrayList<Integer> discardedRenderbuffers=new ArrayList<Integer>();

	static int Pow2Size( int n ){
		int i=1;
		while( i<n ) i*=2;
		return i;
	}

	void SetBitmap( Bitmap bitmap ){
		this.bitmap=bitmap;
		if( width!=bitmap.getWidth() || height!=bitmap.getHeight() ) DiscardGL();
		width=bitmap.getWidth();
		height=bitmap.getHeight();
		twidth=Pow2Size( width );
		theight=Pow2Size( height );
		dirty=true;
		live.add( this );
	}

	int Width(){
		return width;
	}

	int Height(){
		return height;
	}

	int TWidth(){
		return twidth;
	}

	int THeight(){
		return theight;
	}

	void Bind(){
		BindDirect( 0 );
	}

	/**
	 * Binds the texture to texture unit unit, uploading the pixels first when needed. GL thread
	 * only.
	 */
	void BindDirect( int unit ){
		Validate();
		GLES20.glActiveTexture( GLES20.GL_TEXTURE0+unit );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D,texture );
	}

	/**
	 * The GL texture name, made first if there is none yet. GL thread only.
	 */
	int APIHandle(){
		Validate();
		return texture;
	}

	boolean HasValidAPIHandle(){
		return texture!=0;
	}

	/**
	 * Makes the texture if there is none and uploads the bitmap if it changed since.
	 */
	void Validate(){
		FlushDiscarded();
		if( texture==0 ){
			int[] tex=new int[1];
			GLES20.glGenTextures( 1,tex,0 );
			texture=tex[0];
			GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
			GLES20.glBindTexture( GLES20.GL_TEXTURE_2D,texture );
			ApplyParameters();
			GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D,0,GLES20.GL_RGBA,twidth,theight,0,GLES20.GL_RGBA,GLES20.GL_UNSIGNED_BYTE,null );
			if( bitmap==null && path!=null ){
				Bitmap reloaded=BBAndroidGame.AndroidGame().LoadBitmap( path );
				if( reloaded!=null ) bitmap=reloaded;
			}
			dirty=bitmap!=null;
		}
		if( dirty ){
			GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
			GLES20.glBindTexture( GLES20.GL_TEXTURE_2D,texture );
			GLUtils.texSubImage2D( GLES20.GL_TEXTURE_2D,0,0,0,bitmap );
			if( mipmaps!=0 ) GLES20.glGenerateMipmap( GLES20.GL_TEXTURE_2D );
			dirty=false;
			if( !keepData && path!=null ) bitmap=null;
		}
	}

	private void ApplyParameters(){
		int min=mipmaps==0 ? GLES20.GL_LINEAR : mipmaps==1 ? GLES20.GL_LINEAR_MIPMAP_NEAREST : GLES20.GL_LINEAR_MIPMAP_LINEAR;
		int wrap=tiling ? GLES20.GL_REPEAT : GLES20.GL_CLAMP_TO_EDGE;
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER,min );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_S,wrap );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_T,wrap );
	}

	/**
	 * Repeats the texture beyond its edges when on, else clamps to them. GL thread only.
	 */
	void EnableTiling( boolean on ){
		tiling=on;
		if( texture==0 ) return;
		GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D,texture );
		ApplyParameters();
	}

	/**
	 * Turns mipmaps on or off; with generate, the levels are made again at once. GL thread only.
	 */
	void SetMipMapping( boolean on,boolean generate ){
		mipmaps=on ? 1 : 0;
		if( texture==0 ) return;
		GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D,texture );
		ApplyParameters();
		if( on && generate ) GLES20.glGenerateMipmap( GLES20.GL_TEXTURE_2D );
	}

	/**
	 * Makes the mipmap levels again after the texture was drawn into. GL thread only.
	 */
	void RefreshMipMaps(){
		if( texture==0 || mipmaps==0 ) return;
		GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D,texture );
		GLES20.glGenerateMipmap( GLES20.GL_TEXTURE_2D );
	}

	/**
	 * Finishes a load done on another thread; with bindNow the texture is made at once (GL thread
	 * only), else at its first bind.
	 */
	void OnUnsafeLoadComplete( boolean bindNow ){
		live.add( this );
		if( bindNow ) Bind();
	}

	/**
	 * Frees the pixels and the GL names; the names are deleted on the GL thread at its next bind.
	 */
	void Discard(){
		DiscardGL();
		bitmap=null;
		path=null;
		live.remove( this );
	}

	private void DiscardGL(){
		synchronized( discardedTextures ){
			if( texture!=0 ) discardedTextures.add( texture );
			if( fbo!=0 ) discardedFbos.add( fbo );
			if( depthBuffer!=0 ) discardedRenderbuffers.add( depthBuffer );
		}
		texture=0;
		fbo=0;
		depthBuffer=0;
	}

	/**
	 * Deletes the GL names of discarded surfaces. GL thread only.
	 */
	static void FlushDiscarded(){
		synchronized( discardedTextures ){
			for( int name : discardedTextures ) GLES20.glDeleteTextures( 1,new int[]{ name },0 );
			for( int name : discardedFbos ) GLES20.glDeleteFramebuffers( 1,new int[]{ name },0 );
			for( int name : discardedRenderbuffers ) GLES20.glDeleteRenderbuffers( 1,new int[]{ name },0 );
			discardedTextures.clear();
			discardedFbos.clear();
			discardedRenderbuffers.clear();
		}
	}

	/**
	 * The GL context was lost with every name in it: each surface makes its texture again at its
	 * next bind.
	 */
	static void DiscardAll(){
		synchronized( discardedTextures ){
			discardedTextures.clear();
			discardedFbos.clear();
			discardedRenderbuffers.clear();
		}
		synchronized( live ){
			for( gxtkSurface surface : live ){
				surface.texture=0;
				surface.fbo=0;
				surface.depthBuffer=0;
			}
		}
	}
}
