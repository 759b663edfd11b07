/*
 * Renders one of thirteen fixed blocks through the single h42.a entry point, choosing the block
 * from variant and styling every block with the shared cz4 colors. Every branch casts its second
 * and third arguments to h52 and Integer and ignores the first. Each branch runs its body only
 * when composer.O agrees, calls composer.R otherwise, and returns hp5.a. Most branches delegate to
 * PermissionRequestKt.valueRow or detailRow with literal labels. Variants 0, 3 and 10 build rows
 * and columns inline: each node is opened by a0, followed by k with tm0.b when composer.S is set
 * or j0 otherwise, then configured through nq2 with the tm0 setters and closed by p(true).
 */
package unnamed;

// Each variant renders one block of the trip summary screen.
public final class TripSummaryPanel implements h42 {
   /**
    * Chooses the branch in a; any value outside 0 to 11 takes the default branch.
    */
   public final int variant;
   /**
    * Passed to every row helper and card background, so all blocks share one color set.
    */
   public final cz4 colors;

   public TripSummaryPanel(cz4 colors, int variant) {
      this.variant = variant;
      this.colors = colors;
   }

   @Override
   public final Object a(Object scope, Object composerArg, Object changedArg) {
      switch(this.variant) {
      case 0: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         // The second argument is true unless bits 0 and 4 of changed read exactly 16; e.g.
         // changed 16 gives false and 17 gives true. When composer.O returns false, composer.R
         // runs instead of the body.
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            // Outer row, full width with a card background from colors; it holds the column and
            // the third text.
            cb3 rowModifier = CardModifiers.cardBackground(u05.b(za3.b, 1.0F), this.colors, composer, 70, 0);
            li4 rowPolicy = ki4.a(fp.a, rm1.l, composer, 48);
            // The key hash, locals and materialized modifier are all read before a0 opens the node
            // and applied only after it exists, the same order every later node repeats.
            int rowKeyHash = Long.hashCode(composer.T);
            hx3 rowLocals = composer.l();
            cb3 rowMaterialized = ei2.z(composer, rowModifier);
            um0.E.getClass();
            nn0 nodeFactory = tm0.b;
            composer.a0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.j0();
            }

            // The tm0 setters are held in locals so the nested column can reuse them.
            li setMeasurePolicy = tm0.f;
            nq2.w(setMeasurePolicy, composer, rowPolicy);
            li setLocals = tm0.e;
            nq2.w(setLocals, composer, rowLocals);
            li setKeyHash = tm0.g;
            nq2.q(composer, rowKeyHash, setKeyHash);
            vc keyHashUpdate = tm0.h;
            nq2.s(composer, keyHashUpdate);
            li setModifier = tm0.d;
            nq2.w(setModifier, composer, rowMaterialized);
            // The column takes yt2(1.0F, true) as its modifier, the same form case 3 builds for
            // its weighted cells.
            yt2 columnModifier = new yt2(1.0F, true);
            yi0 columnPolicy = wi0.a(fp.c, rm1.n, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            hx3 columnLocals = composer.l();
            cb3 columnMaterialized = ei2.z(composer, columnModifier);
            composer.a0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.j0();
            }

            nq2.w(setMeasurePolicy, composer, columnPolicy);
            nq2.w(setLocals, composer, columnLocals);
            // pt0.r receives the same key-hash setter and update that the row applied through
            // nq2.q and nq2.s.
            pt0.r(columnKeyHash, composer, setKeyHash, composer, keyHashUpdate);
            nq2.w(setModifier, composer, columnMaterialized);
            w55 typography = ln5.a;
            TextBlockKt.styledText("Заказ №12345", null, ((jn5)composer.j(typography)).h, composer, 6, 2);
            TextBlockKt.styledText("12 Июнь 2025", null, ((jn5)composer.j(typography)).i, composer, 6, 2);
            // Closes the column after its two texts, so the next text is emitted into the row
            // after the column.
            composer.p(true);
            TextBlockKt.styledText("Эконом", null, ((jn5)composer.j(typography)).l, composer, 6, 2);
            // Closes the row; two nodes were opened and two are closed.
            composer.p(true);
         } else {
            composer.R();
         }

