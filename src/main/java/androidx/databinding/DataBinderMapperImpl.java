package androidx.databinding;

/** The merged mapper that DataBindingUtil loads by this name: the app's mapper and, through it, its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.informationdelivery.DataBinderMapperImpl());
  }
}
