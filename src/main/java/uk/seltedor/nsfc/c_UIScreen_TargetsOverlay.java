/*
 * Holds the overlay's "DialogRoot" gadget while the screen is active and lets static callers set
 * its "state" variable; calls made after the screen is shelved are ignored.
 */
package uk.seltedor.nsfc;

class c_UIScreen_TargetsOverlay extends c_GScreen
{
   static c_GGadget m_dialogRoot=null;
   public final c_UIScreen_TargetsOverlay m_UIScreen_TargetsOverlay_new(){
      super.m_GScreen_new();
      return this;
   }
   static c_UIScreen_TargetsOverlay m__inst_pool;
   public static c_UIScreen_TargetsOverlay m__Inst_CreatePool(){
      return(new c_UIScreen_TargetsOverlay().m_UIScreen_TargetsOverlay_new());
   }
   public final c_Instantiatable p__Inst_Pool(){
      return(m__inst_pool);
   }
   public final c_Instantiatable p__Inst_Fact(){
      return(new c_UIScreen_TargetsOverlay().m_UIScreen_TargetsOverlay_new());
   }
   public final int p_OnActive(){
      super.p_OnActive();
      m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
      return 0;
   }
   public final int p_Shelve(){
      super.p_Shelve();
      m_dialogRoot=null;
      return 0;
   }
   /**
    * Callers may send state changes at any time. With no active screen the field is null and the
    * change is dropped, not stored for later.
    */
   public static void m_SetDialogState(String t_state){
      if(m_dialogRoot==null){
         return;
      }
      m_dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(t_state));
   }
}
