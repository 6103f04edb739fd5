/*
 * Feeds the club history charts. setUp prepares the history data, publishes each series as a tweak
 * string under "History", and sets each chart line's range on a ClubChart gadget. A separate set
 * of toggled chart names is changed by gadget hits, and toggleUpdate writes it into one generated
 * tweak value.
 */
package uk.seltedor.nsfc;

class HistoryController {
	/**
	 * Source for every chart series and scale, initialised at construction.
	 */
	HistoryData data = new HistoryData().init();
	/**
	 * Names of the toggled charts, kept free of duplicates by toggleChart.
	 */
	c_StringList toggle = new c_StringList().m_StringList_new2();
	
	static String toggleResetMessage;
	static String toggleChartMessage;
	static String toggleUpdateMessage;

	public final HistoryController initHistoryController() {
		
		return this;
	}
	
	/**
	 * Compares ref with the three static message strings. subRef is used only as the chart name
	 * for a chart toggle, and an unmatched ref does nothing.
	 */
	public final void hitGadget(String ref, String subRef) {
		if (ref.compareTo(toggleResetMessage) == 0) {
			toggleReset();
		} else if (ref.compareTo(toggleChartMessage) == 0) {
			toggleChart(subRef);
		} else if (ref.compareTo(toggleUpdateMessage) == 0) {
			toggleUpdate();
		}
	}

	/**
	 * Finds the chart line by stat in element 0 of the gadget and sets its range from 0 to max.
	 * The result is always 0.
	 */
	public final int setChartRange(c_GGadget g, String stat, int max) {
		bb_std_lang.as(ChartLine.class, g.p_GetElementDoodadByRef(0, stat)).setRange(0, max);
		return 0;
	}

	public final int setChartRangeFrom(c_GGadget g, String stat, int min, int max) {
		bb_std_lang.as(ChartLine.class, g.p_GetElementDoodadByRef(0, stat)).setRange(min, max);
		return 0;
	}

	/**
	 * The data must be set up first, because both the series strings and the scales read from it.
	 */
	public final int setUp() {
		data.setUp();
		setUpChartData();
		setUpChartScale();
		return 0;
	}

	public final int setUpChartData() {
		c_TweakValueString.m_Set("History", "ChartBottomAxisFixtures", data.getFixtureResults());
		c_TweakValueString.m_Set("History", "ChartTopAxisFixtures", data.getFixtureHomeMatch());
		c_TweakValueString.m_Set("History", "ChartCupFixtures", data.getFixtureCups());
		c_TweakValueString.m_Set("History", "ChartLeaguePos", data.getData(0, false, false));
		c_TweakValueString.m_Set("History", "ChartAttendance", data.getData(1, true, false));
		c_TweakValueString.m_Set("History", "ChartTicketPrices", data.getTicketPrices(true));
		c_TweakValueString.m_Set("History", "ChartGateReceipts", data.getData(3, true, false));
		c_TweakValueString.m_Set("History", "ChartShopSales", data.getData(4, true, false));
		c_TweakValueString.m_Set("History", "ChartPricebandShop", data.getData(5, false, false));
		c_TweakValueString.m_Set("History", "ChartPricebandShopDisplay", data.getData(5, false, true));
		c_TweakValueString.m_Set("History", "ChartRevenue", data.getRevenue(true));
		c_TweakValueString.m_Set("History", "ChartSponsorship", data.getSponsorship(true));
		c_TweakValueString.m_Set("History", "ChartRelationBoard", data.getData(6, false, false));
		c_TweakValueString.m_Set("History", "ChartRelationFans", data.getData(7, false, false));
		c_TweakValueString.m_Set("History", "ChartRelationPress", data.getData(8, false, false));
		c_TweakValueString.m_Set("History", "ChartRelationSponsor", data.getData(9, false, false));
		c_TweakValueString.m_Set("History", "ChartSquadSkills", data.getData(10, false, false));
		c_TweakValueString.m_Set("History", "ChartSquadFitness", data.getData(11, false, false));
		c_TweakValueString.m_Set("History", "ChartSquadHappiness", data.getData(12, false, false));
		c_TweakValueString.m_Set("History", "ChartSquadValue", data.getData(15, false, false));

		// The entry count is the number of '|'-separated segments in the bottom-axis fixtures
		// string, minus one. For example, three segments give 2.
		c_TweakValueFloat.m_Set("History", "NumberOfEntries", bb_std_lang.length(bb_std_lang.split(c_TweakValueString.m_Get("History", "ChartBottomAxisFixtures").p_OutputString(), "|")) - 1);

		return 0;
	}

	public final int setUpChartScale() {
		c_GGadget g = c_GGadget.m_CreateDisposable3("ClubChart", 0, 0);
		// League position passes the scale as min and 0 as max, which is the reverse of every
		// other chart here.
		setChartRangeFrom(g, "LeaguePos", (int)data.getScale(0), 0);
		setChartRange(g, "Attendance", (int)data.getScale(1));
		setChartRange(g, "Revenue", (int)data.getRevenueScale());
		setChartRange(g, "Sponsorship", (int)data.getSponsorshipScale());
		setChartRange(g, "TVBonus", (int)data.getScale(16));
		// Ticket prices use the last ticket band value as the top of their range.
		setChartRange(g, "TicketPrices", bb_class_player.g_CBANDS_TICKETS[bb_std_lang.length(bb_class_player.g_CBANDS_TICKETS) - 1]);
		setChartRange(g, "GateReceipts", (int)data.getScale(3));
		setChartRange(g, "ShopSales", (int)data.getScale(4));
		setChartRange(g, "PricebandShop", (int)data.getScale(5));
		setChartRange(g, "SquadValue", (int)data.getScale(15));
		return 0;
	}

	public final int toggleChart(String chart) {
		if (toggle.p_Contains(chart)) {
			toggle.p_Remove2(chart);
		} else {
			toggle.p_AddLast9(chart);
		}

		return 0;
	}

	/**
	 * Clearing before publishing leaves the published toggle string with no entries.
	 */
	public final int toggleReset() {
		toggle.p_Clear();
		toggleUpdate();
		return 0;
	}

	// Publishes the toggled charts as a sequence of "#name#" entries
	public final int toggleUpdate() {
		// Toggled charts A then B produce "#A##B#", in the list's order.
		c_StringBuilder out = bb_stringbuilder.g_GlobalStringBuilder();

		c_Enumerator16 values = toggle.p_ObjectEnumerator();
		while (values.p_HasNext()) {
			String t = values.p_NextObject();
			out.p_Append2("#");
     		out.p_Append2(t);
     		out.p_Append2("#");
		}

		bb_generated.g_tHistory_ChartToggle.m_value = out.p_ToString2();

		return 0;
	}
}
