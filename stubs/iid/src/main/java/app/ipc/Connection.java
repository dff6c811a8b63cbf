/*
 * Stand-in for firebase-iid's connection of its MessengerIpcClient (package-private in
 * com.google.firebase.iid, so the app/ipc copies MessengerIpcClient and TimeoutRunnable cannot reach
 * it). One binding to the Google Play services registration service: requests queue until the service
 * is bound, are then sent through the service's messenger (MessengerHolder), wait in pendingRequests
 * for the reply carrying their id (or for TimeoutRunnable), and the binding is dropped once nothing is
 * queued or pending. A connection that failed or was unbound takes no more requests (submit answers
 * false), and MessengerIpcClient opens a new one.
 */
package app.ipc;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.firebase.iid.zzam;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public final class Connection implements ServiceConnection {
    static final int IDLE = 0;
    static final int BINDING = 1;
    static final int BOUND = 2;
    static final int UNBINDING = 3;
    static final int DEAD = 4;

    public final MessengerIpcClient client;
    /** Receives the service's replies; Message.arg1 carries the request id. */
    public final Messenger replyMessenger = new Messenger(new Handler(Looper.getMainLooper(), this::handleReply));
    public final Queue<Request<?>> queue = new ArrayDeque<>();
    public final SparseArray<Request<?>> pendingRequests = new SparseArray<>();
    public MessengerHolder service;
    public int state = IDLE;

    /** The second argument is the synthetic accessor argument of the constructor call; it is unused. */
    public Connection(MessengerIpcClient client, Object unused) {
        this.client = client;
    }

    public synchronized boolean submit(Request<?> request) {
        switch (state) {
            case IDLE:
                queue.add(request);
                Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms");
                // This stub binds with Context.bindService directly, where firebase-iid goes
                // through ConnectionTracker; the unbindService calls below likewise skip it.
                if (!client.context.bindService(intent, this, android.content.Context.BIND_AUTO_CREATE)) {
                    fail(0, "Unable to bind to service");
                } else {
                    state = BINDING;
                    client.executor.schedule(this::bindTimedOut, 30, TimeUnit.SECONDS);
                }
                return true;
            case BINDING:
                queue.add(request);
                return true;
            case BOUND:
                queue.add(request);
                client.executor.execute(this::sendQueued);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (this) {
            if (binder == null) {
                fail(0, "Null service connection");
                return;
            }
            try {
                service = new MessengerHolder(binder);
            } catch (RemoteException e) {
                fail(0, e.getMessage());
                return;
            }
            if (state == BINDING) {
                state = BOUND;
            }
        }
        client.executor.execute(this::sendQueued);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (this) {
            fail(2, "Service disconnected");
        }
    }

    /** Sends every queued request while bound, each one then waiting in pendingRequests. */
    public void sendQueued() {
        while (true) {
            Request<?> request;
            synchronized (this) {
                if (state != BOUND || queue.isEmpty()) {
                    stopIfIdle();
                    return;
                }
                request = queue.poll();
                pendingRequests.put(request.id, request);
                client.executor.schedule(new TimeoutRunnable(this, request), 30, TimeUnit.SECONDS);
            }
            Message message = Message.obtain();
            message.what = request.what;
            message.arg1 = request.id;
            message.replyTo = replyMessenger;
            Bundle data = new Bundle();
            data.putBoolean("oneWay", request.isOneWay());
            data.putString("pkg", client.context.getPackageName());
            data.putBundle("data", request.data);
            message.setData(data);
            try {
                if (service.messenger != null) {
                    service.messenger.send(message);
                } else {
                    service.compatMessenger.zza(message);
                }
            } catch (RemoteException e) {
                synchronized (this) {
                    fail(2, e.getMessage());
                }
            }
        }
    }

    /** Hands a reply to the pending request with its id; a reply for no pending request is dropped. */
    public boolean handleReply(Message message) {
        Request<?> request;
        synchronized (this) {
            request = pendingRequests.get(message.arg1);
            // firebase-iid logs a reply for an unknown request id before dropping it; this stub
            // drops it silently.
            if (request == null) {
                return true;
            }
            pendingRequests.remove(message.arg1);
            stopIfIdle();
        }
        Bundle data = message.getData();
        if (data.getBoolean("unsupported", false)) {
            request.setException(new zzam(4, "Not supported by GmsCore"));
        } else {
            request.handleResponse(data);
        }
        return true;
    }

    /** Unbinds once bound with nothing queued or waiting for a reply. */
    public synchronized void stopIfIdle() {
        if (state == BOUND && queue.isEmpty() && pendingRequests.size() == 0) {
            state = UNBINDING;
            client.context.unbindService(this);
        }
    }

    public synchronized void bindTimedOut() {
        if (state == BINDING) {
            fail(1, "Timed out while binding");
        }
    }

    /** Fails every queued and pending request with the code and message, and ends the connection. */
    public synchronized void fail(int code, String message) {
        if (state == BINDING || state == BOUND) {
            client.context.unbindService(this);
        }
        state = DEAD;
        zzam error = new zzam(code, message);
        for (Request<?> request : queue) {
            request.setException(error);
        }
        queue.clear();
        for (int i = 0; i < pendingRequests.size(); i++) {
            pendingRequests.valueAt(i).setException(error);
        }
        pendingRequests.clear();
    }
}
