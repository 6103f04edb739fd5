/*
 * Throws a newly initialised JsonError each time ThrowError is called.
 */
package uk.seltedor.nsfc;

class bb_json{
	static public void g_ThrowError(){
		throw new JsonError().initJsonError();
	}
}
