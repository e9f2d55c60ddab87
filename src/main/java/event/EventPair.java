package event;

/**
 * One event posted to an observer, with the message that goes with it (may be null).
 */
public class EventPair<E, M> {
    public final E event;
    public final M message;

    public EventPair(E event, M message) {
        this.event = event;
        this.message = message;
    }
}
