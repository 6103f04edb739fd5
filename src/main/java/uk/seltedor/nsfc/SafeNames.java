/*
 * Holds a static string map of entries; SetUp does no work and returns 0.
 */
package uk.seltedor.nsfc;

class SafeNames
{
	public static int m_SetUp()
	{
		return 0;
	}

	static c_StringMap7 m_entries;
}
