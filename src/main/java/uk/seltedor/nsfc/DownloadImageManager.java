package uk.seltedor.nsfc;

class DownloadImageManager
{
	static StringMap downloadedImages;

	public static void addDefinition(String id, DownloadImageDefinition def)
	{
		// The first definition for an id wins, and later adds with the same id are ignored.
		if (!downloadedImages.contains(id))
		{
			downloadedImages.add(id, def);
		}
	}

	public static DownloadImageDefinition getDefinition(String id)
	{
		return ((DownloadImageDefinition)downloadedImages.get(id));
	}
}
