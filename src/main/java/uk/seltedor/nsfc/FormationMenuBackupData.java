/*
 * Pairs a float position gx, gy with a selection number; init sets all three, and init2 keeps the
 * zero defaults.
 */
package uk.seltedor.nsfc;

class FormationMenuBackupData
{
	float gx=0,gy=0;
	int selno=0;
	
	//Public Methods
	public final FormationMenuBackupData init(float set_gx,float set_gy,int set_selno)
	{
		gx=set_gx;
		gy=set_gy;
		selno=set_selno;
		return this;
	}
	
	public final FormationMenuBackupData init2()
	{
		return this;
	}
}
