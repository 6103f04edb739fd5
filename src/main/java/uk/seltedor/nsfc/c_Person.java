/*
 * Holds the state and behaviour shared by every person in the game, players and staff alike, with
 * subclasses supplying happiness, concern, value and card hooks. m_SetUp must run first, because
 * it fills the static name pools that name generation, tweet placeholders and pet creation draw
 * from. A person's m_faceseed is fed back into the shared random generator to rebuild the same
 * family, pets, hobby, music taste and birthday on demand, after which the seed is set back to the
 * clock. Manager cards go from p_DoManagerCard through a p_GetCardFailure_ check and p_TryCard_
 * message handling into a do method that applies the effect and discards the card. Concern
 * percentages feed the text labels, willingness to negotiate, meeting eligibility and departure
 * wishes.
 */
package uk.seltedor.nsfc;

abstract class c_Person
		implements c_IDepComparable
{
	/**
	 * Placeholder tokens for tweet text. getTweetAdditionalInfo writes each one as the token half
	 * of a token/value pair, so all of them must hold their token text before that method runs.
	 */
	static String sHorsename;
	static String sClubnospace;
	static String sClubname;
	static String sOfferclubname;
	static String sOtherclubname;
	static String sOpposingclubname;
	static String sClubinitials;
	static String sCSPONSORNAME;
	static String sClubhyperlinkid;
	static String sManagername;
	static String sClubtwitter;
	static String sOtherclubtwitter;
	static String sOpposingclubtwitter;
	static String sManagertwitter;
	static String sSponsorname;
	static String sPlayername;
	static String sCoachname;
	static String sFemalename;
	static String sFemalename2;
	static String sMalename;
	static String sMalename2;
	static String sNum;
	static String sCashamount;
	static String sPp;
	static String sHobby;
	static String sMusictaste;
	static String sTeammate;
	static String sAge;
	static String sRandomfamilymember;
	static String sPosition;
	static String sPetname;
	static String sPettype;

	/**
	 * Personality traits, each drawn by MyRand(100) in p_GenerateNameAndPersonality; likesPerson
	 * compares them between two people.
	 */
	int m_ego;
	int m_flamboyance;
	int m_intelligence;
	/**
	 * Sort key for mode 4 of p_Compare8, drawn by MyRand(9999).
	 */
	int m_randnum;
	int m_faceseed; // also seeds family, pets, hobby and music taste, and sets the birthday
	/**
	 * Read through p_IsRetired; every card check reports code 10 while it is set.
	 */
	boolean m_retired;
	/**
	 * Date of the last meeting; a meeting card is refused with code 9 until the current date is
	 * past it.
	 */
	int m_meetinghad;
	/**
	 * p_IsWillingToNegotiate refuses a second attempt on this same date unless it is told to
	 * ignore the date.
	 */
	int m_contractattemptdate; // date of the last contract negotiation
	boolean m_unlockedDetails;
	/**
	 * Built on first use by p_GetListLivingPets from createPetList, so it stays null until pets
	 * are first asked for.
	 */
	c_List31 lstPets;
	int m_contractattemptcount;
	int m_contractsigneddate;
	/**
	 * Compared with the manager's own club id in every card check, and used to look up the club
	 * for nationality and form.
	 */
	int m_clubid;
	/**
	 * Static, so one sort mode is shared by all persons and stays in force after a sort until
	 * something changes it; p_Compare8 reads it.
	 */
	static int m_sortby;
	int m_stafftype = 99; // 99 = player
	/**
	 * p_UpdateEnergy keeps this within 1..100; an energy card is refused above 95.
	 */
	float m_energy = 0;
	int m_contract = 0; // number of matches left on the contract
	/**
	 * Percentage by which the form concern is cut, so 20 turns a form concern of 50 into 40.
	 */
	int m_meetingeffect_form = 0;
	/**
	 * p_AffectHappiness keeps this within -100..100.
	 */
	float m_affect_happiness = 0;
	/**
	 * Base for p_GetAge, which adds the current game year minus one; family members are also
	 * created from it.
	 */
	int m_startage = 0;
	int m_id = 0;
	float m_missedtraining = 0;
	int m_meetingeffect_contract = 0;
	/**
	 * Any value above 0 blocks the energy card with code 3.
	 */
	int m_injured = 0;
	/**
	 * Nation id used for the name pools, the upper-casing locale and the nationality text.
	 */
	int m_nationality = 0;
	String m_fname = bb_empty.g_emptyString;
	String m_lname = bb_empty.g_emptyString;
	int m_storedage = 0;
	/**
	 * Sum of trait differences that likesPerson writes onto the person passed to it; sort mode 28
	 * orders by it.
	 */
	float m_disliker = 0;
	/**
	 * Family list cached by p_GetStringFamily; p_GetRandomFamilyMember builds its own fresh list
	 * instead.
	 */
	FamilyList lstFamily;

	/**
	 * Per-nation first and last name pools that m_SetUp fills. They must already exist when
	 * m_SetUp runs, because it only adds to them.
	 */
	static PersonNamesGroup fnames;
	static PersonNamesGroup lnames;
	/**
	 * Female first names, one per line of FemaleNames.txt, loaded by m_SetUp.
	 */
	static String[] gnames;

	/**
	 * Pet names from Pet.txt, loaded by m_SetUp and indexed by createPetList.
	 */
	static String[] petnames;
	/**
	 * Last variant numbers chosen by p_MessageRand and pickRandTweetOptionFromLocale. They are
	 * static, so the repeat check spans all persons.
	 */
	static int recentmessageid;
	static int recenttweetid;

	/**
	 * Picks a female first name from gnames at a MyRand index, trims the line (which also drops a
	 * trailing carriage return) and maps it. gnames must be loaded by m_SetUp first.
	 */
	public static String getStringRandomFemaleFName()
	{
		return c_NameMappings.m_GetMappedName(gnames[bb_various.g_MyRand(bb_std_lang.length(gnames) - 1)].trim());
	}

	/**
	 * Draws a first name from the nation's pool, passing the tuning value
	 * g_tPersonGeneration_RandomFNameNation, truncated to int, as the second argument, then maps
	 * the name.
	 */
	public static String getStringRandomMaleFName(int nation)
	{
		return c_NameMappings.m_GetMappedName(fnames.getRandomName(nation, (int) bb_generated.g_tPersonGeneration_RandomFNameNation.p_Output()));
	}

	/**
	 * Same as the first-name draw, but uses the last-name pool, its own tuning value and the
	 * last-name mapping.
	 */
	public static String getStringRandomMaleLName(int nation)
	{
		return c_NameMappings.m_GetMappedLastName(lnames.getRandomName(nation, (int) bb_generated.g_tPersonGeneration_RandomLNameNation.p_Output()));
	}

	/**
	 * Draws a first and a last name for the nation. The short form keeps only the first character
	 * of the first name, so Tom Smith becomes "T Smith" with no dot.
	 */
	public static String m_GetStringRandomName(int nation, boolean shortForm)
	{
		String m_fname;
		String m_lname;

		m_fname = c_Person.getStringRandomMaleFName(nation);
		m_lname = c_Person.getStringRandomMaleLName(nation);

		if (shortForm == false)
		{
			return new StringBuilder().append(m_fname).append(" ").append(m_lname).toString();
		}
		if (shortForm == true)
		{
			return new StringBuilder().append(bb_std_lang.slice(m_fname, 0, 1)).append(" ").append(m_lname).toString();
		}

		return bb_empty.g_emptyString;
	}

	/**
	 * Turns a staff type into a locale key and localises it. Types 0 to 4 and 99 are known; any
	 * other type returns the empty string without touching the locale.
	 */
	public static String m_GetStringStaffType(int typ, boolean localiseLater, String code)
	{
		String rv;
		if (typ == 0)
		{
			rv = "staff_SkillsCoach";
		}
		else if (typ == 1)
		{
			rv = "staff_FitnessCoach";
		}
		else if (typ == 2)
		{
			rv = "staff_YouthCoach";
		}
		else if (typ == 3)
		{
			rv = "staff_Scout";
		}
		else if (typ == 4)
		{
			rv = "staff_Physio";
		}
		else if (typ == 99)
		{
			rv = "staff_Player";
		}
		else
		{
			return bb_empty.g_emptyString;
		}

		return bb_class_locale.g_LText(rv, localiseLater, code);
	}

	/**
	 * Loads the name data. Each line of MaleCountryNames.txt after the first is an id, a tab and a
	 * file stem. That nation's FNames and LNames files are added to the pools only when they load
	 * non-empty. Blank lines and lines that are exactly "//" are skipped. Must run before any
	 * name, tweet or pet generation.
	 */
	public static int m_SetUp()
	{
		String[] f;
		String rec;
		String filename;
		String filename2;
		String nationname;
		int nationid;
		String[] names;
		String fullfilename;

		names = bb_std_lang.split(bb_app.g_LoadString("MyData/Names/MaleCountryNames.txt"), "\n");

		// line 0 is skipped
		for (int i = 1, _endIndex_ = bb_std_lang.length(names); i < _endIndex_; ++i)
		{
			// Splitting on newline alone leaves a carriage return on CRLF lines; removing it keeps
			// the empty test, the "//" test and the tab split exact.
			rec = bb_std_lang.replace(names[i], "\r", bb_empty.g_emptyString);

			if ((rec.compareTo(bb_empty.g_emptyString)) == 0)
			{
				continue;
			}
			if ((rec.compareTo("//")) == 0)
			{
				continue;
			}

			f = bb_std_lang.split(rec, "\t");

			// Column 0 is the nation id and column 1 the file stem, so a stem of Chile loads
			// ByCountry/ChileFNames.txt and ByCountry/ChileLNames.txt.
			nationid = Integer.parseInt(f[0].trim());
			nationname = f[1];

			// Nation 62 is never excluded. Any other nation found in the exclude list as "|id|"
			// is skipped, and its names are not loaded.
			if (nationid != 62
					&& bb_generated.g_tFuseParams_ExcludeNationNames.p_OutputString().indexOf(
					new StringBuilder().append("|").append(String.valueOf(nationid)).append("|").toString()) != -1)
			{
				// The bars around the id stop 1 from matching inside |12|. With a list of
				// "|12|62|", nation 12 is skipped here, while 1 and 62 still load.
				continue;
			}

			filename = new StringBuilder().append("MyData/Names/ByCountry/").append(nationname).append("FNames.txt")
					.toString();
			fullfilename = bb_app.g_LoadString(filename);
			// An empty load result means no pool is added for this nation for that half of the
			// name.
			if ((fullfilename.compareTo(bb_empty.g_emptyString)) != 0)
			{
				fnames.addNames(nationid, new PersonNames().newPersonNames(bb_std_lang.split(fullfilename, "\n")));
			}

			filename2 = new StringBuilder().append("MyData/Names/ByCountry/").append(nationname).append("LNames.txt")
					.toString();
			fullfilename = bb_app.g_LoadString(filename2);
			if ((fullfilename.compareTo(bb_empty.g_emptyString)) != 0)
			{
				lnames.addNames(nationid, new PersonNames().newPersonNames(bb_std_lang.split(fullfilename, "\n")));
			}
		}

		// Split on newline only, so entries may keep a carriage return, which the callers' trim
		// removes.
		gnames = bb_std_lang.split(bb_app.g_LoadString("MyData/Names/FemaleNames.txt"), "\n");
		petnames = bb_std_lang.split(bb_app.g_LoadString("MyData/Names/Pet.txt"), "\n");

		return 0;
	}

	/**
	 * Does nothing but return this, so it can be chained after construction.
	 */
	public final c_Person m_Person_new()
	{
		return this;
	}

	/**
	 * Subclasses report their kind. Kind 2 is the one cast to c_Person_Staff in
	 * allowRenewContractIfStaffIAP and given staff wording by the card handlers.
	 */
	public abstract int p_GetPersonType();
	public abstract float p_GetPercentageConcern_Contract();

	/**
	 * Shifts the happiness modifier by amt and holds it within -100..100, so at 90 a change of +30
	 * gives 100, and at -80 a change of -30 gives -100.
	 */
	public final int p_AffectHappiness(float amt)
	{
		m_affect_happiness = bb_math2.g_Clamp2(m_affect_happiness + amt, -100, 100);
		return 0;
	}

	/**
	 * Players and non-IAP staff may always renew. IAP staff may renew only when the tweak
	 * StaffIAP/ContractCardAccepted is non-zero after truncation to int, so a value of 0.5 still
	 * blocks.
	 */
	public final boolean allowRenewContractIfStaffIAP()
	{
		//only allow staff IAP if it has been accepted
		if (this.p_GetPersonType() != 2)
		{
			return true;
		}

		if (!(bb_std_lang.as(c_Person_Staff.class, this)).p_IsIAP())
		{
			return true;
		}

		return ((int) (c_TweakValueFloat.m_Get("StaffIAP", "ContractCardAccepted").m_value) == 0) ? false : true;
	}

	/**
	 * Base rating of 0. likesPerson compares two people's ratings, so two base-rated people always
	 * pass its star check.
	 */
	public int p_StarRating()
	{
		return 0;
	}

	// sortby: 1 = id, 4 = random number, 28 = disliker, 330 = person type then name; otherwise by initials
	@Override
	public int p_Compare8(final Object p)
	{
		// In modes 1, 4 and 28, equal keys do not return 0 but fall through to the initials
		// comparison at the end, so two people with id 7 are still ordered by last then first
		// initial. Mode 330 returns after its full name comparison and never falls through.
		if (c_Person.m_sortby == 1)
		{
			// Mode 1 returns 1 when the other id is smaller, so ids sort ascending; modes 4 and 28
			// likewise sort ascending by their key.
			if ((bb_std_lang.as(c_Person.class, p)).m_id < this.m_id)
			{
				return 1;
			}
			if ((bb_std_lang.as(c_Person.class, p)).m_id > this.m_id)
			{
				return -1;
			}
		}
		else if (c_Person.m_sortby == 4)
		{
			if (this.m_randnum > (bb_std_lang.as(c_Person.class, p)).m_randnum)
			{
				return 1;
			}
			if (this.m_randnum < (bb_std_lang.as(c_Person.class, p)).m_randnum)
			{
				return -1;
			}
		}
		else if (c_Person.m_sortby == 28)
		{
			if (this.m_disliker > (bb_std_lang.as(c_Person.class, p)).m_disliker)
			{
				return 1;
			}
			if (this.m_disliker < (bb_std_lang.as(c_Person.class, p)).m_disliker)
			{
				return -1;
			}
		}
		else if (c_Person.m_sortby == 330)
		{
			final c_Person other = (c_Person) p;

			if (this.p_GetPersonType() > other.p_GetPersonType())
			{
				return 1;
			}
			if (this.p_GetPersonType() < other.p_GetPersonType())
			{
				return -1;
			}

			// Whole names are compared with String.compareTo, which is case-sensitive. With equal
			// types, Zoe Kay sorts before Ann Lee, and Ann Lee before Bob Lee.
			final int byLastName = this.m_lname.compareTo(other.m_lname);
			if (byLastName != 0)
			{
				return byLastName;
			}

			return this.m_fname.compareTo(other.m_fname);
		}

		// Default mode and tie-break: only the first character of the last name, then of the first
		// name, is compared, so Adam Smith and Alan Smith compare as 0.
		if (this.m_lname.charAt(0) > (bb_std_lang.as(c_Person.class, p)).m_lname.charAt(0))
		{
			return 1;
		}
		if (this.m_lname.charAt(0) < (bb_std_lang.as(c_Person.class, p)).m_lname.charAt(0))
		{
			return -1;
		}
		if (this.m_fname.charAt(0) > (bb_std_lang.as(c_Person.class, p)).m_fname.charAt(0))
		{
			return 1;
		}
		if (this.m_fname.charAt(0) < (bb_std_lang.as(c_Person.class, p)).m_fname.charAt(0))
		{
			return -1;
		}

		return 0;
	}

	/**
	 * Builds a fresh family on each call: one member of type 0 and one of type 1, then four rolls
	 * of MyRand(7), where 1 adds a type 2 member and 2 adds a type 3 member, so there are at most
	 * six members.
	 */
	public final FamilyList createFamilyList()
	{
		final FamilyList rv;
		int roll;

		rv = new FamilyList().newList();

		// seeded so the same person always gets the same family
		bb_random.g_Seed = this.m_faceseed;

		rv.addLast(c_FamilyMember.m_Create(0, this.m_startage));
		rv.addLast(c_FamilyMember.m_Create(1, this.m_startage));

		for (int i = 1; i <= 4; ++i)
		{
			roll = bb_various.g_MyRand(7);
			if (roll == 1)
			{
				rv.addLast(c_FamilyMember.m_Create(2, this.m_startage));
			}
			else if (roll == 2)
			{
				rv.addLast(c_FamilyMember.m_Create(3, this.m_startage));
			}
		}

		// Reseeding from the clock stops later game randomness from following this person's fixed
		// sequence. Any random call added between the two seed lines changes every person's
		// family.
		bb_random.g_Seed = bb_app.g_Millisecs();

		return rv;
	}

	/**
	 * Pets exist only when the first seeded roll MyRand(2) is 1. In that case exactly three pets
	 * are created, each with a start age from a window chosen by its index; otherwise the list is
	 * empty.
	 */
	public final c_List31 createPetList()
	{
		final c_List31 rv;
		int type;
		String name;
		int maxpetstartage;

		rv = new c_List31().m_List_new();

		// seeded so the same person always gets the same pets
		bb_random.g_Seed = this.m_faceseed;

		if (bb_various.g_MyRand(2) == 1)
		{
			type = 0;
			maxpetstartage = 0;
			for (int i = 0; i <= 2; ++i)
			{
				// The result is discarded, but the call still advances the seeded sequence;
				// removing it would change every existing person's pets.
				bb_various.g_MyRand(28);
				// sometimes keep the previous pet type
				if (bb_various.g_MyRand(2) != 1 || type <= 0)
				{
					type = bb_various.g_MyRand(28);
				}

				// With i running 0..2, i % 3 equals i. Pet 0 starts between -19 and -10, pet 1
				// between -10 and 0, and pet 2 between 0 and 10. A start age of -12 makes the pet
				// count as living in years 14 to 23.
				if (i % 3 == 0)
				{
					maxpetstartage = bb_various.g_MyRand2(-19, -10);
				}
				else if (i % 3 == 1)
				{
					maxpetstartage = bb_various.g_MyRand2(-10, 0);
				}
				else if (i % 3 == 2)
				{
					maxpetstartage = bb_various.g_MyRand2(0, 10);
				}

				// Pet names come from the list loaded by m_SetUp and are trimmed and mapped like
				// person names.
				name = petnames[bb_various.g_MyRand(bb_std_lang.length(petnames) - 1)].trim();
				name = c_NameMappings.m_GetMappedName(name);

				rv.p_AddLast(c_Pet.m_Create(type, maxpetstartage, name));
			}
		}
		// Restores a clock-based seed; as in createFamilyList, any random call inserted above
		// changes every person's pets.
		bb_random.g_Seed = bb_app.g_Millisecs();

		return rv;
	}

	/**
	 * Up to five squad players who like this person react. The first player found posts one shock
	 * tweet, chosen by whether this person is staff or a player, and every player found loses 30
	 * happiness. count only gates that single tweet.
	 */
	public final int p_DepartureUpset()
	{
		int count;
		//Team and friends upset if well liked
		count = 0;
		for (final c_IDepEnumerator22 enumerator = this.p_GetListLikedBy(5).p_ObjectEnumerator(); enumerator.p_HasNext() != false;)
		{
			final c_Person p;

			p = enumerator.p_NextObject();
			if ((bb_std_lang.as(c_Person_Player.class, p) != null))
			{
				if (count == 0)
				{
					if (bb_std_lang.as(c_Person_Staff.class, this) != null)
					{
						(bb_std_lang.as(c_Person_Player.class, p)).p_TweetStaffSackedShock((bb_std_lang.as(c_Person_Staff.class, this)));
					}
					else if ((bb_std_lang.as(c_Person_Player.class, this) != null))
					{
						(bb_std_lang.as(c_Person_Player.class, p)).p_TweetPlayerSoldShock((bb_std_lang.as(c_Person_Player.class, this)));
					}

					count++;
				}

				p.p_AffectHappiness(-30);
			}
		}

		return 0;
	}

	/**
	 * Applies a contract card by adding mc.m_boost straight onto m_contract. This bypasses
	 * p_UpdateContract, so none of its transfer withdrawal or expiry messages happen. It then
	 * refreshes the card slot, discards the card, queues a save and plays a sound.
	 * p_TryCard_Contract has already checked eligibility.
	 */
	public final int doCardContract(final c_ManagerCard mc, final String _elmId)
	{
		bb_various.g_Applog("DoContract");

		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseContractCard", 1, false);

		this.m_contract += mc.m_boost;
		// An empty slot id means there is no slot to mark as changed.
		if (_elmId.compareTo(bb_empty.g_emptyString) != 0)
		{
			c_CardEngine.m_Get().p_GetSlot(_elmId).p_MarkChanged();
		}
		bb_gamestate.g_player.m_list_managercards.p_Remove14(mc);

		bb_gamestate.g_player.p_QueueQuickSave(true);

		bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);

		return 0;
	}

	/**
	 * Discards the card first, then opens a meeting message whose opening depends on happiness
	 * truncated to int. Above 40 gives the OK opening, above 20 the upset one, and anything else
	 * the annoyed one, so 40.9 truncates to 40 and gets the upset opening. CallFuncMeetingPerson
	 * carries the person and slot id on, and the method always returns false.
	 */
	public final boolean doCardMeeting(final c_ManagerCard mc, final String _elmId)
	{
		int happiness;
		String topic;

		bb_gamestate.g_player.m_list_managercards.p_Remove14(mc);

		happiness = (int) this.p_GetHappiness();
		if (happiness > 40)
		{
			topic = "MSGINSTANT_PERSON_MEETINGDISCUSSOK";
		}
		else if (happiness > 20)
		{
			topic = "MSGINSTANT_PERSON_MEETINGDISCUSSUPSET";
		}
		else
		{
			topic = "MSGINSTANT_PERSON_MEETINGDISCUSSANNOYED";
		}

		c_Messages.m_InstantMessage(this, this.p_MessageRand(topic), this, bb_empty.g_emptyString, 6, new CallFuncMeetingPerson().init(this, _elmId), 8);

		return false;
	}

	/**
	 * Applies an energy card through p_UpdateEnergy, so the result stays within 1..100; at 80
	 * energy, a card worth 30 leaves 100.
	 */
	public final int doCardNrg(final c_ManagerCard mc, final String _elmId)
	{
		bb_various.g_Applog("DoNRG");

		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseNRGCard", 1, false);

		p_UpdateEnergy(mc.m_energy);
		if (_elmId.compareTo(bb_empty.g_emptyString) != 0)
		{
			c_CardEngine.m_Get().p_GetSlot(_elmId).p_MarkChanged();
		}
		bb_gamestate.g_player.m_list_managercards.p_Remove14(mc);

		bb_gamestate.g_player.p_QueueQuickSave(true);

		bb_data_sounds.g_PostSound(c_AudioData_Person.m_DRINK_NRG);

		return 0;
	}

	/**
	 * Routes a card by type to its try method: 104 to contract, 105 to energy and 103 to meeting.
	 * Any other type returns false with no message.
	 */
	public boolean p_DoManagerCard(final c_ManagerCard mc, final String cardslotids)
	{
		if (mc.m_cardtype == 104)
		{
			return p_TryCard_Contract(mc, cardslotids);
		}
		else if (mc.m_cardtype == 105)
		{
			return p_TryCard_NRG(mc, cardslotids);
		}
		else if (mc.m_cardtype == 103)
		{
			return p_TryCard_Meeting(mc, cardslotids);
		}
		else
		{
			return false;
		}

	}

	/**
	 * Sets nationality, name, traits, the random sort key and m_faceseed. m_clubid, m_startage
	 * and, for players, the prospect state should be set beforehand, because p_GetNationality
	 * reads them. With no game player, names come from nation 62's pools and m_nationality is left
	 * unchanged.
	 */
	public final int p_GenerateNameAndPersonality()
	{
		if (bb_gamestate.g_player != null)
		{

			this.m_nationality = this.p_GetNationality();

			// retry until the last name is short enough and unused (at most 1000 tries)
			for (int count = 0; true;)
			{
				count++;
				this.m_fname = c_Person.getStringRandomMaleFName(this.m_nationality);
				this.m_lname = c_Person.getStringRandomMaleLName(this.m_nationality);

				// A draw is retried while the last name has 11 or more characters or
				// p_PersonNameExists reports a clash, but only while count is at most 999. The
				// 1000th draw is kept whatever it is.
				if ((this.m_lname.length() >= 11 || bb_gamestate.g_player.p_PersonNameExists(this) != 0) && count <= 999)
				{
					continue;
				}

				break;
			}
		}
		else
		{
			this.m_fname = c_Person.getStringRandomMaleFName(62);
			this.m_lname = c_Person.getStringRandomMaleLName(62);
		}

		// The chosen names pass through the mappings again here, after the draw helpers have
		// already mapped them.
		this.m_fname = c_NameMappings.m_GetMappedName(this.m_fname);
		this.m_lname = c_NameMappings.m_GetMappedLastName(this.m_lname);

		this.m_ego = bb_various.g_MyRand(100);
		this.m_flamboyance = bb_various.g_MyRand(100);
		this.m_intelligence = bb_various.g_MyRand(100);

		// Changing the order or number of these random draws shifts which values every generated
		// person receives.
		this.m_randnum = bb_various.g_MyRand(9999);
		this.m_faceseed = bb_various.g_MyRand(9999999);

		return 0;
	}

	/**
	 * Age is m_startage plus the current year minus one, plus one more once the day in the 364-day
	 * cycle reaches m_faceseed % 364. For example, start age 18 in year 3 with m_faceseed 1000
	 * (day 272) on date 300 gives 18 + 3 - 1 + 1 = 21.
	 */
	public final int p_GetAge()
	{
		int rv = this.m_startage + bb_gamestate.g_player.m_date.p_GetYear() - 1;

		if (bb_gamestate.g_player.m_date.m_sdate % 364 >= this.m_faceseed % 364)
		{
			rv++;
		} // birthday already passed this year

		return rv;
	}

	/**
	 * Checks run in order and the first failure wins: retiring gives 2, retired 10, unwilling 12,
	 * another club 11, blocked IAP renewal 13, and prospect 11; 0 means the card may be used.
	 * Willingness is asked with the date check ignored, so a same-day negotiation attempt does not
	 * block the card.
	 */
	public final int p_GetCardFailure_Contract(final c_ManagerCard mc)
	{
		if (this.p_Retiring())
		{
			return 2;
		}
		if (this.p_IsRetired())
		{
			return 10;
		}
		if (this.p_IsWillingToNegotiate(false, true) == false)
		{
			return 12;
		}
		if (this.m_clubid != bb_gamestate.g_player.m_myclub.m_id)
		{
			return 11;
		}
		if (this.allowRenewContractIfStaffIAP() == false)
		{
			return 13;
		}
		if (this.isProspect() != 0)
		{
			return 11;
		}
		return 0;
	}

	/**
	 * A meeting needs the date to be past m_meetinghad (else 9) and a top concern above 35 (else
	 * 8). The person must also not be retired (10) and must be a non-prospect member of the
	 * manager's club (11).
	 */
	public final int p_GetCardFailure_Meeting(final c_ManagerCard mc)
	{
		if (bb_gamestate.g_player.m_date.m_sdate <= this.m_meetinghad)
		{
			return 9;
		}
		if (this.isConcerned() == false)
		{
			return 8;
		}
		if (this.p_IsRetired())
		{
			return 10;
		}
		if (this.m_clubid != bb_gamestate.g_player.m_myclub.m_id)
		{
			return 11;
		}
		if (this.isProspect() != 0)
		{
			return 11;
		}
		return 0;
	}

	/**
	 * An injured person gives 3, and energy above 95 gives 1, so energy of exactly 95 still
	 * accepts a card. The retired and club checks follow as for the other cards.
	 */
	public final int p_GetCardFailure_NRG(final c_ManagerCard mc)
	{
		if (this.m_injured > 0)
		{
			return 3;
		}
		if (this.m_energy > 95)
		{
			return 1;
		}
		if (this.p_IsRetired())
		{
			return 10;
		}
		if (this.m_clubid != bb_gamestate.g_player.m_myclub.m_id)
		{
			return 11;
		}
		if (this.isProspect() != 0)
		{
			return 11;
		}
		return 0;
	}

	abstract public int p_GetContractDemands(int u);

	/**
	 * Days until the birthday in the 364-day cycle. With m_faceseed 1000 (day 272) and date 300,
	 * 272 - 300 = -28, which wraps to 336; on the birthday itself the result is 0.
	 */
	public final int p_GetDaysUntilBirthday()
	{
		int rv = this.m_faceseed % 364 - bb_gamestate.g_player.m_date.m_sdate % 364;

		if (rv < 0)
		{
			rv += 364;
		}

		return rv;
	}

	/**
	 * Joins first and last name with a space; the upper-case form uses the locale of the person's
	 * nation.
	 */
	public final String p_GetFullName(boolean showuppercase)
	{
		String o;
		o = this.m_fname + ' ' + this.m_lname;
		if (showuppercase)
		{
			return c_TLocale.m_ToUpper((o), c_TLocale.m_NationDBToNationCode(this.m_nationality));
		}
		else
		{
			return o;
		}

	}

	public abstract float p_GetHappiness();

	abstract public int p_GetIntrinsicValue();

	public final String p_GetLastName(boolean showuppercase)
	{
		if (showuppercase)
		{
			return c_TLocale.m_ToUpper(this.m_lname, c_TLocale.m_NationDBToNationCode(this.m_nationality));
		}
		else
		{
			return this.m_lname;
		}

	}

	// squad players (not prospects) who like this person, closest first, at most max of them
	public final c_ArrayList34 p_GetListLikedBy(final int max)
	{
		c_ArrayList34 found;

		found = new c_ArrayList34().m_ArrayList_new();

		final int squadSize;
		c_Person_Player p;

		// Scans the whole squad, skipping this person and anyone with m_prospect above 0, and
		// keeps those players for whom likesPerson on this person holds. Each such call also
		// rewrites this person's m_disliker.
		squadSize = bb_gamestate.g_player.m_list_squad.p_Size();
		for (int i = 0, _endIndex_ = squadSize; i < _endIndex_;)
		{

			p = bb_gamestate.g_player.m_list_squad.p_Get6(i);
			if (p != this && p.m_prospect <= 0)
			{
				if (p.likesPerson(this))
				{
					found.p_AddLast(p);
				}

			}
			{
				i++;
			}
		}

		// An empty list returns before the sort, so the static sort mode is changed only when
		// there is something to sort.
		if (found.p_IsEmpty())
		{
			return found;
		}

		// Mode 28 orders ascending by m_disliker and stays set for later sorts. After sorting,
		// entries are dropped from the end until at most max remain, so with max 5 and eight
		// found, the first five are kept.
		c_Person_Player.m_sortby = 28;

		found.p_Sort2(true, null);

		while (found.p_Size() > max)
		{
			found.p_RemoveLast();
		}
		return found;
	}

	/**
	 * Builds the pet list on first use, then returns at most two pets that are alive this year, in
	 * list order. A pet counts while its start age plus the year minus one lies between 1 and 10.
	 */
	public final c_List31 p_GetListLivingPets()
	{
		final c_List31 rv;
		c_Node60 n;
		c_Pet p;
		int age;

		if (this.lstPets == null)
		{
			this.lstPets = this.createPetList();
		}

		rv = new c_List31().m_List_new();

		for (n = this.lstPets.p_FirstNode(); n != null;)
		{
			p = n.p_Value();
			n = n.p_NextNode();

			age = p.m_startage + bb_gamestate.g_player.m_date.p_GetYear() - 1;

			if (age > 0 && age < 11)
			{
				rv.p_AddLast(p);
				if (rv.p_Count() > 1)
				{
					return rv;
				} // at most two pets
			}
		}

		return rv;
	}

	/**
	 * Same routing as p_DoManagerCard; an unknown card type reports 0, which the failure codes use
	 * for no failure.
	 */
	public int p_GetManagerCardFailure(final c_ManagerCard mc)
	{
		if (mc.m_cardtype == 104)
		{
			return p_GetCardFailure_Contract(mc);
		}
		else if (mc.m_cardtype == 105)
		{
			return p_GetCardFailure_NRG(mc);
		}
		else if (mc.m_cardtype == 103)
		{
			return p_GetCardFailure_Meeting(mc);
		}
		else
		{
			return 0;
		}

	}

	public final String p_GetMyStringStaffType(boolean localiseLater, String code)
	{
		return c_Person.m_GetStringStaffType(this.m_stafftype, localiseLater, bb_class_locale.g_LLCODE_NONE);
	}

	/**
	 * Short forms keep only the first character of the first name. Upper-case forms never add a
	 * dot. The mixed-case short form adds one only when c_TextLTR.m_invertText is set, so Tom
	 * Smith gives "T. Smith" then and "T Smith" otherwise.
	 */
	public final String p_GetName3(boolean isShort, boolean showuppercase)
	{
		String o;
		if (showuppercase)
		{
			if (isShort == false)
			{
				o = this.m_fname + ' ' + this.m_lname;
				return c_TLocale.m_ToUpper((o), c_TLocale.m_NationDBToNationCode(this.m_nationality));
			}
			if (isShort == true)
			{
				o = bb_std_lang.slice(this.m_fname, 0, 1) + ' ' + this.m_lname;
				return c_TLocale.m_ToUpper((o), c_TLocale.m_NationDBToNationCode(this.m_nationality));
			}
		}
		else
		{
			if (isShort == false)
			{
				return this.m_fname + ' ' + this.m_lname;
			}
			if (isShort == true)
			{
				if (c_TextLTR.m_invertText)
				{
					return bb_std_lang.slice(this.m_fname, 0, 1) + '.' + ' ' + this.m_lname;
				}
				else
				{
					return bb_std_lang.slice(this.m_fname, 0, 1) + ' ' + this.m_lname;
				}

			}
		}

		return bb_empty.g_emptyString;
	}

	/**
	 * Draws random numbers along the way, so repeated calls can disagree;
	 * p_GenerateNameAndPersonality stores the result in m_nationality once. The club is looked up
	 * from m_clubid when it is positive; if that id is 0 or less, or the lookup finds nothing, the
	 * manager's club is used. Non-players take that club's nation.
	 */
	public final int p_GetNationality()
	{
		int rv;
		int index;
		int size;
		c_TClub c;
		c_TNation nation;
		c_Person_Player player;

		c = bb_gamestate.g_player.m_myclub;
		if (this.m_clubid > 0)
		{
			c = c_TClub.m_SelectById(this.m_clubid, false);
		}

		if (c == null)
		{
			c = bb_gamestate.g_player.m_myclub;
		}

		// default to the club's nation
		rv = c.m_nationid;

		player = bb_std_lang.as(c_Person_Player.class, this);
		if (player == null)
		{
			return rv;
		}

		// prospects of type 2 come from another strong nation once facility 11 is at level 4
		if (player.m_prospect == 2 && bb_gamestate.g_player.m_facilities[11] >= 4)
		{
			// The nation list is loaded on demand before any index into it is taken.
			if ((c_TNation.m_glist == null) || (c_TNation.m_glist.p_Size() == 0))
			{
				c_TNation.m_LoadData(true);
			}

			size = c_TNation.m_glist.p_Size();
			// The scan starts at MyRand(size) - 1 and walks forward, wrapping to 0 at the end,
			// until it meets a nation with strength 65 or more that differs from the club's
			// nation.
			index = bb_various.g_MyRand(size) - 1;
			while (true)
			{
				nation = c_TNation.m_glist.p_Get6(index);
				if (nation.m_strength >= 65 && nation.m_id != rv)
				{
					return nation.m_id;
				}
				index++;

				if (index >= size)
				{
					index = 0;
				}

			}
		}

		// Players under 21 keep the club's nation. Older players need the next roll to hit 1 out
		// of MyRand(bound), where bound is g_Lerp(100, 2, t) and t = clamp(rating - 60, 1, 20) *
		// 0.05. A rating of 70 gives t = 0.5, and a higher rating moves the bound toward 2.
		if (this.p_GetAge() < 21)
		{
			return rv;
		}

		// older players may come from a strong nation, more likely the higher their star rating
		if (1 == bb_various.g_MyRand((int) bb_functions.g_Lerp(100f, 2f, bb_math2.g_Clamp(c_Person_Player.m_GetStarRatingById(this.m_id) - 60, 1, 20) * 0.05f)))
		{
			if ((c_TNation.m_glist == null) || (c_TNation.m_glist.p_Size() == 0))
			{
				c_TNation.m_LoadData(true);
			}

			// This scan accepts any nation with strength 65 or more, including the club's own.
			size = c_TNation.m_glist.p_Size();
			index = bb_various.g_MyRand(size) - 1;
			while (c_TNation.m_glist.p_Get6(index).m_strength < 65)
			{
				index++;
				if (index >= size)
				{
					index = 0;
				}

			}
			rv = c_TNation.m_glist.p_Get6(index).m_id;
		}

		return rv;
	}

	/**
	 * Average of the four concerns, so 20, 40, 60 and 80 give 50.
	 */
	public float p_GetPercentageConcern_All()
	{
		float toreturn;
		toreturn = 0;

		toreturn = toreturn
				+ this.p_GetPercentageConcern_Management(true)
				+ this.p_GetPercentageConcern_Development()
				+ this.p_GetPercentageConcern_Contract()
				+ this.p_GetPercentageConcern_Form();

		return toreturn / 4;
	}

	public abstract float p_GetPercentageConcern_Development();

	/**
	 * Form concern from the club's last five results. A person with no contract scores 0, and a
	 * non-league club gives a random MyRand2(0, 25) instead.
	 */
	public float p_GetPercentageConcern_Form()
	{
		int c;
		int n;
		float achievedform;
		c_TClub club;

		c = 0;
		achievedform = 0;

		if (this.m_contract == 0)
		{
			return 0;
		}

		club = bb_gamestate.g_player.m_myclub;
		if (this.m_clubid > 0)
		{
			club = c_TClub.m_SelectById(this.m_clubid, false);
		}
		if (club == null)
		{
			club = bb_gamestate.g_player.m_myclub;
		}

		if (club.p_IsNonLeague())
		{
			return bb_various.g_MyRand2(0, 25);
		}

		// last five results; entries equal to 2 are not counted but still summed
		for (int i = 4; i >= 0; i--)
		{
			n = club.m_form[i];

			if (n != 2)
			{
				c++;
			}

			achievedform = achievedform + n;
		}

		if (c == 0)
		{
			return 0;
		}

		// With form values 3, 1, 2, 3, 0 in slots 0..4, four entries are counted and the sum is 9,
		// so 100 - 9 / 12 * 100 = 25. A 3 in slot 4 would then cut the result by a quarter, and a
		// 1 by a tenth.
		achievedform = 100 - achievedform / (c * 3) * 100;

		if (club.m_form[4] == 3)
		{
			achievedform = achievedform * 0.75f;
		}
		else if (club.m_form[4] == 1)
		{
			achievedform = achievedform * 0.9f;
		}

		// flamboyant players care less about form
		achievedform = achievedform * (0.55f + (100 - this.m_flamboyance) * 0.005f);

		// Flamboyance 60 scales by 0.55 + 40 * 0.005 = 0.75, turning 25 into 18.75. A form meeting
		// effect of 20 then removes 20 percent, giving 15, and the result is held within 0..100.
		return bb_various.g_ValidateMinMaxFloat(achievedform - achievedform / 100 * m_meetingeffect_form, 0, 100);
	}

	/**
	 * Largest of the four concerns; the maximum starts from 0, so negative values report 0.
	 */
	public float p_GetPercentageConcern_Highest()
	{
		float[] d = new float[4];

		d[0] = this.p_GetPercentageConcern_Contract();
		d[1] = this.p_GetPercentageConcern_Development();
		d[2] = this.p_GetPercentageConcern_Form();
		d[3] = this.p_GetPercentageConcern_Management(true);

		float maxElement = 0;
		int len = bb_std_lang.length(d);
		for (int i = 0; i < len; i++)
		{
			if (d[i] > maxElement)
			{
				maxElement = d[i];
			}
		}
		return maxElement;
	}

	public abstract float p_GetPercentageConcern_Management(boolean asplayer);

	/**
	 * Builds a fresh family list on each call and returns the first living member for which
	 * g_RandBool is true. createFamilyList has already restored the clock seed, so these flips
	 * vary between calls. If no member is picked, it falls back to the close-friend text.
	 */
	public final String p_GetRandomFamilyMember(boolean localiseLater, String code)
	{
		FamilyList fl;
		FamilyNode n;
		c_FamilyMember m;

		fl = this.createFamilyList();

		if (fl != null)
		{
			for (n = fl.firstNode(); n != null;)
			{
				m = n.value();
				n = n.nextNode();

				if (bb_various.g_RandBool() && m.p_IsAlive() != 0)
				{
					return m.p_GetStringType2(localiseLater, code);
				}
			}
		}

		// no living family member was picked
		return bb_class_locale.g_LText("family_CloseFriend", false, bb_class_locale.g_LLCODE_NONE);

	}

	/**
	 * Retirement age is fixed per id. Players in position 0 retire at g_Abs(m_id) % 5 + 36, other
	 * players at % 4 + 35, and non-players at % 6 + 60, so an id of 17 gives 38, 36 and 65
	 * respectively.
	 */
	public final int p_GetRetirementAge()
	{
		if ((bb_std_lang.as(c_Person_Player.class, this) != null))
		{
			if ((bb_std_lang.as(c_Person_Player.class, this)).m_position == 0)
			{
				return bb_math2.g_Abs(this.m_id) % 5 + 36;
			}
			else
			{
				return bb_math2.g_Abs(this.m_id) % 4 + 35;
			}
		}

		return bb_math2.g_Abs(this.m_id) % 6 + 60;
	}

	/**
	 * Always adds a dot after the initial, unlike the short form of p_GetName3.
	 */
	public final String p_GetShortName(boolean showuppercase)
	{
		String o;
		o = bb_std_lang.slice(this.m_fname, 0, 1) + '.' + ' ' + this.m_lname;
		if (showuppercase)
		{
			return c_TLocale.m_ToUpper((o), c_TLocale.m_NationDBToNationCode(this.m_nationality));
		}
		else
		{
			return o;
		}

	}

	/**
	 * When the person wants to leave, the percentage is ignored: under 15 matches remaining reads
	 * as running down, otherwise as a transfer wish. The bands are strict, so exactly 80 reads as
	 * troubled.
	 */
	public final String p_GetStringConcern_Contract()
	{
		float p;

		p = this.p_GetPercentageConcern_Contract();

		if (this.p_WantsToLeave())
		{
			if (this.m_contract < 15)
			{
				return bb_class_locale.g_LText("profile_concern_contract_runningdown", false, bb_class_locale.g_LLCODE_NONE);
			}
			else
			{
				return bb_class_locale.g_LText("profile_concern_contract_transfer", false, bb_class_locale.g_LLCODE_NONE);
			}

		}
		else
		{
			if (p > 80)
			{
				return bb_class_locale.g_LText("profile_concern_contract_serious", false, bb_class_locale.g_LLCODE_NONE);
			}
			else if (p > 60)
			{
				return bb_class_locale.g_LText("profile_concern_contract_troubled", false, bb_class_locale.g_LLCODE_NONE);
			}
			else
			{
				if (p > 40)
				{
					return bb_class_locale.g_LText("profile_concern_contract_concerned", false, bb_class_locale.g_LLCODE_NONE);
				}
				else
				{
					if (p > 20)
					{
						return bb_class_locale.g_LText("profile_concern_contract_slight", false, bb_class_locale.g_LLCODE_NONE);
					}
					else
					{
						return bb_class_locale.g_LText("profile_concernsNone", false, bb_class_locale.g_LLCODE_NONE);
					}

				}

			}

		}

	}

	/**
	 * Above 80, 60, 40 and 20 select serious, troubled, concerned and slight; 20 or less reads as
	 * no concern.
	 */
	public final String p_GetStringConcern_Development()
	{
		float p;

		p = this.p_GetPercentageConcern_Development();

		if (p > 80)
		{
			return bb_class_locale.g_LText("profile_concernSerious", false, bb_class_locale.g_LLCODE_NONE);
		}
		else if (p > 60)
		{
			return bb_class_locale.g_LText("profile_concernTroubled", false, bb_class_locale.g_LLCODE_NONE);
		}
		else
		{
			if (p > 40)
			{
				return bb_class_locale.g_LText("profile_concernConcerned", false, bb_class_locale.g_LLCODE_NONE);
			}
			else
			{
				if (p > 20)
				{
					return bb_class_locale.g_LText("profile_concernSlight", false, bb_class_locale.g_LLCODE_NONE);
				}
				else
				{
					return bb_class_locale.g_LText("profile_concernsNone", false, bb_class_locale.g_LLCODE_NONE);
				}

			}

		}

	}

	/**
	 * Same bands and keys as the development text, fed by the form concern.
	 */
	public final String p_GetStringConcern_Form()
	{
		float p;

		p = this.p_GetPercentageConcern_Form();

		if (p > 80)
		{
			return bb_class_locale.g_LText("profile_concernSerious", false, bb_class_locale.g_LLCODE_NONE);
		}
		else if (p > 60)
		{
			return bb_class_locale.g_LText("profile_concernTroubled", false, bb_class_locale.g_LLCODE_NONE);
		}
		else
		{
			if (p > 40)
			{
				return bb_class_locale.g_LText("profile_concernConcerned", false, bb_class_locale.g_LLCODE_NONE);
			}
			else
			{
				if (p > 20)
				{
					return bb_class_locale.g_LText("profile_concernSlight", false, bb_class_locale.g_LLCODE_NONE);
				}
				else
				{
					return bb_class_locale.g_LText("profile_concernsNone", false, bb_class_locale.g_LLCODE_NONE);
				}

			}

		}

	}

	/**
	 * Names the largest concern. The strict comparison keeps the earliest index on ties, in the
	 * order contract, development, form, management. When all four are 0 or less, the contract
	 * title is returned.
	 */
	public final String p_GetStringConcern_Highest()
	{
		float[] d = new float[4];
		float maxElement;
		int p;

		d[0] = this.p_GetPercentageConcern_Contract();
		d[1] = this.p_GetPercentageConcern_Development();
		d[2] = this.p_GetPercentageConcern_Form();
		d[3] = this.p_GetPercentageConcern_Management(true);

		maxElement = 0;
		p = 0;

		int len = bb_std_lang.length(d);
		for (int i = 0; i < len; i++)
		{
			if (d[i] > maxElement)
			{
				maxElement = d[i];
				p = i;
			}
		}

		if (p == 0) {
			return bb_class_locale.g_LText("concern_Title_Contract", false, bb_class_locale.g_LLCODE_NONE);
		} else if (p == 1) {
			return bb_class_locale.g_LText("concern_Title_Development", false, bb_class_locale.g_LLCODE_NONE);
		} else if (p == 2) {
			return bb_class_locale.g_LText("concern_Title_Form", false, bb_class_locale.g_LLCODE_NONE);
		} else if (p == 3) {
			return bb_class_locale.g_LText("concern_Title_Management", false, bb_class_locale.g_LLCODE_NONE);
		} else {
			return bb_empty.g_emptyString;
		}

	}

	/**
	 * The short form appends the first character of the localised matches_LC text straight after
	 * the number, so 12 and a first character m give "12m". The long form is the number, a space
	 * and the localised Matches.
	 */
	public final String p_GetStringContractExpiration(boolean SHORT)
	{

		if (SHORT == true)
		{
			return new StringBuilder().append(this.m_contract).append(bb_std_lang.slice(bb_class_locale.g_LText("matches_LC", false, bb_class_locale.g_LLCODE_NONE), 0, 1))
					.toString();
		}
		else
		{
			return new StringBuilder().append(this.m_contract).append(" ")
					.append(bb_class_locale.g_LText("Matches", false, bb_class_locale.g_LLCODE_NONE)).toString();
		}
	}

	/**
	 * Builds a comma-separated summary from the cached family list: each living parent by its type
	 * text, then living sisters and brothers as counts with singular or plural words. Dead
	 * siblings are counted in slot 0, but only living ones are shown. Debug lines are printed on
	 * every call.
	 */
	public final String p_GetStringFamily()
	{
		String rv, m;
		FamilyNode n;

		// [0] = total, [1] = alive
		final int[] sistercount = new int[2];
		final int[] brothercount = new int[2];

		c_FamilyMember member;

		if (this.lstFamily == null)
		{
			this.lstFamily = this.createFamilyList();
		}

		bb_std_lang.print("--------------------------");
		bb_std_lang.print(new StringBuilder().append("> ").append(this.m_lname).toString());
		rv = bb_empty.g_emptyString;

		for (n = this.lstFamily.firstNode(); n != null;)
		{
			member = n.value();
			n = n.nextNode();

			if (member.m_type == 0 || member.m_type == 1)
			{ // parent
				if (member.p_IsAlive() != 0)
				{
					rv = rv + member.p_GetStringType2(false, bb_class_locale.g_LLCODE_NONE) + ", ";
				}
			}

			else if (member.m_type == 2)
			{ // sisters
				sistercount[0]++;
				if (member.p_IsAlive() != 0)
				{
					sistercount[1]++;
				}
			}

			else
			{ // brothers
				if (member.m_type == 3)
				{
					brothercount[0]++;
					if (member.p_IsAlive() != 0)
					{
						brothercount[1]++;
					}
				}
			}

		}

		if (sistercount[1] == 1)
		{
			rv = new StringBuilder().append(rv).append("1 ").append(bb_class_locale.g_LText("family_Sister", false, bb_class_locale.g_LLCODE_NONE))
					.append(", ").toString();
		}
		else if (sistercount[1] > 1)
		{
			rv = new StringBuilder().append(rv).append(String.valueOf(sistercount[1])).append(" ")
					.append(bb_class_locale.g_LText("family_Sisters", false, bb_class_locale.g_LLCODE_NONE)).append(", ").toString();
		}

		if (brothercount[1] == 1)
		{
			rv = new StringBuilder().append(rv).append("1 ").append(bb_class_locale.g_LText("family_Brother", false, bb_class_locale.g_LLCODE_NONE))
					.append(", ").toString();
		}
		else if (brothercount[1] > 1)
		{
			rv = new StringBuilder().append(rv).append(String.valueOf(brothercount[1])).append(" ")
					.append(bb_class_locale.g_LText("family_Brothers", false, bb_class_locale.g_LLCODE_NONE)).append(", ").toString();
		}

		// Two living parents, two living sisters and one living brother give the parent texts, "2"
		// with the plural sister word, "1" with the singular brother word, and a trailing comma
		// and space, which this slice cuts off at the last comma.
		m = bb_std_lang.slice(rv, 0, rv.lastIndexOf(",")); // strip off the last separator
		return m;
	}

	/**
	 * Above 80 is very happy, above 60 happy, above 20 unhappy, and 20 or below angry.
	 */
	public String p_GetStringHappiness()
	{
		float p;

		p = this.p_GetHappiness();

		if (p > 80)
		{
			return bb_class_locale.g_LText("happiness_VeryHappy", false, bb_class_locale.g_LLCODE_NONE);
		}
		else if (p > 60)
		{
			return bb_class_locale.g_LText("happiness_Happy", false, bb_class_locale.g_LLCODE_NONE);
		}
		else if (p > 40)
		{
			return bb_class_locale.g_LText("happiness_Unhappy", false, bb_class_locale.g_LLCODE_NONE);
		}
		else if (p > 20)
		{
			return bb_class_locale.g_LText("happiness_Unhappy", false, bb_class_locale.g_LLCODE_NONE);
		}
		else if (p > 10)
		{
			return bb_class_locale.g_LText("happiness_Angry", false, bb_class_locale.g_LLCODE_NONE);
		}
		else
		{
			return bb_class_locale.g_LText("happiness_Angry", false, bb_class_locale.g_LLCODE_NONE);
		}
	}

	/**
	 * The hobby is the locale key hobby_N from one MyRand(154) roll on the person's seed, and the
	 * clock seed is restored straight after.
	 */
	public final String p_GetStringHobby(boolean localiseLater, String code)
	{
		// seeded so the same person always gets the same hobby
		bb_random.g_Seed = this.m_faceseed;
		int res = bb_various.g_MyRand(154);
		bb_random.g_Seed = bb_app.g_Millisecs();

		return bb_class_locale.g_LText("hobby_" + String.valueOf(res), localiseLater, code);
	}

	/**
	 * A roll of 19 becomes 1 and a roll of 20 becomes 2 before the key music_N is built, so those
	 * rolls share keys with lower ones.
	 */
	public final String p_GetStringMusicTaste(boolean localiseLater, String code)
	{
		int randomnum;

		// seeded so the same person always gets the same music taste
		bb_random.g_Seed = this.m_faceseed;
		randomnum = bb_various.g_MyRand(20);
		if (randomnum == 19)
		{
			randomnum = 1;
		}
		if (randomnum == 20)
		{
			randomnum = 2;
		}
		bb_random.g_Seed = bb_app.g_Millisecs();

		return bb_class_locale.g_LText("music_" + String.valueOf(randomnum), localiseLater, code);
	}

	public final String p_GetStringNationality()
	{
		c_TNation n;

		n = c_TNation.m_SelectById(this.m_nationality);
		if (n != null)
		{
			return n.m_nationality;
		}
		else
		{
			return bb_class_locale.g_LText("None", false, bb_class_locale.g_LLCODE_NONE);
		}

	}

	/**
	 * Lists each living pet as its type followed by its name in brackets, with a space after each;
	 * with no living pet it gives the localised None.
	 */
	public final String p_GetStringPets()
	{
		c_List31 rv;
		c_Node60 n;
		c_Pet p;
		String s;

		rv = this.p_GetListLivingPets();

		if (this.p_GetListLivingPets().p_Count() == 0)
		{
			return bb_class_locale.g_LText("None", false, bb_class_locale.g_LLCODE_NONE);
		}

		s = bb_empty.g_emptyString;

		for (n = rv.p_FirstNode(); n != null;)
		{
			p = n.p_Value();
			n = n.p_NextNode();

			s = s + p.p_GetStringType2(false, bb_class_locale.g_LLCODE_NONE) + " (" + p.m_name + ")" + " ";
		}
		return s;
	}

	// builds the token/value pairs used to fill in a tweet
	public final String getTweetAdditionalInfo(String txt, String txtLocalised, c_TBase_Team oc, c_Person_Player pl, c_Person_Staff coach, int num)
	{
		final StringBuilder rv_prelang;
		final StringBuilder rv;
		c_List31 lpet;
		c_Pet lpets;

		// Each pair is written as token, separator, value, separator, so the result is a flat run
		// of alternating tokens and values. The name values are fresh random draws on every call.
		rv_prelang = new StringBuilder();

		rv_prelang.append(sManagername).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(bb_gamestate.g_player.p_GetName(false))
				.append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sManagertwitter).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(bb_gamestate.g_player.p_GetTwitterHandle())
				.append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sFemalename2).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(c_Person.getStringRandomFemaleFName()).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sFemalename).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(c_Person.getStringRandomFemaleFName()).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sMalename2).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(c_Person.getStringRandomMaleFName(this.m_nationality)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sMalename).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(c_Person.getStringRandomMaleFName(this.m_nationality)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sHorsename).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(bb_gamestate.g_player.p_GetStringRandomHorseName()).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sClubnospace).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR)
				.append(c_TextLTR.m_LTR(bb_std_lang.replace(bb_gamestate.g_player.m_myclub.m_tla, " ", bb_empty.g_emptyString))).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sClubname).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.m_tla)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sClubtwitter).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(bb_gamestate.g_player.m_myclub.p_GetTwitterHandle()).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sSponsorname).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(
				bb_class_locale.g_LText(
						new StringBuilder().append(sCSPONSORNAME).append(String.valueOf(num)).toString(),
						true,
						bb_class_locale.g_LLCODE_NONE)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sClubinitials).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR)
				.append(c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.p_GetInitials())).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		// The club link id is added only when the localised text contains the club-name token.
		// With a rival team, it may be added a second time, carrying that team's id.
		if (txtLocalised.indexOf(sClubname) != -1)
		{
			rv_prelang.append(sClubhyperlinkid).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(String.valueOf(bb_gamestate.g_player.m_myclub.m_id)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		}

		if (oc != null)
		{
			rv_prelang.append(sOfferclubname).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(c_TextLTR.m_LTR(oc.m_tla)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sOtherclubname).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(c_TextLTR.m_LTR(oc.m_tla)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
			if (txtLocalised.indexOf(sOtherclubname) != -1)
			{
				rv_prelang.append(sClubhyperlinkid).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(String.valueOf(oc.m_id)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
			}

			rv_prelang.append(sOtherclubtwitter).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(oc.p_GetTwitterHandle()).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sOpposingclubname).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(c_TextLTR.m_LTR(oc.m_tla)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sOpposingclubtwitter).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(oc.p_GetTwitterHandle()).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		}

		// The player's Twitter handle fills three tokens. Pet tokens are added only when the
		// player has a living pet, and they use the first one.
		if (pl != null)
		{
			rv_prelang.append(sPp).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(pl.p_GetTwitterHandle()).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sPlayername).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(pl.p_GetTwitterHandle()).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sTeammate).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(pl.p_GetTwitterHandle()).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);

			rv_prelang.append(sPosition).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(pl.p_GetMyStringPosition(false, true, bb_class_locale.g_LLCODE_NONE)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sAge).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(c_TextLTR.m_LTR2(pl.p_GetAge())).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sRandomfamilymember).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(pl.p_GetRandomFamilyMember(true, bb_class_locale.g_LLCODE_NONE)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);

			lpet = pl.p_GetListLivingPets();
			if (lpet.p_Count() > 0)
			{
				lpets = lpet.p_First();
				rv_prelang.append(sPettype).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(lpets.p_GetStringType2(true, bb_class_locale.g_LLCODE_NONE)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
				rv_prelang.append(sPetname).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(lpets.m_name).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
			}

			rv_prelang.append(sHobby).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(pl.p_GetStringHobby(true, bb_class_locale.g_LLCODE_NONE)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sMusictaste).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(pl.p_GetStringMusicTaste(true, bb_class_locale.g_LLCODE_NONE)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		}

		if (coach != null)
		{
			rv_prelang.append(sCoachname).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(coach.m_lname)
					.append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);
		}

		// num feeds three places: the sponsor key sCSPONSORNAME plus num, the number token and the
		// cash token.
		rv_prelang.append(sNum).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(c_TextLTR.m_LTR2(num)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);

		rv_prelang.append(sCashamount).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR).append(bb_various.g_GetStringCash(num, true, 0)).append(bb_class_message.g_CMESSAGESTRING_SEPERATOR);

		rv = rv_prelang;

		return rv.toString();
	}

	public final String p_GetTwitterHandle()
	{
		//remove ' and replace spaces with _
		return "@" + bb_std_lang.replace(bb_std_lang.replace(this.p_GetName3(true, false), " ", "_"), "'", bb_empty.g_emptyString);
	}

	abstract public int p_GetValue();

	/**
	 * Asking may build the pet list on first use.
	 */
	public final boolean p_HasPet()
	{
		return this.p_GetListLivingPets().p_Count() > 0;
	}

	/**
	 * True when the day in the 364-day cycle matches m_faceseed % 364; with m_faceseed 1000, that
	 * is dates 272, 636, 1000 and so on.
	 */
	public final boolean p_IsBirthday()
	{
		if (bb_gamestate.g_player.m_date.m_sdate % 364 == this.m_faceseed % 364)
		{
			return true;
		}

		return false;
	}

	// true when the highest concern is above 35
	public final boolean isConcerned()
	{
		float pmaxfloat, cdev, cc, cf;

		// Only players contribute a management concern; staff count it as 0. Ties go to
		// management, then development, then contract, with form tested otherwise. Each branch
		// tests the largest value, so the outcome is whether the maximum exceeds 35.
		if (bb_std_lang.as(c_Person_Player.class, this) != null)
		{
			pmaxfloat = (bb_std_lang.as(c_Person_Player.class, this)).p_GetPercentageConcern_Management(true);
		}
		else
		{
			pmaxfloat = 0;
		}

		cdev = this.p_GetPercentageConcern_Development();
		cc = this.p_GetPercentageConcern_Contract();
		cf = this.p_GetPercentageConcern_Form();

		if ((pmaxfloat >= cdev) && (pmaxfloat >= cc) && (pmaxfloat >= cf))
		{
			return pmaxfloat > 35;
		}
		else
		{
			if ((cdev >= pmaxfloat) && (cdev >= cc) && (cdev >= cf))
			{
				return cdev > 35;
			}
			else
			{
				if ((cc >= cdev) && (cc >= pmaxfloat) && (cc >= cf))
				{
					return cc > 35;
				}
				else
				{
					return cf > 35;
				}

			}

		}

	}

	/**
	 * Returns 1 for a player whose m_prospect is non-zero, and 0 otherwise, including for staff.
	 */
	public final int isProspect()
	{
		if (bb_std_lang.as(c_Person_Player.class, this) != null)
		{
			if ((bb_std_lang.as(c_Person_Player.class, this)).m_prospect != 0)
			{
				return 1;
			}
		}
		return 0;
	}

	public final boolean p_IsRetired()
	{
		return this.m_retired;
	}

	/**
	 * Clubs 9998 and 9999 accept at once. Otherwise, retiring refuses, and a second attempt on the
	 * same date refuses unless ignoredate is set. Members of the manager's club are then checked
	 * on their concerns, while prospects and people at other clubs accept. includemessage only
	 * decides whether a refusal is also shown as a message.
	 */
	public final boolean p_IsWillingToNegotiate(boolean includemessage, boolean ignoredate)
	{
		if (this.m_clubid == 9998 || this.m_clubid == 9999)
		{
			return true;
		}
		if (this.p_Retiring())
		{
			if (includemessage)
			{
				c_Messages.m_InstantMessage(this, "MSGINSTANT_PERSON_NONEGOTIATE_RETIRING", null, bb_empty.g_emptyString, 1, null, 0);
			}
			return false;
		}
		else if (!ignoredate && this.m_contractattemptdate == bb_gamestate.g_player.m_date.m_sdate)
		{
			if (includemessage)
			{
				c_Messages.m_InstantMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString(
						"MSGINSTANT_ASSISTANT_NONEGOTIATE_TOOSOON",
						new String[]
						{
								"$personname",
								this.p_GetName3(true, false)
						}),
						this, bb_empty.g_emptyString, 1, null, 0);
			}
			return false;
		}
		else if (this.m_clubid == bb_gamestate.g_player.m_myclub.m_id)
		{
			if ((bb_std_lang.as(c_Person_Player.class, this) != null) && ((bb_std_lang.as(c_Person_Player.class, this)).m_prospect != 0))
			{
				return true;
			}

			// The contract concern is read only for comparison, so a person whose top concern is
			// the contract still negotiates. With development 55, contract 60, form 10 and
			// management 0, development is not the top concern and none of the three refusals
			// fires.
			float cc, cd, cf, cm;
			cc = this.p_GetPercentageConcern_Contract();
			cd = this.p_GetPercentageConcern_Development();
			cf = this.p_GetPercentageConcern_Form();
			cm = 0f;
			if (bb_std_lang.as(c_Person_Player.class, this) != null)
			{
				cm = (bb_std_lang.as(c_Person_Player.class, this)).p_GetPercentageConcern_Management(true);
			}

			// refuse when the highest concern other than the contract is above 50
			if (cd > 50 && cd >= cc && cd >= cm && cd >= cf)
			{
				if (includemessage)
				{
					c_Messages.m_InstantMessage(this, c_Messages.m_GetFormattedMessageString(
							"MSGINSTANT_PERSON_NONEGOTIATE_DEVELOPMENT",
							new String[]
							{
									"$personname", this.p_GetName3(true, false)
							}),
							this, bb_empty.g_emptyString, 1, null, 0);
				}
				return false;
			}
			else if (cm > 50 && cm >= cc && cm >= cd && cm >= cf)
			{
				if (includemessage)
				{
					c_Messages.m_InstantMessage(this, c_Messages.m_GetFormattedMessageString(
							"MSGINSTANT_PERSON_NONEGOTIATE_MANAGEMENT",
							new String[]
							{
									"$personname", this.p_GetName3(true, false)
							}),
							this, bb_empty.g_emptyString, 1, null, 0);
				}
				return false;
			}
			else if (cf > 50 && cf >= cc && cf >= cd && cf >= cm)
			{
				if (includemessage)
				{
					c_Messages.m_InstantMessage(this, c_Messages.m_GetFormattedMessageString(
							"MSGINSTANT_PERSON_NONEGOTIATE_FORM",
							new String[]
							{
									"$personname", this.p_GetName3(true, false)
							}),
							this, bb_empty.g_emptyString, 1, null, 0);
				}
				return false;
			}
		}
		bb_various.g_Applog("=All good");
		return true;
	}

	/**
	 * Decides whether this person likes p. A player p with trait 23 is liked outright. Otherwise
	 * the summed trait gaps are stored in p.m_disliker; a star rating gap above 20 means no, and a
	 * sum under 60 means yes. Ego 50 against 70, flamboyance 30 against 40 and intelligence 60
	 * against 80 sum to 50, so p is liked.
	 */
	public final boolean likesPerson(c_Person p)
	{
		if ((bb_std_lang.as(c_Person_Player.class, p) != null)
				&& ((bb_std_lang.as(c_Person_Player.class, p)).p_GetTrait(true) == 23))
		{
			return true;
		}

		p.m_disliker = bb_math2.g_Abs(p.m_ego - this.m_ego);
		p.m_disliker = p.m_disliker + bb_math2.g_Abs(p.m_flamboyance - this.m_flamboyance);
		p.m_disliker = p.m_disliker + bb_math2.g_Abs(p.m_intelligence - this.m_intelligence);

		if (bb_math2.g_Abs(p.p_StarRating() - this.p_StarRating()) > 20)
		{
			return false;
		}

		return p.m_disliker < 60;
	}

	// picks a random numbered variant of a message key from the locale file
	public final String p_MessageRand(String firstpart)
	{
		String message_id, rversion;

		int count, rndindex;

		//get the count
		count = 0;

		// Counts upward from firstpart1 until the localised text for firstpartN contains an @,
		// then steps back one. If keys 1 to 4 lack it and key 5 has it, count ends at 4.
		do
		{

			count++;

			message_id = firstpart + String.valueOf(count);

		}
		while (bb_class_locale.g_LText(message_id, false, bb_class_locale.g_LLCODE_NONE).indexOf("@") == -1);

		count--;
		rndindex = bb_various.g_MyRand(count);

		// avoid picking the same message twice in a row
		if (rndindex == recentmessageid)
		{
			// When the repeat is already the top number, variant 1 is used. Otherwise MyRand(count
			// - rndindex) is added, so with count 5 and a repeated 3 the pick becomes 3 plus
			// MyRand(2).
			if (count - rndindex == 0)
			{
				rndindex = 1;
			}
			else
			{
				rndindex += bb_various.g_MyRand(count - rndindex);
			}
		}

		rversion = firstpart + String.valueOf(rndindex);
		// Static, so the repeat check applies across all persons and all message keys alike.
		recentmessageid = rndindex;

		return rversion;
	}

	/**
	 * Same selection as p_MessageRand, but it remembers its last pick in recenttweetid, so tweets
	 * and instant messages do not disturb each other's repeat check.
	 */
	public final String pickRandTweetOptionFromLocale(String firstpart)
	{
		String message_id, rversion;

		int count, rndindex;

		//get the count
		count = 0;

		do
		{

			count++;

			message_id = firstpart + String.valueOf(count);
		}
		while (bb_class_locale.g_LText(message_id, false, bb_class_locale.g_LLCODE_NONE).indexOf("@") == -1);

		count--;
		rndindex = bb_various.g_MyRand(count);

		// avoid picking the same option twice in a row
		if (rndindex == recenttweetid)
		{
			if (count - rndindex == 0)
			{
				rndindex = 1;
			}
			else
			{
				rndindex += bb_various.g_MyRand(count - rndindex);
			}
		}

		rversion = firstpart + String.valueOf(rndindex);
		recenttweetid = rndindex;

		return rversion;
	}

	/**
	 * Compares the current age with the id-based retirement age; the game date enters only through
	 * p_GetAge.
	 */
	public final boolean p_Retiring()
	{
		return this.p_GetAge() >= this.p_GetRetirementAge();
	}

	public abstract c_Card p_ToCard();

	/**
	 * Turns each failure code into its instant message and returns false; code 11 uses the staff
	 * wording for person type 2 and the not-in-squad wording otherwise. On success it shows an
	 * upper-cased Contract notice with the boost, such as +10 for a boost of 10, then applies the
	 * card.
	 */
	public final boolean p_TryCard_Contract(final c_ManagerCard mc, String cardSlotId)
	{
		int errorcode;
		errorcode = this.p_GetCardFailure_Contract(mc);
		if (errorcode == 2)
		{
			c_Messages.m_InstantMessage(this, "MSGINSTANT_PERSON_NONEGOTIATE_RETIRING", null, bb_empty.g_emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 10)
		{
			c_Messages.m_InstantMessage(this, "MSGINSTANT_PERSON_CARDFAIL_RETIRED", null, bb_empty.g_emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 12)
		{
			c_Messages.m_InstantMessage(this, "MSGINSTANT_PERSON_NONEGOTIATE_CONTRACTCARD", null, bb_empty.g_emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 11)
		{
			if (this.p_GetPersonType() != 2)
			{
				c_Messages.m_InstantMessage(this, "MSGINSTANT_OTHERPLAYER_CARDFAIL_NOTINSQUAD", null, bb_empty.g_emptyString, 1, null, 0);
			}
			else
			{
				c_Messages.m_InstantMessage(this, "MSGINSTANT_STAFF_CARDFAIL_NOTHIRED", null, bb_empty.g_emptyString, 1, null, 0);
			}

			return false;
		}
		else if (errorcode == 13)
		{
			c_Messages.m_InstantMessage(this, "MSGINSTANT_PERSON_NONEGOTIATE_IAP", null, bb_empty.g_emptyString, 1, null, 0);
			return false;
		}

		c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("Contract", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage) + " +" + String.valueOf(mc.m_boost), 2000, 2, null, 1, "FFFFFF");

		doCardContract(mc, cardSlotId);

		return true;
	}

	/**
	 * Code 9 is reported by the assistant and the other codes by the person. On success,
	 * doCardMeeting discards the card and opens the meeting message.
	 */
	public final boolean p_TryCard_Meeting(final c_ManagerCard mc, String cardSlotId)
	{
		int errorcode;
		errorcode = this.p_GetCardFailure_Meeting(mc);
		if (errorcode == 9)
		{
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_MEETINGTOOSOON", null, bb_empty.g_emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 8)
		{
			c_Messages.m_InstantMessage(this, "MSGINSTANT_PERSON_MEETINGNOTNEEDED", null, bb_empty.g_emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 10)
		{
			c_Messages.m_InstantMessage(this, "MSGINSTANT_PERSON_CARDFAIL_RETIRED", null, bb_empty.g_emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 11)
		{
			if (this.p_GetPersonType() != 2)
			{
				c_Messages.m_InstantMessage(this, "MSGINSTANT_OTHERPLAYER_CARDFAIL_NOTINSQUAD", null, bb_empty.g_emptyString, 1, null, 0);
			}
			else
			{
				c_Messages.m_InstantMessage(this, "MSGINSTANT_STAFF_CARDFAIL_NOTHIRED", null, bb_empty.g_emptyString, 1, null, 0);
			}

			return false;
		}

		doCardMeeting(mc, cardSlotId);

		return true;
	}

	/**
	 * Codes 3, 1, 10 and 11 each give their own message; on success, doCardNrg applies the card.
	 */
	public final boolean p_TryCard_NRG(final c_ManagerCard mc, String cardSlotId)
	{
		int errorcode;
		errorcode = this.p_GetCardFailure_NRG(mc);
		if (errorcode == 3)
		{
			c_Messages.m_InstantMessage(this, "MSGINSTANT_PERSON_NRGCARDINJURED", null, bb_empty.g_emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 1)
		{
			c_Messages.m_InstantMessage(this, "MSGINSTANT_PERSON_NRGCARDNOTNEEDED", null, bb_empty.g_emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 10)
		{
			c_Messages.m_InstantMessage(this, "MSGINSTANT_PERSON_CARDFAIL_RETIRED", null, bb_empty.g_emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 11)
		{
			if (this.p_GetPersonType() != 2)
			{
				c_Messages.m_InstantMessage(this, "MSGINSTANT_OTHERPLAYER_CARDFAIL_NOTINSQUAD", null, bb_empty.g_emptyString, 1, null, 0);
			}
			else
			{
				c_Messages.m_InstantMessage(this, "MSGINSTANT_STAFF_CARDFAIL_NOTHIRED", null, bb_empty.g_emptyString, 1, null, 0);
			}

			return false;
		}

		doCardNrg(mc, cardSlotId);

		return true;
	}

	// picks a random option for each space-separated key, then appends the token values
	public final String p_TweetRand(
			String message_id,
			c_TBase_Team oc,
			c_Person_Player pl,
			c_Person_Staff coach,
			int num)
	{
		String rversion, rv, ln, lns;
		String[] l;

		rv = bb_empty.g_emptyString;
		ln = bb_empty.g_emptyString;

		// message_id may hold several keys separated by spaces, such as "A B". Each key gets its
		// own variant, say A3 and B1, so rv becomes "A3 B1" while ln collects their localised
		// texts for the placeholder checks.
		l = bb_std_lang.split(message_id, " ");

		for (int i = 0; i < bb_std_lang.length(l); i++)
		{

			rversion = this.pickRandTweetOptionFromLocale(l[i]);
			lns = bb_class_locale.g_LText(rversion, false, bb_class_locale.g_LLCODE_NONE);

			rv = rv + rversion;
			ln = ln + lns;

			//add space unless the last one
			if (i + 1 < bb_std_lang.length(l))
			{
				rv = rv + ' ';
				ln = ln + ' ';
			}

		}

		// Returns the chosen keys, a separator, then the token/value pairs, all in one string.
		return rv + bb_class_message.g_CMESSAGESTRING_SEPERATOR + this.getTweetAdditionalInfo(rv, ln, oc, pl, coach, num);
	}

	/**
	 * Adds amt matches to the contract and reports milestones. It returns true only when the
	 * contract has run out, by retirement or by expiry. Prospects are left untouched and return
	 * false.
	 */
	public final boolean p_UpdateContract(int amt)
	{
		bb_various.g_Applog("UpdateContract: " + this.p_GetName3(true, false));

		if ((bb_std_lang.as(c_Person_Player.class, this) != null))
		{
			if ((bb_std_lang.as(c_Person_Player.class, this)).m_prospect != 0)
			{
				return false;
			}

			if (amt > 0)
			{
				if ((bb_std_lang.as(c_Person_Player.class, this)).m_transferbid != null)
				{
					(bb_std_lang.as(c_Person_Player.class, this)).p_Transfer_WithdrawOffer();
				}
			} // renewing withdraws any pending transfer offer
		}

		this.m_contract = this.m_contract + amt;

		// A retiring person gets a warning when the contract lands exactly on 10 and a retirement
		// notice once it drops below 1. This branch runs for any amt, positive ones included.
		if (this.p_Retiring())
		{
			if (this.m_contract == 10)
			{
				if (bb_std_lang.as(c_Person_Player.class, this) != null)
				{
					c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString(
							"MSGSOCIALHIGH_ASSISTANT_RETIRING_PLAYER",
							new String[]
							{
									"$personname",
									this.p_GetName3(true, false)
							}),
							null, 0, 2);
				}
				else
				{
					c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString(
							"MSGSOCIALHIGH_ASSISTANT_RETIRING_STAFF",
							new String[]
							{
									"$personname",
									this.p_GetName3(true, false),
									"$stafftype",
									this.p_GetMyStringStaffType(true, bb_class_locale.g_LLCODE_NONE)
							}),
							null, 3, 2);
				}

			} //will retire soon

			else if (this.m_contract < 1)
			{
				// Here the player wording is chosen by m_stafftype 99.
				if (this.m_stafftype == 99)
				{
					c_Messages.m_CreatePersonMessage(
							bb_gamestate.g_assistant,
							c_Messages.m_GetFormattedMessageString(
									"MSGSOCIALHIGH_ASSISTANT_RETIRED_PLAYER",
									new String[]
									{
											"$personname",
											this.p_GetName3(true, false)
									}),
							this,
							3,
							2);
				}
				else
				{
					c_Messages.m_CreatePersonMessage(
							bb_gamestate.g_assistant,
							c_Messages.m_GetFormattedMessageString(
									"MSGSOCIALHIGH_ASSISTANT_RETIRED_STAFF",
									new String[]
									{
											"$personname",
											this.p_GetName3(true, false),
											"$stafftype",
											this.p_GetMyStringStaffType(true, bb_class_locale.g_LLCODE_NONE)
									}),
							this,
							3,
							2);
				}

				return true;
			}

		} //retiring
		else if (amt < 0)
		{
			// Messages fire only on exact values, so a step from 11 to 9 passes 10 without a
			// warning. At 10 and 5 an expiring notice carries the count, at 1 an instant
			// last-match warning is shown, and below 1 an expiry notice is sent.
			if (this.m_contract < 21)
			{
				if ((this.m_contract == 10) || (this.m_contract == 5))
				{
					if (bb_std_lang.as(c_Person_Staff.class, this) != null)
					{
						c_Messages.m_CreatePersonMessage(
								bb_gamestate.g_assistant,
								c_Messages.m_GetFormattedMessageString(
										"MSGSOCIALHIGH_ASSISTANT_CONTRACTEXPIRING_STAFF",
										new String[]
										{
												"$personname",
												this.p_GetName3(true, false),
												"$num",
												c_TextLTR.m_LTR2(this.m_contract),
												"$stafftype",
												this.p_GetMyStringStaffType(true, bb_class_locale.g_LLCODE_NONE)
										}),
								this,
								3,
								2);
					}
					else
					{
						c_Messages.m_CreatePersonMessage(
								bb_gamestate.g_assistant,
								c_Messages.m_GetFormattedMessageString(
										"MSGSOCIALHIGH_ASSISTANT_CONTRACTEXPIRING",
										new String[]
										{
												"$personname",
												this.p_GetName3(true, false),
												"$num",
												c_TextLTR.m_LTR2(this.m_contract)
										}),
								this,
								3,
								2);
					}
				}
				else if (this.m_contract == 1)
				{
					if (bb_std_lang.as(c_Person_Staff.class, this) != null)
					{
						c_Messages.m_InstantMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString(
								"MSGSOCIALHIGH_ASSISTANT_CONTRACTEXPIRING_1_STAFF",
								new String[]
								{
										"$personname",
										this.p_GetName3(true, false),
										"$stafftype",
										this.p_GetMyStringStaffType(true, bb_class_locale.g_LLCODE_NONE)
								}),
								null, bb_empty.g_emptyString, 1, null, 0);
					}
					else
					{
						c_Messages.m_InstantMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString(
								"MSGSOCIALHIGH_ASSISTANT_CONTRACTEXPIRING_1",
								new String[]
								{
										"$personname",
										this.p_GetName3(true, false)
								}),
								null, bb_empty.g_emptyString, 1, null, 0);
					}

				}
				else if (this.m_contract < 1)
				{
					if (bb_std_lang.as(c_Person_Staff.class, this) != null)
					{
						c_Messages.m_CreatePersonMessage(
								bb_gamestate.g_assistant,
								c_Messages.m_GetFormattedMessageString(
										"MSGSOCIALHIGH_ASSISTANT_CONTRACTEXPIRED_STAFF",
										new String[]
										{
												"$personname",
												this.p_GetName3(true, false),
												"$stafftype",
												this.p_GetMyStringStaffType(true, bb_class_locale.g_LLCODE_NONE)
										}),
								this,
								3,
								2);
					}
					else
					{
						c_Messages.m_CreatePersonMessage(
								bb_gamestate.g_assistant,
								c_Messages.m_GetFormattedMessageString(
										"MSGSOCIALHIGH_ASSISTANT_CONTRACTEXPIRED",
										new String[]
										{
												"$personname",
												this.p_GetName3(true, false)
										}),
								this,
								3,
								2);
					}

					return true;
				}

			} //contract will expire soon
		} //removing time

		return false;
	}

	public final int p_UpdateEnergy(float amt)
	{
		bb_various.g_Applog("UpdateEnergy: " + this.p_GetName3(true, false) + " + " + bb_various.g_GetFloatAsString(amt, 1));
		// Energy is held within 1..100, so draining 50 from 30 leaves 1, not -20.
		this.m_energy = bb_various.g_ValidateMinMaxFloat(this.m_energy + amt, 1, 100);

		return 0;
	}

	/**
	 * Only players can want to leave, and not within 365 days of m_datesigned. A pending bid the
	 * player wants to accept decides at once; otherwise the player's star rating rc is compared
	 * with the club's squad rating hc.
	 */
	public final boolean p_WantsToLeave()
	{
		float cc, rc, hc;

		if (bb_std_lang.as(c_Person_Player.class, this) == null)
		{
			return false;
		}

		// not within a year of signing
		if (bb_gamestate.g_player.m_date.m_sdate < (bb_std_lang.as(c_Person_Player.class, this)).m_datesigned + 365)
		{
			return false;
		}

		if ((bb_std_lang.as(c_Person_Player.class, this)).m_transferbid != null
				&& (bb_std_lang.as(c_Person_Player.class, this)).p_Transfer_PlayerWantsToMove())
		{
			return true;
		}

		cc = this.p_GetPercentageConcern_Contract();

		rc = (bb_std_lang.as(c_Person_Player.class, this)).p_GetStarRating2(false, false, false, -1, -1);
		hc = bb_gamestate.g_player.m_myclub.p_GetSquadRating2(false, false, false, false, true);

		// players clearly better than the squad want to move on
		if (cc > 50 && hc < 90 && rc > hc + 5)
		{
			return true;
		}
		else
		{
			// With hc 70: when contract concern exceeds 50 and hc is under 90, a rating above 75
			// is enough. Under 20 matches remaining needs above 80, and otherwise above 85.
			// Failing all of these, happiness under 5 decides.
			if (this.m_contract < 20 && rc > hc + 10)
			{
				return true;
			}
			else
			{
				if (rc > hc + 15)
				{
					return true;
				}
				else
				{
					return this.p_GetHappiness() < 5;
				}

			}

		}

	}

}
