package uk.seltedor.nsfc;

class FormationMatchSubbedStack extends FormationMatchSubbedDataStack
{
	//Public Methods
	public final FormationMatchSubbedStack init() {
		super.initStack();
		return this;
	}

	public final FormationMatchSubbedStack init(FormationMatchSubbedData[] ArrayPar) {
		super.initStack(ArrayPar);
		return this;
	}
	
	/**
	 * Each entry is popped and then pushed, so the moved entries end up in reverse order. Passing
	 * this stack as from never empties it and loops forever.
	 */
	public final void absorb(FormationMatchSubbedStack from)
	{
		//move every entry from the other stack onto this one, emptying the source
		while(from.length()>0)
		{
			push(from.pop());
		}
	}
	
	//linear search
	public final void p_RemoveSub(int onId,int offId)
	{
		FormationMatchSubbedData onData=null,offData=null;
		int offIndex=0;
		int til=length();
		
		for (int n=0;n<til;n++)
		{
			FormationMatchSubbedData o=get(n);
			if (o.offId==offId)
			{
				offIndex=n; offData=o; 
				if (onData!=null) break;
			}
			if (o.onId==onId)
			{
				onData=o;
				if (offData!=null) break;
			}
		}
		
		//redirect the matching on entry to the off entry's replacement and remove the off entry
		if (onData!=null && offData!=null)
		{
			onData.onId=offData.onId;
			onData.onLName=offData.onLName;
			
			remove(offIndex);
		}
	}
	
	/**
	 * Parameter order is off then on, the reverse of removeSub.
	 */
	public final boolean p_SubExists(int offId,int onId)
	{
		int til=length();
		
		for (int n=0;n<til;n++)
		{
			FormationMatchSubbedData o=get(n);
			if (o.onId==onId && o.offId==offId)
				return true;
			
		}		
		return false;
	}

}
