/*
 * Declares methods to create a row gadget and to update one from a parent gadget.
 */
package uk.seltedor.nsfc;

interface c_ISquadListEntry
{
	c_GGadget p_Create();
	c_GGadget p_UpdateRow(c_GGadget t_parent);
}
