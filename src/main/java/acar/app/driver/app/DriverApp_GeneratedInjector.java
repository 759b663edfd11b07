/*
 * Written by hand in the form Hilt generates: injects the Application class.
 */
package acar.app.driver.app;

public interface DriverApp_GeneratedInjector {
  void injectDriverApp(DriverApp driverApp);
}
