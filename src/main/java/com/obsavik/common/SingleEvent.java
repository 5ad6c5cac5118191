package com.obsavik.common;

/**
 * A simple wrapper around an event that can only happen once
 */
public final class SingleEvent<T> {

    final private T content;
    private boolean handled;

    public SingleEvent(T content) {
        this.content = content;
    }

    /**
     * Get the content only once
     */
    public T getContentIfNotHandled() {
        // Later calls return null, and null content on the first call looks the same.
        if (handled) {
            return null;
        } else {
            handled = true;
            return content;
        }
    }
}
