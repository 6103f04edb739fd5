package uk.seltedor.nsfc;

interface c_IParseExceptionHandler
{
	/**
	 * Told of an exception thrown while a script line was parsed, with the file and line number.
	 */
	int p_Handle(ThrowableObject t_ex,String t_file,int t_line);
}
