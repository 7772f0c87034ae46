// Stand-in for the AndroidX data binding runtime: DataBindingComponent.
package androidx.databinding;

public interface DataBindingComponent {
}
