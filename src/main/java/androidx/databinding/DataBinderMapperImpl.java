/*
 * Data binding's mapper entry point, delegating lookups to the app's layout mapper.
 */
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.databinding.LayoutBinderMapper());
  }
}
