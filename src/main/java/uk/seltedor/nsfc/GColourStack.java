/*
 * Keeps 200 preallocated colours in static slots shared by all instances; init must run first,
 * then pushMix fills the slot above the top from it, top reads that slot and pop steps back.
 */
package uk.seltedor.nsfc;

class GColourStack {
	
	static c_GColour stack[];
	static int stackTop;
	
	public final GColourStack init(){
		stack=new c_GColour[200];
		for(int i=0;i<200;i++){
			stack[i]=(new c_GColour()).initEmpty();
		}
		return this;
	}
	
	public final int pop(){
		stackTop-=1;
		return 0;
	}
	
	//Pushes a new colour, mixed with the current top of the stack.
	public final int pushMix(c_GColour c){
		stackTop+=1;
		c_GColour a=stack[stackTop-1];
		c_GColour b=stack[stackTop];
		// A null colour duplicates the current top.
		if(c==null){
			b.r=a.r;
			b.g=a.g;
			b.b=a.b;
			b.a=a.a;
		}else{
			// Mix sum 0 copies c; sum 4 multiplies fully (255 on 255 gives about 255); other sums
			// lerp each channel by its own mix.
			if(c.rMix+c.gMix+c.bMix+c.aMix==0){
				b.r=c.r;
				b.g=c.g;
				b.b=c.b;
				b.a=c.a;
			}else if(c.rMix+c.gMix+c.bMix+c.aMix==4){
				b.r=c.r*a.r*.003921569f;
				b.g=c.g*a.g*.003921569f;
				b.b=c.b*a.b*.003921569f;
				b.a=c.a*a.a;
			}else{
				b.r=bb_functions.g_Lerp(c.r,a.r*c.r*.003921569f,c.rMix);
				b.g=bb_functions.g_Lerp(c.g,a.g*c.g*.003921569f,c.gMix);
				b.b=bb_functions.g_Lerp(c.b,a.b*c.b*.003921569f,c.bMix);
				b.a=bb_functions.g_Lerp(c.a,a.a*c.a,c.aMix);
			}
		}
		return 0;
	}
	
	public final c_GColour top(){
		return stack[stackTop];
	}
}
