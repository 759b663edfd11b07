/*
 * Resumes Delayer.await: stores the result, sets the label's sign bit, then calls await again with
 * 0.0F and itself.
 */
package unnamed;

public final class AwaitContinuation extends Continuation4 {
	public Object result;
	public int label;
	public final Delayer owner;

	public AwaitContinuation(final Delayer owner, final Continuation4 continuation4) {
		super(continuation4);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.await(0.0F, this);
	}
}
