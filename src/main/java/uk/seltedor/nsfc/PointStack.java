package uk.seltedor.nsfc;

/**
 * Growable stack of Points, in the order they were pushed.
 */
class PointStack{
	Point[] data=new Point[0];
	int length=0;
	public final PointStack init(){
		return this;
	}
	public final void push(Point value){
		if(this.length==this.data.length){
			this.data=java.util.Arrays.copyOf(this.data,this.length*2+10);
		}
		this.data[this.length]=value;
		this.length+=1;
	}
	public final Point get(int index){
		return this.data[index];
	}
}
