/*
 * Declares a single method that creates and returns a c_GGadget for a list entry.
 */
package uk.seltedor.nsfc;

interface c_IStaffListEntry
{
	c_GGadget p_Create();
}
