/*
 * Runs one of six callbacks, picked by variant, on five captured values and the call argument.
 * Variant 0 registers a result key with a registry, gives it an unused request code, hands over
 * any result already waiting for it and returns a dispose handle. Variant 1 fills an input session
 * from a layout node, and 2 confirms a delayed order or sets a state flag. Variant 3 drains one
 * drag event and merges its delta, and 4 forwards a back stack entry to navigation with the
 * entries since the last one. Any other value draws a text cursor line.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.alrato.business.broadcast.BroadcastConfirmDelayedOrder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Single-argument callback whose behaviour is chosen by {@code variant};
 * the five captured values are interpreted per variant.
 */
public final class ActionDispatcher implements SingleArgFunction {
    /**
     * Values 0 to 4 select their own branch of invoke; every other value falls to the cursor
     * drawing branch.
     */
    public final int variant;
    /**
     * The five captured values have no fixed type: each branch of invoke casts them to its own
     * types, so values that don't match the variant fail with ClassCastException only when invoke
     * runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ActionDispatcher(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Returns UnitValue.INSTANCE for variants 1, 2, 4 and the default, a DisposeHandle for 0, and
     * a Boolean for 3 telling whether a drag event was polled.
     */
    @Override
    public final Object invoke(Object arg) {
        UnitValue unit = UnitValue.INSTANCE;
        Object result = null;
        switch (variant) {
            case 0: {
                LauncherHolder holder = (LauncherHolder) first;
                ResultRegistry registry = (ResultRegistry) second;
                String key = (String) third;
                ResultContract contract = (ResultContract) fourth;
                ObservableState state = (ObservableState) fifth;
                StateCallback callback = new StateCallback(state);
                Map requestCodeToKey = registry.requestCodeToKey;
                Bundle pendingResults = registry.pendingResults;
                LinkedHashMap parsedPendingResults = registry.parsedPendingResults;
                LinkedHashMap keyToRequestCode = registry.keyToRequestCode;
                // A key registered for the first time gets the first generated request code not yet in use
                if ((Integer) keyToRequestCode.get(key) == null) {
                    SeedSupplier seed = new SeedSupplier(2);
                    GeneratorSequence sequence = new GeneratorSequence(seed, new NextValueFunction(15, seed), 2);
                    Iterator iterator = new OnceSequence(sequence).iterator();
                    Number number;
                    do {
                        // If the sequence ends before a free number turns up, ExceptionHelper is
                        // asked to throw with the no-matching-element message.
                        if (!iterator.hasNext()) {
                            ExceptionHelper.throwNoSuchElement("Sequence contains no element matching the predicate.");
                            return result;
                        }
                        number = (Number) iterator.next();
                    } while (requestCodeToKey.containsKey(number.intValue()));
                    int requestCode = number.intValue();
                    // Both maps are written together, so a lookup by code or by key always gives
                    // the same pairing.
                    requestCodeToKey.put(requestCode, key);
                    keyToRequestCode.put(key, requestCode);
                }
                // Runs for new and known keys alike, so registering a key again replaces its
                // callback and contract.
                registry.keyToCallback.put(key, new CallbackEntry(callback, contract));
                // A result already parsed for this key is removed before it is delivered, so it
                // reaches the callback only once.
                if (parsedPendingResults.containsKey(key)) {
                    Object pending = parsedPendingResults.get(key);
                    parsedPendingResults.remove(key);
                    callback.onResult(pending);
                }
                // Raw results are read from the bundle by SDK level: from 34 on through
                // BundleParcelables.read, below that by getParcelable with an instance check, so a
                // stored value of any other type counts as no result.
                if (Build.VERSION.SDK_INT >= 34) {
                    result = BundleParcelables.read(key, pendingResults);
                } else {
                    Class<PendingResult> resultClass = PendingResult.class;
                    Parcelable parcelable = pendingResults.getParcelable(key);
                    if (resultClass.isInstance(parcelable)) {
                        result = parcelable;
                    }
                }
                PendingResult pendingResult = (PendingResult) result;
                // A raw result is removed from the bundle, then parsed by the contract from its
                // result code and data before the callback gets it.
                if (pendingResult != null) {
                    pendingResults.remove(key);
                    callback.onResult(contract.parseResult(pendingResult.resultCode, pendingResult.data));
                }
                // The holder's launcher is replaced by one bound to this key and contract; the
                // returned handle keeps the holder.
                holder.launcher = new RegisteredLauncher(registry, key, contract);
                result = new DisposeHandle(0, holder);
                return result;
            }
            case 1: {
                TextValue textValue = (TextValue) first;
                NodeHolder nodeHolder = (NodeHolder) second;
                InputOptions options = (InputOptions) third;
                InputHandler handler = (InputHandler) fourth;
                SingleArgFunction callback = (SingleArgFunction) fifth;
                // The argument must be an InputSession; every captured value is copied into it,
                // and density, direction and platform service stay null when the holder has no
                // node.
                InputSession session = (InputSession) arg;
                LayoutNodeRef node = nodeHolder.node;
                session.value = textValue;
                session.options = options;
                session.handler = handler;
                session.callback = callback;
                session.density = node != null ? node.density : null;
                session.direction = node != null ? node.direction : null;
                PlatformService service = null;
                if (node != null) {
                    service = (PlatformService) CompositionLocals.currentValueOf(node, LocalKeys.platformService);
                }
                session.service = service;
                return unit;
            }
            case 2: {
                Context context = (Context) first;
                OrderItem order = (OrderItem) second;
                DialogControl dialog = (DialogControl) third;
                ScreenNavigator navigator = (ScreenNavigator) fourth;
                ObservableState state = (ObservableState) fifth;
                // A true argument sends a broadcast with the order id under ORDER_ID, notifies
                // DelayedOrderSignals, closes the dialog and goes back; false only sets the state
                // to true and leaves the dialog open.
                if ((Boolean) arg) {
                    Intent intent = new Intent(context, BroadcastConfirmDelayedOrder.class);
                    intent.putExtra("ORDER_ID", order.id);
                    context.sendBroadcast(intent);
                    SignalState signalState = DelayedOrderSignals.state;
                    DelayedOrderSignals.notifyConfirmed();
                    dialog.close();
                    navigator.goBack();
                } else {
                    state.setValue(Boolean.TRUE);
                }
                return unit;
            }
            case 3: {
                DragEventProcessor processor = (DragEventProcessor) first;
                ObjectHolder pendingEvent = (ObjectHolder) second;
                FloatHolder consumed = (FloatHolder) third;
                ScrollingLogic logic = (ScrollingLogic) fourth;
                BooleanHolder moved = (BooleanHolder) fifth;
                float floatValue = (Float) arg;
                // At most one event is taken per call; when none is waiting the holders stay
                // unchanged and false is returned.
                DeltaEvent event = DragEventProcessor.pollEvent((EventChannel) processor.channel);
                if (event != null) {
                    processor.handle(event);
                    // The pending event must already hold a DeltaEvent: the new event is merged
                    // into it and the result stored back, so deltas build up across calls.
                    DeltaEvent merged = ((DeltaEvent) pendingEvent.value).merge(event);
                    pendingEvent.value = merged;
                    consumed.value = logic.toFloat(logic.reverseIfNeeded(merged.delta));
                    // Moved is true only when the new consumed value differs from the argument by
                    // more than FloatChecks treats as zero; for example consumed 12.0 against an
                    // argument of 12.0 gives false.
                    moved.value = !FloatChecks.isNearZero(consumed.value - floatValue);
                }
                return event != null;
            }
            case 4: {
                BooleanHolder restored = (BooleanHolder) first;
                ArrayList entries = (ArrayList) second;
                IntHolder startIndex = (IntHolder) third;
                NavigationHandler handler = (NavigationHandler) fourth;
                Bundle bundle = (Bundle) fifth;
                BackStackEntry entry = (BackStackEntry) arg;
                // The flag is set even when the entry is not in the list.
                restored.value = true;
                int indexOf = entries.indexOf(entry);
                List subEntries;
                // Hands over the entries from startIndex up to and including this entry, then
                // moves startIndex past it. Example: entries A, B, C with startIndex 0; entry B
                // gives A, B and startIndex 2, then entry C gives only C. An entry not found gives
                // an empty list and leaves startIndex alone; a startIndex above indexOf + 1 makes
                // subList throw.
                if (indexOf != -1) {
                    int start = startIndex.value;
                    int end = indexOf + 1;
                    subEntries = entries.subList(start, end);
                    startIndex.value = end;
                } else {
                    subEntries = EmptyItemList.INSTANCE;
                }
                handler.navigate(entry.destination, bundle, entry, subEntries);
                return unit;
            }
            default: {
                CursorState cursorState = (CursorState) first;
                OffsetMapping offsetMapping = (OffsetMapping) second;
                TextValue textValue = (TextValue) third;
                LayoutState layoutState = (LayoutState) fourth;
                BrushFill brush = (BrushFill) fifth;
                ContentDrawScope scope = (ContentDrawScope) arg;
                // The content is drawn first, so the cursor lands on top of it; with zero alpha
                // nothing more is drawn.
                scope.drawContent();
                CanvasDrawScope drawScope = scope.drawScope;
                float alpha = cursorState.alphaAnimation.currentValue();
                if (alpha != 0.0F) {
                    long selection = textValue.selection;
                    int origin = SelectionRange.ORIGIN;
                    // The cursor sits at the offset held in the selection's upper 32 bits, mapped
                    // from original to transformed text before the layout is asked for its
                    // rectangle; without a layout result an all-zero rectangle is used.
                    int offset = offsetMapping.originalToTransformed((int) (selection >> 32));
                    LayoutResult layoutResult = layoutState.layoutResult();
                    Bounds bounds;
                    if (layoutResult != null) {
                        bounds = layoutResult.paragraphs.cursorRect(offset);
                    } else {
                        bounds = new Bounds(0.0F, 0.0F, 0.0F, 0.0F);
                    }
                    // The width is 2 density units in pixels, floored and at least 1: 2.75 px
                    // gives 2, 0.75 px gives 1.
                    float strokeWidth = (float) Math.floor(scope.toPx(2.0F));
                    if (strokeWidth < 1.0F) {
                        strokeWidth = 1.0F;
                    }
                    float left = bounds.left;
                    float halfWidth = strokeWidth / 2.0F;
                    float x = left + halfWidth;
                    // The drawing width is the float stored in the upper 32 bits of the packed
                    // size, and x is held at least half a stroke inside the right edge.
                    float maxX = Float.intBitsToFloat((int) (drawScope.size() >> 32)) - halfWidth;
                    if (x > maxX) {
                        x = maxX;
                    }
                    // Keep the cursor line inside the drawing area
                    float clampedX = halfWidth;
                    if (!(x < halfWidth)) {
                        clampedX = x;
                    }
                    float lineX;
                    // Odd widths are centred on a half pixel and even widths on a whole one, so
                    // the line covers whole pixels: width 1 at 10.3 gives 10.5, width 2 at 10.3
                    // gives 10.0.
                    if ((int) strokeWidth % 2 == 1) {
                        lineX = (float) Math.floor(clampedX) + 0.5F;
                    } else {
                        lineX = (float) Math.rint(clampedX);
                    }
                    float top = bounds.top;
                    // Each point packs x into the upper and y into the lower 32 bits of a long;
                    // start and end share x, giving a vertical line from the rectangle's top to
                    // its bottom.
                    long start = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = bounds.bottom;
                    long end = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    CanvasRef canvas = drawScope.drawParams.canvas;
                    PaintWrapper paint = drawScope.strokePaint;
                    // The stroke paint is created once and cached on the draw scope, so later
                    // frames reuse it.
                    if (paint == null) {
                        paint = PaintFactory.create();
                        paint.setStyle(1);
                        drawScope.strokePaint = paint;
                    }
                    Paint nativePaint = (Paint) paint.internalPaint;
                    // The brush fills the paint for the current alpha and size; each later
                    // property is set only when it differs from the wanted value, which skips
                    // setter calls on the reused paint.
                    brush.applyTo(alpha, drawScope.size(), paint);
                    if (!ObjectEquality.areEqual((ColorFilterRef) paint.colorFilter, null)) {
                        paint.setColorFilter(null);
                    }
                    if (paint.blendMode != 3) {
                        paint.setBlendMode(3);
                    }
                    if (nativePaint.getStrokeWidth() != strokeWidth) {
                        paint.setStrokeWidth(strokeWidth);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0F) {
                        nativePaint.setStrokeMiter(4.0F);
                    }
                    if (paint.getStrokeCap() != 0) {
                        paint.setStrokeCap(0);
                    }
                    if (paint.getStrokeJoin() != 0) {
                        paint.setStrokeJoin(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        paint.setFilterQuality(1);
                    }
                    canvas.drawLine(start, end, paint);
                }
                return unit;
            }
        }
    }
}
