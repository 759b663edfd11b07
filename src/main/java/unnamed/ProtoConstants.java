/*
 * Exposes DEFAULT_INDEX, always 0, and runs wc6.c and v26.c when the class loads.
 */
package unnamed;

public abstract class ProtoConstants {
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
      wc6.c(4284900966L);
      v26.c(3);
   }
}
