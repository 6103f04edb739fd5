package uk.seltedor.nsfc;

import java.io.File;

/**
 * Files and directories by file system path; FixPath turns a game path into one.
 */
class BBFileSystem{
	static String FixPath( String path ){
		// the app's bundled data have no file system path; the game answers for them
		if( path.startsWith( "monkey://data/" ) ) return path;
		return BBGame.Game().PathToFilePath( path );
	}

	/**
	 * 1 for a file, 2 for a directory, 0 for nothing.
	 */
	static int FileType( String path ){
		if( path.startsWith( "monkey://data/" ) ) return BBGame.Game().DataFileType( path );
		File f=new File( path );
		if( f.isFile() ) return 1;
		if( f.isDirectory() ) return 2;
		return 0;
	}

	/**
	 * When the file was last changed, in seconds since 1970; 0 when there is none.
	 */
	static int FileTime( String path ){
		return (int)(new File( path ).lastModified()/1000);
	}

	static boolean DeleteFile( String path ){
		File f=new File( path );
		f.delete();
		return !f.exists();
	}

	static boolean CreateDir( String path ){
		File f=new File( path );
		f.mkdir();
		return f.isDirectory();
	}

	/**
	 * The names in the directory, none when it is not one.
	 */
	static String[] LoadDir( String path ){
		if( path.startsWith( "monkey://data/" ) ) return BBGame.Game().DataDir( path );
		String[] files=new File( path ).list();
		return files!=null ? files : new String[0];
	}
}
