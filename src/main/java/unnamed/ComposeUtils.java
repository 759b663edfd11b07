/*
 * Renders a navigator-picker section and a titled dialog through the composer object h52, and
 * provides standalone helpers: awaiting a d17 task from a suspending caller, finding an owner
 * tagged on a view or its ancestors, building vector icons on first use and caching them in static
 * fields, and small list, map and integer utilities. In the drawing methods, the same
 * `changed`/`defaults` bit masks decide whether the body runs or is skipped through
 * `composer.R()`. The body builds each layout node in the same sequence, and each method ends by
 * handing its arguments to the scope returned by `composer.r()`. The helpers share only the static
 * caches `instance`, `arrowBackIcon` and `wc6.n`.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.alrato.drive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public abstract class ComposeUtils {
   public static final int defaultIndex = 0;
   public static final cl0 stateOne;
   public static final cl0 stateTwo;
   public static final cl0 stateThree;
   public static final cl0 stateFour;
   public static final cl0 stateFive;
   public static ge2 arrowBackIcon;
   /**
    * Five single-bit masks in descending order, from 16 down to 1.
    */
   public static final int[] bitMasks;
   public static u93 cachedValue;
   /**
    * Filled on the first `getInstance` call and returned as is afterwards.
    */
   public static hp0 instance;

   static {
      bitMasks = new int[]{16, 8, 4, 2, 1};
      stateOne = new cl0(1852793345, new tl0(12), false);
      stateTwo = new cl0(-1567972703, new tl0(13), false);
      stateThree = new cl0(-601589050, new tl0(14), false);
      stateFour = new cl0(-285822568, new hl0(17), false);
      stateFive = new cl0(1510743308, new sl0(7), false);
   }

   /**
    * Draws the section: a title, a hint, one row for each of three navigator apps, a "don't ask
    * again" checkbox and a confirm button. Bit 1 of `defaults` selects the built-in title and bit
    * 2 selects the default callback. The four state holders are read at every draw, so values
    * written by the loader or the click handlers show up on the next pass.
    */
   public static final void drawDefaultNavigatorSection(
      String title, s32 onDone, h52 composer, int changed, int defaults
   ) {
      composer.Y(1449567392);
      // The title uses the bits of 6 in `dirty`. With the default title both bits are set.
      // Otherwise, when `changed` carries neither bit, `composer.f(title)` chooses 4 or 2.
      int titleDefault = defaults & 1;
      int dirty;
      String titleText;
      if (titleDefault != 0) {
         dirty = changed | 6;
         titleText = title;
      } else if ((changed & 6) == 0) {
         titleText = title;
         dirty = changed | (composer.f(title) ? 4 : 2);
      } else {
         titleText = title;
         dirty = changed;
      }

      // The callback uses the bits of 48: 48 for the default, otherwise 32 or 16 from
      // `composer.h(onDone)`, unless `changed` already holds them.
      int callbackDefault = defaults & 2;
      s32 callback = onDone;
      if (callbackDefault != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         if (composer.h(onDone)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      // Example: `defaults` = 1, `changed` = 0 and `h(onDone)` false give `dirty` = 6 | 16 = 22.
      // Then 22 & 19 = 18, so the second argument to O is false.
      if (!composer.O(dirty & 1, (dirty & 19) != 18)) {
         composer.R();
      } else {
         // The default title is substituted only on this path, and the restart object at the end
         // receives `titleText`, not the original parameter.
         if (titleDefault != 0) {
            titleText = "Навигатор по умолчанию";
         }

         w92 empty = xm0.a;
         if (callbackDefault != 0) {
            // Each slot value in this method is created only when the value read back equals
            // `xm0.a`, and is then passed to `g0`; otherwise the earlier object is reused.
            Object defaultCallback = composer.L();
            if (defaultCallback == empty) {
               defaultCallback = new y7(29);
               composer.g0(defaultCallback);
            }

            callback = (s32) defaultCallback;
         }

         Object scopeSlot = composer.L();
         if (scopeSlot == empty) {
            scopeSlot = jp2.s(composer);
            composer.g0(scopeSlot);
         }

         bu0 coroutineScope = (bu0) scopeSlot;
         Context context = (Context) composer.j(zd.b);
         Object slot = composer.L();
         if (slot == empty) {
            // The three availability holders start at FALSE and the settings holder starts at
            // `wi3.h`, until the loader updates them.
            slot = eq2.w(Boolean.FALSE);
            composer.g0(slot);
         }

         ke3 gisInstalled = (ke3) slot;
         slot = composer.L();
         if (slot == empty) {
            slot = eq2.w(Boolean.FALSE);
            composer.g0(slot);
         }

         ke3 googleInstalled = (ke3) slot;
         slot = composer.L();
         if (slot == empty) {
            slot = eq2.w(Boolean.FALSE);
            composer.g0(slot);
         }

         ke3 yandexInstalled = (ke3) slot;
         slot = composer.L();
         if (slot == empty) {
            slot = eq2.w(wi3.h);
            composer.g0(slot);
         }

         ke3 settings = (ke3) slot;
         // The loader captures `context` and all four holders, and is rebuilt when
         // `composer.h(context)` reports a change. `jp2.h` then runs it with the key `hp5.a`.
         boolean contextChanged = composer.h(context);
         Object loader = composer.L();
         if (contextChanged || loader == empty) {
            loader = new ti(context, gisInstalled, googleInstalled, yandexInstalled, settings, null);
            composer.g0(loader);
         }

         jp2.h((g42) loader, composer, hp5.a);
         za3 modifier = za3.b;
         cb3 columnModifier = v26.w(u05.b(modifier, 1.0F), 16.0F);
         y30 horizontalAlignment = rm1.o;
         yi0 columnPolicy = wi0.a(fp.c, horizontalAlignment, composer, 48);
         int compositeKey = Long.hashCode(composer.T);
         hx3 locals = composer.l();
         cb3 materialized = ei2.z(composer, columnModifier);
         um0.E.getClass();
         nn0 constructor = tm0.b;
         // Layout node sequence: a0, then k with the constructor when S is true or j0 otherwise,
         // then the five `nq2` setters (policy, locals, key, key hash, modifier), then the
         // children, closed by `p(true)`.
         composer.a0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.j0();
         }

         nq2.w(tm0.f, composer, columnPolicy);
         nq2.w(tm0.e, composer, locals);
         nq2.q(composer, compositeKey, tm0.g);
         nq2.s(composer, tm0.h);
         nq2.w(tm0.d, composer, materialized);
         w55 typography = ln5.a;
         yf5.b(titleText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((jn5) composer.j(typography)).h, composer, dirty & 14, 0, 131070);
         tg5 bodyStyle = ((jn5) composer.j(typography)).m;
         // The hint colour is the q colour from `pi0.a` passed through `hi0.b` with 0.5F. Disabled
         // item titles use the same derivation.
         long hintColor = hi0.b(((ni0) composer.j(pi0.a)).q, 0.5F);
         yf5.b(
            "Выберите навигатор для использования. Изменить навигатор можно будет в настройках Профиля.",
            v26.y(modifier, 0.0F, 12.0F, 1),
            hintColor,
            0L,
            null,
            0L,
            new dc5(3),
            0L,
            0,
            false,
            0,
            0,
            bodyStyle,
            composer,
            54,
            0,
            130040
         );
         // For each app, availability comes from its holder and selection from an exact match of
         // the settings' `A()` with the app's package id. The `bf1` handler takes index 0, 1 or 2
         // and is rebuilt whenever the context changes.
         boolean googleAvailable = (Boolean) googleInstalled.getValue();
         boolean googleSelected = ((wi3) settings.getValue()).A().equals("com.google.android.apps.maps");
         boolean googleChanged = composer.h(context);
         Object googleClick = composer.L();
         if (googleChanged || googleClick == empty) {
            googleClick = new bf1(context, googleInstalled, settings, 0);
            composer.g0(googleClick);
         }

         drawNavigatorItem(R.drawable.navigator_google, "Google Карты", googleAvailable, googleSelected, (q32) googleClick, composer, 48);
         boolean yandexAvailable = (Boolean) yandexInstalled.getValue();
         boolean yandexSelected = ((wi3) settings.getValue()).A().equals("ru.yandex.yandexnavi");
         boolean yandexChanged = composer.h(context);
         Object yandexClick = composer.L();
         if (yandexChanged || yandexClick == empty) {
            yandexClick = new bf1(context, yandexInstalled, settings, 1);
            composer.g0(yandexClick);
         }

         drawNavigatorItem(R.drawable.navigator_yandex, "Яндекс Навигатор", yandexAvailable, yandexSelected, (q32) yandexClick, composer, 48);
         boolean gisAvailable = (Boolean) gisInstalled.getValue();
         boolean gisSelected = ((wi3) settings.getValue()).A().equals("ru.dublgis.dgismobile");
         boolean gisChanged = composer.h(context);
         Object gisClick = composer.L();
         if (gisChanged || gisClick == empty) {
            gisClick = new bf1(context, gisInstalled, settings, 2);
            composer.g0(gisClick);
         }

         drawNavigatorItem(R.drawable.navigator_gis, "2GIS: карты, навигатор", gisAvailable, gisSelected, (q32) gisClick, composer, 48);
         // The checkbox reflects `settings.f`. Its `nh` handler is keyed to nothing but its slot,
         // so it is created once.
         boolean dontAskAgain = ((wi3) settings.getValue()).f;
         cb3 checkboxModifier = v26.y(modifier, 0.0F, 16.0F, 1);
         Object onDontAskChange = composer.L();
         if (onDontAskChange == empty) {
            onDontAskChange = new nh(settings, 7);
            composer.g0(onDontAskChange);
         }

         g.a(checkboxModifier, 0L, dontAskAgain, (s32) onDontAskChange, "Больше не спрашивать", composer, 27654, 2);
         // The `(dirty & 112) == 32` term is true only when `h(onDone)` set bit 32. A default
         // callback gives 48, and 48 & 112 is 48, not 32.
         boolean confirmChanged = composer.h(coroutineScope) | composer.h(context) | (dirty & 112) == 32;
         Object onConfirm = composer.L();
         if (confirmChanged || onConfirm == empty) {
            onConfirm = new t4(coroutineScope, context, callback, settings, 4);
            composer.g0(onConfirm);
         }

         // The confirm button is enabled only once a navigator package has been chosen.
         yp2.a((q32) onConfirm, u05.b(modifier, 1.0F), !t65.Q(((wi3) settings.getValue()).A()), null, null, null, null, oq2.a, composer, 805306416, 504);
         composer.p(true);
      }

      // Stores a `cf1` holding the resolved title, the chosen callback and the original
      // `changed`/`defaults`, but only when `r()` returns a scope.
      ua4 scope = composer.r();
      if (scope != null) {
         scope.d = new cf1(titleText, callback, changed, defaults);
      }
   }

   /**
    * Draws one app row: icon, title, and either a dimmed arrow when the app is unavailable or a
    * selector bound to `selected` when it is available. `onClick` is given both to the row
    * modifier through `yp2.l` and, wrapped in `df1`, to the selector.
    */
   public static final void drawNavigatorItem(
      int iconRes, String title, boolean available, boolean selected, q32 onClick, h52 composer, int changed
   ) {
      composer.Y(1846001264);
      // Each argument owns a bit pair: `iconRes` 2/4, `available` 128/256, `selected` 1024/2048,
      // `onClick` 8192/16384. The title pair 16/32 is never computed here and can only come from
      // `changed`.
      int dirty = changed
         | (composer.d(iconRes) ? 4 : 2)
         | (composer.g(available) ? 256 : 128)
         | (composer.g(selected) ? 2048 : 1024)
         | (composer.h(onClick) ? 16384 : 8192);
      // Example: `changed` = 16 with every check false gives 16 | 2 | 128 | 1024 | 8192 = 9362.
      // Then 9362 & 9363 = 9362, so the second argument to O is false.
      if (!composer.O(dirty & 1, (dirty & 9363) != 9362)) {
         composer.R();
      } else {
         za3 modifier = za3.b;
         cb3 rowModifier = v26.y(yp2.l(u05.e(u05.b(modifier, 1.0F), 48.0F, 0.0F, 2), false, null, onClick, 15), 16.0F, 0.0F, 2);
         z30 verticalAlignment = rm1.l;
         li4 rowPolicy = ki4.a(fp.a, verticalAlignment, composer, 48);
         int compositeKey = Long.hashCode(composer.T);
         hx3 locals = composer.l();
         cb3 materialized = ei2.z(composer, rowModifier);
         um0.E.getClass();
         nn0 constructor = tm0.b;
         composer.a0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.j0();
         }

         li setMeasurePolicy = tm0.f;
         nq2.w(setMeasurePolicy, composer, rowPolicy);
         li setLocals = tm0.e;
         nq2.w(setLocals, composer, locals);
         Integer key = compositeKey;
         li setCompositeKey = tm0.g;
         nq2.q(composer, key, setCompositeKey);
         vc applyKeyHash = tm0.h;
         nq2.s(composer, applyKeyHash);
         li setModifier = tm0.d;
         nq2.w(setModifier, composer, materialized);
         tp2.b(tq2.l(iconRes, composer), null, u05.k(modifier, 24.0F), null, null, 0.0F, composer, 440, 120);
         cb3 columnModifier = v26.y(modifier, 16.0F, 0.0F, 2).d(new yt2(1.0F, true));
         yi0 columnPolicy = wi0.a(fp.c, rm1.n, composer, 0);
         int columnKey = Long.hashCode(composer.T);
         hx3 columnLocals = composer.l();
         cb3 columnMaterialized = ei2.z(composer, columnModifier);
         composer.a0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.j0();
         }

         nq2.w(setMeasurePolicy, composer, columnPolicy);
         nq2.w(setLocals, composer, columnLocals);
         pt0.r(columnKey, composer, setCompositeKey, composer, applyKeyHash);
         nq2.w(setModifier, composer, columnMaterialized);
         tg5 textStyle = ((jn5) composer.j(ln5.a)).m;
         long textColor;
         // Each branch opens with its own X key and both close with `p(false)`, so the structure
         // stays balanced whichever branch runs.
         if (available) {
            composer.X(510737375);
            textColor = ((ni0) composer.j(pi0.a)).q;
         } else {
            composer.X(510739046);
            textColor = hi0.b(((ni0) composer.j(pi0.a)).q, 0.5F);
         }

         composer.p(false);
         yf5.b(title, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
         // `hk2.b` receives the negation of `available`, so its state flips with the same flag
         // that picks the title colour.
         hk2.b(!available, null, null, null, null, oq2.b, composer, 1572870);
         composer.p(true);
         // The unavailable branch wraps the icon in a box node, which needs `p(true)` for the node
         // before the branch's `p(false)`.
         if (!available) {
            composer.X(1307204703);
            wa2 contentLocal = jj2.a;
            ca3 boxModifier = ca3.b;
            u73 boxPolicy = y60.d(rm1.f, false);
            int boxKey = Long.hashCode(composer.T);
            hx3 boxLocals = composer.l();
            cb3 boxMaterialized = ei2.z(composer, boxModifier);
            composer.a0();
            if (composer.S) {
               composer.k(constructor);
            } else {
               composer.j0();
            }

            nq2.w(setMeasurePolicy, composer, boxPolicy);
            nq2.w(setLocals, composer, boxLocals);
            pt0.r(boxKey, composer, setCompositeKey, composer, applyKeyHash);
            nq2.w(setModifier, composer, boxMaterialized);
            // Lazily builds and caches the right-arrow icon.
            ge2 arrowIcon = wc6.n;
            if (arrowIcon == null) {
               fe2 builder = new fe2("AutoMirrored.Filled.ArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
               int defaultFillType = hs5.a;
               k35 fill = new k35(hi0.b);
               ArrayList path = new ArrayList<>(32);
               path.add(new hw3(10.0F, 17.0F));
               path.add(new ow3(5.0F, -5.0F));
               path.add(new ow3(-5.0F, -5.0F));
               path.add(new tw3(10.0F));
               path.add(dw3.c);
               fe2.a(builder, path, fill);
               arrowIcon = builder.b();
               wc6.n = arrowIcon;
            }

            gd2.a(arrowIcon, null, null, hi0.b(((ni0) composer.j(pi0.a)).q, 0.5F), composer, 48, 4);
            composer.p(true);
            composer.p(false);
         } else {
            composer.X(1307542200);
            // True only when the `onClick` bits equal 16384. For example 0xe000 masks to 24576
            // when `changed` also carries 8192, and that does not match.
            boolean clickChanged = (dirty & 0xe000) == 16384;
            Object onSelect = composer.L();
            if (clickChanged || onSelect == xm0.a) {
               onSelect = new df1(0, onClick);
               composer.g0(onSelect);
            }

            // Moves the `selected` pair down to 2/4. For example, `dirty` with bit 2048 gives 2048
            // >> 9 = 4, and 4 & 14 = 4.
            gp2.b(selected, (q32) onSelect, null, false, null, composer, dirty >> 9 & 14, 60);
            composer.p(false);
         }

         composer.p(true);
      }

      ua4 scope = composer.r();
      if (scope != null) {
         scope.d = new ko(iconRes, title, available, selected, onClick, changed);
      }
   }

   /**
    * Passes two content lambdas built by `rd.v` to `dr2.c`: an `ar3` capturing `titleEnabled`,
    * `title` and the value read from `h84.b`, and a `gp4` capturing `navigator`.
    */
   public static final void drawTitledDialog(
      nw5 navigator, String title, boolean titleEnabled, h52 composer, int changed
   ) {
      // Calling `getClass()` on a null argument throws NullPointerException before anything is
      // drawn, so both arguments must be non-null.
      navigator.getClass();
      title.getClass();
      composer.Y(-114197144);
      int dirty = changed
         | (composer.h(navigator) ? 4 : 2)
         | (composer.f(title) ? 32 : 16)
         | (composer.g(titleEnabled) ? 256 : 128);
      // Bits 4/32/256 come from navigator, title and `titleEnabled`. Example: all checks false
      // with `changed` = 0 give 2 | 16 | 128 = 146, and 146 & 147 = 146.
      if (!composer.O(dirty & 1, (dirty & 147) != 146)) {
         composer.R();
      } else {
         pg3 localController = (pg3) composer.j(h84.b);
         dr2.c(
            null,
            rd.v(666485036, new ar3(titleEnabled, title, localController), composer),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            rd.v(584254775, new gp4(0, navigator), composer),
            composer,
            805306416,
            509
         );
      }

      ua4 scope = composer.r();
      if (scope != null) {
         scope.d = new ar3(navigator, title, titleEnabled, changed);
      }
   }

   /**
    * Synchronized, so concurrent first calls assign `instance` from `r76.b.a` only once. Later
    * calls return the stored value.
    */
   public static synchronized hp0 getInstance() {
      if (instance == null) {
         instance = r76.b.a;
      }

      return instance;
   }

   // Returns the task result right away if it is complete, otherwise suspends until it completes.
   public static final Object awaitTask(d17 task, ms0 continuation) {
      try {
         // Completed path: an exception from `g()` is thrown as is, a set `d` flag becomes a
         // CancellationException, and otherwise `h()` is returned without suspending.
         if (task.i()) {
            Exception exception = task.g();
            if (exception != null) {
               throw exception;
            }

            if (task.d) {
               throw new CancellationException("Task " + task + " was cancelled normally.");
            }

            return task.h();
         }

         // Pending path: `s()` is called on the `zb0` before `task.b` registers the `ru5` listener
         // with `xf1.b`, and the value of `r()` is returned to the caller.
         zb0 cancellable = new zb0(1, rq2.p(continuation));
         cancellable.s();
         task.b(xf1.b, new ru5(24, cancellable));
         return cancellable.r();
      } catch (Throwable thrown) {
         // `sneakyThrow` throws by itself, so this `throw` never runs. It only satisfies Java's
         // rule that the method must return or throw, and checked exceptions leave unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Walks from `view` toward the root and returns the first tag under
    * `view_tree_saved_state_registry_owner` that is an `al4`. It returns null when none is found.
    * The walk moves to the value of `wp.B(view)` only while that value is a View.
    */
   public static final al4 findSavedStateOwner(View view) {
      view.getClass();

      while (view != null) {
         Object tag = view.getTag(R.id_2.view_tree_saved_state_registry_owner);
         al4 owner;
         if (tag instanceof al4) {
            owner = (al4) tag;
         } else {
            owner = null;
         }

         if (owner != null) {
            return owner;
         }

         ViewParent parent = wp.B(view);
         if (parent instanceof View) {
            view = (View) parent;
         } else {
            view = null;
         }
      }

      return null;
   }

   /**
    * Builds the 24x24 back-arrow path on the first call and keeps it in `arrowBackIcon`. Later
    * calls return that same object without rebuilding it.
    */
   public static final ge2 getArrowBackIcon() {
      ge2 icon = arrowBackIcon;
      if (icon != null) {
         return icon;
      } else {
         fe2 builder = new fe2("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
         int defaultFillType = hs5.a;
         k35 fill = new k35(hi0.b);
         qv5 path = new qv5(2);
         path.j(20.0F, 11.0F);
         path.f(7.83F);
         path.i(5.59F, -5.59F);
         path.h(12.0F, 4.0F);
         path.i(-8.0F, 8.0F);
         path.i(8.0F, 8.0F);
         path.i(1.41F, -1.41F);
         path.h(7.83F, 13.0F);
         path.f(20.0F);
         path.n(-2.0F);
         path.b();
         fe2.a(builder, path.a, fill);
         return arrowBackIcon = builder.b();
      }
   }

   /**
    * Returns the `o` field when `source.y()` yields a `ws2`; any other value, including null,
    * gives null.
    */
   public static final Object getState(p73 source) {
      Object state = source.y();
      ws2 record;
      if (state instanceof ws2) {
         record = (ws2) state;
      } else {
         record = null;
      }

      if (record != null) {
         return record.o;
      }

      return null;
   }

   /**
    * Stores a new `r14` under the holder tag on first use, so every later call for the same view
    * returns that same holder.
    */
   public static final r14 getPoolingContainerListener(View view) {
      r14 holder = (r14) view.getTag(R.id_2.pooling_container_listener_holder_tag);
      if (holder == null) {
         holder = new r14();
         view.setTag(R.id_2.pooling_container_listener_holder_tag, holder);
      }

      return holder;
   }

   /**
    * No items gives the shared empty list and one item gives a singleton list. For more items the
    * result is an unmodifiable view over the array, so writes to an array the caller passed in
    * still show through it.
    */
   public static List listOf(Object... items) {
      switch(items.length) {
      case 0:
         return Collections.EMPTY_LIST;
      case 1:
         return Collections.singletonList(items[0]);
      default:
         return Collections.unmodifiableList(Arrays.asList(items));
      }
   }

   /**
    * Keeps the keys whose `sf3` value has both `b` and `c` false and that `predicate.d` accepts,
    * in the map's iteration order. Every key must be a String because of the cast.
    */
   public static final ArrayList filterByKey(Map map, s32 predicate) {
      map.getClass();
      LinkedHashMap pending = new LinkedHashMap<>();

      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         sf3 value = (sf3) entry.getValue();
         Boolean flag;
         if (value != null) {
            flag = value.b;
         } else {
            flag = null;
         }

         // A null map value leaves `flag` null, and this call then throws NullPointerException, so
         // values must be non-null.
         flag.getClass();
         if (!flag && !value.c) {
            pending.put(entry.getKey(), entry.getValue());
         }
      }

      Iterable keys = (Iterable) pending.keySet();
      ArrayList result = new ArrayList<>();

      for (Object key : keys) {
         if ((Boolean) predicate.d((String) key)) {
            result.add(key);
         }
      }

      return result;
   }

   /**
    * Bit 16 of `defaults` replaces `alpha` with 1.0F. For example, `alpha` 0.3F with `defaults` 16
    * yields 1.0F. Alignment is always `rm1.f`.
    */
   public static cb3 paddingWithDefaults(cb3 modifier, ru3 painter, zr0 contentScale, float alpha, u40 colorFilter, int defaults) {
      a40 alignment = rm1.f;
      float resolvedAlpha = alpha;
      if ((defaults & 16) != 0) {
         resolvedAlpha = 1.0F;
      }

      return modifier.d(new su3(painter, alignment, contentScale, resolvedAlpha, colorFilter));
   }

   /**
    * `Integer.MAX_VALUE` is passed through unchanged, and other results are floored at zero. For
    * example, (5, 8) gives 0 and (MAX_VALUE, 3) gives MAX_VALUE.
    */
   public static final int subtractClamped(int value, int amount) {
      if (value == Integer.MAX_VALUE) {
         return value;
      }

      int difference = value - amount;
      return difference < 0 ? 0 : difference;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
