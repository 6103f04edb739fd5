/*
 * Lazily created single registry that keeps heartbeats in insertion order and passes each update
 * time to every one of them. Instances register themselves through add when initialised.
 */
package uk.seltedor.nsfc;

class HeartbeatMonitor {
	static HeartbeatMonitor instance;
	c_List15 heartbeats = null;

	public static HeartbeatMonitor inst() {
		if (instance == null) instance = new HeartbeatMonitor().initHeartbeatMonitor();
		return instance;
	}

	public final HeartbeatMonitor initHeartbeatMonitor() {
		heartbeats = new c_List15().m_List_new();
		return this;
	}

	public final void add(Heartbeat c) {
		// Duplicates are skipped, so a heartbeat is updated at most once per monitor update.
		if (!heartbeats.p_Contains(c)) heartbeats.p_AddLast(c);
	}

	public final void update(int ms) {
		for (c_Node40 i = heartbeats.p_FirstNode(); i != null; i = i.p_NextNode()) {
			Heartbeat hb = i.p_Value();
			hb.update(ms);
		}
	}
}
