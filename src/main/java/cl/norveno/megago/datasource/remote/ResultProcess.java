package cl.norveno.megago.datasource.remote;

/**
 * Callback with one result.
 */
public interface ResultProcess<T> {
    void onComplete(T result);
}
