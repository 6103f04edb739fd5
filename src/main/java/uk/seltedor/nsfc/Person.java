package uk.seltedor.nsfc;

/**
 * Shared base for players and staff. Birthday, family, pets, hobby and music are all derived from
 * faceseed, so they are stable without being stored.
 */
abstract class Person
		implements DepComparable
{
	/**
	 * Token names written before each value in getTweetAdditionalInfo. They are static and shared
	 * by all persons.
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

	int ego;
	int flamboyance;
	int intelligence;
	int randnum;
	int faceseed; // also seeds family, pets, hobby and music taste, and sets the birthday
	boolean retired;
	int meetinghad;
	int contractattemptdate; // date of the last contract negotiation
	boolean unlockedDetails;
	PetList lstPets;
	int contractattemptcount;
	int contractsigneddate;
	int clubid;
	static int sortby;
	int stafftype = 99; // 99 = player
	float energy = 0;
	int contract = 0; // number of matches left on the contract
	int meetingeffectForm = 0;
	float affectHappiness = 0;
	int startage = 0;
	int id = 0;
	float missedtraining = 0;
	int meetingeffectContract = 0;
	int injured = 0;
	int nationality = 0;
	String fname = Empty.emptyString;
	String lname = Empty.emptyString;
	int storedage = 0;
	float disliker = 0;
	FamilyList lstFamily;

	static PersonNamesGroup fnames;
	static PersonNamesGroup lnames;
	static String[] gnames;

	static String[] petnames;
	static int recentmessageid;
	static int recenttweetid;

	public static String getStringRandomFemaleFName()
	{
		return NameMappings.getMappedName(gnames[Various.myRand(StdLang.length(gnames) - 1)].trim());
	}

	public static String getStringRandomMaleFName(int nation)
	{
		return NameMappings.getMappedName(fnames.getRandomName(nation, (int) Generated.tPersonGenerationRandomFNameNation.output()));
	}

	public static String getStringRandomMaleLName(int nation)
	{
		return NameMappings.getMappedLastName(lnames.getRandomName(nation, (int) Generated.tPersonGenerationRandomLNameNation.output()));
	}

	public static String getStringRandomName(int nation, boolean shortForm)
	{
		String fname;
		String lname;

		fname = Person.getStringRandomMaleFName(nation);
		lname = Person.getStringRandomMaleLName(nation);

		if (shortForm == false)
		{
			return new StringBuilder().append(fname).append(" ").append(lname).toString();
		}
		if (shortForm == true)
		{
			return new StringBuilder().append(StdLang.slice(fname, 0, 1)).append(" ").append(lname).toString();
		}

		return Empty.emptyString;
	}

	public static String getStringStaffType(int typ, boolean localiseLater, String code)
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
			// An unknown type gives an empty string, not a localised one.
			return Empty.emptyString;
		}

		return ClassLocale.lText(rv, localiseLater, code);
	}

	public static int setUp()
	{
		String[] f;
		String rec;
		String filename;
		String filename2;
		String nationname;
		int nationid;
		String[] names;
		String fullfilename;

		// Format: tab-separated nation id and nation name. Lines are split on "\n", so "\r" is
		// stripped from each line. The first line, blank lines and "//" lines are skipped.
		names = StdLang.split(App.loadString("MyData/Names/MaleCountryNames.txt"), "\n");

		// line 0 is skipped
		for (int i = 1, _endIndex_ = StdLang.length(names); i < _endIndex_; ++i)
		{
			rec = StdLang.replace(names[i], "\r", Empty.emptyString);

			if ((rec.compareTo(Empty.emptyString)) == 0)
			{
				continue;
			}
			if ((rec.compareTo("//")) == 0)
			{
				continue;
			}

			f = StdLang.split(rec, "\t");

			nationid = Integer.parseInt(f[0].trim());
			nationname = f[1];

			// Nation 62 is never excluded. Any other nation found in the exclude list as "|id|"
			// makes setUp return at once. Nations after it, female names and pet names are then
			// not loaded.
			if (nationid != 62
					&& Generated.tFuseParamsExcludeNationNames.outputString().indexOf(
					new StringBuilder().append("|").append(String.valueOf(nationid)).append("|").toString()) != -1)
			{
				return 0;
			}

			filename = new StringBuilder().append("MyData/Names/ByCountry/").append(nationname).append("FNames.txt")
					.toString();
			fullfilename = App.loadString(filename);
			// An empty or missing file leaves that nation without names.
			if ((fullfilename.compareTo(Empty.emptyString)) != 0)
			{
				fnames.addNames(nationid, new PersonNames().newPersonNames(StdLang.split(fullfilename, "\n")));
			}

			filename2 = new StringBuilder().append("MyData/Names/ByCountry/").append(nationname).append("LNames.txt")
					.toString();
			fullfilename = App.loadString(filename2);
			if ((fullfilename.compareTo(Empty.emptyString)) != 0)
			{
				lnames.addNames(nationid, new PersonNames().newPersonNames(StdLang.split(fullfilename, "\n")));
			}
		}

		// These are split on "\n" only, so entries may keep "\r". Readers trim them.
		gnames = StdLang.split(App.loadString("MyData/Names/FemaleNames.txt"), "\n");
		petnames = StdLang.split(App.loadString("MyData/Names/Pet.txt"), "\n");

		return 0;
	}

	public final Person newPerson()
	{
		return this;
	}

	public abstract int getPersonType();
	public abstract float getPercentageConcernContract();

	public final int affectHappiness(float amt)
	{
		// Happiness changes are kept within -100..100.
		affectHappiness = Math2.clamp2(affectHappiness + amt, -100, 100);
		return 0;
	}

	public final boolean allowRenewContractIfStaffIAP()
	{
		//only allow staff IAP if it has been accepted
		if (this.getPersonType() != 2)
		{
			return true;
		}

		if (!(StdLang.as(PersonStaff.class, this)).isIAP())
		{
			return true;
		}

		// The float tweak is cut to an int. Any non-zero value allows the renewal.
		return ((int) (TweakValueFloat.get("StaffIAP", "ContractCardAccepted").value) == 0) ? false : true;
	}

	public int starRating()
	{
		return 0;
	}

	// sortby: 1 = id, 4 = random number, 28 = disliker, 330 = person type then name; otherwise by initials
	@Override
	public int compare(final Object p)
	{
		if (Person.sortby == 1)
		{
			if ((StdLang.as(Person.class, p)).id < this.id)
			{
				return 1;
			}
			if ((StdLang.as(Person.class, p)).id > this.id)
			{
				return -1;
			}
		}
		else if (Person.sortby == 4)
		{
			if (this.randnum > (StdLang.as(Person.class, p)).randnum)
			{
				return 1;
			}
			if (this.randnum < (StdLang.as(Person.class, p)).randnum)
			{
				return -1;
			}
		}
		else if (Person.sortby == 28)
		{
			if (this.disliker > (StdLang.as(Person.class, p)).disliker)
			{
				return 1;
			}
			if (this.disliker < (StdLang.as(Person.class, p)).disliker)
			{
				return -1;
			}
		}
		else if (Person.sortby == 330)
		{
			final Person other = (Person) p;

			if (this.getPersonType() > other.getPersonType())
			{
				return 1;
			}
			if (this.getPersonType() < other.getPersonType())
			{
				return -1;
			}

			final int byLastName = this.lname.compareTo(other.lname);
			if (byLastName != 0)
			{
				return byLastName;
			}

			return this.fname.compareTo(other.fname);
		}

		// Only the first characters are compared. charAt(0) throws on an empty fname or lname.
		if (this.lname.charAt(0) > (StdLang.as(Person.class, p)).lname.charAt(0))
		{
			return 1;
		}
		if (this.lname.charAt(0) < (StdLang.as(Person.class, p)).lname.charAt(0))
		{
			return -1;
		}
		if (this.fname.charAt(0) > (StdLang.as(Person.class, p)).fname.charAt(0))
		{
			return 1;
		}
		if (this.fname.charAt(0) < (StdLang.as(Person.class, p)).fname.charAt(0))
		{
			return -1;
		}

		return 0;
	}

	public final FamilyList createFamilyList()
	{
		final FamilyList rv;
		int roll;

		rv = new FamilyList().newList();

		// seeded so the same person always gets the same family
		Random.seed = this.faceseed;

		// Types 0 and 1 are always added. Then each of four rolls may add a type 2 or a type 3, so
		// a list holds 2 to 6 members.
		rv.addLast(FamilyMember.create(0, this.startage));
		rv.addLast(FamilyMember.create(1, this.startage));

		for (int i = 1; i <= 4; ++i)
		{
			roll = Various.myRand(7);
			if (roll == 1)
			{
				rv.addLast(FamilyMember.create(2, this.startage));
			}
			else if (roll == 2)
			{
				rv.addLast(FamilyMember.create(3, this.startage));
			}
		}

		// Reseeding from the clock ends the repeatable section. No return may come before this
		// line.
		Random.seed = App.millisecs();

		return rv;
	}

	public final PetList createPetList()
	{
		final PetList rv;
		int type;
		String name;
		int maxpetstartage;

		rv = new PetList().newList();

		// seeded so the same person always gets the same pets
		Random.seed = this.faceseed;

		if (Various.myRand(2) == 1)
		{
			type = 0;
			maxpetstartage = 0;
			for (int i = 0; i <= 2; ++i)
			{
				// The result is thrown away, but the draw still advances the seeded sequence.
				// Removing it would change the type, age and name of every existing pet.
				Various.myRand(28);
				// sometimes keep the previous pet type
				if (Various.myRand(2) != 1 || type <= 0)
				{
					type = Various.myRand(28);
				}

				// Pet i takes band i, so the three pets get start ages in -19..-10, -10..0 and
				// 0..10. This spreads them over different years of the game.
				if (i % 3 == 0)
				{
					maxpetstartage = Various.myRand2(-19, -10);
				}
				else if (i % 3 == 1)
				{
					maxpetstartage = Various.myRand2(-10, 0);
				}
				else if (i % 3 == 2)
				{
					maxpetstartage = Various.myRand2(0, 10);
				}

				name = petnames[Various.myRand(StdLang.length(petnames) - 1)].trim();
				name = NameMappings.getMappedName(name);

				rv.addLast(Pet.create(type, maxpetstartage, name));
			}
		}
		Random.seed = App.millisecs();

		return rv;
	}

	public final int departureUpset()
	{
		int count;
		//Team and friends upset if well liked
		count = 0;
		// At most five liked players are affected.
		for (final DepEnumerator enumerator = this.getListLikedBy(5).objectEnumerator(); enumerator.hasNext() != false;)
		{
			final Person p;

			p = enumerator.nextObject();
			if ((StdLang.as(PersonPlayer.class, p) != null))
			{
				// Only the first liked player tweets. Every liked player loses 30 happiness.
				if (count == 0)
				{
					if (StdLang.as(PersonStaff.class, this) != null)
					{
						(StdLang.as(PersonPlayer.class, p)).tweetStaffSackedShock((StdLang.as(PersonStaff.class, this)));
					}
					else if ((StdLang.as(PersonPlayer.class, this) != null))
					{
						(StdLang.as(PersonPlayer.class, p)).tweetPlayerSoldShock((StdLang.as(PersonPlayer.class, this)));
					}

					count++;
				}

				p.affectHappiness(-30);
			}
		}

		return 0;
	}

	public final int doCardContract(final ManagerCard mc, final String _elmId)
	{
		Various.applog("DoContract");

		AchievementManager.getInstance().updateAchievementTweak2("UseContractCard", 1, false);

		// The boost is added with no upper limit.
		this.contract += mc.boost;
		if (_elmId.compareTo(Empty.emptyString) != 0)
		{
			CardEngine.get().getSlot(_elmId).markChanged();
		}
		GameState.player.listManagercards.remove(mc);

		GameState.player.queueQuickSave(true);

		DataSounds.postSound(AudioDataGeneral.POSITIVE);

		return 0;
	}

	public final boolean doCardMeeting(final ManagerCard mc, final String _elmId)
	{
		int happiness;
		String topic;

		// The card is used up here, whatever the meeting's outcome.
		GameState.player.listManagercards.remove(mc);

		happiness = (int) this.getHappiness();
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

		Messages.instantMessage(this, this.messageRand(topic), this, Empty.emptyString, 6, new CallFuncMeetingPerson().newCallFuncMeetingPerson(this, _elmId), 8);

		return false;
	}

	public final int doCardNrg(final ManagerCard mc, final String _elmId)
	{
		Various.applog("DoNRG");

		AchievementManager.getInstance().updateAchievementTweak2("UseNRGCard", 1, false);

		updateEnergy(mc.energy);
		if (_elmId.compareTo(Empty.emptyString) != 0)
		{
			CardEngine.get().getSlot(_elmId).markChanged();
		}
		GameState.player.listManagercards.remove(mc);

		GameState.player.queueQuickSave(true);

		DataSounds.postSound(AudioDataPerson.DRINK_NRG);

		return 0;
	}

	public boolean doManagerCard(final ManagerCard mc, final String cardslotids)
	{
		if (mc.cardtype == 104)
		{
			return tryCardContract(mc, cardslotids);
		}
		else if (mc.cardtype == 105)
		{
			return tryCardNrg(mc, cardslotids);
		}
		else if (mc.cardtype == 103)
		{
			return tryCardMeeting(mc, cardslotids);
		}
		else
		{
			return false;
		}

	}

	public final int generateNameAndPersonality()
	{
		if (GameState.player != null)
		{

			// The nationality is fixed before the name loop, because the names are drawn per
			// nation.
			this.nationality = this.getNationality();

			// retry until the last name is short enough and unused (at most 1000 tries)
			for (int count = 0; true;)
			{
				count++;
				this.fname = Person.getStringRandomMaleFName(this.nationality);
				this.lname = Person.getStringRandomMaleLName(this.nationality);

				// Length and uniqueness are checked on the raw names. The mapping below runs only
				// after the loop, so the stored name can differ in length. After 999 failed tries
				// the last draw is accepted as it is.
				if ((this.lname.length() >= 11 || GameState.player.personNameExists(this) != 0) && count <= 999)
				{
					continue;
				}

				break;
			}
		}
		else
		{
			this.fname = Person.getStringRandomMaleFName(62);
			this.lname = Person.getStringRandomMaleLName(62);
		}

		this.fname = NameMappings.getMappedName(this.fname);
		this.lname = NameMappings.getMappedLastName(this.lname);

		// Personality values feed likesPerson, and flamboyance feeds getPercentageConcernForm.
		this.ego = Various.myRand(100);
		this.flamboyance = Various.myRand(100);
		this.intelligence = Various.myRand(100);

		this.randnum = Various.myRand(9999);
		// faceseed is drawn after everything that uses the clock-seeded sequence. Changing it
		// later changes the birthday, family, pets, hobby and music.
		this.faceseed = Various.myRand(9999999);

		return 0;
	}

	public final int getAge()
	{
		int rv = this.startage + GameState.player.date.getYear() - 1;

		// Birthdays use a 364-day cycle keyed on faceseed. Example: startage 18 in year 3 gives
		// 20; with faceseed 1000 (1000 % 364 = 272) and sdate 1100 (1100 % 364 = 8), the birthday
		// has not passed yet, so the age stays 20.
		if (GameState.player.date.sdate % 364 >= this.faceseed % 364)
		{
			rv++;
		} // birthday already passed this year

		return rv;
	}

	public final int getCardFailureContract(final ManagerCard mc)
	{
		// Checks run in order and the first failing one wins. The codes must match those handled
		// in tryCardContract; an unhandled code lets the card go ahead.
		if (this.retiring())
		{
			return 2;
		}
		if (this.isRetired())
		{
			return 10;
		}
		if (this.isWillingToNegotiate(false, true) == false)
		{
			return 12;
		}
		if (this.clubid != GameState.player.myclub.id)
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

	public final int getCardFailureMeeting(final ManagerCard mc)
	{
		// meetinghad holds a date. A card on or before that date is refused.
		if (GameState.player.date.sdate <= this.meetinghad)
		{
			return 9;
		}
		if (this.isConcerned() == false)
		{
			return 8;
		}
		if (this.isRetired())
		{
			return 10;
		}
		if (this.clubid != GameState.player.myclub.id)
		{
			return 11;
		}
		if (this.isProspect() != 0)
		{
			return 11;
		}
		return 0;
	}

	public final int getCardFailureNrg(final ManagerCard mc)
	{
		if (this.injured > 0)
		{
			return 3;
		}
		// Energy above 95 makes the card pointless, so it is refused.
		if (this.energy > 95)
		{
			return 1;
		}
		if (this.isRetired())
		{
			return 10;
		}
		if (this.clubid != GameState.player.myclub.id)
		{
			return 11;
		}
		if (this.isProspect() != 0)
		{
			return 11;
		}
		return 0;
	}

	abstract public int getContractDemands(int u);

	public final int getDaysUntilBirthday()
	{
		// Same 364-day cycle as getAge. With the numbers above, 272 - 8 = 264 days. A birthday
		// already passed this cycle wraps round by adding 364.
		int rv = this.faceseed % 364 - GameState.player.date.sdate % 364;

		if (rv < 0)
		{
			rv += 364;
		}

		return rv;
	}

	public final String getFullName(boolean showuppercase)
	{
		String o;
		o = this.fname + ' ' + this.lname;
		if (showuppercase)
		{
			return TLocale.toUpper((o), TLocale.nationDBToNationCode(this.nationality));
		}
		else
		{
			return o;
		}

	}

	public abstract float getHappiness();

	abstract public int getIntrinsicValue();

	public final String getLastName(boolean showuppercase)
	{
		if (showuppercase)
		{
			return TLocale.toUpper(this.lname, TLocale.nationDBToNationCode(this.nationality));
		}
		else
		{
			return this.lname;
		}

	}

	// squad players (not prospects) who like this person, closest first, at most max of them
	public final ArrayList34 getListLikedBy(final int max)
	{
		ArrayList34 found;

		found = new ArrayList34().newArrayList();

		final int squadSize;
		PersonPlayer p;

		squadSize = GameState.player.listSquad.size();
		for (int i = 0, _endIndex_ = squadSize; i < _endIndex_;)
		{

			p = GameState.player.listSquad.get(i);
			// The person themself and prospects are never included.
			if (p != this && p.prospect <= 0)
			{
				if (p.likesPerson(this))
				{
					found.addLast(p);
				}

			}
			{
				i++;
			}
		}

		if (found.isEmpty())
		{
			return found;
		}

		// sortby is a single static shared by all persons, and it stays at 28 after this call.
		// Every sort must set it first.
		PersonPlayer.sortby = 28;

		found.sort(true, null);

		// The sort is by disliker, so trimming from the end keeps the closest max players.
		while (found.size() > max)
		{
			found.removeLast();
		}
		return found;
	}

	public final PetList getListLivingPets()
	{
		final PetList rv;
		PetNode n;
		Pet p;
		int age;

		// Pets are created on first use and cached.
		if (this.lstPets == null)
		{
			this.lstPets = this.createPetList();
		}

		rv = new PetList().newList();

		for (n = this.lstPets.firstNode(); n != null;)
		{
			p = n.value();
			n = n.nextNode();

			// A pet counts as living at ages 1 to 10. Example: startage -12 in year 15 gives age
			// 2.
			age = p.startage + GameState.player.date.getYear() - 1;

			if (age > 0 && age < 11)
			{
				rv.addLast(p);
				// The list is in creation order, so the oldest living pets are kept.
				if (rv.count() > 1)
				{
					return rv;
				} // at most two pets
			}
		}

		return rv;
	}

	public int getManagerCardFailure(final ManagerCard mc)
	{
		if (mc.cardtype == 104)
		{
			return getCardFailureContract(mc);
		}
		else if (mc.cardtype == 105)
		{
			return getCardFailureNrg(mc);
		}
		else if (mc.cardtype == 103)
		{
			return getCardFailureMeeting(mc);
		}
		else
		{
			return 0;
		}

	}

	public final String getMyStringStaffType(boolean localiseLater, String code)
	{
		return Person.getStringStaffType(this.stafftype, localiseLater, ClassLocale.LLCODE_NONE);
	}

	public final String getName3(boolean isShort, boolean showuppercase)
	{
		String o;
		if (showuppercase)
		{
			if (isShort == false)
			{
				o = this.fname + ' ' + this.lname;
				return TLocale.toUpper((o), TLocale.nationDBToNationCode(this.nationality));
			}
			if (isShort == true)
			{
				o = StdLang.slice(this.fname, 0, 1) + ' ' + this.lname;
				return TLocale.toUpper((o), TLocale.nationDBToNationCode(this.nationality));
			}
		}
		else
		{
			if (isShort == false)
			{
				return this.fname + ' ' + this.lname;
			}
			if (isShort == true)
			{
				if (TextLTR.invertText)
				{
					return StdLang.slice(this.fname, 0, 1) + '.' + ' ' + this.lname;
				}
				else
				{
					return StdLang.slice(this.fname, 0, 1) + ' ' + this.lname;
				}

			}
		}

		return Empty.emptyString;
	}

	public final int getNationality()
	{
		int rv;
		int index;
		int size;
		TClub c;
		TNation nation;
		PersonPlayer player;

		c = GameState.player.myclub;
		// A person with no club (clubid 0 or less), or whose club is not found, takes the
		// manager's club.
		if (this.clubid > 0)
		{
			c = TClub.selectById(this.clubid, false);
		}

		if (c == null)
		{
			c = GameState.player.myclub;
		}

		// default to the club's nation
		rv = c.nationid;

		player = StdLang.as(PersonPlayer.class, this);
		if (player == null)
		{
			return rv;
		}

		// prospects of type 2 come from another strong nation once facility 11 is at level 4
		if (player.prospect == 2 && GameState.player.facilities[11] >= 4)
		{
			// The nation list is loaded on demand if it is null or empty.
			if ((TNation.glist == null) || (TNation.glist.size() == 0))
			{
				TNation.loadData(true);
			}

			size = TNation.glist.size();
			index = Various.myRand(size) - 1;
			while (true)
			{
				nation = TNation.glist.get(index);
				if (nation.strength >= 65 && nation.id != rv)
				{
					return nation.id;
				}
				index++;

				if (index >= size)
				{
					index = 0;
				}

			}
		}

		// Players under 21 keep the club's nation, apart from the prospect case above.
		if (this.getAge() < 21)
		{
			return rv;
		}

		// older players may come from a strong nation, more likely the higher their star rating
		if (1 == Various.myRand((int) Functions.lerp(100f, 2f, Math2.clamp(PersonPlayer.getStarRatingById(this.id) - 60, 1, 20) * 0.05f)))
		{
			if ((TNation.glist == null) || (TNation.glist.size() == 0))
			{
				TNation.loadData(true);
			}

			size = TNation.glist.size();
			index = Various.myRand(size) - 1;
			// The search starts at a random index and wraps round to the first nation with
			// strength 65 or more. This may be the club's own nation.
			while (TNation.glist.get(index).strength < 65)
			{
				index++;
				if (index >= size)
				{
					index = 0;
				}

			}
			rv = TNation.glist.get(index).id;
		}

		return rv;
	}

	public float getPercentageConcernAll()
	{
		float toreturn;
		toreturn = 0;

		toreturn = toreturn
				+ this.getPercentageConcernManagement(true)
				+ this.getPercentageConcernDevelopment()
				+ this.getPercentageConcernContract()
				+ this.getPercentageConcernForm();

		return toreturn / 4;
	}

	public abstract float getPercentageConcernDevelopment();

	public float getPercentageConcernForm()
	{
		int c;
		int n;
		float achievedform;
		TClub club;

		c = 0;
		achievedform = 0;

		// With no matches left on the contract, form concern is 0.
		if (this.contract == 0)
		{
			return 0;
		}

		club = GameState.player.myclub;
		if (this.clubid > 0)
		{
			club = TClub.selectById(this.clubid, false);
		}
		if (club == null)
		{
			club = GameState.player.myclub;
		}

		if (club.isNonLeague())
		{
			// Non-league clubs give a fresh random value on every call, so two reads in a row can
			// differ.
			return Various.myRand2(0, 25);
		}

		// last five results; entries equal to 2 are not counted but still summed
		for (int i = 4; i >= 0; i--)
		{
			n = club.form[i];

			if (n != 2)
			{
				c++;
			}

			achievedform = achievedform + n;
		}

		// All five entries equal to 2 would divide by zero, so the result is 0.
		if (c == 0)
		{
			return 0;
		}

		// Entries equal to 2 are added to the sum but not counted. Example: form {3,3,1,2,0} gives
		// c = 4 and sum 9, so 100 - 9/12*100 = 25. Flamboyance 40 gives a factor of 0.85, so
		// 21.25. meetingeffectForm 20 then takes off 20 %, giving 17.
		achievedform = 100 - achievedform / (c * 3) * 100;

		if (club.form[4] == 3)
		{
			// Only the most recent result, form[4], scales the concern: 3 multiplies it by 0.75
			// and 1 by 0.9.
			achievedform = achievedform * 0.75f;
		}
		else if (club.form[4] == 1)
		{
			achievedform = achievedform * 0.9f;
		}

		// flamboyant players care less about form
		achievedform = achievedform * (0.55f + (100 - this.flamboyance) * 0.005f);

		return Various.validateMinMaxFloat(achievedform - achievedform / 100 * meetingeffectForm, 0, 100);
	}

	public float getPercentageConcernHighest()
	{
		float[] d = new float[4];

		d[0] = this.getPercentageConcernContract();
		d[1] = this.getPercentageConcernDevelopment();
		d[2] = this.getPercentageConcernForm();
		d[3] = this.getPercentageConcernManagement(true);

		// Starting at 0 means all-negative concerns return 0.
		float maxElement = 0;
		int len = StdLang.length(d);
		for (int i = 0; i < len; i++)
		{
			if (d[i] > maxElement)
			{
				maxElement = d[i];
			}
		}
		return maxElement;
	}

	public abstract float getPercentageConcernManagement(boolean asplayer);

	public final String getRandomFamilyMember(boolean localiseLater, String code)
	{
		FamilyList fl;
		FamilyNode n;
		FamilyMember m;

		// The family is rebuilt each time. The faceseed keeps it the same as lstFamily, and the
		// unseeded randBool draws below run after createFamilyList has reset the seed.
		fl = this.createFamilyList();

		if (fl != null)
		{
			for (n = fl.firstNode(); n != null;)
			{
				m = n.value();
				n = n.nextNode();

				// Each living member is taken with a one-in-two chance, in list order, so earlier
				// members are picked more often.
				if (Various.randBool() && m.isAlive() != 0)
				{
					return m.getStringType2(localiseLater, code);
				}
			}
		}

		// no living family member was picked
		return ClassLocale.lText("family_CloseFriend", false, ClassLocale.LLCODE_NONE);

	}

	public final int getRetirementAge()
	{
		if ((StdLang.as(PersonPlayer.class, this) != null))
		{
			if ((StdLang.as(PersonPlayer.class, this)).position == 0)
			{
				// Retirement age is taken from the id, so it never changes for a person. Example:
				// id 123 gives 39 for position 0, 38 for other players and 63 for staff.
				return Math2.abs(this.id) % 5 + 36;
			}
			else
			{
				return Math2.abs(this.id) % 4 + 35;
			}
		}

		return Math2.abs(this.id) % 6 + 60;
	}

	public final String getShortName(boolean showuppercase)
	{
		String o;
		o = StdLang.slice(this.fname, 0, 1) + '.' + ' ' + this.lname;
		if (showuppercase)
		{
			return TLocale.toUpper((o), TLocale.nationDBToNationCode(this.nationality));
		}
		else
		{
			return o;
		}

	}

	public final String getStringConcernContract()
	{
		float p;

		p = this.getPercentageConcernContract();

		if (this.wantsToLeave())
		{
			if (this.contract < 15)
			{
				return ClassLocale.lText("profile_concern_contract_runningdown", false, ClassLocale.LLCODE_NONE);
			}
			else
			{
				return ClassLocale.lText("profile_concern_contract_transfer", false, ClassLocale.LLCODE_NONE);
			}

		}
		else
		{
			if (p > 80)
			{
				return ClassLocale.lText("profile_concern_contract_serious", false, ClassLocale.LLCODE_NONE);
			}
			else if (p > 60)
			{
				return ClassLocale.lText("profile_concern_contract_troubled", false, ClassLocale.LLCODE_NONE);
			}
			else
			{
				if (p > 40)
				{
					return ClassLocale.lText("profile_concern_contract_concerned", false, ClassLocale.LLCODE_NONE);
				}
				else
				{
					if (p > 20)
					{
						return ClassLocale.lText("profile_concern_contract_slight", false, ClassLocale.LLCODE_NONE);
					}
					else
					{
						return ClassLocale.lText("profile_concernsNone", false, ClassLocale.LLCODE_NONE);
					}

				}

			}

		}

	}

	public final String getStringConcernDevelopment()
	{
		float p;

		p = this.getPercentageConcernDevelopment();

		if (p > 80)
		{
			return ClassLocale.lText("profile_concernSerious", false, ClassLocale.LLCODE_NONE);
		}
		else if (p > 60)
		{
			return ClassLocale.lText("profile_concernTroubled", false, ClassLocale.LLCODE_NONE);
		}
		else
		{
			if (p > 40)
			{
				return ClassLocale.lText("profile_concernConcerned", false, ClassLocale.LLCODE_NONE);
			}
			else
			{
				if (p > 20)
				{
					return ClassLocale.lText("profile_concernSlight", false, ClassLocale.LLCODE_NONE);
				}
				else
				{
					return ClassLocale.lText("profile_concernsNone", false, ClassLocale.LLCODE_NONE);
				}

			}

		}

	}

	public final String getStringConcernForm()
	{
		float p;

		p = this.getPercentageConcernForm();

		if (p > 80)
		{
			return ClassLocale.lText("profile_concernSerious", false, ClassLocale.LLCODE_NONE);
		}
		else if (p > 60)
		{
			return ClassLocale.lText("profile_concernTroubled", false, ClassLocale.LLCODE_NONE);
		}
		else
		{
			if (p > 40)
			{
				return ClassLocale.lText("profile_concernConcerned", false, ClassLocale.LLCODE_NONE);
			}
			else
			{
				if (p > 20)
				{
					return ClassLocale.lText("profile_concernSlight", false, ClassLocale.LLCODE_NONE);
				}
				else
				{
					return ClassLocale.lText("profile_concernsNone", false, ClassLocale.LLCODE_NONE);
				}

			}

		}

	}

	public final String getStringConcernHighest()
	{
		float[] d = new float[4];
		float maxElement;
		int p;

		d[0] = this.getPercentageConcernContract();
		d[1] = this.getPercentageConcernDevelopment();
		d[2] = this.getPercentageConcernForm();
		d[3] = this.getPercentageConcernManagement(true);

		// If every concern is 0 or below, p stays 0 and the contract title is returned. Ties go to
		// the earlier index.
		maxElement = 0;
		p = 0;

		int len = StdLang.length(d);
		for (int i = 0; i < len; i++)
		{
			if (d[i] > maxElement)
			{
				maxElement = d[i];
				p = i;
			}
		}

		if (p == 0) {
			return ClassLocale.lText("concern_Title_Contract", false, ClassLocale.LLCODE_NONE);
		} else if (p == 1) {
			return ClassLocale.lText("concern_Title_Development", false, ClassLocale.LLCODE_NONE);
		} else if (p == 2) {
			return ClassLocale.lText("concern_Title_Form", false, ClassLocale.LLCODE_NONE);
		} else if (p == 3) {
			return ClassLocale.lText("concern_Title_Management", false, ClassLocale.LLCODE_NONE);
		} else {
			return Empty.emptyString;
		}

	}

	public final String getStringContractExpiration(boolean SHORT)
	{

		if (SHORT == true)
		{
			// Short form is the count followed by the first character of the localised word.
			return new StringBuilder().append(this.contract).append(StdLang.slice(ClassLocale.lText("matches_LC", false, ClassLocale.LLCODE_NONE), 0, 1))
					.toString();
		}
		else
		{
			return new StringBuilder().append(this.contract).append(" ")
					.append(ClassLocale.lText("Matches", false, ClassLocale.LLCODE_NONE)).toString();
		}
	}

	public final String getStringFamily()
	{
		String rv, m;
		FamilyNode n;

		// [0] = total, [1] = alive
		final int[] sistercount = new int[2];
		final int[] brothercount = new int[2];

		FamilyMember member;

		// Built once and cached. It is the same as any rebuild, because of the faceseed.
		if (this.lstFamily == null)
		{
			this.lstFamily = this.createFamilyList();
		}

		StdLang.print("--------------------------");
		StdLang.print(new StringBuilder().append("> ").append(this.lname).toString());
		rv = Empty.emptyString;

		for (n = this.lstFamily.firstNode(); n != null;)
		{
			member = n.value();
			n = n.nextNode();

			if (member.type == 0 || member.type == 1)
			{ // parent
				if (member.isAlive() != 0)
				{
					rv = rv + member.getStringType2(false, ClassLocale.LLCODE_NONE) + ", ";
				}
			}

			else if (member.type == 2)
			{ // sisters
				sistercount[0]++;
				if (member.isAlive() != 0)
				{
					sistercount[1]++;
				}
			}

			else
			{ // brothers
				if (member.type == 3)
				{
					brothercount[0]++;
					if (member.isAlive() != 0)
					{
						brothercount[1]++;
					}
				}
			}

		}

		if (sistercount[1] == 1)
		{
			rv = new StringBuilder().append(rv).append("1 ").append(ClassLocale.lText("family_Sister", false, ClassLocale.LLCODE_NONE))
					.append(", ").toString();
		}
		else if (sistercount[1] > 1)
		{
			rv = new StringBuilder().append(rv).append(String.valueOf(sistercount[1])).append(" ")
					.append(ClassLocale.lText("family_Sisters", false, ClassLocale.LLCODE_NONE)).append(", ").toString();
		}

		if (brothercount[1] == 1)
		{
			rv = new StringBuilder().append(rv).append("1 ").append(ClassLocale.lText("family_Brother", false, ClassLocale.LLCODE_NONE))
					.append(", ").toString();
		}
		else if (brothercount[1] > 1)
		{
			rv = new StringBuilder().append(rv).append(String.valueOf(brothercount[1])).append(" ")
					.append(ClassLocale.lText("family_Brothers", false, ClassLocale.LLCODE_NONE)).append(", ").toString();
		}

		// Cuts off the trailing ", " that every entry adds.
		m = StdLang.slice(rv, 0, rv.lastIndexOf(",")); // strip off the last separator
		return m;
	}

	public String getStringHappiness()
	{
		float p;

		p = this.getHappiness();

		if (p > 80)
		{
			return ClassLocale.lText("happiness_VeryHappy", false, ClassLocale.LLCODE_NONE);
		}
		else if (p > 60)
		{
			return ClassLocale.lText("happiness_Happy", false, ClassLocale.LLCODE_NONE);
		}
		else if (p > 40)
		{
			return ClassLocale.lText("happiness_Unhappy", false, ClassLocale.LLCODE_NONE);
		}
		else if (p > 20)
		{
			return ClassLocale.lText("happiness_Unhappy", false, ClassLocale.LLCODE_NONE);
		}
		else if (p > 10)
		{
			return ClassLocale.lText("happiness_Angry", false, ClassLocale.LLCODE_NONE);
		}
		else
		{
			return ClassLocale.lText("happiness_Angry", false, ClassLocale.LLCODE_NONE);
		}
	}

	public final String getStringHobby(boolean localiseLater, String code)
	{
		// seeded so the same person always gets the same hobby
		Random.seed = this.faceseed;
		// Seeded draw, then the seed is reset, so the same person always gets the same hobby key.
		int res = Various.myRand(154);
		Random.seed = App.millisecs();

		return ClassLocale.lText("hobby_" + String.valueOf(res), localiseLater, code);
	}

	public final String getStringMusicTaste(boolean localiseLater, String code)
	{
		int randomnum;

		// seeded so the same person always gets the same music taste
		Random.seed = this.faceseed;
		randomnum = Various.myRand(20);
		// The draws 19 and 20 fold onto 1 and 2, so those two music keys are used more often.
		if (randomnum == 19)
		{
			randomnum = 1;
		}
		if (randomnum == 20)
		{
			randomnum = 2;
		}
		Random.seed = App.millisecs();

		return ClassLocale.lText("music_" + String.valueOf(randomnum), localiseLater, code);
	}

	public final String getStringNationality()
	{
		TNation n;

		n = TNation.selectById(this.nationality);
		if (n != null)
		{
			return n.nationality;
		}
		else
		{
			// A nationality with no matching nation shows the localised "None".
			return ClassLocale.lText("None", false, ClassLocale.LLCODE_NONE);
		}

	}

	public final String getStringPets()
	{
		PetList rv;
		PetNode n;
		Pet p;
		String s;

		// The list is rebuilt on each call. Because of the seed it is the same each time.
		rv = this.getListLivingPets();

		if (this.getListLivingPets().count() == 0)
		{
			return ClassLocale.lText("None", false, ClassLocale.LLCODE_NONE);
		}

		s = Empty.emptyString;

		for (n = rv.firstNode(); n != null;)
		{
			p = n.value();
			n = n.nextNode();

			s = s + p.getStringType2(false, ClassLocale.LLCODE_NONE) + " (" + p.name + ")" + " ";
		}
		return s;
	}

	// builds the token/value pairs used to fill in a tweet
	public final String getTweetAdditionalInfo(String txt, String txtLocalised, TBaseTeam oc, PersonPlayer pl, PersonStaff coach, int num)
	{
		final StringBuilder rv_prelang;
		final StringBuilder rv;
		PetList lpet;
		Pet lpets;

		rv_prelang = new StringBuilder();

		// Each token and its value are written as two fields, each ended by the separator, so the
		// output alternates token and value.
		rv_prelang.append(sManagername).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(GameState.player.getName(false))
				.append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sManagertwitter).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(GameState.player.getTwitterHandle())
				.append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sFemalename2).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(Person.getStringRandomFemaleFName()).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sFemalename).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(Person.getStringRandomFemaleFName()).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sMalename2).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(Person.getStringRandomMaleFName(this.nationality)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sMalename).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(Person.getStringRandomMaleFName(this.nationality)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sHorsename).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(GameState.player.getStringRandomHorseName()).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sClubnospace).append(ClassMessage.CMESSAGESTRING_SEPERATOR)
				.append(TextLTR.ltr(StdLang.replace(GameState.player.myclub.tla, " ", Empty.emptyString))).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sClubname).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(TextLTR.ltr(GameState.player.myclub.tla)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sClubtwitter).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(GameState.player.myclub.getTwitterHandle()).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sSponsorname).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(
				ClassLocale.lText(
						new StringBuilder().append(sCSPONSORNAME).append(String.valueOf(num)).toString(),
						true,
						ClassLocale.LLCODE_NONE)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		rv_prelang.append(sClubinitials).append(ClassMessage.CMESSAGESTRING_SEPERATOR)
				.append(TextLTR.ltr(GameState.player.myclub.getInitials())).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		// The own club's link id is added only when the localised text uses the club-name token.
		// When the other club's name is used too, both ids appear, own club first.
		if (txtLocalised.indexOf(sClubname) != -1)
		{
			rv_prelang.append(sClubhyperlinkid).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(String.valueOf(GameState.player.myclub.id)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		}

		if (oc != null)
		{
			rv_prelang.append(sOfferclubname).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(TextLTR.ltr(oc.tla)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sOtherclubname).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(TextLTR.ltr(oc.tla)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
			if (txtLocalised.indexOf(sOtherclubname) != -1)
			{
				rv_prelang.append(sClubhyperlinkid).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(String.valueOf(oc.id)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
			}

			rv_prelang.append(sOtherclubtwitter).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(oc.getTwitterHandle()).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sOpposingclubname).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(TextLTR.ltr(oc.tla)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sOpposingclubtwitter).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(oc.getTwitterHandle()).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		}

		if (pl != null)
		{
			rv_prelang.append(sPp).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(pl.getTwitterHandle()).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sPlayername).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(pl.getTwitterHandle()).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sTeammate).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(pl.getTwitterHandle()).append(ClassMessage.CMESSAGESTRING_SEPERATOR);

			rv_prelang.append(sPosition).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(pl.getMyStringPosition(false, true, ClassLocale.LLCODE_NONE)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sAge).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(TextLTR.ltr2(pl.getAge())).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sRandomfamilymember).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(pl.getRandomFamilyMember(true, ClassLocale.LLCODE_NONE)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);

			lpet = pl.getListLivingPets();
			// The pet tokens are left out when the player has no living pet.
			if (lpet.count() > 0)
			{
				lpets = lpet.first();
				rv_prelang.append(sPettype).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(lpets.getStringType2(true, ClassLocale.LLCODE_NONE)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
				rv_prelang.append(sPetname).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(lpets.name).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
			}

			rv_prelang.append(sHobby).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(this.getStringHobby(true, ClassLocale.LLCODE_NONE)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
			rv_prelang.append(sMusictaste).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(pl.getStringMusicTaste(true, ClassLocale.LLCODE_NONE)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		}

		if (coach != null)
		{
			rv_prelang.append(sCoachname).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(coach.lname)
					.append(ClassMessage.CMESSAGESTRING_SEPERATOR);
		}

		rv_prelang.append(sNum).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(TextLTR.ltr2(num)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);

		rv_prelang.append(sCashamount).append(ClassMessage.CMESSAGESTRING_SEPERATOR).append(Various.getStringCash(num, true, 0)).append(ClassMessage.CMESSAGESTRING_SEPERATOR);

		rv = rv_prelang;

		return rv.toString();
	}

	public final String getTwitterHandle()
	{
		//remove ' and replace spaces with _
		return "@" + StdLang.replace(StdLang.replace(this.getName3(true, false), " ", "_"), "'", Empty.emptyString);
	}

	abstract public int getValue();

	public final boolean hasPet()
	{
		return this.getListLivingPets().count() > 0;
	}

	public final boolean isBirthday()
	{
		// True on one day of each 364-day cycle, the same day getAge adds a year.
		if (GameState.player.date.sdate % 364 == this.faceseed % 364)
		{
			return true;
		}

		return false;
	}

	// true when the highest concern is above 35
	public final boolean isConcerned()
	{
		float pmaxfloat, cdev, cc, cf;

		if (StdLang.as(PersonPlayer.class, this) != null)
		{
			pmaxfloat = (StdLang.as(PersonPlayer.class, this)).getPercentageConcernManagement(true);
		}
		else
		{
			pmaxfloat = 0;
		}

		cdev = this.getPercentageConcernDevelopment();
		cc = this.getPercentageConcernContract();
		cf = this.getPercentageConcernForm();

		// Staff have a management concern of 0 here. Ties go to management, then development, then
		// contract.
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

	public final int isProspect()
	{
		if (StdLang.as(PersonPlayer.class, this) != null)
		{
			if ((StdLang.as(PersonPlayer.class, this)).prospect != 0)
			{
				return 1;
			}
		}
		return 0;
	}

	public final boolean isRetired()
	{
		return this.retired;
	}

	public final boolean isWillingToNegotiate(boolean includemessage, boolean ignoredate)
	{
		// Clubs 9998 and 9999 skip every check below.
		if (this.clubid == 9998 || this.clubid == 9999)
		{
			return true;
		}
		if (this.retiring())
		{
			if (includemessage)
			{
				Messages.instantMessage(this, "MSGINSTANT_PERSON_NONEGOTIATE_RETIRING", null, Empty.emptyString, 1, null, 0);
			}
			return false;
		}
		else if (!ignoredate && this.contractattemptdate == GameState.player.date.sdate)
		{
			if (includemessage)
			{
				Messages.instantMessage(GameState.assistant, Messages.getFormattedMessageString(
						"MSGINSTANT_ASSISTANT_NONEGOTIATE_TOOSOON",
						new String[]
						{
								"$personname",
								this.getName3(true, false)
						}),
						this, Empty.emptyString, 1, null, 0);
			}
			return false;
		}
		else if (this.clubid == GameState.player.myclub.id)
		{
			// Concerns block only members of the manager's club who are not prospects.
			if ((StdLang.as(PersonPlayer.class, this) != null) && ((StdLang.as(PersonPlayer.class, this)).prospect != 0))
			{
				return true;
			}

			float cc, cd, cf, cm;
			cc = this.getPercentageConcernContract();
			cd = this.getPercentageConcernDevelopment();
			cf = this.getPercentageConcernForm();
			cm = 0f;
			if (StdLang.as(PersonPlayer.class, this) != null)
			{
				cm = (StdLang.as(PersonPlayer.class, this)).getPercentageConcernManagement(true);
			}

			// refuse when the highest concern other than the contract is above 50
			if (cd > 50 && cd >= cc && cd >= cm && cd >= cf)
			{
				if (includemessage)
				{
					Messages.instantMessage(this, Messages.getFormattedMessageString(
							"MSGINSTANT_PERSON_NONEGOTIATE_DEVELOPMENT",
							new String[]
							{
									"$personname", this.getName3(true, false)
							}),
							this, Empty.emptyString, 1, null, 0);
				}
				return false;
			}
			else if (cm > 50 && cm >= cc && cm >= cd && cm >= cf)
			{
				if (includemessage)
				{
					Messages.instantMessage(this, Messages.getFormattedMessageString(
							"MSGINSTANT_PERSON_NONEGOTIATE_MANAGEMENT",
							new String[]
							{
									"$personname", this.getName3(true, false)
							}),
							this, Empty.emptyString, 1, null, 0);
				}
				return false;
			}
			else if (cf > 50 && cf >= cc && cf >= cd && cf >= cm)
			{
				if (includemessage)
				{
					Messages.instantMessage(this, Messages.getFormattedMessageString(
							"MSGINSTANT_PERSON_NONEGOTIATE_FORM",
							new String[]
							{
									"$personname", this.getName3(true, false)
							}),
							this, Empty.emptyString, 1, null, 0);
				}
				return false;
			}
		}
		Various.applog("=All good");
		return true;
	}

	public final boolean likesPerson(Person p)
	{
		// Trait 23 is liked by everyone, without checking personality or star rating.
		if ((StdLang.as(PersonPlayer.class, p) != null)
				&& ((StdLang.as(PersonPlayer.class, p)).getTrait(true) == 23))
		{
			return true;
		}

		// disliker is written on the argument as a side effect. It is the sum of the gaps in ego,
		// flamboyance and intelligence. Example: 20 + 10 + 5 = 35, which is under 60, so the
		// person is liked.
		p.disliker = Math2.abs(p.ego - this.ego);
		p.disliker = p.disliker + Math2.abs(p.flamboyance - this.flamboyance);
		p.disliker = p.disliker + Math2.abs(p.intelligence - this.intelligence);

		// A star-rating gap over 20 means dislike, whatever the personality.
		if (Math2.abs(p.starRating() - this.starRating()) > 20)
		{
			return false;
		}

		return p.disliker < 60;
	}

	// picks a random numbered variant of a message key from the locale file
	public final String messageRand(String firstpart)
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
		while (ClassLocale.lText(message_id, false, ClassLocale.LLCODE_NONE).indexOf("@") == -1);

		// Probing stops at the first numbered key whose text contains "@". Variants 1..count must
		// not contain it. If variant 1 contains it, count is 0.
		count--;
		rndindex = Various.myRand(count);

		// avoid picking the same message twice in a row
		if (rndindex == recentmessageid)
		{
			// When the repeat is the highest index, variant 1 is used. Otherwise a random step
			// forward is added.
			if (count - rndindex == 0)
			{
				rndindex = 1;
			}
			else
			{
				rndindex += Various.myRand(count - rndindex);
			}
		}

		rversion = firstpart + String.valueOf(rndindex);
		recentmessageid = rndindex;

		return rversion;
	}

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
		while (ClassLocale.lText(message_id, false, ClassLocale.LLCODE_NONE).indexOf("@") == -1);

		count--;
		rndindex = Various.myRand(count);

		// avoid picking the same option twice in a row
		if (rndindex == recenttweetid)
		{
			if (count - rndindex == 0)
			{
				rndindex = 1;
			}
			else
			{
				rndindex += Various.myRand(count - rndindex);
			}
		}

		rversion = firstpart + String.valueOf(rndindex);
		recenttweetid = rndindex;

		return rversion;
	}

	public final boolean retiring()
	{
		return this.getAge() >= this.getRetirementAge();
	}

	public abstract Card toCard();

	public final boolean tryCardContract(final ManagerCard mc, String cardSlotId)
	{
		int errorcode;
		errorcode = this.getCardFailureContract(mc);
		if (errorcode == 2)
		{
			Messages.instantMessage(this, "MSGINSTANT_PERSON_NONEGOTIATE_RETIRING", null, Empty.emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 10)
		{
			Messages.instantMessage(this, "MSGINSTANT_PERSON_CARDFAIL_RETIRED", null, Empty.emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 12)
		{
			Messages.instantMessage(this, "MSGINSTANT_PERSON_NONEGOTIATE_CONTRACTCARD", null, Empty.emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 11)
		{
			if (this.getPersonType() != 2)
			{
				Messages.instantMessage(this, "MSGINSTANT_OTHERPLAYER_CARDFAIL_NOTINSQUAD", null, Empty.emptyString, 1, null, 0);
			}
			else
			{
				Messages.instantMessage(this, "MSGINSTANT_STAFF_CARDFAIL_NOTHIRED", null, Empty.emptyString, 1, null, 0);
			}

			return false;
		}
		else if (errorcode == 13)
		{
			Messages.instantMessage(this, "MSGINSTANT_PERSON_NONEGOTIATE_IAP", null, Empty.emptyString, 1, null, 0);
			return false;
		}

		// The pop-up is shown before the contract is changed.
		TQuickMessage.create(0, 0, TLocale.toUpper(ClassLocale.lText("Contract", false, ClassLocale.LLCODE_NONE), TPlayer.opLanguage) + " +" + String.valueOf(mc.boost), 2000, 2, null, 1, "FFFFFF");

		doCardContract(mc, cardSlotId);

		return true;
	}

	public final boolean tryCardMeeting(final ManagerCard mc, String cardSlotId)
	{
		int errorcode;
		errorcode = this.getCardFailureMeeting(mc);
		if (errorcode == 9)
		{
			Messages.instantMessage(GameState.assistant, "MSGINSTANT_ASSISTANT_MEETINGTOOSOON", null, Empty.emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 8)
		{
			Messages.instantMessage(this, "MSGINSTANT_PERSON_MEETINGNOTNEEDED", null, Empty.emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 10)
		{
			Messages.instantMessage(this, "MSGINSTANT_PERSON_CARDFAIL_RETIRED", null, Empty.emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 11)
		{
			if (this.getPersonType() != 2)
			{
				Messages.instantMessage(this, "MSGINSTANT_OTHERPLAYER_CARDFAIL_NOTINSQUAD", null, Empty.emptyString, 1, null, 0);
			}
			else
			{
				Messages.instantMessage(this, "MSGINSTANT_STAFF_CARDFAIL_NOTHIRED", null, Empty.emptyString, 1, null, 0);
			}

			return false;
		}

		doCardMeeting(mc, cardSlotId);

		return true;
	}

	public final boolean tryCardNrg(final ManagerCard mc, String cardSlotId)
	{
		int errorcode;
		errorcode = this.getCardFailureNrg(mc);
		if (errorcode == 3)
		{
			Messages.instantMessage(this, "MSGINSTANT_PERSON_NRGCARDINJURED", null, Empty.emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 1)
		{
			Messages.instantMessage(this, "MSGINSTANT_PERSON_NRGCARDNOTNEEDED", null, Empty.emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 10)
		{
			Messages.instantMessage(this, "MSGINSTANT_PERSON_CARDFAIL_RETIRED", null, Empty.emptyString, 1, null, 0);
			return false;
		}
		else if (errorcode == 11)
		{
			if (this.getPersonType() != 2)
			{
				Messages.instantMessage(this, "MSGINSTANT_OTHERPLAYER_CARDFAIL_NOTINSQUAD", null, Empty.emptyString, 1, null, 0);
			}
			else
			{
				Messages.instantMessage(this, "MSGINSTANT_STAFF_CARDFAIL_NOTHIRED", null, Empty.emptyString, 1, null, 0);
			}

			return false;
		}

		doCardNrg(mc, cardSlotId);

		return true;
	}

	// picks a random option for each space-separated key, then appends the token values
	public final String tweetRand(
			String message_id,
			TBaseTeam oc,
			PersonPlayer pl,
			PersonStaff coach,
			int num)
	{
		String rversion, rv, ln, lns;
		String[] l;

		rv = Empty.emptyString;
		ln = Empty.emptyString;

		l = StdLang.split(message_id, " ");

		for (int i = 0; i < StdLang.length(l); i++)
		{

			rversion = this.pickRandTweetOptionFromLocale(l[i]);
			lns = ClassLocale.lText(rversion, false, ClassLocale.LLCODE_NONE);

			// rv collects the chosen keys and ln their localised texts. The texts decide which
			// link ids are added.
			rv = rv + rversion;
			ln = ln + lns;

			//add space unless the last one
			if (i + 1 < StdLang.length(l))
			{
				rv = rv + ' ';
				ln = ln + ' ';
			}

		}

		// Result: chosen keys, separator, then the token/value pairs.
		return rv + ClassMessage.CMESSAGESTRING_SEPERATOR + this.getTweetAdditionalInfo(rv, ln, oc, pl, coach, num);
	}

	public final boolean updateContract(int amt)
	{
		Various.applog("UpdateContract: " + this.getName3(true, false));

		if ((StdLang.as(PersonPlayer.class, this) != null))
		{
			// Prospects' contracts never change, and the method returns false.
			if ((StdLang.as(PersonPlayer.class, this)).prospect != 0)
			{
				return false;
			}

			if (amt > 0)
			{
				if ((StdLang.as(PersonPlayer.class, this)).transferbid != null)
				{
					(StdLang.as(PersonPlayer.class, this)).transferWithdrawOffer();
				}
			} // renewing withdraws any pending transfer offer
		}

		this.contract = this.contract + amt;

		// Returns true only when the contract drops below 1, through retirement or expiry.
		if (this.retiring())
		{
			// The retiring warning fires only when the contract is exactly 10.
			if (this.contract == 10)
			{
				if (StdLang.as(PersonPlayer.class, this) != null)
				{
					Messages.createPersonMessage(GameState.assistant, Messages.getFormattedMessageString(
							"MSGSOCIALHIGH_ASSISTANT_RETIRING_PLAYER",
							new String[]
							{
									"$personname",
									this.getName3(true, false)
							}),
							null, 0, 2);
				}
				else
				{
					Messages.createPersonMessage(GameState.assistant, Messages.getFormattedMessageString(
							"MSGSOCIALHIGH_ASSISTANT_RETIRING_STAFF",
							new String[]
							{
									"$personname",
									this.getName3(true, false),
									"$stafftype",
									this.getMyStringStaffType(true, ClassLocale.LLCODE_NONE)
							}),
							null, 3, 2);
				}

			} //will retire soon

			else if (this.contract < 1)
			{
				if (this.stafftype == 99)
				{
					Messages.createPersonMessage(
							GameState.assistant,
							Messages.getFormattedMessageString(
									"MSGSOCIALHIGH_ASSISTANT_RETIRED_PLAYER",
									new String[]
									{
											"$personname",
											this.getName3(true, false)
									}),
							this,
							3,
							2);
				}
				else
				{
					Messages.createPersonMessage(
							GameState.assistant,
							Messages.getFormattedMessageString(
									"MSGSOCIALHIGH_ASSISTANT_RETIRED_STAFF",
									new String[]
									{
											"$personname",
											this.getName3(true, false),
											"$stafftype",
											this.getMyStringStaffType(true, ClassLocale.LLCODE_NONE)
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
			if (this.contract < 21)
			{
				// Warnings fire at exactly 10, 5 and 1 matches left, and only when the contract is
				// going down for someone not retiring.
				if ((this.contract == 10) || (this.contract == 5))
				{
					if (StdLang.as(PersonStaff.class, this) != null)
					{
						Messages.createPersonMessage(
								GameState.assistant,
								Messages.getFormattedMessageString(
										"MSGSOCIALHIGH_ASSISTANT_CONTRACTEXPIRING_STAFF",
										new String[]
										{
												"$personname",
												this.getName3(true, false),
												"$num",
												TextLTR.ltr2(this.contract),
												"$stafftype",
												this.getMyStringStaffType(true, ClassLocale.LLCODE_NONE)
										}),
								this,
								3,
								2);
					}
					else
					{
						Messages.createPersonMessage(
								GameState.assistant,
								Messages.getFormattedMessageString(
										"MSGSOCIALHIGH_ASSISTANT_CONTRACTEXPIRING",
										new String[]
										{
												"$personname",
												this.getName3(true, false),
												"$num",
												TextLTR.ltr2(this.contract)
										}),
								this,
								3,
								2);
					}
				}
				else if (this.contract == 1)
				{
					if (StdLang.as(PersonStaff.class, this) != null)
					{
						Messages.instantMessage(GameState.assistant, Messages.getFormattedMessageString(
								"MSGSOCIALHIGH_ASSISTANT_CONTRACTEXPIRING_1_STAFF",
								new String[]
								{
										"$personname",
										this.getName3(true, false),
										"$stafftype",
										this.getMyStringStaffType(true, ClassLocale.LLCODE_NONE)
								}),
								null, Empty.emptyString, 1, null, 0);
					}
					else
					{
						Messages.instantMessage(GameState.assistant, Messages.getFormattedMessageString(
								"MSGSOCIALHIGH_ASSISTANT_CONTRACTEXPIRING_1",
								new String[]
								{
										"$personname",
										this.getName3(true, false)
								}),
								null, Empty.emptyString, 1, null, 0);
					}

				}
				else if (this.contract < 1)
				{
					if (StdLang.as(PersonStaff.class, this) != null)
					{
						Messages.createPersonMessage(
								GameState.assistant,
								Messages.getFormattedMessageString(
										"MSGSOCIALHIGH_ASSISTANT_CONTRACTEXPIRED_STAFF",
										new String[]
										{
												"$personname",
												this.getName3(true, false),
												"$stafftype",
												this.getMyStringStaffType(true, ClassLocale.LLCODE_NONE)
										}),
								this,
								3,
								2);
					}
					else
					{
						Messages.createPersonMessage(
								GameState.assistant,
								Messages.getFormattedMessageString(
										"MSGSOCIALHIGH_ASSISTANT_CONTRACTEXPIRED",
										new String[]
										{
												"$personname",
												this.getName3(true, false)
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

	public final int updateEnergy(float amt)
	{
		Various.applog("UpdateEnergy: " + this.getName3(true, false) + " + " + Various.getFloatAsString(amt, 1));
		// Energy is passed 1 and 100 as its bounds, so a card cannot push it past them.
		this.energy = Various.validateMinMaxFloat(this.energy + amt, 1, 100);

		return 0;
	}

	public final boolean wantsToLeave()
	{
		float cc, rc, hc;

		if (StdLang.as(PersonPlayer.class, this) == null)
		{
			return false;
		}

		// not within a year of signing
		if (GameState.player.date.sdate < (StdLang.as(PersonPlayer.class, this)).datesigned + 365)
		{
			return false;
		}

		if ((StdLang.as(PersonPlayer.class, this)).transferbid != null
				&& (StdLang.as(PersonPlayer.class, this)).transferPlayerWantsToMove())
		{
			return true;
		}

		cc = this.getPercentageConcernContract();

		rc = (StdLang.as(PersonPlayer.class, this)).getStarRating2(false, false, false, -1, -1);
		hc = GameState.player.myclub.getSquadRating2(false, false, false, false, true);

		// players clearly better than the squad want to move on
		if (cc > 50 && hc < 90 && rc > hc + 5)
		{
			return true;
		}
		else
		{
			if (this.contract < 20 && rc > hc + 10)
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
					return this.getHappiness() < 5;
				}

			}

		}

	}

}
