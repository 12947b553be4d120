package cl.norveno.megago.datasource.remote;

/**
 * Receives the failures of a request, and gives the context the request runs in.
 */
public interface ResultProcess6Fail<T> {

    T getContext();

    /**
     * The server answered with an error status (code).
     */
    void onCompleteError(T context, int code);

    /**
     * The call did not reach the server or its answer could not be read.
     */
    void onCallFailure(T context, Throwable t);

    /**
     * The answer arrived but handling it failed.
     */
    void onProcessError(T context, Throwable t);

    /**
     * The server refused the credentials.
     */
    void onUnAuthenticated(T context);
}
