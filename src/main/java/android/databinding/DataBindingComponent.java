package android.databinding;

/**
 * The binding component interface the data binding compiler generates. No layout of the app uses
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
