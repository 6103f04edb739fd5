/*
 * An image type whose render packets come from a stripped-image pool and call
 * AtlasManager.ensureLoaded on the image before the packet is handed on. Cloning keeps the same
 * image type, and tiling is refused with a logged message and an error.
 */
package uk.seltedor.nsfc;

class GStrippedImage extends c_GImage{
public final GStrippedImage init(){
	super.m_GImage_new3();
	return this;
}
public GStrippedImage(){
}
@Override
public final c_GImage p_Clone6(String newName,c_GImage buffer){
	// With no buffer supplied, a fresh GStrippedImage is made so the clone keeps this class's
	// packet behaviour rather than the base image's.
	if(buffer==null){
		buffer=(new GStrippedImage()).init();
	}
	return super.p_Clone6(newName,buffer);
}
@Override
public final c_ImagePacket p_CreateRenderPacket(){
	c_StrippedImagePacket p=c_RenderPool23.m_AllocateAndQueueRender();
	AtlasManager.ensureLoaded(this);
	p.m_source=this;
	return p;
}
@Override
public final int p_CreateSpineRenderPacket(c_GMatrix trans,c_GColour colour){
	c_StrippedImagePacket p=c_RenderPool23.m_AllocateAndQueueRender();
	p.m_x=trans.m_x;
	p.m_y=trans.m_y;
	p.m_w=m_originalImageWidth;
	p.m_h=m_originalImageHeight;
	p.m_ix=trans.m_ix;
	p.m_iy=trans.m_iy;
	p.m_jx=trans.m_jx;
	p.m_jy=trans.m_jy;
	// The pivot is the image centre, so a 64 by 32 image gets a pivot of 32 by 16.
	p.m_hx=m_originalImageWidth*0.5f;
	p.m_hy=m_originalImageHeight*0.5f;
	p.m_col.p_Dissolve(colour);
	p.m_source=this;
	AtlasManager.ensureLoaded(this);
	p.m_srcblend=1;
	p.m_destblend=771;
	// The packet is not returned; the result is always 0.
	return 0;
}
@Override
public final c_TiledImagePacket p_CreateTiledRenderPacket(){
	bb_disclog.g_DiscLog("Attempting to tile a stripped image - not allowed!");
	bb_std_lang.error("Attemting to tile a stripped image!");
	return null;
}
}
