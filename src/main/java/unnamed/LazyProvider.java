/*
 * A callback that resolves its DependencySource through ProviderUtil.resolve on every invoke; both
 * switch branches make the same call, so kind does not change the result.
 */
package unnamed;

public final class LazyProvider implements Callback3 {
    public final int kind;
    public final DependencySource source;

    public LazyProvider(DependencySource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProviderUtil.resolve(this.source);
            default:
                return ProviderUtil.resolve(this.source);
        }
    }
}
