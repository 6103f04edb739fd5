/*
 * Keeps global render state: a graphics device, the device active during a frame, and a shared
 * context holding colour, alpha, blend, scissor, font and a 2D affine matrix with a save stack.
 * BeginRender copies the device into the render slot and resets the context, and EndRender clears
 * that slot. Every transform call composes onto the current matrix through SetMatrix, which also
 * flags whether the matrix differs from identity. The image loaders ask the device for a surface
 * and wrap it in an image, returning null when the device returns none.
 */
package uk.seltedor.nsfc;

class bb_graphics{
	static gxtkGraphics g_device;
	static gxtkGraphics g_renderDevice;
	static c_GraphicsContext g_context;
	
	static public int g_SetGraphicsDevice( gxtkGraphics dev ){
		g_device=dev;
		return 0;
	}
	
	static public int g_SetColor( float r,float g,float b ){
		g_context.m_color_r=r;g_context.m_color_g=g;g_context.m_color_b=b;
		return 0;
	}
	
	static public int g_SetAlpha( float alpha ){
		g_context.m_alpha=alpha;
		return 0;
	}
	
	static public int g_SetBlend( int blend ){
		g_context.m_blend=blend;
		return 0;
	}
	
	static public int g_SetScissor( float x,float y,float width,float height ){
		g_context.m_scissor_x=x;g_context.m_scissor_y=y;g_context.m_scissor_width=width;g_context.m_scissor_height=height;
		return 0;
	}
	
	static public int g_BeginRender(){
		g_renderDevice=g_device;
		// Resetting the stack pointer discards any matrices a previous frame pushed but never
		// popped.
		g_context.m_matrixSp=0;
		g_SetMatrix( 1,0,0,1,0,0 );
		g_SetColor( 255,255,255 );
		g_SetAlpha( 1 );
		g_SetBlend( 0 );
		g_SetScissor( 0,0,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight() );
		return 0;
	}
	
	static public int g_EndRender(){
		g_renderDevice=null;
		return 0;
	}
	
	static public int g_SetMatrix( float ix,float iy,float jx,float jy,float tx,float ty ){
		g_context.m_ix=ix;
		g_context.m_iy=iy;
		g_context.m_jx=jx;
		g_context.m_jy=jy;
		g_context.m_tx=tx;
		g_context.m_ty=ty;
		// tformed is 0 only for the exact identity, so Translate(5,0) from identity gives tx=5 and
		// tformed=1; matDirty is raised on every call, even when nothing changed.
		g_context.m_tformed=((ix!=1 || iy!=0 || jx!=0 || jy!=1 || tx!=0 || ty!=0)?1:0);
		g_context.m_matDirty=1;
		return 0;
	}
	
	static public int g_SetMatrix2( float[] m ){
		g_SetMatrix( m[0],m[1],m[2],m[3],m[4],m[5] );
		return 0;
	}
	
	/**
	 * The given matrix is applied in local space: with the current matrix at translate (10,20),
	 * Scale(2,2) gives ix2=2 and tx2=0*1+0*0+10=10, so the origin stays at (10,20) and later
	 * drawing is doubled around it.
	 */
	static public int g_Transform( float ix,float iy,float jx,float jy,float tx,float ty ){
		float ix2=ix * g_context.m_ix + iy * g_context.m_jx;
		float iy2=ix * g_context.m_iy + iy * g_context.m_jy;
		float jx2=jx * g_context.m_ix + jy * g_context.m_jx;
		float jy2=jx * g_context.m_iy + jy * g_context.m_jy;
		float tx2=tx * g_context.m_ix + ty * g_context.m_jx + g_context.m_tx;
		float ty2=tx * g_context.m_iy + ty * g_context.m_jy + g_context.m_ty;
		g_SetMatrix( ix2,iy2,jx2,jy2,tx2,ty2 );
		return 0;
	}
	
	static public int g_Transform2( float[] m ){
		g_Transform( m[0],m[1],m[2],m[3],m[4],m[5] );
		return 0;
	}
	
	static public int g_Translate( float x,float y ){
		g_Transform( 1,0,0,1,x,y );
		return 0;
	}
	
	static public int g_Rotate( float angle ){
		// The angle is in degrees and is converted with D2R, giving the columns (cos,-sin) and
		// (sin,cos); 90 degrees yields ix about 0, iy -1, jx 1, jy about 0.
		g_Transform( (float)Math.cos(bb_std_lang.D2R * angle),-(float)Math.sin(bb_std_lang.D2R * angle),(float)Math.sin(bb_std_lang.D2R * angle),(float)Math.cos(bb_std_lang.D2R * angle),0,0 );
		return 0;
	}
	
	static public int g_Scale( float x,float y ){
		g_Transform( x,0,0,y,0,0 );
		return 0;
	}
	
	static public int g_PushMatrix(){
		// sp counts floats, six per saved matrix, so each push advances it by 6.
		int sp=g_context.m_matrixSp;
		// grow the stack when it is full
		if( sp==bb_std_lang.length( g_context.m_matrixStack ) ) g_context.m_matrixStack=bb_std_lang.resize( g_context.m_matrixStack,sp*2,float.class );
		g_context.m_matrixStack[sp+0]=g_context.m_ix;
		g_context.m_matrixStack[sp+1]=g_context.m_iy;
		g_context.m_matrixStack[sp+2]=g_context.m_jx;
		g_context.m_matrixStack[sp+3]=g_context.m_jy;
		g_context.m_matrixStack[sp+4]=g_context.m_tx;
		g_context.m_matrixStack[sp+5]=g_context.m_ty;
		g_context.m_matrixSp=sp+6;
		return 0;
	}
	
