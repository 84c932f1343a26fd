package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils;

/**
 * Wraps a value sent through LiveData as a one-shot event: getContentIfNotHandled() hands it out
 * once and returns null afterwards, so a re-observed LiveData (rotation, back stack) does not
 * replay it. Written in Java so that Kotlin callers can use both getContentIfNotHandled() and the
 * property form contentIfNotHandled.
 */
public class Event<T> {

    private final T content;

    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content and marks it handled; null once it has been handled.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * Returns the content whether or not it has been handled.
     */
    public T peekContent() {
        return content;
    }
}
