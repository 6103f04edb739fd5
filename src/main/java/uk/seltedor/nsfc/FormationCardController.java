/*
 * Gates tap, drag and combine actions on formation cards. hitGadget turns named commands into
 * disabled flags and forced names, and the allow methods check a card name against them. An empty
 * forced name lets any name through, while a non-empty one admits only that exact name. The static
 * command names must be set before hitGadget runs, since compareTo throws on a null argument.
 */
package uk.seltedor.nsfc;

class FormationCardController 
{
	static String cmdEnableDrag,cmdEnableTap,cmdEnableAll;
	static String cmdForceTap,cmdForceCombine,cmdForceDrag;
	static String cmdDisableDrag,cmdDisableTap,cmdDisableAll;
	
	boolean tapDisabled=false,dragDisabled=false;
	String forceTap=bb_empty.g_emptyString;
	String forceDragFrom=bb_empty.g_emptyString,forceDragTo=bb_empty.g_emptyString,forceCombine=bb_empty.g_emptyString;
	
	//Public Methods
	public final FormationCardController init(){		
		return this;
	}
	
	//these functions return true if the action can be permitted 
	public final boolean allowCombine(String src)
	{
		// Neither disabled flag is checked here, so only forceCombine can restrict combining.
		return (forceCombine.compareTo(bb_empty.g_emptyString)==0 || forceCombine.compareTo(src)==0);
	}
		
	public final boolean allowDragFrom(String src)
	{
		return (dragDisabled==false && (forceDragFrom.compareTo(bb_empty.g_emptyString)==0 || forceDragFrom.compareTo(src)==0));
	}
	
	public final boolean allowDragTo(String dest)
	{
		return (dragDisabled==false && (forceDragTo.compareTo(bb_empty.g_emptyString)==0 || forceDragTo.compareTo(dest)==0) );
	}
	
	public final boolean allowTap(String from)
	{
		return (tapDisabled==false && (forceTap.compareTo(bb_empty.g_emptyString)==0 || forceTap.compareTo(from)==0));
	}
	
	public final int hitGadget(String name,String data)
	{
		if (name.compareTo(cmdDisableTap)==0)
			tapDisabled=true;
		else if (name.compareTo(cmdDisableDrag)==0)
			dragDisabled=true;
		else if (name.compareTo(cmdDisableAll)==0)
			setDisabledFlagAll(true);
		else if (name.compareTo(cmdEnableTap)==0)
			tapDisabled=false;
		else if (name.compareTo(cmdEnableDrag)==0)
			dragDisabled=false;
		else if (name.compareTo(cmdEnableAll)==0)
			setDisabledFlagAll(false);
		else if (name.compareTo(cmdForceTap)==0)
		{
			// Forcing a tap turns drag off and limits taps to the single name in data.
			setDisabledFlagAll(true);
			tapDisabled=false;
			forceTap=data;
		}
		else if (name.compareTo(cmdForceDrag)==0)
		{
			setDisabledFlagAll(true);
			dragDisabled=false;
			
			//data holds "from|to"
			String[] ss=bb_std_lang.split(data,"|");
			forceDragFrom=ss[0];
			forceDragTo=ss[1];
		}
		else if (name.compareTo(cmdForceCombine)==0)
		{
			// Tap and drag stay off, and combining is allowed only for data.
			setDisabledFlagAll(true);
			forceCombine=data;
		}

		// Unknown names fall through with no change, and 0 is returned in every case.
		return 0;
	}
	
	public final void reset()
	{
		// Clears every flag and forced name, so all actions are allowed again.
		tapDisabled=false;
		dragDisabled=false;
		forceTap=bb_empty.g_emptyString;
		forceDragFrom=bb_empty.g_emptyString;
		forceDragTo=bb_empty.g_emptyString;
		forceCombine=bb_empty.g_emptyString;
	}
	
	public final void setDisabledFlagAll(boolean flag)
	{
		tapDisabled=flag;
		dragDisabled=flag;
	}
}
