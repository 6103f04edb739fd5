/*
 * Holds a colour as red, green and blue channels in the 0 to 255 range and alpha in 0 to 1, plus
 * four per-channel mix weights in 0 to 1 that control how invMix blends in another colour. Values
 * enter through hex strings or char arrays parsed by length, direct setters or copies, and leave
 * as hex text again. The static dissolve factor is shared by all instances and read by p_Dissolve,
 * and the static hex table is used by p_ToString2 and p_ToString3. A new instance starts as opaque
 * white with zero mix.
 */
package uk.seltedor.nsfc;

class c_GColour {
	
	static c_GColour white;
	float rMix,gMix,bMix,aMix,r=255,g=255,b=255,a=1;
	
	static float dissolve;
	static String hex;
	
	/**
	 * The match is exact and case-sensitive, so "Red" finds nothing; any unknown name gives an
	 * empty string, which the parsers below treat as too short and turn into white.
	 */
	public static String hexFromName(String name){
		if(name.compareTo("black")==0)
			return "000000";
		if(name.compareTo("white")==0)
			return "FFFFFF";
		if(name.compareTo("navy")==0)
			return "000099";
		if(name.compareTo("red")==0)
			return "FF0000";
		if(name.compareTo("blue")==0)
			return "0000CC";
		if(name.compareTo("claret")==0)
			return "993333";
		if(name.compareTo("green")==0)
			return "009900";
		if(name.compareTo("brown")==0)
			return "663300";
		if(name.compareTo("purple")==0)
			return "800080";
		if(name.compareTo("yellow")==0)
			return "FFFF00";
		if(name.compareTo("lightblue")==0)
			return "9999FF";
		if(name.compareTo("gold")==0)
			return "FF7A00";
		if(name.compareTo("maroon")==0)
			return "990000";
		if(name.compareTo("pink")==0)
			return "FFC0CB";
		if(name.compareTo("orange")==0)
			return "FFA000";
		if(name.compareTo("teal")==0)
			return "008080";
		return "";
	}
	
	//Checks Validity of a letter as a Hex Character
	public static int validChar(int c){
		if((c>='0' && c<='9') || (c>='A' && c<='F') || (c>='a' && c<='f'))
			return 1;
		return 0;
	}
	
	/**
	 * Passing -1 as the end makes p_SetFromString parse up to the string's own length.
	 */
	public final c_GColour m_GColour_new(String s){
		p_SetFromString(s,0,-1);
		return this;
	}
	
	public final c_GColour initFromChars(int s[],int start,int end){
		setFromChars(s,start,end);
		return this;
	}
	
	public final c_GColour initFromFloat(float v){
		return this;
	}
	
	public final c_GColour initFromInt(int v){
		return this;
	}
	
	public final c_GColour initFromRgba(float r,float g,float b,float a){
		this.r=r;
		this.g=g;
		this.b=b;
		this.a=a;
		return this;
	}
	
	public final c_GColour initFromColour(c_GColour c){
		r=c.r;
		g=c.g;
		b=c.b;
		a=c.a;
		rMix=c.rMix;
		gMix=c.gMix;
		bMix=c.bMix;
		aMix=c.aMix;
		return this;
	}
	
	public final c_GColour initEmpty(){
		return this;
	}
	
	//Approximates the perceived brightness of the current colour.
	public final float brightness(){
		return (r*0.2989f)+(g*0.587f)+(b*0.114f);
	}
	
	public final int p_Clone4(c_GColour c){
		r=c.r;
		g=c.g;
		b=c.b;
		a=c.a;
		rMix=c.rMix;
		gMix=c.gMix;
		bMix=c.bMix;
		aMix=c.aMix;
		return 0;
	}
	
	//Copies in the Colour Values, but scales the alpha value by the current dissolve factor
	public final int p_Dissolve(c_GColour c){
		r=c.r;
		g=c.g;
		b=c.b;
		a=c.a*c_GColour.dissolve;
		return 0;
	}
	
	//Calculates a weighted channel distance between two GColours.
	public final float distance(c_GColour c){
		return (bb_math2.g_Abs2(r-c.r)+bb_math2.g_Abs2(g-c.g)*2+bb_math2.g_Abs2(b-c.b))/4.0f;
	}
	
