/*
 * Presents a player auction. m_SetUp fixes the value range and y-axis labels, and the
 * bidding-state tweak moves from 0 (set up) to 1 (started) to 2 (sold) or 3 (ended unsold). Each
 * new, raised or withdrawn offer may post a message card to the "BidList" list and adds a vertex
 * to the "BidChart" chart. Chart points map the stage to x in tenths of the chart width and the
 * offer to y within m_valueMin..m_valueMax, and m_AddBidEdge joins a bid's previous and current
 * stage with a stretched, rotated line.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Transfer extends c_GScreen
{
   static c_GGadget m_gEventHook=null;
   /**
    * Range of offer values mapped onto the chart's height. It is set by m_SetUp and read by both
    * vertex and edge placement, so m_SetUp must run before any chart point is added.
    */
   static int m_valueMin;
   static int m_valueMax;
   static int m_valueStep;
   public final c_UIScreen_Transfer m_UIScreen_Transfer_new(){
      super.m_GScreen_new();
      return this;
   }
   static c_UIScreen_Transfer m__inst_pool;
   public static c_UIScreen_Transfer m__Inst_CreatePool(){
      return(new c_UIScreen_Transfer().m_UIScreen_Transfer_new());
   }
   public final c_Instantiatable p__Inst_Pool(){
      return(m__inst_pool);
   }
   public final c_Instantiatable p__Inst_Fact(){
      return(new c_UIScreen_Transfer().m_UIScreen_Transfer_new());
   }
   public final int p_OnActive(){
      m_gEventHook=c_GGadget.m_CreateDurable2("GameScreen","BidList",0,0);
      return 0;
   }
   public final int p_Shelve(){
      m_gEventHook=null;
      super.p_Shelve();
      return 0;
   }
   public static void m_PostEvent(String t_msg,String t_templateRef,String t_colour){
      bb_std_lang.print(" --- PostEvent > Message: "+t_msg+", Template: "+t_templateRef+", Colour: "+t_colour);
      c_GGadget t_evDisp=c_GTemplate.createDisposable2("GameScreen",t_templateRef,0,0).p_CloneDisposable();
      // Without an active screen the hook is null and the message is dropped; the cloned card is
      // not attached anywhere.
      if(t_evDisp!=null && m_gEventHook!=null){
         t_evDisp.p_Show();
         c_GGadget t_textElem=t_evDisp.p_CreateDisposableSubGadget("BidText",0,0);
         if(t_textElem!=null){
            t_textElem.p_SetText(t_msg);
         }
         c_GGadget t_bgElem=t_evDisp.p_CreateDisposableSubGadget("BidBackground",0,0);
         if(t_bgElem!=null){
            t_bgElem.m_root.p_SetColour3(t_colour);
         }
         m_gEventHook.p_AddLocalChild2(t_evDisp);
         // After adding, the children are re-offset and the list scrolls to the last child index
         // (count minus one), which brings the newest message into view.
         c_ChildrenOffset t_childOffset=bb_std_lang.as(c_ChildrenOffset.class,m_gEventHook.p_GetElementDoodadByRef(0,"ChildrenOffset"));
         t_childOffset.p_OffsetChildren(m_gEventHook.m_root);
         c_ScrollingList t_scrollList=bb_std_lang.as(c_ScrollingList.class,m_gEventHook.m_root.p_GetDoodad("ScrollingList"));
         if(t_scrollList!=null){
            t_scrollList.p_ScrollTo(m_gEventHook.m_root.p_ChildCount()-1,2,false,0.0f);
         }
      }
   }
   public static void m_AddBidVertex(c_TBid t_bid){
      c_GGadget t_vertexDisp=c_GTemplate.createDisposable2("GameScreen","BidVertex",0,0).p_CloneDisposable();
      c_GGadget t_bidChartElem=c_GGadget.m_CreateDisposable2("GameScreen","BidChart",0,0);
      if(t_bidChartElem!=null && t_vertexDisp!=null){
         c_GGadget t_bidColourElem=t_vertexDisp.p_CreateDisposableSubGadget("BidVertexColour",0,0);
         if(t_bidColourElem!=null){
            t_bidColourElem.m_root.p_SetColour3(t_bid.m_clubcol);
         }
         int t_stage=bb_math2.g_Max(0,c_TScreen_Transfer.m_stage);
         float t_chartElemWidth=t_bidChartElem.p_W();
         float t_chartElemHeight=t_bidChartElem.p_H();
         int t_bidForStage=t_bid.p_GetOfferByStage(t_stage);
         int t_minValue=c_UIScreen_Transfer.m_valueMin;
         // Example: stage 4 on a 500-wide chart gives x=200, so stage 10 reaches the right edge.
         // With range 100..600, an offer of 350 gives 1-250/500=0.5, which is half height, and
         // offers outside the range clamp to the bottom or top edge.
         float t_posX=t_chartElemWidth*0.1f*(float)(t_stage);
         float t_posY=t_chartElemHeight*bb_math2.g_Clamp2(1.0f-(float)(t_bidForStage-t_minValue)/(float)(m_valueMax-t_minValue),0.0f,1.0f);
         t_vertexDisp.p_SetPosition2(t_posX,t_posY,true);
         t_bidChartElem.p_AddLocalChild2(t_vertexDisp);
      }
   }
   public static void m_WithdrawOffer(String t_msg,c_TBid t_withdrawnBid){
      if(t_msg.length()>0){
         m_PostEvent(t_msg,"BidRevoked",t_withdrawnBid.m_clubcol);
      }
      m_AddBidVertex(t_withdrawnBid);
   }
   public static void m_AddBidEdge(c_TBid t_bid){
      int t_stage=c_TScreen_Transfer.m_stage;
      int t_prevStage=t_stage-1;
      int t_currentBidValue=t_bid.p_GetOfferByStage(t_stage);
      int t_previousBidValue=t_bid.p_GetOfferByStage(t_prevStage);
      // A bid with no offer in either stage draws nothing. Otherwise a zero offer is plotted like
      // any other value, clamping to the bottom when the minimum is above zero.
      if(t_previousBidValue==0 && t_currentBidValue==0){
         return;
      }
      c_GGadget t_lineDisp=c_GTemplate.createDisposable2("GameScreen","BidEdge",0,0).p_CloneDisposable();
      c_GGadget t_bidChartElem=c_GGadget.m_CreateDisposable2("GameScreen","BidChart",0,0);
      if(t_bidChartElem!=null && t_lineDisp!=null){
         String t_colour=t_bid.m_clubcol;
         // A club colour of exactly "FFFFFF" is drawn as "000000FF"; any other string, including
         // "FFFFFFFF", is used unchanged.
         if("FFFFFF".compareTo(t_colour)==0){
            t_colour="000000FF";
         }
         t_lineDisp.m_root.p_SetColour3(t_colour);
         float t_chartElemWidth=t_bidChartElem.p_W();
         float t_chartElemHeight=t_bidChartElem.p_H();
         float t_posX1=(float)(t_prevStage)*(t_chartElemWidth*0.1f);
         float t_normalisedY1=bb_math2.g_Clamp2(1.0f-(float)(t_previousBidValue-m_valueMin)/(float)(m_valueMax-m_valueMin),0.0f,1.0f);
         float t_posY1=t_chartElemHeight*t_normalisedY1;
         float t_posX2=(float)(t_stage)*(t_chartElemWidth*0.1f);
         float t_normalisedY2=bb_math2.g_Clamp2(1.0f-(float)(t_currentBidValue-m_valueMin)/(float)(m_valueMax-m_valueMin),0.0f,1.0f);
         float t_posY2=t_chartElemHeight*t_normalisedY2;
         float t_distance=bb_math3.g_GetDistance(t_posX1,t_posY1,t_posX2,t_posY2);
         float t_displaceX=t_posX2-t_posX1;
         float t_displaceY=t_posY2-t_posY1;
         // atan2 takes the x displacement first, so the angle is measured from the y axis and
         // shifted by 90. For example, dx=10, dy=0 gives 90-90=0 degrees (flat), and dx=0, dy=10
         // gives -90.
         double t_rads=Math.atan2(t_displaceX,t_displaceY);
         float t_angle=(float)(t_rads*bb_std_lang.R2D)-90.0f;
         // Centre the edge between both points, stretch it to their distance and rotate it to match
         t_lineDisp.p_SetPosition2(t_posX1+t_displaceX*0.5f,t_posY1+t_displaceY*0.5f,true);
         t_lineDisp.m_root.m_trans.setScale(t_distance/t_lineDisp.p_W(),1.0f);
         t_lineDisp.m_root.p_SetAngle(t_angle);
         t_bidChartElem.p_AddLocalChild2(t_lineDisp);
      }
   }
   public static void m_EndBidding(boolean t_sold){
      if(t_sold){
         c_TweakValueFloat.m_Set("Transfer","BiddingState",2.0f);
         m_PostEvent(bb_class_locale.g_GetLocaleText("Auction_Success"),"PlayerSold","FFFFFFFF");
      }else{
         c_TweakValueFloat.m_Set("Transfer","BiddingState",3.0f);
         m_PostEvent(bb_class_locale.g_GetLocaleText("transfer_BiddingEnded"),"PlayerSold","FFFFFFFF");
      }
   }
   public static void m_NewOffer(String t_msg,c_TBid t_newBid){
      if(t_msg.length()>0){
         m_PostEvent(t_msg,"NewBid",t_newBid.m_clubcol);
      }
      m_AddBidVertex(t_newBid);
   }
   public static void m_IncreaseOffer(String t_msg,c_TBid t_existingBid){
      if(t_msg.length()>0){
         m_PostEvent(t_msg,"BidIncreased",t_existingBid.m_clubcol);
      }
      m_AddBidVertex(t_existingBid);
   }
   public static void m_StartBidding(){
      c_TweakValueFloat.m_Set("Transfer","BiddingState",1.0f);
   }
   public static void m_SetUp(int t_min,int t_max){
      c_TweakValueFloat.m_Set("Transfer","BiddingState",0.0f);
      m_valueMin=t_min;
      m_valueMax=t_max;
      // Integer division: range 100..600 gives step 100 and labels 100 to 600, while range 0..7
      // gives step 1 and labels 0 to 5. The top label equals the maximum only when the range
      // divides by 5.
      m_valueStep=(t_max-t_min)/5;
      int t_i=0;
      while(t_i<=5){
         c_TweakValueFloat.m_Set("Auction","YAxis"+String.valueOf(t_i),(float)(m_valueMin+m_valueStep*t_i));
         t_i=t_i+1;
      }
   }
}
