/*
 * Builds nine-slice images. m_CreateSliced splits a texture into up to nine quads using its left,
 * right, top and bottom border widths, and stores them in a flat float array that p_AddSlicedPoly
 * fills twelve floats at a time. The packet factories queue pooled render packets that point back
 * at this image.
 */
package uk.seltedor.nsfc;

class c_GSlicedImage extends c_GImage
{
	public final c_GSlicedImage m_GSlicedImage_new()
	{
		super.m_GImage_new3();
		return this;
	}
	
	//Vec2 - Physical position
	//Vec2 - Original position
	//texcoord
	public final int p_AddSlicedPoly(  int t_i, float t_px1, float t_py1, float t_ox1, float t_oy1, float t_u1, float t_v1, float t_px2, float t_py2, float t_ox2, float t_oy2, float t_u2, float t_v2, boolean t_flipy, float t__pU, float t__pV )
	{
		// Each slice is two corner vertices of six floats: a 0/1 physical anchor, the original
		// position scaled by pU and pV, and a texcoord divided by the texture size. The returned
		// index lies just past the slice, so calls chain.
		int i = t_i;
		
		if( t_flipy )
		{
			// Mirrors v against the image height before normalising; height 64 turns v 10 into 54.
			t_v1 = m_image.m_height - t_v1;
			t_v2 = m_image.m_height - t_v2;
		}
		
		m_renderData[ i + 0 ] = t_px1;
		m_renderData[ i + 1 ] = t_py1;
		
		m_renderData[ i + 2 ] = t_ox1 * t__pU;
		m_renderData[ i + 3 ] = t_oy1 * t__pV;
		
		m_renderData[ i + 4 ] = t_u1 / m_image.p_TWidth();
		m_renderData[ i + 5 ] = t_v1 / m_image.p_THeight();
		
		
		
		
		m_renderData[ i + 6 ] = t_px2;
		m_renderData[ i + 7 ] = t_py2;
		
		m_renderData[ i + 8 ] = t_ox2 * t__pU;
		m_renderData[ i + 9 ] = t_oy2 * t__pV;
		
		m_renderData[ i + 10  ] = t_u2 / m_image.p_TWidth();
		m_renderData[ i + 11  ] = t_v2 / m_image.p_THeight();
		
		i += 12;
		
		return i;
	}
	
