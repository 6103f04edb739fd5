/*
 * Scratch pool for PostData records whose frame start also reopens posting for Post.
 */
package uk.seltedor.nsfc;

class PostDataPool extends c_ScratchPool2{
	public static PostData makePool(){
		PostData t_instance = (new PostData()).initPostData2();
		String t_name = "PostData";
		c_ScratchPool2.m_poolName = t_name;
		PostDataPool t_result = new PostDataPool().initPostDataPool();
		c_ScratchPool2.m_pointer = t_instance;
		// makePool returns the instance it stored as m_pointer, not the pool object it registers.
		c_ScratchPoolHub.m_Register(t_result,5);
		return t_instance;
	}

	public final PostDataPool initPostDataPool(){
		super.m_ScratchPool_new2();
		return this;
	}

	@Override
	public final int p_BeginFrame(){
		// A queue left non-empty at frame start means something was posted after deliverMessages
		// ran. It is reported before the pool resets for the frame.
		if(Post.queue!=null){
			bb_std_lang.error("A message was POSTed after message delivery and before post pool reset. This will result in the message being missed or a live-lock.");
		}
		super.p_BeginFrame();
		// Posting is reopened only after the base reset, and hasDelivered stays false until
		// deliverMessages runs.
		Post.okToPost = true;
		Post.hasDelivered = false;
		return 0;
	}

}