	//Mixes the current colour with the provided one, weighted by this colour's mix values.
	public final int invMix(c_GColour invMix){
		if(invMix==null)return 0;
		if(rMix+gMix+bMix+aMix==0)return 0;
		if(rMix+gMix+bMix+aMix==4){
			r=this.r*invMix.r*.003921569f;
			g=this.g*invMix.g*.003921569f;
			b=this.b*invMix.b*.003921569f;
			a=this.a*invMix.a;
		}else{
			r=bb_gcolour.g_GCLerp(r,this.r*invMix.r*.003921569f,rMix);
			g=bb_gcolour.g_GCLerp(g,this.g*invMix.g*.003921569f,gMix);
			b=bb_gcolour.g_GCLerp(b,this.b*invMix.b*.003921569f,bMix);
			a=bb_gcolour.g_GCLerp(a,this.a*invMix.a,aMix);
		}
		return 0;
	}
	
	/**
	 * Only r, g, b and a are blended; the mix weights keep their current values.
	 */
	public final int p_LerpCol(c_GColour fromCol,c_GColour toCol,float alpha){
		r=bb_gcolour.g_GCLerp(fromCol.r,toCol.r,alpha);
		g=bb_gcolour.g_GCLerp(fromCol.g,toCol.g,alpha);
		b=bb_gcolour.g_GCLerp(fromCol.b,toCol.b,alpha);
		a=bb_gcolour.g_GCLerp(fromCol.a,toCol.a,alpha);
		return 0;
	}
	
	public final void p_LerpColMix(c_GColour fromCol,c_GColour toCol,float alpha){
		//A lerp of two full GColours, not just the rgba values.
		r=bb_gcolour.g_GCLerp(fromCol.r,toCol.r,alpha);
		g=bb_gcolour.g_GCLerp(fromCol.g,toCol.g,alpha);
		b=bb_gcolour.g_GCLerp(fromCol.b,toCol.b,alpha);
		a=bb_gcolour.g_GCLerp(fromCol.a,toCol.a,alpha);
		rMix=bb_gcolour.g_GCLerp(fromCol.rMix,toCol.rMix,alpha);
		gMix=bb_gcolour.g_GCLerp(fromCol.gMix,toCol.gMix,alpha);
		bMix=bb_gcolour.g_GCLerp(fromCol.bMix,toCol.bMix,alpha);
		aMix=bb_gcolour.g_GCLerp(fromCol.aMix,toCol.aMix,alpha);
	}
	
	/**
	 * Each channel moves between the source's grey brightness at alpha 0 and the source colour
	 * itself at alpha 1. For pure red at alpha 0.5, the brightness is about 76.2, so m is about
	 * 38.1, giving r about 165.6 and g and b about 38.1.
	 */
	public final int saturate(c_GColour src,float alpha){
		float m=src.brightness()*(1.0f-alpha);
		r=m+alpha*src.r;
		g=m+alpha*src.g;
		b=m+alpha*src.b;
		a=src.a;
		return 0;
	}
	
	public final int set(float r,float g,float b,float a,float rMix,float gMix,float bMix,float aMix){
		this.r=r;
		this.g=g;
		this.b=b;
		this.a=a;
		this.rMix=rMix;
		this.gMix=gMix;
		this.bMix=bMix;
		this.aMix=aMix;
		return 0;
	}
	
	/**
	 * The number of hex digits between start and end, after an optional leading '#', decides what
	 * gets set: fewer than 6 gives opaque white, 6 or 7 give rgb with alpha 1, 8 to 15 add alpha,
	 * and 16 or more add the four mix weights. For example "#FF8000" gives r 255, g 128, b 0 and a
	 * 1. The mix weights are reset first, so a short input never keeps old ones.
	 */
	public final int setFromChars(int s[],int start,int end){
		rMix=0;gMix=0;bMix=0;aMix=0;
		if(end-start>0 && s[start]=='#'){start+=1;}//Skip a leading '#'
		if(end<start+6){r=255;g=255;b=255;a=1;return 0;}//Default white colour
		r=(bb_gcolour.g_CharHexToDecimal(s[start+0])<<4)+bb_gcolour.g_CharHexToDecimal(s[start+1]);
		g=(bb_gcolour.g_CharHexToDecimal(s[start+2])<<4)+bb_gcolour.g_CharHexToDecimal(s[start+3]);
		b=(bb_gcolour.g_CharHexToDecimal(s[start+4])<<4)+bb_gcolour.g_CharHexToDecimal(s[start+5]);
		if(end<start+8){a=1;return 0;}
		a=(bb_gcolour.g_CharHexToDecimal(s[start+6])<<4)+bb_gcolour.g_CharHexToDecimal(s[start+7]);
		a*=.003921569f;//   /255.0f
		if(end<start+16){return 0;}
		rMix=((bb_gcolour.g_CharHexToDecimal(s[start+8])<<4)+bb_gcolour.g_CharHexToDecimal(s[start+9]))*.003921569f;
		gMix=((bb_gcolour.g_CharHexToDecimal(s[start+10])<<4)+bb_gcolour.g_CharHexToDecimal(s[start+11]))*.003921569f;
		bMix=((bb_gcolour.g_CharHexToDecimal(s[start+12])<<4)+bb_gcolour.g_CharHexToDecimal(s[start+13]))*.003921569f;
		aMix=((bb_gcolour.g_CharHexToDecimal(s[start+14])<<4)+bb_gcolour.g_CharHexToDecimal(s[start+15]))*.003921569f;
		return 0;
	}
	
