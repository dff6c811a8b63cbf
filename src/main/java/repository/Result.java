/*
 * Pairs a value with an error: success stores the value with a null error, and failure stores the
 * error with a null value.
 */
package repository;

/**
 * Result class to encapsulate data and error state
 */
@Deprecated
public final class Result<T> {
    public final T value;
    public final Throwable error;

    public Result(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static <T> Result<T> success(T value) {
        return new Result<>(value, null);
    }

    public static <T> Result<T> failure(Throwable error) {
        return new Result<>(null, error);
    }

    /**
     * Looks only at value, so success(null) counts as not successful.
     */
    public boolean isSuccess() {
        return value != null;
    }

}
