/*
 * Declares one lookup that returns a definition string for a class name and a guid.
 */
package uk.seltedor.nsfc;

interface c_ITweakService
{
	String p_GetTweakDefinition(String t_tweakClass,String t_tweakGuid);
}
