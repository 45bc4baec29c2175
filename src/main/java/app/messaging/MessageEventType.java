/*
 * Message event kinds, each carrying a fixed number that getNumber returns for NumberedEnum.
 */
package app.messaging;

import encoding.NumberedEnum;

public enum MessageEventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int value;

    private MessageEventType(int num) {
        this.value = num;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
