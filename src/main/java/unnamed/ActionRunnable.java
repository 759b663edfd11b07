/*
 * Wraps one of two deferred actions, chosen by kind, behind the no-argument invoke callback, which
 * runs the action and returns hp5.a.
 */
package unnamed;

public final class ActionRunnable implements Callback3 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ActionRunnable(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        hp5 unit = hp5.a;
        switch (i) {
            case 0:
                ((Consumer2) this.receiver).accept(((Event) this.argument).payload);
                return unit;
            // Any kind other than 0 lands here, so the receiver must be a BoundedList and the
            // argument an Entry.
            default:
                ((BoundedList) this.receiver).add((Entry) this.argument);
                return unit;
        }
    }
}
