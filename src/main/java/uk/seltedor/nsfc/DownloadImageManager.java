/*
 * Static id-to-definition registry in which the first definition added for an id is kept and later
 * adds with that id are ignored.
 */
package uk.seltedor.nsfc;

class DownloadImageManager
{
	static c_StringMap5 downloadedImages;

	public static void addDefinition(String id, DownloadImageDefinition def)
	{
		if (!downloadedImages.p_Contains(id))
		{
			downloadedImages.p_Add(id, def);
		}
	}

	public static DownloadImageDefinition getDefinition(String id)
	{
		return ((DownloadImageDefinition)downloadedImages.p_Get(id));
	}
}
