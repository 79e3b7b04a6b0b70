package androidx.databinding;

/** The component interface the data-binding build step would generate; the app has no binding adapters needing one. */
public interface DataBindingComponent {
}
