/*
 * Tracks per-product purchase counts and saved match values in a static map keyed by product UId,
 * and turns that map into a single string and back. Counts are only set or bumped for products
 * whose purchase limit is above -1. A limit of -1 is never reported as reached. Saving joins key,
 * count and match with the entry separator, and joins records with the pair separator. Loading
 * clears the map and rebuilds it from that format.
 */
package uk.seltedor.nsfc;

class SavedProductInfo
{
	public static void m_Clear()
	{
		bb_lang.g_DebugPrint("SavedProductInfo Clear");
		SavedProductInfo.m_savedEntries.p_Clear();
	}

	public static boolean m_HasReachedPurchaseCount(c_Product t_product)
	{
		boolean t_reached=false;
		// A limit of -1 is never reached, whatever count is stored.
		if(t_product.p_GetPurchaseLimit()==-1){
			return false;
		}
		// With no entry this is -1, so any positive limit reads as not reached.
		int t_current=SavedProductInfo.m_GetPurchaseCount(t_product.p_GetUId());
		int t_max=t_product.p_GetPurchaseLimit();
		// A limit of 0 counts as reached even before any purchase.
		if(t_max==0){
			return true;
		}else{
			// For example, a count of 3 against a limit of 3 is reached, but 2 is not.
			t_reached=t_current>=t_max;
		}
		return t_reached;
	}

	public static int m_GetPurchaseCount(String t_productName)
	{
		if(SavedProductInfo.m_savedEntries.p_Contains(t_productName)){
			return SavedProductInfo.m_savedEntries.p_Get(t_productName).m_purchaseCount;
		}
		// -1 means no entry exists, which keeps it apart from a stored count of 0.
		return -1;
	}

	public static void m_SetPurchaseCountIfNeeded(c_Product t_product,int t_val)
	{
		String t_productName=t_product.p_GetUId();
		if(t_product.p_GetPurchaseLimit()>-1){
			// Creates the entry on demand; a new entry's saved match stays 0.
			SavedProductInfo.m_GetOrAddEntry(t_productName).m_purchaseCount=t_val;
		}
	}

	public static SavedProdEntry m_GetOrAddEntry(String t_productName)
	{
		if(!SavedProductInfo.m_savedEntries.p_Contains(t_productName)){
			SavedProdEntry t_ee=new SavedProdEntry().m_SavedProdEntry_new();
			SavedProductInfo.m_savedEntries.p_Add27(t_productName,t_ee);
		}
		// Both the new and the existing path return the instance held in the map.
		SavedProdEntry t_e=SavedProductInfo.m_savedEntries.p_Get(t_productName);
		return t_e;
	}

	public static int m_GetSavedMatch(c_Product t_product)
	{
		String t_productName=t_product.p_GetUId();
		if(SavedProductInfo.m_savedEntries.p_Contains(t_productName)){
			return SavedProductInfo.m_savedEntries.p_Get(t_productName).m_savedMatch;
		}
		return -1;
	}

	public static void m_AddPurchaseCount(String t_productName)
	{
		SavedProdEntry t_entry=SavedProductInfo.m_GetOrAddEntry(t_productName);
		// No limit check happens here; the IfNeeded wrapper applies it.
		t_entry.m_purchaseCount+=1;
	}

	public static void m_AddPurchaseCountIfNeeded(c_Product t_product)
	{
		if(t_product.p_GetPurchaseLimit()>-1){
			SavedProductInfo.m_AddPurchaseCount(t_product.p_GetUId());
		}
	}

	public static int m_SetSavedMatch(c_Product t_product,int t_val)
	{
		String t_productName=t_product.p_GetUId();
		// Unlike the purchase count, the saved match is stored regardless of the product's limit.
		SavedProductInfo.m_GetOrAddEntry(t_productName).m_savedMatch=t_val;
		return 0;
	}

	public static String m_SaveToString()
	{
		String t_str=bb_empty.g_emptyString;
		c_Node41 t_nextNode=SavedProductInfo.m_savedEntries.p_FirstNode();
		while(t_nextNode!=null){
			c_Node41 t_node=t_nextNode;
			// The next node is fetched before the current one is used, so the loop advances even
			// after the last node.
			t_nextNode=t_nextNode.p_NextNode();
			SavedProdEntry t_ee=t_node.p_Value();
			// With E as the entry separator, key "k", count 2 and match 5 give "kE2E5".
			String t_entryStr=t_node.p_Key()+SavedProductInfo.m_EntrySeparator+String.valueOf(t_ee.m_purchaseCount)+SavedProductInfo.m_EntrySeparator+String.valueOf(t_ee.m_savedMatch);
			t_str=t_str+t_entryStr;
			// A separator goes only between records, so the string has no trailing separator.
			if(t_node.p_NextNode()!=null){
				t_str=t_str+SavedProductInfo.m_PairSeparator;
			}
		}
		bb_std_lang.print("SavedProductInfo SaveToString ["+t_str+"]");
		return t_str;
	}

	public static void m_LoadFromString(String t_strData)
	{
		bb_std_lang.print("SavedProductInfo LoadFromString ["+t_strData+"]");
		// The map is cleared first, so an empty string leaves no entries behind.
		SavedProductInfo.m_savedEntries.p_Clear();
		if(t_strData.compareTo(bb_empty.g_emptyString)==0){
			return;
		}
		String[] t_pairs=bb_std_lang.split(t_strData,SavedProductInfo.m_PairSeparator);
		for(int t_i=0;t_i<bb_std_lang.length(t_pairs);t_i=t_i+1){
			String[] t_nums=bb_std_lang.split(t_pairs[t_i],SavedProductInfo.m_EntrySeparator);
			// Records with fewer than two fields are skipped. A missing third field leaves the
			// saved match at 0.
			if(bb_std_lang.length(t_nums)>=2){
				SavedProdEntry t_ee=new SavedProdEntry().m_SavedProdEntry_new();
				SavedProductInfo.m_savedEntries.p_Add27(t_nums[0],t_ee);
				t_ee.m_purchaseCount=Integer.parseInt(t_nums[1].trim());
				if(bb_std_lang.length(t_nums)>=3){
					t_ee.m_savedMatch=Integer.parseInt(t_nums[2].trim());
				}
			}
		}
	}

	static c_StringMap14 m_savedEntries;
	static String m_EntrySeparator;
	static String m_PairSeparator;
}
