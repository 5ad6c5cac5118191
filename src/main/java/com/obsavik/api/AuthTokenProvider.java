package com.obsavik.api;

/**
 * A generic auth token provider
 */

public interface AuthTokenProvider {

    /**
     * Saves an auth token
     *
     * @param token The token to save
     */
    void store(String token);

    /**
     * get the auth token
     */
    String getToken();

    /**
     * Deletes the stored auth token
     */
    void clear();
}
