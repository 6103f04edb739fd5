/*
 * Holds the script settings for one downloadable image plus its load result, and receives the
 * loaded image through the image-load completion callback, which simply stores it.
 */
package uk.seltedor.nsfc;

class DownloadImageDefinition implements c_IOnLoadImageComplete
{
	// script info
	String altAtlasKey            = bb_empty.g_emptyString;
	String fuseKey                = bb_empty.g_emptyString;
	int frameCount                = 1;
	int flags                     = c_Image.m_DefaultFlags;
	c_GColour overrideColour        = null;
	float overrideX               = 0;
	float overrideY               = 0;
	float overrideW               = 0;
	float overrideH               = 0;

	// loaded data
	boolean useAltAtlasKey        = false;
	c_Image image                   = null;

	public final DownloadImageDefinition init()
	{
		return (this);
	}

	public final boolean available()
	{
		// True as soon as the alternate-key flag is set, even while image is still null; otherwise
		// only once the callback has delivered an image.
		return (useAltAtlasKey) || (image != null);
	}

	// IOnLoadImageComplete implementation
	@Override
	public final void p_OnLoadImageComplete(c_Image _image, String path, IAsyncEventSource asyncSource)
	{
		image = _image;
	}
}
