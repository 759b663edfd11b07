/*
 * Bundles many small callbacks into one class: a constructor stores a task number and two
 * operands, and invoke switches on that number, casts the operands to the types that branch
 * expects and runs it. The branches cover cases 0 to 19 plus a default. They range from gating and
 * sequencing callbacks and resetting view-model state, to opening preference stores and walking a
 * table's occupied slots. Others unregister a shared network callback, launch text-classification
 * intents and map a selection anchor onto a text line. Most branches return hp5.a, while the
 * preference, boolean, page and offset branches return what they compute. Operand types depend on
 * the task number, so a mismatched pair only fails with a ClassCastException once invoke runs.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import java.util.Date;
import java.util.Map;

public final class SwitchTask implements Callback3 {
    /**
     * Selects the branch of invoke; each value from 0 to 19 has its own case and every other value
     * falls to the default branch.
     */
    public final int taskId;
    /**
     * Operands whose runtime types are fixed by taskId; each branch casts them before use.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes taskId at 20, which matches no case label, so invoke runs the default branch with the
     * action holder as first and the context holder as second.
     */
    public SwitchTask(Owner owner, ActionHolder actionHolder, ContextHolder contextHolder) {
        this.taskId = 20;
        this.first = actionHolder;
        this.second = contextHolder;
    }

    @Override
    public final Object invoke() {
        switch (taskId) {
            case 0: {
                TaskBuilder tb = (TaskBuilder) first;
                Action worker = (Action) second;

                // The worker runs only while the counter reads zero; any other count skips it.
                if (tb.counter.get() == 0) {
                    worker.invoke();
                }
                return hp5.a;
            }
            case 1: {
                String pageName = (String) first;
                NavigationEntry navigator = (NavigationEntry) second;
                // Shows the named page with the TALL size, no arguments and a delegate of kind 3
                // wrapping the navigator.
                return ContentHost.show(pageName, SizeToken.TALL, new Argument[0], new Delegate(3, navigator));
            }
            case 2: {
                Context ctx = (Context) first;
                Callback3 act = (Callback3) second;

                // The sync event is sent before the callback runs, so the event goes out even if
                // the callback throws.
                SyncEventSender.sendSyncEvent(ctx, AnalyticsEvent.ClearOrder, Defaults.EMPTY);
                act.invoke();
                return hp5.a;
            }
            case 3: {
                CallbackHolder controller = (CallbackHolder) first;
                g42 fn = (g42) second;
                controller.callback = fn;
                return hp5.a;
            }
            case 4: {
                Context c = (Context) first;
                // Appends the suffix to the holder's name, for example "settings" becomes
                // "settings.preferences_pb".
                String fileName = ((String) ((NameHolder) second).name).concat(".preferences_pb");
                return PainterResources.preferences(c, fileName);
            }
            case 5: {
                KeysTable source = (KeysTable) first;
                Visitor consumer = (Visitor) second;

                Object[] slots = source.slots;
                long[] controls = source.controls;

                // Fewer than two control words means no group is scanned and the branch returns at
                // once.
                int loopLimit = controls.length - 2;
                if (loopLimit < 0) {
                    return hp5.a;
                }

                // Visit every occupied slot, one group of eight control bytes at a time
                int idx = 0;
                while (true) {
                    long ctrlGroup = controls[idx];
                    // Groups failing this mask test against the constant are skipped whole,
                    // without looking at their bytes.
                    if ((((~ctrlGroup << 7) & ctrlGroup & -9187201950435737472L) != -9187201950435737472L)) {

                        int toProcess = 8;
                        // On the last group, where idx equals loopLimit, the difference is zero
                        // and its complement shifted by 31 gives 1, so only seven bytes are read;
                        // with controls.length 3, loopLimit is 1, group 0 reads eight bytes and
                        // group 1 reads seven.
                        if (((idx - loopLimit) >>> 31) == 0) {
                            toProcess = 8 - ((~(idx - loopLimit)) >>> 31);
                        }

                        long slotMask = 0xFF;

                        for (int shift = 0; shift < toProcess; shift++) {
                            long maskedSlot = ctrlGroup & slotMask;
                            // A control byte below 128 marks an occupied slot, whose index is the
                            // group number times eight plus the byte position.
                            if (maskedSlot < 128L) {
                                int absoluteIndex = (idx << 3) + shift;
                                consumer.visit(slots[absoluteIndex]);
                            }
                            // Shifting by eight brings the next control byte into the low byte
                            // that slotMask reads.
                            ctrlGroup = ctrlGroup >> 8;
                        }

                        // A short group can only be the last one, so the scan ends there.
                        if (toProcess != 8) {
                            break;
                        }
                    }

                    if (idx == loopLimit) {
                        break;
                    }
                    idx++;
                }

                return hp5.a;
            }
            case 6: {
                ProfileViewModel vm = (ProfileViewModel) first;
                ValueState result = (ValueState) second;

                String username = (String) vm.bankName.getValue();
                // Enabled only when the text is at least four characters and the state value is
                // false; "abc" gives false, "abcd" with false state gives true.
                boolean enabled = username.length() >= 4 && !((Boolean) result.getValue()).booleanValue();

                return enabled;
            }
            case 7: {
                ProfileViewModel vm = (ProfileViewModel) first;
                StateBase stateFlag = (StateBase) second;

                // Each later check runs only after the earlier ones pass, so any blank field
                // returns false before the rest are read.
                boolean shouldEnable = !StringUtils2.isBlank(((ModelInfo) vm.pendingCategory.getValue()).name);
                if (shouldEnable && !StringUtils2.isBlank(vm.getCategory().name)) {
                    if (shouldEnable && !StringUtils2.isBlank(vm.getCity())) {
                        // Also requires a count above one, a non-blank photo path, a non-empty
                        // picker and a true flag.
                        if (shouldEnable && ((YearInfo) vm.verificationState.getValue()).count > 1 && !StringUtils2.isBlank(vm.getPhotoInfo().path) && !vm.pickerState.isEmpty() && ((Boolean) stateFlag.getValue()).booleanValue()) {
                            shouldEnable = true;
                        } else {
                            shouldEnable = false;
                        }
                        return shouldEnable;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            case 8: {
                UnitCallback first1 = (UnitCallback) first;
                UnitCallback second1 = (UnitCallback) second;

                // The second callback runs only when the first reports false.
                if (!first1.run()) {
                    second1.run();
                }

                return hp5.a;
            }
            case 9: {
                UnitCallback dispatcher = (UnitCallback) first;
                ValueState showDialog = (ValueState) second;

                VarsState state = CommonVars.state;
                // Records the current time in milliseconds before the dialog is hidden and the
                // photo route dispatched.
                CommonVars.timestamp = (new Date()).getTime();

                showDialog.setValue(false);
                UnitCallback.dispatch(dispatcher, RequestPhotoRoute.INSTANCE);

                return hp5.a;
            }
            case 10: {
                ValueState val1 = (ValueState) first;
                ValueState val2 = (ValueState) second;

                // Clears the first state to null and the second to false.
                val1.setValue(null);
                val2.setValue(false);

                return hp5.a;
            }
            case 11: {
                Context appContext = (Context) first;
                // The link is read from the state when invoke runs, not when the task is built.
                String link = (String) ((StateBase) second).getValue();

                Launcher.launch(appContext, link);

                return hp5.a;
            }
            case 12: {
                ChartViewModel vm = (ChartViewModel) first;
                Period p = (Period) second;
                vm.period.setValue(p);
                // The page index is reset to zero before reload, so reloading starts from the
                // first page of the new period.
                vm.pageIndex.set(0);
                vm.reload();
                return hp5.a;
            }
            case 13: {
                PendingState baseState = (PendingState) first;
                UnitCallback handler = (UnitCallback) second;

                hp5 outcome = hp5.a;
                // With a pending value present, only that value is cleared; the handler runs only
                // when nothing is pending.
                if (baseState.current() != null) {
                    baseState.value.setValue(null);
                } else {
                    handler.run();
                }

                return outcome;
            }
            case 14: {
                final ConnectivityCheck target = (ConnectivityCheck) first;
                final ConnectivityManager manager = (ConnectivityManager) second;

                final Object lock = NetworkConstraintState.lock;
                // Removal, the emptiness check and the reset happen under one lock, so two
                // concurrent removals cannot both unregister or leave the shared state half reset.
                synchronized (lock) {
                    Map listenersMap = NetworkConstraintState.callbacks;
                    listenersMap.remove(target);
                    boolean allRemoved = listenersMap.isEmpty();
                    // The shared callback is unregistered only when the last listener is removed,
                    // and the registered, network and pending fields are reset with it.
                    if (allRemoved) {
                        CacheStatus.logger().log(LogTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        manager.unregisterNetworkCallback(NetworkConstraintState.sharedCallback);
                        NetworkConstraintState.registered = false;
                        NetworkConstraintState.network = null;
                        NetworkConstraintState.pendingRegister = false;
                    }

                    return hp5.a;
                }
            }
            case 15: {
                Context ctx = (Context) first;
                String key = (String) second;
                // Mode 0 opens the preference file as private to this app.
                SharedPreferences sp = ctx.getSharedPreferences(key, 0);
                return sp;
            }
            case 16: {
                CacheKey newKey = (CacheKey) first;
                Request req = (Request) second;

                // Nothing happens when the new key equals the request's current key.
                if (!EqualityKt.equal(newKey, req.key)) {
                    ci0.V(req.flags, new Delegate(18, newKey));
                    ua4 scope = req.scope;
                    if (scope != null) {
                        // The scope is released only when both the scope and its visitor are
                        // present.
                        Visitor slots = scope.a;
                        if (slots != null) {
                            slots.release(scope, null);
                        }
                    }
                }

                return hp5.a;
            }
            case 17: {
                Context ctx = (Context) first;
                TextClassification classification = (TextClassification) second;

                String text = classification.getText();
                // The request code comes from the text's hash, or 0 when there is no text.
                int code = text != null ? text.hashCode() : 0;

                // FLAG_UPDATE_CURRENT reuses a matching pending intent with this intent's extras,
                // and FLAG_IMMUTABLE stops the receiver changing it.
                PendingIntent pi = PendingIntent.getActivity(ctx, code, classification.getIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                // From API 34 the intent is sent with activity options, and a cancelled intent is
                // only logged.
                if (Build.VERSION.SDK_INT >= 34) {
                    ActivityOptions opts = ActivityOptionsHelper.apply(ActivityOptions.makeBasic());

                    try {
                        pi.send(opts.toBundle());
                    } catch (PendingIntent.CanceledException e) {
                        String debugTag = "TextClassification";
                        Log.e(debugTag, "error sending pendingIntent: " + pi + " error: " + e);
                    }
                } else {
                    try {
                        pi.send();
                    } catch (PendingIntent.CanceledException e) {
                        // Below API 34 a cancelled intent is rethrown unchanged; sneakyThrow never
                        // returns, and the throw keyword lets Java treat the path as ending.
                        throw sneakyThrow(e);
                    }
                    return hp5.a;
                }

                return hp5.a;
            }
            case 18: {
                bu0 scope = (bu0) first;
                Consumer2 handler = (Consumer2) second;

                // Starts the handler's work with UNDISPATCHED start on the given scope.
                sp2.m(scope, null, eu0.UNDISPATCHED, new SuspendTaskLambda(handler, null, 23), 1);
                return hp5.a;
            }
            case 19: {
                final SelectionState state = (SelectionState) first;
                // The packed size whose high 32 bits act as the touch width in the distance check.
                final long heightValue = ((PackedSize) ((ValueState) second).getValue()).packed;

                PackedOffset anchor = state.anchor();
                long valueToWrap;

                if (anchor != null) {
                    final long anchorOffset = anchor.value;

                    TextContent textContent = state.text();
                    boolean hasText = textContent != null && textContent.text.length() != 0;

                    if (hasText) {
                        SelectionMode mode = (SelectionMode) state.mode.getValue();
                        // A missing mode maps to -1, which skips to the fallback offset.
                        int selectionType = mode == null ? -1 : SelectionModeIndex.MAP[mode.ordinal()];

                        if (selectionType != -1) {
                            long selectionValue = 0L;
                            SelectionRange range;

                            // Types 1 and 2 take the high 32 bits of the packed selection, type 3
                            // the low 32 bits, and any other type reports a failure and returns
                            // null.
                            if (selectionType == 1 || selectionType == 2) {
                                range = state.selection();
                                selectionValue = range.value >> 32;
                            } else if (selectionType == 3) {
                                range = state.selection();
                                long maskLow = 0xFFFFFFFFL;
                                selectionValue = maskLow & range.value;
                            } else {
                                ErrorLog.fail();
                                return null;
                            }

                            int charOffset = (int) selectionValue;

                            ExLayout layoutWrap = state.layout;
                            if (layoutWrap != null) {
                                LayoutResult layoutResult = layoutWrap.layout();
                                if (layoutResult != null) {
                                    layoutWrap = state.layout;
                                    if (layoutWrap != null) {
                                        TextOwned owner = layoutWrap.owner;
                                        TextContent content = owner.text;
                                        if (content != null) {
                                            // Converts the selection's character offset into the
                                            // layout's index, bounded by the text length, and the
                                            // result picks the line to clamp against.
                                            int localLine = Geometry.lineOffset(
                                                    state.layoutText.toCharIndex(charOffset),
                                                    0,
                                                    content.text.length()
                                            );

                                            // The anchor's x comes from the high 32 bits of the
                                            // packed position.
                                            float localX = Float.intBitsToFloat((int) (layoutResult.x(anchorOffset) >> 32));

                                            MutableLineSegment model = layoutResult.model;
                                            LineLayout lines = model.lines;
                                            int lineIdx = lines.lineIndexOf(localLine);

                                            float startX = model.lineStart(lineIdx);
                                            float endX = model.lineEnd(lineIdx);

                                            // Bounds are ordered with min and max so lines whose
                                            // start lies right of their end still clamp correctly.
                                            float clampedX = Geometry.clamp(localX, Math.min(startX, endX), Math.max(startX, endX));

                                            // Only a point close enough to the line (or any point for a zero size) yields an offset
                                            if (PackedSize.equalsPacked(heightValue, 0L)
                                                    || !(Math.abs(localX - clampedX) > (int) (heightValue >> 32) / 2)) {
                                                float left = lines.leftOf(lineIdx);
                                                float right = lines.rightOf(lineIdx);
                                                float mid = left + ((right - left) / 2f);

                                                // Packs the clamped x into the high 32 bits and the
                                                // line's vertical middle into the low 32 bits.
                                                valueToWrap = ((long) Float.floatToRawIntBits(clampedX) << 32) |
                                                        (Float.floatToRawIntBits(mid) & 0xFFFFFFFFL);
                                                return new PackedOffset(valueToWrap);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Every path that cannot compute an offset, other than the failed mode above,
                // returns this fixed packed value.
                return new PackedOffset(9205357640488583168L);
            }
            default: {
                ActionHolder actionHolder = (ActionHolder) first;
                ContextHolder handler = (ContextHolder) second;

                Result result = (Result) actionHolder.result;

                // An error result goes to its listener when one is set; otherwise its url is
                // opened with a view intent.
                if (result instanceof ErrorResult) {
                    Listener l = ((ErrorResult) result).listener;
                    if (l != null) {
                        l.onResult(result);
                    } else {
                        try {
                            String urlStr = ((ErrorResult) result).url;

                            Context ctx = handler.context;

                            try {
                                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
                                ctx.startActivity(viewIntent);
                            } catch (ActivityNotFoundException e) {
                                String prefix = "Can't open ";
                                throw new IllegalArgumentException(StringAppender.join('.', prefix, urlStr), e);
                            }
                        } catch (IllegalArgumentException ignored) {

                        }
                    }
                } else if (result instanceof OtherResult) {
                    OtherResult r = (OtherResult) result;
                    // Any other result type is passed to its listener only when one is set;
                    // results of other classes are ignored.
                    Listener l = r.listener;
                    if (l != null) {
                        l.onResult(result);
                    }
                }

                return hp5.a;
            }
        }
    }

    /**
     * The general constructor; callers pick taskId to match the operand pair they pass.
     */
    public SwitchTask(int taskId, Object first, Object second) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates
        // unwrapped.
        throw (T) thrown;
    }
}
