/*
 * Client platforms numbered 0 to 3; getNumber returns each constant's declared number, not its
 * ordinal.
 */
package app.messaging;

import encoding.NumberedEnum;

public enum SdkPlatform implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    private SdkPlatform(int num) {
        this.value = num;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
