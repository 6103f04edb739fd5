/*
 * Randomly generated relative whose age follows the player's calendar year. m_Create sets a start
 * age and lifespan from the relation type, plus a random day of the year as a birthday. p_IsAlive
 * compares the current age with the lifespan, using the birthday to settle the year in which they
 * are equal.
 */
package uk.seltedor.nsfc;

class c_FamilyMember
{
	int m_type = 0;
	int m_startage = 0;
	int m_lifespan = 0;
	int m_birthdate = 0;

	public final c_FamilyMember m_FamilyMember_new()
	{
		return this;
	}

	// Functions
	public static c_FamilyMember m_Create(int type, int parentsAge)
	{
		c_FamilyMember f = new c_FamilyMember().m_FamilyMember_new();
		f.m_type = type;
		if (type == c_FamilyMember.MOTHER || type == c_FamilyMember.FATHER)
		{
			// A parent starts 20 to 30 years older than parentsAge and lives 35 to 120 years. A
			// sibling is within five years of it and lives 5 to 150. Any other type keeps 0 for
			// both.
			f.m_startage = (parentsAge + bb_various.g_MyRand2(20, 30));
			f.m_lifespan = bb_various.g_MyRand2(35, 120);
		}
		else if (type == c_FamilyMember.SISTER || type == c_FamilyMember.BROTHER)
		{
			f.m_startage = (parentsAge + bb_various.g_MyRand2(-5, 5));
			f.m_lifespan = bb_various.g_MyRand2(5, 150);
		}
		f.m_birthdate = bb_various.g_MyRand(365);
		return f;
	}

	public final int p_GetAge()
	{
		// In year 1 the age equals the start age; for example, a start age of 45 gives 47 in year
		// 3.
		return (this.m_startage + (bb_gamestate.g_player.m_date.p_GetYear() - 1));
	}

	public final String p_GetStringType2(boolean localiseLater, String resourceName)
	{
		int t = this.m_type;
		// A type that is not one of the four constants looks up an empty key.
		return bb_class_locale.g_LText(((t == c_FamilyMember.MOTHER) ? "family_Mother" : ((t == c_FamilyMember.FATHER) ? "family_Father" : ((t == c_FamilyMember.SISTER) ? "family_Sister" : ((t == c_FamilyMember.BROTHER) ? "family_Brother" : "")))), localiseLater, resourceName);
	}

	public final int p_IsAlive()
	{
		// A family member is alive if they're younger than their lifespan.
		int myAge = this.p_GetAge();

		if (this.m_lifespan > myAge)
		{
			return 1;
		}

		if (this.m_lifespan < myAge)
		{
			return 0;
		}

		if (this.m_lifespan == myAge)
		{
			// Example: lifespan 60 and age 60, on day 100 with a birthday of 200, counts as alive;
			// from day 200 on it does not.
			if (bb_gamestate.g_player.m_date.m_sdate % 365 < this.m_birthdate)
			{  // if we haven't had our birthday yet
				return 1;
			}
		}
		return 0;
	}

	// Constants;
	static final int MOTHER = 0;
	static final int FATHER = 1;
	static final int SISTER = 2;
	static final int BROTHER = 3;
}
