/*
 * JUnit rule. Before each test, StubServer.start(0) takes a free port, and both base URL settings
 * in the default preferences point at its base URL. After the test it stops the server.
 */
package ofd.first.businesshelper;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the stand-in server (stubs/server) on a free port for one test and points the app at it
 * through its own settings, server_base_url and qes_base_url.
 */
public class StubServerRule extends ExternalResource {
  public StubServer server;

  @Override
  protected void before() {
    server = StubServer.start(0);
    Context context = RuntimeEnvironment.getApplication();
    // commit, not apply, so both URLs are written before the test body runs.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("server_base_url", server.baseUrl())
        .putString("qes_base_url", server.baseUrl())
        .commit();
  }

  @Override
  protected void after() {
    server.stop();
  }
}
