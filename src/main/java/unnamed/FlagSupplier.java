/*
 * Serves three interfaces from one class, with behavior chosen by type. a() reads one
 * configuration value per type from a flag holder and narrows Long results to int for some types.
 * c() queries a loader about a module in two steps, and get() builds a scheduled executor. Types
 * 11 and 13 both fall to the default branch of a(), as does any value outside 0 to 10.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class FlagSupplier implements uk6, tl1, z75 {
    public final int type;

    public static final FlagSupplier testIntFlag = new FlagSupplier(0);
    public static final FlagSupplier maxBundlesFlag = new FlagSupplier(1);
    public static final FlagSupplier dcuRealtimeFlag = new FlagSupplier(2);
    public static final FlagSupplier attributionAllowlistFlag = new FlagSupplier(3);
    public static final FlagSupplier attributionQueueTimeFlag = new FlagSupplier(4);
    public static final FlagSupplier bundleForBackgroundFlag = new FlagSupplier(5);
    public static final FlagSupplier uploadBundleSizeFlag = new FlagSupplier(6);
    public static final FlagSupplier dmaFlag = new FlagSupplier(7);
    public static final FlagSupplier cachedBooleanFlag = new FlagSupplier(8);
    public static final FlagSupplier attributionClient2Flag = new FlagSupplier(9);
    public static final FlagSupplier attributionTriggerUrisFlag = new FlagSupplier(10);
    public static final FlagSupplier fallbackBooleanFlag = new FlagSupplier(11);
    public static final FlagSupplier defaultFlag = new FlagSupplier(13);

    public FlagSupplier(int type) {
        this.type = type;
    }

    @Override
    public Object a() {
        // the unused locals only touch the flag holders before the value is read
        switch (type) {
            case 0:
                {
                    List registry = no6.a;
                    ki6.b.get();
                    // Narrowing to int keeps only the low 32 bits, so a stored value beyond the
                    // int range comes back wrapped; cases 1, 2 and 6 narrow the same way.
                    return (int) ((Long) li6.a.o(3, "measurement.test.int_flag", -2L).get()).longValue();
                }
            case 1:
                {
                    List registry = no6.a;
                    hh6.b.get();
                    return (int) ((Long) ih6.a.o(3, "measurement.max_bundles_per_iteration", 100L).get()).longValue();
                }
            case 2:
                {
                    List registry = no6.a;
                    hh6.b.get();
                    return (int) ((Long) ih6.a.o(18, "measurement.dma_consent.max_daily_dcu_realtime_events", 1L).get())
                            .longValue();
                }
            case 3:
                {
                    List registry = no6.a;
                    hh6.b.get();
                    // Cases 3, 4 and 5 return the held value without conversion, as String, Long
                    // and Boolean respectively.
                    return (String) ih6.a.p(32, "measurement.rb.attribution.app_allowlist", "").get();
                }
            case 4:
                {
                    List registry = no6.a;
                    hh6.b.get();
                    return (Long) ih6.a.o(57, "measurement.rb.attribution.max_queue_time", 864000000L).get();
                }
            case 5:
                {
                    List registry = no6.a;
                    hh6.b.get();
                    return (Boolean) ih6.a.n(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get();
                }
            case 6:
                {
                    List registry = no6.a;
                    hh6.b.get();
                    return (int) ((Long) ih6.a.o(66, "measurement.upload.max_bundle_size", 65536L).get()).longValue();
                }
            case 7:
                {
                    List registry = no6.a;
                    // Cases 7, 8 and the default read a static Boolean from a holder class instead
                    // of looking up a key with a default.
                    dj6 holder = (dj6) cj6.b.a.a;
                    return (Boolean) dj6.a.get();
                }
            case 8:
                {
                    List registry = no6.a;
                    yh6 holder = (yh6) xh6.b.a.a;
                    return (Boolean) yh6.b.get();
                }
            case 9:
                {
                    List registry = no6.a;
                    mi6.b.get();
                    return (Boolean) ni6.a.n(1, "measurement.rb.attribution.client2", true).get();
                }
            case 10:
                {
                    List registry = no6.a;
                    mi6.b.get();
                    return (Boolean) ni6.a.n(2, "measurement.rb.attribution.service.trigger_uris_high_priority", true)
                            .get();
                }
            default:
                {
                    ei6 holder = (ei6) di6.b.a.a;
                    boolean booleanValue = (Boolean) ei6.a.get();
                    // Boxing through the constructor makes a new Boolean object, so an identity
                    // comparison with Boolean.TRUE or Boolean.FALSE does not match.
                    return new Boolean(booleanValue);
                }
        }
    }

    @Override
    public sl1 c(Context context, String moduleId, rl1 loader) {
        // c becomes -1 when loader.d reports a nonzero value, and b is then never queried. Only
        // when d is zero is b asked, and c becomes 1 if b is nonzero. Example: d=0 and b=3 give
        // a=0, b=3 and c=1.
        sl1 result = new sl1();
        result.a = loader.d(context, moduleId);
        if (result.a != 0) {
            result.c = -1;
        } else {
            result.b = loader.b(context, moduleId, true);
            if (result.b != 0) {
                result.c = 1;
            }
        }
        return result;
    }

    @Override
    public Object get() {
        Object config = gu6.j;
        // Each call creates a new single-thread executor with lf4.b as the thread factory, so
        // separate calls never share one. The result is returned as is if it is already an mb3 and
        // wrapped in a new mb3 otherwise.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(lf4.b);
        return executor instanceof mb3 ? (mb3) executor : new mb3(executor);
    }
}
