package uk.seltedor.nsfc;

interface c_INextLine
{
	/**
	 * Called each time the parse buffer moves on to the next script line.
	 */
	int p_NextLine();
}
