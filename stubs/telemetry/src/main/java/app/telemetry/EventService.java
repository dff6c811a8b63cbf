/*
 * Stand-in for the measurement library's flags interface (not served) that ProviderHolder supplies.
 * Nothing calls a member on it.
 */
package app.telemetry;

public interface EventService {
}
