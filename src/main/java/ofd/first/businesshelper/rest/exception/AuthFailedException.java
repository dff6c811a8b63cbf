/*
 * Unchecked exception that holds only a message, passed straight to RuntimeException.
 */
package ofd.first.businesshelper.rest.exception;

public class AuthFailedException extends RuntimeException {
    public AuthFailedException(String message) {
        super(message);
    }
}
