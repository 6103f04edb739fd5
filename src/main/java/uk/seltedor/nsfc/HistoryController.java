package uk.seltedor.nsfc;

class HistoryController {
	HistoryData data = new HistoryData().initHistoryData();
	StringList toggle = new StringList().initStringList2();
	
	static String toggleResetMessage;
	static String toggleChartMessage;
	static String toggleUpdateMessage;

	public final HistoryController initHistoryController() {
		
		return this;
	}
	
	public final void hitGadget(String ref, String subRef) {
		// The three static messages must be set before the first call, and an unmatched ref is
		// ignored.
		if (ref.compareTo(toggleResetMessage) == 0) {
			toggleReset();
		} else if (ref.compareTo(toggleChartMessage) == 0) {
			toggleChart(subRef);
		} else if (ref.compareTo(toggleUpdateMessage) == 0) {
			toggleUpdate();
		}
	}

	public final int setChartRange(GGadget g, String stat, int max) {
		bb_std_lang.as(ChartLine.class, g.getElementDoodadByRef(0, stat)).setRange(0, max);
		return 0;
	}

	public final int setChartRangeFrom(GGadget g, String stat, int min, int max) {
		bb_std_lang.as(ChartLine.class, g.getElementDoodadByRef(0, stat)).setRange(min, max);
		return 0;
	}

	public final int setUp() {
		// The data must be set up first, because the chart strings and scales below are read from
		// it.
		data.setUp();
		setUpChartData();
		setUpChartScale();
		return 0;
	}

	public final int setUpChartData() {
		TweakValueString.set("History", "ChartBottomAxisFixtures", data.getFixtureResults());
		TweakValueString.set("History", "ChartTopAxisFixtures", data.getFixtureHomeMatch());
		TweakValueString.set("History", "ChartCupFixtures", data.getFixtureCups());
		TweakValueString.set("History", "ChartLeaguePos", data.getData(0, false, false));
		TweakValueString.set("History", "ChartAttendance", data.getData(1, true, false));
		TweakValueString.set("History", "ChartTicketPrices", data.getTicketPrices(true));
		TweakValueString.set("History", "ChartGateReceipts", data.getData(3, true, false));
		TweakValueString.set("History", "ChartShopSales", data.getData(4, true, false));
		TweakValueString.set("History", "ChartPricebandShop", data.getData(5, false, false));
		TweakValueString.set("History", "ChartPricebandShopDisplay", data.getData(5, false, true));
		TweakValueString.set("History", "ChartRevenue", data.getRevenue(true));
		TweakValueString.set("History", "ChartSponsorship", data.getSponsorship(true));
		TweakValueString.set("History", "ChartRelationBoard", data.getData(6, false, false));
		TweakValueString.set("History", "ChartRelationFans", data.getData(7, false, false));
		TweakValueString.set("History", "ChartRelationPress", data.getData(8, false, false));
		TweakValueString.set("History", "ChartRelationSponsor", data.getData(9, false, false));
		TweakValueString.set("History", "ChartSquadSkills", data.getData(10, false, false));
		TweakValueString.set("History", "ChartSquadFitness", data.getData(11, false, false));
		TweakValueString.set("History", "ChartSquadHappiness", data.getData(12, false, false));
		TweakValueString.set("History", "ChartSquadValue", data.getData(15, false, false));

		// The entry count is the number of "|" pieces minus one, so three pieces give 2.
		TweakValueFloat.set("History", "NumberOfEntries", bb_std_lang.length(bb_std_lang.split(TweakValueString.get("History", "ChartBottomAxisFixtures").outputString(), "|")) - 1);

		return 0;
	}

	public final int setUpChartScale() {
		GGadget g = GGadget.createDisposable("ClubChart", 0, 0);
		// The minimum is the scale and the maximum is 0, so this axis runs reversed.
		setChartRangeFrom(g, "LeaguePos", (int)data.getScale(0), 0);
		setChartRange(g, "Attendance", (int)data.getScale(1));
		setChartRange(g, "Revenue", (int)data.getRevenueScale());
		setChartRange(g, "Sponsorship", (int)data.getSponsorshipScale());
		setChartRange(g, "TVBonus", (int)data.getScale(16));
		// The upper bound is the last entry of the ticket band table.
		setChartRange(g, "TicketPrices", ClassPlayer.CBANDS_TICKETS[bb_std_lang.length(ClassPlayer.CBANDS_TICKETS) - 1]);
		setChartRange(g, "GateReceipts", (int)data.getScale(3));
		setChartRange(g, "ShopSales", (int)data.getScale(4));
		setChartRange(g, "PricebandShop", (int)data.getScale(5));
		setChartRange(g, "SquadValue", (int)data.getScale(15));
		return 0;
	}

	/**
	 * This method does not republish the toggles; toggleUpdate must run before the change shows.
	 */
	public final int toggleChart(String chart) {
		if (toggle.contains(chart)) {
			toggle.remove(chart);
		} else {
			toggle.addLast(chart);
		}

		return 0;
	}

	public final int toggleReset() {
		toggle.clear();
		// Publishing after the clear makes the output an empty string.
		toggleUpdate();
		return 0;
	}

	// Publishes the toggled charts as a sequence of "#name#" entries
	public final int toggleUpdate() {
		TextBuilder out = StringBuilders.globalStringBuilder();

		Enumerator16 values = toggle.objectEnumerator();
		while (values.hasNext()) {
			// For example, the toggles "A" and "B" produce "#A##B#".
			String t = values.nextObject();
			out.append("#");
     		out.append(t);
     		out.append("#");
		}

		Generated.historyChartToggle.value = out.text();

		return 0;
	}
}
