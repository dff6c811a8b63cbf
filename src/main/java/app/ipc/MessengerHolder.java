/*
 * Wraps a bound IBinder in a messenger of the kind named by its interface descriptor; after
 * construction exactly one of the two fields is non-null.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public final class MessengerHolder
{

    public final Messenger messenger;
    public final com.google.firebase.iid.zzj compatMessenger;

    public MessengerHolder(IBinder ibinder)
        throws RemoteException
    {
        // getInterfaceDescriptor may itself throw RemoteException, which the constructor passes
        // on.
        String s = ibinder.getInterfaceDescriptor();
        if("android.os.IMessenger".equals(s))
        {
            messenger = new Messenger(ibinder);
            compatMessenger = null;
        } else
        if("com.google.android.gms.iid.IMessengerCompat".equals(s))
        {
            compatMessenger = new com.google.firebase.iid.zzj(ibinder);
            messenger = null;
        } else
        {
            // Any other descriptor is rejected, so a holder never exists with both fields null.
            throw new RemoteException();
        }
    }
}
