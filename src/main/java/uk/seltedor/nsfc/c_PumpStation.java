/*
 * Runs named pipes in the order they were opened, keeping them in a name map and an order list.
 * p_OnUpdate pumps each pipe, and p_Broadcast hands each pipe a packet. A pipe that returns 0 is
 * dropped from both the list and the map. Pipes opened while a pipe is pumping wait in
 * pendingPipes and join the order only at the end of p_OnUpdate, so they are first pumped on the
 * next pass.
 */
package uk.seltedor.nsfc;

class c_PumpStation{
	
	c_StringMap5 pipes=new c_StringMap5().m_StringMap_new();
	c_List8 pendingPipes=new c_List8().m_List_new();
	c_List8 pipeOrder=new c_List8().m_List_new();
	static c_PumpStation m_main;
	static boolean pauseNextPump=false;
	//method
	public final c_PumpStation m_PumpStation_new(){
		return this;
	}
	//method
	public final int p_Broadcast(c_FlowPacket t_mess){
		c_Node18 t_n=null;
		c_Pipe t_p=null;
		t_n=pipeOrder.p_FirstNode();
		while(t_n!=null){
			// The next node is taken before any removal so the walk can go on past a dropped pipe.
			c_Node18 t_nn=t_n.p_NextNode();
			t_p=p_pipesGet(t_n.p_Value());
			if(t_p.p_OnMessage(t_mess)==0){
				t_n.p_Remove3();
				pipes.p_Set5(t_n.p_Value(),null);
			}
			t_n=t_nn;
		}
		return 0;
	}
	//method
	public final int p_OnUpdate(){
		c_Node18 t_n=null;
		c_Pipe t_p=null;
		// A requested pause stops in the debugger once, then clears.
		if(pauseNextPump){
			bb_std_lang.debugStop();
		}
		pauseNextPump=false;
		t_n=pipeOrder.p_FirstNode();
		while(t_n!=null){
			c_Node18 t_nn=t_n.p_NextNode();
			t_p=p_pipesGet(t_n.p_Value());
			if(t_p.p_Pump3()==0){
				t_n.p_Remove3();
				pipes.p_Set5(t_n.p_Value(),null);
			}
			t_n=t_nn;
		}
		pipeOrder.p_Absorb(pendingPipes);
		return 0;
	}
	//method
	public final int p_OpenPipe(String t_pipename,c_Flow t_f){
		pipes.p_Set5(t_pipename,new c_Pipe().m_Pipe_new(t_pipename,t_f));
		c_List8 t_eventualList=c_Pipe.m_pumping!=null ? pendingPipes : pipeOrder;
		t_eventualList.p_AddLast9(t_pipename);
		return 0;
	}
	//method
	public final c_Pipe p_pipesGet(String t_ref){
		Object t_obj=pipes.p_Get(t_ref);
		c_Pipe t_p=(c_Pipe)(t_obj);
		return t_p;
	}
}
