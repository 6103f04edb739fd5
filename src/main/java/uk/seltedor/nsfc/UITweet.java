/*
 * A screen that, each time it becomes active, creates seven gadgets on itself with
 * c_GGadget.m_CreateDurable (Player, Fan, Press, Sponsor, FaceRoot, Card and CharacterFace) and
 * publishes them through static fields. Shelving nulls all seven fields again. Because the fields
 * are static, they always hold the gadgets of the most recently activated screen, and they are
 * null before activation and after shelving.
 */
package uk.seltedor.nsfc;

class UITweet extends c_GScreen{
	public UITweet m_UITweet_new(){
		super.m_GScreen_new();
		return this;
	}
	@Override public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	/**
	 * Pool instance returned by p__Inst_Pool, while p__Inst_Fact and m__Inst_CreatePool each build
	 * a fresh instance instead.
	 */
	static UITweet m__inst_pool;
	@Override public c_Instantiatable p__Inst_Fact(){
		return new UITweet().m_UITweet_new();
	}
	static c_GGadget m_playerRootGadget;
	static c_GGadget m_fanRootGadget;
	static c_GGadget m_pressRootGadget;
	static c_GGadget m_sponsorRootGadget;
	static c_GGadget m_faceRootGadget;
	static c_GGadget m_cardFaceGadget;
	static c_GGadget m_characterFaceGadget;
	public int p_OnActive(){
		super.p_OnActive();
		m_playerRootGadget=c_GGadget.m_CreateDurable(this,"Player",0,0);
		m_fanRootGadget=c_GGadget.m_CreateDurable(this,"Fan",0,0);
		m_pressRootGadget=c_GGadget.m_CreateDurable(this,"Press",0,0);
		m_sponsorRootGadget=c_GGadget.m_CreateDurable(this,"Sponsor",0,0);
		m_faceRootGadget=c_GGadget.m_CreateDurable(this,"FaceRoot",0,0);
		m_cardFaceGadget=c_GGadget.m_CreateDurable(this,"Card",0,0);
		m_characterFaceGadget=c_GGadget.m_CreateDurable(this,"CharacterFace",0,0);
		return 0;
	}
	public int p_Shelve(){
		// The fields are cleared after the base shelve, so readers of the static gadgets see null
		// rather than gadgets that belong to a shelved screen.
		super.p_Shelve();
		m_playerRootGadget=null;
		m_fanRootGadget=null;
		m_pressRootGadget=null;
		m_sponsorRootGadget=null;
		m_faceRootGadget=null;
		m_cardFaceGadget=null;
		m_characterFaceGadget=null;
		return 0;
	}
	public static UITweet m__Inst_CreatePool(){
		return (new UITweet().m_UITweet_new());
	}
}
