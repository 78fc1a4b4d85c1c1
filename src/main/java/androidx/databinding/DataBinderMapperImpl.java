package androidx.databinding;

/**
 * Generated per app: DataBindingUtil looks bindings up through this mapper. The modules' mappers
 * bring in their dependencies through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenbefen.android.chinablue.DataBinderMapperImpl());
    addMapper(new cn.com.zenvifen.repository.DataBinderMapperImpl());
    addMapper(new com.soldemex.trafficsound.DataBinderMapperImpl());
  }
}
