package uk.seltedor.nsfc;

/**
 * What spine skeletons are read through; skeleton data is read from the spinary folder.
 */
interface c_SpineFileLoader
{
}