         // hp5.a is returned whether the body ran or was skipped.
         return hp5.a;
      }
      case 1: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            // Unlike the other valueRow calls, this one passes a fifth text instead of null, and 0
            // rather than 16 as the final argument.
            PermissionRequestKt.valueRow(this.colors, true, "Комиссия партнера", "- 00.00 ₽", "проценты", composer, 28088, 0);
         } else {
            composer.R();
         }

         return hp5.a;
      }
      case 2: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            PermissionRequestKt.valueRow(this.colors, true, "Заработано", "700.00 ₽", null, composer, 3512, 16);
         } else {
            composer.R();
         }

         return hp5.a;
      }
      case 3: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            // Full-width row with 16.0F in one padding slot of v26.z; it holds two distance cells
            // with a spacer between them.
            cb3 rowModifier = v26.z(u05.b(za3.b, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
            li4 rowPolicy = ki4.a(fp.a, rm1.k, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            hx3 rowLocals = composer.l();
            cb3 rowMaterialized = ei2.z(composer, rowModifier);
            um0.E.getClass();
            nn0 nodeFactory = tm0.b;
            composer.a0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.j0();
            }

            nq2.w(tm0.f, composer, rowPolicy);
            nq2.w(tm0.e, composer, rowLocals);
            nq2.q(composer, rowKeyHash, tm0.g);
            nq2.s(composer, tm0.h);
            nq2.w(tm0.d, composer, rowMaterialized);
            float weight = 1.0F;
            // !(weight > 0.0F) catches NaN as well as zero and negatives.
            if (!(weight > 0.0F)) {
               ug2.a("invalid weight; must be greater than zero");
            }

            // Caps the weight at Float.MAX_VALUE, so infinity becomes the largest finite float;
            // 1.0F passes unchanged.
            if (weight > 3.4028235E38F) {
               weight = 3.4028235E38F;
            }

            yt2 inCityWeight = new yt2(weight, true);
            cz4 colors = this.colors;
            DistanceCells.distanceCell(inCityWeight, colors, null, "В городе", "data.kmIn", composer, 27712);
            // Spacer between the two cells, built from u05.o with 16.0F.
            kq2.e(composer, u05.o(za3.b, 16.0F));
            weight = 1.0F;
            if (!(weight > 0.0F)) {
               ug2.a("invalid weight; must be greater than zero");
            }

            // Same check and cap as above, written as a default plus an override; 1.0F again
            // yields 1.0F, so both cells get equal weight.
            float clampedWeight = 3.4028235E38F;
            if (weight <= 3.4028235E38F) {
               clampedWeight = weight;
            }

            DistanceCells.distanceCell(new yt2(clampedWeight, true), colors, null, "За городом", "data.kmOut", composer, 27712);
            // Only one node was opened in this branch, so one p(true) closes it.
            composer.p(true);
         } else {
            composer.R();
         }

         return hp5.a;
      }
      case 4: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            PermissionRequestKt.detailRow(this.colors, true, "Откуда", "Начало поездки", null, null, 0L, composer, 3512, 112);
         } else {
            composer.R();
         }

         return hp5.a;
      }
      case 5: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            PermissionRequestKt.detailRow(this.colors, true, "Куда", "Конец поездки", null, null, 0L, composer, 3512, 112);
         } else {
            composer.R();
         }

         return hp5.a;
      }
      case 6: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            PermissionRequestKt.detailRow(this.colors, true, "Фактическое место завершения (7 мин)", "Статус", null, null, 0L, composer, 3512, 112);
         } else {
            composer.R();
         }

         return hp5.a;
      }
      case 7: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            PermissionRequestKt.valueRow(this.colors, true, "Общее время в пути", "10 мин", null, composer, 3512, 16);
         } else {
            composer.R();
         }

         return hp5.a;
      }
      case 8: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            PermissionRequestKt.valueRow(this.colors, true, "Время прибытия по адресу", "7 мин", null, composer, 3512, 16);
         } else {
            composer.R();
         }

         return hp5.a;
      }
      case 9: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            PermissionRequestKt.valueRow(this.colors, true, "Коэффициент", "1.987", null, composer, 3512, 16);
         } else {
            composer.R();
         }

         return hp5.a;
      }
      case 10: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            // za3.b starts every modifier chain in this branch.
            za3 root = za3.b;
            // Column holding a header text followed by a card row.
            cb3 columnModifier = v26.z(root, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            yi0 columnPolicy = wi0.a(fp.c, rm1.n, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            hx3 columnLocals = composer.l();
            cb3 columnMaterialized = ei2.z(composer, columnModifier);
            um0.E.getClass();
            nn0 nodeFactory = tm0.b;
            composer.a0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.j0();
            }

            li setMeasurePolicy = tm0.f;
            nq2.w(setMeasurePolicy, composer, columnPolicy);
            li setLocals = tm0.e;
            nq2.w(setLocals, composer, columnLocals);
            li setKeyHash = tm0.g;
            nq2.q(composer, columnKeyHash, setKeyHash);
            vc keyHashUpdate = tm0.h;
            nq2.s(composer, keyHashUpdate);
            li setModifier = tm0.d;
            nq2.w(setModifier, composer, columnMaterialized);
            w55 typography = ln5.a;
            // Header text through yf5.b with the h style; the other optional arguments are passed
            // as zero, null or false.
            yf5.b("Оплата", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((jn5)composer.j(typography)).h, composer, 6, 0, 131070);
            // The card row is nested inside the still-open column, so it reuses nodeFactory and
            // the tm0 setters read for the column.
            cb3 rowModifier = CardModifiers.cardBackground(u05.e(v26.y(u05.b(root, 1.0F), 8.0F, 0.0F, 2), 48.0F, 0.0F, 2), this.colors, composer, 70, 0);
            li4 rowPolicy = ki4.a(fp.a, rm1.l, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            hx3 rowLocals = composer.l();
            cb3 rowMaterialized = ei2.z(composer, rowModifier);
            composer.a0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.j0();
            }

            nq2.w(setMeasurePolicy, composer, rowPolicy);
            nq2.w(setLocals, composer, rowLocals);
            pt0.r(rowKeyHash, composer, setKeyHash, composer, keyHashUpdate);
            nq2.w(setModifier, composer, rowMaterialized);
            // gd2.a receives xp2.o() and a modifier sized by u05.k with 24.0F.
            gd2.a(xp2.o(), null, u05.k(root, 24.0F), 0L, composer, 432, 8);
            tg5 calculationStyle = ((jn5)composer.j(typography)).m;
            // Text padded through v26.y with 16.0F and styled with the m entry of the typography.
            TextBlockKt.styledText("data.calculation", v26.y(root, 16.0F, 0.0F, 2), calculationStyle, composer, 54, 0);
            // The first p(true) closes the card row and the second the column, in reverse order of
            // opening.
            composer.p(true);
            composer.p(true);
         } else {
            composer.R();
         }

         return hp5.a;
      }
      case 11: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            PermissionRequestKt.valueRow(this.colors, true, "Поездка", "800.00 ₽", null, composer, 3512, 16);
         } else {
            composer.R();
         }

         return hp5.a;
      }
      // Also handles negative variants and any value above 11.
      default: {
         h52 composer = (h52)composerArg;
         int changed = (Integer)changedArg;
         if (composer.O(changed & 1, (changed & 0x11) != 16)) {
            PermissionRequestKt.valueRow(this.colors, true, "Комиссия RideCo", "- 50.00 ₽", null, composer, 3512, 16);
         } else {
            composer.R();
         }

         return hp5.a;
      }
      }
   }
}
