package androidx.databinding;

/**
 * Generated per app. No binding adapter of this app is an instance method, so there is nothing to
 * supply here.
 */
public interface DataBindingComponent {
}
