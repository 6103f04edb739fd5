/*
 * Queues named messages, each with a string parameter, and delivers them once per frame to the GUI
 * interface and to every OnMessage listener whose name matches. As a doodad, Post is parsed from
 * expression pairs, and on each update it sends every pair through send onto the static queue.
 * PostDataPool.p_BeginFrame sets okToPost and deliverMessages clears it, so posts belong between
 * those two calls.
 */
package uk.seltedor.nsfc;

class Post extends c_Doodad_X{
static Post instPool;
@Override
public final c_Instantiatable p__Inst_Pool(){return instPool;}
public static Post createPool(){return new Post().initPost();}

	public final Post initPost(){
		super.m_Doodad_X_new();
		return this;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new Post().initPost();
	}

	public static int send(String message,String param){
		// A late post is printed and stops the debugger, but it is still queued.
		if(!Post.okToPost){
			bb_std_lang.print("Error: attempting to post after messages have been delivered.");
			bb_std_lang.debugStop();
		}
		PostData t_m = c_ScratchPool2.m_Allocate();
		t_m.message = message;
		t_m.param = param;
		// Pushing onto the front makes delivery last-in, first-out.
		t_m.nxt = Post.queue;
		Post.queue = t_m;
		return 0;
	}

	public static Post allocate(){
		Post t_pool = Post.instPool;
		if(t_pool.p_Alone()){
			return (Post)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags = 0;
		return (Post)t_pool.m_nxt.p_Remove3();
	}

	@Override
	public final int p_Parse(String sym){
		c_Phrase.m_ParseFromBuffer(null);
		Post t_p = bb_std_lang.as(Post.class, allocate().p_CaptureExps(-1));
		int t_count = bb_std_lang.length(t_p.m_exps);
		// An odd count gets a null expression appended so every name has a parameter: 3
		// expressions become 4, and the third name pairs with the null expression.
		int t_remainder = t_count%2;
		if(t_remainder==1){
			t_p.m_exps = bb_std_lang.resize(t_p.m_exps,t_count+1,c_Expression.class);
			t_p.m_exps[t_count] = c_EX_Null.m_inst;
		}
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel instance){
		int t_count = bb_std_lang.length(m_exps);
		// Even indices hold message names and odd indices their parameters.
		for(int t_i = 0;t_i<t_count;t_i += 2){
			Post.send(m_exps[t_i+0].p_AsString(),m_exps[t_i+1].p_AsString());
		}
		return 0;
	}

	public final void setExpression3(int offs,c_Expression e){
		if(m_exps[offs]!=null){
			m_exps[offs].p_Shelve();
		}
		m_exps[offs] = e;
	}

	static PostData queue;
	static boolean hasDelivered;
	static boolean okToPost;
	public static void deliverMessages(){
		c_OnMessage.m_triggerFrame += 1;
		Post.hasDelivered = true;
		int t_guard = 0;
		// The queue is re-read on every pass, so messages that listeners post during delivery are
		// delivered in this same frame. t_guard counts the messages and halts the debugger once
		// more than 100 pass.
		do{
			if(Post.queue!=null){
			}else{
				break;
			}
			t_guard += 1;
			if(t_guard>100){
				bb_std_lang.debugStop();
			}
			PostData t_m = Post.queue;
			Post.queue = t_m.nxt;
			c_GUIInterface.get().sendMessage(t_m.message,t_m.param);
			c_Instantiatable t_it = c_OnMessage.m_listeners.m_nxt;
			while(t_it!=c_OnMessage.m_listeners){
				c_OnMessage t_o = bb_std_lang.as(c_OnMessage.class, t_it);
				int t_count = bb_std_lang.length(t_o.m_exps);
				for(int t_i = 0;t_i<t_count;t_i += 2){
					// A compareTo result of zero means an exact, case-sensitive match, and one
					// listener can hold several name and target pairs.
					int t_flip = t_o.m_exps[t_i].p_AsString().compareTo(t_m.message);
					if(t_flip==0){
						// QgrCurrent.ref is set to the listener's owner before p_Set11 writes the
						// parameter into the paired expression.
						QgrCurrent.ref = t_o.m_owner;
						t_o.m_exps[t_i+1].p_Set11(t_m.param);
						t_o.m_triggered = c_OnMessage.m_triggerFrame;
					}
				}
				t_it = t_it.m_nxt;
			}
		}while(!(false));
		Post.okToPost = false;
		c_OnMessage.m_listeners.p_Remove3();
	}

}
