/*
 * Declares the method a Dagger component uses to fill MainActivity's injected field.
 */
package acar.app.driver.views.mainActivity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
