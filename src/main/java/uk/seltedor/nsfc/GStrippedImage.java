package uk.seltedor.nsfc;

class GStrippedImage extends GImage{
public final GStrippedImage init(){
	super.init3();
	return this;
}
public GStrippedImage(){
}
@Override
public final GImage clone6(String newName,GImage buffer){
	// With no buffer given, a GStrippedImage is created so the clone keeps this type.
	if(buffer==null){
		buffer=(new GStrippedImage()).init();
	}
	return super.clone6(newName,buffer);
}
@Override
public final ImagePacket createRenderPacket(){
	StrippedImagePacket p=RenderPool23.allocateAndQueueRender();
	AtlasManager.ensureLoaded(this);
	p.source=this;
	return p;
}
@Override
public final int createSpineRenderPacket(GMatrix trans,GColour colour){
	StrippedImagePacket p=RenderPool23.allocateAndQueueRender();
	p.x=trans.x;
	p.y=trans.y;
	p.w=originalImageWidth;
	p.h=originalImageHeight;
	p.ix=trans.ix;
	p.iy=trans.iy;
	p.jx=trans.jx;
	p.jy=trans.jy;
	// Half the original size, so the handle sits at the image's centre.
	p.hx=originalImageWidth*0.5f;
	p.hy=originalImageHeight*0.5f;
	p.col.dissolve(colour);
	p.source=this;
	AtlasManager.ensureLoaded(this);
	p.srcblend=1;
	p.destblend=771;
	return 0;
}
@Override
public final TiledImagePacket createTiledRenderPacket(){
	// Tiling is refused. The message is logged before the error is raised.
	bb_disclog.g_DiscLog("Attempting to tile a stripped image - not allowed!");
	bb_std_lang.error("Attemting to tile a stripped image!");
	return null;
}
}
