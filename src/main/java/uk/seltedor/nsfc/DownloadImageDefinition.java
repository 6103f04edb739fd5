package uk.seltedor.nsfc;

/**
 * Loaded state for one script-defined image. It counts as available once an image arrives or the
 * alt atlas key is chosen.
 */
class DownloadImageDefinition implements IOnLoadImageComplete
{
	// script info
	String altAtlasKey            = Empty.emptyString;
	String fuseKey                = Empty.emptyString;
	int frameCount                = 1;
	int flags                     = Image.defaultFlags;
	GColour overrideColour        = null;
	float overrideX               = 0;
	float overrideY               = 0;
	float overrideW               = 0;
	float overrideH               = 0;

	// loaded data
	boolean useAltAtlasKey        = false;
	Image image                   = null;

	public final DownloadImageDefinition init()
	{
		return (this);
	}

	public final boolean available()
	{
		// Stays false until onLoadImageComplete stores an image or useAltAtlasKey is set.
		return (useAltAtlasKey) || (image != null);
	}

	// IOnLoadImageComplete implementation
	@Override
	public final void onLoadImageComplete(Image _image, String path, IAsyncEventSource asyncSource)
	{
		image = _image;
	}
}
