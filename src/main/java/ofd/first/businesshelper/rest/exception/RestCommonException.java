/*
 * Unchecked exception that pairs its message with a public, mutable integer error code set at
 * construction.
 */
package ofd.first.businesshelper.rest.exception;

public class RestCommonException extends RuntimeException {

    public int errorCode;

    public RestCommonException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
