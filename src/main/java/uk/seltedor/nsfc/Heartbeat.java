/*
 * Periodic callback: each instance registers with the shared monitor on init, and beat fires once
 * per update whose time has reached the next scheduled beat.
 */
package uk.seltedor.nsfc;

abstract class Heartbeat {
	int pulse = 1000;
	int nextBeat = 0;

	public final Heartbeat initHeartbeat(int pulse) {
		this.pulse = pulse;
		nextBeat = bb_various.g_MyRand2(1, pulse) + bb_app.g_Millisecs();
		HeartbeatMonitor.inst().add(this);
		return this;
	}

	public abstract void beat();

	public final void update(int ms) {
		if (ms >= nextBeat) {
			beat();
			nextBeat += this.pulse;
		}
	}
}
