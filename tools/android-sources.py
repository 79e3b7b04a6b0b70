#!/usr/bin/env python3
"""Writes what the Android Gradle plugin would derive from the app's R.java and layouts.

Usage: android-sources.py <project dir> <pins res dir> <generated sources dir>
- <pins res dir>/values/public.xml and ids.xml pin every resource of the first commit's R.java to
  the id that R.java gives it, so that aapt's table matches the constants compiled into the code.
- The view and data binding classes of each layout whose binding class no source holds: a layout
  whose root carries the tag "layout/<name>_0" gets a data binding (XBinding and XBindingImpl, as
  DataBinderMapperImpl names them), any other a view binding. Layouts that R.java does not list are
  the base library's, whose R class (com.elvora.base.R) aapt writes.
"""
import glob, os, re, sys
import xml.etree.ElementTree as ET

base, pins, out = sys.argv[1:4]
app = "com.app.informationdelivery"
res = os.path.join(base, "src/main/res")
ANDROID = "{http://schemas.android.com/apk/res/android}"

r_java = open(os.path.join(base, "src/main/java", app.replace(".", "/"), "R.java")).read()
entries = []  # (type, name, id)
for block in re.finditer(r"class (\w+) \{(.*?)\}", r_java, re.S):
    for name, value in re.findall(r"int (\w+) = (-?\d+);", block.group(2)):
        entries.append((block.group(1), name, int(value)))

styles = {}
for path in glob.glob(os.path.join(res, "values*", "*.xml")):
    for name in re.findall(r'<style\s+name="([^"]+)"', open(path).read()):
        styles[name.replace(".", "_")] = name

os.makedirs(os.path.join(pins, "values"), exist_ok=True)
with open(os.path.join(pins, "values", "public.xml"), "w") as f:
    f.write("<resources>\n")
    for kind, name, value in entries:
        name = styles.get(name, name) if kind == "style" else name
        f.write(f'<public type="{kind}" name="{name}" id="0x{value & 0xffffffff:08x}"/>\n')
    f.write("</resources>\n")
with open(os.path.join(pins, "values", "ids.xml"), "w") as f:
    f.write("<resources>\n")
    for kind, name, _ in entries:
        if kind == "id":
            f.write(f'<item type="id" name="{name}"/>\n')
    f.write("</resources>\n")

existing = {os.path.basename(p) for p in glob.glob(os.path.join(base, "src/main/java/**/*Binding.java"), recursive=True)}
layouts = {name for kind, name, _ in entries if kind == "layout"}


def view_class(tag):
    if "." in tag:
        return tag
    return ("android.webkit." if tag == "WebView" else "android.view." if tag in ("View", "ViewStub", "SurfaceView", "TextureView") else "android.widget.") + tag


def field_name(view_id):
    parts = view_id.split("_")
    return parts[0] + "".join(p[:1].upper() + p[1:] for p in parts[1:])


def header(owner, *imports):
    return f"package {owner}.databinding;\n\n" + "".join(f"import {i};\n" for i in imports + ("androidx.annotation.NonNull", "androidx.annotation.Nullable", owner + ".R")) + "\n"


def declared(fields):
    return "".join(f"  @NonNull\n  public final {t} {n};\n\n" for n, t, _, _ in fields)


def assigned(fields):
    return "".join(f"    this.{n} = {n};\n" for n, _, _, _ in fields)


def view_binding(owner, cls, layout, root, views):
    root_type = view_class(root.tag)
    fields = sorted(views, key=lambda v: v[0])
    params = ", ".join(["@NonNull " + root_type + " rootView"] + [f"@NonNull {t} {n}" for n, t, _, _ in fields])
    lookups = ""
    for name, kind, view_id, is_root in fields:
        if is_root:
            lookups += f"      {kind} {name} = ({kind}) rootView;\n\n"
        else:
            lookups += (f"      id = R.id.{view_id};\n      {kind} {name} = ViewBindings.findChildViewById(rootView, id);\n"
                        f"      if ({name} == null) {{\n        break missingId;\n      }}\n\n")
    args = ", ".join([f"({root_type}) rootView"] + [n for n, _, _, _ in fields])
    return header(owner, "android.view.LayoutInflater", "android.view.View", "android.view.ViewGroup", "androidx.viewbinding.ViewBinding", "androidx.viewbinding.ViewBindings") + (
        f"public final class {cls} implements ViewBinding {{\n  @NonNull\n  private final {root_type} rootView;\n\n"
        + declared(fields)
        + f"  private {cls}({params}) {{\n    this.rootView = rootView;\n"
        + assigned(fields)
        + f"  }}\n\n  @Override\n  @NonNull\n  public {root_type} getRoot() {{\n    return rootView;\n  }}\n\n"
        f"  @NonNull\n  public static {cls} inflate(@NonNull LayoutInflater inflater) {{\n    return inflate(inflater, null, false);\n  }}\n\n"
        f"  @NonNull\n  public static {cls} inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {{\n"
        f"    View root = inflater.inflate(R.layout.{layout}, parent, false);\n    if (attachToParent) {{\n      parent.addView(root);\n    }}\n    return bind(root);\n  }}\n\n"
        f"  @NonNull\n  public static {cls} bind(@NonNull View rootView) {{\n"
        + (f"    int id = 0;\n    missingId: {{\n{lookups}      return new {cls}({args});\n    }}\n"
           "    String missingId = rootView.getResources().getResourceName(id);\n"
           '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));\n'
           if "break missingId" in lookups else f"{lookups}    return new {cls}({args});\n")
        + "  }\n}\n")


