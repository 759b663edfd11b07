/*
 * Checked exception that carries a message, optionally with an underlying cause.
 */
package unnamed;

public final class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
