package uk.seltedor.nsfc;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * The GL ES 2.0 graphics device. The game's render packets push their triangles into a batch of
 * render operations (ROPs: a run of triangles with one texture); Bookmark ends the current ROP so
 * that the next push starts a new one, and the push and bookmark calls return the number of ROPs
 * so far. BufferData hands the batch filled for a frame over to drawing and uploads it to a vertex
 * buffer, and FlushRange draws a range of its ROPs. The Draw calls draw at once instead.
 * A vertex is x,y,z,u,v as floats and a colour packed A,B,G,R from the high byte: 24 bytes.
 */
class gxtkGraphics{
	static final int VERTEX_WORDS=6;
	private static final int[] QUAD_CORNERS={ 0,1,2,0,2,3 };

	/**
	 * The triangles of a frame and their ROPs.
	 */
	static final class Batch{
		int[] verts=new int[VERTEX_WORDS*6*256];
		int vertCount;
		gxtkSurface[] ropTex=new gxtkSurface[256];
		int[] ropFirst=new int[256];
		int[] ropCount=new int[256];
		int rops;
		boolean open;

		void Clear(){
			java.util.Arrays.fill( ropTex,0,rops,null );
			vertCount=0;
			rops=0;
			open=false;
		}
	}

	Batch assemble=new Batch();
	Batch drawn=new Batch();
	int vbo;
	int immediateVbo;
	ByteBuffer upload=ByteBuffer.allocateDirect( 4*VERTEX_WORDS*6*256 ).order( ByteOrder.nativeOrder() );
	int[] immediate=new int[VERTEX_WORDS*6*64];
	int posLoc=-1;
	int texcLoc=-1;
	int colLoc=-1;

	/**
	 * Starts a frame's drawing on the GL thread. Returns 1: drawing can go ahead.
	 */
	int BeginRender(){
		gxtkSurface.FlushDiscarded();
		BBGame game=BBGame.Game();
		GLES20.glViewport( 0,0,game.GetDeviceWidth(),game.GetDeviceHeight() );
		return 1;
	}

	/**
	 * Ends a frame's drawing; the view shows the frame when it returns.
	 */
	void EndRender(){
	}

	/**
	 * The GL context was lost: every GL name is made again when next used.
	 */
	void DiscardGraphics(){
		vbo=0;
		immediateVbo=0;
		gxtkSurface.DiscardAll();
	}

	gxtkSurface PreallocateSurface(){
		return new gxtkSurface();
	}

	/**
	 * A surface of width by height transparent pixels, made into surface when one is given.
	 */
	gxtkSurface CreateSurface( int width,int height,gxtkSurface surface,int mipmaps ){
		if( width<=0 || height<=0 ) return null;
		if( surface==null ) surface=new gxtkSurface();
		surface.keepData=true;
		surface.mipmaps=mipmaps;
		surface.SetBitmap( Bitmap.createBitmap( width,height,Bitmap.Config.ARGB_8888 ) );
		return surface;
	}

	/**
	 * Loads the image at path into surface when one is given, else into a new one; null when it
	 * cannot be loaded. keepData keeps the pixels after the upload.
	 */
	gxtkSurface LoadSurface( String path,boolean keepData,int mipmaps,gxtkSurface surface ){
		Bitmap bitmap=BBAndroidGame.AndroidGame().LoadBitmap( path );
		if( bitmap==null ) return null;
		if( surface==null ) surface=new gxtkSurface();
		surface.path=path;
		surface.keepData=keepData;
		surface.mipmaps=mipmaps;
		surface.SetBitmap( bitmap );
		return surface;
	}

	/**
	 * Loads the image at path into surface on a worker thread; the surface's OnUnsafeLoadComplete
	 * finishes it.
	 */
	boolean LoadSurface__UNSAFE__( gxtkSurface surface,String path ){
		Bitmap bitmap=BBAndroidGame.AndroidGame().LoadBitmap( path );
		if( bitmap==null ) return false;
		surface.path=path;
		surface.keepData=false;
		surface.SetBitmap( bitmap );
		return true;
	}

	/**
	 * Writes width by height ARGB pixels, row by row pitch apart from offset, to x,y of surface.
	 */
	void WritePixels3( gxtkSurface surface,int[] pixels,int x,int y,int width,int height,int offset,int pitch ){
		if( surface.bitmap==null ) return;
		if( !surface.bitmap.isMutable() ) surface.bitmap=surface.bitmap.copy( Bitmap.Config.ARGB_8888,true );
		surface.bitmap.setPixels( pixels,offset,pitch,x,y,width,height );
		surface.dirty=true;
	}

