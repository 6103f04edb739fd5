/*
 * Declares a single no-argument save method for callers to implement and invoke.
 */
package uk.seltedor.nsfc;

interface c_ISaveCallback
{
	void p_Save();
}
