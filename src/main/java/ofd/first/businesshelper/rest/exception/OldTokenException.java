/*
 * Unchecked exception carrying nothing but the message handed to RuntimeException.
 */
package ofd.first.businesshelper.rest.exception;

public class OldTokenException extends RuntimeException {
    public OldTokenException(String message) {
        super(message);
    }
}
