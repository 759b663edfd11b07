/*
 * Runs one of twenty-nine coroutine bodies, chosen by $r8$classId, each working on a receiver held
 * in L$0 and a captured value held in $argument. A caller goes through invoke, which has create
 * build a fresh block holding the receiver and then runs invokeSuspend on that new block, so the
 * block the caller holds acts only as a template. Many bodies take a DriverConfig receiver and
 * return a rebuilt config whose state, options, profile, auto, settings, extra or sync fields come
 * from the argument. Others measure and cache a window size, delete a file, store an i51 in an
 * AtomicReference, pick a tab index, test keys against a Set, run a block on the calling thread,
 * or hand controller and sync task objects to sp2.m. Any state shared between runs lives in the
 * captured objects, such as the cached PointF on a p4 and the AtomicReference on a cx0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.alrato.api.data.Auto;
import com.alrato.api.data.DriverSettings;
import com.alrato.api.data.UserDriver;
import com.alrato.api.data.profile.ProfileInfoResponse;
import com.alrato.api.data.sync.SyncEntity;
import com.alrato.business.services.SyncService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Several suspend lambdas merged into one class; {@code $r8$classId} selects the body.
 */
public final class CoroutineBlock extends y85 implements g42 {
    /**
     * Selects the body in create, invoke and invokeSuspend alike. Values 0 to 27 have their own
     * cases, and every other value runs the default body, which create always rebuilds with id 28.
     */
    public final int $r8$classId;
    /**
     * Holds the receiver the body works on. In cases 1, 2, 5, 6, 8 and 12 it is set by the
     * four-argument constructor and copied forward by create. In every other case create stores
     * the invoke receiver here, and invokeSuspend casts it to the type that case expects.
     */
    public Object L$0;
    /**
     * Captured value passed unchanged by create into every new block. Its type depends on the
     * case, for example SyncEntity for 27, a Set of strings for 26 and a File-logging nu1 for 8.
     */
    public final Object $argument;

    /**
     * Used where the body needs a second captured value beside $argument. That value goes into
     * L$0, and create reuses it instead of the value it is given.
     */
    public CoroutineBlock(Object receiver, Object argument, ks0 completion, int classId) {
        super(2, completion);
        $r8$classId = classId;
        L$0 = receiver;
        $argument = argument;
    }