	/**
	 * Draws into surface from now on, with a depth buffer when zbuffer. GL thread only.
	 */
	void BindFBO( gxtkSurface surface,boolean zbuffer ){
		surface.Validate();
		if( surface.fbo==0 ){
			int[] name=new int[1];
			GLES20.glGenFramebuffers( 1,name,0 );
			surface.fbo=name[0];
			GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER,surface.fbo );
			GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER,GLES20.GL_COLOR_ATTACHMENT0,GLES20.GL_TEXTURE_2D,surface.texture,0 );
		}else{
			GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER,surface.fbo );
		}
		if( zbuffer && surface.depthBuffer==0 ){
			int[] name=new int[1];
			GLES20.glGenRenderbuffers( 1,name,0 );
			surface.depthBuffer=name[0];
			GLES20.glBindRenderbuffer( GLES20.GL_RENDERBUFFER,surface.depthBuffer );
			GLES20.glRenderbufferStorage( GLES20.GL_RENDERBUFFER,GLES20.GL_DEPTH_COMPONENT16,surface.twidth,surface.theight );
			GLES20.glFramebufferRenderbuffer( GLES20.GL_FRAMEBUFFER,GLES20.GL_DEPTH_ATTACHMENT,GLES20.GL_RENDERBUFFER,surface.depthBuffer );
		}
		GLES20.glViewport( 0,0,surface.twidth,surface.theight );
	}

	/**
	 * Draws to the screen again.
	 */
	void UnbindFBO(){
		GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER,0 );
		BBGame game=BBGame.Game();
		GLES20.glViewport( 0,0,game.GetDeviceWidth(),game.GetDeviceHeight() );
	}

	void SetBlend( int src,int dst ){
		GLES20.glBlendFunc( src,dst );
	}

	/**
	 * The shader attribute locations of position, texture coordinates and colour; -1 for none.
	 */
	void DescribeAttributes( int pos,int texc,int col ){
		posLoc=pos;
		texcLoc=texc;
		colLoc=col;
		UnbindAttributes();
	}

	/**
	 * Points the attributes back at the batch's vertex buffer, after a draw that set its own.
	 */
	void UnbindAttributes(){
		if( vbo==0 ) vbo=GenBuffer();
		PointAttributes( vbo );
	}

	private void PointAttributes( int buffer ){
		GLES20.glBindBuffer( GLES20.GL_ARRAY_BUFFER,buffer );
		int stride=VERTEX_WORDS*4;
		if( posLoc>=0 ){
			GLES20.glEnableVertexAttribArray( posLoc );
			GLES20.glVertexAttribPointer( posLoc,3,GLES20.GL_FLOAT,false,stride,0 );
		}
		if( texcLoc>=0 ){
			GLES20.glEnableVertexAttribArray( texcLoc );
			GLES20.glVertexAttribPointer( texcLoc,2,GLES20.GL_FLOAT,false,stride,12 );
		}
		if( colLoc>=0 ){
			GLES20.glEnableVertexAttribArray( colLoc );
			GLES20.glVertexAttribPointer( colLoc,4,GLES20.GL_UNSIGNED_BYTE,true,stride,20 );
		}
	}

	private static int GenBuffer(){
		int[] name=new int[1];
		GLES20.glGenBuffers( 1,name,0 );
		return name[0];
	}

	private void Upload( int buffer,int[] verts,int count ){
		int bytes=count*VERTEX_WORDS*4;
		if( upload.capacity()<bytes ) upload=ByteBuffer.allocateDirect( bytes*2 ).order( ByteOrder.nativeOrder() );
		upload.clear();
		IntBuffer ints=upload.asIntBuffer();
		ints.put( verts,0,count*VERTEX_WORDS );
		GLES20.glBindBuffer( GLES20.GL_ARRAY_BUFFER,buffer );
		GLES20.glBufferData( GLES20.GL_ARRAY_BUFFER,bytes,upload,GLES20.GL_STREAM_DRAW );
	}

	//***** The batch *****

	/**
	 * The number of ROPs pushed since the last BufferData.
	 */
	int GetROPCount(){
		return assemble.rops;
	}

	/**
	 * Ends the current ROP and returns the number of ROPs.
	 */
	int Bookmark(){
		assemble.open=false;
		return assemble.rops;
	}

	/**
	 * Hands the batch filled since the last call over to FlushRange, uploads it, and starts an
	 * empty one. Runs on the GL thread while nothing pushes.
	 */
	void BufferData(){
		Batch b=drawn;
		drawn=assemble;
		assemble=b;
		assemble.Clear();
		if( vbo==0 ) vbo=GenBuffer();
		if( drawn.vertCount>0 ) Upload( vbo,drawn.verts,drawn.vertCount );
	}

	/**
	 * Draws ROPs first up to, not including, last of the batch handed over by BufferData.
	 */
	void FlushRange( int first,int last ){
		Batch b=drawn;
		if( last>b.rops ) last=b.rops;
		if( first<0 ) first=0;
		if( first>=last ) return;
		UnbindAttributes();
		for( int i=first;i<last;++i ){
			BindTexture( b.ropTex[i] );
			GLES20.glDrawArrays( GLES20.GL_TRIANGLES,b.ropFirst[i],b.ropCount[i] );
		}
	}

	private static void BindTexture( gxtkSurface tex ){
		if( tex!=null ){
			tex.Bind();
		}else{
			GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
			GLES20.glBindTexture( GLES20.GL_TEXTURE_2D,0 );
		}
	}

	/**
	 * Makes room for n more vertices in the current ROP, starting a new ROP when the texture
	 * differs or after a Bookmark; returns where the first goes in the vertex array.
	 */
	private int Reserve( gxtkSurface tex,int n ){
		Batch b=assemble;
		if( !b.open || b.ropTex[b.rops-1]!=tex ){
			if( b.rops==b.ropTex.length ){
				int len=b.rops*2;
				b.ropTex=java.util.Arrays.copyOf( b.ropTex,len );
				b.ropFirst=java.util.Arrays.copyOf( b.ropFirst,len );
				b.ropCount=java.util.Arrays.copyOf( b.ropCount,len );
			}
			b.ropTex[b.rops]=tex;
			b.ropFirst[b.rops]=b.vertCount;
			b.ropCount[b.rops]=0;
			b.rops+=1;
			b.open=true;
		}
		int need=(b.vertCount+n)*VERTEX_WORDS;
		if( need>b.verts.length ) b.verts=java.util.Arrays.copyOf( b.verts,Math.max( need,b.verts.length*2 ) );
		b.ropCount[b.rops-1]+=n;
		int at=b.vertCount*VERTEX_WORDS;
		b.vertCount+=n;
		return at;
	}

	private static int Vertex( int[] v,int at,float x,float y,float z,float u,float t,int col ){
		v[at]=Float.floatToRawIntBits( x );
		v[at+1]=Float.floatToRawIntBits( y );
		v[at+2]=Float.floatToRawIntBits( z );
		v[at+3]=Float.floatToRawIntBits( u );
		v[at+4]=Float.floatToRawIntBits( t );
		v[at+5]=col;
		return at+VERTEX_WORDS;
	}

	/**
	 * Two triangles, corners 0,1,2 and 0,2,3, with the texture's u1,v1 at corner 0 and u2,v2 at
	 * corner 2.
	 */
	private static void Quad( int[] v,int at,float x0,float y0,float z0,float x1,float y1,float z1,float x2,float y2,float z2,float x3,float y3,float z3,float u1,float v1,float u2,float v2,int col ){
		at=Vertex( v,at,x0,y0,z0,u1,v1,col );
		at=Vertex( v,at,x1,y1,z1,u2,v1,col );
		at=Vertex( v,at,x2,y2,z2,u2,v2,col );
		at=Vertex( v,at,x0,y0,z0,u1,v1,col );
		at=Vertex( v,at,x2,y2,z2,u2,v2,col );
		Vertex( v,at,x3,y3,z3,u1,v2,col );
	}

	int PushQuad( gxtkSurface tex,float x0,float y0,float x1,float y1,float x2,float y2,float x3,float y3,float u1,float v1,float u2,float v2,int col ){
		int at=Reserve( tex,6 );
		Quad( assemble.verts,at,x0,y0,0,x1,y1,0,x2,y2,0,x3,y3,0,u1,v1,u2,v2,col );
		return assemble.rops;
	}

	/**
	 * As Quad, but each corner carries its own texture coordinate (u0,v0 at corner 0 ... u3,v3 at
	 * corner 3), for sprites whose texture is not an upright rectangle.
	 */
	private static void QuadUV( int[] v,int at,float x0,float y0,float x1,float y1,float x2,float y2,float x3,float y3,float u0,float v0,float u1,float v1,float u2,float v2,float u3,float v3,int col ){
		at=Vertex( v,at,x0,y0,0,u0,v0,col );
		at=Vertex( v,at,x1,y1,0,u1,v1,col );
		at=Vertex( v,at,x2,y2,0,u2,v2,col );
		at=Vertex( v,at,x0,y0,0,u0,v0,col );
		at=Vertex( v,at,x2,y2,0,u2,v2,col );
		Vertex( v,at,x3,y3,0,u3,v3,col );
	}

	int PushQuad( gxtkSurface tex,float x0,float y0,float x1,float y1,float x2,float y2,float x3,float y3,float u0,float v0,float u1,float v1,float u2,float v2,float u3,float v3,int col ){
		int at=Reserve( tex,6 );
		QuadUV( assemble.verts,at,x0,y0,x1,y1,x2,y2,x3,y3,u0,v0,u1,v1,u2,v2,u3,v3,col );
		return assemble.rops;
	}

	int Push3DQuad( gxtkSurface tex,float x0,float y0,float z0,float x1,float y1,float z1,float x2,float y2,float z2,float x3,float y3,float z3,float u1,float v1,float u2,float v2,int col ){
		int at=Reserve( tex,6 );
		Quad( assemble.verts,at,x0,y0,z0,x1,y1,z1,x2,y2,z2,x3,y3,z3,u1,v1,u2,v2,col );
		return assemble.rops;
	}

	/**
	 * n vertices of x,y,u,v in rd, taken three at a time as triangles, through the matrix
	 * ix,iy,jx,jy plus tx,ty.
	 */
	int PushTriArray( gxtkSurface tex,float[] rd,int col,int n,float ix,float iy,float jx,float jy,float tx,float ty ){
		int at=Reserve( tex,n );
		TriArray( assemble.verts,at,rd,col,n,ix,iy,jx,jy,tx,ty );
		return assemble.rops;
	}

	private static void TriArray( int[] v,int at,float[] rd,int col,int n,float ix,float iy,float jx,float jy,float tx,float ty ){
		for( int i=0;i<n;++i ){
			float x=rd[i*4],y=rd[i*4+1];
			at=Vertex( v,at,x*ix+y*jx+tx,x*iy+y*jy+ty,0,rd[i*4+2],rd[i*4+3],col );
		}
	}

	/**
	 * n vertices of x,y,u,v in rd, four to a quad, each with its own colour in cols; u and v are
	 * in texels of tex.
	 */
	int PushQuadColArray_LargeUV( gxtkSurface tex,float[] rd,int[] cols,int n,float ix,float iy,float jx,float jy,float tx,float ty ){
		int quads=n/4;
		int at=Reserve( tex,quads*6 );
		float su=tex!=null && tex.twidth>0 ? 1.0f/tex.twidth : 1.0f;
		float sv=tex!=null && tex.theight>0 ? 1.0f/tex.theight : 1.0f;
		int[] v=assemble.verts;
		for( int q=0;q<quads;++q ){
			for( int k : QUAD_CORNERS ){
				int i=q*4+k;
				float x=rd[i*4],y=rd[i*4+1];
				at=Vertex( v,at,x*ix+y*jx+tx,x*iy+y*jy+ty,0,rd[i*4+2]*su,rd[i*4+3]*sv,cols[i] );
			}
		}
		return assemble.rops;
	}

	//***** Drawing at once *****

	private void DrawImmediate( gxtkSurface tex,int count ){
		if( immediateVbo==0 ) immediateVbo=GenBuffer();
		Upload( immediateVbo,immediate,count );
		PointAttributes( immediateVbo );
		BindTexture( tex );
		GLES20.glDrawArrays( GLES20.GL_TRIANGLES,0,count );
		UnbindAttributes();
	}

	void DrawQuad( gxtkSurface tex,float x0,float y0,float x1,float y1,float x2,float y2,float x3,float y3,float u1,float v1,float u2,float v2,int col ){
		Quad( immediate,0,x0,y0,0,x1,y1,0,x2,y2,0,x3,y3,0,u1,v1,u2,v2,col );
		DrawImmediate( tex,6 );
	}

	void DrawQuad( gxtkSurface tex,float x0,float y0,float x1,float y1,float x2,float y2,float x3,float y3,float u0,float v0,float u1,float v1,float u2,float v2,float u3,float v3,int col ){
		QuadUV( immediate,0,x0,y0,x1,y1,x2,y2,x3,y3,u0,v0,u1,v1,u2,v2,u3,v3,col );
		DrawImmediate( tex,6 );
	}

	void Draw3DQuad( gxtkSurface tex,float x0,float y0,float z0,float x1,float y1,float z1,float x2,float y2,float z2,float x3,float y3,float z3,float u1,float v1,float u2,float v2,int col ){
		Quad( immediate,0,x0,y0,z0,x1,y1,z1,x2,y2,z2,x3,y3,z3,u1,v1,u2,v2,col );
		DrawImmediate( tex,6 );
	}

	void DrawTriArray( gxtkSurface tex,float[] rd,int col,int n,float ix,float iy,float jx,float jy,float tx,float ty ){
		if( immediate.length<n*VERTEX_WORDS ) immediate=new int[n*VERTEX_WORDS];
		TriArray( immediate,0,rd,col,n,ix,iy,jx,jy,tx,ty );
		DrawImmediate( tex,n );
	}
}
