/*
 * Builds flows in one of two modes set by the constructor. Kind 0 wraps a Dispatch in an sn0 that
 * getFlow returns directly. Kind 1 keeps the given registry and Builders.l and leaves getFlow to
 * the superclass.
 */
package unnamed;

public final class ValueFlowSource extends b84 {
    public final int kind;
    public final Object source;

    public ValueFlowSource(Dispatch dispatch) {
        super(new x2(15));
        this.kind = 0;
        this.source = new sn0(dispatch);
    }

    @Override
    public final ym createFlow(Object arg) {
        switch (kind) {
            case 0:
                // The third argument is true exactly when arg is null; kind 0 passes no source
                // here.
                return new ym(this, arg, arg == null, null, true);
            default:
                return new ym(this, arg, arg == null, ((v25) source), true);
        }
    }

    @Override
    public as5 getFlow() {
        switch (kind) {
            case 0:
                return (sn0) source;
            default:
                return super.getFlow();
        }
    }

    public ValueFlowSource(Callback3 registry) {
        super(registry);
        kind = 1;
        source = Builders.l;
    }
}
