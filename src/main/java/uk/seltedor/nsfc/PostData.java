/*
 * Pooled record for one posted message and its parameter; nxt chains records into Post.queue.
 */
package uk.seltedor.nsfc;

class PostData{
	static PostData pool;

	PostData m__poolnxt = null;
	String message = bb_empty.g_emptyString;
	String param = bb_empty.g_emptyString;
	PostData nxt = null;
	public final PostData initPostData(String message,String param){
		this.message = message;
		this.param = param;
		return this;
	}

	public final PostData initPostData2(){
		return this;
	}

}
