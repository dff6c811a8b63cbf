/*
 * Stand-in for Firebase Crashlytics 17.x's runnable that calls a task-returning callable on an
 * executor and passes its outcome on to a TaskCompletionSource (the SDK version is not served).
 */
package reporting;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class OperationTypeRegistry implements Runnable {
    public final RetailPlaceInfoFragment callable;
    public final TaskCompletionSource<Void> result;

    public OperationTypeRegistry(RetailPlaceInfoFragment callable, TaskCompletionSource<Void> result) {
        this.callable = callable;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            callable.call().continueWith(task -> {
                if (task.isSuccessful()) {
                    result.setResult(task.getResult());
                } else {
                    result.setException(task.getException());
                }
                return null;
            });
        } catch (Exception e) {
            result.setException(e);
        }
    }
}
