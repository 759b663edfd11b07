package unnamed;

/**
 * Continuation that, on resume, stores the result and sets label's top bit. It then re-enters
 * owner.run, passing itself so the run can continue from its saved label.
 */
public final class SuspendingInvocation extends Continuation4 {
    public int label;
    public Object result;
    public final unnamed.SuspendingOwner owner;

    public SuspendingInvocation(unnamed.SuspendingOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
