package uk.seltedor.nsfc;

/**
 * Map from an int key (a player position) to the list of players filed under it, kept as a
 * binary search tree from root.
 */
class PlayerMap{
	PlayerNode root=null;
	public final PlayerMap init(){
		return this;
	}
	public final void clear(){
		this.root=null;
	}
	final PlayerNode findNode(int key){
		PlayerNode node=this.root;
		while(node!=null){
			if(key<node.key){
				node=node.left;
			}else if(key>node.key){
				node=node.right;
			}else{
				return node;
			}
		}
		return null;
	}
	public final boolean contains(int key){
		return findNode(key)!=null;
	}
	/**
	 * Null when nothing is filed under the key.
	 */
	public final c_ArrayList10 get(int key){
		PlayerNode node=findNode(key);
		return node!=null ? node.value() : null;
	}
	/**
	 * Replaces the list already filed under the key, if any.
	 */
	public final void set(int key,c_ArrayList10 value){
		if(this.root==null){
			this.root=new PlayerNode().init(key,value);
			return;
		}
		PlayerNode node=this.root;
		while(true){
			if(key<node.key){
				if(node.left==null){
					node.left=new PlayerNode().init(key,value);
					return;
				}
				node=node.left;
			}else if(key>node.key){
				if(node.right==null){
					node.right=new PlayerNode().init(key,value);
					return;
				}
				node=node.right;
			}else{
				node.list=value;
				return;
			}
		}
	}
	/**
	 * Files the list under the key only when nothing is filed there yet; false otherwise.
	 */
	public final boolean add(int key,c_ArrayList10 value){
		if(contains(key)){
			return false;
		}
		set(key,value);
		return true;
	}
}
