package uk.seltedor.nsfc;

/**
 * Stack of message names waiting to be posted; pop takes the last one pushed.
 */
class PostStack{
	String[] data=new String[0];
	int length=0;
	public final void push(String value){
		if(this.length==this.data.length){
			this.data=java.util.Arrays.copyOf(this.data,this.length*2+10);
		}
		this.data[this.length]=value;
		this.length+=1;
	}
	public final String pop(){
		this.length-=1;
		String value=this.data[this.length];
		this.data[this.length]=null;
		return value;
	}
	public final int length(){
		return this.length;
	}
	public final void clear(){
		for(int i=0;i<this.length;i=i+1){
			this.data[i]=null;
		}
		this.length=0;
	}
}
