package uk.seltedor.nsfc;

class Point{ //simple class for storing x and y

	                int x=0;
	                int y=0;
	                
	                final public Point init( int x2,int y2){ //initializer
	                	x=x2;
	                	y=y2;
	                        return this;
	                }
	        	
	        	/**
	        	 * Leaves x and y at 0.
	        	 */
	        	final public Point init(){ return this; }
	}
