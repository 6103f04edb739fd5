/*
 * Base for an achievement. It holds its id, localisation keys, reward, active/completed/claimed
 * flags and a float tweak that stores progress. Subclasses supply the completion check, reward
 * claim, save strings, reset and per-update logic. Compare8 orders achievements by id or sort id
 * according to the shared static m_sortby.
 */
package uk.seltedor.nsfc;

abstract class c_BaseAchievement implements c_IDepComparable
{
	/**
	 * Shared by all instances: 1 sorts by id, 2 by sort id, and any other value makes every pair
	 * compare equal.
	 */
	static int m_sortby;
	int m__ID=0;
	String m__Key_ID_String=bb_empty.g_emptyString;
	c_TweakValueFloat m__Current_Value=null;
	String m__Display_Name_Key=bb_empty.g_emptyString;
	String m__Display_Description_Key=bb_empty.g_emptyString;
	c_StringMap6 m__External_IDs=new c_StringMap6().m_StringMap_new();
	String m__Tweak_Category=bb_empty.g_emptyString;
	String m__Tweak_Name=bb_empty.g_emptyString;
	String m__Reward_Type=bb_empty.g_emptyString;
	int m__Reward_Amount=0;
	boolean m__Is_Completed=false;
	boolean m__Is_Active=false;
	boolean m__Is_Claimed=false;
	/**
	 * Stays -1 until set, so unsorted achievements come first when sorting by sort id.
	 */
	int m__Sort_ID=-1;
	public final c_BaseAchievement m_BaseAchievement_new(int ID,String Display_Name_Key,
		String Display_Description_Key,c_StringMap6 External_IDs,
		String Key_ID_String)
	{
		this.m__ID=ID;
		this.m__Display_Name_Key=Display_Name_Key;
		this.m__Display_Description_Key=Display_Description_Key;
		this.m__External_IDs=External_IDs;
		this.m__Key_ID_String=Key_ID_String;
		return this;
	}
	public final c_BaseAchievement m_BaseAchievement_new2()
	{
		return this;
	}
	public void p_ActivateAchievement()
	{
		m__Is_Active=true;
	}
	public abstract boolean p_CheckAchievementCompleted();
	public abstract void p_ClaimReward();
	@Override
	public final int p_Compare8(Object other){
		// The other object must be an achievement or the cast throws.
		c_BaseAchievement achievement=(c_BaseAchievement)other;
		if(m_sortby==1){
			if(m__ID>achievement.m__ID){
				return 1;
			}
			if(m__ID<achievement.m__ID){
				return -1;
			}
		}else if(m_sortby==2){
			if(m__Sort_ID>achievement.m__Sort_ID){
				return 1;
			}
			if(m__Sort_ID<achievement.m__Sort_ID){
				return -1;
			}
		}
		return 0;
	}
	public final void p_DeactivateAchievement()
	{
		m__Is_Active=false;
	}
	public abstract float p_GetCurrentValue();
	public boolean p_GetIsClaimed()
	{
		return m__Is_Claimed;
	}
	public boolean p_GetIsCompleted()
	{
		return m__Is_Completed;
	}
	public String p_GetKeyIDString()
	{
		return m__Key_ID_String;
	}
	public abstract float p_GetMaxValue();
	public String p_GetName2()
	{
		// The display name is looked up from its locale key each call.
		return bb_class_locale.g_LText(m__Display_Name_Key,false,bb_class_locale.g_LLCODE_NONE);
	}
	public int p_GetRewardAmount()
	{
		return m__Reward_Amount;
	}
	public String p_GetRewardType()
	{
		return m__Reward_Type;
	}
	public abstract String p_GetSaveString();
	public String p_GetTweakCategory()
	{
		return m__Tweak_Category;
	}
	public String p_GetTweakName()
	{
		return m__Tweak_Name;
	}
	public c_TweakValueFloat p_GetUsedTweak()
	{
		return m__Current_Value;
	}
	public final void p_InitTweakValue(boolean forceNew)
	{
		// The existing tweak is reused unless none exists or forceNew asks for one created with
		// value 0.
		m__Current_Value=c_TweakValueFloat.m_Get(m__Tweak_Category,m__Tweak_Name);
		if(m__Current_Value==null||forceNew==true){
			m__Current_Value=c_TweakValueFloat.m_SetOrCreate(m__Tweak_Category,m__Tweak_Name,0.0f);
			// Replaced tweaks are always given saveLocally 2.
			if(m__Current_Value.m_saveLocally!=2){
				m__Current_Value.m_saveLocally=2;
			}
		}
	}
	public abstract void p_ProcessSaveString(String SaveString);
	public abstract void p_ResetAchievement();
	public abstract void p_Update2();
}
