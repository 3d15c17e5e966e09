/*
 * Exposes three token strings, a user agent and two base URLs.
 */
package app.auth;

public interface Credentials
{
    String getAccessToken();
    
    String getRefreshToken();
    
    String getIdToken();

    String userAgent();

    String baseUrl();

    String rawBaseUrl();
}
