/*
 * Two-argument function whose behavior is chosen by kind. Kinds 0 and 1 react to a focus change on
 * the receiver node: kind 0 acquires or releases a PinHandle, and kind 1 also notifies
 * onFocusChanged, launches a task, refreshes the position, invalidates semantics and emits focus
 * interactions. Kind 2 copies whether a StateTable entry is set into a FlagHolder. Kind 3 and any
 * other kind call SuspendCalls.runWith on the receiver.
 */
package unnamed;

public final class SwitchedAction extends FunctionAdapter implements SuspendFunction2 {
    public final int kind;

    public SwitchedAction(
            final int arity,
            final Object receiver,
            final Class owner,
            final String name,
            final String signature,
            final int flags,
            final int version,
            final int kind) {
        super(arity, receiver, owner, name, signature, flags, version);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object previous, final Object current) {
        switch (this.kind) {
            case 0: {
                FocusStatus oldValue = (FocusStatus) previous;
                FocusStatus newValue = (FocusStatus) current;
                FocusPinNode cacheNode = (FocusPinNode) this.receiver;
                // Nothing happens unless the node is attached and the focus state actually flips
                // between the old and new values.
                if (cacheNode.isAttached) {
                    boolean isFocused = newValue.isFocused();
                    if (isFocused != oldValue.isFocused()) {
                        if (isFocused) {
                            ValueRef handle = new ValueRef();
                            // The observer is given the ValueRef to fill in; after it runs, a
                            // non-null handle is acquired and stored, and a null one leaves
                            // pinHandle null.
                            ContainerFactory
                                    .observeReads(cacheNode, new PinReadObserver(4, handle, cacheNode));
                            PinHandle disposable = (PinHandle) handle.value;
                            if (disposable != null) {
                                disposable.acquire();
                            }
                            cacheNode.pinHandle = disposable;
                        } else {
                            // Losing focus releases the stored handle and clears the field, so
                            // each acquire is paired with one release.
                            PinHandle disposable = cacheNode.pinHandle;
                            if (disposable != null) {
                                disposable.release();
                            }
                            cacheNode.pinHandle = null;
                        }
                    }
                }
                return hp5.a;
            }
            case 1: {
                FocusStatus oldValue = (FocusStatus) previous;
                FocusStatus newValue = (FocusStatus) current;
                FocusTrackingNode semanticsNode = (FocusTrackingNode) this.receiver;
                if (semanticsNode.isAttached) {
                    boolean isFocused = newValue.isFocused();
                    if (isFocused != oldValue.isFocused()) {
                        // The listener receives the new focus state before the pin, position and
                        // interaction work below.
                        Consumer2 callback =
                                semanticsNode.onFocusChanged;
                        if (callback != null) {
                            callback.apply(isFocused);
                        }

                        if (isFocused) {
                            // Gaining focus launches a SuspendTaskLambda for this node in the
                            // node's coroutine scope.
                            sp2.m(
                                    semanticsNode.getCoroutineScope(),
                                    null,
                                    null,
                                    new SuspendTaskLambda(semanticsNode, null, 5),
                                    3);
                            ValueRef handle = new ValueRef();
                            ContainerFactory
                                    .observeReads(semanticsNode, new FocusReadObserver(22, handle, semanticsNode));
                            PinHandle disposableHandle = (PinHandle) handle.value;
                            if (disposableHandle != null) {
                                disposableHandle.acquire();
                            } else {
                                disposableHandle = null;
                            }
                            semanticsNode.pinHandle = disposableHandle;
                            LayoutCoordinator outerCoordinator = semanticsNode.coordinator;
                            // On gaining focus the position is refreshed only if the coordinator
                            // exists and its tail is attached; on losing focus it is refreshed in
                            // every case.
                            if (outerCoordinator != null) {
                                if (outerCoordinator.getTail().isAttached) {
                                    semanticsNode.refreshPosition();
                                }
                            }
                        } else {
                            PinHandle disposableHandle = semanticsNode.pinHandle;
                            if (disposableHandle != null) {
                                disposableHandle.release();
                            }
                            semanticsNode.pinHandle = null;
                            semanticsNode.refreshPosition();
                        }

                        // Semantics are invalidated on every focus change, in either direction.
                        SemanticsInvalidation.invalidate(semanticsNode);

                        // With an interaction source, gaining focus first closes any earlier focus
                        // with an UnfocusEvent and then emits and remembers a new FocusEvent;
                        // losing focus closes the remembered one, so at most one focus interaction
                        // stays open.
                        PointerHandler pointerHandler = semanticsNode.interactionSource;
                        if (pointerHandler != null) {
                            FocusEvent observer = semanticsNode.focusInteraction;
                            if (isFocused) {
                                if (observer != null) {
                                    semanticsNode.emitInteraction(pointerHandler, new UnfocusEvent(observer));
                                    semanticsNode.focusInteraction = null;
                                }
                                FocusEvent responder = new FocusEvent();
                                semanticsNode.emitInteraction(pointerHandler, responder);
                                semanticsNode.focusInteraction = responder;
                            } else if (observer != null) {
                                semanticsNode.emitInteraction(pointerHandler, new UnfocusEvent(observer));
                                semanticsNode.focusInteraction = null;
                            }
                        }
                    }
                }
                return hp5.a;
            }
            case 2: {
                StateTable previousStateList = (StateTable) previous;
                int index = ((Number) current).intValue();
                FlagHolder handle = (FlagHolder) this.receiver;
                boolean flag;
                // The flag is true only when the slot is non-empty and its entry is set; an empty
                // slot gives false without calling entryAt. The same value is stored on the holder
                // and returned.
                if (!previousStateList.isEmptyAt(index) && previousStateList.entryAt(index).isSet()) {
                    flag = true;
                } else {
                    flag = false;
                }
                handle.flag = flag;
                return flag;
            }
            case 3: {
                Consumer2 onDraw = (Consumer2) previous;
                Continuation2 onCommit = (Continuation2) current;
                return SuspendCalls.runWith((ScopeOwner) this.receiver, onDraw, onCommit);
            }
            // Behaves the same as kind 3.
            default: {
                Consumer2 onDraw = (Consumer2) previous;
                Continuation2 onCommit = (Continuation2) current;
                return SuspendCalls.runWith((ScopeOwner) this.receiver, onDraw, onCommit);
            }
        }
    }
}
