/*
 * Message type that registers its one default instance when the class loads and answers the base
 * class's numbered requests through dynamicMethod.
 */
package unnamed;

public final class ProtoMessageLite extends BaseProtoMessage {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField;
    private long timestamp;
    private String text = "";

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        BaseProtoMessage.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1. Request 1 gives byte 1, 3 an ng6 built around the default
        // instance, 4 a new empty message, 5 a ReflectionFactory, 6 the default instance and 7 the
        // shared parser; 2 and any other number throw a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new ng6(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new ReflectionFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked locking on the volatile PARSER means at most one InstanceParser
                // is ever published.
                if (messageParser == null) {
                    synchronized (ProtoMessageLite.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
