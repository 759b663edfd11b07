/*
 * Each invoke wraps scope, sizeState and callback in a PressBlock and dragState in a StateLambda,
 * then hands them with the pointer scope and a j34 built over it, inside an mf, to fq2.i.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerDragHandler implements PointerInputEventHandler {
	public final bu0 scope;
	public final ValueState sizeState;
	public final PointerHandler callback;
	public final ValueState dragState;

	public PointerDragHandler(bu0 scope, ValueState sizeState, PointerHandler callback, ValueState dragState) {
		this.scope = scope;
		this.sizeState = sizeState;
		this.callback = callback;
		this.dragState = dragState;
	}

	@Override
	public final Object invoke(x04 pointerScope, ks0 continuation) {
		PointerHandler callback = this.callback;
		bu0 scope = this.scope;
		ValueState sizeState = this.sizeState;
		PressBlock pressBlock = new PressBlock(scope, sizeState, callback, null);
		ValueState dragState = this.dragState;
		StateLambda stateLambda = new StateLambda(dragState, 13);
		mj1 pressDefault = lb5.a;
		j34 pressScope = new j34(pointerScope);
		Object o = fq2.i(new mf(pointerScope, pressBlock, stateLambda, pressScope, null), continuation);
		hp5 unit = hp5.a;
		cu0 suspended = cu0.COROUTINE_SUSPENDED;
		// Any result other than cu0.COROUTINE_SUSPENDED is replaced by hp5.a, so callers get
		// either the suspension marker or unit.
		if (o != suspended) {
			o = unit;
		}
		if (o == suspended) {
			return o;
		}
		return unit;
	}
}
