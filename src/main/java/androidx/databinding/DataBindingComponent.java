// Written by hand in place of the class that the data-binding compiler generates for each app:
// the app declares no binding adapters, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
