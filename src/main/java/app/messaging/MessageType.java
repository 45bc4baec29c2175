/*
 * Message categories numbered 0 to 3; getNumber returns the declared number, which here equals
 * each ordinal only because of declaration order.
 */
package app.messaging;

import encoding.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    private MessageType(int num) {
        this.value = num;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
