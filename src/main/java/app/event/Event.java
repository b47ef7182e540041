/*
 * Pairs a payload with its Class token and rejects null for either one in the constructor, so the
 * getters and toString never see null.
 */
package app.event;

import com.google.common.base.Preconditions;

public class Event<T> {
  public final Class<T> type;
  public final T payload;

  public Event(Class<T> type, T payload) {
    this.type = Preconditions.checkNotNull(type);
    this.payload = Preconditions.checkNotNull(payload);
  }

  public T getPayload() { return this.payload; }

  public Class<T> getType() { return this.type; }

  @Override
  public String toString() {
    return String.format("Event{type: %s, payload: %s}", this.type, this.payload);
  }
}
