/*
 * Declares the hook that fills a SplashActivity's injected dependencies.
 */
package acar.app.driver.views.splashActivity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
