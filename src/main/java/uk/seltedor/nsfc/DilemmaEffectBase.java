/*
 * Defines the shared shape of a dilemma outcome effect and the factory that turns a command string
 * into one. m_CreateEffect compares the command against the static command strings in a fixed
 * order and builds the matching subclass, passing it a relationship, card, staff or skill index.
 * Each effect holds an m_amount and reports it through p_GetModifiedAmount. It applies itself to
 * game state in p_Activate4 and builds a display gadget in p_CreateGadget2, where the shared
 * t_workingEffects stack lets one effect absorb and remove others.
 */
package uk.seltedor.nsfc;

abstract class DilemmaEffectBase {
	/**
	 * Command strings matched by m_CreateEffect; nothing in this class assigns them, so they must
	 * be set before the factory runs, since compareTo throws NullPointerException when passed
	 * null.
	 */
	static String m_CCASH;
	static String m_CREL_BOARD;
	static String m_CREL_FANS;
	static String m_CREL_PRESS;
	static String m_CREL_SPONSORS;
	static String m_CCARD_ENERGY;
	static String m_CCARD_MEETING;
	static String m_CCARD_CONTRACT;
	static String m_CCARD_APPEAL;
	static String m_CCARD_TEAMTALK;
	static String m_CCARD_TACKLING;
	static String m_CCARD_TECHNIQUE;
	static String m_CCARD_DRIBBLING;
	static String m_CCARD_PACE;
	static String m_CCARD_STRENGTH;
	static String m_CCARD_ADDSIDE;
	static String m_CCARD_HANDLING;
	static String m_CCARD_AGILITY;
	static String m_CCARD_REFLEXES;
	static String m_CCARD_STAFFSKILLS;
	static String m_CCARD_STAFFFITNESS;
	static String m_CCARD_STAFFYOUTH;
	static String m_CCARD_STAFFPHYSIO;
	static String m_CCARD_STAFFSCOUT;
	static String m_CPERSON_HAPPINESS;
	static String m_CSQUAD_HAPPINESS;
	static String m_CSQUAD_POTENTIAL;
	static String m_CSQUAD_ENERGY;
	static String m_CCOACHES_RATING;
	static String m_CCOACHES_HAPPINESS;
	static String m_CCOOLDOWN_SKILLS;
	static String m_CCOOLDOWN_FITNESS;
	static String m_CCOOLDOWN_YOUTH;
	static String m_CCOOLDOWN_PHYSIO;
	static String m_CCOOLDOWN_SCOUT;
	static String m_CPLAYER_TRAIT;
	static String m_CPLAYER_TWEET_PRESS;
	/**
	 * Raw size of the effect; starts at 0 and is read by every subclass's activation or display,
	 * and some subclasses scale it in p_GetModifiedAmount.
	 */
	int m_amount = 0;
	// Maps an effect command to a new effect; null if the command is unknown or the effect is unavailable.
	public static DilemmaEffectBase m_CreateEffect(String t_command) {
		// t_command must be non-null; branches are tried top to bottom and the first equal string
		// wins.
		String ecmd=t_command;
		if (ecmd.compareTo(m_CREL_BOARD) == 0) {
			// Relationship indices are 1 fans, 2 board, 3 sponsors and 4 press, the same indices
			// DilemmaEffectCash passes to p_GetRelationship.
			return (new c_DilemmaEffect_Rel().m_DilemmaEffect_Rel_new(2));
		} else if (ecmd.compareTo(m_CREL_FANS) == 0) {
			return (new c_DilemmaEffect_Rel().m_DilemmaEffect_Rel_new(1));
		} else if (ecmd.compareTo(m_CREL_SPONSORS) == 0) {
			return (new c_DilemmaEffect_Rel().m_DilemmaEffect_Rel_new(3));
		} else if (ecmd.compareTo(m_CREL_PRESS) == 0) {
			return (new c_DilemmaEffect_Rel().m_DilemmaEffect_Rel_new(4));
		} else if (ecmd.compareTo(m_CCASH) == 0) {
			return (new DilemmaEffectCash().m_DilemmaEffect_Cash_new());
		} else if (ecmd.compareTo(m_CCARD_ENERGY) == 0) {
			// Manager-card type ids run 101 to 105 and do not follow branch order: team talk 101,
			// appeal 102, meeting 103, contract 104, energy 105.
			return (new DilemmaEffectManagerCard().m_DilemmaEffect_ManagerCard_new(105));
		} else if (ecmd.compareTo(m_CCARD_MEETING) == 0) {
			return (new DilemmaEffectManagerCard().m_DilemmaEffect_ManagerCard_new(103));
		} else if (ecmd.compareTo(m_CCARD_CONTRACT) == 0) {
			return (new DilemmaEffectManagerCard().m_DilemmaEffect_ManagerCard_new(104));
		} else if (ecmd.compareTo(m_CCARD_APPEAL) == 0) {
			return (new DilemmaEffectManagerCard().m_DilemmaEffect_ManagerCard_new(102));
		} else if (ecmd.compareTo(m_CCARD_TEAMTALK) == 0) {
			return (new DilemmaEffectManagerCard().m_DilemmaEffect_ManagerCard_new(101));
		} else if (ecmd.compareTo(m_CCARD_TACKLING) == 0) {
			// Outfield skill cards use indices 0 to 4 plus 10 for add-side; goalie cards reuse 0
			// to 2 with the goalie flag set, and m_TryCreate returns null when the needed coach
			// slot is empty.
			return (DilemmaEffectCoachingCard.m_TryCreate(0, false));
		} else if (ecmd.compareTo(m_CCARD_TECHNIQUE) == 0) {
			return (DilemmaEffectCoachingCard.m_TryCreate(1, false));
		} else if (ecmd.compareTo(m_CCARD_DRIBBLING) == 0) {
			return (DilemmaEffectCoachingCard.m_TryCreate(2, false));
		} else if (ecmd.compareTo(m_CCARD_PACE) == 0) {
			return (DilemmaEffectCoachingCard.m_TryCreate(3, false));
		} else if (ecmd.compareTo(m_CCARD_STRENGTH) == 0) {
			return (DilemmaEffectCoachingCard.m_TryCreate(4, false));
		} else if (ecmd.compareTo(m_CCARD_ADDSIDE) == 0) {
			return (DilemmaEffectCoachingCard.m_TryCreate(10, false));
		} else if (ecmd.compareTo(m_CCARD_HANDLING) == 0) {
			return (DilemmaEffectCoachingCard.m_TryCreate(0, true));
		} else if (ecmd.compareTo(m_CCARD_AGILITY) == 0) {
			return (DilemmaEffectCoachingCard.m_TryCreate(1, true));
		} else if (ecmd.compareTo(m_CCARD_REFLEXES) == 0) {
			return (DilemmaEffectCoachingCard.m_TryCreate(2, true));
		} else if (ecmd.compareTo(m_CCARD_STAFFSKILLS) == 0) {
			// Staff indices are 0 skills, 1 fitness, 2 youth, 3 scout, 4 physio; physio and scout
			// are listed out of numeric order here and in the cooldown branches.
			return (new DilemmaEffectStaffBoostCard().m_DilemmaEffect_StaffBoostCard_new(0));
		} else if (ecmd.compareTo(m_CCARD_STAFFFITNESS) == 0) {
			return (new DilemmaEffectStaffBoostCard().m_DilemmaEffect_StaffBoostCard_new(1));
		} else if (ecmd.compareTo(m_CCARD_STAFFYOUTH) == 0) {
			return (new DilemmaEffectStaffBoostCard().m_DilemmaEffect_StaffBoostCard_new(2));
		} else if (ecmd.compareTo(m_CCARD_STAFFPHYSIO) == 0) {
			return (new DilemmaEffectStaffBoostCard().m_DilemmaEffect_StaffBoostCard_new(4));
		} else if (ecmd.compareTo(m_CCARD_STAFFSCOUT) == 0) {
			return (new DilemmaEffectStaffBoostCard().m_DilemmaEffect_StaffBoostCard_new(3));
		} else if (ecmd.compareTo(m_CSQUAD_ENERGY) == 0) {
			return (new c_DilemmaEffect_SquadEnergy().m_DilemmaEffect_SquadEnergy_new());
		} else if (ecmd.compareTo(m_CSQUAD_POTENTIAL) == 0) {
			return (new c_DilemmaEffect_SquadPotential().m_DilemmaEffect_SquadPotential_new());
		} else if (ecmd.compareTo(m_CSQUAD_HAPPINESS) == 0) {
			return (new c_DilemmaEffect_SquadHappiness().m_DilemmaEffect_SquadHappiness_new());
		} else if (ecmd.compareTo(m_CCOACHES_RATING) == 0) {
			// The coaches-rating command reuses the staff boost card with index -1 instead of a
			// staff slot.
			return (new DilemmaEffectStaffBoostCard().m_DilemmaEffect_StaffBoostCard_new(-1));
		} else if (ecmd.compareTo(m_CCOACHES_HAPPINESS) == 0) {
			// Returns null when no coach slot is filled, which a caller cannot tell apart from an
			// unknown command.
			return (DilemmaEffectCoachesHappiness.m_TryCreate());
		} else if (ecmd.compareTo(m_CPERSON_HAPPINESS) == 0) {
			return (new c_DilemmaEffect_PersonHappiness().m_DilemmaEffect_PersonHappiness_new());
		} else if (ecmd.compareTo(m_CPLAYER_TRAIT) == 0) {
			return (new c_DilemmaEffect_PlayerTrait().m_DilemmaEffect_PlayerTrait_new());
		} else if (ecmd.compareTo(m_CPLAYER_TWEET_PRESS) == 0) {
			return (new c_DilemmaEffect_PlayerTweetPress().m_DilemmaEffect_PlayerTweetPress_new());
		} else if (ecmd.compareTo(m_CCOOLDOWN_SKILLS) == 0) {
			return (new DilemmaEffectCoachingCooldown().m_DilemmaEffect_CoachingCooldown_new(0));
		} else if (ecmd.compareTo(m_CCOOLDOWN_FITNESS) == 0) {
			return (new DilemmaEffectCoachingCooldown().m_DilemmaEffect_CoachingCooldown_new(1));
		} else if (ecmd.compareTo(m_CCOOLDOWN_YOUTH) == 0) {
			return (new DilemmaEffectCoachingCooldown().m_DilemmaEffect_CoachingCooldown_new(2));
		} else if (ecmd.compareTo(m_CCOOLDOWN_PHYSIO) == 0) {
			return (new DilemmaEffectCoachingCooldown().m_DilemmaEffect_CoachingCooldown_new(4));
		} else if (ecmd.compareTo(m_CCOOLDOWN_SCOUT) == 0) {
			return (new DilemmaEffectCoachingCooldown().m_DilemmaEffect_CoachingCooldown_new(3));
		}
		return (null);
	}
	/**
	 * Pseudo-constructor that every subclass initialiser chains to; it sets nothing and only
	 * returns this.
	 */
	public final DilemmaEffectBase m_DilemmaEffect_Base_new() {
		return this;
	}

	/**
	 * The default leaves the amount unscaled; cash and coaches-happiness override it with economy
	 * multipliers, and the latter ignores t_data, so null is passed there.
	 */
	public int p_GetModifiedAmount(DilemmaData t_data) {
		return m_amount;
	}
	/**
	 * -1.0f is the default; among these effects only DilemmaEffectCoachesHappiness returns
	 * anything else.
	 */
	public float p_GetBarProgress2(DilemmaData t_data) {
		return -1.0f;
	}
	public abstract void p_Activate4(DilemmaData t_data);
	/**
	 * t_workingEffects is a mutable stack of effects still to be displayed; card effects remove
	 * the entries they fold into their own gadget.
	 */
	public abstract c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects);
}
