/*
 * Empty abstract base type with only a no-argument constructor.
 */
package uk.seltedor.nsfc;

abstract class c_GlobalInfo
{
	public c_GlobalInfo()
	{
	}
}
