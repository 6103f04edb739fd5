/*
 * Shared static slot keys, slot attribute names and a lastActive value; none get values here.
 */
package uk.seltedor.nsfc;

class FormationGlobal
{
	static String SLOTKEY_STARTER, SLOTKEY_SUBSTITUTE, SLOTKEY_RESERVE;
	static String SLOTKEY_SPECIALITY_FREEKICK, SLOTKEY_SPECIALITY_PENALTY,
				SLOTKEY_SPECIALITY_CAPTAIN, SLOTKEY_SPECIALITY_CORNER;

	static String SLOTATT_SELNO, SLOTATT_TACTIC_POS;
	static int lastActive;
}
