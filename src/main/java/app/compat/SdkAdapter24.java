package app.compat;

/**
 * The platform calls from API level 24.
 */
public class SdkAdapter24 extends SdkAdapter21 {
}