def data_binding(owner, cls, layout, views):
    fields = sorted(views, key=lambda v: v[0])
    params = "".join(f", {t} {n}" for n, t, _, _ in fields)
    abstract = header(owner, "android.view.LayoutInflater", "android.view.View", "android.view.ViewGroup", "androidx.databinding.DataBindingUtil", "androidx.databinding.ViewDataBinding") + (
        f"public abstract class {cls} extends ViewDataBinding {{\n"
        + declared(fields)
        + f"  protected {cls}(Object component, View root, int localFieldCount{params}) {{\n    super(component, root, localFieldCount);\n"
        + assigned(fields)
        + f"  }}\n\n  @NonNull\n  public static {cls} inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {{\n"
        f"    return DataBindingUtil.inflate(inflater, R.layout.{layout}, root, attachToRoot);\n  }}\n\n"
        f"  @NonNull\n  public static {cls} inflate(@NonNull LayoutInflater inflater) {{\n    return inflate(inflater, null, false);\n  }}\n\n"
        f"  public static {cls} bind(@NonNull View view) {{\n    return DataBindingUtil.bind(view);\n  }}\n}}\n")
    index, count = {}, 0  # views with ids in document order from 1; the root, whose tag names it, is 0
    for name, _, _, is_root in views:
        count += not is_root
        index[name] = 0 if is_root else count
    puts = "".join(f"    sViewsWithIds.put(R.id.{v}, {index[n]});\n" for n, _, v, r in views if not r)
    args = "".join(f", ({t}) bindings[{index[n]}]" for n, t, _, _ in fields)
    impl = header(owner, "android.util.SparseIntArray", "android.view.View", "androidx.databinding.DataBindingComponent") + (
        f"public class {cls}Impl extends {cls} {{\n  private static final SparseIntArray sViewsWithIds = new SparseIntArray();\n\n"
        f"  static {{\n{puts}  }}\n\n"
        f"  public {cls}Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {{\n"
        f"    this(bindingComponent, root, mapBindings(bindingComponent, root, {count + 1}, null, sViewsWithIds));\n  }}\n\n"
        f"  private {cls}Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {{\n"
        f"    super(bindingComponent, root, 0{args});\n    root.setTag(null);\n    setRootTag(root);\n  }}\n\n"
        "  @Override\n  public void invalidateAll() {\n  }\n\n  @Override\n  public boolean hasPendingBindings() {\n    return false;\n  }\n\n"
        "  @Override\n  public boolean setVariable(int variableId, @Nullable Object variable) {\n    return false;\n  }\n\n"
        "  @Override\n  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n    return false;\n  }\n\n"
        "  @Override\n  protected void executeBindings() {\n  }\n}\n")
    return abstract, impl


for path in sorted(glob.glob(os.path.join(res, "layout", "*.xml"))):
    layout = os.path.basename(path)[:-4]
    cls = "".join(p[:1].upper() + p[1:] for p in layout.split("_")) + "Binding"
    if cls + ".java" in existing:
        continue
    owner = app if layout in layouts else "com.elvora.base"
    folder = os.path.join(out, owner.replace(".", "/"), "databinding")
    os.makedirs(folder, exist_ok=True)
    root = ET.parse(path).getroot()
    views, seen = [], set()
    for element in root.iter():
        view_id = re.sub(r"^@\+?id/", "", element.get(ANDROID + "id", ""))
        if view_id and view_id not in seen:
            seen.add(view_id)
            views.append((field_name(view_id), view_class(element.tag), view_id, element is root))
    if root.get(ANDROID + "tag", "").startswith("layout/"):
        for name, text in zip((cls, cls + "Impl"), data_binding(owner, cls, layout, views)):
            open(os.path.join(folder, name + ".java"), "w").write(text)
    else:
        open(os.path.join(folder, cls + ".java"), "w").write(view_binding(owner, cls, layout, root, views))
