// Stand-in for the androidx data-binding runtime: the component handed to bindings. The app
// defines no instance adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
