/*
 * Holds unrelated static helpers and two interface roles. As a ComponentFactory, create() builds a
 * FirebaseInstanceIdInternal that forwards id and token reads to the container's
 * FirebaseInstanceId. As a Continuation, then() turns a registration reply Bundle into a token
 * string or an IOException. The static helpers cover null checks, closing with suppressed
 * exceptions, adding subscriptions to dispose bags, analytics events and a single-thread executor,
 * and share no state.
 */
package app.ipc;

import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.yandex.metrica.YandexMetrica;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import components.Entry;
import kotlin.jvm.internal.Intrinsics;
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import values.TaggedValue;

public class MessageUtils implements Continuation, ComponentFactory
{
	public static final int DEFAULT_FLAG = 0;
	
	public static final ComponentFactory INSTANCE = new MessageUtils();
	
	/**
	 * The Registrar argument is ignored; the object has no fields, so every instance behaves like
	 * INSTANCE.
	 */
	public MessageUtils(Registrar module)
	{
	}
	
	public MessageUtils()
	{
	}
	
	public static final TaggedValue wrapValue(Object val, int flags)
	{
		// Throws when val is null, so a TaggedValue is never built around null.
		Intrinsics.checkNotNull(val, "value");
		return new TaggedValue<>(val, flags);
	}
	
	/**
	 * Returns the same object so the check can be used inline in an assignment.
	 */
	public static Object requireNonNull(Object obj, String message)
	{
		if (obj == null) throw new NullPointerException(message);
		else return obj;
	}
	
	public static final void closeAndSuppress(Closeable closeable, Throwable cause)
	{

        // With no pending cause a close() failure propagates; with a cause, a close() failure is
        // attached to it as suppressed and swallowed, so the caller's original exception stays
        // primary.
        try {
            if (cause == null)
            {
                closeable.close();
            } else
            {
                try
                {
                    closeable.close();
                }
                catch (Throwable suppressed)
                {
                	kotlin.ExceptionsKt.addSuppressed(cause, suppressed);
                }
            }

        }
        catch (Throwable ex)
        {
            // The throwable is rethrown unchanged, checked ones included, although this method
            // declares none.
            throw sneakyThrow(ex);
        }

    }
	
	public static final Entry createResult(int result)
	{
		// Always pairs the given result with the constant 2.
		return new Entry(result, 2);
	}
	
	public static final void addToDisposeBag(Subscription disposable, CompositeSubscription disposeBag)
	{
		// Only disposeBag is checked here; disposable is passed to add as given.
		Intrinsics.checkNotNull(disposeBag, "disposeBag");
		CompositeSubscription container = disposeBag;
		CompositeSubscription bag = container;
		bag.add(disposable);
	}
	
	public static boolean isNonIdempotent(String method)
	{
		// Case-sensitive: "POST" gives true, "GET" gives false, and "get" also gives true; a null
		// method throws NullPointerException.
		return !method.equals("GET") && !method.equals("HEAD");
	}
	
	public static void reportEvent(String eventName, boolean demo)
	{
		// The demo flag picks which of two fixed channel names the event is reported under, so
		// demo and regular use are counted separately.
		String channel = !demo? "Пользователь" : "Демо";
		YandexMetrica.reportEvent(channel, eventName);
	}
	
	public static final void addToPrimaryUnsubscriber(Subscription disposable, LifecycleAwareUnsubscriber unsubscriber)
	{
		Intrinsics.checkNotNull(unsubscriber, "unsubscriber");
		// Goes into the set returned by getPauseSubscriptions, whereas the sibling method below
		// uses getStopSubscriptions.
		CompositeSubscription subscriptions = unsubscriber.getPauseSubscriptions();
		subscriptions.add(disposable);
	}
	
	public static final void addToSecondaryUnsubscriber(Subscription disposable, LifecycleAwareUnsubscriber unsubscriber)
	{
		Intrinsics.checkNotNull(unsubscriber, "unsubscriber");
		CompositeSubscription subscriptions = unsubscriber.getStopSubscriptions();
		subscriptions.add(disposable);
	}
	
	public static Executor createExecutor()
	{
		// Core size 0, maximum 1 and an unbounded queue give at most one worker thread, so tasks
		// run one at a time in submission order and the idle thread ends after 30 seconds.
		return new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), IpcThreadFactory.INSTANCE);
	}
	
	@Override
	public Object create(ComponentContainer container)
	{
		// The FirebaseInstanceId is looked up once here; the returned wrapper reads id and token
		// from it on every call.
		final FirebaseInstanceId instanceId = container.get(FirebaseInstanceId.class);
		return new FirebaseInstanceIdInternal() {
			@Override
			public String getId() {
				return instanceId.getId();
			}

			@Override
			public String getToken() {
				return instanceId.getToken();
			}
		};
	}
	
	@Override
	public Object then(Task task)
        throws Exception
    {
        // getResult rethrows an IOException failure of the task directly; other failures come out
        // wrapped in RuntimeExecutionException.
        Bundle bundle = ((Task<Bundle>)task).getResult(IOException.class);
        if(bundle == null)
            throw new IOException("SERVICE_NOT_AVAILABLE");
        // registration_id takes precedence over unregistered, and whichever is non-null is
        // returned as the result.
        String s = bundle.getString("registration_id");
        if(s == null)
            s = bundle.getString("unregistered");
        if(s != null)
            return s;
        String error = bundle.getString("error");
        // "RST" becomes INSTANCE_ID_RESET, any other error string becomes the exception message,
        // and a bundle with none of the three keys is treated as SERVICE_NOT_AVAILABLE.
        if("RST".equals(error))
            throw new IOException("INSTANCE_ID_RESET");
        if(error != null)
            throw new IOException(error);
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
	
	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The RuntimeException return type is never produced; it lets callers write throw
		// sneakyThrow(ex) so the compiler sees the path end.
		throw (T) thrown;
	}
}
