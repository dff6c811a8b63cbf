package androidx.databinding;

/**
 * Build glue: the interface a normal Android build generates for data binding. The app's
 * binding classes take it and never call a getter on it, so it declares none.
 */
public interface DataBindingComponent {
}
