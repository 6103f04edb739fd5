package uk.seltedor.nsfc;

/**
 * A display size in pixels, as the game reports its modes.
 */
class BBDisplayMode{
	int width;
	int height;

	BBDisplayMode( int width,int height ){
		this.width=width;
		this.height=height;
	}
}
