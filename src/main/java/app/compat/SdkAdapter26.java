package app.compat;

/**
 * The platform calls from API level 26.
 */
public class SdkAdapter26 extends SdkAdapter24 {
}