	/**
	 * This follows the same length rules as setFromChars but reads a String; an end of -1 stands
	 * for the string's length.
	 */
	public final int p_SetFromString(String s,int start,int end){
		rMix=0;gMix=0;bMix=0;aMix=0;
		if(end==-1)
			end=s.length();
		if(end-start>0 && s.charAt(start)=='#'){start+=1;}//Skip a leading '#'
		if(end<start+6){r=255;g=255;b=255;a=1.0f;return 0;}//Default white colour
		r=(bb_gcolour.g_CharHexToDecimal(s.charAt(start+0))<<4)+bb_gcolour.g_CharHexToDecimal(s.charAt(start+1));
		g=(bb_gcolour.g_CharHexToDecimal(s.charAt(start+2))<<4)+bb_gcolour.g_CharHexToDecimal(s.charAt(start+3));
		b=(bb_gcolour.g_CharHexToDecimal(s.charAt(start+4))<<4)+bb_gcolour.g_CharHexToDecimal(s.charAt(start+5));
		if(end<start+8){a=1.0f;return 0;}
		a=(bb_gcolour.g_CharHexToDecimal(s.charAt(start+6))<<4)+bb_gcolour.g_CharHexToDecimal(s.charAt(start+7));
		a*=.003921569f;//   /255.0f
		if(end<start+16){return 0;}
		rMix=(bb_gcolour.g_CharHexToDecimal(s.charAt(start+8))<<4)+bb_gcolour.g_CharHexToDecimal(s.charAt(start+9));
		rMix*=.003921569f;
		gMix=(bb_gcolour.g_CharHexToDecimal(s.charAt(start+10))<<4)+bb_gcolour.g_CharHexToDecimal(s.charAt(start+11));
		gMix*=.003921569f;
		bMix=(bb_gcolour.g_CharHexToDecimal(s.charAt(start+12))<<4)+bb_gcolour.g_CharHexToDecimal(s.charAt(start+13));
		bMix*=.003921569f;
		aMix=(bb_gcolour.g_CharHexToDecimal(s.charAt(start+14))<<4)+bb_gcolour.g_CharHexToDecimal(s.charAt(start+15));
		aMix*=.003921569f;
		return 0;
	}
	
	/**
	 * This gives the same state as parsing a string too short to read: opaque white with no mix.
	 */
	public final int setIdentity(){
		r=255;g=255;b=255;a=1.0f;
		rMix=0.0f;gMix=0.0f;bMix=0.0f;aMix=0.0f;
		return 0;
	}
	
	/**
	 * This writes '#' followed by eight hex digits, and adds eight more only when the mix weights
	 * sum to more than 0, so a colour with no mix round-trips in the short form. Channels are
	 * truncated to int and only the low byte is kept, so r 300 becomes "2C", and alpha 0.5 becomes
	 * 127, written as "7F". The digit table is a literal here, not the static hex field.
	 */
	public final String toScriptString(){
		int s[]=new int[17];
		s[0]='#';
		s[1]="0123456789ABCDEF".charAt(((int)r)>>4 & 15);
		s[2]="0123456789ABCDEF".charAt(((int)r) & 15);
		s[3]="0123456789ABCDEF".charAt(((int)g)>>4 & 15);
		s[4]="0123456789ABCDEF".charAt(((int)g) & 15);
		s[5]="0123456789ABCDEF".charAt(((int)b)>>4 & 15);
		s[6]="0123456789ABCDEF".charAt(((int)b) & 15);
		int tempA=(int)(a*255.0f);
		s[7]="0123456789ABCDEF".charAt((tempA)>>4 & 15);
		s[8]="0123456789ABCDEF".charAt(tempA & 15);
		if((rMix+gMix+bMix+aMix)>0.0f){
			int tempR=(int)(rMix*255.0f);
			s[9]="0123456789ABCDEF".charAt((tempR)>>4 & 15);
			s[10]="0123456789ABCDEF".charAt(tempR & 15);
			int tempG=(int)(gMix*255.0f);
			s[11]="0123456789ABCDEF".charAt((tempG)>>4 & 15);
			s[12]="0123456789ABCDEF".charAt(tempG & 15);
			int tempB=(int)(bMix*255.0f);
			s[13]="0123456789ABCDEF".charAt((tempB)>>4 & 15);
			s[14]="0123456789ABCDEF".charAt(tempB & 15);
			int tempAm=(int)(aMix*255.0f);
			s[15]="0123456789ABCDEF".charAt((tempAm)>>4 & 15);
			s[16]="0123456789ABCDEF".charAt(tempAm & 15);
			return bb_std_lang.fromChars(s);
		}else{
			return bb_std_lang.fromCharsRange(s,0,9);
		}
	}
	
