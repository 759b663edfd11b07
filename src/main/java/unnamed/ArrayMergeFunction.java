/*
 * Returns the given byte array when its contents equal the reference array, and otherwise returns
 * the reference itself. The key argument is ignored.
 */
package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

public final class ArrayMergeFunction implements BiFunction {
   public final byte[] reference;

   public ArrayMergeFunction(byte[] reference) {
      this.reference = reference;
   }

   @Override
   public final Object apply(Object key, Object value) {
      byte[] loaded = (byte[]) value;
      return Arrays.equals(loaded, this.reference) ? loaded : this.reference;
   }
}
