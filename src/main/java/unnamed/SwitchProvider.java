/*
 * Acts as a q32 whose invoke returns a different result for each integer type fixed at
 * construction. Because type is final and nothing else is stored, repeated calls with the same
 * type always take the same branch. Many branches hand back a shared static instance and a few
 * build fresh values on every call. Some throw, two end the process, and the later ones build
 * navigation route entries. A ProviderRunner can hold one as its callback and reach it only
 * through invoke.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.UUID;

public final class SwitchProvider implements q32 {
    /**
     * Set once at construction. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls through to the MainPage entry at the end of invoke.
     */
    public final int type;

    public SwitchProvider(int n) {
        this.type = n;
    }

    // The type selects which of the merged factory bodies runs.
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // Cases 0 and 1 give the same shared hp5.a value.
                return hp5.a;
            }
            case 1: {
                return hp5.a;
            }
            case 2: {
                // Cases 2 to 6, 9 and 19 return an existing static instance without creating
                // anything.
                return LocationHolder.instance;
            }
            case 3: {
                return DelayHolder.instance;
            }
            case 4: {
                return LoginHolder.instance;
            }
            case 5: {
                return HistoryHolder.instance;
            }
            case 6: {
                return MainHolder.instance;
            }
            case 7: {
                // Cases 7, 11, 12 and 15 only read a static holder, which can trigger that class's
                // initialization on first access, and then return null.
                rn0 local = LocalScope.instance;
                return null;
            }
            case 8: {
                w55 local = LocalViewHolder.instance;
                // LocalViewHolder is only read; the value returned is kq.a.
                return kq.a;
            }
            case 9: {
                return LifecycleHolder.instance;
            }
            case 10: {
                // Cases 10 and 14 always throw, so for these types the caller gets an
                // IllegalStateException instead of a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 11: {
                rn0 local = LocalOwnerA.instance;
                return null;
            }
            case 12: {
                rn0 local = LocalOwnerB.instance;
                return null;
            }
            case 13: {
                w55 local = LocalRegistry.instance;
                // LocalRegistry is only read; the shared RegistryOwner instance is returned.
                return RegistryOwner.instance;
            }
            case 14: {
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 15: {
                rn0 local = LocalRegistryOwner.instance;
                return null;
            }
            case 16: {
                // Cases 16 and 17 end the process with status 0. System.exit does not return
                // normally, so the following throw only gives the branch the ending Java requires.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
            case 17: {
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
            case 18: {
                w55 local = FlagHolder.instance;
                // Always Boolean.FALSE; FlagHolder is only read.
                return Boolean.FALSE;
            }
            case 19: {
                return SplashHolder.instance;
            }
            case 20: {
                // A new random UUID is created on every call.
                return UUID.randomUUID();
            }
            case 21: {
                // A new SessionFactory is created per call, unlike the branches that return static
                // instances.
                return new SessionFactory();
            }
            case 22: {
                // Built fresh each call: a DrawResultHolder made with 13 gets a ListenerFactory
                // made with 6 registered under the RouteType class handle, and build() supplies
                // the result.
                DrawResultHolder builder = new DrawResultHolder(13);
                ListenerFactory factory = new ListenerFactory(6);
                builder.register(jc4.a(RouteType.class), factory);
                return builder.build();
            }
            case 23: {
                // Builds a tq4 from the RootRoute handle, the subclass handles, the entries and an
                // empty annotation array. Nothing is cached, so each call creates new entry
                // objects.
                uf0 baseClass = jc4.a(RootRoute.class);
                // Nineteen subclass handles; the entries array below also holds nineteen items.
                vn2[] subclasses = new vn2[]{jc4.a(CurrentOrdersRoute.class), jc4.a(DelayedOrdersRoute.class), jc4.a(LocationRequestRoute.class), jc4.a(LoginRoute.class), jc4.a(LoginCodeRoute.class), jc4.a(MainPageRoute.class), jc4.a(MyOrdersRoute.class), jc4.a(NeedUpdateRoute.class), jc4.a(OrderHistoryRoute.class), jc4.a(ProfileRoute.class), jc4.a(RegisterRoute.class), jc4.a(RequestPhotoRoute.class), jc4.a(SettingsRoute.class), jc4.a(ArgumentRoute.class), jc4.a(DetailRoute.class), jc4.a(PayloadRoute.class), jc4.a(SplashRoute.class), jc4.a(StatisticsRoute.class), jc4.a(ExtraRoute.class)};
                CurrentOrdersRoute currentOrders = CurrentOrdersRoute.INSTANCE;
                Annotation[] annotationArray1 = new Annotation[0];
                // Each entry pairs a route's qualified name with its INSTANCE and no annotations.
                // Cases 24 to 28 and the fallback at the end build entries of the same shape one
                // at a time.
                cn3 currentOrdersEntry = new cn3("com.alrato.ui.data.NavigationData.CurrentOrders", currentOrders, annotationArray1);
                DelayedOrdersRoute delayedOrders = DelayedOrdersRoute.INSTANCE;
                Annotation[] annotationArray2 = new Annotation[0];
                cn3 delayedOrdersEntry = new cn3("com.alrato.ui.data.NavigationData.DelayedOrders", delayedOrders, annotationArray2);
                LocationRequestRoute locationRequest = LocationRequestRoute.INSTANCE;
                Annotation[] annotationArray3 = new Annotation[0];
                cn3 locationRequestEntry = new cn3("com.alrato.ui.data.NavigationData.LocationRequest", locationRequest, annotationArray3);
                LoginRoute login = LoginRoute.INSTANCE;
                Annotation[] annotationArray4 = new Annotation[0];
                cn3 loginEntry = new cn3("com.alrato.ui.data.NavigationData.Login", login, annotationArray4);
                LoginCodeRoute loginCode = LoginCodeRoute.INSTANCE;
                Annotation[] annotationArray5 = new Annotation[0];
                cn3 loginCodeEntry = new cn3("com.alrato.ui.data.NavigationData.LoginEnterCode", loginCode, annotationArray5);
                MainPageRoute mainPage = MainPageRoute.INSTANCE;
                Annotation[] annotationArray6 = new Annotation[0];
                cn3 mainPageEntry = new cn3("com.alrato.ui.data.NavigationData.MainPage", mainPage, annotationArray6);
                MyOrdersRoute myOrders = MyOrdersRoute.INSTANCE;
                Annotation[] annotationArray7 = new Annotation[0];
                cn3 myOrdersEntry = new cn3("com.alrato.ui.data.NavigationData.MyOrders", myOrders, annotationArray7);
                NeedUpdateRoute needUpdate = NeedUpdateRoute.INSTANCE;
                Annotation[] annotationArray8 = new Annotation[0];
                cn3 needUpdateEntry = new cn3("com.alrato.ui.data.NavigationData.NeedUpdate", needUpdate, annotationArray8);
                OrderHistoryRoute orderHistory = OrderHistoryRoute.INSTANCE;
                Annotation[] annotationArray9 = new Annotation[0];
                cn3 orderHistoryEntry = new cn3("com.alrato.ui.data.NavigationData.OrderHistory", orderHistory, annotationArray9);
                ProfileRoute profile = ProfileRoute.INSTANCE;
                Annotation[] annotationArray10 = new Annotation[0];
                cn3 profileEntry = new cn3("com.alrato.ui.data.NavigationData.Profile", profile, annotationArray10);
                RegisterRoute register = RegisterRoute.INSTANCE;
                Annotation[] annotationArray11 = new Annotation[0];
                cn3 registerEntry = new cn3("com.alrato.ui.data.NavigationData.Register", register, annotationArray11);
                RequestPhotoRoute requestPhoto = RequestPhotoRoute.INSTANCE;
                Annotation[] annotationArray12 = new Annotation[0];
                cn3 requestPhotoEntry = new cn3("com.alrato.ui.data.NavigationData.RequestPhoto", requestPhoto, annotationArray12);
                SettingsRoute settings = SettingsRoute.INSTANCE;
                Annotation[] annotationArray13 = new Annotation[0];
                cn3 settingsEntry = new cn3("com.alrato.ui.data.NavigationData.Settings", settings, annotationArray13);
                SplashRoute splash = SplashRoute.INSTANCE;
                Annotation[] annotationArray14 = new Annotation[0];
                cn3 splashEntry = new cn3("com.alrato.ui.data.NavigationData.Splash", splash, annotationArray14);
                StatisticsRoute statistics = StatisticsRoute.INSTANCE;
                Annotation[] annotationArray15 = new Annotation[0];
                cn3 statisticsEntry = new cn3("com.alrato.ui.data.NavigationData.Statistics", statistics, annotationArray15);
                // The order is what tq4 receives. First come the thirteen entries built above,
                // then the shared ProfileEntry, RegisterEntry and RequestPhotoEntry instances,
                // then the Splash and Statistics entries, and last StatisticsEntry.instance.
                eo2[] entries = new eo2[]{currentOrdersEntry, delayedOrdersEntry, locationRequestEntry, loginEntry, loginCodeEntry, mainPageEntry, myOrdersEntry, needUpdateEntry, orderHistoryEntry, profileEntry, registerEntry, requestPhotoEntry, settingsEntry, ProfileEntry.instance, RegisterEntry.instance, RequestPhotoEntry.instance, splashEntry, statisticsEntry, StatisticsEntry.instance};
                Annotation[] annotationArray16 = new Annotation[0];
                return new tq4(baseClass, subclasses, entries, annotationArray16);
            }
            case 24: {
                CurrentOrdersRoute route = CurrentOrdersRoute.INSTANCE;
                Annotation[] annotationArray = new Annotation[0];
                // Cases 24 to 28 each return one new entry with the same name and route as the
                // matching entry built inside case 23.
                return new cn3("com.alrato.ui.data.NavigationData.CurrentOrders", route, annotationArray);
            }
            case 25: {
                DelayedOrdersRoute route = DelayedOrdersRoute.INSTANCE;
                Annotation[] annotationArray = new Annotation[0];
                return new cn3("com.alrato.ui.data.NavigationData.DelayedOrders", route, annotationArray);
            }
            case 26: {
                LocationRequestRoute route = LocationRequestRoute.INSTANCE;
                Annotation[] annotationArray = new Annotation[0];
                return new cn3("com.alrato.ui.data.NavigationData.LocationRequest", route, annotationArray);
            }
            case 27: {
                LoginRoute route = LoginRoute.INSTANCE;
                Annotation[] annotationArray = new Annotation[0];
                return new cn3("com.alrato.ui.data.NavigationData.Login", route, annotationArray);
            }
            case 28: {
                LoginCodeRoute route = LoginCodeRoute.INSTANCE;
                Annotation[] annotationArray = new Annotation[0];
                return new cn3("com.alrato.ui.data.NavigationData.LoginEnterCode", route, annotationArray);
            }
        }
        // Reached when no case matches. For example, type 29 gets a new MainPage entry with the
        // same name and route as the sixth item case 23 builds.
        MainPageRoute route = MainPageRoute.INSTANCE;
        Annotation[] annotationArray = new Annotation[0];
        return new cn3("com.alrato.ui.data.NavigationData.MainPage", route, annotationArray);
    }

    /**
     * The ConstructorTag is not used; the result matches SwitchProvider(n).
     */
    public SwitchProvider(ConstructorTag id, int n) {
        this.type = n;
    }
}
