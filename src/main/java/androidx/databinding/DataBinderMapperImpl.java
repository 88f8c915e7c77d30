package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates by name; the Android build would generate it.
 * It hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elnezo.administrator.religion.DataBinderMapperImpl());
  }
}
