/*
 * A set of static helpers: UI builders that share one calling pattern, small helpers that keep a
 * value across calls to the composer object, and unrelated utilities for certificates, packed
 * numbers, ranges, lists and streams. Each UI builder packs two-bit groups into an int flag word,
 * using the caller's flags or the result of a check call on the composer. It then either builds
 * its content or calls composer.R(). Most builders end by giving the ua4 from composer.r() a new
 * updater that holds the original arguments. Several builders call renderBoxedItem, and
 * renderAccountScreen uses rememberHolderState and rememberScopeWithKey.
 */
package unnamed;

import android.content.Context;

import com.alrato.drive.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

/**
 * Abstract only because of getPackedValue. Every other member is static and can be used without an
 * instance.
 */
public abstract class ComposeComponents {

    /**
     * A mutable static with no initializer, so it holds null until something assigns it.
     */
    public static ge2 cachedIcon;

    /**
     * One shared ShowEvent, created once when the class loads.
     */
    public static final ShowEvent defaultHolder = new ShowEvent();

    /**
     * syntaxHighlight carries the caller's flag groups, one per parameter at bit values 6, 48 and
     * 384. darkColor marks defaulted parameters. Its bit 2 means shape was not supplied and is
     * replaced below.
     */
    public static final void renderBoxedItem(cb3 modifier, ku3 shape, cl0 content, h52 composer, int syntaxHighlight, int darkColor) {
        composer.Y(1382334071);
        int changed;
        // The modifier is checked only when the caller left its group at 6 empty. A true check
        // adds 4 and a false one adds 2.
        if ((syntaxHighlight & 6) == 0) {
            changed = (composer.f(modifier) ? 4 : 2) | syntaxHighlight;
        } else {
            changed = syntaxHighlight;
        }
        int n = darkColor & 2;
        // For a defaulted shape, 48 is set without a check, because the value passed in will be
        // discarded.
        if (n != 0) {
            changed |= 48;
        } else if ((syntaxHighlight & 48) == 0) {
            changed |= composer.f(shape) ? 32 : 16;
        }
        if ((syntaxHighlight & 384) == 0) {
            changed |= composer.h(content) ? 256 : 128;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. For example, with syntaxHighlight 0 and all three
        // checks false, changed is 2|16|128 = 146. The second argument is then false, and the else
        // branch calls composer.R() instead of building.
        if (composer.O(changed & 1, (changed & 147) != 146)) {
            if (n != 0) {
                shape = new ou3(16.0f, 16.0f, 16.0f, 16.0f);
            }
            cb3 withPadding = sh4.r(v26.v(xw2.f(modifier, ((ni0) composer.j(pi0.a)).D, bi4.a(8.0f)), shape), bi4.a(8.0f));
            y30 copySource = rm1.o;
            int n2 = ((changed << 3) & 7168) | 384;
            yi0 columnPolicy = wi0.a(fp.c, copySource, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            hx3 lineNumber = composer.l();
            cb3 materialized = ei2.z(composer, withPadding);
            nn0 effect = tm0.b;
            // The steps from a0() to the five nq2 calls recur in the other builders in the same
            // order. composer.S picks composer.k(tm0.b) or composer.j0(), and composer.p(true) at
            // the end matches this a0().
            composer.a0();
            if (composer.S) {
                composer.k(effect);
            } else {
                composer.j0();
            }
            nq2.w(tm0.f, composer, columnPolicy);
            nq2.w(tm0.e, composer, lineNumber);
            nq2.q(composer, hashCode, tm0.g);
            nq2.s(composer, tm0.h);
            nq2.w(tm0.d, composer, materialized);
            Integer contentFlags = n2 >> 6 & 112 | 6;
            content.a(zi0.a, composer, contentFlags);
            composer.p(true);
        } else {
            composer.R();
        }
        ua4 startRestartGroup = composer.r();
        if (startRestartGroup != null) {
            startRestartGroup.d = new RenderRecomposeBlock(modifier, shape, content, syntaxHighlight, darkColor, 0);
        }
    }

    /**
     * Only modifier and str2 are checked. 48 is always set, and the bit 128 that mask 1171 tests
     * can come only from syntaxHighlight.
     */
    public static final void renderTitledText(cb3 modifier, ku3 shape, String str, String str2, h52 composer, int syntaxHighlight) {
        composer.Y(29678999);
        int changed = (composer.f(modifier) ? 4 : 2) | syntaxHighlight | 48 | (composer.f(str2) ? 2048 : 1024);
        // Example: syntaxHighlight 128 with both checks false gives changed = 2|128|48|1024 =
        // 1202. Then 1202 & 1171 = 1170, so the builder is skipped.
        if (composer.O(changed & 1, (changed & 1171) != 1170)) {
            ou3 roundedShape = new ou3(16.0f, 16.0f, 16.0f, 16.0f);
            // Flags 432 fill the groups at 48 and 384 in renderBoxedItem, so it skips its own
            // shape and content checks. Only the modifier group is forwarded, through changed &
            // 14.
            renderBoxedItem(modifier, roundedShape, rd.v(-2131946631, new ComposeLambdaImpl(1, str, str2), composer), composer, changed & 14 | 432, 0);
            // The shape parameter is overwritten so that the updater below captures the shape that
            // was used. When the builder is skipped, the caller's shape is kept.
            shape = roundedShape;
        } else {
            composer.R();
        }
        ua4 consent = composer.r();
        if (consent != null) {
            consent.d = new TitledTextUpdater(modifier, shape, str, str2, syntaxHighlight);
        }
    }

    public static final void renderTitledSection(cb3 modifier, SectionStyle sectionStyle, ku3 shape, String str, String str2, h52 composer, int syntaxHighlight) {
        composer.Y(-815851207);
        int n = (composer.f(modifier) ? 4 : 2) | syntaxHighlight | (composer.h(sectionStyle) ? 32 : 16) | 384;
        ku3 shape2;
        if (composer.O(n & 1, (n & 9363) != 9362)) {
            // The caller's shape is kept only when bit 1 of syntaxHighlight is set and
            // composer.y() is false. In every other case it is replaced by a new ou3 with four
            // 16.0f values. The T() call here is matched by the q() call after it.
            composer.T();
            if ((syntaxHighlight & 1) != 0 && !composer.y()) {
                composer.R();
                shape2 = shape;
            } else {
                shape2 = new ou3(16.0f, 16.0f, 16.0f, 16.0f);
            }
            composer.q();
            renderBoxedItem(modifier, shape2, rd.v(1765432219, new SectionContent(str, sectionStyle, str2, 3), composer), composer, n & 14 | 432, 0);
        } else {
            composer.R();
            shape2 = shape;
        }
        ua4 consent = composer.r();
        if (consent != null) {
            consent.d = new DispatchLambda(modifier, sectionStyle, shape2, str, str2, syntaxHighlight, 0);
        }
    }

    /**
     * The check call runs before L() is read. A new zg1 is stored through g0 when the key is
     * reported changed or when nothing but xm0.a was stored yet, otherwise the stored value stays.
     */
    public static final void rememberEffect(Object obj, s32 drawHandler, h52 composer) {
        boolean changed = composer.f(obj);
        Object remembered = composer.L();
        if (changed || remembered == xm0.a) {
            remembered = new zg1(drawHandler);
            composer.g0(remembered);
        }
        zg1 effectHolder = (zg1) remembered;
    }

    public static final void rememberEffectWithTwoKeys(Object obj, Object obj2, s32 drawHandler, h52 composer) {
        // Uses the non-short-circuit |, so every key is checked on every call even after one
        // reports a change.
        boolean changed = composer.f(obj) | composer.f(obj2);
        Object remembered = composer.L();
        if (changed || remembered == xm0.a) {
            remembered = new zg1(drawHandler);
            composer.g0(remembered);
        }
        zg1 effectHolder = (zg1) remembered;
    }

    public static final void rememberEffectWithThreeKeys(Object obj, Object obj2, Object obj3, s32 drawHandler, h52 composer) {
        boolean changed = composer.f(obj) | composer.f(obj2) | composer.f(obj3);
        Object remembered = composer.L();
        if (changed || remembered == xm0.a) {
            remembered = new zg1(drawHandler);
            composer.g0(remembered);
        }
        zg1 effectHolder = (zg1) remembered;
    }

    /**
     * Arrays.copyOf throws on a null array. With an empty array, changed stays false, and a zg1 is
     * stored only when L() returns xm0.a.
     */
    public static final void rememberEffectWithKeys(Object[] objArr, s32 drawHandler, h52 composer) {
        Object[] keys = Arrays.copyOf(objArr, objArr.length);
        boolean changed = false;
        for (Object key : keys) {
            changed |= composer.f(key);
        }
        Object remembered = composer.L();
        // Unlike the fixed-arity versions, this one returns without casting or storing anything
        // when the value is kept.
        if (!changed && remembered != xm0.a) {
            return;
        }
        composer.g0(new zg1(drawHandler));
    }

    /**
     * The key comes last here, unlike the two-key version. The stored ns2 pairs function2 with
     * composer.R read at call time, and is rebuilt only when the key check or the xm0.a test
     * triggers.
     */
    public static final void rememberScopeWithKey(g42 function2, h52 composer, Object obj) {
        st0 flowScope = composer.R;
        boolean changed = composer.f(obj);
        Object remembered = composer.L();
        if (changed || remembered == xm0.a) {
            remembered = new ns2(flowScope, function2);
            composer.g0(remembered);
        }
        ns2 scopeHolder = (ns2) remembered;
    }

    /**
     * Same as rememberScopeWithKey, but a change reported for either key rebuilds the ns2.
     */
    public static final void rememberScopeWithTwoKeys(Object obj, Object obj2, g42 function2, h52 composer) {
        st0 flowScope = composer.R;
        boolean changed = composer.f(obj) | composer.f(obj2);
        Object remembered = composer.L();
        if (changed || remembered == xm0.a) {
            remembered = new ns2(flowScope, function2);
            composer.g0(remembered);
        }
        ns2 scopeHolder = (ns2) remembered;
    }

    /**
     * Only profileViewModel has a flag group, so mask 3 skips the form only when its check adds 2
     * and bit 1 is clear.
     */
    public static final void renderRequiredFieldsForm(ProfileViewModel profileViewModel, h52 composer, int syntaxHighlight) {
        composer.Y(1634344440);
        int changed = syntaxHighlight | (composer.h(profileViewModel) ? 4 : 2);
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            pg3 expressionEvaluator = (pg3) composer.j(h84.b);
            Object rememberedFlag = composer.L();
            w92 durations = xm0.a;
            if (rememberedFlag == durations) {
                rememberedFlag = eq2.w(Boolean.FALSE);
                composer.g0(rememberedFlag);
            }
            ke3 contributorList = (ke3) rememberedFlag;
            Object rememberedCheck = composer.L();
            if (rememberedCheck == durations) {
                rememberedCheck = eq2.o(new ProfileFormCheck(profileViewModel, 16));
                composer.g0(rememberedCheck);
            }
            y45 isBlocked = (y45) rememberedCheck;
            iv1 brush = u05.b;
            w55 localValue = pi0.a;
            cb3 fillMaxWidth = v26.w(xw2.f(brush, ((ni0) composer.j(localValue)).n, q21.i), 16.0f);
            y30 copySource = rm1.o;
            yi0 columnPolicy = wi0.a(fp.c, copySource, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            hx3 lineNumber = composer.l();
            cb3 materialized = ei2.z(composer, fillMaxWidth);
            nn0 effect = tm0.b;
            composer.a0();
            if (composer.S) {
                composer.k(effect);
            } else {
                composer.j0();
            }
            nq2.w(tm0.f, composer, columnPolicy);
            nq2.w(tm0.e, composer, lineNumber);
            nq2.q(composer, hashCode, tm0.g);
            nq2.s(composer, tm0.h);
            nq2.w(tm0.d, composer, materialized);
            za3 composeModifiers = za3.b;
            cb3 weighted = u05.b(composeModifiers, 1.0f).d(new yt2(1.0f, true));
            boolean viewModelChanged = composer.h(profileViewModel);
            Object rememberedAction = composer.L();
            if (viewModelChanged || rememberedAction == durations) {
                rememberedAction = new ProfileActionLambda(profileViewModel, contributorList, 4);
                composer.g0(rememberedAction);
            }
            y42.a(weighted, null, null, null, null, null, false, null, (s32) rememberedAction, composer, 0, 510);
            tg5 insertFlow = ((jn5) composer.j(ln5.a)).l;
            long hintColor = hi0.b(((ni0) composer.j(localValue)).q, 0.5f);
            // The text reads "Fill in all required fields". It uses the text style from field l,
            // and its color is field q of the same ni0 passed through hi0.b with 0.5f.
            yf5.b("Заполните все обязательные поля", v26.y(composeModifiers, 0.0f, 12.0f, 1), hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, insertFlow, composer, 54, 0, 131064);
            // Both checks are combined with |, so each runs, and the callback is rebuilt if either
            // the view model or the evaluator changes.
            boolean submitChanged = composer.h(profileViewModel) | composer.h(expressionEvaluator);
            Object rememberedSubmit = composer.L();
            if (submitChanged || rememberedSubmit == durations) {
                rememberedSubmit = new ProfileCallback(profileViewModel, expressionEvaluator, 3);
                composer.g0(rememberedSubmit);
            }
            yp2.a((q32) rememberedSubmit, u05.b(composeModifiers, 1.0f), (Boolean) isBlocked.getValue(), null, null, null, null, sh4.o, composer, 805306416, 504);
            composer.p(true);
            // Each branch opens with its own X call and closes with p(false), so both paths leave
            // the same nesting.
            if ((Boolean) contributorList.getValue()) {
                composer.X(1013934898);
                Object rememberedDismiss = composer.L();
                // The dismiss handler depends only on the remembered holder, so it is created once
                // and never rebuilt.
                if (rememberedDismiss == durations) {
                    rememberedDismiss = new StateUpdater(contributorList, 3);
                    composer.g0(rememberedDismiss);
                }
                q32 providesList = (q32) rememberedDismiss;
                boolean confirmChanged = composer.h(profileViewModel);
                Object rememberedConfirm = composer.L();
                if (confirmChanged || rememberedConfirm == durations) {
                    rememberedConfirm = new ViewModelSetter(profileViewModel, 18);
                    composer.g0(rememberedConfirm);
                }
                di0.a(providesList, (s32) rememberedConfirm, null, composer, 6, 4);
                composer.p(false);
            } else {
                composer.X(1014173226);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        ua4 consent = composer.r();
        if (consent != null) {
            consent.d = new ProfileUpdater(profileViewModel, syntaxHighlight, 14);
        }
    }

    public static final void renderMessageBlock(ge2 imageVector, String accountId, String str, q32 flow, h52 composer, int syntaxHighlight) {
        composer.Y(-1880457716);
        int changed = (composer.f(imageVector) ? 4 : 2) | syntaxHighlight | (composer.f(accountId) ? 32 : 16);
        // str is checked only when the caller left its group at 384 empty. flow has no group, so
        // the 1024 that mask 1171 tests can come only from syntaxHighlight.
        int alpha = (syntaxHighlight & 384) == 0 ? changed | (composer.f(str) ? 256 : 128) : changed;
        if (composer.O(alpha & 1, (alpha & 1171) != 1170)) {
            za3 composeModifiers = za3.b;
            cb3 fillMaxWidth = v26.y(yp2.l(u05.e(u05.b(composeModifiers, 1.0f), 48.0f, 0.0f, 2), false, null, flow, 15), 16.0f, 0.0f, 2);
            z30 copyRow = rm1.l;
            li4 rowPolicy = ki4.a(fp.a, copyRow, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            hx3 lineNumber = composer.l();
            cb3 materialized = ei2.z(composer, fillMaxWidth);
            nn0 effect = tm0.b;
            composer.a0();
            if (composer.S) {
                composer.k(effect);
            } else {
                composer.j0();
            }
            nq2.w(tm0.f, composer, rowPolicy);
            nq2.w(tm0.e, composer, lineNumber);
            nq2.q(composer, hashCode, tm0.g);
            nq2.s(composer, tm0.h);
            nq2.w(tm0.d, composer, materialized);
            // alpha & 14 forwards the imageVector group unchanged as the low group of gd2.a.
            gd2.a(imageVector, null, null, 0L, composer, alpha & 14 | 48, 12);
            cb3 fillMaxWidth2 = v26.y(new yt2(1.0f, true), 16.0f, 0.0f, 2);
            w55 localValue = ln5.a;
            // alpha >> 3 & 14 moves accountId's 32/16 group down to 4/2. For example, 32 >> 3 = 4.
            yf5.b(accountId, fillMaxWidth2, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((jn5) composer.j(localValue)).j, composer, alpha >> 3 & 14, 0, 131068);
            // The second text and its X/p(false) pair appear only when t65.Q(str) is false. The
            // other branch opens and closes an empty group.
            if (!t65.Q(str)) {
                composer.X(-76631509);
                long secondaryColor = hi0.b(((ni0) composer.j(pi0.a)).q, 0.5f);
                tg5 insertFlow = ((jn5) composer.j(localValue)).o;
                // alpha >> 6 & 14 moves str's 256/128 group to 4/2. For example, 256 >> 6 = 4, and
                // 48 is then added for the modifier argument.
                yf5.b(str, v26.z(composeModifiers, 0.0f, 0.0f, 8.0f, 0.0f, 11), secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, insertFlow, composer,
                        alpha >> 6 & 14 | 48, 0, 131064);
                composer.p(false);
            } else {
                composer.X(-76399598);
                composer.p(false);
            }
            // The trailing icon is always added, after the texts. Its color uses the same field q
            // and 0.5f as the secondary text.
            gd2.a(op0.j(), null, null, hi0.b(((ni0) composer.j(pi0.a)).q, 0.5f), composer, 48, 4);
            composer.p(true);
        } else {
            composer.R();
        }
        ua4 startRestartGroup = composer.r();
        if (startRestartGroup != null) {
            startRestartGroup.d = new MessageBlockUpdater(imageVector, accountId, str, flow, syntaxHighlight);
        }
    }

    public static final void renderMessageWithAction(ru3 painter, String str, q32 flow, h52 composer, int syntaxHighlight) {
        composer.Y(-672610663);
        // painter goes through composer.h and str through composer.f. flow is not checked, so only
        // the caller's bits decide its part of the mask.
        int n = syntaxHighlight | (composer.h(painter) ? 4 : 2) | (composer.f(str) ? 32 : 16);
        if (composer.O(n & 1, (n & 1171) != 1170)) {
            za3 composeModifiers = za3.b;
            cb3 fillMaxWidth = v26.y(yp2.l(u05.e(u05.b(composeModifiers, 1.0f), 48.0f, 0.0f, 2), false, null, flow, 15), 16.0f, 0.0f, 2);
            z30 copyRow = rm1.l;
            li4 rowPolicy = ki4.a(fp.a, copyRow, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            hx3 lineNumber = composer.l();
            cb3 materialized = ei2.z(composer, fillMaxWidth);
            nn0 effect = tm0.b;
            composer.a0();
            if (composer.S) {
                composer.k(effect);
            } else {
                composer.j0();
            }
            nq2.w(tm0.f, composer, rowPolicy);
            nq2.w(tm0.e, composer, lineNumber);
            nq2.q(composer, hashCode, tm0.g);
            nq2.s(composer, tm0.h);
            nq2.w(tm0.d, composer, materialized);
            // 56 | n & 14 passes painter's group through with fixed bits 56 added.
            gd2.b(painter, null, null, 0L, composer, 56 | n & 14, 12);
            cb3 fillMaxWidth2 = v26.y(new yt2(1.0f, true), 16.0f, 0.0f, 2);
            w55 localValue = ln5.a;
            yf5.b(str, fillMaxWidth2, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((jn5) composer.j(localValue)).j, composer, n >> 3 & 14, 0, 131068);
            if (!t65.Q("")) {
                composer.X(-237211522);
                long secondaryColor = hi0.b(((ni0) composer.j(pi0.a)).q, 0.5f);
                tg5 insertFlow = ((jn5) composer.j(localValue)).o;
                yf5.b("", v26.z(composeModifiers, 0.0f, 0.0f, 8.0f, 0.0f, 11), secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, insertFlow, composer, 54, 0,
                        131064);
                composer.p(false);
            } else {
                composer.X(-236979611);
                composer.p(false);
            }
            // Adds an 8.0f element between the texts and the trailing icon.
            kq2.e(composer, u05.o(composeModifiers, 8.0f));
            gd2.a(op0.j(), null, null, hi0.b(((ni0) composer.j(pi0.a)).q, 0.5f), composer, 48, 4);
            composer.p(true);
        } else {
            composer.R();
        }
        ua4 startRestartGroup = composer.r();
        if (startRestartGroup != null) {
            // The int flags and 12 come first here, then the same painter, str and flow given to
            // this call.
            startRestartGroup.d = new MessageWithActionUpdater(syntaxHighlight, 12, painter, str, flow);
        }
    }

    public static final void renderAccountScreen(int i, h52 composer) {
        composer.Y(882571865);
        // The body runs only when i is non-zero. With i 0 the else branch calls composer.R().
        if (composer.O(i & 1, i != 0)) {
            tu5 lifecycleOwner = z03.a(composer);
            // When z03.a gives null, gq1.m is called with the message and the method returns at
            // once, before any content or the update block at the end.
            if (lifecycleOwner == null) {
                gq1.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ma2 creationExtras = ik2.s(lifecycleOwner, composer);
            // The extras factory comes from the owner's e() when it is an n92, otherwise fw0.b is
            // used.
            hw0 extrasFactoryClass = lifecycleOwner instanceof n92 ? ((n92) lifecycleOwner).e() : fw0.b;
            AutoProfileRepository viewModel = (AutoProfileRepository) rm5.x(jc4.a(AutoProfileRepository.class), lifecycleOwner, creationExtras, extrasFactoryClass, composer);
            pg3 fetcherMap = (pg3) composer.j(h84.b);
            Context context = (Context) composer.j(zd.b);
            Object rememberedFirst = composer.L();
            w92 durations = xm0.a;
            // Seven Boolean holders follow the same pattern. Each is created with false on the
            // first pass and reused after that, and each gates one overlay below.
            if (rememberedFirst == durations) {
                rememberedFirst = eq2.w(Boolean.FALSE);
                composer.g0(rememberedFirst);
            }
            ke3 snapshotLock = (ke3) rememberedFirst;
            Object rememberedSecond = composer.L();
            if (rememberedSecond == durations) {
                rememberedSecond = eq2.w(Boolean.FALSE);
                composer.g0(rememberedSecond);
            }
            ke3 surfaceOperations = (ke3) rememberedSecond;
            Object rememberedThird = composer.L();
            if (rememberedThird == durations) {
                rememberedThird = eq2.w(Boolean.FALSE);
                composer.g0(rememberedThird);
            }
            ke3 indicatorState = (ke3) rememberedThird;
            Object rememberedFourth = composer.L();
            if (rememberedFourth == durations) {
                rememberedFourth = eq2.w(Boolean.FALSE);
                composer.g0(rememberedFourth);
            }
            ke3 lineNumbers = (ke3) rememberedFourth;
            Object rememberedFifth = composer.L();
            if (rememberedFifth == durations) {
                rememberedFifth = eq2.w(Boolean.FALSE);
                composer.g0(rememberedFifth);
            }
            ke3 hash = (ke3) rememberedFifth;
            Object rememberedSixth = composer.L();
            if (rememberedSixth == durations) {
                rememberedSixth = eq2.w(Boolean.FALSE);
                composer.g0(rememberedSixth);
            }
            ke3 adFlow = (ke3) rememberedSixth;
            Object rememberedSeventh = composer.L();
            if (rememberedSeventh == durations) {
                rememberedSeventh = eq2.w(Boolean.FALSE);
                composer.g0(rememberedSeventh);
            }
            ke3 detailsVisible = (ke3) rememberedSeventh;
            Object rememberedScope = composer.L();
            if (rememberedScope == durations) {
                // rememberHolderState makes a new oe4 on each call. Storing it here keeps one
                // instance across passes.
                rememberedScope = rememberHolderState(composer);
                composer.g0(rememberedScope);
            }
            bu0 scope = (bu0) rememberedScope;
            // AppContextHelper.a(context).a() is called once for each of the two holders. tag
            // starts at ThemeMode.SYSTEM and jsonEncoding starts at false until their FlowProvider
            // supplies values.
            yx1 browser = AppContextHelper.a(context).a();
            ke3 tag = eq2.i(new FlowProvider(browser, 12), ThemeMode.SYSTEM, null, composer, 48, 2);
            yx1 windowInsets = AppContextHelper.a(context).a();
            ke3 jsonEncoding = eq2.i(new FlowProvider(windowInsets, 13), Boolean.FALSE, null, composer, 48, 2);
            // The content lambda gets all seven holders plus tag and jsonEncoding.
            dr2.c(null, rd.v(-210778083, new ToolbarContent(fetcherMap, 14), composer), null, null, null, 0, 0L, 0L, null,
                    rd.v(1977434024, new ComposeContentBlock(tag, jsonEncoding, snapshotLock, surfaceOperations, lineNumbers, hash, adFlow, detailsVisible, indicatorState), composer),
                    composer, 805306416, 509);
            // The six pp2.a overlays each get a dismiss StateUpdater built once for their own
            // holder.
            if ((Boolean) snapshotLock.getValue()) {
                composer.X(-1086325308);
                Object visible = composer.L();
                if (visible == durations) {
                    visible = new StateUpdater(snapshotLock, 12);
                    composer.g0(visible);
                }
                pp2.a((q32) visible, null, 0L, null, 0L, 0L, null, false, false,
                        rd.v(-1308324450, new AccountSheetContent(scope, context, tag, snapshotLock, 0), composer), composer, 817889286, 382);
                composer.p(false);
            } else {
                composer.X(-1084506135);
                composer.p(false);
            }
            if ((Boolean) hash.getValue()) {
                composer.X(-1084427488);
                Object visible2 = composer.L();
                if (visible2 == durations) {
                    visible2 = new StateUpdater(hash, 13);
                    composer.g0(visible2);
                }
                pp2.a((q32) visible2, null, 0L, null, 0L, 0L, null, false, false,
                        rd.v(-1233810987, new AccountSheetContent(scope, context, jsonEncoding, hash, 1), composer), composer, 817889286, 382);
                composer.p(false);
            } else {
                composer.X(-1082881239);
                composer.p(false);
            }
            if ((Boolean) surfaceOperations.getValue()) {
                composer.X(-1082830461);
                Object visible3 = composer.L();
                if (visible3 == durations) {
                    visible3 = new StateUpdater(surfaceOperations, 15);
                    composer.g0(visible3);
                }
                pp2.a((q32) visible3, null, 0L, null, 0L, 0L, null, false, false, FileErrors.k, composer, 817889286, 382);
                composer.p(false);
            } else {
                composer.X(-1082363415);
                composer.p(false);
            }
            if ((Boolean) indicatorState.getValue()) {
                composer.X(-1082306189);
                Object rememberedVisible = composer.L();
                if (rememberedVisible == durations) {
                    rememberedVisible = new StateUpdater(indicatorState, 16);
                    composer.g0(rememberedVisible);
                }
                q32 visible4 = (q32) rememberedVisible;
                String inputList2 = xq2.x(R.string.remove_account, composer);
                String element = xq2.x(R.string.remove_account_body, composer);
                String yesLabel = xq2.x(R.string.yes, composer);
                // Rebuilt when either the view model or the context is reported changed, so the
                // confirm handler never keeps a replaced instance.
                boolean confirmChanged = composer.h(viewModel) | composer.h(context);
                Object rememberedConfirm = composer.L();
                if (confirmChanged || rememberedConfirm == durations) {
                    rememberedConfirm = new SignOutHandler(viewModel, context, indicatorState, 18);
                    composer.g0(rememberedConfirm);
                }
                q32 confirm = (q32) rememberedConfirm;
                ConfirmButton confirmButton = new ConfirmButton(yesLabel, confirm);
                String noLabel = xq2.x(R.string.no, composer);
                Object rememberedDismiss = composer.L();
                if (rememberedDismiss == durations) {
                    rememberedDismiss = new StateUpdater(indicatorState, 17);
                    composer.g0(rememberedDismiss);
                }
                q32 dismiss = (q32) rememberedDismiss;
                // The yes button runs SignOutHandler and the no button runs the dismiss
                // StateUpdater. Both handlers and the dialog's own first argument are built around
                // indicatorState.
                rd.a(visible4, inputList2, element, false, null, null, confirmButton, new ConfirmButton(noLabel, dismiss), composer, 6, 56);
                composer.p(false);
            } else {
                composer.X(-1081608503);
                composer.p(false);
            }
            if ((Boolean) lineNumbers.getValue()) {
                composer.X(-1081563956);
                Object visible5 = composer.L();
                if (visible5 == durations) {
                    visible5 = new StateUpdater(lineNumbers, 23);
                    composer.g0(visible5);
                }
                pp2.a((q32) visible5, null, 0L, null, 0L, 0L, null, false, false, rd.v(1474399192, new ListItemBlock(lineNumbers, 2), composer), composer,
                        817889286, 382);
                composer.p(false);
            } else {
                composer.X(-1081320823);
                composer.p(false);
            }
            if ((Boolean) adFlow.getValue()) {
                composer.X(-1081285886);
                Object visible6 = composer.L();
                if (visible6 == durations) {
                    visible6 = new StateUpdater(adFlow, 10);
                    composer.g0(visible6);
                }
                pp2.a((q32) visible6, null, 0L, null, 0L, 0L, null, false, false, FileErrors.l, composer, 817889286, 382);
                composer.p(false);
            } else {
                composer.X(-1081125399);
                composer.p(false);
            }
            if ((Boolean) detailsVisible.getValue()) {
                composer.X(-1081084603);
                // The controller is read on each pass while this holder is true. LaunchEffectBlock
                // is rebuilt whenever composer.h(controller) reports a change.
                ow5 controller = qt6.s(composer);
                boolean controllerChanged = composer.h(controller);
                Object rememberedLaunch = composer.L();
                if (controllerChanged || rememberedLaunch == durations) {
                    rememberedLaunch = new LaunchEffectBlock(controller, null, 6);
                    composer.g0(rememberedLaunch);
                }
                // The launch block is handed on with hp5.a as key. rememberScopeWithKey builds a
                // new ns2 only when that key check or the xm0.a test triggers.
                rememberScopeWithKey((g42) rememberedLaunch, composer, hp5.a);
                Object visible7 = composer.L();
                if (visible7 == durations) {
                    visible7 = new StateUpdater(detailsVisible, 11);
                    composer.g0(visible7);
                }
                // This overlay alone uses flags 905969670 and 254 instead of the 817889286 and 382
                // used by the other sheets.
                pp2.a((q32) visible7, null, 0L, null, 0L, 0L, null, false, false, rd.v(416561114, new FlowCollector2(controller, 6), composer), composer,
                        905969670, 254);
                composer.p(false);
            } else {
                composer.X(-1080742487);
                composer.p(false);
            }
            // Emitted after every optional overlay and outside their branches, so it is present on
            // every pass that builds the screen.
            ProgressOverlay.a((Boolean) viewModel.isLoading.getValue(), null, false, composer, 0, 6);
        } else {
            composer.R();
        }
        ua4 startRestartGroup = composer.r();
        if (startRestartGroup != null) {
            // Captures only i, because the screen gets everything else from the view model and
            // from composer lookups.
            startRestartGroup.d = new ClickHandler(i, 8);
        }
    }

    /**
     * Calls B with hq3.d on the sq3 reached through composer.M.b.g, then passes the same object to
     * xp2.w with 0 and flow.
     */
    public static final void attachSheetContent(q32 flow, h52 composer) {
        sq3 nodeKind = composer.M.b.g;
        nodeKind.B(hq3.d);
        xp2.w(nodeKind, 0, flow);
    }

    /**
     * accountId holds the caller's flag groups, and bit 2 of style marks str as defaulted.
     */
    public static final void renderLabeledItem(String label, String str, boolean flag, q32 flow, h52 composer, int accountId, int style) {
        composer.Y(-1064965111);
        int changed;
        if ((accountId & 6) == 0) {
            changed = (composer.f(label) ? 4 : 2) | accountId;
        } else {
            changed = accountId;
        }
        int n = style & 2;
        int flags;
        String subtitle;
        // With the default, str is not checked, 48 is set, and subtitle is later replaced by an
        // empty string.
        if (n != 0) {
            flags = changed | 48;
            subtitle = str;
        } else {
            subtitle = str;
            flags = changed | (composer.f(str) ? 32 : 16);
        }
        if ((accountId & 384) == 0) {
            // flag is checked with composer.g, giving 256 or 128. flow is checked with composer.h,
            // giving 2048 or 1024.
            flags |= composer.g(flag) ? 256 : 128;
        }
        if ((accountId & 3072) == 0) {
            flags |= composer.h(flow) ? 2048 : 1024;
        }
        if (composer.O(flags & 1, (flags & 1171) != 1170)) {
            if (n != 0) {
                subtitle = "";
            }
            za3 composeModifiers = za3.b;
            cb3 fillMaxWidth = v26.y(yp2.l(v26.z(v26.y(u05.e(u05.b(composeModifiers, 1.0f), 48.0f, 0.0f, 2), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f,
                    8.0f, 7), false, null, flow, 15), 16.0f, 0.0f, 2);
            z30 copyRow = rm1.l;
            li4 rowPolicy = ki4.a(fp.a, copyRow, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            hx3 lineNumber = composer.l();
            cb3 materialized = ei2.z(composer, fillMaxWidth);
            nn0 effect = tm0.b;
            composer.a0();
            if (composer.S) {
                composer.k(effect);
            } else {
                composer.j0();
            }
            // The tm0 fields are kept in locals because the inner column below repeats the same
            // five writes with them.
            li setMeasurePolicy = tm0.f;
            nq2.w(setMeasurePolicy, composer, rowPolicy);
            li setLocals = tm0.e;
            nq2.w(setLocals, composer, lineNumber);
            Integer hashCode2 = hashCode;
            li setKeyHash = tm0.g;
            nq2.q(composer, hashCode2, setKeyHash);
            vc nodeUpdate = tm0.h;
            nq2.s(composer, nodeUpdate);
            li setModifier = tm0.d;
            nq2.w(setModifier, composer, materialized);
            yt2 weight = new yt2(1.0f, true);
            // The inner column takes the weighted yt2 as its modifier and follows the same
            // a0/S/nq2 steps. pt0.r stands in for the q and s pair used by the outer row.
            yi0 columnPolicy = wi0.a(fp.c, rm1.n, composer, 0);
            int hashCode3 = Long.hashCode(composer.T);
            hx3 lineNumber2 = composer.l();
            cb3 materialized2 = ei2.z(composer, weight);
            composer.a0();
            if (composer.S) {
                composer.k(effect);
            } else {
                composer.j0();
            }
            nq2.w(setMeasurePolicy, composer, columnPolicy);
            nq2.w(setLocals, composer, lineNumber2);
            pt0.r(hashCode3, composer, setKeyHash, composer, nodeUpdate);
            nq2.w(setModifier, composer, materialized2);
            w55 localValue = ln5.a;
            yf5.b(label, composeModifiers, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((jn5) composer.j(localValue)).m, composer, flags & 14 | 48, 0, 131068);
            // The subtitle and the 4.0f element before it are added only when t65.Q(subtitle) is
            // false.
            if (!t65.Q(subtitle)) {
                composer.X(-329919005);
                kq2.e(composer, u05.c(composeModifiers, 4.0f));
                tg5 insertFlow = ((jn5) composer.j(localValue)).o;
                yf5.b(subtitle, composeModifiers, hi0.b(((ni0) composer.j(pi0.a)).q, 0.5f), 0L, null, 0L, null, 0L, 0, false, 0, 0, insertFlow, composer,
                        flags >> 3 & 14 | 48, 0, 131064);
                composer.p(false);
            } else {
                composer.X(-329615329);
                composer.p(false);
            }
            composer.p(true);
            // Reads the flow group already in flags instead of checking again. For example, flow
            // bits 2048 make it true and 1024 make it false, and in that case the stored handler
            // is kept unless L() returns xm0.a.
            boolean flowChanged = (flags & 7168) == 2048;
            Object rememberedToggle = composer.L();
            if (flowChanged || rememberedToggle == xm0.a) {
                rememberedToggle = new ToggleClickHandler(4, flow);
                composer.g0(rememberedToggle);
            }
            // flags >> 6 & 14 moves flag's 256/128 group to 4/2.
            zq4.a(flag, (s32) rememberedToggle, null, false, composer, flags >> 6 & 14);
            composer.p(true);
        } else {
            composer.R();
        }
        ua4 updateScope = composer.r();
        if (updateScope != null) {
            // Captures subtitle, so after a defaulted str the updater holds the empty-string
            // replacement.
            updateScope.d = new LabeledItemUpdater(label, subtitle, flag, flow, accountId, style);
        }
    }

    /**
     * Throws po5 with code 1022 if the root cannot be encoded. A null or empty array, or a null
     * last entry, is reported through lf5.f with the same code and gives false.
     */
    public static boolean isKeystoreAttestationRoot(Certificate[] certificateArr) throws po5 {
        int index = 0;
        if (certificateArr != null && certificateArr.length > 0) {
            // Only the last certificate of the chain, the root, is inspected.
            Certificate certificate = certificateArr[certificateArr.length - 1];
            if (certificate != null) {
                X509Certificate x509Certificate;
                try {
                    x509Certificate = di0.c(zq2.d(certificate.getEncoded(), 0));
                } catch (CertificateEncodingException e) {
                    throw new po5(1022L, dq2.b("get certificate param fail: ").append(e.getMessage()).toString());
                }
                // The subject name is split on commas, and the first part that begins exactly with
                // CN= supplies the common name. With no such part, commonName stays null and the
                // comparison below returns false.
                String[] parts = x509Certificate.getSubjectDN().getName().split(",");
                int length = parts.length;
                String commonName = null;
                while (index < length) {
                    String part = parts[index];
                    if (part.startsWith("CN=")) {
                        commonName = part.substring("CN=".length());
                        break;
                    }
                    index++;
                }
                return "Android Keystore Software Attestation Root".equals(commonName);
            }
            lf5.f(1022L, "params certificate is null!");
            return false;
        }
        lf5.f(1022L, "isRootCertSupport params certificates is null!");
        return false;
    }

    /**
     * Divides each half of ratioBy by the same half of lineRange and returns the smaller quotient.
     * For example, halves 200 and 100 against 100 and 80 give 0.5 and 0.8, so 0.5 is returned. A
     * zero divisor gives an infinity or NaN, and Math.min returns NaN if either quotient is NaN.
     */
    public static final float minScaleRatio(long lineRange, long ratioBy) {
        // Each long packs two floats: the high 32 bits and the low 32 bits.
        return Math.min(Float.intBitsToFloat((int) (ratioBy >> 32)) / Float.intBitsToFloat((int) (lineRange >> 32)),
                Float.intBitsToFloat((int) (ratioBy & 0xffffffffL)) / Float.intBitsToFloat((int) (lineRange & 0xffffffffL)));
    }

    /**
     * A new xp is made on every call and given to modifier.d, whose result is returned.
     */
    public static cb3 applyTransform(cb3 modifier) {
        return modifier.d(new xp());
    }

    /**
     * Not remembered here. Each call builds a new oe4 around composer.R, so callers must store it
     * themselves, as renderAccountScreen does.
     */
    public static final bu0 rememberHolderState(h52 composer) {
        st0 flowScope = composer.R;
        return new oe4(flowScope);
    }

    /**
     * Two nulls, or the same reference, give true. A null first argument with a non-null second
     * gives false. Otherwise the result is the first object's equals, so a non-symmetric equals
     * makes the argument order matter.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }

    /**
     * Both checks include their ends. i must lie from sq0.j(density) to sq0.h(density), and
     * totalLines from sq0.i(density) to sq0.g(density). Any value outside either range gives
     * false.
     */
    public static final boolean isWithinBounds(int i, int totalLines, long density) {
        int m = sq0.j(density);
        if (i <= sq0.h(density) && m <= i) {
            int k = sq0.i(density);
            if (totalLines <= sq0.g(density) && k <= totalLines) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order of the tests matters. An m03 gives back its field a instead of being wrapped
     * again, and only inputs that are neither af2 nor m03 are wrapped, in k03 when they implement
     * RandomAccess and in m03 otherwise.
     */
    public static List wrapList(List valueSet) {
        if (valueSet instanceof af2) {
            return ((af2) valueSet).p();
        }
        if (valueSet instanceof m03) {
            return ((m03) valueSet).a;
        }
        if (valueSet instanceof RandomAccess) {
            return new k03(valueSet);
        }
        return new m03(valueSet);
    }

    /**
     * Decodes the whole stream as UTF-8 in 4096-char blocks. An empty stream gives an empty
     * string, and read errors propagate as IOException.
     */
    public static String readStreamAsString(FileInputStream inStream) throws IOException {
        String result;
        // Closing the reader on exit also closes inStream, so callers cannot read from it
        // afterwards.
        try (InputStreamReader reader = new InputStreamReader(inStream, "UTF-8"); StringWriter writer = new StringWriter()) {
            char[] cbuf = new char[4096];
            while (true) {
                int n = reader.read(cbuf);
                if (-1 == n) {
                    break;
                }
                writer.write(cbuf, 0, n);
            }
            result = writer.toString();
        }
        return result;
    }

    /**
     * Values from lg5.f and lg5.e of range start the result pair, which ei2.f packs at the end.
     * For example, if range gives 2 and 5 and otherRange gives 7 and 9 with lg5.d of 2, the
     * overlap test fails, and 5 is not above 7, so ei2.f(2, 5) is returned.
     */
    public static final long unionRange(long range, long otherRange) {
        int accessFlags = lg5.f(range);
        int limit = lg5.e(range);
        int buffer = lg5.f(otherRange);
        int remaining = lg5.e(range);
        int length;
        // The two ranges overlap.
        if (((buffer < remaining ? 1 : 0) & (lg5.f(range) < lg5.e(otherRange) ? 1 : 0)) != 0) {
            // This is the case where otherRange's bounds enclose range's. Both result values
            // become lg5.f(otherRange).
            if (((lg5.f(otherRange) <= lg5.f(range) ? 1 : 0) & (lg5.e(range) <= lg5.e(otherRange) ? 1 : 0)) != 0) {
                accessFlags = lg5.f(otherRange);
                limit = accessFlags;
            } else if (((lg5.f(range) <= lg5.f(otherRange) ? 1 : 0) & (lg5.e(otherRange) <= lg5.e(range) ? 1 : 0)) != 0) {
                length = lg5.d(otherRange);
                limit -= length;
            } else {
                int otherStart = lg5.f(otherRange);
                // For a partial overlap, the test picks which value moves. Either the second
                // becomes lg5.f(otherRange), or the first is set to it and the second is reduced
                // by lg5.d(otherRange).
                if (accessFlags >= lg5.e(otherRange) || otherStart > accessFlags) {
                    limit = lg5.f(otherRange);
                } else {
                    accessFlags = lg5.f(otherRange);
                    length = lg5.d(otherRange);
                    limit -= length;
                }
            }
        } else if (limit > lg5.f(otherRange)) {
            accessFlags -= lg5.d(otherRange);
            length = lg5.d(otherRange);
            limit -= length;
        }
        return ei2.f(accessFlags, limit);
    }

    /**
     * The only instance member. Each subclass decides what long it returns.
     */
    public abstract long getPackedValue();
}
