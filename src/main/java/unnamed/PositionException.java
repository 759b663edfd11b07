/*
 * A runtime exception tagged with an integer code. The static factories use code 11 and build
 * messages that bracket a span of the input, with at most five characters of context shown on each
 * side.
 */
package unnamed;

public class PositionException extends RuntimeException {
    public final int errorCode;

    public PositionException(int errCode) {
        errorCode = errCode;
    }

    public PositionException(String message, int errCode) {
        super(message);
        errorCode = errCode;
    }

    public PositionException(int errCode, String message, Throwable t) {
        super(message, t);
        errorCode = errCode;
    }

    /**
     * Wrapping another throwable always sets code 9.
     */
    public PositionException(Throwable srcException) {
        super(srcException);
        errorCode = 9;
    }

    public static PositionException forRange(String msg,
                                         int start, int end, String input) {
        return new PositionException(buildMessage(msg,start, end, input), 11);
    }

    public static PositionException forPosition(int pos,
                                             String msg, String input) {
        String s2 = buildMessage(msg, pos, pos + 1, input);
        return new PositionException(s2, 11);
    }

    /**
     * A negative end means through the end of the input. Context longer than eight characters is
     * cut to five, plus an ellipsis: "bad" with "abcdefghijklmnop", start 10 and end 12 gives
     * "bad: ...fghij[kl]mnop".
     */
    public static String buildMessage(String msg, int start, int end, String input) {
        if (end < 0) {
            end = input.length();
        }

        StringBuilder sb = new StringBuilder(msg);
        sb.append(": ");

        if (start > 8) {
            sb.append("...");
            sb.append(input, start - 5, start);
        } else {
            sb.append(input, 0, start);
        }
        sb.append('[');
        sb.append(input.substring(start, end));
        sb.append(']');

        if ((input.length() - end) > 8) {
            sb.append(input, end, end + 5);
            sb.append("...");
        } else {
            sb.append(input, end, input.length());
        }
        return sb.toString();
    }

    @Override
    public Throwable fillInStackTrace() {
        // When errorCode is 11 this returns the exception without calling Throwable's fill; every
        // other code defers to it.
        switch (errorCode) {
        case 11:
            synchronized (this) {
            }
            return this;
        }
        return super.fillInStackTrace();
    }
}
