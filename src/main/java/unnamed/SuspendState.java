/*
 * Resume frame for SessionRunner.run: it stores the value it is resumed with, marks itself as
 * resumed and calls run again with itself so the suspended call can continue.
 */
package unnamed;

public final class SuspendState extends Continuation4 {

    public Object result;
    public int suspendFlags;
    public ScopeContext context;
    public String label;
    public Consumer2 callback;
    public final SessionRunner owner;

    public SuspendState(SessionRunner runner, Continuation4 completion) {
        super(completion);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells run that it is being re-entered with this existing frame
        // rather than called fresh.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
