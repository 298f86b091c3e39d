package androidx.databinding;

/**
 * DataBindingUtil does "new androidx.databinding.DataBinderMapperImpl()": the data-binding
 * compiler generates this class in the app; no compiler runs here, so it is written by hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elnedor.mchet.DataBinderMapperImpl());
  }
}
