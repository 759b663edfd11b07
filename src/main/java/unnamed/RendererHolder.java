/*
 * Keeps one Renderer and rebuilds it on update when none exists, the key changes, or the current
 * one reports isStale.
 */
package unnamed;

import java.util.List;

public final class RendererHolder {
	public final Context2 context;
	public Key key;
	public Renderer renderer;
	public final int depth;
	public final Listener listener;
	public final boolean enabled;
	public final Factory factory;
	public final int step;
	public final List items;
	public final int limit;
	public final Colors source;

	public RendererHolder(Context2 context2, Colors colors, boolean bl, Factory factory, Listener listener, int n) {
		this.context = context2;
		this.source = colors;
		this.limit = Integer.MAX_VALUE;
		this.depth = 1;
		this.enabled = bl;
		this.step = 1;
		this.factory = factory;
		this.listener = listener;
		this.items = bo1.a;
	}

	public final void update(Key key) {
		Renderer renderer = this.renderer;
		// Keys are compared by reference, so an equal but distinct Key still forces a rebuild,
		// with colors derived from source and the new key.
		if (renderer == null || key != this.key || (renderer.isStale())) {
			this.key = key;
			Colors colors = DialogActions.create(this.source, key);
			renderer = new Renderer(this.context, colors, this.items, this.factory, this.listener);
		}
		this.renderer = renderer;
	}
}
