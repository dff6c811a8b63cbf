/*
 * Resolves the services that the manifest registers in this package for the MESSAGING_EVENT action
 * and expects exactly one, BHFirebaseMessagingService. It then creates that service under
 * Robolectric and feeds it a message and a token. The test passes as long as neither callback
 * throws, because none of their effects are asserted.
 */
package ofd.first.businesshelper.fcm;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push-message service, found through its manifest registration, takes a message and a token. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

  @Test
  public void serviceRegisteredForMessagingEventsTakesMessageAndToken() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
        new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
    assertEquals(1, services.size());
    Class<? extends FirebaseMessagingService> type =
        Class.forName(services.get(0).serviceInfo.name).asSubclass(FirebaseMessagingService.class);
    assertEquals(BHFirebaseMessagingService.class, type);

    FirebaseMessagingService service = Robolectric.buildService(type).create().get();
    Bundle bundle = new Bundle();
    bundle.putString("message", "Касса не на связи");
    // The RemoteMessage is built directly from a Bundle whose message key holds the text.
    service.onMessageReceived(new RemoteMessage(bundle));
    service.onNewToken("token-1");
  }
}
