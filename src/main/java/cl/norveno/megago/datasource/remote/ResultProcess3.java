package cl.norveno.megago.datasource.remote;

/**
 * Callback with the context and a result.
 */
public interface ResultProcess3<T, R> {
    void onComplete(T context, R result);
}
