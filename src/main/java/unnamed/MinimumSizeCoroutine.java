/*
 * Coroutine body that computes a minimum height and writes it to the receiver scope. The height is
 * the measured height plus fixed amounts of 64 and 48 plus extraPadding, floored at 200. invoke
 * builds a fresh instance through create, which stores the receiver in collector, then runs
 * invokeSuspend on that instance once with Unit. kind selects a branch, and both branches do the
 * same work.
 */
package unnamed;

public final class MinimumSizeCoroutine extends SuspendLambda implements SuspendFunction2 {
    /**
     * Set only by create; invokeSuspend casts it to ScopedContext, so it must be assigned before
     * the body runs.
     */
    public Object collector;
    public final int kind;
    public final float extraPadding;
    public final Value measurer;

    public MinimumSizeCoroutine(float extraPadding, Value measurer, Continuation2 continuation2, int kind) {
        super(2, continuation2);
        this.kind = kind;
        this.extraPadding = extraPadding;
        this.measurer = measurer;
    }

    /**
     * Create a new coroutine, using the given receiver and arguments.
     */
    @Override
    public final Continuation2 create(Object receiver, Continuation2 completion) {
        int kind = this.kind;
        Continuation2 continuation;
        Value measurer = this.measurer;
        float extraPadding = this.extraPadding;
        // Copies padding, measurer and kind into a new instance bound to completion, so each run
        // carries its own receiver in collector.
        switch (kind) {
            case 0:
            {
                MinimumSizeCoroutine coroutine = new MinimumSizeCoroutine(extraPadding, measurer, completion, 0);
                coroutine.collector = receiver;
                continuation = coroutine;
                break;
            }
            default: {
                MinimumSizeCoroutine coroutine = new MinimumSizeCoroutine(extraPadding, measurer, completion, 1);
                coroutine.collector = receiver;
                continuation = coroutine;
                break;
            }
        }
        return continuation;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ScopedContext scope = (ScopedContext) receiver;
        Continuation2 continuation = (Continuation2) completion;
        switch (kind) {
            case 0:
            {
                // create builds a MinimumSizeCoroutine in both of its branches, which is why the
                // cast below holds.
                Continuation2 create = this.create(scope, continuation);
                Unit result = unit;
                ((MinimumSizeCoroutine) create).invokeSuspend(result);
                break;
            }
            default: {
                Continuation2 create = this.create(scope, continuation);
                Unit result = unit;
                ((MinimumSizeCoroutine) create).invokeSuspend(result);
                break;
            }
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        float minimumHeight = 200.0f;
        float extraPadding = this.extraPadding;
        Value measurer = this.measurer;
        ScopedContext scope = (ScopedContext) collector;
        switch (kind) {
            case 0:
            {
                // The resumed result is checked first, so a failed resumption stops before any
                // measuring.
                ResultKt.throwOnFailure(result);
                float borderWidth = 64.0f;
                float constantHeight = 48.0f;
                float measuredHeight = measurer.measure();
                // With a measured height of 100 and padding of 16 the total is 228 and is kept;
                // with 50 and 10 it is 172, so the floor of 200 is used.
                float totalHeight = measuredHeight + borderWidth + constantHeight + extraPadding;
                // Because the test is written as not-less-than, a NaN total compares false on the
                // less-than and so replaces the floor.
                if (!(totalHeight < minimumHeight)) {
                    minimumHeight = totalHeight;
                }
                scope.setValue(new Float(minimumHeight));
                break;
            }
            default: {
                ResultKt.throwOnFailure(result);
                float borderWidth = 64.0f;
                float constantHeight = 48.0f;
                float measuredHeight = measurer.measure();
                float totalHeight = measuredHeight + borderWidth + constantHeight + extraPadding;
                if (!(totalHeight < minimumHeight)) {
                    minimumHeight = totalHeight;
                }
                scope.setValue(new Float(minimumHeight));
                break;
            }
        }
        return unit;
    }
    
}