	static public int g_PopMatrix(){
		// A pop needs a matching push: with sp at 0 the index becomes -6 and the array access
		// throws.
		int sp=g_context.m_matrixSp-6;
		// Restoring through SetMatrix recomputes tformed and sets matDirty for the restored
		// values.
		g_SetMatrix( g_context.m_matrixStack[sp+0],g_context.m_matrixStack[sp+1],g_context.m_matrixStack[sp+2],g_context.m_matrixStack[sp+3],g_context.m_matrixStack[sp+4],g_context.m_matrixStack[sp+5] );
		g_context.m_matrixSp=sp;
		return 0;
	}

	static public int g_DrawLine( float x1,float y1,float x2,float y2 ){
		bb_graphics.g_context.p_Validate();
		return 0;
	}
	
	static public int g_DrawRect( float x,float y,float w,float h ){
		bb_graphics.g_context.p_Validate();
		return 0;
	}
	
	static public int g_DrawImage( c_Image image,float x,float y,int frame ){
		// frame is not range-checked, so an index outside m_frames throws.
		c_Frame f=image.m_frames[frame];
		bb_graphics.g_context.p_Validate();
		int flags=image.m_flags;
		return 0;
	}
	
	static public int g_DrawImage2( c_Image image,float x,float y,float rotation,float scaleX,float scaleY,int frame ){
		c_Frame f=image.m_frames[frame];
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate( x,y );
		bb_graphics.g_Rotate( rotation );
		bb_graphics.g_Scale( scaleX,scaleY );
		// Calls apply to points in reverse order, so the point (tx,ty) of the image moves to the
		// origin, is scaled and rotated there, then lands at (x,y); the push and pop leave the
		// caller's matrix unchanged.
		bb_graphics.g_Translate( -image.m_tx,-image.m_ty );
		bb_graphics.g_context.p_Validate();
		int flags=image.m_flags;
		bb_graphics.g_PopMatrix();
		return 0;
	}
	
	static public int g_SetFont( c_Image font,int firstChar ){
		if( font==null ){
			// The default font is loaded on first need and cached in the context, so later calls
			// reuse it; its first frame is character 32.
			if( g_context.m_defaultFont==null ) g_context.m_defaultFont=bb_graphics.g_LoadImage( "mojo_font.png",96,2,false );
			font=g_context.m_defaultFont;
			firstChar=32;
		}
		g_context.m_font=font;
		g_context.m_firstChar=firstChar;
		return 0;
	}
	
	static public int g_DrawText( String text,float x,float y,float xalign,float yalign ){
		if( g_context.m_font==null ) return 0;
		int w=g_context.m_font.p_Width();
		int h=g_context.m_font.p_Height();
		// Alignment shifts the start by whole pixels: "abc" with width 8 and xalign 0.5 moves x
		// left by floor(3*8*0.5)=12, centring the text on x.
		x-=(float)Math.floor( text.length()*w*xalign );
		y-=(float)Math.floor( h*yalign );
		for( int i=0;i<text.length();i=i+1 ){
			// Characters before firstChar or beyond the font's frame count are not drawn, but the
			// next character is still placed at i*w, so a gap is left.
			int ch=(int)text.charAt(i)-g_context.m_firstChar;
			if( ch>=0 && ch<g_context.m_font.p_Frames() ) g_DrawImage( g_context.m_font,x+(float)(i*w),y,ch );
		}
		return 0;
	}
	
	static public c_Image g_LoadImage( String path,int frameCount,int flags,boolean forceDontDiscard ){
		// Bit 8 keeps the surface, bit 16 selects mode 1 and bit 32 selects mode 2, overriding 16;
		// forceDontDiscard can only turn keeping on.
		boolean dontDiscard=(flags&8)!=0;
		int multi=(flags&16)!=0?1:0;
		if( (flags&32)!=0 ) multi=2;
		if( forceDontDiscard ) dontDiscard=true;
		gxtkSurface surface;
		// remote paths are loaded as given, local ones go through the data path
		if( path.startsWith( "http:" ) ){
			surface=g_device.LoadSurface( path,dontDiscard,multi,null );
			if( surface==null ) return null;
		}else{
			surface=g_device.LoadSurface( bb_data.g_FixDataPath( path ),dontDiscard,multi,null );
			if( surface==null ) return null;
		}
		c_Image image= new c_Image();
		
		
		return image.m_Image_new( false ).p_Init2( surface,frameCount,flags );
	}
	
	static public c_Image g_LoadImage2( String path,int frameWidth,int frameHeight,int frameCount,int flags ){
		boolean dontDiscard=(flags&8)!=0;
		// The file is loaded as a single frame with flags 0, keeping only the caller's bit 8, and
		// the caller's flags go to GrabImage instead.
		c_Image image=g_LoadImage( path,1,0,dontDiscard );
		if( image!=null ){
			image=image.p_GrabImage( 0,0,frameWidth,frameHeight,frameCount,flags );
			image.m_source=null;
			return image;
		}
		return null;
	}
	
	static public c_Image g_CreateImage( int width,int height,int frameCount,int flags ){
		int multi=(flags&16)!=0?1:0;
		if( (flags&32)!=0 ) multi=2;
		// One surface holds all frames, frameCount times as wide as a frame: 4 frames of 32 by 32
		// ask for a 128 by 32 surface.
		gxtkSurface surface=g_device.CreateSurface( width*frameCount,height,null,multi );
		return surface!=null ? new c_Image().m_Image_new( false ).p_Init2( surface,frameCount,flags ) : null;
	}
	
	static public void g_BindFBO( c_Image img,boolean zbuffer ){
		g_device.BindFBO( img.m_surface,zbuffer );
	}
	
	static public void g_UnbindFBO(){
		g_device.UnbindFBO();
	}
	
	
	static public gxtkGraphics g_GetGraphicsDevice(){
		return g_device;
	}
}
