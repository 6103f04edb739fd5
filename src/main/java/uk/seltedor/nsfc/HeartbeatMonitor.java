package uk.seltedor.nsfc;

class HeartbeatMonitor {
	static HeartbeatMonitor instance;
	List15 heartbeats = null;

	public static HeartbeatMonitor inst() {
		if (instance == null) instance = new HeartbeatMonitor().initHeartbeatMonitor();
		return instance;
	}

	public final HeartbeatMonitor initHeartbeatMonitor() {
		heartbeats = new List15().initList();
		return this;
	}

	public final void add(Heartbeat c) {
		// A heartbeat registered twice is kept once, so it beats at most once per monitor update.
		if (!heartbeats.contains(c)) heartbeats.addLast(c);
	}

	public final void update(int ms) {
		for (Node40 i = heartbeats.firstNode(); i != null; i = i.nextNode()) {
			Heartbeat hb = i.value();
			hb.update(ms);
		}
	}
}
