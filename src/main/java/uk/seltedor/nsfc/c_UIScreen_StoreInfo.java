/*
 * Binds a store-info screen to its layout. When the screen becomes active it looks up five named
 * gadgets and keeps them in static fields, and static setters then push a pack's title, contents,
 * image, count text and dialog state into those gadgets. Other setters write shared generated
 * values (pack name, selected UID, price, tab), which need no gadget. Shelving clears the gadget
 * fields and also shelves the contents and info layouts held by c_TScreen_StoreInfo.
 */
package uk.seltedor.nsfc;

class c_UIScreen_StoreInfo extends c_GScreen
{
   static c_GGadget m_dialogRoot=null;
   static c_GGadget m_packTitleGadg=null;
   static c_GGadget m_packContentsGadg=null;
   static c_GGadget m_packImageGadg=null;
   static c_GGadget m_containsCountGadg=null;
   public final c_UIScreen_StoreInfo m_UIScreen_StoreInfo_new(){
      super.m_GScreen_new();
      return this;
   }
   static c_UIScreen_StoreInfo m__inst_pool;
   public static c_UIScreen_StoreInfo m__Inst_CreatePool(){
      return(new c_UIScreen_StoreInfo().m_UIScreen_StoreInfo_new());
   }
   public final c_Instantiatable p__Inst_Pool(){
      return(m__inst_pool);
   }
   /**
    * Unlike p__Inst_Pool, which hands back the single static instance, this builds a fresh screen
    * on every call.
    */
   public final c_Instantiatable p__Inst_Fact(){
      return(new c_UIScreen_StoreInfo().m_UIScreen_StoreInfo_new());
   }
   public final int p_OnActive(){
      m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
      m_packTitleGadg=c_GGadget.m_CreateDurable(this,"PackTitle",0,0);
      m_packContentsGadg=c_GGadget.m_CreateDurable(this,"PackContents",0,0);
      m_packImageGadg=c_GGadget.m_CreateDurable(this,"PackBottom",0,0);
      m_containsCountGadg=c_GGadget.m_CreateDurable(this,"PackContains",0,0);
      return 0;
   }
   public final int p_Shelve(){
      super.p_Shelve();
      m_dialogRoot=null;
      m_packTitleGadg=null;
      m_packContentsGadg=null;
      m_packImageGadg=null;
      m_containsCountGadg=null;
      if(c_TScreen_StoreInfo.m_contentsLayout!=null){
         c_TScreen_StoreInfo.m_contentsLayout.shelve();
      }
      if(c_TScreen_StoreInfo.m_infoLayout!=null){
         c_TScreen_StoreInfo.m_infoLayout.p_Shelve();
      }
      return 0;
   }
   /**
    * Does nothing when the screen is not active, because the root is only set between p_OnActive
    * and p_Shelve. The string is wrapped in c_EX_String before it is written to the gadget's
    * "state" variable.
    */
   public static void m_SetDialogState(String t_state){
      if(m_dialogRoot==null){
         return;
      }
      m_dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(t_state));
   }
   public static void m_SetPackName(String t_packName){
      bb_generated.g_tStoreInfo_PackName.m_value=t_packName;
   }
   /**
    * Unlike m_SetDialogState, the gadget setters have no null guard, so they must only be called
    * while the screen is active.
    */
   public static void m_SetPackImage(String t_imageRef){
      m_packImageGadg.p_SetElementImage(0,t_imageRef);
   }
   public static void m_SetSelectedUID(String t_uid){
      bb_generated.g_tStore_SelectedUId.m_value=t_uid;
   }
   public static void m_SetSelectedPrice(String t_price){
      bb_generated.g_tStoreInfo_SelectedPrice.m_value=t_price;
   }
   public static void m_SetContainsCountText(String t_text){
      m_containsCountGadg.p_SetText(t_text);
   }
   public static void m_SetPackTitle(String t_title){
      m_packTitleGadg.p_SetText(t_title);
   }
   public static void m_SetPackContents(String t_contents){
      m_packContentsGadg.p_SetText(t_contents);
   }
   public static void m_SetCurrentTab(int t_tab){
      bb_generated.g_tStoreInfo_CurrentTab.m_value=t_tab;
   }
}
