/*
 * Declares one method that takes a string and an offset and returns an int.
 */
package uk.seltedor.nsfc;

interface c_IPrefixParser
{
	int p_ParsePrefix(String t_s,int t_off);
}
