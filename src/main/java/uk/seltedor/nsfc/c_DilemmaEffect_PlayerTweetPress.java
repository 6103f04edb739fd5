/*
 * A dilemma effect that posts a press tweet about the dilemma's player from the character of type
 * 3. It has no reward gadget, because CreateGadget2 returns null.
 */
package uk.seltedor.nsfc;

class c_DilemmaEffect_PlayerTweetPress extends DilemmaEffectBase{
	c_DilemmaEffect_PlayerTweetPress m_DilemmaEffect_PlayerTweetPress_new(){
		super.m_DilemmaEffect_Base_new();
		return this;
	}
	public void p_Activate4(DilemmaData t_data){
		c_Person_Player t_coach=(c_Person_Player)t_data.person;
		int t_chance=0;
		// Only a player with a pet can draw 0, which maps to the pet topic. Without a pet the draw
		// starts at 1, so only the hobby and music topics remain.
		if(t_coach.p_HasPet()){
			t_chance=bb_various.g_MyRand2(0,2);
		}else{
			t_chance=bb_various.g_MyRand2(1,2);
		}
		String t_tweetString="";
		if(t_chance==0){
			t_tweetString="TWEET_PRESS_PET";
		}else if(t_chance==1){
			t_tweetString="TWEET_PRESS_HOBBY";
		}else if(t_chance==2){
			t_tweetString="TWEET_PRESS_MUSIC";
		}
		c_Person_Character t_fanPerson=bb_gamestate.g_player.p_GetCharacterByType(3);
		c_Messages.m_CreateTweet(t_fanPerson,t_fanPerson.p_TweetRand(t_tweetString,null,t_coach,null,0),0,0.0f,t_coach,true);
	}
	public c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects){
		return null;
	}
}
