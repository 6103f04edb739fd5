/*
 * Interface for reading a game configuration value, as a string, by key.
 */
package uk.seltedor.nsfc;

interface c_ConfigAbstr
{

 String p_GetGameConfigurationValue2(String key);

}
