/*
 * Continuation that records the resumed result, re-enters owner.observeAttached with itself, then
 * returns its result.
 */
package unnamed;

public final class CoroutineContinuation extends Continuation4
{
    public int label;
    public final ViewAttachScope owner;
    public Object result;
    
    public CoroutineContinuation(final ViewAttachScope owner, final Continuation4 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label before handing this object back to observeAttached.
        this.label |= Integer.MIN_VALUE;
        return this.owner.observeAttached(null, this);
    }
}
