package uk.seltedor.nsfc;

/**
 * Told by the catalogue manager when a catalogue's index or files are ready or failed, and of the
 * files already on disk when a catalogue can't be fetched. Listeners are told in order of
 * priority, lowest first.
 */
interface c_CatalogueListener
{
	int p_CatalogueIndexReady(String t_seqName,String[] t_files);
	int p_CatalogueIndexFail(String t_seqName);
	int p_CatalogueFilesReady(String t_seqName,String[] t_files,boolean[] t_fileIsNew);
	int p_CatalogueFilesFail(String t_seqName);
	int p_CatalogueSafeModeFilesReady(String[] t_files);
	int p_Priority();
}
