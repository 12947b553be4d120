package cl.norveno.megago.datasource.remote;

/**
 * Callback of a request: the result, or one of the failures.
 */
public interface ResultProcess4<T, R> extends ResultProcess6Fail<T> {
    void onComplete(T context, R result);
}
