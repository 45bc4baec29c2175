/*
 * Two consent categories; parsing maps lower-case keys onto these constants by name.
 */
package app.upload;

/**
 * What a package's consent covers; the name in lower case is its key in a consent string.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
