package app.receiver;

/**
 * The owner an {@code IntentReceiver} is made for.
 */
public interface ReceiverOwner {
}
