package uk.seltedor.nsfc;

/**
 * One key of a PlayerMap with its player list and its two subtrees.
 */
class PlayerNode{
	int key=0;
	c_ArrayList10 list=null;
	PlayerNode left=null;
	PlayerNode right=null;
	public final PlayerNode init(int key,c_ArrayList10 list){
		this.key=key;
		this.list=list;
		return this;
	}
	public final c_ArrayList10 value(){
		return this.list;
	}
}
