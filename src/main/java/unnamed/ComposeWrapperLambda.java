/*
 * Forwards its stored arguments to tm.a when invoked, passing flags with its lowest bit forced on
 * through xw2.p and flagsExtra unchanged. It returns hp5.a whatever the call does.
 */
package unnamed;

public final class ComposeWrapperLambda implements g42 {
    public final g42 content;
    public final cb3 modifier;
    public final ComposeState arrangement;
    public final h42 shape;
    public final float elevation;
    public final yw5 colors;
    public final kj5 typography;
    public final int flags;
    public final int flagsExtra;

    public ComposeWrapperLambda(g42 content, cb3 modifier, ComposeState arrangement, h42 shape,
                                float elevation, yw5 colors, kj5 typography, int flags, int flagsExtra) {
        this.content = content;
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.shape = shape;
        this.elevation = elevation;
        this.colors = colors;
        this.typography = typography;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        h52 composer = (h52) composerObj;
        // Example: flags 6 becomes 7 before xw2.p sees it; an odd flags value passes through
        // unchanged.
        int argCount = xw2.p(flags | 1);
        tm.a(content, modifier, arrangement, shape, elevation, colors, typography, composer, argCount, flagsExtra);
        return hp5.a;
    }
}
