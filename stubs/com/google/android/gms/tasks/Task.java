// Stand-in for Google Play services' Task (the sign-in service is not served here): an already completed result.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    /** A completed task: failed when exception is not null. */
    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The result; a failure of the given type is thrown as is, any other wrapped. */
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
            // Play services throws RuntimeExecutionException here, a RuntimeException subclass;
            // this stub throws a plain RuntimeException.
            throw new RuntimeException(exception);
        }
        return result;
    }
}
