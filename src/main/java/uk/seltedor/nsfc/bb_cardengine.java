/*
 * Builds a player card from a new player. The player gets a position from bb_random.g_Rnd2(0,4)
 * cast to int, plus a generated name and personality.
 */
package uk.seltedor.nsfc;

class bb_cardengine {
	static int g_JOY_OK;
	public static c_PlayerCard g_GetRandomPlayerCard(){
		c_Person_Player t_player=new c_Person_Player().m_Person_Player_new();
		//set a position
		t_player.m_position=(int)bb_random.g_Rnd2(0.0f,4.0f);
		//set name/personality
		t_player.p_GenerateNameAndPersonality();
		//create card
		return new c_PlayerCard().m_PlayerCard_new(t_player);
	}
}
