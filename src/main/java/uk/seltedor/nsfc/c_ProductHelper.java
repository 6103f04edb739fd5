/*
 * Reads tweak values by category and name, returning the caller's default when none is found. When
 * a tweak service exists, each read first fetches that single tweak from it.
 */
package uk.seltedor.nsfc;

class c_ProductHelper
{

	public static float m_GetTweakFloat(c_TweakCategory t_twkCat,String t_twkName,float t_defVal)
	{
		if(c_Tweaks.tweakService!=null)
		{
			c_Tweaks.fetchSingleTweakFromService(t_twkCat.m_name, t_twkName);
		}
		c_TweakValueFloat tweakValue=c_TweakValueFloat.m_Get2(t_twkCat,t_twkName);
	    if(tweakValue!=null)
		{
	        return tweakValue.p_Output();
		}
		else
		{
	        return t_defVal;
		}
	}
	public static String m_GetTweakString(c_TweakCategory t_twkCat, String t_twkName, String t_defVal)
	{
		if(c_Tweaks.tweakService!=null)
		{
			c_Tweaks.fetchSingleTweakFromService(t_twkCat.m_name, t_twkName);
		}
		c_TweakValueString tweakValue=c_TweakValueString.m_Get2(t_twkCat,t_twkName);
	    if(tweakValue!=null)
		{
	        return tweakValue.p_OutputString();
		}
		else
		{
	        return t_defVal;
		}
	}
	public static int m_GetTweakInt(c_TweakCategory t_twkCat,String t_twkName,int t_defVal)
	{
		if(c_Tweaks.tweakService!=null)
		{
			c_Tweaks.fetchSingleTweakFromService(t_twkCat.m_name, t_twkName);
		}
		// Integer tweaks are read as float tweaks and truncated by the cast, e.g. 2.9 gives 2 and
		// -2.9 gives -2.
		c_TweakValueFloat tweakValue=c_TweakValueFloat.m_Get2(t_twkCat,t_twkName);
	    if(tweakValue!=null)
		{
	        return (int)tweakValue.p_Output();
		}else{
	        return t_defVal;
		}
	}

}
