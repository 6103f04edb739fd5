/*
 * Defines an unchecked exception whose message is fixed by its only constructor.
 */
package uk.seltedor.nsfc;

class ThrowableObject extends RuntimeException{
	ThrowableObject(){
		super("Uncaught Monkey Exception");
	}
}
