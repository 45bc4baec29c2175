/*
 * Immutable record of one delivered message. The constructor copies ten caller values into final
 * fields and fixes the other two, so every envelope reports ANDROID as its platform and
 * MESSAGE_DELIVERED as its event.
 */
package app.messaging;

public final class MessageEnvelope {
    public final long sentTime;
    public final String messageId;
    public final String senderId;
    public final MessageType messageType;
    public final SdkPlatform platform;
    public final String collapseKey;
    public final String packageName;
    public final int priority;
    public final String body;
    public final MessageEventType event;
    public final String label;
    public final String token;

    /**
     * Parameter order follows field order minus platform and event, so collapseKey comes right
     * after messageType and label right after body.
     */
    public MessageEnvelope(final long sentTime, final String messageId, final String senderId, final MessageType messageType, final String collapseKey, final String packageName, final int priority, final String body, final String label, final String token) {
        this.platform = SdkPlatform.ANDROID;
        this.event = MessageEventType.MESSAGE_DELIVERED;
        this.sentTime = sentTime;
        this.messageId = messageId;
        this.senderId = senderId;
        this.messageType = messageType;
        this.collapseKey = collapseKey;
        this.packageName = packageName;
        this.priority = priority;
        this.body = body;
        this.label = label;
        this.token = token;
    }
}
