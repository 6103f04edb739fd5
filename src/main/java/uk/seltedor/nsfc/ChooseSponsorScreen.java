/*
 * Lets the player pick a sponsor for one sponsor slot of the player held in bb_gamestate.
 * setUpScreen records the slot index and calls updateTable, which fills the shared spon array with
 * three offers and pushes them to c_UIScreen_ChooseSponsor. hitGadget sends the select button to
 * onButtonSelect, which signs the chosen offer into that slot, applies relationship and fan
 * effects, and hands over to the sponsor income screen.
 */
package uk.seltedor.nsfc;

class ChooseSponsorScreen
{
  /**
   * Index into g_player.m_mysponsors of the slot being filled; set by setUpScreen and read by
   * updateTable and onButtonSelect.
   */
  static int sponsorIndex;
  /**
   * Offers on show; updateTable writes indexes 0 to 2, so the array needs at least three elements,
   * and index 0 holds the current sponsor when it is offered for renewal.
   */
  static c_Sponsor[] spon;
  static c_TScreen screen;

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
    // The UI selection is treated as one-based, so a selection of 1 picks spon[0].
    c_Sponsor tSponsor = spon[(c_UIScreen_ChooseSponsor.m_GetSelected() - 1)];

    c_Sponsor tCurrentSponsor = bb_gamestate.g_player.m_mysponsors[sponsorIndex];
    // -1 marks an empty slot and steers the branches below into the first-deal case.
    int tCurrentSponsorID = -1;
    if (tCurrentSponsor != null) {
      tCurrentSponsorID = tCurrentSponsor.m_id;
    }

    // The slot is overwritten before the branches, so the comparisons below rely on the ID
    // captured above rather than on the slot.
    bb_gamestate.g_player.m_mysponsors[sponsorIndex] = spon[(c_UIScreen_ChooseSponsor.m_GetSelected() - 1)];
    bb_gamestate.g_player.m_mysponsors[sponsorIndex].p_Signed();



    // Three cases: an empty slot is a new deal, a different ID is a switch, and the same ID is a
    // renewal that only tweets.
    if (tCurrentSponsorID < 0) {
      tSponsor.p_DoTweet_NewDeal();

      // A relation of exactly 0 is taken as the first sponsor ever and earns 50 instead of 10.
      if (bb_gamestate.g_player.m_relation_Sponsor == 0.0F) {
        bb_gamestate.g_player.p_UpdateRelationship(3, 50.0F, "First Sponsor", true);
      }
      else {
        bb_gamestate.g_player.p_UpdateRelationship(3, 10.0F, "New Sponsor", true);
      }
      bb_gamestate.g_player.p_DoSponsorshipFanApproval(tSponsor);
      c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SignSponsorship", 1.0F, false);
    }
    else if (tSponsor.m_id != tCurrentSponsorID) {
      tSponsor.p_DoTweet_NewDeal();

      // A switch cuts the relation first: with type 0 a relation of 40 drops to 20 before the 25
      // update, and any other type drops 40 to 30 before a 12.5 update.
      if (tSponsor.m_sponsortype == 0) {
        bb_gamestate.g_player.m_relation_Sponsor *= 0.5F;
        bb_gamestate.g_player.p_UpdateRelationship(3, 25.0F, bb_empty.g_emptyString, true);
      }
      else {
        bb_gamestate.g_player.m_relation_Sponsor *= 0.75F;
        bb_gamestate.g_player.p_UpdateRelationship(3, 12.5F, bb_empty.g_emptyString, true);
      }

      bb_gamestate.g_player.p_DoSponsorshipFanApproval(tSponsor);

      // Only a switch refreshes club tweaks; sponsor tweaks below are refreshed in every case.
      bb_gamestate.g_player.m_tweaks.p_UpdateClubTweaks(false);
    }
    else {
      tSponsor.p_DoTweet_Renewal();
    }

    bb_gamestate.g_player.m_tweaks.p_UpdateSponsorTweaks();

    c_TScreen_SponsorIncome.m_SetUpScreen(tSponsor, sponsorIndex);

    return 0;
  }

  public static int createScreen() {
    screen = c_TScreen.m_CreateScreen(ID, bb_empty.g_emptyString);
    return 0;
  }

  public static int setUpScreen(c_Transition_Base tTransition, int tIndex)
  {
    if (screen == null) {
      createScreen();
    }

    // Read before SetActive, which changes the active screen.
    prevScreen = c_TScreen.m_activescreen.m_name;

    c_TScreen.m_SetActive(ID, bb_empty.g_emptyString, false, 0, tTransition);

    // Must be set before updateTable and the UI calls below, which all read it.
    sponsorIndex = tIndex;

    bb_gamestate.g_player.m_tweaks.p_UpdateSponsorTweaks();

    updateTable();

    c_UIScreen_ChooseSponsor.m_SetSponsorType(sponsorIndex);

    c_Sponsor tCurrentSponsor = bb_gamestate.g_player.m_mysponsors[sponsorIndex];
    // Three offers only when relationship 3 is at least 50 and the slot is either empty or holds a
    // sponsor with the loyalty bonus; otherwise two.
    if ((bb_gamestate.g_player.p_GetRelationship(3) < 50.0F) || ((tCurrentSponsor != null) && (!tCurrentSponsor.m_loyaltybonus)))
    {
      c_UIScreen_ChooseSponsor.m_SetOfferCount(2);
    }
    else {
      c_UIScreen_ChooseSponsor.m_SetOfferCount(3);
    }

    c_FTUE.m_Get().p_SetContextHint("Sponsor", 1, false);

    return 0;
  }

  public static int updateTable()
  {
    c_Sponsor tCurrentSponsor = bb_gamestate.g_player.m_mysponsors[sponsorIndex];

    // Fresh offers fill all three entries unless the slot holds a sponsor with ID above 0 and the
    // loyalty bonus, which is then kept in spon[0] as a renewal.
    if ((tCurrentSponsor == null) || (tCurrentSponsor.m_id <= 0) || (!tCurrentSponsor.m_loyaltybonus))
    {
      c_Sponsor.m_ClearAll();
      spon[0] = c_Sponsor.m_Create(sponsorIndex);
      spon[1] = c_Sponsor.m_Create(sponsorIndex);
      spon[2] = c_Sponsor.m_Create(sponsorIndex);
    }
    else {
      c_UIScreen_ChooseSponsor.m_ShowCurrentSponsorDetails(sponsorIndex);

      c_Sponsor.m_ClearAll();
      // Re-added after ClearAll so the renewed sponsor sits with the two new offers.
      c_Sponsor.m_AddSponsor(tCurrentSponsor);
      spon[0] = tCurrentSponsor;
      spon[0].p_RenewContract();
      spon[1] = c_Sponsor.m_Create(sponsorIndex);
      spon[2] = c_Sponsor.m_Create(sponsorIndex);
      // For slot 0 the renewal term beats both offers by 2: offer terms of 3 and 5 give the
      // current sponsor 7.
      if (sponsorIndex == 0) {
        if (spon[1].m_term > spon[2].m_term) {
          tCurrentSponsor.m_term = (spon[1].m_term + 2);
        }
        else {
          tCurrentSponsor.m_term = (spon[2].m_term + 2);
        }
      }
    }

    c_UIScreen_ChooseSponsor.m_UpdateSponsors(sponsorIndex, spon);
    c_UIScreen_ChooseSponsor.m_SetSelected(0);

    return 0;
  }
}
