/*
 * Exposes a Credentials object and whether the session is active.
 */
package app.auth;

public interface Session
{
    Credentials getCredentials();
    
    boolean isActive();
}
