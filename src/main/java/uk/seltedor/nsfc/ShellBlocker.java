/*
 * Pairs a shell with a list of screen names, which start as null and empty.
 */
package uk.seltedor.nsfc;

class ShellBlocker{
	c_Shell shell;
	String[] screens;
	{
		shell=null;
		screens=bb_empty.g_emptyStringArray;
	}
	
	public final ShellBlocker init()
	{
		return this;
	}
}
