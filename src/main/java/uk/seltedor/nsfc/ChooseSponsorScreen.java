package uk.seltedor.nsfc;

class ChooseSponsorScreen
{
  static int sponsorIndex;
  static Sponsor[] spon;
  static TScreen screen;

  static String btnSelect;
  static String prevScreen;
  static String ID;

  public static int update() {
    return 0;
  }

  public static int hitGadget(String tName, String tParam) {
    if (tName.compareTo(btnSelect) == 0) {
      onButtonSelect();
    }
    return 0;
  }

  public static int onButtonSelect() {
    // getSelected is one-based here, so selection 1 maps to spon[0].
    Sponsor tSponsor = spon[(UIScreenChooseSponsor.getSelected() - 1)];

    Sponsor tCurrentSponsor = GameState.player.mySponsors[sponsorIndex];
    // An id of -1 marks an empty slot, and the first branch below then treats the choice as a new
    // signing.
    int tCurrentSponsorID = -1;
    if (tCurrentSponsor != null) {
      tCurrentSponsorID = tCurrentSponsor.id;
    }

    GameState.player.mySponsors[sponsorIndex] = spon[(UIScreenChooseSponsor.getSelected() - 1)];
    GameState.player.mySponsors[sponsorIndex].signed();



    // There are three cases: an empty slot is a new deal, a different id is a switch with a
    // relationship penalty, and the same id is a renewal with no relationship change.
    if (tCurrentSponsorID < 0) {
      tSponsor.doTweetNewDeal();

      // A relationship of exactly zero counts as having no earlier sponsor and earns the larger
      // 50-point update.
      if (GameState.player.relationSponsor == 0.0F) {
        GameState.player.updateRelationship(3, 50.0F, "First Sponsor", true);
      }
      else {
        GameState.player.updateRelationship(3, 10.0F, "New Sponsor", true);
      }
      GameState.player.doSponsorshipFanApproval(tSponsor);
      AchievementManager.getInstance().updateAchievementTweak2("SignSponsorship", 1.0F, false);
    }
    else if (tSponsor.id != tCurrentSponsorID) {
      tSponsor.doTweetNewDeal();

      // Switching first cuts the relationship, halving it for type 0 and keeping three quarters
      // for other types.
      if (tSponsor.sponsorType == 0) {
        GameState.player.relationSponsor *= 0.5F;
        GameState.player.updateRelationship(3, 25.0F, Empty.emptyString, true);
      }
      else {
        GameState.player.relationSponsor *= 0.75F;
        GameState.player.updateRelationship(3, 12.5F, Empty.emptyString, true);
      }

      GameState.player.doSponsorshipFanApproval(tSponsor);

      GameState.player.tweaks.updateClubTweaks(false);
    }
    else {
      tSponsor.doTweetRenewal();
    }

    // This runs in all three cases.
    GameState.player.tweaks.updateSponsorTweaks();

    SponsorIncomeScreen.setUpScreen(tSponsor, sponsorIndex);

    return 0;
  }

  public static int createScreen() {
    screen = TScreen.createScreen(ID, Empty.emptyString);
    return 0;
  }

  public static int setUpScreen(TransitionBase tTransition, int tIndex)
  {
    if (screen == null) {
      createScreen();
    }

    // The active screen is recorded before switching so that prevScreen names the caller.
    prevScreen = TScreen.activeScreen.name;

    TScreen.setActive(ID, Empty.emptyString, false, 0, tTransition);

    // This must be set before updateTable, which indexes mySponsors with it.
    sponsorIndex = tIndex;

    GameState.player.tweaks.updateSponsorTweaks();

    updateTable();

    UIScreenChooseSponsor.setSponsorType(sponsorIndex);

    Sponsor tCurrentSponsor = GameState.player.mySponsors[sponsorIndex];
    // A third offer is shown only when the relationship is at least 50 and any current sponsor has
    // loyaltyBonus.
    if ((GameState.player.getRelationship(3) < 50.0F) || ((tCurrentSponsor != null) && (!tCurrentSponsor.loyaltyBonus)))
    {
      UIScreenChooseSponsor.setOfferCount(2);
    }
    else {
      UIScreenChooseSponsor.setOfferCount(3);
    }

    FTUE.get().setContextHint("Sponsor", 1, false);

    return 0;
  }

  public static int updateTable()
  {
    Sponsor tCurrentSponsor = GameState.player.mySponsors[sponsorIndex];

    // The current sponsor is kept as offer 0 and renewed only if it exists, has a positive id and
    // has loyaltyBonus.
    if ((tCurrentSponsor == null) || (tCurrentSponsor.id <= 0) || (!tCurrentSponsor.loyaltyBonus))
    {
      Sponsor.clearAll();
      spon[0] = Sponsor.create(sponsorIndex);
      spon[1] = Sponsor.create(sponsorIndex);
      spon[2] = Sponsor.create(sponsorIndex);
    }
    else {
      UIScreenChooseSponsor.showCurrentSponsorDetails(sponsorIndex);

      Sponsor.clearAll();
      Sponsor.addSponsor(tCurrentSponsor);
      spon[0] = tCurrentSponsor;
      spon[0].renewContract();
      spon[1] = Sponsor.create(sponsorIndex);
      spon[2] = Sponsor.create(sponsorIndex);
      // In slot 0 the renewal term is 2 longer than the longer new offer, so terms 3 and 5 give 7.
      if (sponsorIndex == 0) {
        if (spon[1].term > spon[2].term) {
          tCurrentSponsor.term = (spon[1].term + 2);
        }
        else {
          tCurrentSponsor.term = (spon[2].term + 2);
        }
      }
    }

    UIScreenChooseSponsor.updateSponsors(sponsorIndex, spon);
    UIScreenChooseSponsor.setSelected(0);

    return 0;
  }
}
