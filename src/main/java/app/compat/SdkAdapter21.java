package app.compat;

/**
 * The platform calls from API level 21.
 */
public class SdkAdapter21 extends SdkAdapter {
}
