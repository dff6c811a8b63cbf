/*
 * Routes every data binding lookup to the app module's own generated mapper, which is registered
 * once when this object is constructed.
 */
package androidx.databinding;

/**
 * Build glue: the mapper a normal Android build generates and DataBindingUtil instantiates by
 * name. It hands every lookup on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ofd.first.businesshelper.DataBinderMapperImpl());
  }
}
