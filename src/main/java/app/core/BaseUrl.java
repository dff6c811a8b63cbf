/*
 * Lets callers read the root of the portal API as a string without knowing where it comes from.
 */
package app.core;

/**
 * Where the portal API is served.
 */
public interface BaseUrl {
    String getBaseUrl();
}
