// Stand-in for the interface that Android's data binding compiler writes for each app (no
// processor runs here); the app's layouts declare no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
