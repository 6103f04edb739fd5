/*
 * Loads a store layout's product list and badge settings from "StoreLayout" tweak strings, then
 * builds one store gadget per product under a container gadget. p_Build runs the two stages in
 * order: p_GetProducts fills the shared fields (products, on-sale ids, free ids, best-value and
 * most-popular ids), and p_GenerateContent reads them to choose each product's flags. Build
 * returns false if no product is found or if the root gadget cannot be created.
 */
package uk.seltedor.nsfc;

class c_StoreBuilder{
	c_List14 m_products=null;
	c_StringList m_onSaleProductIds=null;
	c_StringList m_freeProductIds=null;
	String m_bestValueId=bb_empty.g_emptyString;
	String m_mostPopularId=bb_empty.g_emptyString;
	/**
	 * Creates the three empty collections; the two single ids start as the empty string.
	 */
	public final c_StoreBuilder m_StoreBuilder_new(){
		m_products=(new c_List14().m_List_new());
		m_onSaleProductIds=(new c_StringList().m_StringList_new2());
		m_freeProductIds=(new c_StringList().m_StringList_new2());
		return this;
	}
	/**
	 * True only when every bit of t_flagToCheck is set in t_flags: flags 6 with check 2 gives
	 * 6&2=2, so true; with check 3 it gives 2, so false. A check value of 0 is always true.
	 */
	public static boolean m_ContainsFlag(int t_flags,int t_flagToCheck){
		return (t_flags&t_flagToCheck)==t_flagToCheck;
	}
	public final boolean p_Build(String t_layoutName,String t_rootRef){
		bb_lang.g_DebugPrint("Player Pack Builder Build request: "+t_layoutName);
		if(!p_GetProducts(t_layoutName)){
			bb_lang.g_DebugPrint("NO PRODUCTS.");
			return false;
		}
		if(p_GenerateContent(t_rootRef)){
			return true;
		}
		bb_lang.g_DebugPrint("GENERATING CONTENT FAILED.");
		return false;
	}
	/**
	 * Shelves the container's existing children before adding gadgets, so products appear in list
	 * order. A product whose gadget comes back null is skipped.
	 */
	public final boolean p_GenerateContent(String t_rootRef){
		c_GGadget t_gdEntry=c_GGadget.m_CreateDisposable2(c_TScreen_Store.m_SHELL,t_rootRef,0,0);
		if(t_gdEntry==null){
			return false;
		}
		c_GGadget t_gd=t_gdEntry.p_CreateDisposableSubGadget("Container",0,0);
		t_gd.m_root.p_ShelveChildren();
		c_Node39 t_node=m_products.p_FirstNode();
		while(t_node!=null){
			c_Product t_product=t_node.p_Value();
			// free products carry flag 1; any other product gets at most one badge flag
			int t_megaFlags=1;
			String t_productId=t_product.p_GetUId();
			if(!m_freeProductIds.p_Contains(t_productId)){
				t_megaFlags=0;
				// The order of the tests sets precedence: a product with a percentage off gets 16
				// even if it is also on the sale list, best value or most popular.
				if(t_product.p_GetPercentageOff()>0.0f){
					t_megaFlags=t_megaFlags|16;
				}else{
					if(m_onSaleProductIds.p_Contains(t_productId)){
						t_megaFlags=t_megaFlags|2;
					}else{
						if(m_bestValueId.compareTo(t_productId)==0){
							t_megaFlags=t_megaFlags|4;
						}else{
							if(m_mostPopularId.compareTo(t_productId)==0){
								t_megaFlags=t_megaFlags|8;
							}
						}
					}
				}
			}
			c_GGadget t_gadget=t_product.p_GenerateStoreGadget(c_TScreen_Store.m_SHELL,t_megaFlags);
			if(t_gadget!=null){
				t_gd.p_AddLocalChild2(t_gadget);
			}
			t_node=t_node.p_NextNode();
		}
		// Clears the message text and updates "ChildrenOffset" after the loop, so the update acts
		// on the full set of added children.
		t_gdEntry.p_CreateDisposableSubGadget("Message",0,0).p_SetText(bb_empty.g_emptyString);
		t_gd.p_GetElementDoodadByRef(0,"ChildrenOffset").p_Update4(t_gd.m_root);
		return true;
	}
	/**
	 * Resets all state first so ids from an earlier layout cannot carry over. The "_Order" tweak
	 * is a '|'-separated id list, kept in that order. Ids the store resolves to the c_ProductNull
	 * instance are skipped.
	 */
	public final boolean p_GetProducts(String t_layoutName){
		bb_lang.g_DebugPrint("Clearing Products");
		m_products.p_Clear();
		m_onSaleProductIds.p_Clear();
		m_freeProductIds.p_Clear();
		m_bestValueId=bb_empty.g_emptyString;
		m_mostPopularId=bb_empty.g_emptyString;
		c_TweakValueString t_productListTweak=c_TweakValueString.m_Get("StoreLayout",t_layoutName+"_Order");
		if(t_productListTweak==null){
			bb_lang.g_DebugPrint("No tweak string found (StoreLayout,"+t_layoutName+"_Order)");
			return false;
		}
		String[] t_ids=bb_std_lang.split(t_productListTweak.p_OutputString(),"|");
		int t_idIndex=0;
		while(t_idIndex<bb_std_lang.length(t_ids)){
			String t_id=t_ids[t_idIndex];
			t_idIndex=t_idIndex+1;
			bb_lang.g_DebugPrint("Looking for product: "+t_id);
			c_Product t_product=c_Store.m_Inst2().p_GetProduct(t_id);
			if(c_ProductNull.m_Inst2()!=t_product){
				bb_lang.g_DebugPrint("Found");
				m_products.p_AddLast24(t_product);
			}
		}
		bb_std_lang.print(String.valueOf(m_products.p_Count())+" products found.");
		// The best-value, most-popular, sale and free settings are read only when at least one
		// product was found. With none found, it returns false even if the order tweak exists.
		if(m_products.p_Count()>0){
			m_bestValueId=c_TweakValueString.m_TryGetValue("StoreLayout",t_layoutName+"_BestValue",bb_empty.g_emptyString);
			m_mostPopularId=c_TweakValueString.m_TryGetValue("StoreLayout",t_layoutName+"_MostPopular",bb_empty.g_emptyString);
			c_TweakValueString t_saleListTweak=c_TweakValueString.m_Get("StoreLayout",t_layoutName+"_OnSale");
			if(t_saleListTweak!=null){
				String[] t_allSaleIds=bb_std_lang.split(t_saleListTweak.p_OutputString(),"|");
				int t_c=bb_std_lang.length(t_allSaleIds);
				int t_i=0;
				while(t_i<t_c){
					String t_saleId=t_allSaleIds[t_i];
					// Empty entries, such as the one left by a trailing '|', are not added.
					if(t_saleId.compareTo(bb_empty.g_emptyString)!=0){
						m_onSaleProductIds.p_AddLast9(t_saleId);
					}
					t_i=t_i+1;
				}
			}
			c_TweakValueString t_freeListTweak=c_TweakValueString.m_Get("StoreLayout",t_layoutName+"_Free");
			if(t_freeListTweak!=null){
				String[] t_allFreeIds=bb_std_lang.split(t_freeListTweak.p_OutputString(),"|");
				int t_freeCount=bb_std_lang.length(t_allFreeIds);
				int t_i2=0;
				while(t_i2<t_freeCount){
					String t_freeId=t_allFreeIds[t_i2];
					if(t_freeId.compareTo(bb_empty.g_emptyString)!=0){
						m_freeProductIds.p_AddLast9(t_freeId);
					}
					t_i2=t_i2+1;
				}
			}
			return true;
		}
		return false;
	}
}