    /**
     * Builds a new block with the same id and argument for a single run. Because the result is a
     * new object, running a block never overwrites the template's L$0. Example: for id 15, an
     * AutoInfo argument plus a DriverConfig value give a block whose invokeSuspend replaces that
     * config's auto.
     */
    @Override
    public final ks0 create(Object value, ks0 completion) {
        int classId = this.$r8$classId;
        Object argument = this.$argument;
        switch (classId) {
            case 0:
                {
                    // In this form the value becomes the new block's receiver, and the template's
                    // own L$0 is never read.
                    CoroutineBlock block = new CoroutineBlock((p4) argument, completion, 0);
                    block.L$0 = value;
                    return block;
                }
            case 1:
                // In this form the template's L$0 is copied and value is ignored. Cases 1, 2, 5,
                // 6, 8 and 12 all work this way.
                return new CoroutineBlock((s4) this.L$0, (s32) argument, completion, 1);
            case 2:
                return new CoroutineBlock((ow5) this.L$0, (ii3) argument, completion, 2);
            case 3:
                {
                    CoroutineBlock block = new CoroutineBlock((cx0) argument, completion, 3);
                    block.L$0 = value;
                    return block;
                }
            case 4:
                {
                    CoroutineBlock block = new CoroutineBlock((x45) argument, completion, 4);
                    block.L$0 = value;
                    return block;
                }
            case 5:
                return new CoroutineBlock((s32) this.L$0, (y45) argument, completion, 5);
            case 6:
                return new CoroutineBlock((s32) this.L$0, (ke3) argument, completion, 6);
            case 7:
                {
                    CoroutineBlock block = new CoroutineBlock((ke3) argument, completion, 7);
                    block.L$0 = value;
                    return block;
                }
            case 8:
                return new CoroutineBlock((File) this.L$0, (nu1) argument, completion, 8);
            case 9:
                {
                    CoroutineBlock block = new CoroutineBlock((ta) argument, completion, 9);
                    block.L$0 = value;
                    return block;
                }
            case 10:
                {
                    CoroutineBlock block = new CoroutineBlock((ox2) argument, completion, 10);
                    block.L$0 = value;
                    return block;
                }
            case 11:
                {
                    CoroutineBlock block = new CoroutineBlock((OptionsMessage) argument, completion, 11);
                    block.L$0 = value;
                    return block;
                }
            case 12:
                return new CoroutineBlock((n33) this.L$0, (i02) argument, completion, 12);
            case 13:
                {
                    CoroutineBlock block = new CoroutineBlock((UserDriver) argument, completion, 13);
                    block.L$0 = value;
                    return block;
                }
            case 14:
                {
                    CoroutineBlock block = new CoroutineBlock((String) argument, completion, 14);
                    block.L$0 = value;
                    return block;
                }
            case 15:
                {
                    CoroutineBlock block = new CoroutineBlock((AutoInfo) argument, completion, 15);
                    block.L$0 = value;
                    return block;
                }
            case 16:
                {
                    CoroutineBlock block = new CoroutineBlock((DriverSettings) argument, completion, 16);
                    block.L$0 = value;
                    return block;
                }
            case 17:
                {
                    CoroutineBlock block = new CoroutineBlock((ProfileInfoResponse) argument, completion, 17);
                    block.L$0 = value;
                    return block;
                }
            case 18:
                {
                    CoroutineBlock block = new CoroutineBlock((StartupController) argument, completion, 18);
                    block.L$0 = value;
                    return block;
                }
            case 19:
                {
                    CoroutineBlock block = new CoroutineBlock((hc4) argument, completion, 19);
                    block.L$0 = value;
                    return block;
                }
            case 20:
                {
                    CoroutineBlock block = new CoroutineBlock((a83) argument, completion, 20);
                    block.L$0 = value;
                    return block;
                }
            case 21:
                {
                    CoroutineBlock block = new CoroutineBlock((hg3) argument, completion, 21);
                    block.L$0 = value;
                    return block;
                }
            case 22:
                {
                    CoroutineBlock block = new CoroutineBlock((ScreenController) argument, completion, 22);
                    block.L$0 = value;
                    return block;
                }
            case 23:
                {
                    CoroutineBlock block = new CoroutineBlock((ExtraMessage) argument, completion, 23);
                    block.L$0 = value;
                    return block;
                }
            case 24:
                {
                    CoroutineBlock block = new CoroutineBlock((g42) argument, completion, 24);
                    block.L$0 = value;
                    return block;
                }
            case 25:
                {
                    CoroutineBlock block = new CoroutineBlock((List) argument, completion, 25);
                    block.L$0 = value;
                    return block;
                }
            case 26:
                {
                    CoroutineBlock block = new CoroutineBlock((Set) argument, completion, 26);
                    block.L$0 = value;
                    return block;
                }
            case 27:
                {
                    CoroutineBlock block = new CoroutineBlock((SyncEntity) argument, completion, 27);
                    block.L$0 = value;
                    return block;
                }
            // Any id outside 0 to 27 lands here. The new block is given id 28 whatever this
            // block's id was, so invokeSuspend reaches its default branch and casts the argument
            // to SyncService.
            default:
                {
                    CoroutineBlock block = new CoroutineBlock((SyncService) argument, completion, 28);
                    block.L$0 = value;
                    return block;
                }
        }
    }

