/*
 * Stand-in for the measurement library's flags class (not served) behind ProviderHolder's supplier.
 * Nothing calls a member on it.
 */
package app.telemetry;

public final class EventServiceProvider implements EventService {
}
