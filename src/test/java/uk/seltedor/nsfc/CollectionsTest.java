/*
 * Each test builds its data by hand and checks it only through the collection's own accessors, so
 * no screen or touch is involved. The league test fills table rows through result and reads
 * positions and points back, then sorts and shuffles the same pool. The URL cache test checks that
 * the key map walks in sorted key order and that a second URL for one local file takes the old
 * URL's place. The trophy log is static, so its test first resets it by loading, then round-trips
 * the saved text. The replay buffer test empties a three-frame list from the front.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's maps, lists, array lists and comparators as the league table, URL cache, trophy log and replay buffer use them. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    /**
     * Runs before every test, so each test works with a started runtime.
     */
    @Before
    public void startRuntime() {
        GameServices.startRuntime();
    }

    /**
     * Sets a row as if its matches were played: played is the sum of the results, and points are
     * three a win and one a draw, so 2 won, 1 drawn and 0 lost gives 3 played and 7 points.
     */
    private static void result(c_TTableData row, int won, int drawn, int lost, int goalsFor, int goalsAgainst) {
        row.m_played = won + drawn + lost;
        row.m_won = won;
        row.m_drawn = drawn;
        row.m_lost = lost;
        row.m_goalsf = goalsFor;
        row.m_goalsa = goalsAgainst;
        row.m_points = won * 3 + drawn;
    }

    @Test
    public void leagueTableRanksByPointsThenGoalDifferenceThenGoals() {
        c_TTeamPool pool = new c_TTeamPool().m_TTeamPool_new();
        // Rows get ids 1 to 5 in the order they are added, which getItemById uses below; the first
        // argument is the team id that the position lookups take.
        pool.p_AddItem(10, "Rovers", 50);
        pool.p_AddItem(20, "United", 60);
        pool.p_AddItem(30, "Albion", 40);
        pool.p_AddItem(40, "Athletic", 45);
        pool.p_AddItem(50, "Wanderers", 45);
        result(pool.getItemById(1), 2, 1, 0, 5, 1);   // 7 pts, +4
        result(pool.getItemById(2), 2, 1, 0, 7, 3);   // 7 pts, +4, more goals
        result(pool.getItemById(3), 3, 0, 0, 6, 0);   // 9 pts
        result(pool.getItemById(4), 2, 1, 0, 4, 2);   // 7 pts, +2
        result(pool.getItemById(5), 0, 0, 3, 0, 9);   // 0 pts

        // Albion leads on 9 points; United and Rovers tie on 7 points and +4, and United's 7 goals
        // beat Rovers' 5; Athletic's +2 puts it fourth and Wanderers are last.
        assertEquals(1, pool.p_GetTeamPosition(30));
        assertEquals(2, pool.p_GetTeamPosition(20));
        assertEquals(3, pool.p_GetTeamPosition(10));
        assertEquals(4, pool.p_GetTeamPosition(40));
        assertEquals(5, pool.p_GetTeamPosition(50));
        // A team id that is not in the pool gives position 0.
        assertEquals(0, pool.p_GetTeamPosition(99));
        assertEquals(9, pool.p_GetPointsByPosition(1));
        // A position past the five rows gives 0 points.
        assertEquals(0, pool.p_GetPointsByPosition(6));

        // Alphabetical, then back to row ids after a shuffle gives ids 1..5 in a random order.
        pool.p_SortTableBy(2);
        assertEquals("Albion", pool.m_pool.p_Get6(0).m_teamname);
        assertEquals("Wanderers", pool.m_pool.p_Get6(4).m_teamname);
        pool.p_ShuffleIds();
        c_IDepEnumerator10 rows = pool.m_pool.p_ObjectEnumerator();
        for (int id = 1; id <= 5; id++) {
            assertEquals(id, rows.p_NextObject().m_id);
        }
        assertEquals(false, rows.p_HasNext());
    }

    @Test
    public void urlCacheKeepsOneUrlPerLocalFileInKeyOrder() {
        c_URLCache cache = new c_URLCache().m_URLCache_new();
        // The keys go in out of sorted order, so the walk below shows that the map orders its
        // entries by key and not by when they were added.
        String[] urls = {"d", "b", "f", "a", "c", "e", "g"};
        for (String url : urls) {
            cache.p_Add4("http://cdn/" + url, "/dlc/" + url + ".png");
        }
        // A new URL for d's file replaces d, taken out of the map in the middle of its tree.
        cache.p_Add4("http://cdn/h", "/dlc/d.png");
        StringBuilder walked = new StringBuilder();
        c_NodeEnumerator2 entries = cache.m_urlToLocal.p_ObjectEnumerator();
        while (entries.p_HasNext()) {
            c_Node11 entry = entries.p_NextObject();
            walked.append(entry.p_Key().substring(11)).append(entry.p_Value().substring(5, 6)).append(' ');
        }
        assertEquals("aa bb cc ee ff gg hd ", walked.toString());
        // The lookup by URL no longer finds d, while the lookup by local file still finds d's
        // file, now under h.
        assertEquals(false, cache.p_Contains("http://cdn/d"));
        assertEquals(true, cache.p_ContainsName("/dlc/d.png"));
    }

    @Test
    public void trophyLogKeepsOneEntryPerSeasonAndCompetitionAndSurvivesSaveAndLoad() {
        // The log is static, and this load leaves it empty (checked again below), so the counts
        // come only from this test's entries.
        c_TrophyLog.m_LoadTrophyLog("");
        c_TrophyLog.m_AddNewTrophy(2024, "Rovers", "League", 1, 1, 12);
        // This has the same season and competition as the line above, so the test expects both
        // calls to leave a single entry.
        c_TrophyLog.m_AddNewTrophy(2024, "Rovers", "League", 1, 2, 30);
        c_TrophyLog.m_AddNewTrophy(2024, "Rovers", "Cup", 2, 0, 3);
        c_TrophyLog.m_AddNewTrophy(2025, "Rovers", "League", 1, 5, 0);
        assertEquals(2, c_TrophyLog.m_GetTrophyCount(false));
        assertEquals(1, c_TrophyLog.m_GetTrophyCount(true));
        assertEquals(1, c_TrophyLog.m_CountMedalsByTypeAndCompId(1, 1, 2024));

        String saved = c_TrophyLog.m_GetTrophyLog();
        c_TrophyLog.m_LoadTrophyLog("");
        assertEquals(0, c_TrophyLog.m_GetTrophyCount(false));
        c_TrophyLog.m_LoadTrophyLog(saved);
        // Loading the saved text and saving again gives the same text.
        assertEquals(saved, c_TrophyLog.m_GetTrophyLog());
        assertEquals(1, c_TrophyLog.m_CountMedalsByType(5, 2025));
    }

    @Test
    public void replayBufferDropsItsOldestFrameAndWalksToTheEnd() {
        c_ReplayFrameList frames = new c_ReplayFrameList().m_ReplayFrameList_new();
        c_TReplayFrame_Ball[] made = new c_TReplayFrame_Ball[3];
        for (int i = 0; i < 3; i++) {
            made[i] = new c_TReplayFrame_Ball().m_TReplayFrame_Ball_new4();
            frames.p_AddLast59(made[i]);
        }
        // The first frame added is the one taken off the front.
        assertSame(made[0], frames.p_RemoveFirst2());
        assertEquals(2, frames.p_Count());
        assertSame(made[1], frames.p_Get6(0));
        assertSame(made[2], frames.p_Get6(1));
        // An index past the end gives null rather than throwing.
        assertNull(frames.p_Get6(2));
        frames.p_RemoveFirst2();
        frames.p_RemoveFirst2();
        // Taking from an empty list gives null, and the empty list has no first node.
        assertNull(frames.p_RemoveFirst2());
        assertNull(frames.p_FirstNode());
    }
}
