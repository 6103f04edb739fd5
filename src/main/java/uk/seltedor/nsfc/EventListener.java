package uk.seltedor.nsfc;

import java.util.HashMap;

/**
 * The mailbox between the Java bridges and the game: a bridge triggers a named event, possibly on
 * another thread, and the game polls it each frame with WasEventTriggered and takes it with
 * ConsumeEvent. One event per name is held; a later trigger of the same name replaces it.
 */
class EventListener {
	static EventListener s_instance;
	private final HashMap<String, MonkeyEvent> events = new HashMap<String, MonkeyEvent>();

	public static synchronized EventListener GetInstance() {
		if (s_instance == null) {
			s_instance = new EventListener();
		}
		return s_instance;
	}

	public synchronized void TriggerEvent(MonkeyEvent event) {
		events.put(event.GetName(), event);
	}

	public void TriggerEventWithNameAndValue(String eventName, int value) {
		MonkeyEvent event = new MonkeyEvent(eventName);
		event.SetIntValue(value);
		TriggerEvent(event);
	}

	public synchronized boolean WasEventTriggered(String eventName) {
		return events.containsKey(eventName);
	}

	public synchronized void ConsumeEvent(String eventName) {
		events.remove(eventName);
	}

	/**
	 * The string value of the pending event, or "" when there is none or it carries no string.
	 */
	public synchronized String GetStringValue(String eventName) {
		MonkeyEvent event = events.get(eventName);
		return event == null ? "" : event.GetStringValue();
	}
}
