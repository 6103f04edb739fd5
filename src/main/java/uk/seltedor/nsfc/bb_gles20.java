/*
 * Loads an image file into a new data buffer and uploads it as a texture sub-region, using the
 * width and height the loader reports.
 */
package uk.seltedor.nsfc;

class bb_gles20{
	static public c_DataBuffer g_LoadImageData( String path,int[] info ){
		c_DataBuffer buffer=new c_DataBuffer().init2();
		if( bb_opengl_gles20.LoadImageData( buffer,path,info )!=null ) return buffer;
		return null;
	}
	static public void g_glTexSubImage2D( int target,int level,int xoffset,int yoffset,int format,int type,String path ){
		// The loader fills info with the image width then height, which become the sub-image size.
		int[] info=new int[2];
		c_DataBuffer buffer=g_LoadImageData( path,info );
		if( buffer!=null ) bb_opengl_gles20._glTexSubImage2D( target,level,xoffset,yoffset,info[0],info[1],format,type,buffer,0 );
	}
}
