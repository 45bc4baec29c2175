package app.compat;

/**
 * The platform calls from API level 30.
 */
public class SdkAdapter30 extends SdkAdapter28 {
}
