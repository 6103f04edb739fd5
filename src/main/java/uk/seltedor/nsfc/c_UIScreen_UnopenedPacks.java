/*
 * Lays out a horizontal row of unopened-pack cards on the "ShopOverlay" screen. It counts the
 * pending unclaimed pack names into c_PackCounter entries in m_packs, sorts them, and clones one
 * "UnopenedCardPack" card per entry carrying the product's UID, title and count. The row's total
 * width is published as the "UnopenedPacksScrollW" tweak. m_packs keeps its counters until
 * m_ClearCards runs, which p_Shelve does.
 */
package uk.seltedor.nsfc;

class c_UIScreen_UnopenedPacks extends c_GScreen
{
   static String m_CONTAINER_NAME;
   static c_ArrayList19 m_packs;
   public final c_UIScreen_UnopenedPacks m_UIScreen_UnopenedPacks_new(){
      super.m_GScreen_new();
      return this;
   }
   static c_UIScreen_UnopenedPacks m__inst_pool;
   public static c_UIScreen_UnopenedPacks m__Inst_CreatePool(){
      return(new c_UIScreen_UnopenedPacks().m_UIScreen_UnopenedPacks_new());
   }
   public final c_Instantiatable p__Inst_Pool(){
      return(m__inst_pool);
   }
   public final c_Instantiatable p__Inst_Fact(){
      return(new c_UIScreen_UnopenedPacks().m_UIScreen_UnopenedPacks_new());
   }
   public final int p_OnActive(){
      super.p_OnActive();
      return 0;
   }
   public static void m_ClearCards(){
      m_packs.p_Clear();
   }
   public final int p_Shelve(){
      m_ClearCards();
      super.p_Shelve();
      return 0;
   }
   public static void m_SetUpCards(){
      c_GGadget t_containerRect=c_GGadget.m_CreateDisposable2("ShopOverlay",m_CONTAINER_NAME,0,0);
      // A missing container ends the call before anything is counted, so m_packs is left as it
      // was.
      if(t_containerRect==null){
         bb_std_lang.print(" --- Failed to find RECT with name: "+m_CONTAINER_NAME);
         return;
      }
      // Example: pending names A, B, A give counters A=2 and B=1. Counts add to whatever m_packs
      // already holds, so a second call without m_ClearCards doubles them.
      c_Enumerator16 t_packEnumerator=c_PendingPackSave.m_GetPendingUnclaimed().p_ObjectEnumerator();
      while(t_packEnumerator.p_HasNext()){
         String t_pack=t_packEnumerator.p_NextObject();
         boolean t_packFound=false;
         c_IDepEnumerator24 t_counterEnumerator=m_packs.p_ObjectEnumerator();
         while(t_counterEnumerator.p_HasNext()){
            c_PackCounter t_pCount=t_counterEnumerator.p_NextObject();
            if(t_pack.compareTo(t_pCount.p_GetPackName())==0){
               t_pCount.p_Increment();
               t_packFound=true;
            }
         }
         if(!t_packFound){
            m_packs.p_AddLast33(new c_PackCounter().m_PackCounter_new(t_pack,1));
         }
      }
      m_packs.p_Sort2(false,null);
      int t_xOffset=0;
      c_IDepEnumerator24 t_layoutEnumerator=m_packs.p_ObjectEnumerator();
      while(t_layoutEnumerator.p_HasNext()){
         c_PackCounter t_pCount2=t_layoutEnumerator.p_NextObject();
         c_GGadget t_cardDoodad=c_GTemplate.createDisposable2("ShopOverlay","UnopenedCardPack",0,0).p_CloneDisposable();
         if(t_cardDoodad!=null){
            c_Product t_product=c_Store.m_Inst2().p_GetProduct(t_pCount2.p_GetPackName());
            bb_std_lang.as(c_EX_VarString.class,t_cardDoodad.p_Var("uid")).m_value=t_product.p_GetUId();
            c_GGadget t_cardText=t_cardDoodad.p_CreateDisposableSubGadget("Title",0,0);
            if(t_cardText!=null){
               t_cardText.p_SetText(t_product.p_GetTitle2());
            }
            c_GGadget t_cardCount=t_cardDoodad.p_CreateDisposableSubGadget("Counter",0,0);
            if(t_cardCount!=null){
               t_cardCount.p_SetText(bb_empty.g_emptyString+String.valueOf(t_pCount2.p_GetPackCount()));
            }
            // Each card is placed at the running offset, which then grows by 1.125 times the
            // card's width and is truncated to int. Cards 160 wide sit at 0, 180 and 360, and the
            // final offset of 540 becomes the scroll width.
            t_cardDoodad.p_SetPosition2((float)(t_xOffset),0.0f,true);
            t_containerRect.p_AddLocalChild2(t_cardDoodad);
            t_xOffset=(int)((float)(t_xOffset)+t_cardDoodad.p_W()*1.125f);
         }
      }
      c_TweakValueFloat.m_Set("Menu","UnopenedPacksScrollW",(float)(t_xOffset));
   }
}