	/**
	 * Unlike toScriptString, this always writes all sixteen digits, has no '#', and takes its
	 * digits from the static hex table.
	 */
	public final String p_ToString2(){
		int s[]=new int[16];
		s[0]=c_GColour.hex.charAt(((int)r)>>4 & 15);
		s[1]=c_GColour.hex.charAt(((int)r) & 15);
		s[2]=c_GColour.hex.charAt(((int)g)>>4 & 15);
		s[3]=c_GColour.hex.charAt(((int)g) & 15);
		s[4]=c_GColour.hex.charAt(((int)b)>>4 & 15);
		s[5]=c_GColour.hex.charAt(((int)b) & 15);
		int tempA=(int)(a*255.0f);
		s[6]=c_GColour.hex.charAt((tempA)>>4 & 15);
		s[7]=c_GColour.hex.charAt(tempA & 15);
		int tempR=(int)(rMix*255.0f);
		s[8]=c_GColour.hex.charAt((tempR)>>4 & 15);
		s[9]=c_GColour.hex.charAt(tempR & 15);
		int tempG=(int)(gMix*255.0f);
		s[10]=c_GColour.hex.charAt((tempG)>>4 & 15);
		s[11]=c_GColour.hex.charAt(tempG & 15);
		int tempB=(int)(bMix*255.0f);
		s[12]=c_GColour.hex.charAt((tempB)>>4 & 15);
		s[13]=c_GColour.hex.charAt(tempB & 15);
		int tempAm=(int)(aMix*255.0f);
		s[14]=c_GColour.hex.charAt((tempAm)>>4 & 15);
		s[15]=c_GColour.hex.charAt(tempAm & 15);
		
		return bb_std_lang.fromChars(s);
	}
	
	/**
	 * This appends the same sixteen digits as p_ToString2 to the given builder, adding them to
	 * whatever text the builder already holds.
	 */
	public final int p_ToString3(c_StringBuilder joiner){
		joiner.p_AppendChar(c_GColour.hex.charAt(((int)r)>>4 & 15));
		joiner.p_AppendChar(c_GColour.hex.charAt(((int)r) & 15));
		joiner.p_AppendChar(c_GColour.hex.charAt(((int)g)>>4 & 15));
		joiner.p_AppendChar(c_GColour.hex.charAt(((int)g) & 15));
		joiner.p_AppendChar(c_GColour.hex.charAt(((int)b)>>4 & 15));
		joiner.p_AppendChar(c_GColour.hex.charAt(((int)b) & 15));
		int tempA=(int)(a*255.0f);
		joiner.p_AppendChar(c_GColour.hex.charAt((tempA)>>4 & 15));
		joiner.p_AppendChar(c_GColour.hex.charAt(tempA & 15));
		int tempR=(int)(rMix*255.0f);
		joiner.p_AppendChar(c_GColour.hex.charAt((tempR)>>4 & 15));
		joiner.p_AppendChar(c_GColour.hex.charAt(tempR & 15));
		int tempG=(int)(gMix*255.0f);
		joiner.p_AppendChar(c_GColour.hex.charAt((tempG)>>4 & 15));
		joiner.p_AppendChar(c_GColour.hex.charAt(tempG & 15));
		int tempB=(int)(bMix*255.0f);
		joiner.p_AppendChar(c_GColour.hex.charAt((tempB)>>4 & 15));
		joiner.p_AppendChar(c_GColour.hex.charAt(tempB & 15));
		int tempAm=(int)(aMix*255.0f);
		joiner.p_AppendChar(c_GColour.hex.charAt((tempAm)>>4 & 15));
		joiner.p_AppendChar(c_GColour.hex.charAt(tempAm & 15));
		return 0;
	}
	
}