    /**
     * Runs the block for one receiver: create first builds a block holding it, then invokeSuspend
     * runs on that block. The receiver casts differ by case (bu0, x45, DriverConfig, r44, zd3), so
     * a receiver of the wrong type fails with ClassCastException before any body runs. Cases 0, 3,
     * 4, 7 to 9, 11, 13 to 17, 19 and 23 to 27 return what invokeSuspend returns. The other cases
     * drop that value and return hp5.a.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        int classId = this.$r8$classId;
        // hp5.a is passed to invokeSuspend as its result argument, and it is also the value the
        // discarding cases return.
        hp5 unit = hp5.a;
        switch (classId) {
            case 0:
                return ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
            case 1:
                {
                    ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                return ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
            case 4:
                // Here the receiver is an x45, which case 4 of invokeSuspend compares with the
                // argument.
                return ((CoroutineBlock) create((x45) receiver, (ks0) completion)).invokeSuspend(unit);
            case 5:
                {
                    ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 7:
                // DriverConfig receivers go to the config-editing bodies, whose rebuilt config
                // becomes the return value.
                return ((CoroutineBlock) create((DriverConfig) receiver, (ks0) completion)).invokeSuspend(unit);
            case 8:
                return ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
            case 9:
                return ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
            case 10:
                {
                    ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 11:
                return ((CoroutineBlock) create((DriverConfig) receiver, (ks0) completion)).invokeSuspend(unit);
            case 12:
                {
                    ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 13:
                return ((CoroutineBlock) create((DriverConfig) receiver, (ks0) completion)).invokeSuspend(unit);
            case 14:
                return ((CoroutineBlock) create((DriverConfig) receiver, (ks0) completion)).invokeSuspend(unit);
            case 15:
                return ((CoroutineBlock) create((DriverConfig) receiver, (ks0) completion)).invokeSuspend(unit);
            case 16:
                return ((CoroutineBlock) create((DriverConfig) receiver, (ks0) completion)).invokeSuspend(unit);
            case 17:
                return ((CoroutineBlock) create((DriverConfig) receiver, (ks0) completion)).invokeSuspend(unit);
            case 18:
                {
                    ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 19:
                return ((CoroutineBlock) create((DriverConfig) receiver, (ks0) completion)).invokeSuspend(unit);
            case 20:
                {
                    ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
                    throw null;
                }
            case 21:
                {
                    ((CoroutineBlock) create((r44) receiver, (ks0) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 22:
                {
                    ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 23:
                return ((CoroutineBlock) create((DriverConfig) receiver, (ks0) completion)).invokeSuspend(unit);
            case 24:
                return ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
            case 25:
                return ((CoroutineBlock) create((DriverConfig) receiver, (ks0) completion)).invokeSuspend(unit);
            case 26:
                // The zd3 receiver supplies the keys that case 26 checks the argument against.
                return ((CoroutineBlock) create((zd3) receiver, (ks0) completion)).invokeSuspend(unit);
            case 27:
                return ((CoroutineBlock) create((DriverConfig) receiver, (ks0) completion)).invokeSuspend(unit);
            default:
                {
                    ((CoroutineBlock) create((bu0) receiver, (ks0) completion)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Runs the body chosen by $r8$classId on L$0 and $argument. Every body passes result to eq2.E
     * before doing its own work. Any Throwable, checked or not, leaves through sneakyThrow without
     * being wrapped.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int classId = this.$r8$classId;
            // These locals are shared across cases. success starts true and is the answer of cases
            // 3, 4 and 26 unless they clear it, and it is the flag case 1 sends for Accept. found
            // and defaultIndex serve only case 21.
            Object found = null;
            hp5 unit = hp5.a;
            boolean success = true;
            int defaultIndex = 0;
            Object argument = this.$argument;
            switch (classId) {
                case 0:
                    {
                        bu0 scope = (bu0) this.L$0;
                        eq2.E(result);
                        // holder.c supplies the Context and holder.s is read first. A later run on
                        // the same holder returns the very same PointF object without querying the
                        // window again.
                        p4 holder = (p4) argument;
                        View view = holder.c;
                        PointF size = holder.s;
                        // The window size is computed once and cached on the holder
                        if (size == null) {
                            Context context = view.getContext();
                            // getClass() throws NullPointerException on a null Context, so this
                            // line stops the body before getSystemService is called.
                            context.getClass();
                            WindowManager windowManager = context.getSystemService(WindowManager.class);
                            Point point;
                            // WindowMetrics needs API 30. On older systems, or when no
                            // WindowManager comes back, the display metrics of the view's
                            // resources are used instead. Either path yields pixels: for example,
                            // a 1080 by 2400 area becomes PointF(1080.0, 2400.0).
                            if (windowManager != null && Build.VERSION.SDK_INT >= 30) {
                                WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
                                currentWindowMetrics.getClass();
                                int width = currentWindowMetrics.getBounds().width();
                                int height = currentWindowMetrics.getBounds().height();
                                point = new Point(width, height);
                            } else {
                                DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
                                point = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
                            }
                            size = new PointF(point);
                            // The cache is written only on this path, so a non-null holder.s is
                            // never replaced by this block.
                            holder.s = size;
                        }
                        return size;
                    }
                case 1:
                    {
                        eq2.E(result);
                        xb state = ((s4) this.L$0).b;
                        // Only when i73.p of state.b().c() is at least 10 does the body read
                        // state.d. Below that, it returns hp5.a without calling d.
                        if (i73.p(state.b().c()) >= 10) {
                            Object value = state.d.getValue();
                            fi1 dismiss = fi1.Dismiss;
                            fi1 accept = fi1.Accept;
                            // Only Dismiss and Accept lead to a call: d receives true for Accept
                            // and false for Dismiss. Any other value of state.d is ignored.
                            if (value == dismiss || state.d.getValue() == accept) {
                                ((s32) argument).d(state.d.getValue() != accept ? false : success);
                            }
                        }
                        return unit;
                    }
                case 2:
                    eq2.E(result);
                    ((ow5) this.L$0).a(((ii3) argument).b);
                    return unit;
                case 3:
                    {
                        eq2.E(result);
                        bu0 scope = (bu0) this.L$0;
                        cx0 holder = (cx0) argument;
                        // Takes whatever value holder.b held and leaves the slot null. The
                        // previous rl2 and the holder are then given to a y0 built with 22, which
                        // goes to sp2.m. The i51 that sp2.m returns is what the loop below tries
                        // to store.
                        rl2 previous = (rl2) holder.b.getAndSet(null);
                        AtomicReference reference = holder.b;
                        i51 job = sp2.m(scope, null, null, new y0(previous, holder, null, 22), 3);
                        // The new i51 is stored only while holder.b is still null. If the
                        // compare-and-set fails and the slot now holds another value, the body
                        // returns false and the new i51 is not stored. If it fails but the slot
                        // reads null again, the loop retries. True means this block's i51 is now
                        // in holder.b.
                        while (!reference.compareAndSet(null, job)) {
                            if (reference.get() != null) {
                                success = false;
                                break;
                            }
                        }
                        return success;
                    }
                case 4:
                    {
                        eq2.E(result);
                        x45 value = (x45) this.L$0;
                        // True only when the receiver is a dz0 whose a is no greater than the
                        // argument's a. For example, 3 against 5 gives true and 6 against 5 gives
                        // false. A receiver that is not a dz0 gives false, and the argument is
                        // then never cast to dz0.
                        return !(value instanceof dz0) || ((dz0) value).a > ((dz0) (x45) argument).a ? false : success;
                    }
                case 5:
                    {
                        eq2.E(result);
                        s32 producer = (s32) this.L$0;
                        // Reads the y45 value as a Number, so any numeric type is accepted, and
                        // sends it to the s32 as a boxed Float. For example, an Integer 7 arrives
                        // as 7.0f.
                        float floatValue = ((Number) ((y45) argument).getValue()).floatValue();
                        producer.d(new Float(floatValue));
                        return unit;
                    }
                case 6:
                    {
                        eq2.E(result);
                        s32 producer = (s32) this.L$0;
                        // Works like case 5 but reads from a ke3. A value that is not a Number
                        // fails with ClassCastException before d is called.
                        float floatValue = ((Number) ((ke3) argument).getValue()).floatValue();
                        producer.d(new Float(floatValue));
                        return unit;
                    }
                case 7:
                    {
                        DriverConfig config = (DriverConfig) this.L$0;
                        eq2.E(result);
                        // The builder from the receiver's c() takes the ke3's current value, cast
                        // to StateMessage, as the new state. The result of build() is this block's
                        // value.
                        DriverConfigBuilder builder = config.c();
                        builder.setState((StateMessage) ((ke3) argument).getValue());
                        return builder.build();
                    }
                case 8:
                    {
                        File file = (File) this.L$0;
                        eq2.E(result);
                        Boolean removed;
                        try {
                            // The boolean from delete() is not used; exists() alone decides. A
                            // path that did not exist before counts as removed and yields TRUE.
                            file.delete();
                            if (file.exists()) {
                                // This exception is caught by the handler below, together with any
                                // other Exception from delete or exists. A file that survives
                                // delete() is therefore logged through nu1.b, as a uh5, with its
                                // path, and the block returns FALSE instead of throwing.
                                throw new IllegalArgumentException("File already exists");
                            }
                            removed = Boolean.TRUE;
                        } catch (Exception e) {
                            ((uh5) ((nu1) argument).b).i(e, "Failed to remove file %s", file.getPath());
                            removed = Boolean.FALSE;
                        }
                        return removed;
                    }
                case 9:
                    {
                        eq2.E(result);
                        // scope.N() gives the context that the lh5 below is tied to through uq2.w
                        // and uq2.x, with true and the lh5 itself as the other arguments.
                        st0 context = ((bu0) this.L$0).N();
                        ta block = (ta) argument;
                        InterruptedException e;
                        // Runs the block on this thread, interrupting it if the parent job is cancelled
                        interrupted: {
                            lh5 threadState;
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                threadState = new lh5();
                                threadState.f = uq2.x(uq2.w(context), true, threadState);
                                AtomicIntegerFieldUpdater updater = lh5.g;
                                boolean compareAndSet;
                                // Reads the counter in lh5.g. A value of 0 is kept at 0 by a
                                // compare-and-set that retries only if the value changed in the
                                // meantime. A value of 2 or 3 ends the loop at once. Any other
                                // value goes to lh5.m, after which throw null ends the body before
                                // the block runs.
                                do {
                                    int state = updater.get(threadState);
                                    if (state != 0) {
                                        if (state != 2 && state != 3) {
                                            lh5.m(state);
                                            throw null;
                                        }
                                        break;
                                    }
                                    compareAndSet = updater.compareAndSet(threadState, state, 0);
                                } while (!compareAndSet);
                            } catch (InterruptedException e1) {
                                e = e1;
                                break interrupted;
                            }
                            Object value;
                            try {
                                // The block runs on the calling thread. threadState.l() is called
                                // whether the block returns or throws, and a failure from the
                                // block is rethrown only after l().
                                value = block.invoke();
                            } catch (Throwable e1) {
                                try {
                                    if (false) {
                                        throw (InterruptedException) null;
                                    }
                                    threadState.l();
                                    throw e1;
                                } catch (InterruptedException e2) {
                                    e = e2;
                                    break interrupted;
                                }
                            }
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                threadState.l();
                                return value;
                            } catch (InterruptedException e1) {
                                e = e1;
                            }
                        }
                        // Every InterruptedException lands here, whether it came from setup, from
                        // the l() after a failing block, or from the final l(). Callers therefore
                        // see a CancellationException whose cause is the interruption.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                case 10:
                    {
                        eq2.E(result);
                        bu0 scope = (bu0) this.L$0;
                        ox2 lifecycleScope = (ox2) argument;
                        xx2 lifecycle = lifecycleScope.a;
                        // When lifecycle.d is INITIALIZED or later in nx2 order, lifecycleScope is
                        // passed to lifecycle.a. An earlier state instead passes scope.N() and
                        // null to uq2.e. Either way the body returns hp5.a.
                        if (lifecycle.d.compareTo(nx2.INITIALIZED) >= 0) {
                            lifecycle.a(lifecycleScope);
                        } else {
                            uq2.e(scope.N(), null);
                        }
                        return unit;
                    }
                case 11:
                    {
                        DriverConfig config = (DriverConfig) this.L$0;
                        eq2.E(result);
                        DriverConfigBuilder builder = config.c();
                        OptionsMessage options = (OptionsMessage) argument;
                        dg1 optionsBuilder = builder.optionsBuilder;
                        // The options field is written directly only when builder.optionsBuilder
                        // is null; otherwise the message goes to that dg1's l method. Bit 8 of
                        // bitField0 and the M() call follow on both paths. Settings use the same
                        // pattern with 0x8000, and extra uses it with 0x2000.
                        if (optionsBuilder == null) {
                            builder.options = options;
                        } else {
                            optionsBuilder.l(options);
                        }
                        builder.bitField0 |= 8;
                        builder.M();
                        return builder.build();
                    }
                case 12:
                    eq2.E(result);
                    ((n33) this.L$0).h();
                    i02.a((i02) argument);
                    return unit;
                case 13:
                    {
                        DriverConfig config = (DriverConfig) this.L$0;
                        eq2.E(result);
                        // Starts from ProfileInfo.DEFAULT_INSTANCE, not from the config's current
                        // profile. Any profile field not written here, such as address, showMyTax
                        // or notificationCount, therefore comes out as the default instance's
                        // value.
                        ProfileInfoBuilder profileBuilder = ProfileInfo.DEFAULT_INSTANCE.c();
                        UserDriver driver = (UserDriver) argument;
                        String photoUrl = driver.getPhotoUrl();
                        // getClass() on this string and on the token, car name and colour throws
                        // NullPointerException for a null value, so one null among them fails the
                        // whole block.
                        photoUrl.getClass();
                        profileBuilder.photoUrl = photoUrl;
                        profileBuilder.bitField0 |= 1;
                        profileBuilder.M();
                        String firstName = driver.getFirstName();
                        firstName.getClass();
                        profileBuilder.firstName = firstName;
                        profileBuilder.bitField0 |= 4;
                        profileBuilder.M();
                        profileBuilder.setLastName(driver.getLastName());
                        // The middle name is always written as the empty string, with bit 0x10
                        // set, whatever the driver holds.
                        profileBuilder.middleName = "";
                        profileBuilder.bitField0 |= 0x10;
                        profileBuilder.M();
                        profileBuilder.setCompanyName(driver.getCompanyName());
                        profileBuilder.balanceVisible = driver.isBalanceVisible();
                        profileBuilder.bitField0 |= 0x400;
                        profileBuilder.M();
                        profileBuilder.setRating(String.valueOf(driver.getRating()));
                        ProfileInfo profile = profileBuilder.build();
                        // When the value from ci0.J is null, autoInfo stays a build of the default
                        // AutoInfo. setAuto below therefore replaces the receiver's auto in both
                        // cases.
                        Auto auto = (Auto) ci0.J(driver.getAutos());
                        AutoInfo defaultAuto = AutoInfo.DEFAULT_INSTANCE;
                        AutoInfo autoInfo = defaultAuto.c().build();
                        if (auto != null) {
                            AutoInfoBuilder autoBuilder = defaultAuto.c();
                            String name = auto.getName();
                            name.getClass();
                            autoBuilder.name = name;
                            autoBuilder.bitField0 |= 1;
                            autoBuilder.M();
                            autoBuilder.setNumber(auto.getNumber());
                            String color = auto.getColor();
                            color.getClass();
                            autoBuilder.color = color;
                            autoBuilder.bitField0 = 4 | autoBuilder.bitField0;
                            autoBuilder.M();
                            autoBuilder.setYear(auto.getYear());
                            autoInfo = autoBuilder.build();
                        }
                        DriverConfigBuilder builder = config.c();
                        String token = driver.getToken();
                        token.getClass();
                        builder.token = token;
                        builder.bitField0 |= 1;
                        builder.M();
                        // The numeric id is stored as its decimal text; for example, id 42 becomes
                        // "42".
                        String userId = String.valueOf(driver.getId());
                        userId.getClass();
                        builder.userId = userId;
                        builder.bitField0 |= 0x40;
                        builder.M();
                        builder.setProfile(profile);
                        builder.setAuto(autoInfo);
                        return builder.build();
                    }
                case 14:
                    {
                        DriverConfig config = (DriverConfig) this.L$0;
                        eq2.E(result);
                        DriverConfigBuilder builder = config.c();
                        String address = (String) argument;
                        // Unlike case 13, this profile builder comes from config.getProfile(), and
                        // only the address and its bit 0x2000 are written onto it.
                        ProfileInfoBuilder profileBuilder = config.getProfile().c();
                        profileBuilder.address = address;
                        profileBuilder.bitField0 |= 0x2000;
                        profileBuilder.M();
                        builder.setProfile(profileBuilder.build());
                        return builder.build();
                    }
                case 15:
                    {
                        DriverConfig config = (DriverConfig) this.L$0;
                        eq2.E(result);
                        DriverConfigBuilder builder = config.c();
                        builder.setAuto((AutoInfo) argument);
                        return builder.build();
                    }
                case 16:
                    {
                        DriverConfig config = (DriverConfig) this.L$0;
                        eq2.E(result);
                        DriverConfigBuilder builder = config.c();
                        // toSettings() turns the DriverSettings into a DriverSettingsInfo. It is
                        // written directly, after a getClass() null check, when
                        // builder.settingsBuilder is null, and otherwise passed to that builder's
                        // l method.
                        DriverSettingsInfo settings = ((DriverSettings) argument).toSettings();
                        dg1 settingsBuilder = builder.settingsBuilder;
                        if (settingsBuilder == null) {
                            settings.getClass();
                            builder.settings = settings;
                        } else {
                            settingsBuilder.l(settings);
                        }
                        builder.bitField0 |= 0x8000;
                        builder.M();
                        return builder.build();
                    }
                case 17:
                    {
                        DriverConfig config = (DriverConfig) this.L$0;
                        eq2.E(result);
                        // Like case 14, this starts from config.getProfile() rather than the
                        // default instance. It writes no address, middle name or balanceVisible.
                        ProfileInfoBuilder profileBuilder = config.getProfile().c();
                        ProfileInfoResponse response = (ProfileInfoResponse) argument;
                        String firstName = response.getFirstName();
                        firstName.getClass();
                        profileBuilder.firstName = firstName;
                        profileBuilder.bitField0 |= 4;
                        profileBuilder.M();
                        String photoUrl = response.getPhotoUrl();
                        photoUrl.getClass();
                        profileBuilder.photoUrl = photoUrl;
                        profileBuilder.bitField0 |= 1;
                        profileBuilder.M();
                        profileBuilder.setLastName(response.getLastName());
                        profileBuilder.setCompanyName(response.getCompanyName());
                        profileBuilder.setRating(String.valueOf(response.getRating()));
                        // No other body here writes showMyTax, textMenuText or notificationCount.
                        // Each gets its own bitField0 bit followed by an M() call.
                        profileBuilder.showMyTax = response.getShowMyTax();
                        profileBuilder.bitField0 |= 0x4000;
                        profileBuilder.M();
                        String textMenuText = response.getTextMenuText();
                        textMenuText.getClass();
                        profileBuilder.textMenuText = textMenuText;
                        profileBuilder.bitField0 |= 0x8000;
                        profileBuilder.M();
                        profileBuilder.notificationCount = response.getNotificationCount();
                        profileBuilder.bitField0 |= 0x10000;
                        profileBuilder.M();
                        ProfileInfo profile = profileBuilder.build();
                        DriverConfigBuilder builder = config.c();
                        builder.setProfile(profile);
                        return builder.build();
                    }
                case 18:
                    {
                        bu0 scope = (bu0) this.L$0;
                        eq2.E(result);
                        StartupController controller;
                        // Six StartupControllerTask objects, indices 0 to 5, share the one
                        // controller. Each goes to sp2.m in index order with this scope, null,
                        // null and 3, and the values sp2.m returns are not kept.
                        sp2.m(scope, null, null, new StartupControllerTask(controller = (StartupController) argument, null, 0), 3);
                        sp2.m(scope, null, null, new StartupControllerTask(controller, null, 1), 3);
                        sp2.m(scope, null, null, new StartupControllerTask(controller, null, 2), 3);
                        sp2.m(scope, null, null, new StartupControllerTask(controller, null, 3), 3);
                        sp2.m(scope, null, null, new StartupControllerTask(controller, null, 4), 3);
                        sp2.m(scope, null, null, new StartupControllerTask(controller, null, 5), 3);
                        return unit;
                    }
                case 19:
                    {
                        DriverConfig config = (DriverConfig) this.L$0;
                        eq2.E(result);
                        DriverConfigBuilder builder = config.c();
                        // hc4.a is cast to StateMessage, so a value of another type fails with
                        // ClassCastException before build().
                        builder.setState((StateMessage) ((hc4) argument).a);
                        return builder.build();
                    }
                case 20:
                    {
                        eq2.E(result);
                        bu0 scope = (bu0) this.L$0;
                        throw null;
                    }
                case 21:
                    {
                        r44 state = (r44) this.L$0;
                        eq2.E(result);
                        hg3 entry = (hg3) argument;
                        vp1 entries = ScreenTab.ENTRIES;
                        entries.getClass();
                        k2 iterator = new k2(0, entries);
                        // Finds the tab whose route matches the current entry
                        while (iterator.hasNext()) {
                            Object next;
                            Object candidate = next = iterator.next();
                            // By the equals contract, a null entry or a route that matches no tab
                            // leaves found null, and the first matching tab in ENTRIES order wins.
                            if (((ScreenTab) next).route.equals(entry != null ? (String) entry.b.e : null)) {
                                found = candidate;
                                break;
                            }
                        }
                        ScreenTab tab = (ScreenTab) found;
                        // With no match the index falls back to defaultIndex, which is 0. For
                        // example, a matching tab with index 2 sets the state to 2, and an unknown
                        // route sets it to 0. The state receives a boxed Integer.
                        int index = tab != null ? tab.index : defaultIndex;
                        state.setValue(new Integer(index));
                        return unit;
                    }
                case 22:
                    {
                        bu0 scope = (bu0) this.L$0;
                        eq2.E(result);
                        ScreenController controller;
                        // Three ScreenControllerTask objects, indices 0 to 2, go to sp2.m in order
                        // with the same scope, nulls and 3 as the startup tasks in case 18.
                        sp2.m(scope, null, null, new ScreenControllerTask(controller = (ScreenController) argument, null, 0), 3);
                        sp2.m(scope, null, null, new ScreenControllerTask(controller, null, 1), 3);
                        sp2.m(scope, null, null, new ScreenControllerTask(controller, null, 2), 3);
                        return unit;
                    }
                case 23:
                    {
                        DriverConfig config = (DriverConfig) this.L$0;
                        eq2.E(result);
                        DriverConfigBuilder builder = config.c();
                        ExtraMessage extra = (ExtraMessage) argument;
                        // This bitField0 belongs to the config builder, not to ProfileInfoBuilder,
                        // so its 0x2000 is unrelated to the address bit in case 14.
                        dg1 extraBuilder = builder.extraBuilder;
                        if (extraBuilder == null) {
                            builder.extra = extra;
                        } else {
                            extraBuilder.l(extra);
                        }
                        builder.bitField0 |= 0x2000;
                        builder.M();
                        return builder.build();
                    }
                case 24:
                    {
                        eq2.E(result);
                        // The w92.c element of scope.N() is required: getClass() rejects a null
                        // element, and the cast demands a ut0. That ut0 is the dispatcher for both
                        // sp2 calls below.
                        qt0 element = ((bu0) this.L$0).N().X(w92.c);
                        element.getClass();
                        ut0 dispatcher = (ut0) element;
                        // pj0.b() gives the zl2 that the df3 is built around, together with the
                        // g42 argument and 10. sp2.l receives that df3 along with z62.a, the
                        // dispatcher and eu0.UNDISPATCHED.
                        zl2 deferred = pj0.b();
                        df3 block = new df3(deferred, (g42) argument, null, 10);
                        sp2.l(z62.a, dispatcher, eu0.UNDISPATCHED, block);
                        Object value;
                        // While deferred.L() is false, sp2.o runs an r4 wrapped around the
                        // deferred on the dispatcher, and its value is returned at once. An
                        // InterruptedException sends the loop back to check L() again. Once L() is
                        // true, deferred.B() is returned directly.
                        while (!deferred.L()) {
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                value = sp2.o(dispatcher, new r4(deferred, null, 17));
                            } catch (InterruptedException e) {
                                continue;
                            }
                            return value;
                        }
                        value = deferred.B();
                        return value;
                    }
                case 25:
                    {
                        DriverConfig config = (DriverConfig) this.L$0;
                        eq2.E(result);
                        // Starts from the config's current settings. Items are set to hi2.e with
                        // bit 2 cleared, then every element of the list is added through q2.m in
                        // list order, and bit 2 is set again. The old items are therefore
                        // overwritten before the list is added.
                        DriverSettingsInfoBuilder settingsBuilder = config.getSettings().c();
                        settingsBuilder.items = hi2.e;
                        settingsBuilder.bitField0 &= ~2;
                        settingsBuilder.M();
                        Iterable iterable = (Iterable) (List) argument;
                        settingsBuilder.ensureItemsIsMutable();
                        q2.m(settingsBuilder.items, iterable);
                        settingsBuilder.bitField0 |= 2;
                        settingsBuilder.M();
                        DriverSettingsInfo settings = settingsBuilder.build();
                        DriverConfigBuilder builder = config.c();
                        // The rebuilt settings enter the config builder by the same null-or-dg1
                        // rule and the same 0x8000 bit as case 16.
                        dg1 settingsFieldBuilder = builder.settingsBuilder;
                        if (settingsFieldBuilder == null) {
                            builder.settings = settings;
                        } else {
                            settingsFieldBuilder.l(settings);
                        }
                        builder.bitField0 |= 0x8000;
                        builder.M();
                        return builder.build();
                    }
                case 26:
                    {
                        eq2.E(result);
                        // Collects the a string of every n24 key of zd3.a() into names, one entry
                        // per key.
                        Iterable keys = (Iterable) ((zd3) this.L$0).a().keySet();
                        ArrayList names = new ArrayList<>(di0.j(keys, 10));
                        for (n24 key : (Iterable<n24>) keys) {
                            names.add(key.a);
                        }
                        Set keysToCheck = (Set) argument;
                        // True when some requested key is not present yet
                        if (keysToCheck != ky4.a) {
                            Iterable iterable = (Iterable) keysToCheck;
                            allPresent: {
                                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                    Iterator iterator = iterable.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break allPresent;
                                        }
                                    } while (names.contains((String) iterator.next()));
                                    return success;
                                }
                            }
                            success = false;
                        }
                        return success;
                    }
                case 27:
                    {
                        DriverConfig config = (DriverConfig) this.L$0;
                        eq2.E(result);
                        DriverConfigBuilder builder = config.c();
                        SyncEntity entity = (SyncEntity) argument;
                        String supportPhone = entity.getSupportPhone();
                        supportPhone.getClass();
                        builder.supportPhone = supportPhone;
                        builder.bitField0 |= 0x200;
                        builder.M();
                        // q33.e is kept in emptyIds and used to reset both preOrdersIds and
                        // currentOrdersIds. Each list has its bit cleared, then gets the entity's
                        // ids added through q2.m, then has the bit set again.
                        q33 emptyIds = builder.preOrdersIds = q33.e;
                        builder.bitField0 &= ~0x1000;
                        builder.M();
                        Iterable<Long> preOrdersIds = (Iterable) entity.getPreOrdersIds();
                        builder.ensurePreOrdersIdsIsMutable();
                        q2.m(builder.preOrdersIds, preOrdersIds);
                        builder.bitField0 |= 0x1000;
                        builder.M();
                        builder.myOrdersCount = entity.getMyOrdersCount();
                        builder.bitField0 |= 0x800;
                        builder.M();
                        builder.currentOrdersIds = emptyIds;
                        builder.bitField0 &= ~0x400;
                        builder.M();
                        Iterable<Long> currentOrdersIds = (Iterable) entity.getCurrentOrdersIds();
                        builder.ensureCurrentOrdersIdsIsMutable();
                        q2.m(builder.currentOrdersIds, currentOrdersIds);
                        builder.bitField0 |= 0x400;
                        builder.M();
                        builder.cancelOrderAvailableTimeLeft = entity.getCancelOrderAvailableTimeLeft();
                        builder.bitField0 |= 0x10000;
                        builder.M();
                        builder.cancelOrderAvailable = entity.isCancelOrderAvailable();
                        builder.bitField0 |= 0x20000;
                        builder.M();
                        return builder.build();
                    }
                default:
                    {
                        bu0 scope = (bu0) this.L$0;
                        eq2.E(result);
                        k41 dispatcher = ug1.a;
                        SyncService service;
                        // The first SyncServiceTask, index 0, goes to sp2.m with x31.c and 2
                        // instead of null and 3. Tasks 1 and 2 use the same null, null, 3 form as
                        // the controller cases.
                        sp2.m(scope, x31.c, null, new SyncServiceTask(service = (SyncService) argument, null, 0), 2);
                        sp2.m(scope, null, null, new SyncServiceTask(service, null, 1), 3);
                        sp2.m(scope, null, null, new SyncServiceTask(service, null, 2), 3);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Every failure, including checked exceptions and the CancellationException from case
            // 9, is rethrown unwrapped. The throw in front is needed because Java requires this
            // path to end in a throw or return; sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves L$0 null. create sets it to the invoke receiver right after construction, and every
     * case that reads its receiver from value relies on that.
     */
    public CoroutineBlock(Object argument, ks0 completion, int classId) {
        super(2, completion);
        $r8$classId = classId;
        $argument = argument;
    }

    /**
     * Rethrows any Throwable as the type parameter T. The cast to T is unchecked and erased to
     * Throwable, so no ClassCastException occurs, and checked exceptions leave without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
