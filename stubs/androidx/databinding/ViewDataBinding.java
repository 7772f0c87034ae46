// Stand-in for the AndroidX data binding runtime: ViewDataBinding.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;
    private boolean mPending;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // The component and localFieldCount are dropped, so no field listeners exist and
        // onFieldChange is never triggered from here, unlike the library.
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public static class IncludedLayouts {
    }

    protected static Object[] mapBindings(DataBindingComponent c, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes is ignored, so included layouts get no nested bindings as in the library; their
        // tagged views just fill plain slots.
        map(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void map(View v, Object[] bindings, SparseIntArray ids) {
        Object tag = v.getTag();
        String s = tag instanceof String ? (String) tag : "";
        int i = -1;
        if (s.startsWith("layout") || s.startsWith("binding_")) {
            i = Integer.parseInt(s.substring(s.lastIndexOf('_') + 1));
        } else if (ids != null) {
            i = ids.get(v.getId(), -1);
        }
        if (i >= 0 && bindings[i] == null) bindings[i] = v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) map(g.getChildAt(k), bindings, ids);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void requestRebind() {
        synchronized (this) {
            if (mPending) return;
            mPending = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                mPending = false;
            }
            executePendingBindings();
        });
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    public void notifyPropertyChanged(int fieldId) {
        // no observers can be registered in this stand-in
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);
}
