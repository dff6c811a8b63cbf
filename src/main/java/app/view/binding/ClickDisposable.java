package app.view.binding;

/**
 * Added to the subscriber in ViewClickEmitter.call, holding the emitter that created it.
 */
public class ClickDisposable extends k9.a_2 {

    public final ViewClickEmitter onSubscribe;

    public ClickDisposable(ViewClickEmitter onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

}
