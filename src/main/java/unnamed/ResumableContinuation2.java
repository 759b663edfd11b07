/*
 * Resumes a suspended SwitchSuspendLambda: invokeSuspend stores the result, sets the sign bit of
 * label, and re-invokes the owner with this continuation so it continues from its saved state.
 */
package unnamed;

public final class ResumableContinuation2 extends Continuation4 {
    public final SwitchSuspendLambda owner;
    public Object result;
    public int label;

    public ResumableContinuation2(SwitchSuspendLambda lambda, Continuation2 completion) {
        super(completion);
        this.owner = lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }

}
