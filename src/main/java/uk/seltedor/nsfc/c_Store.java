/*
 * Builds the product catalogue from tweak settings, looks products up by uid, and passes purchase
 * requests on to them. A single instance is created on first use by m_Inst2. p_Populate creates
 * each product family, then rebuilds the in-app purchase selection that p_CheckForPurchases walks
 * to consume finished purchases. Lookups never return null: a miss gives the c_ProductNull
 * instance, so callers compare by identity against it.
 */
package uk.seltedor.nsfc;

class c_Store{
	c_List14 m_products=null;
	c_ProductSelection m_iapSelection=null;
	boolean m_wasPurchaseInProgress=false;
	public final c_Store m_Store_new(){
		this.m_products=new c_List14().m_List_new();
		this.m_iapSelection=new c_ProductSelection().m_ProductSelection_new();
		new c_StoreHeartbeat().m_StoreHeartbeat_new(2000);
		return this;
	}
	public final boolean p_BeginPurchase(String productUid){
		c_Product p=this.p_GetProduct(productUid);
		// Identity with the null product is the not-found test, which makes the call return false.
		if(c_ProductNull.m_Inst2()==p){
			return false;
		}
		return p.p_RequestPurchase();
	}
	public final void p_CheckForPurchases(){
		// Only the in-app selection is scanned, and a product is consumed only if it is a
		// ProductHard that reports it can be consumed.
		for(c_Node39 node=this.m_iapSelection.m_products.p_FirstNode();node!=null;node=node.p_NextNode()){
			ProductHard x=bb_std_lang.as(ProductHard.class,node.p_Value());
			if(x!=null && x.canConsume()){
				bb_lang.g_DebugPrint("Store CheckForPurchases: Consume "+x.p_GetUId()+" ["+x.getSku()+"]");
				x.consume();
			}
		}
		// A broadcast fires only on the change from in progress to not. With true on the last call
		// and false now, one message is sent; a later false after false sends none, because the
		// flag is updated afterwards.
		boolean ispurchaseinprogress=c_SocialHub.m_Instance2().p_IsPurchaseInProgress();
		if(!ispurchaseinprogress && this.m_wasPurchaseInProgress){
			c_PumpStation.m_main.p_Broadcast(new c_FlowPacket().m_FlowPacket_new("purchaseflow.stopped"));
		}
		this.p_SetWasPurchaseInProgress(ispurchaseinprogress);
	}
	public final void p_ClearStore(){
		this.m_products=new c_List14().m_List_new();
		this.m_iapSelection=new c_ProductSelection().m_ProductSelection_new();
	}
	public final void p_CreateProducts(String catseparators,int productType){
		// The named Store tweak is a "|"-separated list of categories, and each category's
		// Products tweak is a "|"-separated list of uids. Empty entries are skipped, so "A||B"
		// yields A and B; a missing list returns or skips that category.
		c_TweakValueString catseps=c_TweakValueString.m_Get("Store",catseparators);
		if(catseps==null){
			return;
		}
		String[] catlist=bb_std_lang.split(catseps.p_OutputString(),"|");
		String[] arr=catlist;
		for(int cat=0;cat<bb_std_lang.length(arr);cat=cat+1){
			String category=arr[cat];
			if(category.length()==0){
				continue;
			}
			c_TweakCategory twcat=c_Tweaks.getCategory(category);
			c_TweakValueString prodlist=c_TweakValueString.m_Get(category,"Products");
			if(prodlist!=null){
				String[] plist=bb_std_lang.split(prodlist.p_OutputString(),"|");
				String[] arr2=plist;
				for(int prod=0;prod<bb_std_lang.length(arr2);prod=prod+1){
					String product=arr2[prod];
					if(product.length()==0){
						continue;
					}
					if(this.p_IsValidProduct(product,category,twcat)){
						// The type number picks a factory by its text form, e.g. 3 selects "3".
						c_Product newproduct=c_ProductFactoryFactory.m_Inst2().p_GetFactory(String.valueOf(productType)).p_CreateProduct(twcat,product);
						this.p_RegisterProduct(newproduct);
					}
				}
			}
		}
	}
	public final void p_CreateProductsStaff(String category){
		c_TweakValueString prodlist=c_TweakValueString.m_Get(category,"StaffTypes");
		// This expects the StaffTypes tweak and every _PurchaseCount tweak to exist, because
		// neither is checked for null.
		String[] plist=bb_std_lang.split(prodlist.p_OutputString(),"|");
		String[] arr=plist;
		for(int arr2=0;arr2<bb_std_lang.length(arr);arr2=arr2+1){
			String type=arr[arr2];
			c_TweakValueFloat purchasetype_count=c_TweakValueFloat.m_Get(category,type+"_PurchaseCount");
			int i=1;
			// The count is truncated and uids run from 1: type X with count 2.9 registers X_1 and
			// X_2.
			int n=(int)(purchasetype_count.m_value);
			while(i<=n){
				String uid=type+"_"+String.valueOf(i);
				c_ProductHardStaff p=new c_ProductHardStaff().m_ProductHardStaff_new(uid);
				p.p_LoadTweaks();
				this.p_RegisterProduct(p);
				i=i+1;
			}
		}
	}
	public final void p_DisplayInfo2(String productUid){
		c_Product p=this.p_GetProduct(productUid);
		if(c_ProductNull.m_Inst2()==p){
			return;
		}
		p.p_DisplayInfo();
	}
	public final c_List14 p_GetAllProducts(){
		return this.m_products;
	}
	public final c_Product p_GetProduct(String productUid){
		c_Enumerator7 it=this.m_products.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_Product p=it.p_NextObject();
			// This is a linear scan that returns the first exact uid match.
			if(productUid.compareTo(p.p_GetUId())==0){
				return p;
			}
		}
		return c_ProductNull.m_Inst2();
	}
	public final boolean p_IsValidProduct(String productUid,String categoryName,c_TweakCategory twcat){
		bb_std_lang.print("Checking IsValidProduct for "+categoryName+"."+productUid);
		// A product counts as valid if any of _Name, _Descr, _RuleCount or _Sku is set, checked in
		// that order. Presence is detected by getting back something other than the sentinel
		// default, so a tweak whose value equals the sentinel counts as absent.
		String tstr=c_ProductHelper.m_GetTweakString(twcat,productUid+"_Name",c_Store.m_sInvalidSafety);
		if(tstr.compareTo(c_Store.m_sInvalidSafety)!=0){
			bb_std_lang.print(".. Valid since it has _Name");
			return true;
		}
		tstr=c_ProductHelper.m_GetTweakString(twcat,productUid+"_Descr",c_Store.m_sInvalidSafety);
		if(tstr.compareTo(c_Store.m_sInvalidSafety)!=0){
			bb_std_lang.print(".. Valid since it has _Descr");
			return true;
		}
		int itst=c_ProductHelper.m_GetTweakInt(twcat,productUid+"_RuleCount",-123456);
		if(itst!=-123456){
			bb_std_lang.print(".. Valid since it has _RuleCount");
			return true;
		}
		tstr=c_ProductHelper.m_GetTweakString(twcat,productUid+"_Sku",c_Store.m_sInvalidSafety);
		if(tstr.compareTo(c_Store.m_sInvalidSafety)!=0){
			bb_std_lang.print(".. Valid since it has _Sku ["+tstr+"]");
			return true;
		}
		bb_std_lang.print(" .. IS INVALID");
		return false;
	}
	public final boolean p_Populate(){
		boolean oldSuppress=c_Language.m_suppressErrors;
		// Errors are suppressed only while products are created; the IAP selection is rebuilt
		// after the old setting is restored.
		c_Language.m_suppressErrors=true;
		this.p_CreateProducts("StoreCategoriesCardsSoft",3);
		this.p_CreateProducts("StoreCategoriesCardsHard",4);
		this.p_CreateProducts("StoreCategoriesCardPacksSoft",5);
		this.p_CreateProducts("StoreCategoriesCodeRedeemPacks",5);
		this.p_CreateProducts("StoreCategoriesCardPacksHard",6);
		this.p_CreateProducts("StoreCategoriesBux",2);
		this.p_CreateProducts("StoreCategoriesSpecial",7);
		this.p_CreateProducts("StoreCategoriesCardPacksUrl",8);
		this.p_CreateProducts("StoreCategoriesWatchAdPacks",9);
		this.p_CreateProductsStaff("StaffIAP");
		c_Language.m_suppressErrors=oldSuppress;
		this.p_PopulateIAPs();
		return true;
	}
	public final void p_PopulateIAPs(){
		this.m_iapSelection=new c_ProductSelection().m_ProductSelection_new();
		c_ProductSelector iapSelector=new c_ProductSelector().m_ProductSelector_new();
		this.m_iapSelection.p_AppendUnique(iapSelector.m_products);
		bb_lang.g_DebugPrint("--------- IAP PRODUCTS ----------");
		c_Enumerator7 it=this.m_iapSelection.m_products.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_Product product=it.p_NextObject();
			product.p_DebugPrintProduct();
		}
		bb_lang.g_DebugPrint("--------- \\IAP PRODUCTS ---------");
	}
	public final void p_RefreshText(){
		bb_lang.g_DebugPrint("--------- TEXT REFRESH PRODUCTS ----------");
		c_Enumerator7 it=this.m_products.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_Product product=it.p_NextObject();
			product.p_RefreshLanguage();
		}
		bb_lang.g_DebugPrint("--------- \\TEXT REFRESH PRODUCTS ---------");
	}
	public final void p_RegisterProduct(c_Product product){
		// A null product is reported through the null instance and never added.
		if(c_ProductNull.m_Inst2()==product){
			c_ProductNull.m_Inst2().p_RaiseError();
			return;
		}
		// A uid that is already registered is reported through error and not added again.
		if(c_ProductNull.m_Inst2()==this.p_GetProduct(product.p_GetUId())){
			this.m_products.p_AddLast24(product);
		}else{
			bb_std_lang.error("Trying to add a product that is already registered with the store: "+product.p_GetUId());
		}
	}
	public final void p_SetWasPurchaseInProgress(boolean inProgress){
		this.m_wasPurchaseInProgress=inProgress;
	}
	public final boolean p_ShortCircuitPurchaseFlow(String productUid){
		c_Product p=this.p_GetProduct(productUid);
		if(c_ProductNull.m_Inst2()==p){
			return false;
		}
		return p.p_RequestShortCircuitPurchaseFlow();
	}
	/**
	 * Sentinel default that p_IsValidProduct uses to tell a missing string tweak from a present
	 * one.
	 */
	static String m_sInvalidSafety;
	static c_Store m_inst;
	public static c_Store m_Inst2(){
		if(c_Store.m_inst==null){
			c_Store.m_inst=new c_Store().m_Store_new();
		}
		return c_Store.m_inst;
	}
}
