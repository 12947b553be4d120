/*
 * Gives request callbacks default failure handling, so subclasses only write onComplete. Each
 * failure method forwards to the ResultProcess6Fail given at construction, passing on the context
 * argument it received, or logs a warning when none was given.
 */
package cl.norveno.megago.datasource.remote;

import android.util.Log;

/**
 * Base of the request callbacks. Built with a context, failures are logged; built with a
 * ResultProcess6Fail, failures go to it and its context becomes this callback's context.
 */
public abstract class Resultproces4Abstract<T, R> implements ResultProcess4<T, R> {

    private static final String LOG_TAG = "Resultproces4Abstract";

    protected T context;
    /**
     * Null when built with a plain context; each failure method checks it.
     */
    private ResultProcess6Fail<T> fail;

    public Resultproces4Abstract(T context) {
        this.context = context;
    }

    public Resultproces4Abstract(ResultProcess6Fail<T> fail) {
        this.fail = fail;
        // The context is taken once here, so a later change in fail's getContext does not reach
        // this object.
        this.context = fail.getContext();
    }

    @Override
    public T getContext() {
        return context;
    }

    /**
     * Abstract again so each subclass must handle the result.
     */
    @Override
    public abstract void onComplete(T context, R result);

    @Override
    public void onCompleteError(T context, int code) {
        if (fail != null) {
            fail.onCompleteError(context, code);
        } else {
            Log.w(LOG_TAG, "onCompleteError " + code);
        }
    }

    @Override
    public void onCallFailure(T context, Throwable t) {
        if (fail != null) {
            fail.onCallFailure(context, t);
        } else {
            Log.w(LOG_TAG, "onCallFailure", t);
        }
    }

    @Override
    public void onProcessError(T context, Throwable t) {
        if (fail != null) {
            fail.onProcessError(context, t);
        } else {
            Log.w(LOG_TAG, "onProcessError", t);
        }
    }

    @Override
    public void onUnAuthenticated(T context) {
        if (fail != null) {
            fail.onUnAuthenticated(context);
        } else {
            Log.w(LOG_TAG, "onUnAuthenticated");
        }
    }
}
