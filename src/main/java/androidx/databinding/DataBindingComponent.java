package androidx.databinding;

/**
 * The per-app binding component interface that the Android build would generate; this app binds
 * no adapters of its own, so it is empty.
 */
public interface DataBindingComponent {}
