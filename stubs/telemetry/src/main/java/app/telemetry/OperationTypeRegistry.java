/*
 * Stand-in for the phenotype library's file-based flag overrides (not served), which
 * ContextProvider.getFlagsResult may supply. Nothing calls a member on it.
 */
package app.telemetry;

public final class OperationTypeRegistry {
}
