package com.welreto.conferenceapp.model;

/**
 * The outcome of a background task: either its result or the error that ended it.
 */
public class AsyncTaskResult<T> {

    private T result;
    private Exception error;

    public AsyncTaskResult(T result) {
        this.result = result;
    }

    public AsyncTaskResult(Exception error) {
        this.error = error;
    }

    public T getResult() {
        return result;
    }

    public Exception getError() {
        return error;
    }

    public boolean hasError() {
        return error != null;
    }
}
