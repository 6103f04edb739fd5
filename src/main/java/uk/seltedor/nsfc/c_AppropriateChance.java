/*
 * Holds ten spawn weights indexed by level tag. Slots 0-4 are offsets of -2 to +2 from the
 * player's rating, clamped to 0-4, and slots 5-9 are the fixed ratings 0-4. p_StartGeneration must
 * run before p_GenerateRandomRating, since it snapshots the player rating and the weight sum that
 * the random draw relies on.
 */
package uk.seltedor.nsfc;

class c_AppropriateChance
{
	float[] m_spawnChance;
	int m_playerRating;
	float m_chanceSum;
	public final c_AppropriateChance m_AppropriateChance_new()
	{
		return this;
	}
	public final int p_GenerateRandomRating()
	{
		// Roulette pick. With weights [0,1,3] and sum 4, a draw of 2.5 misses [0,0) and [0,1) and
		// lands in [1,4), giving slot 2.
		float t_chance = bb_various.g_RandFloat(0.0f,m_chanceSum);
		float t_min = 0.0f;
		for(int t_i = 0;t_i < bb_std_lang.length(m_spawnChance);t_i = t_i + 1){
			float t_max = t_min + m_spawnChance[t_i];
			if(t_chance >= t_min && t_chance < t_max)
			{
				return p_GetSpawnCardRating(t_i);
			}
			t_min += m_spawnChance[t_i];
		}
		// Reached when no interval holds the draw, for example when every weight is zero. Rating 0
		// is returned.
		bb_std_lang.print("Warning. GenerateRandomRatingFailed");
		return 0;
	}
	public final int p_GenerateRandomRating_Fallback()
	{
		// Highest rating among slots with a positive weight, or 0 if there are none.
		int t_maxFound = 0;
		int t_count = bb_std_lang.length(m_spawnChance);
		for(int t_i = 0;t_i < t_count;t_i = t_i + 1){
			if(m_spawnChance[t_i] > 0.0f)
			{
				t_maxFound = bb_math2.g_Max(t_maxFound,p_GetSpawnCardRating(t_i));
			}
		}
		return t_maxFound;
	}
	public final void p_SetAppropriateChance(String t_tag,String t_valS,String t_rawLine)
	{
		int t_level = c_AppropriateLevel.m_TagToLevel(t_tag);
		// The value is parsed before the tag is checked, so a non-numeric value throws even when
		// the tag is invalid.
		float t_val = Float.parseFloat(t_valS.trim());
		if(t_level == -1)
		{
			bb_std_lang.print("Appropriate chance tag [" + t_tag + "] in [" + t_rawLine + "] invalid. Skipping value");
			return;
		}
		m_spawnChance[t_level] = t_val;
	}
	public final boolean p_ValidTag(String t_tag)
	{
		return c_AppropriateLevel.m_TagToLevel(t_tag) != -1;
	}
	public final void p_StartGeneration()
	{
		m_playerRating = c_AppropriateLevel.m_GetPlayerRating();
		m_chanceSum = 0.0f;
		for(int t_i = 0;t_i < bb_std_lang.length(m_spawnChance);t_i = t_i + 1){
			m_chanceSum += m_spawnChance[t_i];
		}
	}
	public final int p_GetSpawnCardAppropriateRating(int t_levelMod)
	{
		// For example, rating 4 with offset +2 gives 6, clamped to 4.
		int t_appRate = m_playerRating + t_levelMod;
		if(t_appRate < 0)
		{
			return 0;
		}
		if(t_appRate > 4)
		{
			return 4;
		}
		return t_appRate;
	}
	public final int p_GetSpawnCardFixedRating(int t_fixedLevel)
	{
		return t_fixedLevel;
	}
	public final int p_GetSpawnCardRating(int t_apprMod)
	{
		// Slot 1 becomes offset -1 from the player rating; slot 7 becomes fixed rating 2.
		if(t_apprMod <= 4)
		{
			return p_GetSpawnCardAppropriateRating(t_apprMod - 2);
		}
		return p_GetSpawnCardFixedRating(t_apprMod - 5);
	}
	public final float[] p_GetRealChances()
	{
		// Refreshes the rating, then sums the weights that map to each of the five ratings and
		// scales them by 100. The results are percentages only when the weights total 1.
		m_playerRating = c_AppropriateLevel.m_GetPlayerRating();
		float[] t_af = new float[5];
		for(int t_i = 0;t_i < bb_std_lang.length(m_spawnChance);t_i = t_i + 1){
			t_af[p_GetSpawnCardRating(t_i)] += m_spawnChance[t_i];
		}
		for(int t_i2 = 0;t_i2 < bb_std_lang.length(t_af);t_i2 = t_i2 + 1){
			t_af[t_i2] *= 100.0f;
		}
		return t_af;
	}
	public final String p_ToString2()
	{
		String t_s = " Chances: ";
		for(int t_i = 0;t_i < bb_std_lang.length(m_spawnChance);t_i = t_i + 1){
			if(m_spawnChance[t_i] > 0.0f)
			{
				t_s += "[" + c_AppropriateLevel.m_LevelToTag(t_i) + "|" + String.valueOf(m_spawnChance[t_i]) + "]";
			}
		}
		return t_s;
	}
	public c_AppropriateChance()
	{
		// Ten slots, one per tag that c_AppropriateLevel.m_TagToLevel recognises.
		m_spawnChance = new float[10];
		m_playerRating = 0;
		m_chanceSum = 0.0f;
	}
}
