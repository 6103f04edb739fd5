/*
 * Records one substitution: the ids and names of the players going off and coming on, plus the off
 * player's selection number.
 */
package uk.seltedor.nsfc;

class FormationMatchSubbedData 
{
	int offSelNo=0,onId=0,offId=0;
	String onLName=bb_empty.g_emptyString, offLName=bb_empty.g_emptyString;
	/**
	 * The argument order differs from the field order.
	 */
	public final FormationMatchSubbedData init(int off,int on,String offName,String onName,int offsel){
		offId=off; onId=on; offLName=offName; onLName=onName; offSelNo=offsel; 
		return this;
	}
	public final FormationMatchSubbedData init2(){ 		
		return this;
	}
}
