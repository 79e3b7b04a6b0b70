// Stand-in for the Android-PickerView library's OptionsPickerView (not served by any registry): the app only declares a field of this type and never builds one.
package com.bigkoo.pickerview.view

class OptionsPickerView<T>
