package android.databinding;

/**
 * The app's mapper root, as the data binding compiler generates it: DataBindingUtil asks it, and it
 * holds the app mapper and (through its dependencies) the baokuan and base adapters mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calvonex.app.DataBinderMapperImpl());
    }
}
