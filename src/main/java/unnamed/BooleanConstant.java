/*
 * Holds one fixed boolean and returns it boxed as a Boolean from getValue.
 */
package unnamed;

public final class BooleanConstant implements y45 {
   public final boolean value;

   public BooleanConstant(boolean value) {
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return Boolean.valueOf(this.value);
   }
}
