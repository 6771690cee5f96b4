// Written by hand in place of the class that the data-binding compiler generates for each app:
// DataBindingUtil creates it and asks it, through the app's own mapper, for the binding of a layout.
// The app's mapper (calendar.agenda.schedule.event.DataBinderMapperImpl) is added by package name, so
// MergedDataBinderMapper loads it on the first lookup; this builds while that mapper still waits for
// the binding classes it names.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("calendar.agenda.schedule.event");
  }
}
