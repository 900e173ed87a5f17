package androidx.databinding;

/**
 * The component the binding classes take; the app has no binding adapters that need an instance,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
