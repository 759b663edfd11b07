/*
 * Handles a Boolean result: true calls scope.dismiss(), false writes Boolean.FALSE into state, and
 * hp5.a is returned either way. Both switch branches run the same code, so kind does not change
 * behaviour, and a null argument fails on unboxing.
 */
package unnamed;

public final class DismissHandler extends r42 implements Consumer2 {
	public final int kind;
	public final UnitCallback scope;
	public final ValueState state;

	public DismissHandler(UnitCallback unitCallback, ValueState valueState, int n) {
		super(1, DialogActions.class, "handleOrderDismiss", "DialogMyOrderInfo$handleOrderDismiss(Landroidx/navigation/NavHostController;Landroidx/compose/runtime/MutableState;Z)V", 0);
		this.kind = n;
		this.scope = unitCallback;
		this.state = valueState;
	}

	@Override
	public final Object invoke(Object object) {
		Object object2;
		int n = this.kind;
		Object object3 = hp5.a;
		ValueState valueState2 = this.state;
		UnitCallback unitCallback = this.scope;
		switch (n) {
			default: {
				if ((Boolean) object) {
					unitCallback.dismiss();
				} else {
					valueState2.setValue(Boolean.FALSE);
				}
				object2 = object3;
				break;
			}
			case 0: {
				if ((Boolean) object) {
					unitCallback.dismiss();
				} else {
					valueState2.setValue(Boolean.FALSE);
				}
				object2 = object3;
			}
		}
		return object2;
	}
}
