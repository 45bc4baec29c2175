package app.compat;

/**
 * The platform calls for API levels below 21.
 */
public class SdkAdapter {
}