	public static c_GImage m_CreateSliced( c_Image t__img, float t_l, float t_r, float t_t, float t_b, float t__pU, float t__pV, String t__refname, boolean t_overrideAtlasCheck, boolean t_flipTexcoordsY )
	{
		c_GSlicedImage ni = new c_GSlicedImage().m_GSlicedImage_new();
		
		//Don't run as an atlas, return the spare one.
		if( !AtlasManager.runAsNormal && !t_overrideAtlasCheck )
		{
			// In this case the returned image has no source image and no render data.
			return ni;
		}
		
		//Initialise the image object
		ni.m_image = t__img;
				
		//Count the columns and rows of slices
		int sx = 1;
		
		// Each positive border adds one column or row. With all four borders set, sx = sy = 3,
		// giving 9 slices and 9*12+2 = 110 floats. With only a left border, sx = 2 and sy = 1,
		// giving 2 slices.
		if( t_l > 0 )
			sx++;
		
		if( t_r > 0 )
			sx++;
			
		int sy = 1;
		
		if( t_t > 0 )
			sy++;
		
		if( t_b > 0 )
			sy++;
					
		//12 floats per slice, plus 2 for the border sizes
		ni.m_renderData = new float[sx*sy*2*6+2];
		
		ni.m_renderDataLength = bb_std_lang.length( ni.m_renderData );
		
		//Acquire stats
		ni.m_renderData[0] = (t_l + t_r) * t__pU;
		ni.m_renderData[1] = (t_t + t_b) * t__pV;
		
		//Set the image size.
		float iw = (t__img.m_width);
		float ih = (t__img.m_height);
		
		//Fix to virtual screen metrics
		ni.m_originalImageWidth = iw * t__pU;
		ni.m_originalImageHeight = ih * t__pV;
		
		
		// Slices start at index 2, after the two border totals. Original positions lay the slices
		// out as if the stretchable middle had zero size; the top-right corner runs from x = l to
		// l + r, and the anchor pins it to the right edge.
		int i = 2;
		//Add polies
		// - corners first
		if( t_t > 0 )
		{
			//topleft
			if( t_l > 0 )
				i = ni.p_AddSlicedPoly( i,
										 0, 0, 0, 0, 0, 0,
										 0, 0, t_l, t_t, t_l, t_t, 
												t_flipTexcoordsY, t__pU, t__pV);
			
			//topright
			if( t_r > 0 )
				i = ni.p_AddSlicedPoly( i,
								 1, 0, t_l, 0, iw - t_r, 0,
								 1, 0, t_l + t_r, t_t, iw, t_t, 
										t_flipTexcoordsY, t__pU, t__pV);
		
			// The edge strip is always added, so each row yields exactly sx slices and fills the
			// array sized above.
			i = ni.p_AddSlicedPoly( i,
							 0, 0, t_l, 0, t_l, 0,
							 1, 0, t_l, t_t, iw - t_r, t_t, 
									t_flipTexcoordsY, t__pU, t__pV);
		}
		
		if( t_b > 0 )
		{
			//bottomleft
			if( t_l > 0 )
				i = ni.p_AddSlicedPoly( i,0, 1,
									0, t_t, 0, ih - t_b,
									0, 1, t_l, t_b + t_t, t_l, ih, 
											t_flipTexcoordsY, t__pU, t__pV);
			
			//bottomright
			if( t_r > 0 )
				i = ni.p_AddSlicedPoly( i,1, 1,
									t_l, t_t, (iw - t_r), (ih - t_b),
									1, 1, t_l + t_r, t_b + t_t, iw, ih,
									t_flipTexcoordsY, t__pU, t__pV);
			
			i = ni.p_AddSlicedPoly( i,0, 1,
									t_l, t_t, t_l, ih - t_b,
									1, 1, t_l, t_b + t_t, (iw - t_r), ih, 
									t_flipTexcoordsY, t__pU, t__pV);
		}
			
		//Middle
		//left
		if( t_l > 0 )
		{
			i = ni.p_AddSlicedPoly( i,0, 0, 0, t_t, 0, t_t, 
											0, 1, t_l, t_t, t_l, ih - t_b,
											t_flipTexcoordsY, t__pU, t__pV);
		}
		
		//right
		if( t_r > 0 )
		{
			i = ni.p_AddSlicedPoly( i,1, 0, t_l, t_t, iw - t_r, t_t, 
											1, 1, (t_l + t_r), t_t, iw, ih - t_b,
											t_flipTexcoordsY, t__pU, t__pV);
		}	
		
		//middle xinf
		i = ni.p_AddSlicedPoly( i ,0, 0, t_l, t_t, t_l, t_t, 
								1, 1, t_l, t_t, (iw - t_r), (ih - t_b) ,
											t_flipTexcoordsY, t__pU, t__pV);
			
	
		ni.m_refname = t__refname;
		
		return ni;
	}
	
	@Override
	public final c_GImage p_Clone6( String t_ref, c_GImage t_gimg )
	{
		// A null target gets a fresh sliced image, so the clone keeps this subclass.
		return super.p_Clone6( t_ref, t_gimg==null ? (new c_GSlicedImage().m_GSlicedImage_new()) : t_gimg );
	}
	
	@Override
	public final c_ImagePacket p_CreateRenderPacket()
	{
		c_SlicedImagePacket rp = c_RenderPool21.m_AllocateAndQueueRender(); 
		rp.m_source = this;
		AtlasManager.ensureLoaded( this ); 
		return rp; 
	}
	
	@Override
	public final int p_CreateSpineRenderPacket( c_GMatrix t_bakedTrans, c_GColour t_colstack )
	{
		c_SlicedImagePacket rp = c_RenderPool21.m_AllocateAndQueueRender(); 
		
		// Position and axes come from the baked transform. Size is the image's virtual-unit size,
		// with half of it stored in hx and hy.
		rp.m_x			=	t_bakedTrans.m_x;
		rp.m_y			=	t_bakedTrans.m_y;
		
		//sync
		rp.m_w			=	m_originalImageWidth	;
		rp.m_h			=	m_originalImageHeight	;
		rp.m_ix			=	t_bakedTrans.m_ix  ;
		rp.m_iy			=	t_bakedTrans.m_iy  ;
		rp.m_jx			=	t_bakedTrans.m_jx  ;
		rp.m_jy			=	t_bakedTrans.m_jy  ;
		rp.m_hx			=	rp.m_w * 0.5f  ;
		rp.m_hy			=	rp.m_h * 0.5f  ;
		rp.m_col.p_Dissolve( t_colstack );
		rp.m_source = this;
		
		AtlasManager.ensureLoaded( this ); 
		
		//GL_ONE, GL_ONE_MINUS_SRC_ALPHA
		rp.m_srcblend = 1;
		rp.m_destblend = 771;
		
		return 0;
	}
	
	@Override
	public final c_TiledImagePacket p_CreateTiledRenderPacket()
	{
		return c_RenderPool22.m_AllocateAndQueueRender();
	}
		
}
