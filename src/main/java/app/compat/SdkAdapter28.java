package app.compat;

/**
 * The platform calls from API level 28.
 */
public class SdkAdapter28 extends SdkAdapter26 {
}
