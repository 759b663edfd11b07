/*
 * Lite protocol-buffer message with a timestamp and a label that registers its default instance
 * when the class loads. dynamicMethod answers runtime requests by numeric code, and the parser it
 * hands out is built once and shared.
 */
package unnamed;

public final class ResultRecord extends GeneratedMessageLite {
    /**
     * Created lazily by dynamicMethod under the class lock; volatile so other threads see the
     * finished parser after their first null check.
     */
    private static volatile Parser descriptorCache;
    private static final ResultRecord DEFAULT_INSTANCE = new ResultRecord();
    private int bitField0;
    private long timestamp;
    private String label = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ResultRecord.class, DEFAULT_INSTANCE);
    }

    public static ResultRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes map as: 1 returns byte 1, 3 message info with an empty info string and three empty
        // names, 4 a new message, 5 a builder, 6 the default instance, 7 the parser; 2 and any
        // other code throw a NullPointerException via throw null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                throw null;
                            }
                            Parser parser = descriptorCache;
                            if (parser == null) {
                                synchronized (ResultRecord.class) {
                                    parser = descriptorCache;
                                    if (parser == null) {
                                        parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        descriptorCache = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new InstanceBuilder(DEFAULT_INSTANCE);
                }
                return new ResultRecord();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getLabel() {
        return label;
    }
}
