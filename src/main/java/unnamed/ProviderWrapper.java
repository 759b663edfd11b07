/*
 * Lookup that returns, on every getProvider call, the Provider it was built with.
 */
package unnamed;

public final class ProviderWrapper implements Lookup {
   public final Provider delegate;

   public ProviderWrapper(Provider delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Provider getProvider() {
      return this.delegate;
   }
}
